/*
 * Binds one row of the document list to two actions, a tap and a share icon. A tap loads the
 * document's content fields from the SOAP service on AsyncTask's executor into mapDocContent. Back
 * on the main looper it picks a path. If ATTACH_FILE holds "1|", it fetches the PDF content and
 * opens ViewPdf2Activity with the row's metadata. Otherwise a destroyed document gets a tinted
 * toast, and any other document opens a detail screen. The share icon rejects some status codes
 * and opens ShareDocument for the rest. Both listeners read doc, which
 * JUVDocumentsAdapter.onBindViewHolder sets before the row can be tapped.
 */
package com.rennedex.documentmanager.adapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.rennedex.documentmanager.R;
import com.rennedex.documentmanager.activities.DocDetail1Activity;
import com.rennedex.documentmanager.activities.DocDetailSearchActivity;
import com.rennedex.documentmanager.activities.ShareDocument;
import com.rennedex.documentmanager.activities.ViewPdf2Activity;
import com.rennedex.documentmanager.utils.Globals;
import com.rennedex.documentmanager.webservice.JUVArrayOfContent;
import com.rennedex.documentmanager.webservice.JUVContent;
import com.rennedex.documentmanager.webservice.JUVDocuments;
import com.rennedex.documentmanager.webservice.JUVWebServiceSoap;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DocumentViewHolder extends RecyclerView.ViewHolder {
    TextView name;
    TextView status;
    TextView date;
    TextView content;
    /**
     * Set on every bind by the adapter. Listeners read it at click time, so a recycled holder
     * always acts on the row it shows now.
     */
    JUVDocuments doc;
    ImageView ic_share;
    /**
     * Kept only so the tap can read the owning adapter's mType. The cast below expects a
     * JUVDocumentsAdapter.
     */
    RecyclerView.Adapter adapter;
    /**
     * Captured once when the holder is built. getContentOfDoc reads the username from Globals
     * again at call time instead.
     */
    String globalUserName="";
    ArrayList<String> fileList = new ArrayList<>();


    /**
     * Listeners are wired once per holder, not per bind, which works because they read doc only
     * when clicked.
     */
    public DocumentViewHolder(@NonNull View itemView, RecyclerView.Adapter adapter ) {
        super(itemView);
        this.adapter = adapter;


        name = itemView.findViewById(R.id.name_doc);
        status = itemView.findViewById(R.id.status_doc);
        date = itemView.findViewById(R.id.date_doc);
        globalUserName = Globals.getInstance().getUsername();


        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The content fields are fetched again on every tap, on AsyncTask's executor, and not
                // cached. If the request throws, the result is an empty map, ATTACH_FILE is null, and
                // the tap falls through to the status check below, back on the main looper.
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Blocking network call, run here off the main thread. On failure
                        // getDocumentContent returns an empty array, so the map below is empty.
                        documentContent =  getDocumentContent(doc.id.toString());
                        // documentContent and mapDocContent are instance fields and are
                        // overwritten by every tap.
                        mapDocContent = ConvertMapFromArray(documentContent);
                        final String attach_fileS = getValueFromFieldName("ATTACH_FILE");
                        // Dialogs, toasts and activity starts must run on the main looper, so the
                        // branching is posted there with the value captured as a final local.
                        new Handler(itemView.getContext().getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // Matches "1|" anywhere in the value. For example "1|a.pdf" takes
                                // the viewer path, while a value without "1|", or no ATTACH_FILE
                                // field at all, falls to the else branch.
                                if (attach_fileS != null && attach_fileS.contains("1|")) {

                                    // Indeterminate and not cancelable (true, false), so it stays
                                    // up until dismiss runs below.
                                    final ProgressDialog progress = ProgressDialog.show(itemView.getContext(), "Loading", "Please wait ...", true, false);
                                    final Handler handler = new Handler(itemView.getContext().getMainLooper());
                                    // After 1000 ms, so that the dialog is drawn first, the content request starts on
                                    // AsyncTask's executor; the dialog closes and the viewer opens on the main looper.
                                    handler.postDelayed(
                                            new Runnable() {
                                                public void run() {
                                                    //call the webservice
                                                    AsyncTask.execute(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // getContentOfDoc returns "" if the call throws, and
                                                            // the viewer is still opened with that empty url.
                                                            final String content = getContentOfDoc(doc.id.toString());
                                                            handler.post(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    progress.dismiss();
                                                                    //If have attachment , we go directly to ViewPdf activity!
                                                                    Intent intent = new Intent(itemView.getContext(), ViewPdf2Activity.class);
                                                                    intent.putExtra("url", content);
                                                                    intent.putExtra("from", "list");
                                                                    intent.putExtra("id", doc.id.toString());
                                                                    intent.putExtra("document_type", doc.document_type.toString());
                                                                    // Day-month-year with zero-padded two-digit day and
                                                                    // month and a four-digit year. The detail branch
                                                                    // uses the same format.
                                                                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

                                                                    intent.putExtra("create_time", sdf.format(doc.create_time));
                                                                    intent.putExtra("document_status", doc.statusStr);
                                                                    intent.putExtra("document_code", doc.document_code);
                                                                    intent.putExtra("staff_request_code", doc.staff_request);
                                                                    // "1" marks the viewer path. The detail path below
                                                                    // sends "2".
                                                                    intent.putExtra("sign_pdf", "1");
                                                                    itemView.getContext().startActivity(intent);



                                                                }
                                                            });
                                                        }
                                                    });
                                                }
                                            }, 1000);
                                } else {


                                    // Case-insensitive, so "Destroyed" and "DESTROYED" both match.
                                    // statusStr must be non-null here.
                                    if (doc.statusStr.toLowerCase().equals("destroyed"))
                                    {
                                        Toast toast = Toast.makeText(itemView.getContext(), "The document is destroyed", Toast.LENGTH_LONG);
                                        View toastView = toast.getView(); //This'll return the default View of the Toast.
                                        // The return ends only this main-looper Runnable. No
                                        // activity is started for a destroyed document.
                                        if (toastView == null) { toast.show(); return; } // text toasts have no view when targeting API 30+

                                        /* And now you can get the TextView of the default View of the Toast. */

                                        toastView.getBackground().setColorFilter(ContextCompat.getColor(itemView.getContext(),R.color.colorPrimary),
                                                PorterDuff.Mode.SRC_IN);
                                        // The message TextView is found by the framework id
                                        // android.R.id.message inside the default toast layout.
                                        TextView toastMessage = toastView.findViewById(android.R.id.message);
                                        toastMessage.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
                                        toast.show();


                                    } else {

                                        Intent intent = new Intent(itemView.getContext(), DocDetail1Activity.class);
                                        // mType defaults to "normal". Only the exact string
                                        // "search" switches to DocDetailSearchActivity, and both
                                        // screens get the same extras.
                                        if ("search".equals(((JUVDocumentsAdapter)adapter).mType))
                                            intent = new Intent(itemView.getContext(), DocDetailSearchActivity.class);

                                        if (doc != null) {

                                            Long id = doc.id;
                                            intent.putExtra("document_id", id.toString());
                                            intent.putExtra("document_type", doc.document_type.toString());
                                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

                                            intent.putExtra("create_time", sdf.format(doc.create_time));
                                            intent.putExtra("document_status", doc.statusStr);
                                            intent.putExtra("document_code", doc.document_code);
                                            intent.putExtra("staff_request_code", doc.staff_request);
                                            intent.putExtra("sign_pdf", "2");
                                            Log.d("DocViewHolder_doc_id:", id.toString());
                                        }
                                        // setFlags clears any earlier flags before NEW_TASK is
                                        // added. NEW_TASK lets startActivity work even when the
                                        // context is not an Activity.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                        intent.addFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                                        itemView.getContext().startActivity(intent);
                                    }
                                }
                            }
                        });
                    }
                });
            }

        });//setOnClickListener


        ic_share = itemView.findViewById(R.id.img_share);
        ic_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Status codes -1, -2, 0, 2 and 3 are refused with the toast. Any other value,
                // such as 1, reaches the share screen.
                if (doc.status == -1 || doc.status == -2 ||  doc.status == 3 || doc.status ==0 || doc.status ==2)
                {
                    Toast toast = Toast.makeText(itemView.getContext(), "Draft/Destroyed/Processing document does not allow sharing", Toast.LENGTH_LONG);
                    View toastView = toast.getView(); //This'll return the default View of the Toast.
                    if (toastView == null) { toast.show(); return; } // text toasts have no view when targeting API 30+

                    /* And now you can get the TextView of the default View of the Toast. */

                    toastView.getBackground().setColorFilter(ContextCompat.getColor(itemView.getContext(),R.color.colorPrimary),
                            PorterDuff.Mode.SRC_IN);
                    TextView toastMessage = toastView.findViewById(android.R.id.message);
                    toastMessage.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
                    toast.show();

                }
                else
                {
                    final Handler handler = new Handler(itemView.getContext().getMainLooper());
                    // The 1 ms delay runs the start on a later main-looper turn, after this click
                    // handler has returned.
                    handler.postDelayed(
                            new Runnable() {
                                public void run() {

                                    Intent intent = new Intent(itemView.getContext(), ShareDocument.class);
                                    // The id is sent as a decimal string, the same form as the
                                    // "document_id" extra on the tap path.
                                    intent.putExtra("document_id",  Long.toString(doc.id) );
                                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                                    itemView.getContext().startActivity(intent);



                                }
                            }, 1);


                }

            }

        });


    }//constructor


    /**
     * Synchronous SOAP call. It starts from an empty JUVArrayOfContent, so a throwing call yields
     * an empty array. Whatever the service returns, null included, is passed on as is.
     */
    private JUVArrayOfContent getDocumentContent(String id){
        JUVWebServiceSoap webservice = new JUVWebServiceSoap();
        JUVArrayOfContent content = new JUVArrayOfContent();
        try {
            content = webservice.LoadContentDocument( "YOUR_MOBILE_API_KEY", "YOUR_MOBILE_SECRET_KEY", id);
        }catch (Exception e) {
            e.printStackTrace();
            Log.d("error: ", String.valueOf(e.getMessage()));
        }
        return content;
    }
    /**
     * Builds a field_name to field_value map. With duplicate names the later entry wins, e.g. two
     * ATTACH_FILE entries "1|a" then "2|b" leave "2|b". Null or empty input gives an empty map.
     */
    private Map<String, String> ConvertMapFromArray(JUVArrayOfContent content) {
        Map<String, String> listTam = new HashMap<>();
        if (content != null && content.size() != 0) {
            for (int i=0; i < content.size(); i++) {
                JUVContent myContent = content.get(i);
                listTam.put(myContent.field_name, myContent.field_value);
            }
        }
        return listTam;
    }
    /**
     * Reads the map filled earlier in the same background run. An absent field gives null.
     */
    private String getValueFromFieldName(String fieldname){
        return mapDocContent.get(fieldname);
    }
    private JUVArrayOfContent documentContent;
    private Map<String, String> mapDocContent;
    private JUVDocumentsAdapter.ItemClickListener itemClickListener;
    /**
     * Returns the service string as is. If the call throws it returns "", and the username is read
     * from Globals at each call.
     */
    private String getContentOfDoc(String id){
        JUVWebServiceSoap webservice = new JUVWebServiceSoap();
        String content = "";
        try {
            content = webservice.ViewPdfDocument2("YOUR_MOBILE_API_KEY", "YOUR_MOBILE_SECRET_KEY", Globals.getInstance().getUsername(), id);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }
}//DocumentViewHolder
