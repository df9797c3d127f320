/*
 * A RecyclerView adapter over a document's queue entries. onCreateViewHolder inflates the row
 * layout, onBindViewHolder fills four TextViews from the entry at that position, and the count
 * follows the list it was given.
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
import com.rennedex.documentmanager.webservice.JUVDocumentQueue;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Shows one row per entry of a document's signing queue: order and staff, status, time and note.
 */
public class DocumentQueueAdapter extends RecyclerView.Adapter<DocumentQueueAdapter.QueueViewHolder> {
    List<JUVDocumentQueue> mData;
    Context context;
    private LayoutInflater mInflater;

    public DocumentQueueAdapter(Context context, List<JUVDocumentQueue> data) {
        this.context = context;
        this.mData = data;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public QueueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.item_document_queue, parent, false);
        return new QueueViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull QueueViewHolder holder, int position) {
        JUVDocumentQueue queue = mData.get(position);
        // The sign order comes before the staff value; order 2 with staff value S shows "2. S".
        holder.staff.setText(queue.sign_order + ". " + queue.staff_sign);
        holder.status.setText(queue.statusQueueStr);
        // A new formatter is made on each bind. It uses the device's default time zone and shows
        // day-month-year with 24-hour time.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        // An entry with no process time shows an empty time field instead of throwing in format().
        holder.time.setText(queue.process_time == null ? "" : sdf.format(queue.process_time));
        // The note is set as it is; a null note shows as empty text.
        holder.note.setText(queue.note);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * A static holder that keeps no reference to the adapter and looks up the four TextViews once
     * per row view.
     */
    static class QueueViewHolder extends RecyclerView.ViewHolder {
        TextView staff, status, time, note;

        QueueViewHolder(@NonNull View v) {
            super(v);
            staff = v.findViewById(R.id.queue_staff);
            status = v.findViewById(R.id.queue_status);
            time = v.findViewById(R.id.queue_time);
            note = v.findViewById(R.id.queue_note);
        }
    }
}
