/*
 * Drives the schedule screens, List_Schedule with its ScheduleAdapter and the CreateSchedule form,
 * under Robolectric against a CalendarServer reached through the api.url property. Setup signs in
 * as the login screen does, stores the token with TokenManager, opens the list and waits for its
 * first page of 20 events. The helpers poll the main looper (await), turn QueryData callbacks into
 * returned bodies (answer), lay out rows (row) and hand a form's result back to the list
 * (submitAndReturn). The tests cover paging, swipe-to-delete, creating and editing events,
 * validation, late and failed loads, API paths and a Parcel round trip.
 */
package com.rennedex.documentmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rennedex.documentmanager.activities.LoginActivity;
import com.rennedex.documentmanager.adapter.ScheduleAdapter;
import com.rennedex.documentmanager.model.Event;
import com.rennedex.documentmanager.model.Events;
import com.rennedex.documentmanager.model.Login;
import com.rennedex.documentmanager.network.ApiService;
import com.rennedex.documentmanager.network.QueryData;
import com.rennedex.documentmanager.network.RetrofitBuilder;
import com.rennedex.documentmanager.network.TokenManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import standin.CalendarServer;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    private CalendarServer server;
    private ActivityController<List_Schedule> screen;
    private List_Schedule list;
    private ScheduleAdapter adapter;

    @Before
    public void signInAndOpenTheList() throws Exception {
        server = CalendarServer.start(0);
        // RetrofitBuilder reads api.url again on each request, so this setting redirects every
        // call to the local server, including calls made through a service that was built earlier.
        System.setProperty("api.url", server.url());
        // As the login screen does: QueryData reads its preferences through LoginActivity's context.
        Robolectric.buildActivity(LoginActivity.class).setup();
        // Sends the service credentials together with the user's own; the reply's data is the Auth
        // that saveToken stores.
        Login login = answer(callback -> QueryData.login(CalendarServer.WS_USER, CalendarServer.WS_PASSWORD, "an.nguyen", "an123", callback));
        // The token goes into the "prefs" file, where RetrofitBuilder's interceptor reads it and
        // sends it as a Bearer header on each of the list's requests.
        TokenManager.getInstance(LoginActivity.getContextOfApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE))
                .saveToken(login.getData());
        screen = Robolectric.buildActivity(List_Schedule.class).setup();
        list = screen.get();
        adapter = list.getmScheduleFragment().getmScheduleAdapter();
        // The first page holds 20 events, so setup returns only once all of them are in the
        // adapter.
        await(() -> adapter.getItemCount() == 20);
    }

    @After
    public void stop() {
        server.stop();
        // Cleared so that later tests fall back to the default address instead of reaching this
        // stopped server.
        System.clearProperty("api.url");
    }

    /**
     * Polls up to 250 times with 20 ms sleeps, about five seconds in all, idling the main looper
     * each time so that posted callbacks run; the final assert makes a timeout fail the test.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The body of the answer to a call made through QueryData. */
    private static <T> T answer(Consumer<Callback<T>> request) throws InterruptedException {
        // RetrofitBuilder's executor posts callbacks to the main looper, so the body appears only
        // while await idles that looper.
        final AtomicReference<T> body = new AtomicReference<>();
        request.accept(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                body.set(response.body());
            }

            // A failure leaves the body null, so await times out and fails the test.
            @Override
            public void onFailure(Call<T> call, Throwable t) {
            }
        });
        // A response with a null body counts as no answer at all, which also ends in a timeout.
        await(() -> body.get() != null);
        return body.get();
    }

    private View row(int position) {
        RecyclerView recycler = list.findViewById(R.id.grid_schedule);
        // Measuring and laying out at 480 by 800 px makes the RecyclerView bind its visible rows;
        // without a layout, findViewHolderForAdapterPosition finds no holder.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 800);
        // Only positions that fit within the 800 px height have a holder, so a position further
        // down gives null here.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The CreateSchedule that the list started for its result, created. */
    private CreateSchedule startedForm() {
        // peekNextStartedActivityForResult leaves the intent queued, so submitAndReturn can still
        // take it with getNextStartedActivityForResult.
        return Robolectric.buildActivity(CreateSchedule.class, shadowOf(list).peekNextStartedActivityForResult().intent).setup().get();
    }

    /** Submits the form; the result goes back to the list, which loads again. */
    private void submitAndReturn(CreateSchedule form) throws InterruptedException {
        form.findViewById(R.id.btn_submit).performClick();
        await(form::isFinishing);
        // The result goes back with the intent the list itself started, so its onActivityResult
        // sees the original request code; the wait then lets the reload fill the 20 rows again.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        await(() -> adapter.getItemCount() == 20);
    }

    @Test
    public void listShowsNewestFirstAndRefreshAppendsTheNextPage() throws Exception {
        // Row 0 holds the newest event, and its date is shown as day/month/year.
        assertEquals("IT maintenance 22", text(row(0), R.id.item_schedule_content));
        assertEquals("22/03/2025", text(row(0), R.id.item_schedule_date));
        assertEquals("Board meeting 03", adapter.getData().get(19).getName());
        // A refresh appends the next page instead of reloading: the adapter grows from 20 to 22
        // rows, with the older events at the end.
        list.getmScheduleFragment().onRefresh();
        await(() -> adapter.getItemCount() == 22);
        assertEquals("Weekly staff meeting 01", adapter.getData().get(21).getName());
    }

    @Test
    public void aSwipedEventIsDeletedOnTheService() throws Exception {
        View row = row(0);
        RecyclerView recycler = list.findViewById(R.id.grid_schedule);
        // The gesture runs along the vertical middle of row 0.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        recycler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Moves from x 60 to 460 in 100 px steps at 12, 32, 52, 72 and 92 ms, then lifts at 100
        // ms: a quick rightward drag across most of the 480 px width.
        for (int x = 60; x <= 460; x += 100) {
            recycler.dispatchTouchEvent(MotionEvent.obtain(t, t + x / 5, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        recycler.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 460, y, 0));
        // One second of looper time lets the swipe end and the row leave the adapter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(19, adapter.getItemCount());
        // Removing "IT maintenance 22" moves every row up by one, so "Contract signing 20" now
        // sits at index 1.
        assertEquals("Contract signing 20", adapter.getData().get(1).getName());

        screen.pause(); // leaving the screen hands the swipe over at once
        // The toast shows that the delete call has been answered.
        await(() -> "The event was deleted".equals(ShadowToast.getTextOfLatestToast()));
        Events left = answer(callback -> QueryData.allEvents("desc-time", 50, 0, callback));
        // The 22 events less the deleted one leave 21, and "Team lunch 21" is now the newest.
        assertEquals(21, left.getData().length);
        assertEquals("Team lunch 21", left.getData()[0].getName());
    }

    @Test
    public void anEventCreatedWithTwoStaffIsListedWithItsDateAndTime() throws Exception {
        list.findViewById(R.id.fab).performClick();
        CreateSchedule form = startedForm();
        ((EditText) form.findViewById(R.id.event_title)).setText("Project kickoff");
        ((EditText) form.findViewById(R.id.event_content)).setText("Room 2");
        form.findViewById(R.id.pick_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based: 0 is January, which the list later shows as 15/01/2030.
        date.updateDate(2030, 0, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog's button reaches its listener through the looper
        pickTime(form, R.id.pick_time, 9, 30);
        pickTime(form, R.id.pick_time_end, 11, 0);
        // A tap on the staff tags opens the picker (STAFF_REQUEST); its answer, as SearchStaffActivity returns it.
        form.findViewById(R.id.tag_group_checkable).performClick();
        // The result goes back with the intent the form started, so its onActivityResult sees the
        // staff request code; the two arrays pair each code with its name by index.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra("receivedStaffCode", new String[]{"NV001", "NV004"})
                .putExtra("receivedStaffName", new String[]{"Nguyen Van An", "Pham Quoc Dung"}));
        submitAndReturn(form);

        assertEquals("The event was added", ShadowToast.getTextOfLatestToast());
        View row = row(0);
        assertEquals("Project kickoff", text(row, R.id.item_schedule_content));
        assertEquals("15/01/2030", text(row, R.id.item_schedule_date));
        assertEquals("09:30", text(row, R.id.item_schedule_time));
        assertEquals("11:00", text(row, R.id.item_schedule_time_end));
        Event created = adapter.getData().get(0);
        // The second staff member sent is the second user the event lists.
        assertEquals("Pham Quoc Dung", created.getUsers()[1].getFull_name());
        assertEquals(2, created.getUsers().length);
    }

    /**
     * Opens the time dialog from its button, sets the hour in 24-hour form, confirms, then idles
     * the looper so that the listener can write the time into the form.
     */
    private static void pickTime(CreateSchedule form, int id, int hour, int minute) {
        form.findViewById(id).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anEditedEventKeepsItsIdAndShowsItsNewTitle() throws Exception {
        // The id is read before editing, to check afterwards that the update replaced this event
        // instead of adding a new one.
        int id = adapter.getData().get(0).getId();
        // A tap on a row opens the form for that event, already filled, as the title check below
        // shows.
        row(0).performClick();
        CreateSchedule form = startedForm();
        EditText title = form.findViewById(R.id.event_title);
        assertEquals("IT maintenance 22", title.getText().toString());
        title.setText("IT maintenance postponed");
        submitAndReturn(form);

        assertEquals("The event was updated", ShadowToast.getTextOfLatestToast());
        assertEquals("IT maintenance postponed", text(row(0), R.id.item_schedule_content));
        assertEquals(id, adapter.getData().get(0).getId());
    }

    @Test
    public void aFormWithAnEmptyTitleIsRefusedWithItsMessage() {
        // Built with no event in its intent, so the title stays empty.
        CreateSchedule form = Robolectric.buildActivity(CreateSchedule.class).setup().get();
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("This field is required", ((EditText) form.findViewById(R.id.event_title)).getError().toString());
        // A refused form stays open, and nothing is sent to the service.
        assertFalse(form.isFinishing());
    }

    @Test
    public void aPageThatArrivesAfterTheListClosedIsDropped() throws Exception {
        list.getmScheduleFragment().onRefresh();
        // The page requested by the refresh is still on its way when the activity is destroyed.
        screen.pause().stop().destroy();
        // The service answers in turn, so once a later call is answered the page's reply has been handled.
        Events all = answer(callback -> QueryData.allEvents("desc-time", 50, 0, callback));
        assertEquals(22, all.getData().length);
        // The service holds 22 events, yet the adapter still has 20: the late page was not added.
        assertEquals(20, adapter.getItemCount());
    }

    @Test
    public void aPullToRefreshThatFailsStopsItsSpinner() throws Exception {
        SwipeRefreshLayout swipe = list.findViewById(R.id.swipe_to_refresh);
        // Overwrites the stored token in the same "prefs" file that RetrofitBuilder's interceptor
        // reads on each request.
        LoginActivity.getContextOfApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE)
                .edit().putString("ACCESS_TOKEN", "expired").commit(); // the service refuses it
        // The spinner is started by hand so the test can see each failure turn it off: first a
        // reply that refuses the token, then a call that cannot reach any server.
        swipe.setRefreshing(true);
        list.getmScheduleFragment().onRefresh();
        await(() -> !swipe.isRefreshing());
        server.stop(); // no service to reach
        swipe.setRefreshing(true);
        list.getmScheduleFragment().onRefresh();
        await(() -> !swipe.isRefreshing());
    }

    @Test
    public void aPartnerIsDeletedAndReadByItsIdInThePath() {
        // A null TokenManager is enough here, because the calls are only built and never sent, and
        // the interceptor that reads the token runs only when a call executes.
        ApiService api = RetrofitBuilder.createServiceWithAuth(ApiService.class, null);
        // The partner id goes into the path, not into a query parameter.
        assertEquals("/api/partner/delete/7", api.deletePartner(7).request().url().encodedPath());
        assertEquals("/api/partner/details/7", api.detailsPartner(7).request().url().encodedPath());
    }

    @Test
    public void anEventKeepsItsPartnersThroughAParcel() {
        // Gson fills only the name and partners, so the round trip checks that Event writes and
        // reads its partners through Partner's Parcelable code.
        Event event = new Gson().fromJson("{\"name\":\"Audit\",\"partners\":[{\"id\":3,\"name\":\"ACME\"}]}", Event.class);
        Parcel parcel = Parcel.obtain();
        event.writeToParcel(parcel, 0);
        // Rewinds the Parcel so createFromParcel reads from the start of what was written.
        parcel.setDataPosition(0);
        assertEquals("ACME", Event.CREATOR.createFromParcel(parcel).getPartners()[0].getName());
    }
}
