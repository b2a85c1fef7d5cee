package aaron.android.footprinting;
import aaron.android.footprinting.library.AppState;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Map screen activity. Each view helper here catches any exception, resets the animation-running
 * flag and logs, so a failed step leaves the screen partly updated instead of crashing.
 */
public class FootprintingActivity extends FragmentActivity
        implements OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMapClickListener,
        GoogleMap.OnCameraIdleListener,
        GoogleMap.OnCameraMoveStartedListener {

    public AppState appState;
    /**
     * When a hover flag is set, setMoveClickDataUpdate shows the matching data section in its
     * partial form instead of hiding it.
     */
    public boolean showFriendMagHover = false, showPlaceMagHover = false,
                showGroupMagHover = false, showMeetingHover = false;

    /*>>>>>>> View Data <<<<<<<<*/

    /**
     * Sets the image view to a fixed size with parameters from {@link #navigationMethods_getDimensionsByPhoneSize(int, int, int, int, boolean)}
     * @param imageViewId
     * @param heightDp
     * @param widthDp
     * @param marginStartDp
     * @param marginTopDp
     * @param padding
     */
    public void navigationMethods_setImageViewDimensions(int imageViewId, int heightDp, int widthDp, int marginStartDp,
                                              int marginTopDp, boolean padding) {
        try {
            ImageView tempImage = findViewById(imageViewId);
            tempImage.setLayoutParams(navigationMethods_getDimensionsByPhoneSize(heightDp, widthDp, marginStartDp, marginTopDp, padding));
        } catch (Exception e) {
            // The flag is reset before logging, so it is cleared even when the logging line itself
            // throws. Every helper below does the same, except the table layout setter.
            navigationMethods_setAnimationRunningFalse();
            // Priority 7 is Log.ASSERT. requireNonNull throws when the exception has no message,
            // and that NullPointerException leaves the method from inside the catch, after the
            // animation flag has already been reset.
            Log.println(7, "exception :", Objects.requireNonNull(e.getMessage()));

        }
    }

    /**
     * Sets one image view to another's position
     * @param targetViewId
     * @param moveToViewId
     */
    public void navigationMethods_setImageViewToMatchPositionOfImageView(int targetViewId, int moveToViewId) {
        try {
            ImageView targetView = findViewById(targetViewId);
            ImageView moveToView = findViewById(moveToViewId);
            RelativeLayout parent = findViewById(R.id.mainLayout);
            // Both views must have RelativeLayout params. Any other kind throws
            // ClassCastException, which is caught.
            RelativeLayout.LayoutParams targetLayoutParams = (RelativeLayout.LayoutParams) targetView.getLayoutParams();
            RelativeLayout.LayoutParams moveToLayoutParams = (RelativeLayout.LayoutParams) moveToView.getLayoutParams();

            Rect offsetViewBounds = new Rect();
            //returns the visible bounds
            targetView.getDrawingRect(offsetViewBounds);
            // calculates the relative coordinates to the parent
            parent.offsetDescendantRectToMyCoords(targetView, offsetViewBounds);
            int relativeTop = offsetViewBounds.top;
            int relativeLeft = offsetViewBounds.left;

            // These are the requested sizes, not the measured ones, so MATCH_PARENT or
            // WRAP_CONTENT carry over unchanged.
            moveToLayoutParams.width = targetLayoutParams.width;
            moveToLayoutParams.height = targetLayoutParams.height;
            // The offsets are relative to mainLayout, so moveToView lines up with the target only
            // when mainLayout is its parent too.
            moveToLayoutParams.setMarginStart(relativeLeft);
            moveToLayoutParams.topMargin = relativeTop;

            moveToView.setLayoutParams(moveToLayoutParams);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(7, "exception :", Objects.requireNonNull(e.getMessage()));

        }
    }

    /**
     * sets the LinearLayout position
     * @param layoutId
     * @param marginStartDp
     * @param marginTopDp
     * @param scaleXValue above 1 the start margin is taken from this value instead of marginStartDp
     */
    public void navigationMethods_setLinearLayoutDimensions(int layoutId, int marginStartDp, int marginTopDp, float scaleXValue) {
        try {
            LinearLayout layout = findViewById(layoutId);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
            if (scaleXValue <= 1) {
                layoutParams.setMarginStart(navigationMethods_getPixelsFromLeftWithPadding(marginStartDp));
            } else {
                // Above 1, marginStartDp is ignored and the start margin is scaleXValue * 92 dp,
                // truncated to an int before the padding step. For example, 1.5 gives 138.
                layoutParams.setMarginStart(navigationMethods_getPixelsFromLeftWithPadding((int) (scaleXValue * 92.0F)));
            }
            layoutParams.topMargin = navigationMethods_getPixelsFromTopWithPadding(marginTopDp);
            layout.setLayoutParams(layoutParams);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(7, "exception :", Objects.requireNonNull(e.getMessage()));

        }
    }

    public void navigationMethods_setMenuImage(int menuViewID, int menuImageID) {
        try {
            ImageButton menuView = findViewById(menuViewID);
            menuView.setImageResource(menuImageID);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(7, "exception :", Objects.requireNonNull(e.getMessage()));

        }
    }

    public void navigationMethods_setMenuImageView(int viewID, Drawable image) {
        try {
            View menuView = findViewById(viewID);
            menuView.setBackground(image);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(7, "exception :", Objects.requireNonNull(e.getMessage()));

        }
    }

    /**
     * Refreshes the data section for a marker type, then shows or hides it. Types 8, 9 and 10 fill
     * sections 6, 7 and 8. Types 6, 7 and 11 only reveal overlays and never hide them. Any other
     * value does nothing.
     */
    public void navigationMethods_setMoveClickDataUpdate(int whatMarker, int featureHeight, View sideView) {
        try {
            //changes stored Data in returned textViews
            switch (whatMarker) {
                case 1:
                    navigationMethods_setDataSection(1, featureHeight, sideView);
                    if (showFriendMagHover) {
                        navigationMethods_showDataSection(1, true);
                    } else if (!appState.GetFriendLoaded()){
                        navigationMethods_hideDataSection(1);
                    }
                    break;
                case 2:
                    navigationMethods_setDataSection(2, featureHeight, sideView);
                    if (showPlaceMagHover) {
                        navigationMethods_showDataSection(2, true);
                    } else if (!appState.GetPlaceLoaded()){
                        navigationMethods_hideDataSection(2);
                    }
                    break;
                case 4:
                    navigationMethods_setDataSection(4, featureHeight, sideView);
                    if (showMeetingHover) {
                        navigationMethods_showDataSection(4, true);
                    } else {
                        navigationMethods_hideDataSection(4);
                    }
                    break;
                case 5:
                    navigationMethods_setDataSection(5, featureHeight, sideView);
                    if (showMeetingHover) {
                        // Section 5 is filled, but its visibility goes through section 4, the
                        // meeting section.
                        navigationMethods_showDataSection(4, true);
                    } else {
                        navigationMethods_hideDataSection(4);
                    }
                    break;
                case 6:
                    // Cases 6, 7 and 11 only make their overlay and its controls visible. Hiding
                    // them is left to other code.
                    findViewById(R.id.blackTransparencyMeeting).setVisibility(View.VISIBLE);
                    findViewById(R.id.imageMeetingAddFriend).setVisibility(View.VISIBLE);
                    findViewById(R.id.textMeetingAddFriend).setVisibility(View.VISIBLE);
                    break;
                case 7:
                    findViewById(R.id.blackTransparencyMeeting).setVisibility(View.VISIBLE);
                    findViewById(R.id.imageMeetingChangePlace).setVisibility(View.VISIBLE);
                    findViewById(R.id.textMeetingChangePlace).setVisibility(View.VISIBLE);
                    break;
                case 8:
                    navigationMethods_setDataSection(6, featureHeight, sideView);
                    if (showGroupMagHover) {
                        // Groups share data section 1 for showing and hiding.
                        navigationMethods_showDataSection(1, true);
                    } else if (!appState.GetGroupLoaded()) {
                        navigationMethods_hideDataSection(1);
                    }
                    break;
                case 9:
                    navigationMethods_setDataSection(7, featureHeight, sideView);
                    if (showMeetingHover) {
                        navigationMethods_showDataSection(4, true);
                    } else {
                        navigationMethods_hideDataSection(4);
                    }
                    break;
                case 10:
                    navigationMethods_setDataSection(8, featureHeight, sideView);
                    if (showMeetingHover) {
                        navigationMethods_showDataSection(4, true);
                    } else {
                        navigationMethods_hideDataSection(4);
                    }
                    break;
                case 11:
                    findViewById(R.id.blackTransparencyGroup).setVisibility(View.VISIBLE);
                    findViewById(R.id.buttonGroupCloseTransparency).setVisibility(View.VISIBLE);
                    findViewById(R.id.imageGroupAddFriend).setVisibility(View.VISIBLE);
                    findViewById(R.id.textGroupAddFriend).setVisibility(View.VISIBLE);
                    break;
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(7, "exception :", Objects.requireNonNull(e.getMessage()));

        }
    }

    /**
     * Sets the Relative Layout to a fixed size with parameters from {@link #navigationMethods_getDimensionsByPhoneSize(int, int, int, int, boolean)}
     * @param relativeLayoutId
     * @param heightDp
     * @param widthDp
     * @param marginStartDp
     * @param marginTopDp
     * @param padding
     */
    public void navigationMethods_setRelativeLayoutDimensions(int relativeLayoutId, int heightDp, int widthDp, int marginStartDp,
                                                   int marginTopDp, boolean padding) {
        try {
            RelativeLayout tempLayout = findViewById(relativeLayoutId);
            tempLayout.setLayoutParams(navigationMethods_getDimensionsByPhoneSize(heightDp, widthDp, marginStartDp, marginTopDp, padding));
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(7, "exception :", Objects.requireNonNull(e.getMessage()));

        }
    }

    /**
     * Sets the Scroll view to a fixed size with parameters from {@link #navigationMethods_getDimensionsByPhoneSize(int, int, int, int, boolean)}
     * @param scrollViewId
     * @param heightDp
     * @param widthDp
     * @param marginStartDp
     * @param marginTopDp
     * @param padding
     */
    public void navigationMethods_setScrollViewDimensions(int scrollViewId, int heightDp, int widthDp, int marginStartDp,
                                               int marginTopDp, boolean padding) {
        try {
            ScrollView tempScrollView = findViewById(scrollViewId);
            tempScrollView.setLayoutParams(navigationMethods_getDimensionsByPhoneSize(heightDp, widthDp, marginStartDp, marginTopDp, padding));
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(7, "exception :", Objects.requireNonNull(e.getMessage()));

        }
    }

    /**
     * Sets the visibility of the selected scroll view
     * @param scrollId
     * @param visible
     */
    public void navigationMethods_setScrollViewVisibility(int scrollId, boolean visible){
        try {
            if (visible) {
                findViewById(scrollId).setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the view's layout space, unlike GONE.
                findViewById(scrollId).setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(7, "exception :", Objects.requireNonNull(e.getMessage()));

        }
    }

    /**
     * Sets the Seekbar to a fixed size with parameters from {@link #navigationMethods_getDimensionsByPhoneSize(int, int, int, int, boolean)}
     * @param seekbarId
     * @param heightDp
     * @param widthDp
     * @param marginStartDp
     * @param marginTopDp
     * @param padding
     */
    public void navigationMethods_setSeekBarDimensions(int seekbarId, int heightDp, int widthDp, int marginStartDp,
                                               int marginTopDp, boolean padding) {
        try {
            SeekBar tempSeekBar = findViewById(seekbarId);
            tempSeekBar.setLayoutParams(navigationMethods_getDimensionsByPhoneSize(heightDp, widthDp, marginStartDp, marginTopDp, padding));
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(7, "exception :", Objects.requireNonNull(e.getMessage()));

        }
    }

    /**
     * Sets all app states to unloaded
     */
    public void navigationMethods_setSelectedViews() {
        try {
            // Clears the four My*Loaded flags. The loaded flags read in setMoveClickDataUpdate use
            // separate getters and are not touched here.
            appState.SetMyGroupsLoaded(false);
            appState.SetMyFriendsLoaded(false);
            appState.SetMyPlacesLoaded(false);
            appState.SetMyMeetingsLoaded(false);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(7, "exception :", Objects.requireNonNull(e.getMessage()));

        }
    }

    /**
     * Sets the table Layout to a fixed size with parameters from {@link #navigationMethods_getTableLayoutDimensionsByPhoneSize(int, int, int, int, boolean)}
     * @param tableLayoutId
     * @param heightDp
     * @param widthDp
     * @param marginStartDp
     * @param marginTopDp
     * @param padding
     */
    public void navigationMethods_setTableLayoutDimensions(int tableLayoutId, int heightDp, int widthDp, int marginStartDp,
                                                int marginTopDp, boolean padding) {
        // This setter never resets the animation flag on failure, and it logs under its own tag.
        TableLayout tempTableLayout = findViewById(tableLayoutId);
        try {
            tempTableLayout.setLayoutParams(navigationMethods_getTableLayoutDimensionsByPhoneSize(heightDp, widthDp, marginStartDp, marginTopDp, padding));
        } catch (Exception e) {
            Log.println(7, "SetTableLayout:", Objects.requireNonNull(e.getMessage()));

        }
    }

    /**
     * Used to set the text view content
     * @param contentId
     * @param text
     */
    public void navigationMethods_setTextViewContent(int contentId, String text) {
        try {
            TextView tempContent = findViewById(contentId);
            tempContent.setText(text);
            // Setting text also shows the view through showTextViewContent.
            navigationMethods_showTextViewContent(contentId);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(7, "exception :", Objects.requireNonNull(e.getMessage()));

        }
    }

    /**
     * Sets the text view size, position and text size
     * @param contentId
     * @param widthDp
     * @param heightDp
     * @param marginStartDp
     * @param marginTopDp
     * @param size
     * @param padding
     */
    public void navigationMethods_setTextViewDimensions(int contentId, int widthDp, int heightDp, int marginStartDp,
                                          int marginTopDp, float size, boolean padding) {
        try {
            TextView tempContent = findViewById(contentId);
            RelativeLayout.LayoutParams tempParent = (RelativeLayout.LayoutParams) tempContent.getLayoutParams();
            // Pixels = dp * density * resize multiplier, truncated. For example, 40 dp at density
            // 2.0 with multiplier 1.5 gives 120 px.
            tempParent.height = (int) (heightDp * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier());
            tempParent.width = (int) (widthDp * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier());
            if (padding) {
                tempParent.setMarginStart(navigationMethods_getPixelsFromLeftWithPadding(marginStartDp));
                tempParent.topMargin = navigationMethods_getPixelsFromTopWithPadding(marginTopDp);
            } else {
                tempParent.setMarginStart(navigationMethods_getPixelsFromLeftWithNoPadding(marginStartDp));
                tempParent.topMargin = navigationMethods_getPixelsFromTopWithNoPadding(marginTopDp);
            }
            tempContent.setLayoutParams(tempParent);
            // Only the multiplier is applied here, because COMPLEX_UNIT_DIP already scales by
            // density. For example, size 14 with multiplier 1.5 is 21 dip.
            tempContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size * appState.GetResizeScreenMultiplier());
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(7, "exception :", Objects.requireNonNull(e.getMessage()));

        }
    }

    /**
     * Sets the text view size and position from dp values
     * @param contentId
     * @param widthDp
     * @param heightDp
     * @param marginStartDp
     * @param marginTopDp
     */
    public void navigationMethods_setTextViewLocation(int contentId, int widthDp, int heightDp, int marginStartDp,
                                           int marginTopDp) {
        try {
            TextView tempContent = findViewById(contentId);
            // New params replace the old ones, so any alignment rules the view had are dropped.
            // The margins use plain dp scaling with no padding offset, unlike
            // setTextViewDimensions.
            RelativeLayout.LayoutParams tempParent = new RelativeLayout.LayoutParams((int) (widthDp * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()),
                    (int) (heightDp * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
            tempParent.setMarginStart((int) (marginStartDp * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
            tempParent.topMargin = (int) (marginTopDp * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier());

            tempContent.setLayoutParams(tempParent);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(7, "exception :", Objects.requireNonNull(e.getMessage()));

        }
    }

    /**
     * Sets one textview to match the position of another textview
     * @param targetViewId
     * @param targetParentId
     */
    public void navigationMethods_setTextViewToMatchPositionOfTextView(int targetViewId, int targetParentId) {
        try {
            TextView targetView = findViewById(targetViewId);
            TextView moveToView = findViewById(targetParentId);
            RelativeLayout parent = findViewById(R.id.mainLayout);
            RelativeLayout.LayoutParams targetLayoutParams = (RelativeLayout.LayoutParams) targetView.getLayoutParams();
            RelativeLayout.LayoutParams moveToLayoutParams = (RelativeLayout.LayoutParams) moveToView.getLayoutParams();

            Rect offsetViewBounds = new Rect();
            //returns the visible bounds
            targetView.getDrawingRect(offsetViewBounds);
            // calculates the relative coordinates to the parent
            parent.offsetDescendantRectToMyCoords(targetView, offsetViewBounds);

            moveToLayoutParams.width = targetLayoutParams.width;
            moveToLayoutParams.height = targetLayoutParams.height;
            // The margins come from the target's own params, not its on-screen bounds. The two
            // views line up only when they share a parent.
            moveToLayoutParams.setMarginStart(targetLayoutParams.getMarginStart());
            moveToLayoutParams.topMargin = targetLayoutParams.topMargin;

            moveToView.setLayoutParams(moveToLayoutParams);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(7, "exception :", Objects.requireNonNull(e.getMessage()));

        }
    }

    /*>>>>>>> Animations <<<<<<<<*/

    public void navigationMethods_showAnimationFadeInImageButtons(ArrayList<ImageButton> myFeatureViewedId) {
        try {
            for (ImageButton featureId : myFeatureViewedId) {
                // Alpha is zeroed before the view turns visible, so it never appears at its old
                // alpha. Each call restarts the fade from 0 over 500 ms.
                featureId.setAlpha(0);
                featureId.setVisibility(View.VISIBLE);
                featureId.animate().alpha(1).setDuration(500);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(7, "exception :", Objects.requireNonNull(e.getMessage()));

        }
    }

    public void navigationMethods_showAnimationFadeInImageButtonsWithAlpha(ArrayList<ImageButton> myFeatureViewedId, float targetAlpha) {
        try {
            for (ImageButton featureId : myFeatureViewedId) {
                featureId.setAlpha(0);
                featureId.setVisibility(View.VISIBLE);
                featureId.animate().alpha(targetAlpha).setDuration(500);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(7, "exception :", Objects.requireNonNull(e.getMessage()));

        }
    }

    public void navigationMethods_showAnimationFadeInImageViews(ArrayList<ImageView> myFeatureViewedId) {
        try {
            for (ImageView featureViewed : myFeatureViewedId) {
                featureViewed.setAlpha(0);
                featureViewed.setVisibility(View.VISIBLE);
                featureViewed.animate().setDuration(500).alpha(1);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(7, "exception :", Objects.requireNonNull(e.getMessage()));

        }
    }

    /**
     * Fades in the "me" animation image
     */
    public void navigationMethods_showAnimationFadeInImageWith() {
        try {
            ArrayList<ImageView> temp = new ArrayList<>();
            temp.add(findViewById(R.id.imageMeAnimation));
            navigationMethods_showAnimationFadeInImageViews(temp);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(7, "exception :", Objects.requireNonNull(e.getMessage()));

        }
    }

    public void navigationMethods_showAnimationFadeInPartialRelativeLayouts(ArrayList<RelativeLayout> myFeatureViewedId) {
        try {
            for (RelativeLayout featureViewed : myFeatureViewedId) {
                featureViewed.setAlpha(0);
                featureViewed.setVisibility(View.VISIBLE);
                // Partial fade-in stops at half opacity.
                featureViewed.animate().setDuration(500).alpha(.50f);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(7, "exception :", Objects.requireNonNull(e.getMessage()));

        }
    }

    public void navigationMethods_showAnimationFadeInRelativeLayouts(ArrayList<RelativeLayout> myFeatureViewedId) {
        try {
            for (RelativeLayout featureViewed : myFeatureViewedId) {
                featureViewed.setAlpha(0);
                featureViewed.setVisibility(View.VISIBLE);
                featureViewed.animate().setDuration(500).alpha(1);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(7, "exception :", Objects.requireNonNull(e.getMessage()));

        }
    }

    /**
     * Specifies a showAnimationFadeInTextViewsWithAlpha without the need to specifying alpha to 1.0
     * @param myTextViewId
     */
    public void navigationMethods_showAnimationFadeInTextViews(ArrayList<TextView> myTextViewId) {
        try {
            for (TextView textView : myTextViewId) {
                textView.setAlpha(0);
                textView.setVisibility(View.VISIBLE);
                textView.animate().setDuration(500).alpha(1);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(7, "exception :", Objects.requireNonNull(e.getMessage()));

        }
    }

    public void navigationMethods_showAnimationFadeInTextViewsWithAlpha(ArrayList<TextView> myTextViewId, float alpha) {
        try {
            for (TextView textView : myTextViewId) {
                textView.setAlpha(0);
                textView.setVisibility(View.VISIBLE);
                textView.animate().setDuration(500).alpha(alpha);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(7, "exception :", Objects.requireNonNull(e.getMessage()));

        }
    }

    public void navigationMethods_showAnimationFadeOutImageButtons(ArrayList<ImageButton> myFeatureViewedId) {
        try {
            for (ImageButton featureId : myFeatureViewedId) {
                featureId.animate().alpha(0);
                // The fade uses the animator's default duration of 300 ms, so the view is hidden
                // as the fade ends. new Handler() binds to the calling thread's Looper, so this
                // must run on a thread that has one, normally the main thread.
                new Handler().postDelayed(() -> featureId.setVisibility(View.INVISIBLE), 300);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(7, "exception :", Objects.requireNonNull(e.getMessage()));

        }
    }

    public void navigationMethods_showAnimationFadeOutImageViews(ArrayList<ImageView> myFeatureViewedId) {
        try {
            for (ImageView featureViewed : myFeatureViewedId) {
                // These fades leave the view VISIBLE at alpha 0. It keeps its layout space and
                // still receives touches.
                featureViewed.animate().alpha(0).setDuration(500);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(7, "exception :", Objects.requireNonNull(e.getMessage()));

        }
    }

    public void navigationMethods_showAnimationFadeOutRelativeLayouts(ArrayList<RelativeLayout> myFeatureViewedId) {
        try {
            for (RelativeLayout featureViewed : myFeatureViewedId) {
                featureViewed.animate().alpha(0);
                new Handler().postDelayed(() -> featureViewed.setVisibility(View.INVISIBLE), 300);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(7, "exception :", Objects.requireNonNull(e.getMessage()));

        }
    }

    public void navigationMethods_showAnimationFadeOutTextViews(ArrayList<TextView> myTextViewId) {
        try {
            for (TextView textView : myTextViewId) {
                textView.animate().alpha(0).setDuration(500);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(7, "exception :", Objects.requireNonNull(e.getMessage()));

        }
    }

    /**
     * Shows the envelope animation image and hides the envelope background
     */
    public void navigationMethods_showAnimationPieces() {
        try {
            findViewById(R.id.imageEnvelopeAnimation).setVisibility(View.VISIBLE);
            findViewById(R.id.imageEnvelopeBackgroundOne).setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(7, "exception :", Objects.requireNonNull(e.getMessage()));

        }
    }

    /**
     * Animates showing the blank transparency
     */
    public void navigationMethods_showBlankTransparency() {
        try {
            ArrayList<ImageButton> transparencyList = new ArrayList<>();
            // The found view is taken as an ImageButton. A view of another type makes this throw,
            // which is caught.
            transparencyList.add(findViewById(R.id.blackTransparentFrame));

            navigationMethods_showAnimationFadeInImageButtons(transparencyList);

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(7, "exception :", Objects.requireNonNull(e.getMessage()));

        }
    }

    /*>>>>>>> DATA SECTION <<<<<<<*/

    public void navigationMethods_showDataSection(int whichFeature, boolean partial) {
        // Features are 1 friends, 2 places and 4 meeting. Other values do nothing. For 1 and 2,
        // partial fades to half opacity instead of full.
        try {
            switch (whichFeature) {
                case 1: //friends
                    if (partial) {
                        ArrayList<RelativeLayout> temp = new ArrayList<>();
                        temp.add(findViewById(R.id.mainFriendDataLayout));

                        navigationMethods_showAnimationFadeInPartialRelativeLayouts(temp);
                    } else {
                        ArrayList<RelativeLayout> temp = new ArrayList<>();
                        temp.add(findViewById(R.id.mainFriendDataLayout));

                        navigationMethods_showAnimationFadeInRelativeLayouts(temp);
                    }
                    break;
                case 2: //places
                    if (partial) {
                        ArrayList<RelativeLayout> temp = new ArrayList<>();
                        temp.add(findViewById(R.id.mainPlaceDataLayout));

                        navigationMethods_showAnimationFadeInPartialRelativeLayouts(temp);

                    } else {
                        ArrayList<RelativeLayout> temp = new ArrayList<>();
                        temp.add(findViewById(R.id.mainPlaceDataLayout));

                        navigationMethods_showAnimationFadeInRelativeLayouts(temp);
                    }
                    break;
                case 4: //new meeting loaded
                    // Partial shows the meeting box with blackTransparencyMeeting visible. The
                    // full form hides that overlay and marks the meeting as loaded.
                    if (partial) {
                        findViewById(R.id.blackTransparencyMeeting).setVisibility(View.VISIBLE);
                        addMeeting_showMeetingBox();

                    } else {
                        findViewById(R.id.blackTransparencyMeeting).setVisibility(View.INVISIBLE);
                        addMeeting_showMeetingBox();
                        appState.SetMeetingLoaded(true);
                    }
                    break;
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(7, "exception :", Objects.requireNonNull(e.getMessage()));

        }
    }

    /**
     * Hides and show blackTransparency plus any other view for editing
     * @param show
     */
    public void navigationMethods_showHideBlackEditTransparency(boolean show) {
        try {
            if (show) {
                findViewById(R.id.blackEditTransparentFrame).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.blackEditTransparentFrame).setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(7, "exception :", Objects.requireNonNull(e.getMessage()));

        }
    }
}
