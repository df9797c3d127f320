/*
 * Holds the name and status text views of a notice row. It attaches a click handler with an empty
 * body, which makes the row clickable but gives a tap no action.
 */
package com.rennedex.documentmanager.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rennedex.documentmanager.R;

public class NoticeViewHolder extends RecyclerView.ViewHolder{
    TextView content;
    TextView name;
    TextView status;

    public NoticeViewHolder(final @NonNull View itemView) {
        super(itemView);

        name = itemView.findViewById(R.id.name_doc);
        status = itemView.findViewById(R.id.status_doc);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
