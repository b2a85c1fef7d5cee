/*
 * Receives the alarm set for thirty minutes before a meeting. It posts a "soon in 30 mins"
 * notification showing the meeting reason and another participant's image, which opens
 * FootprintingActivity when tapped. It then books the final stage: an exact alarm-clock broadcast
 * to NotificationMeetingNow at the meeting's own start time. The meeting comes from the local
 * Database, keyed by the upper-cased "MeetingGuid" extra that NotificationMeetingOneDay puts in.
 * Nothing is posted or scheduled unless the profile's user id and the meeting id are both
 * positive. Errors inside the try are only logged.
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

public class NotificationMeetingThirtyMin extends BroadcastReceiver {
    public NotificationMeetingThirtyMin() {
    }


    @Override
    public void onReceive(Context context, Intent intent) {

        String mguid="";

        Bundle extras = intent.getExtras();
        // A missing extra leaves mguid null, and the lookup below then throws inside the try.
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
                    // Same participant choice as the other stages. The first entry is used unless
                    // it is the user's own upper-cased guid, in which case the second is used. The
                    // user's own guid is used only when the split yields nothing.
                    photoBase64 = db.getFriendCircleImageOnLocalDB(newarr.length > 1 ? (db.getProfile().getUserGuid().toUpperCase(Locale.ENGLISH).equals(newarr[0]) ? newarr[1].toUpperCase(Locale.ENGLISH) : newarr[0].toUpperCase(Locale.ENGLISH)) : newarr.length > 0 ? newarr[0].toUpperCase(Locale.ENGLISH) : db.getProfile().getUserGuid().toUpperCase(Locale.ENGLISH));

                    byte[] decodedString = Base64.decode(photoBase64, Base64.DEFAULT);
                    // A null result, from an empty or unreadable image string, simply leaves the
                    // large icon unset.
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                    NotificationCompat.Builder mBuilder =new NotificationCompat.Builder(context)
                            .setSmallIcon(R.drawable.icon_notification2)
                            .setContentTitle(context.getResources().getString(R.string.SOONIN)+" 30 "+context.getResources().getString(R.string.MINS))
                            .setContentText(meeting.getMeetingReason().toUpperCase(Locale.ENGLISH))
                            .setLargeIcon(decodedByte)
                            .setColor(context.getResources().getColor(R.color.darkFriendHeader))
                            .setStyle(bigTextStyle);

                    Intent notificationIntent = new Intent(context, FootprintingActivity.class);
                    int requestCode = meeting.getMeetingId();
                    PendingIntent contentIntent = PendingIntent.getActivity(context, requestCode, notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    mBuilder.setContentIntent(contentIntent);

                    NotificationManager mNotificationManager = context.getSystemService(NotificationManager.class);

                    String channelId = "MeetingNotifications";
                    String channelDescription = "Meeting Notifications";
                    int importance = NotificationManager.IMPORTANCE_HIGH;
                    // Recreating an existing channel id keeps the importance, lights and vibration
                    // already set on the device. Only the name and description can change after
                    // the first creation.
                    NotificationChannel mChannel = new NotificationChannel(channelId, channelDescription,importance);
                    mChannel.setDescription(channelDescription);
                    mChannel.enableLights(true);
                    mChannel.setLightColor(Color.RED);
                    mChannel.enableVibration(true);
                    mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                    mChannel.setShowBadge(false);

                    mBuilder.setChannelId(channelId);
                    mNotificationManager.createNotificationChannel(mChannel);

                    // Fixed id 1 makes this notification replace the day-before one if it is still
                    // showing.
                    mNotificationManager.notify(1, mBuilder.build());

                    //create a final one
                    CreateNotificationMeetingNow(context,meeting);

                }
            }

        }
        catch(Exception ex)
        {
            Log.println(Log.ASSERT, "exception :" , String.valueOf(ex.getMessage()));
        }
    }

    /**
     * Schedules the "NOW" alarm for the given meeting. The meeting's date and guid must be
     * non-null.
     */
    public void CreateNotificationMeetingNow(Context context,ObjectMeeting meeting) {

        // No offset is applied, so the alarm fires at the meeting's start time. For example, a
        // meeting at 10:00 fires at 10:00, and a time already past fires at once.
        Calendar cal = CalendarMethods.dateToCalendar(meeting.getMeetingDate());

        Intent notificationIntent2 = new Intent(context, NotificationMeetingNow.class);
        notificationIntent2.putExtra("MeetingGuid", meeting.getMeetingGuid().toUpperCase(Locale.ENGLISH));
        // The target component differs from the thirty-minute broadcast, so reusing the meeting id
        // as the request code does not collide with it. Rescheduling the same meeting replaces the
        // pending "NOW" alarm.
        PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context, meeting.getMeetingId(), notificationIntent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am2 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent launcherIntent2 = new Intent(context, FootprintingActivity.class);
        // The tap intent matches the notification's content intent, with the same component and
        // request code, so both resolve to one PendingIntent.
        PendingIntent alarmLauncherIntent2 = PendingIntent.getActivity(context, meeting.getMeetingId(), launcherIntent2,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        AlarmManager.AlarmClockInfo ac2 = new AlarmManager.AlarmClockInfo(cal.getTimeInMillis(), alarmLauncherIntent2);
        // setAlarmClock delivers the broadcast at the exact time and shows it as an upcoming
        // alarm. Its show intent opens FootprintingActivity.
        am2.setAlarmClock(ac2, pendingIntent2);
    }

}
