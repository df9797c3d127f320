/*
 * Shows staff entries with their name and status, one item_list_staff row each. The list passed in
 * is held as given, and a check listener is stored when the adapter is built.
 */
package com.rennedex.documentmanager.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennedex.documentmanager.R;
import com.rennedex.documentmanager.bo.Staff;

import java.util.List;

public class StaffAdapter extends RecyclerView.Adapter {

    Context context;
    private LayoutInflater mInflater;
    List<Staff> mData;
    @NonNull private OnItemCheckListener onItemCheckListener;


    public StaffAdapter(Context context, List<Staff> mData,@NonNull OnItemCheckListener _onItemCheckListener){
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mData = mData;
        this.onItemCheckListener = _onItemCheckListener;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.item_list_staff, parent, false);
        return new StaffViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final StaffViewHolder myHolder = (StaffViewHolder) holder;
        final Staff staff = mData.get(position);
        // Only the name and status text are set, and nothing is attached to the row when it is
        // bound.
        myHolder.name.setText(staff.getName());
        myHolder.status.setText(staff.getStatus());


    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * This nested interface is package-private, so only code in this package can implement it, and
     * it is needed for the constructor.
     */
    interface OnItemCheckListener {
        void onItemCheck(Staff item);
        void onItemUncheck(Staff item);
    }
}
