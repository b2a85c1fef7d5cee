/*
 * Receives the last alarm of a meeting, which NotificationMeetingThirtyMin sets for the meeting's
 * own start time, and posts a high-importance "NOW" notification. It looks up the meeting in the
 * local Database by the "MeetingGuid" extra. The notification shows the meeting reason, uses
 * another participant's stored Base64 image as the large icon, and opens FootprintingActivity when
 * tapped. Nothing is posted unless the profile's user id and the meeting id are both positive.
 * Unlike the two earlier stages, it schedules no further alarm.
 */
package aaron.android.footprinting.notifications;

import aaron.android.footprinting.FootprintingActivity;
import aaron.android.footprinting.R;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.objects.ObjectMeeting;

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

import java.util.Locale;

public class NotificationMeetingNow extends BroadcastReceiver {
    public NotificationMeetingNow() {
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        Log.println(Log.ASSERT, "NotificationMeetingNow:" , "NOW");

        String mguid="";

        // The extras are read outside the try, so the catch below does not cover a null Bundle. A
        // missing key leaves mguid null, and the upper-casing in the lookup then throws inside the
        // try.
        Bundle extras = intent.getExtras();
        mguid = extras.getString("MeetingGuid");
        String photoBase64="";
        try
        {
            Database db = new Database(context);
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();

            if(db.getProfile().getUserId()>0) {

                // Upper-cased to match the guid the schedulers put in the extra. Locale.ENGLISH
                // keeps the case mapping the same on every device language.
                ObjectMeeting meeting = db.getMeetingByMeetingGuid(mguid.toUpperCase(Locale.ENGLISH));

                if(meeting.getMeetingId()>0)
                {
                    String[] newarr = meeting.getMeetingFriendAcceptedList().split("[,]");
                    // Picks whose image to show. With "ME,FRIEND", where ME equals the user's
                    // upper-cased guid, it takes FRIEND. With "X,Y", where X is not the user, it
                    // takes X. A single entry is taken as it is. Only a zero-length array, as from
                    // "," once split drops the trailing empties, falls back to the user's own
                    // guid.
                    photoBase64 = db.getFriendCircleImageOnLocalDB(newarr.length > 1 ? (db.getProfile().getUserGuid().toUpperCase(Locale.ENGLISH).equals(newarr[0]) ? newarr[1].toUpperCase(Locale.ENGLISH) : newarr[0].toUpperCase(Locale.ENGLISH)) : newarr.length > 0 ? newarr[0].toUpperCase(Locale.ENGLISH) : db.getProfile().getUserGuid().toUpperCase(Locale.ENGLISH));

                    byte[] decodedString = Base64.decode(photoBase64, Base64.DEFAULT);
                    // BitmapFactory returns null for bytes it cannot decode, such as the empty
                    // array from an empty photo string, and the notification is then built with no
                    // large icon.
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                    NotificationCompat.Builder mBuilder =new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.icon_notification2)
                        .setContentTitle(context.getResources().getString(R.string.NOW))
                        .setContentText(meeting.getMeetingReason().toUpperCase(Locale.ENGLISH))
                        .setLargeIcon(decodedByte)
                        .setColor(context.getResources().getColor(R.color.darkFriendHeader))
                        .setStyle(bigTextStyle);

                    Intent notificationIntent = new Intent(context, FootprintingActivity.class);
                    int requestCode = meeting.getMeetingId();
                    // The meeting id is the request code, so each meeting keeps its own tap
                    // intent. FLAG_IMMUTABLE is required on newer platform targets.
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
                    // Id 1 is shared by all three meeting receivers, so each new alert replaces
                    // whatever meeting alert is showing.
                    mNotificationManager.notify(1, mBuilder.build());
                }
            }

        }
        catch(Exception ex)
        {
            // Any failure is only logged, so no notification appears and no error reaches the
            // caller.
            Log.println(Log.ASSERT, "exception :" , String.valueOf(ex.getMessage()));
        }
    }
}
