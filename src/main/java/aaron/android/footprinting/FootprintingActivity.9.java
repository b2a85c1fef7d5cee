package aaron.android.footprinting;
import aaron.android.footprinting.enums.enumCurrentBox;
import aaron.android.footprinting.enums.enumCurrentCameraState;
import aaron.android.footprinting.enums.enumCurrentMapView;
import aaron.android.footprinting.enums.enumCurrentView;
import aaron.android.footprinting.enums.enumKeyboardForTextView;
import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.objects.ObjectPlace;
import aaron.android.footprinting.objects.ObjectProfile;
import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.Objects;

import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

/**
 * Main map screen: it receives map ready, marker click, map click and camera events, and holds the
 * password masking, location tracking and button click handlers. Most handlers catch every
 * exception, clear the animation flag, and show a "try again later" popup.
 */
public class FootprintingActivity extends FragmentActivity implements
        OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMapClickListener,
        GoogleMap.OnCameraIdleListener,
        GoogleMap.OnCameraMoveStartedListener
{

    // Class Variables
    public AppState appState;   // reusable application settings
    private Database db;   // reusable database

    private LocationRequest locationRequest;  // Object for getting location
    private GoogleMap map;             // Object for the map
    private Marker currentUserMarker;  // Object for current user marker
    private ObjectProfile newMeProfile; // Object for new Me Profile

    /**
     * Guard for the click handlers: the "Done" buttons and the my friends button do nothing while
     * this is true. Every catch block clears it, so a failed step cannot leave those buttons
     * blocked.
     */
    public boolean isAnimationRunning = false; // keep track of animation status


    // Uses the show password symbol to show/hide the password as it is being created/edited
    public void signOut_showHidePassword(boolean visible) {
        try {
            if (visible) {
                if (appState.GetMeLoaded()) {
                    ((TextView) findViewById(R.id.textMyPassword)).setText(newMeProfile.getPassword());
                } else {
                    ((TextView) findViewById(R.id.textMyLoginPassword)).setText(newMeProfile.getPassword());
                }
                ((TextView) findViewById(R.id.textShowPassword)).setText(getResources().getString(R.string.HIDEPASSWORD));
            } else {
                String password = "";
                // The mask is rebuilt from the stored password, so its length always matches the
                // current password length.
                for (int i = 0 ; i < newMeProfile.getPassword().length() ; i++) {
                    password = password.concat("*");
                }
                if (appState.GetMeLoaded()) {
                    ((TextView) findViewById(R.id.textMyPassword)).setText(password);
                } else {
                    ((TextView) findViewById(R.id.textMyLoginPassword)).setText(password);
                }
                ((TextView) findViewById(R.id.textShowPassword)).setText(getResources().getString(R.string.SHOWPASSWORD));
            }
        } catch (Exception e) {
            // Cleared here too, so an exception while masking does not leave the animation guard
            // set.
            navigationMethods_setAnimationRunningFalse();
            // Logged at ASSERT, the highest log priority.
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }   // end signOut_showHidePassword

    // Shows/hides password after each key stroke
    public void signOut_showHidePasswordAfterKeystroke() {
        try {
            boolean showPassword;
            if (appState.GetPasswordHidden()) {
                showPassword = true;
            } else {
                showPassword = false;
            }
            // Hidden is passed on as visible = false (masked). Not hidden is passed on as visible
            // = true (plain text).
            signOut_showHidePassword(!showPassword);
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }   // end signOut_showHidePasswordAfterKeystroke


    // Set the current user's location and keep the current user marker updated.
    public void userLocation_getCurrentUserLocation() {

        // Setup Location Callback
        locationRequest = userLocation_setLocationRequest();

        // Call the service to get the Current User Location
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // no location permission granted
        } else {
            FusedLocationProviderClient mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
            // Results are delivered on the looper of the calling thread.
            mFusedLocationProviderClient.requestLocationUpdates(locationRequest, new LocationCallback(){
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    try {
                        // These values are chosen per map view on every result. Only the offset is
                        // applied to later positions; size, frame and opacity are used only when
                        // the marker is first built.
                        int mapOffset = 0;                     // variable to use to set map offset based on the map view
                        int mapIconSize = 0;                   // variable to use to set icon size based on the map view
                        int mapIconFrameSize = 0;              // variable to use to set icon frame size based on the map view
                        float mapIconOpacity = 1.0f;           // variable to use to set icon opacity based on the map view
                        byte[] imageAsBytes;                   // Bitmap of Image formatted for db storage
                        Bitmap profileImage;                   // ProfileImage
                        Bitmap profileImageOriginal;
                        Bitmap profileImageFramed;             // ProfileImageFrame

                        // Pass the current user location.
                        Location location = locationResult.getLastLocation();
                        // The location is stored as strings and parsed back with
                        // Double.parseDouble below. The id -1 matches the tag given to the user
                        // marker.
                        appState.SetCurrentUserLocation(new ObjectPlace(-1, "",
                                String.valueOf(location.getLatitude()),
                                String.valueOf(location.getLongitude()),
                                "", "", "", true, true));

                        // get the current user location
                        LatLng currentUserLatLng;

                        // build map icon properties per the map view mode type
                        if(appState.GetCurrentMapView() == enumCurrentMapView.mapWithAnnotations)
                        {
                            // In the annotated view, 50 * 0.000001 = 0.00005 degrees is subtracted
                            // from both latitude and longitude. In the other view the offset stays
                            // 0.
                            mapOffset = 50;
                            // The frame is always 10 px larger than the image: 240/250 here and
                            // 120/130 below. The user icon is drawn at 0.2 opacity in this view.
                            mapIconSize = 240;
                            mapIconFrameSize = 250;
                            mapIconOpacity = 0.2f;
                        }
                        else
                        {
                            mapIconSize = 120;
                            mapIconFrameSize = 130;
                            mapIconOpacity = 1.0f;
                        }

                        // if the current user marker has not been set then set it now
                        if(currentUserMarker == null){

                            // apply offset for the annotated map view
                            currentUserLatLng = new LatLng(Double.parseDouble(appState.GetCurrentUserLocation().getPlaceLat())
                                    - (mapOffset*0.000001f),
                                    Double.parseDouble(appState.GetCurrentUserLocation().getPlaceLong())
                                            - (mapOffset*0.000001f));

                            // build the diamond ProfileImage Icon with user profile image
                            imageAsBytes = Base64.decode(db.getProfileImage(), Base64.DEFAULT);          // image to be decoded from Base64
                            // decodeByteArray returns null when the stored bytes are not a
                            // decodable image. The scaling that follows then throws, the catch
                            // block runs, and no marker is added.
                            profileImage = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);  // image to be resized
                            // Scaled without filtering (false) to a square of mapIconSize, e.g.
                            // 240 x 240 in the annotated view.
                            profileImageOriginal = Bitmap.createScaledBitmap(profileImage, mapIconSize, mapIconSize, false); // resize image
                            // The frame drawable is decoded and scaled the same way to
                            // mapIconFrameSize.
                            profileImageFramed = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.meeting_frame_59), mapIconFrameSize, mapIconFrameSize, false);
                            profileImageFramed = FootprintingActivity.imageMethods_getMergeTwoBitmaps(profileImageFramed, profileImageOriginal);

                            // add the Current User Marker
                            MarkerOptions addPlaceMarker = new MarkerOptions()
                                    .position(new LatLng(currentUserLatLng.latitude, currentUserLatLng.longitude))
                                    .icon(BitmapDescriptorFactory.fromBitmap(profileImageFramed));             // Add Image
                            // addMarker may return null, so the tag and alpha are set only on a
                            // real marker. A null result leaves currentUserMarker null, and the
                            // next result tries again.
                            currentUserMarker = map.addMarker(addPlaceMarker);
                            if(currentUserMarker != null)
                            {
                                // The tag -1 matches the place id given to the current user
                                // location.
                                currentUserMarker.setTag(-1);             // tag is the identifier that will be used on the marker selected event
                                currentUserMarker.setAlpha(mapIconOpacity);
                            }

                            // The camera targets the raw location, not the offset marker position:
                            // zoom 15, tilt 30. It is moved without animation and only on the
                            // first fix, so later updates never pull the camera.
                            CameraPosition cameraPosition = new CameraPosition.Builder()
                                    .target(new LatLng(location.getLatitude(),
                                            location.getLongitude())).zoom(15).tilt(30).build();
                            map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

                            // The me and add to map popup buttons are shown only once a first
                            // position exists.
                            myFriends_showHideMeButtonOnPopup(true);
                            addToMap_showHideAddToMapOnPopup(true);

                            // after current user location is set, update the list of regional places
                            serviceCall_readPlacesInMapRegion();

                        } else {

                            // update position with the same offset for the annotated map view
                            currentUserLatLng = new LatLng(Double.parseDouble(appState.GetCurrentUserLocation().getPlaceLat())
                                    - (mapOffset*0.000001f),
                                    Double.parseDouble(appState.GetCurrentUserLocation().getPlaceLong())
                                            - (mapOffset*0.000001f));

                            // update the marker
                            currentUserMarker.setPosition(new LatLng(currentUserLatLng.latitude, currentUserLatLng.longitude));

                        }

                    } catch ( Exception e) {
                        // Any failure in this result, such as an unparsable coordinate or image,
                        // is logged and the next update tries again.
                        navigationMethods_setAnimationRunningFalse();
                        Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
                    }
                }
            }, Looper.myLooper());
        }
    }   // end userLocation_getCurrentUserLocation

    // Build the location request used for the current user's location updates
    public LocationRequest userLocation_setLocationRequest() {
        try {

            // set the properties for the location request
            LocationRequest locationRequest = LocationRequest.create();
            // Updates are wanted every 3000 ms but may come as often as every 1000 ms.
            locationRequest.setInterval(3000);
            locationRequest.setFastestInterval(1000);
            // The displacement filter also applies: no update is delivered until the device has
            // moved 30 m.
            locationRequest.setSmallestDisplacement(30.f);              // 30 meters movement from last location before updated location request
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            // return the location request
            return locationRequest;

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
            return null;
        }
    }   // end userLocation_setLocationRequest


    ///////////////////////////////////////////////////////////////////////////////////////
    //
    //           BUTTON CLICK OVERRIDES
    //
    ///////////////////////////////////////////////////////////////////////////////////////

    // Trigger for when the Add (circle +) button is clicked on the friend mags box screens.
    public void myFriends_clickAddButton(View v){
        try {

            // show meeting purpose and date
            addMeeting_setMeetingDateAndPurpose();

            // show the meeting box
            addMeeting_showMeetingBox();

            // show the stick figure with me and my friend picked
            addMeeting_setMeetingFriendFromMag();

            // show the meeting place text
            findViewById(R.id.textMeetingPlace).setVisibility(VISIBLE);

            // flag the meeting as loaded
            appState.SetMeetingLoaded(true);

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }   // end myFriends_clickAddButton

    // Trigger for when the "Clear My Email Address Field" (x) button is clicked to delete the new profile email address
    public void myFriends_clickClearMyEmailAddressButton(View v){
        try {

            // clear the email address
            ((TextView) findViewById(R.id.textMyEmailAddress)).setText("");
            ((EditText) findViewById(R.id.editMyEmailAddress)).setText("");
            newMeProfile.setEmail("");

            // show the faded find text and hide the button
            findViewById(R.id.textFindMyEmailAddress).setVisibility(VISIBLE);
            // 0.4 alpha is the faded placeholder look used by all the clear handlers.
            findViewById(R.id.textFindMyEmailAddress).setAlpha(0.4f);
            // Unlike the name and password fields, the email edit button is made fully transparent
            // and invisible rather than faded to 0.5 and left visible.
            findViewById(R.id.buttonMyEmailAddress).setAlpha(0.0f);
            findViewById(R.id.buttonMyEmailAddress).setVisibility(INVISIBLE);

            // hide the (x) Clear Email Address button
            createAccount_showHideClearMyEmailAddressControls(false);

            // reset the form completed flag
            appState.SetMeFormCompleted(false);

            // hide the save me profile button
            myFriends_showHideSaveMeProfile(false);

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }   // end myFriends_clickClearMyEmailAddressButton

    // Trigger for when the "Clear My First Name Field" (x) button is clicked to delete the new profile first name
    public void myFriends_clickClearMyFirstNameButton(View v){
        try {

            // clear the first name
            ((TextView) findViewById(R.id.textMyFirstName)).setText("");
            ((EditText) findViewById(R.id.editMyFirstName)).setText("");
            newMeProfile.setFirstName("");

            // change the find button to a little faded button
            findViewById(R.id.textFindMyFirstName).setVisibility(VISIBLE);
            findViewById(R.id.textFindMyFirstName).setAlpha(0.4f);
            findViewById(R.id.buttonMyFirstName).setAlpha(0.5f);
            findViewById(R.id.buttonMyFirstName).setVisibility(VISIBLE);

            // hide the (x) Clear First Name button
            createAccount_showHideClearMyFirstNameControls(false);

            // reset the form completed flag
            appState.SetMeFormCompleted(false);

            // hide the save me profile button
            myFriends_showHideSaveMeProfile(false);

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }   // end myFriends_clickClearMyFirstNameButton

    // Trigger for when the "Clear My Last Name Field" (x) button is clicked to delete the new profile last name
    public void myFriends_clickClearMyLastNameButton(View v){
        try {

            // clear the last name
            ((TextView) findViewById(R.id.textMyLastName)).setText("");
            ((EditText) findViewById(R.id.editMyLastName)).setText("");
            newMeProfile.setLastName("");

            // change the find button to a little faded button
            findViewById(R.id.textFindMyLastName).setVisibility(VISIBLE);
            findViewById(R.id.textFindMyLastName).setAlpha(0.4f);
            findViewById(R.id.buttonMyLastName).setAlpha(0.5f);
            findViewById(R.id.buttonMyLastName).setVisibility(VISIBLE);

            // hide the (x) Clear Last Name button
            createAccount_showHideClearMyLastNameControls(false);

            // reset the form completed flag
            appState.SetMeFormCompleted(false);

            // hide the save me profile button
            myFriends_showHideSaveMeProfile(false);

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }   // end myFriends_clickClearMyLastNameButton

    // Trigger for when the "Clear My Password Field" (x) button is clicked to delete the new profile password
    public void myFriends_clickClearMyPasswordButton(View v){
        // The password is emptied in the view, the edit box and the profile together, so the
        // keystroke masking starts again from zero length.
        try {

            // clear the password
            ((TextView) findViewById(R.id.textMyPassword)).setText("");
            ((EditText) findViewById(R.id.editMyPassword)).setText("");
            newMeProfile.setPassword("");

            // set showing hidden flag to true
            appState.SetPasswordHidden(true);

            // change the find button to a little faded button
            findViewById(R.id.textFindMyPassword).setVisibility(VISIBLE);
            findViewById(R.id.textFindMyPassword).setAlpha(0.4f);
            findViewById(R.id.buttonMyPassword).setAlpha(0.5f);
            findViewById(R.id.buttonMyPassword).setVisibility(VISIBLE);

            // hide the (x) Clear Password button
            createAccount_showHideClearMyPasswordControls(false);

            // reset the form completed flag
            appState.SetMeFormCompleted(false);

            // hide the show password button
            myFriends_showHideShowPassword(false);

            // hide the save me profile button
            myFriends_showHideSaveMeProfile(false);

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }   // end myFriends_clickClearMyPasswordButton

    // Trigger for when the "Clear Search Box" (x) button is clicked to delete the entered text to search on.
    public void myFriends_clickClearSearchFriendMeetingsButton(View v){
        // The animation flag is cleared here without first checking it, unlike the Done handlers.
        try {

            // clear the search text
            ((TextView) findViewById(R.id.textSearchFriendMeetings)).setText("");
            ((EditText) findViewById(R.id.editSearchFriendMeetings)).setText("");

            // set the transition done flag for the searchfriend box
            navigationMethods_setAnimationRunningFalse();

            // show the friend meetings search
            myFriends_showHideSearchFriendMeetings(true);

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }   // end myFriends_clickClearSearchFriendMeetingsButton

    // Trigger for when the "Clear Search Box" (x) button is clicked to delete the entered text to search on.
    public void myFriends_clickClearSearchMyFriendsButton(View v){
        try {

            // clear the search text
            ((TextView) findViewById(R.id.textSearchMyFriends)).setText("");
            ((EditText) findViewById(R.id.editSearchMyFriends)).setText("");

            // set the transition done flag for the searchfriend box
            navigationMethods_setAnimationRunningFalse();

            // show the friend search
            myFriends_showHideSearchFriend(true);

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }   // end myFriends_clickClearSearchMyFriendsButton

    // Trigger for when the close (X) button is clicked to close the me profile.
    public void myFriends_clickCloseMeProfileButton(View v){
        // Clearing MeLoaded first switches password masking back to the login password view.
        try {

            // hide the me profile and its controls
            appState.SetMeLoaded(false);
            myFriends_showHideMeProfileClose(false);
            myFriends_showHideMeProfilePopup(false);
            myFriends_showHideDeleteAccountButton(false);
            myFriends_showHideSignOutClose(false);
            myFriends_showHideShowPassword(false);
            myFriends_showHideSaveMeProfile(false);

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }   // end myFriends_clickCloseMeProfileButton

    // Trigger for when the "Finish My Email Address Fields" (find out) button is clicked to shrink the email address boxes.
    public void myFriends_clickDoneMyEmailAddressButton(View v){
        // Ignored while another animation runs. It reverses the 3x zoom done when editing began:
        // scale back to 1 and translation to 0.
        try {

            // only run if another animation is not running
            if(!isAnimationRunning) {

                // close keyboard
                textMethods_hideSoftKeyboard(((EditText) findViewById(R.id.editMyEmailAddress)), this);

                // animate the main box back to its normal size
                findViewById(R.id.middleMeBox).animate().setDuration(500).scaleX(1f).scaleY(1f).translationX(0).translationY(0);
                // Leaving edit mode re-enables the friend mag and my friends buttons, which check
                // GetEditMode.
                appState.SetEditMode(false);

                // hide edit controls for text view after keyboard is closed
                myFriends_showHideMyEmailAddressControls(false);

                // show the me profile items once the zoom out has finished
                final Handler handler = new Handler();
                // The 500 ms delay matches the 500 ms zoom out, so profile items reappear only
                // after it ends.
                handler.postDelayed(this::createAccount_showMeProfileItemsWhenZoomingOut, 500);
            }

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }   // end myFriends_clickDoneMyEmailAddressButton

    // Trigger for when the "Finish My First Name Fields" (find out) button is clicked to shrink the first name boxes.
    public void myFriends_clickDoneMyFirstNameButton(View v){
        // Finishing the first name chains to the last name, and finishing the last name chains to
        // the password. The box stays zoomed and edit mode stays on until a field in the chain is
        // already filled.
        try {

            // only run if another animation is not running
            if(!isAnimationRunning) {

                // close keyboard
                textMethods_hideSoftKeyboard(((EditText) findViewById(R.id.editMyFirstName)), this);

                // hide edit controls for text view after keyboard is closed
                myFriends_showHideMyFirstNameControls(false);

                // only close if the last name is set as well
                if(newMeProfile.getLastName().length()==0)
                {

                    // prompt for the last name after a delay
                    final Handler handler = new Handler();
                    // An empty last name opens its prompt after 500 ms instead of zooming out.
                    // Edit mode stays true.
                    handler.postDelayed(this::myFriends_setMyLastName, 500);

                }
                else
                {

                    // animate the main box back to its normal size
                    findViewById(R.id.middleMeBox).animate().setDuration(500).scaleX(1f).scaleY(1f).translationX(0).translationY(0);
                    appState.SetEditMode(false);

                    // show the me profile items once the zoom out has finished
                    final Handler handler = new Handler();
                    handler.postDelayed(this::createAccount_showMeProfileItemsWhenZoomingOut, 500);
                }
            }

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }   // end myFriends_clickDoneMyFirstNameButton

    // Trigger for when the "Finish My Last Name Fields" (find out) button is clicked to shrink the last name boxes.
    public void myFriends_clickDoneMyLastNameButton(View v){
        try {

            // only run if another animation is not running
            if(!isAnimationRunning) {

                // close keyboard
                textMethods_hideSoftKeyboard(((EditText) findViewById(R.id.editMyLastName)), this);

                // hide edit controls for text view after keyboard is closed
                myFriends_showHideMyLastNameControls(false);

                // only close if the password is set as well
                if(newMeProfile.getPassword().length()==0)
                {

                    // prompt for the password after a delay
                    final Handler handler = new Handler();
                    handler.postDelayed(this::myFriends_setMyPassword, 500);

                }
                else
                {

                    // animate the main box back to its normal size
                    findViewById(R.id.middleMeBox).animate().setDuration(500).scaleX(1f).scaleY(1f).translationX(0).translationY(0);
                    appState.SetEditMode(false);

                    // show the me profile items once the zoom out has finished
                    final Handler handler = new Handler();
                    handler.postDelayed(this::createAccount_showMeProfileItemsWhenZoomingOut, 500);
                }

            }

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }   // end myFriends_clickDoneMyLastNameButton

    // Trigger for when the "Finish My Password Fields" (find out) button is clicked to shrink the password boxes.
    public void myFriends_clickDoneMyPasswordButton(View v){
        // Here the box zooms out before the edit controls are hidden; the name handlers hide their
        // controls first.
        try {

            // only run if another animation is not running
            if(!isAnimationRunning) {

                // close keyboard
                textMethods_hideSoftKeyboard(((EditText) findViewById(R.id.editMyPassword)), this);

                // animate the main box back to its normal size
                findViewById(R.id.middleMeBox).animate().setDuration(500).scaleX(1f).scaleY(1f).translationX(0).translationY(0);
                appState.SetEditMode(false);

                // hide edit controls for text view after keyboard is closed
                myFriends_showHideMyPasswordControls(false);

                // show the me profile items once the zoom out has finished
                final Handler handler = new Handler();
                handler.postDelayed(this::createAccount_showMeProfileItemsWhenZoomingOut, 500);

            }

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }   // end myFriends_clickDoneMyPasswordButton

    // Trigger for when the "Finish Search Mode (search meetings)" (x) button is clicked to shrink the search boxes.
    public void myFriends_clickDoneSearchFriendMeetingsButton(View v){
        // No zoom is involved. The handler only closes the keyboard, hides the search controls and
        // title, and clears the animation flag.
        try {

            // only run if another animation is not running
            if(!isAnimationRunning) {

                // close keyboard
                textMethods_hideSoftKeyboard(((EditText) findViewById(R.id.editSearchFriendMeetings)), this);

                // hide search box controls
                myFriends_showHideSearchFriendMeetingsControls(false);

                // hide search box title
                myFriends_showHideSearchFriendMeetingsTitle(false);

                // reset flag for animation completed
                navigationMethods_setAnimationRunningFalse();

            }

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }   // end myFriends_clickDoneSearchFriendMeetingsButton

    // Trigger for when the "Finish Search Mode (search my friends)" (x) button is clicked to shrink the search boxes.
    public void myFriends_clickDoneSearchMyFriendsButton(View v){
        try {

            // only run if another animation is not running
            if(!isAnimationRunning) {

                // close keyboard
                textMethods_hideSoftKeyboard(((EditText) findViewById(R.id.editSearchMyFriends)), this);

                // hide search box controls
                myFriends_showHideSearchMyFriendsControls(false);

                // hide search box title
                myFriends_showHideSearchMyFriendsTitle(false);

                // reset flag for animation completed
                navigationMethods_setAnimationRunningFalse();

            }

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }   // end myFriends_clickDoneSearchMyFriendsButton

    // Trigger for when the friend mag button is clicked to unpick the chosen friend.
    public void myFriends_clickFriendMagButton(View v){
        // Ignored during an animation, in edit mode or in incoming mode.
        try {

            // only run if another animation is not running and no edit or incoming mode is active
            if(!isAnimationRunning && !appState.GetEditMode() && !appState.GetIncomingMode()) {

                // unpick the selected friend mag
                myFriends_showFriendMagPicked(false);
            }

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }   // end myFriends_clickFriendMagButton

    // Trigger for when the me profile button is clicked to show the me profile.
    public void myFriends_clickMeProfileButton(View v){
        // No animation or edit mode check is made here. MeLoaded is set first, so password masking
        // writes to textMyPassword while the profile is open.
        try {

            // show me profile
            appState.SetMeLoaded(true);
            appState.SetCurrentCameraState(enumCurrentCameraState.cameraMe);
            myFriends_setMeProfile();
            createAccount_showMeProfileItemsWhenZoomingOut();
            myFriends_showHideMeProfilePopup(true);
            myFriends_showHideMeProfileClose(true);
            myFriends_showHideDeleteAccountButton(true);
            myFriends_showHideSignOutClose(true);
            myFriends_showHideShowPassword(true);
            myFriends_showHideSaveMeProfile(true);

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }   // end myFriends_clickMeProfileButton

    // Trigger for when the "Edit Email Address Field" (box) button is clicked to show keyboard and allow to edit the email address
    public void myFriends_clickMyEmailAddressButton(View v){
        try {

            // set the form mode
            appState.SetEditMode(true);

            // hide field controls
            appState.SetKeyboardForTextView(enumKeyboardForTextView.textviewMyEmailAddress);
            myFriends_showHideMyEmailAddressControls(false);
            createAccount_hideMeProfileItemsWhenZoomingIn();

            // zoom into the me box
            RelativeLayout myRelativeLayout = findViewById(R.id.middleMeBox);
            // Zooms the me box 3x and shifts it left by 10% of its width and up by 26% of its
            // height. For a 1000 x 800 px box that is -100 px and -208 px. The Done handlers undo
            // this with scale 1 and translation 0.
            myRelativeLayout.animate().setDuration(500).scaleX(3f).scaleY(3f).translationX(-(.1f*myRelativeLayout.getWidth())).translationY(-(.26f*myRelativeLayout.getHeight()));

            // hide the text view and the button
            findViewById(R.id.textFindMyEmailAddress).setVisibility(INVISIBLE);
            // The button is hidden by alpha 0 while its visibility is left as it was.
            findViewById(R.id.buttonMyEmailAddress).setAlpha(0f);

            // open keyboard
            EditText myEmailAddress = findViewById(R.id.editMyEmailAddress);
            textMethods_showKeyboard(myEmailAddress, this);

            // show the edit controls once the zoom in has finished
            final Handler handler = new Handler();
            // The edit controls appear after the same 500 ms the zoom takes.
            handler.postDelayed(() -> myFriends_showHideMyEmailAddressControls(true), 500);

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }   // end myFriends_clickMyEmailAddressButton

    // Trigger for when the "Edit First Name Field" (box) button is clicked to edit the first name
    public void myFriends_clickMyFirstNameButton(View v){
        try {

            // show the first name prompt
            myFriends_setMyFirstName();

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }   // end myFriends_clickMyFirstNameButton

    // Trigger for when the my friends button is clicked to show our friends list.
    public void myFriends_clickMyFriendsButton(View v){
        // Ignored during an animation, in edit mode or in incoming mode.
        try {

            // only run if another animation is not running and no edit or incoming mode is active
            if(!isAnimationRunning && !appState.GetEditMode() && !appState.GetIncomingMode()) {

                // set the menu
                navigationMethods_setSelectedViews();
                // The flag is set before the menu change. If any later step throws, the catch
                // block clears it again, so the buttons do not stay locked.
                navigationMethods_setAnimationRunningTrue();
                tableMethods_setMenu(enumCurrentView.viewMyFriends);
                tableMethods_setMiddleBoxImage(enumCurrentBox.boxFriend);

                // show & hide buttons
                myFriends_setMyFriendsView(true);
                // Marked loaded only after the friends view is shown, and before the check for new
                // updates is scheduled.
                appState.SetMyFriendsLoaded(true);
                backgroundTasks_setCheckForNewUpdates();
            }

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }   // end myFriends_clickMyFriendsButton


} // end FootprintingActivity
