/*
 * Receives Firebase push messages and token refreshes. For each message it broadcasts
 * "process_widget" within the app, builds an encrypted string from the stored profile, and starts
 * PostService with the path "readProfileFetch", that string, the profile's last-updated value, the
 * database, the context and a foreground flag. PostService gets this service as its second
 * constructor argument. Token refreshes are forwarded as a local "new_token" broadcast.
 */
package aaron.android.footprinting.services;

import aaron.android.footprinting.R;
import aaron.android.footprinting.encryption.Encryption;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.library.Debug;
import aaron.android.footprinting.objects.ObjectProfile;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class MessagingService extends FirebaseMessagingService {


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The base handler runs first, then every message takes the same path through
        // handleMessage.
        super.onMessageReceived(remoteMessage);

        handleMessage(remoteMessage);
    }


    /**
     * Only the first entry of the running-process list is checked; the result is true when its
     * name equals this package, ignoring case, and its importance is foreground.
     */
    private boolean applicationInForeground() {
        String MY_PACKAGE_NAME = getPackageName();

        ActivityManager am =(ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> tasks = am.getRunningAppProcesses();
        String runningActivityPackageName = tasks.get(0).processName;
        return runningActivityPackageName.equalsIgnoreCase(MY_PACKAGE_NAME) && tasks.get(0).importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    /**
     * Replaces +, / and = with word tokens, e.g. "a+b=" becomes
     * "afootprintplusfootprintbfootprintequalfootprint". The + needs escaping because replaceAll
     * takes a regex, and the tokens contain none of the three characters, so later steps don't
     * alter earlier ones.
     */
    public String decodeInput(String encodedInput) {
        String result = encodedInput;
        result = result.replaceAll("\\+", "footprintplusfootprint");
        result = result.replaceAll("/", "footprintslashfootprint");
        result = result.replaceAll("=", "footprintequalfootprint");
        return result;
    }


    /**
     * Needs a stored profile, since the result of getProfile is used without a check.
     */
    public String getEncryptedUser() {

        Database database = new Database(getBaseContext());
        ObjectProfile getProfile = database.getProfile();

        //ENCRYPT USER:
        String bondedString =
                getResources().getString(R.string.LANGUAGE) + "|" +
                        GregorianCalendar.getInstance(Locale.getDefault()).getTime() + "|" +
                        getProfile.getUserGuid() + "|" +
                        getProfile.getEmail() + "|" + "device";
        // The joined string holds the language resource, the current time in Date.toString form,
        // the upper-cased guid, the upper-cased email and the literal "device", separated by "|".
        final String encryptedUser = Encryption.EncryptString(bondedString, Encryption.Outgoing.Userguid);
        // decodeInput is applied again for the return value; with the same input both calls give
        // the same string.
        Debug.showAssertLogMessage("encryptedValue:", decodeInput(encryptedUser));
        return decodeInput(encryptedUser);
    }


    /*
     * Notifies the widget, then fetches the profile in the background
     * through PostService.
     */
    private void handleMessage(RemoteMessage remoteMessage) {

        Handler handler = new Handler(Looper.getMainLooper());

        final Intent handlerIntent = new Intent("process_widget");
        // Sent before any fetch starts, so listeners hear of the message at once.
        LocalBroadcastManager.getInstance(getBaseContext()).sendBroadcast(handlerIntent);

        // The foreground state is read here and again when PostService starts; the two reads can
        // differ.
        Debug.showAssertLogMessage("applicationInForeground: ", String.valueOf(applicationInForeground()));

        String path = "readProfileFetch";
        String encodedAuthentication = getEncryptedUser();

        Database database = new Database(getBaseContext());
        ObjectProfile profile = database.getProfile();
        String profileUpdated = profile.getLastUpdated();

        // The first constructor argument is null; this service is passed as the second.
        PostService postService = new PostService(null, this);
        postService.execute(path, encodedAuthentication, profileUpdated, database, getBaseContext(), applicationInForeground());
    }

    public void sendBroadcastToUpdateUI(String stringRemoteMessage) {

        // Calling equals on the literal means a null message does nothing instead of throwing; any
        // value other than "1" is ignored.
        if ("1".equals(stringRemoteMessage)) {
            final Intent intent = new Intent("process_fetch");
            LocalBroadcastManager.getInstance(getBaseContext()).sendBroadcast(intent);
        }

    }

    @Override
    public void onNewToken(String firebaseToken) {

        final Intent handlerIntent = new Intent("new_token");
        handlerIntent.putExtra("deviceToken", firebaseToken);
        // LocalBroadcastManager delivers only within this app's process, so only receivers
        // registered with it get the token.
        LocalBroadcastManager.getInstance(getBaseContext()).sendBroadcast(handlerIntent);
    }

}
