/*
 * Shows schedule events in a RecyclerView list and lets the user narrow that list by a search
 * text. The adapter keeps two lists. mData is the source list that filtering reads from.
 * mFilterData is the list that is bound and counted. Both start as the same list object when a
 * non-null list is given, and they split once swapData or a filter result replaces mFilterData.
 * Tapping a row opens CreateSchedule for that event and reports the selection to the callback.
 */
package com.rennedex.documentmanager.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.Toast;

import com.rennedex.documentmanager.CreateSchedule;
import com.rennedex.documentmanager.R;
import com.rennedex.documentmanager.model.Event;
import com.rennedex.documentmanager.swipetodelete.SwipeToDeleteCompatibleAdapter;
import com.rennedex.documentmanager.swipetodelete.SwipeToDeleteCompatibleInterface;
import com.rennedex.documentmanager.utils.GuiUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class ScheduleAdapter extends SwipeToDeleteCompatibleAdapter implements Filterable {
    final Context context;
    /**
     * Source list. getFilter reads from it, and getData and resetData act on it. It stays the same
     * object for the adapter's whole life.
     */
    List<Event> mData;
    /**
     * Displayed list. getItemCount, getDataSize, binding, addData and appendData all work on this
     * list.
     */
    List<Event> mFilterData;
    private LayoutInflater mInflater;
    private SwipeToDeleteCompatibleInterface mSelectionCallback = null;

    public ScheduleAdapter(@NonNull Context mContext, List<Event> mData,
                           @NonNull SwipeToDeleteCompatibleInterface selectionCallback) {
        this.context = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.mData = mData != null ? mData : new ArrayList<Event>(0);
        this.mFilterData = mData != null ? mData : new ArrayList<Event>(0);
        this.mSelectionCallback = selectionCallback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.item_list_schedule, parent, false);
        return new ScheduleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ScheduleViewHolder myHolder = (ScheduleViewHolder) holder;
        // On an empty displayed list no row is bound, so this check only matters if RecyclerView
        // binds while the list is empty.
        if (mFilterData.size() > 0) {
            final Event event = mFilterData.get(position);
            myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CreateSchedule.class);
                    intent.putExtra("event", event);
                    ((android.app.Activity) context).startActivityForResult(intent, 1); // List_Schedule reloads on the result
                    // The selection callback runs after the activity start has been requested, and
                    // it gets the tapped row view and the same event object.
                    mSelectionCallback.onElementSelected(v,
                            event);
                }
            });
            // Stored dates must match this pattern or the parse throws. A task date is shown in
            // two parts: the date as dd/MM/yyyy and the start time as HH:mm.
            SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date;
            // Defaults to the current time, but it is only shown when an end date string exists.
            Date date_end = new Date();

            String d_end = "";
            try {
                date = myFormat.parse(event.getTask_date().getDate());
                if (event.getEnd_date() != null)
                    d_end = event.getEnd_date().getDate();
                if (!d_end.isEmpty()) {
                    date_end = myFormat.parse(d_end);
                }
            } catch (ParseException e) {
                String error = e.getLocalizedMessage();
                if (error != "") {
                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                }
                // On a parse failure no text is set on this row.
                return;
            }
            DateTime time = new DateTime(date);
            DateTime time_end = new DateTime(date_end);
            myHolder.date.setText(time.toString("dd/MM/yyyy"));
            myHolder.time.setText(time.toString("HH:mm"));
            myHolder.content.setText(event.getName());
            // Without an end date the end-time view is set to the empty string.
            if (!d_end.isEmpty()) {
                myHolder.time_end.setText(time_end.toString("HH:mm"));
            } else {
                myHolder.time_end.setText(d_end);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mFilterData.size();
    }

    @Override
    public List<Event> getData() {
        return mData;
    }

    @Override
    public int getDataSize() {
        // Counts the displayed rows, not the source list, so adaptHeight sizes the list to what is
        // shown.
        return mFilterData.size();
    }

    public void resetData() {
        mData.clear();
    }

    public void swapData(@Nullable List<Event> _data) {
        // Replaces only the displayed list. mData is kept, so the next filter runs over the source
        // list again.
        mFilterData = _data != null ? _data : new ArrayList<Event>(0);
        notifyDataSetChanged();
    }

    @Override
    public boolean addData(int position, @NonNull Object _object) {
        if (_object instanceof Event) {
            // Clamp the insert position into the list bounds
            if (position >= mFilterData.size()) {
                // Clamps out-of-range positions. With 3 rows, position 7 becomes 3, which appends
                // at the end, and position -2 becomes 0. Anything that is not an Event is refused
                // and nothing changes.
                position = mFilterData.size();
            }
            if (position < 0) {
                position = 0;
            }
            mFilterData.add(position, (Event) _object);
            notifyItemInserted(position);
            return true;
        }

        return false;
    }

    public void appendData(@Nullable List<Event> _data) {
        // Appends to the displayed list only. A null list appends nothing.
        if (_data != null)
            mFilterData.addAll(_data);
        notifyDataSetChanged();
    }

    @Override
    public void adaptHeight(@NonNull Context _context, @NonNull RecyclerView _recyclerView) {
        // The height comes from the displayed row count and the list_item_height dimension, so it
        // must be called again after the displayed list changes size.
        _recyclerView.getLayoutParams().height = GuiUtils.calculateScrollableHeightDependOnChildren(
                _context,
                getDataSize(),
                R.dimen.list_item_height
        );
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Matching ignores case for the name only. The date and time strings hold digits
                // and separators.
                String charString = constraint.toString().toLowerCase();
                List<Event> filtered = new ArrayList<>();
                if (charString.isEmpty()) {
                    // An empty search publishes mData itself, so the displayed list and the source
                    // list become the same object again.
                    filtered = mData;

                } else {
                    for (Event event : mData) {
                        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = new Date();
                        try {
                            // If the date does not parse, date keeps the current time, and the
                            // event is then matched against today's date and the current time.
                            date = myFormat.parse(event.getTask_date().getDate());
                        } catch (ParseException e) {
                        }
                        DateTime time = new DateTime(date);
                        String dfull = time.toString("dd/MM/yyyy");
                        String hm = time.toString("HH:mm");

                        // An event matches when the text is part of its name, its dd/MM/yyyy date
                        // or its HH:mm start time. For example, "09:3" matches any event starting
                        // between 09:30 and 09:39.
                        if (event.getName().toLowerCase().contains(charString) || dfull.contains(charString) || hm.contains(charString)) {
                            filtered.add(event);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.count = filtered.size();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast needs an ArrayList. When the search is empty the published value is
                // mData, so the source list passed in must be an ArrayList.
                mFilterData = (ArrayList<Event>) results.values;
                notifyDataSetChanged();
            }
        };

    }
}
