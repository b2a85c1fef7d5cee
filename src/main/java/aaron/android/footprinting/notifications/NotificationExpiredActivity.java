/*
 * Reads the integer "NotifID" extra from the launching intent, builds an immutable activity
 * PendingIntent for the "aaron.android.footprinting.FootprintingActivity" action that carries that
 * id, fetches the notification service and opens a Database, then finishes straight away without
 * showing any layout.
 */
package aaron.android.footprinting.notifications;

import aaron.android.footprinting.library.Database;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class NotificationExpiredActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        //get the notification id
        Bundle extras = getIntent().getExtras();
        // getExtras() must be non-null here or this throws; a missing "NotifID" key gives 0.
        int notificationId = extras.getInt("NotifID");
        //build the pending intent that was originally set with the notification
        Intent intent = new Intent("aaron.android.footprinting.FootprintingActivity");
        intent.putExtra("NotifID",notificationId);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,intent,PendingIntent.FLAG_IMMUTABLE);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Database db = new Database(this);

        finish();
   }
}
