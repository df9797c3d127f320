/*
 * A RecyclerView adapter that binds each CompactStaff's name and code into one row. It reads from
 * the caller's list on every bind, and each holder looks up its two TextViews once when it is
 * created.
 */
package com.rennedex.documentmanager.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennedex.documentmanager.R;
import com.rennedex.documentmanager.bo.CompactStaff;

import java.util.List;

/**
 * Shows each picked staff member's name and code. The list is held as passed, so the caller adds
 * to it and calls notifyDataSetChanged.
 */
public class CompactStaffAdapter extends RecyclerView.Adapter {
    Context context;
    List<CompactStaff> mData;
    private LayoutInflater mInflater;

    public CompactStaffAdapter(Context context, List<CompactStaff> data) {
        this.context = context;
        this.mData = data;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, because
        // RecyclerView adds it itself.
        View v = mInflater.inflate(R.layout.item_compact_staff, parent, false);
        return new CompactStaffViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The adapter is declared without a holder type, so the cast is needed. It holds because
        // every holder comes from onCreateViewHolder above.
        CompactStaffViewHolder myHolder = (CompactStaffViewHolder) holder;
        CompactStaff staff = mData.get(position);
        myHolder.name.setText(staff.getName());
        myHolder.code.setText(staff.getCode());
    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list each time, so rows added by the caller appear
        // only after it calls notifyDataSetChanged.
        return mData.size();
    }

    public class CompactStaffViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView code;

        /**
         * The views are found once here so that binding does not search the layout again.
         */
        public CompactStaffViewHolder(@NonNull View v) {
            super(v);
            name = v.findViewById(R.id.staffName);
            code = v.findViewById(R.id.staffCode);
        }
    }
}
