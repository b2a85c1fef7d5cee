package aaron.android.footprinting;
import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.objects.ObjectGroup;
import aaron.android.footprinting.objects.ObjectPlace;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Activity that handles map readiness, marker and map clicks, and camera move-start and idle
 * events, besides the button handlers shown here.
 */
public class FootprintingActivity extends FragmentActivity implements
        OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener,
        GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener {

    public AppState appState;
    private GoogleMap map;
    private Handler handler;

    private Database db;

    private List<Marker> mapMarkers;
    private List<Marker> mapVisitedMarkers;
    private ObjectPlace newAddToMapPlace;

    /**
     * Compared against the R.string.LANGUAGE resource to choose the slide direction. It must be
     * filled before the add-new buttons are used.
     */
    public List<String> listRightToLeft;

    /**
     * Gate checked by the add-place handlers before starting anything animated. Every catch in
     * this class resets it to false.
     */
    public boolean isAnimationRunning = false;

    /**
     * Runs one timed sequence on the main looper: 0 ms dim and close button, 300 ms slide out,
     * 1000 ms shrink and move, 2000 ms fade in the add button, 3000 ms fade out the group and
     * refresh, 4000 ms fade out the add button, 4500 ms hide and clear the running flag. None of
     * these posts is cancelled if the activity goes away.
     */
    public void addGroup_setNewGroupAndDoAnimation() {
        try {
            // Set up settings for the new group.
            addGroup_setNewGroup();

            RelativeLayout draggableGroup = findViewById(R.id.layoutDraggableGroup);
            draggableGroup.setVisibility(View.VISIBLE);

            // Prevent new animation, while the current animation is running.
            navigationMethods_setAnimationRunningTrue();

            Handler h = new Handler();
            h.postDelayed(() -> {
                findViewById(R.id.blackTransparencyGroup).setVisibility(View.VISIBLE);
                findViewById(R.id.buttonGroupCloseTransparency).setVisibility(View.VISIBLE);

                // Slide out the draggable group.
                Handler h1 = new Handler();
                h1.postDelayed(this::myGroups_showAnimationSlideOutDraggableGroup, 300);

            }, 0);

            Handler h2 = new Handler();
            h2.postDelayed(this::addGroup_showAnimationMoveNewGroup, 1000);

            Handler h3 = new Handler();
            h3.postDelayed(this::addGroup_showAnimationFadeInAddMyGroups, 2000);

            Handler h4 = new Handler();
            h4.postDelayed(() -> {
                addGroup_showAnimationFadeOutDraggableGroup();

                // Refresh my groups, if they are loaded.
                if (appState.GetMyGroupsLoaded()) {
                    myGroups_setMyGroupsView(false);
                }
            }, 3000);

            Handler h5 = new Handler();
            h5.postDelayed(this::addGroup_showAnimationFadeOutAddMyGroups, 4000);

            Handler h6 = new Handler();
            h6.postDelayed(() -> {
                findViewById(R.id.blackTransparencyGroup).setVisibility(View.INVISIBLE);
                findViewById(R.id.buttonGroupCloseTransparency).setVisibility(View.INVISIBLE);
                addGroup_hideNewGroupPopup();
            }, 4000 + (int) (1000 * 0.5));

            Handler newAnimationHandler = new Handler();
            // Posted with the same 4500 ms delay as the final cleanup, so no new animation can
            // start until the popup has been hidden.
            newAnimationHandler.postDelayed(this::navigationMethods_setAnimationRunningFalse, 4000 + (int) (1000 * 0.5));

        } catch (Exception ex) {
            // Clearing the flag here keeps a failed start from leaving isAnimationRunning stuck
            // true and blocking later taps.
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    public void addGroup_setNewGroupData(ObjectGroup group) {
        try {
            // Set up details for the group.
            appState.SetMyNewGroup(group);
            // The group is stored and marked loaded before any view is touched. If a later view
            // step throws, the state still says a new group is loaded.
            appState.SetNewGroupLoaded(true);

            // A positive group id hides the dim friends text; zero or a negative id shows it.
            if (group.getGroupId() > 0) {
                // Hide the dim friends text.
                findViewById(R.id.textDimFriends).setVisibility(View.INVISIBLE);
            } else {
                // Show the dim friends text.
                findViewById(R.id.textDimFriends).setVisibility(View.VISIBLE);

            }

            // Add group friends.
            TableLayout tlFriends = findViewById(R.id.groupFriends);
            // Old friend rows are cleared before the table view is set up again, so rows are not
            // duplicated.
            tlFriends.removeAllViews();
            tableMethods_setView(R.id.groupFriends, false, R.id.scrollGroupFriends);

            // Set the group name.
            TextView groupName = findViewById(R.id.textGroupName);
            groupName.setText(group.getGroupName());

            // Set the edit group name.
            EditText editGroupName = findViewById(R.id.editGroupName);
            editGroupName.setText(group.getGroupName());

        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    public void addGroup_setNewGroupFriends(String newMemberName, boolean isVerified, String friendListNames) {
        try {
            // Add the new friend to group.
            if (appState.GetMyNewGroup().GetFriendCount() % 2 == 0) {
                // Add new row.

                // Remove last row(with the Add button), but only if there is something there.
                TableLayout tlFriends = findViewById(R.id.groupFriends);
                // On an empty table there is nothing to remove. The new row then goes first,
                // followed by the spacer.
                if (tlFriends.getChildCount() > 0) {
                    tlFriends.removeViewAt(tlFriends.getChildCount() - 1);
                }

                // Add row for the new friends.
                tlFriends.addView(tableMethods_getCellNewGroupTwoFriends(newMemberName, "", true, isVerified),
                        new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

                // Add last spacer.
                tlFriends.addView(tableMethods_getAddImage(R.drawable.spacer_transparent, 1, 10, 0, 0, 0, 0));

                // Scroll down to see the new row.
                ScrollView scrollFriends = findViewById(R.id.scrollGroupFriends);
                // The scroll is posted so it runs after layout has measured the newly added row;
                // scrolling now would stop short of it.
                scrollFriends.post(() -> scrollFriends.fullScroll(View.FOCUS_DOWN));

            } else {
                if (appState.GetMyNewGroup().GetFriendCount() > 0) {
                    // Replace the last added row with new before last row.

                    // Remove last row(with the Add button), but only if there is something there.
                    TableLayout tlFriends = findViewById(R.id.groupFriends);
                    // The table is expected to end with the spacer this method appends after each
                    // row, so removing the last child drops it before a row is added or replaced.
                    if (tlFriends.getChildCount() > 0) {
                        tlFriends.removeViewAt(tlFriends.getChildCount() - 1);
                    }

                    // Remove penultimate row, and replace with the new updated one.
                    tlFriends.removeViewAt((int) (Math.ceil((double) appState.GetMyNewGroup().GetFriendCount() / 2) - 1));

                    // Add switch button to verified.
                    boolean canSwitch = isVerified && friendListNames.contains(appState.GetMyNewGroup().getGroupLastSavedFriend());

                    // Add row for new friend + the new added one.
                    tlFriends.addView(tableMethods_getCellNewGroupTwoFriends(appState.GetMyNewGroup().getGroupLastSavedFriend(), newMemberName, true, canSwitch),
                            new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

                    // Add last spacer.
                    tlFriends.addView(tableMethods_getAddImage(R.drawable.spacer_transparent, 1, 10, 0, 0, 0, 0));

                    // Scroll down to see the new row.
                    ScrollView scrollFriends = findViewById(R.id.scrollGroupFriends);
                    scrollFriends.post(() -> scrollFriends.fullScroll(View.FOCUS_DOWN));
                }
            }
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    public void addGroup_showAnimationFadeInAddMyGroups() {
        try {
            ArrayList<TextView> listTextViews = new ArrayList<>();
            listTextViews.add((TextView) findViewById(R.id.textAddMyGroups));

            navigationMethods_showAnimationFadeInTextViews(listTextViews);

            ArrayList<ImageView> listImageViews = new ArrayList<>();
            listImageViews.add((ImageView) findViewById(R.id.buttonAddMyGroups));

            navigationMethods_showAnimationFadeInImageViews(listImageViews);

        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    public void addGroup_showAnimationFadeOutAddMyGroups() {
        try {
            ArrayList<TextView> listTextViews = new ArrayList<>();
            listTextViews.add((TextView) findViewById(R.id.textAddMyGroups));

            navigationMethods_showAnimationFadeOutTextViews(listTextViews);

            ArrayList<ImageView> listImageViews = new ArrayList<>();
            listImageViews.add((ImageView) findViewById(R.id.buttonAddMyGroups));

            navigationMethods_showAnimationFadeOutImageViews(listImageViews);

        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    public void addGroup_showAnimationFadeOutDraggableGroup() {
        try {
            ArrayList<RelativeLayout> listRelativeLayouts = new ArrayList<>();
            listRelativeLayouts.add((RelativeLayout) findViewById(R.id.layoutDraggableGroup));

            navigationMethods_showAnimationFadeOutRelativeLayouts(listRelativeLayouts);

        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    public void addGroup_showAnimationMoveNewGroup() {
        try {
            RelativeLayout layoutDraggableGroup = findViewById(R.id.layoutDraggableGroup);

            layoutDraggableGroup
                    .animate()
                    .setDuration(500)
                    .scaleX(0.5f)
                    .scaleY(0.5f)
                    .translationX(-layoutDraggableGroup.getWidth() * 0.825f)
                    .translationY(layoutDraggableGroup.getHeight() * 1.55f);

        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    public void addGroup_showAnimationUnmoveNewGroup() {
        try {
            RelativeLayout layoutDraggableGroup = findViewById(R.id.layoutDraggableGroup);

            // The view is hidden before the zero-duration reset, so the jump back to full size at
            // the origin is never seen.
            layoutDraggableGroup.setVisibility(View.INVISIBLE);
            layoutDraggableGroup
                    .animate()
                    .setDuration(0)
                    .scaleX(1f)
                    .scaleY(1f)
                    .translationX(0)
                    .translationY(0);

        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    public void addGroup_showGroupBox() {
        try {
            // Show the group box.
            RelativeLayout addToMapBox = findViewById(R.id.middleGroupBox);
            // Any leftover animation is cleared before showing the box, so it appears at once in
            // its final state.
            addToMapBox.clearAnimation();
            addToMapBox.setVisibility(View.VISIBLE);

            addGroup_showHideGroupClose(true);
            addGroup_showHideGroupAccept(true);

            addGroup_setEnableGroupBoxButtons(true);

        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    public void addGroup_showGroupItemsWhenZoomingOut() {
        try {
            addGroup_showHideGroupClose(true);

            // Show the group save button.
            navigationMethods_showImageButtonView(R.id.buttonGroupSaveYes);
            navigationMethods_showTextViewContent(R.id.textGroupSaveYes);

            // Each draggable panel is shown again only if its content was loaded before zooming
            // in.
            if (appState.GetFriendLoaded()) {
                navigationMethods_showHideDraggableFriend(true); // Show My Friend.
            }
            if (appState.GetPlaceLoaded()) {
                navigationMethods_showHideDraggablePlace(true); // Show My Place.
            }
            if (appState.GetGroupLoaded()) {
                navigationMethods_showHideDraggableGroup(true); // Show My Group.
            }

        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    public void addGroup_showHideGroupAccept(boolean isShow) {
        try {
            ArrayList<TextView> listTextViews = new ArrayList<>();
            listTextViews.add((TextView) findViewById(R.id.textGroupSaveYes));
            // The close text and button are part of the accept set, so showing or hiding accept
            // fades the close controls too.
            listTextViews.add((TextView) findViewById(R.id.textGroupClose));

            ArrayList<ImageButton> listButtons = new ArrayList<>();
            listButtons.add((ImageButton) findViewById(R.id.buttonGroupSaveYes));
            listButtons.add((ImageButton) findViewById(R.id.buttonGroupClose));

            if (isShow) {
                navigationMethods_showAnimationFadeInTextViews(listTextViews);
                navigationMethods_showAnimationFadeInImageButtons(listButtons);
            } else {
                navigationMethods_showAnimationFadeOutTextViews(listTextViews);
                navigationMethods_showAnimationFadeOutImageButtons(listButtons);
            }
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    public void addGroup_showHideGroupClose(boolean isShow) {
        try {
            if (isShow) {
                findViewById(R.id.buttonGroupClose).setVisibility(View.VISIBLE);
                findViewById(R.id.textGroupClose).setVisibility(View.VISIBLE);
            } else {
                // Running animations are stopped before hiding, so an unfinished fade does not
                // keep acting on views that are meant to be invisible.
                findViewById(R.id.buttonGroupClose).clearAnimation();
                findViewById(R.id.textGroupClose).clearAnimation();

                findViewById(R.id.buttonGroupClose).setVisibility(View.INVISIBLE);
                findViewById(R.id.textGroupClose).setVisibility(View.INVISIBLE);
            }
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    public void addGroup_showHideGroupNameControls(boolean isShow) {
        try {
            if (isShow) {
                findViewById(R.id.buttonCloseGroupName).setVisibility(View.VISIBLE);
                findViewById(R.id.textCloseGroupName).setVisibility(View.VISIBLE);
                navigationMethods_showTitle(getResources().getString(R.string.NAMEOFGROUP));
            } else {
                findViewById(R.id.buttonCloseGroupName).setVisibility(View.INVISIBLE);
                findViewById(R.id.textCloseGroupName).setVisibility(View.INVISIBLE);
                navigationMethods_hideTitle();
            }
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    public void addPlace_clickAddPlaceButton(View view) {
        try {
            // In case the add new buttons are open.
            if (findViewById(R.id.blackTransparentAddNewFrame).getVisibility() == View.VISIBLE) {
                addFriend_clickHideTransparentButton(view);
            }

            // Prevent adding places while in edit or incoming mode.
            if (!isAnimationRunning && !appState.GetEditMode() && !appState.GetIncomingMode()) { // Allow add place only if there is no animation running.
                incomingPlace_showPlacePopupBox();
            }
        } catch (Exception ex) {
            // Click handlers report failures with the sorry popup. The non-click helpers in this
            // class only log.
            navigationMethods_setAnimationRunningFalse();

            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void addPlace_clickAddPlaceMeetingButton(View view) {
        try {
            // Set the meeting date and purpose.
            addMeeting_setMeetingDateAndPurpose();

            addMeeting_setMeetingPlaceFromMag();

            // Reload the meeting friends.
            tableMethods_setView(R.id.meetingFriends, false, R.id.scrollMeetingFriends);

            // Hide the meeting place text.
            findViewById(R.id.textMeetingPlace).setVisibility(View.INVISIBLE);

            // Show the meeting box.
            addMeeting_showMeetingBox();
            appState.SetMeetingLoaded(true);
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();

            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void addPlace_clickClearSearchPlacesButton(View view) {
        try {
            // Hide single place popup.
            addPlace_hideSinglePlacePopup();

            // Clear the search words.
            TextView tvSearchPlaces = findViewById(R.id.textSearchPlaces);
            // Both the shown text and the edit field are emptied, along with the stored search,
            // before places are reloaded. This way the reload sees no search words.
            tvSearchPlaces.setText("");

            EditText edSearchPlaces = findViewById(R.id.editSearchPlaces);
            edSearchPlaces.setText("");

            appState.SetSearchPlaceNames("");

            // Reload the places in the map region.
            serviceResults_setSearchPlace();
            serviceCall_readPlacesInMapRegion();

            // Set the button to transparent.
            findViewById(R.id.buttonSearchPlaces).setAlpha(0.4f);
            findViewById(R.id.textFindPlaces).setVisibility(View.VISIBLE);

            // Hide the clear button.
            findViewById(R.id.buttonClearSearchMap).setVisibility(View.INVISIBLE);
            findViewById(R.id.textClearSearchMap).setVisibility(View.INVISIBLE);

        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();

            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void addPlace_clickHomeAddPlaceButton(View view) {
        try {
            // Disable while other animation is running.
            if (!isAnimationRunning && !appState.GetEditMode() && !appState.GetIncomingMode()) { // Allow add place only if there is no animation running.

                // Show the blackout area.
                addFriend_showBlankTransparency();
                addFriend_showHideAddNewButtons(true, false);

                // Left to right or right to left language.
                int xDirection = 1;

                // xDirection stays 1 for languages in listRightToLeft and becomes -1 otherwise. It
                // mirrors the fan-out of the two buttons.
                if (!listRightToLeft.contains(getResources().getString(R.string.LANGUAGE))) {
                    // Left to right language.
                    xDirection = -1;
                }

                ImageButton buttonCenterAddNewPlace = findViewById(R.id.buttonHomeAddNewPlace);
                TextView textCenterAddNewPlace = findViewById(R.id.textHomeAddNewPlace);

                ImageButton buttonCenterAddNewMeeting = findViewById(R.id.buttonHomeAddNewMeeting);
                TextView textCenterAddNewMeeting = findViewById(R.id.textHomeAddNewMeeting);

                // The place button moves 1.2 widths toward xDirection, and the meeting button
                // moves 0.2 widths the other way. Both rise 0.7 heights. With a 100 x 100 px
                // button in a left-to-right language, the place button moves -120 px and the
                // meeting button +20 px, both 70 px up.
                buttonCenterAddNewPlace
                        .animate()
                        .setDuration(500)
                        .translationX(buttonCenterAddNewPlace.getWidth() * xDirection * 1.2f)
                        .translationY(-buttonCenterAddNewPlace.getHeight() * 0.7f);

                // Texts are offset by the place button's size, not their own, so each label moves
                // exactly with its button.
                textCenterAddNewPlace
                        .animate()
                        .setDuration(500)
                        .translationX(buttonCenterAddNewPlace.getWidth() * xDirection * 1.2f)
                        .translationY(-buttonCenterAddNewPlace.getHeight() * 0.7f);

                buttonCenterAddNewMeeting
                        .animate()
                        .setDuration(500)
                        .translationX(buttonCenterAddNewPlace.getWidth() * -xDirection * 0.2f)
                        .translationY(-buttonCenterAddNewPlace.getHeight() * 0.7f);

                textCenterAddNewMeeting
                        .animate()
                        .setDuration(500)
                        .translationX(buttonCenterAddNewPlace.getWidth() * -xDirection * 0.2f)
                        .translationY(-buttonCenterAddNewPlace.getHeight() * 0.7f);

            }
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();

            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void addPlace_clickMeMarkerOnMapButton(View view) {
        try {
            // parseDouble throws on a null or non-numeric coordinate. The catch then shows the
            // sorry popup instead of moving the camera. The current zoom is kept and only the
            // target and a 30 degree tilt change.
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(Double.parseDouble(appState.GetCurrentUserLocation().getPlaceLat()), Double.parseDouble(appState.GetCurrentUserLocation().getPlaceLong()))) // Sets the new camera position.
                    .zoom(map.getCameraPosition().zoom)
                    .tilt(30) // Sets the tilt of the view.
                    .build(); // Get the Camera Position

            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();

            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void addPlace_clickPlaceAcceptNoButton(View view) {
        try {
            // Hide the place box.
            addPlace_hidePlace();
            incomingPlace_showHidePlaceAccept(false);

            // The inner zero-delay post only pushes the meeting animation one more turn of the
            // message queue. The effective delay is about 500 ms after the place box is hidden.
            Handler hMeetingCalendarGroup = new Handler();
            hMeetingCalendarGroup.postDelayed(() -> {
                Handler hCalendarMeetingTransparencyStart = new Handler();
                hCalendarMeetingTransparencyStart.postDelayed(() -> addMeeting_setNewMeetingAndDoAnimation(true), 0);
            }, 500);
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();

            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void addPlace_clickPlaceAcceptYesButton(View view) {
        try {
            // If the place is not saved yet, remove it from recommendations.
            if (!db.IsPlaceInMyPlaces(appState.GetMyNewMeeting().getPlaceGuid().toUpperCase(Locale.ENGLISH)) && appState.GetMyNewPlace() != null) {
                if (db.IsPlaceInRecommendedPlaces(appState.GetMyNewMeeting().getPlaceGuid())) {
                    db.deleteRecommendedPlaceWithId(appState.GetMyNewMeeting().getPlaceGuid());
                }

                // Add this place to local database, unless it already exists.
                if (!db.IsPlaceInMyPlaces(appState.GetMyNewPlace().getPlaceGuid())) {
                    db.insertIntoPlacesTable(appState.GetMyNewPlace());
                }
            }

            // Finish my place.
            Handler hMyPlaceFinish = new Handler();
            hMyPlaceFinish.postDelayed(() -> {
                addPlace_setNewPlaceAnimation(false);
                incomingPlace_showHidePlaceAccept(false);
            }, 0);

            Handler hMyPlaceVisitedReduce = new Handler();
            hMyPlaceVisitedReduce.postDelayed(this::addPlace_hidePlace, 5200);

            Handler hMeetingCalendarGroup = new Handler();
            hMeetingCalendarGroup.postDelayed(() -> {
                Handler hCalendarMeetingTransparencyStart = new Handler();
                hCalendarMeetingTransparencyStart.postDelayed(() -> addMeeting_setNewMeetingAndDoAnimation(true), 0);
            }, 5500);

        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();

            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void addPlace_clickTotalPlacesOnMapButton(View view) {
        try {
            // Set the visited map mode.
            appState.SetMapTotalPlacesMode(true);

            // Update the total buttons.
            addPlace_setMapTotalButtons();

            // The marker list is captured before the posted task runs, so the task removes the
            // markers held in this list after drawing the new ones. Drawing first avoids a moment
            // with an empty map.
            List<Marker> listMapSavedMarkers = mapVisitedMarkers;

            Handler hAddPlaceVisitedPlacesTransparency = new Handler();
            hAddPlaceVisitedPlacesTransparency.postDelayed(() -> {
                addPlace_setMapMarkers();
                addPlace_setRemovePreviousMarkers(listMapSavedMarkers);
            }, 0);
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();

            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void addPlace_clickTotalSavedOnMapButton(View view) {
        try {
            // Set the saved map mode.
            appState.SetMapTotalPlacesMode(false);

            // Update the total buttons.
            addPlace_setMapTotalButtons();

            // Same order as the places button: the list held now is removed only after the new
            // markers are drawn.
            List<Marker> listMapSavedMarkers = mapMarkers;

            Handler hAddPlaceSavedPlacesTransparency = new Handler();
            hAddPlaceSavedPlacesTransparency.postDelayed(() -> {
                addPlace_setMapMarkers();
                addPlace_setRemovePreviousMarkers(listMapSavedMarkers);
            }, 0);
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();

            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void addPlace_hideNewPlacePopup() {
        try {
            // Hide Add place.
            addPlace_showHideAddNewPlacePopup(false);
            addPlace_showHideAddToMap(false);

            // Clear camera image.
            ImageView iv = findViewById(R.id.imageCameraNewPlace);
            // A null drawable clears the camera preview so the next place starts without an image.
            iv.setImageDrawable(null);

            // Clear variables.
            TextView textAddPlaceName = findViewById(R.id.textAddToMapPlaceNameLong);
            textAddPlaceName.setText("");

            TextView textAddPlaceAddress = findViewById(R.id.textNewPlaceMyFriends);
            textAddPlaceAddress.setText("");

            EditText editAddToMap = findViewById(R.id.editAddToMap);
            editAddToMap.setText("");

            // Reset the privacy level buttons.
            TextView tvEveryone = findViewById(R.id.textAddToMapEveryone);
            tvEveryone.setTextColor(ContextCompat.getColor(this, R.color.darkPlaceHeader));
            findViewById(R.id.buttonAddToMapEveryone).setBackgroundResource(R.drawable.total_places_unselected);

            TextView tvMyFriends = findViewById(R.id.textAddToMapMyFriends);
            tvMyFriends.setTextColor(ContextCompat.getColor(this, R.color.darkPlaceHeader));
            findViewById(R.id.buttonAddToMapMyFriends).setBackgroundResource(R.drawable.total_places_unselected);

            // Dropping the pending place means a later add to map starts from nothing.
            newAddToMapPlace = null;

            cameraMethods_showHideBlackCameraTransparency(false);
            addToMap_showHideBlackAddToMapTransparency(false);

            cameraMethods_showHideCameraItems(false);
            addPlace_showHideAddToMap(false);

        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    public void addPlace_hidePlace() {
        try {
            RelativeLayout singlePlace = findViewById(R.id.newSinglePlace);
            // The animation is cleared before hiding so the box does not stay drawn by a running
            // animation.
            singlePlace.clearAnimation();
            singlePlace.setVisibility(View.INVISIBLE);

            incomingPlace_showHidePlaceAccept(false);
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    public void addPlace_hidePlacePopup() {
        try {
            RelativeLayout addPlace = findViewById(R.id.placePopupBox);
            addPlace.clearAnimation();
            addPlace.setVisibility(View.INVISIBLE);

            RelativeLayout singlePlacePopup = findViewById(R.id.singlePlacePopup);
            singlePlacePopup.clearAnimation();
            singlePlacePopup.setVisibility(View.INVISIBLE);

            addPlace_hideSinglePlacePopup();
            addPlace_showHidePlacePopupClose(false);
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

}
