package aaron.android.footprinting;
import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.objects.ObjectProfile;
import android.Manifest;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import java.util.ArrayList;
import java.util.Objects;

/**
 * The activity is its own map callback and listener for marker clicks, map clicks and camera idle
 * or move-start events, so getMapAsync(this) below depends on it implementing OnMapReadyCallback.
 */
public class FootprintingActivity extends FragmentActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener {

    public AppState appState;
    private static CountDownTimer widgetTimer;
    private FusedLocationProviderClient fusedLocationClient;
    private ObjectProfile newMeProfile;
    public ObjectProfile currentUser;
    private Database db;
    private Handler handler;
    /**
     * setContentView must come before the fragment lookup, and requireNonNull sends a missing map
     * fragment straight to the catch instead of failing later.
     */
    public void initializeApp_setView() {
        try {
            setContentView(R.layout.main);

            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapSinglePlace);
            Objects.requireNonNull(mapFragment);
            mapFragment.getMapAsync(this);

            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

            // Created with no Looper argument, so it binds to the looper of the thread running
            // this method.
            handler = new Handler();

            // A new AppState is built on every call, so the branch below depends on the height a
            // fresh AppState reports.
            appState = new AppState();
            if (ContextCompat.checkSelfPermission(FootprintingActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                cameraMethods_setInitialCamera();
            }

            // With a known height the three setup calls run at once; otherwise only device size
            // and the keyboard listener run, after layout.
            if(appState.GetScreenHeightMinusKeyboard() > 0) {
                initializeApp_setScreenDimensions();
                initializeApp_setDatePicker();
                initializeApp_setKeyboardDoneButton(0);
            }else{
                // the screen size is only known once the layout has been drawn
                LinearLayout dateTimePicker = findViewById(R.id.dateTimePicker);
                dateTimePicker.post(() -> {
                    initializeApp_setDeviceSize();
                    initializeApp_setKeyboardSizeListener();
                });
            }
            // Sends the launch intent through the same path as later intents; this runs before the
            // posted layout runnable above.
            onNewIntent(this.getIntent());
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            initializeApp_setCurrentUser(true);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Returns true only when both fine location and camera are granted. Otherwise it asks for both
     * under request code 99, and before the user answers it drops and recreates every local table,
     * clears the widget timer and refreshes the widget, then returns false.
     */
    public boolean userPermission_isUserPermissionsAccepted() {
        try{
            if (ActivityCompat.checkSelfPermission(FootprintingActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(FootprintingActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }else{
                // The request is asynchronous, so the steps below run before the user has answered
                // and whatever the answer turns out to be.
                ActivityCompat.requestPermissions(FootprintingActivity.this, new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA}, 99);
                //clear everything from their phone
                db.dropAllDatabaseTables(null);
                //create all of the tables again for the first time.
                db.createAllDatabaseTables(null);
                // widgetTimer is static, so this clears it for every instance of the activity, not
                // just this one.
                widgetTimer = null;
                //we need to clear the widget as well.
                widget_setWidget();
                return false;
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
            return false;
        }
    }
    /**************************************************************************************
     *                                                                                    *
     *                                       CREATE ACCOUNT                               *
     *                                                                                    *
     **************************************************************************************/
    public void createAccount_clickCreateAccountNoButton(View v) {
        try {
            //they do not want to create an account.
            appState.SetSignInLoaded(true);
            appState.SetMeLoaded(false);
            //do not clear the password.
            signIn_clickClearMyLoginEmailAddressButton(null);
            createAccount_hideCreateAccountButtons();
            new Handler().postDelayed(() -> {
                signIn_clickMyLoginEmailAddressButton(null);
            }, 1000);

        } catch (Exception e) {
            // Click handlers report failures through the sorry/try-again popup, while helper
            // methods only log them. Both clear the animation flag first so a failure cannot leave
            // it set.
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }
    /**
     * Switches to the profile form, blanks the name and password fields and carries the login
     * email into the profile email, the sliding email text and the new profile.
     */
    public void createAccount_clickCreateAccountYesButton(View v) {
        try {
            appState.SetSignInLoaded(false);
            appState.SetMeLoaded(true);
            //want to clear out whatever might have been on the screen.
            ((TextView)findViewById(R.id.textMyFirstName)).setText("");
            ((TextView)findViewById(R.id.textMyLastName)).setText("");
            ((TextView)findViewById(R.id.textMyPassword)).setText("");
            //let's open up the camera
            if (ContextCompat.checkSelfPermission(FootprintingActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                cameraMethods_setInitialCamera();
            }
            findViewById(R.id.buttonMyLoginEmailAddress2).setVisibility(View.INVISIBLE);
            //get a copy of the email
            ((TextView)findViewById(R.id.textMyEmailAddress)).setText(((TextView)findViewById(R.id.textMyLoginEmailAddress)).getText());
            newMeProfile.setEmail((String)((TextView)findViewById(R.id.textMyLoginEmailAddress)).getText());
            ((TextView)findViewById(R.id.textMySlidingEmailAddress)).setText(((TextView)findViewById(R.id.textMyLoginEmailAddress)).getText());
            // The sliding email button and text start from the login email's position, so the
            // move-down at 1000 ms begins where the login email sits.
            navigationMethods_setImageButtonToMatchPositionOfImageButton(R.id.buttonMyLoginEmailAddress, R.id.buttonMySlidingEmailAddress);
            navigationMethods_setTextViewToMatchPositionOfTextView(R.id.textMyLoginEmailAddress, R.id.textMySlidingEmailAddress);

            // The flag stays on for the whole 0 to 3000 ms sequence below and is cleared by the
            // last posted step, or by the catch if setup fails.
            navigationMethods_setAnimationRunningTrue();
            // A zero delay still defers the work until this click handler returns, so the text and
            // visibility changes above are applied first.
            new Handler().postDelayed(() -> {
                //create an account.
                createAccount_hideCreateAccountButtons();
                createAccount_hideClearLoginEmailAddress();
                signIn_showAnimationMePicture();
                signIn_showAnimationMePictureText();
            },0);
            new Handler().postDelayed(this::signIn_showAnimationMoveEmailDown,1000);
            new Handler().postDelayed(this::createAccount_showCreateAccountTextAndButtons,2000);
            new Handler().postDelayed(() -> {
                //show the get picture.
                cameraMethods_clickMeCameraButton(null);
            }, 3000);
            // Both runnables are due at the same 3000 ms mark and posted to the main looper in
            // this order, so the camera opens before the animation flag is cleared.
            new Handler().postDelayed(this::navigationMethods_setAnimationRunningFalse,3000);

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }
    public void createAccount_clickSaveMeButton(View v) {
        try {
            //create the account
            if (!appState.GetIncomingMode()) {
                appState.SetSigningIn(true);
                ((TextView)findViewById(R.id.textSaveMeProfile)).setText(getResources().getString(R.string.SAVING));
                // The save button stays disabled after this call, so repeated taps cannot send a
                // second add or update from here.
                findViewById(R.id.buttonSaveMeProfile).setEnabled(false);
                //hide the other buttons that could have been left on
                myFriends_showHideMeProfileClose(false);
                myFriends_showHideDeleteAccountButton(false);
                myFriends_showHideSignOutClose(false);
                myFriends_showHideShowPassword(false);
                createAccount_showHideMeProfileButtons(false);
                currentUser = db.getProfile();
                // A positive id means the stored profile already has an account and is updated;
                // zero or a negative id adds a new profile.
                if(currentUser.getUserId() > 0) {
                    serviceCall_updateProfile();
                }else{
                    serviceCall_addProfile();
                }
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }
    /**
     * Fades out the clear button and label for the login email together.
     */
    public void createAccount_hideClearLoginEmailAddress(){
        try{
            ArrayList<TextView> buttons = new ArrayList<>();
            buttons.add(findViewById(R.id.textClearMyLoginEmailAddress));
            navigationMethods_showAnimationFadeOutTextViews(buttons);

            ArrayList<ImageButton> images = new ArrayList<>();
            images.add(findViewById(R.id.buttonClearMyLoginEmailAddress));
            navigationMethods_showAnimationFadeOutImageButtons(images);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
    /**
     * Fades out the create-account prompt together with its yes and no controls.
     */
    public void createAccount_hideCreateAccountButtons() {
        try{
            ArrayList<TextView> buttons = new ArrayList<>();
            buttons.add(findViewById(R.id.textCreateAccountNo));
            buttons.add(findViewById(R.id.textCreateAccountYes));
            buttons.add(findViewById(R.id.textCreateAccount));
            navigationMethods_showAnimationFadeOutTextViews(buttons);
            ArrayList<ImageButton> images = new ArrayList<>();
            images.add(findViewById(R.id.buttonCreateAccountNo));
            images.add(findViewById(R.id.buttonCreateAccountYes));
            navigationMethods_showAnimationFadeOutImageButtons(images);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
    /**
     * buttonMyLoginPassword is hidden through alpha 0 rather than visibility, so it keeps its
     * place and can be faded back in.
     */
    public void createAccount_hideLoginPasswordFields(){
        try{
            findViewById(R.id.textFindMyLoginPassword).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonMyLoginPassword2).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonMyLoginPassword).setAlpha((float)0);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
    /**
     * Hides every profile button, draggable item and clear control so none of them show during the
     * zoom-in.
     */
    public void createAccount_hideMeProfileItemsWhenZoomingIn(){
        try{
            myFriends_showHideMeProfileClose(false);
            myFriends_showHideDeleteAccountButton(false);
            myFriends_showHideSignOutClose(false);
            myFriends_showHideShowPassword(false);
            myFriends_showHideSaveMeProfile(false);
            createAccount_showHideMeProfileButtons(false);

            navigationMethods_showHideDraggableFriend(false);
            navigationMethods_showHideDraggablePlace(false);
            navigationMethods_showHideDraggableGroup(false);

            createAccount_showHideClearMyFirstNameControls(false);
            createAccount_showHideClearMyLastNameControls(false);
            createAccount_showHideClearMyEmailAddressControls(false);
            createAccount_showHideClearMyPasswordControls(false);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
    /**
     * Runs after the Yes handler has blanked the name and password fields, so those clear controls
     * are hidden and the form is marked incomplete, while the copied email stays.
     */
    public void createAccount_showCreateAccountTextAndButtons(){
        try{
            createAccount_showHideMeTextControls(true);
            findViewById(R.id.textMyFirstName).setVisibility(View.VISIBLE);
            findViewById(R.id.textMyLastName).setVisibility(View.VISIBLE);
            findViewById(R.id.textMyPassword).setVisibility(View.VISIBLE);
            findViewById(R.id.textMyEmailAddress).setVisibility(View.VISIBLE);
            findViewById(R.id.buttonMyEmailAddress).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonMySlidingEmailAddress).setVisibility(View.INVISIBLE);
            findViewById(R.id.textMySlidingEmailAddress).setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
    /**
     * Fades in only the yes and no controls; the create-account heading is faded in separately.
     */
    public void createAccount_showCreateButtons() {
        try{
            ArrayList<TextView> buttons = new ArrayList<>();
            buttons.add(findViewById(R.id.textCreateAccountNo));
            buttons.add(findViewById(R.id.textCreateAccountYes));
            navigationMethods_showAnimationFadeInTextViews(buttons);

            ArrayList<ImageButton> images = new ArrayList<>();
            images.add(findViewById(R.id.buttonCreateAccountNo));
            images.add(findViewById(R.id.buttonCreateAccountYes));
            navigationMethods_showAnimationFadeInImageButtons(images);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
    /**
     * Password views get both INVISIBLE and alpha 0 so later fade-ins start from fully
     * transparent. The create-account heading fades in now, and its yes and no buttons one second
     * later.
     */
    public void createAccount_showEmailDoesNotExistCreateAccount(){
        try{
                appState.SetEmailExists(false);
            findViewById(R.id.textMyLoginPassword).setVisibility(View.INVISIBLE);
            findViewById(R.id.textFindMyLoginPassword).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonMyLoginPassword).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonMyLoginPassword2).setVisibility(View.INVISIBLE);

            findViewById(R.id.textFindMyLoginPassword).setAlpha((float)0);
            findViewById(R.id.buttonMyLoginPassword).setAlpha((float)0);
            findViewById(R.id.buttonClearMyLoginPassword).setVisibility(View.INVISIBLE);
            findViewById(R.id.textClearMyLoginPassword).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonClearMyLoginPassword).setAlpha((float)0);
            findViewById(R.id.textClearMyLoginPassword).setAlpha((float)0);

            ArrayList<TextView> buttons = new ArrayList<>();
            buttons.add(findViewById(R.id.textCreateAccount));
            navigationMethods_showAnimationFadeInTextViews(buttons);

            new Handler().postDelayed(this::createAccount_showCreateButtons,1000);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
    /**
     * Showing sets alpha back to 1 because an earlier fade-out may have left it at 0; hiding only
     * changes visibility and leaves alpha as it is. The other showHideClear methods below follow
     * the same rule.
     */
    public void createAccount_showHideClearMyEmailAddressControls(boolean show) {
        try{
            if(show){
                findViewById(R.id.buttonClearMyEmailAddress).setVisibility(View.VISIBLE);
                findViewById(R.id.buttonClearMyEmailAddress).setAlpha((float)1);
                findViewById(R.id.textClearMyEmailAddress).setVisibility(View.VISIBLE);
                findViewById(R.id.textClearMyEmailAddress).setAlpha((float)1);
            }else{
                findViewById(R.id.buttonClearMyEmailAddress).setVisibility(View.INVISIBLE);
                findViewById(R.id.textClearMyEmailAddress).setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
    public void createAccount_showHideClearMyFirstNameControls(boolean show) {
        try{
            if(show){
                findViewById(R.id.buttonClearMyFirstName).setVisibility(View.VISIBLE);
                findViewById(R.id.buttonClearMyFirstName).setAlpha((float)1);
                findViewById(R.id.textClearMyFirstName).setVisibility(View.VISIBLE);
                findViewById(R.id.textClearMyFirstName).setAlpha((float)1);
            }else{
                findViewById(R.id.buttonClearMyFirstName).setVisibility(View.INVISIBLE);
                findViewById(R.id.textClearMyFirstName).setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
    public void createAccount_showHideClearMyLastNameControls(boolean show) {
        try{
            if(show){
                findViewById(R.id.buttonClearMyLastName).setVisibility(View.VISIBLE);
                findViewById(R.id.buttonClearMyLastName).setAlpha((float)1);
                findViewById(R.id.textClearMyLastName).setVisibility(View.VISIBLE);
                findViewById(R.id.textClearMyLastName).setAlpha((float)1);
            }else{
                findViewById(R.id.buttonClearMyLastName).setVisibility(View.INVISIBLE);
                findViewById(R.id.textClearMyLastName).setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
    public void createAccount_showHideClearMyLoginEmailAddressControls(boolean show) {
        try{
            if(show){
                findViewById(R.id.buttonClearMyLoginEmailAddress).setVisibility(View.VISIBLE);
                findViewById(R.id.buttonClearMyLoginEmailAddress).setAlpha((float)1);
                findViewById(R.id.textClearMyLoginEmailAddress).setVisibility(View.VISIBLE);
                findViewById(R.id.textClearMyLoginEmailAddress).setAlpha((float)1);
            }else{
                findViewById(R.id.buttonClearMyLoginEmailAddress).setVisibility(View.INVISIBLE);
                findViewById(R.id.textClearMyLoginEmailAddress).setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
    public void createAccount_showHideClearMyLoginPasswordControls(boolean show) {
        try{
            if(show){
                findViewById(R.id.buttonClearMyLoginPassword).setVisibility(View.VISIBLE);
                findViewById(R.id.buttonClearMyLoginPassword).setAlpha((float)1);
                findViewById(R.id.textClearMyLoginPassword).setVisibility(View.VISIBLE);
                findViewById(R.id.textClearMyLoginPassword).setAlpha((float)1);
            }else{
                findViewById(R.id.buttonClearMyLoginPassword).setVisibility(View.INVISIBLE);
                findViewById(R.id.textClearMyLoginPassword).setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
    public void createAccount_showHideClearMyPasswordControls(boolean show) {
        try{
            if(show){
                findViewById(R.id.buttonClearMyPassword).setVisibility(View.VISIBLE);
                findViewById(R.id.buttonClearMyPassword).setAlpha((float)1);
                findViewById(R.id.textClearMyPassword).setVisibility(View.VISIBLE);
                findViewById(R.id.textClearMyPassword).setAlpha((float)1);
            }else{
                findViewById(R.id.buttonClearMyPassword).setVisibility(View.INVISIBLE);
                findViewById(R.id.textClearMyPassword).setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
    /**
     * buttonMyEmailAddress2 is set invisible in both branches.
     */
    public void createAccount_showHideMeProfileButtons(boolean show){
        try {
            if (show) {
                findViewById(R.id.buttonMyFirstName2).setVisibility(View.VISIBLE);
                findViewById(R.id.buttonMyLastName2).setVisibility(View.VISIBLE);
                findViewById(R.id.buttonMyPassword2).setVisibility(View.VISIBLE);
                findViewById(R.id.buttonMyEmailAddress2).setVisibility(View.INVISIBLE);
            } else {
                findViewById(R.id.buttonMyFirstName2).setVisibility(View.INVISIBLE);
                findViewById(R.id.buttonMyLastName2).setVisibility(View.INVISIBLE);
                findViewById(R.id.buttonMyPassword2).setVisibility(View.INVISIBLE);
                findViewById(R.id.buttonMyEmailAddress2).setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
    /**
     * Marks the form completed and then clears that flag for any empty first name, last name,
     * email or password. Lengths are trimmed, so a field holding "  " counts as 0 and is cleared.
     */
    public void createAccount_showHideMeTextControls(boolean show){
        try{
            if(show){
                appState.SetMeFormCompleted(true);
                int MeFirstName = ((TextView)findViewById(R.id.textMyFirstName)).getText().toString().trim().length();
                int MeLastName = ((TextView)findViewById(R.id.textMyLastName)).getText().toString().trim().length();
                int MeEmailAddress = ((TextView)findViewById(R.id.textMyEmailAddress)).getText().toString().trim().length();
                int MePassword = ((TextView)findViewById(R.id.textMyPassword)).getText().toString().trim().length();
                if (MeFirstName > 0){
                    createAccount_showHideClearMyFirstNameControls(true);
                }else {
                    myFriends_clickClearMyFirstNameButton(null);
                    createAccount_showHideClearMyFirstNameControls(false);
                    appState.SetMeFormCompleted(false);
                }
                if(MeLastName > 0){
                    createAccount_showHideClearMyLastNameControls(true);
                }else {
                    myFriends_clickClearMyLastNameButton(null);
                    createAccount_showHideClearMyLastNameControls(false);
                    appState.SetMeFormCompleted(false);
                }
                // Email has no branch that shows clear controls, so a filled email leaves them as
                // they were.
                if(MeEmailAddress == 0){
                    myFriends_clickClearMyEmailAddressButton(null);
                    createAccount_showHideClearMyEmailAddressControls(false);
                    appState.SetMeFormCompleted(false);
                }
                // A filled password also brings up the show-password control; the other fields
                // only show their clear controls.
                if(MePassword > 0){
                    createAccount_showHideClearMyPasswordControls(true);
                    myFriends_showHideShowPassword(true);
                }else {
                    myFriends_clickClearMyPasswordButton(null);
                    createAccount_showHideClearMyPasswordControls(false);
                    appState.SetMeFormCompleted(false);
                }
            }else{
                createAccount_showHideClearMyFirstNameControls(false);
                createAccount_showHideClearMyLastNameControls(false);
                createAccount_showHideClearMyEmailAddressControls(false);
                createAccount_showHideClearMyPasswordControls(false);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
    /**
     * An empty login email clears both email and password and hides the password fields. A filled
     * email shows its clear controls, and show-password and sign-in fade in only when the password
     * is filled too.
     */
    public void createAccount_showMeLoginProfileItemsWhenZoomingOut() {
        try{
            //now we need to determine what they have activated in their profile.
            int MeLoginEmailAddress = ((TextView)findViewById(R.id.textMyLoginEmailAddress)).getText().toString().trim().length();
            int MeLoginPassword = ((TextView)findViewById(R.id.textMyLoginPassword)).getText().toString().trim().length();
            if (MeLoginEmailAddress > 0){
                createAccount_showHideClearMyLoginEmailAddressControls(true);
                if(MeLoginPassword > 0){
                    createAccount_showHideClearMyLoginPasswordControls(true);
                    ArrayList<TextView> buttons = new ArrayList<>();
                    buttons.add(findViewById(R.id.textShowPassword));
                    buttons.add(findViewById(R.id.textSignInProfile));
                    navigationMethods_showAnimationFadeInTextViews(buttons);
                    ArrayList<ImageButton> images = new ArrayList<>();
                    images.add(findViewById(R.id.buttonShowPassword));
                    images.add(findViewById(R.id.buttonSignInProfile));
                    navigationMethods_showAnimationFadeInImageButtons(images);
                }

            }else {
                signIn_clickClearMyLoginEmailAddressButton(null);
                createAccount_showHideClearMyLoginEmailAddressControls(false);
                signIn_clickClearMyLoginPasswordButton(null);
                createAccount_hideLoginPasswordFields();

            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
}
