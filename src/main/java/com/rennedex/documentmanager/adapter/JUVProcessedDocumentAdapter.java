/*
 * Shows a list of JUVDocuments rows, each inflated from the process-document layout and held by a
 * ProcessDocumentViewHolder that is given this adapter. Binding sets the name and a status label,
 * then calls the holder's bind, which loads server data in the background and installs the row's
 * click handler. The holder reads mType back from this adapter to choose which screen a tap opens.
 */
package com.rennedex.documentmanager.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennedex.documentmanager.R;
import com.rennedex.documentmanager.webservice.JUVDocuments;
import com.rennedex.documentmanager.webservice.JUVEnums;

import java.util.List;

public class JUVProcessedDocumentAdapter extends RecyclerView.Adapter{

    Context context;

    private LayoutInflater mInflater;

    List<JUVDocuments> mData;

    /**
     * Read by ProcessDocumentViewHolder.bind, where the value "search" sends taps to the search
     * screen. The three-argument constructor leaves it null, which gives the default path.
     */
    String mType;
    private final OnItemClickListener listener;

    public JUVProcessedDocumentAdapter(Context context, List<JUVDocuments> mData, OnItemClickListener listener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(this.context);
        this.mData = mData;
        this.listener = listener;
    }

    public JUVProcessedDocumentAdapter(Context context, List<JUVDocuments> mData, OnItemClickListener listener, String mType) {
        this.context = context;
        this.mInflater = LayoutInflater.from(this.context);
        this.mData = mData;
        this.listener = listener;
        this.mType = mType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_list_process_document, parent, false);
        return new ProcessDocumentViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ProcessDocumentViewHolder processHolder = (ProcessDocumentViewHolder)holder;
        JUVDocuments doc = mData.get(position);
        // bind runs again on every rebind of a recycled holder, so each scroll back to a row
        // starts a new round of server calls for it.
        processHolder.bind(doc, listener);
        processHolder.name.setText(doc.document_name);
        // The numeric status is mapped through JUVEnums.DocumentStatus.fromCode, so the label is
        // that enum value's toString.
        processHolder.status.setText(JUVEnums.DocumentStatus.fromCode(doc.status).toString());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface OnItemClickListener {
        void onItemClick(JUVDocuments item);
    }
}
