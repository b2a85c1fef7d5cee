package aaron.android.footprinting;
import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.library.Debug;
import aaron.android.footprinting.objects.ObjectProfile;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TimePicker;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.firebase.messaging.FirebaseMessaging;
import java.io.IOException;
import java.net.URL;
import java.util.Objects;
import java.util.Scanner;

// == class ==========================================================================================
public class FootprintingActivity extends FragmentActivity implements OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnCameraIdleListener,
        GoogleMap.OnCameraMoveStartedListener
{
    // == variables =========================================================
    public ObjectProfile currentUser;
    private String androidDeviceId;
    public AppState appState;
    public Typeface font;
    private static boolean isAppInForeground = true;
    private static CountDownTimer widgetTimer;
    public boolean onResumeCalled = false;
    private BroadcastReceiver receiverUpdateUIAfterFetch;
    private Database db;


    // == getPublicIP ====================================================================================
    @SuppressLint("StaticFieldLeak")
    public class GetPublicIP extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... uri) {
            String responseString = "";
            try {
                // The "\A" delimiter matches only at the start of input, so next() returns the
                // whole response body as a single token.
                Scanner s = new Scanner(new URL("https://api.ipify.org").openStream(), "UTF-8")
                        .useDelimiter("\\A");
                responseString = s.next();
                userIPAddress = responseString;
            } catch (IOException e) {
               e.printStackTrace();
            }
            return responseString;
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            userIPAddress = result;
        }
    }



    // == onResume =======================================================================================
    @Override
    public void onResume()
    {
        // Everything before the onResumeCalled check runs on every resume; the guarded block runs
        // once per activity instance.
        try {
            // onResume is called when ui is interrupted or comes to foreground from background
            initializeApp_getDeviceToken();
            // The database is fetched before the guard so the receiver and
            // initializeApp_setCurrentUser below always have it.
            db = Database.getInstance(this);

            if (!onResumeCalled) {
                onResumeCalled = true;
                super.onResume();
                isAppInForeground = true;

                // widgetTimer is static, so a timer from an earlier instance is cancelled and
                // dropped here.
                if (widgetTimer != null) {
                    // Widget code
                    widgetTimer.cancel();
                }
                widgetTimer = null;

                font = Typeface.createFromAsset(this.getAssets(), "cambriab.ttf");

                navigationMethods_hideAllPopups();

                receiverUpdateUIAfterFetch = new BroadcastReceiver() {

                    @Override
                    public void onReceive(Context context, Intent intent) {
                        try {
                            if (intent != null) {
                                if (intent.getAction() != null) {
                                    if (intent.getAction().equals("process_fetch")) {
                                        // The tables are created before the profile is read, so
                                        // getProfile has tables to read from after a fetch.
                                        db.createAllDatabaseTables(null);

                                        currentUser = db.getProfile();
                                        // A user id above zero means a signed-in profile; zero or
                                        // less takes the deleted-account and sign-in path.
                                        if (currentUser.getUserId() > 0) {
                                            appState.SetFriendsUpdated(true);
                                            appState.SetGroupsUpdated(true);
                                            appState.SetPlacesUpdated(true);
                                            appState.SetMeetingsUpdated(true);
                                            signIn_setAppAfterSuccessfulLogin();
                                            // Widget code
                                            widgetTimer = null;
                                            widget_setWidget();
                                        } else {
                                            signOut_setDeletedAccount();
                                            signIn_setSignInForPopup();
                                        }
                                    } else if (intent.getAction().equals("process_widget")) {
                                        // Widget code
                                        widgetTimer = null;
                                        widget_setWidget();
                                    } else if (intent.getAction().equals("new_token")) {
                                        Bundle bundle = intent.getExtras();
                                        if (bundle != null) {
                                            androidDeviceId = bundle.getString("deviceToken");
                                            Debug.showAssertLogMessage("deviceToken: ", androidDeviceId);
                                        }
                                    }


                                }
                            }
                        } catch (Exception e) {
                            navigationMethods_setAnimationRunningFalse();
                            e.printStackTrace();
                        }
                    }
                };
                try {
                    // Only "process_fetch" and "process_widget" are added to this filter.
                    IntentFilter filter = new IntentFilter("process_fetch");
                    filter.addAction("process_widget");
                    LocalBroadcastManager.getInstance(this).registerReceiver(receiverUpdateUIAfterFetch, filter);
                } catch (Exception e) {
                    navigationMethods_setAnimationRunningFalse();
                    e.printStackTrace();

                }

                // The token request is issued a second time here, after the receiver is
                // registered.
                initializeApp_getDeviceToken();
                initializeApp_setCurrentUser(false);
            }
        }
        catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            // Logged at ASSERT priority so it shows regardless of the log level filter.
            Log.println(Log.ASSERT,"onResume exception :"
                    , Objects.requireNonNull(e.getMessage()));
        }
    }

    // == initializeApp_getDeviceToken ===================================================
    public void initializeApp_getDeviceToken()
    {
        try {
            new GetPublicIP().execute();

            // On success both listeners fire: the success listener only logs, and the completion
            // listener stores the token.
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
                if (!TextUtils.isEmpty(token)) {
                    Log.println(Log.ASSERT, "retrieve token successful: ", token);
                } else {
                    Log.println(Log.ASSERT, "retrieve token not successful: ", token);

                }
            }).addOnCompleteListener(task -> {

                if (!task.isSuccessful()) {
                    // Get the exception from the failed task
                    Exception exception = Objects.requireNonNull(task.getException());
                    Log.e("Fetching FCM registration token failed", Objects.requireNonNull(exception.getMessage()));
                } else {
                    if (task.isComplete()) {
                        // Token is available for use
                        currentUser.setAndroidDeviceId(task.getResult());
                        androidDeviceId = task.getResult();
                    }
                }
            });
            }
            catch (Exception e) {
                navigationMethods_setAnimationRunningFalse();
                Log.println(Log.ASSERT,"initializeApp_getDeviceToken exception :"
                        , Objects.requireNonNull(e.getMessage()));
            }
    }

    // == initializeApp_getNavigationBarHeight ===========================================
    public int initializeApp_getNavigationBarHeight() {
        // Stays 0 when the real height is not larger, or when reading the metrics throws.
        int navigationBarHeight = 0;
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int usableHeight = metrics.heightPixels;
            getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            int realHeight = metrics.heightPixels;
            // getMetrics excludes system decorations and getRealMetrics does not; for example real
            // 2400 px and usable 2256 px give 144 px.
            if (realHeight > usableHeight)
                navigationBarHeight = realHeight - usableHeight;
        }
        catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT,"initializeApp_getNavigationBarHeight exception :"
                    , Objects.requireNonNull(e.getMessage()));
        }
        return navigationBarHeight;
    }


    // == initializeApp_setAmPmButton ====================================================
    public void initializeApp_setAmPmButton(TimePicker picker)
    {
        try {
            Resources systemResources = Resources.getSystem();
            // The AM/PM button is looked up by the platform's internal id name; if it is missing,
            // getIdentifier returns 0, findViewById finds nothing, and the resulting exception is
            // caught below.
            int resourceId = systemResources.getIdentifier("amPm", "id", "android");
            Button amPmButton = picker.findViewById(resourceId);
            amPmButton.setBackgroundResource(R.drawable.android_dark_ampm_button);
            amPmButton.setTextColor(ContextCompat.getColor(this, R.color.lightPlaceHeader));
            amPmButton.setTypeface(font);
            // 14sp is scaled by the screen multiplier; for example a multiplier of 1.2 gives
            // 16.8sp.
            amPmButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14 * appState.GetResizeScreenMultiplier());
        }
        catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT,"initializeApp_setAmPmButton exception :"
                    , Objects.requireNonNull(e.getMessage()));
        }
    }


    // == initializeApp_setCurrentUser ===================================================
    public void initializeApp_setCurrentUser(boolean keyboard)
    {
        try {
            currentUser = db.getProfile();
            // The launch screen stays visible until permissions are accepted, and nothing else
            // here runs before that.
            if (userPermission_isUserPermissionsAccepted()) {
                findViewById(R.id.launchScreen).setVisibility(View.INVISIBLE);
                if (currentUser.getUserId() > 0) {
                    meetingNow_setNewMeetingNowNumberOfDays();
                    signIn_setAppAfterSuccessfulLogin();
                } else {
                    signIn_setSignInForPopup();
                    // Only callers passing true get the token refresh and the delayed keyboard.
                    if (keyboard) {
                        initializeApp_getDeviceToken();
                        EditText editText = findViewById(R.id.editMyLoginEmailAddress);
                        // The keyboard opens 3000 ms later, not immediately.
                        new Handler().postDelayed(() -> textMethods_showKeyboard(editText, this), 3000);
                    }
                }
            }
        }
        catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT,"initializeApp_setCurrentUser exception :"
                    , Objects.requireNonNull(e.getMessage()));
        }
    }

    // == initializeApp_setDatePicker =====================================================
    public void initializeApp_setDatePicker()
    {
        try {
            DatePicker datePicker = findViewById(R.id.meetingDatePicker);
            // These fixed child indices assume the spinner-mode layout; a different hierarchy
            // throws ClassCastException or NullPointerException, which is caught below.
            LinearLayout datePickerLayout0 = (LinearLayout) datePicker.getChildAt(0);
            LinearLayout datePickerLayout1 = (LinearLayout) datePickerLayout0.getChildAt(0);
            LinearLayout linearLayoutPinwheel = (LinearLayout) datePickerLayout1.getChildAt(0);
            LinearLayout linearLayoutScroll = (LinearLayout) datePickerLayout1.getChildAt(1);
            LinearLayout linearLayoutNumbers = (LinearLayout) datePickerLayout1.getChildAt(2);
            initializeApp_setNumberPicker(linearLayoutPinwheel, false);
            initializeApp_setNumberPicker(linearLayoutScroll, false);
            initializeApp_setNumberPicker(linearLayoutNumbers, false);
            TimePicker timePicker = findViewById(R.id.meetingTimePicker);
            LinearLayout timePickerLayout0 = (LinearLayout) timePicker.getChildAt(0);
            LinearLayout timePickerLayout1 = (LinearLayout) timePickerLayout0.getChildAt(0);
            LinearLayout timePickerlinearLayoutHoursPicker = (LinearLayout) timePickerLayout1.getChildAt(0);
            LinearLayout timePickerlinearLayoutMinutesPicker = (LinearLayout) timePickerLayout1.getChildAt(1);
            // Hour and minute pickers pass true, while the date columns pass false.
            initializeApp_setNumberPicker(timePickerlinearLayoutHoursPicker, true);
            initializeApp_setNumberPicker(timePickerlinearLayoutMinutesPicker, true);
            initializeApp_setAmPmButton(timePicker);
        }
        catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT,"initializeApp_setDatePicker exception :"
                    , Objects.requireNonNull(e.getMessage()));
        }
    }

    // == initializeApp_setDeviceSize and Scaling ==========================================
    public void initializeApp_setDeviceSize() {
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int deviceHeightPixel = metrics.heightPixels;
            int deviceWidthPixel = metrics.widthPixels;
            float density = getResources().getDisplayMetrics().density;
            // Pixels divided by density give dp; for example 1080x2220 px at density 3.0 gives
            // 360x740 dp.
            int deviceHeightDp = (int) (deviceHeightPixel / density);
            int deviceWidthDp = (int) (deviceWidthPixel / density);
            int navigationBarHeightDp = (int) (initializeApp_getNavigationBarHeight() / density);

            appState.CalculateScreenDimensions(deviceHeightDp, deviceWidthDp, navigationBarHeightDp);
            initializeApp_setScreenDimensions();

            LinearLayout dateTimePicker = findViewById(R.id.dateTimePicker);
            // getWidth returns 0 until the view has been laid out, so calling this before layout
            // gives a 0dp picker width.
            int datePickerWidthPixel = dateTimePicker.getWidth();
            int datePickerWidthDp = (int) (datePickerWidthPixel / getResources().getDisplayMetrics().density);

            appState.CalculateDatePickerDimensions(deviceWidthDp, datePickerWidthDp);

            DatePicker datePicker = findViewById(R.id.meetingDatePicker);
            TimePicker timePicker = findViewById(R.id.meetingTimePicker);

            // Scale the pickers down on screens shorter than 392dp
            if (((float)deviceHeightDp / 392) <= 1.0) {
                datePicker.setScaleX((float)deviceHeightDp / 392);
                datePicker.setScaleY((float)deviceHeightDp / 392);
                timePicker.setScaleX((float)deviceHeightDp / 392);
                timePicker.setScaleY((float)deviceHeightDp / 392);
            }
            float widthPercentage = 50;
            float heightPercentage = 200;
            // The height ratio is passed even when it is above 1.0 and the pickers were not
            // scaled.
            navigationMethods_setLinearLayoutDimensions(R.id.dateTimePicker,(int)widthPercentage, (int)heightPercentage,(float)deviceHeightDp / 392);
            // The picker internals are styled after scaling and resizing.
            initializeApp_setDatePicker();

        }
        catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT,"initializeApp_setDeviceSize exception :"
                    , Objects.requireNonNull(e.getMessage()));
        }
    }



}

// == end class ======================================================================================
