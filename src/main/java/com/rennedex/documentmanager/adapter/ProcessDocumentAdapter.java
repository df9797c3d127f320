/*
 * Lists Document objects in the same row layout as JUVProcessedDocumentAdapter and reuses
 * ProcessDocumentViewHolder. Binding here only copies the name and status strings. Unlike the JUV
 * adapter, it never calls the holder's bind, so no server lookup runs and no click handler is
 * installed on the rows.
 */
package com.rennedex.documentmanager.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennedex.documentmanager.R;
import com.rennedex.documentmanager.bo.Document;

import java.util.List;

public class ProcessDocumentAdapter extends RecyclerView.Adapter{
    Context context;

    private LayoutInflater mInflater;

    List<Document> mData;

    /**
     * mData is held by reference and its size is read on every getItemCount call, so the caller
     * must notify the adapter after editing the list.
     */
    public ProcessDocumentAdapter(Context context, List<Document> mData) {
        this.context = context;
        this.mInflater = LayoutInflater.from(this.context);
        this.mData = mData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_list_process_document, parent, false);
        // bind casts the stored adapter to JUVProcessedDocumentAdapter. This adapter never calls
        // bind, so that cast is never reached from here.
        return new ProcessDocumentViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ProcessDocumentViewHolder processHolder = (ProcessDocumentViewHolder)holder;
        final Document doc = mData.get(position);
        processHolder.name.setText(doc.getName());
        processHolder.status.setText(doc.getStatus());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
