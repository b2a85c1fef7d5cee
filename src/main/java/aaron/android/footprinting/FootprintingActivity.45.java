package aaron.android.footprinting;
import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.objects.ObjectGroup;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.Objects;

/**
 * One activity acts as the map callbacks and as the drag-and-drop hub. The public flags below are
 * shared state that both touch listeners read and reset.
 */
public class FootprintingActivity extends FragmentActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener {
    // App Data
    public AppState appState;
    /**
     * Drop handling uses this to turn item ids and GUIDs into profiles and groups.
     */
    private Database db;

    // Local Data
    public boolean
            // True if selected box is hovering over its target
            showFriendMagHover = false,
            showPlaceMagHover = false,
            showGroupMagHover = false,
            showMeetingHover = false,
            showNewGroupHover = false,
            showFootprintHover = false,
            // True if undroppable targets are hidden
            showBlackTransparency = false,
            showMeetingTransparency = false,
            // TRUE if animation is running
            isAnimationRunning = false;

    // Separator of the friend list of a group
    public String delims = "[,]";

    ////////  Animation
    // Touch down position
    public int startX, startY;

    ////////  Events
    /**
     * Hide the movable image after event
     */
    class WindowTouchListener implements
            View.OnTouchListener {
        /**
         * Catches the release that ends a drag on a view without the item listener and restores
         * the screen to its idle state.
         */
        public boolean onTouch(View v, final MotionEvent e) {
            try {  // TRY
                // Touches are ignored while an animation runs or in edit or incoming mode.
                // Returning false in every case means this listener never consumes an event, so
                // the touched view still handles it normally.
                if (isAnimationRunning || appState.GetEditMode() || appState.GetIncomingMode()) return false;
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    // Hide Drag Image & Show Undroppable Targets
                    navigationMethods_hideMovableImage();
                    // Any release restores the drop targets hidden during a drag, whichever item
                    // the drag started on.
                    navigationMethods_showUndroppableTargets();
                }
                return false;
            } catch (Exception ex) {  // CATCH  :(
                navigationMethods_setAnimationRunningFalse();
                Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
            }
            return false;
        }
    }
    /**
     * Edit text events
     */
    class EditTextListener implements
            TextView.OnEditorActionListener{
        /**
         * Only the Done action is handled. It is forwarded as an Enter key-up with a null event,
         * so the activity's onKeyUp must not rely on the event on this path. Returns true only
         * when forwarding succeeded; otherwise the framework's default handling runs.
         */
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                try {  // TRY
                    onKeyUp(KeyEvent.KEYCODE_ENTER, null);
                    return true;
                } catch (Exception ex) {  // CATCH  :(
                    navigationMethods_setAnimationRunningFalse();
                    Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
                }
            }
            return false;
        }
    }
    /**
     * Friend, Place or Group was pressed
     */
    class FriendTouchListener implements
            View.OnTouchListener {
        /**
         * Handles touch for every draggable item and action button, and the view tag drives all of
         * it. For a draggable item the first character picks the kind (1 and 8 friend, 2 and 9
         * place, 3 and 7 group; 8, 9 and 7 are the Left section) and the rest is the item id, so
         * tag "812" is friend 12 from the Left section. Any other tag is read only on release, as
         * a three-character action code followed by an id, so "50634" runs code 506 for group 34.
         * A tag that is not numeric where it is parsed, or too short for substring(0, 3), throws
         * and ends in the catch below. Everything past the early exits returns true, which
         * consumes the gesture so MOVE and UP keep arriving here after DOWN.
         */
        public boolean onTouch(View v, MotionEvent e) {
            try {   // TRY
                // DONT DO IF ANIMATION OR EDITMODE
                if (isAnimationRunning
                        || appState.GetEditMode()
                        || appState.GetIncomingMode()
                        || appState.GetErrorLoaded())
                    return false;
                // Allow swiping of scroll views
                v.getParent().requestDisallowInterceptTouchEvent(false);
                // Items tagged 100 are not draggable
                if (v.getTag().toString().length() > 2   &&
                        Integer.parseInt(v.getTag().toString().substring(0, 3)) == (100))
                {
                    // Reached only for tags of at least three characters that start with 100; the
                    // length check keeps substring(0, 3) from throwing on shorter tags. The parent
                    // may not intercept this gesture, and returning false hands the event to the
                    // view's own onTouchEvent instead of starting a drag.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }
                // Actions
                switch (e.getAction()) {
                    // Touch screen pressed
                    case MotionEvent.ACTION_DOWN: {
                        // Hide Drag Image
                        navigationMethods_hideMovableImage();
                        // Remember touch down position
                        startX = (int) e.getRawX();
                        // Raw screen pixels, truncated to int. The release handlers treat the
                        // gesture as a tap only when the UP position equals these exactly, so a
                        // one-pixel move counts as a drag. These are activity fields, so only one
                        // gesture at a time is tracked across all items.
                        startY = (int) e.getRawY();
                        break;
                    }
                    // Touch screen touched and moved
                    case MotionEvent.ACTION_MOVE: {
                        // Only kinds 1, 8, 2, 9, 3 and 7 drag. Any other tag, including the
                        // three-digit action codes, just keeps the drag image hidden and the
                        // targets visible on every move.
                        if (Integer.parseInt(v.getTag().toString().substring(0, 1)) != 1
                                && Integer.parseInt(v.getTag().toString().substring(0, 1)) != 8
                                && Integer.parseInt(v.getTag().toString().substring(0, 1)) != 2
                                && Integer.parseInt(v.getTag().toString().substring(0, 1)) != 9
                                && Integer.parseInt(v.getTag().toString().substring(0, 1)) != 3
                                && Integer.parseInt(v.getTag().toString().substring(0, 1)) != 7) {
                            // Hide Drag Image & Show Undroppable Targets
                            navigationMethods_hideMovableImage();
                            navigationMethods_showUndroppableTargets();
                        } else {
                            // Prevent swiping up and down when dragging profile image
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            // Move image behind the user's finger
                                if (Integer.parseInt(v.getTag().toString().substring(0, 1)) == 8 || Integer.parseInt(v.getTag().toString().substring(0, 1)) == 9)
                                    myFriends_showAnimationMoveFriend((int) e.getRawX(), (int) e.getRawY(), v, 10.0f);
                                else if (Integer.parseInt(v.getTag().toString().substring(0, 1)) == 1 || Integer.parseInt(v.getTag().toString().substring(0, 1)) == 2)
                                    myFriends_showAnimationMoveFriend((int) e.getRawX(), (int) e.getRawY(), v, 70.0f);
                                else if (Integer.parseInt(v.getTag().toString().substring(0, 1)) == 3)
                                    myGroups_showAnimationMoveGroup((int) e.getRawX(), (int) e.getRawY(), v, 10.0f);
                                else if (Integer.parseInt(v.getTag().toString().substring(0, 1)) == 7)
                                    myGroups_showAnimationMoveGroup((int) e.getRawX(), (int) e.getRawY(), v, -50.0f);
                            // FRIEND
                            if (Integer.parseInt(v.getTag().toString().substring(0, 1)) == 1 || Integer.parseInt(v.getTag().toString().substring(0, 1)) == 8) {
                                // Show UI Text: Selected Friend
                                navigationMethods_showTextViewContent(R.id.textFriendDragDrop);
                                // Hide Unrelated Drop Targets
                                if (!showBlackTransparency) {
                                    // The flag latches, so targets are hidden once per drag rather
                                    // than on every MOVE; it is cleared again on release. For a
                                    // friend drag the friend slot always stays available, while
                                    // place and meeting follow what is loaded.
                                    navigationMethods_hideUndroppableTargets(true, appState.GetPlaceLoaded(), appState.GetMeetingLoaded());
                                    showBlackTransparency = true;
                                }
                                // Center Magnifying Glass overlaps with Friend
                                if (Rect.intersects(navigationMethods_getRect(R.id.imageDraggableHover), navigationMethods_getRect(R.id.imageDraggableFriend)) && !showFriendMagHover) {
                                    // The hover flags turn per-move overlap tests into enter and
                                    // leave events: this branch fires once when the hover image
                                    // starts overlapping the friend slot, and the branch below
                                    // fires once when it stops. The else-if chain runs at most one
                                    // branch per move, so targets earlier in the chain win.
                                    showFriendMagHover = true;
                                    // The data section shows the dragged friend as a preview while
                                    // hovering; nothing is loaded into app state until release.
                                    navigationMethods_setDataSection(1, Integer.parseInt(v.getTag().toString().substring(1)), null);
                                    navigationMethods_showDataSection(1, true);
                                }
                                // Center Magnifying Glass was removed from friend
                                else if (showFriendMagHover && !Rect.intersects(navigationMethods_getRect(R.id.imageDraggableHover), navigationMethods_getRect(R.id.imageDraggableFriend))) {
                                    showFriendMagHover = false;
                                    // On leaving the slot the section falls back to the loaded
                                    // friend, else the loaded group, else it is hidden. The friend
                                    // fallback is applied only when the dragged item is kind 1.
                                    if (appState.GetFriendLoaded()) {
                                        // Right
                                        if (Integer.parseInt(v.getTag().toString().substring(0, 1)) == 1) {
                                            // Load Friend Data
                                            navigationMethods_setMoveClickDataUpdate(1, appState.GetSelectedFriend().getFriendId(), null);
                                            // Show friend data section
                                            navigationMethods_showDataSection(1, false);
                                        }
                                        // Left
                                    } else if (appState.GetGroupLoaded()) {
                                        // Load Group Data
                                        navigationMethods_setMoveClickDataUpdate(8, appState.GetSelectedGroup().getGroupId(), null);
                                        // Show Group Data Section
                                        navigationMethods_showDataSection(1, false);
                                        // Remove Data Section
                                    } else {
                                        // Hide Data Section
                                        navigationMethods_hideDataSection(1);
                                    }
                                }
                                // Center Magnifying Glass overlaps with Selected Place
                                else if (Rect.intersects(navigationMethods_getRect(R.id.imageDraggableHover), navigationMethods_getRect(R.id.imageDraggablePlace)) && appState.GetPlaceLoaded() && !showMeetingHover) {
                                    // showMeetingHover is shared by the place, meeting box and
                                    // selected-slot targets, so while one of them has set it none
                                    // of the others can fire until it is cleared.
                                    showMeetingHover = true;
                                    // If saved meeting open, allow item to be added to it
                                    if (appState.GetMeetingLoaded())
                                        navigationMethods_setMoveClickDataUpdate(6, Integer.parseInt(v.getTag().toString().substring(1)), v);
                                        // Show data section meeting with friend and place loaded
                                    else {
                                        // With no meeting open, date and purpose are prepared
                                        // before mode 4 builds a preview meeting from the friend
                                        // and the selected place; with a meeting open, mode 6 adds
                                        // the friend to it instead.
                                        addMeeting_setMeetingDateAndPurpose();
                                        navigationMethods_setMoveClickDataUpdate(4, Integer.parseInt(v.getTag().toString().substring(1)), v);
                                    }
                                }
                                // Center Meeting Text was touched by friend
                                else if (Rect.intersects(navigationMethods_getRect(R.id.imageDraggableHover), navigationMethods_getRect(R.id.middleMeetingBox)) && appState.GetMeetingLoaded() && !showMeetingHover) {
                                    showMeetingHover = true;
                                    // Load Friend to Meeting and show meeting data section
                                    navigationMethods_setMoveClickDataUpdate(6, Integer.parseInt(v.getTag().toString().substring(1)), v);
                                }
                                // Friend was moved away from selected place
                                else if (showMeetingHover && !Rect.intersects(navigationMethods_getRect(R.id.imageDraggableHover), navigationMethods_getRect(R.id.imageDraggablePlace))
                                        && !appState.GetMeetingLoaded()) {
                                    // Without an open meeting only the place target could have set
                                    // the flag, so leaving the place is enough to clear it.
                                    showMeetingHover = false;
                                    navigationMethods_hideDataSection(4);
                                }
                                // Friend was moved away from meeting and selected place
                                else if (showMeetingHover && appState.GetMeetingLoaded() &&
                                        !Rect.intersects(navigationMethods_getRect(R.id.imageDraggableHover), navigationMethods_getRect(R.id.middleMeetingBox)) &&
                                        !Rect.intersects(navigationMethods_getRect(R.id.imageDraggableHover), navigationMethods_getRect(R.id.imageDraggablePlace))) {
                                    // With a meeting open either the meeting box or the place
                                    // could have set the flag, so the hover must be off both
                                    // before it is cleared.
                                    showMeetingHover = false;
                                    navigationMethods_hideDataSection(6);
                                }
                                // Center New Group Text was touched by friend
                                else if (Rect.intersects(navigationMethods_getRect(R.id.imageDraggableHover), navigationMethods_getRect(R.id.middleGroupBox)) && appState.GetNewGroupLoaded() && !showNewGroupHover) {
                                    // The new-group box has its own hover flag, so it can fire
                                    // even while a meeting hover is active.
                                    showNewGroupHover = true;
                                    // Load Friend to Group and show group data section
                                    navigationMethods_setMoveClickDataUpdate(11, Integer.parseInt(v.getTag().toString().substring(1)), v);
                                }
                                // Friend was moved away from new group
                                else if (showNewGroupHover && appState.GetNewGroupLoaded() &&
                                        !Rect.intersects(navigationMethods_getRect(R.id.imageDraggableHover), navigationMethods_getRect(R.id.middleGroupBox))) {
                                    showNewGroupHover = false;
                                    navigationMethods_hideDataSection(11);
                                }
                            }
                            // PLACE
                            else if (Integer.parseInt(v.getTag().toString().substring(0, 1)) == 2 || Integer.parseInt(v.getTag().toString().substring(0, 1)) == 9) {
                                // Show UI Text: Selected Place
                                navigationMethods_showTextViewContent(R.id.textPlaceDragDrop);
                                // Hide Unrelated Drop Targets
                                if (!showBlackTransparency) {
                                    // For a place drag the friend slot counts as available when
                                    // either a friend or a group is loaded, since both sit in the
                                    // centre slot; the place slot always stays available.
                                    navigationMethods_hideUndroppableTargets((appState.GetFriendLoaded() || appState.GetGroupLoaded()), true, appState.GetMeetingLoaded());
                                    showBlackTransparency = true;
                                }
                                // MAG overlaps SELECTED PLACE
                                if (Rect.intersects(navigationMethods_getRect(R.id.imageDraggableHover), navigationMethods_getRect(R.id.imageDraggablePlace)) && !showPlaceMagHover) {
                                    // Place hover works like friend hover, but with data section
                                    // 2.
                                    showPlaceMagHover = true;
                                    // Load Place Data
                                    navigationMethods_setDataSection(2, Integer.parseInt(v.getTag().toString().substring(1)), null);
                                    // Show Place Data Section
                                    navigationMethods_showDataSection(2, true);
                                }
                                // MAG was removed from SELECTED PLACE
                                else if (showPlaceMagHover && !Rect.intersects(navigationMethods_getRect(R.id.imageDraggableHover), navigationMethods_getRect(R.id.imageDraggablePlace))) {
                                    showPlaceMagHover = false;
                                    if (appState.GetPlaceLoaded()) {
                                        // The loaded place is restored only when the dragged item
                                        // is kind 2; otherwise the preview stays.
                                        if (Integer.parseInt(v.getTag().toString().substring(0, 1)) == 2) {
                                            // Load Place Data
                                            navigationMethods_setMoveClickDataUpdate(2, appState.GetSelectedPlace().getPlaceId(), null);
                                            // Show Place Data Section
                                            navigationMethods_showDataSection(2, false);
                                        }
                                    }
                                    // Remove Place Data Section
                                    else
                                        navigationMethods_hideDataSection(2);
                                }
                                // MAG overlapped SELECTED FRIEND
                                else if (Rect.intersects(navigationMethods_getRect(R.id.imageDraggableHover), navigationMethods_getRect(R.id.imageDraggableFriend)) && appState.GetFriendLoaded() && !showMeetingHover) {
                                    // Mode 5 previews a meeting from this place and the loaded
                                    // friend, mode 10 from this place and the loaded group, and
                                    // mode 7 adds the place to the open meeting.
                                    showMeetingHover = true;
                                    // If meeting is loaded then add item to that meeting
                                    if (appState.GetMeetingLoaded())
                                        navigationMethods_setMoveClickDataUpdate(7, Integer.parseInt(v.getTag().toString().substring(1)), v);
                                        // Show meeting data section
                                    else {
                                        addMeeting_setMeetingDateAndPurpose();
                                        navigationMethods_setMoveClickDataUpdate(5, Integer.parseInt(v.getTag().toString().substring(1)), v);
                                    }
                                }
                                // MAG overlapped SELECTED GROUP
                                else if (Rect.intersects(navigationMethods_getRect(R.id.imageDraggableHover), navigationMethods_getRect(R.id.imageDraggableGroup)) && appState.GetGroupLoaded() && !showMeetingHover) {
                                    showMeetingHover = true;
                                    // If meeting is loaded then add item to that meeting
                                    if (appState.GetMeetingLoaded())
                                        navigationMethods_setMoveClickDataUpdate(7, Integer.parseInt(v.getTag().toString().substring(1)), v);
                                        // Show meeting data section
                                    else {
                                        addMeeting_setMeetingDateAndPurpose();
                                        navigationMethods_setMoveClickDataUpdate(10, Integer.parseInt(v.getTag().toString().substring(1)), v);
                                    }
                                }
                                // MAG overlapped MEETING
                                else if (Rect.intersects(navigationMethods_getRect(R.id.imageDraggableHover), navigationMethods_getRect(R.id.middleMeetingBox)) && appState.GetMeetingLoaded() && !showMeetingHover) {
                                    showMeetingHover = true;
                                    // Add place to the loaded meeting
                                    navigationMethods_setMoveClickDataUpdate(7, Integer.parseInt(v.getTag().toString().substring(1)), v);
                                }
                                // MAG was removed from SELECTED FRIEND
                                else if (showMeetingHover && !Rect.intersects(navigationMethods_getRect(R.id.imageDraggableHover), navigationMethods_getRect(R.id.imageDraggableFriend))
                                        && !appState.GetMeetingLoaded()) {
                                    // Without an open meeting this clears the flag only when the
                                    // hover leaves the friend slot.
                                    showMeetingHover = false;
                                    navigationMethods_hideDataSection(4);
                                }
                                // MAG was removed from MEETING
                                else if (showMeetingHover && appState.GetMeetingLoaded() &&
                                        !Rect.intersects(navigationMethods_getRect(R.id.imageDraggableHover), navigationMethods_getRect(R.id.middleMeetingBox)) &&
                                        !Rect.intersects(navigationMethods_getRect(R.id.imageDraggableHover), navigationMethods_getRect(R.id.imageDraggableFriend))) {
                                    // With a meeting open the hover must be off both the meeting
                                    // box and the friend slot before the flag is cleared.
                                    showMeetingHover = false;
                                    navigationMethods_hideDataSection(7);
                                }
                            }
                            // GROUP
                            else if (Integer.parseInt(v.getTag().toString().substring(0, 1)) == 3 || Integer.parseInt(v.getTag().toString().substring(0, 1)) == 7) {
                                // Show UI Text: Selected Group
                                navigationMethods_showTextViewContent(R.id.textGroupDragDrop);
                                // Hide Unrelated Drop Targets
                                if (!showBlackTransparency) {
                                    // A group drag hides targets with the same rule as a friend
                                    // drag.
                                    navigationMethods_hideUndroppableTargets(true, appState.GetPlaceLoaded(), appState.GetMeetingLoaded());
                                    showBlackTransparency = true;
                                }
                                // Group image overlapped SELECTED FRIEND slot
                                if (Rect.intersects(navigationMethods_getRect(R.id.imageGroupFriend1), navigationMethods_getRect(R.id.imageDraggableFriend)) && !showGroupMagHover) {
                                    // A group drag tests overlap with imageGroupFriend1 rather
                                    // than imageDraggableHover. Group data is loaded with mode 6
                                    // but shown in section 1, which friends and groups share.
                                    showGroupMagHover = true;
                                    navigationMethods_setDataSection(6, Integer.parseInt(v.getTag().toString().substring(1)), null);
                                    navigationMethods_showDataSection(1, true);
                                }
                                // Group image was removed from SELECTED FRIEND slot
                                else if (showGroupMagHover && !Rect.intersects(navigationMethods_getRect(R.id.imageGroupFriend1), navigationMethods_getRect(R.id.imageDraggableFriend))) {
                                    showGroupMagHover = false;
                                    // The fallback order is the reverse of the friend drag: the
                                    // loaded group first, then the loaded friend, else the section
                                    // is hidden.
                                    if (appState.GetGroupLoaded()) {
                                        // Load Group Data
                                        navigationMethods_setMoveClickDataUpdate(8, appState.GetSelectedGroup().getGroupId(), null);
                                        // Show Group Data Section
                                        navigationMethods_showDataSection(1, false);
                                    } else if (appState.GetFriendLoaded()) {
                                        // Load Friend Data
                                        navigationMethods_setMoveClickDataUpdate(1, appState.GetSelectedFriend().getFriendId(), null);
                                        // Show friend data section
                                        navigationMethods_showDataSection(1, false);
                                    } else
                                        // Remove Data Section
                                        navigationMethods_hideDataSection(1);
                                }
                                // Group image overlapped SELECTED PLACE
                                else if (Rect.intersects(navigationMethods_getRect(R.id.imageGroupFriend1), navigationMethods_getRect(R.id.imageDraggablePlace)) && appState.GetPlaceLoaded() && !showMeetingHover) {
                                    // Mode 9 previews a meeting from the group and the selected
                                    // place; mode 6 adds the group to the open meeting.
                                    showMeetingHover = true;
                                    // If saved meeting open, allow item to be added to it
                                    if (appState.GetMeetingLoaded())
                                        navigationMethods_setMoveClickDataUpdate(6, Integer.parseInt(v.getTag().toString().substring(1)), v);
                                        // Show data section meeting with group and place loaded
                                    else {
                                        addMeeting_setMeetingDateAndPurpose();
                                        navigationMethods_setMoveClickDataUpdate(9, Integer.parseInt(v.getTag().toString().substring(1)), v);
                                    }
                                }
                                // Group image overlapped MEETING
                                else if (Rect.intersects(navigationMethods_getRect(R.id.imageGroupFriend1), navigationMethods_getRect(R.id.middleMeetingBox)) && appState.GetMeetingLoaded() && !showMeetingHover) {
                                    showMeetingHover = true;
                                    navigationMethods_setMoveClickDataUpdate(6, Integer.parseInt(v.getTag().toString().substring(1)), v);
                                }
                                // Group image was removed from SELECTED PLACE
                                else if (showMeetingHover && !Rect.intersects(navigationMethods_getRect(R.id.imageGroupFriend1), navigationMethods_getRect(R.id.imageDraggablePlace)) && !appState.GetMeetingLoaded()) {
                                    // Without an open meeting only the place could have set the
                                    // flag, so leaving the place clears it.
                                    showMeetingHover = false;
                                    navigationMethods_hideDataSection(4);
                                }
                                // Group image was removed from MEETING
                                else if (showMeetingHover && appState.GetMeetingLoaded() &&
                                        !Rect.intersects(navigationMethods_getRect(R.id.imageGroupFriend1), navigationMethods_getRect(R.id.middleMeetingBox)) &&
                                        !Rect.intersects(navigationMethods_getRect(R.id.imageGroupFriend1), navigationMethods_getRect(R.id.imageDraggablePlace))) {
                                    // With a meeting open the group image must be off both the
                                    // meeting box and the place.
                                    showMeetingHover = false;
                                    navigationMethods_hideDataSection(6);
                                }
                                // Group image overlapped NEW GROUP
                                else if (Rect.intersects(navigationMethods_getRect(R.id.imageGroupFriend1), navigationMethods_getRect(R.id.middleGroupBox)) && appState.GetNewGroupLoaded() && !showNewGroupHover) {
                                    // Mode 11 loads the whole group into the new-group box as a
                                    // preview.
                                    showNewGroupHover = true;
                                    // Load Group to New Group
                                    navigationMethods_setMoveClickDataUpdate(11, Integer.parseInt(v.getTag().toString().substring(1)), v);
                                }
                                // Group image was removed from NEW GROUP
                                else if (showNewGroupHover && appState.GetNewGroupLoaded() &&
                                        !Rect.intersects(navigationMethods_getRect(R.id.imageGroupFriend1), navigationMethods_getRect(R.id.middleGroupBox))) {
                                    showNewGroupHover = false;
                                    navigationMethods_hideDataSection(11);
                                }
                            }
                        }
                        break;
                    }
                    // Touch released
                    case MotionEvent.ACTION_UP: {
                        // FRIEND
                        if (Integer.parseInt(v.getTag().toString().substring(0, 1)) == 1 || Integer.parseInt(v.getTag().toString().substring(0, 1)) == 8) {
                            // Hide UI Text Friend
                            navigationMethods_hideTextViewContent(R.id.textFriendDragDrop);
                            // Friend HOVER and FRIEND TARGET overlap
                            if (Rect.intersects(navigationMethods_getRect(R.id.imageDraggableHover), navigationMethods_getRect(R.id.imageDraggableFriend))) {
                                // Selected item is Left section
                                if (Integer.parseInt(v.getTag().toString().substring(0, 1)) == 8) {
                                    // Change picked status of friend
                                    myFriends_showFriendMagPicked(false);
                                    // Set data and display data section
                                    navigationMethods_showDataSection(1, false);
                                }
                                // Selected item was Right section
                                else {
                                    // Check if any group has been loaded then delete
                                    if (appState.GetGroupLoaded()) {
                                        // The friend and group share the centre slot, so loading a
                                        // friend first unloads any group: its image is hidden, its
                                        // selection cleared and the picked state reset.
                                        navigationMethods_showHideDraggableGroup(false);
                                        appState.SetGroupLoaded(false);
                                        appState.SetSelectedGroup(null);
                                        appState.ResetFriendPicked();
                                    }
                                    // Show circle frame around friend
                                    navigationMethods_setCircleFrameFriend(Integer.parseInt(v.getTag().toString().substring(1)), v);
                                    // Set data in data section
                                    navigationMethods_setDataSection(1, Integer.parseInt(v.getTag().toString().substring(1)), null);
                                    // Show data section
                                    navigationMethods_showDataSection(1, false);
                                    // change appState setting of friend and group
                                    appState.SetFriendLoaded(true);
                                    // Keeps the rule that at most one of friend and group is
                                    // loaded after this drop.
                                    appState.SetGroupLoaded(false);
                                    // Change picked status of friend
                                    myFriends_showFriendMagPicked(true);
                                }
                            }
                            // Friend TARGET and Meeting TARGET overlap
                            else if (Rect.intersects(navigationMethods_getRect(R.id.imageDraggableHover), navigationMethods_getRect(R.id.middleMeetingBox)) && appState.GetMeetingLoaded()) {
                                // Add friend to meeting
                                addMeeting_setMeetingFriend(db.getFriendProfileById(Integer.parseInt(v.getTag().toString().substring(1))).getUserGuid(), false, false, "");
                                // Hide existing data section
                                navigationMethods_hideDataSection(6);
                                // Show friend data section
                                navigationMethods_showDataSection(1, false);
                            }
                            // Friend TARGET and New Group TARGET overlap
                            else if (Rect.intersects(navigationMethods_getRect(R.id.imageDraggableHover), navigationMethods_getRect(R.id.middleGroupBox)) && appState.GetNewGroupLoaded()) {
                                // Update New Group with selected friend
                                updateGroup_setUpdateGroupFriend(db.getFriendProfileById(Integer.parseInt(v.getTag().toString().substring(1))).getUserGuid(), false, false, "");
                                // Hide existing data section
                                navigationMethods_hideDataSection(11);
                                // Show friend data section
                                navigationMethods_showDataSection(1, false);
                            }
                            // Friend TARGET and Place TARGET overlap
                            else if (Rect.intersects(navigationMethods_getRect(R.id.imageDraggableHover), navigationMethods_getRect(R.id.imageDraggablePlace)) && appState.GetPlaceLoaded()) {
                                // If saved meeting open, allow item to be added to it
                                if (appState.GetMeetingLoaded()) {
                                    // Add friend to current meeting
                                    addMeeting_setMeetingFriend(db.getFriendProfileById(Integer.parseInt(v.getTag().toString().substring(1))).getUserGuid(), false, false, "");
                                    // Hide Data section
                                    navigationMethods_hideDataSection(6);
                                    // Show friend data section
                                    navigationMethods_showDataSection(1, false);
                                }
                                // Show data section meeting with friend and place loaded
                                else
                                    navigationMethods_showDataSection(4, false);
                            }
                            // Friend tapped without moving
                            else if (Integer.parseInt(v.getTag().toString().substring(0, 1)) == 1 && startX == (int) e.getRawX() && startY == (int) e.getRawY()) {
                                // Hide old group data
                                if (appState.GetGroupLoaded()) {
                                    // A tap on a Right friend does the same as dropping it on the
                                    // friend slot, including unloading any loaded group first.
                                    navigationMethods_showHideDraggableGroup(false);
                                    appState.SetGroupLoaded(false);
                                    appState.SetSelectedGroup(null);
                                    appState.ResetFriendPicked();
                                }
                                // Show circle frame around friend
                                navigationMethods_setCircleFrameFriend(Integer.parseInt(v.getTag().toString().substring(1)), v);
                                // Set data in data section
                                navigationMethods_setDataSection(1, Integer.parseInt(v.getTag().toString().substring(1)), null);
                                // Show data section
                                navigationMethods_showDataSection(1, false);
                                // change appState setting of friend and group
                                appState.SetFriendLoaded(true);
                                // Keeps friend and group mutually exclusive after a tap.
                                appState.SetGroupLoaded(false);
                                // Change picked status of friend
                                myFriends_showFriendMagPicked(true);
                            }
                            // Left friend released
                            else if (Integer.parseInt(v.getTag().toString().substring(0, 1)) == 8) {
                                // The raw release point is tested against the screen rect of the
                                // centre friend slot, so navigationMethods_getRect must return
                                // screen coordinates; every Rect.intersects test here likewise
                                // needs all rects in the same coordinate space. Releasing a Left
                                // friend outside the slot unloads the friend completely.
                                if (!navigationMethods_getRect(R.id.imageDraggableFriend).contains((int) e.getRawX(), (int) e.getRawY())) {
                                    // Set animation state
                                    navigationMethods_setAnimationRunningFalse();
                                    // Deload category button and hide selected FRIEND button
                                    myFriends_clickMyFriendsButton(null);
                                    // Remove image at CENTER FRIEND
                                    navigationMethods_showHideDraggableFriend(false);
                                    // Remove data section
                                    navigationMethods_hideDataSection(1);
                                    // TURN loaded to FALSE
                                    appState.SetFriendLoaded(false);
                                    // Loaded flag, selection and picked state are cleared
                                    // together, so no later check sees a selected friend without a
                                    // loaded one.
                                    appState.SetSelectedFriend(null);
                                    appState.ResetFriendPicked();
                                }
                                else {
                                    // Change appState setting of friend and group
                                    appState.SetFriendLoaded(true);
                                    // Releasing inside the slot keeps the friend loaded and still
                                    // forces the group off.
                                    appState.SetGroupLoaded(false);
                                    // Change picked status of friend
                                    myFriends_showFriendMagPicked(false);
                                    // Set data and display data section
                                    navigationMethods_showDataSection(1, false);
                                }
                            }
                        }
                        // PLACE
                        else if (Integer.parseInt(v.getTag().toString().substring(0, 1)) == 2 || Integer.parseInt(v.getTag().toString().substring(0, 1)) == 9) {
                            // Hide UI Text Place
                            navigationMethods_hideTextViewContent(R.id.textPlaceDragDrop);
                            // Place TARGET and Meeting TARGET overlap
                            if (Rect.intersects(navigationMethods_getRect(R.id.imageDraggableHover), navigationMethods_getRect(R.id.middleMeetingBox)) && appState.GetMeetingLoaded()) {
                                // Add place to meeting
                                addMeeting_setMeetingPlace(Integer.parseInt(v.getTag().toString().substring(1)), v);
                                // Hide data section
                                navigationMethods_hideDataSection(7);
                                // Show place data section
                                navigationMethods_showDataSection(2, false);
                            }
                            // Place HOVER and Place TARGET overlap
                            else if (Rect.intersects(navigationMethods_getRect(R.id.imageDraggableHover), navigationMethods_getRect(R.id.imageDraggablePlace))) {
                                // Selected item is Left section
                                if (Integer.parseInt(v.getTag().toString().substring(0, 1)) == 9) {
                                    // Change picked status of place
                                    myPlaces_showPlaceMagPicked(false);
                                    // Set data and display data section
                                    navigationMethods_showDataSection(2, false);
                                }
                                // Selected item was Right section
                                else {
                                    // Show circle frame around place
                                    navigationMethods_setCircleFramePlace(Integer.parseInt(v.getTag().toString().substring(1)), v);
                                    // Set data in data section
                                    navigationMethods_setDataSection(2, Integer.parseInt(v.getTag().toString().substring(1)), null);
                                    // Show data section
                                    navigationMethods_showDataSection(2, false);
                                    // change appState setting of place
                                    appState.SetPlaceLoaded(true);
                                    // Change picked status of place
                                    myPlaces_showPlaceMagPicked(true);
                                }
                            }
                            // Place TARGET and Friend TARGET overlap
                            else if (Rect.intersects(navigationMethods_getRect(R.id.imageDraggableHover), navigationMethods_getRect(R.id.imageDraggableFriend)) && appState.GetFriendLoaded()) {
                                // If saved meeting open, allow item to be added to it
                                if (appState.GetMeetingLoaded()) {
                                    addMeeting_setMeetingPlace(Integer.parseInt(v.getTag().toString().substring(1)), v);
                                    // Hide data section
                                    navigationMethods_hideDataSection(7);
                                } else
                                    // Show data section meeting with friend and place loaded
                                    navigationMethods_showDataSection(4, false);
                            }
                            // Place TARGET and Group TARGET overlap
                            else if (Rect.intersects(navigationMethods_getRect(R.id.imageDraggableHover), navigationMethods_getRect(R.id.imageDraggableGroup)) && appState.GetGroupLoaded()) {
                                // If saved meeting open, allow item to be added to it
                                if (appState.GetMeetingLoaded()) {
                                    addMeeting_setMeetingPlace(Integer.parseInt(v.getTag().toString().substring(1)), v);
                                    // Hide data section
                                    navigationMethods_hideDataSection(7);
                                    // Show place data section
                                    navigationMethods_showDataSection(2, false);
                                } else
                                    // Show data section meeting with group and place loaded
                                    navigationMethods_showDataSection(4, false);
                            }
                            // Place tapped without moving
                            else if (Integer.parseInt(v.getTag().toString().substring(0, 1)) == 2 && startX == (int) e.getRawX() && startY == (int) e.getRawY()) {
                                // Show circle frame around place
                                navigationMethods_setCircleFramePlace(Integer.parseInt(v.getTag().toString().substring(1)), v);
                                // Set data in data section
                                navigationMethods_setDataSection(2, Integer.parseInt(v.getTag().toString().substring(1)), null);
                                // Show data section
                                navigationMethods_showDataSection(2, false);
                                // change appState setting of place
                                appState.SetPlaceLoaded(true);
                                // Change picked status of place
                                myPlaces_showPlaceMagPicked(true);
                            }
                            // Left place released
                            else if (Integer.parseInt(v.getTag().toString().substring(0, 1)) == 9) {
                                // Same rule as for friends: releasing a Left place outside the
                                // centre place slot unloads the place completely, tested against
                                // raw screen coordinates.
                                if (!navigationMethods_getRect(R.id.imageDraggablePlace).contains((int) e.getRawX(), (int) e.getRawY())) {
                                    // Set animation state
                                    navigationMethods_setAnimationRunningFalse();
                                    // Deload category button and hide selected PLACE button
                                    myPlaces_clickMyPlacesButton(null);
                                    // Remove image at CENTER PLACE
                                    navigationMethods_showHideDraggablePlace(false);
                                    // Remove data section
                                    navigationMethods_hideDataSection(2);
                                    // TURN loaded to FALSE
                                    appState.SetPlaceLoaded(false);
                                    // Place loaded flag, selection and picked state are cleared
                                    // together.
                                    appState.SetSelectedPlace(null);
                                    appState.ResetPlacePicked();
                                }
                                else {
                                    // Change appState setting of place
                                    appState.SetPlaceLoaded(true);
                                    // Change picked status of place
                                    myPlaces_showPlaceMagPicked(false);
                                    // Set data and display data section
                                    navigationMethods_showDataSection(2, false);
                                }
                            }
                        }
                        // GROUP
                        else if (Integer.parseInt(v.getTag().toString().substring(0, 1)) == 3 || Integer.parseInt(v.getTag().toString().substring(0, 1)) == 7) {
                            // Hide UI Text Group
                            navigationMethods_hideTextViewContent(R.id.textGroupDragDrop);
                            // GROUP HOVER and CENTER GROUP IMAGE overlap
                            if (Rect.intersects(navigationMethods_getRect(R.id.imageGroupFriend1), navigationMethods_getRect(R.id.imageDraggableGroup))) {
                                // Selected item is Left section
                                if (Integer.parseInt(v.getTag().toString().substring(0, 1)) == 7) {
                                    // Change picked status of group
                                    myGroups_showGroupMagPicked(false);
                                    // Set data and display data section
                                    navigationMethods_showDataSection(1, false);
                                }
                                // Selected item was Right section
                                else {
                                    // Check if any friend has been loaded then delete
                                    if (appState.GetFriendLoaded()) {
                                        // Loading a group unloads any friend, mirroring the friend
                                        // drop.
                                        navigationMethods_showHideDraggableFriend(false);
                                        appState.SetFriendLoaded(false);
                                        appState.SetSelectedFriend(null);
                                        appState.ResetFriendPicked();
                                    }
                                    // Show circle frame around group
                                    navigationMethods_setCircleFrameGroup(Integer.parseInt(v.getTag().toString().substring(1)));
                                    // Set data in data section
                                    navigationMethods_setDataSection(6, Integer.parseInt(v.getTag().toString().substring(1)), null);
                                    // Show data section
                                    navigationMethods_showDataSection(1, false);
                                    // change appState setting of group and friend
                                    appState.SetGroupLoaded(true);
                                    // Keeps at most one of group and friend loaded.
                                    appState.SetFriendLoaded(false);
                                    // Change picked status of group
                                    myGroups_showGroupMagPicked(true);
                                }
                            }
                            // GROUP TARGET and MEETING TARGET overlap
                            else if (Rect.intersects(navigationMethods_getRect(R.id.imageGroupFriend1), navigationMethods_getRect(R.id.middleMeetingBox)) && appState.GetMeetingLoaded()) {
                                // Fetch Group Data from Database by ID
                                ObjectGroup group = db.getGroupById(Integer.parseInt(v.getTag().toString().substring(1)));
                                // Add Each Group's Friend to the Meeting Button Menu
                                for (int i = 0, groupFriendsCount = group.getGroupFriends().split(delims).length,s=0; i < groupFriendsCount; s++) {
                                        // Add Friend to Meeting
                                        addMeeting_setMeetingFriend(db.getFriendProfileByGuid(group.getGroupFriends().split(delims)[s]).getUserGuid(), false, true, group.getGroupFriends());
                                        // i and s always advance together, so s is simply the
                                        // index into the split list and the loop runs once per
                                        // entry. delims is the regex "[,]", a single comma, so
                                        // "a,b,c" gives three calls with "a", "b" and "c".
                                        // String.split drops trailing empty entries, so "a,b,"
                                        // gives two calls, but an empty list still gives one
                                        // entry, the empty string.
                                        i++;
                                }
                                // Remove Group From Center Stage
                                navigationMethods_hideDataSection(6);
                            }
                            // GROUP TARGET and NEW GROUP TARGET overlap
                            else if (Rect.intersects(navigationMethods_getRect(R.id.imageGroupFriend1), navigationMethods_getRect(R.id.middleGroupBox)) && appState.GetNewGroupLoaded()) {
                                // Fetch Group Data from Database by ID
                                ObjectGroup group = db.getGroupById(Integer.parseInt(v.getTag().toString().substring(1)));
                                // Add each group friend to the new group
                                for (int i = 0, groupFriendsCount = group.getGroupFriends().split(delims).length,s=0; i < groupFriendsCount; s++) {
                                    // Add Friend to New Group
                                    updateGroup_setUpdateGroupFriend (db.getFriendProfileByGuid(group.getGroupFriends().split(delims)[s]).getUserGuid(), false, true, group.getGroupFriends());
                                    // Same walk as the meeting loop: one call per comma-separated
                                    // GUID in the group's friend list, in list order, with s
                                    // indexing the split result.
                                    i++;
                                }
                                // Remove Group From Center Stage
                                navigationMethods_hideDataSection(11);
                            }
                            // GROUP TARGET and PLACE TARGET overlap
                            else if (Rect.intersects(navigationMethods_getRect(R.id.imageGroupFriend1), navigationMethods_getRect(R.id.imageDraggablePlace)) && appState.GetPlaceLoaded()) {
                                    // A group dropped on the place adds every group friend to the
                                    // open meeting; without one, the group and place are shown as
                                    // a meeting preview.
                                    if (appState.GetMeetingLoaded()) {
                                        // Fetch Group Data from Database by ID
                                        ObjectGroup group = db.getGroupById(Integer.parseInt(v.getTag().toString().substring(1)));
                                        // Add Each Group's Friend to the Meeting Button Menu
                                        for (int i = 0, groupFriendsCount = group.getGroupFriends().split(delims).length,s=0; i < groupFriendsCount; s++) {
                                            // Add Friend to Meeting
                                            addMeeting_setMeetingFriend(db.getFriendProfileByGuid(group.getGroupFriends().split(delims)[s]).getUserGuid(), false, true, group.getGroupFriends());
                                            // Same per-friend walk, reached only when a meeting is
                                            // already open; without one, the group and place are
                                            // shown together as a meeting preview instead.
                                            i++;
                                        }
                                        // Remove Group From Center Stage
                                        navigationMethods_hideDataSection(6);
                                    } else
                                        // Show data section meeting with group and place loaded
                                        navigationMethods_showDataSection(4, false);


                            }
                            // Group tapped without moving
                            else if (Integer.parseInt(v.getTag().toString().substring(0, 1)) == 3 && startX == (int) e.getRawX() && startY == (int) e.getRawY()) {
                                // Hide old friend data
                                if (appState.GetFriendLoaded()) {
                                    // A tap on a Right group unloads any friend, just like
                                    // dropping it on the slot.
                                    navigationMethods_showHideDraggableFriend(false);
                                    appState.SetFriendLoaded(false);
                                    appState.SetSelectedFriend(null);
                                    appState.ResetFriendPicked();
                                }
                                // Show circle frame around group
                                navigationMethods_setCircleFrameGroup(Integer.parseInt(v.getTag().toString().substring(1)));
                                // Set data in data section
                                navigationMethods_setDataSection(6, Integer.parseInt(v.getTag().toString().substring(1)), null);
                                // Show data section
                                navigationMethods_showDataSection(1, false);
                                // change appState setting of group and friend
                                appState.SetGroupLoaded(true);
                                // Keeps group and friend mutually exclusive after a tap.
                                appState.SetFriendLoaded(false);
                                // Change picked status of group
                                myGroups_showGroupMagPicked(true);
                            }
                            // Left group released
                            else if (Integer.parseInt(v.getTag().toString().substring(0, 1)) == 7) {
                                // The tap test comes first for a Left group, so an unmoved release
                                // always keeps the group loaded. After a real drag, the group is
                                // unloaded when the group image ends up off the centre friend
                                // slot, which is the slot the group drag also targets while
                                // moving.
                                if (startX == (int) e.getRawX() && startY == (int) e.getRawY()) {
                                    // change appState setting of group and friend
                                    appState.SetGroupLoaded(true);
                                    appState.SetFriendLoaded(false);
                                    // Change picked status of group
                                    myGroups_showGroupMagPicked(false);
                                    // Set data and display data section
                                    navigationMethods_showDataSection(1, false);
                                } else if (!Rect.intersects(navigationMethods_getRect(R.id.imageGroupFriend1), navigationMethods_getRect(R.id.imageDraggableFriend))) {
                                    // Set animation state
                                    navigationMethods_setAnimationRunningFalse();
                                    // Deload category button and hide selected GROUP button
                                    myGroups_clickMyGroupsButton(null);
                                    // Remove image at CENTER GROUP
                                    navigationMethods_showHideDraggableGroup(false);
                                    // Remove data section
                                    navigationMethods_hideDataSection(1);
                                    // TURN loaded to FALSE
                                    appState.SetGroupLoaded(false);
                                    // Group unload clears the loaded flag, the selection and the
                                    // shared picked state together.
                                    appState.SetSelectedGroup(null);
                                    appState.ResetFriendPicked();
                                } else {
                                    // change appState setting of group and friend
                                    appState.SetGroupLoaded(true);
                                    appState.SetFriendLoaded(false);
                                    // Change picked status of group
                                    myGroups_showGroupMagPicked(false);
                                    // Set data and display data section
                                    navigationMethods_showDataSection(1, false);
                                }
                            }
                        }
                        // Delete Group Friend Was Pressed From Group Box
                        else if (Integer.parseInt(v.getTag().toString().substring(0, 3)) == Integer.parseInt("400")) {
                            // Delete Group Friend and Refresh Group
                            removeGroup_setRemoveFriendFromGroup(Integer.parseInt(v.getTag().toString().substring(3)));
                        }
                        // Delete Meeting Friend Was Pressed From MEETING Box
                        else if (Integer.parseInt(v.getTag().toString().substring(0, 3)) == Integer.parseInt("500")) {
                            // Delete Meeting Friend and Refresh Meeting
                            removeFriend_setRemoveFriendMeeting(Integer.parseInt(v.getTag().toString().substring(3)));
                            // Set Animation FALSE
                            navigationMethods_setAnimationRunningFalse();
                        }
                        // Delete Meeting Group Was Pressed From Group Box
                        else if (Integer.parseInt(v.getTag().toString().substring(0, 3)) == Integer.parseInt("502")) {
                            // Delete Meeting Group
                            removeGroup_setRemoveGroupMeeting(Integer.parseInt(v.getTag().toString().substring(3)));
                            // Set Animation FALSE
                            navigationMethods_setAnimationRunningFalse();
                        }
                        // Delete Rolodex Friend
                        else if (Integer.parseInt(v.getTag().toString().substring(0, 3)) == Integer.parseInt("504")) {
                            // Delete Friend
                            removeFriend_setRemoveFriend(Integer.parseInt(v.getTag().toString().substring(3)));
                            // Set Animation FALSE
                            navigationMethods_setAnimationRunningFalse();
                        }
                        // Load Group into New Group Box
                        else if (Integer.parseInt(v.getTag().toString().substring(0, 3)) == Integer.parseInt("506")) {
                            // Set New Group Data
                            addGroup_setNewGroupData(db.getGroupById(Integer.parseInt(v.getTag().toString().substring(3))));
                            // middleGroupBox must be a RelativeLayout for this cast. The box is
                            // shown only while it is invisible, so loading another group into a
                            // visible box just replaces its data.
                            if (((RelativeLayout) findViewById(R.id.middleGroupBox)).getVisibility() == View.INVISIBLE)
                                addGroup_showGroupBox();
                            // Set Animation FALSE
                            navigationMethods_setAnimationRunningFalse();
                        }
                        // Delete Existing Group
                        else if (Integer.parseInt(v.getTag().toString().substring(0, 3)) == Integer.parseInt("508")) {
                            // Remove Group
                            removeGroup_setRemoveGroup(Integer.parseInt(v.getTag().toString().substring(3)));
                            // Set Animation FALSE
                            navigationMethods_setAnimationRunningFalse();
                        }
                        // Delete Meeting Place Was Pressed From MEETING Box
                        else if (Integer.parseInt(v.getTag().toString().substring(0, 3)) == Integer.parseInt("510")) {
                            // Delete Meeting Place
                            removePlace_setRemovePlaceMeeting(Integer.parseInt(v.getTag().toString().substring(3)));
                            // Set Animation FALSE
                            navigationMethods_setAnimationRunningFalse();
                        }
                        // Delete Rolodex place Was Pressed From Rolodex Box
                        else if (Integer.parseInt(v.getTag().toString().substring(0, 3)) == Integer.parseInt("512")) {
                            // Delete Place
                            removePlace_setRemovePlace(Integer.parseInt(v.getTag().toString().substring(3)));
                            // Set Animation FALSE
                            navigationMethods_setAnimationRunningFalse();
                        }
                        // Turn By Turn
                        else if (Integer.parseInt(v.getTag().toString().substring(0, 3)) == Integer.parseInt("624")) {
                            // Set Google Turn By Turn Directions
                            mapMethods_setGoogleTurnByTurnDirectionsForPlace(Integer.parseInt(v.getTag().toString().substring(3)));
                            // Set Animation FALSE
                            navigationMethods_setAnimationRunningFalse();
                        }
                        // Delete Meeting Was Pressed From SAVE Meeting Box
                        else if (Integer.parseInt(v.getTag().toString().substring(0, 3)) == Integer.parseInt("514")) {
                            // Delete Meeting
                            removeMeeting_setRemoveMeeting(Integer.parseInt(v.getTag().toString().substring(3)));
                            // Set Animation FALSE
                            navigationMethods_setAnimationRunningFalse();
                        }
                        // Request Friend Button Was Pressed From Rolodex Box
                        else if (Integer.parseInt(v.getTag().toString().substring(0, 3)) == Integer.parseInt("516")) {
                            // Request Friend
                            addFriend_setRequestFriend(Integer.parseInt(v.getTag().toString().substring(3)));
                            // Set Animation FALSE
                            navigationMethods_setAnimationRunningFalse();
                        }
                        // MEETING NOW BUTTON
                        else if (Integer.parseInt(v.getTag().toString().substring(0, 3)) == Integer.parseInt("640")) {
                            // Show Meeting Now
                            meetingNow_showMeetingNow(Integer.parseInt(v.getTag().toString().substring(3)));
                            // Set Animation FALSE
                            navigationMethods_setAnimationRunningFalse();
                        }

                        // Reset meeting if none is loaded
                        if (!appState.GetMeetingLoaded())
                            addMeeting_setMeeting();
                        // Hide Drag Image
                        navigationMethods_hideMovableImage();
                        // Set Animation FALSE
                        navigationMethods_setAnimationRunningFalse();
                        // Show meeting data section if meeting is still loaded
                        if (appState.GetMeetingLoaded())
                            navigationMethods_showDataSection(4, false);
                        // Show Undroppable Targets
                        navigationMethods_showUndroppableTargets();
                        // TURN OFF MEETING TRANSPARENCY
                        showBlackTransparency = false;
                        // The latches are cleared on every release, so the next drag hides the
                        // targets again and meeting transparency starts over.
                        showMeetingTransparency = false;
                        // The animation flag is cleared again 300 ms after release by a Handler on
                        // this thread's looper, so it ends up false even if something set it
                        // during the drop handling.
                        showFootprintHover = false;
                        // Reset animation state again after a delay
                        new Handler().postDelayed(FootprintingActivity.this::navigationMethods_setAnimationRunningFalse,300);
                        break;
                    }
                }
            } catch (Exception ex) {  // CATCH  :(
                // Clearing the animation flag here keeps one bad tag or failed lookup from
                // blocking every later touch, since the first check of this method returns early
                // while the flag is set.
                navigationMethods_setAnimationRunningFalse();
                Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
            }
            // Reached after a DOWN, MOVE or UP has been handled or has failed; other actions fall
            // through the switch and are consumed too.
            return true;
        }
    }

}
