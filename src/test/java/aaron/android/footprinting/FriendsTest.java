/*
 * Drives the friends screens of the activity against a FootprintingServer whose maps the tests
 * read directly. Each test seeds the server, signs Alice in and settles. It then calls the
 * activity's click handlers or taps tagged rows, waiting with idle between steps. Results are
 * checked in three places: on screen, in the local database through db(), and in the server's
 * friends and friendRequests maps. Actions by other users go through asUser and reach the app only
 * when deliverPushes runs.
 */
package aaron.android.footprinting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TableLayout;

import backend.FootprintingServer;

import org.junit.Test;

/** The friends jobs: browse and search, select, find people, requests both ways, remove, invite by SMS. */
public class FriendsTest extends AppTest {
    /**
     * Finds the friend's row id in the local database by the server guid; tests put a prefix in
     * front of it to build row tags, so a local id of 7 is tagged "17".
     */
    private int localId(FootprintingServer.User u) {
        return db().getFriendProfileByGuid(u.guid).getFriendId();
    }

    @Test
    public void browseAndSearchMyFriends() {
        aliceWithFriends();
        signIn("alice@example.com", "secret");
        settle();
        // The header counts the friends listed, and the line under it follows the count: two
        // friends give "2" and "FRIENDS", while one gives "1" and "FRIEND", as the search below
        // shows.
        assertEquals("2", text(R.id.textFriendHeader));
        assertEquals("FRIENDS", text(R.id.textFriendLineOne));
        assertNotNull(tagged("1" + localId(bob)));
        assertNotNull(tagged("1" + localId(carol)));

        activity.myFriends_clickSearchMyFriendsButton(null);
        idle(0.5);
        // Only Carol matches "car", so the list shrinks to one and Bob's tagged row is no longer
        // in the window.
        type(R.id.editSearchMyFriends, "car");
        idle(1);
        assertEquals("1", text(R.id.textFriendHeader));
        assertEquals("FRIEND", text(R.id.textFriendLineOne));
        assertNull(activity.getWindow().getDecorView().findViewWithTag("1" + localId(bob)));
    }

    @Test
    public void selectFriendShowsOurMeetings() {
        aliceWithFriends();
        FootprintingServer.Place cafe = serverPlace("CAFE", "51.5", "-0.12", alice, true);
        FootprintingServer.Meeting lunch = serverMeeting("LUNCH", cafe, 120, alice, bob);
        // serverMeeting lists the invitees as undecided; moving Bob to accepted and clearing the
        // undecided list makes lunch agreed by both, while dinner with Carol stays as created.
        lunch.accepted.add(bob.guid);
        lunch.undecided.clear();
        serverMeeting("DINNER", cafe, 600, alice, carol);
        signIn("alice@example.com", "secret");
        settle();

        tap("1" + localId(bob));
        settle();
        assertTrue(activity.appState.GetFriendLoaded());
        assertEquals(bob.guid, activity.appState.GetSelectedFriend().getUserGuid());
        assertEquals("BOB", text(R.id.textFriendFirstName));
        idle(2);
        settle();
        // Maps a non-empty friendMagPicked table to 1, so this passes only when at least one
        // meeting was drawn for the selected friend.
        assertEquals(1, ((TableLayout) activity.findViewById(R.id.friendMagPicked)).getChildCount() > 0 ? 1 : 0);
        assertEquals("1", text(R.id.textFriendHeader));
    }

    @Test
    public void findPeopleAndSendFriendRequest() {
        aliceWithFriends();
        FootprintingServer.User dan = serverUser("DAN", "DOE", "DAN@EXAMPLE.COM", "pw");
        signIn("alice@example.com", "secret");
        settle();
        click(R.id.buttonFriendAddNone);
        click(R.id.buttonHomeAddNewFriend);
        assertTrue(visible(R.id.middleSearchFriendBox));
        activity.addFriend_clickFriendLastNameButton(null);
        idle(0.5);
        // The typed "doe" reaches the server upper-cased, as the checks below show; the untouched
        // first-name field is sent empty.
        type(R.id.editSearchFriendLastName, "doe");
        activity.addFriend_clickDoneSearchFriendLastNameButton(null);
        settle();
        activity.addFriend_clickFindFriendsButton(null);
        idle(1);
        settle();
        assertEquals("DOE", server.lastRequest("read_search_friends").get("user_last_name"));
        assertEquals("", server.lastRequest("read_search_friends").get("user_first_name"));
        assertEquals("1", text(R.id.textFoundFriendsCount));

        // After tapping the found row and waiting, the app's new-friend slot must hold Dan before
        // the request is confirmed.
        tap("5161");
        idle(2);
        settle();
        assertEquals(dan.guid, activity.appState.GetMyNewFriend().getUserGuid());
        activity.addFriend_clickFriendRequestYesButton(null);
        idle(3);
        // friendRequests is keyed by the sender, so Alice's request sits under her guid; Dan is
        // not a local friend until he answers.
        assertTrue(server.friendRequests.get(alice.guid).contains(dan.guid));
        assertFalse(db().IsFriendInMyFriends(dan.guid));
    }

    @Test
    public void findingWithEveryFieldEmptyFindsNobody() {
        aliceWithFriends();
        signIn("alice@example.com", "secret");
        settle();
        activity.addFriend_clickAddFriendButton(null);
        settle();
        // With every search field left empty, pressing find sends no read_search_friends request,
        // the count stays "0" and the finding label stays hidden.
        activity.addFriend_clickFindFriendsButton(null);
        idle(1);
        settle();
        assertNull(server.lastRequest("read_search_friends"));
        assertEquals("0", text(R.id.textFoundFriendsCount));
        assertFalse(visible(R.id.textFindingFriends));
    }

    @Test
    public void incomingFriendRequestIsPushedAndAccepted() throws Exception {
        aliceWithFriends();
        FootprintingServer.User dan = serverUser("DAN", "DOE", "DAN@EXAMPLE.COM", "pw");
        signIn("alice@example.com", "secret");
        settle();
        // The server call is made as Dan; the push must make the app fetch his profile and store
        // him as a pending friend.
        asUser(dan, "add_friend_request", "user_friend_guid", token(alice.guid, dan.email));
        deliverPushes();
        assertNotNull(server.lastRequest("read_profile_fetch"));
        assertTrue(db().IsFriendInPendingFriends(dan.guid));

        // Pending requests surface through the update check, so it is started and given time
        // before Dan becomes the current pending friend.
        activity.backgroundTasks_setCheckForNewUpdates();
        idle(6);
        settle();
        assertEquals(dan.guid, activity.appState.GetMyPendingFriend().getUserGuid());
        assertTrue(visible(R.id.buttonFriendAcceptYes));
        activity.addFriend_clickFriendAcceptYesButton(null);
        idle(3);
        // Accepting moves Dan from pending to friends, empties the pending slot, and records the
        // friendship on the server under Dan too.
        assertFalse(db().IsFriendInPendingFriends(dan.guid));
        assertTrue(db().IsFriendInMyFriends(dan.guid));
        assertNull(activity.appState.GetMyPendingFriend());
        assertTrue(server.friends.get(dan.guid).contains(alice.guid));
    }

    @Test
    public void incomingFriendRequestDeclinedInTheBackgroundIsNotified() throws Exception {
        aliceWithFriends();
        FootprintingServer.User dan = serverUser("DAN", "DOE", "DAN@EXAMPLE.COM", "pw");
        signIn("alice@example.com", "secret");
        settle();
        // Pausing the activity and reporting the app's process as IMPORTANCE_CACHED through the
        // ActivityManager shadow puts the app in the background, where the push is expected to
        // raise a notification rather than change the screen.
        controller.pause();
        asUser(dan, "add_friend_request", "user_friend_guid", token(alice.guid, dan.email));
        android.app.ActivityManager.RunningAppProcessInfo process = new android.app.ActivityManager.RunningAppProcessInfo();
        process.processName = app.getPackageName();
        process.importance = android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((android.app.ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(java.util.Collections.singletonList(process));
        deliverPushes();
        assertEquals("NEW FRIEND REQUEST", shadowOf(notifications().getActiveNotifications()[0].getNotification()).getContentTitle());

        // Back in the foreground the update check shows the request again; declining leaves Dan
        // out of both local lists and drops Alice from the requests Dan sent.
        controller.resume();
        activity.backgroundTasks_setCheckForNewUpdates();
        idle(6);
        settle();
        activity.addFriend_clickFriendAcceptNoButton(null);
        idle(2);
        assertFalse(db().IsFriendInPendingFriends(dan.guid));
        assertFalse(db().IsFriendInMyFriends(dan.guid));
        assertFalse(server.friendRequests.get(dan.guid).contains(alice.guid));
    }

    @Test
    public void acceptedRequestAnnouncesTheNewFriend() throws Exception {
        aliceWithFriends();
        FootprintingServer.User dan = serverUser("DAN", "DOE", "DAN@EXAMPLE.COM", "pw");
        // Seeds a request from Alice to Dan, keyed by Alice as sender, so Dan's add_friend_accept
        // has something to answer.
        server.friendRequests.computeIfAbsent(alice.guid, k -> new java.util.LinkedHashSet<>()).add(dan.guid);
        signIn("alice@example.com", "secret");
        settle();
        asUser(dan, "add_friend_accept", "user_friend_guid", token(alice.guid, dan.email));
        deliverPushes();
        // Straight after the push Dan may be waiting as a new friend or already be a friend; the
        // update check then announces him.
        assertTrue(db().IsFriendInNewFriends(dan.guid) || db().IsFriendInMyFriends(dan.guid));

        activity.backgroundTasks_setCheckForNewUpdates();
        idle(3);
        assertTrue(db().IsFriendInMyFriends(dan.guid));
        assertFalse(db().IsFriendInNewFriends(dan.guid));
        assertEquals("DAN", text(R.id.textNewFriendFirstName));
    }

    @Test
    public void removeFriend() {
        aliceWithFriends();
        signIn("alice@example.com", "secret");
        settle();
        int bobId = localId(bob);
        // Remove mode draws one button per friend whose view id and tag are "504" joined to the
        // local id, so Bob with id 2 gets view 5042 and tag "5042".
        activity.removeFriend_clickRemoveFriendButton(null);
        settle();
        assertTrue(visible(Integer.parseInt("504" + bobId)));
        tap("504" + bobId);
        idle(2);
        // Removal is undone on both sides on the server, and the header drops from two friends to
        // one.
        assertFalse(db().IsFriendInMyFriends(bob.guid));
        assertFalse(server.friends.get(alice.guid).contains(bob.guid));
        assertFalse(server.friends.get(bob.guid).contains(alice.guid));
        assertEquals("1", text(R.id.textFriendHeader));
    }

    @Test
    public void inviteBySmsWithReferralLink() {
        aliceWithFriends();
        signIn("alice@example.com", "secret");
        // Registers a messaging app for an ACTION_SEND intent with an smsto: URI so the package
        // manager can resolve it; showMessageApp must start that intent with an sms_body holding
        // the invitation text and a referral link.
        Intent sms = new Intent(Intent.ACTION_SEND).setData(Uri.parse("smsto:"));
        ResolveInfo messages = new ResolveInfo();
        messages.activityInfo = new android.content.pm.ActivityInfo();
        messages.activityInfo.packageName = "com.example.sms";
        messages.activityInfo.name = "Compose";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(sms, messages);
        activity.backgroundTasks_showMessageApp(null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, started.getAction());
        assertEquals("smsto:", started.getDataString());
        assertTrue(started.getStringExtra("sms_body").startsWith("Meet me on Footprinting : https://app.example/Footprinting_Friend_Link.aspx?referral="));
    }

    /**
     * Gives the system NotificationManager of the test application, used to read the background
     * notification.
     */
    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
