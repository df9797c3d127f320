/*
 * Holds the four text views of one schedule row, looked up by id when the holder is built.
 * ScheduleAdapter writes an event's date, start time, end time and name into them.
 */
package com.rennedex.documentmanager.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennedex.documentmanager.R;
import com.rennedex.documentmanager.helper.SwipeableRecyclerView;

public class ScheduleViewHolder extends RecyclerView.ViewHolder implements SwipeableRecyclerView.SwipeableViewHolder {
    /**
     * These fields are package-private, so ScheduleAdapter writes them directly.
     */
    TextView date;
    TextView time;
    TextView time_end;
    TextView content;

    public ScheduleViewHolder(@NonNull View v) {
        super(v);
        ButterKnife.bind(this, v);
        date=v.findViewById(R.id.item_schedule_date);
        time=v.findViewById(R.id.item_schedule_time);
        time_end=v.findViewById(R.id.item_schedule_time_end);
        content=v.findViewById(R.id.item_schedule_content);
    }
}
