package com.rennedex.documentmanager.helper;

/**
 * Callbacks notifying that an item action in a list is complete.
 */
public interface ActionCompletionContract {

    /**
     * Notifies the View that the user has moved an item to a different location in the list and
     * that this action is complete.
     *
     * @param fromPosition The original position of the item.
     * @param toPosition   The position the item was moved to.
     */
    void onViewMoved(int fromPosition, int toPosition);

}
