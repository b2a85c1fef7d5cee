package aaron.android.footprinting;
import aaron.android.footprinting.encryption.Encryption;
import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.objects.ObjectGroup;
import aaron.android.footprinting.objects.ObjectMeeting;
import aaron.android.footprinting.objects.ObjectPlace;
import aaron.android.footprinting.objects.ObjectProfile;
import aaron.android.footprinting.objects.ObjectSearchFriend;
import aaron.android.footprinting.objects.ObjectSearchPlace;
import aaron.android.footprinting.services.PostService;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("SpellCheckingInspection")
public class FootprintingActivity extends FragmentActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMapClickListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener {

    public AppState appState;
    private GoogleMap map;
    private Database db;
    public String userIPAddress = "";

    // Screen: Location
    private List<Marker> mapMarkers;
    private List<Marker> mapVisitedMarkers;

    public ObjectSearchPlace currentSearchPlace;
    public ObjectProfile currentUser;
    private ObjectProfile newMeProfile;
    private String androidDeviceId;

    /**
     * Builds "LANGUAGE|password|time" and encrypts it. The current time makes each output differ
     * even for the same password. Any failure returns an empty string, and that empty string is
     * then sent as the password.
     */
    public String encryption_getEncryptedPassword(String password) {

        String encryptedPasswordString = "";

        try {
            encryptedPasswordString = String.format("%s|%s|%s", getResources().getString(R.string.LANGUAGE), password, GregorianCalendar.getInstance(Locale.getDefault()).getTime());
            String encryptedValue = Encryption.EncryptString(encryptedPasswordString, Encryption.Outgoing.Password);
            // Only the Outgoing results pass through encryption_getDecodedInput; the referral link
            // below skips this step.
            encryptedPasswordString = encryption_getDecodedInput(encryptedValue);

            return encryptedPasswordString;
        }
        catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));

            return "";
        }
    }

    /**
     * Payload layout is LANGUAGE|time|userGuid|email|deviceId. The user guid therefore sits at
     * index 2 after splitting on "|".
     */
    public String encryption_getEncryptedUser() {

        String encryptedFormattedUserString = "";

        try {
            // Side effect: currentUser is reloaded from the database on every call, so anything
            // that builds this token also refreshes currentUser.
            currentUser = db.getProfile();
            String formattedUser = String.format("%s|%s|%s|%s|%s", getResources().getString(R.string.LANGUAGE), GregorianCalendar.getInstance(Locale.getDefault()).getTime(), currentUser.getUserGuid(), currentUser.getEmail(), androidDeviceId);
            encryptedFormattedUserString = Encryption.EncryptString(formattedUser, Encryption.Outgoing.Userguid);
            encryptedFormattedUserString = encryption_getDecodedInput(encryptedFormattedUserString);

            return encryptedFormattedUserString;
        }
        catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));

            return "";
        }
    }

    /**
     * Uses the same field order as encryption_getEncryptedUser, with an empty email and the
     * literal "footprint" in the last slot. It is encrypted with the Incoming key through
     * EncryptStringReferral.
     */
    public String encryption_getEncryptedUserReferral() {

        String encryptedFormattedUserString = "";

        try {
            currentUser = db.getProfile();

            String formattedUser = String.format("%s|%s|%s|%s|%s", getResources().getString(R.string.LANGUAGE), GregorianCalendar.getInstance(Locale.getDefault()).getTime(), currentUser.getUserGuid(), "", "footprint");
            encryptedFormattedUserString = Encryption.EncryptStringReferral(formattedUser, Encryption.Incoming.Userguid);

            // The ciphertext is URL-encoded as UTF-8 because it travels as a query parameter.
            return "https://app.example/Footprinting_Friend_Link.aspx?referral=" + URLEncoder.encode(encryptedFormattedUserString, "UTF-8");
        }
        catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));

            return "";
        }
    }

    /**
     * Used while logging in, before a profile is stored locally. The guid comes from appState and
     * the email from newMeProfile, trimmed, rather than from the database.
     */
    public String encryption_getEncryptedUserLogin() {

        String encryptedFormattedUserString = "";

        try {
            String formattedUser = String.format("%s|%s|%s|%s|%s", getResources().getString(R.string.LANGUAGE), GregorianCalendar.getInstance(Locale.getDefault()).getTime(), appState.GetCurrentUserGuid(), newMeProfile.getEmail().trim(), androidDeviceId);
            encryptedFormattedUserString = Encryption.EncryptString(formattedUser, Encryption.Outgoing.Userguid);
            encryptedFormattedUserString = encryption_getDecodedInput(encryptedFormattedUserString);

            return encryptedFormattedUserString;
        }
        catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));

            return "";
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void serviceCall_addChangePasswordRequest(String address) {
        try {
            new PostService(this, null).execute("addChangePasswordRequest", address, getResources().getString(R.string.LANGUAGE));
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void serviceCall_addFriendAccept() {
        try {
            new PostService(this, null).execute("addFriendAccept", encryption_getEncryptedUser(), encryption_getEncryptedFriend(appState.GetMyPendingFriend().getUserGuid()));

        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void serviceCall_addFriendDecline() {
        try {
            new PostService(this, null).execute("addFriendDecline", encryption_getEncryptedUser(), encryption_getEncryptedFriend(appState.GetMyPendingFriend().getUserGuid()));

        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void serviceCall_addFriendRequest() {
        try {
            new PostService(this, null).execute("addFriendRequest", encryption_getEncryptedUser(), encryption_getEncryptedFriend(appState.GetMyNewFriend().getUserGuid()));

        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void serviceCall_addReferral() {

        try {
            // Nothing is sent while userIPAddress is blank.
            if (userIPAddress.trim().length() > 0) {
                new PostService(this, null).execute("addReferral", encryption_getEncryptedUser(), userIPAddress.trim());
            }
        } catch (Exception ex) {

            navigationMethods_setAnimationRunningFalse();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void serviceCall_addGroup(ObjectGroup newGroup) {

        try {
            new PostService(this, null).execute("addGroup", newGroup, encryption_getEncryptedUser());

        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void serviceCall_addMeetingAccept(String meetingGuid) {
        try {
            new PostService(this, null).execute("addMeetingAccept", meetingGuid, encryption_getEncryptedUser());
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void serviceCall_addMeetingDecline(String meetingGuid) {
        try {
            new PostService(this, null).execute("addMeetingDecline", meetingGuid, encryption_getEncryptedUser());
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void serviceCall_addMeetingRequest(ObjectMeeting newMeeting) {
        try {
            new PostService(this, null).execute("addMeetingRequest", newMeeting, encryption_getEncryptedUser(), db, this);
        }
        catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
        }
    }

    /**
     * The device id is copied onto newMeProfile only when it is non-null.
     */
    @SuppressLint("StaticFieldLeak")
    public void serviceCall_addProfile() {
        try {
            if (androidDeviceId != null) {
                newMeProfile.setAndroidDeviceId(androidDeviceId);
            }

            // A separate object is sent so newMeProfile keeps the plain password. Only the
            // encrypted form leaves the device.
            ObjectProfile newProfile = new ObjectProfile();
            newProfile.setFirstName(newMeProfile.getFirstName());
            newProfile.setLastName(newMeProfile.getLastName());
            newProfile.setEmail(newMeProfile.getEmail());
            newProfile.setPassword(encryption_getEncryptedPassword(newMeProfile.getPassword()));
            newProfile.setImageCircle(newMeProfile.getImageCircle());
            newProfile.setImageSquare(newMeProfile.getImageSquare());
            newProfile.setAndroidDeviceId(newMeProfile.getAndroidDeviceId());

            new PostService(this, null).execute("addProfile", newProfile);

        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
        }
    }

    /**
     * Adds or removes a place, then always re-reads the current region.
     */
    @SuppressLint("StaticFieldLeak")
    public void serviceCall_addRemovePlaceOnMap(boolean placeUpdatePlacesMine, ObjectPlace updatePlaceObject) {
        try {
            serviceResults_setSearchPlace();

            // This inner try swallows its own failures so the region refresh below still runs.
            try {

                if (placeUpdatePlacesMine) {

                    // Calls are sent only when a user is signed in, meaning the current user guid
                    // is not blank.
                    if (appState.GetCurrentUserGuid().trim().length() > 0) {
                        new PostService(this, null).execute("addPlace", updatePlaceObject, encryption_getEncryptedUser());
                    }
                }
                else {

                    if (appState.GetCurrentUserGuid().trim().length() > 0) {
                        // Place guids are sent upper-cased.
                        new PostService(this, null).execute("removePlace", encryption_getEncryptedUser(), updatePlaceObject.getPlaceGuid().toUpperCase());
                    }
                }
            } catch (Exception ex) {
            }

            serviceCall_readPlacesInMapRegion();
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
        }
    }

    /**
     * Same pattern as serviceCall_addRemovePlaceOnMap, but for a place that already exists. The
     * removal path goes through serviceCall_removeUserPlace.
     */
    @SuppressLint("StaticFieldLeak")
    public void serviceCall_addRemoveUserPlace(boolean placeUpdateUserPlacesMine, String guid) {
        try {
            serviceResults_setSearchPlace();

            if (placeUpdateUserPlacesMine) {

                try {
                    if (appState.GetCurrentUserGuid().trim().length() > 0) {
                        new PostService(this, null).execute("addPlaceExisting", guid.toUpperCase(), encryption_getEncryptedUser());
                    }
                } catch (Exception ex) {
                }
            }
            else {
                serviceCall_removeUserPlace(guid);
            }

            // The region is re-read whether or not the add or remove succeeded.
            serviceCall_readPlacesInMapRegion();
        }
        catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void serviceCall_findFriendsFromSearch() {
        try {
            ObjectSearchFriend friendSearchObject = new ObjectSearchFriend(((TextView)findViewById(R.id.textSearchFriendFirstName)).getText().toString().trim(), ((TextView)findViewById(R.id.textSearchFriendLastName)).getText().toString().trim(), ((TextView)findViewById(R.id.textSearchFriendEmail)).getText().toString().trim());
            new PostService(this, null).execute("readSearchFriends", friendSearchObject, encryption_getEncryptedUser());
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void serviceCall_readCheckEmail(ObjectProfile objectProfile) {
        try {
            new PostService(this, null).execute("readCheckEmail", objectProfile);
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void serviceCall_readLogin(ObjectProfile objectProfile) {

        try {
            new PostService(this, null).execute("readLogin", objectProfile, encryption_getEncryptedPassword(objectProfile.getPassword()));

        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void serviceCall_readLogout() {

        try {
            // A null device id throws here and ends in the catch block, so no logout request is
            // sent.
            if (androidDeviceId.length() > 0) {
                currentUser.setAndroidDeviceId(androidDeviceId);
            }
            new PostService(this, null).execute("readLogout", currentUser, encryption_getEncryptedPassword(currentUser.getPassword()));

        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void serviceCall_readPlacesInMapRegion() {
        // The counters show "?" until a matching result arrives.
        try {
            ((TextView) findViewById(R.id.textTotalPlacesInMapRegion)).setText("?");
            ((TextView) findViewById(R.id.textTotalSavedInMapRegion)).setText("?");

            // farLeft becomes the top-left corner and nearRight the bottom-right corner of the
            // search box. The object is kept in currentSearchPlace so the stale-result check can
            // compare against it.
            currentSearchPlace = new ObjectSearchPlace(appState.GetSearchPlaceNames(), String.valueOf(map.getProjection().getVisibleRegion().farLeft.latitude), String.valueOf(map.getProjection().getVisibleRegion().farLeft.longitude), String.valueOf(map.getProjection().getVisibleRegion().nearRight.latitude), String.valueOf(map.getProjection().getVisibleRegion().nearRight.longitude));
            new PostService(this, null).execute("readSearchPlaces", currentSearchPlace, encryption_getEncryptedUser());

        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void serviceCall_readProfileForLoggingIn() {

        try {
            new PostService(this, null).execute("readProfile", encryption_getEncryptedUserLogin(), getApplicationContext(), db, true);

        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void serviceCall_removeFriend(String friendUserGuid) {

        try {
            new PostService(this, null).execute("removeFriend", encryption_getEncryptedUser(), encryption_getEncryptedFriend(friendUserGuid));
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void serviceCall_removeGroup(String guid) {

        try {
            new PostService(this, null).execute("removeGroup", encryption_getEncryptedUser(), guid);
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void serviceCall_removeMeeting(String guid) {
        try {
            new PostService(this, null).execute("removeMeeting", encryption_getEncryptedUser(), guid);
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void serviceCall_removeProfile() {
        try {
            new PostService(this, null).execute("removeProfile", encryption_getEncryptedUser());
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void serviceCall_removeUserPlace(String guid) {
        try {
            if (appState.GetCurrentUserGuid().trim().length() > 0) {
                new PostService(this, null).execute("removeUserPlace", encryption_getEncryptedUser(), guid.toUpperCase());
            }
        } catch (Exception ex) {
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void serviceCall_updateGroup(ObjectGroup group) {

        try {
            new PostService(this, null).execute("updateGroup", group, encryption_getEncryptedUser());
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
        }
    }

    /**
     * Unlike serviceCall_addProfile, the device id is not copied into the update.
     */
    @SuppressLint("StaticFieldLeak")
    public void serviceCall_updateProfile() {
        try {
            ObjectProfile newProfile = new ObjectProfile();
            newProfile.setFirstName(newMeProfile.getFirstName());
            newProfile.setLastName(newMeProfile.getLastName());
            newProfile.setEmail(newMeProfile.getEmail());
            newProfile.setPassword(encryption_getEncryptedPassword(newMeProfile.getPassword()));
            newProfile.setImageCircle(newMeProfile.getImageCircle());
            newProfile.setImageSquare(newMeProfile.getImageSquare());

            new PostService(this, null).execute("updateProfile", newProfile, encryption_getEncryptedUser());
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
        }
    }

    /**
     * Handles a region search result. Results are applied only when the request matches
     * currentSearchPlace on every field, so a reply for an earlier camera position cannot
     * overwrite a newer one.
     */
    @SuppressLint("StaticFieldLeak")
    public void serviceResults_processAllPlacesForMapRegion(String jsonResults, ObjectSearchPlace requestSearch) {

        // Only results for the most recent region request are applied
        if (currentSearchPlace.getPlaceName().equals(requestSearch.getPlaceName()) &&
                currentSearchPlace.getTopLeftLatitude().equals(requestSearch.getTopLeftLatitude()) &&
                currentSearchPlace.getTopLeftLongitude().equals(requestSearch.getTopLeftLongitude()) &&
                currentSearchPlace.getBottomRightLatitude().equals(requestSearch.getBottomRightLatitude()) &&
                currentSearchPlace.getBottomRightLongitude().equals(requestSearch.getBottomRightLongitude()))
        {
            try {

                int i = 1;
                // Capture the marker list that is currently on the map before both fields are
                // replaced below. Which list that is depends on GetMapTotalPlacesMode.
                List<Marker> removePlaces = (appState.GetMapTotalPlacesMode()) ? mapMarkers : mapVisitedMarkers;

                // Fresh lists are created before parsing. addPlace_setMapMarkers fills them, while
                // the old markers stay reachable only through removePlaces.
                mapMarkers = new ArrayList<>();
                mapVisitedMarkers = new ArrayList<>();

                ArrayList<ObjectPlace> places = new ArrayList<>();
                ArrayList<ObjectPlace> visitedPlaces = new ArrayList<>();

                // The server answers with this sentinel instead of a JSON array when the region is
                // empty. The comparison ignores case and surrounding whitespace.
                if (!jsonResults.toUpperCase().trim().equals("NO PLACES FOUND")) {
                    JSONArray jsonArray = new JSONArray(jsonResults);
                    // Images are kept only for small result sets. With 49 entries they are loaded;
                    // with 50 or more every place is built without images.
                    boolean shouldGetAllPlaceImages = jsonArray.length() < 50;
                    // At most 200 entries are read. For example, a reply of 350 places yields 200
                    // places and a count of 200 in textTotalPlacesInMapRegion.
                    int maxPlaces = Math.min(jsonArray.length(), 200);
                    for (int x = 0; x < maxPlaces; x++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(x);

                        // Once an entry has an empty image, that entry and all later ones are
                        // built without images. Entries before it keep theirs.
                        if (jsonObject.getString("single_place_image_square").length() == 0) {
                            shouldGetAllPlaceImages = false;
                        }

                        // The image is decoded even when it will not be used. Only the
                        // circle-resize call depends on shouldGetAllPlaceImages.
                        String imageSquare = jsonObject.getString("single_place_image_square");
                        byte[] b = Base64.decode(imageSquare, Base64.DEFAULT);
                        Bitmap imageSquareBitmap = BitmapFactory.decodeByteArray(b, 0, b.length);

                        // Place ids are 1-based positions in the server array. Visited places get
                        // their own 1-based sequence from i instead.
                        ObjectPlace newPlace = new ObjectPlace(x+1,
                                jsonObject.getString("single_place_guid"),
                                jsonObject.getString("single_place_lat"),
                                jsonObject.getString("single_place_long"),
                                jsonObject.getString("single_place_name"),
                                (shouldGetAllPlaceImages) ? imageMethods_getResizedCircleImage(imageSquareBitmap, 225) : "",
                                (shouldGetAllPlaceImages) ? jsonObject.getString("single_place_image_square") : "",
                                jsonObject.getBoolean("is_public"), false);

                        // The guid is upper-cased with Locale.ENGLISH so the local lookup does not
                        // depend on the device language. The stored copy of the place, not the
                        // server copy, goes into the visited list.
                        if (db.IsPlaceInMyPlaces(newPlace.getPlaceGuid().toUpperCase(Locale.ENGLISH))) {
                            ObjectPlace myPlace = db.getPlaceByGuid(newPlace.getPlaceGuid().toUpperCase(Locale.ENGLISH));
                            myPlace.setPlaceId(i);
                            visitedPlaces.add(myPlace);
                            i++;
                        }

                        places.add(newPlace);
                    }

                    if (places.size() > 0) {
                        ((TextView)findViewById(R.id.textTotalPlacesInMapRegion)).setText(String.valueOf(places.size()));
                        appState.SetAllMapPlacesForRegion(places);
                    }
                    else {
                        appState.SetAllMapPlacesForRegion(null);
                    }

                    if (visitedPlaces.size() > 0) {
                        ((TextView)findViewById(R.id.textTotalSavedInMapRegion)).setText(String.valueOf(visitedPlaces.size()));
                        appState.SetVisitedMapPlacesForRegion(visitedPlaces);
                    }
                    else {
                        ((TextView)findViewById(R.id.textTotalSavedInMapRegion)).setText(String.valueOf(0));
                        appState.SetVisitedMapPlacesForRegion(null);
                    }

                    // New markers are added before the previous ones are removed, so the map is
                    // never left empty between the two steps.
                    addPlace_setMapMarkers();

                    addPlace_setRemovePreviousMarkers(removePlaces);
                }
                else {
                    // With no places, only the old markers are removed and both counters read 0.
                    addPlace_setRemovePreviousMarkers(removePlaces);

                    ((TextView)findViewById(R.id.textTotalPlacesInMapRegion)).setText(String.valueOf(0));
                    ((TextView)findViewById(R.id.textTotalSavedInMapRegion)).setText(String.valueOf(0));
                    appState.SetAllMapPlacesForRegion(null);
                    findViewById(R.id.textTooManyPlaces).setVisibility(View.INVISIBLE);
                }

            } catch (JSONException ignored) {
            }
        }
    }

    public void serviceResults_processChangePasswordRequest() {

        try {
            ((TextView)findViewById(R.id.textErrorStatus)).setText(getResources().getString(R.string.EMAILSENT));
            // The popup is reused to show the "email sent" confirmation, not an error.
            error_showHideErrorPopupClose(true);
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    /**
     * The order matters: the error popup is hidden first, then the profile screen is shown, then
     * the user is signed out.
     */
    public void serviceResults_processDeleteAccount() {

        try {
            findViewById(R.id.textErrorStatus).setVisibility(View.INVISIBLE);
            error_showHideErrorPopup(false, false, true);
            myFriends_clickMeProfileButton(null);
            signOut_clickSignOutButton(null);
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    public void serviceResults_processError(int message) {

        try {
            error_setErrorPopup(message, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    public void serviceResults_processFriendSearchBar(String jsonResults) {

        ArrayList<ObjectProfile> friends = new ArrayList<>();

        try {

            // On the "NO FRIENDS FOUND" sentinel nothing is stored, so earlier results and the
            // FriendFindNeeded flag stay as they were.
            if (!jsonResults.toUpperCase().trim().equals("NO FRIENDS FOUND")) {
                JSONArray jsonArray = new JSONArray(jsonResults.trim());
                for (int x = 0; x < jsonArray.length(); x++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(x);
                    friends.add(new ObjectProfile(x+1,
                            jsonObject.getString("single_user_first_name"),
                            jsonObject.getString("single_user_last_name"),
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            jsonObject.getString("single_user_image_circle"),
                            jsonObject.getString("single_user_image_square"),
                            Encryption.DecryptString(jsonObject.getString("single_user_guid"), Encryption.Incoming.Userguid).split("[|]")[2],
                            "",
                            ""));
                }

                // Results are stored before the flag is cleared and before the search bar is
                // rebuilt from them.
                appState.SetFriendFindResults(friends);
                appState.SetFriendFindNeeded(false);

                addFriend_setFriendSearchBar();
            }
        } catch (JSONException ex) {
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    /**
     * A stored profile with userId above 0 counts as a successful login. Otherwise nothing
     * happens.
     */
    public void serviceResults_processLoggingIn() {

        try {
            currentUser = db.getProfile();

            if (currentUser.getUserId() > 0) {
                signIn_setAppAfterSuccessfulLogin();
                signIn_setSignInSuccessful();
            }
        }
        catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }
}
