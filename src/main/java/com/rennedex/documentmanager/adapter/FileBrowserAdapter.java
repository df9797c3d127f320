/*
 * Shows one document's attachment paths in a ListView, labelling each row with the text after its
 * last backslash. The delete button only removes the entry from the shared in-memory list, and it
 * appears only for draft or create status. The download button appears for entries with a "|"
 * prefix other than "1|". Download fetches base64 content from the SOAP service on AsyncTask's
 * executor and decodes it into the Download folder on external storage. It then toasts the saved
 * path on the main looper and opens the file with a viewer chosen by extension.
 */
package com.rennedex.documentmanager.adapter;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.rennedex.documentmanager.R;
import com.rennedex.documentmanager.webservice.JUVWebServiceSoap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class FileBrowserAdapter extends BaseAdapter implements ListAdapter {
    /**
     * The constructor replaces this with the caller's list reference, so removals made by delete
     * also change the caller's list.
     */
    private ArrayList<String> list = new ArrayList<String>();
    private Context context;
    /**
     * Compared case-insensitively against "draft" and "create", so it must be non-null.
     */
    private String doc_status;

    public FileBrowserAdapter(ArrayList<String> list, String doc_status, Context context) {
        this.list = list;
        this.context = context;
        this.doc_status = doc_status;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int pos) {
        return list.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // The position doubles as the id, so ids shift after a delete.
        return pos;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {
        View v = view;
        // A recycled row keeps its old listeners and visibility, so both are reset below on every
        // call.
        if (v == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.file_list, null);
        }

        TextView listItemText = v.findViewById(R.id.list_item_string);
        String temp_file_name = list.get(position);
        // For "1|C:\docs\a.pdf" the label is "a.pdf". With no backslash lastIndexOf gives -1 and
        // the whole string is shown.
        int pos  = temp_file_name.lastIndexOf("\\");
        listItemText.setText(temp_file_name.substring(pos+1));

        //Handle buttons and add onClickListeners
        Button deleteBtn = v.findViewById(R.id.delete_btn);
        Button downloadBtn = v.findViewById(R.id.download_btn);
        deleteBtn.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // position was captured when the row was built. notifyDataSetChanged rebinds every
                // row, so later clicks use the shifted positions.
                list.remove(position);
                notifyDataSetChanged();
            }
        });
        // "Draft" and "CREATE" both match. Any other status hides delete.
        if (doc_status.toLowerCase().equals("draft") || doc_status.toLowerCase().equals("create"))
            deleteBtn.setVisibility(View.VISIBLE);
        else
            deleteBtn.setVisibility(View.GONE);


        //Download is offered only for entries with a "|" prefix other than "1|"
        if (list.get(position).contains("|") && !list.get(position).contains("1|"))
            downloadBtn.setVisibility(View.VISIBLE);
        else
            downloadBtn.setVisibility(View.GONE);


        downloadBtn.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                Handler mainHandler = new Handler(Looper.getMainLooper());



                // Shown on the main thread before the background work starts, and not cancelable
                // by the user.
                final ProgressDialog progress = ProgressDialog.show(parent.getContext(), "Processing your request", "Downloading and saving to Downloads \nPlease wait ...", true, false);

                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on AsyncTask's executor. It returns "" when the call throws.
                        String content = downloadAttachFile(list.get(position));
                        if (content == null || content.isEmpty()) // null: the service sent no file
                        {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(parent.getContext(), "Status = Error download", Toast.LENGTH_LONG).show();
                                }
                            });
                            progress.dismiss();
                        }
                        else {
                            // Returns the absolute saved path, or the sentinel "Error when write
                            // file".
                            String fn = writeResponseBodyToDisk(content,list.get(position));
                            progress.dismiss();
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(parent.getContext(), "Saved in " + fn, Toast.LENGTH_LONG).show();
                                }
                            });
                            // This runs on the background thread. openXLS posts its own failure
                            // toast to the main looper. A file that was not written is not opened,
                            // as FileProvider has no URI for the error text.
                            if (!fn.equals("Error when write file"))
                                openXLS(fn, parent.getContext());


                        }

                    }

                });
            }
        });

        return v;
    }
    private String downloadAttachFile(String name){
        JUVWebServiceSoap webservice = new JUVWebServiceSoap();
        String content = "";
        try {
            // substring(2) drops the two-character prefix, e.g. "2|C:\x.xls" becomes "C:\x.xls". A
            // name shorter than two characters throws inside the try and yields "".
            content = webservice.DownloadAttachFile( "YOUR_MOBILE_API_KEY", "YOUR_MOBILE_SECRET_KEY", name.substring(2));  //skip the 2-char prefix
        }catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }
    private String writeResponseBodyToDisk(String content, String fn) {
        try {


            //Get the filename from full path
            int sep = Math.max(fn.lastIndexOf("\\"), fn.lastIndexOf("/"));
            // Both separators are handled, e.g. "2|C:\docs\r.xls" gives "r.xls".
            fn = fn.substring(sep+1);

            // FileOutputStream truncates an existing file, so a second download with the same name
            // overwrites the first.
            File downloadedFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/Download/" + fn);

            OutputStream outputStream = null;

            outputStream = new FileOutputStream(downloadedFile);

            try {

                byte[] fileReader = Base64.decode(content, Base64.NO_WRAP);
                outputStream.write(fileReader);



                fn = downloadedFile.getAbsolutePath();

                Log.d("Download", "OK");



                outputStream.close();

            } catch (IOException e) {
                Log.d("Download", "Error when write file");
                e.printStackTrace();
                // The caller compares against this exact string to skip opening the file.
                fn = "Error when write file";
            } finally {
                if (outputStream != null) {
                    outputStream.close();
                }
            }
            return fn;
        } catch (IOException e) {
            Log.d("Download", "Error when write file");
            return "Error when write file";
        }
    }

    private void openXLS(String fn, Context ct) {
        File file = new File(fn);
        final Context cont = ct.getApplicationContext();
        //file path of the file to be opened.
        Uri path;
        if(Build.VERSION.SDK_INT<24){
            path = Uri.fromFile(file);
        } else {
            path = FileProvider.getUriForFile(cont, cont.getPackageName() + ".fileprovider", file);
        }

        // For "r.xlsx" this gives "xlsx" and the Excel type. With no dot, i is -1 and the whole
        // name is the extension. An unlisted extension leaves the intent without data or type.
        int i = file.getName().lastIndexOf('.');
        String extension =  file.getName().substring(i+1);
        Intent objIntent = new Intent(Intent.ACTION_VIEW);
        if( extension.compareTo("xls")==0 || extension.compareTo("xlsx")==0)
            objIntent.setDataAndType(path, "application/vnd.ms-excel");
        else if(extension.compareTo("pdf")==0)
            objIntent.setDataAndType(path, "application/pdf");
        else if(extension.compareTo("doc")==0 || extension.compareTo("docx")==0)
            objIntent.setDataAndType(path, "application/msword");
        else if(extension.compareTo("ppt")==0 || extension.compareTo("pptx")==0)
            objIntent.setDataAndType(path, "application/vnd.ms-powerpoint");
        // NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
        objIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // The viewer app reads the content URI through this grant.
        objIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            ct.startActivity(objIntent);
        } catch (ActivityNotFoundException e) {
            // Posted to the main looper because openXLS is called from the download's background
            // thread.
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(cont, "No Application available to view this file", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    static class ViewHolder {
        public TextView textview;
        public Button button;
    }

}
