/*
 * Records one change of a friend's meeting status: an id, the old and new status codes, the
 * friend, place and meeting GUIDs, and a reason text. The full constructor upper-cases all four
 * strings with the English locale. The setters store strings as given, so the case of a stored
 * value depends on how it was set.
 */
package aaron.android.footprinting.objects;

import java.util.Locale;

public class ObjectMeetingFriendChange {

    private int meetingFriendChangeId;
    /**
     * Status values are plain ints with no range check, and the meaning of each code is not
     * defined here.
     */
    private int statusOld;
    private int statusNew;
    private String friendGuid;
    private String placeGuid;
    private String meetingGuid;
    private String meetingReason;

    public ObjectMeetingFriendChange() {
        meetingFriendChangeId = 0;
        statusOld = 0;
        statusNew = 0;
        friendGuid = "";
        placeGuid = "";
        meetingGuid = "";
        meetingReason = "";
    }

    /**
     * Every string argument must be non-null, since toUpperCase is called on each directly and a
     * null would throw NullPointerException.
     */
    public ObjectMeetingFriendChange(int meetingFriendChangeId, int statusOld, int statusNew,
            String friendGuid, String placeGuid, String meetingGuid, String meetingReason) {
        this.meetingFriendChangeId = meetingFriendChangeId;
        this.statusOld = statusOld;
        this.statusNew = statusNew;
        this.friendGuid = friendGuid.toUpperCase(Locale.ENGLISH);
        this.placeGuid = placeGuid.toUpperCase(Locale.ENGLISH);
        this.meetingGuid = meetingGuid.toUpperCase(Locale.ENGLISH);
        this.meetingReason = meetingReason.toUpperCase(Locale.ENGLISH);
    }

    public int getMeetingFriendChangeId() {
        return meetingFriendChangeId;
    }

    public void setMeetingFriendChangeId(int meetingFriendChangeId) {
        this.meetingFriendChangeId = meetingFriendChangeId;
    }

    public int getStatusOld() {
        return statusOld;
    }

    public void setStatusOld(int status) {
        this.statusOld = status;
    }

    public int getStatusNew() {
        return statusNew;
    }

    public void setStatusNew(int status) {
        this.statusNew = status;
    }

    public String getFriendGuid() {
        return friendGuid;
    }

    /**
     * Unlike the constructor, this setter keeps the original case. A value "ab12" set here stays
     * lower-case, while the constructor would store "AB12".
     */
    public void setFriendGuid(String friendGuid) {
        this.friendGuid = friendGuid;
    }

    public String getPlaceGuid() {
        return placeGuid;
    }

    public void setPlaceGuid(String placeGuid) {
        this.placeGuid = placeGuid;
    }

    public String getMeetingGuid() {
        return meetingGuid;
    }

    public void setMeetingGuid(String meetingGuid) {
        this.meetingGuid = meetingGuid;
    }

    public String getMeetingReason() {
        return meetingReason;
    }

    public void setMeetingReason(String meetingReason) {
        this.meetingReason = meetingReason;
    }
}
