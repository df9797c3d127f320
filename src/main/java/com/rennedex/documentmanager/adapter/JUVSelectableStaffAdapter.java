/*
 * Lists JUVHrStaffs entries with a select button on each row and reports button taps to a
 * SelectItemClickListener. Each bind fills the name and unit texts and replaces the button's click
 * handler. That handler forwards the view and the bound position to the listener, then asks the
 * list to rebind every row. The listener comes either from the three-argument constructor or from
 * setItemClickListener.
 */
package com.rennedex.documentmanager.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.rennedex.documentmanager.R;
import com.rennedex.documentmanager.webservice.JUVHrStaffs;

import java.util.List;

public class JUVSelectableStaffAdapter extends RecyclerView.Adapter{
    Context context;

    List<JUVHrStaffs> mData;

    private LayoutInflater mInflater;
    @NonNull
    private SelectItemClickListener onItemClickListener;

    public void setItemClickListener(SelectItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * This constructor sets no listener. setItemClickListener has to be called before any select
     * button is tapped, because the click handler calls the listener directly.
     */
    public JUVSelectableStaffAdapter(Context context, List<JUVHrStaffs> mData) {
        this.context = context;
        this.mData = mData;
        this.mInflater = LayoutInflater.from(this.context);
    }

    public JUVSelectableStaffAdapter(Context context, List<JUVHrStaffs> mData, SelectItemClickListener onItemClickListener) {
        this.context = context;
        this.mData = mData;
        this.onItemClickListener = onItemClickListener;
        this.mInflater = LayoutInflater.from(this.context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_list_staff, parent, false);
        return new JUVStaffViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        JUVHrStaffs staff = mData.get(position);
        JUVStaffViewHolder staffHolder = (JUVStaffViewHolder)holder;
        staffHolder.name.setText(staff.fullName);
        staffHolder.unit.setText(staff.unitName);

        // The handler keeps the position passed to this bind. After the listener runs,
        // notifyDataSetChanged rebinds every visible row, so any change the listener made to mData
        // is redrawn and each button gets a fresh handler with a current position.
        staffHolder.btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("View holder log", "test: " + position);
                onItemClickListener.btnSelectOnClick(v, position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class JUVStaffViewHolder extends RecyclerView.ViewHolder {
        Button btnSelect;
        TextView name;
        TextView unit;

        public JUVStaffViewHolder(@NonNull View itemView) {
            super(itemView);

            btnSelect = itemView.findViewById(R.id.btnSelect);
            name = itemView.findViewById(R.id.staffName);
            unit = itemView.findViewById(R.id.staffUnit);
        }

        /**
         * This attaches a handler to the whole row, not to btnSelect. The adapter itself only ever
         * sets handlers on btnSelect.
         */
        public void setOnClickListener(View.OnClickListener onClickListener) {
            itemView.setOnClickListener(onClickListener);
        }

    }

    public interface SelectItemClickListener {
        void btnSelectOnClick(View view, int position);
    }
}
