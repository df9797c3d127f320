/*
 * Rows are made swipeable by an ItemTouchHelper that the constructor attaches to the view itself.
 * Its callback decides per view holder whether a swipe may start and reports each finished swipe.
 * Register the listener with setSwipeListener; until then, or after passing null, swipes still
 * animate but are ignored.
 */
package com.rennedex.documentmanager.helper;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;

/**
 * RecyclerView whose rows of a SwipeableViewHolder can be swiped left or right; the swiped row's
 * adapter position goes to the RecyclerViewSwipeListener.
 */
public class SwipeableRecyclerView extends RecyclerView {

    public interface RecyclerViewSwipeListener {
        void onSwipe(int position);
    }

    /** Marker of the view holders that may be swiped. */
    public interface SwipeableViewHolder {
    }

    private RecyclerViewSwipeListener mSwipeListener;

    public SwipeableRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Drag flags are 0, so rows can never be dragged. Only horizontal swipes in either
        // direction are enabled.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
                // Returning 0 turns off swiping for any holder that does not implement the
                // SwipeableViewHolder marker.
                return viewHolder instanceof SwipeableViewHolder ? super.getSwipeDirs(recyclerView, viewHolder) : 0;
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder, @NonNull ViewHolder target) {
                // With drag disabled this is never asked to move, and false refuses any move.
                return false;
            }

            @Override
            public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
                if (mSwipeListener != null) {
                    // This can be RecyclerView.NO_POSITION (-1) if the holder's position is not
                    // yet known, so the listener should check it before indexing its data.
                    mSwipeListener.onSwipe(viewHolder.getAdapterPosition());
                }
            }
        }).attachToRecyclerView(this);
    }

    public void setSwipeListener(RecyclerViewSwipeListener listener) {
        mSwipeListener = listener;
    }
}
