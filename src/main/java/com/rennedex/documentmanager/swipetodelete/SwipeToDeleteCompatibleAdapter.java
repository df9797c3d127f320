/*
 * Abstract RecyclerView adapter that obliges subclasses to expose their backing list and its size,
 * insert an item at a given position, and adjust the height of a given RecyclerView.
 */
package com.rennedex.documentmanager.swipetodelete;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import java.util.List;

public abstract class SwipeToDeleteCompatibleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public abstract List<?> getData();
	public abstract boolean addData(final int at_pos, @NonNull final Object data_to_add);
	public abstract int getDataSize();
	public abstract void adaptHeight(@NonNull final Context con, @NonNull final RecyclerView rec_view);
}
