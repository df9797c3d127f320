/*
 * Shows the chosen staff with name and unit, and lets the user remove a row with its button or by
 * swiping, or reorder rows by dragging the profile icon. SwipeAndDragHelper reports drags and
 * swipes through ActionCompletionContract. The adapter reorders mData itself on a move. For
 * removal it calls SelectItemClickListener, which must change the list, and then redraws
 * everything. Dragging only works after setTouchHelper has been given an ItemTouchHelper.
 */
package com.rennedex.documentmanager.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennedex.documentmanager.R;
import com.rennedex.documentmanager.webservice.JUVHrStaffs;

import java.util.List;

/**
 * Adapter for the list of selected staff, reorderable by dragging the profile icon.
 */
public class SelectedStaffAdapter extends RecyclerView.Adapter implements SwipeAndDragHelper.ActionCompletionContract {
    Context context; /* Context của ứng dụng */
    List<JUVHrStaffs> mData; /* Danh sách dữ liệu */
    private LayoutInflater mInflater; /* Dùng để tạo view tử resource */
    /**
     * Stays null until setTouchHelper is called, and while it is null, touching the icon starts no
     * drag.
     */
    private ItemTouchHelper touchHelper;
    @NonNull
    private SelectItemClickListener onItemClickListener; /* on item click listener */

    @Override
    public void onViewMoved(int fromPosition, int toPosition) {
        // Remove-then-insert shifts the rows between the two positions. For example, with A,B,C,D
        // moving 0 to 2, removing A gives B,C,D and inserting at 2 gives B,C,A,D.
        JUVHrStaffs temp = mData.get(fromPosition);
        mData.remove(fromPosition);
        mData.add(toPosition, temp);

        // notifyItemMoved animates the move without rebinding, so the positions captured at bind
        // time go stale after a drag.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onViewSwiped(int position) {
        // A swiped row is removed as its remove button removes it.
        if (onItemClickListener != null) {
            // A null view is passed, so a listener must not rely on the view argument. The adapter
            // removes nothing from mData itself.
            onItemClickListener.btnSelectOnClick(null, position);
        }
        notifyDataSetChanged();
    }

    /**
     * Set item click listener.
     * @param _onItemClickListener click listener
     */
    public void setItemClickListener(SelectItemClickListener _onItemClickListener) {
        this.onItemClickListener = _onItemClickListener;
    }

    public SelectedStaffAdapter(Context context, List<JUVHrStaffs> data) {
        this.context = context;
        this.mData = data;
        mInflater = LayoutInflater.from(this.context);
    }

    public SelectedStaffAdapter(Context context, List<JUVHrStaffs> data, SelectItemClickListener _onItemClickListener) {
        this.context = context;
        this.mData = data;
        this.onItemClickListener = _onItemClickListener;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = mInflater.inflate(R.layout.item_selected_staff, parent, false);
        return new SelectedStaffViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        JUVHrStaffs staff = mData.get(position);
        SelectedStaffViewHolder myHolder = (SelectedStaffViewHolder) holder;
        myHolder.name.setText(staff.fullName);
        myHolder.unit.setText(staff.unitName);
        myHolder.btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("View holder log", "test: " + position);
                if (onItemClickListener != null) {
                    onItemClickListener.btnSelectOnClick(v, holder.getAdapterPosition()); // a dragged row's bind-time position is stale
                }
                // Redraws every row after the listener has had the chance to change mData.
                notifyDataSetChanged();
            }
        });
        myHolder.iconProfile.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A drag starts the moment the icon is pressed, because SwipeAndDragHelper turns
                // off long-press dragging.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN && touchHelper != null) { // ShareDocument sets no touch helper
                    touchHelper.startDrag(holder);
                }
                // Returning false leaves the touch event unconsumed.
                return false;
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Must be the ItemTouchHelper attached to this adapter's RecyclerView, since startDrag acts on
     * this adapter's holders.
     */
    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    public class SelectedStaffViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView unit;
        Button btnSelect;
        ImageView iconProfile;

        public SelectedStaffViewHolder(@NonNull View v) {
            super(v);
            btnSelect = v.findViewById(R.id.btnDelete);
            name = v.findViewById(R.id.staffName);
            unit = v.findViewById(R.id.staffUnit);
            iconProfile = v.findViewById(R.id.ic_person);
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

    /**
     * Called by the per-row button with the row's current adapter position.
     */
    public interface SelectItemClickListener {
        void btnSelectOnClick(View view, int position);
    }
}
