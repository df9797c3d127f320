/*
 * Shows a list of plain strings, one staff name per row, using the simple_item_staff layout. The
 * list passed in is held, not copied, so changes to it appear once the adapter is notified.
 */
package com.rennedex.documentmanager.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennedex.documentmanager.R;

import java.util.List;

public class SimpleStaffAdapter extends RecyclerView.Adapter {
    List<String> mData;
    Context context;
    private LayoutInflater mInflater;
    public SimpleStaffAdapter(List<String> data, Context context){
        this.mData = data;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.simple_item_staff, parent, false);
        return new SimpleStaffViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        SimpleStaffViewHolder myHolder = (SimpleStaffViewHolder) holder;
        // mData must not be null here or in getItemCount.
        myHolder.name.setText(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
