/*
 * Holds the name and status text views of a staff row, looked up by the name_doc and status_doc
 * ids. It also lets a click listener be set on the whole row.
 */
package com.rennedex.documentmanager.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rennedex.documentmanager.R;

public class StaffViewHolder extends RecyclerView.ViewHolder {

    TextView name;
    TextView status;
    TextView content;

    public StaffViewHolder(@NonNull View v) {
        super(v);
        name=v.findViewById(R.id.name_doc);
        status=v.findViewById(R.id.status_doc);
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
