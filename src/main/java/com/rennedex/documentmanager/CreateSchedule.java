/*
 * Lets the user create a schedule event, or edit one passed in the launching intent's "event"
 * extra, and sends it to the server through QueryData. onCreate wires the views, the picker
 * dialogs and the staff tag group, and in edit mode pre-fills the fields from the Event. The date
 * and time pickers write into one shared Calendar and copy it into TextViews. The staff tags
 * mirror two parallel lists of codes and names: SearchStaffActivity results replace both lists,
 * and deleting a tag shrinks both. Submitting runs the Saripaar validator, whose success callback
 * builds an EventRequest and calls updateEvent or createEvent depending on whether an Event was
 * supplied.
 */
package com.rennedex.documentmanager;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.rennedex.documentmanager.activities.SearchStaffActivity;
import com.rennedex.documentmanager.model.ApiError;
import com.rennedex.documentmanager.model.Event;
import com.rennedex.documentmanager.model.EventRequest;
import com.rennedex.documentmanager.network.QueryData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.gujun.android.taggroup.TagGroup;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateSchedule extends AppCompatActivity implements Validator.ValidationListener {
    /**
     * Notification channels: onValidationSucceeded folds them into notification_type 0 (SMS only),
     * 1 (email only) or 2 (both or neither), and edit mode sets them back from that same code.
     */
    CheckBox checkBoxEmail, checkBoxSMS;

    TagGroup mTagGroup;

    @NotEmpty
    EditText editTextEventContent;

    @NotEmpty
    EditText editTextTitle;

    /**
     * Holds the chosen day as dd/MM/yyyy, set by the date picker or by the edited event. Its text
     * is sent unchanged as the date part of both the start and the end.
     */
    @NotEmpty
    TextView pick_date;

    @NotEmpty
    TextView pick_time;

    /**
     * Only HH:mm is picked for the end, so the end time always shares the start date: the request
     * joins it with pick_date's text.
     */
    @NotEmpty
    TextView pick_time_end;

    Button btnSubmit;

    /**
     * One calendar is shared by the date picker and both time pickers, so each dialog opens at the
     * last value any of them set. For example, picking 14:30 as the start makes the end picker
     * open at 14:30.
     */
    final Calendar myCalendar = Calendar.getInstance();

    EventRequest eventRequest;
    /**
     * The event being edited, read from the "event" extra. When it is null, onValidationSucceeded
     * creates a new event instead of updating.
     */
    Event mEvent = null;

    @NotEmpty
    List<String> staff_codes;

    List<String> staff_names;

    private ProgressDialog progress;
    Validator validator;

    /**
     * Request code of the staff selection result
     */
    private static final int STAFF_REQUEST = 1;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each touch-down outside the focused EditText's on-screen bounds, focus is cleared and
        // the keyboard hidden. The event is still passed to super, so the tapped view receives it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int)event.getRawX(), (int)event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent( event );
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_schedule);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        /// progress dialog
        progress = new ProgressDialog(this);
        progress.setTitle("Loading");
        progress.setMessage("Wait while loading...");
        progress.setCancelable(false);

        /// validator
        validator = new Validator(this);
        validator.setValidationListener(this);

        /// pick_date
        pick_date = findViewById(R.id.pick_date);
        pick_time = findViewById(R.id.pick_time);
        pick_time_end = findViewById(R.id.pick_time_end);

        /// checkbox
        checkBoxEmail = findViewById(R.id.checkBoxEmail);
        checkBoxSMS = findViewById(R.id.checkBoxSMS);

        /// title
        editTextTitle = findViewById(R.id.event_title);

        /// editTextEventContent
        editTextEventContent = findViewById(R.id.event_content);

        /// send button
        btnSubmit = findViewById(R.id.btn_submit);

        mTagGroup = findViewById(R.id.tag_group_checkable);
        mTagGroup.setOnTagClickListener(mTagClickListener);
        mTagGroup.setOnTagChangeListener(mTagChangeListener);
        // Tapping the tag group opens the staff search with the "draft" marker. The picked codes
        // and names come back to onActivityResult under STAFF_REQUEST.
        mTagGroup.setOnClickListener(v -> startActivityForResult(new Intent(this, SearchStaffActivity.class).putExtra("draftOrNot", "draft"), STAFF_REQUEST));

        /// date picker dialog
        final DatePickerDialog.OnDateSetListener _pick_date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Only the day fields change, so a time already picked stays in the calendar.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateDateLabel(pick_date);
            }

        };

        pick_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(CreateSchedule.this, _pick_date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        /// time picker dialog
        final TimePickerDialog.OnTimeSetListener _pick_time = new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                myCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                myCalendar.set(Calendar.MINUTE, minute);
                updateTimeLabel(pick_time);
            }

        };

        pick_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TimePickerDialog(CreateSchedule.this, _pick_time, myCalendar
                        .get(Calendar.HOUR_OF_DAY), myCalendar.get(Calendar.MINUTE), true).show();
            }
        });

        /// time picker dialog for pick_time_end
        final TimePickerDialog.OnTimeSetListener _pick_time_end = new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // This writes into the same calendar as the start picker and overwrites the start
                // time held there. Only the TextView labels feed the request, so each label keeps
                // its own value.
                myCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                myCalendar.set(Calendar.MINUTE, minute);
                updateTimeLabel(pick_time_end);
            }

        };

        pick_time_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TimePickerDialog(CreateSchedule.this, _pick_time_end, myCalendar
                        .get(Calendar.HOUR_OF_DAY), myCalendar.get(Calendar.MINUTE), true).show();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the annotated checks; the result arrives in onValidationSucceeded or
                // onValidationFailed.
                validator.validate();
            }
        });

        staff_codes = new ArrayList<>();
        staff_names = new ArrayList<>();

        Intent intent = getIntent();
        mEvent = intent.getParcelableExtra("event");

        // Edit mode: the event's users are copied into the parallel lists before they are shown as
        // tags.
        if (mEvent != null) {
            for (int i = 0, len = mEvent.getUsers().length; i < len; i++) {
                staff_codes.add(mEvent.getUsers()[i].getCode());
                staff_names.add(mEvent.getUsers()[i].getFull_name());
            }

            editTextTitle.setText(mEvent.getName(), TextView.BufferType.NORMAL);

            // Server dates are parsed as yyyy-MM-dd HH:mm:ss and shown again in the picker
            // formats, so an edited event submits the same dd/MM/yyyy HH:mm shape as a new one.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date_start = new Date();
            Date date_end = new Date();

            String end_date_text = "";

            try {
                date_start = format.parse(mEvent.getTask_date().getDate());

                // A missing or empty end date leaves date_end at the current time and
                // pick_time_end blank.
                if (mEvent.getEnd_date() == null) {
                    end_date_text = "";
                } else {
                    end_date_text = mEvent.getEnd_date().getDate();
                }

                if (!end_date_text.isEmpty()) {
                    date_end = format.parse(end_date_text);
                }

            } catch (ParseException ex) {
                String mess = ex.getLocalizedMessage();
                if (mess != "") {
                    Toast.makeText(getApplicationContext(), mess, Toast.LENGTH_SHORT).show();
                }
                // A parse failure stops pre-filling here. The title and staff lists are already
                // set, but the date fields, tags, checkboxes and description stay empty.
                return;
            }

            DateTime date_start_fm = new DateTime(date_start);
            DateTime date_end_fm = new DateTime(date_end);

            pick_date.setText(date_start_fm.toString("dd/MM/yyyy"));
            pick_time.setText(date_start_fm.toString("HH:mm"));

            if (!end_date_text.isEmpty()) {
                pick_time_end.setText(date_end_fm.toString("HH:mm"));
            } else {
                pick_time_end.setText("");
            }

            mTagGroup.setTags(staff_names);

            int notification_type = mEvent.getNotification_type();

            // Mirrors the mapping in onValidationSucceeded: any code other than 0 or 1 checks both
            // boxes.
            switch (notification_type) {
                case 0:
                    checkBoxSMS.setChecked(true);
                    break;

                case 1:
                    checkBoxEmail.setChecked(true);
                    break;

                case 2:
                default:
                    checkBoxSMS.setChecked(true);
                    checkBoxEmail.setChecked(true);
                    break;

            }

            editTextEventContent.setText(mEvent.getDescription());

        }

    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        // Returns true for every item, so menu selections are always reported as consumed.
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity directly, and the event is still passed on to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onValidationSucceeded() {
        progress.show();

        // If neither box is checked, the code falls back to 2, the same as both checked. Email
        // alone gives 1 and SMS alone gives 0.
        int notification_type = 2;

        if (checkBoxEmail.isChecked() && checkBoxSMS.isChecked()) {
            notification_type = 2;
        } else if(checkBoxEmail.isChecked())  {
            notification_type = 1;
        } else if(checkBoxSMS.isChecked()) {
            notification_type = 0;
        } else {
            notification_type = 2;
        }

        String api_key = "YOUR_API_KEY";

        String employee_token = "YOUR_EMPLOYEE_TOKEN";

        // Start and end share the date text. For example, a date label plus pick_time "09:00" and
        // pick_time_end "10:30" gives "dd/MM/yyyy 09:00" and "dd/MM/yyyy 10:30".
        eventRequest = new EventRequest(
                api_key,
                employee_token,
                editTextTitle.getText().toString(),
                notification_type,
                editTextEventContent.getText().toString(),
                pick_date.getText().toString() + " " + pick_time.getText().toString(),
                pick_date.getText().toString() + " " + pick_time_end.getText().toString(),
                staff_codes
        );

        if (mEvent != null) {
            // Update path. An errorCode of 200 in the body means success: it sets the "updated"
            // result and closes the screen. Other codes show the server message and leave the form
            // open for another try.
            QueryData.updateEvent(mEvent.getId(), eventRequest, new Callback<ApiError>() {
                @Override
                public void onResponse(Call<ApiError> call, Response<ApiError> response) {
                    ApiError apiError = response.body();
                    if (apiError != null) {
                        if (apiError.getErrorCode() == 200) {
                            Toast.makeText(CreateSchedule.this.getApplicationContext(), R.string.updated_event_successfully, Toast.LENGTH_LONG).show();
                            putDataBack(true);
                            finish();
                        } else {
                            Toast.makeText(CreateSchedule.this.getApplicationContext(), apiError.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // With no parsable body the activity closes without setResult, so the
                        // caller receives RESULT_CANCELED.
                        Toast.makeText(CreateSchedule.this.getApplicationContext(), "Unknown error has occured! You may ask server side for help", Toast.LENGTH_LONG).show();
                        finish();
                    }

                    progress.hide();
                }

                @Override
                public void onFailure(Call<ApiError> call, Throwable t) {
                    // A network or conversion failure only shows a toast; the form keeps what was
                    // entered.
                    progress.hide();
                    Toast.makeText(CreateSchedule.this.getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } else {
            // Create path, handled like the update path apart from the success message.
            QueryData.createEvent(eventRequest, new Callback<ApiError>() {
                @Override
                public void onResponse(Call<ApiError> call, Response<ApiError> response) {
                    ApiError apiError = response.body();
                    if (apiError != null) {
                        if (apiError.getErrorCode() == 200) {
                            Toast.makeText(CreateSchedule.this.getApplicationContext(), R.string.added_new_event_successfully, Toast.LENGTH_LONG).show();
                            putDataBack(true);
                            finish();
                        } else {
                            Toast.makeText(CreateSchedule.this.getApplicationContext(), apiError.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(CreateSchedule.this.getApplicationContext(), "Unknown error has occured! You may ask server side for help", Toast.LENGTH_LONG).show();
                        finish();
                    }

                    progress.hide();
                }

                @Override
                public void onFailure(Call<ApiError> call, Throwable t) {
                    progress.hide();
                    Toast.makeText(CreateSchedule.this.getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        }



    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // EditText fields show the message inline. TextView pickers and any other non-EditText
        // target get a toast for each error.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // Display error messages ;)
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Formats the shared calendar's date as dd/MM/yyyy in the default locale, the same pattern
     * edit mode uses.
     */
    private void updateDateLabel(TextView field) {

        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "dd/MM/yyyy", Locale.getDefault());
        field.setText(dateFormat.format(myCalendar.getTime()));

    }

    /**
     * Formats the shared calendar's time as 24-hour HH:mm; used for both the start and end labels.
     */
    private void updateTimeLabel(TextView field) {

        SimpleDateFormat timeFormat = new SimpleDateFormat(
                "HH:mm", Locale.getDefault());
        field.setText(timeFormat.format(myCalendar.getTime()));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the progress dialog along with the activity so its window does not outlive it.
        progress.dismiss();
    }

    /**
     * Tapping a tag only shows its name in a toast.
     */
    private TagGroup.OnTagClickListener mTagClickListener = new TagGroup.OnTagClickListener() {
        @Override
        public void onTagClick(String tag) {
            Toast.makeText(CreateSchedule.this, tag, Toast.LENGTH_LONG).show();
        }
    };

    private TagGroup.OnTagChangeListener mTagChangeListener = new TagGroup.OnTagChangeListener() {

        @Override
        public void onAppend(TagGroup tagGroup, String tag) {

        }

        @Override
        public void onDelete(TagGroup tagGroup, String tag) {
            // Removes the code at the deleted name's index so both lists stay aligned. If two
            // names are the same, the first match is removed.
            int index = staff_names.indexOf(tag);
            staff_codes.remove(index);
            staff_names.remove(index);

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == STAFF_REQUEST) {
            if (resultCode == RESULT_OK) {
                // A result replaces both lists wholesale rather than merging. The name array is
                // expected to line up index by index with the code array.
                String[] receivedStaffCode = data.getStringArrayExtra("receivedStaffCode");
                String[] receivedStaffName = data.getStringArrayExtra("receivedStaffName");
                if (receivedStaffCode != null) {
                    staff_codes = new ArrayList<>(Arrays.asList(receivedStaffCode));
                    staff_names = new ArrayList<>(Arrays.asList(receivedStaffName));

                    // Redraws the tags from the new names; otherwise the old selection would still
                    // be shown.
                    mTagGroup.setTags(staff_names);
                }

            }
        }
    }

    /**
     * Sets RESULT_OK with an "updated" flag, which the caller can read to decide whether to
     * reload.
     */
    private void putDataBack(boolean updated) {
        Intent result = new Intent();
        result.putExtra("updated", updated);
        setResult(RESULT_OK, result);
    }

}
