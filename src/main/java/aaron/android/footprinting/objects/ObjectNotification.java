/*
 * Activity whose onCreate only calls the base class and shows no layout.
 */
package aaron.android.footprinting.objects;

import android.app.Activity;
import android.os.Bundle;

public class ObjectNotification extends Activity {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
