package com.rennedex.documentmanager.swipetodelete;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rennedex.documentmanager.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Takes a swiped row out of the list at once and offers to undo it for a few seconds; the swiped
 * elements then go to onMultipleElementsSwiped, or at once when finish() is called.
 */
public class SwipeToDeleteHandler {
    private static final int UNDO_DELAY_MS = 3000;

    private final Context mContext;
    private final View mView;
    private final Handler mHandler;
    private final SwipeToDeleteCompatibleAdapter mAdapter;
    private final SwipeToDeleteCompatibleInterface mCallback;
    private final RecyclerView mRecyclerView;
    private List<?> mData;
    /** Swiped elements and the positions they had, in swipe order, waiting to be handed over. */
    private final List<Integer> mPositions = new ArrayList<>();
    private final List<Object> mElements = new ArrayList<>();
    private Snackbar mSnackbar;

    private final Runnable mCommit = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    public SwipeToDeleteHandler(@NonNull Context context, @NonNull View view, @NonNull Handler handler,
                                @NonNull SwipeToDeleteCompatibleAdapter adapter,
                                @NonNull SwipeToDeleteCompatibleInterface callback, @NonNull RecyclerView recyclerView) {
        mContext = context;
        mView = view;
        mHandler = handler;
        mAdapter = adapter;
        mCallback = callback;
        mRecyclerView = recyclerView;
    }

    public void setup(List<?> data) {
        mData = data;
    }

    /** Follows a new list; swipes still pending are handed over first. */
    public void reset(List<?> data) {
        finish();
        mData = data;
    }

    public void addDelete(int position, @NonNull Object element) {
        mData.remove(position);
        mAdapter.notifyItemRemoved(position);
        mAdapter.adaptHeight(mContext, mRecyclerView);
        mPositions.add(position);
        mElements.add(element);
        mHandler.removeCallbacks(mCommit);
        mHandler.postDelayed(mCommit, UNDO_DELAY_MS);
        mSnackbar = Snackbar.make(mView, R.string.event_deleted, Snackbar.LENGTH_LONG)
                .setAction(R.string.undo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        undo();
                    }
                });
        mSnackbar.show();
    }

    /** Puts the pending elements back where they were, the last swiped first. */
    private void undo() {
        mHandler.removeCallbacks(mCommit);
        for (int i = mElements.size() - 1; i >= 0; i--) {
            mAdapter.addData(mPositions.get(i), mElements.get(i));
        }
        mPositions.clear();
        mElements.clear();
        mAdapter.adaptHeight(mContext, mRecyclerView);
    }

    /** Hands the pending elements to the callback now. */
    public void finish() {
        mHandler.removeCallbacks(mCommit);
        if (mSnackbar != null) {
            mSnackbar.dismiss();
            mSnackbar = null;
        }
        if (mElements.isEmpty()) {
            return;
        }
        // Keyed by swipe order: a position can be swiped more than once.
        Map<Integer, Object> swiped = new TreeMap<>();
        for (int i = 0; i < mElements.size(); i++) {
            swiped.put(i, mElements.get(i));
        }
        mPositions.clear();
        mElements.clear();
        mCallback.onMultipleElementsSwiped(swiped);
    }
}
