/*
 * Posts three sample notifications built from locally stored data for fixed guids: a friend
 * request, a meeting invitation and a thirty-minute meeting reminder. Each method loads a friend
 * from the Database, decodes that friend's stored circle image from Base64 into the large icon,
 * and sets a tap action that opens FootprintingActivity. Each then creates the channel
 * "my_footprints_channel_01" and posts with notification id 1, so any of them replaces whichever
 * was shown before.
 */
package aaron.android.footprinting.test;

import aaron.android.footprinting.FootprintingActivity;
import aaron.android.footprinting.R;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.objects.ObjectFriend;
import aaron.android.footprinting.objects.ObjectMeeting;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;

import androidx.core.app.NotificationCompat;

import java.util.Locale;

public class TestNotification {

    /**
     * A regex character class matching one comma, used with String.split.
     */
    public static String delims = "[,]";

    /**
     * Relies on the local database having a friend stored under this guid, together with a circle
     * image.
     */
    public static void addTestNotification_AcceptNewFriend(Context context) {

        Database localDatabase = new Database(context);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();

        String candidateFriendGuid = "6C0BAC2D-ABBB-4F1F-A07D-4F257DCA8D46";
        ObjectFriend candidateFriend = localDatabase.getFriendProfileByGuid(candidateFriendGuid);
        String encodedLocalCircleImage = localDatabase.getFriendCircleImageOnLocalDB(candidateFriend.getUserGuid());
        // BitmapFactory.decodeByteArray returns null when the decoded bytes are not a supported
        // image format.
        byte[] decodedLocalImage = Base64.decode(encodedLocalCircleImage, Base64.DEFAULT);
        Bitmap localBitmap = BitmapFactory.decodeByteArray(decodedLocalImage, 0, decodedLocalImage.length);

        // Built without a channel id; the id is added before build, and it must match the channel
        // created below.
        androidx.core.app.NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.icon_notification2)
                .setContentTitle("ACCEPT NEW FRIEND?")
                .setContentText(candidateFriend.getFirstName()+" "+candidateFriend.getLastName())
                .setLargeIcon(localBitmap)
                .setColor(context.getResources().getColor(R.color.darkFriendHeader))
                .setStyle(bigTextStyle);

        Intent intent = new Intent(context, FootprintingActivity.class);

        // All three methods use request code 0 and the same target intent. With the same flags, they
        // get back the same PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        // Creating a channel that already exists is allowed; Android keeps the importance, lights
        // and vibration from the first creation and updates only the name and description.
        NotificationChannel notificationChannel = new NotificationChannel("my_footprints_channel_01", "Meeting Notifications", NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.setDescription("This is the my footprints channel");
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.enableVibration(true);
        // Values alternate between off and on times in milliseconds, starting with a 100 ms delay;
        // the whole pattern lasts 2800 ms.
        notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        notificationChannel.setShowBadge(false);
        notificationBuilder.setChannelId("my_footprints_channel_01");

        notificationManager.createNotificationChannel(notificationChannel);
        // Id 1 is shared by all three methods, so each post replaces the previous notification.
        notificationManager.notify(1, notificationBuilder.build());
    }

    /**
     * Takes the friend to show from the meeting's accepted list rather than from a fixed friend
     * guid.
     */
    public static void addTestNotification_AcceptNewMeeting(Context context) {

        Database localDatabase = new Database(context);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();

        String candidateMeetingGuid = "A3B18165-DFA4-41B0-AB0D-12D039D7CAAE";
        ObjectMeeting candidateMeeting = localDatabase.getMeetingByMeetingGuid(candidateMeetingGuid);

        String acceptedFriendMeetingGuid = candidateMeeting.getMeetingFriendAcceptedList();
        // "A,B" splits to ["A","B"], so picks[1] is "B". A list with no comma, or one like "A,",
        // whose trailing empty part split drops, has no index 1, and the lookup below throws
        // ArrayIndexOutOfBoundsException.
        final String[] picks = acceptedFriendMeetingGuid.split(delims);

        ObjectFriend candidateFriend = localDatabase.getFriendProfileByGuid(picks[1]);
        String encodedLocalCircleImage = localDatabase.getFriendCircleImageOnLocalDB(candidateFriend.getUserGuid());
        byte[] decodedLocalImage = Base64.decode(encodedLocalCircleImage, Base64.DEFAULT);
        Bitmap localBitmap = BitmapFactory.decodeByteArray(decodedLocalImage, 0, decodedLocalImage.length);

        androidx.core.app.NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.icon_notification2)
                .setContentTitle("ACCEPT NEW MEETING?")
                .setContentText(candidateMeeting.getMeetingReason().toUpperCase(Locale.ENGLISH))
                .setLargeIcon(localBitmap)
                .setColor(context.getResources().getColor(R.color.darkFriendHeader))
                .setStyle(bigTextStyle);

        Intent intent = new Intent(context, FootprintingActivity.class);

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        NotificationChannel notificationChannel = new NotificationChannel("my_footprints_channel_01", "Meeting Notifications", NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.setDescription("This is the my footprints channel");
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.enableVibration(true);
        notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        notificationChannel.setShowBadge(false);
        notificationBuilder.setChannelId("my_footprints_channel_01");

        notificationManager.createNotificationChannel(notificationChannel);
        notificationManager.notify(1, notificationBuilder.build());
    }

    /**
     * Same steps as the meeting invitation, with another meeting guid. The title is fixed text and
     * no time is computed.
     */
    public static void addTestNotification_MeetingIn30Min(Context context) {

        Database localDatabase = new Database(context);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();

        String candidateMeetingGuid = "E9473F62-987D-4B45-B86B-78B67CAB7F9D";
        ObjectMeeting candidateMeeting = localDatabase.getMeetingByMeetingGuid(candidateMeetingGuid);

        String acceptedFriendMeetingGuid = candidateMeeting.getMeetingFriendAcceptedList();
        // As above, the second comma-separated entry names the friend whose image is shown.
        final String[] picks = acceptedFriendMeetingGuid.split(delims);

        ObjectFriend candidateFriend = localDatabase.getFriendProfileByGuid(picks[1]);
        String encodedLocalCircleImage = localDatabase.getFriendCircleImageOnLocalDB(candidateFriend.getUserGuid());
        byte[] decodedLocalImage = Base64.decode(encodedLocalCircleImage, Base64.DEFAULT);
        Bitmap localBitmap = BitmapFactory.decodeByteArray(decodedLocalImage, 0, decodedLocalImage.length);

        androidx.core.app.NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.icon_notification2)
                .setContentTitle("MEETING IN 30 MINUTES")
                .setContentText(candidateMeeting.getMeetingReason().toUpperCase(Locale.ENGLISH))
                .setLargeIcon(localBitmap)
                .setColor(context.getResources().getColor(R.color.darkFriendHeader))
                .setStyle(bigTextStyle);

        Intent intent = new Intent(context, FootprintingActivity.class);

        // Same request code and target as the other two methods, so this is the same
        // PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        NotificationChannel notificationChannel = new NotificationChannel("my_footprints_channel_01", "Meeting Notifications", NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.setDescription("This is the my footprints channel");
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.enableVibration(true);
        notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        notificationChannel.setShowBadge(false);
        notificationBuilder.setChannelId("my_footprints_channel_01");

        notificationManager.createNotificationChannel(notificationChannel);
        // Replaces any notification posted earlier by the other two methods.
        notificationManager.notify(1, notificationBuilder.build());
    }

}
