package aaron.android.footprinting;
import aaron.android.footprinting.enums.enumCurrentCameraState;
import aaron.android.footprinting.enums.enumKeyboardForTextView;
import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.objects.ObjectPlace;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.ByteArrayOutputStream;
import java.util.Locale;
import java.util.Objects;

/**
 * Map activity that acts as its own map ready, marker click, map click, camera idle and camera
 * move started listener. The map listeners are registered only in onMapReady, after the location
 * permission check.
 */
public class FootprintingActivity extends FragmentActivity implements OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnCameraIdleListener,
        GoogleMap.OnCameraMoveStartedListener {

    public Typeface font;
    public boolean isAnimationRunning = false;
    public boolean isRotatingMap = false;
    private Database db;
    public AppState appState;
    private GoogleMap map;
    private FusedLocationProviderClient fusedLocationClient;

    private ObjectPlace newAddToMapPlace;

    public void cameraMethods_showHideCameraItems(boolean displayOrHide)
    {
        try
        {
            if (displayOrHide)
            {
                findViewById(R.id.textCameraSeekBarMax).setVisibility(View.VISIBLE);
                findViewById(R.id.cameraSeekBar).setVisibility(View.VISIBLE);
                findViewById(R.id.textCameraSeekBarMin).setVisibility(View.VISIBLE);
                findViewById(R.id.cameraLayout).setVisibility(View.VISIBLE);
                findViewById(R.id.cameraLayoutFrame).setVisibility(View.VISIBLE);
                // Only the picture button for the current camera state is shown. Hiding must
                // happen under the same state, or the other button stays as it was.
                if (appState.GetCurrentCameraState() == enumCurrentCameraState.cameraMe)
                {
                    findViewById(R.id.cameraTakeMePicture).setVisibility(View.VISIBLE);
                }
                else
                {
                    findViewById(R.id.cameraTakePicture).setVisibility(View.VISIBLE);
                }
            }
            else
            {
                findViewById(R.id.textCameraSeekBarMax).setVisibility(View.INVISIBLE);
                findViewById(R.id.cameraSeekBar).setVisibility(View.INVISIBLE);
                findViewById(R.id.textCameraSeekBarMin).setVisibility(View.INVISIBLE);
                findViewById(R.id.cameraLayout).setVisibility(View.INVISIBLE);
                findViewById(R.id.cameraLayoutFrame).setVisibility(View.INVISIBLE);
                if (appState.GetCurrentCameraState() == enumCurrentCameraState.cameraMe)
                {
                    findViewById(R.id.cameraTakeMePicture).setVisibility(View.INVISIBLE);
                }
                else
                {
                    findViewById(R.id.cameraTakePicture).setVisibility(View.INVISIBLE);
                }
            }
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT,"exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    public void cameraMethods_showHideCameraTitle(boolean displayOrHide)
    {
        try
        {
            if (displayOrHide)
            {
                if (appState.GetCurrentCameraState() == enumCurrentCameraState.cameraMe)
                {
                    navigationMethods_showTitle(getResources().getString(R.string.PICTUREOFME));
                }
                else
                {
                    navigationMethods_showTitle(getResources().getString(R.string.PICTUREOFPLACE));
                }
            }
            else
            {
                navigationMethods_hideTitle();
            }
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT,"exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    public void cameraMethods_showHideChoosePicturePopup(boolean displayOrHide)
    {
        try
        {
            if (displayOrHide)
            {
                findViewById(R.id.choosePicturePopup).setVisibility(View.VISIBLE);
            }
            else
            {
                findViewById(R.id.choosePicturePopup).setVisibility(View.INVISIBLE);
            }
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT,"exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    public void cameraMethods_showHideChoosePictureTitle(boolean displayOrHide)
    {
        try
        {
            if (displayOrHide)
            {
                navigationMethods_showTitle(getResources().getString(R.string.CHOOSEOLDPICTUREORNEWPICTURE));
            }
            else
            {
                navigationMethods_hideTitle();
            }
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT,"exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        try
        {
            addPlace_hideSinglePlacePopup();

            // With nothing selected, only a positive tag goes on, so markers tagged -1 by
            // mapMethods_getSinglePlaceWithoutImageOnMap start nothing. With a place selected, any
            // tag other than the selected place id goes on. Tapping the selected marker again
            // falls to the else branch and only hides the popup.
            if ((Integer.parseInt(String.valueOf(marker.getTag())) > 0 && appState.GetSelectedMapPlace() == null) || appState.GetSelectedMapPlace() != null && (Integer.parseInt(String.valueOf(marker.getTag())) != appState.GetSelectedMapPlace().getPlaceId()))
            {
                if (appState.GetAllMapPlacesForRegion().size() > 0)
                {
                    // The tag is treated as a 1-based position in the region list. Tag 3 reads
                    // index 2, so place ids must match list order for the right place to be
                    // picked.
                    final ObjectPlace objectPlace = (ObjectPlace) appState.GetAllMapPlacesForRegion().get(Integer.parseInt(String.valueOf(marker.getTag())) - 1);
                    appState.SetSelectedMapPlace(objectPlace);
                    // delay the move to the place until the map has turned back to north
                    int waitNorthAnimation = 0;
                    if (map.getCameraPosition().bearing != 0)
                    {
                        Log.println(Log.ASSERT,"map bearing : ", String.valueOf(map.getCameraPosition().bearing));
                        // While this is true, onCameraIdle skips the popup for the idle that ends
                        // the rotation. mapMethods_showAnimationMoveMapAfterSelectingPlace clears
                        // it again.
                        isRotatingMap = true;
                        // The north rotation runs for 150 ms, so a 250 ms wait lets it finish
                        // before the move to the place starts.
                        waitNorthAnimation = 250;
                        mapMethods_showAnimationMoveMapToNorthHeading();
                    }

                    Handler handler = new Handler();
                    handler.postDelayed(() -> mapMethods_showAnimationMoveMapAfterSelectingPlace(objectPlace), waitNorthAnimation);
                }
            }
            else
            {
                addPlace_hideSinglePlacePopup();
            }
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
        // Returning true consumes the click, so the map does not run its own centring or info
        // window on top of the custom move.
        return true;
    }

    public void userAction_clickAddToMapSetEveryoneButton(View v)
    {
        try
        {
            addToMap_setAddToMapEveryoneOrMyFriends(true);
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void userAction_clickAddToMapSetMyFriendsButton(View v)
    {
        try
        {
            addToMap_setAddToMapEveryoneOrMyFriends(false);
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void userAction_clickRemovePlaceFromMapButton(View v)
    {
        try
        {
            // In incoming mode, remove does nothing.
            if (!appState.GetIncomingMode())
            {
                if (appState.GetSelectedMapPlace() != null)
                {
                    serviceCall_addRemovePlaceOnMap(false, appState.GetSelectedMapPlace());
                    addPlace_hideSinglePlacePopup();
                }
            }
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void userAction_clickSaveAddToMapNoButton(View v)
    {
        try
        {
            addPlace_hideNewPlacePopup();
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void userAction_clickSaveAddToMapYesButton(View v)
    {
        try
        {
            // In incoming mode, save does nothing and the new-place popup stays open.
            if (!appState.GetIncomingMode())
            {
                serviceCall_addRemovePlaceOnMap(true, newAddToMapPlace);
                addPlace_hideNewPlacePopup();
            }
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void userAction_showHideRemoveFromMap(boolean displayOrHide)
    {
        try
        {
            if (displayOrHide)
            {
                findViewById(R.id.buttonRemoveFromMap).setVisibility(View.VISIBLE);
                findViewById(R.id.textRemoveFromMap).setVisibility(View.VISIBLE);
            }
            else
            {
                findViewById(R.id.buttonRemoveFromMap).setVisibility(View.INVISIBLE);
                findViewById(R.id.textRemoveFromMap).setVisibility(View.INVISIBLE);
            }
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT,"exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    @Override
    public void onCameraIdle() {
        try
        {
            if (appState.GetSelectedMapPlace() != null)
            {
                // The state of the camera changed to idle
                if (!isRotatingMap)
                {
                    addPlace_showSinglePlacePopup(appState.GetSelectedMapPlace());
                }
            }

            // Places are reloaded only when the map faces north. An idle at any other bearing
            // loads nothing.
            if (map.getCameraPosition().bearing == 0)
            {
                serviceCall_readPlacesInMapRegion();
            }
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT,"exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    /**
     * This function is called by Google Maps when the camera starts moving
     * @param reason position value indicates reason
     */
    @Override
    public void onCameraMoveStarted(int reason) {
        // Only user gestures hide the popup. Moves started by animateCamera keep it open.
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            // The user gestured on the map.
            try
            {
                addPlace_hideSinglePlacePopup();
            }
            catch (Exception ex)
            {
                navigationMethods_setAnimationRunningFalse();
                Log.println(Log.ASSERT,"exception :", Objects.requireNonNull(ex.getMessage()));
            }
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        try
        {
            addPlace_hideSinglePlacePopup();
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT,"exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    /**
     * This function is called by Google Maps when the map is ready to be used
      * @param googleMap google maps object
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // If neither fine nor coarse location is granted, the method returns here. The style, last
        // location and all map listeners below are then never set.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // This call must come after the permission check above. False keeps the built-in
        // my-location layer off.
        map.setMyLocationEnabled(false);

        try
        {
            // Customise the styling properties of the map.
            boolean success = map.setMapStyle(MapStyleOptions.loadRawResourceStyle( this, R.raw.style_json));
            if (!success) {
                Log.println(Log.ASSERT,"setMapStyle : ", "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            // Unable to load style.
        }

        try
        {
            fusedLocationClient.getLastLocation().addOnSuccessListener(this, location -> {
                // Got last known location. In some rare situations this can be null.
                if (location != null)
                {
                    // The current location is stored as a place with id -1, with latitude and
                    // longitude kept as strings like the other places.
                    appState.SetCurrentUserLocation(new ObjectPlace(-1, "",
                            String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), "",
                            "", "", true, true));
                }
            });

            map.setOnMarkerClickListener(this);
            map.setOnMapClickListener(this);
            map.setOnCameraMoveStartedListener(this);

            // Set a listener for isIdle.
            map.setOnCameraIdleListener(this);
        }
        catch(Exception e){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT,"exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void mapMethods_clickDoneSearchPlacesButton(View v)
    {
        try
        {
            // Taps while an animation is running are ignored.
            if (!isAnimationRunning)
            {
                // hide the keyboard
                EditText editText = findViewById(R.id.editSearchPlaces);
                textMethods_hideSoftKeyboard(editText, FootprintingActivity.this);

                // restore the popup box to its original scale and position
                findViewById(R.id.placePopupBox).animate().setDuration(500).scaleX(1);
                findViewById(R.id.placePopupBox).animate().setDuration(500).scaleY(1);
                findViewById(R.id.placePopupBox).animate().setDuration(500).translationX(0);
                findViewById(R.id.placePopupBox).animate().setDuration(500).translationY(0);

                // Hide the search controls and title and restore the map buttons
                addPlace_showHideSearchPlacesControls(false);
                addPlace_showHideSearchPlacesTitle(false);
                addPlace_showHideMapButtonsWhenEditingSearch(false);
                addPlace_setEnableSearchPlacesButton(true);
            }
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void mapMethods_clickSearchPlacesButton(View v)
    {
        try
        {
            // Ignored while an animation is running. Otherwise it switches to edit mode before the
            // keyboard target is set.
            if (!isAnimationRunning)
            {
                appState.SetEditMode(true);
                // Hide map place popup if showing
                addPlace_hideSinglePlacePopup();

                // Hide the search controls and switch the map buttons to editing mode
                addPlace_showHideSearchPlacesControls(false);
                addPlace_showHideMapButtonsWhenEditingSearch(true);
                addPlace_setEnableSearchPlacesButton(false);
                appState.SetKeyboardForTextView(enumKeyboardForTextView.textviewSearchPlaces);
                RelativeLayout relativeLayout = findViewById(R.id.placePopupBox);
                // The popup box is pushed down by 15.5% of its own height. A height of 800 px
                // gives a shift of 124 px. The done button resets it to 0.
                relativeLayout.animate().setDuration(500).translationY(relativeLayout.getHeight() * 0.155f);

                textMethods_showKeyboard((EditText) findViewById(R.id.editSearchPlaces), FootprintingActivity.this);

                Handler handler = new Handler();
                // The search controls and title appear 200 ms after the panel starts moving, not
                // at the same moment.
                handler.postDelayed(() -> {
                    // Show the control buttons after the user had a chance to see the search panel
                    addPlace_showHideSearchPlacesControls(true);
                    addPlace_showHideSearchPlacesTitle(true);}, 200);
            }
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    /**
     * Draws the marker image with its title above it. The canvas is twice as wide and 40 px taller
     * than the source. A 130x130 icon gives a 260x170 bitmap, with the icon drawn at x=65, y=40.
     * Returns null on failure.
     */
    public Bitmap mapMethods_getMergeTitleToBitmaps(Bitmap originalBitmap, String title, boolean isMyFriend)
    {
        try
        {
            int space = 40;
            Bitmap newBitmap = Bitmap.createBitmap(originalBitmap.getWidth() * 2, originalBitmap.getHeight() + space, originalBitmap.getConfig());
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(originalBitmap, (originalBitmap.getWidth() / 2), (float) space, null);

            // Titles longer than 19 characters are cut to 19. moveTxRight is added to the y
            // coordinate, so it moves the text down 8 px, not right. It applies to titles of 15 or
            // more characters, which are also drawn smaller.
            int moveTxRight = 0, txLen = 19;
            if (title.length() > txLen )
            {
                moveTxRight = 8;
                title = title.substring(0, txLen);
            }
            else if (title.length() < (txLen - 4))
            {
                moveTxRight = 0;
            }
            else
            {
                moveTxRight = 8;
            }

            Paint textPaint = new Paint();
            if (isMyFriend)
            {
                textPaint.setColor(Color.argb(255,0, 104, 22)); //Text Color
            }
            else
            {
                textPaint.setColor(Color.argb(255,136, 33, 2)); //Text Color
            }
            textPaint.setAlpha(255); //Text Transparency
            textPaint.setTextSize(mapMethods_getTextSizeByStringLength(title, 26)); //Text Size
            textPaint.setAntiAlias(true);
            textPaint.setTypeface(font); //Text Font
            textPaint.setTextAlign(Paint.Align.LEFT); //Text Alignment
            // With the baseline at -ascent, the tops of the letters start near y=0 plus the
            // offset.
            float relativeTopPos =  (-textPaint.ascent()); //Relative Position
            int spaceLengthInPixel = (int) textPaint.measureText(title);
            // The x position centres the text: width 260 and text width 100 give x=80.
            canvas.drawText(title, (canvas.getWidth() / 2) - (spaceLengthInPixel / 2), relativeTopPos + moveTxRight, textPaint);

            return newBitmap;
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT,"exception :", Objects.requireNonNull(ex.getMessage()));
            return null;
        }
    }

    /**
     * This function adds a single place to the map with a profile picture
     * @param objPlace object class of ObjectPlace
     */
    public Marker mapMethods_getSinglePlaceOnMap(ObjectPlace objPlace) {
        try
        {
            // decode the circle image stored on the place object
            byte[] image = Base64.decode(objPlace.getImageCircle(), 0);
            Bitmap bmp = BitmapFactory.decodeByteArray(image, 0, image.length);
            Bitmap sourceImg = Bitmap.createScaledBitmap(bmp, 120, 120, false);

            // The guid is upper-cased with Locale.ENGLISH so the case change does not depend on
            // the device locale. The same lookup is repeated for the title colour.
            boolean isPlaceMine = db.IsPlaceInMyPlaces(objPlace.getPlaceGuid().toUpperCase(Locale.ENGLISH));

            Bitmap bm;
            if (isPlaceMine)
            {
                bm = BitmapFactory.decodeResource(getResources(), R.drawable.meeting_friend_frame_59);
            }
            else
            {
                bm = BitmapFactory.decodeResource(getResources(), R.drawable.meeting_frame_59);
            }

            Bitmap destImg = Bitmap.createScaledBitmap(bm, 130, 130, false);
            Bitmap sendImg = imageMethods_getMergeTwoBitmaps(destImg, sourceImg);
            String placeName = objPlace.getPlaceName();

            Bitmap txImg = mapMethods_getMergeTitleToBitmaps(sendImg, placeName, db.IsPlaceInMyPlaces(objPlace.getPlaceGuid().toUpperCase(Locale.ENGLISH)));
            Marker mapMarker = map.addMarker(new MarkerOptions()
                    .position(new LatLng(Double.parseDouble(objPlace.getPlaceLat()), Double.parseDouble(objPlace.getPlaceLong())))
                    .icon(BitmapDescriptorFactory.fromBitmap(txImg)));
            if (mapMarker != null)
            {
                // The tag carries the place id that onMarkerClick reads to find and select the
                // place.
                mapMarker.setTag(objPlace.getPlaceId());
            }

            return mapMarker;
        }
        catch (Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT,"exception :", Objects.requireNonNull(e.getMessage()));
            return null;
        }
    }

    public Marker mapMethods_getSinglePlaceWithoutImageOnMap(ObjectPlace objPlace) {
        try
        {
            boolean isPlaceMine = db.IsPlaceInMyPlaces(objPlace.getPlaceGuid().toUpperCase(Locale.ENGLISH));

            Bitmap bm;
            if (isPlaceMine)
            {
                bm = BitmapFactory.decodeResource(getResources(), R.drawable.meeting_friend_frame_59);
            }
            else
            {
                bm = BitmapFactory.decodeResource(getResources(), R.drawable.meeting_frame_59);
            }

            // This is the small marker without a photo: a 40x40 frame, with the name cut to its
            // first 4 characters.
            Bitmap bmp = Bitmap.createScaledBitmap(bm, 40, 40, false);

            String placeName = objPlace.getPlaceName();
            if (placeName.length() > 4)
            {
                placeName = placeName.substring(0, 4);
            }

            Bitmap txImg = mapMethods_getMergeTitleToBitmaps(bmp, placeName, db.IsPlaceInMyPlaces(objPlace.getPlaceGuid().toUpperCase(Locale.ENGLISH)));
            Marker mapMarker = map.addMarker(new MarkerOptions()
                    .position(new LatLng(Double.parseDouble(objPlace.getPlaceLat()), Double.parseDouble(objPlace.getPlaceLong())))
                    .icon(BitmapDescriptorFactory.fromBitmap(txImg)));
            if (mapMarker != null)
            {
                // A tag of -1 fails the positive id check in onMarkerClick when no place is
                // selected.
                mapMarker.setTag(-1);
            }

            return mapMarker;
        }
        catch (Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT,"exception :", Objects.requireNonNull(e.getMessage()));
            return null;
        }
    }

    /**
     * Returns defaultSize for text under 15 characters, and 75% of it for 15 or more. With 26,
     * that gives 26 or 19.5. The two first branches give the same size.
     */
    public static float mapMethods_getTextSizeByStringLength(String txt, float defaultSize)
    {
        float fontSize = 0;
        try
        {
            if (txt.length() < 10)
            {
                fontSize = defaultSize;
            }
            else if (txt.length() >= 10 && txt.length() < 15)
            {
                fontSize = defaultSize;
            }
            else
            {
                fontSize = defaultSize * 0.75f;
            }
        }
        catch (Exception ex)
        {
            Log.println(Log.ASSERT,"exception :", Objects.requireNonNull(ex.getMessage()));
        }
        return fontSize;
    }

    public void mapMethods_setGoogleTurnByTurnDirectionsForPlace(int placeId)
    {
        try
        {
            ObjectPlace objectPlace = db.getPlaceById(placeId);
            // Opens turn-by-turn navigation to the place's latitude and longitude as a "lat,long"
            // pair.
            Uri gmmIntentUri = Uri.parse("google.navigation:q=" + objectPlace.getPlaceLat() + "," + objectPlace.getPlaceLong());
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // The intent is limited to the Maps app. If it cannot be started, startActivity throws
            // and the catch below logs it.
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        }
        catch (Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT,"exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void mapMethods_showAnimationMoveMapAfterSelectingPlace(final ObjectPlace objectPlace)
    {
        try
        {
            isRotatingMap = false;
            // The target latitude is raised by 3/8 (1/4 + 1/8) of the visible latitude span, so
            // the place ends up below the screen centre. A span of 0.08 degrees moves the target
            // 0.03 degrees north. The span uses farLeft minus nearRight, which measures height
            // only when the map faces north.
            LatLng initLocation = new LatLng(Double.parseDouble(objectPlace.getPlaceLat()) + (((map.getProjection().getVisibleRegion().farLeft.latitude - map.getProjection().getVisibleRegion().nearRight.latitude)/4) + ((map.getProjection().getVisibleRegion().farLeft.latitude - map.getProjection().getVisibleRegion().nearRight.latitude)/8)), Double.parseDouble(objectPlace.getPlaceLong()));
            // The builder leaves bearing at 0, so this move also keeps the map facing north. The
            // zoom stays the same and the tilt is set to 30.
            CameraPosition cameraPosition = new CameraPosition.Builder().target(initLocation).zoom(map.getCameraPosition().zoom).tilt(30).build();
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 150, null);
        }
        catch (Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT,"exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void mapMethods_showAnimationMoveMapToNorthHeading()
    {
        try
        {
            // Turns only the bearing back to 0. The target and zoom stay where they are, and the
            // tilt is set to 30.
            CameraPosition cameraPosition = new CameraPosition.Builder().target(map.getCameraPosition().target).zoom(map.getCameraPosition().zoom).tilt(30).bearing(0).build();
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 150, null);
        }
        catch (Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT,"exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public String imageMethods_getBitmapToString(Bitmap bitmap)
    {
        String encodedImage = "";
        try
        {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect. Base64.DEFAULT adds line
            // breaks to the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte [] b=baos.toByteArray();
            encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT,"exception :", Objects.requireNonNull(ex.getMessage()));
        }
        // An empty string is returned if compression or encoding fails.
        return encodedImage;
    }

    /**
     * Returns a copy with everything outside a centred circle made transparent, or null on
     * failure. The radius is half the width, so on a bitmap that is not square the circle follows
     * the width.
     */
    public Bitmap imageMethods_getCroppedBitmap(Bitmap originalBitmap)
    {
        Bitmap newBitmap = null;
        try
        {
            newBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(newBitmap);

            final int color = 0xff424242;
            final Paint paint = new Paint();
            final Rect rect = new Rect(0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
            paint.setAntiAlias(true);
            // Starts from a fully transparent canvas, so pixels outside the circle stay clear.
            c.drawARGB(0, 0, 0, 0);
            paint.setColor(color);
            c.drawCircle(originalBitmap.getWidth() / 2, originalBitmap.getHeight() / 2, originalBitmap.getWidth() / 2, paint);
            // SRC_IN keeps the photo only where the circle was drawn. The circle colour matters
            // only through its alpha.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            c.drawBitmap(originalBitmap, rect, rect, paint);
        }
        catch (Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT,"exception :", Objects.requireNonNull(e.getMessage()));
            return null;
        }
        return newBitmap;
    }

    /**
     * Returns true when the view holds any drawable. If viewId is not an ImageView, the cast fails
     * and false is returned.
     */
    public boolean imageMethods_getIsThereAnExistingImage(int viewId)
    {
        boolean isImage = false;
        try
        {
            if (((ImageView)findViewById(viewId)).getDrawable() != null)
            {
                isImage = true;
            }
        }
        catch (Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT,"exception :", Objects.requireNonNull(e.getMessage()));
        }
        return isImage;
    }
}
