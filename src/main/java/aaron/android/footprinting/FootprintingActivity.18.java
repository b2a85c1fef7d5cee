package aaron.android.footprinting;
import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.objects.ObjectPlace;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Activity that serves as its own map, marker, click and camera listener. The addPlace_ methods
 * below place markers and run the popup and My Places animations.
 */
public class FootprintingActivity extends FragmentActivity implements OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener {

    public AppState appState;
    private Handler handler;
    /**
     * Holds markers for all places in the region. mapVisitedMarkers holds the visited places. Only
     * the list for the current mode is filled after each rebuild.
     */
    private List<Marker> mapMarkers;
    private List<Marker> mapVisitedMarkers;

    public List<String> listRightToLeft;

    public void addPlace_hideSinglePlacePopup() {
        // hide the single place popup dialogue
        try {
            // Clearing the selected place before hiding keeps the state from pointing at a popup
            // that is no longer shown.
            appState.SetSelectedMapPlace(null);
            RelativeLayout singlePlacePopup = findViewById(R.id.singlePlacePopup);
            // Cancel any running view animation first, so it cannot keep the popup drawn after it
            // is hidden.
            singlePlacePopup.clearAnimation();
            singlePlacePopup.setVisibility(View.INVISIBLE);
            userAction_showHideRemoveFromMap(false);
        } catch (Exception e) {
            // Every failure path clears the animation running flag, so an exception in one step
            // does not leave the flag set.
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addPlace_setEnableSearchPlacesButton(boolean isEnabled) {
        try {
            findViewById(R.id.buttonSearchPlaces2).setEnabled(isEnabled);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addPlace_setMapMarkers() {
        // set markers on the Google map
        try {
            // Both lists are replaced on every call and only the one for the current mode is
            // filled. Markers from the old lists must be removed from the map before this call,
            // because this class keeps no other reference to them.
            mapMarkers = new ArrayList<>();
            mapVisitedMarkers = new ArrayList<>();
            ArrayList<ObjectPlace> mapPlaces;
            // The mode is read here and again for each place, so both reads must agree during the
            // loop.
            if (appState.GetMapTotalPlacesMode()) {
                mapPlaces = appState.GetAllMapPlacesForRegion();
            } else {
                mapPlaces = appState.GetVisitedMapPlacesForRegion();
            }
            if (mapPlaces != null) {
                for (ObjectPlace mapPlace : mapPlaces) {
                    if (appState.GetMapTotalPlacesMode()) {
                        // Only the first 50 places that have a square image get an image marker,
                        // and any place with an empty image string always gets the plain marker.
                        // The size check runs before the add, so with 70 image places, places 1 to
                        // 50 get images and 51 to 70 do not.
                        if (mapPlace.getImageSquare().length() != 0 && mapMarkers.size() < 50) {
                            mapMarkers.add(mapMethods_getSinglePlaceOnMap(mapPlace));
                        } else {
                            mapMarkers.add(mapMethods_getSinglePlaceWithoutImageOnMap(mapPlace));
                        }
                        // The notice is set again for every place, so the last place decides its
                        // final state. It shows once the 50th marker is added, and it stays
                        // unchanged when the list is null or empty.
                        if (mapMarkers.size() >= 50) {
                            // In total mode the notice only appears while the place popup is open
                            // and the camera frame is hidden. Below 50 markers it is always
                            // hidden.
                            if (findViewById(R.id.placePopupBox).getVisibility() == View.VISIBLE && findViewById(R.id.blackCameraTransparentFrame).getVisibility() == View.INVISIBLE) {
                                findViewById(R.id.textTooManyPlaces).setVisibility(View.VISIBLE);
                            }
                        } else {
                            findViewById(R.id.textTooManyPlaces).setVisibility(View.INVISIBLE);
                        }
                    } else {
                        if (mapPlace.getImageSquare().length() != 0 && mapVisitedMarkers.size() < 50) {
                            mapVisitedMarkers.add(mapMethods_getSinglePlaceOnMap(mapPlace));
                        } else {
                            mapVisitedMarkers.add(mapMethods_getSinglePlaceWithoutImageOnMap(mapPlace));
                        }
                        if (mapVisitedMarkers.size() >= 50) {
                            findViewById(R.id.textTooManyPlaces).setVisibility(View.VISIBLE);
                        } else {
                            findViewById(R.id.textTooManyPlaces).setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addPlace_setMapTotalButtons() {
        // highlight the totals of the selected map mode and dim the other ones
        try {
            // The selected mode's button and texts are drawn at full opacity and the other mode's
            // at half.
            if (appState.GetMapTotalPlacesMode()) {
                findViewById(R.id.buttonTotalPlacesMap).setAlpha(1);
                findViewById(R.id.buttonTotalSavedMap).setAlpha(0.5f);
                findViewById(R.id.textTotalPlacesInMapRegion).setAlpha(1);
                findViewById(R.id.textPlacesInMapRegion).setAlpha(1);
                findViewById(R.id.textTotalSavedInMapRegion).setAlpha(0.5f);
                findViewById(R.id.textSavedInMapRegion).setAlpha(0.5f);
            } else {
                findViewById(R.id.buttonTotalPlacesMap).setAlpha(0.5f);
                findViewById(R.id.buttonTotalSavedMap).setAlpha(1);
                findViewById(R.id.textTotalSavedInMapRegion).setAlpha(1);
                findViewById(R.id.textSavedInMapRegion).setAlpha(1);
                findViewById(R.id.textTotalPlacesInMapRegion).setAlpha(0.5f);
                findViewById(R.id.textPlacesInMapRegion).setAlpha(0.5f);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addPlace_setNewPlaceAnimation(boolean isImage) {
        // start the animation sequence for accepting a new place
        try {
            navigationMethods_setAnimationRunningTrue();
            navigationMethods_setAnimationRunningTrue();
            // All delays are measured from this call, not from the end of the previous step.
            // Timeline: 0 ms move, 1000 fade in My Places, 2000 fade out the place and refresh My
            // Places, 3000 fade out My Places and clear the running flag. The move itself starts
            // its 500 ms slide at 1300 ms and ends at 1800, before the 2000 ms fade-out.
            new android.os.Handler().postDelayed(() -> addPlace_showAnimationMoveNewPlace(isImage), 0);
            new android.os.Handler().postDelayed(this::addPlace_showAnimationFadeInAddMyPlaces, 1000);
            new android.os.Handler().postDelayed(() -> {
                addPlace_showAnimationFadeOutNewPlace();
                if (appState.GetMyPlacesLoaded()) {
                    myPlaces_setMyPlacesView(false);
                }
            }, 2000);
            new android.os.Handler().postDelayed(this::addPlace_showAnimationFadeOutAddMyPlaces, 3000);
            new android.os.Handler().postDelayed(this::navigationMethods_setAnimationRunningFalse, 3000);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addPlace_setRemovePlaceAnimation() {
        // start the animation sequence for removing a place
        try {
            navigationMethods_setAnimationRunningTrue();
            navigationMethods_setAnimationRunningTrue();
            // Timeline: 0 ms fade in My Places, 1000 start the reverse move, 3000 fade out and
            // refresh, 4000 fade out My Places and clear the running flag. The reverse slide runs
            // from 2300 to 2800 ms, so it ends before the 3000 ms fade-out.
            new android.os.Handler().postDelayed(this::addPlace_showAnimationFadeInAddMyPlaces, 0);
            new android.os.Handler().postDelayed(this::addPlace_showAnimationMoveOldPlace, 1000);
            new android.os.Handler().postDelayed(() -> {
                addPlace_showAnimationFadeOutNewPlace();
                if (appState.GetMyPlacesLoaded()) {
                    myPlaces_setMyPlacesView(false);
                }
            }, 3000);
            new android.os.Handler().postDelayed(this::addPlace_showAnimationFadeOutAddMyPlaces, 4000);
            new android.os.Handler().postDelayed(this::navigationMethods_setAnimationRunningFalse, 4000);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addPlace_setRemovePreviousMarkers(List<Marker> markers) {
        // remove all previous map markers
        if (markers != null) {
            try {
                // Marker.remove() takes each marker off the map but leaves it in the list. If one
                // removal throws, the markers at lower indexes stay on the map.
                for (int i = markers.size() - 1; i >= 0; i--) {
                    markers.get(i).remove();
                }
            } catch (Exception e) {
                navigationMethods_setAnimationRunningFalse();
                Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
            }
        }
    }

    public void addPlace_showAnimationFadeInAddMyPlaces() {
        // fade in the "My Places" text and button
        try {
            ArrayList<TextView> textViews = new ArrayList<>();
            textViews.add((TextView) findViewById(R.id.textAddMyPlaces));
            navigationMethods_showAnimationFadeInTextViews(textViews);
            ArrayList<ImageView> imageViews = new ArrayList<>();
            imageViews.add((ImageView) findViewById(R.id.buttonAddMyPlaces));
            navigationMethods_showAnimationFadeInImageViews(imageViews);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addPlace_showAnimationFadeInSaveToMyPlaces() {
        // fade in the texts asking to save the new place to My Places
        try {
            ArrayList<TextView> textViews = new ArrayList<>();
            textViews.add((TextView) findViewById(R.id.textNewSinglePlace));
            textViews.add((TextView) findViewById(R.id.textNewPlaceSaveIn));
            textViews.add((TextView) findViewById(R.id.textNewPlaceMyPlaces));
            navigationMethods_showAnimationFadeInTextViews(textViews);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addPlace_showAnimationFadeOutAddMyPlaces() {
        // fade out the "My Places" text and button
        try {
            ArrayList<TextView> textViews = new ArrayList<>();
            textViews.add((TextView) findViewById(R.id.textAddMyPlaces));
            navigationMethods_showAnimationFadeOutTextViews(textViews);
            ArrayList<ImageView> imageViews = new ArrayList<>();
            imageViews.add((ImageView) findViewById(R.id.buttonAddMyPlaces));
            navigationMethods_showAnimationFadeOutImageViews(imageViews);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addPlace_showAnimationFadeOutNewPlace() {
        // fade out the animated place
        try {
            ArrayList<ImageView> imageViews = new ArrayList<>();
            imageViews.add((ImageView) findViewById(R.id.imageNewPlaceAnimation));
            navigationMethods_showAnimationFadeOutImageViews(imageViews);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addPlace_showAnimationMoveNewPlace(boolean isImage) {
        // move the animated place into My Places
        try {
            ImageView imageAnimation = findViewById(R.id.imageNewPlaceAnimation);
            if (isImage) {
                navigationMethods_setImageViewToMatchPositionOfImageView(R.id.imageSinglePlace, R.id.imageNewPlaceAnimation);
                imageAnimation.setVisibility(View.INVISIBLE);
                ArrayList<ImageView> imageViews = new ArrayList<>();
                imageViews.add(imageAnimation);
                navigationMethods_showAnimationFadeOutImageViews(imageViews);
                // Reset scale and translation with no duration, so the fade-in and slide start
                // from the popup image's position rather than from where a previous run left it.
                imageAnimation.animate().setDuration(0).scaleX(1).scaleY(1).translationX(0).translationY(0);
                new Handler().postDelayed(() -> {
                    imageAnimation.setVisibility(View.VISIBLE);
                    ArrayList<ImageView> imageViews2 = new ArrayList<>();
                    imageViews2.add(imageAnimation);
                    navigationMethods_showAnimationFadeInImageViews(imageViews2);
                    new Handler().postDelayed(() -> imageAnimation.animate()
                            .setDuration(500)
                            .scaleX(0.5f).scaleY(0.5f)
                            .translationX(navigationMethods_getDifferenceWidthHeightOfImageViews(R.id.imageSinglePlace, R.id.buttonAddMyPlaces, true))
                            .translationY(navigationMethods_getDifferenceWidthHeightOfImageViews(R.id.imageSinglePlace, R.id.buttonAddMyPlaces, false)), 1000);
                }, 300);
            } else {
                int screenOffset = 0;
                // deals with RTL languages
                if (listRightToLeft.contains(getResources().getString(R.string.LANGUAGE))) {
                    screenOffset = -1;
                } else {
                    screenOffset = 1;
                }
                // For a place without an image, the animated view is sized and placed from fixed
                // values instead of matching the popup image.
                navigationMethods_setImageViewDimensions(R.id.imageNewPlaceAnimation, 60, 60, 352, 148, true);
                imageAnimation.setVisibility(View.INVISIBLE);
                ArrayList<ImageView> imageViews = new ArrayList<>();
                imageViews.add(imageAnimation);
                navigationMethods_showAnimationFadeOutImageViews(imageViews);
                imageAnimation.animate().setDuration(0).scaleX(1).scaleY(1).translationX(0).translationY(0);
                // The lambda can only capture an effectively final variable, so the offset is
                // copied here.
                int finalScreenOffset = screenOffset;
                new Handler().postDelayed(() -> {
                    imageAnimation.setVisibility(View.VISIBLE);
                    ArrayList<ImageView> imageViews2 = new ArrayList<>();
                    imageViews2.add(imageAnimation);
                    navigationMethods_showAnimationFadeInImageViews(imageViews2);
                    new Handler().postDelayed(() -> imageAnimation.animate()
                            .setDuration(500)
                            .scaleX(0.5f).scaleY(0.5f)
                            .translationX(finalScreenOffset * (imageAnimation.getWidth() * 1.775f))
                            .translationY(-imageAnimation.getHeight() * 1.065f), 1000);
                }, 300);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addPlace_showAnimationMoveOldPlace() {
        // animate a place removal from My Places
        try {
            ImageView imageAnimation = findViewById(R.id.imageNewPlaceAnimation);
            navigationMethods_setImageViewToMatchPositionOfImageView(R.id.imageSinglePlace, R.id.imageNewPlaceAnimation);
            imageAnimation.setVisibility(View.INVISIBLE);
            ArrayList<ImageView> imageViews = new ArrayList<>();
            imageViews.add(imageAnimation);
            navigationMethods_showAnimationFadeOutImageViews(imageViews);
            // The view starts shrunk and shifted over the My Places button, then slides back to
            // its own position. This is the reverse of the move used for a new place.
            imageAnimation.animate().setDuration(0)
                    .scaleX(0.5f).scaleY(0.5f)
                    .translationX(navigationMethods_getDifferenceWidthHeightOfImageViews(R.id.imageSinglePlace, R.id.buttonAddMyPlaces, true))
                    .translationY(navigationMethods_getDifferenceWidthHeightOfImageViews(R.id.imageSinglePlace, R.id.buttonAddMyPlaces, false));
            new Handler().postDelayed(() -> {
                imageAnimation.setVisibility(View.VISIBLE);
                ArrayList<ImageView> imageViews2 = new ArrayList<>();
                imageViews2.add(imageAnimation);
                navigationMethods_showAnimationFadeInImageViews(imageViews2);
                new Handler().postDelayed(() -> imageAnimation.animate().setDuration(500).scaleX(1).scaleY(1).translationX(0).translationY(0), 1000);
            }, 300);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addPlace_showHideAddNewPlacePopup(boolean show) {
        // show/hide the new place popup
        try {
            if (show) {
                // INVISIBLE keeps the view's layout space, so sibling views do not move when the
                // popup is hidden.
                findViewById(R.id.addNewPlacePopup).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.addNewPlacePopup).setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addPlace_showHideAddToMap(boolean show) {
        // show/hide the save yes/no buttons of the new place popup
        try {
            if (show) {
                // The save buttons are only shown while the new place popup is visible, but hiding
                // them never depends on the popup.
                if (findViewById(R.id.addNewPlacePopup).getVisibility() == View.VISIBLE) {
                    findViewById(R.id.buttonNewPlaceSaveNo).setVisibility(View.VISIBLE);
                    findViewById(R.id.buttonNewPlaceSaveYes).setVisibility(View.VISIBLE);
                    findViewById(R.id.textNewPlaceSaveNo).setVisibility(View.VISIBLE);
                    findViewById(R.id.textNewPlaceSaveYes).setVisibility(View.VISIBLE);
                }
            } else {
                findViewById(R.id.buttonNewPlaceSaveNo).setVisibility(View.INVISIBLE);
                findViewById(R.id.buttonNewPlaceSaveYes).setVisibility(View.INVISIBLE);
                findViewById(R.id.textNewPlaceSaveNo).setVisibility(View.INVISIBLE);
                findViewById(R.id.textNewPlaceSaveYes).setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addPlace_showHideMapButtonsWhenEditingSearch(boolean show) {
        // hide the "Add place to map" and close buttons while editing the search, show them again afterwards
        try {
            // show is true while the search is being edited, and that hides these buttons. False
            // brings them back.
            if (show) {
                addPlace_showHidePlacePopupClose(false);
                navigationMethods_hideTextViewContent(R.id.textAddPlaceToMap);
                navigationMethods_hideImageButtonView(R.id.buttonAddPlaceToMap);
            } else {
                addPlace_showHidePlacePopupClose(true);
                navigationMethods_showTextViewContent(R.id.textAddPlaceToMap);
                navigationMethods_showImageButtonView(R.id.buttonAddPlaceToMap);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addPlace_showHidePlacePopup(boolean show) {
        // show/hide the place popup
        try {
            if (show) {
                findViewById(R.id.placePopupBox).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.placePopupBox).setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addPlace_showHidePlacePopupClose(boolean show) {
        // show/hide the "Close" buttons
        try {
            if (show) {
                findViewById(R.id.buttonPlacePopupClose).setVisibility(View.VISIBLE);
                findViewById(R.id.textPlacePopupClose).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.buttonPlacePopupClose).setVisibility(View.INVISIBLE);
                findViewById(R.id.textPlacePopupClose).setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addPlace_showHideSearchPlacesControls(boolean show) {
        // show/hide the "CLOSE" button
        try {
            if (show) {
                findViewById(R.id.buttonCloseSearchPlaces).setVisibility(View.VISIBLE);
                findViewById(R.id.textCloseSearchPlaces).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.buttonCloseSearchPlaces).setVisibility(View.INVISIBLE);
                findViewById(R.id.textCloseSearchPlaces).setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addPlace_showHideSearchPlacesTitle(boolean show) {
        // show/hide the search places title
        try {
            if (show) {
                navigationMethods_showTitle(getResources().getString(R.string.NAMEOFPLACE));
            } else {
                navigationMethods_hideTitle();
            }
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addPlace_showNewPlacePopup() {
        // start the "save this new place" process
        try {
            RelativeLayout newSinglePlace = findViewById(R.id.newSinglePlace);
            newSinglePlace.setVisibility(View.VISIBLE);
            // The save texts fade in at 600 ms and the accept control appears at 1600 ms, both
            // counted from this call.
            new android.os.Handler().postDelayed(this::addPlace_showAnimationFadeInSaveToMyPlaces, 600);
            new android.os.Handler().postDelayed(() -> incomingPlace_showHidePlaceAccept(true), 1600);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

}
