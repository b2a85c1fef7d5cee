package aaron.android.footprinting;

import aaron.android.footprinting.enums.enumKeyboardForTextView;
import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.objects.ObjectGroup;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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

public class FootprintingActivity extends FragmentActivity implements
        OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMapClickListener,
        GoogleMap.OnCameraIdleListener,
        GoogleMap.OnCameraMoveStartedListener {

    public AppState appState;
    private Database db;
    /**
     * Guard read by the click handlers. While it is true, group name editing, adding a group and
     * closing the group box do nothing.
     */
    public boolean isAnimationRunning = false;

    /**
     * Regex passed to String.split. The brackets make it a character class, so a single comma
     * separates entries.
     */
    public String delims = "[,]";

    /**
     * Holds language names to compare against R.string.LANGUAGE to pick the zoom direction. It
     * must be set before the group name is edited, or the check throws and the error popup is
     * shown instead.
     */
    public List<String> listRightToLeft;


    /******* ADD NEW FRIENDS ************/

    public void addFriend_showBlankTransparency() {
        try {
            ArrayList<ImageButton> buttonItems = new ArrayList<>();
            buttonItems.add((ImageButton) findViewById(R.id.blackTransparentAddNewFrame));
            navigationMethods_showAnimationFadeInImageButtons(buttonItems);
        } catch (Exception e) {
        	// Every catch in this class calls navigationMethods_setAnimationRunningFalse before
        	// logging, and new methods follow the same pattern.
        	navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addFriend_showHideAddNewButtons(boolean show, boolean friendPlaceOrMeet) {
        try {
        	ArrayList<ImageButton> buttonItems = new ArrayList<>();
            ArrayList<TextView> textItems = new ArrayList<>();
            if (friendPlaceOrMeet) {
                //add new friend groups
                buttonItems.add((ImageButton) findViewById(R.id.buttonHomeAddNewFriend));
                buttonItems.add((ImageButton) findViewById(R.id.buttonHomeAddNewGroup));
                textItems.add((TextView) findViewById(R.id.textHomeAddNewFriend));
                textItems.add((TextView) findViewById(R.id.textHomeAddNewGroup));
            } else {
                //add new place/meeting
                buttonItems.add((ImageButton) findViewById(R.id.buttonHomeAddNewPlace));
                buttonItems.add((ImageButton) findViewById(R.id.buttonHomeAddNewMeeting));
                textItems.add((TextView) findViewById(R.id.textHomeAddNewPlace));
                textItems.add((TextView) findViewById(R.id.textHomeAddNewMeeting));
            }
            if (show) {
                navigationMethods_showAnimationFadeInImageButtons((buttonItems));
                navigationMethods_showAnimationFadeInTextViews((textItems));
            } else {
                navigationMethods_showAnimationFadeOutImageButtons((buttonItems));
                navigationMethods_showAnimationFadeOutTextViews((textItems));
            }

        } catch (Exception e) {
        	navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addFriend_showHideClearEmailControls(boolean show) {
        try {
            if (show) {
                findViewById(R.id.buttonClearSearchFriendEmail).setVisibility(View.VISIBLE);
                findViewById(R.id.textClearSearchFriendEmail).setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the view's space in the layout, so the surrounding controls do
                // not shift when it is hidden.
                findViewById(R.id.buttonClearSearchFriendEmail).setVisibility(View.INVISIBLE);
                findViewById(R.id.textClearSearchFriendEmail).setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
        	navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addFriend_showHideClearFirstNameControls(boolean show) {
        try {
            if (show) {
                findViewById(R.id.buttonClearSearchFriendFirstName).setVisibility(View.VISIBLE);
                findViewById(R.id.textClearSearchFriendFirstName).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.buttonClearSearchFriendFirstName).setVisibility(View.INVISIBLE);
                findViewById(R.id.textClearSearchFriendFirstName).setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
        	navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addFriend_showHideClearLastNameControls(boolean show) {
        try {
            if (show) {
                findViewById(R.id.buttonClearSearchFriendLastName).setVisibility(View.VISIBLE);
                findViewById(R.id.textClearSearchFriendLastName).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.buttonClearSearchFriendLastName).setVisibility(View.INVISIBLE);
                findViewById(R.id.textClearSearchFriendLastName).setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
        	navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addFriend_showHideFindOrPrevious(boolean find, boolean previous) {
        try {
            // All three controls are dimmed first, then at most one is brightened. If both flags
            // are false, everything stays dimmed. If both are true, find wins.
            findViewById(R.id.buttonFindFriends).setAlpha(.5f);
            findViewById(R.id.buttonPreviousFriends).setAlpha(.5f);
            findViewById(R.id.textSearchFriendPrevious).setAlpha(.5f);
            if (find) {
                findViewById(R.id.buttonFindFriends).setAlpha(1f);
            } else if (previous) {
                findViewById(R.id.buttonPreviousFriends).setAlpha(1f);
                findViewById(R.id.textSearchFriendPrevious).setAlpha(1f);
            }
        } catch (Exception e) {
        	navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addFriend_showHideFriendRequest(boolean show) {
        try {
            ArrayList<TextView> textItems = new ArrayList<>();
            textItems.add((TextView) findViewById(R.id.textFriendRequestYes));
            textItems.add((TextView) findViewById(R.id.textFriendRequestNo));

            ArrayList<ImageButton> buttonItems = new ArrayList<>();
            buttonItems.add((ImageButton) findViewById(R.id.buttonFriendRequestYes));
            buttonItems.add((ImageButton) findViewById(R.id.buttonFriendRequestNo));

            if (show) {
            	navigationMethods_showAnimationFadeInTextViews(textItems);
            	navigationMethods_showAnimationFadeInImageButtons(buttonItems);
            } else {
            	navigationMethods_showAnimationFadeOutTextViews(textItems);
            	navigationMethods_showAnimationFadeOutImageButtons(buttonItems);
            }
        } catch (Exception e) {
        	navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addFriend_showHidePopupClose(boolean show) {
        try {
            if (show) {
                findViewById(R.id.buttonPopupClose).setVisibility(View.VISIBLE);
                findViewById(R.id.textPopupClose).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.buttonPopupClose).setVisibility(View.INVISIBLE);
                findViewById(R.id.textPopupClose).setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
        	navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addFriend_showHideSearchBarPopup(boolean show) {
        try {
            if (show) {
                findViewById(R.id.middleSearchFriendResultsBox).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.middleSearchFriendResultsBox).setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
        	navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addFriend_showHideSearchFriendFirstNameControls(boolean show) {
        try {
            if (show) {
                findViewById(R.id.buttonCloseSearchFriendFirstName).setVisibility(View.VISIBLE);
                findViewById(R.id.textCloseSearchFriendFirstName).setVisibility(View.VISIBLE);
                navigationMethods_showTitle(getResources().getString(R.string.FRIENDSFIRSTNAME));
            } else {
                findViewById(R.id.buttonCloseSearchFriendFirstName).setVisibility(View.INVISIBLE);
                findViewById(R.id.textCloseSearchFriendFirstName).setVisibility(View.INVISIBLE);
                navigationMethods_hideTitle();
            }
        } catch (Exception e) {
        	navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addFriend_showHideSearchFriendLastNameControls(boolean show) {
        try {
            if (show) {
                findViewById(R.id.buttonCloseSearchFriendLastName).setVisibility(View.VISIBLE);
                findViewById(R.id.textCloseSearchFriendLastName).setVisibility(View.VISIBLE);
                navigationMethods_showTitle(getResources().getString(R.string.FRIENDSLASTNAME));
            } else {
                findViewById(R.id.buttonCloseSearchFriendLastName).setVisibility(View.INVISIBLE);
                findViewById(R.id.textCloseSearchFriendLastName).setVisibility(View.INVISIBLE);
                navigationMethods_hideTitle();
            }
        } catch (Exception e) {
        	navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addFriend_showHideSearchFriendEmailAddressControls(boolean show) {
        try {
            if (show) {
                findViewById(R.id.buttonCloseSearchFriendEmailAddress).setVisibility(View.VISIBLE);
                findViewById(R.id.textCloseSearchFriendEmailAddress).setVisibility(View.VISIBLE);
                navigationMethods_showTitle(getResources().getString(R.string.FRIENDSEMAILADDRESS));
            } else {
                findViewById(R.id.buttonCloseSearchFriendEmailAddress).setVisibility(View.INVISIBLE);
                findViewById(R.id.textCloseSearchFriendEmailAddress).setVisibility(View.INVISIBLE);
                navigationMethods_hideTitle();
            }
        } catch (Exception e) {
        	navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addFriend_showHideSearchPopup(boolean show) {
        try {
            if (show) {
                findViewById(R.id.blackSearchTransparentFrame).setVisibility(View.VISIBLE);
                findViewById(R.id.middleSearchFriendBox).setVisibility(View.VISIBLE);
                findViewById(R.id.middleSearchFriendResultsBox).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.blackSearchTransparentFrame).setVisibility(View.INVISIBLE);
                findViewById(R.id.middleSearchFriendBox).setVisibility(View.INVISIBLE);
                findViewById(R.id.middleSearchFriendResultsBox).setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
        	navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addFriend_showHideSearchPopupClose(boolean show) {
        try {
            if (show) {
                findViewById(R.id.buttonSearchPopupClose).setVisibility(View.VISIBLE);
                findViewById(R.id.textSearchPopupClose).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.buttonSearchPopupClose).setVisibility(View.INVISIBLE);
                findViewById(R.id.textSearchPopupClose).setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
        	navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addFriend_showHideZoomControls(boolean zoom, View v) {
        try {
            if (zoom) {
                //zoomed in
                addFriend_showHideSearchPopupClose(true);
                addFriend_setEnableSearchFriendButtons(true);
                //set x's clicked
                int firstNameLen = ((TextView) findViewById(R.id.textSearchFriendFirstName)).getText().toString().trim().length();
                int lastNameLen = ((TextView) findViewById(R.id.textSearchFriendLastName)).getText().toString().trim().length();
                int emailAddressLen = ((TextView) findViewById(R.id.textSearchFriendEmail)).getText().toString().trim().length();
                // Any text in a search field hides the previous results and highlights the find
                // button.
                if (firstNameLen > 0 || lastNameLen > 0 || emailAddressLen > 0) {
                    findViewById(R.id.foundFriends).setVisibility(View.INVISIBLE);
                    addFriend_showHideFindOrPrevious(true, false);
                }
                if (firstNameLen > 0) {
                    addFriend_showHideClearFirstNameControls(true);
                } else {
                    // Empty fields are cleared through their own click handlers as well as having
                    // their clear button hidden.
                    addFriend_clickClearSearchFriendFirstNameButton(v);
                    addFriend_showHideClearFirstNameControls(false);
                }
                if (lastNameLen > 0) {
                    addFriend_showHideClearLastNameControls(true);
                } else {
                    addFriend_clickClearSearchFriendLastNameButton(v);
                    addFriend_showHideClearLastNameControls(false);
                }
                if (emailAddressLen > 0) {
                    addFriend_showHideClearEmailControls(true);
                } else {
                    addFriend_clickClearSearchFriendEmailButton(v);
                    addFriend_showHideClearEmailControls(false);
                }
            } else {
                // Zooming out hides every clear control whatever the fields contain, and disables
                // the search buttons.
                addFriend_showHideClearFirstNameControls(false);
                addFriend_showHideClearLastNameControls(false);
                addFriend_showHideClearEmailControls(false);
                addFriend_showHideSearchPopupClose(false);
                addFriend_setEnableSearchFriendButtons(false);
            }
        } catch (Exception e) {
        	navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**************** ADD NEW GROUPS *******************/

    public void addGroup_clickAddGroupButton(View v) {
        try {
            // The add-new overlay is closed first, even when the rest of the handler is skipped by
            // the guard below.
            if (findViewById(R.id.blackTransparentAddNewFrame).getVisibility() == View.VISIBLE) {
                addFriend_clickHideTransparentButton(v);
            }
            //not in edit mode
            if (!isAnimationRunning && !appState.GetEditMode() && !appState.GetIncomingMode()) {
                //force to my friends
                myFriends_clickMyFriendsButton(v);
                //reset group
                addGroup_setNewGroupData(new ObjectGroup());
                addGroup_showGroupBox();
                addGroup_clickGroupNameButton(v);
            }
        } catch (Exception e) {
        	navigationMethods_setAnimationRunningFalse();
        	error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void addGroup_clickAddGroupMeetingButton(View v) {
        try {
            addMeeting_setMeetingDateAndPurpose();
            addMeeting_showMeetingBox();
            //set selected group if selected
            addMeeting_setMeetingGroupFromMag();
            findViewById(R.id.textMeetingPlace).setVisibility(View.VISIBLE);
            // The meeting is marked loaded last, so it stays unset if any earlier step throws.
            appState.SetMeetingLoaded(true);
        } catch (Exception e) {
        	navigationMethods_setAnimationRunningFalse();
        	error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void addGroup_clickCloseGroupButton(View v) {
        try {
            addGroup_hideNewGroupPopup();
        } catch (Exception ex) {
        	navigationMethods_setAnimationRunningFalse();
        	error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void addGroup_clickDoneGroupNameButton(View v) {
        try {
            if (!isAnimationRunning) {
                textMethods_hideSoftKeyboard((EditText) findViewById(R.id.editGroupName), this);
                RelativeLayout groupBox = findViewById(R.id.middleGroupBox);
                // This reverses every property set by addGroup_clickGroupNameButton. Any property
                // added to the zoom-in must also be reset here.
                groupBox.animate().setDuration(500).scaleX(1f).scaleY(1f).translationX(0f).translationY(0f);
                addGroup_setEnableGroupBoxButtons(true);
                appState.SetEditMode(false);
                addGroup_showHideGroupNameControls(false);
                // This delay also matches the 500 ms zoom-out, so the group items return after the
                // box is back at scale 1 and offset 0.
                new Handler().postDelayed(this::addGroup_showGroupItemsWhenZoomingOut, 500);
            }
        } catch (Exception e) {
        	navigationMethods_setAnimationRunningFalse();
        	error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void addGroup_clickGroupNameButton(View v) {
        try {
            if (!isAnimationRunning) {
                // Edit mode is set before anything else, so addGroup_clickAddGroupButton refuses
                // to run while the name is being edited.
                appState.SetEditMode(true);
                // The sign is -1 for left-to-right languages and 1 for right-to-left languages, as
                // listed in listRightToLeft.
                int xPos = -1;
                if (listRightToLeft.contains(getResources().getString(R.string.LANGUAGE))) {
                    xPos = 1;
                }
                appState.SetKeyboardForTextView(enumKeyboardForTextView.textviewGroupName);
                addGroup_showHideGroupNameControls(false);
                addGroup_setEnableGroupBoxButtons(false);
                addGroup_hideGroupItemsWhenZoomingIn();
                RelativeLayout groupBox = findViewById(R.id.middleGroupBox);
                // The box is scaled 3x and shifted by 0.7 of its width and 0.65 of its height. For
                // a box 300 px wide and 200 px tall in a left-to-right language, that is -210 px
                // horizontally and 130 px vertically. Right-to-left languages mirror the
                // horizontal shift.
                groupBox.animate().setDuration(500).scaleX(3f).scaleY(3f).translationX(xPos * groupBox.getWidth() * .7f).translationY(groupBox.getHeight() * .65f);
                textMethods_showKeyboard((EditText) findViewById(R.id.editGroupName), this);
                // The 500 ms delay matches the zoom duration, so the name controls appear only
                // once the box has finished growing.
                new Handler().postDelayed(() -> addGroup_showHideGroupNameControls(true), 500);
            }
        } catch (Exception e) {
        	navigationMethods_setAnimationRunningFalse();
        	error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void addGroup_hideGroupItemsWhenZoomingIn() {
        try {
            addGroup_showHideGroupClose(false);
            navigationMethods_showHideDraggableFriend(false);
            navigationMethods_showHideDraggablePlace(false);
            navigationMethods_showHideDraggableGroup(false);
            navigationMethods_hideImageButtonView(R.id.buttonGroupSaveYes);
            navigationMethods_hideTextViewContent(R.id.textGroupSaveYes);
        } catch (Exception e) {
        	navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addGroup_hideGroupPopup() {
        try {
            findViewById(R.id.middleGroupBox).setVisibility(View.INVISIBLE);
            addGroup_showHideGroupClose(false);
            addGroup_setEnableGroupBoxButtons(false);
        } catch (Exception e) {
        	navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addGroup_hideNewGroupPopup() {
        try {
            // Closing is ignored while an animation runs, so the close and unmove steps cannot
            // overlap an animation already in progress.
            if (!isAnimationRunning) {
                addGroup_showHideGroupClose(false);
                addGroup_setGroup();
                addGroup_setGroupAnimation();
            }
        } catch (Exception e) {
        	navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addGroup_setEnableGroupBoxButtons(boolean show) {
        try {
            findViewById(R.id.buttonGroupName2).setEnabled(show);
        } catch (Exception e) {
        	navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addGroup_setGroup() {
        try {
            // The new-group flag is cleared before the box is hidden, so it is already false if
            // hiding throws.
            appState.SetNewGroupLoaded(false);
            addGroup_hideGroupPopup();
        } catch (Exception e) {
        	navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addGroup_setGroupAnimation() {
        try {
            //unmove off screen
            addGroup_showAnimationUnmoveNewGroup();
        } catch (Exception e) {
        	navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addGroup_setGroupDragDropData(ObjectGroup groupObjects) {
        try {
            // The delims pattern is a regex character class that matches a single comma, so
            // "a,b,c" gives three ids and slots 4 and 5 are cleared. Trailing empty entries are
            // dropped by split, and ids past the fifth are ignored.
            int friendcount = groupObjects.getGroupFriends().split(delims).length;
            // The list is split a second time here rather than reusing the first result, so both
            // splits must use the same pattern for friendcount to match the array length.
            String[] friends = groupObjects.getGroupFriends().split(delims);

            ImageView iGroupFriend1 = findViewById(R.id.imageGroupFriend1);
            ImageView iGroupFriend2 = findViewById(R.id.imageGroupFriend2);
            ImageView iGroupFriend3 = findViewById(R.id.imageGroupFriend3);
            ImageView iGroupFriend4 = findViewById(R.id.imageGroupFriend4);
            ImageView iGroupFriend5 = findViewById(R.id.imageGroupFriend5);

            // Each slot is filled only when its index exists, and cleared otherwise, so a smaller
            // group never leaves images from a larger one behind. Decoding runs in slot order, so
            // if one image fails to decode, the later slots keep whatever they showed before.
            if (friendcount > 0) {
                byte[] byteArray = Base64.decode(db.getFriendCircleImageOnLocalDB(friends[0]), Base64.DEFAULT);
                Bitmap picture = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                iGroupFriend1.setImageBitmap(picture);
            } else {
                iGroupFriend1.setImageBitmap(null);
            }
            if (friendcount > 1) {
                byte[] byteArray = Base64.decode(db.getFriendCircleImageOnLocalDB(friends[1]), Base64.DEFAULT);
                Bitmap picture = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                iGroupFriend2.setImageBitmap(picture);
            } else {
                iGroupFriend2.setImageBitmap(null);
            }
            if (friendcount > 2) {
                byte[] byteArray = Base64.decode(db.getFriendCircleImageOnLocalDB(friends[2]), Base64.DEFAULT);
                Bitmap picture = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                iGroupFriend3.setImageBitmap(picture);
            } else {
                iGroupFriend3.setImageBitmap(null);
            }
            if (friendcount > 3) {
                byte[] byteArray = Base64.decode(db.getFriendCircleImageOnLocalDB(friends[3]), Base64.DEFAULT);
                Bitmap picture = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                iGroupFriend4.setImageBitmap(picture);
            } else {
                iGroupFriend4.setImageBitmap(null);
            }
            if (friendcount > 4) {
                byte[] byteArray = Base64.decode(db.getFriendCircleImageOnLocalDB(friends[4]), Base64.DEFAULT);
                Bitmap picture = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                iGroupFriend5.setImageBitmap(picture);
            } else {
                iGroupFriend5.setImageBitmap(null);
            }
        } catch (Exception e) {
        	navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addGroup_setNewGroup() {
        try {
            addGroup_setGroupDragDropData(appState.GetMyNewGroup());
            myGroups_setDraggableGroup();

            RelativeLayout draggableGroup = findViewById(R.id.layoutDraggableGroup);
            // Any running animation is cleared and alpha is reset to 1, so a fade that was still
            // running cannot leave the group half-transparent after it is placed.
            draggableGroup.clearAnimation();
            draggableGroup.setAlpha(1f);

            // Sizes in dp are converted to pixels by density and then scaled by the screen
            // multiplier. With density 2 and multiplier 1 this gives 370 by 120 px. The int cast
            // truncates any fraction.
            int mWidth = (int) (185 * (getResources().getDisplayMetrics().density) * appState.GetResizeScreenMultiplier());
            int mHeight = (int) (60 * (getResources().getDisplayMetrics().density) * appState.GetResizeScreenMultiplier());
            RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(mWidth, mHeight);
            rParams.setMarginStart(navigationMethods_getPixelsFromLeftWithPadding(131));
            rParams.topMargin = navigationMethods_getPixelsFromTopWithPadding(42);
            draggableGroup.setLayoutParams(rParams);
        } catch (Exception e) {
        	navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }


}
