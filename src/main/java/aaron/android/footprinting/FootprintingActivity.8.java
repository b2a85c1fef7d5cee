package aaron.android.footprinting;
import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.library.NotificationMethods;
import aaron.android.footprinting.objects.ObjectProfile;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.ArrayList;
import java.util.Objects;

/* Class FootprintingActivity.java:
 * - Main Activity for the Footprinting App.
 *
 * Type:
 * - This is an Activity class.
 */


public class FootprintingActivity extends FragmentActivity implements
        OnMapReadyCallback, GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMapClickListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener {

    /** Timer for Transient App Widget. */
    private static CountDownTimer widgetTimer;

    /**
     * This is replaced with a blank profile on sign-out.
     */
    private ObjectProfile newMeProfile;

    public AppState appState;

    private Database db;

    private Handler handler;


    ////////////////////////
    // ME / SIGN IN
    ////////////////////////

    private String androidDeviceId;

    /** Show a set of animations on the Sign In screen. */
    public void signIn_showAnimationMeInfo() {

        try {

            ArrayList<TextView> tv = new ArrayList<>();
            tv.add((TextView) findViewById(R.id.textMyFirstName));
            tv.add((TextView) findViewById(R.id.textMyLastName));

            // fade in my last name / first name
            navigationMethods_showAnimationFadeInTextViews(tv);

            ArrayList<ImageButton> ib = new ArrayList<>();
            ib.add((ImageButton) findViewById(R.id.buttonMyFirstName));
            ib.add((ImageButton) findViewById(R.id.buttonMyLastName));

            // show the "lock icons" for my last name and first name
            navigationMethods_showAnimationFadeInImageButtons(ib);

            // fade in my profile picture
            signIn_showAnimationMePicture();

        } catch (Exception e) {
            // On any failure, the running flag is cleared so that a failed step does not leave an
            // animation marked as running.
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    /** Fade in my profile picture, its frame and its icon. */
    public void signIn_showAnimationMePicture() {

        try {

            ArrayList<ImageView> iv = new ArrayList<>();
            iv.add((ImageView) findViewById(R.id.imageCameraMyPicture));
            iv.add((ImageView) findViewById(R.id.imageCameraMyPictureFrame));
            iv.add((ImageView) findViewById(R.id.imageCameraMyPictureIcon));

            // show the Me data picture, the camera and the camera icons
            navigationMethods_showAnimationFadeInImageViews(iv);

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    /** Fade in the text of the Me picture. */
    public void signIn_showAnimationMePictureText() {

        try {

            ArrayList<TextView> tv = new ArrayList<>();
            tv.add((TextView) findViewById(R.id.textMeImageText));

            // show the Me picture text
            navigationMethods_showAnimationFadeInTextViews(tv);

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    /** Animate the login email address down to the Me email address view. */
    public void signIn_showAnimationMoveEmailDown() {

        try {

            // hide the email address as we need to move the email address to the position of the
            // email address entry field
            findViewById(R.id.buttonMyLoginEmailAddress).setVisibility(View.INVISIBLE);
            TextView tv = (TextView) findViewById(R.id.textMySlidingEmailAddress);

            // Translation is reset to 0 so that the slide starts from the view's layout position,
            // not from where an earlier slide left it.
            tv.setTranslationX(0);
            tv.setTranslationY(0);
            tv.setVisibility(View.VISIBLE);
            // The sliding email copy starts at 0.4 alpha, the same dimmed level as the login email
            // controls.
            tv.setAlpha(0.4f);

            // hide the email entry field, change the page title and slide the
            // sliding "TextView" out of the email address entry field
            findViewById(R.id.textMyLoginEmailAddress).setVisibility(View.INVISIBLE);

            // The page title switches to ME as the email address starts moving into the Me
            // profile.
            TextView profileTitle = findViewById(R.id.textMyProfileTitle);
            profileTitle.setText(getResources().getString(R.string.ME));

            // View.animate() returns the same animator for a view. The X and Y translations
            // requested here therefore run together as one 500 ms slide toward the Me email
            // address view.
            tv.animate().setDuration(500).translationX(
                    navigationMethods_getDifferenceWidthHeightOfTextViews(
                            R.id.textMyLoginEmailAddress, R.id.textMyEmailAddress, true));
            tv.animate().setDuration(500).translationY(
                    navigationMethods_getDifferenceWidthHeightOfTextViews(
                            R.id.textMyLoginEmailAddress, R.id.textMyEmailAddress, false));

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }


    /** Animate the password to the entry field view. */
    public void signIn_showAnimationMovePasswordDown() {

        try {

            ImageButton ib = (ImageButton) findViewById(R.id.buttonMySlidingPassword);

            ib.setTranslationX(0);
            ib.setTranslationY(0);
            ib.setVisibility(View.VISIBLE);
            // The password copies start fully opaque, unlike the dimmed sliding email address.
            ib.setAlpha(1f);

            TextView tv = (TextView) findViewById(R.id.textMySlidingPassword);

            tv.setTranslationX(0);
            tv.setTranslationY(0);
            tv.setVisibility(View.VISIBLE);
            tv.setAlpha(1f);

            // hide the login password image button and text view
            findViewById(R.id.buttonMyLoginPassword).setVisibility(View.INVISIBLE);
            findViewById(R.id.textMyLoginPassword).setVisibility(View.INVISIBLE);

            ib.animate().setDuration(500).translationX(
                    navigationMethods_getDifferenceWidthHeightOfTextViews(
                            R.id.textMyLoginPassword, R.id.textMyPassword, true));
            ib.animate().setDuration(500).translationY(
                    navigationMethods_getDifferenceWidthHeightOfTextViews(
                            R.id.textMyLoginPassword, R.id.textMyPassword, false));

            tv.animate().setDuration(500).translationX(
                    navigationMethods_getDifferenceWidthHeightOfTextViews(
                            R.id.textMyLoginPassword, R.id.textMyPassword, true));
            tv.animate().setDuration(500).translationY(
                    navigationMethods_getDifferenceWidthHeightOfTextViews(
                            R.id.textMyLoginPassword, R.id.textMyPassword, false));

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    /** Run the sequence of animations that follows saving the Me profile. */
    public void signIn_showAnimationSaveMe() {

        try {

            // flag that an animation is running
            navigationMethods_setAnimationRunningTrue();

            // start the save Me animation
            Handler handlerSetSaveMeAnimation = new Handler();
            // Handler() binds to this thread's Looper. A delay of 0 still defers the work until
            // after this method returns. Runnables posted with equal delays run in posting order,
            // so the save animation starts before the image fade-in posted next.
            handlerSetSaveMeAnimation.postDelayed(this::signIn_setSaveMeAnimation, 0);

            // fade in the image while saving
            Handler handlerShowImage = new Handler();
            // This is posted after the save animation with the same zero delay, so it runs right
            // after it.
            handlerShowImage.postDelayed(this::navigationMethods_showAnimationFadeInImageWith, 0);

            int delay;

            // delay this work by 0.5 seconds
            delay = 1000 / 2;

            // close the profile, if it was displayed
            Handler handlerSetCloseMeAndSignOutProfiles = new Handler();
            // At 500 ms, the Me profile closes before the move to my profile starts at 1000 ms.
            handlerSetCloseMeAndSignOutProfiles.postDelayed(this::myFriends_setCloseMeAfterSave, delay);

            // delay this work (and all of the work below) by another 0.5 seconds
            delay = delay + (1000 / 2);

            // move the Me profile to my profile
            Handler handlerShowAnimationMoveToMyProfile = new Handler();
            handlerShowAnimationMoveToMyProfile.postDelayed(this::myFriends_showAnimationMoveMeToMyProfile, delay);

            // delay this work by another second
            delay = delay + (10 * 100);

            // populate the "Me" circle image
            Handler handlerShowUserImageProfile = new Handler();
            handlerShowUserImageProfile.postDelayed(this::myFriends_showMeCircleImage, delay);

            Handler handlerSetAnimationRunningFalse = new Handler();
            // This uses the same delay as the circle image (2000 ms) and is posted after it, so
            // the animation-running flag clears only once the last step has run.
            handlerSetAnimationRunningFalse.postDelayed(this::navigationMethods_setAnimationRunningFalse, delay);

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    /** Show or hide the title and the "Close" controls for "Me Email Address". */
    public void signIn_showHideMyLoginEmailAddressControls(boolean show) {

        try {

            // When true, the close controls appear and the email title is shown. When false, they
            // are hidden and the title is cleared.
            if (show) {

                // make the "close x" visible
                findViewById(R.id.buttonCloseMyLoginEmailAddress).setVisibility(View.VISIBLE);

                // make the "Close" text visible
                findViewById(R.id.textCloseMyLoginEmailAddress).setVisibility(View.VISIBLE);

                // show the correct title
                navigationMethods_showTitle(getResources().getString(R.string.MYEMAILADDRESS));

            } else {

                // make the "close x" invisible
                findViewById(R.id.buttonCloseMyLoginEmailAddress).setVisibility(View.INVISIBLE);

                // make the "Close" text invisible
                findViewById(R.id.textCloseMyLoginEmailAddress).setVisibility(View.INVISIBLE);

                // hide the title
                navigationMethods_hideTitle();

            }

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    /** Show or hide the title and the "Close" controls for "Me Password". */
    public void signIn_showHideMyLoginPasswordControls(boolean show) {

        try {

            if (show) {

                // make the "close x" visible
                findViewById(R.id.buttonCloseMyLoginPassword).setVisibility(View.VISIBLE);

                // make the "Close" text visible
                findViewById(R.id.textCloseMyLoginPassword).setVisibility(View.VISIBLE);

                // show the correct title
                navigationMethods_showTitle(getResources().getString(R.string.MYPASSWORD));

            } else {

                // make the "close x" invisible
                findViewById(R.id.buttonCloseMyLoginPassword).setVisibility(View.INVISIBLE);

                // make the "Close" text invisible
                findViewById(R.id.textCloseMyLoginPassword).setVisibility(View.INVISIBLE);

                // hide the title
                navigationMethods_hideTitle();

            }

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    /** Show or hide the "Send Email" Yes / No options. */
    public void signIn_showHideSendEmail(boolean option) {

        try {

            ArrayList<TextView> tv = new ArrayList<>();
            tv.add((TextView) findViewById(R.id.textSendEmailYes));
            tv.add((TextView) findViewById(R.id.textSendEmailNo));

            ArrayList<ImageButton> ib = new ArrayList<>();
            ib.add((ImageButton) findViewById(R.id.buttonSendEmailYes));
            ib.add((ImageButton) findViewById(R.id.buttonSendEmailNo));

            // When true, the Yes / No options fade in. When false, they fade out.
            if (option) {
                navigationMethods_showAnimationFadeInTextViews(tv);
                navigationMethods_showAnimationFadeInImageButtons(ib);
            } else {
                navigationMethods_showAnimationFadeOutTextViews(tv);
                navigationMethods_showAnimationFadeOutImageButtons(ib);
            }

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    /** Show or hide the Sign In profile text and button. */
    public void signIn_showHideSignInProfile(boolean show) {

        try {

            // fade in or out
            if (show) {

                ArrayList<TextView> tv = new ArrayList<>();
                tv.add(findViewById(R.id.textSignInProfile));

                navigationMethods_showAnimationFadeInTextViews(tv);

                ArrayList<ImageButton> ib = new ArrayList<>();
                ib.add(findViewById(R.id.buttonSignInProfile));

                navigationMethods_showAnimationFadeInImageButtons(ib);

            } else {

                ArrayList<TextView> tv = new ArrayList<>();
                tv.add(findViewById(R.id.textSignInProfile));

                navigationMethods_showAnimationFadeOutTextViews(tv);

                ArrayList<ImageButton> ib = new ArrayList<>();
                ib.add(findViewById(R.id.buttonSignInProfile));

                navigationMethods_showAnimationFadeOutImageButtons(ib);
            }

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }


    ////////////////////////
    // SIGN OUT
    ////////////////////////

    /** On click method for delete account: ask the user to confirm. */
    public void signOut_clickDeleteAccountButton(View sender) {

        try {

            // The error popup is reused here as the confirmation prompt for deleting the account.
            error_setErrorPopup(R.string.CONFIRM, R.string.DELETEACCOUNT);
            error_showHideErrorPopup(true, false, true);

        } catch (Exception e) {
            // A failure in a click handler is shown to the user as a popup instead of only being
            // logged.
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    /**
     * Toggles the stored password-hidden flag and shows the password only when the flag has just
     * been cleared.
     */
    public void signOut_clickShowPasswordButton(View sender) {

        try {

            if (appState.GetPasswordHidden()) {
                this.appState.SetPasswordHidden(false);
                signOut_showHidePassword(true);
            } else {
                this.appState.SetPasswordHidden(true);
                signOut_showHidePassword(false);
            }

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }

    }

    /**
     * On click method for sign out: clears the Me data, the local database and the widget,
     * returns the user to the sign-in page and then performs the logout service call.
     */
    public void signOut_clickSignOutButton(View sender) {

        try {

            // clear the email address and password
            TextView tv = findViewById(R.id.textMyLoginEmailAddress);
            // Both the displayed login texts and the edit fields are cleared, so no entered
            // credentials remain on screen.
            tv.setText("");
            tv = findViewById(R.id.textMyLoginPassword);
            tv.setText("");
            EditText et = findViewById(R.id.editMyLoginEmailAddress);
            et.setText("");
            et = findViewById(R.id.editMyLoginPassword);
            et.setText("");

            // delete data from memory
            newMeProfile = new ObjectProfile(
                    0,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    androidDeviceId);

            // set the sign-in profile shared text
            tv = findViewById(R.id.textSignInProfile);
            tv.setText(getResources().getString(R.string.SIGN_IN));

            // set the global variables & settings that will trigger No ME data
            appState.SetMeLoaded(false);
            appState.SetSignInLoaded(true);

            // The sign-in buttons are re-enabled before the timed steps below return the user to
            // the sign-in page.
            signIn_setEnableSignInButtons(true);

            // remove the meeting reminders, recreate the database tables and reset the widget
            NotificationMethods.RemoveAllMeetingReminders(this, db);
            // Dropping and recreating the tables leaves an empty schema for the next sign-in, not
            // a missing one.
            db.dropAllDatabaseTables(null);
            db.createAllDatabaseTables(null);
            // The timer field is static and outlives this Activity instance. It is set to null
            // before the widget is rebuilt.
            widgetTimer = null;
            widget_setWidget();

            // hide the Me profile controls
            myFriends_showHideMeProfileClose(false);
            myFriends_showHideDeleteAccountButton(false);
            myFriends_showHideSignOutClose(false);
            myFriends_showHideShowPassword(false);
            myFriends_showHideSaveMeProfile(false);

            navigationMethods_showHideDraggableFriend(false);
            navigationMethods_showHideDraggablePlace(false);
            navigationMethods_showHideDraggableGroup(false);

            // blank out the "first name", "last name" and "password" and close the My Friends view
            Handler signOutMyFriendsHandler = new Handler();
            // Sign-out steps run one second apart: blank fields and close My Friends at 1000 ms,
            // blank picture at 2000, move email up at 3000, reset email controls at 4000, sign-in
            // page at 5000, then the logout call at 6000. Each step's 500 ms animations finish
            // before the next step starts.
            signOutMyFriendsHandler.postDelayed( () -> {
                signOut_setBlankFirstLastPassword();
                myFriends_setMyFriendsView(false);
            }, 1000);

            // blank out the profile image
            Handler signOutHandler = new Handler();
            // Step 2000 copies the Me email text into the sliding view and lines the sliding
            // controls up with the Me email. The move-up step at 3000 starts from translation 0
            // and needs that alignment, so this step must stay earlier.
            signOutHandler.postDelayed(this::signOut_setBlankMePicture, 2000);

            // return the email location text box to the sign-in location
            Handler signOutHandler2 = new Handler();
            signOutHandler2.postDelayed(this::signOut_showAnimationMoveEmailUp, 3000);

            // set the email address as blank, set the text boxes
            Handler signOutHandler3 = new Handler();
            signOutHandler3.postDelayed(this::signOut_setBlankEmailAndSetText, 4000);

            // place the user on the sign-in page
            Handler signIn = new Handler();
            // The click handler is called directly, so it gets a null sender.
            signIn.postDelayed( () -> signIn_clickMyLoginEmailAddressButton(null), 5000);

            // perform the service call
            Handler serviceCallSignOut = new Handler();
            // The logout service call is posted last, after the screen has already been returned
            // to the sign-in page.
            serviceCallSignOut.postDelayed(this::serviceCall_readLogout, 6000);

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    /** Fade out the sliding email address and fade in the login email address controls. */
    public void signOut_setBlankEmailAndSetText() {

        try {

            ArrayList<ImageButton> ib = new ArrayList<>();
            ib.add((ImageButton) findViewById(R.id.buttonMySlidingEmailAddress));
            navigationMethods_showAnimationFadeOutImageButtons(ib);

            ArrayList<TextView> tv = new ArrayList<>();
            tv.add((TextView) findViewById(R.id.textMySlidingEmailAddress));
            navigationMethods_showAnimationFadeOutTextViews(tv);

            tv = new ArrayList<>();
            tv.add((TextView) findViewById(R.id.textFindMyLoginEmailAddress));
            // The login email find text and button fade in only to 0.4 alpha, matching the alpha
            // the sliding email view uses.
            navigationMethods_showAnimationFadeInTextViewsWithAlpha(tv, 0.4f);

            ib = new ArrayList<>();
            ib.add((ImageButton) findViewById(R.id.buttonMyLoginEmailAddress));
            navigationMethods_showAnimationFadeInImageButtonsWithAlpha(ib, 0.4f);

            tv = new ArrayList<>();
            tv.add((TextView) findViewById(R.id.textMyLoginEmailAddress));
            navigationMethods_showAnimationFadeInTextViews(tv);

            ib = new ArrayList<>();
            ib.add((ImageButton) findViewById(R.id.buttonMyLoginEmailAddress2));
            navigationMethods_showAnimationFadeInImageButtons(ib);

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Clears the first name, last name and password through their clear-button handlers, then
     * hides the clear controls for the email address.
     */
    public void signOut_setBlankFirstLastPassword() {

        try {

            // These views are looked up before the clear handlers run and are hidden after them.
            TextView tv = (TextView) findViewById(R.id.textClearMyEmailAddress);
            ImageButton ib = (ImageButton) findViewById(R.id.buttonClearMyEmailAddress);

            // The clear-button click handlers are called directly with a null sender.
            myFriends_clickClearMyFirstNameButton(null);
            myFriends_clickClearMyLastNameButton(null);
            myFriends_clickClearMyPasswordButton(null);
            tv.setVisibility(View.INVISIBLE);
            ib.setVisibility(View.INVISIBLE);

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    /** Fade out the Me picture, buttons and texts. */
    public void signOut_setBlankMeData() {

        try {

            ArrayList<ImageView> iv = new ArrayList<>();
            iv.add((ImageView) findViewById(R.id.imageCameraMyPicture));
            iv.add((ImageView) findViewById(R.id.imageCameraMyPictureFrame));
            iv.add((ImageView) findViewById(R.id.imageCameraMyPictureIcon));

            navigationMethods_showAnimationFadeOutImageViews(iv);

            ArrayList<ImageButton> ib = new ArrayList<>();
            ib.add((ImageButton) findViewById(R.id.buttonMyFirstName));
            ib.add((ImageButton) findViewById(R.id.buttonMyFirstName2));
            ib.add((ImageButton) findViewById(R.id.buttonMyLastName));
            ib.add((ImageButton) findViewById(R.id.buttonMyLastName2));
            ib.add((ImageButton) findViewById(R.id.buttonMyPassword));
            ib.add((ImageButton) findViewById(R.id.buttonMyPassword2));

            navigationMethods_showAnimationFadeOutImageButtons(ib);

            ArrayList<TextView> tv = new ArrayList<>();
            tv.add((TextView) findViewById(R.id.textMeImageText));
            tv.add((TextView) findViewById(R.id.textMyFirstName));
            tv.add((TextView) findViewById(R.id.textFindMyFirstName));
            tv.add((TextView) findViewById(R.id.textMyLastName));
            tv.add((TextView) findViewById(R.id.textFindMyLastName));
            tv.add((TextView) findViewById(R.id.textMyPassword));
            tv.add((TextView) findViewById(R.id.textFindMyPassword));

            navigationMethods_showAnimationFadeOutTextViews(tv);

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Fades out the Me picture and lines the sliding email controls up with the Me email address,
     * ready for the move back up.
     */
    public void signOut_setBlankMePicture() {

        try {

            ArrayList<ImageView> iv = new ArrayList<>();
            iv.add((ImageView) findViewById(R.id.imageCameraMyPicture));

            navigationMethods_showAnimationFadeOutImageViews(iv);

            TextView tv = (TextView) findViewById(R.id.textMySlidingEmailAddress);

            // The sliding view takes the current Me email text, so the address that moves matches
            // the one that was shown.
            tv.setText(((TextView) findViewById(R.id.textMyEmailAddress)).getText());

            // The sliding button and text are positioned separately, and both must match before
            // the move-up animation starts.
            navigationMethods_setImageButtonToMatchPositionOfImageButton(R.id.buttonMyEmailAddress, R.id.buttonMySlidingEmailAddress);
            navigationMethods_setTextViewToMatchPositionOfTextView(R.id.textMyEmailAddress, R.id.textMySlidingEmailAddress);

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    /** Clear out all of the Me data and the views on screen after the account was deleted. */
    public void signOut_setDeletedAccount() {

        try {

            // drop the widget timer and reset the widget
            widgetTimer = null;
            widget_setWidget();

            // on the maps fragment
            navigationMethods_showHideDraggableFriend(false);
            navigationMethods_showHideDraggablePlace(false);
            navigationMethods_showHideDraggableGroup(false);

            // All popups are closed before the list views are reset.
            navigationMethods_hideAllPopups();

            // on the lists fragment
            myFriends_setMyFriendsView(false);
            myGroups_setMyGroupsView(false);
            myPlaces_setMyPlacesView(false);
            myMeetings_setMyMeetingsView(false);

            // blank out the Me profile
            signOut_setBlankFirstLastPassword();
            // These run immediately, without the timed sequence used by sign-out. Unlike sign-out,
            // this method does not touch the database and does not call the logout service.
            signOut_setBlankMeData();
            signOut_setBlankMePicture();

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    /** Return the email address profile to the default location on the sign-in (main) page. */
    public void signOut_showAnimationMoveEmailUp() {

        try {

            TextView tv = (TextView) findViewById(R.id.textMySlidingEmailAddress);

            tv.setTranslationX(0);
            tv.setTranslationY(0);
            tv.setAlpha(0.4f);
            tv.setVisibility(View.VISIBLE);
            // The fixed Me email view is hidden so that only the sliding copy is visible while it
            // moves.
            findViewById(R.id.textMyEmailAddress).setVisibility(View.INVISIBLE);

            ImageView iv = (ImageView) findViewById(R.id.imageCameraMyPicture);
            // The bitmap is removed before the picture views fade out.
            iv.setImageBitmap(null);

            // The arguments are the reverse of signIn_showAnimationMoveEmailDown, so the sliding
            // view travels from the Me email address back to the login email field.
            tv.animate().setDuration(500).translationX(
                    navigationMethods_getDifferenceWidthHeightOfTextViews(
                            R.id.textMyEmailAddress, R.id.textMyLoginEmailAddress, true));
            tv.animate().setDuration(500).translationY(
                    navigationMethods_getDifferenceWidthHeightOfTextViews(
                            R.id.textMyEmailAddress, R.id.textMyLoginEmailAddress, false));

            ArrayList<ImageView> iv0 = new ArrayList<>();
            iv0.add((ImageView) findViewById(R.id.imageCameraMyPicture));
            iv0.add((ImageView) findViewById(R.id.imageCameraMyPictureFrame));
            iv0.add((ImageView) findViewById(R.id.imageCameraMyPictureIcon));

            navigationMethods_showAnimationFadeOutImageViews(iv0);

            ArrayList<ImageButton> ib = new ArrayList<>();
            ib.add((ImageButton) findViewById(R.id.buttonMyFirstName));
            ib.add((ImageButton) findViewById(R.id.buttonMyFirstName2));
            ib.add((ImageButton) findViewById(R.id.buttonMyLastName));
            ib.add((ImageButton) findViewById(R.id.buttonMyLastName2));
            ib.add((ImageButton) findViewById(R.id.buttonMyPassword));
            ib.add((ImageButton) findViewById(R.id.buttonMyPassword2));

            navigationMethods_showAnimationFadeOutImageButtons(ib);

            ArrayList<TextView> tv0 = new ArrayList<>();
            tv0.add((TextView) findViewById(R.id.textMeImageText));
            tv0.add((TextView) findViewById(R.id.textMyFirstName));
            tv0.add((TextView) findViewById(R.id.textFindMyFirstName));
            tv0.add((TextView) findViewById(R.id.textMyLastName));
            tv0.add((TextView) findViewById(R.id.textFindMyLastName));
            tv0.add((TextView) findViewById(R.id.textMyPassword));
            tv0.add((TextView) findViewById(R.id.textFindMyPassword));

            navigationMethods_showAnimationFadeOutTextViews(tv0);

            TextView profileTitle = findViewById(R.id.textMyProfileTitle);
            // The title returns to SIGNIN once the Me controls are fading out.
            profileTitle.setText(getResources().getString(R.string.SIGNIN));

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    /** Show or hide the "Delete Account" Yes / No options. */
    public void signOut_showHideDeleteAccount(boolean option) {

        try {

            ArrayList<TextView> tv = new ArrayList<>();
            tv.add((TextView) findViewById(R.id.textDeleteAccountYes));
            tv.add((TextView) findViewById(R.id.textDeleteAccountNo));

            ArrayList<ImageButton> ib = new ArrayList<>();
            ib.add((ImageButton) findViewById(R.id.buttonDeleteAccountYes));
            ib.add((ImageButton) findViewById(R.id.buttonDeleteAccountNo));

            // When true, the Yes / No options fade in. When false, they fade out.
            if (option) {
                navigationMethods_showAnimationFadeInTextViews(tv);
                navigationMethods_showAnimationFadeInImageButtons(ib);
            } else {
                navigationMethods_showAnimationFadeOutTextViews(tv);
                navigationMethods_showAnimationFadeOutImageButtons(ib);
            }

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
}
