/*
 * Shows a list of Notice objects using the notice row layout and NoticeViewHolder. Each bind
 * copies the notice's name and status into the holder's two text views. The row count is the size
 * of the list passed in, which is kept by reference, so the caller's later edits show only after a
 * notify call.
 */
package com.rennedex.documentmanager.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennedex.documentmanager.R;
import com.rennedex.documentmanager.bo.Notice;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter{
    Context context;

    private LayoutInflater mInflater;

    List<Notice> mData;

    public NoticeAdapter(Context context, List<Notice> mData) {
        this.context = context;
        this.mInflater = LayoutInflater.from(this.context);
        this.mData = mData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_list_noctice, parent, false);
        return new NoticeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NoticeViewHolder noticeHolder = (NoticeViewHolder) holder;
        Notice notice = mData.get(position);
        noticeHolder.name.setText(notice.getName());
        noticeHolder.status.setText(notice.getStatus());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
