/*
 * Covers the work the app does outside direct taps: refreshing after a push, taking a new device
 * token, the chain of meeting reminder alarms, re-arming alarms after reboot, the home-screen
 * widget, removing past meetings, the queue of incoming friends on resume, the test notifications
 * and right-to-left layout. Some tests sign in through AppTest.signIn against the server. Others
 * only insert a profile and meetings into the Database with signedInLocally and storedMeeting, and
 * storing a meeting there schedules its reminder, which the alarm assertions read back.
 * Notification checks read the notification posted with id 1.
 */
package aaron.android.footprinting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aaron.android.footprinting.library.NotificationMethods;
import aaron.android.footprinting.notifications.NotificationBootReceiver;
import aaron.android.footprinting.notifications.NotificationMeetingNow;
import aaron.android.footprinting.notifications.NotificationMeetingOneDay;
import aaron.android.footprinting.notifications.NotificationMeetingThirtyMin;
import aaron.android.footprinting.objects.ObjectAlarm;
import aaron.android.footprinting.objects.ObjectMeeting;
import aaron.android.footprinting.objects.ObjectProfile;
import aaron.android.footprinting.services.MessagingService;
import aaron.android.footprinting.test.TestNotification;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import backend.FootprintingServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The background jobs: push refresh, device token, reminders, reboot, widget, expired meetings, incoming queue, language. */
public class BackgroundTest extends AppTest {
    /**
     * The place created by aliceAndBob and saved to ALICE, used as the location of server-side
     * meetings.
     */
    private FootprintingServer.Place cafe;

    /**
     * ALICE with friends BOB and CAROL, plus CAFE saved to ALICE's places.
     */
    private void aliceAndBob() {
        aliceWithFriends();
        cafe = serverPlace("CAFE", "51.5", "-0.12", alice, true);
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * A later post with the same id replaces the earlier one, so this returns the title of the
     * latest such notification. It returns null when none is posted.
     */
    private String lastNotificationTitle() {
        Notification n = shadowOf(notifications()).getNotification(1);
        return n == null ? null : n.extras.getString(Notification.EXTRA_TITLE);
    }

    /**
     * Reports the app's only process as cached, so code that checks process importance sees the
     * app as not in the foreground.
     */
    private void inBackground() {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getPackageName();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    /**
     * Dates use the local "yyyy-MM-dd HH:mm:ss" form, and the first accepted GUID becomes the
     * creator. For example, "A1,B2" gives creator "A1". The meeting is read back from the database
     * so callers get the date as stored. Inserting with the context lets the database schedule the
     * reminder that the tests then read.
     */
    private ObjectMeeting storedMeeting(String guid, String reason, long startsInMillis, String accepted) {
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() + startsInMillis));
        ObjectMeeting m = new ObjectMeeting(0, 0, 0, guid, "P1", reason, date, accepted, "", "", accepted.split(",")[0], "");
        db().insertIntoMeetingsTable(m, app);
        return db().getMeetingByMeetingGuid(guid);
    }

    /**
     * A profile row with id 1 and GUID "A1", stored without any server call. Meetings that list
     * "A1" as accepted belong to this user.
     */
    private void signedInLocally() {
        db().insertIntoProfileTable(new ObjectProfile(1, "ALICE", "SMITH", "", "", "", "", "", "ALICE@EXAMPLE.COM", "secret", PNG, PNG, "A1", "", ""));
    }

    @Test
    public void pushRefreshesNotifiesAndTellsTheRunningActivity() throws Exception {
        aliceAndBob();
        signIn("alice@example.com", "secret");
        settle();
        List<String> told = new ArrayList<>();
        IntentFilter filter = new IntentFilter("process_fetch");
        filter.addAction("process_widget");
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                told.add(intent.getAction());
            }
        }, filter);
        inBackground();
        // BOB creates a meeting request with ALICE undecided. The server pushes to ALICE's token,
        // and deliverPushes hands that push to MessagingService.
        asUser(bob, "add_meeting_request", "meeting_undecided", alice.guid, "meeting_date", "2099-06-01 19:00:00",
                "meeting_reason", "DRINKS", "place_guid", cafe.guid);
        deliverPushes();

        // The push led to a profile fetch carrying ALICE's token, a stored pending meeting, a
        // notification, and the widget broadcast before the fetch broadcast.
        assertEquals(alice.guid, decryptedUser(server.lastRequest("read_profile_fetch").get("user_guid")));
        assertEquals(1, db().getPendingMeetings().size());
        assertEquals("NEW MEETING REQUEST", lastNotificationTitle());
        assertEquals(java.util.Arrays.asList("process_widget", "process_fetch"), told);
    }

    /**
     * Calls the server's private decrypt by reflection. The token is "language|time|GUID|e-mail",
     * as AppTest.token builds it, so index 2 after splitting on "|" is the GUID.
     */
    private static String decryptedUser(String token) throws Exception {
        java.lang.reflect.Method decrypt = FootprintingServer.class.getDeclaredMethod("decrypt", String.class,
                aaron.android.footprinting.encryption.Encryption.Outgoing.class);
        decrypt.setAccessible(true);
        return ((String) decrypt.invoke(null, token, aaron.android.footprinting.encryption.Encryption.Outgoing.Userguid)).split("[|]")[2];
    }

    @Test
    public void newDeviceTokenReachesTheRunningActivity() throws Exception {
        grantPermissions();
        launch();
        idle(1);
        MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
        service.onNewToken("NEW-DEVICE-TOKEN");
        idle(0.1);
        // The token is read by reflection from the activity's private field, to show the service
        // passed it to the running activity.
        Field deviceId = FootprintingActivity.class.getDeclaredField("androidDeviceId");
        deviceId.setAccessible(true);
        assertEquals("NEW-DEVICE-TOKEN", deviceId.get(activity));
    }

    @Test
    public void remindersOneDayThirtyMinutesAndAtTheStart() {
        signedInLocally();
        // Two days plus one hour is 176,400,000 ms, or 49 h. The first alarm is therefore the
        // one-day reminder, at the meeting time minus 86,400,000 ms, which is 25 h from now.
        long inTwoDays = 2 * 86400000L + 3600000L;
        ObjectMeeting lunch = storedMeeting("M1", "LUNCH", inTwoDays, "A1,B2");
        ShadowAlarmManager.ScheduledAlarm tomorrow = alarms().getNextScheduledAlarm();
        assertEquals(lunch.getMeetingDate().getTime() - 86400000L, tomorrow.getTriggerAtMs());
        assertEquals(NotificationMeetingOneDay.class.getName(), shadowOf(tomorrow.operation).getSavedIntent().getComponent().getClassName());

        // The same intent drives each step. Each receiver posts its notification and then
        // schedules the next step: one day, then 30 minutes before, then the start.
        Intent reminder = new Intent().putExtra("MeetingGuid", "M1");
        new NotificationMeetingOneDay().onReceive(app, reminder);
        assertEquals("TOMORROW", lastNotificationTitle());
        assertEquals("LUNCH", shadowOf(notifications()).getNotification(1).extras.getString(Notification.EXTRA_TEXT));
        ShadowAlarmManager.ScheduledAlarm thirty = alarms().getNextScheduledAlarm();
        assertEquals(lunch.getMeetingDate().getTime() - 30 * 60000L, thirty.getTriggerAtMs());

        new NotificationMeetingThirtyMin().onReceive(app, reminder);
        assertEquals("SOON: IN 30 MINS", lastNotificationTitle());
        assertEquals(lunch.getMeetingDate().getTime(), alarms().getNextScheduledAlarm().getTriggerAtMs());
        new NotificationMeetingNow().onReceive(app, reminder);
        assertEquals("NOW", lastNotificationTitle());

        // opening the alarm's screen clears its notification
        Robolectric.buildActivity(ObjectAlarm.class, new Intent(app, ObjectAlarm.class).putExtra("NotifID", 1)).setup();
        assertEquals(0, shadowOf(notifications()).size());
    }

    /**
     * Returns the first scheduled alarm whose PendingIntent carries that MeetingGuid extra, or
     * null. Alarms without an operation are skipped.
     */
    private ShadowAlarmManager.ScheduledAlarm alarmFor(String meetingGuid) {
        for (ShadowAlarmManager.ScheduledAlarm a : alarms().getScheduledAlarms()) {
            if (a.operation != null && meetingGuid.equals(shadowOf(a.operation).getSavedIntent().getStringExtra("MeetingGuid"))) return a;
        }
        return null;
    }

    @Test
    public void reminderTimesFollowHowFarAwayTheMeetingIs() {
        signedInLocally();
        // At 60 minutes away the first reminder is the 30-minute one, due 1,800,000 ms from now.
        // At 10 minutes away, less than 30, the first reminder is the start itself.
        ObjectMeeting soon = storedMeeting("M2", "COFFEE", 3600000L, "A1,B2");
        ObjectMeeting now = storedMeeting("M3", "TEA", 10 * 60000L, "A1,B2");
        assertEquals(soon.getMeetingDate().getTime() - 30 * 60000L, alarmFor("M2").getTriggerAtMs());
        assertEquals(NotificationMeetingThirtyMin.class.getName(), shadowOf(alarmFor("M2").operation).getSavedIntent().getComponent().getClassName());
        assertEquals(now.getMeetingDate().getTime(), alarmFor("M3").getTriggerAtMs());
        assertEquals(NotificationMeetingNow.class.getName(), shadowOf(alarmFor("M3").operation).getSavedIntent().getComponent().getClassName());

        // a reminder for a meeting no longer stored posts nothing, and removing a meeting cancels its reminder
        new NotificationMeetingNow().onReceive(app, new Intent().putExtra("MeetingGuid", "GONE"));
        assertEquals(0, shadowOf(notifications()).size());
        // Deleting M3 cancels only its own alarm, and M2's alarm stays.
        db().deleteMeetingWithId("M3", app);
        assertEquals(null, alarmFor("M3"));
        assertNotNull(alarmFor("M2"));
    }

    @Test
    public void rebootReArmsRemindersAndTheDailyAlarm() {
        signedInLocally();
        storedMeeting("M1", "LUNCH", 2 * 86400000L + 3600000L, "A1,B2");
        // Works on a copy, since cancelling removes entries from the list being walked.
        for (ShadowAlarmManager.ScheduledAlarm a : new ArrayList<>(alarms().getScheduledAlarms())) {
            ((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).cancel(a.operation);
        }
        // The boot broadcast is aimed at the app's package so that NotificationBootReceiver
        // receives it.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        idle(0.1);
        boolean daily = false;
        // The daily alarm is recognised by its repeat interval of INTERVAL_DAY.
        for (ShadowAlarmManager.ScheduledAlarm a : alarms().getScheduledAlarms()) daily |= a.interval == AlarmManager.INTERVAL_DAY;
        assertTrue(daily);
        // Two alarms: the daily one and the reminder for the single stored meeting. The receiver
        // is left enabled.
        assertEquals(2, alarms().getScheduledAlarms().size());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, NotificationBootReceiver.class)));
    }

    @Test
    public void widgetShowsNextMeetingOrNoneAndItsTapsOpenTheApp() {
        signedInLocally();
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        // A widget created before any meeting is stored shows the no-meetings view.
        int empty = shadowOf(widgets).createWidget(FootprintingWidget.class, R.layout.footprinting_widget);
        View view = shadowOf(widgets).getViewFor(empty);
        assertEquals(View.VISIBLE, view.findViewById(R.id.widgetNoMeetings).getVisibility());

        // A meeting 25 h away is labelled "TOMORROW", and tapping it starts the app with the
        // action "currentmeetings".
        storedMeeting("M1", "LUNCH", 86400000L + 3600000L, "A1,B2");
        int id = shadowOf(widgets).createWidget(FootprintingWidget.class, R.layout.footprinting_widget);
        view = shadowOf(widgets).getViewFor(id);
        assertEquals(View.INVISIBLE, view.findViewById(R.id.widgetNoMeetings).getVisibility());
        assertEquals("TOMORROW", ((TextView) view.findViewById(R.id.textMeetingOneTitle)).getText().toString());
        view.findViewById(R.id.widgetMeeting).performClick();
        assertEquals("currentmeetings", shadowOf(app).getNextStartedActivity().getAction());

        // Minimum sizes of 320 x 110 switch the widget to the medium layout. That layout shows the
        // accepted count, which is 2 for "A1,B2". The options callback is called directly with the
        // same bundle.
        Bundle wide = new Bundle();
        wide.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 320);
        wide.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 110);
        widgets.updateAppWidgetOptions(id, wide);
        new FootprintingWidget().onAppWidgetOptionsChanged(app, widgets, id, wide);
        view = shadowOf(widgets).getViewFor(id);
        assertEquals("2", ((TextView) view.findViewById(R.id.textMeetingOneMeetingTotalAccepted)).getText().toString()); // the medium layout
    }

    @Test
    public void widgetNewMeetingTapOpensTheMeetingBox() {
        signedInLocally();
        grantPermissions();
        // Starts the activity with the widget's "newmeeting" action, which must open the meeting
        // box and mark it loaded in appState.
        controller = Robolectric.buildActivity(FootprintingActivity.class, new Intent(app, FootprintingActivity.class).setAction("newmeeting")).setup();
        activity = controller.get();
        idle(2);
        assertTrue(visible(R.id.middleMeetingBox));
        assertTrue(activity.appState.GetMeetingLoaded());
    }

    @Test
    public void expiredMeetingsAreRemovedLocallyAndOnTheServer() {
        aliceAndBob();
        // The meeting starts 120 minutes ahead so that sign-in downloads it. The test then moves
        // its local date to two hours ago, making it expired for the static cleanup job.
        FootprintingServer.Meeting old = serverMeeting("BREAKFAST", cafe, 120, alice, bob);
        signIn("alice@example.com", "secret");
        settle();
        ObjectMeeting local = db().getMeetingByMeetingGuid(old.guid);
        local.setMeetingDate(new Date(System.currentTimeMillis() - 2 * 3600000L));
        db().updateMeetingTable(local);
        assertTrue(FootprintingActivity.backgroundTasks_setRemoveOldMeetings(app));
        assertFalse(db().IsMeetingInMyMeetings(old.guid));
        // The cleanup reports true and removes the meeting both from the local table and on the
        // server.
        assertFalse(server.meetings.containsKey(old.guid));
    }

    @Test
    public void incomingQueueShowsTheNewFriendFirstWhenTheAppComesBack() {
        aliceAndBob();
        signIn("alice@example.com", "secret");
        settle();
        // While paused, a new friend and a pending friend request are inserted straight into their
        // tables. Resuming processes the queue.
        controller.pause();
        FootprintingServer.User dan = serverUser("DAN", "DOE", "DAN@EXAMPLE.COM", "pw");
        db().insertIntoNewFriendProfileTable(new ObjectProfile(0, "DAN", "DOE", "", "", "", "", "", dan.email, "", PNG, PNG, dan.guid, "", ""));
        db().insertIntoPendingFriendProfileTable(new ObjectProfile(0, "EVE", "EVANS", "", "", "", "", "", "EVE@EXAMPLE.COM", "", PNG, PNG, "E5", "", ""));
        controller.resume();
        idle(4);
        // The new friend is moved into the friends list and shown first, while the request from
        // "E5" stays pending.
        assertTrue(db().IsFriendInMyFriends(dan.guid));
        assertEquals("DAN", text(R.id.textNewFriendFirstName));
        assertTrue(db().IsFriendInPendingFriends("E5")); // the friend request waits its turn
    }

    @Test
    public void testNotificationsPostForTheirRecords() {
        signedInLocally();
        // Stores a friend and two meetings, at three and four days ahead, whose accepted lists
        // include that friend, before each test notification is posted.
        db().insertIntoFriendProfileTable(new ObjectProfile(0, "DAN", "DOE", "", "", "", "", "", "DAN@EXAMPLE.COM", "", PNG, PNG,
                "6C0BAC2D-ABBB-4F1F-A07D-4F257DCA8D46", "", ""));
        storedMeeting("A3B18165-DFA4-41B0-AB0D-12D039D7CAAE", "LUNCH", 3 * 86400000L, "A1,6C0BAC2D-ABBB-4F1F-A07D-4F257DCA8D46");
        storedMeeting("E9473F62-987D-4B45-B86B-78B67CAB7F9D", "TEA", 4 * 86400000L, "A1,6C0BAC2D-ABBB-4F1F-A07D-4F257DCA8D46");
        TestNotification.addTestNotification_AcceptNewFriend(app);
        assertEquals("ACCEPT NEW FRIEND?", lastNotificationTitle());
        TestNotification.addTestNotification_AcceptNewMeeting(app);
        assertEquals("ACCEPT NEW MEETING?", lastNotificationTitle());
        TestNotification.addTestNotification_MeetingIn30Min(app);
        assertEquals("MEETING IN 30 MINUTES", lastNotificationTitle());
        // The 30-minute test notification carries "TEA", the reason of the later of the two
        // meetings.
        assertEquals("TEA", shadowOf(notifications()).getNotification(1).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    @Config(qualifiers = "+ar")
    public void rightToLeftLanguageMirrorsTheScreenAndTheWidget() {
        signedInLocally();
        storedMeeting("M1", "LUNCH", 86400000L + 3600000L, "A1,B2");
        grantPermissions();
        launch();
        idle(1);
        // Under the "ar" locale, buttons are mirrored with a horizontal scale of -1.
        assertEquals(-1f, activity.findViewById(R.id.buttonMyFriends).getScaleX(), 0);
        View tile = activity.findViewById(R.id.buttonFriendAddNone);
        int start = ((ViewGroup.MarginLayoutParams) tile.getLayoutParams()).getMarginStart();
        // The tile is placed from the right edge. Its right edge equals the parent width minus its
        // start margin.
        assertEquals(((View) tile.getParent()).getWidth() - start, tile.getRight()); // placed from the right edge

        // The small widget picks the RTL layout. It is applied and laid out at 110 dp square, with
        // dp turned into pixels by the display density.
        RemoteViews widget = FootprintingActivity.widget_getFootprintingWidgetSmall(app);
        assertEquals(R.layout.footprinting_widget_rtl, widget.getLayoutId());
        View shown = widget.apply(app, new FrameLayout(app));
        int size = View.MeasureSpec.makeMeasureSpec((int) (110 * app.getResources().getDisplayMetrics().density), View.MeasureSpec.EXACTLY);
        shown.measure(size, size);
        shown.layout(0, 0, shown.getMeasuredWidth(), shown.getMeasuredHeight());
        View pictures = (View) shown.findViewById(R.id.imagePlace).getParent();
        View date = (View) shown.findViewById(R.id.textMeetingOneCalendarDate).getParent();
        // In the mirrored widget the pictures column starts at or beyond the right edge of the
        // date block.
        assertTrue(pictures.getLeft() >= date.getRight()); // the pictures stand right of the date
    }
}
