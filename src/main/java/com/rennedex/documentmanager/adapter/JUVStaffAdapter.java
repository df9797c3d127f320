/*
 * Lists JUVHrStaffs entries in the staff row layout through StaffViewHolder, showing the full name
 * and, in the holder's status view, the first name. The two constructors take different callbacks.
 * One takes an ItemClickListener that receives a view and a position. The other takes an
 * OnItemCheckListener that receives the staff item on check and on uncheck. Each constructor sets
 * only its own callback and leaves the other null.
 */
package com.rennedex.documentmanager.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennedex.documentmanager.R;
import com.rennedex.documentmanager.webservice.JUVHrStaffs;

import java.util.List;

public class JUVStaffAdapter extends RecyclerView.Adapter{
    Context context;

    List<JUVHrStaffs> mData;

    private ItemClickListener onItemClickListener;
    private LayoutInflater mInflater;
    @NonNull
    private OnItemCheckListener onItemCheckListener;

    /**
     * Replaces the ItemClickListener, including one passed to the first constructor.
     */
    public void setItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public JUVStaffAdapter(Context context, List<JUVHrStaffs> mData, ItemClickListener onItemClickListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(this.context);
        this.mData = mData;
        this.onItemClickListener = onItemClickListener;
    }

    public JUVStaffAdapter(Context context, List<JUVHrStaffs> mData, @NonNull OnItemCheckListener onItemCheckListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(this.context);
        this.mData = mData;
        this.onItemCheckListener = onItemCheckListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_list_staff, parent, false);
        return new StaffViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        StaffViewHolder staffHolder = (StaffViewHolder)holder;
        JUVHrStaffs staff = mData.get(position);
        staffHolder.name.setText(staff.fullName);
        // The holder's status view shows firstName here, not a status value.
        staffHolder.status.setText(staff.firstName);

        staffHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // mData is kept by reference, so the caller has to call a notify method after editing the
        // list for the row count and contents to update.
        return mData.size();
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemCheckListener {
        void onItemCheck(JUVHrStaffs item);
        void onItemUncheck(JUVHrStaffs item);
    }
}
