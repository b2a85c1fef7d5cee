package aaron.android.footprinting.objects;

import java.util.Locale;

/**
 * A group whose members are friend guids kept in one comma-separated string, for example "A,B,C".
 */
public class ObjectGroup {
  private int groupId;
  private String groupName;
  private String groupGuid;
  private String groupFriends;
  /**
   * A regex character class that matches a single comma, passed to split.
   */
  public String delims = "[,]";
  private ObjectMeeting nextMeeting;

  public ObjectGroup() {
    groupId = 0;
    groupName = "";
    groupGuid = "";
    groupFriends = "";
  }

  public ObjectGroup(int groupId, String groupName, String groupGuid,
      String groupFriends) {
    this.groupId = groupId;
    // Name, guid and friend list are upper-cased here, and a null argument throws. Of the setters,
    // only setGroupName also upper-cases.
    this.groupName = groupName.toUpperCase(Locale.ENGLISH);
    this.groupGuid = groupGuid.toUpperCase(Locale.ENGLISH);
    this.groupFriends = groupFriends.toUpperCase(Locale.ENGLISH);
  }

  public int getGroupId() {
    return groupId;
  }

  public void setGroupId(int groupId) {
    this.groupId = groupId;
  }

  public String getGroupName() {
    return groupName;
  }

  public void setGroupName(String groupName) {
    this.groupName = groupName.toUpperCase(Locale.ENGLISH);
  }

  public String getGroupGuid() {
    return groupGuid;
  }

  public void setGroupGuid(String groupGuid) {
    this.groupGuid = groupGuid;
  }

  public String getGroupFriends() {
    return groupFriends;
  }

  public void setGroupFriends(String groupFriends) {
    this.groupFriends = groupFriends;
  }

  public ObjectMeeting getNextMeeting() {
    return nextMeeting;
  }

  public void setNextMeeting(ObjectMeeting nextMeeting) {
    this.nextMeeting = nextMeeting;
  }

  // basic methods
  // does this group contain this friend guid?
  public boolean isFriendInGroup(String friendGuid) {
    // This is a case-sensitive test that matches whole entries only.
    if (("," + groupFriends + ",").contains("," + friendGuid + ",")) {
      return true;
    } else {
      return false;
    }
  }

  public int GetFriendCount() {
    int total = 0;
    // we need to do a split on the delims and count it
    if (groupFriends.trim().length() > 0) {
      String[] savedList = groupFriends.split(this.delims);
      total = savedList.length;
    }
    // RETURN THE TOTAL
    return total;
  }

  /**
   * An empty list returns "", because splitting "" gives one empty element.
   */
  public String getGroupLastSavedFriend() {
    int total = 0;
    // we need to do a split on the delims and count it
    String[] savedList = groupFriends.split(this.delims);
    total = savedList.length;
    // return the content of the last spot
    return groupFriends.split(this.delims)[total - 1];
  }

  /**
   * Appends without upper-casing or checking for duplicates.
   */
  public void AddGroupFriend(String friendGuid) {
    if (groupFriends.length() > 0) {
      groupFriends = groupFriends + "," + friendGuid;
    } else {
      groupFriends = friendGuid;
    }
  }

  /**
   * The order matters. Removing ",X," first turns "A,X,B" into "A,B". The trailing, leading and
   * lone forms follow. Running the bare replace first would leave a doubled comma.
   */
  public void RemoveGroupFriend(String friendGuid) {
    // this will have commas on either side... but might be in the beginning, or
    // end
    groupFriends = groupFriends.replace("," + friendGuid + ",", ",");
    if (groupFriends.endsWith("," + friendGuid)) {
      groupFriends = groupFriends.substring(0, groupFriends.length() - friendGuid.length() - 1);
    }
    if (groupFriends.startsWith(friendGuid + ",")) {
      groupFriends = groupFriends.substring(friendGuid.length() + 1);
    }
    if (groupFriends.equals(friendGuid)) {
      groupFriends = "";
    }
  }

}
