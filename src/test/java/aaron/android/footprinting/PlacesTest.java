/*
 * Drives the places screens of FootprintingActivity against the in-process FootprintingServer and
 * checks two things: what the screen shows, and which form fields reached the server. Every test
 * calls aliceNearPlaces first, which fills the server and fixes the GPS position. Only then does
 * it sign in, and the map's first region search is expected to frame that position. The helpers
 * build on one another: openMap reaches the map, map() fetches the GoogleMap, markerOf matches its
 * markers to places through the activity's region list, and selectOnMap clicks one. Assertions
 * about requests go through server.lastRequest, which returns the newest request to an endpoint.
 */
package aaron.android.footprinting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aaron.android.footprinting.objects.ObjectPlace;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TableLayout;

import backend.FootprintingServer;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.robolectric.shadows.ShadowCamera;

import java.util.Map;

/** The places jobs: the map at my position, search, add a place, save or remove one, delete one, my places, directions. */
public class PlacesTest extends AppTest {
    /**
     * Set by aliceNearPlaces in each test; cafe and museum lie within about 0.001 degrees of the
     * simulated fix, while far lies well outside any view at zoom 15.
     */
    private FootprintingServer.Place cafe, museum, far;

    /**
     * The GPS fix is put exactly on the cafe (51.5, -0.12), so the map opened afterwards is
     * expected to frame both cafe and museum; far, at 40, 10, is not.
     */
    private void aliceNearPlaces() {
        aliceWithFriends();
        cafe = serverPlace("CAFE", "51.5", "-0.12", alice, true);
        museum = serverPlace("MUSEUM", "51.501", "-0.121", bob, false);
        far = serverPlace("FAR AWAY", "40.0", "10.0", bob, false);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(51.5);
        here.setLongitude(-0.12);
        here.setTime(System.currentTimeMillis());
        // The provider is switched on before the fix is simulated, so the app sees GPS as enabled
        // when it asks.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(here);
    }

    /**
     * getMapAsync hands the map to a callback, so the value is caught in a one-element array (a
     * lambda can't assign a local) and the looper is idled to let the callback run; null comes
     * back if it did not run in that time.
     */
    private GoogleMap map() {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mapSinglePlace)).getMapAsync(m -> map[0] = m);
        idle(0.1);
        return map[0];
    }

    /**
     * Needs the server already filled: signs alice in, then taps through to the add-place map,
     * whose opening sends the region search the tests inspect.
     */
    private void openMap() {
        signIn("alice@example.com", "secret");
        settle();
        click(R.id.buttonPlaceAddNone);
        click(R.id.buttonHomeAddNewPlace);
        idle(1);
    }

    /**
     * Each marker's tag is an Integer index into the activity's region list, offset by one: tag n
     * stands for entry n-1, so tag 3 is entry 2, and tags of 0 or less are skipped. Returns null
     * when no marker carries the place's GUID, which searchPlacesOnTheMapByName relies on.
     */
    private Marker markerOf(FootprintingServer.Place place) {
        for (Marker m : map().getMarkers()) {
            int index = (Integer) m.getTag();
            if (index > 0 && ((ObjectPlace) activity.appState.GetAllMapPlacesForRegion().get(index - 1)).getPlaceGuid().equals(place.guid)) return m;
        }
        return null;
    }

    private void selectOnMap(FootprintingServer.Place place) {
        // Calls the activity's marker handler directly instead of tapping the map view; if the
        // place has no marker, null is passed in.
        activity.onMarkerClick(markerOf(place));
        idle(1);
        settle();
    }

    @Test
    public void mapOpensAtMyPositionWithThePlacesInView() {
        aliceNearPlaces();
        openMap();
        Map<String, String> search = server.lastRequest("read_search_places");
        double top = Double.parseDouble(search.get("top_left_lat")), left = Double.parseDouble(search.get("top_left_long"));
        double bottom = Double.parseDouble(search.get("bottom_right_lat")), right = Double.parseDouble(search.get("bottom_right_long"));
        // The region searched must enclose the fix: north edge above and south edge below 51.5,
        // west edge left and east edge right of -0.12.
        assertTrue(top > 51.5 && bottom < 51.5 && left < -0.12 && right > -0.12);
        assertTrue(top - bottom < 0.1); // the camera is at zoom 15
        assertEquals(15f, map().getCameraPosition().zoom, 0);
        // Two places in view, cafe and museum; far at 40, 10 is outside the box.
        assertEquals("2", text(R.id.textTotalPlacesInMapRegion));
        assertEquals("1", text(R.id.textTotalSavedInMapRegion));
        assertNotNull(markerOf(cafe));
        assertNotNull(markerOf(museum));
        assertTrue(visible(R.id.buttonAddPlaceToMap));
    }

    @Test
    public void searchPlacesOnTheMapByName() {
        aliceNearPlaces();
        openMap();
        // Handlers take the clicked View; the test passes null.
        activity.mapMethods_clickSearchPlacesButton(null);
        idle(0.5);
        type(R.id.editSearchPlaces, "mus");
        idle(1);
        // The typed mus reaches the server as MUS, so the client uppercases before sending; the
        // server logs each form as received.
        assertEquals("MUS", server.lastRequest("read_search_places").get("place_name"));
        // Only MUSEUM contains MUS, so the count drops to one and the cafe marker goes away.
        assertEquals("1", text(R.id.textTotalPlacesInMapRegion));
        assertNull(markerOf(cafe));
        activity.mapMethods_clickDoneSearchPlacesButton(null);
        idle(1);
        // After Done the clear-search button shows and the find-places text is hidden.
        assertTrue(visible(R.id.buttonClearSearchMap));
        assertFalse(visible(R.id.textFindPlaces));
    }

    /**
     * Walks the whole add-place flow. A back-facing camera is registered at id 0 first so the
     * camera screen has one to open, and the picture is delivered by calling the JPEG callback
     * directly. Done is pressed once after typing the name and again after choosing visibility for
     * everyone, and the final yes is expected to send add_place.
     */
    private void addPlaceNamed(String name) {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        activity.cameraMethods_clickPlaceCameraButton(null);
        idle(1);
        settle();
        activity.mJpegCallBack.onPictureTaken(cameraPicture(), null);
        idle(1);
        settle();
        type(R.id.editAddToMap, name);
        activity.addToMap_clickDonePlaceNameButton(null);
        idle(2);
        settle();
        activity.userAction_clickAddToMapSetEveryoneButton(null);
        activity.addToMap_clickDonePlaceNameButton(null);
        idle(2);
        settle();
        activity.userAction_clickSaveAddToMapYesButton(null);
        idle(2);
    }

    @Test
    public void addNewPlaceWithPhotoNameAndVisibility() {
        aliceNearPlaces();
        openMap();
        addPlaceNamed("Art gallery");
        Map<String, String> add = server.lastRequest("add_place");
        // Uppercased by the client, as in the search test; the requests list keeps fields as sent.
        assertEquals("ART GALLERY", add.get("place_name"));
        assertEquals("1", add.get("place_is_visible_everyone"));
        // The new place takes the coordinates of the simulated fix.
        assertEquals("51.5", add.get("place_lat"));
        assertEquals("-0.12", add.get("place_long"));
        assertFalse(add.get("place_image_square").isEmpty());
        // The newest request is a region search, so the map is refreshed after the add; it now
        // counts cafe, museum and the gallery.
        assertEquals("read_search_places", server.requests.get(server.requests.size() - 1).get("endpoint"));
        assertEquals("3", text(R.id.textTotalPlacesInMapRegion));
    }

    @Test
    public void placeWithoutNameIsRefused() {
        aliceNearPlaces();
        openMap();
        // The client still sends add_place with the empty name; the server answers Unable to add
        // place for a name that trims to empty, so its three places stay and the map still counts
        // two.
        addPlaceNamed("");
        assertNotNull(server.lastRequest("add_place"));
        assertEquals(3, server.places.size());
        assertEquals("2", text(R.id.textTotalPlacesInMapRegion));
    }

    @Test
    public void tapMarkerThenSaveToAndRemoveFromMyPlaces() {
        aliceNearPlaces();
        openMap();
        selectOnMap(museum);
        assertTrue(visible(R.id.singlePlacePopup));
        assertEquals("MUSEUM", text(R.id.textSinglePlaceNameLong));
        assertEquals("SAVE TO", text(R.id.textSinglePlaceSaveIn));

        // The same save button saves and, pressed again, removes; each press must change the local
        // database and the server's list alike.
        activity.findViewById(R.id.buttonSinglePlaceSaveYes).performClick();
        idle(5);
        assertTrue(db().IsPlaceInMyPlaces(museum.guid));
        assertTrue(server.userPlaces.get(alice.guid).contains(museum.guid));

        activity.findViewById(R.id.buttonSinglePlaceSaveYes).performClick();
        idle(5);
        assertFalse(db().IsPlaceInMyPlaces(museum.guid));
        assertFalse(server.userPlaces.get(alice.guid).contains(museum.guid));
        assertNotNull(server.lastRequest("remove_user_place"));
    }

    @Test
    public void deletePlaceFromTheMap() {
        aliceNearPlaces();
        // garden is added by alice, and the server deletes a place outright only for the user who
        // added it; for anyone else remove_place just drops it from their own list.
        FootprintingServer.Place garden = serverPlace("GARDEN", "51.5005", "-0.1205", alice, false);
        openMap();
        selectOnMap(garden);
        activity.findViewById(R.id.buttonRemoveFromMap).performClick();
        idle(2);
        assertEquals(garden.guid, server.lastRequest("remove_place").get("place_guid"));
        assertFalse(server.places.containsKey(garden.guid));
        assertFalse(visible(R.id.singlePlacePopup));
        // Back to cafe and museum once the garden is gone.
        assertEquals("2", text(R.id.textTotalPlacesInMapRegion));
    }

    @Test
    public void myPlacesBrowseSearchMeetingsDirectionsAndRemove() {
        aliceNearPlaces();
        FootprintingServer.Place park = serverPlace("PARK", "51.6", "-0.2", alice, true);
        // The test expects this meeting to vanish from the server, which remove_meeting does only
        // when the remover is the meeting's creator; otherwise it just records a decline.
        FootprintingServer.Meeting lunch = serverMeeting("LUNCH", cafe, 120, alice);
        // Signs in without openMap; this test stays on the My Places screens.
        signIn("alice@example.com", "secret");
        settle();
        activity.myPlaces_clickMyPlacesButton(null);
        settle();
        // Rows and buttons in these lists are found by tags built from a prefix and the local
        // database id, not the server GUID, so the ids are looked up first.
        int cafeId = db().getPlaceByGuid(cafe.guid).getPlaceId();
        int parkId = db().getPlaceByGuid(park.guid).getPlaceId();
        assertNotNull(tagged("2" + cafeId));
        // The header counts cafe and park.
        assertEquals("2", text(R.id.textPlaceHeader));

        activity.myPlaces_clickSearchMyPlacesButton(null);
        idle(0.5);
        type(R.id.editSearchMyPlaces, "caf");
        idle(1);
        // Only CAFE matches caf, so the header drops to one.
        assertEquals("1", text(R.id.textPlaceHeader));
        activity.myPlaces_clickClearSearchMyPlacesButton(null);
        activity.myPlaces_clickDoneSearchMyPlacesButton(null);
        idle(1);
        settle();

        // The directions intent carries the cafe's coordinates and is bound to the Google Maps
        // package.
        tap("624" + cafeId);
        Intent directions = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        assertEquals("google.navigation:q=51.5,-0.12", directions.getDataString());
        assertEquals("com.google.android.apps.maps", directions.getPackage());

        tap("2" + cafeId);
        idle(2);
        settle();
        // Opening the cafe row fills the placeMagPicked table.
        assertTrue(((TableLayout) activity.findViewById(R.id.placeMagPicked)).getChildCount() > 0);
        int meetingId = db().getMeetingByMeetingGuid(lunch.guid).getMeetingId();
        activity.removePlace_clickRemovePlaceMeetingButton(null);
        settle();
        tap("510" + meetingId);
        idle(2);
        assertFalse(db().IsMeetingInMyMeetings(lunch.guid));
        assertFalse(server.meetings.containsKey(lunch.guid));

        activity.navigationMethods_clickTransparentFrameButton(null);
        idle(1);
        settle();
        activity.removePlace_clickRemovePlaceButton(null);
        settle();
        tap("512" + parkId);
        idle(2);
        assertFalse(db().IsPlaceInMyPlaces(park.guid));
        assertFalse(server.userPlaces.get(alice.guid).contains(park.guid));
    }
}
