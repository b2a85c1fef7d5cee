/*
 * Holds eight independent true/false refresh markers, one per category named in the field names
 * (friend, pending, group, meeting, meeting request, place, user, deleted), plus a lastUpdated
 * text value. The object only stores and returns these values. The constructors set all of them at
 * once, and each getter/setter pair reads or overwrites one field without touching the others. No
 * value is checked, so callers decide what the flags and the lastUpdated text mean.
 */
package aaron.android.footprinting.objects;

public class ObjectFetch {

    /**
     * Each flag is independent. Setting one never changes another, so a caller that needs several
     * marked must set each one.
     */
    private boolean isFriendRefreshNeeded;
    private boolean isPendingRefreshNeeded;
    private boolean isGroupRefreshNeeded;
    private boolean isMeetingRefreshNeeded;
    private boolean isMeetingRequestRefreshNeeded;
    private boolean isPlaceRefreshNeeded;
    private boolean isUserRefreshNeeded;
    private boolean isDeletedRefreshNeeded;
    /**
     * Stored as plain text with no parsing or format check. The default object holds an empty
     * string here, not null.
     */
    private String lastUpdated;

    /**
     * Starts with every flag false and lastUpdated empty, so a fresh object reports that nothing
     * needs refreshing.
     */
    public ObjectFetch() {
        isFriendRefreshNeeded = false;
        isPendingRefreshNeeded = false;
        isGroupRefreshNeeded = false;
        isMeetingRefreshNeeded = false;
        isMeetingRequestRefreshNeeded = false;
        isPlaceRefreshNeeded = false;
        isUserRefreshNeeded = false;
        isDeletedRefreshNeeded = false;
        lastUpdated = "";
    }

    /**
     * Arguments are stored exactly as given, in the same order as the fields. A null lastUpdated
     * is kept as null, unlike the empty string set by the no-argument constructor.
     */
    public ObjectFetch(boolean isFriendRefreshNeeded, boolean isPendingRefreshNeeded, boolean isGroupRefreshNeeded,
            boolean isMeetingRefreshNeeded, boolean isMeetingRequestRefreshNeeded, boolean isPlaceRefreshNeeded,
            boolean isUserRefreshNeeded, boolean isDeletedRefreshNeeded, String lastUpdated) {
        this.isFriendRefreshNeeded = isFriendRefreshNeeded;
        this.isPendingRefreshNeeded = isPendingRefreshNeeded;
        this.isGroupRefreshNeeded = isGroupRefreshNeeded;
        this.isMeetingRefreshNeeded = isMeetingRefreshNeeded;
        this.isMeetingRequestRefreshNeeded = isMeetingRequestRefreshNeeded;
        this.isPlaceRefreshNeeded = isPlaceRefreshNeeded;
        this.isUserRefreshNeeded = isUserRefreshNeeded;
        this.isDeletedRefreshNeeded = isDeletedRefreshNeeded;
        this.lastUpdated = lastUpdated;
    }

    public boolean getIsFriendRefreshNeeded() {
        return isFriendRefreshNeeded;
    }

    public void setIsFriendRefreshNeeded(boolean isFriendRefreshNeeded) {
        this.isFriendRefreshNeeded = isFriendRefreshNeeded;
    }

    public boolean getIsPendingRefreshNeeded() {
        return isPendingRefreshNeeded;
    }

    public void setIsPendingRefreshNeeded(boolean isPendingRefreshNeeded) {
        this.isPendingRefreshNeeded = isPendingRefreshNeeded;
    }

    public boolean getIsGroupRefreshNeeded() {
        return isGroupRefreshNeeded;
    }

    public void setIsGroupRefreshNeeded(boolean isGroupRefreshNeeded) {
        this.isGroupRefreshNeeded = isGroupRefreshNeeded;
    }

    public boolean getIsMeetingRefreshNeeded() {
        return isMeetingRefreshNeeded;
    }

    public void setIsMeetingRefreshNeeded(boolean isMeetingRefreshNeeded) {
        this.isMeetingRefreshNeeded = isMeetingRefreshNeeded;
    }

    public boolean getIsMeetingRequestRefreshNeeded() {
        return isMeetingRequestRefreshNeeded;
    }

    public void setIsMeetingRequestRefreshNeeded(boolean isMeetingRequestRefreshNeeded) {
        this.isMeetingRequestRefreshNeeded = isMeetingRequestRefreshNeeded;
    }

    public boolean getIsPlaceRefreshNeeded() {
        return isPlaceRefreshNeeded;
    }

    public void setIsPlaceRefreshNeeded(boolean isPlaceRefreshNeeded) {
        this.isPlaceRefreshNeeded = isPlaceRefreshNeeded;
    }

    public boolean getIsUserRefreshNeeded() {
        return isUserRefreshNeeded;
    }

    public void setIsUserRefreshNeeded(boolean isUserRefreshNeeded) {
        this.isUserRefreshNeeded = isUserRefreshNeeded;
    }

    public boolean getIsDeletedRefreshNeeded() {
        return isDeletedRefreshNeeded;
    }

    public void setIsDeletedRefreshNeeded(boolean isDeletedRefreshNeeded) {
        this.isDeletedRefreshNeeded = isDeletedRefreshNeeded;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    /**
     * Accepts any value, including null or an empty string, without validation.
     */
    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }
}
