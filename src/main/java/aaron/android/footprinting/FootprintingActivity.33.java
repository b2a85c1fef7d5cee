package aaron.android.footprinting;
import aaron.android.footprinting.draggables.DraggableSelFriend;
import aaron.android.footprinting.draggables.DraggableSelGroup;
import aaron.android.footprinting.draggables.DraggableSelPlace;
import aaron.android.footprinting.enums.enumCurrentCameraState;
import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.objects.ObjectGroup;
import aaron.android.footprinting.objects.ObjectPlace;
import aaron.android.footprinting.objects.ObjectProfile;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * This activity drives the map and its markers, the profile and place cameras, and the draggable
 * friend, group and place views. The map callbacks come from the interfaces listed here.
 */
public class FootprintingActivity extends FragmentActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMapClickListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener {

    //LANGUAGES
    public List<String> listRightToLeft;

    //SERVICES, MODELS, AND OBJECTS
    public AppState appState;
    private Database db;
    private ObjectPlace newAddToMapPlace;
    private ObjectProfile newMeProfile;

    //VARIABLES
    public boolean isAnimationRunning = false;
    /**
     * This is a regular expression whose character class matches a single comma, and it is used
     * with String.split.
     */
    public String delims = "[,]";

    //CAMERA
    private Camera mCamera;
    private SurfaceView mSurfaceView;
    private int mCameraId;

    /**
     * These hold the previous picture and the latest capture, which are offered side by side when
     * choosing between old and new.
     */
    public Bitmap oldImage, newImage;
    public Camera.ShutterCallback mShutterCallback;
    public Camera.PictureCallback mJpegCallBackMePicture;
    public Camera.PictureCallback mJpegCallBack;

// NAVIGATION
    //Show and hide black incoming transparency
    public void navigationMethods_showHideBlackIncomingTransparency(boolean isShow){
        try{
            ArrayList<ImageButton> alParms = new ArrayList<>();
            alParms.add(findViewById(R.id.blackIncomingTransparentFrame));
            if (isShow)
                navigationMethods_showAnimationFadeInImageButtons(alParms);
            else
                navigationMethods_showAnimationFadeOutImageButtons(alParms);
        }catch (Exception e){
            // Every failure clears the animation flag. Otherwise a failed step could leave the
            // flag set and block actions that check isAnimationRunning.
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    //Turns the draggable friend on or off
    public void navigationMethods_showHideDraggableFriend(boolean isShow){
        try{
            if (isShow)
                ((DraggableSelFriend)findViewById(R.id.imageDraggableFriend)).SetImageOn();
            else
                ((DraggableSelFriend)findViewById(R.id.imageDraggableFriend)).SetImageOff();
        }catch (Exception e){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    //Turns the draggable group on with up to five friend images, or off
    public void navigationMethods_showHideDraggableGroup(boolean isShow){
        try{
            if (isShow){
                int groupId = appState.GetSelectedGroup().getGroupId();
                ArrayList<ImageView> alParms = new ArrayList<>();
                DraggableSelGroup draggableGroup = findViewById(R.id.imageDraggableGroup);
                // A new touch listener is attached every time the group is shown, replacing any
                // earlier one.
                draggableGroup.setOnTouchListener(new FriendTouchListener());
                draggableGroup.SetImageOn();
                draggableGroup.setVisibility(View.VISIBLE);
                // The tag is the string "7" followed by the group id, so group 12 gives "712".
                draggableGroup.setTag("7" + groupId);
                ObjectGroup group = db.getGroupById(groupId);
                // The friend ids are the comma-separated parts of the group string, so "3,8,12"
                // gives three ids. Only the first five are ever shown.
                int numFriends = group.getGroupFriends().split(delims).length;
                String[] friendIds = group.getGroupFriends().split(delims);
                //First friend is shown on the draggable itself
                if (numFriends > 0){
                    // The first friend's stored Base64 circle image is decoded and drawn on the
                    // draggable itself, not on one of the extra image views.
                    byte[] friendImageBytes = Base64.decode(db.getFriendCircleImageOnLocalDB(friendIds[0]), Base64.DEFAULT);
                    draggableGroup.setImageBitmap(BitmapFactory.decodeByteArray(friendImageBytes, 0, friendImageBytes.length));
                }else{
                    draggableGroup.setImageBitmap(null);
                }
                ImageView friendImage2 = findViewById(R.id.imageGroupSelFriend2);
                ImageView friendImage3 = findViewById(R.id.imageGroupSelFriend3);
                ImageView friendImage4 = findViewById(R.id.imageGroupSelFriend4);
                ImageView friendImage5 = findViewById(R.id.imageGroupSelFriend5);
                // Only the draggable and the friend images that were actually filled go into the
                // fade list. Unused slots are cleared and hidden instead.
                alParms.add(findViewById(R.id.imageDraggableGroup));
                if (numFriends > 1){
                    imageMethods_setImageForImageView(db.getFriendCircleImageOnLocalDB(friendIds[1]), friendImage2);
                    alParms.add(friendImage2);
                }else{
                    friendImage2.setImageBitmap(null);
                    navigationMethods_hideImageView(friendImage2);
                }
                if (numFriends > 2){
                    imageMethods_setImageForImageView(db.getFriendCircleImageOnLocalDB(friendIds[2]), friendImage3);
                    alParms.add(friendImage3);
                }else{
                    friendImage3.setImageBitmap(null);
                    navigationMethods_hideImageView(friendImage3);
                }
                if (numFriends > 3){
                    imageMethods_setImageForImageView(db.getFriendCircleImageOnLocalDB(friendIds[3]), friendImage4);
                    alParms.add(friendImage4);
                }else{
                    friendImage4.setImageBitmap(null);
                    navigationMethods_hideImageView(friendImage4);
                }
                if (numFriends > 4){
                    imageMethods_setImageForImageView(db.getFriendCircleImageOnLocalDB(friendIds[4]), friendImage5);
                    alParms.add(friendImage5);
                }else{
                    friendImage5.setImageBitmap(null);
                    navigationMethods_hideImageView(friendImage5);
                }
                navigationMethods_showAnimationFadeInImageViews(alParms);
            }else{
                ((DraggableSelGroup)findViewById(R.id.imageDraggableGroup)).SetImageOff();
                navigationMethods_hideImageView(findViewById(R.id.imageGroupSelFriend2));
                navigationMethods_hideImageView(findViewById(R.id.imageGroupSelFriend3));
                navigationMethods_hideImageView(findViewById(R.id.imageGroupSelFriend4));
                navigationMethods_hideImageView(findViewById(R.id.imageGroupSelFriend5));
            }
        }catch (Exception e){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    //Turns the draggable place on or off
    public void navigationMethods_showHideDraggablePlace(boolean isShow){
        try{
            if (isShow)
                ((DraggableSelPlace)findViewById(R.id.imageDraggablePlace)).SetImageOn();
            else
                ((DraggableSelPlace)findViewById(R.id.imageDraggablePlace)).SetImageOff();
        }catch (Exception e){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    //Shows an image button
    public void navigationMethods_showImageButtonView(int id){
        try{
            findViewById(id).setVisibility(View.VISIBLE);
        }catch (Exception e){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    //Shows a text view
    public void navigationMethods_showTextViewContent(int id){
        try{
            findViewById(id).setVisibility(View.VISIBLE);
        }catch (Exception e){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    //Sets and fades in the title
    public void navigationMethods_showTitle(String title){
        try{
            TextView titleText = findViewById(R.id.textTitle);
            titleText.setText(title);
            ArrayList<TextView> alTextParms = new ArrayList<>();
            alTextParms.add(titleText);
            navigationMethods_showAnimationFadeInTextViews(alTextParms);
            ArrayList<ImageView> alImageParms = new ArrayList<>();
            alImageParms.add(findViewById(R.id.imageTitle));
            navigationMethods_showAnimationFadeInImageViews(alImageParms);
        }catch (Exception e){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    //Hides meeting transparency and restores friend and place buttons
    public void navigationMethods_showUndroppableTargets(){
        try{
            navigationMethods_hideBlankTransparency();
            findViewById(R.id.blackTransparencyMeeting).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonMeetingCloseTransparency).setVisibility(View.INVISIBLE);
            ((ImageButton)findViewById(R.id.buttonFriendMag)).setImageAlpha(255);
            ((ImageButton)findViewById(R.id.buttonPlaceMag)).setImageAlpha(255);
        }catch (Exception e){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

// BOTH PROFILE AND PLACE CAMERA
    //Show and hide black transparency
    public void cameraMethods_showHideBlackCameraTransparency(boolean isShow){
        // Sets transparency
        try{
            if (isShow)
                findViewById(R.id.blackCameraTransparentFrame).setVisibility(View.VISIBLE);
            else
                findViewById(R.id.blackCameraTransparentFrame).setVisibility(View.INVISIBLE);
        }catch (Exception e){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    //Keeps the new picture
    public void cameraMethods_clickChoosePictureNewButton(View view){
        try{
            // The picture that was kept becomes the old picture, so the next old-or-new choice
            // compares against it.
            oldImage = newImage;
            if (appState.GetCurrentCameraState() == enumCurrentCameraState.cameraMe){
                myFriends_setMeProfileWithNewPicture();
                myFriends_setMeProfilePopupAfterChoosingNewOld();
            }else{
                addToMap_setAddToMapWithNewPicture();
                addToMap_setAddToMapPopupAfterChoosingNewOld();
            }
        }catch (Exception e){
            navigationMethods_setAnimationRunningFalse();
            // In this handler a failure shows the user a "try again later" popup instead of only
            // logging.
            error_setErrorPopup(R.string.SORRY,R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true,false,false);
        }
    }

    //Keeps the old picture
    public void cameraMethods_clickChoosePictureOldButton(View view){
        try{
            if (appState.GetCurrentCameraState() == enumCurrentCameraState.cameraMe){
                myFriends_setMeProfileWithOldPicture();
                myFriends_setMeProfilePopupAfterChoosingNewOld();
            }else{
                addToMap_setAddToMapWithOldPicture();
                addToMap_setAddToMapPopupAfterChoosingNewOld();
            }
        }catch (Exception e){
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY,R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true,false,false);
        }
    }

    //USE SEEKBAR TO CONTROL CAMERAS ZOOM
    public void cameraMethods_setCameraZoom(float sek){
        try{
            // All zoom changes go through one read-modify-write of the camera parameters.
            Camera.Parameters parm = mCamera.getParameters();
            if (parm.isZoomSupported()) {
                int max = parm.getMaxZoom();
                // The value passed in runs from 0 to 1 and is scaled to the camera's own zoom
                // steps, then truncated. With getMaxZoom() at 30, a value of 0.5 gives step 15 and
                // 0.01 gives 0.3, which becomes step 0.
                int zoom = (int)((sek) * max);
                parm.setZoom(zoom);
                // JPEG quality is reset to 100 on every zoom change, because the parameters are
                // read and written back as one set.
                parm.setJpegQuality(100);
                mCamera.setParameters(parm);
            }
        }catch(Exception e){
            // A zoom failure only clears the animation flag. It is neither logged nor shown to the
            // user.
            navigationMethods_setAnimationRunningFalse();
        }
    }

    //CAMERA FOR PROFILE AND PLACE
    //This function chooses camera and adjusts it to fit screen
    // if 1 = camera facing front otherwise (camera not facing front is 0)
    public void cameraMethods_setCameraDisplayOrientation(int newCameraId, Camera camera) {
        try{
            Camera.CameraInfo info = new Camera.CameraInfo();
            android.hardware.Camera.getCameraInfo(newCameraId, info);

            // rotation phone can be at (0, 90, 180, 270 degrees.  Get from rotation parameter.
            int rotation = this.getWindowManager().getDefaultDisplay().getRotation();
            int degrees = 0;

            switch (rotation) {
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
                case Surface.ROTATION_0:
                    degrees = 0;

            }
            int rotationAngle;
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // For the front camera the sensor angle and the screen rotation are added, and the
                // next line subtracts that from 360 because the front preview is mirrored. For
                // example, orientation 270 with the screen at 90 gives (270 + 90) % 360 = 0, then
                // (360 - 0) % 360 = 0.
                rotationAngle = (info.orientation + degrees) % 360;
                rotationAngle = (360 - rotationAngle) % 360;
            } else {
                // For the back camera the screen rotation is subtracted from the sensor angle, and
                // adding 360 keeps the result from going negative. For example, orientation 90
                // with the screen at 270 gives (90 - 270 + 360) % 360 = 180.
                rotationAngle = (info.orientation - degrees + 360) % 360;
            }
            camera.setDisplayOrientation(rotationAngle);
        }
        catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    //Start camera preview
    public void cameraMethods_setCamera() {
        try{
            if (mCamera == null)
                return;
            // The orientation is recomputed on each start, so a rotation or a camera switch is
            // reflected in the preview.
            cameraMethods_setCameraDisplayOrientation(mCameraId, mCamera);
            Log.println(Log.ASSERT,"startPreview", "startPreview");
            mCamera.startPreview();
        }
        catch (Exception e){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    //Sets either front or back facing camera
    public void cameraMethods_setCameraDirectionToFrontOrBack(boolean isFront) {
        //Sets and releases camera
        if (mCamera != null) {
            try {
                mCamera.stopPreview();
                mCamera.setPreviewCallback(null);
                mCamera.release();
            } catch (Exception ignored) { }
        }

        Camera.CameraInfo info = new Camera.CameraInfo();
        int numCameras = Camera.getNumberOfCameras();
        // The loop does not stop at the first match. Every camera facing the requested way is
        // opened in turn, and mCamera and mCameraId are left at the last one that opened.
        for (int i = 0; i < numCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (isFront && info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                try {
                    mCamera = Camera.open(i);
                    mCameraId = i;
                    ((SeekBar)findViewById(R.id.cameraSeekBar)).setProgress(1);
                    //Set zoom for front-facing camera
                    cameraMethods_setCameraZoom((float) 0.01);
                } catch (RuntimeException e) {
                    //continue
                }
            }else if (!isFront && info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {    // Go from me to phone or vice versa
                try {
                    mCamera = Camera.open(i);
                    mCameraId = i;
                    ((SeekBar)findViewById(R.id.cameraSeekBar)).setProgress(50);
                    //Set zoom for back-facing camera
                    cameraMethods_setCameraZoom((float) 0.5);
                } catch (RuntimeException e) {
                    //continue
                }
            }
        }
        try{
            if (mCamera != null) {
                // The newly opened camera must be attached to the existing surface holder before
                // its preview can show anything.
                mCamera.setPreviewDisplay(mSurfaceView.getHolder());
                mCamera.startPreview();
            }
        } catch (Exception ignored) { }
        // This sets the display orientation for the new camera id and starts the preview again. It
        // does nothing if no camera was opened.
        cameraMethods_setCamera();
    }

    //Show camera settings for face
    public void cameraMethods_clickMeCameraButton(View view){
        try{
            // In a right-to-left language the box slides the opposite way horizontally. The
            // vertical move is the same.
            int i = 1;
            if (listRightToLeft.contains(getResources().getString(R.string.LANGUAGE))){
                i = -1;
            }
            RelativeLayout imageView = findViewById(R.id.middleMeBox);
            float d1 = imageView.getWidth();
            float d2 = imageView.getHeight();
            float d3 = (float) 0.86;
            // The box grows to 4.5 times its size over 500 ms. For a 100 by 100 box the move is
            // 160 across (or -160 for right-to-left) and 86 down.
            imageView.animate().setDuration(500).scaleX(4.5f).scaleY(4.5f).translationX(i * d1 * 1.6f).translationY(d2 * d3);
            //Sets current camera state to front
            appState.SetCurrentCameraState(enumCurrentCameraState.cameraMe);
            //Sets face margin and frame
            navigationMethods_setMenuImageView(R.id.cameraLayoutFrame, ContextCompat.getDrawable(this, R.drawable.friend_frame_100));
            navigationMethods_setMenuImageView(R.id.cameraLayoutFrame, ContextCompat.getDrawable(this, R.drawable.android_friend_camera_frame));
            //Sets color for friends and people (VERY DIFFERENT THAN PLACES)
            ((SeekBar)findViewById(R.id.cameraSeekBar)).setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.seekbar_drawable_progress_me));
            ((SeekBar)findViewById(R.id.cameraSeekBar)).setThumb(ContextCompat.getDrawable(this, R.drawable.seekbar_drawable_thumb_me));
            ((TextView)findViewById(R.id.textCameraSeekBarMax)).setTextColor(ContextCompat.getColor(this, R.color.lightFriendHeader));
            ((TextView)findViewById(R.id.textCameraSeekBarMin)).setTextColor(ContextCompat.getColor(this, R.color.lightFriendHeader));
            //Runs with delay to access background for camera
            new Handler().postDelayed(() -> {
                //Sets face camera
                cameraMethods_setCameraDirectionToFrontOrBack(true);
                //Display black transparency
                cameraMethods_showHideBlackCameraTransparency(true);
                //show camera items
                cameraMethods_showHideCameraItems(true);
            }, 500);
            //Puts text on screen
            new Handler().postDelayed(() -> cameraMethods_showHideCameraTitle(true), 700);
        }catch (Exception e){
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY,R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true,false,false);
        }
    }

    //Show camera settings for place
    public void cameraMethods_clickPlaceCameraButton(View view){
        try{
            //Shows current state for camera
            appState.SetCurrentCameraState(enumCurrentCameraState.cameraPlace);
            //Hides too many places
            findViewById(R.id.textTooManyPlaces).setVisibility(View.INVISIBLE);
            //Sets place frame
            navigationMethods_setMenuImageView(R.id.cameraLayoutFrame, ContextCompat.getDrawable(this, R.drawable.place_frame_100));
            navigationMethods_setMenuImageView(R.id.cameraLayoutFrame, ContextCompat.getDrawable(this, R.drawable.android_place_camera_frame));
            //Sets color for places
            ((SeekBar)findViewById(R.id.cameraSeekBar)).setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.seekbar_drawable_progress));
            ((SeekBar)findViewById(R.id.cameraSeekBar)).setThumb(ContextCompat.getDrawable(this, R.drawable.seekbar_drawable_thumb));
            ((TextView)findViewById(R.id.textCameraSeekBarMax)).setTextColor(ContextCompat.getColor(this, R.color.lightPlaceHeader));
            ((TextView)findViewById(R.id.textCameraSeekBarMin)).setTextColor(ContextCompat.getColor(this, R.color.lightPlaceHeader));
            //Makes sure newAddToMapPlace has a value
            if (newAddToMapPlace == null){
                // A place is created from the user's current location if none exists yet, so the
                // picture and name steps that follow have an object to fill.
                newAddToMapPlace = new ObjectPlace(0, "", appState.GetCurrentUserLocation().getPlaceLat(),appState.GetCurrentUserLocation().getPlaceLong(),"", "", "", true, false);
            }
            //Hides add to map transparency
            addToMap_showHideBlackAddToMapTransparency(false);
            // The add-place popup and the add-to-map view are hidden before the camera is shown
            // over them.
            addPlace_showHideAddNewPlacePopup(false);
            addPlace_showHideAddToMap(false);
            //Sets current camera
            cameraMethods_setCameraDirectionToFrontOrBack(false);
            //Display black transparency
            cameraMethods_showHideBlackCameraTransparency(true);
            //Shows photo items frame, text, etc.
            cameraMethods_showHideCameraItems(true);
            //Shows camera title after a delay
            new Handler().postDelayed(() -> {
                //Shows text
                cameraMethods_showHideCameraTitle(true);
                //Hides add to map
                addPlace_showHideAddToMap(false);
            }, 200);
        }catch (Exception e){
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY,R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true,false,false);
        }

    }

    //MOVES FROM IMAGE PREVIEW TO HOLD SCREEN WITH PICTURE
    public void cameraMethods_setImageForMeProfile(boolean isSetKeyboard){
        try{
            //Converts form base 64
            byte[] profileImageSquareBytes = Base64.decode(newMeProfile.getImageSquare(), Base64.DEFAULT);
            // Undecodable bytes yield a null bitmap, which simply clears the image view.
            Bitmap profileImageSquare = BitmapFactory.decodeByteArray(profileImageSquareBytes,
                    0, profileImageSquareBytes.length);
            //Converts to screen
            ImageView cameraMyPictureImage = findViewById(R.id.imageCameraMyPicture);
            cameraMyPictureImage.setImageBitmap(profileImageSquare);

            //Removes transparency and removes title
            cameraMethods_showHideBlackCameraTransparency(false);
            // The black camera transparency and the add-to-map title are both cleared before the
            // name is asked for.
            addToMap_showHideAddToMapTitle(false);
            //Sets my name
            if (isSetKeyboard){
                myFriends_setMyFirstName();
            }
        }catch (Exception e){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    //MOVES FROM IMAGE PREVIEW TO HOLD SCREEN WITH PICTURE
    public void cameraMethods_setImageForNewPlace(boolean isSetKeyboard){
        try{
            //For new place set name view
            addPlace_showHideAddNewPlacePopup(true);
            //Converts form base 64
            byte[] profileImageSquareBytes = Base64.decode(newAddToMapPlace.getImageSquare(), Base64.DEFAULT);
            Bitmap profileImageSquare = BitmapFactory.decodeByteArray(profileImageSquareBytes,
                    0, profileImageSquareBytes.length);
            //Converts to screen
            ImageView cameraMyPictureImage = findViewById(R.id.imageCameraNewPlace);
            cameraMyPictureImage.setImageBitmap(profileImageSquare);
            //Removes title
            addToMap_showHideAddToMapTitle(false);
            //Sets Location name by calling keyboard
            if (isSetKeyboard)
                addToMap_setAddToMapPlaceName();
        }catch (Exception e){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    //MOVES FROM CAMERA TO PREVIEW ANSWER
    public void cameraMethods_setChooseOldNewPicture(){
        try{
            //Only clicks if not still animating
            if (!isAnimationRunning){
                cameraMethods_showHideBlackCameraTransparency(true);
                //Loads old picture
                ((ImageButton)findViewById(R.id.imageChooseOldPicture)).setImageBitmap(imageMethods_getResizedBitmap(oldImage, 650, 650));
                //Loads new picture
                ((ImageButton)findViewById(R.id.imageChooseNewPicture)).setImageBitmap(imageMethods_getResizedBitmap(newImage, 650, 650));
                //Shows choose picture
                cameraMethods_showHideChoosePicturePopup(true);
                //Adds title
                new Handler().postDelayed(() -> cameraMethods_showHideChoosePictureTitle(true), 200);
            }

        }catch (Exception e){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    //ACCESS CAMERA
    //Sets the initial camera including photo picture
    public void cameraMethods_setInitialCamera() {
        try {
            //Sets take picture button
            ImageButton disImageButton = findViewById(R.id.cameraTakePicture);
            ImageButton disImageTakeMeFrame = findViewById(R.id.cameraTakeMePicture);
            SeekBar disSeekBar = findViewById(R.id.cameraSeekBar);
            //Sets seek bar starting point for initial camera and sets callback for change
            disSeekBar.setProgress(50);
            disSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                // when the progress changes
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Progress is divided by 100 so the seek bar's 0 to 100 range becomes the 0 to
                    // 1 fraction that the zoom method expects. This relies on the seek bar keeping
                    // its default maximum of 100.
                    cameraMethods_setCameraZoom(progress / (float) 100);
                }
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            //When click sets listeners for different camera clicks
            disImageButton.setOnClickListener(v -> {
                // get an image from the camera
                if (mCamera != null) {
                    // No raw callback is passed. Only the JPEG callback receives the picture, and
                    // the place button and the me button each use their own.
                    mCamera.takePicture(mShutterCallback, null, mJpegCallBack);
                }
            });
            disImageTakeMeFrame.setOnClickListener(v -> {
                // get an image from the camera
                if (mCamera != null) {
                    mCamera.takePicture(mShutterCallback, null, mJpegCallBackMePicture);
                }
            });
            //Below holds SurfaceView for Camera
            mSurfaceView = findViewById(R.id.cameraSurface);
            SurfaceHolder mSurfaceHolder = mSurfaceView.getHolder();
            mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            mSurfaceHolder.addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    //First turns on camera to back-facing phone
                    mCamera = Camera.open();
                    try {
                        if (mCamera != null) {
                            mCamera.setPreviewDisplay(holder);
                        }
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    // The preview is stopped before the camera is released, in that order.
                    if (mCamera != null) {
                        mCamera.stopPreview();
                    }
                    if (mCamera != null) {
                        mCamera.release();
                    }
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                    // Every surface size or format change reapplies the display orientation and
                    // restarts the preview. It returns early while no camera is open.
                    cameraMethods_setCamera();
                }

                public boolean isPortrait() {
                    return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
                }
            });
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
}
