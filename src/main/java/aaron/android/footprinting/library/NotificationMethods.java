/*
 * Posts notifications about friends and meetings, and schedules meeting reminder alarms. Four
 * builders share one pattern: they decode a Base64 profile image into the large icon, attach a tap
 * action that opens FootprintingActivity, create the high-importance MeetingNotifications channel,
 * then post. Reminder scheduling picks one of three broadcast receivers from how far away the
 * meeting is. It keys each alarm by that receiver class plus the meeting id as the PendingIntent
 * request code, and removal rebuilds those same keys to cancel. One more method sets a daily
 * repeating activity alarm and enables the boot receiver.
 */
package aaron.android.footprinting.library;

import aaron.android.footprinting.FootprintingActivity;
import aaron.android.footprinting.R;
import aaron.android.footprinting.notifications.NotificationBootReceiver;
import aaron.android.footprinting.notifications.NotificationMeetingNow;
import aaron.android.footprinting.notifications.NotificationMeetingOneDay;
import aaron.android.footprinting.notifications.NotificationMeetingThirtyMin;
import aaron.android.footprinting.objects.ObjectMeeting;
import aaron.android.footprinting.objects.ObjectMeetingFriendChange;
import aaron.android.footprinting.objects.ObjectProfile;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class NotificationMethods {

    /**
     * Schedules a daily repeating alarm that starts whatever activity handles the given intent
     * action, then enables NotificationBootReceiver.
     */
    public static void CreateNotificationFor(Context context) {

        // Sent only as the NotifID extra; the PendingIntent below uses request code 0.
        int notificationID = 1;

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Calendar repeatingCal = Calendar.getInstance();

        // The alarm repeats every INTERVAL_DAY from this fixed start, so it recurs near 08:00
        // local time.
        repeatingCal.set(Calendar.YEAR, 2014);
        repeatingCal.set(Calendar.MONTH, Calendar.FEBRUARY);
        repeatingCal.set(Calendar.DAY_OF_MONTH, 9);

        repeatingCal.set(Calendar.HOUR_OF_DAY, 8);
        repeatingCal.set(Calendar.MINUTE, 0);
        repeatingCal.set(Calendar.SECOND, 0);

        Intent intent = new Intent("aaron.android.footprinting.notifications.NotificationExpiredActivity");
        intent.putExtra("NotifID", notificationID);

        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every call, so
        // setting the alarm again replaces the earlier one instead of adding a second.
        PendingIntent pending = PendingIntent.getActivity(context , 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Inexact: the system may shift delivery to batch alarms. RTC_WAKEUP uses wall-clock time
        // and wakes the device, and a start already in the past fires soon after it is set.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, repeatingCal.getTimeInMillis(),  AlarmManager.INTERVAL_DAY, pending);

        ComponentName receiver = new ComponentName(context, NotificationBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        // The enabled state persists across restarts; DONT_KILL_APP keeps the app process alive
        // while the component state changes.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    ///////////////////////////////////////////////////////////////////////////
    //CREATE NOTIFICATION FOR NEW FRIEND
    public static void CreateNotificationForNewFriend(Context context, ObjectProfile objectProfile){

        // Every notification in this class posts under ID 1, so each new one replaces whichever of
        // them is still showing.
        int notificationID = 1;

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();

        //CONVERT AND SAVE TO BITMAP
        byte[] decodedStringBitMap = Base64.decode(objectProfile.getImageCircle(), Base64.DEFAULT);
        // getImageCircle() must hold valid Base64, or decode throws IllegalArgumentException.
        // Bytes that are not an image make decodeByteArray return null, and the notification then
        // shows no large icon.
        Bitmap decodedByteBitMap = BitmapFactory.decodeByteArray(decodedStringBitMap, 0, decodedStringBitMap.length);

        // Content text is first name, one space, last name.
        NotificationCompat.Builder notificationBuilder= new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.icon_notification2)
                .setContentTitle(context.getResources().getString(R.string.SAVENEWFRIEND))
                .setContentText(objectProfile.getFirstName() + " " + objectProfile.getLastName())
                .setLargeIcon(decodedByteBitMap)
                .setColor(context.getResources().getColor(R.color.darkFriendHeader))
                .setStyle(bigTextStyle);

        Intent intent = new Intent(context, FootprintingActivity.class);
        // All the tap actions in this class use request code 0 and the same activity intent, so
        // they share one PendingIntent. FLAG_UPDATE_CURRENT refreshes it, and FLAG_IMMUTABLE keeps
        // the receiving side from changing it.
        PendingIntent pending = PendingIntent.getActivity(context , 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.setContentIntent(pending);

        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Creating a channel whose ID already exists adds no second channel. Later changes to
        // importance, lights or vibration are not applied to it.
        NotificationChannel channel = new NotificationChannel("MeetingNotifications", "Meeting Notifications", NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription("Meeting Notifications");
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.enableVibration(true);
        // Alternates wait and vibrate times in milliseconds: wait 100, vibrate 200, wait 300, and
        // so on.
        channel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});
        channel.setShowBadge(false);
        // Must equal the ID of the channel created below, or a system with notification channels
        // will not show the notification.
        notificationBuilder.setChannelId("MeetingNotifications");

        // Created before notify() so the channel exists when the notification is posted.
        manager.createNotificationChannel(channel);
        manager.notify(notificationID, notificationBuilder.build());
    }
    ///////////////////////////////////////////////////////////////////////////

    ///////////////////////////////////////////////////////////////////////////
    //CREATE NOTIFICATION FOR NEW FRIEND ADDED
    public static void CreateNotificationForFriendAdded(Context context, ObjectProfile objectProfile){

        // Built the same way as CreateNotificationForNewFriend; only the title (FRIENDADDED)
        // differs, and it shares ID 1 with it.
        int notificationID = 1;

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();

        //CONVERT AND SAVE TO BITMAP
        byte[] decodedStringBitMap = Base64.decode(objectProfile.getImageCircle(), Base64.DEFAULT);
        // Same Base64 rule: bad input throws, and non-image bytes leave the large icon empty.
        Bitmap decodedByteBitMap = BitmapFactory.decodeByteArray(decodedStringBitMap, 0, decodedStringBitMap.length);

        NotificationCompat.Builder notificationBuilder= new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.icon_notification2)
                .setContentTitle(context.getResources().getString(R.string.FRIENDADDED))
                .setContentText(objectProfile.getFirstName() + " " + objectProfile.getLastName())
                .setLargeIcon(decodedByteBitMap)
                .setColor(context.getResources().getColor(R.color.darkFriendHeader))
                .setStyle(bigTextStyle);

        Intent intent = new Intent(context, FootprintingActivity.class);
        PendingIntent pending = PendingIntent.getActivity(context , 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.setContentIntent(pending);

        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Rebuilding the same channel here is harmless, because an existing MeetingNotifications
        // channel is kept as it is.
        NotificationChannel channel = new NotificationChannel("MeetingNotifications", "Meeting Notifications", NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription("Meeting Notifications");
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.enableVibration(true);
        channel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});
        channel.setShowBadge(false);
        notificationBuilder.setChannelId("MeetingNotifications");

        manager.createNotificationChannel(channel);
        manager.notify(notificationID, notificationBuilder.build());
    }
    ///////////////////////////////////////////////////////////////////////////

    ///////////////////////////////////////////////////////////////////////////
    ////CREATE NOTIFICATION FOR NEW MEETING WITH FRIEND
    public static void CreateNotificationForNewMeetingWithFriend(Context context, ObjectMeeting objectMeeting, Database database){

        // The notification is drawn from the meeting's adder: the profile is looked up by
        // getAddedByGuid(), then the image by that profile's user GUID.
        int notificationID = 1;

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();

        //OBTAIN FRIEND USER GUID
        ObjectProfile objectProfile = database.getFriendProfileByGuid(objectMeeting.getAddedByGuid());

        //OBTAIN USES PROFILE IMAGE
        String profileImageString = database.getFriendProfileImageByGuid(objectProfile.getUserGuid());

        //CONVERT AND SAVE TO BITMAP
        byte[] decodedStringBitMap = Base64.decode(profileImageString, Base64.DEFAULT);
        // If the profile lookup gives null, getUserGuid() throws NullPointerException. If the
        // image string is null or bad Base64, decode throws. Either way nothing is posted.
        Bitmap decodedByteBitMap = BitmapFactory.decodeByteArray(decodedStringBitMap, 0, decodedStringBitMap.length);

        // Uppercased with Locale.ENGLISH so the result does not depend on the device language, for
        // example the Turkish dotless i.
        NotificationCompat.Builder notificationBuilder= new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.icon_notification2)
                .setContentTitle(context.getResources().getString(R.string.SAVENEWMEETING))
                .setContentText(objectMeeting.getMeetingReason().toUpperCase(Locale.ENGLISH))
                .setLargeIcon(decodedByteBitMap)
                .setColor(context.getResources().getColor(R.color.darkFriendHeader))
                .setStyle(bigTextStyle);

        Intent intent = new Intent(context, FootprintingActivity.class);

        // Request code 0 again, so tapping opens the same shared PendingIntent as the friend
        // notifications.
        PendingIntent pending = PendingIntent.getActivity(context , 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.setContentIntent(pending);

        NotificationManager manager = context.getSystemService(NotificationManager.class);
        NotificationChannel channel = new NotificationChannel("MeetingNotifications", "Meeting Notifications", NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription("Meeting Notifications");
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.enableVibration(true);
        channel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});
        channel.setShowBadge(false);
        notificationBuilder.setChannelId("MeetingNotifications");

        manager.createNotificationChannel(channel);
        // ID 1 means a new meeting notice replaces any friend notice from this class still on
        // screen.
        manager .notify(notificationID, notificationBuilder.build());
    }

    ///////////////////////////////////////////////////////////////////////////
    ////CREATE NOTIFICATION FOR MEETING FRIEND CHANGE
    public static void CreateNotificationForNewMeetingFriendChange(Context context, ObjectMeetingFriendChange objectMeetingFriendChange, Database database){

        String title;
        // A status of 1 gives the accepted title; any other value, such as 0, 2 or -1, gives the
        // declined title.
        if(objectMeetingFriendChange.getStatusNew() == 1){
            title = context.getResources().getString(R.string.MEETINGACCEPTED);
        }else{
            title = context.getResources().getString(R.string.MEETINGDECLINED);
        }

        // The profile and image lookups below follow the same rule as the new-meeting builder,
        // keyed by the friend GUID of the change.
        int notificationID = 1;

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();

        //OBTAIN FRIEND USER GUID
        ObjectProfile objectProfile = database.getFriendProfileByGuid(objectMeetingFriendChange.getFriendGuid());

        //OBTAIN USES PROFILE IMAGE
        String profileImageString = database.getFriendProfileImageByGuid(objectProfile.getUserGuid());

        //CONVERT AND SAVE TO BITMAP
        byte[] decodedStringBitMap = Base64.decode(profileImageString, Base64.DEFAULT);
        Bitmap decodedByteBitMap = BitmapFactory.decodeByteArray(decodedStringBitMap, 0, decodedStringBitMap.length);

        // The reason is uppercased with the fixed locale; a null reason throws before anything is
        // posted.
        NotificationCompat.Builder notificationBuilder= new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.icon_notification2)
                .setContentTitle(title)
                .setContentText(objectMeetingFriendChange.getMeetingReason().toUpperCase(Locale.ENGLISH) + "")
                .setLargeIcon(decodedByteBitMap)
                .setColor(context.getResources().getColor(R.color.darkFriendHeader))
                .setStyle(bigTextStyle);

        Intent intent = new Intent(context, FootprintingActivity.class);

        PendingIntent pending = PendingIntent.getActivity(context , 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.setContentIntent(pending);

        NotificationManager manager = context.getSystemService(NotificationManager.class);
        NotificationChannel channel = new NotificationChannel("MeetingNotifications", "Meeting Notifications", NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription("Meeting Notifications");
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.enableVibration(true);
        channel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});
        channel.setShowBadge(false);
        notificationBuilder.setChannelId("MeetingNotifications");

        manager.createNotificationChannel(channel);
        manager .notify(notificationID, notificationBuilder.build());
    }

    ///////////////////////////////////////////////////////////////////////////
    //CREATE ALL MEETING REMINDS
    public static void CreateAllMeetingReminders(Context context){

        int counter;

        // Opens its own Database from the context, unlike RemoveAllMeetingReminders, which takes
        // one.
        Database database = new Database(context);

        ArrayList<ObjectMeeting> all_meetings = database.getAllMeetings();

        // A null list schedules nothing, and an empty list just skips the loop.
        if(all_meetings != null) { //LIST EXISTS

            //CREATES REMINDERS FOR ALL MEETINGS.
            for (counter = 0; counter < all_meetings.size(); counter++){
                // Rerunning replaces a meeting's alarm for the same receiver class, because the
                // key (class plus meeting id) is equal. An alarm set earlier under a different
                // receiver class stays in place.
                CreateMeetingReminder(context, all_meetings.get(counter));
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //CREATE A MEETING REMIND
    public static void CreateMeetingReminder(Context context, ObjectMeeting objectMeeting){

        // Sets one alarm per call. More than 1 day away, say 5, gives an alarm one day before the
        // meeting, 4 days from now at the meeting's clock time. Values of 1, 0 or negative go to
        // the 30-minute test.
        if(objectMeeting.getTotalDaysFromNow() > 1){ //OVER 1 DAYS AWAY
            CreateNotificationForMeeting_Tomorrow(context, objectMeeting);
        }else{ //TODAY OR TOMORROW

            //MEETING IS MORE THAN 30 MIN AWAY
            if(objectMeeting.IsMeetingMoreThanThirtyMinAway()){
                // Example: a meeting 2 hours away gets an alarm 1 hour 30 minutes from now.
                CreateNotificationForMeeting_30Min(context, objectMeeting);
            }else{ //MEETING IS STARTING RIGHT NOW!
                // Within 30 minutes, or already started, the alarm targets the meeting time
                // itself, and a past time fires immediately.
                CreateNotificationForMeeting_Now(context, objectMeeting);
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //REMOVE A MEETING REMINDER
    public static void RemoveMeetingReminder(Context context, ObjectMeeting objectMeeting) {
        Intent intent;

        // Same distance rule as CreateMeetingReminder, so it picks the receiver class that
        // scheduling would choose now.
        if (objectMeeting.getTotalDaysFromNow() > 1) { //OVER 1 DAYS AWAY
            intent = new Intent(context, NotificationMeetingOneDay.class);
        } else { //TODAY OR TOMORROW

            //MEETING IS MORE THAN 30 MIN AWAY
            if (objectMeeting.IsMeetingMoreThanThirtyMinAway()) {
                intent = new Intent(context, NotificationMeetingThirtyMin.class);
            } else { //MEETING IS STARTING RIGHT NOW!
                intent = new Intent(context, NotificationMeetingNow.class);
            }
        }

        //MUST MATCH THE BROADCAST PENDING INTENT USED WHEN THE ALARM WAS SET
        PendingIntent sender = PendingIntent.getBroadcast(context, objectMeeting.getMeetingId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // A cancel matches on receiver class and request code only; extras such as MeetingGuid
        // play no part. Cancelling a key that has no alarm has no effect.
        alarmManager.cancel(sender);

        //ALARMS SET EARLIER, WHILE THE MEETING WAS FURTHER AWAY, USE THE EARLIER RECEIVER CLASSES
        alarmManager.cancel(PendingIntent.getBroadcast(context, objectMeeting.getMeetingId(), new Intent(context, NotificationMeetingOneDay.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // If the branch above already picked this class, the second cancel of the same key changes
        // nothing.
        alarmManager.cancel(PendingIntent.getBroadcast(context, objectMeeting.getMeetingId(), new Intent(context, NotificationMeetingThirtyMin.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    ///////////////////////////////////////////////////////////////////////////
    //REMOVE ALL MEETING REMINDERS
    public static void RemoveAllMeetingReminders(Context context, Database database){

        ArrayList<ObjectMeeting> all_meetings = database.getAllMeetings();

        // An empty list removes nothing.
        if(all_meetings.size() > 0) { //LIST ISN'T EMPTY

            //REMOVES ALL THE NOTIFICATIONS.
            for (int counter = 0; counter < all_meetings.size(); counter++){
                // Each cancel recomputes the receiver class from the current time and the meeting
                // date.
                RemoveMeetingReminder(context, all_meetings.get(counter));
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //CREATE NOTIFICATION FOR MEETING TOMORROW
    public static void CreateNotificationForMeeting_Tomorrow(Context context, ObjectMeeting objectMeeting){

        //CALCULATE 1 DAY BEFORE MEETING
        Calendar calendarMeetingTomorrow = CalendarMethods.dateToCalendar(objectMeeting.getMeetingDate());
        // Calendar.add rolls across month and year ends, so the 1st of a month becomes the last
        // day of the previous month, at the same clock time.
        calendarMeetingTomorrow.add(Calendar.DAY_OF_MONTH, -1);

        //GENERATE THE ALARM
        Intent alarmIntent = new Intent(context, NotificationMeetingOneDay.class);
        // The receiver gets the meeting's GUID under the MeetingGuid extra, uppercased with a
        // fixed locale. FLAG_UPDATE_CURRENT below puts this extra into an existing PendingIntent
        // with the same key.
        alarmIntent.putExtra("MeetingGuid", objectMeeting.getMeetingGuid().toUpperCase(Locale.ENGLISH));
        // The request code is the meeting id, so the alarm is one per meeting and receiver class;
        // two meetings with the same id would overwrite each other.
        PendingIntent pendingIntentAlarm = PendingIntent.getBroadcast(context, objectMeeting.getMeetingId(), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // setExactAndAllowWhileIdle below fires at this wall-clock time even while the device is
        // idle, waking it. A time already past fires at once, and a new alarm with an equal
        // PendingIntent replaces the old one.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        //SPECIFY INTENT ACTIVITY TO LAUNCH IF APPLICATION ID OPENED BY USER
        Intent intent = new Intent(context, FootprintingActivity.class);
        PendingIntent pendingOpenApplicationIntent = PendingIntent.getActivity(context, objectMeeting.getMeetingId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(calendarMeetingTomorrow.getTimeInMillis(), pendingOpenApplicationIntent);

        //SET THE ALARM.
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendarMeetingTomorrow.getTimeInMillis(), pendingIntentAlarm);
    }

    ///////////////////////////////////////////////////////////////////////////
    //CREATE NOTIFICATION FOR MEETING 30 MIN BEFORE
    public static void CreateNotificationForMeeting_30Min(Context context, ObjectMeeting objectMeeting){

        //CALCULATE 30 MIN BEFORE
        Calendar calendarMeeting30Min = CalendarMethods.dateToCalendar(objectMeeting.getMeetingDate());
        // Example: a meeting at 10:15 gives 09:45; Calendar.add moves back across the hour or
        // midnight as needed.
        calendarMeeting30Min.add(Calendar.MINUTE, -30);

        //GENERATE THE ALARM
        Intent alarmIntent = new Intent(context, NotificationMeetingThirtyMin.class);
        alarmIntent.putExtra("MeetingGuid", objectMeeting.getMeetingGuid().toUpperCase(Locale.ENGLISH));
        // Same request code as the day-before alarm but a different receiver class, so the two
        // alarms are separate and this one does not replace that one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, objectMeeting.getMeetingId(), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        //SPECIFY INTENT ACTIVITY TO LAUNCH IF APPLICATION ID OPENED BY USER
        Intent intent = new Intent(context, FootprintingActivity.class);
        PendingIntent pendingOpenApplicationIntent = PendingIntent.getActivity(context, objectMeeting.getMeetingId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(calendarMeeting30Min.getTimeInMillis(), pendingOpenApplicationIntent);

        //SET THE ALARM.
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendarMeeting30Min.getTimeInMillis(), pendingIntent);
    }

    ///////////////////////////////////////////////////////////////////////////
    //CREATE NOTIFICATION FOR MEETING RIGHT NOW!
    public static void CreateNotificationForMeeting_Now(Context context, ObjectMeeting objectMeeting){

        //CALCULATE NOW
        Calendar calendarMeetingNow = CalendarMethods.dateToCalendar(objectMeeting.getMeetingDate());

        //GENERATE THE ALARM
        Intent alarmIntent = new Intent(context, NotificationMeetingNow.class);
        // NotificationMeetingNow with the meeting id matches the key used by
        // CreateNotificationForMeeting, so either method replaces the other's pending alarm for
        // that meeting.
        alarmIntent.putExtra("MeetingGuid", objectMeeting.getMeetingGuid().toUpperCase(Locale.ENGLISH));
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, objectMeeting.getMeetingId(), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // No offset: the alarm is set for the meeting's own time, so a meeting already under way
        // fires immediately.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        //SPECIFY INTENT ACTIVITY TO LAUNCH IF APPLICATION ID OPENED BY USER
        Intent intent = new Intent(context, FootprintingActivity.class);
        PendingIntent pendingOpenApplicationIntent = PendingIntent.getActivity(context, objectMeeting.getMeetingId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(calendarMeetingNow.getTimeInMillis(), pendingOpenApplicationIntent);

        //SET THE ALARM.
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendarMeetingNow.getTimeInMillis(), pendingIntent);
    }

    ///////////////////////////////////////////////////////////////////////////
    //CREATE NOTIFICATION FOR CURRENT MEETING
    public static void CreateNotificationForMeeting(Context context, ObjectMeeting objectMeeting){

        // Current time, so the alarm goes off right away rather than at the meeting time.
        Calendar calendarNow = GregorianCalendar.getInstance(Locale.getDefault());

        //GENERATE THE ALARM
        Intent alarmIntent = new Intent(context, NotificationMeetingNow.class);
        alarmIntent.putExtra("MeetingGuid", objectMeeting.getMeetingGuid().toUpperCase(Locale.ENGLISH));
        // Same key as CreateNotificationForMeeting_Now for this meeting, so it replaces a pending
        // at-meeting-time alarm instead of adding one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, objectMeeting.getMeetingId(), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        //SPECIFY INTENT ACTIVITY TO LAUNCH IF APPLICATION ID OPENED BY USER
        Intent intent = new Intent(context, FootprintingActivity.class);
        PendingIntent pendingOpenApplicationIntent = PendingIntent.getActivity(context, objectMeeting.getMeetingId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(calendarNow.getTimeInMillis(), pendingOpenApplicationIntent);

        //SET THE ALARM.
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendarNow.getTimeInMillis(), pendingIntent);
    }
}
