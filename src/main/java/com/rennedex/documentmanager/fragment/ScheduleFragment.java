/*
 * Shows a swipeable, pull-to-refresh list of events fetched page by page from the server.
 * onCreateView binds the views and builds the adapter before the swipe-to-delete handler, which
 * needs both the adapter and its data list. Each refresh asks QueryData for the next 20 events
 * after those already shown and appends them, then resets the delete handler to the grown list.
 * The hosting activity must implement SwipeToDeleteCompatibleInterface; that reference is shared
 * by the adapter and the delete handler, and the activity also receives the result of the
 * create-schedule screen.
 */
package com.rennedex.documentmanager.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennedex.documentmanager.CreateSchedule;
import com.rennedex.documentmanager.R;
import com.rennedex.documentmanager.adapter.ScheduleAdapter;
import com.rennedex.documentmanager.helper.SwipeableRecyclerView;
import com.rennedex.documentmanager.model.Event;
import com.rennedex.documentmanager.model.Events;
import com.rennedex.documentmanager.network.QueryData;
import com.rennedex.documentmanager.swipetodelete.SwipeToDeleteCompatibleInterface;
import com.rennedex.documentmanager.swipetodelete.SwipeToDeleteHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScheduleFragment extends Fragment implements SwipeableRecyclerView.RecyclerViewSwipeListener, SwipeRefreshLayout.OnRefreshListener  {
    @BindView(R.id.swipe_to_refresh)
    SwipeRefreshLayout mSwipeToRefresh;
    @BindView(R.id.grid_schedule)
    SwipeableRecyclerView mRecyclerView;
    @BindView(R.id.empty)
    TextView mEmptyView;
    @BindView(R.id.fab)
    FloatingActionButton mFab;

    private ScheduleAdapter mScheduleAdapter;
    private SwipeToDeleteCompatibleInterface mCallback;
    private SwipeToDeleteHandler mSwipeToDeleteHandler;

    /**
     * One modal, non-cancelable dialog reused for every load: shown when a load starts, hidden
     * when the reply or failure arrives, and dismissed with the view.
     */
    private ProgressDialog progress;

    public static ScheduleFragment newInstance() {
        return new ScheduleFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Fails fast when the activity lacks the swipe-to-delete interface, since the adapter
            // and the delete handler both receive this reference.
            mCallback = (SwipeToDeleteCompatibleInterface) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    getActivity().toString() + " must implement OnElementSelectedListener");
        }

        progress = new ProgressDialog(getContext());
        progress.setTitle("Loading");
        progress.setMessage("Wait while loading...");
        progress.setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_list__schedule, container, false);
        ButterKnife.bind(this, view);
        // Order matters: the swipe-to-delete handler takes the adapter and its data, so the
        // recycler view must be prepared first.
        prepareRecyclerView();
        prepareSwipeToDeleteHandler(view);
        prepareSwipeToRefreshHandler();

        mFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ScheduleFragment.this.getContext(), CreateSchedule.class);
                // Started through the activity with request code 1, so the result goes to the
                // activity's onActivityResult rather than to this fragment's.
                ScheduleFragment.this.getActivity().startActivityForResult(intent, 1);
            }
        });

        return view;
    }

    private void prepareRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Created with null for its data; loaded rows are supplied later through swapData.
        mScheduleAdapter = new ScheduleAdapter(getContext(), null, mCallback);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mScheduleAdapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setSwipeListener(this);
    }

    // Loads the next page of events starting at the given offset and appends it to the list
    private void loadData(final int offset){
        progress.show();
        // Asks for 20 events sorted by "desc-time", skipping the first offset of them.
        QueryData.allEvents("desc-time", 20, offset, new Callback<Events>() {
            @Override
            public void onResponse(Call<Events> call, Response<Events> response) {
                // A reply that arrives after the fragment was detached has no screen to fill.
                if (!isAdded()) return;
                Events events = response.body();
                if (events != null && events.getErrorCode() == 200) {
                    mSwipeToRefresh.setRefreshing(false);
                    // Copies the returned array into a list before appending it to the adapter's
                    // current list.
                    List<Event> events_tmp = new ArrayList<>(Arrays.asList(events.getData()));
                    List<Event> data = mScheduleAdapter.getData();
                    data.addAll(events_tmp);
                    // The delete handler is reset to the same merged list the adapter gets, which
                    // keeps swipe positions aligned with the rows.
                    mSwipeToDeleteHandler.reset(data);
                    if (mScheduleAdapter != null){
                        mScheduleAdapter.swapData(data);
                        mScheduleAdapter.adaptHeight(getContext(), mRecyclerView);
                    }
                }else {
                    mSwipeToRefresh.setRefreshing(false);
                    // Uses the server's message when a body came back with a non-200 code,
                    // otherwise the HTTP status message.
                    String mess = events != null ? events.getMessage() : response.message();
                    Toast.makeText(ScheduleFragment.this.getContext(), mess, Toast.LENGTH_SHORT).show();
                }
                progress.hide();
            }

            @Override
            public void onFailure(Call<Events> call, Throwable t) {
                if (!isAdded()) return;
                String mess = t.getMessage();
                mSwipeToRefresh.setRefreshing(false);
                progress.hide();
                // Shows a toast only when the failure carries a non-empty message; the refresh
                // spinner and the dialog are cleared either way.
                if (mess != null && !mess.isEmpty()){
                    Toast.makeText(ScheduleFragment.this.getContext(), mess, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void prepareSwipeToDeleteHandler(@NonNull View view) {
        mSwipeToDeleteHandler = new SwipeToDeleteHandler(getContext(), view, new Handler(), mScheduleAdapter, mCallback, mRecyclerView);
        mSwipeToDeleteHandler.setup(mScheduleAdapter.getData());
    }

    private void prepareSwipeToRefreshHandler() {
        mSwipeToRefresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        mSwipeToRefresh.setOnRefreshListener(this);
    }

    public ScheduleAdapter getmScheduleAdapter() {
        return mScheduleAdapter;
    }

    @Override
    public void onSwipe(int position) {
        // The position indexes the adapter's current list, which must match the list the delete
        // handler was last reset with.
        mSwipeToDeleteHandler.addDelete(position, mScheduleAdapter.getData().get(position));
    }

    @Override
    public void onDestroyView() {
        // Dismiss, not hide, so the dialog does not outlive the view it was shown over.
        progress.dismiss();
        super.onDestroyView();
    }

    @Override
    public void onPause(){
        mSwipeToDeleteHandler.finish();
        super.onPause();
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    public void refresh(){
        // The offset equals the number of rows already loaded: with 40 rows shown, the request
        // skips 40 and appends events 41 to 60.
        loadData(mScheduleAdapter.getDataSize());
    }

    @UiThread
    private void setDataView(List<Event> result) {
        mSwipeToRefresh.setRefreshing(false);
        mSwipeToDeleteHandler.reset(result);
        if (mScheduleAdapter != null){
            mScheduleAdapter.swapData(result);
            mScheduleAdapter.adaptHeight(getContext(), mRecyclerView);
        }
    }

    @UiThread
    private void setEmptyView(String errorMessage) {
        mEmptyView.setText(errorMessage);
    }
}
