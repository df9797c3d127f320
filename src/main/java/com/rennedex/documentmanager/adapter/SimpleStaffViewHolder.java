/*
 * Holds the single name text view of a simple staff row. It also lets a click listener be set on
 * the whole row.
 */
package com.rennedex.documentmanager.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rennedex.documentmanager.R;

public class SimpleStaffViewHolder extends RecyclerView.ViewHolder {
    TextView name;

    public SimpleStaffViewHolder(@NonNull View v) {
        super(v);
        name=v.findViewById(R.id.staffName);
    }

    /**
     * Set on click listener.
     *
     * @param listener click listener
     */
    public void setOnClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }
}
