/*
 * Drives FootprintingActivity through its account flows against the FootprintingServer that
 * AppTest starts for each test: checking an e-mail, creating an account, signing in, recovering a
 * password, editing the profile, signing out and deleting the account. Tests call the activity's
 * click handlers directly and then run the main looper with idle and settle between steps, because
 * handlers ignore taps while an animation runs. Each test first seeds server users, and for
 * sign-in also friends, a group, a place and a meeting. It then checks the server's recorded
 * requests and stored state against the local Database read through db().
 */
package aaron.android.footprinting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.hardware.Camera;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import backend.FootprintingServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowCamera;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The account jobs: e-mail check, create account, sign in, forgotten password, profile, sign out, delete, referral. */
public class AccountTest extends AppTest {

    /**
     * Puts ALICE on the server with the password "secret" and returns her. Tests that ignore the
     * return value call it only to add the user to server.users before the app asks about her.
     */
    private FootprintingServer.User alice() {
        return serverUser("ALICE", "SMITH", "ALICE@EXAMPLE.COM", "secret");
    }

    /**
     * Registers one front-facing camera at index 0 with Robolectric's camera shadow. Callers do
     * this before the activity starts, so the picture steps have a camera to find.
     */
    private static void frontCamera() {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
    }

    /**
     * Grants location and camera before launch, then runs the looper 3 s and waits out animations,
     * so the sign-in e-mail field is ready for typing.
     */
    private void openSignIn() {
        grantPermissions();
        launch();
        idle(3);
        settle();
    }

    @Test
    public void loginEmailCheckTellsKnownFromUnknownAndSkipsAnEmptyField() {
        alice();
        openSignIn();
        // Done on the still-empty field must not reach the server, so no read_check_email request
        // is recorded at all.
        activity.signIn_clickDoneMyLoginEmailAddressButton(null);
        settle();
        assertNull(server.lastRequest("read_check_email"));

        activity.signIn_clickMyLoginEmailAddressButton(null);
        settle();
        type(R.id.editMyLoginEmailAddress, "bob@example.com");
        activity.signIn_clickDoneMyLoginEmailAddressButton(null);
        idle(2);
        settle();
        // The typed lowercase address arrives uppercased. An unknown address brings up the
        // create-account question and keeps the password button hidden.
        assertEquals("BOB@EXAMPLE.COM", server.lastRequest("read_check_email").get("user_email"));
        assertTrue(visible(R.id.buttonCreateAccountYes));
        assertFalse(visible(R.id.buttonMyLoginPassword));

        activity.createAccount_clickCreateAccountNoButton(null);
        idle(2);
        settle();
        // This time the address is submitted through the field's editor action rather than the
        // Done button, which covers the keyboard path to the same check.
        type(R.id.editMyLoginEmailAddress, "alice@example.com");
        EditText field = activity.findViewById(R.id.editMyLoginEmailAddress);
        field.requestFocus();
        field.onEditorAction(EditorInfo.IME_ACTION_DONE); // the keyboard's Done
        idle(2);
        settle();
        assertEquals("ALICE@EXAMPLE.COM", server.lastRequest("read_check_email").get("user_email"));
        // A known address sets the e-mail-exists flag in appState and shows the password button.
        assertTrue(activity.appState.GetEmailExists());
        assertTrue(visible(R.id.buttonMyLoginPassword));

        server.stop(); // no reply does not mean the e-mail is known
        activity.signIn_clickMyLoginEmailAddressButton(null);
        settle();
        type(R.id.editMyLoginEmailAddress, "carol@example.com");
        activity.signIn_clickDoneMyLoginEmailAddressButton(null);
        idle(2);
        settle();
        // With the server stopped the check gets no reply, and the screen treats it like an
        // unknown address rather than a known one.
        assertTrue(visible(R.id.buttonCreateAccountYes));
        assertFalse(visible(R.id.buttonMyLoginPassword));
    }

    @Test
    public void createAccountWithCameraPicture() {
        frontCamera();
        openSignIn();
        type(R.id.editMyLoginEmailAddress, "carol@example.com");
        activity.signIn_clickDoneMyLoginEmailAddressButton(null);
        idle(2);
        settle();
        activity.createAccount_clickCreateAccountYesButton(null);
        idle(4);
        settle();
        // Feeds cameraPicture's 640 x 480 JPEG straight into the activity's JPEG callback, as if
        // the shutter had fired.
        activity.mJpegCallBackMePicture.onPictureTaken(cameraPicture(), null);
        idle(2);
        settle();
        // Each field is typed and confirmed in turn, with a settle after each one so the next
        // handler is not swallowed by a running animation.
        type(R.id.editMyFirstName, "Carol");
        activity.myFriends_clickDoneMyFirstNameButton(null);
        idle(2);
        settle();
        type(R.id.editMyLastName, "Jones");
        activity.myFriends_clickDoneMyLastNameButton(null);
        idle(2);
        settle();
        type(R.id.editMyPassword, "pw123");
        activity.myFriends_clickDoneMyPasswordButton(null);
        idle(2);
        settle();
        activity.createAccount_clickSaveMeButton(null);
        idle(4);

        // The server keeps the names uppercased but the password exactly as typed. The square
        // image comes from the camera picture, and the local profile takes the GUID the server
        // assigned.
        FootprintingServer.User carol = server.userByEmail("CAROL@EXAMPLE.COM");
        assertNotNull(carol);
        assertEquals("CAROL", carol.firstName);
        assertEquals("JONES", carol.lastName);
        assertEquals("pw123", carol.password);
        assertFalse(carol.imageSquare.isEmpty());
        assertEquals(carol.guid, db().getProfile().getUserGuid());
        assertEquals("CAROL", db().getProfile().getFirstName());
        // After a successful save the save button is hidden and its label reads "SAVE".
        assertFalse(visible(R.id.buttonSaveMeProfile));
        assertEquals("SAVE", text(R.id.textSaveMeProfile));
    }

    @Test
    public void signInDownloadsFriendsGroupsPlacesAndMeetings() {
        FootprintingServer.User alice = alice();
        FootprintingServer.User bob = serverUser("BOB", "BROWN", "BOB@EXAMPLE.COM", "pw");
        FootprintingServer.User dan = serverUser("DAN", "DOE", "DAN@EXAMPLE.COM", "pw");
        // Friendship is stored in both directions, as befriend in AppTest does.
        server.friends.put(alice.guid, new java.util.LinkedHashSet<>(Arrays.asList(bob.guid)));
        server.friends.put(bob.guid, new java.util.LinkedHashSet<>(Arrays.asList(alice.guid)));
        FootprintingServer.Group group = new FootprintingServer.Group();
        group.guid = "G1"; group.owner = alice.guid; group.name = "CLIMBERS"; group.members.add(bob.guid);
        server.groups.put(group.guid, group);
        FootprintingServer.Place cafe = place("P1", "CAFE", alice.guid);
        server.userPlaces.put(alice.guid, new java.util.LinkedHashSet<>(Arrays.asList(cafe.guid)));
        FootprintingServer.Meeting lunch = new FootprintingServer.Meeting();
        lunch.guid = "M1"; lunch.placeGuid = "P1"; lunch.reason = "LUNCH"; lunch.addedBy = alice.guid;
        // The start is two days ahead, in the server's "T"-separated format, so the meeting is
        // still upcoming when it is downloaded.
        lunch.dateTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() + 2 * 86400000L));
        lunch.accepted.addAll(Arrays.asList(alice.guid, dan.guid));
        lunch.undecided.add(bob.guid);
        server.meetings.put(lunch.guid, lunch);

        signIn("alice@example.com", "secret");

        assertEquals(alice.guid, db().getProfile().getUserGuid());
        assertEquals("ALICE", db().getProfile().getFirstName());
        assertEquals(bob.guid, db().getFriendProfiles().get(0).getUserGuid());
        assertEquals("CLIMBERS", db().getAllGroups().get(0).getGroupName());
        assertEquals("CAFE", db().getAllPlaces().get(0).getPlaceName());
        assertEquals("LUNCH", db().getAllMeetings().get(0).getMeetingReason());
        assertTrue(db().IsFriendInRecommendedFriends(dan.guid)); // a participant who is no friend
        List<String> endpoints = new ArrayList<>();
        for (Map<String, String> r : server.requests) endpoints.add(r.get("endpoint"));
        // The requests are matched from the login onward. If the login sits at index k, subList(k,
        // k + 9) must be exactly the login followed by the eight reads in this order.
        int login = endpoints.indexOf("read_login_android");
        assertEquals(Arrays.asList("read_login_android", "read_profile", "read_friend_all", "read_group_all", "read_place_all",
                "read_meeting_all", "read_friend", "read_pending_friends", "read_meeting_request_all"), endpoints.subList(login, login + 9));
        assertEquals(1, shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
        // The friend header counts the one friend, BOB.
        assertEquals("1", text(R.id.textFriendHeader));
        assertTrue(server.referrals.contains(Arrays.asList(alice.guid, "127.0.0.1"))); // the referral after sign-in
    }

    @Test
    public void wrongPasswordShowsErrorAndForgottenPasswordSendsEmail() {
        alice();
        signIn("alice@example.com", "wrong");
        // A failed sign-in stores no profile, so the user id stays 0.
        assertEquals(0, db().getProfile().getUserId());
        assertTrue(visible(R.id.errorBox));
        assertEquals("COULD NOT SIGN IN", text(R.id.textErrorMessageOne));
        assertTrue(activity.appState.GetErrorLoaded());

        // The error box offers a password e-mail. The server records the uppercased address and
        // the language "eng".
        activity.error_clickSendEmailYes(null);
        idle(1);
        assertEquals("E-MAIL SENT", text(R.id.textErrorStatus));
        assertEquals("ALICE@EXAMPLE.COM", server.passwordRequests.get(0).get(0));
        assertEquals("eng", server.lastRequest("add_change_password_request").get("user_language"));

        // With the server stopped, the second send shows the failure message and the status stays
        // at "SENDING".
        server.stop();
        activity.error_clickSendEmailYes(null);
        idle(1);
        assertEquals("COULD NOT SEND THE E-MAIL", text(R.id.textErrorMessageOne));
        assertEquals("SENDING", text(R.id.textErrorStatus));
    }

    @Test
    public void editProfileAndShowHidePassword() {
        FootprintingServer.User alice = alice();
        signIn("alice@example.com", "secret");
        activity.myFriends_clickMeProfileButton(null);
        idle(2);
        settle();
        assertEquals("******", text(R.id.textMyPassword));
        // The toggle is pressed twice to check both directions, the text shown and the button's
        // label.
        activity.signOut_clickShowPasswordButton(null);
        assertEquals("secret", text(R.id.textMyPassword));
        assertEquals("HIDE PASSWORD", text(R.id.textShowPassword));
        activity.signOut_clickShowPasswordButton(null);
        assertEquals("******", text(R.id.textMyPassword));
        assertEquals("SHOW PASSWORD", text(R.id.textShowPassword));

        activity.myFriends_clickMyFirstNameButton(null);
        idle(1);
        settle();
        type(R.id.editMyFirstName, "Alicia");
        activity.myFriends_clickDoneMyFirstNameButton(null);
        idle(1);
        settle();
        activity.createAccount_clickSaveMeButton(null);
        idle(2);

        // The new first name reaches the server uppercased. The update_profile request carries no
        // android_device_id field.
        assertEquals("ALICIA", alice.firstName);
        assertNull(server.lastRequest("update_profile").get("android_device_id"));
        assertEquals("ALICIA", db().getProfile().getFirstName());
        assertEquals("ALICIA", text(R.id.textMyFirstName));
    }

    @Test
    public void retakenProfilePictureOffersOldOrNewAndTheNewOneIsSaved() {
        frontCamera();
        FootprintingServer.User alice = alice();
        String before = alice.imageSquare;
        signIn("alice@example.com", "secret");
        click(R.id.buttonMeProfile);
        click(R.id.imageCameraMyPicture);
        activity.mJpegCallBackMePicture.onPictureTaken(cameraPicture(), null);
        idle(1);
        settle();
        // A new picture taken while one exists brings up the choice between the old and the new.
        // Choosing the new one and saving replaces it both on the server and locally.
        assertTrue(visible(R.id.choosePicturePopup));
        click(R.id.buttonChooseNewPicture);
        click(R.id.buttonSaveMeProfile);
        idle(2);

        assertFalse(visible(R.id.choosePicturePopup));
        assertNotEquals(before, alice.imageSquare);
        assertEquals(alice.imageSquare, db().getProfile().getImageSquare());
    }

    @Test
    public void signOutEmptiesTheDeviceAndTellsTheServer() {
        FootprintingServer.User alice = alice();
        signIn("alice@example.com", "secret");
        String token = server.lastRequest("read_login_android").get("android_device_id");
        assertTrue(alice.deviceTokens.contains(token));
        activity.myFriends_clickMeProfileButton(null);
        idle(2);
        settle();
        activity.signOut_clickSignOutButton(null);
        idle(7);

        // Sign-out clears the local profile to user id 0 and returns the screen to "SIGN IN".
        assertEquals(0, db().getProfile().getUserId());
        assertFalse(alice.deviceTokens.contains(token));
        assertEquals("SIGN IN", text(R.id.textSignInProfile));
    }

    @Test
    public void deleteAccountRemovesItOnTheServerAndSignsOut() {
        FootprintingServer.User alice = alice();
        signIn("alice@example.com", "secret");
        activity.myFriends_clickMeProfileButton(null);
        idle(2);
        settle();
        activity.signOut_clickDeleteAccountButton(null);
        idle(1);
        // Delete first asks for confirmation in the error box. Only error_clickDeleteAccountYes
        // performs the deletion.
        assertEquals("DELETE THIS ACCOUNT?", text(R.id.textErrorMessageTwo));
        activity.error_clickDeleteAccountYes(null);
        idle(8);

        // The server flags the user as deleted, the local profile is cleared, and the error box is
        // closed.
        assertTrue(alice.deleted);
        assertEquals(0, db().getProfile().getUserId());
        assertFalse(visible(R.id.errorBox));
        assertEquals("SIGN IN", text(R.id.textSignInProfile));
    }

    private FootprintingServer.Place place(String guid, String name, String addedBy) {
        FootprintingServer.Place p = new FootprintingServer.Place();
        p.guid = guid; p.name = name; p.lat = "51.5"; p.lng = "-0.12"; p.imageCircle = PNG; p.imageSquare = PNG;
        p.visibleEveryone = true; p.addedBy = addedBy;
        server.places.put(guid, p);
        return p;
    }
}
