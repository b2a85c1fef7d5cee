package aaron.android.footprinting;
import aaron.android.footprinting.enums.enumPopupView;
import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.objects.ObjectMeeting;
import aaron.android.footprinting.objects.ObjectProfile;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Objects;

/**
 * Activity that also acts as the map, marker-click, map-click and camera listener. The methods
 * here build the new-meeting state and show its popup.
 */
public class FootprintingActivity extends FragmentActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMapClickListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener {
    private Database db;

    // object definitions
    public AppState appState;
    public ObjectProfile currentUser;
    public ObjectMeeting newMeeting;

    /**
     * Regular expression for String.split: a character class matching one comma.
     */
    public String delims = "[,]";

    public void addMeeting_setMeetingGroupFromMag() {
        try {

            // Runs only while the meeting holds a single friend, the state
            // addMeeting_setNewMeeting leaves it in with just the current user.
            if (newMeeting.GetFriendCount() == 1) {

                // String.split drops trailing empty strings, so "a,b," yields two entries.
                String[] groupsArray = appState.GetSelectedGroup().getGroupFriends().split(delims);
                int iCount = groupsArray.length;
                // Both splits run on the same string, so iCount matches friendGuids.length.
                String[] friendGuids = appState.GetSelectedGroup().getGroupFriends().split(delims);
                String guid;
                for (int i = 0; i < iCount; i++) {
                    // Each id is resolved through the stored friend profile, and the guid from
                    // that profile is what gets added.
                    guid = db.getFriendProfileByGuid(friendGuids[i]).getUserGuid();
                    // A guid already in the undecided list is skipped, so it is not added a second
                    // time.
                    if (!newMeeting.isFriendInUndecidedList(guid)) {
                        addMeeting_setMeetingFriends(guid, true, appState.GetSelectedGroup().getGroupFriends());
                        // status 2: undecided
                        newMeeting.AddMeetingFriend(guid, 2);
                    }
                }

            }
        } catch (Exception e) {
            // Each catch in this class clears the animation-running flag before logging, so an
            // exception partway through does not leave it set.
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addMeeting_setMeetingPlace(int imageResourceId, View thisView) {
        try {
            ImageView middleMeetingPlace = findViewById(R.id.middleMeetingPlace);
            middleMeetingPlace.setImageBitmap(imageMethods_getViewBitmap(thisView));
            newMeeting.setPlaceId(imageResourceId);

            View textMeetingPlace = findViewById(R.id.textMeetingPlace);
            // INVISIBLE hides the placeholder text once a place is chosen but keeps its layout
            // space.
            textMeetingPlace.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addMeeting_setMeetingPlaceFromMag() {
        try {
            // set meeting place
            String placeImageString = db.getPlaceCircleImage(appState.GetSelectedPlace().getPlaceId());
            // Flag 0 is Base64.DEFAULT. Malformed input throws IllegalArgumentException, which the
            // catch handles.
            byte[] placeImageByteArray = Base64.decode(placeImageString, 0);
            Bitmap placeMap = BitmapFactory.decodeByteArray(placeImageByteArray, 0, placeImageByteArray.length);

            ImageView middleMeetingPlace = findViewById(R.id.middleMeetingPlace);
            middleMeetingPlace.setImageBitmap(placeMap);
            newMeeting.setPlaceId(appState.GetSelectedPlace().getPlaceId());

            View textMeetingPlace = findViewById(R.id.textMeetingPlace);
            textMeetingPlace.setVisibility(View.INVISIBLE);

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addMeeting_setNewMeeting() {
        try {
            TableLayout layout = findViewById(R.id.meetingFriends);
            // Clears friend rows left from an earlier meeting before the new one is built.
            layout.removeAllViews();

            newMeeting = new ObjectMeeting();

            // setup meeting object
            if (newMeeting.GetFriendCount() == 0) {
                // status 1: accepted
                newMeeting.AddMeetingFriend(currentUser.getUserGuid(), 1);
                newMeeting.setAddedByGuid(currentUser.getUserGuid());
            }

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addMeeting_setNewMeetingAndDoAnimation(boolean isSync) {
        // animate form display
        try {
            // The running flag is set first so the catch below can clear it if any later step
            // throws.
            navigationMethods_setAnimationRunningTrue();
            appState.SetIncomingMode(true);

            addMeeting_showAnimationMoveNewMeeting(isSync);
            // new Handler() binds to the calling thread's looper, so the callback runs on that
            // thread 1500 ms later.
            Handler handler = new Handler();
            handler.postDelayed(() -> this.incomingMeeting_setAlarmClockAndShowCloseButton(), 1500);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addMeeting_setNewMeetingBox(ObjectMeeting meeting) {
        try {
            addMeeting_setNewMeetingInformation(meeting);

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addMeeting_setNewMeetingInformation(ObjectMeeting meeting) {
        try {
            // friend list
            TableLayout friendsTable = findViewById(R.id.newMeetingFriends);
            friendsTable.removeAllViews();
            TableLayout friendsTableMini = findViewById(R.id.newMeetingFriendsMini);
            friendsTableMini.removeAllViews();
            // Friends are laid out two per row, so the row count is ceil(count / 2); 5 friends
            // give 3 rows and 4 give 2.
            int roundedMax = (int) Math.ceil((double) meeting.GetFriendCount() / 2);
            int iFriend1 = 0, iFriend2 = 0;
            String sFriend1 = "", sFriend2 = "";
            int iStatus1 = 0, iStatus2 = 0;
            Boolean isCurrentUser = false;
            int acceptedCount = meeting.getTotalAccepted();
            int undecidedCount = meeting.getTotalUnknown();
            int friendCount = meeting.GetFriendCount();
            // statuses: 1 accepted, 2 undecided, 3 declined, 0 none
            for (int breaker = 1; breaker <= roundedMax; breaker++) {
                isCurrentUser = false;
                // Slots are numbered from 0 across all rows: accepted friends first, then
                // undecided, then declined. Row 1 holds slots 0 and 1, and with 5 friends row 3
                // holds slot 4 alone.
                iFriend1 = ((breaker - 1) * 2);
                sFriend1 = "";
                iStatus1 = 0;
                // Each list is indexed by the slot minus the sizes of the lists before it. With 2
                // accepted, 1 undecided and 2 declined, slot 3 reads declined[0] and slot 4 reads
                // declined[1]. This holds only while the totals match the number of
                // comma-separated entries in each list.
                if (iFriend1 < acceptedCount) {
                    // accepted friend
                    sFriend1 = "";
                    if (meeting.getTotalAccepted() > 0) {
                        sFriend1 = meeting.getMeetingFriendAcceptedList().split(delims)[iFriend1];
                    }
                    iStatus1 = 1;
                } else if (iFriend1 < (acceptedCount + undecidedCount)) {
                    // undecided friend
                    sFriend1 = "";
                    if (meeting.getMeetingFriendUndecidedList().length() > 0) {
                        sFriend1 = meeting.getMeetingFriendUndecidedList().split(delims)[(iFriend1 - acceptedCount)];
                    }
                    iStatus1 = 2;
                } else {
                    // declined friend
                    if (meeting.getMeetingFriendDeclinedList().length() > 0) {
                        sFriend1 = meeting.getMeetingFriendDeclinedList().split(delims)[(iFriend1 - acceptedCount - undecidedCount)];
                        iStatus1 = 3;
                    } else {
                        sFriend1 = "";
                        iStatus1 = 0;
                    }
                }

                // The second slot is computed one-based (2 * row) so it can be compared with the
                // friend count, then made zero-based. With 5 friends, row 3 gives 6, which exceeds
                // 5, so that slot stays empty.
                iFriend2 = ((breaker) * 2);
                sFriend2 = "";
                iStatus2 = 0;
                if (iFriend2 <= friendCount) {
                    iFriend2 = iFriend2 - 1;
                    if (iFriend2 < acceptedCount) {
                        // accepted friend
                        sFriend2 = meeting.getMeetingFriendAcceptedList().split(delims)[iFriend2];
                        iStatus2 = 1;
                    } else if (iFriend2 < (acceptedCount + undecidedCount)) {
                        // undecided friend
                        if (meeting.getMeetingFriendUndecidedList().length() > 0) {
                            sFriend2 = meeting.getMeetingFriendUndecidedList().split(delims)[(iFriend2 - acceptedCount)];
                            iStatus2 = 2;
                        } else {
                            sFriend2 = "";
                            iStatus2 = 0;
                        }
                    } else {
                        // declined friend
                        if (meeting.getMeetingFriendDeclinedList().length() > 0) {
                            sFriend2 = meeting.getMeetingFriendDeclinedList().split(delims)[(iFriend2 - acceptedCount - undecidedCount)];
                            iStatus2 = 3;
                        } else {
                            sFriend2 = "";
                            iStatus2 = 0;
                        }
                    }
                }
                // mark the current user in the first row
                if (breaker == 1) {
                    if (sFriend1.equals(appState.GetCurrentUserGuid())) {
                        isCurrentUser = true;
                    }
                }

                // A filled second slot has been decremented to at most friendCount - 1, so this is
                // true exactly when the second slot was filled. An unfilled slot keeps 2 * row,
                // which is greater than the count.
                if (friendCount >= iFriend2) {
                    // row with two friends; otherwise only the first one
                    friendsTable.addView(tableMethods_getCellNewMeetingTwoFriends(sFriend1, iStatus1, sFriend2, iStatus2, isCurrentUser), new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    friendsTableMini.addView(tableMethods_getCellNewMeetingTwoFriendsMini(sFriend1, iStatus1, sFriend2, iStatus2), new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                } else {
                    friendsTable.addView(tableMethods_getCellNewMeetingTwoFriends(sFriend1, iStatus1, "", 0, isCurrentUser), new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    friendsTableMini.addView(tableMethods_getCellNewMeetingTwoFriendsMini(sFriend1, iStatus1, "", 0), new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                }
            }

            // date/time

            SimpleDateFormat sdfDate = new SimpleDateFormat("EEE, MMM d", Locale.getDefault());
            SimpleDateFormat sdfTime = new SimpleDateFormat("h:mm a", Locale.getDefault());

            TextView meetingDate = findViewById(R.id.textNewMeetingCalendarDate);
            // Dates are formatted in the device locale, then upper-cased with English rules so the
            // case mapping does not vary with the locale.
            meetingDate.setText(sdfDate.format(meeting.getMeetingDate()).toUpperCase(Locale.ENGLISH));
            TextView meetingTime = findViewById(R.id.textNewMeetingCalendarTime);
            meetingTime.setText(sdfTime.format(meeting.getMeetingDate()).toUpperCase(Locale.ENGLISH));
            // mini View
            TextView meetingDateMini = findViewById(R.id.textNewMeetingCalendarDateMini);
            meetingDateMini.setText(sdfDate.format(meeting.getMeetingDate()).toUpperCase(Locale.ENGLISH));
            TextView meetingTimeMini = findViewById(R.id.textNewMeetingCalendarTimeMini);
            meetingTimeMini.setText(sdfTime.format(meeting.getMeetingDate()).toUpperCase(Locale.ENGLISH));

            // The display strings are stored on the newMeeting field, not on the meeting passed
            // in.
            newMeeting.setMeetingDisplayDate(sdfDate.format(meeting.getMeetingDate()).toUpperCase(Locale.ENGLISH));
            newMeeting.setMeetingDisplayTime(sdfTime.format(meeting.getMeetingDate()).toUpperCase(Locale.ENGLISH));

            // set alarm - 30 minutes before meeting - to display in popup
            TextView tvClock = findViewById(R.id.textNewPlaceTimeOne);
            Calendar cal = GregorianCalendar.getInstance(Locale.getDefault());
            cal.setTime(meeting.getMeetingDate());
            // A 12:15 meeting gives an alarm at 11:45, and a 0:20 meeting gives 23:50 on the
            // previous day.
            cal.add(Calendar.MINUTE, -30);
            tvClock.setText(sdfTime.format(cal.getTime()).toUpperCase(Locale.ENGLISH));
            // Calendar.HOUR runs from 0 to 11, so noon and midnight both read 0 and are shown as
            // 12. An alarm at 12:10 gives hour 12 and minute 10.
            int iNewHour = cal.get(Calendar.HOUR);
            if (iNewHour == 0) {
                iNewHour = 12;
            }
            int iNewMinute = cal.get(Calendar.MINUTE);
            ImageView imagePopupClockHour = findViewById(R.id.imagePopupClockHour);
            // Hour and minute faces share one set of drawable names, alarm_clock_N, so N is needed
            // from 0 to 59 for minutes and from 1 to 12 for hours. getIdentifier returns 0 when a
            // name is missing.
            imagePopupClockHour.setImageResource(getResources().getIdentifier("alarm_clock_" + iNewHour, "drawable", "aaron.android.footprinting"));
            ImageView imagePopupClockMinute = findViewById(R.id.imagePopupClockMinute);
            imagePopupClockMinute.setImageResource(getResources().getIdentifier("alarm_clock_" + iNewMinute, "drawable", "aaron.android.footprinting"));

            // event description
            TextView tvReason = findViewById(R.id.textNewMeetingReason);
            tvReason.setText((meeting.getMeetingReason()).toUpperCase(Locale.ENGLISH));
            // mini View
            TextView tvReasonMini = findViewById(R.id.textNewMeetingReasonMini);
            tvReasonMini.setText((meeting.getMeetingReason()).toUpperCase(Locale.ENGLISH));

            // The circle image looked up by place id is the default. It is replaced by the one for
            // the guid from my places or, failing that, from recommended places.
            String placeBlob = db.getPlaceCircleImage(meeting.getPlaceId());
            byte[] placeByteArray = Base64.decode(placeBlob, 0);

            if (db.IsPlaceInMyPlaces(meeting.getPlaceGuid())) {
                placeBlob = db.getPlaceCircleImageByGuid(meeting.getPlaceGuid());
                placeByteArray = Base64.decode(placeBlob, 0);
            } else if (db.IsPlaceInRecommendedPlaces(meeting.getPlaceGuid())) {
                placeBlob = db.getRecommendedPlaceCircleImageByGuid(meeting.getPlaceGuid());
                placeByteArray = Base64.decode(placeBlob, 0);
            }
            // BitmapFactory returns null for bytes it cannot decode, which leaves these image
            // views empty.
            Bitmap bitmapPlace = BitmapFactory.decodeByteArray(placeByteArray, 0, placeByteArray.length);

            ImageView middleNewMeetingPlace = findViewById(R.id.middleNewMeetingPlace);
            middleNewMeetingPlace.setImageBitmap(bitmapPlace);
            // mini View
            ImageView middleNewMeetingPlaceMini = findViewById(R.id.middleNewMeetingPlaceMini);
            middleNewMeetingPlaceMini.setImageBitmap(bitmapPlace);
            // new place animation image
            navigationMethods_setImageViewDimensions(R.id.imageNewPlaceAnimation, 60, 60, 352, 148, true);
            ImageView imageNewPlaceAnimation = findViewById(R.id.imageNewPlaceAnimation);
            imageNewPlaceAnimation.setImageBitmap(bitmapPlace);

            // new place section
            String placeImageString;
            // falls back to the circle image when the place is in neither list
            byte[] bytePlaceImage = placeByteArray;
            Bitmap bitmap;
            // The place name is written only when the place is in one of the two lists; otherwise
            // textNewPlaceNameLong keeps whatever text it had.
            if (db.IsPlaceInMyPlaces(meeting.getPlaceGuid())) {
                placeImageString = db.getPlaceSquareImageByGuid(meeting.getPlaceGuid());
                bytePlaceImage = Base64.decode(placeImageString, 0);
                TextView tvNewPlace = findViewById(R.id.textNewPlaceNameLong);
                tvNewPlace.setText((db.getPlaceByGuid(meeting.getPlaceGuid())).getPlaceName().toUpperCase(Locale.ENGLISH));
            } else if (db.IsPlaceInRecommendedPlaces(meeting.getPlaceGuid())) {
                placeImageString = db.getRecommendedPlaceSquareImageByGuid(meeting.getPlaceGuid());
                bytePlaceImage = Base64.decode(placeImageString, 0);
                TextView tvNewPlace = findViewById(R.id.textNewPlaceNameLong);
                tvNewPlace.setText((db.getRecommendedPlaceByGuid(meeting.getPlaceGuid())).getPlaceName().toUpperCase(Locale.ENGLISH));
            }
            bitmap = BitmapFactory.decodeByteArray(bytePlaceImage, 0, bytePlaceImage.length);
            ImageView imageNewPlace = findViewById(R.id.imageNewPlace);
            imageNewPlace.setImageBitmap(bitmap);

            View newMeetingBox = findViewById(R.id.middlePopupBoxBackground);
            newMeetingBox.setBackgroundResource(R.drawable.new_meeting_box);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addMeeting_setPopup(enumPopupView popup) {
        try {
            enumPopupView currentPopup = popup;

            ImageView buttonPopupClose = findViewById(R.id.buttonPopupClose);
            ImageView imageNewFriend = findViewById(R.id.imageNewFriend);
            ImageView imageNewFriendFrame = findViewById(R.id.imageNewFriendFrame);
            TextView textNewFriendFirst = findViewById(R.id.textNewFriendFirst);
            TextView textNewFriendLast = findViewById(R.id.textNewFriendLast);
            TextView textNewFriendHeader = findViewById(R.id.textNewFriendHeader);
            TextView textNewFriendAction = findViewById(R.id.textNewFriendAction);
            TextView textNewFriendCaption = findViewById(R.id.textNewFriendCaption);
            TextView textPopupClose = findViewById(R.id.textPopupClose);
            TextView textNewFriend = findViewById(R.id.textNewFriend);
            TextView textNewFriendSaveIn = findViewById(R.id.textNewFriendSaveIn);
            TextView textNewFriendMyFriends = findViewById(R.id.textNewFriendMyFriends);
            TextView textNewFriendSendRequest = findViewById(R.id.textNewFriendSendRequest);
            TextView textNewFriendToFriend = findViewById(R.id.textNewFriendToFriend);
            ImageView buttonPopupPlaceClose = findViewById(R.id.buttonPopupPlaceClose);
            ImageView imageNewPlace = findViewById(R.id.imageNewPlace);
            ImageView imageNewPlaceFrame = findViewById(R.id.imageNewPlaceFrame);
            ImageView imagePopupClock = findViewById(R.id.imagePopupClock);
            ImageView imagePopupSwitch = findViewById(R.id.imagePopupSwitch);
            ImageView imagePopupClockMinute = findViewById(R.id.imagePopupClockMinute);
            ImageView imagePopupClockHour = findViewById(R.id.imagePopupClockHour);
            TextView textNewPlaceHeader = findViewById(R.id.textNewPlaceHeader);
            TextView textNewPlaceCaption = findViewById(R.id.textNewPlaceCaption);
            TextView textNewPlaceDateOne = findViewById(R.id.textNewPlaceDateOne);
            TextView textNewPlaceDateTwo = findViewById(R.id.textNewPlaceDateTwo);
            TextView textNewPlaceTimeOne = findViewById(R.id.textNewPlaceTimeOne);
            TextView textNewPlaceTimeTwo = findViewById(R.id.textNewPlaceTimeTwo);
            TextView textNewPlaceAction = findViewById(R.id.textNewPlaceAction);
            TextView textNewPlaceNameLong = findViewById(R.id.textNewPlaceNameLong);
            TextView textNewPlaceNameShort = findViewById(R.id.textNewPlaceNameShort);
            TextView textNewPlacePurposeLong = findViewById(R.id.textNewPlacePurposeLong);
            TextView textNewPlacePurposeShort = findViewById(R.id.textNewPlacePurposeShort);
            TextView textNewPlaceReminder = findViewById(R.id.textNewPlaceReminder);
            TextView textNewPlaceNameFriend = findViewById(R.id.textNewPlaceNameFriend);
            TextView textNewPlaceAt = findViewById(R.id.textNewPlaceAt);
            TextView textNewPlaceSetting = findViewById(R.id.textNewPlaceSetting);

            // Every popup view is hidden first and each case then shows only its own, so views
            // from the previous popup do not stay on screen. textPopupClose,
            // textNewFriendSendRequest and textNewFriendToFriend are not part of this reset and
            // keep their last visibility unless a case sets them.
            buttonPopupClose.setVisibility(View.INVISIBLE);
            imageNewFriend.setVisibility(View.INVISIBLE);
            imageNewFriendFrame.setVisibility(View.INVISIBLE);
            textNewFriendFirst.setVisibility(View.INVISIBLE);
            textNewFriendLast.setVisibility(View.INVISIBLE);
            textNewFriendHeader.setVisibility(View.INVISIBLE);
            textNewFriendAction.setVisibility(View.INVISIBLE);
            textNewFriendCaption.setVisibility(View.INVISIBLE);
            textNewFriend.setVisibility(View.INVISIBLE);
            textNewFriendSaveIn.setVisibility(View.INVISIBLE);
            textNewFriendMyFriends.setVisibility(View.INVISIBLE);
            buttonPopupPlaceClose.setVisibility(View.INVISIBLE);
            imageNewPlace.setVisibility(View.INVISIBLE);
            imageNewPlaceFrame.setVisibility(View.INVISIBLE);
            textNewPlaceHeader.setVisibility(View.INVISIBLE);
            textNewPlaceCaption.setVisibility(View.INVISIBLE);
            textNewPlaceDateOne.setVisibility(View.INVISIBLE);
            textNewPlaceDateTwo.setVisibility(View.INVISIBLE);
            textNewPlaceTimeOne.setVisibility(View.INVISIBLE);
            textNewPlaceTimeTwo.setVisibility(View.INVISIBLE);
            textNewPlaceAction.setVisibility(View.INVISIBLE);
            textNewPlaceNameLong.setVisibility(View.INVISIBLE);
            textNewPlaceNameShort.setVisibility(View.INVISIBLE);
            textNewPlacePurposeLong.setVisibility(View.INVISIBLE);
            textNewPlacePurposeShort.setVisibility(View.INVISIBLE);
            textNewPlaceReminder.setVisibility(View.INVISIBLE);
            textNewPlaceNameFriend.setVisibility(View.INVISIBLE);
            textNewPlaceAt.setVisibility(View.INVISIBLE);
            imagePopupClock.setVisibility(View.INVISIBLE);
            imagePopupSwitch.setVisibility(View.INVISIBLE);
            textNewPlaceSetting.setVisibility(View.INVISIBLE);
            imagePopupClockMinute.setVisibility(View.INVISIBLE);
            imagePopupClockHour.setVisibility(View.INVISIBLE);

            // An enum value with no case here leaves every reset view hidden. A null popup throws
            // inside the switch and lands in the catch.
            switch (currentPopup) {
                case viewNewFriends: {
                    buttonPopupClose.setVisibility(View.INVISIBLE);
                    textPopupClose.setVisibility(View.INVISIBLE);

                    imageNewFriend.setVisibility(View.VISIBLE);
                    imageNewFriendFrame.setVisibility(View.VISIBLE);
                    textNewFriendFirst.setVisibility(View.VISIBLE);
                    textNewFriendLast.setVisibility(View.VISIBLE);
                    textNewFriendHeader.setVisibility(View.VISIBLE);
                    textNewFriendCaption.setVisibility(View.VISIBLE);

                    View textNewFriendSendRequest1 = findViewById(R.id.textNewFriendSendRequest);
                    textNewFriendSendRequest1.setVisibility(View.INVISIBLE);
                    View textNewFriendToFriend1 = findViewById(R.id.textNewFriendToFriend);
                    textNewFriendToFriend1.setVisibility(View.INVISIBLE);
                    View textNewMeetingSetting = findViewById(R.id.textNewMeetingSetting);
                    textNewMeetingSetting.setVisibility(View.INVISIBLE);
                    View textNewMeetingDone = findViewById(R.id.textNewMeetingDone);
                    textNewMeetingDone.setVisibility(View.INVISIBLE);

                }
                break;
                case viewNewRequests: {
                    imageNewFriend.setVisibility(View.VISIBLE);
                    imageNewFriendFrame.setVisibility(View.VISIBLE);
                    textNewFriendFirst.setVisibility(View.VISIBLE);
                    textNewFriendLast.setVisibility(View.VISIBLE);

                    textNewFriendSendRequest.setVisibility(View.VISIBLE);
                    textNewFriendToFriend.setVisibility(View.VISIBLE);

                    // set invisible
                    imagePopupSwitch.setVisibility(View.INVISIBLE);

                    View textNewFriendSaveIn1 = findViewById(R.id.textNewFriendSaveIn);
                    textNewFriendSaveIn1.setVisibility(View.INVISIBLE);

                    View textNewFriendMyFriends1 = findViewById(R.id.textNewFriendMyFriends);
                    textNewFriendMyFriends1.setVisibility(View.INVISIBLE);
                }
                break;
                case viewNewPlaces: {
                    buttonPopupPlaceClose.setVisibility(View.VISIBLE);

                    imageNewPlace.setVisibility(View.VISIBLE);
                    imageNewPlaceFrame.setVisibility(View.VISIBLE);
                    textNewPlaceHeader.setVisibility(View.VISIBLE);
                    textNewPlaceCaption.setVisibility(View.VISIBLE);
                    textNewPlaceNameLong.setVisibility(View.VISIBLE);

                    // animate form display
                    incomingPlace_showNewPlace(currentPopup);

                }
                break;
                case viewNewMeetings: {
                    // new place section
                    imageNewPlace.setVisibility(View.VISIBLE);
                    imageNewPlaceFrame.setVisibility(View.VISIBLE);
                    textNewPlaceHeader.setVisibility(View.VISIBLE);
                    textNewPlaceDateOne.setVisibility(View.VISIBLE);
                    textNewPlaceTimeOne.setVisibility(View.VISIBLE);
                    textNewPlaceAction.setVisibility(View.VISIBLE);
                    textNewPlaceNameShort.setVisibility(View.VISIBLE);
                    textNewPlacePurposeShort.setVisibility(View.VISIBLE);
                    textNewPlaceNameFriend.setVisibility(View.VISIBLE);
                    textNewPlaceAt.setVisibility(View.VISIBLE);

                }
                break;
                case viewMeetingSent: {
                    // new place section
                    imageNewPlace.setVisibility(View.VISIBLE);
                    imageNewPlaceFrame.setVisibility(View.VISIBLE);
                    textNewPlaceHeader.setVisibility(View.VISIBLE);
                    textNewPlaceDateOne.setVisibility(View.VISIBLE);
                    textNewPlaceTimeOne.setVisibility(View.VISIBLE);
                    textNewPlacePurposeLong.setVisibility(View.VISIBLE);
                    imagePopupClock.setVisibility(View.VISIBLE);
                    imagePopupSwitch.setVisibility(View.VISIBLE);
                    textNewPlaceNameLong.setVisibility(View.VISIBLE);

                    // set invisible
                    View textNewPlaceTimeOne1 = findViewById(R.id.textNewPlaceTimeOne);
                    textNewPlaceTimeOne1.setVisibility(View.INVISIBLE);
                    View textNewPlaceHeader1 = findViewById(R.id.textNewPlaceHeader);
                    textNewPlaceHeader1.setVisibility(View.INVISIBLE);
                    View textNewMeetingSetting = findViewById(R.id.textNewMeetingSetting);
                    textNewMeetingSetting.setVisibility(View.INVISIBLE);
                    View textNewMeetingDone = findViewById(R.id.textNewMeetingDone);
                    textNewMeetingDone.setVisibility(View.INVISIBLE);
                    View textNewPlaceDateOne1 = findViewById(R.id.textNewPlaceDateOne);
                    textNewPlaceDateOne1.setVisibility(View.INVISIBLE);
                    View imagePopupClock1 = findViewById(R.id.imagePopupClock);
                    imagePopupClock1.setVisibility(View.INVISIBLE);
                    View imagePopupSwitch1 = findViewById(R.id.imagePopupSwitch);
                    imagePopupSwitch1.setVisibility(View.INVISIBLE);
                    View imagePopupClockMinute1 = findViewById(R.id.imagePopupClockMinute);
                    imagePopupClockMinute1.setVisibility(View.INVISIBLE);
                    View imagePopupClockHour1 = findViewById(R.id.imagePopupClockHour);
                    imagePopupClockHour1.setVisibility(View.INVISIBLE);

                }
                break;
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addMeeting_showAnimationCloseEnvelope() {
        try {
            ImageView animationImage;
            // animate the close of the envelope
            animationImage = findViewById(R.id.imageEnvelopeAnimation);
            animationImage.setBackgroundResource(R.drawable.envelopeclose);
            // The cast requires envelopeclose to be an animation-list drawable; any other drawable
            // throws ClassCastException into the catch.
            AnimationDrawable frameAnimation = (AnimationDrawable) animationImage.getBackground();
            frameAnimation.start();
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addMeeting_showAnimationFadeInAddMyMeetings() {
        try {
            // The fade-in helpers take lists, so a single view is wrapped in one.
            ArrayList<TextView> textArray = new ArrayList<>();
            TextView textAddMyMeetings = findViewById(R.id.textAddMyMeetings);
            textArray.add(textAddMyMeetings);
            navigationMethods_showAnimationFadeInTextViews(textArray);

            ArrayList<ImageView> imageArray = new ArrayList<>();
            ImageView buttonAddMyMeetings = findViewById(R.id.buttonAddMyMeetings);
            imageArray.add(buttonAddMyMeetings);
            navigationMethods_showAnimationFadeInImageViews(imageArray);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addMeeting_showAnimationFadeInAlarmClock() {
        try {
            ArrayList<TextView> textArray = new ArrayList<>();
            TextView textNewPlaceHeader = findViewById(R.id.textNewPlaceHeader);
            textArray.add(textNewPlaceHeader);
            navigationMethods_showAnimationFadeInTextViews(textArray);

            ArrayList<ImageView> imagesArray = new ArrayList<>();
            ImageView imagePopupClock = findViewById(R.id.imagePopupClock);
            imagesArray.add(imagePopupClock);
            ImageView imagePopupSwitch = findViewById(R.id.imagePopupSwitch);
            imagesArray.add(imagePopupSwitch);
            navigationMethods_showAnimationFadeInImageViews(imagesArray);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addMeeting_showAnimationFadeInAlarmDoneText() {
        try {
            ArrayList<TextView> textArray = new ArrayList<>();
            TextView textNewMeetingDone = findViewById(R.id.textNewMeetingDone);
            textArray.add(textNewMeetingDone);
            navigationMethods_showAnimationFadeInTextViews(textArray);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addMeeting_showAnimationFadeInAlarmSettingText() {
        try {
            ArrayList<TextView> textArray = new ArrayList<>();
            TextView textNewMeetingSetting = findViewById(R.id.textNewMeetingSetting);
            textArray.add(textNewMeetingSetting);
            navigationMethods_showAnimationFadeInTextViews(textArray);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

}
