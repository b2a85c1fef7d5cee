package aaron.android.footprinting;
import aaron.android.footprinting.enums.enumKeyboardForTextView;
import aaron.android.footprinting.enums.enumPopupView;
import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.objects.ObjectMeeting;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.TimePicker;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Objects;

public class FootprintingActivity extends FragmentActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener {
    private Database db;
    public AppState appState;
    public ObjectMeeting newMeeting;
    /**
     * isAnimationRunning gates the click handlers so that taps during a running sequence are
     * ignored. It is reset to false whenever a handler catches an exception.
     */
    public boolean showMeetingHover = false;
    public boolean isAnimationRunning = false;
    public TimePicker.OnTimeChangedListener mStartTimeChangedListener;
    /**
     * mNullTimeChangedListener is swapped in while the minute is set from code, so that change is
     * not handled as a user edit.
     */
    public TimePicker.OnTimeChangedListener mNullTimeChangedListener;

    private static CountDownTimer widgetTimer;

    //meeting
    public void addMeeting_clickMeetButton(View v) {
        try {
            if (!this.isAnimationRunning) {
                this.navigationMethods_setAnimationRunningTrue();
                this.showMeetingHover = false;
                // The place guid is looked up from the place id before the request is built, so
                // the service receives the guid.
                this.newMeeting.setPlaceGuid(this.db.getPlaceById(this.newMeeting.getPlaceId()).getPlaceGuid());
                this.addMeeting_showHideMeetingClose(false);
                this.addMeeting_setNewMeetingInformation(this.newMeeting);
                this.serviceCall_addMeetingRequest(this.newMeeting);
                this.navigationMethods_showBlankTransparency();
                new Handler().postDelayed(this::addMeeting_showAnimationShrinkMeetingBox, 10);
                new Handler().postDelayed(this::navigationMethods_showAnimationPieces, 550);
                new Handler().postDelayed(this::addMeeting_showAnimationCloseEnvelope, 700);
                new Handler().postDelayed(this::addMeeting_hideMeetingBox, 2300);
                new Handler().postDelayed(this::incomingMeeting_showAnimationMoveEnvelope, 2500);
                new Handler().postDelayed(() -> {
                    this.addMeeting_setPopup(enumPopupView.viewMeetingSent);
                    new Handler().postDelayed(this::addMeeting_showPopup, 300);
                    this.addMeeting_setNewMeetingAndDoAnimation(false);
                    this.addMeeting_setMeeting();
                }, 3500);
            }
        } catch (Exception e) {
            this.navigationMethods_setAnimationRunningFalse();
            this.error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            this.error_showHideErrorPopup(true, false, false);
        }
    }

    /**
     * The decline is sent before any local state is cleared. The pending entry is removed only if
     * it exists. The incoming meeting is then dropped and the next pending one is loaded.
     */
    public void addMeeting_clickMeetingAcceptNoButton(View v) {
        try {
            this.serviceCall_addMeetingDecline(appState.GetMyNewMeeting().getMeetingGuid());
            if (this.db.IsMeetingInPendingMeetings(appState.GetMyNewMeeting().getMeetingGuid())) {
                this.db.deletePendingMeetingWithId(appState.GetMyNewMeeting().getMeetingGuid());
            }
            this.incomingMeeting_hidePopup();
            this.incomingMeeting_showHideMeetingAccept(false);
            this.navigationMethods_setAnimationRunningFalse();
            appState.SetIncomingMode(false);
            appState.SetMyNewMeeting(null);
            backgroundTasks_getNextPendingMeeting();
        } catch (Exception e) {
            this.navigationMethods_setAnimationRunningFalse();
            this.error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            this.error_showHideErrorPopup(true, false, false);
        }
    }

    /**
     * Records the acceptance locally and sends it. The meeting is moved from pending to my
     * meetings, and each step is guarded so repeated taps do not delete or insert twice.
     */
    public void addMeeting_clickMeetingAcceptYesButton(View v) {
        try {
            this.incomingMeeting_showHideMeetingAccept(false);
            this.navigationMethods_setAnimationRunningTrue();
            if (this.appState.GetMyNewMeeting() != null) {

                this.appState.GetMyNewMeeting().UserAcceptsMeeting(this.appState.GetCurrentUserGuid());
                this.addMeeting_setNewMeetingInformation(this.appState.GetMyNewMeeting());
                this.serviceCall_addMeetingAccept(this.appState.GetMyNewMeeting().getMeetingGuid());
                if (this.db.IsMeetingInPendingMeetings(this.appState.GetMyNewMeeting().getMeetingGuid())) {
                    this.db.deletePendingMeetingWithId(this.appState.GetMyNewMeeting().getMeetingGuid());
                }
                if (!this.db.IsMeetingInMyMeetings(this.appState.GetMyNewMeeting().getMeetingGuid())) {
                    this.db.insertIntoMeetingsTable(this.appState.GetMyNewMeeting(), this);
                }
                // Place guids are compared upper-cased with Locale.ENGLISH, so the case of the
                // guid does not affect these lookups. A place that is recommended but not yet mine
                // gets the new-place popup. Every other case goes straight to the meeting
                // animation.
                if (!this.db.IsPlaceInMyPlaces(this.appState.GetMyNewMeeting().getPlaceGuid().toUpperCase(Locale.ENGLISH))) {
                    if (this.db.IsPlaceInRecommendedPlaces(this.appState.GetMyNewMeeting().getPlaceGuid().toUpperCase(Locale.ENGLISH))) {
                        this.appState.SetMyNewPlace(this.db.getRecommendedPlaceByGuid(appState.GetMyNewMeeting().getPlaceGuid().toUpperCase(Locale.ENGLISH)));
                        new Handler().postDelayed(this::addPlace_showNewPlacePopup, 1800);
                    } else {
                        new Handler().postDelayed(() -> this.addMeeting_setNewMeetingAndDoAnimation(true), 1800);
                    }
                } else {
                    new Handler().postDelayed(() -> this.addMeeting_setNewMeetingAndDoAnimation(true), 1800);
                }
                // widgetTimer is static, so clearing it here affects every instance of this
                // activity. It is cleared before the widget is rebuilt, at the same 1800 ms as the
                // popup or animation.
                new Handler().postDelayed(() -> {
                    widgetTimer = null;
                    this.widget_setWidget();
                }, 1800);
            } else {
                // With no incoming meeting to accept, this falls back to closing the popup.
                this.incomingMeeting_clickClosePopupButton(v);
            }
        } catch (Exception e) {
            this.navigationMethods_setAnimationRunningFalse();
            this.error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            this.error_showHideErrorPopup(true, false, false);
        }
    }

    public void addMeeting_clickMeetingCalendarButton(View v) {
        try {
            if (!this.isAnimationRunning) {
                appState.SetEditMode(true);
                this.addMeeting_setEnableMeetingBoxButtons(false);
                this.addMeeting_hideMeetingItemsWhenZoomingIn(false);

                //TimePicker
                Calendar meetingCal = GregorianCalendar.getInstance(Locale.getDefault());
                meetingCal.setTime(this.newMeeting.getMeetingDate());
                TimePicker tp1 = this.findViewById(R.id.meetingTimePicker);
                tp1.setHour(meetingCal.get(Calendar.HOUR_OF_DAY));
                tp1.setMinute(meetingCal.get(Calendar.MINUTE));
                // The start listener is attached only after setHour and setMinute, so seeding the
                // picker does not trigger snapping.
                tp1.setOnTimeChangedListener(this.mStartTimeChangedListener);
                tp1.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS); //disable opening keyboard when clicked
                //DatePicker
                DatePicker dp1 = findViewById(R.id.meetingDatePicker);
                dp1.init(meetingCal.get(Calendar.YEAR), meetingCal.get(Calendar.MONTH),
                        meetingCal.get(Calendar.DAY_OF_MONTH), null);
                dp1.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS); //disable opening keyboard when clicked
                //defaults
                LinearLayout buttonContainer = this.findViewById(R.id.dateTimePicker);
                buttonContainer.setVisibility(View.VISIBLE);
                tp1.setVisibility(View.VISIBLE);
                dp1.setVisibility(View.VISIBLE);
                this.addMeeting_showHideDateTimeControls(true);
                RelativeLayout meetingbox = this.findViewById(R.id.middleMeetingBox);
                // Zooms the box 3x so the pickers fill it. The offsets scale with the box size;
                // for example, a 400 x 300 box moves by -10 in x and +346.5 in y.
                meetingbox.animate().setDuration(500).scaleX(3.0F).scaleY(3.0F).translationX(-(meetingbox.getWidth() * 0.025F)).translationY(meetingbox.getHeight() * 1.155F);
            }
        } catch (Exception e) {
            this.navigationMethods_setAnimationRunningFalse();
            this.error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            this.error_showHideErrorPopup(true, false, false);
        }
    }

    public void addMeeting_clickMeetingReasonButton(View v) {
        try {
            if (!this.isAnimationRunning) {
                appState.SetEditMode(true);
                appState.SetKeyboardForTextView(enumKeyboardForTextView.textviewMeetingReason);
                this.addMeeting_showHideMeetingReasonControls(false);
                this.addMeeting_setEnableMeetingBoxButtons(false);
                this.addMeeting_hideMeetingItemsWhenZoomingIn(true);
                EditText editMeetingReason = this.findViewById(R.id.editMeetingReason);
                TextView textMeetingReason = this.findViewById(R.id.textMeetingReason);
                // Both reason fields are cleared before editing starts.
                textMeetingReason.setText("");
                editMeetingReason.setText("");
                RelativeLayout meetingbox = this.findViewById(R.id.middleMeetingBox);
                meetingbox.animate().setDuration(500).scaleX(3.0F).scaleY(3.0F).translationX(-(meetingbox.getWidth() * 0.100F)).translationY(-(meetingbox.getHeight() * 0.240F));
                this.textMethods_showKeyboard(editMeetingReason, this);
                // The reason controls appear after 500 ms, which matches the duration of the zoom
                // animation.
                new Handler().postDelayed(() -> {
                    this.addMeeting_showHideMeetingReasonControls(true);
                }, 500);
            }
        } catch (Exception e) {
            this.navigationMethods_setAnimationRunningFalse();
            this.error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            this.error_showHideErrorPopup(true, false, false);
        }
    }

    /**
     * The meeting-now button is shown only when a next meeting exists and is soon or now. It is
     * never hidden here.
     */
    public void addMeeting_hideMeeting() {
        try {
            findViewById(R.id.middleMeetingBox).setVisibility(View.INVISIBLE);
            addMeeting_showHideMeetingClose(false);
            ObjectMeeting meeting = meetingNow_getNextMeeting();
            if (meeting != null) {
                if (meeting.IsMeetingSoon() || meeting.IsMeetingNow()) {
                    meetingNow_showHideMeetingNowButton(true);
                }
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * The zero-duration animation resets scale and translation at once, so the next zoom starts
     * from the box's normal size.
     */
    public void addMeeting_hideMeetingBox() {
        try {
            RelativeLayout meetingboxmain = this.findViewById(R.id.middleMeetingBox);
            meetingboxmain.setVisibility(View.INVISIBLE);
            meetingboxmain.animate().setDuration(0).scaleX(1.0F).scaleY(1.0F).translationX(0).translationY(0);
            addMeeting_setPopup(enumPopupView.viewMeetingSent);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * The send controls are always hidden. The flag chooses which half of the box is hidden while
     * the other half is zoomed for editing: the calendar parts for a reason edit, the reason parts
     * for a date edit.
     */
    public void addMeeting_hideMeetingItemsWhenZoomingIn(boolean isMeetingReason) {
        try {
            addMeeting_showHideMeetingClose(false);
            navigationMethods_showHideDraggableFriend(false);
            navigationMethods_showHideDraggablePlace(false);
            navigationMethods_showHideDraggableGroup(false);
            navigationMethods_hideImageButtonView(R.id.buttonMeetingMeet);
            navigationMethods_hideTextViewContent(R.id.textMeetingMeet);
            if (isMeetingReason) {
                navigationMethods_hideTextViewContent(R.id.textMeetingCalendarDate);
                navigationMethods_hideTextViewContent(R.id.textMeetingCalendarTime);
                navigationMethods_hideImageButtonView(R.id.buttonMeetingCalendar);
                navigationMethods_hideImageButtonView(R.id.buttonMeetingCalendar2);
            } else {
                navigationMethods_hideTextViewContent(R.id.textMeetingReason);
                navigationMethods_hideImageButtonView(R.id.buttonMeetingReason);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addMeeting_setAlphaNewMeeting() {
        try {
            RelativeLayout poppopupbox = this.findViewById(R.id.middlePopupBox);
            RelativeLayout popupboxNewMeeting = this.findViewById(R.id.middleNewMeetingBox);
            poppopupbox.setVisibility(View.VISIBLE);
            popupboxNewMeeting.setVisibility(View.VISIBLE);
            poppopupbox.setAlpha(1.0F);
            popupboxNewMeeting.setAlpha(0.5F);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Stops every popup text and icon animation and moves the clock switch, new friend and mini
     * meeting images back, so the next popup starts from rest.
     */
    public void addMeeting_setClearPopupAnimation() {
        try {

            findViewById(R.id.imagePopupSwitch).setVisibility(View.INVISIBLE);
            //Add Meeting
            findViewById(R.id.textNewPlaceOrMeeting).clearAnimation();
            findViewById(R.id.textNewMeetingSaveIn).clearAnimation(); //animation
            findViewById(R.id.textNewMeetingMyMeetings).clearAnimation(); //animation
            //Add Friend
            findViewById(R.id.textNewFriend).clearAnimation();
            findViewById(R.id.textNewFriendSaveIn).clearAnimation(); //animation
            findViewById(R.id.textNewFriendMyFriends).clearAnimation(); //animation
            findViewById(R.id.textNewFriendSendRequest).clearAnimation(); //animation
            findViewById(R.id.textNewFriendToFriend).clearAnimation(); //animation
            //Add Place
            findViewById(R.id.textNewSinglePlace).clearAnimation();
            findViewById(R.id.textNewPlaceSaveIn).clearAnimation(); //animation
            findViewById(R.id.textNewPlaceMyPlaces).clearAnimation(); //animation
            //More Menu
            findViewById(R.id.textAddMyMeetings).clearAnimation(); //animation
            findViewById(R.id.buttonAddMyMeetings).clearAnimation(); //animation
            findViewById(R.id.textAddMyPlaces).clearAnimation(); //animation
            findViewById(R.id.buttonAddMyPlaces).clearAnimation(); //animation
            findViewById(R.id.textAddMyFriends).clearAnimation(); //animation
            findViewById(R.id.buttonAddMyFriends).clearAnimation(); //animation
            //Other
            findViewById(R.id.textNewPlaceHeader).clearAnimation();
            findViewById(R.id.imagePopupClock).clearAnimation(); //animation
            findViewById(R.id.imagePopupSwitch).clearAnimation(); //animation
            findViewById(R.id.imagePopupClockMinute).clearAnimation(); //animation
            findViewById(R.id.imagePopupClockHour).clearAnimation(); //animation
            findViewById(R.id.textNewMeetingSetting).clearAnimation(); //animation
            findViewById(R.id.textNewPlaceTimeOne).clearAnimation();
            findViewById(R.id.textNewMeetingDone).clearAnimation(); //animation
            findViewById(R.id.middleNewMeetingBoxMini).clearAnimation(); //animation
            this.addMeeting_showAnimationUnsettingClockSwitch();
            this.addFriend_showAnimationUnmoveNewFriend();
            this.addMeeting_showAnimationUnmoveNewMeetingMini();
            this.navigationMethods_setImageViewDimensions(R.id.imageNewFriendAnimation, 60, 60, 130, 48, true);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Snaps the minute the picker reports to a quarter hour. A one-minute step away from a quarter
     * moves on to the next quarter in that direction: 1 (up from 0) or 29 (down from 30) becomes
     * 15, 16 or 44 becomes 30, and 31 or 59 (down from 0) becomes 45. Any other value off a
     * quarter, such as 14 or 46, falls back to 0. The hour argument is passed in but not changed
     * here.
     */
    public void addMeeting_setDateTimePicker(TimePicker tp1, int hour, int min) {
        try {
            // The quiet listener is swapped in so that setMinute does not call back into the
            // snapping logic.
            tp1.setOnTimeChangedListener(this.mNullTimeChangedListener);
            //clear change listener so that setMinute does not trigger it again
            //snap the minute to quarter hours depending on the direction of the change
            if (min == 1 || min == 29) {
                min = 15;
            } else if (min == 16 || min == 44) {
                min = 30;
            } else if (min == 31 || min == 59) {
                min = 45;
            } else if (min != 0 && min != 15 && min != 30 && min != 45) {
                min = 0;
            }
            tp1.setMinute(min);
            tp1.setOnTimeChangedListener(this.mStartTimeChangedListener); //restore the TimePicker listener
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addMeeting_setEnableMeetingBoxButtons(boolean enable) {
        try {
            if (enable) {
                findViewById(R.id.buttonMeetingCalendar2).setEnabled(true);
                findViewById(R.id.buttonMeetingReason2).setEnabled(true);
            } else {
                findViewById(R.id.buttonMeetingCalendar2).setEnabled(false);
                findViewById(R.id.buttonMeetingReason2).setEnabled(false);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Returns the meeting box, envelope and pickers to their starting state. The envelope goes
     * back to its first frame, with no scale or offset.
     */
    public void addMeeting_setMeeting() {
        try {
            this.appState.SetMeetingLoaded(false);
            this.addMeeting_hideMeeting();
            RelativeLayout ml = findViewById(R.id.middleMeetingBox);
            ml.animate().setDuration(0).scaleX(1.0F).scaleY(1.0F).translationX(0).translationY(0);
            ImageView iv = findViewById(R.id.imageEnvelopeAnimation);
            iv.setVisibility(View.INVISIBLE);
            iv.clearAnimation();
            iv.setBackgroundResource(R.drawable.animation_envelope0);
            iv.animate().setDuration(0).scaleX(1.0F).scaleY(1.0F).translationX(0).translationY(0);
            LinearLayout buttonContainer = findViewById(R.id.dateTimePicker);
            buttonContainer.setVisibility(View.INVISIBLE);
            findViewById(R.id.meetingTimePicker).setVisibility(View.INVISIBLE);
            findViewById(R.id.meetingDatePicker).setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Proposes the next slot from the current hour. For example, 14:40 gives 19:00 with the dinner
     * purpose, and 22:10 gives 09:00 the next day with the breakfast purpose.
     */
    public void addMeeting_setMeetingDateAndPurpose() {
        try {
            this.addMeeting_setNewMeeting();
            Calendar calNow = GregorianCalendar.getInstance(Locale.getDefault());
            int hourOfDay = calNow.get(Calendar.HOUR_OF_DAY);
            int addDay = 0;
            String meetingPurpose = "";
            //round up to 9, 12, 19, 21 or tomorrow at 9
            int meetingHour;
            if (hourOfDay < 9) {
                meetingHour = 9;
                meetingPurpose = this.getResources().getString(R.string.BREAKFAST);
            } else if (hourOfDay < 12) {
                meetingHour = 12;
                meetingPurpose = this.getResources().getString(R.string.LUNCH);
            } else if (hourOfDay < 19) {
                meetingHour = 19;
                meetingPurpose = this.getResources().getString(R.string.DINNER);
            } else if (hourOfDay < 21) {
                meetingHour = 21;
                meetingPurpose = this.getResources().getString(R.string.PARTY);
            } else {
                meetingHour = 9;
                meetingPurpose = this.getResources().getString(R.string.BREAKFAST);
                addDay = 1;
            }
            Calendar meetingDateTime = GregorianCalendar.getInstance(Locale.getDefault());
            meetingDateTime.set(calNow.get(Calendar.YEAR), calNow.get(Calendar.MONTH), calNow.get(Calendar.DAY_OF_MONTH),
                    meetingHour, 0, 0);
            if (addDay != 0) {
                // Adding to DAY_OF_MONTH carries over into the month and year. For example, Dec 31
                // becomes Jan 1 of the next year.
                meetingDateTime.add(Calendar.DAY_OF_MONTH, 1);
            }
            Date meetingDate = meetingDateTime.getTime();
            SimpleDateFormat sdf1 = new SimpleDateFormat("EEE, MMM d", Locale.getDefault());
            SimpleDateFormat sdf2 = new SimpleDateFormat("h:mm a", Locale.getDefault());
            TextView textMeetingCalendarDate = this.findViewById(R.id.textMeetingCalendarDate);
            // The text is formatted in the device locale and then upper-cased with Locale.ENGLISH.
            // The same strings are stored on newMeeting below, so the box and the meeting hold
            // identical text.
            textMeetingCalendarDate.setText(sdf1.format(meetingDate).toUpperCase(Locale.ENGLISH));
            TextView textMeetingCalendarTime = this.findViewById(R.id.textMeetingCalendarTime);
            textMeetingCalendarTime.setText(sdf2.format(meetingDate).toUpperCase(Locale.ENGLISH));
            TextView textMeetingReason = this.findViewById(R.id.textMeetingReason);
            textMeetingReason.setText(meetingPurpose);
            this.newMeeting.setMeetingReason(meetingPurpose);
            this.newMeeting.setMeetingDisplayDate(sdf1.format(meetingDate).toUpperCase(Locale.ENGLISH));
            this.newMeeting.setMeetingDisplayTime(sdf2.format(meetingDate).toUpperCase(Locale.ENGLISH));
            this.newMeeting.setMeetingDate(meetingDate);
            ImageView placeImage = findViewById(R.id.middleMeetingPlace);
            placeImage.setImageBitmap(null);
            // A freshly proposed meeting starts with no place: an empty guid, id 0 and no image.
            this.newMeeting.setPlaceGuid("");
            this.newMeeting.setPlaceId(0);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addMeeting_setMeetingFriend(String friendGuid, boolean isRandom, boolean isDiscover, String groupMembers) {
        try {
            // A friend is added when the call is not random, or when it is random and the meeting
            // has a friend count of exactly 1. A friend already in the undecided list is never
            // added twice. The row must be built before AddMeetingFriend, because
            // addMeeting_setMeetingFriends relies on the count from before the addition.
            if ((!isRandom || this.newMeeting.GetFriendCount() == 1) && !this.newMeeting.isFriendInUndecidedList(friendGuid)) {
                this.addMeeting_setMeetingFriends(friendGuid, isDiscover, groupMembers);
                newMeeting.AddMeetingFriend(friendGuid, 2);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addMeeting_setMeetingFriendFromMag() {
        try {
            if (this.newMeeting.GetFriendCount() == 1 && !newMeeting.isFriendInUndecidedList(appState.GetSelectedFriend().getUserGuid())) {
                addMeeting_setMeetingFriends(appState.GetSelectedFriend().getUserGuid(), false, "");
                newMeeting.AddMeetingFriend(appState.GetSelectedFriend().getUserGuid(), 2);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addMeeting_setMeetingFriends(String friendGuid, boolean isDiscover, String groupMembers) {
        try {
            // Friends are laid out two per row, and the count is read before the new friend is
            // added to newMeeting. With an even count (0, 2, 4) the new friend opens a fresh row
            // on the left. With an odd count the friend fills the right side of the last row.
            if (this.newMeeting.GetFriendCount() % 2 == 0) {
                TableRow row = this.tableMethods_getCellMeetingTwoFriends(friendGuid, 0, "",
                        0, false, true, isDiscover);
                TableLayout table = findViewById(R.id.meetingFriends);
                table.addView(row, new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                final ScrollView scroll = this.findViewById(R.id.scrollMeetingFriends);
                // The scroll is posted so it runs after the new row has been laid out. Scrolling
                // straight away would stop short of the row.
                scroll.post(() -> scroll.fullScroll(ScrollView.FOCUS_DOWN));
            } else {
                if (this.newMeeting.GetFriendCount() > 0) {
                    TableLayout table = this.findViewById(R.id.meetingFriends);
                    // This is the zero-based index of the last row, which is half-full. For
                    // example, a count of 3 gives ceil(1.5) - 1 = 1, the second row.
                    int indexToUpdate = (int) Math.ceil(this.newMeeting.GetFriendCount() / 2.0) - 1;
                    if (this.newMeeting.GetFriendCount() == 1) { //the meeting creator is shown on the left of the first row
                        table.removeAllViews();
                        TableRow row = this.tableMethods_getCellMeetingTwoFriends(newMeeting.getAddedByGuid(), 0, friendGuid,
                                0, false, true, false);
                        table.addView(row, new TableLayout.LayoutParams(
                                TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    } else { //update existing row
                        // The half-full row is rebuilt rather than edited. The last undecided
                        // friend stays on the left and the new friend goes on the right.
                        table.removeViewAt(indexToUpdate);
                        boolean isfriend2Definite = false;
                        // This is a plain substring test against the groupMembers string. It only
                        // marks the left friend as definite in the discover flow.
                        if(isDiscover && groupMembers.contains(this.newMeeting.getMeetingLastUndecidedFriend())){
                            isfriend2Definite = true;
                        }
                        TableRow rownew = this.tableMethods_getCellMeetingTwoFriends(newMeeting.getMeetingLastUndecidedFriend(), 0,
                                friendGuid, 0, false, true, isfriend2Definite);
                        table.addView(rownew, new TableLayout.LayoutParams(
                                TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    }
                    final ScrollView scroll = this.findViewById(R.id.scrollMeetingFriends);
                    scroll.post(() -> scroll.fullScroll(ScrollView.FOCUS_DOWN));
                }
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

}
