package aaron.android.footprinting.objects;

/**
 * A friend as the friend list shows it: a profile that carries only its id, first name, last name
 * and user GUID. The id is the FRIENDPROFILE row id; every other string starts as "".
 */
public class ObjectFriend extends ObjectProfile {

    public ObjectFriend() {
        super();
    }

    public ObjectFriend(int friendId, String firstName, String lastName, String userGuid) {
        super(friendId, firstName, lastName, "", "", "", "", "", "", "", "", "", userGuid, "", "");
    }

    public int getFriendId() {
        return getUserId();
    }
}
