package aaron.android.footprinting;
import aaron.android.footprinting.enums.enumCurrentBox;
import aaron.android.footprinting.enums.enumCurrentView;
import aaron.android.footprinting.enums.enumKeyboardForTextView;
import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.objects.ObjectFriend;
import aaron.android.footprinting.objects.ObjectMeeting;
import aaron.android.footprinting.objects.ObjectProfile;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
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
import java.util.List;
import java.util.Objects;

public class FootprintingActivity extends FragmentActivity implements OnMapReadyCallback // Load the google map
        , GoogleMap.OnMarkerClickListener // User clicks on markers in google map
        , GoogleMap.OnMapClickListener // User clicks on empty space on google map
        , GoogleMap.OnCameraIdleListener // Google map is idle
        , GoogleMap.OnCameraMoveStartedListener // Google map starts to move by user or code
{
    //---------------------------- ID ----------------------------//
    private Database db;
    public ObjectProfile currentUser;


    //---------------------------- State ----------------------------//
    public AppState appState;
    public boolean isAnimationRunning = false;
    public int scrollPosition = 0;


    //---------------------------- General ----------------------------//
    private ObjectProfile newMeProfile;
    public Bitmap newImage;
    public Bitmap oldImage;


    //---------------------------- Lists ----------------------------//
    public List<String> listRightToLeft;
    private ArrayList<ObjectFriend> friends;
    private ArrayList<ObjectMeeting> meetings;


    //---------------------------- My Friends ----------------------------//

    public void myFriends_clickMyLastNameButton(View view)
    {
        try
        {

            // Outgoing - Set last name for own profile (current user)
            myFriends_setMyLastName();
        }
        catch (Exception e)
        {
            // Failures that reach this handler reset the animation flag and show the generic error
            // popup, whereas the inner methods only log.
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void myFriends_clickMyPasswordButton(View view)
    {
        try
        {

            // Outgoing - Set password for own profile (current user)
            myFriends_setMyPassword();
        }
        catch (Exception e)
        {
            // Failures that reach this handler reset the animation flag and show the generic error
            // popup, whereas the inner methods only log.
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void myFriends_clickSearchFriendMeetingsButton(View view)
    {
        try
        {
            // Taps are ignored while an animation runs, so a search cannot open in the middle of a
            // transition.
            if(!isAnimationRunning)
            {
                // Set keyboard for textbox and show keyboard
                appState.SetKeyboardForTextView(enumKeyboardForTextView.textviewSearchFriendMeetings);
                // The keyboard is requested at once; the search controls and their title follow
                // 200 ms later.
                textMethods_showKeyboard((EditText) findViewById(R.id.editSearchFriendMeetings), FootprintingActivity.this);

                // Create a new handler and wait for given milliseconds
                new Handler().postDelayed(() ->
                {
                    // Show a text box to search the friend's meetings
                    myFriends_showHideSearchFriendMeetingsControls(true);

                    // Show/hide txt to explain what the search textbox is about
                    myFriends_showHideSearchFriendMeetingsTitle(true);
                }, 200);
            }
        }
        catch (Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void myFriends_clickSearchMyFriendsButton(View view)
    {
        try
        {
            if(!isAnimationRunning)
            {
                // Set keyboard for textbox and show keyboard
                appState.SetKeyboardForTextView(enumKeyboardForTextView.textviewSearchMyFriends);
                // The keyboard is requested at once; the search controls and their title follow
                // 200 ms later.
                textMethods_showKeyboard((EditText) findViewById(R.id.editSearchMyFriends), FootprintingActivity.this);

                // Create a new handler and wait for given milliseconds
                new Handler().postDelayed(() ->
                {
                    // Show a text box to search your friends by name
                    myFriends_showHideSearchMyFriendsControls(true);

                    // Show/hide txt to explain what the search textbox is about
                    myFriends_showHideSearchMyFriendsTitle(true);
                }, 200);
            }
        }
        catch (Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void myFriends_setCloseMeAfterSave()
    {
        try
        {
            // Current content is no longer stored in memory
            appState.SetMeLoaded(false);

            // Hide email address and password sliding buttons
            ((ImageButton) findViewById(R.id.buttonMySlidingEmailAddress)).setVisibility(View.INVISIBLE);
            ((TextView) findViewById(R.id.textMySlidingEmailAddress)).setVisibility(View.INVISIBLE);
            ((ImageButton) findViewById(R.id.buttonMySlidingPassword)).setVisibility(View.INVISIBLE);
            ((TextView) findViewById(R.id.textMySlidingPassword)).setVisibility(View.INVISIBLE);

            // Show profile picture frame and text on own profile (me button)
            findViewById(R.id.imageMePictureFrame).setVisibility(View.VISIBLE);
            findViewById(R.id.textMeProfile).setVisibility(View.VISIBLE);

            // Hide middle box island
            findViewById(R.id.middleMeBox).animate().setDuration(0).alpha(0.0f);

            // Hide middle box after a delay
            new Handler().postDelayed(() -> findViewById(R.id.middleMeBox).setVisibility(View.INVISIBLE), 500);
        }
        catch(Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void myFriends_setMeProfile()
    {
        try
        {
            // Hide/show buttons and texts for firstname, lastname, password and email address
            findViewById(R.id.buttonMySlidingEmailAddress).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonMyLoginEmailAddress2).setVisibility(View.INVISIBLE);
            findViewById(R.id.textMySlidingEmailAddress).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonMySlidingPassword).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonMyLoginPassword2).setVisibility(View.INVISIBLE);
            findViewById(R.id.textMySlidingPassword).setVisibility(View.INVISIBLE);
            findViewById(R.id.textFindMyFirstName).setVisibility(View.INVISIBLE);
            findViewById(R.id.textFindMyLastName).setVisibility(View.INVISIBLE);
            findViewById(R.id.textFindMyPassword).setVisibility(View.INVISIBLE);
            findViewById(R.id.textFindMyEmailAddress).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonMyFirstName).setVisibility(View.VISIBLE);
            findViewById(R.id.buttonMyFirstName2).setVisibility(View.VISIBLE);
            findViewById(R.id.buttonMyLastName).setVisibility(View.VISIBLE);
            findViewById(R.id.buttonMyLastName2).setVisibility(View.VISIBLE);
            findViewById(R.id.buttonMyPassword).setVisibility(View.VISIBLE);
            findViewById(R.id.buttonMyPassword2).setVisibility(View.VISIBLE);
            findViewById(R.id.buttonMyEmailAddress).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonMyEmailAddress2).setVisibility(View.INVISIBLE);
            findViewById(R.id.textMeImageText).setVisibility(View.VISIBLE);
            findViewById(R.id.textMyFirstName).setVisibility(View.VISIBLE);
            findViewById(R.id.textMyLastName).setVisibility(View.VISIBLE);
            findViewById(R.id.textMyEmailAddress).setVisibility(View.VISIBLE);
            findViewById(R.id.textMyPassword).setVisibility(View.VISIBLE);
            findViewById(R.id.buttonMyFirstName).setAlpha(1.0f);
            findViewById(R.id.buttonMyLastName).setAlpha(1.0f);
            findViewById(R.id.buttonMyPassword).setAlpha(1.0f);
            findViewById(R.id.buttonMyEmailAddress).setAlpha(0.0f);
            findViewById(R.id.textMeImageText).setAlpha(1.0f);
            findViewById(R.id.textMyFirstName).setAlpha(1.0f);
            findViewById(R.id.textMyLastName).setAlpha(1.0f);
            findViewById(R.id.textMyEmailAddress).setAlpha(1.0f);
            findViewById(R.id.textMyPassword).setAlpha(1.0f);
            findViewById(R.id.imageCameraMyPicture).setVisibility(View.VISIBLE);
            findViewById(R.id.imageCameraMyPictureFrame).setVisibility(View.VISIBLE);
            findViewById(R.id.imageCameraMyPictureIcon).setVisibility(View.VISIBLE);
            findViewById(R.id.imageCameraMyPicture).setAlpha(1.0f);
            findViewById(R.id.imageCameraMyPictureFrame).setAlpha(1.0f);
            findViewById(R.id.imageCameraMyPictureIcon).setAlpha(1.0f);


            // Show clear controls for editable fields, hide them for email address
            createAccount_showHideClearMyFirstNameControls(true);
            createAccount_showHideClearMyLastNameControls(true);
            createAccount_showHideClearMyPasswordControls(true);
            // The email address can't be edited here. Its clear controls stay hidden, and its edit
            // button is both invisible and at alpha 0.
            createAccount_showHideClearMyEmailAddressControls(false);

            // Set content for own profile data for firstname, lastname, password and email address
            myFriends_setMeProfileData();

            // Blur password
            appState.SetPasswordHidden(true);
            // The flag and the shown state are set together so the password always starts hidden
            // when the profile is opened.
            signOut_showHidePassword(false);
        }
        catch(Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void myFriends_setMeProfileData()
    {
        try
        {
            // Set content for own profile data for image, firstname, lastname, password and email address
            byte[] imageBytes = Base64.decode(currentUser.getImageSquare(), Base64.DEFAULT);
            // If the stored image is not valid Base64, decode throws, the catch below stops the
            // method, and the name fields and newMeProfile keep their previous values.
            Bitmap image = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            ((ImageView) findViewById(R.id.imageCameraMyPicture)).setImageBitmap(image);
            ((TextView) findViewById(R.id.textMyFirstName)).setText(currentUser.getFirstName());
            ((TextView) findViewById(R.id.textMyLastName)).setText(currentUser.getLastName());
            ((TextView) findViewById(R.id.textMyEmailAddress)).setText(currentUser.getEmail());
            findViewById(R.id.textMyEmailAddress).setAlpha(0.4f);
            ((TextView) findViewById(R.id.textMyPassword)).setText(currentUser.getPassword());

            // Create new profile object from the current user's data
            newMeProfile = new ObjectProfile(currentUser.getUserId(), currentUser.getFirstName()
                , currentUser.getLastName(), "", ""
                , "", "", "", currentUser.getEmail(), currentUser.getPassword()
                , currentUser.getImageCircle(), currentUser.getImageSquare(), appState.GetCurrentUserGuid()
                , "", currentUser.getAndroidDeviceId());
        }
        catch(Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void myFriends_setMeProfilePopupAfterChoosingNewOld()
    {
        try
        {
            // 1. Hide black transparency background over camera
            cameraMethods_showHideBlackCameraTransparency(false);

            // 2. Hide camera popup to choose old version, snap image or select library image
            cameraMethods_showHideChoosePicturePopup(false);

            // 3. Hide camera popup 'Choose a picture' instructions
            cameraMethods_showHideChoosePictureTitle(false);

            // 4. Set the just snapped camera image or selected library image on own profile
            cameraMethods_setImageForMeProfile(false);

            // 5. Go back to middle of screen and original zoom
            ((RelativeLayout) findViewById(R.id.middleMeBox)).animate()
                    .setDuration(500).scaleX(1f).scaleY(1f).translationX(0).translationY(0);
        }
        catch(Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void myFriends_setMeProfileWithOldPicture()
    {
        try
        {
            // Set old picture on new profile
            newMeProfile.setImageSquare(imageMethods_getResizedSquareImage(oldImage, 225));
            newMeProfile.setImageCircle(imageMethods_getResizedCircleImage(oldImage, 225));
        }
        catch(Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void myFriends_setMeProfileWithNewPicture()
    {
        try
        {
            // Set new picture on new profile
            newMeProfile.setImageSquare(imageMethods_getResizedSquareImage(newImage, 225));
            newMeProfile.setImageCircle(imageMethods_getResizedCircleImage(newImage, 225));
        }
        catch(Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void myFriends_setMyFirstName()
    {
        try
        {
            // Enable edit mode
            appState.SetEditMode(true);

            // Set keyboard for textbox
            appState.SetKeyboardForTextView(enumKeyboardForTextView.textviewMyFirstName);

            // Hide first name controls and animate view by zooming into body for first name, last name and password
            myFriends_showHideMyFirstNameControls(false);
            createAccount_hideMeProfileItemsWhenZoomingIn();
            RelativeLayout Me = (RelativeLayout) findViewById(R.id.middleMeBox);
            // The three edit methods share a 3x zoom and a 10% left shift but differ in vertical
            // offset, so the chosen field lands mid-screen. For a 400 x 400 px box, first name
            // moves 224 px down, last name 60 px down, password 276 px up, and all move 40 px
            // left.
            Me.animate().setDuration(500).scaleX(3f).scaleY(3f).translationX(-Me.getWidth() * 0.1f).translationY(Me.getHeight() * 0.56f);
            findViewById(R.id.textFindMyFirstName).setVisibility(View.INVISIBLE);

            // Make edit activation button fully visible
            findViewById(R.id.buttonMyFirstName).setAlpha(1.0f);

            // Show old value and place cursor at the end so user can type new content
            EditText myFirstName = findViewById(R.id.editMyFirstName);
            myFirstName.setText(newMeProfile.getFirstName());
            // The selection sits after the last character, so typing appends to the old value.
            myFirstName.setSelection(myFirstName.length());

            // Show keyboard
            textMethods_showKeyboard(myFirstName, FootprintingActivity.this);

            // Show controls to enter new name
            new Handler().postDelayed(() -> myFriends_showHideMyFirstNameControls(true), 500);
        }
        catch(Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void myFriends_setMyFriendsAfterServiceCall()
    {
        try
        {
            // Get text inside search my friends textbox
            TextView SearchMyFriends = findViewById(R.id.textSearchMyFriends);

            // Search text is trimmed, so text of only spaces lists all friends.
            if(String.valueOf(SearchMyFriends.getText()).trim().length() > 0)
            {
                // Get all friends with that name
                friends = db.getAllFriendsWithName(String.valueOf(SearchMyFriends.getText()).trim());
            }
            else
            {
                // Get all friends
                friends = db.getFriendProfiles();
            }

            // Set number of friends and text for friend(s)
            navigationMethods_setTextViewContent(R.id.textFriendHeader, String.valueOf(friends.size()));
            // Only a count of exactly 1 gets the singular text; 0 and any other count use the
            // plural.
            navigationMethods_setTextViewContent(R.id.textFriendLineOne, friends.size() == 1
                    ? this.getResources().getString(R.string.FRIEND)
                    : this.getResources().getString(R.string.FRIENDS));

            // Get scroll position of my friends table
            scrollPosition = findViewById(R.id.scrollMyFriends).getScrollY();

            // Remove history table items
            navigationMethods_setClearTableView(R.id.myFriends);
            navigationMethods_hideImageButtonView(R.id.scrollMyFriends);

            // When there are no friends - don't show table
            if(db.getFriendProfiles().size() == 0)
            {
                appState.SetRemoveFriendLoaded(false);
                myFriends_showHideSearchFriend(false);
                removeFriend_showHideRemoveFriend(false);
                removeFriend_showHideDoneRemovingFriend(false);
            }
            else
            {
                // Set view without animation
                tableMethods_setView(R.id.myFriends, false, R.id.scrollMyFriends);
            }
        }
        catch(Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void myFriends_setMyFriendsView(boolean animate)
    {
        try
        {
            // Delay before showing the friends table
            int waitMilliseconds = animate ? 100 : 0;

            // Remove history table items
            navigationMethods_setClearTableView(R.id.myFriends);
            navigationMethods_hideImageButtonView(R.id.scrollMyFriends);

            // The friends which contain the text once you search for names
            TextView SearchMyFriends = findViewById(R.id.textSearchMyFriends);

            if(String.valueOf(SearchMyFriends.getText()).trim().length() > 0)
            {
                // Get all friends with that name
                friends = db.getAllFriendsWithName(String.valueOf(SearchMyFriends.getText()).trim());
            }
            else
            {
                // Get all friends
                friends = db.getFriendProfiles();
            }

            // Show all the lines in friend header
            new Handler().postDelayed(() -> tableMethods_setHeader(enumCurrentView.viewMyFriends), 0);

            // Show all the lines in friend section
            new Handler().postDelayed(() -> tableMethods_setView(R.id.myFriends, true, R.id.scrollMyFriends), waitMilliseconds);
        }
        catch(Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void myFriends_setMyLastName()
    {
        try
        {
            // Enable edit mode
            appState.SetEditMode(true);

            // Set keyboard for textbox
            appState.SetKeyboardForTextView(enumKeyboardForTextView.textviewMyLastName);

            // Hide last name controls and zoom into body for first name, last name and password
            myFriends_showHideMyLastNameControls(false);
            createAccount_hideMeProfileItemsWhenZoomingIn();
            RelativeLayout Me = (RelativeLayout) findViewById(R.id.middleMeBox);
            // This offset is 0.15 of the box height, so it sits between the first name (0.56) and
            // the password (-0.69) offsets; changing one field's place in the layout means
            // retuning its factor.
            Me.animate().setDuration(500).scaleX(3f).scaleY(3f).translationX(-Me.getWidth() * 0.1f).translationY(Me.getHeight() * 0.15f);
            findViewById(R.id.textFindMyLastName).setVisibility(View.INVISIBLE);

            // Make edit activation button fully visible
            findViewById(R.id.buttonMyLastName).setAlpha(1.0f);

            // Show old value and place cursor at the end so user can type new content
            EditText myLastName = findViewById(R.id.editMyLastName);
            myLastName.setText(newMeProfile.getLastName());
            // The selection sits after the last character, so typing appends to the old value.
            myLastName.setSelection(myLastName.length());

            // Show keyboard
            textMethods_showKeyboard(myLastName, FootprintingActivity.this);

            // Show controls to enter last name
            new Handler().postDelayed(() -> myFriends_showHideMyLastNameControls(true), 500);
        }
        catch(Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void myFriends_setMyPassword()
    {
        try
        {
            // Enable edit mode
            appState.SetEditMode(true);

            // Set keyboard for textbox
            appState.SetKeyboardForTextView(enumKeyboardForTextView.textviewMyPassword);

            // Hide password controls and zoom into body for first name, last name and password
            myFriends_showHideMyPasswordControls(false);
            createAccount_hideMeProfileItemsWhenZoomingIn();
            RelativeLayout Me = (RelativeLayout) findViewById(R.id.middleMeBox);
            // The negative factor moves the box up, since the password field sits lower in the box
            // than the name fields.
            Me.animate().setDuration(500).scaleX(3f).scaleY(3f).translationX(-Me.getWidth() * 0.1f).translationY(Me.getHeight() * -0.69f);
            findViewById(R.id.textFindMyPassword).setVisibility(View.INVISIBLE);

            // Make edit activation button fully visible
            findViewById(R.id.buttonMyPassword).setAlpha(1.0f);
            // Show old value and place cursor at the end so user can type new content
            EditText myPassword = findViewById(R.id.editMyPassword);
            myPassword.setText(newMeProfile.getPassword());
            // The selection sits after the last character, so typing appends to the old value.
            myPassword.setSelection(myPassword.length());

            // Show keyboard
            textMethods_showKeyboard(myPassword, FootprintingActivity.this);

            // Show controls to enter password
            new Handler().postDelayed(() -> myFriends_showHideMyPasswordControls(true), 500);
        }
        catch(Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void myFriends_showAnimationMoveFriend(float relativeLeft, float relativeTop, View v, float height)
    {
        try
        {
            // Create draggable view
            ImageView draggableImage = findViewById(R.id.imageDraggableHover);
            draggableImage.setImageBitmap(imageMethods_getViewBitmap(v));
            draggableImage.setVisibility(View.VISIBLE);
            // The source view's tag travels with the image, so whatever handles the drop can tell
            // which item was dragged.
            draggableImage.setTag(v.getTag());

            // The draggable image is 60 dp square, scaled by the app's screen multiplier; at
            // density 2 and multiplier 1 it is 120 px.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    (int)(60 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()),
                    (int)(60 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int screenWidth = displayMetrics.widthPixels;

            // Based on right-to-left or left-to-right language set start location of the draggable image
            if(listRightToLeft.contains(getResources().getString(R.string.LANGUAGE)))
            {
                // In right-to-left languages the start margin counts from the right edge, so the
                // touch x is mirrored against the screen width. With a 1080 px screen, no left pad
                // and relativeLeft 500, the margin is 580 px.
                layoutParams.setMarginStart((int)(screenWidth - relativeLeft - appState.GetPadScreenLeft()));
            }
            else
            {
                // In left-to-right languages, half the image width (30 of 60 dp) is subtracted so
                // the image is centred on the touch point. At density 2, multiplier 1 and
                // relativeLeft 500, the margin is 500 - 60 = 440 px.
                layoutParams.setMarginStart((int)(relativeLeft - appState.GetPadScreenLeft()
                        - 30 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
            }

            // height is taken in dp and lifted a further 30 dp. At density 2, multiplier 1,
            // relativeTop 800 and height 40, the top margin is 800 - 70 * 2 = 660 px.
            layoutParams.topMargin = (int)((relativeTop)
                    - (height + 30) * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier());

            // Set position of draggable image
            draggableImage.setLayoutParams(layoutParams);
        }
        catch(Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void myFriends_showAnimationMoveMeToMyProfile()
    {
        try
        {
            // Shrink and move me image to own profile picture
            ImageView animateImage = findViewById(R.id.imageMeAnimation);
            // The offsets are computed when the posted message runs, not at the time of this call.
            new Handler().postDelayed(
                    () -> animateImage.animate().setDuration(500).scaleX(0.9f).scaleY(0.9f)
                            .translationX(navigationMethods_getDifferenceWidthHeightOfMeImages(R.id.imageCameraMyPicture, R.id.buttonMeProfile, true))
                            .translationY(navigationMethods_getDifferenceWidthHeightOfMeImages(R.id.imageCameraMyPicture, R.id.buttonMeProfile, false)), 0);
        }
        catch(Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void myFriends_showFriendMagPicked(boolean animate)
    {
        try
        {
            // The friend view opens only when no animation runs and the app is neither in edit
            // mode nor in incoming mode; otherwise the call does nothing.
            if(!isAnimationRunning && !appState.GetEditMode() && !appState.GetIncomingMode())
            {
                // Hide main header
                findViewById(R.id.mainHeaderLayout).setVisibility(View.INVISIBLE);

                // Set friend magnifying glass menu options in side menu
                tableMethods_setMenu(enumCurrentView.viewFriendMagPicked);

                // Get text inside search meeting friends textbox
                TextView SearchFriendMeetings = findViewById(R.id.textSearchFriendMeetings);

                if(String.valueOf(SearchFriendMeetings.getText()).trim().length() > 0)
                {
                    // Get all friend meetings which contain text
                    meetings = db.getAllFriendMeetingsWithReason(appState.GetSelectedFriend().getUserGuid(), String.valueOf(SearchFriendMeetings.getText()).trim());
                }
                else
                {
                    // Get all friend meetings
                    meetings = db.getAllMeetingsByFriendId(appState.GetSelectedFriend().getUserGuid());
                }

                // Remove old table items and hide existing table
                navigationMethods_setClearTableView(R.id.friendMagPicked);
                navigationMethods_hideImageButtonView(R.id.scrollFriendMagPicked);

                // Show header items
                new Handler().postDelayed(() -> tableMethods_setHeader(enumCurrentView.viewFriendMagPicked), 0);

                // Show table view after a delay
                new Handler().postDelayed(() -> tableMethods_setView(R.id.friendMagPicked, false, R.id.scrollFriendMagPicked), 400);

                // Show box image for friend
                tableMethods_setMiddleBoxImage(enumCurrentBox.boxFriend);

                // Set friend magnifying glass loaded
                appState.SetFriendMagPickedLoaded(true);
            }
        }
        catch(Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void myFriends_showHideDeleteAccountButton(boolean show)
    {
        try
        {
            // Fade in delete account button and text
            if(show)
            {
                // The fade helpers take lists, so single views are wrapped in one-element lists.
                ArrayList<TextView> listText = new ArrayList<TextView>();
                listText.add(((TextView) findViewById(R.id.textDeleteAccount)));
                navigationMethods_showAnimationFadeInTextViews(listText);

                ArrayList<ImageButton> listImage = new ArrayList<ImageButton>();
                listImage.add(((ImageButton) findViewById(R.id.buttonDeleteAccount)));
                navigationMethods_showAnimationFadeInImageButtons(listImage);
            }
            else
            {
                // Fade out delete account button and text
                ArrayList<TextView> listText = new ArrayList<TextView>();
                listText.add(((TextView) findViewById(R.id.textDeleteAccount)));
                navigationMethods_showAnimationFadeOutTextViews(listText);

                ArrayList<ImageButton> listImage = new ArrayList<ImageButton>();
                listImage.add(((ImageButton) findViewById(R.id.buttonDeleteAccount)));
                navigationMethods_showAnimationFadeOutImageButtons(listImage);
            }
        }
        catch(Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void myFriends_showHideMeButtonOnPopup(boolean show)
    {
        try
        {
            if(show)
            {
                // Show me button and text on map
                findViewById(R.id.buttonMeMarkerMap).setVisibility(View.VISIBLE);
                findViewById(R.id.textMeMap).setVisibility(View.VISIBLE);
            }
            else
            {
                // Hide me button and text on map
                findViewById(R.id.buttonMeMarkerMap).setVisibility(View.INVISIBLE);
                findViewById(R.id.textMeMap).setVisibility(View.INVISIBLE);
            }
        }
        catch(Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
    //----------------------------------------------------------------------------------------------
}
