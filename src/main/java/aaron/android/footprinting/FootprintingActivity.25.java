package aaron.android.footprinting;
import aaron.android.footprinting.enums.enumPopupView;
import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.objects.ObjectMeetingFriendChange;
import aaron.android.footprinting.objects.ObjectProfile;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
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

/**
 * Map screen that also runs the meeting and friend popup animations. Almost every method catches
 * any Exception, clears the animation-running flag and logs at ASSERT level, so a failed step
 * never leaves the flag set.
 */
public class FootprintingActivity extends FragmentActivity
        implements OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMapClickListener,
        GoogleMap.OnCameraIdleListener,
        GoogleMap.OnCameraMoveStartedListener {

    private static CountDownTimer fetchTimer;

    public AppState appState;

    private Database db;

    private Handler handler;

    public List<String> listRightToLeft;


    //*****************************************************************************************************************/
    //*****************************************  Animations Meeting Now  **********************************************/
    //*****************************************************************************************************************/

    private  static CountDownTimer meetingNowTimer;
    /**
     * Self-rearming loop that refreshes the day count about every 500 ms while middleMeetingNow is
     * VISIBLE and a meeting is selected. If the layout is hidden or no meeting is selected when it
     * runs, the loop stops and the meeting-now button is reset. Make the layout visible before
     * calling this, or the loop ends at once.
     */
    public void meetingNow_setNewMeetingNowNumberOfDays() {
        try {
            if (findViewById(R.id.middleMeetingNow).getVisibility() != View.VISIBLE || appState.GetSelectedMeeting() == null) {

                if (meetingNowTimer != null) {
                    meetingNowTimer.cancel();
                }
                meetingNowTimer = null;

                meetingNow_setMeetingNowButton();
                return;
            }

            // The shared fetch timer is stopped whenever the meeting-now view stays open. It is
            // not restarted here.
            if (fetchTimer != null) {
                fetchTimer.cancel();
            }
            fetchTimer = null;

            // Refreshes the number of days every half second while the meeting is shown
            meetingNowTimer = new CountDownTimer(500, 500) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    // Cleared before re-entering so the check at the top sees no running timer and
                    // the next pass installs a fresh one.
                    meetingNowTimer = null;

                    // The text is refreshed first and the next pass is scheduled after it. The
                    // loop therefore ends only on the pass after the meeting view is hidden.
                    meetingNow_setMeetingNowNumberOfDays();
                    meetingNow_setNewMeetingNowNumberOfDays();
                }
            }.start();


        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }

    }
    public void meetingNow_showAnimationFadeInMeetingNow() {
        try {
            ArrayList<ImageView> listImageViews = new ArrayList<>();
            listImageViews.add((ImageView) findViewById(R.id.buttonMeetingNowAnimation));
            navigationMethods_showAnimationFadeInImageViews(listImageViews);

            ArrayList<TextView> listTextViews = new ArrayList<>();
            listTextViews.add((TextView) findViewById(R.id.textMeetingNowAnimation));
            navigationMethods_showAnimationFadeInTextViews(listTextViews);

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
    public void meetingNow_showAnimationFadeOutMeetingNow() {
        try {
            ArrayList<TextView> listTextViews = new ArrayList<>();
            listTextViews.add((TextView) findViewById(R.id.textMeetingNowAnimation));
            navigationMethods_showAnimationFadeOutTextViews(listTextViews);

            ArrayList<ImageView> listImageViews = new ArrayList<>();
            listImageViews.add((ImageView) findViewById(R.id.buttonMeetingNowAnimation));
            navigationMethods_showAnimationFadeOutImageViews(listImageViews);

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
    /**
     * Timeline from this call: at 0 ms the black frame fades in and the flag is set; at 1000 ms
     * the animation fades in; at 3000 ms it fades out; at 4000 ms the frame fades out and the flag
     * is cleared. Each post counts from this call, not from the previous step.
     */
    public void meetingNow_showAnimationMeetingNowButton() {
        try {
            meetingNow_showHideBlackMeetingNowButtonTransparency(true);
            navigationMethods_setAnimationRunningTrue();
            new Handler().postDelayed(this::meetingNow_showAnimationFadeInMeetingNow, 1000);
            new Handler().postDelayed(this::meetingNow_showAnimationFadeOutMeetingNow, 3000);
            new Handler().postDelayed(() -> meetingNow_showHideBlackMeetingNowButtonTransparency(false), 4000);
            new Handler().postDelayed(this::navigationMethods_setAnimationRunningFalse, 4000);

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
    public void meetingNow_showHideBlackMeetingNowButtonTransparency(boolean show) {
        try {
            ArrayList<ImageButton> listWindow = new ArrayList<>();
            listWindow.add((ImageButton) findViewById(R.id.blackMeetingNowButtonTransparentFrame));
            if (show) {
                navigationMethods_showAnimationFadeInImageButtons(listWindow);
            } else {
                navigationMethods_showAnimationFadeOutImageButtons(listWindow);
            }
            // This runs for both show and hide, so the animation image is hidden before the
            // fade-in posted for 1000 ms.
            findViewById(R.id.buttonMeetingNowAnimation).setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
    public void meetingNow_showHideBlackMeetingNowTransparency(boolean show) {
        try {
            ArrayList<ImageButton> listWindow = new ArrayList<>();
            listWindow.add((ImageButton) findViewById(R.id.blackMeetingNowTransparentFrame));
            if (show) {
                navigationMethods_showAnimationFadeInImageButtons(listWindow);
            } else {
                navigationMethods_showAnimationFadeOutImageButtons(listWindow);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
    public void meetingNow_showHideCloseMeetingNow(boolean show) {
        try {
            if (show) {
                findViewById(R.id.buttonMeetingNowClose).setVisibility(View.VISIBLE);
                findViewById(R.id.textMeetingNowClose).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.buttonMeetingNowClose).setVisibility(View.INVISIBLE);
                findViewById(R.id.textMeetingNowClose).setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
    public void meetingNow_showHideMapMeetingNow(boolean show) {
        try {
            if (show) {
                findViewById(R.id.buttonMeetingNowMap).setVisibility(View.VISIBLE);
                findViewById(R.id.textMeetingNowMap).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.buttonMeetingNowMap).setVisibility(View.INVISIBLE);
                findViewById(R.id.textMeetingNowMap).setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
    /**
     * Both the button and its animation overlay are enabled or disabled together, so a hidden
     * button cannot take clicks.
     */
    public void meetingNow_showHideMeetingNowButton(boolean show) {
        try {
            if (show) {
                findViewById(R.id.buttonMeetingNow).setVisibility(View.VISIBLE);
                findViewById(R.id.textMeetingNow).setVisibility(View.VISIBLE);

                findViewById(R.id.buttonMeetingNow).setEnabled(true);
                findViewById(R.id.buttonMeetingNowAnimation).setEnabled(true);

            } else {
                findViewById(R.id.buttonMeetingNow).setVisibility(View.INVISIBLE);
                findViewById(R.id.textMeetingNow).setVisibility(View.INVISIBLE);

                findViewById(R.id.buttonMeetingNow).setEnabled(false);
                findViewById(R.id.buttonMeetingNowAnimation).setEnabled(false);

            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
    /**
     * The selected meeting must be set before meetingNow_setMeetingNow and the day loop run,
     * because both read it. If the lookup yields null, the loop exits on its first check and only
     * the button is reset.
     */
    public void meetingNow_showMeetingNow(int meetingId) {
        try {
            appState.SetSelectedMeeting(db.getMeetingByMeetingId(meetingId));
            meetingNow_setMeetingNow();

            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.middleMeetingNow);
            // Clearing a pending fade first keeps an earlier animation from overriding the VISIBLE
            // set next. The layout must be visible before the loop starts at 218.
            relativeLayout.clearAnimation();
            relativeLayout.setVisibility(View.VISIBLE);

            meetingNow_showHideBlackMeetingNowTransparency(true);
            meetingNow_setNewMeetingNowNumberOfDays();

            findViewById(R.id.textMeetingNowNumberOfDays).setVisibility(View.VISIBLE);

            meetingNow_showHideCloseMeetingNow(true);
            meetingNow_showHideMapMeetingNow(true);

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }


    //*****************************************************************************************************************/
    //*****************************************  Animations Meeting Friends  ******************************************/
    //*****************************************************************************************************************/

    public void incomingFriend_showAnimationFadeOutNewFriend() {
        try {
            ArrayList<RelativeLayout> listWindow = new ArrayList<>();
            listWindow.add((RelativeLayout) findViewById(R.id.layoutNewFriend));
            navigationMethods_showAnimationFadeOutRelativeLayouts(listWindow);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
    public void incomingFriend_showAnimationMoveEnvelope() {
        try {
            ImageView imageView = findViewById(R.id.imageEnvelopeAnimationOpen);
            imageView.setBackgroundResource(R.drawable.animation_envelope_green35);
            imageView.setVisibility(View.INVISIBLE);
            // Shrinks the envelope to 40 % and raises it by 1.5 times its height while it is
            // invisible. Example: a height of 200 px gives translationY -300. Half a second later
            // it is restored to scale 1 and offset 0 while visible, so it appears to drop into
            // place. getHeight is 0 before layout, and then there is no vertical offset.
            imageView.animate().setDuration(500).scaleX(0.4f).scaleY(0.4f).translationY(-(imageView.getHeight() * 1.5f));

            new Handler().postDelayed(() -> {
                imageView.setImageAlpha(255);
                imageView.setVisibility(View.VISIBLE);
                imageView.animate().setDuration(500).scaleX(1).scaleY(1).translationX(0).translationY(0);
                incomingFriend_showAnimationMoveEnvelope2();
            }, 500);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
    /**
     * Steps counted from this call, which itself comes 500 ms into the envelope move: 100 ms zoom
     * out, 600 ms open, 800 ms envelope opens and the back image shows, 2500 ms the friend card
     * opens, 4000 ms the save prompt appears and the envelope images hide, 5000 ms the accept
     * buttons fade in. The animation flag is not set here.
     */
    public void incomingFriend_showAnimationMoveEnvelope2() {
        try {

            new Handler().postDelayed(this::addFriend_showAnimationZoomOutNewFriend,100);

            new Handler().postDelayed(this::incomingFriend_showAnimationOpenNewFriend, 600);

            new Handler().postDelayed(() -> {
                addFriend_setAlphaNewFriend();
                incomingFriend_showAnimationOpenEnvelope();
                ImageView imageView = (ImageView) findViewById(R.id.imageEnvelopeBackgroundTwo);
                imageView.setBackgroundResource(R.drawable.animation_envelope_back_g);
                imageView.setVisibility(View.VISIBLE);
            }, 800);

            new Handler().postDelayed(this::addFriend_showAnimationOpenNewFriend, 2500);

            new Handler().postDelayed(() -> {
                addFriend_showAnimationFadeInSaveToMyFriends();
                findViewById(R.id.imageEnvelopeBackgroundTwo).setVisibility(View.INVISIBLE);
                findViewById(R.id.imageEnvelopeAnimationMoveOpen).setVisibility(View.INVISIBLE);
                findViewById(R.id.imageEnvelopeAnimationOpen).setVisibility(View.INVISIBLE);
                findViewById(R.id.imageEnvelopeBackgroundOne).setVisibility(View.INVISIBLE);

            }, 4000);

            new Handler().postDelayed(() -> incomingFriend_showHideFriendAccept(true), 5000);

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
    public void incomingFriend_showAnimationMoveNewFriend() {
        try {
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.layoutNewFriend);
            // Direction sign for the slide: +1 when the LANGUAGE resource is in listRightToLeft,
            // otherwise -1. The list must be non-null before this runs.
            int landscape = 1;
            if (listRightToLeft.contains(getResources().getString(R.string.LANGUAGE))) {
                landscape = 1;
            } else {
                landscape = -1;
            }
            // Example: for a 400×600 layout at half scale, translationX is ±486 and translationY
            // is -171.
            relativeLayout.animate().setDuration(500).scaleX(0.5f).scaleY(0.5f).translationX(relativeLayout.getWidth() * 1.215f * landscape).translationY(-(relativeLayout.getHeight() * 0.285f));
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
    public void incomingFriend_showAnimationOpenEnvelope() {
        try {
            ImageView imageView = (ImageView) findViewById(R.id.imageEnvelopeAnimationOpen);
            imageView.setBackgroundResource(R.drawable.envelopeopenfriend);
            // The background set above must be an AnimationDrawable, or the cast throws and the
            // catch clears the flag.
            final AnimationDrawable frameAnimation = (AnimationDrawable) imageView.getBackground();
            frameAnimation.start();

            // The open-envelope background is hidden 300 ms into the frame animation.
            new Handler().postDelayed(() -> incomingMeeting_showOpenEnvelopeBackground(false), 300);

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
    public void incomingFriend_showAnimationOpenNewFriend() {
        try {
            ImageView imageView = findViewById(R.id.imageEnvelopeAnimationOpen);
            imageView.setBackgroundResource(R.drawable.animation_envelope_green35);
            imageView.setVisibility(View.VISIBLE);
            ImageView imageViewMove = findViewById(R.id.imageEnvelopeAnimationMoveOpen);
            imageViewMove.setVisibility(View.INVISIBLE);
            imageViewMove.clearAnimation();
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
    public void incomingFriend_showHideFriendAccept(boolean show) {
        try {
            ArrayList<TextView> listTextView = new ArrayList<>();
            listTextView.add((TextView) findViewById(R.id.textFriendAcceptYes));
            listTextView.add((TextView) findViewById(R.id.textFriendAcceptNo));
            ArrayList<ImageButton> listImage = new ArrayList<>();
            listImage.add((ImageButton) findViewById(R.id.buttonFriendAcceptYes));
            listImage.add((ImageButton) findViewById(R.id.buttonFriendAcceptNo));

            if (show) {
                navigationMethods_showAnimationFadeInTextViews(listTextView);
                navigationMethods_showAnimationFadeInImageButtons(listImage);
            } else {
                navigationMethods_showAnimationFadeOutTextViews(listTextView);
                navigationMethods_showAnimationFadeOutImageButtons(listImage);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
    /**
     * Incoming mode is set before the popup is built. The dark overlay is only faded in from
     * INVISIBLE, so an overlay that is already showing is not faded again.
     */
    public void incomingFriend_showNewIncomingFriend(ObjectProfile profile) {
        try {

            appState.SetIncomingMode(true);

            addMeeting_setPopup(enumPopupView.viewNewFriends);
            addFriend_setNewFriendInformation(profile);

            if (findViewById(R.id.blackIncomingTransparentFrame).getVisibility() == View.INVISIBLE) {
                navigationMethods_showHideBlackIncomingTransparency(true);
            }

            // Posted rather than called, so the envelope move, which reads view heights, runs on a
            // later pass of the main loop.
            new Handler().postDelayed(this::incomingFriend_showAnimationMoveEnvelope, 10);

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }


    //*****************************************************************************************************************/
    //*****************************************  Animations Incoming  *************************************************/
    //*****************************************************************************************************************/

    public void incomingMeeting_clickClosePopupButton(View view) {
        // Click handler that takes a View. A failure here shows the error popup instead of only
        // logging.
        try {
            navigationMethods_hideBlankTransparency();
            addFriend_hidePopupAndClearAnimation();
            // Pulls the next pending meeting after this one closes, so pending meetings are shown
            // one at a time.
            backgroundTasks_getNextPendingMeeting();

        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }
    /**
     * Leaves incoming mode and removes both overlays before hiding the popup boxes.
     */
    public void incomingMeeting_hidePopup() {
        try {
            appState.SetIncomingMode(false);

            navigationMethods_showHideBlackIncomingTransparency(false);

            navigationMethods_hideBlankTransparency();

            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.middlePopupBox);
            relativeLayout.clearAnimation();

            relativeLayout.setVisibility(View.INVISIBLE);

            addFriend_showHidePopupClose(false);
            incomingMeeting_hideNewMeeting();
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
    public void incomingMeeting_hideNewMeeting() {
        try {
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.middleNewMeetingBox);
            relativeLayout.clearAnimation();
            relativeLayout.setVisibility(View.INVISIBLE);

            RelativeLayout relativeLayoutMini = (RelativeLayout) findViewById(R.id.middleNewMeetingBoxMini);
            relativeLayoutMini.clearAnimation();
            relativeLayoutMini.setVisibility(View.INVISIBLE);

            ImageView imageView = (ImageView) findViewById(R.id.imageNewPlaceAnimation);
            imageView.clearAnimation();
            imageView.setVisibility(View.INVISIBLE);
            imageView = (ImageView) findViewById(R.id.imageNewFriendAnimation);
            imageView.clearAnimation();

            RelativeLayout relativeLayoutSinglePlace = (RelativeLayout) findViewById(R.id.newSinglePlace);
            relativeLayoutSinglePlace.clearAnimation();
            relativeLayoutSinglePlace.setVisibility(View.INVISIBLE);

            addMeeting_setClearPopupAnimation();

            incomingMeeting_showHideMeetingAccept(false);

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
    /**
     * Clears the new-meeting state and runs the save-and-alarm sequence. The my-meetings list is
     * refreshed at 3000 ms only if it is already loaded. The close button appears and the flag is
     * cleared at 15500 ms.
     */
    public void incomingMeeting_setAlarmClockAndShowCloseButton() {
        try {
            appState.SetMyNewMeeting(null);

            navigationMethods_setAnimationRunningTrue();

            new Handler().postDelayed(this::addMeeting_showAnimationFadeInNewMeetingMini, 0);

            new Handler().postDelayed(this::addMeeting_showAnimationMoveNewMeetingMini, 1000);

            new Handler().postDelayed(this::addMeeting_showAnimationFadeInAddMyMeetings, 2000);

            new Handler().postDelayed(() -> {
                addMeeting_showAnimationFadeOutNewMeetingMini();
                if (appState.GetMyMeetingsLoaded()) {
                    myMeetings_setMyMeetingsView(false);
                }
            }, 3000);

            new Handler().postDelayed(() -> {
                addMeeting_showAnimationFadeOutAddMyMeetings();
                addMeeting_showAnimationFadeOutSaveToMyMeetings();
            }, 4000);

            new Handler().postDelayed(this::addMeeting_showAnimationFadeInAlarmClock, 5000);

            // A 1.5 s offset (1500 ms) shifts every clock step after the fade-in at 5000 ms.
            // Example: text at 6500, hour hand at 7500, minute hand at 9500, switch at 12500, time
            // at 13500, done text at 14500. Changing it moves all later steps together.
            int differenceTime = (int) (1.5 * 1000);
            new Handler().postDelayed(this::addMeeting_showAnimationFadeInAlarmSettingText, 5000 + differenceTime);

            new Handler().postDelayed(this::addMeeting_showAnimationRotateClockHour, 6000 + differenceTime);

            new Handler().postDelayed(this::addMeeting_showAnimationRotateClockMinute, 8000 + differenceTime);

            new Handler().postDelayed(this::addMeeting_showAnimationSettingClockSwitch, 11000 + differenceTime);

            new Handler().postDelayed(this::addMeeting_showAnimationFadeInAlarmTime, 12000 + differenceTime);

            new Handler().postDelayed(this::addMeeting_showAnimationFadeInAlarmDoneText, 13000 + differenceTime);

            new Handler().postDelayed(() -> {
                addFriend_showHidePopupClose(true);
                navigationMethods_setAnimationRunningFalse();
            }, 14000 + differenceTime);

            new Handler().postDelayed(this::navigationMethods_setAnimationRunningFalse, 14000 + differenceTime);

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
    /**
     * Shows one meeting friend change over 6 s: fade in at 0, status old→new at 1000, move at
     * 2000, add-to-meetings prompt at 3000, fade out and list refresh at 4000, prompt fade out at
     * 5000. At 6000 incoming mode and the flag are cleared and the next change object is
     * requested, so queued changes play one after another. The argument must be non-null.
     */
    public void incomingMeeting_setNewMeetingFriendChangeAnimation(ObjectMeetingFriendChange objectMeetingFriendChange) {
        try {
            navigationMethods_setAnimationRunningTrue();
            appState.SetIncomingMode(true);

            navigationMethods_setAnimationRunningTrue();

            new Handler().postDelayed(this::incomingMeeting_showAnimationFadeInNewMeetingFriendChange, 0);

            // The old and new statuses are read when this step runs at 1000 ms, not when it is
            // scheduled.
            new Handler().postDelayed(() -> incomingMeeting_showAnimationFadeInNewMeetingFriendStatus(objectMeetingFriendChange.getStatusOld(), objectMeetingFriendChange.getStatusNew()), 1000);

            new Handler().postDelayed(this::incomingMeeting_showAnimationMoveNewMeetingFriendChange, 2000);

            new Handler().postDelayed(this::addMeeting_showAnimationFadeInAddMyMeetings, 3000);

            new Handler().postDelayed(() -> {
                incomingMeeting_showAnimationFadeOutNewMeetingFriendChange();
                if (appState.GetMyMeetingsLoaded()) {
                    myMeetings_setMyMeetingsView(false);
                }
            }, 4000);

            new Handler().postDelayed(this::addMeeting_showAnimationFadeOutAddMyMeetings, 5000);

            new Handler().postDelayed(() -> {
                appState.SetIncomingMode(false);
                navigationMethods_setAnimationRunningFalse();
                // Fetched only after incoming mode is cleared, so the next change starts from a
                // clean state.
                backgroundTasks_getNextMeetingFriendChangeObject();
            }, 6000);

            new Handler().postDelayed(this::navigationMethods_setAnimationRunningFalse, 6000);


        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
    public void incomingMeeting_showAnimationFadeInNewAddedFriend() {
        try {
            ArrayList<RelativeLayout> listWindow = new ArrayList<>();
            listWindow.add((RelativeLayout) findViewById(R.id.layoutNewFriend));
            navigationMethods_showAnimationFadeInRelativeLayouts(listWindow);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
    public void incomingMeeting_showAnimationFadeInNewMeetingFriendChange() {
        try {
            ArrayList<RelativeLayout> listWindow = new ArrayList<>();
            listWindow.add((RelativeLayout) findViewById(R.id.layoutNewMeetingFriendChange));
            navigationMethods_showAnimationFadeInRelativeLayouts(listWindow);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

}
