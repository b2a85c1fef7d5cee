/*
 * Drives the meetings screens of the activity against a FootprintingServer seeded with Alice, her
 * friends and her cafe. Meetings are built with serverMeeting, which puts its first user in
 * accepted and the rest in undecided. Tests create, search, remove, accept and decline meetings
 * through the activity's handlers. Outcomes are checked on screen, in the local database, in the
 * server's meetings map and request log, and as a count of alarms scheduled with AlarmManager.
 * Invitations and answers from others go through asUser and reach the app only through
 * deliverPushes and the update check.
 */
package aaron.android.footprinting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aaron.android.footprinting.objects.ObjectMeeting;

import android.app.AlarmManager;
import android.content.Context;

import backend.FootprintingServer;

import org.junit.Test;

import java.util.Collections;
import java.util.Map;

/** The meetings jobs: create and send, browse and remove, invitations, "meeting soon", participants' answers; and their rules. */
public class MeetingsTest extends AppTest {
    /**
     * Set by aliceWithFriendsAndCafe, which each test calls before reading it.
     */
    private FootprintingServer.Place cafe;

    private void aliceWithFriendsAndCafe() {
        aliceWithFriends();
        cafe = serverPlace("CAFE", "51.5", "-0.12", alice, true);
    }

    /**
     * Counts alarms in the AlarmManager shadow; in these tests each meeting the app keeps adds
     * one, and removing a meeting takes its alarm away.
     */
    private int alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size();
    }

    @Test
    public void createMeetingWithFriendAtPlaceAndSendIt() {
        aliceWithFriendsAndCafe();
        signIn("alice@example.com", "secret");
        settle();
        // Selecting Bob and pressing add opens a meeting draft with Bob already in its undecided
        // list.
        tap("1" + db().getFriendProfileByGuid(bob.guid).getFriendId());
        settle();
        activity.myFriends_clickAddButton(null);
        idle(1);
        settle();
        assertTrue(visible(R.id.middleMeetingBox));
        assertTrue(activity.appState.GetMeetingLoaded());
        assertEquals(bob.guid, activity.newMeeting.getMeetingFriendUndecidedList());
        // The place is set by its local id, looked up from the cafe's server guid.
        activity.addMeeting_setMeetingPlace(db().getPlaceByGuid(cafe.guid).getPlaceId(), activity.findViewById(R.id.middleMeetingPlace));
        activity.addMeeting_clickMeetingReasonButton(null);
        idle(0.6);
        type(R.id.editMeetingReason, "coffee");
        activity.addMeeting_clickDoneMeetingReasonButton(null);
        idle(1);
        settle();
        activity.addMeeting_clickMeetButton(null);
        idle(5);

        Map<String, String> sent = server.lastRequest("add_meeting_request");
        assertEquals(bob.guid, sent.get("meeting_undecided"));
        assertEquals(cafe.guid, sent.get("place_guid"));
        assertEquals("COFFEE", sent.get("meeting_reason"));
        // The date goes out as "yyyy-MM-dd HH:mm:ss", for example "2099-06-01 19:00:00".
        assertTrue(sent.get("meeting_date").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        FootprintingServer.Meeting stored = server.meetings.values().iterator().next();
        // The creator is stored as the only accepted participant; Bob stays undecided.
        assertEquals(Collections.singletonList(alice.guid), stored.accepted);
        ObjectMeeting local = db().getMeetingByMeetingGuid(stored.guid);
        assertEquals("COFFEE", local.getMeetingReason());
        assertEquals(1, alarms());
        assertNotNull(bob.changed.get("meeting_request")); // the invitee's devices are told
    }

    @Test
    public void homeAddMeetingOpensAMeetingWithNoFriendAndNoPlace() {
        aliceWithFriendsAndCafe();
        signIn("alice@example.com", "secret");
        settle();
        click(R.id.buttonPlaceAddNone);
        click(R.id.buttonHomeAddNewMeeting);
        assertTrue(visible(R.id.middleMeetingBox));
        assertTrue(activity.appState.GetMeetingLoaded());
        // Opened from home, the draft has an empty undecided list.
        assertEquals("", activity.newMeeting.getMeetingFriendUndecidedList());
    }

    @Test
    public void browseSearchAndRemoveMyMeetings() {
        aliceWithFriendsAndCafe();
        FootprintingServer.Meeting lunch = serverMeeting("LUNCH", cafe, 120, alice, bob);
        serverMeeting("DINNER", cafe, 600, alice, carol);
        signIn("alice@example.com", "secret");
        settle();
        activity.myMeetings_clickMyMeetingsButton(null);
        idle(2);
        settle();
        int lunchId = db().getMeetingByMeetingGuid(lunch.guid).getMeetingId();
        assertNotNull(tagged("640" + lunchId));
        // Count views have ids of a prefix joined to the meeting id: Alice accepted, Bob
        // undecided, nobody declined.
        assertEquals("1", text(Integer.parseInt("626" + lunchId))); // accepted
        assertEquals("1", text(Integer.parseInt("628" + lunchId))); // undecided
        assertEquals("0", text(Integer.parseInt("630" + lunchId))); // declined

        activity.myMeetings_clickSearchMyMeetingsButton(null);
        idle(0.5);
        type(R.id.editSearchMyMeetings, "din");
        idle(2);
        // "din" matches only DINNER, so lunch's row tagged "640" plus its id is gone.
        assertEquals(null, activity.getWindow().getDecorView().findViewWithTag("640" + lunchId));
        activity.myMeetings_clickClearSearchMyMeetingsButton(null);
        activity.myMeetings_clickDoneSearchMyMeetingsButton(null);
        idle(2);
        settle();

        // Two kept meetings give two alarms; removing lunch through its "514" row leaves one.
        assertEquals(2, alarms());
        activity.removeMeeting_clickRemoveMeetingButton(null);
        settle();
        tap("514" + lunchId);
        idle(2);
        assertFalse(db().IsMeetingInMyMeetings(lunch.guid));
        assertFalse(server.meetings.containsKey(lunch.guid));
        assertEquals(1, alarms());
    }

    /**
     * Bob creates a pub Alice does not own and invites her to a far-future meeting there; the push
     * and update check then bring the invitation on screen. Alice must be signed in first.
     */
    private FootprintingServer.Place bobInvitesAliceToThePub() throws Exception {
        FootprintingServer.Place pub = serverPlace("PUB", "51.51", "-0.13", bob, false);
        asUser(bob, "add_meeting_request", "meeting_undecided", alice.guid, "meeting_date", "2099-06-01 19:00:00",
                "meeting_reason", "DRINKS", "place_guid", pub.guid);
        deliverPushes();
        activity.backgroundTasks_setCheckForNewUpdates();
        idle(4);
        settle();
        return pub;
    }

    @Test
    public void invitationAcceptedKeepsItsPlace() throws Exception {
        aliceWithFriendsAndCafe();
        signIn("alice@example.com", "secret");
        settle();
        FootprintingServer.Place pub = bobInvitesAliceToThePub();
        FootprintingServer.Meeting drinks = server.meetings.values().iterator().next();
        assertTrue(visible(R.id.middleNewMeetingBox));
        assertEquals("DRINKS", activity.appState.GetMyNewMeeting().getMeetingReason());
        // The invitation's place, not yet Alice's, is offered as a recommended place.
        assertTrue(db().IsPlaceInRecommendedPlaces(pub.guid));

        activity.addMeeting_clickMeetingAcceptYesButton(null);
        idle(3);
        settle();
        assertTrue(db().IsMeetingInMyMeetings(drinks.guid));
        assertFalse(db().IsMeetingInPendingMeetings(drinks.guid));
        assertTrue(drinks.accepted.contains(alice.guid));
        assertEquals(1, alarms());
        // Accepting the place afterwards moves the pub from recommended into Alice's own places.
        activity.addPlace_clickPlaceAcceptYesButton(null);
        idle(2);
        assertTrue(db().IsPlaceInMyPlaces(pub.guid));
        assertFalse(db().IsPlaceInRecommendedPlaces(pub.guid));
    }

    @Test
    public void invitationDeclined() throws Exception {
        aliceWithFriendsAndCafe();
        signIn("alice@example.com", "secret");
        settle();
        bobInvitesAliceToThePub();
        FootprintingServer.Meeting drinks = server.meetings.values().iterator().next();
        activity.addMeeting_clickMeetingAcceptNoButton(null);
        idle(2);
        assertFalse(db().IsMeetingInPendingMeetings(drinks.guid));
        assertFalse(db().IsMeetingInMyMeetings(drinks.guid));
        // Declining drops the meeting from both local lists and records Alice as declined on the
        // server.
        assertTrue(drinks.declined.contains(alice.guid));
    }

    @Test
    public void meetingSoonButtonAndCountdown() throws Exception {
        aliceWithFriendsAndCafe();
        // A meeting offset 10 is close enough for the meeting-soon check to show the button.
        serverMeeting("BRUNCH", cafe, 10, alice, bob);
        signIn("alice@example.com", "secret");
        settle();
        activity.meetingNow_getIsMeetingNow();
        idle(1);
        assertEquals("MEETING SOON", text(R.id.textMeetingNow));
        assertTrue(visible(R.id.buttonMeetingNow));
        activity.meetingNow_clickMeetingNowButton(null);
        idle(1);
        settle();
        assertTrue(visible(R.id.middleMeetingNow));
        assertEquals("BRUNCH", text(R.id.textMeetingNowReason));
        String countdown = text(R.id.textMeetingNowNumberOfDays);
        Thread.sleep(1100); // the countdown reads the wall clock
        idle(1);
        // The countdown text must change after more than one real second.
        assertNotEquals(countdown, text(R.id.textMeetingNowNumberOfDays));
    }

    @Test
    public void creatorSeesAParticipantAccept() throws Exception {
        aliceWithFriendsAndCafe();
        FootprintingServer.Meeting lunch = serverMeeting("LUNCH", cafe, 120, alice, bob);
        signIn("alice@example.com", "secret");
        settle();
        asUser(bob, "add_meeting_accept", "meeting_guid", lunch.guid);
        deliverPushes(); // the push makes the app fetch; the change is queued and then shown
        // The push alone stores Bob's acceptance locally; the update check then shows it and
        // empties the change queue.
        assertTrue(db().getMeetingByMeetingGuid(lunch.guid).getMeetingFriendAcceptedList().contains(bob.guid));
        activity.backgroundTasks_setCheckForNewUpdates();
        idle(3);
        assertEquals(0, db().getMeetingFriendChanges().size());
        assertEquals("LUNCH", text(R.id.textMeetingFriendChangeMeetingReason));
        assertTrue(visible(R.id.layoutNewMeetingFriendChange));
    }

    @Test
    public void rulesForMeetings() throws Exception {
        aliceWithFriendsAndCafe();
        // Starting at -120 puts breakfast in the past, so sign-in drops it locally and on the
        // server.
        FootprintingServer.Meeting past = serverMeeting("BREAKFAST", cafe, -120, alice, bob);
        FootprintingServer.Meeting party = serverMeeting("PARTY", cafe, 300, alice, bob, carol);
        signIn("alice@example.com", "secret");
        // a meeting that ended is not kept and is taken off the server
        assertFalse(db().IsMeetingInMyMeetings(past.guid));
        assertFalse(server.meetings.containsKey(past.guid));

        asUser(bob, "add_meeting_accept", "meeting_guid", party.guid);
        asUser(carol, "add_meeting_decline", "meeting_guid", party.guid);
        deliverPushes();
        ObjectMeeting local = db().getMeetingByMeetingGuid(party.guid);
        // Alice and Bob accepted and Carol declined, giving 2, 1 and no one undecided.
        assertEquals(2, local.getTotalAccepted());
        assertEquals(1, local.getTotalDeclined());
        assertEquals(0, local.getTotalUnknown());
    }
}
