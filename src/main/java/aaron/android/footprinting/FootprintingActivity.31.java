package aaron.android.footprinting;
import aaron.android.footprinting.draggables.DraggableSelFriend;
import aaron.android.footprinting.draggables.DraggableSelGroup;
import aaron.android.footprinting.draggables.DraggableSelPlace;
import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.objects.ObjectFriend;
import aaron.android.footprinting.objects.ObjectGroup;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class FootprintingActivity extends FragmentActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener {
    public AppState appState;

    /**
     * This is a regex character class used to split comma-separated member strings.
     */
    public String delims = "[,]";

    /**
     * While this is true, an animation is in progress. Every caught exception sets it back to
     * false.
     */
    public boolean isAnimationRunning = false;

    private Database db;

    private Handler handler;

    /**
     ** fade out the black transparent frame
     **/
    public void navigationMethods_hideBlankTransparency() {
        try {

            // The single button is wrapped in a list so the list-based fade helper can be reused.
            ArrayList<ImageButton> viewItem = new ArrayList<ImageButton>();
            ImageButton frameTransparent = findViewById(R.id.blackTransparentFrame);
            viewItem.add(frameTransparent);
            navigationMethods_showAnimationFadeOutImageButtons(viewItem);
        } catch (Exception e) {
            // Every handler in this class resets the animation flag, so a failed step never leaves
            // isAnimationRunning set.
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     ** hide the data section of the given mode
     **/
    public void navigationMethods_hideDataSection(int showEditDataMap) {
        try {
            RelativeLayout mainFriendDataLayout, mainPlaceDataLayout;

            switch (showEditDataMap) {
                case 1:
                    mainFriendDataLayout = findViewById(R.id.mainFriendDataLayout);

                    ArrayList<RelativeLayout> viewItem = new ArrayList<RelativeLayout>();
                    viewItem.add(mainFriendDataLayout);

                    navigationMethods_showAnimationFadeOutRelativeLayouts(viewItem);

                    break;
                case 2:
                    mainPlaceDataLayout = findViewById(R.id.mainPlaceDataLayout);

                    ArrayList<RelativeLayout> viewItemPlace = new ArrayList<RelativeLayout>();
                    viewItemPlace.add(mainPlaceDataLayout);

                    navigationMethods_showAnimationFadeOutRelativeLayouts(viewItemPlace);

                    break;
                case 4:
                    View _blackTransparencyMeeting = findViewById(R.id.blackTransparencyMeeting);
                    View _buttonMeetingCloseTransparency = findViewById(R.id.buttonMeetingCloseTransparency);

                    // INVISIBLE keeps the views' layout space, so the positions of the surrounding
                    // views do not shift.
                    _blackTransparencyMeeting.setVisibility(View.INVISIBLE);
                    _buttonMeetingCloseTransparency.setVisibility(View.INVISIBLE);

                    addMeeting_hideMeeting();

                    break;
                case 6:
                    View _blackTransparencyMeetingNoParticipants = findViewById(R.id.blackTransparencyMeeting);
                    View _buttonMeetingCloseTransparencyNoParticipants = findViewById(R.id.buttonMeetingCloseTransparency);
                    View _imageMeetingAddFriendNoParticipants = findViewById(R.id.imageMeetingAddFriend);
                    View _textMeetingAddFriendNoParticipants = findViewById(R.id.textMeetingAddFriend);

                    _blackTransparencyMeetingNoParticipants.setVisibility(View.INVISIBLE);
                    _buttonMeetingCloseTransparencyNoParticipants.setVisibility(View.INVISIBLE);

                    _imageMeetingAddFriendNoParticipants.setVisibility(View.INVISIBLE);
                    _textMeetingAddFriendNoParticipants.setVisibility(View.INVISIBLE);

                    break;
                case 7:
                    View _blackTransparencyMeetingNoPlace = findViewById(R.id.blackTransparencyMeeting);
                    View _buttonMeetingCloseTransparencyNoPlace = findViewById(R.id.buttonMeetingCloseTransparency);
                    View _imageMeetingAddFriendNoPlace = findViewById(R.id.imageMeetingChangePlace);
                    View _textMeetingAddFriendPlace = findViewById(R.id.textMeetingChangePlace);

                    _blackTransparencyMeetingNoPlace.setVisibility(View.INVISIBLE);
                    _buttonMeetingCloseTransparencyNoPlace.setVisibility(View.INVISIBLE);

                    _imageMeetingAddFriendNoPlace.setVisibility(View.INVISIBLE);
                    _textMeetingAddFriendPlace.setVisibility(View.INVISIBLE);

                    break;
                case 11:
                    View _blackTransparencyGroupNoParticipants = findViewById(R.id.blackTransparencyGroup);
                    View _buttonGroupCloseTransparencyNoParticipants = findViewById(R.id.buttonGroupCloseTransparency);
                    View _imageGroupAddFriendNoParticipants = findViewById(R.id.imageGroupAddFriend);
                    View _textGroupAddFriendNoParticipants = findViewById(R.id.textGroupAddFriend);

                    _blackTransparencyGroupNoParticipants.setVisibility(View.INVISIBLE);
                    _buttonGroupCloseTransparencyNoParticipants.setVisibility(View.INVISIBLE);

                    _imageGroupAddFriendNoParticipants.setVisibility(View.INVISIBLE);
                    _textGroupAddFriendNoParticipants.setVisibility(View.INVISIBLE);

                    break;
          }
      } catch(Exception e){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :",Objects.requireNonNull(e.getMessage()));
      }
    }

    public void navigationMethods_hideImageButtonView(int imageButtonId) {
        try {
            // An id not present in this layout gives null, and the resulting exception is caught
            // and logged.
            View imageButton = findViewById(imageButtonId);
            imageButton.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void navigationMethods_hideImageView(ImageView object) {
        try {
            object.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void navigationMethods_hideMovableImage() {
        try {
            // hide hover image
            ImageView movingItem;
            movingItem = findViewById(R.id.imageDraggableHover);

            RelativeLayout.LayoutParams parms;
            // Before hiding, the hover image is reset to its start size and position: 58x57 dp at
            // start 20 dp, top 200 dp, all scaled by density and the resize multiplier. For
            // example, density 2.0 and multiplier 1.0 give 116x114 px at 40 px start and 400 px
            // top. The int cast truncates.
            parms = new RelativeLayout.LayoutParams((int) (58.0f * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()), (int) (57.0f * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));

            parms.setMarginStart((int) (20.0f * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
            parms.topMargin = (int) (200.0f * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier());

            movingItem.setLayoutParams(parms);
            movingItem.setVisibility(View.INVISIBLE);

            // hide footprint
            ImageView movingItemFootprint;
            movingItemFootprint = findViewById(R.id.imageDraggableHoverFootprint);

            RelativeLayout.LayoutParams parmsFusedFootprint;
            parmsFusedFootprint = new RelativeLayout.LayoutParams((int) (96.0f * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()), (int) (96.0f * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));

            parmsFusedFootprint.setMarginStart((int) (20.0f * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
            parmsFusedFootprint.topMargin = (int) (200.0f * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier());

            movingItemFootprint.setLayoutParams(parmsFusedFootprint);
            movingItemFootprint.setVisibility(View.INVISIBLE);

            // hide group layout
            RelativeLayout movingItemGroup;
            movingItemGroup = findViewById(R.id.layoutDraggableGroup);

            RelativeLayout.LayoutParams parmsGroup;
            parmsGroup = new RelativeLayout.LayoutParams((int) (185.0f * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()), (int) (57.0f * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));

            parmsGroup.setMarginStart((int) (20.0f * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
            parmsGroup.topMargin = (int) (200.0f * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier());

            movingItemGroup.setLayoutParams(parmsGroup);
            movingItemGroup.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void navigationMethods_hideTextViewContent(int textViewId) {
        try {
            View textView = findViewById(textViewId);
            textView.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void navigationMethods_hideTitle() {
        try {
            // remove item
            TextView removeItem;
            removeItem = findViewById(R.id.textTitle);

            ArrayList<TextView> viewItem = new ArrayList<TextView>();
            viewItem.add(removeItem);

            navigationMethods_showAnimationFadeOutTextViews(viewItem);

            // fade out title image
            ImageView fadeIn;
            fadeIn = findViewById(R.id.imageTitle);

            ArrayList<ImageView> viewItem2 = new ArrayList<ImageView>();
            viewItem2.add(fadeIn);

            navigationMethods_showAnimationFadeOutImageViews(viewItem2);

            // clear the title text after the fade out
            handler.postDelayed(() -> {
                // This runs 200 ms later, so the title text is not emptied while the fade-out is
                // still showing it. If the title is shown again within that window, the new text
                // will still be cleared.
                removeItem.setText(getResources().getString(R.string.EMPTY));
            }, 200);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * The overlay is always shown. A false flag dims or covers that target, while a true flag
     * leaves it untouched and does not undo an earlier dim.
     */
    public void navigationMethods_hideUndroppableTargets(boolean showFriendTargets, boolean showPlaceTargets, boolean showGroupTargets) {
        try {

            // show transparency
            navigationMethods_showBlankTransparency();

            ImageButton imageButton;

            // dim friend mag
            if (!showFriendTargets) {
                imageButton = findViewById(R.id.buttonFriendMag);

                // Alpha runs from 0 to 255, so 50 leaves the icon at about 20% opacity.
                imageButton.setImageAlpha(50);
            }

            // dim place mag
            if (!showPlaceTargets) {
                imageButton = findViewById(R.id.buttonPlaceMag);

                imageButton.setImageAlpha(50);
            }

            // cover meeting frame
            if (!showGroupTargets) {
                // The meeting frame is covered only when a meeting is loaded.
                if (appState.GetMeetingLoaded()) {
                    View _blackTransparencyMeeting = findViewById(R.id.blackTransparencyMeeting);
                    _blackTransparencyMeeting.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void navigationMethods_setAnimationRunningFalse() {
        try {
            isAnimationRunning = false;
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void navigationMethods_setAnimationRunningTrue() {
        try {
            isAnimationRunning = true;
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * value is a view id and type is a drawable resource id used as the background.
     */
    public void navigationMethods_setBoxImage(int value, int type) {
        try {
            View _boxImage = findViewById(value);
            _boxImage.setBackgroundResource(type);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void navigationMethods_setCircleFrameFriend(int friendSelected, View buttonView) {
        try {
            // The draggable shows a bitmap snapshot of the pressed button, taken before it fades
            // in.
            DraggableSelFriend _imageDraggableSelFriend = findViewById(R.id.imageDraggableFriend);
            _imageDraggableSelFriend.SetBitmap(imageMethods_getViewBitmap(buttonView));
            _imageDraggableSelFriend.setOnTouchListener(new FriendTouchListener());
            _imageDraggableSelFriend.SetImageOn();

            ArrayList<ImageView> viewItem = new ArrayList<ImageView>();
            viewItem.add(findViewById(R.id.imageDraggableFriend));

            navigationMethods_showAnimationFadeInImageViews(viewItem);

            // tag with type prefix and friend id
            _imageDraggableSelFriend.setTag("8" + friendSelected);

            // The selected friend is stored only after the draggable has been set up. A failing
            // lookup leaves the previous selection in place.
            appState.SetSelectedFriend(db.getFriendProfileById(friendSelected));
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void navigationMethods_setCircleFrameGroup(int groupSelected) {
        try {
            // load selected group information
            appState.SetGroupLoaded(true);
            appState.SetSelectedGroup(db.getGroupById(groupSelected));

            // show Selected Group Draggable image
            navigationMethods_showHideDraggableGroup(true);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void navigationMethods_setCircleFramePlace(int placeSelected, View buttonView) {
        try {

            // show Selected Place image
            DraggableSelPlace _imageDraggableSelPlace = findViewById(R.id.imageDraggablePlace);
            _imageDraggableSelPlace.SetBitmap(imageMethods_getViewBitmap(buttonView));
            _imageDraggableSelPlace.setOnTouchListener(new FriendTouchListener());
            _imageDraggableSelPlace.SetImageOn();

            // tag with type prefix and place id
            _imageDraggableSelPlace.setTag("9" + placeSelected);

            ArrayList<ImageView> viewItem = new ArrayList<ImageView>();
            viewItem.add(findViewById(R.id.imageDraggablePlace));

            navigationMethods_showAnimationFadeInImageViews(viewItem);

            // The selected place is stored last. A failing lookup leaves the image shown with the
            // previous selection.
            appState.SetSelectedPlace(db.getPlaceById(placeSelected));
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * tableLayoutType is a view id. All rows of that table are removed.
     */
    public void navigationMethods_setClearTableView(int tableLayoutType) {
        try {
            TableLayout _tableMeetingData;
            _tableMeetingData = findViewById(tableLayoutType);
            _tableMeetingData.removeAllViews();
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Modes: 1 friend name, 2 place name, 4 chosen friend with the place from the mag, 5 friend
     * from the mag with the chosen place, 6 group name, 7 group members with the place from the
     * mag, 8 group from the mag with the chosen place. Any other value does nothing.
     */
    public void navigationMethods_setDataSection(int showEditDataMap, int dataId, View selectedView) {
        try {
            TextView textFriendFirstName, textFriendLastName, textPlaceName;
            TextView textView2;

            // screen positioning
            switch (showEditDataMap) {
                case 1:

                    ObjectFriend objectFriend = db.getFriendProfileById(dataId);

                    textFriendFirstName = findViewById(R.id.textFriendFirstName);
                    textFriendFirstName.setText(objectFriend.getFirstName().toUpperCase(Locale.ENGLISH));

                    textFriendLastName = findViewById(R.id.textFriendLastName);
                    textFriendLastName.setText(objectFriend.getLastName().toUpperCase(Locale.ENGLISH));

                    navigationMethods_setTextViewLocation(R.id.textFriendFirstName, 165, 17, 0, 15);
                    navigationMethods_setTextViewLocation(R.id.textFriendLastName, 165, 17, 0, 30);
                    break;
                case 2:

                    String temp = db.getPlaceById(dataId).getPlaceName().toUpperCase(Locale.ENGLISH).trim();
                    String formedLine2 = "";
                    String formedLine1 = "";

                    // split the name into two lines of about 15 characters
                    String[] outputArray = temp.split("\\s+");
                    for (String s : outputArray) {
                        String str = s;
                        if (formedLine1.length() == 0) {
                            formedLine1 = str;
                        } else if ((formedLine1.length() + str.length() <= 15) && (formedLine2.length() == 0)) {
                            formedLine1 += " " + str;
                        } else if (formedLine2.length() == 0) {
                            formedLine2 = str;
                        } else {
                            formedLine2 += " " + str;
                        }
                    }

                    if (formedLine2.length() > 0) {
                        textPlaceName = findViewById(R.id.textPlaceName);
                        textPlaceName.setText(formedLine1);

                        textView2 = findViewById(R.id.textPlaceName2);
                        textView2.setText(formedLine2);

                        navigationMethods_setTextViewLocation(R.id.textPlaceName, 185, 17, 0, 15);
                        navigationMethods_setTextViewLocation(R.id.textPlaceName2, 185, 17, 0, 30);
                    } else {
                        textPlaceName = findViewById(R.id.textPlaceName);
                        textPlaceName.setText(formedLine1);

                        textView2 = findViewById(R.id.textPlaceName2);
                        // The second line is emptied so a previous two-line name does not stay
                        // visible under a one-line name.
                        textView2.setText("");

                        // With no second line, the single line sits at offset 23, roughly midway
                        // between the two-line offsets of 15 and 30.
                        navigationMethods_setTextViewLocation(R.id.textPlaceName, 185, 17, 0, 23);
                    }
                    break;
                case 4:

                    //load selected friend information
                    ObjectFriend objectFriend_temp = db.getFriendProfileById(dataId);
                    // Mode 4 adds one friend with no group, so an empty member string is passed.
                    Boolean noOldMarker = true;
                    Boolean hasGroup = false;

                    //add selected friend to meeting frame
                    addMeeting_setMeetingFriend(objectFriend_temp.getUserGuid(), noOldMarker, hasGroup, "");

                    //add selected place to meeting frame
                    addMeeting_setMeetingPlaceFromMag();
                    break;
                case 5:
                    //add selected friend to meeting frame
                    addMeeting_setMeetingFriendFromMag();

                    //add selected place to meeting frame
                    addMeeting_setMeetingPlace(dataId, selectedView);
                    break;
                case 6:
                    ObjectGroup objectGroup = db.getGroupById(dataId);

                 String temp1 = objectGroup.getGroupName().toUpperCase(Locale.ENGLISH).trim();
                 String formedLine2_2 = "";
                 String formedLine1_2 = "";

                 String[] outputArray2 = temp1.split("\\s+");
                 for (String s : outputArray2) {
                     String str = s;
                     if (formedLine1_2.length() == 0) {
                         formedLine1_2 = str;
                     } else if ((formedLine1_2.length() + str.length() <= 15) && (formedLine2_2.length() == 0)) {
                         formedLine1_2 += " " + str;
                     } else if (formedLine2_2.length() == 0) {
                         formedLine2_2 = str;
                     } else {
                         formedLine2_2 += " " + str;
                     }
                 }

                    if (formedLine2_2.length() > 0) {
                        textFriendFirstName = findViewById(R.id.textFriendFirstName);
                        textFriendFirstName.setText(formedLine1_2);

                        textFriendLastName = findViewById(R.id.textFriendLastName);
                        textFriendLastName.setText(formedLine2_2);

                        navigationMethods_setTextViewLocation(R.id.textFriendFirstName, 165, 17, 0, 15);
                        navigationMethods_setTextViewLocation(R.id.textFriendLastName, 165, 17, 0, 30);

                    } else {
                        textFriendFirstName = findViewById(R.id.textFriendFirstName);
                        textFriendFirstName.setText(formedLine1_2);

                        textFriendLastName = findViewById(R.id.textFriendLastName);
                        // The second line is emptied so a previous two-line group name does not
                        // stay visible.
                        textFriendLastName.setText("");

                        navigationMethods_setTextViewLocation(R.id.textFriendFirstName, 165, 17, 0, 23);
                    }
                    break;
                case 7:
                    ObjectGroup objectGroup2 = db.getGroupById(dataId);

                    // The comma in delims is a regex character class, so members are split on each
                    // comma. String.split drops trailing empty entries, but an empty member string
                    // still yields one element. totalSize2 is always arrayFriendGuid.length.
                    int totalSize2 = objectGroup2.getGroupFriends().split(delims).length;
                    String[] arrayFriendGuid = objectGroup2.getGroupFriends().split(delims);

                    for(int i =0; i < totalSize2; i++){
                        ObjectFriend tempFriend = db.getFriendProfileByGuid(arrayFriendGuid[i]);
                        // Only the first member (i == 0) is passed true for the first flag. Every
                        // member is passed true for the group flag along with the full member
                        // string.
                        addMeeting_setMeetingFriend(tempFriend.getUserGuid(), (i == 0), true, objectGroup2.getGroupFriends());
                    }

                    // add selected place to meeting frame
                    addMeeting_setMeetingPlaceFromMag();
                    break;
                case 8:
                    // add selected group to meeting frame
                    addMeeting_setMeetingGroupFromMag();

                    // add selected place to meeting frame
                    addMeeting_setMeetingPlace(dataId, selectedView);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Size and margins come from the phone-size helper. The flag chooses between padded and
     * unpadded positioning.
     */
    public void navigationMethods_setDraggableSelFriendDimensions(int viewId, int screenWidth, int screenHeight, int leftMargin, int topMargin, boolean addTopBezelToHeight) {
        try {
            DraggableSelFriend draggableSelFriend = findViewById(viewId);
            draggableSelFriend.setLayoutParams(navigationMethods_getDimensionsByPhoneSize(screenWidth, screenHeight, leftMargin, topMargin, addTopBezelToHeight));
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void navigationMethods_setDraggableSelGroupDimensions(int viewId, int screenWidth, int screenHeight, int leftMargin, int topMargin, boolean addTopBezelToHeight) {
        try {
            DraggableSelGroup draggableSelGroup = findViewById(viewId);
            draggableSelGroup.setLayoutParams(navigationMethods_getDimensionsByPhoneSize(screenWidth, screenHeight, leftMargin, topMargin, addTopBezelToHeight));
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void navigationMethods_setDraggableSelPlaceDimensions(int viewId, int screenWidth, int screenHeight, int leftMargin, int topMargin, boolean addTopBezelToHeight) {
        try {
            DraggableSelPlace draggableSelPlace = findViewById(viewId);
            draggableSelPlace.setLayoutParams(navigationMethods_getDimensionsByPhoneSize(screenWidth, screenHeight, leftMargin, topMargin, addTopBezelToHeight));
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void navigationMethods_setEditTextDimensions(int viewId, int screenWidth, int screenHeight, int leftMargin, int topMargin, float textSize, boolean addTopBezelToHeight) {
        try {
            EditText editText = findViewById(viewId);

            // The existing params are changed in place, and the cast requires the view's parent to
            // be a RelativeLayout. Otherwise the ClassCastException is caught and logged.
            RelativeLayout.LayoutParams parms = (RelativeLayout.LayoutParams) editText.getLayoutParams();
            // For example, a height of 40 at density 3.0 and multiplier 0.9 gives 108 px. The cast
            // truncates rather than rounds.
            parms.height = (int) (screenHeight * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier());
            parms.width = (int) (screenWidth * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier());

            // A true flag uses the padded pixel helpers for both margins, and a false flag uses
            // the no-padding helpers.
            if (addTopBezelToHeight) {
                parms.setMarginStart(navigationMethods_getPixelsFromLeftWithPadding(leftMargin));
                parms.topMargin = navigationMethods_getPixelsFromTopWithPadding(topMargin);
            } else {
                parms.setMarginStart(navigationMethods_getPixelsFromLeftWithNoPadding(leftMargin));
                parms.topMargin = navigationMethods_getPixelsFromTopWithNoPadding(topMargin);
            }

            editText.setLayoutParams(parms);
            // The size is given in dip, so the framework applies screen density itself. Only the
            // resize multiplier is applied here, unlike the pixel width and height above, which
            // multiply by density as well.
            editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * appState.GetResizeScreenMultiplier());
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void navigationMethods_setFrameLayoutDimensions(int viewId, int screenWidth, int screenHeight, int leftMargin, int topMargin, boolean addTopBezelToHeight) {
        try {
            FrameLayout frameLayout = findViewById(viewId);
            frameLayout.setLayoutParams(navigationMethods_getDimensionsByPhoneSize(screenWidth, screenHeight, leftMargin, topMargin, addTopBezelToHeight));
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void navigationMethods_setHorizontalScrollViewDimensions(int viewId, int screenWidth, int screenHeight, int leftMargin, int topMargin, boolean addTopBezelToHeight) {
        try {
            HorizontalScrollView horizontalScrollView = findViewById(viewId);
            horizontalScrollView.setLayoutParams(navigationMethods_getDimensionsByPhoneSize(screenWidth, screenHeight, leftMargin, topMargin, addTopBezelToHeight));
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void navigationMethods_setImageButtonDimensions(int viewId, int screenWidth, int screenHeight, int leftMargin, int topMargin, boolean addTopBezelToHeight) {
        try {
            ImageButton imageButton = findViewById(viewId);
            imageButton.setLayoutParams(navigationMethods_getDimensionsByPhoneSize(screenWidth, screenHeight, leftMargin, topMargin, addTopBezelToHeight));
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void navigationMethods_setImageButtonToMatchPositionOfImageButton(int imageButtonIdToGetDimensionFrom, int imageButtonIdToSetTo) {
        try {

            // source button
            ImageButton imageButtonToGetDimensionFrom;
            imageButtonToGetDimensionFrom = findViewById(imageButtonIdToGetDimensionFrom);

            // target button
            ImageButton imageButtonToSetTo;
            imageButtonToSetTo = findViewById(imageButtonIdToSetTo);

            RelativeLayout layout = findViewById(R.id.mainLayout); // get layout
            RelativeLayout.LayoutParams buttonFriendMagParms = (RelativeLayout.LayoutParams) imageButtonToGetDimensionFrom.getLayoutParams();
            // Both casts require each button's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams buttonFriendVisibleGreenParms = (RelativeLayout.LayoutParams) imageButtonToSetTo.getLayoutParams();

            Rect rect = new Rect();
            imageButtonToGetDimensionFrom.getDrawingRect(rect);
            layout.offsetDescendantRectToMyCoords(imageButtonToGetDimensionFrom, rect);

            // Only width, height, start margin and top margin are copied from the source params.
            // Any other layout rules on the target stay as they are.
            buttonFriendVisibleGreenParms.width = buttonFriendMagParms.width;
            buttonFriendVisibleGreenParms.height = buttonFriendMagParms.height;
            buttonFriendVisibleGreenParms.setMarginStart(buttonFriendMagParms.getMarginStart());
            buttonFriendVisibleGreenParms.topMargin = buttonFriendMagParms.topMargin;

            imageButtonToSetTo.setLayoutParams(buttonFriendVisibleGreenParms);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

}
