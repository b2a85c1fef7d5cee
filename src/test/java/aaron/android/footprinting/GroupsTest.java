/*
 * Drives the groups screens of the activity against a FootprintingServer seeded with groups built
 * in place. The groups belong to Alice and list members by guid. Most tests sign Alice in, open My
 * Groups, and act through click handlers and rows tagged by a prefix plus the local group or
 * friend id. They then compare the local database with the server's groups map and request log.
 * The last test calls the server directly as users, to pin down how friends and groups interact.
 */
package aaron.android.footprinting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import aaron.android.footprinting.objects.ObjectGroup;

import android.widget.TableLayout;

import backend.FootprintingServer;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** The groups jobs: create, edit, remove, browse and search, a group's meetings; and the rules they rest on. */
public class GroupsTest extends AppTest {
    /**
     * Builds a group with a fresh upper-case UUID guid, owned by alice, with members in argument
     * order, and registers it in server.groups; alice must already be set, as every caller runs
     * aliceWithFriends first.
     */
    private FootprintingServer.Group serverGroup(String name, FootprintingServer.User... members) {
        FootprintingServer.Group g = new FootprintingServer.Group();
        g.guid = java.util.UUID.randomUUID().toString().toUpperCase();
        g.owner = alice.guid;
        g.name = name;
        for (FootprintingServer.User m : members) g.members.add(m.guid);
        server.groups.put(g.guid, g);
        return g;
    }

    /** Signs Alice in and opens My Groups; the local id of that group. */
    private int signInToMyGroups(FootprintingServer.Group group) {
        signIn("alice@example.com", "secret");
        settle();
        activity.myGroups_clickMyGroupsButton(null);
        settle();
        // The lookup needs sign-in to have copied the group into the local database under the same
        // guid.
        return db().getGroupByGuid(group.guid).getGroupId();
    }

    /**
     * Opens the name editor, waits for it, types the name and confirms; names come back
     * upper-cased, so "climbers" is stored as "CLIMBERS".
     */
    private void nameGroup(String name) {
        activity.addGroup_clickGroupNameButton(null);
        idle(0.6);
        type(R.id.editGroupName, name);
        activity.addGroup_clickDoneGroupNameButton(null);
        idle(1);
        settle();
    }

    @Test
    public void createGroupFromFriends() {
        aliceWithFriends();
        signIn("alice@example.com", "secret");
        settle();
        click(R.id.buttonFriendAddNone);
        click(R.id.buttonHomeAddNewGroup);
        assertTrue(visible(R.id.middleGroupBox));
        nameGroup("climbers");
        // Members are added in call order, and that order is kept: Bob then Carol gives the local
        // list "bob,carol" and the same server list.
        activity.updateGroup_setUpdateGroupFriend(bob.guid, false, false, "");
        activity.updateGroup_setUpdateGroupFriend(carol.guid, false, false, "");
        settle();
        click(R.id.buttonGroupSaveYes);
        idle(4);
        assertFalse(visible(R.id.middleGroupBox)); // the box is put away once the group has flown to My Groups

        ObjectGroup local = db().getAllGroups().get(0);
        assertEquals("CLIMBERS", local.getGroupName());
        assertEquals(bob.guid + "," + carol.guid, local.getGroupFriends());
        // The server held no groups before, so its only group is the one just saved.
        FootprintingServer.Group stored = server.groups.values().iterator().next();
        assertEquals("CLIMBERS", stored.name);
        assertEquals(alice.guid, stored.owner);
        assertEquals(Arrays.asList(bob.guid, carol.guid), stored.members);

        deliverPushes(); // the server tells the owner's devices: the group gets its server id
        // After the push the single local row carries the server's guid instead of gaining a
        // duplicate.
        assertEquals(stored.guid, db().getAllGroups().get(0).getGroupGuid());
        assertEquals(1, db().getAllGroups().size());
    }

    @Test
    public void editGroupRenamesAndChangesMembers() {
        aliceWithFriends();
        FootprintingServer.Group climbers = serverGroup("CLIMBERS", bob);
        int groupId = signInToMyGroups(climbers);
        // Edit mode tags each group row "506" plus its local id; tapping it opens that group in
        // the editor.
        activity.updateGroup_clickEditGroupButton(null);
        settle();
        tap("506" + groupId);
        idle(1);
        settle();
        assertTrue(visible(R.id.middleGroupBox));
        nameGroup("hikers");
        activity.updateGroup_setUpdateGroupFriend(carol.guid, false, false, "");
        settle();
        // Tapping Bob's member row, tagged "400" plus his local friend id, takes him out, so after
        // saving Carol is the only member.
        tap("400" + db().getFriendProfileByGuid(bob.guid).getFriendId());
        settle();
        activity.updateGroup_clickGroupSaveYesButton(null);
        idle(4);

        // The server updates the very Group object serverGroup registered, so the new name and
        // members are read straight from climbers.
        assertEquals("HIKERS", climbers.name);
        assertEquals(Collections.singletonList(carol.guid), climbers.members);
        assertEquals("HIKERS", db().getGroupByGuid(climbers.guid).getGroupName());
        assertEquals(carol.guid, db().getGroupByGuid(climbers.guid).getGroupFriends());
    }

    @Test
    public void removeGroup() {
        aliceWithFriends();
        FootprintingServer.Group climbers = serverGroup("CLIMBERS", bob);
        int groupId = signInToMyGroups(climbers);
        activity.removeGroup_clickRemoveGroupButton(null);
        settle();
        // Remove mode tags rows "508" plus the local id; the tap must delete the group locally and
        // on the server.
        tap("508" + groupId);
        idle(2);
        assertFalse(db().IsGroupInMyGroups(climbers.guid));
        assertFalse(server.groups.containsKey(climbers.guid));
    }

    @Test
    public void browseSearchGroupsAndRemoveAGroupMeeting() {
        aliceWithFriends();
        FootprintingServer.Group climbers = serverGroup("CLIMBERS", bob);
        serverGroup("RUNNERS", carol);
        FootprintingServer.Place cafe = serverPlace("CAFE", "51.5", "-0.12", alice, true);
        FootprintingServer.Meeting lunch = serverMeeting("LUNCH", cafe, 120, alice);
        // Lunch has only Alice as participant; adding Bob, the group's one member, as accepted is
        // what the group's meeting table below is expected to show.
        lunch.accepted.add(bob.guid);
        int groupId = signInToMyGroups(climbers);
        assertNotNull(tagged("3" + groupId));
        // Two groups give a header of "2"; filtering on "run" leaves RUNNERS alone, hiding
        // CLIMBERS' row tagged "3" plus its id.
        assertEquals("2", text(R.id.textFriendHeader));

        activity.myGroups_clickSearchMyGroupsButton(null);
        idle(0.5);
        type(R.id.editSearchMyGroups, "run");
        idle(1);
        assertEquals("1", text(R.id.textFriendHeader));
        assertNull(activity.getWindow().getDecorView().findViewWithTag("3" + groupId));
        // Clearing the search and closing it brings CLIMBERS back before its row is tapped.
        activity.myGroups_clickClearSearchMyGroupsButton(null);
        activity.myGroups_clickDoneSearchMyGroupsButton(null);
        idle(1);
        settle();

        tap("3" + groupId);
        idle(2);
        settle();
        assertTrue(activity.appState.GetGroupLoaded());
        assertTrue(((TableLayout) activity.findViewById(R.id.groupMagPicked)).getChildCount() > 0);
        int meetingId = db().getMeetingByMeetingGuid(lunch.guid).getMeetingId();
        activity.removeGroup_clickRemoveGroupMeetingButton(null);
        settle();
        // Meeting rows in this remove mode are tagged "502" plus the local meeting id; the last
        // server request logged must be remove_meeting.
        tap("502" + meetingId);
        idle(2);
        assertFalse(db().IsMeetingInMyMeetings(lunch.guid));
        assertFalse(server.meetings.containsKey(lunch.guid));
        assertEquals("remove_meeting", server.requests.get(server.requests.size() - 1).get("endpoint"));
    }

    @Test
    public void rulesForFriendsAndGroupsOnTheServer() throws Exception {
        aliceWithFriends();
        FootprintingServer.Group climbers = serverGroup("CLIMBERS", bob);
        // Both groups named CLIMBERS reach the local database.
        serverGroup("CLIMBERS", carol);
        signIn("alice@example.com", "secret");
        settle();
        assertEquals(2, db().getAllGroups().size()); // two groups may share a name

        // Pushes are cleared so the emptiness check below counts only pushes caused by Bob's
        // request.
        pushes.clear();
        asUser(bob, "add_friend_request", "user_friend_guid", token(alice.guid, bob.email));
        assertNull(server.friendRequests.get(bob.guid)); // a request to someone already a friend is dropped
        assertTrue(pushes.isEmpty());

        // After Alice removes Bob he is still in her group, and his changed map is marked so his
        // devices reload friends.
        asUser(alice, "remove_friend", "user_friend_guid", token(bob.guid, alice.email));
        assertFalse(server.friends.get(bob.guid).contains(alice.guid));
        assertEquals(Collections.singletonList(bob.guid), climbers.members); // the group keeps him
        assertNotNull(bob.changed.get("friend")); // his devices re-read their friends at the next fetch
    }
}
