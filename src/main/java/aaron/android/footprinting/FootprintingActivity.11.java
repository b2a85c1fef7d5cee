package aaron.android.footprinting;
import aaron.android.footprinting.enums.enumCurrentBox;
import aaron.android.footprinting.enums.enumCurrentView;
import aaron.android.footprinting.enums.enumKeyboardForTextView;
import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.objects.ObjectGroup;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Main map screen. It implements the map, marker, map-click and camera listener interfaces, and
 * each on-screen section's show/hide and click handlers live here under a section prefix.
 */
public class FootprintingActivity extends FragmentActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener {

    public AppState appState;               // current state

    private Database db;                    // database

    /**
     * Click handlers check this flag and do nothing while it is true. Every catch block resets it,
     * so a failed step cannot leave the screen ignoring taps.
     */
    public boolean isAnimationRunning = false;                                       // animation running
    
    /**
     * Replaced on every call to myGroups_setMyGroupsView with the result of a fresh database
     * query.
     */
    private ArrayList<ObjectGroup> groups;

    /* M Y   F R I E N D S */

    public void myFriends_showHideMeProfileClose(boolean show) {
        // The label and its button are faded together, each passed in its own one-element list to
        // the shared fade helpers.
        try {
            if (show) {
                ArrayList<TextView> textViews = new ArrayList<>();
                textViews.add((TextView) findViewById(R.id.textMeProfileClose));
                navigationMethods_showAnimationFadeInTextViews(textViews);

                ArrayList<ImageButton> imageViews = new ArrayList<>();
                imageViews.add((ImageButton) findViewById(R.id.buttonMeProfileClose));
                navigationMethods_showAnimationFadeInImageButtons(imageViews);
            } else {
                ArrayList<TextView> textViews = new ArrayList<>();
                textViews.add((TextView) findViewById(R.id.textMeProfileClose));
                navigationMethods_showAnimationFadeOutTextViews(textViews);

                ArrayList<ImageButton> imageViews = new ArrayList<>();
                imageViews.add((ImageButton) findViewById(R.id.buttonMeProfileClose));
                navigationMethods_showAnimationFadeOutImageButtons(imageViews);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            // Failures here are only logged, at ASSERT level so they show under any log filter. No
            // error popup is shown.
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Showing and hiding are done in opposite orders. Views are made VISIBLE before their alpha
     * animates to 1, or the fade-in would not be seen. On hide, alpha animates to 0 first and
     * visibility changes only afterwards.
     */
    public void myFriends_showHideMeProfilePopup(boolean show) {
        try {
            if (show) {
                findViewById(R.id.blackMeProfileTransparentFrame).setVisibility(View.VISIBLE);
                findViewById(R.id.middleMeBox).setVisibility(View.VISIBLE);
                findViewById(R.id.blackMeProfileTransparentFrame).animate().alpha((float) 1);
                findViewById(R.id.middleMeBox).animate().alpha((float) 1);
            } else {
                findViewById(R.id.blackMeProfileTransparentFrame).animate().alpha((float) 0);
                findViewById(R.id.middleMeBox).animate().alpha((float) 0);
                // The 500 ms wait lets the fade-out finish before the views become INVISIBLE.
                // Hiding them at once would cut the fade off.
                new Handler().postDelayed(() -> {
                    findViewById(R.id.middleMeBox).setVisibility(View.INVISIBLE);
                    findViewById(R.id.blackMeProfileTransparentFrame).setVisibility(View.INVISIBLE);
                }, 500);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void myFriends_showHideMyEmailAddressControls(boolean show) {
        try {
            if (show) {
                findViewById(R.id.buttonCloseMyEmailAddress).setVisibility(View.VISIBLE);
                findViewById(R.id.textCloseMyEmailAddress).setVisibility(View.VISIBLE);
                navigationMethods_showTitle(getResources().getString(R.string.MYEMAILADDRESS));
            } else {
                findViewById(R.id.buttonCloseMyEmailAddress).setVisibility(View.INVISIBLE);
                findViewById(R.id.textCloseMyEmailAddress).setVisibility(View.INVISIBLE);
                navigationMethods_hideTitle();
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void myFriends_showHideMyFirstNameControls(boolean show) {
        try {
            if (show) {
                findViewById(R.id.buttonCloseMyFirstName).setVisibility(View.VISIBLE);
                findViewById(R.id.textCloseMyFirstName).setVisibility(View.VISIBLE);
                navigationMethods_showTitle(getResources().getString(R.string.MYFIRSTNAME));
            } else {
                findViewById(R.id.buttonCloseMyFirstName).setVisibility(View.INVISIBLE);
                findViewById(R.id.textCloseMyFirstName).setVisibility(View.INVISIBLE);
                navigationMethods_hideTitle();
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void myFriends_showHideMyLastNameControls(boolean show) {
        try {
            if (show) {
                findViewById(R.id.buttonCloseMyLastName).setVisibility(View.VISIBLE);
                findViewById(R.id.textCloseMyLastName).setVisibility(View.VISIBLE);
                navigationMethods_showTitle(getResources().getString(R.string.MYLASTNAME));
            } else {
                findViewById(R.id.buttonCloseMyLastName).setVisibility(View.INVISIBLE);
                findViewById(R.id.textCloseMyLastName).setVisibility(View.INVISIBLE);
                navigationMethods_hideTitle();
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void myFriends_showHideMyPasswordControls(boolean show) {
        try {
            if (show) {
                findViewById(R.id.buttonCloseMyPassword).setVisibility(View.VISIBLE);
                findViewById(R.id.textCloseMyPassword).setVisibility(View.VISIBLE);
                navigationMethods_showTitle(getResources().getString(R.string.MYPASSWORD));
            } else {
                findViewById(R.id.buttonCloseMyPassword).setVisibility(View.INVISIBLE);
                findViewById(R.id.textCloseMyPassword).setVisibility(View.INVISIBLE);
                navigationMethods_hideTitle();
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void myFriends_showHideSaveMeProfile(boolean show) {
        try {
            if (show) {
                // The save control only fades in once the form is reported complete. Hiding is
                // unconditional, so a call with false always removes it.
                if (appState.GetMeFormCompleted()) {
                    ArrayList<TextView> textViews = new ArrayList<>();
                    textViews.add((TextView) findViewById(R.id.textSaveMeProfile));
                    navigationMethods_showAnimationFadeInTextViews(textViews);

                    ArrayList<ImageButton> imageViews = new ArrayList<>();
                    imageViews.add((ImageButton) findViewById(R.id.buttonSaveMeProfile));
                    navigationMethods_showAnimationFadeInImageButtons(imageViews);
                }
            } else {
                ArrayList<TextView> textViews = new ArrayList<>();
                textViews.add((TextView) findViewById(R.id.textSaveMeProfile));
                navigationMethods_showAnimationFadeOutTextViews(textViews);

                ArrayList<ImageButton> imageViews = new ArrayList<>();
                imageViews.add((ImageButton) findViewById(R.id.buttonSaveMeProfile));
                navigationMethods_showAnimationFadeOutImageButtons(imageViews);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void myFriends_showHideSearchFriend(boolean show) {
        try {
            if (show) {
                findViewById(R.id.buttonSearchMyFriends).setVisibility(View.VISIBLE);
                findViewById(R.id.buttonSearchMyFriends2).setVisibility(View.VISIBLE);
                // The text is trimmed, so a query of only spaces counts as empty. A non-empty
                // query shows the query text, a fully opaque search button and the clear control.
                // An empty one shows the placeholder text and dims the button to 0.4.
                if (((TextView) findViewById(R.id.textSearchMyFriends)).getText().toString().trim().length() > 0) {
                    findViewById(R.id.buttonSearchMyFriends).setAlpha((float) 1.0);
                    findViewById(R.id.textSearchMyFriends).setVisibility(View.VISIBLE);
                    findViewById(R.id.textFindMyFriends).setVisibility(View.INVISIBLE);
                    findViewById(R.id.buttonClearSearchMyFriends).setVisibility(View.VISIBLE);
                    findViewById(R.id.textClearSearchMyFriends).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.buttonSearchMyFriends).setAlpha((float) 0.4);
                    findViewById(R.id.textSearchMyFriends).setVisibility(View.INVISIBLE);
                    findViewById(R.id.textFindMyFriends).setVisibility(View.VISIBLE);
                    findViewById(R.id.buttonClearSearchMyFriends).setVisibility(View.INVISIBLE);
                    findViewById(R.id.textClearSearchMyFriends).setVisibility(View.INVISIBLE);
                }
            } else {
                // Hiding clears all six views, including both the query text and the placeholder,
                // whatever the query holds.
                findViewById(R.id.buttonSearchMyFriends).setVisibility(View.INVISIBLE);
                findViewById(R.id.buttonSearchMyFriends2).setVisibility(View.INVISIBLE);
                findViewById(R.id.textSearchMyFriends).setVisibility(View.INVISIBLE);
                findViewById(R.id.textFindMyFriends).setVisibility(View.INVISIBLE);
                findViewById(R.id.buttonClearSearchMyFriends).setVisibility(View.INVISIBLE);
                findViewById(R.id.textClearSearchMyFriends).setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void myFriends_showHideSearchFriendMeetings(boolean show) {
        try {
            if (show) {
                findViewById(R.id.buttonSearchFriendMeetings).setVisibility(View.VISIBLE);
                findViewById(R.id.buttonSearchFriendMeetings2).setVisibility(View.VISIBLE);
                // Same rule as the friend search: a trimmed, non-empty query shows the text and
                // the clear control. Otherwise the placeholder shows and the button is dimmed.
                if (((TextView) findViewById(R.id.textSearchFriendMeetings)).getText().toString().trim().length() > 0) {
                    findViewById(R.id.buttonSearchFriendMeetings).setAlpha((float) 1.0);
                    findViewById(R.id.textSearchFriendMeetings).setVisibility(View.VISIBLE);
                    findViewById(R.id.textFindFriendMeetings).setVisibility(View.INVISIBLE);
                    findViewById(R.id.buttonClearSearchFriendMeetings).setVisibility(View.VISIBLE);
                    findViewById(R.id.textClearSearchFriendMeetings).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.buttonSearchFriendMeetings).setAlpha((float) 0.4);
                    findViewById(R.id.textSearchFriendMeetings).setVisibility(View.INVISIBLE);
                    findViewById(R.id.textFindFriendMeetings).setVisibility(View.VISIBLE);
                    findViewById(R.id.buttonClearSearchFriendMeetings).setVisibility(View.INVISIBLE);
                    findViewById(R.id.textClearSearchFriendMeetings).setVisibility(View.INVISIBLE);
                }
            } else {
                findViewById(R.id.buttonSearchFriendMeetings).setVisibility(View.INVISIBLE);
                findViewById(R.id.buttonSearchFriendMeetings2).setVisibility(View.INVISIBLE);
                findViewById(R.id.textSearchFriendMeetings).setVisibility(View.INVISIBLE);
                findViewById(R.id.textFindFriendMeetings).setVisibility(View.INVISIBLE);
                findViewById(R.id.buttonClearSearchFriendMeetings).setVisibility(View.INVISIBLE);
                findViewById(R.id.textClearSearchFriendMeetings).setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void myFriends_showHideSearchFriendMeetingsControls(boolean show) {
        try {
            if (show) {
                findViewById(R.id.buttonCloseSearchFriendMeetings).setVisibility(View.VISIBLE);
                findViewById(R.id.textCloseSearchFriendMeetings).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.buttonCloseSearchFriendMeetings).setVisibility(View.INVISIBLE);
                findViewById(R.id.textCloseSearchFriendMeetings).setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void myFriends_showHideSearchFriendMeetingsTitle(boolean show) {
        try {
            if (show) {
                navigationMethods_showTitle(getResources().getString(R.string.REASONFORMEETING));
            } else {
                navigationMethods_hideTitle();
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void myFriends_showHideSearchMyFriendsControls(boolean show) {
        try {
            if (show) {
                findViewById(R.id.buttonCloseSearchMyFriends).setVisibility(View.VISIBLE);
                findViewById(R.id.textCloseSearchMyFriends).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.buttonCloseSearchMyFriends).setVisibility(View.INVISIBLE);
                findViewById(R.id.textCloseSearchMyFriends).setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void myFriends_showHideSearchMyFriendsTitle(boolean show) {
        try {
            if (show) {
                navigationMethods_showTitle(getResources().getString(R.string.NAMEOFFRIEND));
            } else {
                navigationMethods_hideTitle();
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void myFriends_showHideSignOutClose(boolean show) {
        try {
            if (show) {
                ArrayList<TextView> textViews = new ArrayList<>();
                textViews.add((TextView) findViewById(R.id.textSignOut));
                navigationMethods_showAnimationFadeInTextViews(textViews);

                ArrayList<ImageButton> imageViews = new ArrayList<>();
                imageViews.add((ImageButton) findViewById(R.id.buttonSignOut));
                navigationMethods_showAnimationFadeInImageButtons(imageViews);
            } else {
                ArrayList<TextView> textViews = new ArrayList<>();
                textViews.add((TextView) findViewById(R.id.textSignOut));
                navigationMethods_showAnimationFadeOutTextViews(textViews);

                ArrayList<ImageButton> imageViews = new ArrayList<>();
                imageViews.add((ImageButton) findViewById(R.id.buttonSignOut));
                navigationMethods_showAnimationFadeOutImageButtons(imageViews);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void myFriends_showHideShowPassword(boolean show) {
        try {
            if (show) {
                ArrayList<TextView> textViews = new ArrayList<>();
                textViews.add((TextView) findViewById(R.id.textShowPassword));
                navigationMethods_showAnimationFadeInTextViews(textViews);

                ArrayList<ImageButton> imageViews = new ArrayList<>();
                imageViews.add((ImageButton) findViewById(R.id.buttonShowPassword));
                navigationMethods_showAnimationFadeInImageButtons(imageViews);
            } else {
                ArrayList<TextView> textViews = new ArrayList<>();
                textViews.add((TextView) findViewById(R.id.textShowPassword));
                navigationMethods_showAnimationFadeOutTextViews(textViews);

                ArrayList<ImageButton> imageViews = new ArrayList<>();
                imageViews.add((ImageButton) findViewById(R.id.buttonShowPassword));
                navigationMethods_showAnimationFadeOutImageButtons(imageViews);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Puts the profile button back at full opacity. It resets the animation image to alpha 0 and
     * INVISIBLE, so a later animation starts from a hidden state.
     */
    public void myFriends_showMeCircleImage() {
        try {
            ImageButton meCircleImageButton = findViewById(R.id.buttonMeProfile);
            meCircleImageButton.setAlpha((float)1.0);
            meCircleImageButton.setVisibility(View.VISIBLE);
            ImageView meCircleImage = findViewById(R.id.imageMeAnimation);
            meCircleImage.setAlpha((float)0.0);
            meCircleImage.setVisibility(View.INVISIBLE);
            findViewById(R.id.imageMePictureFrame).setVisibility(View.INVISIBLE);
            findViewById(R.id.textMeProfile).setVisibility(View.INVISIBLE);

            ImageButton blackMeProfileTransparentFrame = findViewById(R.id.blackMeProfileTransparentFrame);
            blackMeProfileTransparentFrame.animate().alpha((float)0.0);
            // The frame is looked up again inside the delayed lambda. It becomes INVISIBLE 500 ms
            // after its fade to 0 starts, the same timing used by the profile popup.
            new Handler().postDelayed(() -> findViewById(R.id.blackMeProfileTransparentFrame).setVisibility(View.INVISIBLE), 500);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    /* M Y   G R O U P S */

    public void myGroups_clickClearSearchGroupMeetingsButton(View view) {
        // Unlike the other click handlers, the clear buttons do not check isAnimationRunning and
        // always run.
        try {
            ((TextView) findViewById(R.id.textSearchGroupMeetings)).setText("");
            ((EditText) findViewById(R.id.editSearchGroupMeetings)).setText("");
            // The flag is cleared before the search controls are redrawn with the now-empty text.
            navigationMethods_setAnimationRunningFalse();
            myGroups_showHideSearchGroupMeeting(true);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            // User-facing click handlers report failures with a generic error popup, not just a
            // log line.
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void myGroups_clickClearSearchMyGroupsButton(View view) {
        try {
            ((TextView) findViewById(R.id.textSearchMyGroups)).setText("");
            ((EditText) findViewById(R.id.editSearchMyGroups)).setText("");
            navigationMethods_setAnimationRunningFalse();
            myGroups_showHideSearchGroup(true);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void myGroups_clickDoneSearchGroupMeetingsButton(View view) {
        try {
            if (!isAnimationRunning) {
                // The soft keyboard is hidden before the search controls and title are removed.
                textMethods_hideSoftKeyboard((EditText) findViewById(R.id.editSearchGroupMeetings), this);
                myGroups_showHideSearchGroupMeetingsControls(false);
                myGroups_showHideSearchGroupMeetingsTitle(false);
                navigationMethods_setAnimationRunningFalse();
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void myGroups_clickDoneSearchMyGroupsButton(View view) {
        try {
            if (!isAnimationRunning) {
                textMethods_hideSoftKeyboard((EditText) findViewById(R.id.editSearchMyGroups), this);
                myGroups_showHideSearchMyGroupsControls(false);
                myGroups_showHideSearchMyGroupsTitle(false);
                navigationMethods_setAnimationRunningFalse();
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void myGroups_clickMyGroupsButton(View view) {
        try {
            // A tap is ignored while an animation runs or while edit mode or incoming mode is
            // active.
            if (!isAnimationRunning && !(appState.GetEditMode()) && !(appState.GetIncomingMode())) {
                // The flag is set before the menu and view are rebuilt, so repeated taps during
                // the rebuild are dropped by the check above.
                navigationMethods_setSelectedViews();
                navigationMethods_setAnimationRunningTrue();
                tableMethods_setMenu(enumCurrentView.viewMyGroups);
                tableMethods_setMiddleBoxImage(enumCurrentBox.boxFriend);
                // Passing true selects the 400 ms table delay in myGroups_setMyGroupsView.
                myGroups_setMyGroupsView(true);
                appState.SetMyGroupsLoaded(true);
                backgroundTasks_setCheckForNewUpdates();
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void myGroups_clickSearchGroupMeetingsButton(View view) {
        try {
            if (!isAnimationRunning) {
                // The target text view is recorded before the keyboard opens.
                appState.SetKeyboardForTextView(enumKeyboardForTextView.textviewSearchGroupMeetings);
                textMethods_showKeyboard((EditText) findViewById(R.id.editSearchGroupMeetings), this);
                // The search controls and title appear 200 ms after the keyboard is requested.
                // isAnimationRunning is not checked again when the delayed code runs.
                new Handler().postDelayed(() -> {
                    myGroups_showHideSearchGroupMeetingsControls(true);
                    myGroups_showHideSearchGroupMeetingsTitle(true);
                }, 200);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void myGroups_clickSearchMyGroupsButton(View view) {
        try {
            if (!isAnimationRunning) {
                appState.SetKeyboardForTextView(enumKeyboardForTextView.textviewSearchMyGroups);
                textMethods_showKeyboard((EditText) findViewById(R.id.editSearchMyGroups), this);
                new Handler().postDelayed(() -> {
                    myGroups_showHideSearchMyGroupsControls(true);
                    myGroups_showHideSearchMyGroupsTitle(true);
                }, 200);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    /**
     * Clears and rebuilds the groups table. When a search text is set, only groups matching it are
     * loaded. Otherwise every group is loaded.
     */
    public void myGroups_setMyGroupsView(boolean fromSelectMenu) {
        // A call from the menu delays the table by 400 ms, for example after a tap on the groups
        // button. Any other call builds it on the next message-loop pass.
        int delay = fromSelectMenu ? 400 : 0;
        // Even with a delay of 0, the header is posted rather than called directly, so it runs
        // after the current handler returns.
        int headerDelay = 0;
        try {
            // The old rows are cleared and the scroll view is hidden before the new data is
            // queried. A slow query therefore shows an empty table, not stale rows.
            navigationMethods_setClearTableView(R.id.myGroups);
            navigationMethods_hideImageButtonView(R.id.scrollMyGroups);
            TextView findGroup = findViewById(R.id.textSearchMyGroups);
            // The query text is trimmed both for the test and for the query itself, so surrounding
            // spaces never reach the database.
            if (String.valueOf(findGroup.getText()).trim().length() > 0) {
                groups = db.getAllGroupsWithName(String.valueOf(findGroup.getText()).trim());
            } else {
                groups = db.getAllGroups();
            }
            // new Handler() binds to the calling thread's Looper. Both lambdas run later on that
            // thread, outside this try block. The query above finishes before either is posted, so
            // groups is already set when the table is built.
            new Handler().postDelayed(() -> tableMethods_setHeader(enumCurrentView.viewMyGroups), headerDelay);
            new Handler().postDelayed(() -> tableMethods_setView(R.id.myGroups, true, R.id.scrollMyGroups), delay);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));

        }
    }
}
