package aaron.android.footprinting;
import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.objects.ObjectMeeting;
import aaron.android.footprinting.objects.ObjectPlace;
import aaron.android.footprinting.objects.ObjectProfile;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class FootprintingActivity extends FragmentActivity implements
        OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMapClickListener,
        GoogleMap.OnCameraIdleListener,
        GoogleMap.OnCameraMoveStartedListener
{
    /**
     * This flag is static, so every instance of the activity shares it.
     */
    private static boolean isAppInForeground = true;
    public AppState appState;
    public ObjectProfile currentUser;
    private Database db;
    public boolean onResumeCalled = false;
    public Typeface font;
    public int fontHeightMultiplier = 2;
    public List<String> listEras = Arrays.asList(arrayEras = new String[]{"dan", "eng", "swe"});
    public String[] arrayBlockCharacters = new String[]{"chisim", "chitra", "jap", "kor"};
    public String[] arrayRightToLeft = new String[]{"ara", "heb", "per"};
    public List<String> listBlockCharacters = Arrays.asList(arrayBlockCharacters);
    public List<String> listRightToLeft = Arrays.asList(arrayRightToLeft);
    public ObjectMeeting newMeeting;
    private ObjectProfile newMeProfile;
    public Bitmap oldImage, newImage;
    private List<Marker> mapMarkers;
    private BroadcastReceiver receiverUpdateUIAfterFetch;
    private Camera mCamera;
    /**
     * These timers are static, so they outlive a recreated activity. onPause cancels and drops
     * meetingNowTimer but restarts widgetTimer.
     */
    private static CountDownTimer widgetTimer, meetingNowTimer;
    /**
     * A Handler created without a looper binds to the thread that builds the activity, so the
     * location runnable runs there.
     */
    Handler handlerUpdateUserLocation = new Handler();
    // Refreshes the user's location every 500 ms
    Runnable runnableUpdateUserLocation = new Runnable() {
        @Override
        public void run() {
            try {
                userLocation_getCurrentUserLocation();
                // The loop reschedules itself only after a successful refresh. An exception skips
                // this line, so updates stop until the runnable is posted again.
                handlerUpdateUserLocation.postDelayed(this, 500);
            } catch (Exception ex) {
                navigationMethods_setAnimationRunningFalse();
                Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
            }
        }
    };

    // region    -   TIME PICKER
    public TimePicker.OnTimeChangedListener mStartTimeChangedListener = this::addMeeting_setDateTimePicker;
    /**
     * This listener does nothing. Setting it in place of mStartTimeChangedListener keeps time
     * changes from reaching addMeeting_setDateTimePicker.
     */
    public TimePicker.OnTimeChangedListener mNullTimeChangedListener = (view, hourOfDay, minute) -> {

    };

    // endregion -   TIME PICKER

    // region    -   CAMERA
    public Camera.ShutterCallback mShutterCallback = () -> {
    };
    public Camera.PictureCallback mJpegCallBackMePicture = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera c) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                Bitmap preBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                Matrix matrix = new Matrix();
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info);
                int rotation = FootprintingActivity.this.getWindowManager().getDefaultDisplay().getRotation();

                int degrees = 0;
                switch (rotation) {
                    case Surface.ROTATION_0:
                        degrees = 0;
                        break;
                    case Surface.ROTATION_90:
                        degrees = 90;
                        break;
                    case Surface.ROTATION_180:
                        degrees = 180;
                        break;
                    case Surface.ROTATION_270:
                        degrees = 270;
                        break;
                }

                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    // For example, orientation 270 with display rotation 90 gives (270 + 90) % 360
                    // = 0.
                    matrix.postRotate((info.orientation + degrees) % 360);
                } else {  // back-facing
                    // Adding 360 before the modulo keeps the angle non-negative, because Java's %
                    // keeps the sign of the left operand. For example, orientation 0 with display
                    // rotation 270 gives (0 - 270 + 360) % 360 = 90 rather than -270.
                    matrix.postRotate((info.orientation - degrees + 360) % 360);
                }
                // This reduces to width × p(200) / p(319), where p is
                // navigationMethods_getPixelsFromTopWithNoPadding. If p returned 200 and 319, a
                // 1000-pixel-wide picture would give a side of 626.
                int sizePercentage = (int) (preBitmap.getHeight() / (float) navigationMethods_getPixelsFromTopWithNoPadding(319) * navigationMethods_getPixelsFromTopWithNoPadding(200) * ((float) preBitmap.getWidth() / (float) preBitmap.getHeight()));
                // The crop is a square of side sizePercentage, centred by the half-differences. If
                // the side exceeds the picture height, the y offset goes negative and createBitmap
                // throws into the catch below.
                Bitmap postBitmap = Bitmap.createBitmap(preBitmap, (preBitmap.getWidth() - sizePercentage) / 2, (preBitmap.getHeight() - sizePercentage) / 2, sizePercentage, sizePercentage, matrix, false);
                newImage = postBitmap;
                imageMethods_getResizedBitmap(postBitmap, 225, 225);
                // In incoming mode the shot is still kept in newImage, but no camera UI changes.
                if (!appState.GetIncomingMode()) {
                    cameraMethods_showHideCameraItems(false);
                    cameraMethods_showHideCameraTitle(false);
                    // With no picture shown yet, the new shot also becomes oldImage and is applied
                    // at once. Otherwise the old and new pictures are both offered for the user to
                    // choose.
                    if (!imageMethods_getIsThereAnExistingImage(R.id.imageCameraMyPicture)){
                        oldImage = newImage;
                        myFriends_setMeProfileWithNewPicture();
                        cameraMethods_setImageForMeProfile(true);
                    }else {
                        // The old picture is read back from the stored profile's Base64 square
                        // image. Flag 0 is Base64.DEFAULT.
                        byte[] decodedBytes = Base64.decode(newMeProfile.getImageSquare(), 0);
                        oldImage = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                        cameraMethods_showHideChoosePictureTitle(false);
                        cameraMethods_setChooseOldNewPicture();
                    }
                }
            }catch (Exception ex){
                navigationMethods_setAnimationRunningFalse();
                Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
            }
        }
    };
    public Camera.PictureCallback mJpegCallBack = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera c) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                Bitmap preBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                Matrix matrix = new Matrix();
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info);
                int rotation = FootprintingActivity.this.getWindowManager().getDefaultDisplay().getRotation();
                int degrees = 0;
                switch (rotation) {
                    case Surface.ROTATION_0:
                        degrees = 0;
                        break;
                    case Surface.ROTATION_90:
                        degrees = 90;
                        break;
                    case Surface.ROTATION_180:
                        degrees = 180;
                        break;
                    case Surface.ROTATION_270:
                        degrees = 270;
                        break;
                }
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    matrix.postRotate((info.orientation + degrees) % 360);
                } else {  // back-facing
                    matrix.postRotate((info.orientation - degrees + 360) % 360);
                }
                int sizePercentage = (int) (preBitmap.getHeight() / (float) navigationMethods_getPixelsFromTopWithNoPadding(319) * navigationMethods_getPixelsFromTopWithNoPadding(200) * ((float) preBitmap.getWidth() / (float) preBitmap.getHeight()));
                Bitmap postBitmap = Bitmap.createBitmap(preBitmap, (preBitmap.getWidth() - sizePercentage) / 2, (preBitmap.getHeight() - sizePercentage) / 2, sizePercentage, sizePercentage, matrix, false);
                newImage = postBitmap;
                imageMethods_getResizedBitmap(postBitmap, 225, 225);
                if (!appState.GetIncomingMode()) {
                    cameraMethods_showHideCameraItems(false);
                    cameraMethods_showHideCameraTitle(false);
                    // Same flow as the profile picture, except oldImage is not reloaded when a
                    // picture already exists.
                    if (!imageMethods_getIsThereAnExistingImage(R.id.imageCameraNewPlace)){
                        oldImage = newImage;
                        addToMap_setAddToMapWithNewPicture();
                        cameraMethods_setImageForNewPlace(true);
                    }else {
                        cameraMethods_showHideChoosePictureTitle(false);
                        cameraMethods_setChooseOldNewPicture();
                    }
                }
            }catch (Exception ex){
                navigationMethods_setAnimationRunningFalse();
                Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
            }
        }
    };
    // endregion -   CAMERA

    public FootprintingActivity() {
    }

    // region    -   ONCREATE etc.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            db = Database.getInstance(this);
            onResumeCalled = false;
            newMeeting = new ObjectMeeting();
            font = Typeface.createFromAsset(getAssets(), "cambriab.ttf");
            // The multiplier starts at 2, so block-character languages keep 2. Era languages get
            // 0, and every other language also keeps 2.
            if (listBlockCharacters.contains(getResources().getString(R.string.LANGUAGE))) {
                fontHeightMultiplier = 2;
            } else if (listEras.contains(getResources().getString(R.string.LANGUAGE))) {
                fontHeightMultiplier = 0;
            }
            initializeApp_getDeviceToken();
            initializeApp_setView();
        }catch (Exception ex){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "onCreate exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            db = Database.getInstance(this);
            // The tables are created before getProfile, so the profile read below has tables to
            // query.
            db.createAllDatabaseTables(null);
            currentUser = db.getProfile();
            initializeApp_getDeviceToken();
            font = Typeface.createFromAsset(getAssets(), "cambriab.ttf");
            // Here the multiplier is only ever lowered to 0, so otherwise it keeps whatever value
            // it already had.
            if (listEras.contains(getResources().getString(R.string.LANGUAGE))) {
                fontHeightMultiplier = 0;
            }
            // Intent actions are acted on only for a stored profile with a positive user id. Other
            // intents are ignored.
            if (currentUser.getUserId() > 0) {
                if (intent != null && intent.getAction() != null) {
                    if (intent.getAction().equals("currentmeetings")) {
                        myMeetings_setMyMeetings();
                    } else if (intent.getAction().equals("newmeeting")) {
                        myMeetings_setNewMeetingWithNoFriendAndNoPlace();
                    }
                }
            }
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "onNewIntent exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }
    // endregion -   ONCREATE etc.


    // region    -   LOCAL BROADCAST MANAGER

    @Override
    protected void onPause() {
        super.onPause();
        try{
            db = Database.getInstance(this);
            onResumeCalled = false;
            textMethods_clickDoneForEditText();
            // The camera is released on pause so the device camera is freed while the activity is
            // not in front. Nulling the field lets the release run only once.
            if (mCamera != null) {
                Log.println(Log.ASSERT, "surfaceDestroyed:", "surfaceDestroyed" );
                mCamera.release();
                mCamera = null;
            }
            if (meetingNowTimer != null) {
                meetingNowTimer.cancel();
            }
            meetingNowTimer = null;
            // The widget is refreshed before widgetTimer is restarted.
            widget_setWidget();
            if (widgetTimer != null) {
                widgetTimer.start();
            }
            isAppInForeground = false;
            // The fetch receiver stops receiving broadcasts once the activity leaves the
            // foreground.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiverUpdateUIAfterFetch);
        }catch (Exception ex){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "onPause exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    // endregion -   LOCAL BROADCAST MANAGER


    // region	-	CALLBACKS (CLICK LISTENERS etc.)
    View.OnClickListener handlePlaceAcceptFromMapNo =  new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            try{
                if (!appState.GetIncomingMode()) {
                    ObjectPlace placeFromMap = appState.GetSelectedMapPlace();
                    // The GUID is upper-cased with Locale.ENGLISH so the result does not depend on
                    // the device locale. Places are stored under upper-case GUIDs, as the insert
                    // in handlePlaceAcceptFromMapYes shows.
                    String placeGuid = placeFromMap.getPlaceGuid().toUpperCase(Locale.ENGLISH);
                    if (db.IsPlaceInMyPlaces(placeGuid)){
                        db.deletePlaceWithGuid(placeGuid);
                    }
                    // The check is repeated after the delete, so the server call and the marker
                    // change happen only if the place is really gone from the local database.
                    if (!db.IsPlaceInMyPlaces(placeGuid)){
                        serviceCall_addRemoveUserPlace(false, placeGuid);
                        for (Marker m : mapMarkers) {
                            // Markers are matched to the popup button by tag. Objects.equals also
                            // tolerates a null tag on either side.
                            if (Objects.equals(m.getTag(), view.getTag())) {
                                byte[] decodedBytes = Base64.decode(placeFromMap.getImageCircle(), 0);
                                Bitmap bitmapPlace = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                                Bitmap bitmapPlaceResized = Bitmap.createScaledBitmap(bitmapPlace, 120, 120, false);
                                // The unsaved-place frame is composed as a 120-pixel place image
                                // merged onto a 130-pixel frame. The saved state uses
                                // meeting_friend_frame_59 instead.
                                Bitmap bitmapFrameNotSelected = BitmapFactory.decodeResource(getResources(), R.drawable.meeting_frame_59);
                                Bitmap bitmapFrameNotSelectedResized = Bitmap.createScaledBitmap(bitmapFrameNotSelected, 130, 130, false);
                                Bitmap bitmapMarker = imageMethods_getMergeTwoBitmaps(bitmapFrameNotSelectedResized, bitmapPlaceResized);
                                m.setIcon(BitmapDescriptorFactory.fromBitmap(bitmapMarker));
                            }
                        }
                        // A zero delay posts the animation to run after this click handler
                        // returns.
                        new Handler().postDelayed(() -> {
                            ImageView imageAnimation = FootprintingActivity.this.findViewById(R.id.imageNewPlaceAnimation);
                            imageAnimation.clearAnimation();
                            imageAnimation.setVisibility(View.INVISIBLE);
                            addPlace_setRemovePlaceAnimation();
                        }, 0);
                        // After 3 seconds the popup turns red and the same button is rewired to
                        // the save handler, so the button toggles between save and remove. Until
                        // then it keeps this listener, and another tap repeats the removal.
                        new Handler().postDelayed(() -> {
                            findViewById(R.id.singlePlacePopup).setBackgroundResource(R.drawable.single_place_popup_red);
                            ((ImageView) (findViewById(R.id.imageSinglePlaceFrame))).setImageResource(R.drawable.place_frame_60);
                            ((TextView) (findViewById(R.id.textSinglePlaceSaveIn))).setTextColor(ContextCompat.getColor(getBaseContext(),R.color.placeHeader));
                            ((TextView) (findViewById(R.id.textSinglePlaceSaveIn))).setText(getResources().getString(R.string.SAVETO));
                            ((TextView) (findViewById(R.id.textSinglePlaceMyPlaces))).setTextColor(ContextCompat.getColor(getBaseContext(),R.color.placeHeader));
                            ((TextView) (findViewById(R.id.textSinglePlaceNameLong))).setTextColor(ContextCompat.getColor(getBaseContext(),R.color.placeHeader));
                            ((TextView) (findViewById(R.id.textSinglePlaceMyFriends))).setTextColor(ContextCompat.getColor(getBaseContext(),R.color.placeHeader));
                            findViewById(R.id.buttonSinglePlaceSaveYes).setOnClickListener(handlePlaceAcceptFromMapYes);
                        }, 3000);
                    }
                }
            }catch (Exception ex){
                navigationMethods_setAnimationRunningFalse();
                error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
                error_showHideErrorPopup(true, false, false);
            }
        }
    };

    View.OnClickListener handlePlaceAcceptFromMapYes =  new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            try{
                if (!appState.GetIncomingMode()) {
                    ObjectPlace placeFromMap = appState.GetSelectedMapPlace();
                    if (!db.IsPlaceInMyPlaces(placeFromMap.getPlaceGuid())){
                        // The GUID and name are stored upper-cased with Locale.ENGLISH. The flag
                        // passed in the last position is false.
                        db.insertIntoPlacesTable(new ObjectPlace(placeFromMap.getPlaceId(), placeFromMap.getPlaceGuid().toUpperCase(Locale.ENGLISH), placeFromMap.getPlaceLat(), placeFromMap.getPlaceLong(), placeFromMap.getPlaceName().toUpperCase(Locale.ENGLISH), placeFromMap.getImageCircle(), placeFromMap.getImageSquare(), placeFromMap.getIsVisibleEveryone(), false));
                    }
                    // The server is told about the place only once it is confirmed in the local
                    // database.
                    if (db.IsPlaceInMyPlaces(placeFromMap.getPlaceGuid().toUpperCase(Locale.ENGLISH))){
                        serviceCall_addRemoveUserPlace(true, placeFromMap.getPlaceGuid().toUpperCase(Locale.ENGLISH));
                        for (Marker m : mapMarkers) {
                            if (Objects.equals(m.getTag(), view.getTag())) {
                                byte[] decodedBytes = Base64.decode(placeFromMap.getImageCircle(), 0);
                                Bitmap bitmapPlace = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                                Bitmap bitmapPlaceResized = Bitmap.createScaledBitmap(bitmapPlace, 120, 120, false);
                                Bitmap bitmapFrameNotSelected = BitmapFactory.decodeResource(getResources(), R.drawable.meeting_friend_frame_59);
                                Bitmap bitmapFrameNotSelectedResized = Bitmap.createScaledBitmap(bitmapFrameNotSelected, 130, 130, false);
                                Bitmap bitmapMarker = imageMethods_getMergeTwoBitmaps(bitmapFrameNotSelectedResized, bitmapPlaceResized);
                                Log.println(Log.ASSERT, "marker found:", String.valueOf(m.getTag()));
                                m.setIcon(BitmapDescriptorFactory.fromBitmap(bitmapMarker));
                            }
                        }
                        new Handler().postDelayed(() -> {
                            ImageView imageAnimation = FootprintingActivity.this.findViewById(R.id.imageNewPlaceAnimation);
                            imageAnimation.clearAnimation();
                            imageAnimation.setVisibility(View.INVISIBLE);
                            addPlace_setNewPlaceAnimation(true);
                        }, 0);
                        // After 4 seconds the popup turns green and the button is rewired to the
                        // remove handler. A tap before then repeats the save path.
                        new Handler().postDelayed(() -> {
                            findViewById(R.id.singlePlacePopup).setBackgroundResource(R.drawable.single_place_popup_green);
                            ((ImageView) (findViewById(R.id.imageSinglePlaceFrame))).setImageResource(R.drawable.friend_frame_60);
                            ((TextView) (findViewById(R.id.textSinglePlaceSaveIn))).setTextColor(ContextCompat.getColor(getBaseContext(),R.color.friendHeader));
                            ((TextView) (findViewById(R.id.textSinglePlaceSaveIn))).setText(getResources().getString(R.string.REMOVEFROM));
                            ((TextView) (findViewById(R.id.textSinglePlaceMyPlaces))).setTextColor(ContextCompat.getColor(getBaseContext(),R.color.friendHeader));
                            ((TextView) (findViewById(R.id.textSinglePlaceNameLong))).setTextColor(ContextCompat.getColor(getBaseContext(),R.color.friendHeader));
                            ((TextView) (findViewById(R.id.textSinglePlaceMyFriends))).setTextColor(ContextCompat.getColor(getBaseContext(),R.color.friendHeader));
                            findViewById(R.id.buttonSinglePlaceSaveYes).setOnClickListener(handlePlaceAcceptFromMapNo);
                        }, 4000);
                    }
                }
            }catch (Exception ex){
                navigationMethods_setAnimationRunningFalse();
                error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
                error_showHideErrorPopup(true, false, false);
            }
        }
    };

    View.OnClickListener handleRemoveFromMap =  new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            try{
                if (!appState.GetIncomingMode()) {
                    // In incoming mode, clicks on remove, save and unsave are ignored.
                    userAction_clickRemovePlaceFromMapButton(view);
                }
            }catch (Exception ex){
                navigationMethods_setAnimationRunningFalse();
                error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
                error_showHideErrorPopup(true, false, false);
            }
        }
    };

    // endregion -   CALLBACKS (CLICK LISTENERS etc.)


    // region    -   TEXT FUNCTIONS
    boolean isOnTextChanged = false;
    TextWatcher textWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
            try{
                // onTextChanged sets the flag and this method clears it, so each edit triggers
                // onKeyUp at most once.
                if(isOnTextChanged) {
                    isOnTextChanged = false;
                    // onKeyUp is called with key code 0 and a null KeyEvent, so any handling of it
                    // must accept a null event.
                    onKeyUp(0, null);
                }
            }catch (Exception ex){
                navigationMethods_setAnimationRunningFalse();
                Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            isOnTextChanged = true;
        }
    };
    // endregion -   TEXT FUNCTIONS

}
