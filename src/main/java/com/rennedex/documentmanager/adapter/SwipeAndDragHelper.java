/*
 * ItemTouchHelper callback that turns vertical drags and horizontal swipes into calls on an
 * ActionCompletionContract, which SelectedStaffAdapter implements. The contract gets adapter
 * positions, and it is expected to change its data and notify the RecyclerView. While a row is
 * swiped, it fades as it moves further across.
 */
package com.rennedex.documentmanager.adapter;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class SwipeAndDragHelper extends ItemTouchHelper.Callback {
    private ActionCompletionContract contract;

    public SwipeAndDragHelper(ActionCompletionContract contract) {
        this.contract = contract;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Drags begin only through an explicit startDrag call, such as SelectedStaffAdapter's
        // touch on the profile icon.
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Up and down are drag directions and left and right are swipe directions, so a row cannot
        // be swiped vertically or dragged sideways.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        contract.onViewMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move is done, so it keeps matching the dragged
        // row against new targets.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        contract.onViewSwiped(viewHolder.getAdapterPosition());
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Opacity falls in line with how far the row has been swiped. With a 1000-pixel-wide
            // list and dX of -250, alpha is 1 - 0.25 = 0.75, and at a full-width swipe it reaches
            // 0.
            float alpha = 1 - (Math.abs(dX) / recyclerView.getWidth());
            viewHolder.itemView.setAlpha(alpha);
        }
        // The base call still moves the row by dX and dY; setting alpha alone would leave the row
        // where it was.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    public interface ActionCompletionContract {
        void onViewMoved(int oldPosition, int newPosition);

        void onViewSwiped(int position);
    }
}
