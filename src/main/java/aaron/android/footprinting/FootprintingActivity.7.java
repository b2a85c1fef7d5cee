package aaron.android.footprinting;

import aaron.android.footprinting.enums.enumCurrentCameraState;
import aaron.android.footprinting.enums.enumKeyboardForTextView;
import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.objects.ObjectProfile;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class FootprintingActivity extends FragmentActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener {
    /**
     * While true, the done handlers for the login email and password do nothing.
     */
    public boolean isAnimationRunning = false;
    private String androidDeviceId;

    public AppState appState;
    private Database db;
    /**
     * Static, so it is shared by every instance of this activity.
     */
    private static CountDownTimer widgetTimer;

    public ObjectProfile currentUser;

    /**
     * Holds the email and password typed during sign-in. It is created in
     * signIn_setSignInForPopup.
     */
    private ObjectProfile newMeProfile;

    /**
     * Draggable friend, place and group items come back only for the sections already loaded. The
     * me-profile controls always do.
     */
    public void createAccount_showMeProfileItemsWhenZoomingOut() {
        try {
            if (appState.GetFriendLoaded()) {
                navigationMethods_showHideDraggableFriend(true);
            }
            if (appState.GetPlaceLoaded()) {
                navigationMethods_showHideDraggablePlace(true);
            }
            if (appState.GetGroupLoaded()) {
                navigationMethods_showHideDraggableGroup(true);
            }
            createAccount_showHideMeTextControls(true);
            createAccount_showHideMeProfileButtons(true);
            myFriends_showHideMeProfileClose(true);
            myFriends_showHideDeleteAccountButton(true);
            myFriends_showHideSignOutClose(true);
            myFriends_showHideSaveMeProfile(true);
        }
        catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    /**
     * Resets the email field to empty, dims its button to half alpha and shows the placeholder
     * again.
     */
    public void signIn_clickClearMyLoginEmailAddressButton(View v) {
        try {
            TextView myLoginEmailAddress = findViewById(R.id.textMyLoginEmailAddress);
            myLoginEmailAddress.setText("");
            EditText myLoginEmailAddressEditText = findViewById(R.id.editMyLoginEmailAddress);
            myLoginEmailAddressEditText.setText("");
            newMeProfile.setEmail("");
            findViewById(R.id.textFindMyLoginEmailAddress).setVisibility(View.VISIBLE);
            View myLoginEmailAddressButton = findViewById(R.id.buttonMyLoginEmailAddress);
            myLoginEmailAddressButton.setAlpha(.5f);

            createAccount_showHideClearMyLoginEmailAddressControls(false);
            // Clearing the email also clears the password (no view is passed) and hides the
            // password fields, so no password remains without an email.
            signIn_clickClearMyLoginPasswordButton(null);
            createAccount_hideLoginPasswordFields();
        }
        catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void signIn_clickClearMyLoginPasswordButton(View v) {
        try {
            TextView myLoginPassword = findViewById(R.id.textMyLoginPassword);
            myLoginPassword.setText("");
            EditText myLoginPasswordEditText = findViewById(R.id.editMyLoginPassword);
            myLoginPasswordEditText.setText("");
            newMeProfile.setPassword("");

            // After a clear, the password is masked again by default.
            appState.SetPasswordHidden(true);
            findViewById(R.id.textFindMyLoginPassword).setVisibility(View.VISIBLE);
            View myLoginPasswordButton = findViewById(R.id.buttonMyLoginPassword);
            myLoginPasswordButton.setAlpha(.5f);

            createAccount_showHideClearMyLoginPasswordControls(false);
            myFriends_showHideShowPassword(false);

            signIn_showHideSignInProfile(false);
        }
        catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void signIn_clickDoneMyLoginEmailAddressButton(View v) {
        try {
            // Taps are ignored while an animation runs, so a done tap cannot start a second
            // zoom-out.
            if (!isAnimationRunning) {
                EditText myLoginEmailAddressEditText = findViewById(R.id.editMyLoginEmailAddress);
                textMethods_hideSoftKeyboard(myLoginEmailAddressEditText, FootprintingActivity.this);

                RelativeLayout _meViewlayout = findViewById(R.id.middleMeBox);
                _meViewlayout.animate().setDuration(500).scaleX(1).scaleY(1).translationX(0).translationY(0);

                appState.SetEditMode(false);
                signIn_showHideMyLoginEmailAddressControls(false);

                // Only the trimmed email and the device id are filled in; every other field is
                // blank for the email check.
                ObjectProfile thisProfile = new ObjectProfile(0, "", "", "", "", "",
                        "", "", newMeProfile.getEmail().trim(), "", "", "",
                        "", "", androidDeviceId);

                // Any finished email edit wipes the password, so a password typed for one address
                // is never sent with another.
                TextView myLoginPassword = findViewById(R.id.textMyLoginPassword);
                myLoginPassword.setText("");
                EditText myLoginPasswordEditText = findViewById(R.id.editMyLoginPassword);
                myLoginPasswordEditText.setText("");

                // With a blank (after trimming) email the server check is skipped, but the view
                // still zooms back out.
                if (thisProfile.getEmail().trim().length() > 0) {
                    serviceCall_readCheckEmail(thisProfile);
                }

                // The 500 ms delay matches the 500 ms zoom-out above, so the profile items come
                // back only after the box has returned to scale 1.
                new Handler().postDelayed(this::createAccount_showMeLoginProfileItemsWhenZoomingOut, 500);
            }
        }
        catch (Exception ex) {
            // Every catch clears the animation flag first, so a failure partway through an
            // animation does not leave the done handlers ignoring taps for good.
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void signIn_clickDoneMyLoginPasswordButton(View v) {
        try {
            if (!isAnimationRunning) {
                EditText myLoginPasswordEditText = findViewById(R.id.editMyLoginPassword);
                textMethods_hideSoftKeyboard(myLoginPasswordEditText, FootprintingActivity.this);

                RelativeLayout _meViewlayout = findViewById(R.id.middleMeBox);
                _meViewlayout.animate().setDuration(500).scaleX(1).scaleY(1).translationX(0).translationY(0);

                appState.SetEditMode(false);
                signIn_showHideMyLoginPasswordControls(false);

                new Handler().postDelayed(this::createAccount_showMeLoginProfileItemsWhenZoomingOut, 500);
            }
        }
        catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void signIn_clickMyLoginEmailAddressButton(View v) {
        try {
            appState.SetEditMode(true);
            appState.SetKeyboardForTextView(enumKeyboardForTextView.textviewMyLoginEmailAddress);

            signIn_showHideMyLoginEmailAddressControls(false);

            signIn_hideMeLoginProfileItemsWhenZoomingIn();
            createAccount_hideCreateAccountButtons();

            RelativeLayout _meViewlayout = findViewById(R.id.middleMeBox);
            // Zooms the box to 3x and shifts it so the email row sits in view. For a 400 x 600 box
            // this is translationX -40 and translationY 336. The password editor uses 0.15 of the
            // height instead, because that row sits elsewhere in the box.
            _meViewlayout.animate().setDuration(500).scaleX(3).scaleY(3).translationX(-_meViewlayout.getWidth() * .1f).translationY(_meViewlayout.getHeight() * .56f);

            findViewById(R.id.textFindMyLoginEmailAddress).setVisibility(View.INVISIBLE);
            View myLoginEmailAddressButton = findViewById(R.id.buttonMyLoginEmailAddress);
            myLoginEmailAddressButton.setAlpha(1f);

            EditText myLoginEmailAddressEditText = findViewById(R.id.editMyLoginEmailAddress);

            textMethods_showKeyboard(myLoginEmailAddressEditText, FootprintingActivity.this);

            // Shown after the same 500 ms as the zoom-in, so the edit controls appear on the
            // enlarged box rather than partway through the animation.
            new Handler().postDelayed(() -> signIn_showHideMyLoginEmailAddressControls(true), 500);
        }
        catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void signIn_clickMyLoginPasswordButton(View v) {
        try {
            appState.SetEditMode(true);
            appState.SetKeyboardForTextView(enumKeyboardForTextView.textviewMyLoginPassword);

            signIn_showHideMyLoginPasswordControls(false);
            signIn_hideMeLoginProfileItemsWhenZoomingIn();

            RelativeLayout _meViewlayout = findViewById(R.id.middleMeBox);
            _meViewlayout.animate().setDuration(500).scaleX(3).scaleY(3).translationX(-_meViewlayout.getWidth() * .1f).translationY(_meViewlayout.getHeight() * .15f);

            findViewById(R.id.textFindMyLoginPassword).setVisibility(View.INVISIBLE);
            findViewById(R.id.textMyLoginPassword).setVisibility(View.VISIBLE);
            View myLoginPasswordButton = findViewById(R.id.buttonMyLoginPassword);
            myLoginPasswordButton.setAlpha(1f);
            EditText myLoginPasswordEditText = findViewById(R.id.editMyLoginPassword);
            textMethods_showKeyboard(myLoginPasswordEditText, FootprintingActivity.this);

            new Handler().postDelayed(() -> signIn_showHideMyLoginPasswordControls(true), 500);
        }
        catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void signIn_clickSignInButton(View v) {
        try {
            // While incoming mode is on, the tap does nothing at all.
            if (!appState.GetIncomingMode()) {
                // Each control gets both alpha 0 and INVISIBLE, so it neither shows nor takes
                // touches.
                findViewById(R.id.buttonMyLoginEmailAddress2).setAlpha(0);
                findViewById(R.id.buttonMyLoginEmailAddress2).setVisibility(View.INVISIBLE);
                findViewById(R.id.buttonMyLoginPassword2).setAlpha(0);
                findViewById(R.id.buttonMyLoginPassword2).setVisibility(View.INVISIBLE);
                findViewById(R.id.buttonShowPassword).setAlpha(0);
                findViewById(R.id.buttonShowPassword).setVisibility(View.INVISIBLE);
                findViewById(R.id.textShowPassword).setAlpha(0);
                findViewById(R.id.textShowPassword).setVisibility(View.INVISIBLE);
                findViewById(R.id.buttonClearMyLoginEmailAddress).setAlpha(0);
                findViewById(R.id.buttonClearMyLoginEmailAddress).setVisibility(View.INVISIBLE);
                findViewById(R.id.textClearMyLoginEmailAddress).setAlpha(0);
                findViewById(R.id.textClearMyLoginEmailAddress).setVisibility(View.INVISIBLE);
                findViewById(R.id.buttonClearMyLoginPassword).setAlpha(0);
                findViewById(R.id.buttonClearMyLoginPassword).setVisibility(View.INVISIBLE);
                findViewById(R.id.textClearMyLoginPassword).setAlpha(0);
                findViewById(R.id.textClearMyLoginPassword).setVisibility(View.INVISIBLE);

                TextView signInTextView = findViewById(R.id.textSignInProfile);
                // Shows the wait text until the login reply arrives.
                signInTextView.setText(getResources().getString(R.string.WAIT));

                // The button stays disabled while the login request is outstanding, so repeated
                // taps cannot send it twice. signIn_setSignInForPopup enables it again.
                signIn_setEnableSignInButtons(false);

                // Both email and password are trimmed, so leading or trailing spaces in the typed
                // password are not sent.
                ObjectProfile thisProfile = new ObjectProfile(0, "", "", "", "", "",
                        "", "", newMeProfile.getEmail().trim(), newMeProfile.getPassword().trim(), "", "",
                        "", "", androidDeviceId);

                serviceCall_readLogin(thisProfile);
            }
        }
        catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    /**
     * Hides the clear buttons for both login fields before the box zooms in.
     */
    public void signIn_hideMeLoginProfileItemsWhenZoomingIn() {
        try {
            createAccount_showHideClearMyLoginEmailAddressControls(false);
            createAccount_showHideClearMyLoginPasswordControls(false);
        }
        catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    /**
     * Fades out the sign-in controls, copies the login fields onto their sliding counterparts, and
     * loads the current user's square and circle pictures into the profile views.
     */
    public void signIn_hideSignInButtons() {
        try {
            ArrayList<TextView> textViewList = new ArrayList<>();

            TextView textClearMyLoginEmailAddress = findViewById(R.id.textClearMyLoginEmailAddress);
            textViewList.add(textClearMyLoginEmailAddress);
            TextView textClearMyLoginPassword = findViewById(R.id.textClearMyLoginPassword);
            textViewList.add(textClearMyLoginPassword);
            TextView textSignInProfile = findViewById(R.id.textSignInProfile);
            textViewList.add(textSignInProfile);
            TextView textShowPassword = findViewById(R.id.textShowPassword);
            textViewList.add(textShowPassword);

            navigationMethods_showAnimationFadeOutTextViews(textViewList);

            ArrayList<ImageButton> imageButtonList = new ArrayList<>();

            ImageButton buttonClearMyLoginEmailAddress = findViewById(R.id.buttonClearMyLoginEmailAddress);
            imageButtonList.add(buttonClearMyLoginEmailAddress);
            ImageButton buttonClearMyLoginPassword = findViewById(R.id.buttonClearMyLoginPassword);
            imageButtonList.add(buttonClearMyLoginPassword);
            ImageButton buttonSignInProfile = findViewById(R.id.buttonSignInProfile);
            imageButtonList.add(buttonSignInProfile);
            ImageButton buttonShowPassword = findViewById(R.id.buttonShowPassword);
            imageButtonList.add(buttonShowPassword);

            navigationMethods_showAnimationFadeOutImageButtons(imageButtonList);

            TextView textMyLoginEmailAddress = findViewById(R.id.textMyLoginEmailAddress);
            TextView textMySlidingEmailAddress = findViewById(R.id.textMySlidingEmailAddress);
            // The sliding copies take the login text and then the login controls' positions. This
            // lets the later move-down animation start exactly where the login fields sit.
            textMySlidingEmailAddress.setText(textMyLoginEmailAddress.getText());

            TextView textMyLoginPassword = findViewById(R.id.textMyLoginPassword);
            TextView textMySlidingPassword = findViewById(R.id.textMySlidingPassword);
            textMySlidingPassword.setText(textMyLoginPassword.getText());

            navigationMethods_setImageButtonToMatchPositionOfImageButton(R.id.buttonMyLoginEmailAddress, R.id.buttonMySlidingEmailAddress);
            navigationMethods_setTextViewToMatchPositionOfTextView(R.id.textMyLoginEmailAddress, R.id.textMySlidingEmailAddress);

            navigationMethods_setImageButtonToMatchPositionOfImageButton(R.id.buttonMyLoginPassword, R.id.buttonMySlidingPassword);
            navigationMethods_setTextViewToMatchPositionOfTextView(R.id.textMyLoginPassword, R.id.textMySlidingPassword);

            // Flag 0 is Base64.DEFAULT. If the bytes are not a decodable image, decodeByteArray
            // returns null, and createScaledBitmap below then throws into the catch.
            byte[] decoderMe = Base64.decode(currentUser.getImageSquare(), 0);
            Bitmap bitmapMe = BitmapFactory.decodeByteArray(decoderMe, 0, decoderMe.length);
            ImageView imageMe = findViewById(R.id.imageCameraMyPicture);
            imageMe.setImageBitmap(bitmapMe);

            byte[] decoderMeCircle = Base64.decode(currentUser.getImageCircle(), 0);
            Bitmap bitmapMeCircle = BitmapFactory.decodeByteArray(decoderMeCircle, 0, decoderMeCircle.length);
            ImageView imageMeCircle = findViewById(R.id.imageMeAnimation);
            imageMeCircle.setImageBitmap(bitmapMeCircle);

            // The photo is 120 px on a 130 px tile here, while the sign-in path uses a 124 px
            // tile. Keep these sizes in step if the button image must look the same on both paths.
            Bitmap scaledMeCircleBitmap = Bitmap.createScaledBitmap(bitmapMeCircle, 120, 120, false);
            Bitmap tile = BitmapFactory.decodeResource(getResources(), R.drawable.add_friend_group_dark);
            Bitmap scaledTile = Bitmap.createScaledBitmap(tile, 130, 130, false);
            Bitmap finalBitmapMe = imageMethods_getMergeTwoBitmaps(scaledTile, scaledMeCircleBitmap);

            // The profile button stays hidden here and only gets its new image. Nothing in this
            // method shows it again.
            findViewById(R.id.buttonMeProfile).setVisibility(View.INVISIBLE);

            ImageButton buttonMeProfile = findViewById(R.id.buttonMeProfile);
            buttonMeProfile.setImageBitmap(finalBitmapMe);

            TextView textMyFirstName = findViewById(R.id.textMyFirstName);
            textMyFirstName.setText(currentUser.getFirstName());
            TextView textMyLastName = findViewById(R.id.textMyLastName);
            textMyLastName.setText(currentUser.getLastName());
        }
        catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    /**
     * Loads the stored profile and settings, then rebuilds the profile button, meeting state,
     * widget and background checks for the signed-in user.
     */
    public void signIn_setAppAfterSuccessfulLogin() {
        try {
            // The profile must be read before the guid line below, which dereferences it.
            currentUser = db.getProfile();

            db.getSettings(appState);

            // Upper-cased with Locale.ENGLISH so the stored guid does not change with the device
            // language (for example, Turkish dotless i).
            appState.SetCurrentUserGuid(currentUser.getUserGuid().trim().toUpperCase(Locale.ENGLISH));

            initializeApp_setScreenDimensions();

            String thumbnail = db.getProfileImage();
            byte[] decodedString = Base64.decode(thumbnail, 0);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            Bitmap decodedByteScaled = Bitmap.createScaledBitmap(decodedByte, 120, 120, false);
            Bitmap tile = BitmapFactory.decodeResource(getResources(), R.drawable.add_friend_group_dark);
            Bitmap scaledTile = Bitmap.createScaledBitmap(tile, 124, 124, false);
            Bitmap finalBitmapMe = imageMethods_getMergeTwoBitmaps(scaledTile, decodedByteScaled);

            ImageButton buttonMeProfile = findViewById(R.id.buttonMeProfile);
            buttonMeProfile.setImageBitmap(finalBitmapMe);

            View middleMeetingBox = findViewById(R.id.middleMeetingBox);
            // A new meeting is set up only while the meeting box is hidden.
            if (middleMeetingBox.getVisibility() == View.INVISIBLE) {
                addMeeting_setNewMeeting();
            }

            myFriends_setMeProfileData();

            signOut_showHidePasswordAfterKeystroke();

            backgroundTasks_checkMeetingData();
            // The update check runs now and again 3 s later.
            backgroundTasks_setCheckForNewUpdates();
            serviceCall_addReferral();

            // The timer is static and outlives this activity instance. It is cleared before
            // widget_setWidget runs. On the success path this happens twice, once in
            // signIn_setSignInSuccessful and again here.
            widgetTimer = null;
            widget_setWidget();

            // Checks for a current meeting 5 s after setup.
            new Handler().postDelayed(this::meetingNow_getIsMeetingNow, 5000);

            new Handler().postDelayed(() -> backgroundTasks_setCheckForNewUpdates(), 3000);
        }
        catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    /**
     * Called once the email is known to exist. It drops the create-account choices and moves
     * straight on to password entry.
     */
    public void signIn_setEmailExistsShowPassword() {
        try {
            findViewById(R.id.textCreateAccount).setVisibility(View.INVISIBLE);
            createAccount_hideCreateAccountButtons();

            appState.SetEmailExists(true);

            TextView textEmailAddress = findViewById(R.id.textMyLoginEmailAddress);
            String emailAddress = textEmailAddress.getText().toString().trim();
            // The password row is revealed only if an email has actually been entered.
            if (emailAddress.length() > 0) {
                findViewById(R.id.textFindMyLoginPassword).setVisibility(View.VISIBLE);
                findViewById(R.id.buttonMyLoginPassword).setVisibility(View.VISIBLE);
                findViewById(R.id.buttonMyLoginPassword2).setVisibility(View.VISIBLE);

                findViewById(R.id.textFindMyLoginPassword).setAlpha(.5f);
                findViewById(R.id.buttonMyLoginPassword).setAlpha(.5f);
            }

            // After 200 ms the password editor opens on its own, as if its button had been tapped.
            new Handler().postDelayed(() -> signIn_clickMyLoginPasswordButton(null), 200);
        }
        catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    /**
     * Only the sign-in button itself is toggled. The save button is handled elsewhere.
     */
    public void signIn_setEnableSignInButtons(boolean enable) {
        try {
            findViewById(R.id.buttonSignInProfile).setEnabled(enable);
        }
        catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    /**
     * Returns the animation image to rest (hidden, alpha 0, scale 1, no offset), so the next run
     * starts from a known state.
     */
    public void signIn_setSaveMeAnimation() {
        try {
            ImageView imageMeMe = findViewById(R.id.imageMeAnimation);
            imageMeMe.setAlpha(0f);
            imageMeMe.setVisibility(View.INVISIBLE);
            imageMeMe.setScaleX(1f);
            imageMeMe.setScaleY(1f);
            imageMeMe.setTranslationX(0);
            imageMeMe.setTranslationY(0);
        }
        catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    /**
     * Opens the popup in sign-in mode. Only the login email and password rows are shown, and the
     * name, email and password profile rows are hidden.
     */
    public void signIn_setSignInForPopup() {
        try {
            appState.SetSignInLoaded(true);
            appState.SetPasswordHidden(true);
            // The camera state is set to cameraMe before the popup is shown.
            appState.SetCurrentCameraState(enumCurrentCameraState.cameraMe);

            ((TextView)findViewById(R.id.textMyLoginEmailAddress)).setText("");
            ((TextView)findViewById(R.id.textMyLoginPassword)).setText("");
            ((EditText)findViewById(R.id.editMyLoginEmailAddress)).setText("");
            ((EditText)findViewById(R.id.editMyLoginPassword)).setText("");
            ((TextView)findViewById(R.id.textMyProfileTitle)).setText(getResources().getString(R.string.SIGNIN));

            TextView textSignInProfile = findViewById(R.id.textSignInProfile);
            textSignInProfile.setText(getResources().getString(R.string.SIGN_IN));

            TextView textSaveMeProfile = findViewById(R.id.textSaveMeProfile);
            textSaveMeProfile.setText(getResources().getString(R.string.SAVE));
            // Re-enables the sign-in button that signIn_clickSignInButton disabled.
            signIn_setEnableSignInButtons(true);
            findViewById(R.id.buttonSaveMeProfile).setEnabled(true);

            myFriends_showHideMeProfileClose(false);
            myFriends_showHideDeleteAccountButton(false);
            myFriends_showHideSignOutClose(false);
            myFriends_showHideShowPassword(false);

            myFriends_showHideSaveMeProfile(false);

            findViewById(R.id.textFindMyLoginEmailAddress).setVisibility(View.VISIBLE);

            findViewById(R.id.textMyLoginEmailAddress).setVisibility(View.VISIBLE);

            View myLoginEmailAddressButton = findViewById(R.id.buttonMyLoginEmailAddress);
            myLoginEmailAddressButton.setAlpha(.4f);
            findViewById(R.id.buttonMyLoginEmailAddress).setVisibility(View.VISIBLE);
            findViewById(R.id.buttonMyLoginEmailAddress2).setVisibility(View.VISIBLE);

            findViewById(R.id.buttonMyFirstName).setVisibility(View.INVISIBLE);
            findViewById(R.id.textMyFirstName).setVisibility(View.INVISIBLE);
            findViewById(R.id.textFindMyFirstName).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonMyFirstName2).setVisibility(View.INVISIBLE);

            findViewById(R.id.buttonMyLastName).setVisibility(View.INVISIBLE);
            findViewById(R.id.textMyLastName).setVisibility(View.INVISIBLE);
            findViewById(R.id.textFindMyLastName).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonMyLastName2).setVisibility(View.INVISIBLE);

            findViewById(R.id.buttonMyEmailAddress).setVisibility(View.INVISIBLE);
            findViewById(R.id.textMyEmailAddress).setVisibility(View.INVISIBLE);
            findViewById(R.id.textFindMyEmailAddress).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonMyEmailAddress2).setVisibility(View.INVISIBLE);

            findViewById(R.id.buttonMyPassword).setVisibility(View.INVISIBLE);
            findViewById(R.id.textMyPassword).setVisibility(View.INVISIBLE);
            findViewById(R.id.textFindMyPassword).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonMyPassword2).setVisibility(View.INVISIBLE);

            // A null device id becomes an empty string, so the profiles built from it never carry
            // null.
            if (androidDeviceId == null) {
                androidDeviceId = "";
            }

            // A fresh empty profile is made every time the popup opens. The edit handlers read and
            // write it, so any of them called before this point throws into its catch.
            newMeProfile = new ObjectProfile(0, "", "", "", "", "",
                    "", "", "", "", "", "",
                    "", "", androidDeviceId);

            myFriends_showHideMeProfilePopup(true);

            // The me profile is marked not loaded while the sign-in popup is shown.
            appState.SetMeLoaded(false);
            // The email editor opens by itself 2 s after the popup is shown.
            new Handler().postDelayed(() -> signIn_clickMyLoginEmailAddressButton(null), 2000);
        }
        catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    /**
     * Switches state from the sign-in popup to signing in, then plays the staggered sign-in
     * animation.
     */
    public void signIn_setSignInSuccessful() {
        try {
            appState.SetSignInLoaded(false);
            appState.SetSigningIn(true);

            widgetTimer = null;
            widget_setWidget();

            currentUser = db.getProfile();
            // A user id of 0 or less means no stored profile. App setup is skipped then, but the
            // animation schedule below still runs.
            if (currentUser.getUserId() > 0) {
                signIn_setAppAfterSuccessfulLogin();

                findViewById(R.id.textFindMyFirstName).setVisibility(View.INVISIBLE);
                findViewById(R.id.textFindMyLastName).setVisibility(View.INVISIBLE);
                findViewById(R.id.textFindMyPassword).setVisibility(View.INVISIBLE);
            }

            // Animation steps are staggered one second apart
            int millisecondDelaysOne = 1000;

            new Handler().postDelayed(this::signIn_hideSignInButtons, millisecondDelaysOne);

            new Handler().postDelayed(() -> {
                signIn_showAnimationMoveEmailDown();
                signIn_showAnimationMovePasswordDown();
            }, millisecondDelaysOne*2);

            new Handler().postDelayed(this::signIn_showAnimationMeInfo, millisecondDelaysOne*3);
            new Handler().postDelayed(this::signIn_showAnimationSaveMe, millisecondDelaysOne*4);
            // Fires 1000 * 4 + 1000 * 2.5 = 6500 ms after sign-in succeeds, 2.5 s after the
            // save-me step, so the friends screen opens only once the earlier steps have played.
            // The double result is cast back to int for postDelayed.
            new Handler().postDelayed(() -> myFriends_clickMyFriendsButton(null), (int) (millisecondDelaysOne*4 + millisecondDelaysOne * 2.5));
        }
        catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }
}
