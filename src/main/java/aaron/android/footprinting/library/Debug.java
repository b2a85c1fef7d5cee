/*
 * Developer aids: a short toast, and a log line at ASSERT, the highest Log priority.
 */
package aaron.android.footprinting.library;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class Debug {
    /**
     * Public compile-time flag, set to true.
     */
    public static final boolean DEV_MODE = true;

    public static void showToastMessage(Context context, String message){
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showAssertLogMessage(String tagName, String message){
        Log.println(Log.ASSERT, tagName, message);
    }
}
