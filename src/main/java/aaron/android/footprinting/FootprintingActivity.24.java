package aaron.android.footprinting;
import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.objects.ObjectMeeting;
import aaron.android.footprinting.objects.ObjectPlace;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

/**
 * Activity behind the meetings and places screens. Remove mode is toggled per row by view id, and
 * a repeating timer drives the meeting now button.
 */
public class FootprintingActivity extends FragmentActivity implements
        OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMapClickListener,
        GoogleMap.OnCameraIdleListener,
        GoogleMap.OnCameraMoveStartedListener
{

    /*GLOBAL */
    private Database db;

    private ArrayList<ObjectMeeting> meetings;
    private ArrayList<ObjectPlace> places;
    /**
     * Regular expression for split: a character class matching only a comma.
     */
    public String delims = "[,]";
    /**
     * Vertical offset of the place meeting list, saved before the table is rebuilt.
     */
    public int scrollPosition = 0;

    //app state
    public AppState appState;

    //timer
    private static CountDownTimer fetchTimer = null;
    /**
     * Controls the fetch timer chain: while null the chain keeps running, once set it stops.
     */
    private static CountDownTimer meetingNowTimer = null;

    //Buttons
    public void removePlace_clickDoneRemovingPlaceMeetingButton(View view) {
        try
        {
            // Size is taken before the loop, so the whole loaded list is walked. An empty list
            // only swaps the buttons.
            int intSize = meetings.size();

            // Leaving remove mode: the flag is cleared before the rows are switched back.
            appState.SetRemovePlaceMeetingLoaded(false);
            myPlaces_showHideDoneRemovingPlaceMeeting(false);
            myPlaces_showHideRemovePlaceMeeting(true);
            for (int i = 1; i <= intSize; i++) {
                ObjectMeeting objectMeeting = meetings.get(i - 1);

                // View ids are built by joining a three-digit prefix and the meeting id, then
                // parsing the result. Prefix 510 and meeting id 42 give view id 51042. Ids of up
                // to six digits fit in an int; a seven-digit id makes parseInt throw. An id with
                // no matching view makes findViewById return null. Both cases end in the catch
                // below.
                findViewById(Integer.parseInt("510" + objectMeeting.getMeetingId())).setVisibility(View.INVISIBLE);
                findViewById(Integer.parseInt("511" + objectMeeting.getMeetingId())).setVisibility(View.INVISIBLE);

                // Restores the normal row controls that the remove button hid.
                findViewById(Integer.parseInt("616" + objectMeeting.getMeetingId())).setVisibility(View.VISIBLE);
                findViewById(Integer.parseInt("617" + objectMeeting.getMeetingId())).setVisibility(View.VISIBLE);

                findViewById(Integer.parseInt("618" + objectMeeting.getMeetingId())).setVisibility(View.VISIBLE);
                findViewById(Integer.parseInt("619" + objectMeeting.getMeetingId())).setVisibility(View.VISIBLE);

                findViewById(Integer.parseInt("620" + objectMeeting.getMeetingId())).setVisibility(View.VISIBLE);
                findViewById(Integer.parseInt("621" + objectMeeting.getMeetingId())).setVisibility(View.VISIBLE);
            }
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY,R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true,false,false);
        }
    }

    public void removePlace_clickRemovePlaceButton(View view) {
        try
        {
            int intSize = places.size();

            // The flag is set before the rows change, so other code sees remove mode even if a row
            // lookup fails midway.
            appState.SetRemovePlaceLoaded(true);
            myPlaces_showHideRemovePlace(false);
            myPlaces_showHideDoneRemovingPlace(true);
            for (int i  = 1; i <= intSize; i++)
            {
                ObjectPlace objectPlace = places.get(i-1);

                // Same id scheme for places: a prefix plus the place id. The 622 to 625 controls
                // give way to the 512 and 513 remove controls.
                findViewById(Integer.parseInt("622" + objectPlace.getPlaceId())).setVisibility(View.INVISIBLE);
                findViewById(Integer.parseInt("623" + objectPlace.getPlaceId())).setVisibility(View.INVISIBLE);

                findViewById(Integer.parseInt("624" + objectPlace.getPlaceId())).setVisibility(View.INVISIBLE);
                findViewById(Integer.parseInt("625" + objectPlace.getPlaceId())).setVisibility(View.INVISIBLE);

                findViewById(Integer.parseInt("512" + objectPlace.getPlaceId())).setVisibility(View.VISIBLE);
                findViewById(Integer.parseInt("513" + objectPlace.getPlaceId())).setVisibility(View.VISIBLE);
            }
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY,R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true,false,false);
        }
    }

    public void removePlace_clickRemovePlaceMeetingButton(View view) {
        try
        {
            int intSize = meetings.size();

            appState.SetRemovePlaceMeetingLoaded(true);
            myPlaces_showHideRemovePlaceMeeting(false);
            myPlaces_showHideDoneRemovingPlaceMeeting(true);
            for (int i = 1; i <= intSize; i++) {
                ObjectMeeting objectMeeting = meetings.get(i - 1);

                // Reverse of the done button: normal row controls are hidden and the 510 and 511
                // remove controls are shown.
                findViewById(Integer.parseInt("616" + objectMeeting.getMeetingId())).setVisibility(View.INVISIBLE);
                findViewById(Integer.parseInt("617" + objectMeeting.getMeetingId())).setVisibility(View.INVISIBLE);

                findViewById(Integer.parseInt("618" + objectMeeting.getMeetingId())).setVisibility(View.INVISIBLE);
                findViewById(Integer.parseInt("619" + objectMeeting.getMeetingId())).setVisibility(View.INVISIBLE);

                findViewById(Integer.parseInt("620" + objectMeeting.getMeetingId())).setVisibility(View.INVISIBLE);
                findViewById(Integer.parseInt("621" + objectMeeting.getMeetingId())).setVisibility(View.INVISIBLE);

                findViewById(Integer.parseInt("510" + objectMeeting.getMeetingId())).setVisibility(View.VISIBLE);
                findViewById(Integer.parseInt("511" + objectMeeting.getMeetingId())).setVisibility(View.VISIBLE);
            }
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY,R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true,false,false);
        }
    }

    public void removePlace_setRemovePlace(int placeId)
    {
        try
        {
            //get guid
            String guid = db.getPlaceGuidById(placeId);

            //first remove the place on the server
            serviceCall_removeUserPlace(guid);

            //second check to see if place exists in my places
            if (db.IsPlaceInMyPlaces(guid))
            {
                //if it exists then delete it
                db.deletePlaceWithGuid(guid);
            }

            //set my places after this call
            myPlaces_setMyPlacesAfterServiceCall();
        }
        catch(Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void removePlace_setRemovePlaceMeeting(int meetingId)
    {
        try
        {
            //get guid
            String guid = db.getMeetingByMeetingId(meetingId).getMeetingGuid();

            //first remove the meeting on the server
            serviceCall_removeMeeting(guid);

            //second delete it
            db.deleteMeetingWithId(guid,this);

            TextView textSearchMeeting = (TextView) findViewById(R.id.textSearchPlaceMeetings);
            String searchText = String.valueOf(textSearchMeeting.getText());

            // The list is reloaded with the current search text, so the rebuilt table matches what
            // the user filtered.
            if (searchText.trim().length() > 0)
            {
                //search text entered, filter meetings by reason
                meetings = db.getAllPlaceMeetingsWithReason(appState.GetSelectedPlace().getPlaceGuid(), String.valueOf(textSearchMeeting.getText()).trim());
            }
            else
            {
                //no search text, take all meetings of the place
                meetings = db.getAllMeetingsByPlaceId(appState.GetSelectedPlace().getPlaceGuid());
            }

            int size = meetings.size();
            //Set header
            navigationMethods_setTextViewContent(R.id.textPlaceHeader, String.valueOf(size));

            // Singular label only for exactly one; zero and two or more use the plural.
            String s = size == 1 ? getResources().getString(R.string.MEETING) : getResources().getString(R.string.MEETINGS);

            //Set line 1
            navigationMethods_setTextViewContent(R.id.textPlaceLineOne, s);

            View view = findViewById(R.id.scrollPlaceMagPicked);
            // Stored before the rows are cleared; read afterwards, the offset would come from the
            // emptied table.
            scrollPosition = view.getScrollY();

            //clear rows
            navigationMethods_setClearTableView(R.id.placeMagPicked);

            //Hide magnifying glass and x button
            navigationMethods_hideImageButtonView(R.id.scrollPlaceMagPicked);

            //check to make sure theres still a meeting
            if (db.getAllMeetingsByPlaceId(appState.GetSelectedPlace().getPlaceGuid()).size() == 0)
            {
                // With no meetings left, remove mode ends and its buttons are hidden along with
                // search.
                appState.SetRemovePlaceMeetingLoaded(false);
                //Hide search, remove meeting and done buttons
                myPlaces_showHideSearchPlaceMeeting(false);
                myPlaces_showHideRemovePlaceMeeting(false);
                myPlaces_showHideDoneRemovingPlaceMeeting(false);
            }
            else {
                tableMethods_setView(R.id.placeMagPicked, false, R.id.scrollPlaceMagPicked);
            }
        }
        catch(Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void removeMeeting_clickDoneRemovingMeetingButton(View view) {
        try
        {
            int intSize = meetings.size();

            appState.SetRemoveMeetingLoaded(false);
            myMeetings_showHideRemoveMeetingDone(false);
            myMeetings_showHideRemoveMeeting(true);
            for (int i = 1; i <= intSize; i++) {
                ObjectMeeting objectMeeting = meetings.get(i - 1);

                findViewById(Integer.parseInt("514" + objectMeeting.getMeetingId())).setVisibility(View.INVISIBLE);
                findViewById(Integer.parseInt("515" + objectMeeting.getMeetingId())).setVisibility(View.INVISIBLE);

                findViewById(Integer.parseInt("626" + objectMeeting.getMeetingId())).setVisibility(View.VISIBLE);
                findViewById(Integer.parseInt("627" + objectMeeting.getMeetingId())).setVisibility(View.VISIBLE);

                findViewById(Integer.parseInt("628" + objectMeeting.getMeetingId())).setVisibility(View.VISIBLE);
                findViewById(Integer.parseInt("629" + objectMeeting.getMeetingId())).setVisibility(View.VISIBLE);

                findViewById(Integer.parseInt("630" + objectMeeting.getMeetingId())).setVisibility(View.VISIBLE);
                findViewById(Integer.parseInt("631" + objectMeeting.getMeetingId())).setVisibility(View.VISIBLE);

                findViewById(Integer.parseInt("640" + objectMeeting.getMeetingId())).setVisibility(View.VISIBLE);
            }
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY,R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true,false,false);
        }
    }

    public void removeMeeting_clickRemoveMeetingButton(View view) {
        try
        {
            int intSize = meetings.size();

            appState.SetRemoveMeetingLoaded(true);
            myMeetings_showHideRemoveMeeting(false);
            myMeetings_showHideRemoveMeetingDone(true);
            for (int i = 1; i <= intSize; i++) {
                ObjectMeeting objectMeeting = meetings.get(i - 1);

                // Same swap for the meeting list, using its own prefixes (514, 515 and 626 to 640)
                // so it never touches the place meeting rows.
                findViewById(Integer.parseInt("626" + objectMeeting.getMeetingId())).setVisibility(View.INVISIBLE);
                findViewById(Integer.parseInt("627" + objectMeeting.getMeetingId())).setVisibility(View.INVISIBLE);

                findViewById(Integer.parseInt("628" + objectMeeting.getMeetingId())).setVisibility(View.INVISIBLE);
                findViewById(Integer.parseInt("629" + objectMeeting.getMeetingId())).setVisibility(View.INVISIBLE);

                findViewById(Integer.parseInt("630" + objectMeeting.getMeetingId())).setVisibility(View.INVISIBLE);
                findViewById(Integer.parseInt("631" + objectMeeting.getMeetingId())).setVisibility(View.INVISIBLE);

                findViewById(Integer.parseInt("640" + objectMeeting.getMeetingId())).setVisibility(View.INVISIBLE);

                findViewById(Integer.parseInt("514" + objectMeeting.getMeetingId())).setVisibility(View.VISIBLE);
                findViewById(Integer.parseInt("515" + objectMeeting.getMeetingId())).setVisibility(View.VISIBLE);
            }
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY,R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true,false,false);
        }
    }

    public void removeMeeting_setRemoveMeeting(int meetingId)
    {
        try
        {
            //get guid
            String guid = db.getMeetingByMeetingId(meetingId).getMeetingGuid();

            //first remove the meeting on the server
            serviceCall_removeMeeting(guid);

            //second delete it locally
            db.deleteMeetingWithId(guid,this);

            //set my meetings after this call
            myMeetings_setMyMeetingsAfterServiceCall();
        }
        catch(Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void meetingNow_clickCloseMeetingNowButton(View view)
    {
        try
        {
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.middleMeetingNow);
            // Cleared first so that a running animation does not keep the panel drawn after it is
            // set invisible.
            relativeLayout.clearAnimation();
            relativeLayout.setVisibility(View.INVISIBLE);
            meetingNow_showHideBlackMeetingNowTransparency(false);

            View textView = findViewById(R.id.textMeetingNowNumberOfDays);
            textView.setVisibility(View.INVISIBLE);

            //hide close button
            meetingNow_showHideCloseMeetingNow(false);

            //hide map button
            meetingNow_showHideMapMeetingNow(false);
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY,R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true,false,false);
        }
    }

    public void meetingNow_clickMapButton(View view)
    {
        try
        {
            //go to map button and open google maps
            int placeId = db.getPlaceByGuid(appState.GetSelectedMeeting().getPlaceGuid()).getPlaceId();
            mapMethods_setGoogleTurnByTurnDirectionsForPlace(placeId);

            //set animation to false
            navigationMethods_setAnimationRunningFalse();
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY,R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true,false,false);
        }
    }

    public void meetingNow_clickMeetingNowButton(View view)
    {
        try
        {
            ObjectMeeting meeting = meetingNow_getNextMeeting();

            if (meeting != null)
            {
                // A running button animation is faded out before the popup opens, so it restarts
                // on the next check.
                if (findViewById(R.id.buttonMeetingNowAnimation).getVisibility() == View.VISIBLE)
                {
                    //hide button to restart animation
                    meetingNow_showAnimationFadeOutMeetingNow();

                    //set black meeting now button transparency
                    meetingNow_showHideBlackMeetingNowButtonTransparency(false);
                }
                // Nothing is shown when there is no meeting.
                meetingNow_showMeetingNow(meeting.getMeetingId());
            }
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY,R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true,false,false);
        }
    }

    //Methods
    public void meetingNow_getIsMeetingNow()
    {
        try
        {
            // Skipped entirely while a meeting is marked as loaded, so the button keeps its
            // current state.
            if (!appState.GetMeetingLoaded())
            {
                ObjectMeeting meeting = meetingNow_getNextMeeting();

                if (meeting != null)
                {
                    // Soon is tested before now, so a meeting that reports both is shown as soon.
                    if (meeting.IsMeetingSoon())
                    {
                        TextView textMeetingNow = (TextView) findViewById(R.id.textMeetingNow);
                        textMeetingNow.setText(getResources().getString(R.string.MEETINGSOON));

                        TextView textMeetingNowAnimation = (TextView) findViewById(R.id.textMeetingNowAnimation);
                        textMeetingNowAnimation.setText(getResources().getString(R.string.MEETINGSOON));

                        if (findViewById(R.id.buttonMeetingNow).getVisibility() == View.INVISIBLE)
                        {
                            //reinitiate animation within meeting now button
                            meetingNow_showAnimationMeetingNowButton();
                        }

                        meetingNow_showHideMeetingNowButton(true);
                    }
                    else if (meeting.IsMeetingNow())
                    {

                        // Read before the label is overwritten below; it tells whether the button
                        // still showed the soon text.
                        TextView textView = (TextView) findViewById(R.id.textMeetingNowAnimation);
                        String temp = String.valueOf(textView.getText());

                        TextView textMeetingNow = (TextView) findViewById(R.id.textMeetingNow);
                        textMeetingNow.setText(getResources().getString(R.string.MEETINGNOW));

                        TextView textMeetingNowAnimation = (TextView) findViewById(R.id.textMeetingNowAnimation);
                        textMeetingNowAnimation.setText(getResources().getString(R.string.MEETINGNOW));

                        if (findViewById(R.id.buttonMeetingNow).getVisibility() == View.INVISIBLE)
                        {
                            //reinitiate animation within meeting now button
                            meetingNow_showAnimationMeetingNowButton();
                        }
                        else if (temp.equals(getResources().getString(R.string.MEETINGSOON)))
                        {
                            //reinitiate animation within meeting now button
                            meetingNow_showAnimationMeetingNowButton();
                        }

                        meetingNow_showHideMeetingNowButton(true);
                    }
                    else
                    {
                        TextView textMeetingNow = (TextView) findViewById(R.id.textMeetingNow);
                        textMeetingNow.setText("");

                        meetingNow_showHideMeetingNowButton(false);
                    }
                }
                else
                {
                    TextView textMeetingNow = (TextView) findViewById(R.id.textMeetingNow);
                    textMeetingNow.setText("");

                    meetingNow_showHideMeetingNowButton(false);
                }
            }
        }
        catch (Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public ObjectMeeting meetingNow_getNextMeeting()
    {
        try
        {
            // The first meeting returned is taken as the next one. The result is null when there
            // are none or the query fails.
            ArrayList<ObjectMeeting> meetings = db.getAllMeetings();

            if (meetings.size() > 0) {
                return meetings.get(0);
            }

            return null;
        }
        catch (Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }

        return null;
    }

    public void meetingNow_setMeetingNow()
    {
        try
        {
            // Nothing is rebuilt without a selected meeting.
            if (appState.GetSelectedMeeting() != null)
            {
                final TableLayout tableLayout = (TableLayout) findViewById(R.id.newMeetingNowFriends);

                //clear table layout
                tableLayout.removeAllViews();

                // Friends are laid out two per row, so rows is the count halved and rounded up,
                // e.g. 5 friends give 3 rows with a single name in the last one.
                int rows = (int) Math.ceil((double) appState.GetSelectedMeeting().GetFriendCount() / 2);
                int accepted = appState.GetSelectedMeeting().getTotalAccepted();
                int pending = appState.GetSelectedMeeting().getTotalUnknown();
                int total = appState.GetSelectedMeeting().GetFriendCount();

                for (int number = 1; number <= rows; number++) {

                    // Index of the left friend in one combined order: accepted first, then
                    // undecided, then declined. Row 3 gives index 4; with 2 accepted and 1 pending
                    // that maps to the declined list at position 4 - 2 - 1 = 1.
                    int numberRow1 = (number - 1) * 2;

                    String nameRow1 = "";
                    String nameRow2 = "";
                    int codeRow1 = 0;
                    int codeRow2 = 0;

                    if (numberRow1 < accepted) {
                        if (appState.GetSelectedMeeting().getTotalAccepted() > 0) {
                            // Each list is split on commas (delims), and the totals must match the
                            // number of names in each list. An index past the end throws and lands
                            // in the catch, leaving the table partly filled.
                            nameRow1 = appState.GetSelectedMeeting().getMeetingFriendAcceptedList().split(delims)[numberRow1];
                        }

                        // Cell codes: 1 accepted, 2 undecided, 3 declined, 0 no friend in that
                        // cell.
                        codeRow1 = 1;
                    } else if (numberRow1 < accepted + pending) {
                        if (appState.GetSelectedMeeting().getMeetingFriendUndecidedList().length() > 0) {
                            nameRow1 = appState.GetSelectedMeeting().getMeetingFriendUndecidedList().split(delims)[numberRow1 - accepted];
                        }

                        codeRow1 = 2;
                    } else {
                        if (appState.GetSelectedMeeting().getMeetingFriendDeclinedList().length() > 0) {
                            nameRow1 = appState.GetSelectedMeeting().getMeetingFriendDeclinedList().split(delims)[numberRow1 - accepted - pending];

                            codeRow1 = 3;
                        }
                    }

                    int numberRow2 = numberRow1 + 1;

                    // A right-hand friend exists only while two full cells fit in the total. For 5
                    // friends, row 3 (6 > 5) leaves the right cell empty.
                    if (number * 2 <= total) {
                        if (numberRow2 < accepted) {
                            nameRow2 = appState.GetSelectedMeeting().getMeetingFriendAcceptedList().split(delims)[numberRow2];
                            codeRow2 = 1;
                        } else if (numberRow2 < accepted + pending) {
                            if (appState.GetSelectedMeeting().getMeetingFriendUndecidedList().length() > 0) {
                                nameRow2 = appState.GetSelectedMeeting().getMeetingFriendUndecidedList().split(delims)[numberRow2 - accepted];
                                codeRow2 = 2;
                            }
                        } else {
                            if (appState.GetSelectedMeeting().getMeetingFriendDeclinedList().length() > 0) {
                                nameRow2 = appState.GetSelectedMeeting().getMeetingFriendDeclinedList().split(delims)[numberRow2 - accepted - pending];

                                codeRow2 = 3;
                            }
                        }
                    }

                    if (total >= number * 2) {
                        // The last flag is true only on the final row: here when the total is even
                        // and this row ends it, in the else branch always.
                        TableRow tblRow1 = tableMethods_getCellMeetingNowFriends(nameRow1, codeRow1, nameRow2, codeRow2, total == number * 2);
                        tableLayout.addView(tblRow1, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    } else {
                        TableRow tblRow = tableMethods_getCellMeetingNowFriends(nameRow1, codeRow1, "", 0, true);
                        tableLayout.addView(tblRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    }
                }

                //Set Number of Days Until Meeting
                TextView textMeetingNowNumberOfDays = (TextView) findViewById(R.id.textMeetingNowNumberOfDays);
                textMeetingNowNumberOfDays.setText(widget_getWidgetTitle(appState.GetSelectedMeeting(), false, this));

                // Date and time are formatted in the device locale, then upper-cased with English
                // rules.
                final SimpleDateFormat simpleDate = new SimpleDateFormat("EEE, MMM d", Locale.getDefault());
                final SimpleDateFormat simpleTime = new SimpleDateFormat("h:mm a", Locale.getDefault());

                //Set Calendar Date
                TextView textMeetingNowCalendarDate = (TextView) findViewById(R.id.textMeetingNowCalendarDate);
                textMeetingNowCalendarDate.setText(simpleDate.format(appState.GetSelectedMeeting().getMeetingDate()).toUpperCase(Locale.ENGLISH));

                //Set Calendar Time
                TextView textMeetingNowCalendarTime = (TextView) findViewById(R.id.textMeetingNowCalendarTime);
                textMeetingNowCalendarTime.setText(simpleTime.format(appState.GetSelectedMeeting().getMeetingDate()).toUpperCase(Locale.ENGLISH));

                //Set Meeting Reason
                TextView textMeetingNowReason = (TextView) findViewById(R.id.textMeetingNowReason);
                textMeetingNowReason.setText(appState.GetSelectedMeeting().getMeetingReason().toUpperCase(Locale.ENGLISH));

                //Set Place Circle Image
                byte[] circleImage = Base64.decode(db.getPlaceCircleImageOnLocalDB(appState.GetSelectedMeeting().getPlaceGuid()), Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(circleImage, 0, circleImage.length);
                ImageView imageView = (ImageView) findViewById(R.id.middleMeetingNowPlace);
                imageView.setImageBitmap(bitmap);

                //Set Accepted Total To Menu
                TextView textAccepted = (TextView) findViewById(R.id.textMeetingNowAccepted);
                textAccepted.setText(String.valueOf(appState.GetSelectedMeeting().getTotalAccepted()));

                //Set Unknown Total To Menu
                TextView textUnknown = (TextView) findViewById(R.id.textMeetingNowUnknown);
                textUnknown.setText(String.valueOf(appState.GetSelectedMeeting().getTotalUnknown()));

                //Set Declined Total To Menu
                TextView textDeclined = (TextView) findViewById(R.id.textMeetingNowDeclined);
                textDeclined.setText(String.valueOf(appState.GetSelectedMeeting().getTotalDeclined()));

            }
        }
        catch (Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void meetingNow_setMeetingNowButton()
    {
        try
        {
            if (meetingNowTimer == null) {
                // Runs only while meetingNowTimer is null. Each call starts one 10 second timer
                // whose onFinish calls this method again, so the check repeats every 10 seconds
                // until meetingNowTimer is set.
                fetchTimer = new CountDownTimer(1000L * 10, 1000L * 10) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        // Cleared before the restart below, so the else branch never cancels a
                        // timer that has already finished.
                        fetchTimer = null;

                        //get isMeetingNow and possibly call animation
                        meetingNow_getIsMeetingNow();

                        //restart the timer
                        meetingNow_setMeetingNowButton();

                        //possible widget update
                        widget_setWidget();
                    }
                }.start();
            } else {
                // With meetingNowTimer set, the pending fetch timer is cancelled and the repeating
                // chain ends here.
                if (fetchTimer != null) {
                    fetchTimer.cancel();
                }

                fetchTimer = null;
            }
        }
        catch (Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Refreshes only the days label from the selected meeting, without rebuilding the friend
     * table.
     */
    public void meetingNow_setMeetingNowNumberOfDays()
    {
        try
        {
            //Set Number of Days Until Meeting
            TextView textMeetingNowNumberOfDays = (TextView) findViewById(R.id.textMeetingNowNumberOfDays);
            textMeetingNowNumberOfDays.setText(widget_getWidgetTitle(appState.GetSelectedMeeting(), false, this));
        }
        catch (Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
}
