/*
 * Receives the alarm set for the day before a meeting and posts a "TOMORROW" notification. The
 * notification shows the meeting reason and another participant's image, and opens
 * FootprintingActivity when tapped. It then books the next stage of the chain: an exact
 * alarm-clock broadcast to NotificationMeetingThirtyMin, timed thirty minutes before the meeting.
 * That receiver in turn books NotificationMeetingNow. The meeting is looked up from the local
 * Database by the upper-cased "MeetingGuid" extra, and nothing happens unless the profile's user
 * id and the meeting id are both positive. Any exception, including one from scheduling the next
 * stage, is caught and logged.
 */
package aaron.android.footprinting.notifications;

import aaron.android.footprinting.FootprintingActivity;
import aaron.android.footprinting.R;
import aaron.android.footprinting.library.CalendarMethods;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.objects.ObjectMeeting;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.util.Calendar;
import java.util.Locale;

public class NotificationMeetingOneDay extends BroadcastReceiver {
    public NotificationMeetingOneDay() {
    }


    @Override
    public void onReceive(Context context, Intent intent) {

        String mguid="";

        // Extras are read before the try, so a null Bundle is not caught below.
        Bundle extras = intent.getExtras();
        mguid = extras.getString("MeetingGuid");
        String photoBase64="";
        try
        {
            Database db = new Database(context);
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();

            if(db.getProfile().getUserId()>0) {

                ObjectMeeting meeting = db.getMeetingByMeetingGuid(mguid.toUpperCase(Locale.ENGLISH));

                if(meeting.getMeetingId()>0)
                {
                    String[] newarr = meeting.getMeetingFriendAcceptedList().split("[,]");
                    // Shows the first accepted entry unless it equals the user's upper-cased guid.
                    // In that case it shows the second entry. It uses the user's own guid only
                    // when splitting yields no entries.
                    photoBase64 = db.getFriendCircleImageOnLocalDB(newarr.length > 1 ? (db.getProfile().getUserGuid().toUpperCase(Locale.ENGLISH).equals(newarr[0]) ? newarr[1].toUpperCase(Locale.ENGLISH) : newarr[0].toUpperCase(Locale.ENGLISH)) : newarr.length > 0 ? newarr[0].toUpperCase(Locale.ENGLISH) : db.getProfile().getUserGuid().toUpperCase(Locale.ENGLISH));

                    byte[] decodedString = Base64.decode(photoBase64, Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                    NotificationCompat.Builder mBuilder =new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.icon_notification2)
                        .setContentTitle(context.getResources().getString(R.string.TOMORROW))
                        .setContentText(meeting.getMeetingReason().toUpperCase(Locale.ENGLISH))
                        .setLargeIcon(decodedByte)
                        .setColor(context.getResources().getColor(R.color.darkFriendHeader))
                        .setStyle(bigTextStyle);

                    Intent notificationIntent = new Intent(context, FootprintingActivity.class);
                    int requestCode = meeting.getMeetingId();
                    // The request code is the meeting id, so different meetings do not overwrite
                    // each other's tap intent, and the same meeting's intent is updated in place.
                    PendingIntent contentIntent = PendingIntent.getActivity(context, requestCode, notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    mBuilder.setContentIntent(contentIntent);

                    NotificationManager mNotificationManager = context.getSystemService(NotificationManager.class);
                    String channelId = "MeetingNotifications";
                    String channelDescription = "Meeting Notifications";
                    int importance = NotificationManager.IMPORTANCE_HIGH;
                    NotificationChannel mChannel = new NotificationChannel(channelId, channelDescription,importance);
                    mChannel.setDescription(channelDescription);
                    mChannel.enableLights(true);
                    mChannel.setLightColor(Color.RED);
                    mChannel.enableVibration(true);
                    mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                    mChannel.setShowBadge(false);

                    mBuilder.setChannelId(channelId);
                    mNotificationManager.createNotificationChannel(mChannel);
                    // Posting with fixed id 1 replaces any meeting notification already on screen.
                    // The channel must already exist before this call, which is why
                    // createNotificationChannel runs first.
                    mNotificationManager.notify(1, mBuilder.build());

                    //as well as the above we create a notif - 30 mins before a meet
                    CreateNotificationMeetingThirtyMin(context,meeting);

                }
            }

        }
        catch(Exception ex)
        {
            Log.println(Log.ASSERT, "exception :" , String.valueOf(ex.getMessage()));
        }
    }

    /**
     * Schedules the thirty-minute reminder for the given meeting. It needs a non-null meeting date
     * and guid.
     */
    public void CreateNotificationMeetingThirtyMin(Context context,ObjectMeeting meeting) {

        Calendar cal = CalendarMethods.dateToCalendar(meeting.getMeetingDate());
        int minutes = -30;
        // For example, a meeting at 10:00 gives an alarm at 09:30. If that moment has already
        // passed, the alarm manager fires it at once.
        cal.add(Calendar.MINUTE, minutes);

        Intent notificationIntent = new Intent(context, NotificationMeetingThirtyMin.class);
        notificationIntent.putExtra("MeetingGuid", meeting.getMeetingGuid().toUpperCase(Locale.ENGLISH));
        // The broadcast uses the meeting id as its request code with FLAG_UPDATE_CURRENT.
        // Scheduling the same meeting again therefore reuses this PendingIntent and replaces the
        // earlier alarm instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, meeting.getMeetingId(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent launcherIntent = new Intent(context, FootprintingActivity.class);
        // This is the intent the system shows for the upcoming alarm clock. It opens
        // FootprintingActivity and is separate from the broadcast that actually fires.
        PendingIntent alarmLauncherIntent = PendingIntent.getActivity(context, meeting.getMeetingId(), launcherIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        AlarmManager.AlarmClockInfo ac = new AlarmManager.AlarmClockInfo(cal.getTimeInMillis(), alarmLauncherIntent);
        // setAlarmClock fires at the exact time even in idle modes, unlike inexact set() alarms.
        am.setAlarmClock(ac, pendingIntent);
    }
}
