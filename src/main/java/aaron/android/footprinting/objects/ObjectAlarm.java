package aaron.android.footprinting.objects;

import aaron.android.footprinting.R;

import android.app.Activity;
import android.app.NotificationManager;
import android.os.Bundle;

/**
 * Alarm details screen. It must be launched with extras; a missing NotifID reads as 0 and cancels
 * notification 0.
 */
public class ObjectAlarm extends Activity {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //this is a custom screen...
        setContentView(R.layout.alarmdetails);
        //Get the notifications manager
        NotificationManager mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        //Cancel the notification whose id was passed in
        mNM.cancel(getIntent().getExtras().getInt("NotifID"));
    }
}
