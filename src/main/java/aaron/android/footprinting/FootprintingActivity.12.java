package aaron.android.footprinting;
import aaron.android.footprinting.enums.enumCurrentBox;
import aaron.android.footprinting.enums.enumCurrentView;
import aaron.android.footprinting.enums.enumKeyboardForTextView;
import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.objects.ObjectGroup;
import aaron.android.footprinting.objects.ObjectMeeting;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
 * Every method here catches all exceptions and clears the animation flag, so a failure never
 * leaves taps blocked.
 */
public class FootprintingActivity extends FragmentActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMapClickListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener {

    /**
     * While true, the guarded tap handlers do nothing.
     */
    public boolean isAnimationRunning = false;
    private ArrayList<ObjectGroup> groups;
    /**
     * This holds the vertical offset captured just before a list table is cleared.
     */
    public int scrollPosition = 0;
    private Database db;
    private ArrayList<ObjectMeeting> meetings;
    public AppState appState;
    /**
     * A language whose LANGUAGE string is in this list is laid out right to left.
     */
    public List<String> listRightToLeft;

    public void myGroups_setMyGroupsAfterServiceCall() {
        try {
            // get info for textfriend
            TextView textView = findViewById(R.id.textSearchMyGroups);
            // The search text is trimmed, so whitespace-only input lists all groups.
            if (String.valueOf(textView.getText()).trim().length() > 0) {
                groups = db.getAllGroupsWithName(String.valueOf(textView.getText()).trim());
            } else {
                groups = db.getAllGroups();
            }
            // The header count shows the filtered result, not the total.
            navigationMethods_setTextViewContent(R.id.textFriendHeader, String.valueOf(groups.size()));
            // The singular label is used only for exactly 1; zero uses the plural.
            navigationMethods_setTextViewContent(R.id.textFriendLineOne,
                (groups.size() == 1) ? getResources().getString(R.string.GROUP) : getResources().getString(R.string.GROUPS));

            // delete table
            scrollPosition = findViewById(R.id.scrollMyGroups).getScrollY();
            navigationMethods_setClearTableView(R.id.myGroups);
            navigationMethods_hideImageButtonView(R.id.scrollMyGroups);

            // put info in table
            if (db.getAllGroups().size() == 0) {
                appState.SetRemoveGroupLoaded(false);
                appState.SetEditGroupLoaded(false);
                myGroups_showHideSearchGroup(false);
                myGroups_showHideEditGroup(false);
                myGroups_showHideDoneEditingGroup(false);
                myGroups_showHideRemoveGroup(false);
                myGroups_showHideDoneRemovingGroup(false);
            } else {
                tableMethods_setView(R.id.myGroups, false, R.id.scrollMyGroups);
            }
        } catch (Exception e) {
            // The animation flag is cleared on any failure, so the isAnimationRunning guards do
            // not block later taps.
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :",
                Objects.requireNonNull(e.getMessage()));
        }
    }

    public void myGroups_setDraggableGroup() {
        try {
            // get friend images
            ImageView imageFriendTwo = findViewById(R.id.imageGroupFriend2);
            ImageView imageFriendThree = findViewById(R.id.imageGroupFriend3);
            ImageView imageFriendFour = findViewById(R.id.imageGroupFriend4);
            ImageView imageFriendFive = findViewById(R.id.imageGroupFriend5);

            // set invisible
            imageFriendTwo.setVisibility(View.INVISIBLE);
            imageFriendThree.setVisibility(View.INVISIBLE);
            imageFriendFour.setVisibility(View.INVISIBLE);
            imageFriendFive.setVisibility(View.INVISIBLE);

            // direction depends on right-to-left language
            int orientation;
            // The offset direction flips for right-to-left languages: +1 shifts right, -1 shifts
            // left.
            if (listRightToLeft.contains(getResources().getString(R.string.LANGUAGE))) {
                orientation = 1;
            } else {
                orientation = -1;
            }

            // shift images aside before they slide out
            imageFriendTwo.animate().scaleX(1.0f).scaleY(1.0f).translationX(orientation * imageFriendTwo.getWidth() * 0.75f);
            imageFriendThree.animate().scaleX(1.0f).scaleY(1.0f).translationX(orientation * imageFriendThree.getWidth() * 0.75f);
            imageFriendFour.animate().scaleX(1.0f).scaleY(1.0f).translationX(orientation * imageFriendFour.getWidth() * 0.75f);
            imageFriendFive.animate().scaleX(1.0f).scaleY(1.0f).translationX(orientation * imageFriendFive.getWidth() * 0.75f);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :",
                Objects.requireNonNull(e.getMessage()));
        }
    }

    public void myGroups_showAnimationMoveGroup(float viewx, float viewy, View viewMove, float adjust) {
        try {
            RelativeLayout layoutDragDrop = findViewById(R.id.layoutDraggableGroup);
            // The first character of the dragged view's tag is skipped and the rest is parsed as
            // the group id. A tag with no digits after that first character throws here, and the
            // catch below swallows it, so nothing is shown.
            ObjectGroup group = db.getGroupById(Integer.parseInt(viewMove.getTag().toString().substring(1)));
            // Group data is filled in and the friend images are scheduled only when the drag
            // layout is first shown. Later calls during the same drag only move it and copy the
            // tag.
            if (layoutDragDrop.getVisibility() == View.INVISIBLE) {
                addGroup_setGroupDragDropData(group);
                myGroups_setDraggableGroup();
                // The slide-in runs 100 ms after the images were offset, so it begins from the
                // shifted positions.
                new Handler().postDelayed(this::myGroups_showAnimationSlideOutDraggableGroup, 100);
            }
            layoutDragDrop.setVisibility(View.VISIBLE);
            layoutDragDrop.setAlpha(1.0f);
            layoutDragDrop.setTag(viewMove.getTag());
            // The box is 185 x 60 dp, scaled by the screen resize multiplier. At density 2 and
            // multiplier 1 that is 370 x 120 px.
            RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams((int) (185.0f * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()),
                    (int) (60.0f * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));

            // find width of screen
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;

            // set start and top margin
            if (listRightToLeft.contains(getResources().getString(R.string.LANGUAGE))) {
                // In right-to-left layouts the start margin is measured from the right edge, so
                // the touch x is mirrored. For example, width 1080, viewx 800 and pad 0 give a
                // margin of 280.
                params.setMarginStart((int) (width - viewx - appState.GetPadScreenLeft()));
            } else {
                // In left-to-right layouts the box starts 50 dp before the touch point. For
                // example, viewx 400, pad 20, density 2 and multiplier 1 give 400 - 20 - 100 =
                // 280.
                params.setMarginStart((int) (viewx - appState.GetPadScreenLeft() -
                    50.0f * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
            }
            // Only the (adjust + 85) dp offset is scaled, while viewy is already in pixels. For
            // example, viewy 500 with adjust 0, density 2 and multiplier 1 gives 500 - 170 = 330.
            params.topMargin = (int) (viewy - (adjust + 85.0f) * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier());

            layoutDragDrop.setLayoutParams(params);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :",
                Objects.requireNonNull(e.getMessage()));
        }
    }

    public void myGroups_showAnimationSlideOutDraggableGroup() {
        try {
            ImageView imageFriendTwo = findViewById(R.id.imageGroupFriend2);
            ImageView imageFriendThree = findViewById(R.id.imageGroupFriend3);
            ImageView imageFriendFour = findViewById(R.id.imageGroupFriend4);
            ImageView imageFriendFive = findViewById(R.id.imageGroupFriend5);

            // set animation
            new Handler().postDelayed(() -> {
                // Each image becomes visible only when its own slide starts, having been hidden in
                // myGroups_setDraggableGroup.
                imageFriendTwo.setVisibility(View.VISIBLE);
                imageFriendTwo.animate().setDuration(100).scaleX(1.0f).scaleY(1.0f).translationX(0).translationY(0);
            }, 50);
            new Handler().postDelayed(() -> {
                imageFriendThree.setVisibility(View.VISIBLE);
                imageFriendThree.animate().setDuration(100).scaleX(1.0f).scaleY(1.0f).translationX(0).translationY(0);
            }, 150);
            new Handler().postDelayed(() -> {
                imageFriendFour.setVisibility(View.VISIBLE);
                imageFriendFour.animate().setDuration(100).scaleX(1.0f).scaleY(1.0f).translationX(0).translationY(0);
            }, 250);
            new Handler().postDelayed(() -> {
                imageFriendFive.setVisibility(View.VISIBLE);
                imageFriendFive.animate().setDuration(100).scaleX(1.0f).scaleY(1.0f).translationX(0).translationY(0);
            }, 350);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :",
                Objects.requireNonNull(e.getMessage()));
        }
    }

    public void myGroups_showGroupMagPicked(boolean scroll) {
        try {
            // This is ignored while an animation runs or while edit or incoming mode is on.
            if (!isAnimationRunning && !appState.GetEditMode() && !appState.GetIncomingMode()) {
                // hide header
                findViewById(R.id.mainHeaderLayout).setVisibility(View.INVISIBLE);

                tableMethods_setMenu(enumCurrentView.viewGroupMagPicked);

                // get info for textmeeting
                TextView textView = findViewById(R.id.textSearchGroupMeetings);
                // A non-blank search filters the selected group's meetings by reason; otherwise
                // all meetings of the group's friends are listed.
                if (String.valueOf(textView.getText()).trim().length() > 0) {
                    meetings = db.getAllGroupMeetingsWithReason(appState.GetSelectedGroup().getGroupFriends(),
                        String.valueOf(textView.getText()).trim());
                } else {
                    meetings = db.getAllMeetingsByGroupFriendIds(appState.GetSelectedGroup().getGroupFriends());
                }

                navigationMethods_setClearTableView(R.id.groupMagPicked);
                navigationMethods_hideImageButtonView(R.id.scrollGroupMagPicked);

                // A zero delay still defers the header to a later turn of the main message loop.
                // The table follows 400 ms later.
                new Handler().postDelayed(() -> tableMethods_setHeader(enumCurrentView.viewGroupMagPicked), 0);
                new Handler().postDelayed(() -> tableMethods_setView(R.id.groupMagPicked, true, R.id.scrollGroupMagPicked), 400);
                tableMethods_setMiddleBoxImage(enumCurrentBox.boxFriend);

                // The loaded flag is set at once, before the delayed table build has run.
                appState.SetGroupMagPickedLoaded(true);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Button and label are always toggled together. INVISIBLE keeps their layout space, so
     * neighbouring views do not shift.
     */
    public void myGroups_showHideDoneEditingGroup(boolean isVisible) {
        try {
            if (isVisible) {
                findViewById(R.id.buttonEditGroupDone).setVisibility(View.VISIBLE);
                findViewById(R.id.textEditGroupDone).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.buttonEditGroupDone).setVisibility(View.INVISIBLE);
                findViewById(R.id.textEditGroupDone).setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :",
                Objects.requireNonNull(e.getMessage()));
        }
    }

    public void myGroups_showHideDoneRemovingGroup(boolean isVisible) {
        try {
            if (isVisible) {
                findViewById(R.id.buttonRemoveGroupDone).setVisibility(View.VISIBLE);
                findViewById(R.id.textRemoveGroupDone).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.buttonRemoveGroupDone).setVisibility(View.INVISIBLE);
                findViewById(R.id.textRemoveGroupDone).setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :",
                Objects.requireNonNull(e.getMessage()));
        }
    }

    public void myGroups_showHideEditGroup(boolean isVisible) {
        try {
            if (isVisible) {
                findViewById(R.id.buttonEditGroup).setVisibility(View.VISIBLE);
                findViewById(R.id.textEditGroup).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.buttonEditGroup).setVisibility(View.INVISIBLE);
                findViewById(R.id.textEditGroup).setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :",
                Objects.requireNonNull(e.getMessage()));
        }
    }

    public void myGroups_showHideRemoveGroup(boolean isVisible) {
        try {
            if (isVisible) {
                findViewById(R.id.buttonRemoveGroup).setVisibility(View.VISIBLE);
                findViewById(R.id.textRemoveGroup).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.buttonRemoveGroup).setVisibility(View.INVISIBLE);
                findViewById(R.id.textRemoveGroup).setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :",
                Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * With search text present, the search button is drawn at full opacity and the text and clear
     * button are shown. With empty text it is dimmed to 0.4 and the find placeholder is shown
     * instead. Hiding clears every search view.
     */
    public void myGroups_showHideSearchGroup(boolean isVisible) {
        try {
            if (isVisible) {
                findViewById(R.id.buttonSearchMyGroups).setVisibility(View.VISIBLE);
                findViewById(R.id.buttonSearchMyGroups2).setVisibility(View.VISIBLE);
                // Only the trimmed text is checked, so whitespace-only text counts as empty.
                if (((TextView) findViewById(R.id.textSearchMyGroups)).getText().toString().trim().length() > 0) {
                    findViewById(R.id.buttonSearchMyGroups).setAlpha(1.0f);
                    findViewById(R.id.textSearchMyGroups).setVisibility(View.VISIBLE);
                    findViewById(R.id.textFindMyGroups).setVisibility(View.INVISIBLE);
                    findViewById(R.id.buttonClearSearchMyGroups).setVisibility(View.VISIBLE);
                    findViewById(R.id.textClearSearchMyGroups).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.buttonSearchMyGroups).setAlpha(0.4f);
                    findViewById(R.id.textSearchMyGroups).setVisibility(View.INVISIBLE);
                    findViewById(R.id.textFindMyGroups).setVisibility(View.VISIBLE);
                    findViewById(R.id.buttonClearSearchMyGroups).setVisibility(View.INVISIBLE);
                    findViewById(R.id.textClearSearchMyGroups).setVisibility(View.INVISIBLE);
                }
            } else {
                findViewById(R.id.buttonSearchMyGroups).setVisibility(View.INVISIBLE);
                findViewById(R.id.buttonSearchMyGroups2).setVisibility(View.INVISIBLE);
                findViewById(R.id.textSearchMyGroups).setVisibility(View.INVISIBLE);
                findViewById(R.id.textFindMyGroups).setVisibility(View.INVISIBLE);
                findViewById(R.id.buttonClearSearchMyGroups).setVisibility(View.INVISIBLE);
                findViewById(R.id.textClearSearchMyGroups).setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :",
                Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * This follows the same visibility rules as myGroups_showHideSearchGroup, applied to the
     * group-meetings search views.
     */
    public void myGroups_showHideSearchGroupMeeting(boolean isVisible) {
        try {
            if (isVisible) {
                findViewById(R.id.buttonSearchGroupMeetings).setVisibility(View.VISIBLE);
                findViewById(R.id.buttonSearchGroupMeetings2).setVisibility(View.VISIBLE);
                if (((TextView) findViewById(R.id.textSearchGroupMeetings)).getText().toString().trim().length() > 0) {
                    findViewById(R.id.buttonSearchGroupMeetings).setAlpha(1.0f);
                    findViewById(R.id.textSearchGroupMeetings).setVisibility(View.VISIBLE);
                    findViewById(R.id.textFindGroupMeetings).setVisibility(View.INVISIBLE);
                    findViewById(R.id.buttonClearSearchGroupMeetings).setVisibility(View.VISIBLE);
                    findViewById(R.id.textClearSearchGroupMeetings).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.buttonSearchGroupMeetings).setAlpha(0.4f);
                    findViewById(R.id.textSearchGroupMeetings).setVisibility(View.INVISIBLE);
                    findViewById(R.id.textFindGroupMeetings).setVisibility(View.VISIBLE);
                    findViewById(R.id.buttonClearSearchGroupMeetings).setVisibility(View.INVISIBLE);
                    findViewById(R.id.textClearSearchGroupMeetings).setVisibility(View.INVISIBLE);
                }
            } else {
                findViewById(R.id.buttonSearchGroupMeetings).setVisibility(View.INVISIBLE);
                findViewById(R.id.buttonSearchGroupMeetings2).setVisibility(View.INVISIBLE);
                findViewById(R.id.textSearchGroupMeetings).setVisibility(View.INVISIBLE);
                findViewById(R.id.textFindGroupMeetings).setVisibility(View.INVISIBLE);
                findViewById(R.id.buttonClearSearchGroupMeetings).setVisibility(View.INVISIBLE);
                findViewById(R.id.textClearSearchGroupMeetings).setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :",
                Objects.requireNonNull(e.getMessage()));
        }
    }

    public void myGroups_showHideSearchGroupMeetingsControls(boolean isVisible) {
        try {
            if (isVisible) {
                findViewById(R.id.buttonCloseSearchGroupMeetings).setVisibility(View.VISIBLE);
                findViewById(R.id.textCloseSearchGroupMeetings).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.buttonCloseSearchGroupMeetings).setVisibility(View.INVISIBLE);
                findViewById(R.id.textCloseSearchGroupMeetings).setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :",
                Objects.requireNonNull(e.getMessage()));
        }
    }

    public void myGroups_showHideSearchGroupMeetingsTitle(boolean isVisible) {
        try {
            if (isVisible) {
                navigationMethods_showTitle(getResources().getString(R.string.REASONFORMEETING));
            } else {
                navigationMethods_hideTitle();
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :",
                Objects.requireNonNull(e.getMessage()));
        }
    }

    public void myGroups_showHideSearchMyGroupsControls(boolean isVisible) {
        try {
            if (isVisible) {
                findViewById(R.id.buttonCloseSearchMyGroups).setVisibility(View.VISIBLE);
                findViewById(R.id.textCloseSearchMyGroups).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.buttonCloseSearchMyGroups).setVisibility(View.INVISIBLE);
                findViewById(R.id.textCloseSearchMyGroups).setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :",
                Objects.requireNonNull(e.getMessage()));
        }
    }

    public void myGroups_showHideSearchMyGroupsTitle(boolean isVisible) {
        try {
            if (isVisible) {
                navigationMethods_showTitle(getResources().getString(R.string.NAMEOFGROUP));
            } else {
                navigationMethods_hideTitle();
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :",
                Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Both the shown search text and the edit field are emptied so they agree. The search controls
     * are then redrawn for the empty text.
     */
    public void myPlaces_clickClearSearchMyPlacesButton(View view) {
        try {
            // clear text
            ((TextView) findViewById(R.id.textSearchMyPlaces)).setText("");
            ((EditText) findViewById(R.id.editSearchMyPlaces)).setText("");
            // The animation flag is cleared before the controls are redrawn.
            navigationMethods_setAnimationRunningFalse();
            myPlaces_showHideSearchPlace(true);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void myPlaces_clickClearSearchPlaceMeetingsButton(View view) {
        try {
            // clear text
            ((TextView) findViewById(R.id.textSearchPlaceMeetings)).setText("");
            ((EditText) findViewById(R.id.editSearchPlaceMeetings)).setText("");
            navigationMethods_setAnimationRunningFalse();
            myPlaces_showHideSearchPlaceMeeting(true);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    /**
     * The keyboard is hidden and the search controls and title are removed only when no animation
     * is running.
     */
    public void myPlaces_clickDoneSearchMyPlacesButton(View view) {
        try {
            if (!isAnimationRunning) {
                textMethods_hideSoftKeyboard(findViewById(R.id.editSearchMyPlaces), this);
                myPlaces_showHideSearchMyPlacesControls(false);
                myPlaces_showHideSearchMyPlacesTitle(false);
                navigationMethods_setAnimationRunningFalse();
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void myPlaces_clickDoneSearchPlaceMeetingsButton(View view) {
        try {
            if (!isAnimationRunning) {
                textMethods_hideSoftKeyboard(findViewById(R.id.editSearchPlaceMeetings), this);
                myPlaces_showHideSearchPlaceMeetingsControls(false);
                myPlaces_showHideSearchPlaceMeetingsTitle(false);
                navigationMethods_setAnimationRunningFalse();
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    /**
     * This only runs when no animation is running and neither edit nor incoming mode is on. It
     * marks an animation as running before building the view, which makes further taps no-ops
     * until the flag is cleared.
     */
    public void myPlaces_clickMyPlacesButton(View view) {
        try {
            if (!isAnimationRunning && !appState.GetEditMode() && !appState.GetIncomingMode()) {
                navigationMethods_setSelectedViews();
                navigationMethods_setAnimationRunningTrue();
                tableMethods_setMenu(enumCurrentView.viewMyPlaces);
                tableMethods_setMiddleBoxImage(enumCurrentBox.boxPlace);
                myPlaces_setMyPlacesView(true);
                appState.SetMyPlacesLoaded(true);
                backgroundTasks_setCheckForNewUpdates();
            }
        } catch (Exception e) {
            // Click handlers report failures with an error popup, while the myGroups_ helpers only
            // log them.
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    /**
     * This handler itself has no animation or mode guard.
     */
    public void myPlaces_clickPlaceMagButton(View view) {
        try {
            myPlaces_showPlaceMagPicked(false);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    /**
     * The keyboard target is recorded before the keyboard is requested. The search controls and
     * title appear 200 ms later.
     */
    public void myPlaces_clickSearchMyPlacesButton(View view) {
        try {
            if (!isAnimationRunning) {
                appState.SetKeyboardForTextView(enumKeyboardForTextView.textviewSearchMyPlaces);
                textMethods_showKeyboard(findViewById(R.id.editSearchMyPlaces), this);
                new Handler().postDelayed(() -> {
                    myPlaces_showHideSearchMyPlacesControls(true);
                    myPlaces_showHideSearchMyPlacesTitle(true);
                }, 200);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    /**
     * This works like the my-places search button, but targets the place-meetings search field.
     */
    public void myPlaces_clickSearchPlaceMeetingsButton(View view) {
        try {
            if (!isAnimationRunning) {
                appState.SetKeyboardForTextView(enumKeyboardForTextView.textviewSearchPlaceMeetings);
                textMethods_showKeyboard(findViewById(R.id.editSearchPlaceMeetings), this);
                new Handler().postDelayed(() -> {
                    myPlaces_showHideSearchPlaceMeetingsControls(true);
                    myPlaces_showHideSearchPlaceMeetingsTitle(true);
                }, 200);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }
}
