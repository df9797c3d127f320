/*
 * Hosts the schedule list fragment, loads it on creation, and reloads it when a RESULT_OK comes
 * back for request code 1 marked as updated. As the swipe-to-delete callback target, it checks
 * that selected or swiped items are Events. For multi-item swipes it sends one
 * QueryData.deleteEvent request per Event while a progress dialog is shown, and reports each
 * outcome with a toast.
 */
package com.rennedex.documentmanager;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.rennedex.documentmanager.adapter.ScheduleAdapter;
import com.rennedex.documentmanager.fragment.ScheduleFragment;
import com.rennedex.documentmanager.model.ApiError;
import com.rennedex.documentmanager.model.Event;
import com.rennedex.documentmanager.network.QueryData;
import com.rennedex.documentmanager.swipetodelete.SwipeToDeleteCompatibleInterface;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class List_Schedule extends AppCompatActivity implements SwipeToDeleteCompatibleInterface {

    /**
     * Found by id in the layout rather than created here, so setupFragment must run after
     * setContentView.
     */
    private ScheduleFragment mScheduleFragment;
    private SearchView searchView;

    private ProgressDialog progress;
    ScheduleAdapter scheduleAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list__schedule);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setupFragment();

        /// progress dialog
        progress = new ProgressDialog(this);
        progress.setTitle("Loading");
        progress.setMessage("Wait while loading...");
        progress.setCancelable(false);
    }

    private void setupFragment() {
        mScheduleFragment =
                (ScheduleFragment) getSupportFragmentManager().findFragmentById(R.id.schedule_list_fragment);
        // Starts the first load of events as soon as the fragment is found.
        mScheduleFragment.refresh();
    }

    public ScheduleFragment getmScheduleFragment() {
        return mScheduleFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        progress.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // A missing "updated" extra defaults to true, so any RESULT_OK for code 1 reloads
                // unless the flag is explicitly false. The adapter's data is reset first, then the
                // fragment reloads.
                boolean updated = data.getBooleanExtra("updated", true);
                if (updated) {
                    scheduleAdapter = mScheduleFragment.getmScheduleAdapter();

                    scheduleAdapter.resetData();
                    mScheduleFragment.refresh();
                }
            }
        }
    }

    @Override
    public void onElementSelected(@NonNull View v, @NonNull Object element) {
        // Only enforces the element type: a non-Event throws IllegalStateException, and selecting
        // does nothing else here.
        if (!(element instanceof Event)) {
            throw new IllegalStateException("Selected element is not of type Event. Instead: " + element.getClass());
        }
    }

    @Override
    public void onSingleElementSwiped(@NonNull Object element) {
        if (!(element instanceof Event)) {
            throw new IllegalStateException("Swiped element is not of type Event. Instead: " + element.getClass());
        }
    }

    @Override
    public void onMultipleElementsSwiped(@NonNull Map<Integer, Object> elements) {
        // Each Event entry gets its own delete request. Non-Event values are skipped and the map
        // keys are not read.
        for (Map.Entry<Integer, Object> item : elements.entrySet()) {
            if (item.getValue() instanceof Event) {
                progress.show();
                QueryData.deleteEvent(((Event) item.getValue()).getId(), new Callback<ApiError>() {
                    @Override
                    public void onResponse(Call<ApiError> call, Response<ApiError> response) {
                        ApiError apiError = response.body();
                        if (apiError != null) {
                            // Success only shows a toast; this callback neither removes the row
                            // nor refreshes the fragment.
                            if (apiError.getErrorCode() == 200) {
                                Toast.makeText(List_Schedule.this.getApplicationContext(), R.string.delete_event_successfully, Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(List_Schedule.this.getApplicationContext(), apiError.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(List_Schedule.this.getApplicationContext(), "Unknown error has occured! You may ask server side for help", Toast.LENGTH_LONG).show();
                            // A missing response body closes the whole list screen.
                            finish();
                        }

                        progress.hide();
                    }

                    @Override
                    public void onFailure(Call<ApiError> call, Throwable t) {
                        progress.hide();
                        Toast.makeText(List_Schedule.this.getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
            }
        }
    }

    /**
     * Menu creation, item selection and back handling all fall through to the default behaviour.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
