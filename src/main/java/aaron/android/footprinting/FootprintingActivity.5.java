package aaron.android.footprinting;

import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.objects.ObjectProfile;
import android.graphics.Typeface;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.List;
import java.util.Objects;

/**
 * The activity implements the GoogleMap callback interfaces so an instance can serve as the
 * map-ready, marker-click, map-click, camera-idle and camera-move-started listener.
 */
public class FootprintingActivity extends FragmentActivity implements OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnCameraIdleListener,
        GoogleMap.OnCameraMoveStartedListener {

    /*** APP FIELDS ***/
    public ObjectProfile currentUser;
    /**
     * Supplies the resize multiplier for mainLayout and the edit and incoming modes checked by the
     * touch guard. It must be set before screen setup and before the first touch.
     */
    public AppState appState;
    /**
     * Supplies the stored profile read during screen setup. A null db ends setup in the outer
     * catch.
     */
    private Database db;
    /**
     * Codes matched exactly against the LANGUAGE resource to decide mirroring. It must be non-null
     * before screen setup.
     */
    public List<String> listRightToLeft;
    /**
     * Extra height added to many label heights, in the same units as the view sizes. Each label
     * that uses it grows by a multiple of it and moves up by half that multiple, so its centre
     * stays put. With the default of 2, a 14-high label at 110 becomes 16 high at 109.
     */
    public int fontHeightMultiplier = 2;
    public Typeface font;
    /**
     * The same instance is attached to all twenty edit fields during screen setup, so it receives
     * changes from every one of them. The reference is read at that moment: assigning a different
     * watcher later does not replace the one already attached.
     */
    TextWatcher textWatcher;

    /**
     * Touch listener for the root mainLayout. It acts only on finger-up, and only when no
     * animation is running and appState is in neither edit nor incoming mode.
     */
    class WindowTouchListener implements View.OnTouchListener
    {
        @Override
        public boolean onTouch (View v, MotionEvent event)
        {
            try
            {
                // Touches are ignored while an animation runs or while appState reports edit or
                // incoming mode. Returning false leaves the event unconsumed, so mainLayout's own
                // touch handling still runs. A null appState throws here, and the catch below
                // handles it.
                if (isAnimationRunning || appState.GetEditMode() || appState.GetIncomingMode())
                    return false;

                // Only the finger-up event hides the movable image and shows the undroppable
                // targets. Down and move events fall through to the final return false.
                if (event.getAction() == MotionEvent.ACTION_UP)
                {
                    // Hide the movable image
                    navigationMethods_hideMovableImage();

                    // Show the undroppable targets
                    navigationMethods_showUndroppableTargets();

                }
            }
            catch (Exception ex)
            {
                // Resets the animation-running state before logging. Otherwise the guard at the
                // top of onTouch could go on rejecting every later touch after a failure here.
                navigationMethods_setAnimationRunningFalse();
                // Same ASSERT priority as the setup failures.
                Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
            }
            // Returns false on every path, including after an exception, so this listener never
            // consumes a touch.
            return false;
        }
    }

    /**
     * Editor-action listener, one instance per edit field. The keyboard's Done action is replayed
     * as an Enter key-up on the activity.
     */
    class EditTextListener implements TextView.OnEditorActionListener
    {
        @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only IME_ACTION_DONE is handled. Next, Search and every other action return
                // false, so the keyboard's default behaviour for them is kept.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    try{
                        // onKeyUp receives a null KeyEvent here, so whatever handles KEYCODE_ENTER
                        // there must not read the event. Routing Done this way means the
                        // keyboard's Done and an Enter key-up reach the same code.
                        onKeyUp(KeyEvent.KEYCODE_ENTER, null);
                        // Set only after onKeyUp returns normally. If it throws, false is returned
                        // and the TextView still applies its default Done handling.
                        handled = true;
                    } catch (Exception ex){
                        // Same recovery as the touch listener: the animation-running state is
                        // reset so later touches are not ignored.
                        navigationMethods_setAnimationRunningFalse();
                        Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
                    }
                }
                // True tells the TextView the action was consumed; false lets its default handling
                // run.
                return handled;
            }
    }

    // Sizes and positions every view of the main screen, sets fonts and texts, mirrors views for
    // right-to-left languages and attaches the touch and editor listeners.
    @SuppressWarnings("deprecation")
    public void initializeApp_setScreenDimensions ()
    {
        // Everything below runs inside one try. The first missing view id, wrong view type or null
        // dependency (db, the profile, listRightToLeft, appState) stops everything after it.
        try {

            // Attached before any sizing, so the touch listener is in place even if a later step
            // throws.
            findViewById(R.id.mainLayout).setOnTouchListener(new WindowTouchListener());

            /*** SET SCREEN RESOLUTION ***/
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // Fills displayMetrics from the default display. Display.getMetrics is deprecated on
            // newer API levels, which is what the method's @SuppressWarnings("deprecation")
            // covers.
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            int screenHeight = displayMetrics.heightPixels;
            int screenWidth = displayMetrics.widthPixels;
            // Density comes from the resources. The main layout size reads the same factor again,
            // so that multiplication undoes this division apart from the truncation.
            float density = getResources().getDisplayMetrics().density;

            /* The size of the screen in dp */
            screenHeight = (int) (screenHeight / density);
            // The int casts truncate: 2400 x 1080 px at density 2.625 give 914 x 411 dp. The
            // full-screen overlays below are sized with these dp values directly, not with the
            // pixel size given to mainLayout.
            screenWidth = (int) (screenWidth / density);

            // Get the layout so we can set the size of the background image
            RelativeLayout mainLayout = findViewById(R.id.mainLayout);
            // Turns the dp values back into pixels and applies the resize multiplier from
            // appState. The dp values were truncated first, so the round trip can lose up to one
            // density step. For example, 914 dp * 2.625 = 2399.25, so a 2400 px wide screen comes
            // back as 2399 px when the multiplier is 1. These are FrameLayout params, which fit
            // only while mainLayout sits inside a FrameLayout.
            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams((int)(screenWidth * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()),
                            (int)(screenHeight * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));

            mainLayout.setLayoutParams(params);

            /*** RESIZE THE CAMERA PIXEL SQUARE ***/
            // The camera preview keeps the screen's aspect ratio at a height of 214 and stays
            // centred around the same horizontal point.
            int black_square_vertical_size = (int) (screenWidth * (214.0f / screenHeight));

            // Shifts the preview left by half of whatever width it has beyond 214, so its centre
            // stays near 158 + 107 = 265. On a 914 x 411 dp screen the width is 475. Then (475 -
            // 214) / 2 is 130 after integer division, and the offset is 158 - 130 = 28. A width
            // above 530 makes the offset negative.
            int position_horizontal = 158 - (black_square_vertical_size - 214) / 2;
            int position_vertical = 78;

            /*** CHECK IF LANGUAGE IS RIGHT TO LEFT ***/
            // List of right to left languages, in the 2 char code
            if (listRightToLeft.contains(getResources().getString(R.string.LANGUAGE))){
                // Mirroring applies only when the current LANGUAGE resource is in listRightToLeft,
                // compared as an exact string. Icons, box backgrounds and frames are flipped, text
                // fields get an explicit RTL direction, and the place-name fields and
                // textNewPlaceTimeTwo are forced to LTR.
                ImageView rightToLeftButton;
                rightToLeftButton = findViewById(R.id.buttonMyFriends);
                // setScaleX(-1) mirrors only the drawing, around the view's pivot (its centre
                // unless changed). The view's position and bounds stay the same, so the offsets
                // set further down apply unchanged in both directions. Every id assigned to this
                // ImageView variable must really be an ImageView, or the assignment throws and
                // ends setup.
                rightToLeftButton.setScaleX(-1);
                rightToLeftButton = findViewById(R.id.buttonMyGroups);
                rightToLeftButton.setScaleX(-1);
                rightToLeftButton = findViewById(R.id.buttonFriendAddNone);
                rightToLeftButton.setScaleX(-1);
                rightToLeftButton = findViewById(R.id.buttonMyPlaces);
                rightToLeftButton.setScaleX(-1);
                rightToLeftButton = findViewById(R.id.buttonMyMeetings);
                rightToLeftButton.setScaleX(-1);
                rightToLeftButton = findViewById(R.id.buttonPlaceAddNone);
                rightToLeftButton.setScaleX(-1);
                rightToLeftButton = findViewById(R.id.buttonAddMyFriends);
                rightToLeftButton.setScaleX(-1);
                rightToLeftButton = findViewById(R.id.buttonAddMyGroups);
                rightToLeftButton.setScaleX(-1);
                rightToLeftButton = findViewById(R.id.buttonAddMyPlaces);
                rightToLeftButton.setScaleX(-1);
                rightToLeftButton = findViewById(R.id.buttonAddMyMeetings);
                rightToLeftButton.setScaleX(-1);
                rightToLeftButton = findViewById(R.id.buttonFriendMag);
                rightToLeftButton.setScaleX(-1);
                ((TextView) findViewById(R.id.textFriendFirstName)).setTextDirection(View.TEXT_DIRECTION_RTL);
                ((TextView) findViewById(R.id.textFriendLastName)).setTextDirection(View.TEXT_DIRECTION_RTL);
                // Place names keep left-to-right direction
                rightToLeftButton = findViewById(R.id.buttonPlaceMag);
                rightToLeftButton.setScaleX(-1);
                ((TextView) findViewById(R.id.textPlaceName)).setTextDirection(View.TEXT_DIRECTION_LTR);
                ((TextView) findViewById(R.id.textPlaceName2)).setTextDirection(View.TEXT_DIRECTION_LTR);

                // Backgrounds and frames of the search box are mirrored along with their icons, so
                // the panel art flips while child positions stay as laid out.
                rightToLeftButton = findViewById(R.id.middleSearchFriendBoxBackground);
                rightToLeftButton.setScaleX(-1);
                rightToLeftButton = findViewById(R.id.buttonFriendFirstName);
                rightToLeftButton.setScaleX(-1);
                ((TextView) findViewById(R.id.textSearchFriendFirstName)).setTextDirection(View.TEXT_DIRECTION_RTL);
                ((TextView) findViewById(R.id.textFindFriendFirstName)).setTextDirection(View.TEXT_DIRECTION_RTL);
                rightToLeftButton = findViewById(R.id.buttonFriendLastName);
                rightToLeftButton.setScaleX(-1);
                ((TextView) findViewById(R.id.textSearchFriendLastName)).setTextDirection(View.TEXT_DIRECTION_RTL);
                ((TextView) findViewById(R.id.textFindFriendLastName)).setTextDirection(View.TEXT_DIRECTION_RTL);
                rightToLeftButton = findViewById(R.id.buttonFriendEmail);
                rightToLeftButton.setScaleX(-1);
                ((TextView) findViewById(R.id.textSearchFriendEmail)).setTextDirection(View.TEXT_DIRECTION_RTL);
                ((TextView) findViewById(R.id.textFindFriendEmail)).setTextDirection(View.TEXT_DIRECTION_RTL);
                rightToLeftButton = findViewById(R.id.middleSearchFriendBoxFrame);
                rightToLeftButton.setScaleX(-1);

                rightToLeftButton = findViewById(R.id.middleMeBoxBackground);
                rightToLeftButton.setScaleX(-1);
                ((TextView) findViewById(R.id.textMyFirstName)).setTextDirection(View.TEXT_DIRECTION_RTL);
                ((TextView) findViewById(R.id.textFindMyFirstName)).setTextDirection(View.TEXT_DIRECTION_RTL);
                ((TextView) findViewById(R.id.textMyLastName)).setTextDirection(View.TEXT_DIRECTION_RTL);
                ((TextView) findViewById(R.id.textFindMyLastName)).setTextDirection(View.TEXT_DIRECTION_RTL);
                ((TextView) findViewById(R.id.textMyEmailAddress)).setTextDirection(View.TEXT_DIRECTION_RTL);
                ((TextView) findViewById(R.id.textFindMyEmailAddress)).setTextDirection(View.TEXT_DIRECTION_RTL);
                ((TextView) findViewById(R.id.textMyPassword)).setTextDirection(View.TEXT_DIRECTION_RTL);
                ((TextView) findViewById(R.id.textFindMyPassword)).setTextDirection(View.TEXT_DIRECTION_RTL);
                ((TextView) findViewById(R.id.textMyLoginEmailAddress)).setTextDirection(View.TEXT_DIRECTION_RTL);
                ((TextView) findViewById(R.id.textFindMyLoginEmailAddress)).setTextDirection(View.TEXT_DIRECTION_RTL);
                ((TextView) findViewById(R.id.textMyLoginPassword)).setTextDirection(View.TEXT_DIRECTION_RTL);
                ((TextView) findViewById(R.id.textFindMyLoginPassword)).setTextDirection(View.TEXT_DIRECTION_RTL);
                ((TextView) findViewById(R.id.textMySlidingEmailAddress)).setTextDirection(View.TEXT_DIRECTION_RTL);
                ((TextView) findViewById(R.id.textMySlidingPassword)).setTextDirection(View.TEXT_DIRECTION_RTL);
                // These icons are read as ImageButton, so each must be an ImageButton in the
                // layout or the assignment fails.
                ImageButton rightToLeftImageButton = findViewById(R.id.buttonMyLoginEmailAddress);
                rightToLeftImageButton.setScaleX(-1);
                rightToLeftImageButton = findViewById(R.id.buttonMyLoginPassword);
                rightToLeftImageButton.setScaleX(-1);
                rightToLeftImageButton = findViewById(R.id.buttonMySlidingEmailAddress);
                rightToLeftImageButton.setScaleX(-1);
                rightToLeftImageButton = findViewById(R.id.buttonMySlidingPassword);
                rightToLeftImageButton.setScaleX(-1);
                rightToLeftImageButton = findViewById(R.id.buttonMyFirstName);
                rightToLeftImageButton.setScaleX(-1);
                rightToLeftImageButton = findViewById(R.id.buttonMyLastName);
                rightToLeftImageButton.setScaleX(-1);
                rightToLeftImageButton = findViewById(R.id.buttonMyEmailAddress);
                rightToLeftImageButton.setScaleX(-1);
                rightToLeftImageButton = findViewById(R.id.buttonMyPassword);
                rightToLeftImageButton.setScaleX(-1);

                rightToLeftButton = findViewById(R.id.middleGroupBoxBackground);
                rightToLeftButton.setScaleX(-1);
                ((TextView) findViewById(R.id.textGroupName)).setTextDirection(View.TEXT_DIRECTION_RTL);
                rightToLeftButton = findViewById(R.id.buttonGroupName);
                rightToLeftButton.setScaleX(-1);
                rightToLeftButton = findViewById(R.id.middleGroupBoxFrame);
                rightToLeftButton.setScaleX(-1);
                rightToLeftButton = findViewById(R.id.blackTransparencyGroup);
                rightToLeftButton.setScaleX(-1);

                ((TextView) findViewById(R.id.textMeMap)).setTextDirection(View.TEXT_DIRECTION_RTL);
                rightToLeftButton = findViewById(R.id.buttonSearchPlaces);
                rightToLeftButton.setScaleX(-1);
                ((TextView) findViewById(R.id.textSearchPlaces)).setTextDirection(View.TEXT_DIRECTION_RTL);
                ((TextView) findViewById(R.id.textFindPlaces)).setTextDirection(View.TEXT_DIRECTION_RTL);
                // Place names keep left-to-right direction
                ((TextView) findViewById(R.id.textSinglePlaceNameLong)).setTextDirection(View.TEXT_DIRECTION_LTR);
                rightToLeftButton = findViewById(R.id.buttonImageAddToMap);
                rightToLeftButton.setScaleX(-1);
                ((TextView) findViewById(R.id.textAddToMapPlaceNameLong)).setTextDirection(View.TEXT_DIRECTION_LTR);

                rightToLeftButton = findViewById(R.id.middleMeetingBoxBackground);
                rightToLeftButton.setScaleX(-1);
                rightToLeftButton = findViewById(R.id.middleMeetingBoxFrame);
                rightToLeftButton.setScaleX(-1);
                ((TextView) findViewById(R.id.textMeetingCalendarDate)).setTextDirection(View.TEXT_DIRECTION_RTL);
                ((TextView) findViewById(R.id.textMeetingCalendarTime)).setTextDirection(View.TEXT_DIRECTION_RTL);
                rightToLeftButton = findViewById(R.id.buttonMeetingReason);
                rightToLeftButton.setScaleX(-1);
                ((TextView) findViewById(R.id.textMeetingReason)).setTextDirection(View.TEXT_DIRECTION_RTL);
                rightToLeftButton = findViewById(R.id.blackTransparencyMeeting);
                rightToLeftButton.setScaleX(-1);
                rightToLeftButton = findViewById(R.id.middlePopupBoxBackground);
                rightToLeftButton.setScaleX(-1);
                ((TextView) findViewById(R.id.textNewFriendFirst)).setTextDirection(View.TEXT_DIRECTION_RTL);
                ((TextView) findViewById(R.id.textNewFriendLast)).setTextDirection(View.TEXT_DIRECTION_RTL);

                ((TextView) findViewById(R.id.textNewPlaceReminder)).setTextDirection(View.TEXT_DIRECTION_RTL);
                ((TextView) findViewById(R.id.textNewPlaceDateOne)).setTextDirection(View.TEXT_DIRECTION_RTL);
                ((TextView) findViewById(R.id.textNewPlaceDateTwo)).setTextDirection(View.TEXT_DIRECTION_RTL);
                ((TextView) findViewById(R.id.textNewPlaceTimeTwo)).setTextDirection(View.TEXT_DIRECTION_LTR);
                ((TextView) findViewById(R.id.textNewPlaceOrMeeting)).setRotation(20);
                ((TextView) findViewById(R.id.textNewPlaceOrMeeting)).setTextDirection(View.TEXT_DIRECTION_RTL);

                rightToLeftButton = findViewById(R.id.middleNewMeetingBoxBackground);
                rightToLeftButton.setScaleX(-1);
                rightToLeftButton = findViewById(R.id.middleNewMeetingBoxFrame);
                rightToLeftButton.setScaleX(-1);
                ((TextView) findViewById(R.id.textNewMeetingCalendarDate)).setTextDirection(View.TEXT_DIRECTION_RTL);
                ((TextView) findViewById(R.id.textNewMeetingCalendarTime)).setTextDirection(View.TEXT_DIRECTION_RTL);
                rightToLeftButton = findViewById(R.id.buttonNewMeetingReason);
                rightToLeftButton.setScaleX(-1);
                ((TextView) findViewById(R.id.textNewMeetingReason)).setTextDirection(View.TEXT_DIRECTION_RTL);
                rightToLeftButton = findViewById(R.id.middleNewMeetingBoxMiniBackground);
                rightToLeftButton.setScaleX(-1);
                rightToLeftButton = findViewById(R.id.middleNewMeetingBoxFrameMini);
                rightToLeftButton.setScaleX(-1);
                ((TextView) findViewById(R.id.textNewMeetingCalendarDateMini)).setTextDirection(View.TEXT_DIRECTION_RTL);
                ((TextView) findViewById(R.id.textNewMeetingCalendarTimeMini)).setTextDirection(View.TEXT_DIRECTION_RTL);
                rightToLeftButton = findViewById(R.id.buttonNewMeetingReasonMini);
                rightToLeftButton.setScaleX(-1);
                ((TextView) findViewById(R.id.textNewMeetingReasonMini)).setTextDirection(View.TEXT_DIRECTION_RTL);
                // Place names keep left-to-right direction
                ((TextView) findViewById(R.id.textNewPlaceNameLong)).setTextDirection(View.TEXT_DIRECTION_LTR);

                rightToLeftButton = findViewById(R.id.middleMeetingBoxNowBackground);
                rightToLeftButton.setScaleX(-1);
                rightToLeftButton = findViewById(R.id.middleMeetingNowBoxFrame);
                rightToLeftButton.setScaleX(-1);
                ((TextView) findViewById(R.id.textMeetingNowCalendarDate)).setTextDirection(View.TEXT_DIRECTION_RTL);
                ((TextView) findViewById(R.id.textMeetingNowCalendarTime)).setTextDirection(View.TEXT_DIRECTION_RTL);
                rightToLeftButton = findViewById(R.id.buttonMeetingNowReason);
                rightToLeftButton.setScaleX(-1);
                ((TextView) findViewById(R.id.textMeetingNowReason)).setTextDirection(View.TEXT_DIRECTION_RTL);
                rightToLeftButton = findViewById(R.id.imageMeetingNowAccepted);
                rightToLeftButton.setScaleX(-1);
                rightToLeftButton = findViewById(R.id.imageMeetingNowUnknown);
                rightToLeftButton.setScaleX(-1);
                rightToLeftButton = findViewById(R.id.imageMeetingNowDeclined);
                rightToLeftButton.setScaleX(-1);
                ((TextView) findViewById(R.id.textMeetingNowAccepted)).setTextDirection(View.TEXT_DIRECTION_RTL);
                ((TextView) findViewById(R.id.textMeetingNowUnknown)).setTextDirection(View.TEXT_DIRECTION_RTL);
                ((TextView) findViewById(R.id.textMeetingNowDeclined)).setTextDirection(View.TEXT_DIRECTION_RTL);

                rightToLeftImageButton = findViewById(R.id.buttonSearchFriendMeetings);
                rightToLeftImageButton.setScaleX(-1);
                rightToLeftImageButton = findViewById(R.id.buttonSearchGroupMeetings);
                rightToLeftImageButton.setScaleX(-1);
                rightToLeftImageButton = findViewById(R.id.buttonSearchMyFriends);
                rightToLeftImageButton.setScaleX(-1);
                rightToLeftImageButton = findViewById(R.id.buttonSearchMyGroups);
                rightToLeftImageButton.setScaleX(-1);
                rightToLeftImageButton = findViewById(R.id.buttonSearchPlaceMeetings);
                rightToLeftImageButton.setScaleX(-1);
                rightToLeftImageButton = findViewById(R.id.buttonSearchMyPlaces);
                rightToLeftImageButton.setScaleX(-1);
                rightToLeftImageButton = findViewById(R.id.buttonSearchMyMeetings);
                rightToLeftImageButton.setScaleX(-1);

                // setScaleX sets an absolute value rather than toggling. Scaling these three
                // buttons to -1 again leaves them mirrored instead of flipping them back.
                rightToLeftImageButton = findViewById(R.id.buttonFriendFirstName);
                rightToLeftImageButton.setScaleX(-1);
                rightToLeftImageButton = findViewById(R.id.buttonFriendLastName);
                rightToLeftImageButton.setScaleX(-1);
                rightToLeftImageButton = findViewById(R.id.buttonFriendEmail);
                rightToLeftImageButton.setScaleX(-1);

                ((TextView) findViewById(R.id.textSearchFriendMeetings)).setTextDirection(View.TEXT_DIRECTION_RTL);
                ((TextView) findViewById(R.id.textFindFriendMeetings)).setTextDirection(View.TEXT_DIRECTION_RTL);
                ((TextView) findViewById(R.id.textSearchGroupMeetings)).setTextDirection(View.TEXT_DIRECTION_RTL);
                ((TextView) findViewById(R.id.textFindGroupMeetings)).setTextDirection(View.TEXT_DIRECTION_RTL);
                ((TextView) findViewById(R.id.textSearchMyFriends)).setTextDirection(View.TEXT_DIRECTION_RTL);
                ((TextView) findViewById(R.id.textFindMyFriends)).setTextDirection(View.TEXT_DIRECTION_RTL);
                ((TextView) findViewById(R.id.textSearchMyGroups)).setTextDirection(View.TEXT_DIRECTION_RTL);
                ((TextView) findViewById(R.id.textFindMyGroups)).setTextDirection(View.TEXT_DIRECTION_RTL);
                ((TextView) findViewById(R.id.textSearchPlaceMeetings)).setTextDirection(View.TEXT_DIRECTION_RTL);
                ((TextView) findViewById(R.id.textFindPlaceMeetings)).setTextDirection(View.TEXT_DIRECTION_RTL);
                ((TextView) findViewById(R.id.textSearchMyPlaces)).setTextDirection(View.TEXT_DIRECTION_RTL);
                ((TextView) findViewById(R.id.textFindMyPlaces)).setTextDirection(View.TEXT_DIRECTION_RTL);
                ((TextView) findViewById(R.id.textSearchMyMeetings)).setTextDirection(View.TEXT_DIRECTION_RTL);
                ((TextView) findViewById(R.id.textFindMyMeetings)).setTextDirection(View.TEXT_DIRECTION_RTL);
            }

            // the control buttons and text fields on the front page
            navigationMethods_setImageViewDimensions(R.id.buttonMyFriends, 117, 64, -2, 110 - 28, true);
            ((TextView) findViewById(R.id.textMyFriends)).setTypeface(font);
            ((TextView) findViewById(R.id.textMyFriends)).setText(getResources().getString(R.string.MYFRIENDS));
            // With the default multiplier this label is 14 + 2 = 16 high at 110 - 1 = 109, centred
            // on 117 whatever the multiplier. The / 2 is integer division. With 3 the top is still
            // 109 but the height is 17, so the centre moves half a unit down.
            navigationMethods_setTextViewDimensions(R.id.textMyFriends, 64, 14 + fontHeightMultiplier, 15, 110 - fontHeightMultiplier / 2, 18, true);

            // Front-page buttons sit 28 above their label rows: 159 - 28 = 131 for this button,
            // with its label at 158 after the multiplier shift.
            navigationMethods_setImageViewDimensions(R.id.buttonMyGroups, 117, 64, -2, 159 - 28, true);
            ((TextView) findViewById(R.id.textMyGroups)).setTypeface(font);
            ((TextView) findViewById(R.id.textMyGroups)).setText(getResources().getString(R.string.MYGROUPS));
            navigationMethods_setTextViewDimensions(R.id.textMyGroups, 64, 14 + fontHeightMultiplier, 15, 159 - fontHeightMultiplier / 2, 8, true);

            // Top at 288 - 28 = 260, with its label row at 288 - 1 = 287 with the default
            // multiplier.
            navigationMethods_setImageViewDimensions(R.id.buttonFriendAddNone, 117, 64, -2, 288 - 28, true);
            ((TextView) findViewById(R.id.textFriendAdd)).setTypeface(font);
            ((TextView) findViewById(R.id.textFriendAdd)).setText(getResources().getString(R.string.ADD));
            navigationMethods_setTextViewDimensions(R.id.textFriendAdd, 64, 14 + fontHeightMultiplier, 15, 288 - fontHeightMultiplier / 2, 8, true);

            // The content box and the header layout get the same rectangle, 336 x 254 at 100, 65,
            // so they overlap exactly.
            navigationMethods_setFrameLayoutDimensions(R.id.middleContentBox, 336, 254, 100, 65, true);
            navigationMethods_setRelativeLayoutDimensions(R.id.mainHeaderLayout, 336, 254, 100, 65, true);

            // The four numbers after the id run width, height, horizontal offset, vertical offset.
            // The full-screen overlays show this order by passing screen width, screen height, 0,
            // 0. The add buttons here all share the same 52 x 52 rectangle at 18, 15.
            navigationMethods_setImageButtonDimensions(R.id.buttonAddFriendMeeting, 52, 52, 18, 15, false);
            ((TextView) findViewById(R.id.textAddFriendMeeting)).setTypeface(font);
            ((TextView) findViewById(R.id.textAddFriendMeeting)).setText(getResources().getString(R.string.ADDFRIENDMEETING));
            // For two-line labels the height grows by four times the multiplier and the top moves
            // up by twice it. With 2 that is 44 high at 19, centred on 41 like the base 36 at 23.
            // 41 is also the centre of the 52 x 52 button at 15, and the 44-wide label at 22
            // shares the button's horizontal centre of 44.
            navigationMethods_setTextViewDimensions(R.id.textAddFriendMeeting, 44, 36 + fontHeightMultiplier * 4, 22, 23 - fontHeightMultiplier * 2, 7, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonAddGroupMeeting, 52, 52, 18, 15, false);
            ((TextView) findViewById(R.id.textAddGroupMeeting)).setTypeface(font);
            ((TextView) findViewById(R.id.textAddGroupMeeting)).setText(getResources().getString(R.string.ADDGROUPMEETING));
            navigationMethods_setTextViewDimensions(R.id.textAddGroupMeeting, 44, 36 + fontHeightMultiplier * 4, 22, 23 - fontHeightMultiplier * 2, 7, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonAddFriend, 52, 52, 18, 15, false);
            ((TextView) findViewById(R.id.textAddFriend)).setTypeface(font);
            ((TextView) findViewById(R.id.textAddFriend)).setText(getResources().getString(R.string.ADDFRIEND));
            // One-line version: 22 + 4 = 26 high at 30 - 2 = 28, again centred on 41. The 38-wide
            // label at 25 is centred on 44, the centre of the 18..70 button.
            navigationMethods_setTextViewDimensions(R.id.textAddFriend, 38, 22 + fontHeightMultiplier * 2, 25, 30 - fontHeightMultiplier, 7.5f, false);

            ((TextView) findViewById(R.id.textMeProfileTitle)).setTypeface(font);
            ((TextView) findViewById(R.id.textMeProfileTitle)).setText(getResources().getString(R.string.ME));
            // 11 + 2 = 13 high at 12 - 1 = 11. The 40-wide label at 211 is centred on 231, the
            // centre of the 44-wide buttonMeProfile at 209.
            navigationMethods_setTextViewDimensions(R.id.textMeProfileTitle, 40, 11 + fontHeightMultiplier, 211, 12 - fontHeightMultiplier / 2, 7.5f, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonMeProfile, 44, 44, 209, 23, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonAddGroup, 52, 52, 18, 15, false);
            ((TextView) findViewById(R.id.textAddGroup)).setTypeface(font);
            ((TextView) findViewById(R.id.textAddGroup)).setText(getResources().getString(R.string.ADDGROUP));
            navigationMethods_setTextViewDimensions(R.id.textAddGroup, 38, 22 + fontHeightMultiplier * 2, 25, 30 - fontHeightMultiplier, 7.5f, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonAddPlaceMeeting, 52, 52, 18, 15, false);
            ((TextView) findViewById(R.id.textAddPlaceMeeting)).setTypeface(font);
            ((TextView) findViewById(R.id.textAddPlaceMeeting)).setText(getResources().getString(R.string.ADDPLACEMEETING));
            navigationMethods_setTextViewDimensions(R.id.textAddPlaceMeeting, 44, 36 + fontHeightMultiplier * 4, 22, 23 - fontHeightMultiplier * 2, 7, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonAddPlace, 52, 52, 18, 15, false);
            ((TextView) findViewById(R.id.textAddPlace)).setTypeface(font);
            ((TextView) findViewById(R.id.textAddPlace)).setText(getResources().getString(R.string.ADDPLACE));
            navigationMethods_setTextViewDimensions(R.id.textAddPlace, 38, 22 + fontHeightMultiplier * 2, 25, 30 - fontHeightMultiplier, 7.5f, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonAddMeeting, 52, 52, 18, 15, false);
            ((TextView) findViewById(R.id.textAddMeeting)).setTypeface(font);
            ((TextView) findViewById(R.id.textAddMeeting)).setText(getResources().getString(R.string.ADDMEETING));
            navigationMethods_setTextViewDimensions(R.id.textAddMeeting, 38, 22 + fontHeightMultiplier * 2, 25, 30 - fontHeightMultiplier, 7.5f, false);


            // Search row: a 14 x 14 icon at 85, 21 and the entered text from 102, 90 wide. With
            // the default multiplier the text is 11 + 4 = 15 high at 22 - 2 = 20.
            navigationMethods_setImageButtonDimensions(R.id.buttonSearchFriendMeetings, 14, 14, 85, 21, false);
            ((TextView) findViewById(R.id.textSearchFriendMeetings)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textSearchFriendMeetings, 90, 11 + fontHeightMultiplier * 2, 102, 22 - fontHeightMultiplier, 8, false);
            ((TextView) findViewById(R.id.textFindFriendMeetings)).setTypeface(font);
            ((TextView) findViewById(R.id.textFindFriendMeetings)).setText(getResources().getString(R.string.FIND));
            // The FIND hint gets exactly the same rectangle as the search text. Only its 0.4 alpha
            // sets it apart.
            findViewById(R.id.textFindFriendMeetings).setAlpha(0.4f);
            navigationMethods_setTextViewDimensions(R.id.textFindFriendMeetings, 90, 11 + fontHeightMultiplier * 2, 102, 22 - fontHeightMultiplier, 8, false);
            // This 100 x 50 button from 85, 6 spans the icon at 85..99 and the text row from 102
            // to 185.
            navigationMethods_setImageButtonDimensions(R.id.buttonSearchFriendMeetings2, 100, 50, 85, 6, false);

            // Clear button 21 x 21 at 98, 44. Its X label, 17 x 15 at 100, 47, sits 2 in from each
            // side and 3 from top and bottom.
            navigationMethods_setImageButtonDimensions(R.id.buttonClearSearchFriendMeetings, 21, 21, 98, 44, false);
            ((TextView) findViewById(R.id.textClearSearchFriendMeetings)).setTypeface(font);
            ((TextView) findViewById(R.id.textClearSearchFriendMeetings)).setText(getResources().getString(R.string.X));
            navigationMethods_setTextViewDimensions(R.id.textClearSearchFriendMeetings, 17, 15, 100, 47, 11, false);


            // Same numbers as the friend-meetings row. The seven search rows in this run differ
            // only in their ids.
            navigationMethods_setImageButtonDimensions(R.id.buttonSearchGroupMeetings, 14, 14, 85, 21, false);
            ((TextView) findViewById(R.id.textSearchGroupMeetings)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textSearchGroupMeetings, 90, 11 + fontHeightMultiplier * 2, 102, 22 - fontHeightMultiplier, 8, false);
            ((TextView) findViewById(R.id.textFindGroupMeetings)).setTypeface(font);
            ((TextView) findViewById(R.id.textFindGroupMeetings)).setText(getResources().getString(R.string.FIND));
            findViewById(R.id.textFindGroupMeetings).setAlpha(0.4f);
            navigationMethods_setTextViewDimensions(R.id.textFindGroupMeetings, 90, 11 + fontHeightMultiplier * 2, 102, 22 - fontHeightMultiplier, 8, false);
            navigationMethods_setImageButtonDimensions(R.id.buttonSearchGroupMeetings2, 100, 50, 85, 6, false);
            navigationMethods_setImageButtonDimensions(R.id.buttonClearSearchGroupMeetings, 21, 21, 98, 44, false);
            ((TextView) findViewById(R.id.textClearSearchGroupMeetings)).setTypeface(font);
            ((TextView) findViewById(R.id.textClearSearchGroupMeetings)).setText(getResources().getString(R.string.X));
            navigationMethods_setTextViewDimensions(R.id.textClearSearchGroupMeetings, 17, 15, 100, 47, 11, false);


            navigationMethods_setImageButtonDimensions(R.id.buttonSearchMyFriends, 14, 14, 85, 21, false);
            ((TextView) findViewById(R.id.textSearchMyFriends)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textSearchMyFriends, 90, 11 + fontHeightMultiplier * 2, 102, 22 - fontHeightMultiplier, 8, false);
            ((TextView) findViewById(R.id.textFindMyFriends)).setTypeface(font);
            ((TextView) findViewById(R.id.textFindMyFriends)).setText(getResources().getString(R.string.FIND));
            findViewById(R.id.textFindMyFriends).setAlpha(0.4f);
            navigationMethods_setTextViewDimensions(R.id.textFindMyFriends, 90, 11 + fontHeightMultiplier * 2, 102, 22 - fontHeightMultiplier, 8, false);
            navigationMethods_setImageButtonDimensions(R.id.buttonSearchMyFriends2, 100, 50, 85, 6, false);
            navigationMethods_setImageButtonDimensions(R.id.buttonClearSearchMyFriends, 21, 21, 98, 44, false);
            ((TextView) findViewById(R.id.textClearSearchMyFriends)).setTypeface(font);
            ((TextView) findViewById(R.id.textClearSearchMyFriends)).setText(getResources().getString(R.string.X));
            navigationMethods_setTextViewDimensions(R.id.textClearSearchMyFriends, 17, 15, 100, 47, 11, false);


            navigationMethods_setImageButtonDimensions(R.id.buttonSearchMyGroups, 14, 14, 85, 21, false);
            ((TextView) findViewById(R.id.textSearchMyGroups)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textSearchMyGroups, 90, 11 + fontHeightMultiplier * 2, 102, 22 - fontHeightMultiplier, 8, false);
            ((TextView) findViewById(R.id.textFindMyGroups)).setTypeface(font);
            ((TextView) findViewById(R.id.textFindMyGroups)).setText(getResources().getString(R.string.FIND));
            findViewById(R.id.textFindMyGroups).setAlpha(0.4f);
            navigationMethods_setTextViewDimensions(R.id.textFindMyGroups, 90, 11 + fontHeightMultiplier * 2, 102, 22 - fontHeightMultiplier, 8, false);
            navigationMethods_setImageButtonDimensions(R.id.buttonSearchMyGroups2, 100, 50, 85, 6, false);
            navigationMethods_setImageButtonDimensions(R.id.buttonClearSearchMyGroups, 21, 21, 98, 44, false);
            ((TextView) findViewById(R.id.textClearSearchMyGroups)).setTypeface(font);
            ((TextView) findViewById(R.id.textClearSearchMyGroups)).setText(getResources().getString(R.string.X));
            navigationMethods_setTextViewDimensions(R.id.textClearSearchMyGroups, 17, 15, 100, 47, 11, false);


            navigationMethods_setImageButtonDimensions(R.id.buttonSearchPlaceMeetings, 14, 14, 85, 21, false);
            ((TextView) findViewById(R.id.textSearchPlaceMeetings)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textSearchPlaceMeetings, 90, 11 + fontHeightMultiplier * 2, 102, 22 - fontHeightMultiplier, 8, false);
            ((TextView) findViewById(R.id.textFindPlaceMeetings)).setTypeface(font);
            ((TextView) findViewById(R.id.textFindPlaceMeetings)).setText(getResources().getString(R.string.FIND));
            findViewById(R.id.textFindPlaceMeetings).setAlpha(0.4f);
            navigationMethods_setTextViewDimensions(R.id.textFindPlaceMeetings, 90, 11 + fontHeightMultiplier * 2, 102, 22 - fontHeightMultiplier, 8, false);
            navigationMethods_setImageButtonDimensions(R.id.buttonSearchPlaceMeetings2, 100, 50, 85, 6, false);
            navigationMethods_setImageButtonDimensions(R.id.buttonClearSearchPlaceMeetings, 21, 21, 98, 44, false);
            ((TextView) findViewById(R.id.textClearSearchPlaceMeetings)).setTypeface(font);
            ((TextView) findViewById(R.id.textClearSearchPlaceMeetings)).setText(getResources().getString(R.string.X));
            navigationMethods_setTextViewDimensions(R.id.textClearSearchPlaceMeetings, 17, 15, 100, 47, 11, false);


            navigationMethods_setImageButtonDimensions(R.id.buttonSearchMyPlaces, 14, 14, 85, 21, false);
            ((TextView) findViewById(R.id.textSearchMyPlaces)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textSearchMyPlaces, 90, 11 + fontHeightMultiplier * 2, 102, 22 - fontHeightMultiplier, 8, false);
            ((TextView) findViewById(R.id.textFindMyPlaces)).setTypeface(font);
            ((TextView) findViewById(R.id.textFindMyPlaces)).setText(getResources().getString(R.string.FIND));
            findViewById(R.id.textFindMyPlaces).setAlpha(0.4f);
            navigationMethods_setTextViewDimensions(R.id.textFindMyPlaces, 90, 11 + fontHeightMultiplier * 2, 102, 22 - fontHeightMultiplier, 8, false);
            navigationMethods_setImageButtonDimensions(R.id.buttonSearchMyPlaces2, 100, 50, 85, 6, false);
            navigationMethods_setImageButtonDimensions(R.id.buttonClearSearchMyPlaces, 21, 21, 98, 44, false);
            ((TextView) findViewById(R.id.textClearSearchMyPlaces)).setTypeface(font);
            ((TextView) findViewById(R.id.textClearSearchMyPlaces)).setText(getResources().getString(R.string.X));
            navigationMethods_setTextViewDimensions(R.id.textClearSearchMyPlaces, 17, 15, 100, 47, 11, false);


            navigationMethods_setImageButtonDimensions(R.id.buttonSearchMyMeetings, 14, 14, 85, 21, false);
            ((TextView) findViewById(R.id.textSearchMyMeetings)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textSearchMyMeetings, 90, 11 + fontHeightMultiplier * 2, 102, 22 - fontHeightMultiplier, 8, false);
            ((TextView) findViewById(R.id.textFindMyMeetings)).setTypeface(font);
            ((TextView) findViewById(R.id.textFindMyMeetings)).setText(getResources().getString(R.string.FIND));
            findViewById(R.id.textFindMyMeetings).setAlpha(0.4f);
            navigationMethods_setTextViewDimensions(R.id.textFindMyMeetings, 90, 11 + fontHeightMultiplier * 2, 102, 22 - fontHeightMultiplier, 8, false);
            navigationMethods_setImageButtonDimensions(R.id.buttonSearchMyMeetings2, 100, 50, 85, 6, false);
            navigationMethods_setImageButtonDimensions(R.id.buttonClearSearchMyMeetings, 21, 21, 98, 44, false);
            ((TextView) findViewById(R.id.textClearSearchMyMeetings)).setTypeface(font);
            ((TextView) findViewById(R.id.textClearSearchMyMeetings)).setText(getResources().getString(R.string.X));
            navigationMethods_setTextViewDimensions(R.id.textClearSearchMyMeetings, 17, 15, 100, 47, 11, false);

            ((TextView) findViewById(R.id.textFriendHeader)).setTypeface(font);
            // With the default multiplier the header is 26 high at 23, centred on 36 like the base
            // 22 at 25.
            navigationMethods_setTextViewDimensions(R.id.textFriendHeader, 55, 22 + fontHeightMultiplier * 2, 140, 25 - fontHeightMultiplier, 24, false);

            ((TextView) findViewById(R.id.textFriendLineOne)).setTypeface(font);
            // With the default multiplier line one is 16 high at 46 and line two (below) is 14
            // high at 59.
            navigationMethods_setTextViewDimensions(R.id.textFriendLineOne, 75, 14 + fontHeightMultiplier, 130, 47 - fontHeightMultiplier / 2, 10, false);

            ((TextView) findViewById(R.id.textFriendLineTwo)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textFriendLineTwo, 185, 12 + fontHeightMultiplier, 50, 60 - fontHeightMultiplier / 2, 10, false);

            ((TextView) findViewById(R.id.textPlaceHeader)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textPlaceHeader, 55, 22 + fontHeightMultiplier * 2, 140, 25 - fontHeightMultiplier, 24, false);

            ((TextView) findViewById(R.id.textPlaceLineOne)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textPlaceLineOne, 75, 14 + fontHeightMultiplier, 130, 47 - fontHeightMultiplier / 2, 10, false);

            ((TextView) findViewById(R.id.textPlaceLineTwo)).setTypeface(font);
            // Same as the friend line two except that it starts at 115 instead of 50.
            navigationMethods_setTextViewDimensions(R.id.textPlaceLineTwo, 185, 12 + fontHeightMultiplier, 115, 60 - fontHeightMultiplier / 2, 10, false);


            // Each remove button and its Done counterpart share one 52 x 52 rectangle at 264, 15.
            // The remove label, 38 wide at 271, is centred on 290, the button's centre.
            navigationMethods_setImageButtonDimensions(R.id.buttonRemoveFriendMeeting, 52, 52, 264, 15, false);
            ((TextView) findViewById(R.id.textRemoveFriendMeeting)).setTypeface(font);
            ((TextView) findViewById(R.id.textRemoveFriendMeeting)).setText(getResources().getString(R.string.REMOVEMEETING));
            navigationMethods_setTextViewDimensions(R.id.textRemoveFriendMeeting, 38, 22 + fontHeightMultiplier * 2, 271, 30 - fontHeightMultiplier, 7.5f, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonRemoveFriendMeetingDone, 52, 52, 264, 15, false);
            ((TextView) findViewById(R.id.textRemoveFriendMeetingDone)).setTypeface(font);
            ((TextView) findViewById(R.id.textRemoveFriendMeetingDone)).setText(getResources().getString(R.string.DONEEXCLAMATION));
            // Done labels are a fixed 44 x 12 at 268, 35 and do not grow with the multiplier. They
            // are still centred on 290 horizontally and 41 vertically, like the button.
            navigationMethods_setTextViewDimensions(R.id.textRemoveFriendMeetingDone, 44, 12, 268, 35, 9, false);


            navigationMethods_setImageButtonDimensions(R.id.buttonRemoveGroupMeeting, 52, 52, 264, 15, false);
            ((TextView) findViewById(R.id.textRemoveGroupMeeting)).setTypeface(font);
            ((TextView) findViewById(R.id.textRemoveGroupMeeting)).setText(getResources().getString(R.string.REMOVEMEETING));
            navigationMethods_setTextViewDimensions(R.id.textRemoveGroupMeeting, 38, 22 + fontHeightMultiplier * 2, 271, 30 - fontHeightMultiplier, 7.5f, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonRemoveGroupMeetingDone, 52, 52, 264, 15, false);
            ((TextView) findViewById(R.id.textRemoveGroupMeetingDone)).setTypeface(font);
            ((TextView) findViewById(R.id.textRemoveGroupMeetingDone)).setText(getResources().getString(R.string.DONEEXCLAMATION));
            navigationMethods_setTextViewDimensions(R.id.textRemoveGroupMeetingDone, 44, 12, 268, 35, 9, false);


            navigationMethods_setImageButtonDimensions(R.id.buttonRemoveFriend, 52, 52, 264, 15, false);
            ((TextView) findViewById(R.id.textRemoveFriend)).setTypeface(font);
            ((TextView) findViewById(R.id.textRemoveFriend)).setText(getResources().getString(R.string.REMOVEFRIEND));
            navigationMethods_setTextViewDimensions(R.id.textRemoveFriend, 38, 22 + fontHeightMultiplier * 2, 271, 30 - fontHeightMultiplier, 7.5f, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonRemoveFriendDone, 52, 52, 264, 15, false);
            ((TextView) findViewById(R.id.textRemoveFriendDone)).setTypeface(font);
            ((TextView) findViewById(R.id.textRemoveFriendDone)).setText(getResources().getString(R.string.DONEEXCLAMATION));
            navigationMethods_setTextViewDimensions(R.id.textRemoveFriendDone, 44, 12, 268, 35, 9, false);

            // The edit-group pair sits one step further left at 208. Its labels keep the same +7
            // and +4 offsets from the button as the remove pair: 215 and 212.
            navigationMethods_setImageButtonDimensions(R.id.buttonEditGroup, 52, 52, 208, 15, false);
            ((TextView) findViewById(R.id.textEditGroup)).setTypeface(font);
            ((TextView) findViewById(R.id.textEditGroup)).setText(getResources().getString(R.string.EDITGROUP));
            navigationMethods_setTextViewDimensions(R.id.textEditGroup, 38, 22 + fontHeightMultiplier * 2, 215, 30 - fontHeightMultiplier, 7.5f, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonEditGroupDone, 52, 52, 208, 15, false);
            ((TextView) findViewById(R.id.textEditGroupDone)).setTypeface(font);
            ((TextView) findViewById(R.id.textEditGroupDone)).setText(getResources().getString(R.string.DONEEXCLAMATION));
            navigationMethods_setTextViewDimensions(R.id.textEditGroupDone, 44, 12, 212, 35, 9, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonRemoveGroup, 52, 52, 264, 15, false);
            ((TextView) findViewById(R.id.textRemoveGroup)).setTypeface(font);
            ((TextView) findViewById(R.id.textRemoveGroup)).setText(getResources().getString(R.string.REMOVEGROUP));
            navigationMethods_setTextViewDimensions(R.id.textRemoveGroup, 38, 22 + fontHeightMultiplier * 2, 271, 30 - fontHeightMultiplier, 7.5f, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonRemoveGroupDone, 52, 52, 264, 15, false);
            ((TextView) findViewById(R.id.textRemoveGroupDone)).setTypeface(font);
            ((TextView) findViewById(R.id.textRemoveGroupDone)).setText(getResources().getString(R.string.DONEEXCLAMATION));
            navigationMethods_setTextViewDimensions(R.id.textRemoveGroupDone, 44, 12, 268, 35, 9, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonRemovePlaceMeeting, 52, 52, 264, 15, false);
            ((TextView) findViewById(R.id.textRemovePlaceMeeting)).setTypeface(font);
            ((TextView) findViewById(R.id.textRemovePlaceMeeting)).setText(getResources().getString(R.string.REMOVEMEETING));
            navigationMethods_setTextViewDimensions(R.id.textRemovePlaceMeeting, 38, 22 + fontHeightMultiplier * 2, 271, 30 - fontHeightMultiplier, 7.5f, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonRemovePlaceMeetingDone, 52, 52, 264, 15, false);
            ((TextView) findViewById(R.id.textRemovePlaceMeetingDone)).setTypeface(font);
            ((TextView) findViewById(R.id.textRemovePlaceMeetingDone)).setText(getResources().getString(R.string.DONEEXCLAMATION));
            navigationMethods_setTextViewDimensions(R.id.textRemovePlaceMeetingDone, 44, 12, 268, 35, 9, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonRemovePlace, 52, 52, 264, 15, false);
            ((TextView) findViewById(R.id.textRemovePlace)).setTypeface(font);
            ((TextView) findViewById(R.id.textRemovePlace)).setText(getResources().getString(R.string.REMOVEPLACE));
            navigationMethods_setTextViewDimensions(R.id.textRemovePlace, 38, 22 + fontHeightMultiplier * 2, 271, 30 - fontHeightMultiplier, 7.5f, false);
            navigationMethods_setImageButtonDimensions(R.id.buttonRemovePlaceDone, 52, 52, 264, 15, false);
            ((TextView) findViewById(R.id.textRemovePlaceDone)).setTypeface(font);
            ((TextView) findViewById(R.id.textRemovePlaceDone)).setText(getResources().getString(R.string.DONEEXCLAMATION));
            navigationMethods_setTextViewDimensions(R.id.textRemovePlaceDone, 44, 12, 268, 35, 9, false);
            navigationMethods_setImageButtonDimensions(R.id.buttonRemoveMeeting, 52, 52, 264, 15, false);
            ((TextView) findViewById(R.id.textRemoveMeeting)).setTypeface(font);
            ((TextView) findViewById(R.id.textRemoveMeeting)).setText(getResources().getString(R.string.REMOVEMEETING));
            navigationMethods_setTextViewDimensions(R.id.textRemoveMeeting, 38, 22 + fontHeightMultiplier * 2, 271, 30 - fontHeightMultiplier, 7.5f, false);
            navigationMethods_setImageButtonDimensions(R.id.buttonRemoveMeetingDone, 52, 52, 264, 15, false);
            ((TextView) findViewById(R.id.textRemoveMeetingDone)).setTypeface(font);
            ((TextView) findViewById(R.id.textRemoveMeetingDone)).setText(getResources().getString(R.string.DONEEXCLAMATION));
            navigationMethods_setTextViewDimensions(R.id.textRemoveMeetingDone, 44, 12, 268, 35, 9, false);
            // Each list is a 320 x 182 scroll view at 108, 133 wrapping a 315 x 550 table at its
            // origin, so the table is about three times the visible height.
            navigationMethods_setScrollViewDimensions(R.id.scrollFriendMagNone, 320, 182, 108, 133, true);
            navigationMethods_setTableLayoutDimensions(R.id.friendMagNone, 315, 550, 0, 0, false);
            navigationMethods_setScrollViewDimensions(R.id.scrollMyFriends, 320, 182, 108, 133, true);
            navigationMethods_setTableLayoutDimensions(R.id.myFriends, 315, 550, 0, 0, false);
            navigationMethods_setScrollViewDimensions(R.id.scrollMyGroups, 320, 182, 108, 133, true);
            navigationMethods_setTableLayoutDimensions(R.id.myGroups, 315, 550, 0, 0, false);
            navigationMethods_setScrollViewDimensions(R.id.scrollFriendMagPicked, 320, 182, 108, 133, true);
            navigationMethods_setTableLayoutDimensions(R.id.friendMagPicked, 315, 550, 0, 0, false);
            navigationMethods_setScrollViewDimensions(R.id.scrollGroupMagPicked, 320, 182, 108, 133, true);
            navigationMethods_setTableLayoutDimensions(R.id.groupMagPicked, 315, 550, 0, 0, false);
            navigationMethods_setScrollViewDimensions(R.id.scrollPlaceMagNone, 320, 182, 108, 133, true);
            navigationMethods_setTableLayoutDimensions(R.id.placeMagNone, 315, 550, 0, 0, false);
            navigationMethods_setScrollViewDimensions(R.id.scrollMyPlaces, 320, 182, 108, 133, true);
            navigationMethods_setTableLayoutDimensions(R.id.myPlaces, 315, 550, 0, 0, false);
            navigationMethods_setScrollViewDimensions(R.id.scrollMyMeetings, 320, 182, 108, 133, true);
            navigationMethods_setTableLayoutDimensions(R.id.myMeetings, 315, 550, 0, 0, false);

            // Same scroll and table sizes as the lists above.
            navigationMethods_setScrollViewDimensions(R.id.scrollMyFriendMeetings, 320, 182, 108, 133, true);
            navigationMethods_setTableLayoutDimensions(R.id.myFriendMeetings, 315, 550, 0, 0, false);
            navigationMethods_setScrollViewDimensions(R.id.scrollMyGroupMeetings, 320, 182, 108, 133, true);
            navigationMethods_setTableLayoutDimensions(R.id.myGroupMeetings, 315, 550, 0, 0, false);
            navigationMethods_setScrollViewDimensions(R.id.scrollMyPlaceMeetings, 320, 182, 108, 133, true);
            navigationMethods_setTableLayoutDimensions(R.id.myPlaceMeetings, 315, 550, 0, 0, false);
            navigationMethods_setScrollViewDimensions(R.id.scrollPlaceMeetingNone, 320, 182, 108, 133, true);
            navigationMethods_setTableLayoutDimensions(R.id.placeMeetingNone, 315, 550, 0, 0, false);
            navigationMethods_setScrollViewDimensions(R.id.scrollPlaceMagPicked, 320, 182, 108, 133, true);
            navigationMethods_setTableLayoutDimensions(R.id.placeMagPicked, 315, 550, 0, 0, false);

            // The frame uses 99 where middleContentBox uses 100, one unit further left, with the
            // same 336 x 254 size.
            navigationMethods_setFrameLayoutDimensions(R.id.middleContentBoxFrame, 336, 254, 99, 65, true);

            /*** THUMBNAIL AREA TOP LINE ONE ***/
            navigationMethods_setImageViewDimensions(R.id.buttonMyPlaces, 117, 64, 419, 82, true);
            ((TextView) findViewById(R.id.textMyPlaces)).setTypeface(font);
            ((TextView) findViewById(R.id.textMyPlaces)).setText(getResources().getString(R.string.MYPLACES));
            // Right-side label at 456, with the same height and multiplier shift as the left-side
            // labels.
            navigationMethods_setTextViewDimensions(R.id.textMyPlaces, 64, 14 + fontHeightMultiplier, 456, 110 - fontHeightMultiplier / 2, 8, true);


            navigationMethods_setImageViewDimensions(R.id.buttonMyMeetings, 117, 64, 419, 131, true);
            ((TextView) findViewById(R.id.textMyMeetings)).setTypeface(font);
            ((TextView) findViewById(R.id.textMyMeetings)).setText(getResources().getString(R.string.MYMEETINGS));
            navigationMethods_setTextViewDimensions(R.id.textMyMeetings, 64, 14 + fontHeightMultiplier, 456, 159 - fontHeightMultiplier / 2, 8, true);

            navigationMethods_setImageViewDimensions(R.id.buttonPlaceAddNone, 117, 64, 419, 288 - 28, true);
            ((TextView) findViewById(R.id.textPlaceAdd)).setTypeface(font);
            ((TextView) findViewById(R.id.textPlaceAdd)).setText(getResources().getString(R.string.ADD));
            navigationMethods_setTextViewDimensions(R.id.textPlaceAdd, 64, 14 + fontHeightMultiplier, 456, 288 - fontHeightMultiplier / 2, 8, true);

            // Full-screen dimming frame sized from the dp screen size. It does not get the resize
            // multiplier that mainLayout gets.
            navigationMethods_setImageButtonDimensions(R.id.blackTransparentFrame, screenWidth, screenHeight, 0, 0, false);

            /*** THUMBNAIL AREA BOTTOM LINE ONE ***/

            navigationMethods_setImageViewDimensions(R.id.imageGroupSelFriend5, 11, 11, 118, 0, true);
            // Thumbnails get smaller as they move right: 36, 25, 15 and 11 wide, with right edges
            // at 96, 111, 121 and 129.
            navigationMethods_setImageViewDimensions(R.id.imageGroupSelFriend4, 15, 15, 106, 0, true);
            navigationMethods_setImageViewDimensions(R.id.imageGroupSelFriend3, 25, 25, 86, 0, true);
            navigationMethods_setImageViewDimensions(R.id.imageGroupSelFriend2, 36, 36, 60, 2, true);


            // The friend magnifier is 120 x 85 at 0, 2. The place magnifier is the same size at
            // 415, 2.
            navigationMethods_setImageButtonDimensions(R.id.buttonFriendMag, 120, 85, 0, 2, true);


            TextView shorterTextView = findViewById(R.id.textFriendDragDrop);
            shorterTextView.setTypeface(font);
            shorterTextView.setText(getResources().getString(R.string.FRIEND));

            // The friend and group drag-drop captions share one 51 x 13 rectangle at 20, 33.
            navigationMethods_setTextViewDimensions(R.id.textFriendDragDrop, 51, 13, 20, 33, 9, true);

            shorterTextView = findViewById(R.id.textGroupDragDrop);
            shorterTextView.setTypeface(font);
            shorterTextView.setText(getResources().getString(R.string.GROUP));

            navigationMethods_setTextViewDimensions(R.id.textGroupDragDrop, 51, 13, 20, 33, 9, true);


            // 102 + 3 = 105 for the 135 x 75 friend data block.
            navigationMethods_setRelativeLayoutDimensions(R.id.mainFriendDataLayout, 135, 75, 102 + 3, 0, true);

            shorterTextView = findViewById(R.id.textFriendFirstName);
            shorterTextView.setTypeface(font);

            navigationMethods_setTextViewDimensions(R.id.textFriendFirstName, 135, 17, 0, 15, 12, false);

            shorterTextView = findViewById(R.id.textFriendLastName);
            shorterTextView.setTypeface(font);

            // First and last name are 15 apart (15 and 30), both 135 wide to fill
            // mainFriendDataLayout.
            navigationMethods_setTextViewDimensions(R.id.textFriendLastName, 135, 17, 0, 30, 12, false);

            /*** THUMBNAIL AREA TOP LINE TWO ***/
            navigationMethods_setImageButtonDimensions(R.id.buttonPlaceMag, 120, 85, 415, 2, true);

            shorterTextView = findViewById(R.id.textPlaceDragDrop);
            shorterTextView.setTypeface(font);
            shorterTextView.setText(getResources().getString(R.string.PLACE));

            navigationMethods_setTextViewDimensions(R.id.textPlaceDragDrop, 51, 13, 465, 33, 9, true);

            // Place data block 144 x 75 at 288. Its two name lines below fill the same 144 width.
            navigationMethods_setRelativeLayoutDimensions(R.id.mainPlaceDataLayout, 144, 75, 288, 0, true);

            shorterTextView = findViewById(R.id.textPlaceName);
            shorterTextView.setTypeface(font);

            navigationMethods_setTextViewDimensions(R.id.textPlaceName, 144, 17, 0, 15, 12, false);

            shorterTextView = findViewById(R.id.textPlaceName2);
            shorterTextView.setTypeface(font);

            navigationMethods_setTextViewDimensions(R.id.textPlaceName2, 144, 17, 0, 30, 12, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonMeetingNow, 76, 76, 226, -8, true);
            ((TextView) findViewById(R.id.textMeetingNow)).setTypeface(font);
            ((TextView) findViewById(R.id.textMeetingNow)).setText("");
            // The empty label, 42 wide at 243, is centred on 264, the centre of the 76-wide button
            // at 226. With the default multiplier it is 26 high at 19.
            navigationMethods_setTextViewDimensions(R.id.textMeetingNow, 42, 22 + fontHeightMultiplier * 2, 243, 21 - fontHeightMultiplier, 7, true);

            /*** NAVIGATION DRAGGABLE CIRCLES ***/
            navigationMethods_setDraggableSelFriendDimensions(R.id.imageDraggableFriend, 60, 60, 15, 9, true);
            // 538 - 75 - 2 = 461. The friend and group circles share 15, 9.
            navigationMethods_setDraggableSelPlaceDimensions(R.id.imageDraggablePlace, 60, 60, 538 - 75 - 2, 9, true);
            navigationMethods_setDraggableSelGroupDimensions(R.id.imageDraggableGroup, 60, 60, 15, 9, true);


            navigationMethods_setImageButtonDimensions(R.id.blackSearchTransparentFrame, screenWidth, screenHeight, 0, 0, false);

            // Results box 500 x 125 at 19, 189. The horizontal scroll view inside fills its width
            // from 3 down.
            navigationMethods_setRelativeLayoutDimensions(R.id.middleSearchFriendResultsBox, 500, 125, 19, 189, true);

            navigationMethods_setHorizontalScrollViewDimensions(R.id.scrollFoundFriends, 500, 125, 0, 3, false);

            navigationMethods_setTableLayoutDimensions(R.id.foundFriends, 146, 549, 10, 1, false);

            ((TextView) findViewById(R.id.textFindingFriends)).setTypeface(font);
            ((TextView) findViewById(R.id.textFindingFriends)).setText(getResources().getString(R.string.FINDINGFRIENDS));

            navigationMethods_setTextViewDimensions(R.id.textFindingFriends, 500, 27, 0, 49, 19, false);

            ((TextView) findViewById(R.id.textFriendsNeedLink)).setTypeface(font);
            ((TextView) findViewById(R.id.textFriendsNeedLink)).setText(getResources().getString(R.string.FRIENDSNEEDLINK));

            navigationMethods_setTextViewDimensions(R.id.textFriendsNeedLink, 350, 60, 30, 30, 19, false);

            // Send-link button 80 x 80 at 400, 22. Its caption, 40 x 40 at 420, 42, sits 20 in on
            // each side.
            navigationMethods_setImageButtonDimensions(R.id.buttonSendLink, 80, 80, 400, 22, false);

            ((TextView) findViewById(R.id.textSendLinkText)).setTypeface(font);
            ((TextView) findViewById(R.id.textSendLinkText)).setText(getResources().getString(R.string.FRIENDSSENDLINK));

            navigationMethods_setTextViewDimensions(R.id.textSendLinkText, 40, 40, 420, 42, 12, false);

            navigationMethods_setFrameLayoutDimensions(R.id.middleSearchFriendResultsBoxFrame, 500, 125, 0, 0, false);


            // The search box is 341 x 145 at 100, 0. Its background here and the frame further
            // down both use the same size at the box origin.
            navigationMethods_setRelativeLayoutDimensions(R.id.middleSearchFriendBox, 341, 145, 100, 0, true);
            navigationMethods_setImageViewDimensions(R.id.middleSearchFriendBoxBackground, 341, 145, 0, 0, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonFriendFirstName, 13, 13, 29, 16, false);

            ((TextView) findViewById(R.id.textSearchFriendFirstName)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textSearchFriendFirstName, 88, 13, 48, 16, 9, false);

            ((TextView) findViewById(R.id.textFindFriendFirstName)).setTypeface(font);
            ((TextView) findViewById(R.id.textFindFriendFirstName)).setText(getResources().getString(R.string.FIRSTNAME));
            findViewById(R.id.textFindFriendFirstName).setAlpha(0.4f);
            navigationMethods_setTextViewDimensions(R.id.textFindFriendFirstName, 88, 13, 48, 16, 9, false);

            // This 100 x 24 button from 20, 13 spans the 13-wide icon at 29 and the start of the
            // 88-wide text at 48.
            navigationMethods_setImageButtonDimensions(R.id.buttonFriendFirstName2, 100, 24, 20, 13, false);
            navigationMethods_setImageButtonDimensions(R.id.buttonClearSearchFriendFirstName, 21, 21, 143, 13, false);
            ((TextView) findViewById(R.id.textClearSearchFriendFirstName)).setTypeface(font);
            ((TextView) findViewById(R.id.textClearSearchFriendFirstName)).setText(getResources().getString(R.string.X));
            // The X label, 15 x 15 at 146, 16, is inset 3 on every side of the 21 x 21 clear
            // button at 143, 13.
            navigationMethods_setTextViewDimensions(R.id.textClearSearchFriendFirstName, 15, 15, 146, 16, 11, false);


            // Rows step down by 25: first name at 16, last name at 41, email at 66.
            navigationMethods_setImageButtonDimensions(R.id.buttonFriendLastName, 13, 13, 29, 41, false);

            ((TextView) findViewById(R.id.textSearchFriendLastName)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textSearchFriendLastName, 88, 13, 48, 41, 9, false);

            ((TextView) findViewById(R.id.textFindFriendLastName)).setTypeface(font);
            ((TextView) findViewById(R.id.textFindFriendLastName)).setText(getResources().getString(R.string.LASTNAME));
            findViewById(R.id.textFindFriendLastName).setAlpha(0.4f);
            navigationMethods_setTextViewDimensions(R.id.textFindFriendLastName, 88, 13, 48, 41, 9, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonFriendLastName2, 100, 24, 20, 38, false);
            navigationMethods_setImageButtonDimensions(R.id.buttonClearSearchFriendLastName, 21, 21, 143, 38, false);
            ((TextView) findViewById(R.id.textClearSearchFriendLastName)).setTypeface(font);
            ((TextView) findViewById(R.id.textClearSearchFriendLastName)).setText(getResources().getString(R.string.X));
            navigationMethods_setTextViewDimensions(R.id.textClearSearchFriendLastName, 15, 15, 146, 41, 11, false);


            // The email row is wider: text 120 instead of 88, button 140 instead of 100, clear
            // button at 173. Its text is 12 high at 67 rather than 13 at 66.
            navigationMethods_setImageButtonDimensions(R.id.buttonFriendEmail, 13, 13, 29, 66, false);
            ((TextView) findViewById(R.id.textSearchFriendEmail)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textSearchFriendEmail, 120, 12, 48, 67, 8, false);

            ((TextView) findViewById(R.id.textFindFriendEmail)).setTypeface(font);
            ((TextView) findViewById(R.id.textFindFriendEmail)).setText(getResources().getString(R.string.EMAILADDRESS));
            findViewById(R.id.textFindFriendEmail).setAlpha(0.4f);
            navigationMethods_setTextViewDimensions(R.id.textFindFriendEmail, 120, 12, 48, 67, 8, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonFriendEmail2, 140, 24, 20, 58, false);
            navigationMethods_setImageButtonDimensions(R.id.buttonClearSearchFriendEmail, 21, 21, 173, 63, false);
            ((TextView) findViewById(R.id.textClearSearchFriendEmail)).setTypeface(font);
            ((TextView) findViewById(R.id.textClearSearchFriendEmail)).setText(getResources().getString(R.string.X));
            navigationMethods_setTextViewDimensions(R.id.textClearSearchFriendEmail, 15, 15, 176, 66, 11, false);


            // Find button 44 x 44 at 80, 85. The count (40 x 16 at 82, 92) and the FOUND caption
            // (82, 107) are stacked inside its area.
            navigationMethods_setImageButtonDimensions(R.id.buttonFindFriends, 44, 44, 80, 85, false);
            ((TextView) findViewById(R.id.textFindFriends)).setTypeface(font);
            ((TextView) findViewById(R.id.textFindFriends)).setText(getResources().getString(R.string.FIND));


            navigationMethods_setTextViewDimensions(R.id.textFindFriends, 40, 12, 82, 101, 8, false);

            ((TextView) findViewById(R.id.textFoundFriendsCount)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textFoundFriendsCount, 40, 16, 82, 92, 12, false);

            ((TextView) findViewById(R.id.textFoundFriends)).setTypeface(font);
            ((TextView) findViewById(R.id.textFoundFriends)).setText(getResources().getString(R.string.FOUND));
            navigationMethods_setTextViewDimensions(R.id.textFoundFriends, 40, 9, 82, 107, 7, false);

            // A 1 x 130 divider at 200 separates the search fields from the previous-meetings
            // column.
            navigationMethods_setImageViewDimensions(R.id.imageSearchFriendBoxDivider, 1, 130, 200, 6, false);


            ((TextView) findViewById(R.id.textSearchFriendPrevious)).setTypeface(font);
            ((TextView) findViewById(R.id.textSearchFriendPrevious)).setText(getResources().getString(R.string.FROMPREVIOUSMEETINGS));
            navigationMethods_setTextViewDimensions(R.id.textSearchFriendPrevious, 110, 24, 205, 48, 9, false);

            // Same stacking as the find button, 158 further right: button at 238, count and
            // caption at 240.
            navigationMethods_setImageButtonDimensions(R.id.buttonPreviousFriends, 44, 44, 238, 85, false);

            ((TextView) findViewById(R.id.textPreviousFriendsCount)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textPreviousFriendsCount, 40, 16, 240, 92, 12, false);

            ((TextView) findViewById(R.id.textPreviousFriends)).setTypeface(font);
            ((TextView) findViewById(R.id.textPreviousFriends)).setText(getResources().getString(R.string.FOUND));
            navigationMethods_setTextViewDimensions(R.id.textPreviousFriends, 40, 9, 240, 107, 7, false);


            navigationMethods_setImageViewDimensions(R.id.middleSearchFriendBoxFrame, 341, 145, 0, 0, false);

            // Close button
            navigationMethods_setImageButtonDimensions(R.id.buttonSearchPopupClose, 80, 80, 403, -7, true);
            ((TextView) findViewById(R.id.textSearchPopupClose)).setTypeface(font);
            ((TextView) findViewById(R.id.textSearchPopupClose)).setText(getResources().getString(R.string.CLOSE));
            // The Close label is 48 wide at 419, 16 in from the 80-wide button at 403, so both are
            // centred on 443.
            navigationMethods_setTextViewDimensions(R.id.textSearchPopupClose, 48, 14, 419, 26, 9, true);


            navigationMethods_setImageButtonDimensions(R.id.blackMeProfileTransparentFrame, screenWidth, screenHeight, 0, 0, false);

            navigationMethods_setRelativeLayoutDimensions(R.id.middleMeBox, 341, 145, 100, 0, true);
            navigationMethods_setImageViewDimensions(R.id.middleMeBoxBackground, 341, 145, 0, 0, false);

            ((TextView) findViewById(R.id.textMyProfileTitle)).setTypeface(font);

            // The profile is read again on every call and replaces currentUser. db.getProfile()
            // must return an object here, because a null ends setup in the outer catch.
            currentUser = db.getProfile();
            // A user id above zero shows the ME title. Zero or a negative id shows SIGNIN instead.
            if (currentUser.getUserId() > 0)
                ((TextView) findViewById(R.id.textMyProfileTitle)).setText(getResources().getString(R.string.ME));
            else
                ((TextView) findViewById(R.id.textMyProfileTitle)).setText(getResources().getString(R.string.SIGNIN));

            navigationMethods_setTextViewDimensions(R.id.textMyProfileTitle, 234, 14, 50, 15, 12, false);

            ((TextView) findViewById(R.id.textCreateAccount)).setTypeface(font);
            ((TextView) findViewById(R.id.textCreateAccount)).setText(getResources().getString(R.string.CREATEACCOUNT));
            navigationMethods_setTextViewDimensions(R.id.textCreateAccount, 234, 14, 50, 105, 12, false);

            ((TextView) findViewById(R.id.textMeImageText)).setTypeface(font);
            ((TextView) findViewById(R.id.textMeImageText)).setText(getResources().getString(R.string.ME));
            // The ME text covers the same 44 x 44 rectangle as the picture at 28, 48.
            navigationMethods_setTextViewDimensions(R.id.textMeImageText, 44, 44, 28, 48, 11, false);

            // Thumbnail people image and rounded outer frame and find people icon section
            navigationMethods_setImageViewDimensions(R.id.imageCameraMyPicture, 44, 44, 28, 48, false);
            // The frame is 48 x 48 at 26, 46, two units beyond the 44 picture on every side.
            navigationMethods_setImageViewDimensions(R.id.imageCameraMyPictureFrame, 48, 48, 26, 46, false);
            navigationMethods_setImageViewDimensions(R.id.imageCameraMyPictureIcon, 30, 30, 18, 84, false);


            // Profile rows step by 20: first name at 44, last name at 64, email at 84, password at
            // 104. The login email and password rows further down reuse the 44 and 64 rows.
            navigationMethods_setImageButtonDimensions(R.id.buttonMyFirstName, 13, 13, 89, 44, false);

            ((TextView) findViewById(R.id.textMyFirstName)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textMyFirstName, 138, 12, 108, 45, 9, false);

            ((TextView) findViewById(R.id.textFindMyFirstName)).setTypeface(font);
            ((TextView) findViewById(R.id.textFindMyFirstName)).setText(getResources().getString(R.string.FIRSTNAME));
            findViewById(R.id.textFindMyFirstName).setAlpha(0.4f);
            navigationMethods_setTextViewDimensions(R.id.textFindMyFirstName, 138, 12, 108, 45, 9, false);

            // Each field's wider button starts 9 left of its 13-wide icon: 80 against 89.
            navigationMethods_setImageButtonDimensions(R.id.buttonMyFirstName2, 150, 18, 80, 41, false);
            navigationMethods_setImageButtonDimensions(R.id.buttonClearMyFirstName, 19, 19, 274, 42, false);
            ((TextView) findViewById(R.id.textClearMyFirstName)).setTypeface(font);
            ((TextView) findViewById(R.id.textClearMyFirstName)).setText(getResources().getString(R.string.X));
            // The X label is 15 x 15 at 276, 44, inset 2 on every side of the 19 x 19 clear button
            // at 274, 42.
            navigationMethods_setTextViewDimensions(R.id.textClearMyFirstName, 15, 15, 276, 44, 11, false);


            navigationMethods_setImageButtonDimensions(R.id.buttonMyLastName, 13, 13, 89, 64, false);

            ((TextView) findViewById(R.id.textMyLastName)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textMyLastName, 138, 12, 108, 65, 9, false);

            ((TextView) findViewById(R.id.textFindMyLastName)).setTypeface(font);
            ((TextView) findViewById(R.id.textFindMyLastName)).setText(getResources().getString(R.string.LASTNAME));
            findViewById(R.id.textFindMyLastName).setAlpha(0.4f);
            navigationMethods_setTextViewDimensions(R.id.textFindMyLastName, 138, 12, 108, 65, 9, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonMyLastName2, 150, 18, 80, 61, false);
            navigationMethods_setImageButtonDimensions(R.id.buttonClearMyLastName, 19, 19, 274, 62, false);
            ((TextView) findViewById(R.id.textClearMyLastName)).setTypeface(font);
            ((TextView) findViewById(R.id.textClearMyLastName)).setText(getResources().getString(R.string.X));
            navigationMethods_setTextViewDimensions(R.id.textClearMyLastName, 15, 15, 276, 64, 11, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonMyEmailAddress, 13, 13, 89, 84, false);
            ((TextView) findViewById(R.id.textMyEmailAddress)).setTypeface(font);
            // Email rows use 168 instead of 138 for the text and 180 instead of 150 for the
            // button. The clear button moves from 274 to 284.
            navigationMethods_setTextViewDimensions(R.id.textMyEmailAddress, 168, 12, 108, 85, 9, false);

            ((TextView) findViewById(R.id.textFindMyEmailAddress)).setTypeface(font);
            ((TextView) findViewById(R.id.textFindMyEmailAddress)).setText(getResources().getString(R.string.EMAILADDRESS));
            findViewById(R.id.textFindMyEmailAddress).setAlpha(0.4f);
            navigationMethods_setTextViewDimensions(R.id.textFindMyEmailAddress, 168, 12, 108, 85, 9, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonMyEmailAddress2, 180, 18, 80, 81, false);
            navigationMethods_setImageButtonDimensions(R.id.buttonClearMyEmailAddress, 19, 19, 284, 82, false);
            ((TextView) findViewById(R.id.textClearMyEmailAddress)).setTypeface(font);
            ((TextView) findViewById(R.id.textClearMyEmailAddress)).setText(getResources().getString(R.string.X));
            navigationMethods_setTextViewDimensions(R.id.textClearMyEmailAddress, 15, 15, 286, 84, 11, false);


            navigationMethods_setImageButtonDimensions(R.id.buttonMyPassword, 13, 13, 89, 104, false);
            ((TextView) findViewById(R.id.textMyPassword)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textMyPassword, 138, 12, 108, 105, 9, false);

            ((TextView) findViewById(R.id.textFindMyPassword)).setTypeface(font);
            ((TextView) findViewById(R.id.textFindMyPassword)).setText(getResources().getString(R.string.PASSWORD));
            findViewById(R.id.textFindMyPassword).setAlpha(0.4f);
            navigationMethods_setTextViewDimensions(R.id.textFindMyPassword, 138, 12, 108, 105, 9, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonMyPassword2, 150, 18, 80, 101, false);
            navigationMethods_setImageButtonDimensions(R.id.buttonClearMyPassword, 19, 19, 274, 102, false);
            ((TextView) findViewById(R.id.textClearMyPassword)).setTypeface(font);
            ((TextView) findViewById(R.id.textClearMyPassword)).setText(getResources().getString(R.string.X));
            navigationMethods_setTextViewDimensions(R.id.textClearMyPassword, 15, 15, 276, 104, 11, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonMyLoginEmailAddress, 13, 13, 89, 44, false);
            ((TextView) findViewById(R.id.textMyLoginEmailAddress)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textMyLoginEmailAddress, 168, 12, 108, 45, 9, false);

            ((TextView) findViewById(R.id.textFindMyLoginEmailAddress)).setTypeface(font);
            ((TextView) findViewById(R.id.textFindMyLoginEmailAddress)).setText(getResources().getString(R.string.EMAILADDRESS));
            findViewById(R.id.textFindMyLoginEmailAddress).setAlpha(0.4f);
            navigationMethods_setTextViewDimensions(R.id.textFindMyLoginEmailAddress, 168, 12, 108, 45, 9, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonMyLoginEmailAddress2, 180, 18, 80, 41, false);
            navigationMethods_setImageButtonDimensions(R.id.buttonClearMyLoginEmailAddress, 19, 19, 284, 42, false);
            ((TextView) findViewById(R.id.textClearMyLoginEmailAddress)).setTypeface(font);
            ((TextView) findViewById(R.id.textClearMyLoginEmailAddress)).setText(getResources().getString(R.string.X));
            navigationMethods_setTextViewDimensions(R.id.textClearMyLoginEmailAddress, 15, 15, 286, 44, 11, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonMyLoginPassword, 13, 13, 89, 64, false);
            ((TextView) findViewById(R.id.textMyLoginPassword)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textMyLoginPassword, 138, 12, 108, 65, 9, false);

            ((TextView) findViewById(R.id.textFindMyLoginPassword)).setTypeface(font);
            ((TextView) findViewById(R.id.textFindMyLoginPassword)).setText(getResources().getString(R.string.PASSWORD));
            findViewById(R.id.textFindMyLoginPassword).setAlpha(0.4f);
            navigationMethods_setTextViewDimensions(R.id.textFindMyLoginPassword, 138, 12, 108, 65, 9, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonMyLoginPassword2, 150, 28, 80, 61, false);
            navigationMethods_setImageButtonDimensions(R.id.buttonClearMyLoginPassword, 19, 19, 254, 62, false);
            ((TextView) findViewById(R.id.textClearMyLoginPassword)).setTypeface(font);
            ((TextView) findViewById(R.id.textClearMyLoginPassword)).setText(getResources().getString(R.string.X));
            navigationMethods_setTextViewDimensions(R.id.textClearMyLoginPassword, 15, 15, 256, 64, 11, false);

            ((TextView) findViewById(R.id.textMySlidingEmailAddress)).setTypeface(font);
            // The sliding texts are 16 high at 43 and 63, starting two above the 12-high login
            // texts at 45 and 65.
            navigationMethods_setTextViewDimensions(R.id.textMySlidingEmailAddress, 168, 16, 108, 43, 9, false);

            ((TextView) findViewById(R.id.textMySlidingPassword)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textMySlidingPassword, 138, 16, 108, 63, 9, false);


            navigationMethods_setImageViewDimensions(R.id.imageMePictureFrame, 44, 44, 309, 88, true);
            ((TextView) findViewById(R.id.textMeProfile)).setTypeface(font);
            ((TextView) findViewById(R.id.textMeProfile)).setText(getResources().getString(R.string.ME));
            // The 40-wide label at 311 is centred on 331, the centre of the 44-wide frame at 309.
            navigationMethods_setTextViewDimensions(R.id.textMeProfile, 40, 10, 311, 105, 7.5f, true);

            // Close button
            navigationMethods_setImageButtonDimensions(R.id.buttonMeProfileClose, 80, 80, 403, -7, true);
            ((TextView) findViewById(R.id.textMeProfileClose)).setTypeface(font);
            ((TextView) findViewById(R.id.textMeProfileClose)).setText(getResources().getString(R.string.CLOSE));
            navigationMethods_setTextViewDimensions(R.id.textMeProfileClose, 48, 14, 419, 26, 10, true);

            navigationMethods_setImageButtonDimensions(R.id.buttonDeleteAccount, 80, 80, 50, -7, true);
            ((TextView) findViewById(R.id.textDeleteAccount)).setTypeface(font);
            ((TextView) findViewById(R.id.textDeleteAccount)).setText(getResources().getString(R.string.DELETE));
            navigationMethods_setTextViewDimensions(R.id.textDeleteAccount, 48, 16, 66, 25, 9, true);

            // Sign out, show password and save sit 105 apart on one row at 142: 122, 227 and 332.
            // Sign-in shares save's rectangle.
            navigationMethods_setImageButtonDimensions(R.id.buttonSignOut, 80, 80, 122, 142, true);
            ((TextView) findViewById(R.id.textSignOut)).setTypeface(font);
            ((TextView) findViewById(R.id.textSignOut)).setText(getResources().getString(R.string.SIGNOUT));
            navigationMethods_setTextViewDimensions(R.id.textSignOut, 48, 24, 138, 170, 9, true);

            navigationMethods_setImageButtonDimensions(R.id.buttonShowPassword, 80, 80, 227, 142, true);
            ((TextView) findViewById(R.id.textShowPassword)).setTypeface(font);
            ((TextView) findViewById(R.id.textShowPassword)).setText(getResources().getString(R.string.SHOWPASSWORD));
            navigationMethods_setTextViewDimensions(R.id.textShowPassword, 48, 24, 243, 170, 7.5f, true);

            navigationMethods_setImageButtonDimensions(R.id.buttonSaveMeProfile, 80, 80, 332, 142, true);
            ((TextView) findViewById(R.id.textSaveMeProfile)).setTypeface(font);
            ((TextView) findViewById(R.id.textSaveMeProfile)).setText(getResources().getString(R.string.SAVE));
            navigationMethods_setTextViewDimensions(R.id.textSaveMeProfile, 48, 16, 348, 174, 9, true);

            navigationMethods_setImageButtonDimensions(R.id.buttonSignInProfile, 80, 80, 332, 142, true);
            ((TextView) findViewById(R.id.textSignInProfile)).setTypeface(font);
            ((TextView) findViewById(R.id.textSignInProfile)).setText(getResources().getString(R.string.SIGN_IN));
            navigationMethods_setTextViewDimensions(R.id.textSignInProfile, 48, 24, 348, 170, 9, true);

            // No and Yes for account creation are 85 apart at 137, five above the row of buttons
            // above.
            navigationMethods_setImageButtonDimensions(R.id.buttonCreateAccountNo, 80, 80, 197, 137, true);
            ((TextView) findViewById(R.id.textCreateAccountNo)).setTypeface(font);
            ((TextView) findViewById(R.id.textCreateAccountNo)).setText(getResources().getString(R.string.NO));
            navigationMethods_setTextViewDimensions(R.id.textCreateAccountNo, 48, 16, 213, 169, 9, true);

            navigationMethods_setImageButtonDimensions(R.id.buttonCreateAccountYes, 80, 80, 282, 137, true);
            ((TextView) findViewById(R.id.textCreateAccountYes)).setTypeface(font);
            ((TextView) findViewById(R.id.textCreateAccountYes)).setText(getResources().getString(R.string.YES));
            navigationMethods_setTextViewDimensions(R.id.textCreateAccountYes, 48, 16, 298, 169, 9, true);

            navigationMethods_setRelativeLayoutDimensions(R.id.middleGroupBox, 341, 145, 100, 0, true);
            navigationMethods_setImageViewDimensions(R.id.middleGroupBoxBackground, 341, 145, 0, 0, false);
            navigationMethods_setImageViewDimensions(R.id.middleGroupBoxFrame, 341, 145, 0, 0, false);


            // The friends image is 142 x 125 at 11, 7, with the dimmed FRIENDS text across it at
            // 12, 61.
            navigationMethods_setImageViewDimensions(R.id.imageGroupFriends, 142, 125, 11, 7, false);

            ((TextView) findViewById(R.id.textDimFriends)).setTypeface(font);
            ((TextView) findViewById(R.id.textDimFriends)).setText(getResources().getString(R.string.FRIENDS));
            findViewById(R.id.textDimFriends).setAlpha(0.4f);
            navigationMethods_setTextViewDimensions(R.id.textDimFriends, 141, 15, 12, 61, 15, false);

            // A 155 x 136 scroll view holds a 146 x 549 table offset by 10, 1.
            navigationMethods_setScrollViewDimensions(R.id.scrollGroupFriends, 155, 136, 0, 3, false);
            navigationMethods_setTableLayoutDimensions(R.id.groupFriends, 146, 549, 10, 1, false);

            // A 1 x 130 divider at 152 separates the friend list from the name field.
            navigationMethods_setImageViewDimensions(R.id.imageGroupBoxDivider, 1, 130, 152, 6, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonGroupName, 17, 17, 169, 34, false);
            ((TextView) findViewById(R.id.textGroupName)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textGroupName, 110, 36, 196, 26, 12, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonGroupName2, 100, 50, 175, 18, false);
            ((TextView) findViewById(R.id.textGroupSaveTo)).setTypeface(font);
            ((TextView) findViewById(R.id.textGroupSaveTo)).setText(getResources().getString(R.string.SAVETO));
            navigationMethods_setTextViewDimensions(R.id.textGroupSaveTo, 100, 9, 165, 88, 8, false);

            ((TextView) findViewById(R.id.textGroupMyGroups)).setTypeface(font);
            ((TextView) findViewById(R.id.textGroupMyGroups)).setText(" \"" + getResources().getString(R.string.MYGROUPS) + "\" ?");
            // The text set just above wraps MYGROUPS in double quotes after a leading space and
            // ends with " ?". A resource value My Groups gives  "My Groups" ?
            navigationMethods_setTextViewDimensions(R.id.textGroupMyGroups, 100, 16, 165, 97, 11, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonGroupSaveYes, 60, 60, 263, 70, false);
            ((TextView) findViewById(R.id.textGroupSaveYes)).setTypeface(font);
            ((TextView) findViewById(R.id.textGroupSaveYes)).setText(getResources().getString(R.string.YES));
            navigationMethods_setTextViewDimensions(R.id.textGroupSaveYes, 55, 16, 265, 92, 9, false);

            navigationMethods_setImageViewDimensions(R.id.middleGroupBoxFrame, 341, 145, 0, 0, false);

            // Close button
            navigationMethods_setImageButtonDimensions(R.id.buttonGroupClose, 80, 80, 388, -7, true);
            ((TextView) findViewById(R.id.textGroupClose)).setTypeface(font);
            ((TextView) findViewById(R.id.textGroupClose)).setText(getResources().getString(R.string.CLOSE));
            navigationMethods_setTextViewDimensions(R.id.textGroupClose, 48, 14, 404, 26, 10, true);

            // Group Add Button
            navigationMethods_setImageButtonDimensions(R.id.buttonGroupCloseTransparency, 60, 60, 388 + 15, -7, true);
            // 326 + 48 = 374 wide and 118 + 30 = 148 high at 100, -4, four above the group box at
            // 100, 0.
            navigationMethods_setImageViewDimensions(R.id.blackTransparencyGroup, 326 + 48, 118 + 30, 100, -4, true);

            navigationMethods_setImageViewDimensions(R.id.imageGroupAddFriend, 74, 74, 145, 30, true);
            ((TextView) findViewById(R.id.textGroupAddFriend)).setTypeface(font);
            ((TextView) findViewById(R.id.textGroupAddFriend)).setText(getResources().getString(R.string.ADD));
            // The ADD label, 53 x 16 at 156, 59, lies inside the 74 x 74 image at 145, 30.
            navigationMethods_setTextViewDimensions(R.id.textGroupAddFriend, 53, 16, 156, 59, 10, true);

            navigationMethods_setImageButtonDimensions(R.id.blackEditTransparentFrame, screenWidth, screenHeight, 0, 0, false);

            // Place popup 506 x 305 at 15, 10. choosePicturePopup uses the same rectangle.
            navigationMethods_setRelativeLayoutDimensions(R.id.placePopupBox, 506, 305, 15, 10, true);

            navigationMethods_setImageButtonDimensions(R.id.buttonMeMarkerMap, 48, 48, 26, 17, false);
            ((TextView) findViewById(R.id.textMeMap)).setTypeface(font);
            ((TextView) findViewById(R.id.textMeMap)).setText(getResources().getString(R.string.ME));
            navigationMethods_setTextViewDimensions(R.id.textMeMap, 45, 12, 75, 22, 11, false);

            // The map bar buttons are 48 x 48 at 17, at 26, 120, 180 and 411. Each count text sits
            // on a 100-wide strip to its left.
            navigationMethods_setImageButtonDimensions(R.id.buttonTotalPlacesMap, 48, 48, 120, 17, false);
            ((TextView) findViewById(R.id.textTotalPlacesInMapRegion)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textTotalPlacesInMapRegion, 100, 13, 94, 30, 12, false);

            ((TextView) findViewById(R.id.textPlacesInMapRegion)).setTypeface(font);
            ((TextView) findViewById(R.id.textPlacesInMapRegion)).setText(getResources().getString(R.string.PLACES));
            navigationMethods_setTextViewDimensions(R.id.textPlacesInMapRegion, 100, 10, 94, 44, 9, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonTotalSavedMap, 48, 48, 180, 17, false);
            ((TextView) findViewById(R.id.textTotalSavedInMapRegion)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textTotalSavedInMapRegion, 100, 13, 154, 30, 12, false);

            ((TextView) findViewById(R.id.textSavedInMapRegion)).setTypeface(font);
            ((TextView) findViewById(R.id.textSavedInMapRegion)).setText(getResources().getString(R.string.SAVED));
            navigationMethods_setTextViewDimensions(R.id.textSavedInMapRegion, 100, 10, 154, 44, 9, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonSearchPlaces, 17, 17, 264, 19, false);
            ((TextView) findViewById(R.id.textSearchPlaces)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textSearchPlaces, 90, 12, 286, 22, 12, false);

            ((TextView) findViewById(R.id.textFindPlaces)).setTypeface(font);
            ((TextView) findViewById(R.id.textFindPlaces)).setText(getResources().getString(R.string.FIND));
            findViewById(R.id.textFindPlaces).setAlpha(0.4f);
            navigationMethods_setTextViewDimensions(R.id.textFindPlaces, 90, 12, 286, 22, 12, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonSearchPlaces2, 100, 50, 270, 6, false);
            // The X label, 17 x 15 at 313, 45, is inset 4 at the sides and 5 at top and bottom of
            // the 25 x 25 clear button at 309, 40.
            navigationMethods_setImageButtonDimensions(R.id.buttonClearSearchMap, 25, 25, 309, 40, false);
            ((TextView) findViewById(R.id.textClearSearchMap)).setTypeface(font);
            ((TextView) findViewById(R.id.textClearSearchMap)).setText(getResources().getString(R.string.X));
            navigationMethods_setTextViewDimensions(R.id.textClearSearchMap, 17, 15, 313, 45, 11, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonAddPlaceToMap, 48, 48, 411, 17, false);
            ((TextView) findViewById(R.id.textAddPlaceToMap)).setTypeface(font);
            ((TextView) findViewById(R.id.textAddPlaceToMap)).setText(getResources().getString(R.string.ADDTOMAPMULTILINE));
            navigationMethods_setTextViewDimensions(R.id.textAddPlaceToMap, 45, 30, 412, 26, 9, false);

            // Single-place map 478 x 225 at 14, 70. The too-many message is 480 wide at 13, 66,
            // just above its top-left corner.
            navigationMethods_setFrameLayoutDimensions(R.id.mapSinglePlaceLayout, 478, 225, 14, 70, false);
            ((TextView) findViewById(R.id.textTooManyPlaces)).setTypeface(font);
            ((TextView) findViewById(R.id.textTooManyPlaces)).setText(getResources().getString(R.string.TOOMANY));
            navigationMethods_setTextViewDimensions(R.id.textTooManyPlaces, 480, 16, 13, 66, 10, false);

            // The frame is 506 x 445, taller than the 506 x 305 popup it belongs to.
            navigationMethods_setFrameLayoutDimensions(R.id.placePopupBoxFrame, 506, 445, 0, 0, false);

            // Close button
            navigationMethods_setImageButtonDimensions(R.id.buttonPlacePopupClose, 80, 80, 476, -7, true);
            ((TextView) findViewById(R.id.textPlacePopupClose)).setTypeface(font);
            ((TextView) findViewById(R.id.textPlacePopupClose)).setText(getResources().getString(R.string.CLOSE));
            navigationMethods_setTextViewDimensions(R.id.textPlacePopupClose, 48, 14, 492, 26, 10, true);


            navigationMethods_setRelativeLayoutDimensions(R.id.singlePlacePopup, 238, 160, 150, 110, true);
            ((TextView) findViewById(R.id.textSinglePlaceSaveIn)).setTypeface(font);
            ((TextView) findViewById(R.id.textSinglePlaceSaveIn)).setText(getResources().getString(R.string.SAVETO));
            navigationMethods_setTextViewDimensions(R.id.textSinglePlaceSaveIn, 100, 10, 45, 98, 8, false);

            ((TextView) findViewById(R.id.textSinglePlaceMyPlaces)).setTypeface(font);
            ((TextView) findViewById(R.id.textSinglePlaceMyPlaces)).setText(" \"" + getResources().getString(R.string.MYPLACES) + "\" ?");
            navigationMethods_setTextViewDimensions(R.id.textSinglePlaceMyPlaces, 100, 12, 45, 109, 11, false);


            navigationMethods_setImageViewDimensions(R.id.imageSinglePlace, 48, 48, 146, 34, false);
            // The 48 x 48 place image at 146, 34 sits inside this 52 x 52 frame at 144, 32, two in
            // on every side.
            navigationMethods_setImageViewDimensions(R.id.imageSinglePlaceFrame, 52, 52, 144, 32, false);

            ((TextView) findViewById(R.id.textSinglePlaceNameLong)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textSinglePlaceNameLong, 102, 24, 34, 42, 10, false);

            ((TextView) findViewById(R.id.textSinglePlaceMyFriends)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textSinglePlaceMyFriends, 60, 9, 139, 22, 7, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonSinglePlaceSaveYes, 60, 60, 141, 80, false);
            ((TextView) findViewById(R.id.textSinglePlaceSaveYes)).setTypeface(font);
            ((TextView) findViewById(R.id.textSinglePlaceSaveYes)).setText(getResources().getString(R.string.YES));
            navigationMethods_setTextViewDimensions(R.id.textSinglePlaceSaveYes, 55, 12, 143, 104, 9, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonRemoveFromMap, 80, 80, 131, 85, true);
            ((TextView) findViewById(R.id.textRemoveFromMap)).setTypeface(font);
            ((TextView) findViewById(R.id.textRemoveFromMap)).setText(getResources().getString(R.string.REMOVEFROMMAP));
            navigationMethods_setTextViewDimensions(R.id.textRemoveFromMap, 48, 30, 147, 110, 8, true);

            navigationMethods_setImageButtonDimensions(R.id.blackCameraTransparentFrame, screenWidth, screenHeight, 0, 0, false);

            // Uses the width and horizontal position computed at the top, with the fixed 214
            // height at 78.
            navigationMethods_setFrameLayoutDimensions(R.id.cameraLayout, black_square_vertical_size, 214, position_horizontal, position_vertical, true);
            // The frame spans 70 to 300 vertically, and the preview's 78 to 292 lies inside it.
            navigationMethods_setFrameLayoutDimensions(R.id.cameraLayoutFrame, 536, 230, 0, 70, true);


            ((TextView) findViewById(R.id.textCameraSeekBarMax)).setTypeface(font);
            ((TextView) findViewById(R.id.textCameraSeekBarMax)).setText(getResources().getString(R.string.MAX));
            navigationMethods_setTextViewDimensions(R.id.textCameraSeekBarMax, 55, 15, 72, 80, 11, true);

            // The seek bar is 200 x 80 at 0, 145, between the MAX label at 80 and the MIN label at
            // 276.
            navigationMethods_setSeekBarDimensions(R.id.cameraSeekBar, 200, 80, 0, 145, true);

            ((TextView) findViewById(R.id.textCameraSeekBarMin)).setTypeface(font);
            ((TextView) findViewById(R.id.textCameraSeekBarMin)).setText(getResources().getString(R.string.MIN));
            navigationMethods_setTextViewDimensions(R.id.textCameraSeekBarMin, 55, 15, 72, 276, 11, true);

            // The take-picture and take-me-picture buttons share one 120 x 120 rectangle at 390,
            // 122.
            navigationMethods_setImageButtonDimensions(R.id.cameraTakePicture, 120, 120, 390, 122, true);
            navigationMethods_setImageButtonDimensions(R.id.cameraTakeMePicture, 120, 120, 390, 122, true);

            navigationMethods_setRelativeLayoutDimensions(R.id.choosePicturePopup, 506, 305, 15, 10, true);

            navigationMethods_setImageViewDimensions(R.id.imageChooseOldPicture, 168, 168, 56, 66, false);
            // The 168 pictures sit inside 180 frames, six in on every side. The old and new
            // columns are 221 apart: 50 and 271.
            navigationMethods_setImageViewDimensions(R.id.imageChooseOldPictureFrame, 180, 180, 50, 60, false);
            navigationMethods_setImageViewDimensions(R.id.imageChooseNewPicture, 168, 168, 277, 66, false);
            navigationMethods_setImageViewDimensions(R.id.imageChooseNewPictureFrame, 180, 180, 271, 60, false);
            // The choose buttons, 84 x 84 at 99 and 320, are also 221 apart. Their labels sit 12
            // in at 111 and 332.
            navigationMethods_setImageButtonDimensions(R.id.buttonChooseOldPicture, 84, 84, 99, 222, false);

            ((TextView) findViewById(R.id.textChooseOldPicture)).setTypeface(font);
            ((TextView) findViewById(R.id.textChooseOldPicture)).setText(getResources().getString(R.string.OLD));
            navigationMethods_setTextViewDimensions(R.id.textChooseOldPicture, 60, 12, 111, 258, 12, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonChooseNewPicture, 84, 84, 320, 222, false);
            ((TextView) findViewById(R.id.textChooseNewPicture)).setTypeface(font);
            ((TextView) findViewById(R.id.textChooseNewPicture)).setText(getResources().getString(R.string.NEWPLAIN));
            navigationMethods_setTextViewDimensions(R.id.textChooseNewPicture, 60, 12, 332, 258, 12, false);


            // Add to Map
            navigationMethods_setImageButtonDimensions(R.id.blackAddToMapFrame, screenWidth, screenHeight, 0, 0, false);

            navigationMethods_setRelativeLayoutDimensions(R.id.addNewPlacePopup, 238, 210, 150, 60, true);
            // The inner 238 x 160 layout starts 50 below the top of the 238 x 210 popup at 150,
            // 60.
            navigationMethods_setRelativeLayoutDimensions(R.id.addNewPlacePopup2, 238, 160, 0, 50, false);

            ((TextView) findViewById(R.id.textAddToMap)).setTypeface(font);
            ((TextView) findViewById(R.id.textAddToMap)).setText(getResources().getString(R.string.ADDTOMAP));
            navigationMethods_setTextViewDimensions(R.id.textAddToMap, 100, 12, 93, 104, 11, false);


            navigationMethods_setImageViewDimensions(R.id.imageCameraNewPlace, 48, 48, 146, 34, false);
            // Same two-unit frame inset as the single-place image, but this frame is sized as an
            // ImageButton.
            navigationMethods_setImageButtonDimensions(R.id.imageCameraNewPlaceFrame, 52, 52, 144, 32, false);
            navigationMethods_setImageViewDimensions(R.id.imageCameraNewPlaceIcon, 30, 30, 178, 74, false);
            navigationMethods_setImageButtonDimensions(R.id.buttonImageAddToMap, 17, 17, 35, 37, false);

            ((TextView) findViewById(R.id.textAddToMapPlaceNameLong)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textAddToMapPlaceNameLong, 78, 36, 58, 40, 10, false);


            navigationMethods_setImageButtonDimensions(R.id.buttonAddToMap, 105, 65, 35, 28, false);

            ((TextView) findViewById(R.id.textNewPlaceMyFriends)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textNewPlaceMyFriends, 60, 8, 139, 23, 7, false);

            // The Everyone and My Friends buttons are 75 x 75 at 102 and 165, 63 apart.
            navigationMethods_setImageButtonDimensions(R.id.buttonAddToMapEveryone, 75, 75, 102, 0, false);
            ((TextView) findViewById(R.id.textAddToMapEveryone)).setTypeface(font);
            ((TextView) findViewById(R.id.textAddToMapEveryone)).setText(getResources().getString(R.string.EVERYONE));
            navigationMethods_setTextViewDimensions(R.id.textAddToMapEveryone, 35, 8, 121, 34, 7, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonAddToMapMyFriends, 75, 75, 165, 0, false);
            ((TextView) findViewById(R.id.textAddToMapMyFriends)).setTypeface(font);
            ((TextView) findViewById(R.id.textAddToMapMyFriends)).setText(getResources().getString(R.string.MYFRIENDS));
            navigationMethods_setTextViewDimensions(R.id.textAddToMapMyFriends, 35, 16, 184, 30, 7, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonNewPlaceSaveNo, 80, 80, 211, 225, true);
            ((TextView) findViewById(R.id.textNewPlaceSaveNo)).setTypeface(font);
            ((TextView) findViewById(R.id.textNewPlaceSaveNo)).setText(getResources().getString(R.string.NO));
            navigationMethods_setTextViewDimensions(R.id.textNewPlaceSaveNo, 48, 12, 226, 259, 9, true);

            navigationMethods_setImageButtonDimensions(R.id.buttonNewPlaceSaveYes, 80, 80, 296, 225, true);
            ((TextView) findViewById(R.id.textNewPlaceSaveYes)).setTypeface(font);
            ((TextView) findViewById(R.id.textNewPlaceSaveYes)).setText(getResources().getString(R.string.YES));
            navigationMethods_setTextViewDimensions(R.id.textNewPlaceSaveYes, 48, 12, 312, 259, 9, true);


            navigationMethods_setImageButtonDimensions(R.id.blackIncomingTransparentFrame, screenWidth, screenHeight, 0, 0, false);
            navigationMethods_setImageButtonDimensions(R.id.blackMeetingNowTransparentFrame, screenWidth, screenHeight, 0, 0, false);

            // The envelope pieces share 98 x 61 at 218. The moving open flap starts at -48, 83
            // above the rest at 35.
            navigationMethods_setImageViewDimensions(R.id.imageEnvelopeAnimationMoveOpen, 98, 61, 218, -48, true);
            navigationMethods_setImageViewDimensions(R.id.imageEnvelopeBackgroundOne, 98, 61, 218, 35, true);
            navigationMethods_setImageViewDimensions(R.id.imageEnvelopeBackgroundCloseOne, 98, 61, 218, 35, true);
            // 218 + 24 = 242 and 35 + 18 = 53. The 50-wide inner piece is 24 in from each side of
            // the 98-wide envelope.
            navigationMethods_setImageViewDimensions(R.id.imageEnvelopeBackgroundTwo, 50, 26, 218 + 24, 35 + 18, true);

            navigationMethods_setRelativeLayoutDimensions(R.id.middleMeetingBox, 346, 145, 100, 0, true);
            navigationMethods_setImageViewDimensions(R.id.middleMeetingBoxBackground, 346, 145, 0, 0, false);
            navigationMethods_setImageViewDimensions(R.id.middleMeetingBoxFrame, 346, 145, 0, 0, false);
            navigationMethods_setImageViewDimensions(R.id.imageMeetingFriendBackground, 98, 126, 14, 6, false);

            navigationMethods_setScrollViewDimensions(R.id.scrollMeetingFriends, 114, 132, 0, 3, false);
            navigationMethods_setTableLayoutDimensions(R.id.meetingFriends, 114, 550, 0, 0, false);

            // Meeting divider at 112. The new-meeting box places its divider at 114.
            navigationMethods_setImageViewDimensions(R.id.imageMeetingBoxDivider, 1, 126, 112, 6, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonMeetingCalendar, 17, 19, 124, 24, false);
            ((TextView) findViewById(R.id.textMeetingCalendarDate)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textMeetingCalendarDate, 100, 14, 146, 20, 11, false);

            ((TextView) findViewById(R.id.textMeetingCalendarTime)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textMeetingCalendarTime, 100, 14, 146, 33, 11, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonMeetingCalendar2, 100, 40, 124, 15, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonMeetingReason, 17, 17, 124, 83, false);
            ((TextView) findViewById(R.id.textMeetingReason)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textMeetingReason, 85, 46, 146, 69, 11, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonMeetingReason2, 100, 50, 130, 64, false);


            // 240 - 2 = 238 and 15 - 2 = 13 for the 59 frame. The 57 place at 239, 14 is inset one
            // on every side.
            navigationMethods_setImageViewDimensions(R.id.imageMeetingFrame, 59, 59, 240 - 2, 15 - 2, false);
            navigationMethods_setImageViewDimensions(R.id.middleMeetingPlace, 57, 57, 240 - 1, 15 - 1, false);
            ((TextView) findViewById(R.id.textMeetingPlace)).setTypeface(font);
            ((TextView) findViewById(R.id.textMeetingPlace)).setText(getResources().getString(R.string.PLACE));
            findViewById(R.id.textMeetingPlace).setAlpha(0.4f);
            // The dimmed PLACE hint, 55 x 16 at 240, 35, lies over the place image.
            navigationMethods_setTextViewDimensions(R.id.textMeetingPlace, 55, 16, 240, 37 - 2, 12, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonMeetingMeet, 50, 50, 243, 80 - 3, false);
            ((TextView) findViewById(R.id.textMeetingMeet)).setTypeface(font);
            ((TextView) findViewById(R.id.textMeetingMeet)).setText(getResources().getString(R.string.MEET));
            navigationMethods_setTextViewDimensions(R.id.textMeetingMeet, 55, 14, 241, 95, 9, false);

            // Close button
            navigationMethods_setImageButtonDimensions(R.id.buttonMeetingClose, 80, 80, 388, -7, true);
            ((TextView) findViewById(R.id.textMeetingClose)).setTypeface(font);
            ((TextView) findViewById(R.id.textMeetingClose)).setText(getResources().getString(R.string.CLOSE));
            navigationMethods_setTextViewDimensions(R.id.textMeetingClose, 48, 14, 404, 26, 10, true);

            // Meeting Add Button
            navigationMethods_setImageButtonDimensions(R.id.buttonMeetingCloseTransparency, 60, 60, 388 + 15, -7, true);
            // 326 + 38 = 364 by 148 at 100, -6, two higher than the group version.
            navigationMethods_setImageViewDimensions(R.id.blackTransparencyMeeting, 326 + 38, 118 + 30, 100, -4 - 2, true);

            navigationMethods_setImageViewDimensions(R.id.imageMeetingAddFriend, 74, 74, 145 - 18, 30 + 1, true);
            ((TextView) findViewById(R.id.textMeetingAddFriend)).setTypeface(font);
            ((TextView) findViewById(R.id.textMeetingAddFriend)).setText(getResources().getString(R.string.ADD));
            // 156 - 18 = 138 and 59 + 2 = 61, the same shift as the image above (145 - 18, 30 +
            // 1).
            navigationMethods_setTextViewDimensions(R.id.textMeetingAddFriend, 53, 14, 156 - 18, 59 + 2, 10, true);

            // Change Button
            navigationMethods_setImageViewDimensions(R.id.imageMeetingChangePlace, 80, 80, 414 - 87, -3 + 5, true);
            ((TextView) findViewById(R.id.textMeetingChangePlace)).setTypeface(font);
            ((TextView) findViewById(R.id.textMeetingChangePlace)).setText(getResources().getString(R.string.CHANGE));
            // 418 - 87 = 331 and 33 + 3 = 36, under the 80 x 80 image at 414 - 87 = 327, -3 + 5 =
            // 2.
            navigationMethods_setTextViewDimensions(R.id.textMeetingChangePlace, 70, 14, 418 - 87, 33 + 3, 10, true);

            // New Friend
            navigationMethods_setRelativeLayoutDimensions(R.id.middlePopupBox, 346, 145, 100, 0, true);
            navigationMethods_setImageViewDimensions(R.id.middlePopupBoxBackground, 346, 145, 0, 0, false);

            ((TextView) findViewById(R.id.textNewFriendHeader)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textNewFriendHeader, 150, 30, 22, 11, 10, false);

            ((TextView) findViewById(R.id.textNewFriend)).setTypeface(font);
            ((TextView) findViewById(R.id.textNewFriend)).setText(getResources().getString(R.string.NEW));
            navigationMethods_setTextViewDimensions(R.id.textNewFriend, 35, 12, 30, 16, 9, false);

            ((TextView) findViewById(R.id.textNewFriendSaveIn)).setTypeface(font);
            ((TextView) findViewById(R.id.textNewFriendSaveIn)).setText(getResources().getString(R.string.SAVETO));
            // SAVETO and SENDREQUEST (and the two lines under each) share 200 x 12 at 115, at tops
            // 9 and 10 and at 21 and 22.
            navigationMethods_setTextViewDimensions(R.id.textNewFriendSaveIn, 200, 10, 115, 9, 8, false);

            ((TextView) findViewById(R.id.textNewFriendMyFriends)).setTypeface(font);
            ((TextView) findViewById(R.id.textNewFriendMyFriends)).setText(" \"" + getResources().getString(R.string.MYFRIENDS) + "\" ?");
            navigationMethods_setTextViewDimensions(R.id.textNewFriendMyFriends, 200, 12, 115, 21, 11, false);

            ((TextView) findViewById(R.id.textNewFriendSendRequest)).setTypeface(font);
            ((TextView) findViewById(R.id.textNewFriendSendRequest)).setText(getResources().getString(R.string.SENDREQUEST));
            navigationMethods_setTextViewDimensions(R.id.textNewFriendSendRequest, 200, 12, 115, 10, 9, false);

            ((TextView) findViewById(R.id.textNewFriendToFriend)).setTypeface(font);
            ((TextView) findViewById(R.id.textNewFriendToFriend)).setText(getResources().getString(R.string.TOFRIEND));
            navigationMethods_setTextViewDimensions(R.id.textNewFriendToFriend, 200, 12, 115, 22, 9, false);

            ((TextView) findViewById(R.id.textNewFriendAction)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textNewFriendAction, 150, 30, 22, 34, 10, false);

            navigationMethods_setImageViewDimensions(R.id.imageNewFriend, 55, 55, 30 + 2, 48 + 2, false);
            // The 55 image at 32, 50 is inset 2 at the left and top of this 60 frame at 30, 48,
            // and 3 at the right and bottom.
            navigationMethods_setImageViewDimensions(R.id.imageNewFriendFrame, 60, 60, 30, 48, false);

            navigationMethods_setTextViewDimensions(R.id.textNewFriendCaption, 150, 30, 23, 101, 10, false);
            ((TextView) findViewById(R.id.textNewFriendCaption)).setTypeface(font);


            navigationMethods_setTextViewDimensions(R.id.textNewFriendFirst, 150, 13, 102, 54, 10, false);
            ((TextView) findViewById(R.id.textNewFriendFirst)).setTypeface(font);

            // The first and last name lines are 15 apart: 54 and 69.
            navigationMethods_setTextViewDimensions(R.id.textNewFriendLast, 150, 13, 102, 69, 10, false);
            ((TextView) findViewById(R.id.textNewFriendLast)).setTypeface(font);


            // New Place
            ((TextView) findViewById(R.id.textNewPlaceHeader)).setTypeface(font);
            ((TextView) findViewById(R.id.textNewPlaceHeader)).setText(getResources().getString(R.string.ALARM30MIN));
            navigationMethods_setTextViewDimensions(R.id.textNewPlaceHeader, 100, 12, 20, 16, 10, false);

            ((TextView) findViewById(R.id.textNewPlaceOrMeeting)).setTypeface(font);
            ((TextView) findViewById(R.id.textNewPlaceOrMeeting)).setText(getResources().getString(R.string.NEW));
            navigationMethods_setTextViewDimensions(R.id.textNewPlaceOrMeeting, 35, 12, 30, 15, 9, false);

            ((TextView) findViewById(R.id.textNewMeetingSaveIn)).setTypeface(font);
            ((TextView) findViewById(R.id.textNewMeetingSaveIn)).setText(getResources().getString(R.string.SAVETO));
            navigationMethods_setTextViewDimensions(R.id.textNewMeetingSaveIn, 200, 12, 115, 8, 8, false);

            ((TextView) findViewById(R.id.textNewMeetingMyMeetings)).setTypeface(font);
            ((TextView) findViewById(R.id.textNewMeetingMyMeetings)).setText(" \"" + getResources().getString(R.string.MYMEETINGS) + "\" ?");
            navigationMethods_setTextViewDimensions(R.id.textNewMeetingMyMeetings, 200, 14, 115, 18, 11, false);

            ((TextView) findViewById(R.id.textNewMeetingSetting)).setTypeface(font);
            ((TextView) findViewById(R.id.textNewMeetingSetting)).setText(getResources().getString(R.string.SETTING));
            navigationMethods_setTextViewDimensions(R.id.textNewMeetingSetting, 100, 12, 130, 16, 10, false);

            ((TextView) findViewById(R.id.textNewMeetingDone)).setTypeface(font);
            ((TextView) findViewById(R.id.textNewMeetingDone)).setText(getResources().getString(R.string.DONEEXCLAMATION));
            // 130 + 85 = 215, so Done sits 85 right of Setting on the same row.
            navigationMethods_setTextViewDimensions(R.id.textNewMeetingDone, 100, 12, 130 + 85, 16, 10, false);

            ((TextView) findViewById(R.id.textNewPlaceAction)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textNewPlaceAction, 100, 30, 195, 34, 10, false);

            ((TextView) findViewById(R.id.textNewPlaceReminder)).setTypeface(font);
            // 195 + 16 = 211, 11 below and 16 right of textNewPlaceAction at 195, 34.
            navigationMethods_setTextViewDimensions(R.id.textNewPlaceReminder, 60, 30, 195 + 16, 45, 10, false);

            ((TextView) findViewById(R.id.textNewPlaceCaption)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textNewPlaceCaption, 150, 30, 166, 101, 10, false);

            ((TextView) findViewById(R.id.textNewPlaceDateOne)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textNewPlaceDateOne, 70, 30, 30, 107, 10, false);

            ((TextView) findViewById(R.id.textNewPlaceTimeOne)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textNewPlaceTimeOne, 60, 12, 40, 109, 10, false);

            ((TextView) findViewById(R.id.textNewPlaceDateTwo)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textNewPlaceDateTwo, 70, 30, 183, 79, 10, false);

            ((TextView) findViewById(R.id.textNewPlaceTimeTwo)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textNewPlaceTimeTwo, 60, 30, 246, 79, 10, false);

            ((TextView) findViewById(R.id.textNewPlaceNameFriend)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textNewPlaceNameFriend, 138, 12, 22, 42, 10, false);

            ((TextView) findViewById(R.id.textNewPlaceNameShort)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textNewPlaceNameShort, 138, 12, 22, 87, 10, false);

            ((TextView) findViewById(R.id.textNewPlacePurposeLong)).setTypeface(font);
            // 22 + 64 = 86, beside the short-purpose line at 22.
            navigationMethods_setTextViewDimensions(R.id.textNewPlacePurposeLong, 75, 36, 22 + 64, 53, 10, false);

            ((TextView) findViewById(R.id.textNewPlacePurposeShort)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textNewPlacePurposeShort, 138, 12, 22, 61, 10, false);

            ((TextView) findViewById(R.id.textNewPlaceAt)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textNewPlaceAt, 138, 13, 22, 72, 13, false);

            navigationMethods_setImageViewDimensions(R.id.buttonPopupPlaceClose, 60, 20, 90, 100, false);
            // 55 + 11 = 66 and 40 + 3 = 43.
            navigationMethods_setImageViewDimensions(R.id.imagePopupSwitch, 8, 18, 55 + 11, 40 + 3, false);
            navigationMethods_setImageViewDimensions(R.id.imagePopupClock, 46, 52, 47, 52, false);

            ((TextView) findViewById(R.id.textNewPlaceSetting)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textNewPlaceSetting, 58, 12, 250, 82, 10, false);
            // Both hands are 30 x 30 at 70 - 15 = 55, 80 - 15 = 65, so each is centred on 70, 80.
            // The clock face, 46 x 52 at 47, 52, is centred on 70, 78.
            navigationMethods_setImageViewDimensions(R.id.imagePopupClockMinute, 30, 30, 70 - 15, 80 - 15, false);
            navigationMethods_setImageViewDimensions(R.id.imagePopupClockHour, 30, 30, 70 - 15, 80 - 15, false);

            // Close button
            navigationMethods_setImageButtonDimensions(R.id.buttonPopupClose, 80, 80, 388, -7, true);
            ((TextView) findViewById(R.id.textPopupClose)).setTypeface(font);
            ((TextView) findViewById(R.id.textPopupClose)).setText(getResources().getString(R.string.CLOSE));
            navigationMethods_setTextViewDimensions(R.id.textPopupClose, 48, 14, 404, 26, 10, true);

            // Same size as the meeting box, but 32 lower.
            navigationMethods_setRelativeLayoutDimensions(R.id.middleNewMeetingBox, 346, 145, 100, 32, true);
            navigationMethods_setImageViewDimensions(R.id.middleNewMeetingBoxBackground, 346, 145, 0, 0, false);
            navigationMethods_setImageViewDimensions(R.id.middleNewMeetingBoxFrame, 346, 145, 0, 0, false);
            navigationMethods_setImageViewDimensions(R.id.imageNewMeetingFriendBackground, 98, 126, 14, 6, false);

            navigationMethods_setScrollViewDimensions(R.id.scrollNewMeetingFriends, 114, 132, 0, 3, false);
            navigationMethods_setTableLayoutDimensions(R.id.newMeetingFriends, 114, 550, 0, 0, false);

            navigationMethods_setImageViewDimensions(R.id.imageNewMeetingBoxDivider, 1, 126, 114, 6, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonNewMeetingCalendar, 17, 19, 124, 24, false);
            navigationMethods_setTextViewDimensions(R.id.textNewMeetingCalendarDate, 100, 14, 146, 20, 11, false);
            ((TextView) findViewById(R.id.textNewMeetingCalendarDate)).setTypeface(font);

            navigationMethods_setTextViewDimensions(R.id.textNewMeetingCalendarTime, 100, 14, 146, 33, 11, false);
            ((TextView) findViewById(R.id.textNewMeetingCalendarTime)).setTypeface(font);

            navigationMethods_setImageButtonDimensions(R.id.buttonNewMeetingReason, 17, 17, 124, 83, false);
            ((TextView) findViewById(R.id.textNewMeetingReason)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textNewMeetingReason, 85, 46, 146, 69, 11, false);

            navigationMethods_setImageViewDimensions(R.id.imageNewMeetingFrame, 59, 59, 238, 13, false);
            navigationMethods_setImageViewDimensions(R.id.middleNewMeetingPlace, 57, 57, 239, 14, false);


            // The mini box is the new-meeting box at about half scale. 346 x 145 becomes 173 x 72,
            // the 114 x 550 table 57 x 275, the 98 x 126 friend background 49 x 63, and the 17 x
            // 19 calendar icon 8 x 9. Text sizes of 11 become 6. Odd halves are truncated.
            navigationMethods_setRelativeLayoutDimensions(R.id.middleNewMeetingBoxMini, 173, 72, 223, 45, true);
            navigationMethods_setImageViewDimensions(R.id.middleNewMeetingBoxMiniBackground, 173, 72, 0, 0, false);
            navigationMethods_setImageViewDimensions(R.id.middleNewMeetingBoxFrameMini, 173, 72, 0, 0, false);
            navigationMethods_setImageViewDimensions(R.id.imageNewMeetingFriendBackgroundMini, 49, 63, 7, 3, false);

            navigationMethods_setScrollViewDimensions(R.id.scrollNewMeetingFriendsMini, 57, 66, 0, 0, false);
            navigationMethods_setTableLayoutDimensions(R.id.newMeetingFriendsMini, 57, 275, 0, 0, false);

            navigationMethods_setImageViewDimensions(R.id.imageNewMeetingBoxDividerMini, 1, 63, 56, 3, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonNewMeetingCalendarMini, 8, 9, 62, 12, false);
            navigationMethods_setTextViewDimensions(R.id.textNewMeetingCalendarDateMini, 50, 7, 73, 10, 6, false);
            ((TextView) findViewById(R.id.textNewMeetingCalendarDateMini)).setTypeface(font);

            navigationMethods_setTextViewDimensions(R.id.textNewMeetingCalendarTimeMini, 50, 7, 73, 16, 6, false);
            ((TextView) findViewById(R.id.textNewMeetingCalendarTimeMini)).setTypeface(font);

            navigationMethods_setImageButtonDimensions(R.id.buttonNewMeetingReasonMini, 8, 8, 62, 41, false);
            ((TextView) findViewById(R.id.textNewMeetingReasonMini)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textNewMeetingReasonMini, 42, 23, 73, 34, 6, false);

            navigationMethods_setImageViewDimensions(R.id.imageNewMeetingFrameMini, 29, 29, 119, 6, false);
            navigationMethods_setImageViewDimensions(R.id.middleNewMeetingPlaceMini, 28, 28, 120, 7, false);

            // 219 - 13 = 206 and 105 - 13 = 92. The NEW caption inside moves by the same 13: 34,
            // 24.
            navigationMethods_setRelativeLayoutDimensions(R.id.newSinglePlace, 238, 160, 219 - 13, 105 - 13, true);
            ((TextView) findViewById(R.id.textNewSinglePlace)).setTypeface(font);
            ((TextView) findViewById(R.id.textNewSinglePlace)).setText(getResources().getString(R.string.NEW));
            navigationMethods_setTextViewDimensions(R.id.textNewSinglePlace, 35, 12, 47 - 13, 37 - 13, 9, false);
            ((TextView) findViewById(R.id.textNewPlaceSaveIn)).setTypeface(font);
            ((TextView) findViewById(R.id.textNewPlaceSaveIn)).setText(getResources().getString(R.string.SAVETO));
            // 90 - 15 = 75, with tops 30 - 13 = 17 and 40 - 13 = 27.
            navigationMethods_setTextViewDimensions(R.id.textNewPlaceSaveIn, 200, 12, 90 - 15, 30 - 13, 8, false);
            ((TextView) findViewById(R.id.textNewPlaceMyPlaces)).setTypeface(font);
            ((TextView) findViewById(R.id.textNewPlaceMyPlaces)).setText(" \"" + getResources().getString(R.string.MYPLACES) + "\" ?");
            navigationMethods_setTextViewDimensions(R.id.textNewPlaceMyPlaces, 200, 14, 90 - 15, 40 - 13, 11, false);

            navigationMethods_setImageViewDimensions(R.id.imageNewPlace, 57, 57, 148, 58, false);
            // The 57 image at 148, 58 sits inside this 60 frame at 146, 56, two in at left and
            // top.
            navigationMethods_setImageViewDimensions(R.id.imageNewPlaceFrame, 60, 60, 146, 56, false);
            ((TextView) findViewById(R.id.textNewPlaceNameLong)).setTypeface(font);
            // 50 + 24 = 74.
            navigationMethods_setTextViewDimensions(R.id.textNewPlaceNameLong, 100, 24, 38, 50 + 24, 10, false);

            navigationMethods_setFrameLayoutDimensions(R.id.newSinglePlaceFrame, 238, 160, 0, 0, false);


            ((TextView) findViewById(R.id.textMeetingNowNumberOfDays)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textMeetingNowNumberOfDays, 462, 20, 15, 43, 18, true);
            // Meeting-now panel 484 x 203 at 14, 65. Background and frame use the same size at its
            // origin.
            navigationMethods_setRelativeLayoutDimensions(R.id.middleMeetingNow, 484, 203, 14, 65, true);
            navigationMethods_setImageViewDimensions(R.id.middleMeetingBoxNowBackground, 484, 203, 0, 0, false);
            navigationMethods_setImageViewDimensions(R.id.middleMeetingNowBoxFrame, 484, 203, 0, 0, false);

            navigationMethods_setImageViewDimensions(R.id.imageMeetingNowFriendBackground, 137, 176, 20, 8, false);

            // A 160 x 185 scroll view holds a 160 x 770 table.
            navigationMethods_setScrollViewDimensions(R.id.scrollMeetingNowFriends, 160, 185, 0, 4, false);
            navigationMethods_setTableLayoutDimensions(R.id.newMeetingNowFriends, 160, 770, 0, 0, false);

            navigationMethods_setImageViewDimensions(R.id.imageMeetingNowBoxDivider, 1, 176, 157, 9, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonMeetingNowCalendar, 24, 27, 174, 34, false);
            ((TextView) findViewById(R.id.textMeetingNowCalendarDate)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textMeetingNowCalendarDate, 126, 18, 206, 29, 15, false);

            ((TextView) findViewById(R.id.textMeetingNowCalendarTime)).setTypeface(font);
            // Date and time are 19 apart: 29 and 48.
            navigationMethods_setTextViewDimensions(R.id.textMeetingNowCalendarTime, 126, 18, 206, 48, 15, false);

            navigationMethods_setImageButtonDimensions(
                    R.id.buttonMeetingNowReason, 24, 24, 174, 109, false);
            ((TextView) findViewById(R.id.textMeetingNowReason)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textMeetingNowReason, 126, 64, 206, 90, 15, false);

            navigationMethods_setImageViewDimensions(R.id.imageMeetingNowFrame, 83, 83, 356 - 2, 23 - 2, false);
            // 357 - 1 = 356 for the 80 place inside the 83 frame at 354, 21.
            navigationMethods_setImageViewDimensions(R.id.middleMeetingNowPlace, 80, 80, 357 - 1, 22, false);

            // Response rows are 24 apart at 113, 137 and 161. Each text is 22 right of and 3 above
            // its 14 x 14 icon.
            navigationMethods_setImageViewDimensions(R.id.imageMeetingNowAccepted, 14, 14, 377, 113, false);
            ((TextView) findViewById(R.id.textMeetingNowAccepted)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textMeetingNowAccepted, 77, 21, 399, 110, 17, false);

            navigationMethods_setImageViewDimensions(R.id.imageMeetingNowUnknown, 14, 14, 377, 137, false);
            ((TextView) findViewById(R.id.textMeetingNowUnknown)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textMeetingNowUnknown, 77, 21, 399, 134, 17, false);

            navigationMethods_setImageViewDimensions(R.id.imageMeetingNowDeclined, 14, 14, 377, 161, false);
            ((TextView) findViewById(R.id.textMeetingNowDeclined)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textMeetingNowDeclined, 77, 21, 399, 158, 17, false);

            navigationMethods_setImageButtonDimensions(R.id.buttonMeetingNowClose, 84, 84, 445, 30, true);
            ((TextView) findViewById(R.id.textMeetingNowClose)).setTypeface(font);
            ((TextView) findViewById(R.id.textMeetingNowClose)).setText(getResources().getString(R.string.CLOSE));
            // Both labels sit 3 in from their 84-wide buttons at 445.
            navigationMethods_setTextViewDimensions(R.id.textMeetingNowClose, 77, 14, 448, 66, 13, true);

            navigationMethods_setImageButtonDimensions(R.id.buttonMeetingNowMap, 84, 84, 445, 208, true);
            ((TextView) findViewById(R.id.textMeetingNowMap)).setTypeface(font);
            ((TextView) findViewById(R.id.textMeetingNowMap)).setText(getResources().getString(R.string.MAP));
            navigationMethods_setTextViewDimensions(R.id.textMeetingNowMap, 77, 16, 448, 243, 13, true);

            navigationMethods_setImageViewDimensions(R.id.imageEnvelopeAnimationOpen, 98, 61, 218, 35, true);

            navigationMethods_setImageViewDimensions(R.id.imageEnvelopeAnimation, 98, 61, 218, 35, true);

            // The label sits 16 right of and 34 below its 80 x 80 button: 349 against 333, 174
            // against 140.
            navigationMethods_setImageButtonDimensions(R.id.buttonMeetingAcceptYes, 80, 80, 333, 140, true);
            ((TextView) findViewById(R.id.textMeetingAcceptYes)).setTypeface(font);
            ((TextView) findViewById(R.id.textMeetingAcceptYes)).setText(getResources().getString(R.string.YES));
            navigationMethods_setTextViewDimensions(R.id.textMeetingAcceptYes, 48, 14, 349, 174, 9, true);

            navigationMethods_setImageButtonDimensions(R.id.buttonMeetingAcceptNo, 80, 80, 238, 140, true);
            ((TextView) findViewById(R.id.textMeetingAcceptNo)).setTypeface(font);
            ((TextView) findViewById(R.id.textMeetingAcceptNo)).setText(getResources().getString(R.string.NO));
            navigationMethods_setTextViewDimensions(R.id.textMeetingAcceptNo, 48, 14, 254, 174, 9, true);

            // 333 + 9 = 342 and 140 + 77 = 217. The label below shifts by the same 9 and 77, so it
            // keeps the 16, 34 offset.
            navigationMethods_setImageButtonDimensions(R.id.buttonPlaceAcceptYes, 80, 80, 333 + 9, 140 + 77, true);
            ((TextView) findViewById(R.id.textPlaceAcceptYes)).setTypeface(font);
            ((TextView) findViewById(R.id.textPlaceAcceptYes)).setText(getResources().getString(R.string.YES));
            navigationMethods_setTextViewDimensions(R.id.textPlaceAcceptYes, 48, 14, 349 + 9, 174 + 77, 9, true);

            navigationMethods_setImageButtonDimensions(R.id.buttonPlaceAcceptNo, 80, 80, 238 + 9, 140 + 77, true);
            ((TextView) findViewById(R.id.textPlaceAcceptNo)).setTypeface(font);
            ((TextView) findViewById(R.id.textPlaceAcceptNo)).setText(getResources().getString(R.string.NO));
            navigationMethods_setTextViewDimensions(R.id.textPlaceAcceptNo, 48, 14, 254 + 9, 174 + 77, 9, true);


            navigationMethods_setImageButtonDimensions(R.id.buttonFriendAcceptYes, 80, 80, 333, 108, true);
            ((TextView) findViewById(R.id.textFriendAcceptYes)).setTypeface(font);
            ((TextView) findViewById(R.id.textFriendAcceptYes)).setText(getResources().getString(R.string.YES));
            navigationMethods_setTextViewDimensions(R.id.textFriendAcceptYes, 48, 14, 349, 142, 9, true);

            navigationMethods_setImageButtonDimensions(R.id.buttonFriendAcceptNo, 80, 80, 238, 108, true);
            ((TextView) findViewById(R.id.textFriendAcceptNo)).setTypeface(font);
            ((TextView) findViewById(R.id.textFriendAcceptNo)).setText(getResources().getString(R.string.NO));
            navigationMethods_setTextViewDimensions(R.id.textFriendAcceptNo, 48, 14, 254, 142, 9, true);
            // The request pair sits at 328 and 224, with labels 16 right and 33 below.
            navigationMethods_setImageButtonDimensions(R.id.buttonFriendRequestYes, 80, 80, 328, 108, true);
            ((TextView) findViewById(R.id.textFriendRequestYes)).setTypeface(font);
            ((TextView) findViewById(R.id.textFriendRequestYes)).setText(getResources().getString(R.string.YES));
            navigationMethods_setTextViewDimensions(R.id.textFriendRequestYes, 48, 14, 344, 141, 9, true);

            navigationMethods_setImageButtonDimensions(R.id.buttonFriendRequestNo, 80, 80, 224, 108, true);
            ((TextView) findViewById(R.id.textFriendRequestNo)).setTypeface(font);
            ((TextView) findViewById(R.id.textFriendRequestNo)).setText(getResources().getString(R.string.NO));
            navigationMethods_setTextViewDimensions(R.id.textFriendRequestNo, 48, 14, 240, 141, 9, true);

            // 0 + 19 = 19 and 307 - 54 = 253. The two hover images below share this top-left
            // corner.
            navigationMethods_setImageViewDimensions(R.id.imagePopupClose, 58, 57, 0 + 19, 307 - 54, true);

            navigationMethods_setImageViewDimensions(R.id.imageDraggableHover, 60, 60, 0 + 19, 307 - 54, true);
            // The 96 x 96 footprint reaches 36 further right and down than the 60 x 60 hover from
            // the same corner.
            navigationMethods_setImageViewDimensions(R.id.imageDraggableHoverFootprint, 96, 96, 0 + 19, 307 - 54, true);

            navigationMethods_setRelativeLayoutDimensions(R.id.layoutDraggableGroup, 185, 60, 0 + 19, 0, true);

            navigationMethods_setImageViewDimensions(R.id.imageGroupFriend5, 18, 18, 159, 0, false);
            navigationMethods_setImageViewDimensions(R.id.imageGroupFriend4, 26, 26, 159 - 21, 0, false);
            navigationMethods_setImageViewDimensions(R.id.imageGroupFriend3, 34, 34, 159 - 49, 0, false);
            navigationMethods_setImageViewDimensions(R.id.imageGroupFriend2, 45, 45, 159 - 88, 0, false);
            // Group friend images run 60 at 19, 45 at 159 - 88 = 71, 34 at 110, 26 at 138 and 18
            // at 159. Their right edges, 79, 116, 144, 164 and 177, all lie inside the 185-wide
            // layout.
            navigationMethods_setImageViewDimensions(R.id.imageGroupFriend1, 60, 60, 0 + 19, 0, false);

            // All twenty edit fields share one rectangle: 38 x 20 at 180 + 285 = 465, -100, with
            // text size 7.5. Right after this list, each field in the same order gets the one
            // shared textWatcher and a new EditTextListener of its own. A field added here also
            // needs those two lines, or it gets neither.
            navigationMethods_setEditTextDimensions(R.id.editMyFirstName, 38, 20, 180 + 285, -100, 7.5f, true);
            navigationMethods_setEditTextDimensions(R.id.editMyLastName, 38, 20, 180 + 285, -100, 7.5f, true);
            navigationMethods_setEditTextDimensions(R.id.editMyLoginEmailAddress, 38, 20, 180 + 285, -100, 7.5f, true);
            navigationMethods_setEditTextDimensions(R.id.editMyLoginPassword, 38, 20, 180 + 285, -100, 7.5f, true);
            navigationMethods_setEditTextDimensions(R.id.editMyEmailAddress, 38, 20, 180 + 285, -100, 7.5f, true);
            navigationMethods_setEditTextDimensions(R.id.editMyPassword, 38, 20, 180 + 285, -100, 7.5f, true);
            navigationMethods_setEditTextDimensions(R.id.editMeetingReason, 38, 20, 180 + 285, -100, 7.5f, true);
            navigationMethods_setEditTextDimensions(R.id.editSearchFriendFirstName, 38, 20, 180 + 285, -100, 7.5f, true);
            navigationMethods_setEditTextDimensions(R.id.editSearchFriendLastName, 38, 20, 180 + 285, -100, 7.5f, true);
            navigationMethods_setEditTextDimensions(R.id.editSearchFriendEmailAddress, 38, 20, 180 + 285, -100, 7.5f, true);
            navigationMethods_setEditTextDimensions(R.id.editSearchFriendMeetings, 38, 20, 180 + 285, -100, 7.5f, true);
            navigationMethods_setEditTextDimensions(R.id.editSearchGroupMeetings, 38, 20, 180 + 285, -100, 7.5f, true);
            navigationMethods_setEditTextDimensions(R.id.editSearchMyFriends, 38, 20, 180 + 285, -100, 7.5f, true);
            navigationMethods_setEditTextDimensions(R.id.editSearchMyGroups, 38, 20, 180 + 285, -100, 7.5f, true);
            navigationMethods_setEditTextDimensions(R.id.editSearchPlaceMeetings, 38, 20, 180 + 285, -100, 7.5f, true);
            navigationMethods_setEditTextDimensions(R.id.editSearchMyPlaces, 38, 20, 180 + 285, -100, 7.5f, true);
            navigationMethods_setEditTextDimensions(R.id.editSearchMyMeetings, 38, 20, 180 + 285, -100, 7.5f, true);
            navigationMethods_setEditTextDimensions(R.id.editGroupName, 38, 20, 180 + 285, -100, 7.5f, true);
            navigationMethods_setEditTextDimensions(R.id.editSearchPlaces, 38, 20, 180 + 285, -100, 7.5f, true);
            navigationMethods_setEditTextDimensions(R.id.editAddToMap, 38, 20, 180 + 285, -100, 7.5f, true);

            ((EditText) findViewById(R.id.editMyFirstName)).addTextChangedListener(textWatcher);
            ((EditText) findViewById(R.id.editMyLastName)).addTextChangedListener(textWatcher);
            ((EditText) findViewById(R.id.editMyLoginEmailAddress)).addTextChangedListener(textWatcher);
            ((EditText) findViewById(R.id.editMyLoginPassword)).addTextChangedListener(textWatcher);
            ((EditText) findViewById(R.id.editMyEmailAddress)).addTextChangedListener(textWatcher);
            ((EditText) findViewById(R.id.editMyPassword)).addTextChangedListener(textWatcher);
            ((EditText) findViewById(R.id.editMeetingReason)).addTextChangedListener(textWatcher);
            ((EditText) findViewById(R.id.editSearchFriendFirstName)).addTextChangedListener(textWatcher);
            ((EditText) findViewById(R.id.editSearchFriendLastName)).addTextChangedListener(textWatcher);
            ((EditText) findViewById(R.id.editSearchFriendEmailAddress)).addTextChangedListener(textWatcher);
            ((EditText) findViewById(R.id.editSearchFriendMeetings)).addTextChangedListener(textWatcher);
            ((EditText) findViewById(R.id.editSearchGroupMeetings)).addTextChangedListener(textWatcher);
            ((EditText) findViewById(R.id.editSearchMyFriends)).addTextChangedListener(textWatcher);
            ((EditText) findViewById(R.id.editSearchMyGroups)).addTextChangedListener(textWatcher);
            ((EditText) findViewById(R.id.editSearchPlaceMeetings)).addTextChangedListener(textWatcher);
            ((EditText) findViewById(R.id.editSearchMyPlaces)).addTextChangedListener(textWatcher);
            ((EditText) findViewById(R.id.editSearchMyMeetings)).addTextChangedListener(textWatcher);
            ((EditText) findViewById(R.id.editGroupName)).addTextChangedListener(textWatcher);
            ((EditText) findViewById(R.id.editSearchPlaces)).addTextChangedListener(textWatcher);
            ((EditText) findViewById(R.id.editAddToMap)).addTextChangedListener(textWatcher);

            ((EditText) findViewById(R.id.editMyFirstName)).setOnEditorActionListener(new EditTextListener());
            ((EditText) findViewById(R.id.editMyLastName)).setOnEditorActionListener(new EditTextListener());
            ((EditText) findViewById(R.id.editMyLoginEmailAddress)).setOnEditorActionListener(new EditTextListener());
            ((EditText) findViewById(R.id.editMyLoginPassword)).setOnEditorActionListener(new EditTextListener());
            ((EditText) findViewById(R.id.editMyEmailAddress)).setOnEditorActionListener(new EditTextListener());
            ((EditText) findViewById(R.id.editMyPassword)).setOnEditorActionListener(new EditTextListener());
            ((EditText) findViewById(R.id.editMeetingReason)).setOnEditorActionListener(new EditTextListener());
            ((EditText) findViewById(R.id.editSearchFriendFirstName)).setOnEditorActionListener(new EditTextListener());
            ((EditText) findViewById(R.id.editSearchFriendLastName)).setOnEditorActionListener(new EditTextListener());
            ((EditText) findViewById(R.id.editSearchFriendEmailAddress)).setOnEditorActionListener(new EditTextListener());
            ((EditText) findViewById(R.id.editSearchFriendMeetings)).setOnEditorActionListener(new EditTextListener());
            ((EditText) findViewById(R.id.editSearchGroupMeetings)).setOnEditorActionListener(new EditTextListener());
            ((EditText) findViewById(R.id.editSearchMyFriends)).setOnEditorActionListener(new EditTextListener());
            ((EditText) findViewById(R.id.editSearchMyGroups)).setOnEditorActionListener(new EditTextListener());
            ((EditText) findViewById(R.id.editSearchPlaceMeetings)).setOnEditorActionListener(new EditTextListener());
            ((EditText) findViewById(R.id.editSearchMyPlaces)).setOnEditorActionListener(new EditTextListener());
            ((EditText) findViewById(R.id.editSearchMyMeetings)).setOnEditorActionListener(new EditTextListener());
            ((EditText) findViewById(R.id.editGroupName)).setOnEditorActionListener(new EditTextListener());
            ((EditText) findViewById(R.id.editSearchPlaces)).setOnEditorActionListener(new EditTextListener());
            ((EditText) findViewById(R.id.editAddToMap)).setOnEditorActionListener(new EditTextListener());


            // Title image 464 x 48 at 35, 5. The text is 444 wide at 45, 10 in from each side.
            navigationMethods_setImageViewDimensions(R.id.imageTitle, 464, 48, 35, 5, true);
            ((TextView) findViewById(R.id.textTitle)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textTitle, 444, 24, 45, 17, 17, true);


            // The date-time Done button is 90 x 90 at 443, 153, with its label 36 lower at 189.
            navigationMethods_setImageViewDimensions(R.id.buttonCloseDateTimePicker, 90, 90, 443, 153, true);
            ((TextView) findViewById(R.id.textCloseDateTimePicker)).setTypeface(font);
            ((TextView) findViewById(R.id.textCloseDateTimePicker)).setText(getResources().getString(R.string.DONE));
            navigationMethods_setTextViewDimensions(R.id.textCloseDateTimePicker, 90, 18, 443, 189, 13, true);


            // Every field's close button shares 90 x 90 at 433, 50, with its DONE label 36 lower
            // at 86.
            navigationMethods_setImageViewDimensions(R.id.buttonCloseMyFirstName, 90, 90, 433, 50, true);
            ((TextView) findViewById(R.id.textCloseMyFirstName)).setTypeface(font);
            ((TextView) findViewById(R.id.textCloseMyFirstName)).setText(getResources().getString(R.string.DONE));
            navigationMethods_setTextViewDimensions(R.id.textCloseMyFirstName, 90, 18, 433, 86, 13, true);

            navigationMethods_setImageViewDimensions(R.id.buttonCloseMyLastName, 90, 90, 433, 50, true);
            ((TextView) findViewById(R.id.textCloseMyLastName)).setTypeface(font);
            ((TextView) findViewById(R.id.textCloseMyLastName)).setText(getResources().getString(R.string.DONE));
            navigationMethods_setTextViewDimensions(R.id.textCloseMyLastName, 90, 18, 433, 86, 13, true);

            navigationMethods_setImageViewDimensions(R.id.buttonCloseMyLoginEmailAddress, 90, 90, 433, 50, true);
            ((TextView) findViewById(R.id.textCloseMyLoginEmailAddress)).setTypeface(font);
            ((TextView) findViewById(R.id.textCloseMyLoginEmailAddress)).setText(getResources().getString(R.string.DONE));
            navigationMethods_setTextViewDimensions(R.id.textCloseMyLoginEmailAddress, 90, 18, 433, 86, 13, true);

            navigationMethods_setImageViewDimensions(R.id.buttonCloseMyLoginPassword, 90, 90, 433, 50, true);
            ((TextView) findViewById(R.id.textCloseMyLoginPassword)).setTypeface(font);
            ((TextView) findViewById(R.id.textCloseMyLoginPassword)).setText(getResources().getString(R.string.DONE));
            navigationMethods_setTextViewDimensions(R.id.textCloseMyLoginPassword, 90, 18, 433, 86, 13, true);

            navigationMethods_setImageViewDimensions(R.id.buttonCloseMyEmailAddress, 90, 90, 433, 50, true);
            ((TextView) findViewById(R.id.textCloseMyEmailAddress)).setTypeface(font);
            ((TextView) findViewById(R.id.textCloseMyEmailAddress)).setText(getResources().getString(R.string.DONE));
            navigationMethods_setTextViewDimensions(R.id.textCloseMyEmailAddress, 90, 18, 433, 86, 13, true);

            navigationMethods_setImageViewDimensions(R.id.buttonCloseMyPassword, 90, 90, 433, 50, true);
            ((TextView) findViewById(R.id.textCloseMyPassword)).setTypeface(font);
            ((TextView) findViewById(R.id.textCloseMyPassword)).setText(getResources().getString(R.string.DONE));
            navigationMethods_setTextViewDimensions(R.id.textCloseMyPassword, 90, 18, 433, 86, 13, true);

            navigationMethods_setImageViewDimensions(R.id.buttonCloseMeetingReason, 90, 90, 433, 50, true);
            ((TextView) findViewById(R.id.textCloseMeetingReason)).setTypeface(font);
            ((TextView) findViewById(R.id.textCloseMeetingReason)).setText(getResources().getString(R.string.DONE));
            navigationMethods_setTextViewDimensions(R.id.textCloseMeetingReason, 90, 18, 433, 86, 13, true);

            navigationMethods_setImageViewDimensions(R.id.buttonCloseSearchFriendFirstName, 90, 90, 433, 50, true);
            ((TextView) findViewById(R.id.textCloseSearchFriendFirstName)).setTypeface(font);
            ((TextView) findViewById(R.id.textCloseSearchFriendFirstName)).setText(getResources().getString(R.string.DONE));
            navigationMethods_setTextViewDimensions(R.id.textCloseSearchFriendFirstName, 90, 18, 433, 86, 13, true);

            navigationMethods_setImageViewDimensions(R.id.buttonCloseSearchFriendLastName, 90, 90, 433, 50, true);
            ((TextView) findViewById(R.id.textCloseSearchFriendLastName)).setTypeface(font);
            ((TextView) findViewById(R.id.textCloseSearchFriendLastName)).setText(getResources().getString(R.string.DONE));
            navigationMethods_setTextViewDimensions(R.id.textCloseSearchFriendLastName, 90, 18, 433, 86, 13, true);

            navigationMethods_setImageViewDimensions(R.id.buttonCloseSearchFriendEmailAddress, 90, 90, 433, 50, true);
            ((TextView) findViewById(R.id.textCloseSearchFriendEmailAddress)).setTypeface(font);
            ((TextView) findViewById(R.id.textCloseSearchFriendEmailAddress)).setText(getResources().getString(R.string.DONE));
            navigationMethods_setTextViewDimensions(R.id.textCloseSearchFriendEmailAddress, 90, 18, 433, 86, 13, true);

            navigationMethods_setImageViewDimensions(R.id.buttonCloseGroupName, 90, 90, 433, 50, true);
            ((TextView) findViewById(R.id.textCloseGroupName)).setTypeface(font);
            ((TextView) findViewById(R.id.textCloseGroupName)).setText(getResources().getString(R.string.DONE));
            navigationMethods_setTextViewDimensions(R.id.textCloseGroupName, 90, 18, 433, 86, 13, true);

            navigationMethods_setImageViewDimensions(R.id.buttonCloseSearchFriendMeetings, 90, 90, 433, 50, true);
            ((TextView) findViewById(R.id.textCloseSearchFriendMeetings)).setTypeface(font);
            ((TextView) findViewById(R.id.textCloseSearchFriendMeetings)).setText(getResources().getString(R.string.DONE));
            navigationMethods_setTextViewDimensions(R.id.textCloseSearchFriendMeetings, 90, 18, 433, 86, 13, true);

            navigationMethods_setImageViewDimensions(R.id.buttonCloseSearchGroupMeetings, 90, 90, 433, 50, true);
            ((TextView) findViewById(R.id.textCloseSearchGroupMeetings)).setTypeface(font);
            ((TextView) findViewById(R.id.textCloseSearchGroupMeetings)).setText(getResources().getString(R.string.DONE));
            navigationMethods_setTextViewDimensions(R.id.textCloseSearchGroupMeetings, 90, 18, 433, 86, 13, true);

            navigationMethods_setImageViewDimensions(R.id.buttonCloseSearchMyFriends, 90, 90, 433, 50, true);
            ((TextView) findViewById(R.id.textCloseSearchMyFriends)).setTypeface(font);
            ((TextView) findViewById(R.id.textCloseSearchMyFriends)).setText(getResources().getString(R.string.DONE));
            navigationMethods_setTextViewDimensions(R.id.textCloseSearchMyFriends, 90, 18, 433, 86, 13, true);

            navigationMethods_setImageViewDimensions(R.id.buttonCloseSearchMyGroups, 90, 90, 433, 50, true);
            ((TextView) findViewById(R.id.textCloseSearchMyGroups)).setTypeface(font);
            ((TextView) findViewById(R.id.textCloseSearchMyGroups)).setText(getResources().getString(R.string.DONE));
            navigationMethods_setTextViewDimensions(R.id.textCloseSearchMyGroups, 90, 18, 433, 86, 13, true);

            navigationMethods_setImageViewDimensions(R.id.buttonCloseSearchPlaceMeetings, 90, 90, 433, 50, true);
            ((TextView) findViewById(R.id.textCloseSearchPlaceMeetings)).setTypeface(font);
            ((TextView) findViewById(R.id.textCloseSearchPlaceMeetings)).setText(getResources().getString(R.string.DONE));
            navigationMethods_setTextViewDimensions(R.id.textCloseSearchPlaceMeetings, 90, 18, 433, 86, 13, true);

            navigationMethods_setImageViewDimensions(R.id.buttonCloseSearchMyPlaces, 90, 90, 433, 50, true);
            ((TextView) findViewById(R.id.textCloseSearchMyPlaces)).setTypeface(font);
            ((TextView) findViewById(R.id.textCloseSearchMyPlaces)).setText(getResources().getString(R.string.DONE));
            navigationMethods_setTextViewDimensions(R.id.textCloseSearchMyPlaces, 90, 18, 433, 86, 13, true);

            navigationMethods_setImageViewDimensions(R.id.buttonCloseSearchMyMeetings, 90, 90, 433, 50, true);
            ((TextView) findViewById(R.id.textCloseSearchMyMeetings)).setTypeface(font);
            ((TextView) findViewById(R.id.textCloseSearchMyMeetings)).setText(getResources().getString(R.string.DONE));
            navigationMethods_setTextViewDimensions(R.id.textCloseSearchMyMeetings, 90, 18, 433, 86, 13, true);

            navigationMethods_setImageViewDimensions(R.id.buttonCloseSearchPlaces, 90, 90, 433, 50, true);
            ((TextView) findViewById(R.id.textCloseSearchPlaces)).setTypeface(font);
            ((TextView) findViewById(R.id.textCloseSearchPlaces)).setText(getResources().getString(R.string.DONE));
            navigationMethods_setTextViewDimensions(R.id.textCloseSearchPlaces, 90, 18, 433, 86, 13, true);

            navigationMethods_setImageViewDimensions(R.id.buttonCloseAddToMapPlaceName, 90, 90, 433, 50, true);
            ((TextView) findViewById(R.id.textCloseAddToMapPlaceName)).setTypeface(font);
            ((TextView) findViewById(R.id.textCloseAddToMapPlaceName)).setText(getResources().getString(R.string.DONE));
            navigationMethods_setTextViewDimensions(R.id.textCloseAddToMapPlaceName, 90, 18, 433, 86, 13, true);

            // These add-mode thumbnails reuse the front-page button rectangles: 419, 82 and 419,
            // 131 on the right, and -2, 82 and -2, 131 on the left. Their labels stay a fixed 14
            // high at rows 110 and 159, while the front-page labels grow with
            // fontHeightMultiplier. Both land on the same centre: with 2, 16 at 109 versus 14 at
            // 110, both centred on 117.
            navigationMethods_setImageViewDimensions(R.id.buttonAddMyPlaces, 117, 64, 419, 82, true);
            ((TextView) findViewById(R.id.textAddMyPlaces)).setTypeface(font);
            ((TextView) findViewById(R.id.textAddMyPlaces)).setText(getResources().getString(R.string.MYPLACES));
            navigationMethods_setTextViewDimensions(R.id.textAddMyPlaces, 64, 14, 456, 110, 8, true);


            navigationMethods_setImageViewDimensions(R.id.buttonAddMyMeetings, 117, 64, 419, 131, true);
            ((TextView) findViewById(R.id.textAddMyMeetings)).setTypeface(font);
            ((TextView) findViewById(R.id.textAddMyMeetings)).setText(getResources().getString(R.string.MYMEETINGS));
            navigationMethods_setTextViewDimensions(R.id.textAddMyMeetings, 64, 14, 456, 159, 8, true);


            navigationMethods_setImageViewDimensions(R.id.buttonAddMyFriends, 117, 64, -2, 82, true);
            ((TextView) findViewById(R.id.textAddMyFriends)).setTypeface(font);
            ((TextView) findViewById(R.id.textAddMyFriends)).setText(getResources().getString(R.string.MYFRIENDS));
            navigationMethods_setTextViewDimensions(R.id.textAddMyFriends, 64, 14, 15, 110, 8, true);


            navigationMethods_setImageViewDimensions(R.id.buttonAddMyGroups, 117, 64, -2, 131, true);
            ((TextView) findViewById(R.id.textAddMyGroups)).setTypeface(font);
            ((TextView) findViewById(R.id.textAddMyGroups)).setText(getResources().getString(R.string.MYGROUPS));
            navigationMethods_setTextViewDimensions(R.id.textAddMyGroups, 64, 14, 15, 159, 8, true);

            navigationMethods_setImageButtonDimensions(R.id.blackMeetingNowButtonTransparentFrame, screenWidth, screenHeight, 0, 0, false);

            // Same rectangles as buttonMeetingNow and its label.
            navigationMethods_setImageViewDimensions(R.id.buttonMeetingNowAnimation, 76, 76, 226, -8, true);
            ((TextView) findViewById(R.id.textMeetingNowAnimation)).setTypeface(font);
            ((TextView) findViewById(R.id.textMeetingNowAnimation)).setText("");
            navigationMethods_setTextViewDimensions(R.id.textMeetingNowAnimation, 42, 22 + fontHeightMultiplier * 2, 243, 21 - fontHeightMultiplier, 7, true);

            // middleMeBox is placed at 100, 0 and imageCameraMyPicture sits at 28, 48 inside it.
            // This 44 x 44 image at 128, 48 therefore lands on the picture's on-screen position.
            navigationMethods_setImageViewDimensions(R.id.imageMeAnimation, 44, 44, 128, 48, true);
            // Same sum for the new friend: middlePopupBox at 100, 0 plus imageNewFriendFrame at
            // 30, 48 gives 130, 48 for a 60 x 60 image.
            navigationMethods_setImageViewDimensions(R.id.imageNewFriendAnimation, 60, 60, 130, 48, true);

            // The new-friend and meeting-change layouts share 180 x 145 at 178, 100.
            navigationMethods_setRelativeLayoutDimensions(R.id.layoutNewFriend, 180, 145, 178, 100, true);
            navigationMethods_setImageViewDimensions(R.id.imageNewAddedFriend, 60, 60, 60, 10, false);

            ((TextView) findViewById(R.id.textNewFriendFirstName)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textNewFriendFirstName, 160, 15, 10, 76, 14, false);
            ((TextView) findViewById(R.id.textNewFriendLastName)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textNewFriendLastName, 160, 15, 10, 91, 11, false);

            navigationMethods_setRelativeLayoutDimensions(R.id.layoutNewMeetingFriendChange, 180, 145, 178, 100, true);
            navigationMethods_setImageViewDimensions(R.id.imageMeetingFriendChangeFriendFrame, 60, 60, 15, 10, false);
            // The 58 image at 16, 11 is inset one on every side of the 60 frame at 15, 10. The
            // place pair at 105 and 106 does the same.
            navigationMethods_setImageViewDimensions(R.id.imageMeetingFriendChangeFriend, 58, 58, 16, 11, false);
            navigationMethods_setImageViewDimensions(R.id.imageMeetingFriendChangeOpaque, 58, 58, 16, 11, false);

            // The marks are placed so their right edges line up at 81: 63 + 18, 65 + 16, 67 + 14.
            navigationMethods_setImageViewDimensions(R.id.imageMeetingFriendChangeCheck, 18, 14, 63, 6, false);
            navigationMethods_setImageViewDimensions(R.id.imageMeetingFriendChangeQuestion, 16, 16, 65, 6, false);
            navigationMethods_setImageViewDimensions(R.id.imageMeetingFriendChangeX, 14, 14, 67, 6, false);

            navigationMethods_setImageViewDimensions(R.id.imageMeetingFriendChangePlaceFrame, 60, 60, 105, 10, false);
            navigationMethods_setImageViewDimensions(R.id.imageMeetingFriendChangePlace, 58, 58, 106, 11, false);
            ((TextView) findViewById(R.id.textMeetingFriendChangeMeetingReason)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textMeetingFriendChangeMeetingReason, 160, 30, 10, 76, 14, false);

            navigationMethods_setImageButtonDimensions(R.id.blackTransparentAddNewFrame, screenWidth, screenHeight, 0, 0, false);
            // 18 + 8 = 26 and 15 + 238 = 253. Friend and group share this spot, and place and
            // meeting share 458, 253.
            navigationMethods_setImageButtonDimensions(R.id.buttonHomeAddNewFriend, 52, 52, 18 + 8, 15 + 238, true);
            ((TextView) findViewById(R.id.textHomeAddNewFriend)).setTypeface(font);
            ((TextView) findViewById(R.id.textHomeAddNewFriend)).setText(getResources().getString(R.string.ADDFRIEND));
            navigationMethods_setTextViewDimensions(R.id.textHomeAddNewFriend, 38, 22, 33, 268, 18, true);

            navigationMethods_setImageButtonDimensions(R.id.buttonHomeAddNewGroup, 52, 52, 18 + 8, 15 + 238, true);
            ((TextView) findViewById(R.id.textHomeAddNewGroup)).setTypeface(font);
            ((TextView) findViewById(R.id.textHomeAddNewGroup)).setText(getResources().getString(R.string.ADDGROUP));
            navigationMethods_setTextViewDimensions(R.id.textHomeAddNewGroup, 38, 22, 33, 268, 18, true);

            navigationMethods_setImageButtonDimensions(R.id.buttonHomeAddNewPlace, 52, 52, 458, 15 + 238, true);
            ((TextView) findViewById(R.id.textHomeAddNewPlace)).setTypeface(font);
            ((TextView) findViewById(R.id.textHomeAddNewPlace)).setText(getResources().getString(R.string.ADDPLACE));
            navigationMethods_setTextViewDimensions(R.id.textHomeAddNewPlace, 38, 22, 465, 268, 18, true);

            navigationMethods_setImageButtonDimensions(R.id.buttonHomeAddNewMeeting, 52, 52, 458, 15 + 238, true);
            ((TextView) findViewById(R.id.textHomeAddNewMeeting)).setTypeface(font);
            ((TextView) findViewById(R.id.textHomeAddNewMeeting)).setText(getResources().getString(R.string.ADDMEETING));
            navigationMethods_setTextViewDimensions(R.id.textHomeAddNewMeeting, 38, 22, 465, 268, 18, true);

            navigationMethods_setImageButtonDimensions(R.id.blackTransparentErrorFrame, screenWidth, screenHeight, 0, 0, false);
            navigationMethods_setRelativeLayoutDimensions(R.id.errorBox, 250, 192, 143, 79, true);
            // The 39-wide face at 105 is centred within half a unit of the 250-wide box.
            navigationMethods_setImageViewDimensions(R.id.imageErrorSadFace, 39, 39, 105, 22, false);
            ((TextView) findViewById(R.id.textErrorMessageOne)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textErrorMessageOne, 190, 24, 29, 75, 11, false);
            ((TextView) findViewById(R.id.textErrorMessageTwo)).setTypeface(font);
            navigationMethods_setTextViewDimensions(R.id.textErrorMessageTwo, 190, 24, 29, 113, 11, false);

            // The send-email and delete-account No/Yes pairs use the same rectangles: 190 and 285,
            // at 218.
            navigationMethods_setImageButtonDimensions(R.id.buttonSendEmailNo, 80, 80, 190, 218, true);
            ((TextView) findViewById(R.id.textSendEmailNo)).setTypeface(font);
            ((TextView) findViewById(R.id.textSendEmailNo)).setText(getResources().getString(R.string.NO));
            navigationMethods_setTextViewDimensions(R.id.textSendEmailNo, 48, 16, 206, 250, 10, true);

            navigationMethods_setImageButtonDimensions(R.id.buttonSendEmailYes, 80, 80, 285, 218, true);
            ((TextView) findViewById(R.id.textSendEmailYes)).setTypeface(font);
            ((TextView) findViewById(R.id.textSendEmailYes)).setText(getResources().getString(R.string.YES));
            navigationMethods_setTextViewDimensions(R.id.textSendEmailYes, 48, 16, 301, 250, 10, true);

            navigationMethods_setImageButtonDimensions(R.id.buttonDeleteAccountNo, 80, 80, 190, 218, true);
            ((TextView) findViewById(R.id.textDeleteAccountNo)).setTypeface(font);
            ((TextView) findViewById(R.id.textDeleteAccountNo)).setText(getResources().getString(R.string.NO));
            navigationMethods_setTextViewDimensions(R.id.textDeleteAccountNo, 48, 16, 206, 250, 10, true);

            navigationMethods_setImageButtonDimensions(R.id.buttonDeleteAccountYes, 80, 80, 285, 218, true);
            ((TextView) findViewById(R.id.textDeleteAccountYes)).setTypeface(font);
            ((TextView) findViewById(R.id.textDeleteAccountYes)).setText(getResources().getString(R.string.YES));
            navigationMethods_setTextViewDimensions(R.id.textDeleteAccountYes, 48, 16, 301, 250, 10, true);

            navigationMethods_setImageButtonDimensions(R.id.buttonErrorClose, 80, 80, 353, 57, true);
            ((TextView) findViewById(R.id.textErrorClose)).setTypeface(font);
            ((TextView) findViewById(R.id.textErrorClose)).setText(getResources().getString(R.string.CLOSE));
            navigationMethods_setTextViewDimensions(R.id.textErrorClose, 48, 14, 369, 90, 9, true);

            ((TextView) findViewById(R.id.textErrorStatus)).setTypeface(font);
            ((TextView) findViewById(R.id.textErrorStatus)).setText(getResources().getString(R.string.SENDING));
            navigationMethods_setTextViewDimensions(R.id.textErrorStatus, 290, 15, 122, 250, 12, true);

            // The launch screen gets the full dp screen size, like the overlays. If an earlier
            // step throws, it keeps its layout-file size.
            navigationMethods_setImageButtonDimensions(R.id.launchScreen, screenWidth, screenHeight, 0, 0, false);

            // A separate try: a failure here ends only the autosize block, is not logged, and
            // leaves all earlier sizing in place. Autosizing is applied only when isTablet and
            // getDevice5Inch are both true. Each call sets uniform autosizing from 10 sp up to 19
            // or 23 sp in 1 sp steps. setAutoSizeTextTypeUniformWithConfiguration rejects a
            // minimum above the maximum, or a step of zero, with an IllegalArgumentException, and
            // this catch absorbs it.
            try {
                // Tablets reported as 5-inch devices get auto-sized text in the meeting views
                if (isTablet(this) && getDevice5Inch(this)) {
                    ((TextView) findViewById(R.id.textMeetingReason)).setAutoSizeTextTypeUniformWithConfiguration(
                            10, 19, 1, TypedValue.COMPLEX_UNIT_SP);
                    ((TextView) findViewById(R.id.textMeetingNowCalendarDate)).setAutoSizeTextTypeUniformWithConfiguration(
                            10, 23, 1, TypedValue.COMPLEX_UNIT_SP);
                    ((TextView) findViewById(R.id.textMeetingNowCalendarTime)).setAutoSizeTextTypeUniformWithConfiguration(
                            10, 23, 1, TypedValue.COMPLEX_UNIT_SP);
                    ((TextView) findViewById(R.id.textMeetingNowReason)).setAutoSizeTextTypeUniformWithConfiguration(
                            10, 23, 1, TypedValue.COMPLEX_UNIT_SP);
                }

            } catch (Exception ex) {
                // Only the animation-running state is reset; nothing is logged for an autosize
                // failure.
                navigationMethods_setAnimationRunningFalse();
            }


        } catch (Exception ex){
            // Any failure above ends setup at that step. Views not yet reached keep their
            // layout-file size, text and typeface, and fields not yet reached get no watcher or
            // editor listener. The animation-running state is reset so touches are not left
            // blocked.
            navigationMethods_setAnimationRunningFalse();
            // Logged at ASSERT, the highest priority, so it shows even when lower levels are
            // filtered.
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }



}
