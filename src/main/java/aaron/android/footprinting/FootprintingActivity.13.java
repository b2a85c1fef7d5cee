package aaron.android.footprinting;
import aaron.android.footprinting.enums.enumCurrentBox;
import aaron.android.footprinting.enums.enumCurrentView;
import aaron.android.footprinting.enums.enumKeyboardForTextView;
import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.objects.ObjectMeeting;
import aaron.android.footprinting.objects.ObjectPlace;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Activity behind the map screen that also drives the "My Places" and "My Meetings" tables.
 * Methods are grouped by prefix (myPlaces_, myMeetings_). Nearly every method catches its own
 * exceptions and reopens the animation gate, so one failed view step never leaves taps blocked.
 */
public class FootprintingActivity extends FragmentActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMapClickListener, GoogleMap.OnCameraIdleListener,
        GoogleMap.OnCameraMoveStartedListener{

    private Database db;

    public AppState appState;

    /**
     * Gate against overlapping view changes. Loaders check it before starting and set it through
     * navigationMethods_setAnimationRunningTrue(). Every catch block resets it through
     * navigationMethods_setAnimationRunningFalse().
     */
    public boolean isAnimationRunning = false;
    /**
     * Filled by the *AfterServiceCall methods just before they clear a table, so the value
     * reflects the list the user was looking at.
     */
    public int scrollPosition = 0;

    private ArrayList<ObjectPlace> places;
    private ArrayList<ObjectMeeting> meetings;

    // Place
    public void myPlaces_setMyPlacesView(boolean animationRunning) {
        // 400 ms lets the menu animation play before the table is built. 0 builds it on the next
        // message-loop pass.
        int animationDelay = (animationRunning) ? 400 : 0;

        try {
            navigationMethods_setClearTableView(R.id.myPlaces);

            navigationMethods_hideImageButtonView(R.id.scrollMyPlaces);

            TextView textSearchMyPlaces = findViewById(R.id.textSearchMyPlaces);

            // Show all places if user didn't enter a search term
            if(String.valueOf(textSearchMyPlaces.getText()).trim().length() > 0){
                places = db.getAllPlacesWithName(String.valueOf(textSearchMyPlaces.getText()).trim());
            }else{
                places = db.getAllPlaces();
            }

            // Even with a 0 ms delay this runs only after the current method returns, so the
            // header is drawn once the table has been cleared and the list loaded.
            new Handler().postDelayed(
                    () -> tableMethods_setHeader(enumCurrentView.viewMyPlaces), 0);

            new Handler().postDelayed(
                    () -> tableMethods_setView(R.id.myPlaces, true, R.id.scrollMyPlaces), animationDelay);

        }catch(Exception ex){
            navigationMethods_setAnimationRunningFalse();

            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }
    /**
     * Reloads "My Places" after a service call, without animation. The header count and label are
     * written here directly instead of being posted. The scroll position is saved before the table
     * is cleared.
     */
    public void myPlaces_setMyPlacesAfterServiceCall() {

        try {
            TextView textSearchPlaces = findViewById(R.id.textSearchMyPlaces);

            // Show all places if user didn't enter a search term
            if (String.valueOf(textSearchPlaces.getText()).trim().length() > 0) {
                places = db.getAllPlacesWithName(String.valueOf(textSearchPlaces.getText()).trim());
            } else {
                places = db.getAllPlaces();
            }

//Show how many places are stored on the device in the table header
            String queryTotal = String.valueOf(places.size());

            navigationMethods_setTextViewContent(R.id.textPlaceHeader, queryTotal);

//Switch between singular and plural in the table header
            String queryLabel = (places.size() == 1) ?
                    getResources().getString(R.string.PLACE) :
                    getResources().getString(R.string.PLACES);

            navigationMethods_setTextViewContent(R.id.textPlaceLineOne, queryLabel);

            View scrollMyPlaces = this.findViewById(R.id.scrollMyPlaces);

            //Get the original scroll position
            scrollPosition = scrollMyPlaces.getScrollY();

            //Clear content from table before reloading
            navigationMethods_setClearTableView(R.id.myPlaces);

            //Reset and hide the arrow images on top corners of scroll view
            navigationMethods_hideImageButtonView(R.id.scrollMyPlaces);

            //Does "My Places" view still have content to load
            if(db.getAllPlaces().size() == 0){
                //No places left, reset the "Remove Place" state
                appState.SetRemovePlaceLoaded(false);

                //Reset view
                myPlaces_showHideSearchPlace(false);
                // The emptiness test above uses every stored place, not the filtered list. A
                // search with no matches therefore still goes to the else branch and keeps these
                // controls.
                myPlaces_showHideRemovePlace(false);
                myPlaces_showHideDoneRemovingPlace(false);
            }else{
                // false rebuilds the table without the entry animation.
                tableMethods_setView(R.id.myPlaces, false, R.id.scrollMyPlaces);
            }

        }catch(Exception ex){
            navigationMethods_setAnimationRunningFalse();

            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }


    /**
     * With show true, an empty or whitespace-only term dims the search button to 0.4 alpha, shows
     * the placeholder and hides the clear button. A non-empty term shows the entered text and the
     * clear button. With show false, all six views are hidden.
     */
    public void myPlaces_showHideSearchPlace(boolean show){

        try {
            if (show) {
                findViewById(R.id.buttonSearchMyPlaces).setVisibility(View.VISIBLE);
                findViewById(R.id.buttonSearchMyPlaces2).setVisibility(View.VISIBLE);

                TextView searchEntry = findViewById(R.id.textSearchMyPlaces);

                // Trimmed, so a term made only of spaces counts as empty.
                if (searchEntry.getText().toString().trim().length() > 0) {
                    // Show view when user is ready for search
                    findViewById(R.id.buttonSearchMyPlaces).setAlpha(1f);

                    findViewById(R.id.textSearchMyPlaces).setVisibility(View.VISIBLE);
                    findViewById(R.id.textFindMyPlaces).setVisibility(View.INVISIBLE);

                    findViewById(R.id.buttonClearSearchMyPlaces).setVisibility(View.VISIBLE);
                    findViewById(R.id.textClearSearchMyPlaces).setVisibility(View.VISIBLE);

                } else {
                    // Gray out view when search entry is empty
                    findViewById(R.id.buttonSearchMyPlaces).setAlpha(0.4f);

                    findViewById(R.id.textSearchMyPlaces).setVisibility(View.INVISIBLE);
                    findViewById(R.id.textFindMyPlaces).setVisibility(View.VISIBLE);

                    findViewById(R.id.buttonClearSearchMyPlaces).setVisibility(View.INVISIBLE);
                    findViewById(R.id.textClearSearchMyPlaces).setVisibility(View.INVISIBLE);
                }
            } else {

                findViewById(R.id.buttonSearchMyPlaces).setVisibility(View.INVISIBLE);
                findViewById(R.id.buttonSearchMyPlaces2).setVisibility(View.INVISIBLE);

                findViewById(R.id.textSearchMyPlaces).setVisibility(View.INVISIBLE);
                findViewById(R.id.textFindMyPlaces).setVisibility(View.INVISIBLE);

                findViewById(R.id.buttonClearSearchMyPlaces).setVisibility(View.INVISIBLE);
                findViewById(R.id.textClearSearchMyPlaces).setVisibility(View.INVISIBLE);
            }
        } catch(Exception ex){
            navigationMethods_setAnimationRunningFalse();

            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    /**
     * This and the following show/hide helpers only toggle a button together with its label
     * between VISIBLE and INVISIBLE. INVISIBLE keeps their layout space, so surrounding views
     * don't shift.
     */
    public void myPlaces_showHideRemovePlace(boolean show){

        try {
            if(show){
                findViewById(R.id.buttonRemovePlace).setVisibility(View.VISIBLE);
                findViewById(R.id.textRemovePlace).setVisibility(View.VISIBLE);
            }else{
                findViewById(R.id.buttonRemovePlace).setVisibility(View.INVISIBLE);
                findViewById(R.id.textRemovePlace).setVisibility(View.INVISIBLE);
            }
        }catch(Exception ex){
            navigationMethods_setAnimationRunningFalse();

            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }

    }

    public void myPlaces_showHideDoneRemovingPlace(boolean show){

        try {
            if(show){
                findViewById(R.id.buttonRemovePlaceDone).setVisibility(View.VISIBLE);
                findViewById(R.id.textRemovePlaceDone).setVisibility(View.VISIBLE);
            }else{
                findViewById(R.id.buttonRemovePlaceDone).setVisibility(View.INVISIBLE);
                findViewById(R.id.textRemovePlaceDone).setVisibility(View.INVISIBLE);
            }
        }catch(Exception ex){
            navigationMethods_setAnimationRunningFalse();

            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    public void myPlaces_showHideRemovePlaceMeeting(boolean show){

        try {
            if(show){
                findViewById(R.id.buttonRemovePlaceMeeting).setVisibility(View.VISIBLE);
                findViewById(R.id.textRemovePlaceMeeting).setVisibility(View.VISIBLE);
            }else{
                findViewById(R.id.buttonRemovePlaceMeeting).setVisibility(View.INVISIBLE);
                findViewById(R.id.textRemovePlaceMeeting).setVisibility(View.INVISIBLE);
            }
        }catch(Exception ex){
            navigationMethods_setAnimationRunningFalse();

            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    public void myPlaces_showHideDoneRemovingPlaceMeeting(boolean show){

        try {
            if(show){
                findViewById(R.id.buttonRemovePlaceMeetingDone).setVisibility(View.VISIBLE);
                findViewById(R.id.textRemovePlaceMeetingDone).setVisibility(View.VISIBLE);
            }else{
                findViewById(R.id.buttonRemovePlaceMeetingDone).setVisibility(View.INVISIBLE);
                findViewById(R.id.textRemovePlaceMeetingDone).setVisibility(View.INVISIBLE);
            }
        }catch(Exception ex){
            navigationMethods_setAnimationRunningFalse();

            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    public void myPlaces_showHideSearchMyPlacesControls(boolean show){

        try {
            if(show){
                findViewById(R.id.buttonCloseSearchMyPlaces).setVisibility(View.VISIBLE);
                findViewById(R.id.textCloseSearchMyPlaces).setVisibility(View.VISIBLE);
            }else{
                findViewById(R.id.buttonCloseSearchMyPlaces).setVisibility(View.INVISIBLE);
                findViewById(R.id.textCloseSearchMyPlaces).setVisibility(View.INVISIBLE);
            }
        }catch(Exception ex){
            navigationMethods_setAnimationRunningFalse();

            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }
    /**
     * Shares the single title area with the other search titles. Hiding it hides whatever title is
     * currently shown.
     */
    public void myPlaces_showHideSearchMyPlacesTitle(boolean show){

        try{
            if(show){
                navigationMethods_showTitle(getResources().getString(R.string.NAMEOFPLACE));
            }else{
                navigationMethods_hideTitle();
            }

        }catch(Exception ex){
            navigationMethods_setAnimationRunningFalse();

            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    public void myPlaces_showHideSearchPlaceMeetingsControls(boolean show){

        try {
            if(show){
                findViewById(R.id.buttonCloseSearchPlaceMeetings).setVisibility(View.VISIBLE);
                findViewById(R.id.textCloseSearchPlaceMeetings).setVisibility(View.VISIBLE);
            }else{
                findViewById(R.id.buttonCloseSearchPlaceMeetings).setVisibility(View.INVISIBLE);
                findViewById(R.id.textCloseSearchPlaceMeetings).setVisibility(View.INVISIBLE);
            }
        }catch(Exception ex){
            navigationMethods_setAnimationRunningFalse();

            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    public void myPlaces_showHideSearchPlaceMeeting(boolean show){

        try {
            if (show) {
                findViewById(R.id.buttonSearchPlaceMeetings).setVisibility(View.VISIBLE);
                findViewById(R.id.buttonSearchPlaceMeetings2).setVisibility(View.VISIBLE);

                TextView searchEntry = findViewById(R.id.textSearchPlaceMeetings);

                if (searchEntry.getText().toString().trim().length() > 0) {
                    // Show view when user is ready for search
                    findViewById(R.id.buttonSearchPlaceMeetings).setAlpha(1f);

                    findViewById(R.id.textSearchPlaceMeetings).setVisibility(View.VISIBLE);
                    findViewById(R.id.textFindPlaceMeetings).setVisibility(View.INVISIBLE);

                    findViewById(R.id.buttonClearSearchPlaceMeetings).setVisibility(View.VISIBLE);
                    findViewById(R.id.textClearSearchPlaceMeetings).setVisibility(View.VISIBLE);

                } else {
                    // Gray out view when search entry is empty
                    findViewById(R.id.buttonSearchPlaceMeetings).setAlpha(0.4f);

                    findViewById(R.id.textSearchPlaceMeetings).setVisibility(View.INVISIBLE);
                    findViewById(R.id.textFindPlaceMeetings).setVisibility(View.VISIBLE);

                    findViewById(R.id.buttonClearSearchPlaceMeetings).setVisibility(View.INVISIBLE);
                    findViewById(R.id.textClearSearchPlaceMeetings).setVisibility(View.INVISIBLE);
                }
            } else {
                findViewById(R.id.buttonSearchPlaceMeetings).setVisibility(View.INVISIBLE);
                findViewById(R.id.buttonSearchPlaceMeetings2).setVisibility(View.INVISIBLE);

                findViewById(R.id.textSearchPlaceMeetings).setVisibility(View.INVISIBLE);
                findViewById(R.id.textFindPlaceMeetings).setVisibility(View.INVISIBLE);

                findViewById(R.id.buttonClearSearchPlaceMeetings).setVisibility(View.INVISIBLE);
                findViewById(R.id.textClearSearchPlaceMeetings).setVisibility(View.INVISIBLE);
            }
        }catch(Exception ex){
            navigationMethods_setAnimationRunningFalse();

            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    public void myPlaces_showHideSearchPlaceMeetingsTitle(boolean show){

        try {
            if (show) {
                navigationMethods_showTitle(getResources().getString(R.string.REASONFORMEETING));
            } else {
                navigationMethods_hideTitle();
            }
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();

            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }


    /**
     * Opens the meetings list of the place in appState.GetSelectedPlace(). This requires a
     * selected place; without one the call throws, and the catch reopens the gate. Nothing happens
     * while an animation runs or in edit or incoming mode.
     */
    public void myPlaces_showPlaceMagPicked(boolean animationRunning){

        try {
            if (!isAnimationRunning && // Don't allow new animations if current animation is running
                    !appState.GetEditMode() && // Don't allow this view to load in edit mode
                    !appState.GetIncomingMode()) { // Don't allow this view to load in incoming mode

                // Closed before any work, so a second tap during the 400 ms build is rejected by
                // the check above.
                navigationMethods_setAnimationRunningTrue();

                //invisible mainHeaderLayout
                View mainHeaderLayout = this.findViewById(R.id.mainHeaderLayout);
                // The main header is hidden for this view. This method does not restore it.
                mainHeaderLayout.setVisibility(View.INVISIBLE);

                //apply changes to menu, header, and middle circle image
                tableMethods_setMenu(enumCurrentView.viewPlaceMagPicked);

                TextView textSearchPlaceMeetings = findViewById(R.id.textSearchPlaceMeetings);

                // Show all meetings of the selected place if user didn't enter a search term
                if(String.valueOf(textSearchPlaceMeetings.getText()).trim().length() > 0) {
                    // The reason search is limited to the selected place's meetings.
                    meetings = db.getAllPlaceMeetingsWithReason(appState.GetSelectedPlace().getPlaceGuid(),
                            String.valueOf(textSearchPlaceMeetings.getText()).trim());
                }else{
                    meetings = db.getAllMeetingsByPlaceId(appState.GetSelectedPlace().getPlaceGuid());
                }

                //clear previous content from scroll views
                navigationMethods_setClearTableView(R.id.placeMagPicked);

                //reset and hide top image buttons if not needed for scroll view
                navigationMethods_hideImageButtonView(R.id.scrollPlaceMagPicked);

                new Handler().postDelayed(
                        () -> tableMethods_setHeader(enumCurrentView.viewPlaceMagPicked), 0);

                // This view always waits 400 ms before building the table.
                new Handler().postDelayed(
                        () -> tableMethods_setView(R.id.placeMagPicked, true, R.id.scrollPlaceMagPicked), 400);
                //update middle circle box picture
                tableMethods_setMiddleBoxImage(enumCurrentBox.boxPlace);

                // Set as soon as the build is posted, before the delayed table build has actually
                // run.
                appState.SetPlaceMagPickedLoaded(true);
            }
        }catch(Exception ex){
            navigationMethods_setAnimationRunningFalse();

            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }


    // Meeting
    public void myMeetings_clickMyMeetingsButton(View view){

        try {
            myMeetings_setMyMeetings();
        }catch(Exception ex){
            navigationMethods_setAnimationRunningFalse();

            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    /**
     * Records which text view the keyboard types into before opening it. The search controls and
     * title appear 200 ms later, after the keyboard has started to open. Ignored while an
     * animation runs.
     */
    public void myMeetings_clickSearchMyMeetingsButton(View view){

        try {
            if (!isAnimationRunning) {
                appState.SetKeyboardForTextView(enumKeyboardForTextView.textviewSearchMyMeetings);

                textMethods_showKeyboard((EditText) findViewById(R.id.editSearchMyMeetings), this);

                new Handler().postDelayed(
                        () -> {
                            myMeetings_showHideSearchMyMeetingsControls(true);
                            myMeetings_showHideSearchMyMeetingsTitle(true);
                        }, 200);
            }
        }catch(Exception ex){
            navigationMethods_setAnimationRunningFalse();

            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    /**
     * Clears both the displayed term and the hidden edit field so they stay in step. The gate is
     * then reopened and the search controls are redrawn in their empty state.
     */
    public void myMeetings_clickClearSearchMyMeetingsButton(View view){

        try {

            ((TextView) findViewById(R.id.textSearchMyMeetings)).setText("");
            ((EditText) findViewById(R.id.editSearchMyMeetings)).setText("");

            // Update Screen
            navigationMethods_setAnimationRunningFalse();
            myMeetings_showHideSearchMeeting(true);
        }catch(Exception ex){
            navigationMethods_setAnimationRunningFalse();

            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }
    /**
     * Closes the keyboard and search controls. Ignored while an animation runs. The gate is then
     * reopened.
     */
    public void myMeetings_clickDoneSearchMyMeetingsButton(View view) {

        try {
            if (!isAnimationRunning) {
                textMethods_hideSoftKeyboard((EditText) findViewById(R.id.editSearchMyMeetings), this);

                myMeetings_showHideSearchMyMeetingsControls(false);
                myMeetings_showHideSearchMyMeetingsTitle(false);

                navigationMethods_setAnimationRunningFalse();
            }
        }catch(Exception ex){
            navigationMethods_setAnimationRunningFalse();

            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    /**
     * Entry point for "My Meetings". It follows the same guard as the place view. The selected
     * views are reset before the gate closes. The meetings table is then built with animation, and
     * the update check runs last, after the view has been posted.
     */
    public void myMeetings_setMyMeetings() {

        try {
            if (!isAnimationRunning && // Don't allow new animations if current animation is running
                    !appState.GetEditMode() && // Don't allow this view to load in edit mode
                    !appState.GetIncomingMode()) { // Don't allow this view to load in incoming mode
                navigationMethods_setSelectedViews();

                navigationMethods_setAnimationRunningTrue();

                //apply changes to menu, header
                tableMethods_setMenu(enumCurrentView.viewMyMeetings);

                //update middle circle box picture
                tableMethods_setMiddleBoxImage(enumCurrentBox.boxPlace);

                myMeetings_setMyMeetingsView(true);

                appState.SetMyMeetingsLoaded(true);

                // Check if back end has any updates
                backgroundTasks_setCheckForNewUpdates();
            }
        }catch(Exception ex){
            navigationMethods_setAnimationRunningFalse();

            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }
    /**
     * Same flow as myPlaces_setMyPlacesView(). The search term filters meetings by reason, and an
     * empty term loads all meetings.
     */
    public void myMeetings_setMyMeetingsView(boolean animationRunning) {
        int animationDelay = (animationRunning) ? 400 : 0;

        try {
            navigationMethods_setClearTableView(R.id.myMeetings);

            navigationMethods_hideImageButtonView(R.id.scrollMyMeetings);

            TextView textSearchMyMeetings = findViewById(R.id.textSearchMyMeetings);

            // Show all meetings if user didn't enter purpose
            if(String.valueOf(textSearchMyMeetings.getText()).trim().length() > 0){
                meetings = db.getAllMeetingsWithReason(String.valueOf(textSearchMyMeetings.getText()).trim());
            }else{
                meetings = db.getAllMeetings();
            }

            new Handler().postDelayed(
                    () -> tableMethods_setHeader(enumCurrentView.viewMyMeetings), 0);

            new Handler().postDelayed(
                    () -> tableMethods_setView(R.id.myMeetings, true, R.id.scrollMyMeetings), animationDelay);

        }catch(Exception ex){
            navigationMethods_setAnimationRunningFalse();

            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    /**
     * Meetings counterpart of myPlaces_setMyPlacesAfterServiceCall(). It writes into the same
     * header text views (textPlaceHeader, textPlaceLineOne) that the places view uses.
     */
    public void myMeetings_setMyMeetingsAfterServiceCall() {

        try {
            TextView textSearchMyMeetings = findViewById(R.id.textSearchMyMeetings);

            // Show all meetings if user didn't enter a search term
            if (String.valueOf(textSearchMyMeetings.getText()).trim().length() > 0) {
                meetings = db.getAllMeetingsWithReason(String.valueOf(textSearchMyMeetings.getText()).trim());
            } else {
                meetings = db.getAllMeetings();
            }

//Show how many meetings are stored on the device in the table header
            String queryTotal = String.valueOf(meetings.size());

            navigationMethods_setTextViewContent(R.id.textPlaceHeader, queryTotal);

//Switch between singular and plural in the table header
            String queryLabel = (meetings.size() == 1) ?
                    getResources().getString(R.string.MEETING) :
                    getResources().getString(R.string.MEETINGS);

            navigationMethods_setTextViewContent(R.id.textPlaceLineOne, queryLabel);

            View scrollMyMeetings = this.findViewById(R.id.scrollMyMeetings);

            //Get the original scroll position
            scrollPosition = scrollMyMeetings.getScrollY();

            //Clear content from table before reloading
            navigationMethods_setClearTableView(R.id.myMeetings);

            //Reset and hide the arrow images on top corners of scroll view
            navigationMethods_hideImageButtonView(R.id.scrollMyMeetings);

            // Tests every stored meeting, not the filtered list. A search with no matches still
            // rebuilds an empty table and keeps the search and remove controls.
            if(db.getAllMeetings().size() == 0){

                //Reset view
                appState.SetRemoveMeetingLoaded(false);

                //Reset view
                myMeetings_showHideSearchMeeting(false);
                myMeetings_showHideRemoveMeeting(false);
                myMeetings_showHideRemoveMeetingDone(false);

            }else{

                tableMethods_setView(R.id.myMeetings, false, R.id.scrollMyMeetings);
            }

        }catch(Exception ex){
            navigationMethods_setAnimationRunningFalse();

            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    /**
     * Opens the meeting box with date and purpose filled in. The friends table is rebuilt without
     * animation, and the place text is shown.
     */
    public void myMeetings_setNewMeetingWithNoFriendAndNoPlace(){

        try {
            addMeeting_setMeetingDateAndPurpose();

            tableMethods_setView(R.id.meetingFriends, false, R.id.scrollMeetingFriends);

            findViewById(R.id.textMeetingPlace).setVisibility(View.VISIBLE);

            addMeeting_showMeetingBox();

            appState.SetMeetingLoaded(true);

        }catch(Exception ex){
            navigationMethods_setAnimationRunningFalse();

            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    public void myMeetings_showHideRemoveMeeting(boolean show){

        try {
            if(show){
                findViewById(R.id.buttonRemoveMeeting).setVisibility(View.VISIBLE);
                findViewById(R.id.textRemoveMeeting).setVisibility(View.VISIBLE);
            }else{
                findViewById(R.id.buttonRemoveMeeting).setVisibility(View.INVISIBLE);
                findViewById(R.id.textRemoveMeeting).setVisibility(View.INVISIBLE);
            }
        }catch(Exception ex){
            navigationMethods_setAnimationRunningFalse();

            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }

    }

    public void myMeetings_showHideRemoveMeetingDone(boolean show){

        try {
            if(show){
                findViewById(R.id.buttonRemoveMeetingDone).setVisibility(View.VISIBLE);
                findViewById(R.id.textRemoveMeetingDone).setVisibility(View.VISIBLE);
            }else{
                findViewById(R.id.buttonRemoveMeetingDone).setVisibility(View.INVISIBLE);
                findViewById(R.id.textRemoveMeetingDone).setVisibility(View.INVISIBLE);
            }
        }catch(Exception ex){
            navigationMethods_setAnimationRunningFalse();

            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }



    /**
     * Returns true when meetingGuid occurs in the list. If placeGuid is non-empty, that meeting
     * must also belong to that place. An empty list, no match or any exception gives false. For
     * example, meeting "A" stored at place "P1" gives true for placeGuid "" or "P1", and false for
     * "P2".
     */
    public boolean myMeetings_getIsMeetingInArray(ArrayList<ObjectMeeting> meetings, String meetingGuid, String placeGuid){
        boolean isSelected = false;
        try {
            String guid;



            for (int i = 0; i < meetings.size(); i++){
                ObjectMeeting meeting = meetings.get(i);

                guid = meeting.getMeetingGuid();

                //Does current meeting id match the meeting id of  current button
                if(guid.equals(meetingGuid)){
                    //Meeting is selected unless place magnifying glass was clicked and currant meeting id does not match current place
                    if(placeGuid.length() > 0){
                        // Only the meeting's place is compared here. The meeting id has already
                        // matched.
                        isSelected = (meeting.getPlaceGuid().equals(placeGuid));
                    }else{
                        isSelected = true;
                    }

                    // The first entry with a matching id decides, so later duplicates are never
                    // looked at.
                    break;
                }
            }
        }catch(Exception ex){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }

        return isSelected;
    }

    /**
     * Decides whether a meeting belongs to the loaded selection. A group takes precedence over a
     * friend, and a friend over a place. With nothing loaded the list stays empty and the result
     * is false.
     */
    public boolean myMeetings_getIsMeetingSelected(ObjectMeeting meeting){
        boolean isSelected = false;
        try {
            // Stays empty unless a group, friend or place is loaded
            ArrayList<ObjectMeeting> meetingsFromView = new ArrayList<>();

            // An empty id means the place check is skipped in myMeetings_getIsMeetingInArray().
            String placeId = "";

            if(appState.GetPlaceLoaded()){
                // Taken whenever a place is loaded, even if a group or friend list is used below.
                // Meetings from those lists must then also match this place.
                placeId = appState.GetSelectedPlace().getPlaceGuid();
            }

            if(appState.GetGroupLoaded()){
                meetingsFromView = db.getAllMeetingsByGroupFriendIds(appState.GetSelectedGroup().getGroupFriends());
            }else if(appState.GetFriendLoaded()){
                meetingsFromView = db.getAllMeetingsByFriendId(appState.GetSelectedFriend().getUserGuid());
            }else if(appState.GetPlaceLoaded()){
                meetingsFromView = db.getAllMeetingsByPlaceId(appState.GetSelectedPlace().getPlaceGuid());
            }

            isSelected = myMeetings_getIsMeetingInArray(meetingsFromView, meeting.getMeetingGuid(), placeId);

        }catch(Exception ex){
            navigationMethods_setAnimationRunningFalse();

            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }

        return isSelected;
    }

}
