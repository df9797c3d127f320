/*
 * Backs a RecyclerView of documents, binding each JUVDocuments to a DocumentViewHolder with its
 * name, status and a dd-MM-yyyy date. A long press offers deletion only for drafts. Confirming the
 * dialog calls DestroyDocument on AsyncTask's executor, and a result of 1 removes the row from
 * mData and from the view. The long-press handler stores the chosen row and view in mRemove_idx
 * and mViewItem for the shared dialog listener to use.
 */
package com.rennedex.documentmanager.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennedex.documentmanager.R;
import com.rennedex.documentmanager.utils.Globals;
import com.rennedex.documentmanager.webservice.Constant;
import com.rennedex.documentmanager.webservice.JUVDocuments;
import com.rennedex.documentmanager.webservice.JUVWebServiceSoap;

import java.text.SimpleDateFormat;
import java.util.List;

public class JUVDocumentsAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Written by each long press and read when the dialog's Yes button is clicked.
     */
    int mRemove_idx = 0;
    View mViewItem;
    Globals globals;
    /**
     * DocumentViewHolder reads this. "search" opens DocDetailSearchActivity on tap.
     */
    String mType = "normal";

    private LayoutInflater mInflater;
    List<JUVDocuments> mData;


    public JUVDocumentsAdapter(Context context, List<JUVDocuments> mData) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mData = mData;
        globals = Globals.getInstance();
    }
    public JUVDocumentsAdapter(Context context, List<JUVDocuments> mData, String type) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mData = mData;
        globals = Globals.getInstance();
        this.mType = type;
    }

    /**
     * Starts at -1, so a call that throws reports -1. Only a result of 1 counts as success in the
     * dialog listener.
     */
    private int DestroyDoc(String document_code) {
        JUVWebServiceSoap webservice = new JUVWebServiceSoap();
        int result = -1;
        try {
            result = webservice.DestroyDocument("YOUR_MOBILE_API_KEY", "YOUR_MOBILE_SECRET_KEY", globals.getUsername(), document_code);
        }catch (Exception e) {
            Log.d("error", "destroydoc: " + e.getMessage());
        }
        return result;
    }

    // inflates the cell layout from xml when needed
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_list_my_document, parent, false);
        // Passes this adapter so the holder can read mType.
        return new DocumentViewHolder(view, this);
    }
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final DocumentViewHolder documentHolder = (DocumentViewHolder) holder;
        // Set again on every bind, replacing the listener from the row's previous binding.
        documentHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // the bound position goes stale after items are removed
                int current = documentHolder.getAdapterPosition();
                // For example, a row bound at 3 reports 2 after row 1 is removed, so mData is
                // indexed by where the row is now. The bound position is used only when the holder
                // has none.
                mRemove_idx = current != RecyclerView.NO_POSITION ? current : position;
                mViewItem = view;

                //Checking if the status string is not "Draft", then it is not possible to allow user to delete doc
                if (!mData.get(mRemove_idx).statusStr.toLowerCase().equals("draft")) {

                    Constant.alertBox(mViewItem.getRootView().getContext(), "Does not allow to delete the sent/processing/rejected/destroyed docs", "Delete Doc");

                } else {
                    Constant.yesNoDialog(view.getRootView().getContext(), dialogClickListener, "Are you sure to delete this doc: " + mData.get(mRemove_idx).document_name, "Yes", "No");
                }
                return true;
            }
        });

        JUVDocuments doc = mData.get(position);
        documentHolder.doc = doc;

        String doc_name = doc.document_name;

        if (doc_name != null) {

            //This is for limiting the length of doc_name
            if (doc_name.length() > 24) {
                // A 30-character name becomes its first 24 characters plus "...", 27 characters in
                // all.
                doc_name = doc_name.substring(0, 24) + "...";
            }
        }
        if (doc_name != null)
            documentHolder.name.setText(Html.fromHtml(doc_name));

        documentHolder.status.setText(doc.statusStr);

        //Display the date as dd-MM-yyyy
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        documentHolder.date.setText(sdf.format(doc.create_time));

    }
    final DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    //Yes button clicked
                    final JUVDocuments doc = mData.get(mRemove_idx);
                    if (doc != null) {
                        // The request runs on AsyncTask's executor; its result is shown on the
                        // main looper, for the row confirmed here even if another is long-pressed.
                        final int remove_idx = mRemove_idx;
                        // The blocking network call runs off the main thread. remove_idx is fixed
                        // before it starts, so a later long press cannot change which row is
                        // removed.
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                final int result = DestroyDoc(Long.toString(doc.id));
                                Log.d("Result Destroying: ", result + "");
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (result == 1) {
                                            Constant.alertBox(mViewItem.getRootView().getContext(), "Successfully deleted doc: " + doc.document_name, "Delete Doc");
                                            // The item is removed from mData first, then
                                            // notifyItemRemoved animates that index and shifts the
                                            // rows below it up.
                                            mData.remove(remove_idx);
                                            notifyItemRemoved(remove_idx);
                                        } else {
                                            Constant.alertBox(mViewItem.getRootView().getContext(), "Failed to delete the doc: " + doc.document_name, "Delete Doc");
                                        }
                                    }
                                });
                            }
                        });
                    }
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.cancel();
                    break;
            }
        }
    };

    // total number of cells
    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return mData == null ? 0 : mData.size();
    }

    // parent activity will implement this method to respond to click events
    public interface ItemClickListener {
        void onClick(View view, int position, boolean isLongClick);
    }

}
