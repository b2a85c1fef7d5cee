package aaron.android.footprinting;
import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.objects.ObjectFriend;
import aaron.android.footprinting.objects.ObjectGroup;
import aaron.android.footprinting.objects.ObjectMeeting;
import aaron.android.footprinting.objects.ObjectMeetingFriendChange;
import aaron.android.footprinting.objects.ObjectPlace;
import aaron.android.footprinting.objects.ObjectProfile;
import aaron.android.footprinting.services.PostService;
import android.os.Handler;
import android.util.Log;
import android.widget.TableLayout;
import android.widget.TableLayout.LayoutParams;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Map callbacks and list screens share this activity; the list fields are filled elsewhere and
 * must be non-null before tableMethods_setView reads them.
 */
public class FootprintingActivity extends FragmentActivity implements OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMapClickListener,
        GoogleMap.OnCameraIdleListener,
        GoogleMap.OnCameraMoveStartedListener {
    private Handler handler;
    private Database db;
    private ArrayList<ObjectFriend> friends;
    private ArrayList<ObjectGroup> groups;
    private ArrayList<ObjectMeeting> meetings;
    private ArrayList<ObjectPlace> places;
    public AppState appState;
    public ObjectMeeting newMeeting;
    public boolean isModalState = false;
    public int currentTotalDaysFromNow = -1;
    public String delims = "[,]";

    /**
     * Rebuilds one table on a worker thread and hands each row to handler. rowCountUnits is the
     * number of rows to add and rowCountTens is the number of items. For two-column lists, 5
     * friends give 3 rows, and the last row has an empty second cell. Meeting lists use one row
     * per meeting, so both counts are equal.
     */
    public void tableMethods_setView(int tableId, boolean waitCell, int scrollViewId) {
        try {
            // Reset to -1 so the first meeting row always gets a day header, as long as no meeting
            // reports -1 days from now.
            currentTotalDaysFromNow = -1;
            TableLayout tablelayout = (TableLayout) findViewById(tableId);
            // Cleared before the worker starts, so rows posted from an earlier call that are still
            // queued can land after this clear.
            tablelayout.removeAllViews();

            Runnable runnable = () -> {
                int rowCountUnits = 0;
                int rowCountTens = 0;

                switch (tableId) {
                    case R.id.friendMagPicked:
                    case R.id.groupMagPicked:
                    case R.id.myMeetings:
                    case R.id.placeMagPicked:
                    case R.id.placeMeetingNone:
                        if (meetings.size() > 0) {
                            rowCountUnits = meetings.size();
                            rowCountTens = meetings.size();
                        }
                        break;
                    case R.id.groupFriends:
                        rowCountUnits = (int) Math.ceil(appState.GetMyNewGroup().GetFriendCount() / 2.0);
                        rowCountTens = appState.GetMyNewGroup().GetFriendCount();
                        break;
                    case R.id.meetingFriends:
                        rowCountUnits = (int) Math.ceil(newMeeting.GetFriendCount() / 2.0);
                        rowCountTens = newMeeting.GetFriendCount();
                        break;
                    case R.id.myFriends:
                        if (friends.size() > 0) {
                            rowCountUnits = (int) Math.ceil(friends.size() / 2.0);
                            rowCountTens = friends.size();
                        }
                        break;
                    case R.id.myGroups:
                        if (groups.size() > 0) {
                            rowCountUnits = (int) Math.ceil(groups.size() / 2.0);
                            rowCountTens = groups.size();
                        }
                        break;
                    case R.id.myPlaces:
                        if (places.size() > 0) {
                            rowCountUnits = (int) Math.ceil(places.size() / 2.0);
                            rowCountTens = places.size();
                        }
                        break;
                }

                // With no items, no last row ever reaches showScrollView, which is what clears the
                // animation flag. It has to be cleared here instead.
                if (rowCountTens == 0) {
                    navigationMethods_setAnimationRunningFalse();
                }

                // Row numbers start at 1. Cell indexes are therefore (i - 1) * 2 and (i - 1) * 2 +
                // 1 in two-column lists, and i - 1 in meeting lists.
                for (int i = 1; i <= rowCountUnits; i++) {
                    // Staggers rows: 25 ms before each row plus 50 ms more on every tenth. Ten
                    // rows take about 10 * 25 + 50 = 300 ms. Without waitCell, all rows are posted
                    // at once.
                    if (waitCell) {
                        try {
                            Thread.sleep(25);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        try {
                            if (i % 10 == 0) {
                                Thread.sleep(50);
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    // Lambdas can only capture effectively final locals, so the loop values are
                    // copied first.
                    int rowCountTensFinal = rowCountTens;
                    int finalI = i;
                    int finalTableId = tableId;
                    handler.post(() -> {
                        boolean scroll;
                        // This local shadows the field. The field holds the day value of the last
                        // header added, and the local counts how many meetings share the current
                        // row's day value, for the header text.
                        int currentTotalDaysFromNow;

                        // Each case catches and logs its own exception, so a failing row does not
                        // stop later posted rows from running.
                        switch (finalTableId) {
                            case R.id.friendMagPicked:
                            case R.id.groupMagPicked:
                                // Which of the two magnifier lists is filled depends on whether a
                                // friend or a group is loaded. If neither is loaded, no rows are
                                // added.
                                if (appState.GetFriendLoaded()) {
                                    // Only the last meeting row shows the search and remove
                                    // controls and scrolls. With 4 meetings, that is the row where
                                    // finalI == 4.
                                    scroll = rowCountTensFinal == finalI;
                                    try {
                                        // A header is added only when the day value changes from
                                        // the previous row. Meetings must arrive grouped by day
                                        // value, or a day gets more than one header.
                                        if (this.currentTotalDaysFromNow != meetings.get(finalI - 1).getTotalDaysFromNow()) {
                                            currentTotalDaysFromNow = 0;
                                            // Scans the whole list, so the count covers every
                                            // meeting with this day value even when they are not
                                            // adjacent. Each header costs one full pass.
                                            for (int i1 = 0; i1 < meetings.size(); i1++) {
                                                if (meetings.get(i1).getTotalDaysFromNow() == meetings.get(finalI - 1).getTotalDaysFromNow()) {
                                                    currentTotalDaysFromNow++;
                                                }
                                            }
                                            tablelayout.addView(tableMethods_getCellFriendOneMeetingHeader(meetings.get(finalI - 1).getTotalDaysFromNow(), currentTotalDaysFromNow));
                                            this.currentTotalDaysFromNow = meetings.get(finalI - 1).getTotalDaysFromNow();
                                        }

                                        tablelayout.addView(tableMethods_getCellFriendOneMeeting(meetings.get(finalI - 1)), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                                        if (scroll) {
                                            myFriends_showHideSearchFriendMeetings(true);
                                            removeFriend_showHideRemoveFriendMeeting(true);
                                            // If remove mode was active, the remove button handler
                                            // runs again with a null view so the new rows pick up
                                            // that mode.
                                            if (appState.GetRemoveFriendMeetingLoaded()) {
                                                removeFriend_clickRemoveFriendMeetingButton(null);
                                            }
                                            tableMethods_setScrollPosition(scrollViewId);
                                            tableMethods_showScrollView(scrollViewId);
                                        }
                                    } catch (Exception ex) {
                                        Log.println(Log.ASSERT, "CellFriendOneMeeting:", Objects.requireNonNull(ex.getMessage()));
                                    }
                                }
                                else if (appState.GetGroupLoaded()) {
                                    scroll = rowCountTensFinal == finalI;
                                    try {
                                        if (this.currentTotalDaysFromNow != meetings.get(finalI - 1).getTotalDaysFromNow()) {
                                            currentTotalDaysFromNow = 0;
                                            for (int i1 = 0; i1 < meetings.size(); i1++) {
                                                if (meetings.get(i1).getTotalDaysFromNow() == meetings.get(finalI - 1).getTotalDaysFromNow()) {
                                                    currentTotalDaysFromNow++;
                                                }
                                            }
                                            tablelayout.addView(tableMethods_getCellFriendOneMeetingHeader(meetings.get(finalI - 1).getTotalDaysFromNow(), currentTotalDaysFromNow));
                                            this.currentTotalDaysFromNow = meetings.get(finalI - 1).getTotalDaysFromNow();
                                        }

                                        tablelayout.addView(tableMethods_getCellGroupOneMeeting(meetings.get(finalI - 1)), new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                                        if (scroll) {
                                            myGroups_showHideSearchGroupMeeting(true);
                                            removeGroup_showHideRemoveGroupMeeting(true);
                                            if (appState.GetRemoveGroupMeetingLoaded()) {
                                                removeGroup_clickRemoveGroupMeetingButton(null);
                                            }
                                            tableMethods_setScrollPosition(scrollViewId);
                                            tableMethods_showScrollView(scrollViewId);
                                        }
                                    } catch (Exception ex) {
                                        Log.println(Log.ASSERT, "CellGroupOneMeeting:", Objects.requireNonNull(ex.getMessage()));
                                    }
                                }
                                break;
                            case R.id.groupFriends:
                                // delims is a regex character class, so the friends string is
                                // split on commas. GetFriendCount must match the number of
                                // entries, or the index lookups below go past the end of the
                                // array.
                                String[] friendList = appState.GetMyNewGroup().getGroupFriends().split(delims);
                                scroll = false;
                                // A full row needs two items left. With 5 friends, rows 1 and 2
                                // take two each (5 >= 4), and row 3 takes friend index 4 with an
                                // empty partner.
                                if (rowCountTensFinal >= finalI * 2) {
                                    // Marks the last row: it is full when (i - 1) * 2 + 2 equals
                                    // the count and half-filled when (i - 1) * 2 + 1 does.
                                    if ((finalI - 1) * 2 + 2 == rowCountTensFinal) {
                                        scroll = true;
                                    }
                                    tablelayout.addView(tableMethods_getCellNewGroupTwoFriends(friendList[(finalI - 1) * 2], friendList[(finalI - 1) * 2 + 1], false, false), new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                                } else {
                                    if ((finalI - 1) * 2 + 1 == rowCountTensFinal) {
                                        scroll = true;
                                    }
                                    tablelayout.addView(tableMethods_getCellNewGroupTwoFriends(friendList[(finalI - 1) * 2], "", false, false), new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                                }

                                if (scroll) {
                                    // A transparent spacer goes after the last row only, then the
                                    // table scrolls.
                                    tablelayout.addView(tableMethods_getAddImage(R.drawable.spacer_transparent, 1, 10, 0, 0, 0, 0));
                                    tableMethods_setScrollPosition(scrollViewId);
                                    tableMethods_showScrollView(scrollViewId);
                                }
                                break;
                            case R.id.meetingFriends:
                                scroll = false;
                                // A row is added only when the count is exactly one. In that case
                                // finalI is 1 and the last-row test is always true. The cell
                                // receives the whole accepted list rather than one entry.
                                if (rowCountTensFinal == 1) {
                                    if ((finalI - 1) * 2 + 1 == rowCountTensFinal) {
                                        scroll = true;
                                    }
                                    tablelayout.addView(tableMethods_getCellMeetingTwoFriends(newMeeting.getMeetingFriendAcceptedList(), 0, "", 0, false, false, false), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                                    if (scroll) {
                                        tableMethods_showScrollView(scrollViewId);
                                    }
                                }
                                break;
                            case R.id.myFriends:
                                scroll = false;
                                try {
                                    if (rowCountTensFinal >= finalI * 2) {
                                        if ((finalI - 1) * 2 + 2 == rowCountTensFinal) {
                                            scroll = true;
                                        }
                                        // The third argument is the 1-based number of the first
                                        // item in the row: 1, 3, 5 and so on.
                                        tablelayout.addView(tableMethods_getCellFriendTwoFriends(friends.get((finalI - 1) * 2), friends.get((finalI - 1) * 2 + 1), finalI * 2 - 1), new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                                    } else {
                                        if ((finalI - 1) * 2 + 1 == rowCountTensFinal) {
                                            scroll = true;
                                        }
                                        // Passing null as the second item tells the cell builder
                                        // that the last row holds a single friend.
                                        tablelayout.addView(tableMethods_getCellFriendTwoFriends(friends.get((finalI - 1) * 2), null, finalI * 2 - 1), new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                                    }
                                    if (scroll) {
                                        myFriends_showHideSearchFriend(true);
                                        removeFriend_showHideRemoveFriend(true);
                                        if (appState.GetRemoveFriendLoaded()) {
                                            removeFriend_clickRemoveFriendButton(null);
                                        }
                                        tableMethods_setScrollPosition(scrollViewId);
                                        tableMethods_showScrollView(scrollViewId);
                                    }
                                } catch (Exception ex) {
                                    Log.println(Log.ASSERT, "CellFriendTwoFriends:", Objects.requireNonNull(ex.getMessage()));
                                }
                                break;
                            case R.id.myGroups:
                                scroll = false;
                                try {
                                    if (rowCountTensFinal >= finalI * 2) {
                                        if ((finalI - 1) * 2 + 2 == rowCountTensFinal) {
                                            scroll = true;
                                        }
                                        tablelayout.addView(tableMethods_getCellGroupTwoGroups(groups.get((finalI - 1) * 2), groups.get((finalI - 1) * 2 + 1), finalI * 2 - 1), new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                                    } else {
                                        if ((finalI - 1) * 2 + 1 == rowCountTensFinal) {
                                            scroll = true;
                                        }
                                        tablelayout.addView(tableMethods_getCellGroupTwoGroups(groups.get((finalI - 1) * 2), null, finalI * 2 - 1), new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                                    }
                                    if (scroll) {
                                        myGroups_showHideSearchGroup(true);
                                        myGroups_showHideEditGroup(true);
                                        myGroups_showHideRemoveGroup(true);
                                        // Edit mode is checked before remove mode, so only one of
                                        // the two handlers reruns.
                                        if (appState.GetEditGroupLoaded()) {
                                            updateGroup_clickEditGroupButton(null);
                                        } else if (appState.GetRemoveGroupLoaded()) {
                                            removeGroup_clickRemoveGroupButton(null);
                                        }
                                        tableMethods_setScrollPosition(scrollViewId);
                                        tableMethods_showScrollView(scrollViewId);
                                    }
                                } catch (Exception ex) {
                                    Log.println(Log.ASSERT, "CellGroupTwoGroups:", Objects.requireNonNull(ex.getMessage()));
                                }
                                break;
                            case R.id.placeMagPicked:
                                // The place magnifier list fills only while a place is loaded.
                                if (appState.GetPlaceLoaded()) {
                                    scroll = rowCountTensFinal == finalI;
                                    try {
                                        if (this.currentTotalDaysFromNow != meetings.get(finalI - 1).getTotalDaysFromNow()) {
                                            currentTotalDaysFromNow = 0;
                                            for (int i1 = 0; i1 < meetings.size(); i1++) {
                                                if (meetings.get(i1).getTotalDaysFromNow() == meetings.get(finalI - 1).getTotalDaysFromNow()) {
                                                    currentTotalDaysFromNow++;
                                                }
                                            }
                                            tablelayout.addView(tableMethods_getCellPlaceOneMeetingHeader(meetings.get(finalI - 1).getTotalDaysFromNow(), currentTotalDaysFromNow));
                                            this.currentTotalDaysFromNow = meetings.get(finalI - 1).getTotalDaysFromNow();
                                        }

                                        tablelayout.addView(tableMethods_getCellPlaceOnePlaceMeeting(meetings.get(finalI - 1)), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                                        if (scroll) {
                                            myPlaces_showHideSearchPlaceMeeting(true);
                                            myPlaces_showHideRemovePlaceMeeting(true);
                                            if (appState.GetRemovePlaceMeetingLoaded()) {
                                                removePlace_clickRemovePlaceMeetingButton(null);
                                            }
                                            tableMethods_setScrollPosition(scrollViewId);
                                            tableMethods_showScrollView(scrollViewId);
                                        }
                                    } catch (Exception ex) {
                                        Log.println(Log.ASSERT, "CellPlaceOneMeeting:", Objects.requireNonNull(ex.getMessage()));
                                    }
                                }
                                break;
                            case R.id.myMeetings:
                            case R.id.placeMeetingNone:
                                // Both meeting lists use the place header and cell builders, one
                                // meeting per row.
                                scroll = rowCountTensFinal == finalI;
                                try {
                                    if (this.currentTotalDaysFromNow != meetings.get(finalI - 1).getTotalDaysFromNow()) {
                                        currentTotalDaysFromNow = 0;
                                        for (int i1 = 0; i1 < meetings.size(); i1++) {
                                            if (meetings.get(i1).getTotalDaysFromNow() == meetings.get(finalI - 1).getTotalDaysFromNow()) {
                                                currentTotalDaysFromNow++;
                                            }
                                        }
                                        tablelayout.addView(tableMethods_getCellPlaceOneMeetingHeader(meetings.get(finalI - 1).getTotalDaysFromNow(), currentTotalDaysFromNow));
                                        this.currentTotalDaysFromNow = meetings.get(finalI - 1).getTotalDaysFromNow();
                                    }

                                    tablelayout.addView(tableMethods_getCellPlaceOneMeeting(meetings.get(finalI - 1)), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                                    if (scroll) {
                                        myMeetings_showHideSearchMeeting(true);
                                        myMeetings_showHideRemoveMeeting(true);
                                        if (appState.GetRemoveMeetingLoaded()) {
                                            removeMeeting_clickRemoveMeetingButton(null);
                                        }
                                        tableMethods_setScrollPosition(scrollViewId);
                                        tableMethods_showScrollView(scrollViewId);
                                    }
                                } catch (Exception ex) {
                                    Log.println(Log.ASSERT, "CellPlaceOneMeeting:", Objects.requireNonNull(ex.getMessage()));
                                }
                                break;
                            case R.id.myPlaces:
                                scroll = false;
                                try {
                                    if (rowCountTensFinal >= finalI * 2) {
                                        if ((finalI - 1) * 2 + 2 == rowCountTensFinal) {
                                            scroll = true;
                                        }
                                        tablelayout.addView(tableMethods_getCellPlaceTwoPlaces(places.get((finalI - 1) * 2), places.get((finalI - 1) * 2 + 1), finalI * 2 - 1), new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                                    } else {
                                        if ((finalI - 1) * 2 + 1 == rowCountTensFinal) {
                                            scroll = true;
                                        }
                                        tablelayout.addView(tableMethods_getCellPlaceTwoPlaces(places.get((finalI - 1) * 2), null, finalI * 2 - 1), new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                                    }
                                    if (scroll) {
                                        myPlaces_showHideSearchPlace(true);
                                        myPlaces_showHideRemovePlace(true);
                                        if (appState.GetRemovePlaceLoaded()) {
                                            removePlace_clickRemovePlaceButton(null);
                                        }
                                        tableMethods_setScrollPosition(scrollViewId);
                                        tableMethods_showScrollView(scrollViewId);
                                    }
                                } catch (Exception ex) {
                                    Log.println(Log.ASSERT, "CellPlaceTwoPlaces:", Objects.requireNonNull(ex.getMessage()));
                                }
                                break;
                            default:
                                break;
                        }
                    });
                }
            };

            // Only the thread start is inside the outer try. Exceptions thrown in the worker or in
            // posted rows never reach this catch.
            new Thread(runnable).start();
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    /**
     * Shows the target scroll view and then releases the animation flag. The group-friend and
     * meeting-friend scroll views leave the six main list views as they are; any other target
     * hides them first.
     */
    public void tableMethods_showScrollView(int scrollViewId) {
        try {
            if (scrollViewId != R.id.scrollGroupFriends && scrollViewId != R.id.scrollMeetingFriends) {
                navigationMethods_setScrollViewVisibility(R.id.scrollFriendMagPicked, false);
                navigationMethods_setScrollViewVisibility(R.id.scrollPlaceMagPicked, false);
                navigationMethods_setScrollViewVisibility(R.id.scrollMyFriends, false);
                navigationMethods_setScrollViewVisibility(R.id.scrollMyGroups, false);
                navigationMethods_setScrollViewVisibility(R.id.scrollMyPlaces, false);
                navigationMethods_setScrollViewVisibility(R.id.scrollMyMeetings, false);
            }

            // new Handler() binds to the calling thread's looper, so this must run on a thread
            // that has one. The view appears after 100 ms, and the animation flag is cleared at
            // 200 ms, after the view is shown.
            new Handler().postDelayed(() -> navigationMethods_showImageButtonView(scrollViewId), 100);
            new Handler().postDelayed(this::navigationMethods_setAnimationRunningFalse, 200);
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    /**
     * Starts the "readCheckMeetings" request with the encrypted login and the database. Only the
     * animation flag is reset on failure, and nothing is logged.
     */
    public void backgroundTasks_checkMeetingData() {
        try {
            PostService postService = new PostService(this, null);
            postService.execute("readCheckMeetings", encryption_getEncryptedUserLogin(), getApplicationContext(), db);
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
        }
    }

    /**
     * Drains the meeting-friend change queue one entry per call. The entry is deleted before it is
     * shown, so each change is shown only once even if showing it fails.
     */
    public void backgroundTasks_getNextMeetingFriendChangeObject() {
        try {
            ObjectMeetingFriendChange meetingFriendChange = db.getNextMeetingFriendChange();
            if (meetingFriendChange != null) {
                db.deleteMeetingFriendChangeWithId(meetingFriendChange.getMeetingFriendChangeId());
                backgroundTasks_showNextMeetingFriendChangeObject(meetingFriendChange);
            } else {
                navigationMethods_showHideBlackIncomingTransparency(false);
                isModalState = false;

                new Handler().postDelayed(this::backgroundTasks_setCheckForNewUpdates, 1000);
            }
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    /**
     * Takes one new-friend profile, stores it in app state, and moves it from the new-friends
     * table into the friends table.
     */
    public void backgroundTasks_getNextNewFriendObject() {
        try {
            ObjectProfile profile = db.getNextNewFriendProfiles();
            if (profile != null) {
                appState.SetMyNewFriend(profile);

                // Inserted only if absent, so a profile that reappears in the new-friends table
                // does not create a duplicate friend.
                if (!db.IsFriendInMyFriends(appState.GetMyNewFriend().getUserGuid())) {
                    db.insertIntoFriendProfileTable(appState.GetMyNewFriend());
                }

                // The new-friends row is removed so the next call picks the following profile
                // instead of this one again.
                if (db.IsFriendInNewFriends(appState.GetMyNewFriend().getUserGuid())) {
                    db.deleteNewFriendProfileWithGuid(appState.GetMyNewFriend().getUserGuid());
                }

                backgroundTasks_showNextNewFriendObject();
            } else {
                // The overlay stays up while pending friend requests remain, so the pending-friend
                // flow can reuse it. Modal state still ends here either way.
                if (db.getPendingFriendProfiles().size() == 0) {
                    navigationMethods_showHideBlackIncomingTransparency(false);
                }
                isModalState = false;
                new Handler().postDelayed(this::backgroundTasks_setCheckForNewUpdates, 1000);
            }
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    /**
     * A pending profile is shown but not deleted here. Whatever handles the user's answer must
     * remove it, or the same profile comes back on the next call.
     */
    public void backgroundTasks_getNextPendingFriendObject() {
        try {
            ObjectProfile profile = db.getNextPendingFriendProfile();
            if (profile != null) {
                appState.SetMyPendingFriend(profile);
                incomingFriend_showNewIncomingFriend(profile);
            } else {
                // With no pending profiles left, the overlay is closed through the shared end
                // step.
                backgroundTasks_hideBlackTransparentFrameAfterUserChange();
            }
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    /**
     * Shows the next pending meeting invitation. Like pending friends, the row is not deleted
     * here.
     */
    public void backgroundTasks_getNextPendingMeeting() {
        try {
            ObjectMeeting meeting = db.getNextPendingMeetings();
            if (meeting != null) {
                appState.SetMyNewMeeting(meeting);
                incomingMeeting_showNewIncomingMeeting(meeting);
            } else {
                navigationMethods_showHideBlackIncomingTransparency(false);
                isModalState = false;
                // Unlike the other queues, the update check runs immediately here, with no 1 s
                // delay.
                backgroundTasks_setCheckForNewUpdates();
            }
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    /**
     * Shared end step after the user answers an incoming item: closes the overlay, leaves modal
     * state, and waits 1 s before checking for updates again.
     */
    public void backgroundTasks_hideBlackTransparentFrameAfterUserChange() {
        try {
            navigationMethods_showHideBlackIncomingTransparency(false);
            isModalState = false;

            new Handler().postDelayed(this::backgroundTasks_setCheckForNewUpdates, 1000);
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }
}
