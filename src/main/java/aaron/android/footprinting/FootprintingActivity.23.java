package aaron.android.footprinting;
import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.objects.ObjectFriend;
import aaron.android.footprinting.objects.ObjectGroup;
import aaron.android.footprinting.objects.ObjectMeeting;
import aaron.android.footprinting.objects.ObjectPlace;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Activity that implements the map, marker, camera and map-click callbacks and drives the remove
 * modes for friends, groups, meetings and places. List rows carry view ids built at runtime from a
 * three-digit prefix followed by the entity id. Each toggle below walks the backing list and
 * rebuilds every id it needs.
 */
public class FootprintingActivity extends FragmentActivity
        implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMapClickListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener {

    //Global Objects
    public AppState appState;
    private Database db;

    public int scrollPosition = 0;

    //Arrays
    private ArrayList<ObjectFriend> friends;
    private ArrayList<ObjectGroup> groups;
    private ArrayList<ObjectPlace> places;
    /**
     * Rows currently listed. The click handlers rebuild a view id from every element, so each list
     * has to match the rows on screen. One meetings list serves both the friend and the group
     * meeting screens, and removing a meeting replaces it with a fresh query result.
     */
    private ArrayList<ObjectMeeting> meetings;


    //Button Click Events
    public void removeFriend_clickDoneRemovingFriendButton(View v) {
        // Leaves friend remove mode: the per-row remove controls (prefixes 504 and 505) are hidden
        // and the normal row controls (612 and 613) come back. This undoes
        // removeFriend_clickRemoveFriendButton, so a prefix added to one of the two must be added
        // to the other.
        try {
            int friendCount = friends.size();
            appState.SetRemoveFriendLoaded(false);

            removeFriend_showHideDoneRemovingFriend(false);

            removeFriend_showHideRemoveFriend(true);

            // Counts from 1 and reads index x-1, so every element is visited once and an empty
            // list does nothing.
            for (int x = 1; x <= friendCount; x++) {
                ObjectFriend tempFriend = friends.get(x-1);
                // The id is built as text, not by arithmetic: prefix "504" and friend id 12 give
                // "50412", which parses to 50412. An id of seven or more digits pushes the number
                // past the int range, and a negative id puts a minus sign inside the text; either
                // way parseInt throws. If no view has the id, findViewById returns null. Any of
                // these ends in the catch below, with earlier rows already switched.
                findViewById((Integer.parseInt("504"+tempFriend.getFriendId())))
                        .setVisibility(View.INVISIBLE);

                findViewById((Integer.parseInt("505"+tempFriend.getFriendId())))
                        .setVisibility(View.INVISIBLE);

                findViewById((Integer.parseInt("612"+tempFriend.getFriendId())))
                        .setVisibility(View.VISIBLE);

                findViewById((Integer.parseInt("613"+tempFriend.getFriendId())))
                        .setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e) {
            // Click handlers report failure to the user through the error popup; the set and
            // show/hide methods only log.
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void removeFriend_clickDoneRemovingFriendMeetingButton(View v) {
        // Leaves remove mode for the friend meeting list: prefixes 500 and 501 are hidden and 600
        // to 605 are shown again. Mirrors removeFriend_clickRemoveFriendMeetingButton.
        try {
            int meetingCount = meetings.size();
            appState.SetRemoveFriendMeetingLoaded(false);

            removeFriend_showHideDoneRemovingFriendMeeting(false);

            removeFriend_showHideRemoveFriendMeeting(true);

            for (int x = 1; x <= meetingCount; x++) {
                ObjectMeeting tempMeeting = meetings.get(x-1);
                findViewById((Integer.parseInt("500"+tempMeeting.getMeetingId())))
                        .setVisibility(View.INVISIBLE);

                findViewById((Integer.parseInt("501"+tempMeeting.getMeetingId())))
                        .setVisibility(View.INVISIBLE);

                findViewById((Integer.parseInt("600"+tempMeeting.getMeetingId())))
                        .setVisibility(View.VISIBLE);

                findViewById((Integer.parseInt("601"+tempMeeting.getMeetingId())))
                        .setVisibility(View.VISIBLE);

                findViewById((Integer.parseInt("602"+tempMeeting.getMeetingId())))
                        .setVisibility(View.VISIBLE);

                findViewById((Integer.parseInt("603"+tempMeeting.getMeetingId())))
                        .setVisibility(View.VISIBLE);

                findViewById((Integer.parseInt("604"+tempMeeting.getMeetingId())))
                        .setVisibility(View.VISIBLE);

                findViewById((Integer.parseInt("605"+tempMeeting.getMeetingId())))
                        .setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void removeFriend_clickRemoveFriendButton(View v) {
        // Enters friend remove mode. The flag is set before any row is touched, so it stays set
        // even if a row lookup fails part way.
        try {
            int friendCount = friends.size();
            appState.SetRemoveFriendLoaded(true);
            removeFriend_showHideRemoveFriend(false);
            removeFriend_showHideDoneRemovingFriend(true);

            for (int x = 1; x <= friendCount; x++) {
                ObjectFriend tempFriend = friends.get(x-1);
                findViewById((Integer.parseInt("612"+tempFriend.getFriendId())))
                        .setVisibility(View.INVISIBLE);

                findViewById((Integer.parseInt("613"+tempFriend.getFriendId())))
                        .setVisibility(View.INVISIBLE);

                findViewById((Integer.parseInt("504"+tempFriend.getFriendId())))
                        .setVisibility(View.VISIBLE);

                findViewById((Integer.parseInt("505"+tempFriend.getFriendId())))
                        .setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void removeFriend_clickRemoveFriendMeetingButton(View v) {
        // Enters remove mode for the friend meeting list. The six normal row controls (600 to 605)
        // are hidden and the remove pair (500 and 501) is shown.
        try {
            int meetingCount = meetings.size();
            appState.SetRemoveFriendMeetingLoaded(true);
            removeFriend_showHideRemoveFriendMeeting(false);
            removeFriend_showHideDoneRemovingFriendMeeting(true);

            for (int x = 1; x <= meetingCount; x++) {
                ObjectMeeting tempMeeting = meetings.get(x-1);
                findViewById((Integer.parseInt("600"+tempMeeting.getMeetingId())))
                        .setVisibility(View.INVISIBLE);

                findViewById((Integer.parseInt("601"+tempMeeting.getMeetingId())))
                        .setVisibility(View.INVISIBLE);

                findViewById((Integer.parseInt("602"+tempMeeting.getMeetingId())))
                        .setVisibility(View.INVISIBLE);

                findViewById((Integer.parseInt("603"+tempMeeting.getMeetingId())))
                        .setVisibility(View.INVISIBLE);

                findViewById((Integer.parseInt("604"+tempMeeting.getMeetingId())))
                        .setVisibility(View.INVISIBLE);

                findViewById((Integer.parseInt("605"+tempMeeting.getMeetingId())))
                        .setVisibility(View.INVISIBLE);

                findViewById((Integer.parseInt("500"+tempMeeting.getMeetingId())))
                        .setVisibility(View.VISIBLE);

                findViewById((Integer.parseInt("501"+tempMeeting.getMeetingId())))
                        .setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void removeFriend_setRemoveFriend(int id) {
        // Removes a friend by local id. The service is told first, by GUID. The local row is
        // deleted only if that GUID is still among the user's friends, and then the friends view
        // is rebuilt.
        try {
            ObjectFriend friend = db.getFriendProfileById(id);
            String friendGuid = friend.getUserGuid();

            serviceCall_removeFriend(friendGuid);

            if (db.IsFriendInMyFriends(friendGuid)) {
                db.deleteFriendProfileWithGuid(friendGuid);
            }

            myFriends_setMyFriendsView(false);
        }
        catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void removeFriend_setRemoveFriendMeeting(int id) {
        // Removes one meeting from the selected friend's list. The list is then reloaded with
        // whatever search text the user has typed.
        try {
            ObjectMeeting meeting = db.getMeetingByMeetingId(id);
            String meetingGuid = meeting.getMeetingGuid();

            serviceCall_removeMeeting(meetingGuid);

            db.deleteMeetingWithId(meetingGuid, this);

            TextView searchText = findViewById(R.id.textSearchFriendMeetings);

            // A search box holding only spaces counts as empty, so the full list is loaded.
            if (String.valueOf(searchText.getText()).trim().length() > 0) {
                meetings = db.getAllFriendMeetingsWithReason(
                        appState.GetSelectedFriend().getUserGuid(),
                        String.valueOf(searchText.getText()).trim());
            } else {
                meetings = db.getAllMeetingsByFriendId(appState.GetSelectedFriend().getUserGuid());
            }

            int meetingCount = meetings.size();

            int one = R.string.MEETING;
            int many = R.string.MEETINGS;

            String headerNumber = String.valueOf(meetingCount);
            // The count 1 takes the singular string; any other count, including 0, takes the
            // plural.
            String teamOne = meetingCount == 1
                    ? getResources().getString(one)
                    : getResources().getString(many);


            navigationMethods_setTextViewContent(R.id.textFriendHeader, headerNumber);

            navigationMethods_setTextViewContent(R.id.textFriendLineOne, teamOne);


            // Read before the table is cleared, while the view still holds the offset the user
            // left.
            scrollPosition = findViewById(R.id.scrollFriendMagPicked).getScrollY();

            navigationMethods_setClearTableView(R.id.friendMagPicked);

            navigationMethods_hideImageButtonView(R.id.scrollFriendMagPicked);

            // Emptiness is checked against all of the friend's meetings, not the filtered list. So
            // when a search hides every match but meetings remain, the table is rebuilt empty and
            // remove mode stays on. Only when the friend has no meetings at all does remove mode
            // end and the search box hide.
            if (db.getAllMeetingsByFriendId(appState.GetSelectedFriend().getUserGuid()).size() == 0) {
                appState.SetRemoveFriendMeetingLoaded(false);

                myFriends_showHideSearchFriendMeetings(false);

                removeFriend_showHideRemoveFriendMeeting(false);

                removeFriend_showHideDoneRemovingFriendMeeting(false);
            }
            else {
                tableMethods_setView(
                        R.id.friendMagPicked,
                        false,
                        R.id.scrollFriendMagPicked);
            }
        }
        catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }


    //Show or Hide
    public void removeFriend_showHideDoneRemovingFriend(boolean show) {
        // Hiding uses INVISIBLE rather than GONE, so hidden controls keep their layout space and
        // nothing around them shifts. The other show/hide methods follow the same rule.
        try {
            if (show) {
                findViewById(R.id.buttonRemoveFriendDone).setVisibility(View.VISIBLE);
                findViewById(R.id.textRemoveFriendDone).setVisibility(View.VISIBLE);
            }
            else {
                findViewById(R.id.buttonRemoveFriendDone).setVisibility(View.INVISIBLE);
                findViewById(R.id.textRemoveFriendDone).setVisibility(View.INVISIBLE);
            }
        }
        catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void removeFriend_showHideDoneRemovingFriendMeeting(boolean show) {
        try {
            if (show) {
                findViewById(R.id.buttonRemoveFriendMeetingDone).setVisibility(View.VISIBLE);
                findViewById(R.id.textRemoveFriendMeetingDone).setVisibility(View.VISIBLE);
            }
            else {
                findViewById(R.id.buttonRemoveFriendMeetingDone).setVisibility(View.INVISIBLE);
                findViewById(R.id.textRemoveFriendMeetingDone).setVisibility(View.INVISIBLE);
            }
        }
        catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void removeFriend_showHideRemoveFriend(boolean show) {
        try {
            if (show) {
                findViewById(R.id.buttonRemoveFriend).setVisibility(View.VISIBLE);
                findViewById(R.id.textRemoveFriend).setVisibility(View.VISIBLE);
            }
            else {
                findViewById(R.id.buttonRemoveFriend).setVisibility(View.INVISIBLE);
                findViewById(R.id.textRemoveFriend).setVisibility(View.INVISIBLE);
            }
        }
        catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void removeFriend_showHideRemoveFriendMeeting(boolean show) {
        try {
            if (show) {
                findViewById(R.id.buttonRemoveFriendMeeting).setVisibility(View.VISIBLE);
                findViewById(R.id.textRemoveFriendMeeting).setVisibility(View.VISIBLE);
            }
            else {
                findViewById(R.id.buttonRemoveFriendMeeting).setVisibility(View.INVISIBLE);
                findViewById(R.id.textRemoveFriendMeeting).setVisibility(View.INVISIBLE);
            }
        }
        catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }


    //Button Click Events
    public void removeGroup_clickDoneRemovingGroupButton(View v) {
        try {
            // Leaving group remove mode also clears the edit flag, so neither mode is active
            // afterwards. Prefixes 508 and 509 are hidden and 614 and 615 shown.
            appState.SetRemoveGroupLoaded(false);
            appState.SetEditGroupLoaded(false);

            int groupCount = groups.size();

            myGroups_showHideDoneRemovingGroup(false);

            myGroups_showHideRemoveGroup(true);

            for (int x = 1; x <= groupCount; x++) {
                ObjectGroup tempGroup = groups.get(x-1);
                findViewById((Integer.parseInt("508"+tempGroup.getGroupId())))
                        .setVisibility(View.INVISIBLE);

                findViewById((Integer.parseInt("509"+tempGroup.getGroupId())))
                        .setVisibility(View.INVISIBLE);

                findViewById((Integer.parseInt("614"+tempGroup.getGroupId())))
                        .setVisibility(View.VISIBLE);

                findViewById((Integer.parseInt("615"+tempGroup.getGroupId())))
                        .setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void removeGroup_clickDoneRemovingGroupMeetingButton(View v) {
        // Leaves remove mode for the group meeting list: 502 and 503 are hidden and 606 to 611
        // shown again. Mirrors removeGroup_clickRemoveGroupMeetingButton.
        try {
            int meetingCount = meetings.size();
            appState.SetRemoveGroupMeetingLoaded(false);

            removeGroup_showHideDoneRemovingGroupMeeting(false);

            removeGroup_showHideRemoveGroupMeeting(true);

            for (int x = 1; x <= meetingCount; x++) {
                ObjectMeeting tempMeeting = meetings.get(x-1);
                findViewById((Integer.parseInt("502"+tempMeeting.getMeetingId())))
                        .setVisibility(View.INVISIBLE);

                findViewById((Integer.parseInt("503"+tempMeeting.getMeetingId())))
                        .setVisibility(View.INVISIBLE);

                findViewById((Integer.parseInt("606"+tempMeeting.getMeetingId())))
                        .setVisibility(View.VISIBLE);

                findViewById((Integer.parseInt("607"+tempMeeting.getMeetingId())))
                        .setVisibility(View.VISIBLE);

                findViewById((Integer.parseInt("608"+tempMeeting.getMeetingId())))
                        .setVisibility(View.VISIBLE);

                findViewById((Integer.parseInt("609"+tempMeeting.getMeetingId())))
                        .setVisibility(View.VISIBLE);

                findViewById((Integer.parseInt("610"+tempMeeting.getMeetingId())))
                        .setVisibility(View.VISIBLE);

                findViewById((Integer.parseInt("611"+tempMeeting.getMeetingId())))
                        .setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void removeGroup_clickRemoveGroupButton(View v) {
        try {
            int groupCount = groups.size();

            // Edit and remove modes are exclusive. If edit mode is on, its row controls (prefixes
            // 506 and 507) are hidden and its buttons reset before remove mode starts. Both loops
            // walk the same group list, so one count serves both.
            if (appState.GetEditGroupLoaded()) {
                myGroups_showHideEditGroup(true);

                myGroups_showHideDoneEditingGroup(false);

                for (int x = 1; x <= groupCount; x++) {
                    ObjectGroup tempGroup = groups.get(x-1);
                    findViewById((Integer.parseInt("506"+tempGroup.getGroupId())))
                            .setVisibility(View.INVISIBLE);

                    findViewById((Integer.parseInt("507"+tempGroup.getGroupId())))
                            .setVisibility(View.INVISIBLE);
                }
            }

            appState.SetRemoveGroupLoaded(true);
            appState.SetEditGroupLoaded(false);

            myGroups_showHideRemoveGroup(false);
            myGroups_showHideDoneRemovingGroup(true);

            for (int x = 1; x <= groupCount; x++) {
                ObjectGroup tempGroup = groups.get(x-1);

                findViewById((Integer.parseInt("614"+tempGroup.getGroupId())))
                        .setVisibility(View.INVISIBLE);

                findViewById((Integer.parseInt("615"+tempGroup.getGroupId())))
                        .setVisibility(View.INVISIBLE);

                findViewById((Integer.parseInt("508"+tempGroup.getGroupId())))
                        .setVisibility(View.VISIBLE);

                findViewById((Integer.parseInt("509"+tempGroup.getGroupId())))
                        .setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void removeGroup_clickRemoveGroupMeetingButton(View v) {
        // Enters remove mode for the group meeting list. The six normal row controls (606 to 611)
        // are hidden and the remove pair (502 and 503) is shown.
        try {
            int meetingCount = meetings.size();
            appState.SetRemoveGroupMeetingLoaded(true);
            removeGroup_showHideRemoveGroupMeeting(false);
            removeGroup_showHideDoneRemovingGroupMeeting(true);

            for (int x = 1; x <= meetingCount; x++) {
                ObjectMeeting tempMeeting = meetings.get(x-1);
                findViewById((Integer.parseInt("606"+tempMeeting.getMeetingId())))
                        .setVisibility(View.INVISIBLE);

                findViewById((Integer.parseInt("607"+tempMeeting.getMeetingId())))
                        .setVisibility(View.INVISIBLE);

                findViewById((Integer.parseInt("608"+tempMeeting.getMeetingId())))
                        .setVisibility(View.INVISIBLE);

                findViewById((Integer.parseInt("609"+tempMeeting.getMeetingId())))
                        .setVisibility(View.INVISIBLE);

                findViewById((Integer.parseInt("610"+tempMeeting.getMeetingId())))
                        .setVisibility(View.INVISIBLE);

                findViewById((Integer.parseInt("611"+tempMeeting.getMeetingId())))
                        .setVisibility(View.INVISIBLE);

                findViewById((Integer.parseInt("502"+tempMeeting.getMeetingId())))
                        .setVisibility(View.VISIBLE);

                findViewById((Integer.parseInt("503"+tempMeeting.getMeetingId())))
                        .setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void removeGroup_setRemoveFriendFromGroup(int removeFriendId) {
        // Removes a friend from the group being assembled in app state; the database is not
        // touched here.
        try {
            ObjectFriend removeFriend =
                    db.getFriendProfileById(removeFriendId);

            appState.GetMyNewGroup().RemoveGroupFriend(removeFriend.getUserGuid());

            scrollPosition = findViewById(R.id.scrollGroupFriends).getScrollY();

            navigationMethods_setClearTableView(R.id.groupFriends);

            navigationMethods_hideImageButtonView(R.id.scrollGroupFriends);

            // With no friends left the table is not rebuilt, and the textDimFriends view is shown
            // in its place.
            if (appState.GetMyNewGroup().GetFriendCount() > 0) {
                tableMethods_setView(
                        R.id.groupFriends,
                        false,
                        R.id.scrollGroupFriends);
            }
            else {
                findViewById(R.id.textDimFriends).setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void removeGroup_setRemoveGroup(int id) {
        // The service is told first, by GUID. The local group is deleted by its local id, and only
        // when the GUID is still among the user's groups.
        try {
            ObjectGroup group = db.getGroupById(id);
            String groupGuid = group.getGroupGuid();

            serviceCall_removeGroup(groupGuid);

            if (db.IsGroupInMyGroups(groupGuid)) {
                db.deleteGroupWithId(id);
            }

            myGroups_setMyGroupsAfterServiceCall();
        }
        catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void removeGroup_setRemoveGroupMeeting(int id) {
        // Removes one meeting from the selected group's list. The list is then reloaded with the
        // group search text, matching meetings across all of the group's friends.
        try {
            ObjectMeeting meeting = db.getMeetingByMeetingId(id);
            String meetingGuid = meeting.getMeetingGuid();

            serviceCall_removeMeeting(meetingGuid);

            db.deleteMeetingWithId(meetingGuid, this);

            TextView searchText = findViewById(R.id.textSearchGroupMeetings);

            // As on the friend screen, whitespace-only search text loads the full list.
            if (String.valueOf(searchText.getText()).trim().length() > 0) {
                meetings = db.getAllGroupMeetingsWithReason(
                        appState.GetSelectedGroup().getGroupFriends(),
                        String.valueOf(searchText.getText()).trim());
            } else {
                meetings = db.getAllMeetingsByGroupFriendIds(appState.GetSelectedGroup().getGroupFriends());
            }

            int meetingCount = meetings.size();

            int one = R.string.MEETING;
            int many = R.string.MEETINGS;

            String headerNumber = String.valueOf(meetingCount);
            String teamOne = meetingCount == 1
                    ? getResources().getString(one)
                    : getResources().getString(many);


            navigationMethods_setTextViewContent(R.id.textFriendHeader, headerNumber);

            navigationMethods_setTextViewContent(R.id.textFriendLineOne, teamOne);

            // Read before the table is cleared, while the view still holds the offset the user
            // left.
            scrollPosition = findViewById(R.id.scrollGroupMagPicked).getScrollY();

            navigationMethods_setClearTableView(R.id.groupMagPicked);

            navigationMethods_hideImageButtonView(R.id.scrollGroupMagPicked);

            // As with friend meetings, this checks every meeting of the group's friends, not the
            // search result. Remove mode and the search box are dropped only when none are left at
            // all.
            if (db.getAllMeetingsByGroupFriendIds(appState.GetSelectedGroup().getGroupFriends()).size() == 0) {
                appState.SetRemoveGroupMeetingLoaded(false);

                myGroups_showHideSearchGroupMeeting(false);

                removeGroup_showHideRemoveGroupMeeting(false);

                removeGroup_showHideDoneRemovingGroupMeeting(false);
            }
            else {
                tableMethods_setView(
                        R.id.groupMagPicked,
                        false,
                        R.id.scrollGroupMagPicked);
            }
        }
        catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }


    //Show or Hide
    public void removeGroup_showHideDoneRemovingGroupMeeting(boolean show) {
        try {
            if (show) {
                findViewById(R.id.buttonRemoveGroupMeetingDone).setVisibility(View.VISIBLE);
                findViewById(R.id.textRemoveGroupMeetingDone).setVisibility(View.VISIBLE);
            }
            else {
                findViewById(R.id.buttonRemoveGroupMeetingDone).setVisibility(View.INVISIBLE);
                findViewById(R.id.textRemoveGroupMeetingDone).setVisibility(View.INVISIBLE);
            }
        }
        catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void removeGroup_showHideRemoveGroupMeeting(boolean show) {
        try {
            if (show) {
                findViewById(R.id.buttonRemoveGroupMeeting).setVisibility(View.VISIBLE);
                findViewById(R.id.textRemoveGroupMeeting).setVisibility(View.VISIBLE);
            }
            else {
                findViewById(R.id.buttonRemoveGroupMeeting).setVisibility(View.INVISIBLE);
                findViewById(R.id.textRemoveGroupMeeting).setVisibility(View.INVISIBLE);
            }
        }
        catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }


    //Button Click Events
    public void removePlace_clickDoneRemovingPlaceButton(View v) {
        try {
            // Leaves place remove mode: 512 and 513 are hidden and 622 to 625 shown again. The
            // same overflow and missing-view cases as the friend loop apply to place ids.
            int placeCount = places.size();
            appState.SetRemovePlaceLoaded(false);

            myPlaces_showHideDoneRemovingPlace(false);

            myPlaces_showHideRemovePlace(true);

            for (int x = 1; x <= placeCount; x++) {
                ObjectPlace tempPlace = places.get(x-1);
                findViewById((Integer.parseInt("512"+tempPlace.getPlaceId())))
                        .setVisibility(View.INVISIBLE);

                findViewById((Integer.parseInt("513"+tempPlace.getPlaceId())))
                        .setVisibility(View.INVISIBLE);

                findViewById((Integer.parseInt("622"+tempPlace.getPlaceId())))
                        .setVisibility(View.VISIBLE);

                findViewById((Integer.parseInt("623"+tempPlace.getPlaceId())))
                        .setVisibility(View.VISIBLE);

                findViewById((Integer.parseInt("624"+tempPlace.getPlaceId())))
                        .setVisibility(View.VISIBLE);

                findViewById((Integer.parseInt("625"+tempPlace.getPlaceId())))
                        .setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

}
