package aaron.android.footprinting.notifications;

import aaron.android.footprinting.library.NotificationMethods;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Objects;

/**
 * Enabled by NotificationMethods.CreateNotificationFor. A reboot clears every alarm, so on
 * BOOT_COMPLETED it arms the daily alarm and the reminders of the stored meetings again.
 */
public class NotificationBootReceiver extends BroadcastReceiver {
    public NotificationBootReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) return;
        try {
            NotificationMethods.CreateNotificationFor(context);
            NotificationMethods.CreateAllMeetingReminders(context);
        } catch (Exception e) {
            Log.println(Log.ASSERT, "exception :", Objects.toString(e.getMessage(), e.toString()));
        }
    }
}
