package aaron.android.footprinting.objects;

import aaron.android.footprinting.library.CalendarMethods;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * A meeting that keeps three comma-separated guid lists (accepted, declined, undecided) with a
 * counter for each. Instances sort by meeting date.
 */
public class ObjectMeeting implements Comparable<ObjectMeeting> {
  private int meetingId;
  private int placeId;
  private int totalAccepted;
  private int totalUnknown;
  private int totalDeclined;
  private int addedById;
  private String meetingGuid;
  private String placeGuid;
  private String addedByGuid;
  private String addedByName;
  private String meetingReason;
  private String meetingFriendAcceptedList;
  private String meetingFriendDeclinedList;
  private String meetingFriendUndecidedList;
  private Date meetingDate;
  private String meetingDisplayDate;
  private String meetingDisplayTime;
  /**
   * Set only by the constructor. setMeetingDate refreshes neither this value nor the display
   * strings.
   */
  private int totalDaysFromNow;

  public String delims = "[,]";

  public ObjectMeeting() {
    meetingId = 0;
    placeId = 0;
    totalAccepted = 0;
    totalUnknown = 0;
    totalDeclined = 0;
    addedById = 0;
    meetingGuid = "";
    placeGuid = "";
    addedByGuid = "";
    addedByName = "";
    meetingReason = "";
    meetingFriendAcceptedList = "";
    meetingFriendDeclinedList = "";
    meetingFriendUndecidedList = "";
    meetingDate = new Date();
    meetingDisplayDate = "";
    meetingDisplayTime = "";
  }

  /**
   * The date text must be "yyyy-MM-dd HH:mm:ss" in the default time zone. Guids, reason and lists
   * are upper-cased, and a null string argument other than the date throws.
   */
  public ObjectMeeting(int meetingId, int placeId, int addedById,
      String meetingGuid, String placeGuid, String meetingReason,
      String meetingDate, String meetingFriendAcceptedList,
      String meetingFriendDeclinedList, String meetingFriendUndecidedList,
      String addedByGuid, String addedByName) {
    this.meetingId = meetingId;
    this.placeId = placeId;
    this.totalAccepted = 0;
    this.totalUnknown = 0;
    this.totalDeclined = 0;
    this.addedById = addedById;
    this.meetingGuid = meetingGuid.toUpperCase(Locale.ENGLISH);
    this.placeGuid = placeGuid.toUpperCase(Locale.ENGLISH);
    this.addedByGuid = addedByGuid.toUpperCase(Locale.ENGLISH);
    this.addedByName = addedByName;
    this.meetingReason = meetingReason.toUpperCase(Locale.ENGLISH);
    this.meetingFriendAcceptedList = meetingFriendAcceptedList
        .toUpperCase(Locale.ENGLISH);
    this.meetingFriendDeclinedList = meetingFriendDeclinedList
        .toUpperCase(Locale.ENGLISH);
    this.meetingFriendUndecidedList = meetingFriendUndecidedList
        .toUpperCase(Locale.ENGLISH);
    // Unparseable or null date text falls back to the current time, so a bad date looks like a
    // meeting happening now.
    try {
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      this.meetingDate = sdf.parse(meetingDate);
    } catch (Exception e) {
      this.meetingDate = new Date();
    }
    // Display strings use the device locale and are then upper-cased, for example "3:05 PM".
    SimpleDateFormat sdfD = new SimpleDateFormat("EEE, MMM d",
        Locale.getDefault());
    SimpleDateFormat sdfT = new SimpleDateFormat("h:mm a", Locale.getDefault());
    this.meetingDisplayDate = sdfD.format(this.meetingDate)
        .toUpperCase(Locale.ENGLISH);
    this.meetingDisplayTime = sdfT.format(this.meetingDate)
        .toUpperCase(Locale.ENGLISH);
    // lets deal with all the people etc...
    if (meetingFriendAcceptedList.length() > 0) {
      String[] savedList = meetingFriendAcceptedList.split(this.delims);
      totalAccepted = savedList.length;
    }
    if (meetingFriendDeclinedList.length() > 0) {
      String[] savedList = meetingFriendDeclinedList.split(this.delims);
      totalDeclined = savedList.length;
    }
    if (meetingFriendUndecidedList.length() > 0) {
      String[] savedList = meetingFriendUndecidedList.split(this.delims);
      totalUnknown = savedList.length;
    }
    // lets get the # of days from now too
    this.totalDaysFromNow = this.GetTotalDaysFromNow();
  }

  public int getMeetingId() {
    return meetingId;
  }

  public void setMeetingId(int meetingId) {
    this.meetingId = meetingId;
  }

  public int getPlaceId() {
    return placeId;
  }

  public void setPlaceId(int placeId) {
    this.placeId = placeId;
  }

  public int getTotalAccepted() {
    return totalAccepted;
  }

  public void setTotalAccepted(int totalAccepted) {
    this.totalAccepted = totalAccepted;
  }

  public int getTotalUnknown() {
    return totalUnknown;
  }

  public void setTotalUnknown(int totalUnknown) {
    this.totalUnknown = totalUnknown;
  }

  public int getTotalDeclined() {
    return totalDeclined;
  }

  public void setTotalDeclined(int totalDeclined) {
    this.totalDeclined = totalDeclined;
  }

  public int getAddedById() {
    return addedById;
  }

  public void setAddedById(int addedById) {
    this.addedById = addedById;
  }

  public String getMeetingGuid() {
    return meetingGuid;
  }

  public void setMeetingGuid(String meetingGuid) {
    this.meetingGuid = meetingGuid;
  }

  public String getPlaceGuid() {
    return placeGuid;
  }

  public void setPlaceGuid(String placeGuid) {
    this.placeGuid = placeGuid;
  }

  public String getAddedByGuid() {
    return addedByGuid;
  }

  public void setAddedByGuid(String addedByGuid) {
    this.addedByGuid = addedByGuid;
  }

  public String getAddedByName() {
    return addedByName;
  }

  public void setAddedByName(String addedByName) {
    this.addedByName = addedByName;
  }

  public String getMeetingReason() {
    return meetingReason;
  }

  public void setMeetingReason(String meetingReason) {
    this.meetingReason = meetingReason.toUpperCase(Locale.ENGLISH);
  }

  public String getMeetingFriendAcceptedList() {
    return meetingFriendAcceptedList;
  }

  public void setMeetingFriendAcceptedList(String meetingFriendAcceptedList) {
    this.meetingFriendAcceptedList = meetingFriendAcceptedList;
  }

  public String getMeetingFriendDeclinedList() {
    return meetingFriendDeclinedList;
  }

  public void setMeetingFriendDeclinedList(String meetingFriendDeclinedList) {
    this.meetingFriendDeclinedList = meetingFriendDeclinedList;
  }

  public String getMeetingFriendUndecidedList() {
    return meetingFriendUndecidedList;
  }

  public void setMeetingFriendUndecidedList(String meetingFriendUndecidedList) {
    this.meetingFriendUndecidedList = meetingFriendUndecidedList;
  }

  /**
   * An empty list returns "", because splitting "" gives one empty element.
   */
  public String getMeetingLastUndecidedFriend() {
    int total = 0;
    // we need to do a split on the delims and count it
    String[] savedList = meetingFriendUndecidedList.split(this.delims);
    total = savedList.length;
    // return the content of the last spot
    return meetingFriendUndecidedList.split(this.delims)[total - 1];
  }

  /**
   * This is a case-sensitive substring test. Guids passed in need upper-casing to match lists
   * built by the constructor.
   */
  public boolean isFriendInUndecidedList(String friendGuid) {
    boolean includeFriend = false;
    if (meetingFriendUndecidedList.contains(friendGuid)) {
      includeFriend = true;
    }
    return includeFriend;
  }

  public Date getMeetingDate() {
    return meetingDate;
  }

  public String getMeetingDisplayDate() {
    return meetingDisplayDate;
  }

  public String getMeetingDisplayTime() {
    return meetingDisplayTime;
  }

  /**
   * Uses the same pattern as the constructor's parse, so the value can be read back to the second.
   */
  public String getMeetingDateAsString() {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    String useDate = sdf.format(this.meetingDate);
    return useDate;
  }

  public int getTotalDaysFromNow() {
    return totalDaysFromNow;
  }

  /**
   * Display date, display time and totalDaysFromNow are left as they were.
   */
  public void setMeetingDate(Date meetingDate) {
    this.meetingDate = meetingDate;
  }

  public void setMeetingDisplayDate(String meetingDisplayDate) {
    this.meetingDisplayDate = meetingDisplayDate.toUpperCase(Locale.ENGLISH);
  }

  public void setMeetingDisplayTime(String meetingDisplayTime) {
    this.meetingDisplayTime = meetingDisplayTime.toUpperCase(Locale.ENGLISH);
  }

  // basic methods
  // how many friends are involved in this meeting?
  public int GetFriendCount() {
    return this.totalAccepted + this.totalDeclined + this.totalUnknown;
  }

  /**
   * 1 adds to accepted, 2 to undecided and 3 to declined. Any other value changes nothing.
   * Duplicates are not checked.
   */
  public void AddMeetingFriend(String friendGuid, int statusUpdate) {
    switch (statusUpdate) {
    // accepted
      case 1:
        if (meetingFriendAcceptedList.length() > 0) {
          this.meetingFriendAcceptedList = this.meetingFriendAcceptedList + ","
              + friendGuid.toUpperCase(Locale.ENGLISH);
        } else {
          this.meetingFriendAcceptedList = friendGuid
              .toUpperCase(Locale.ENGLISH);
        }
        this.totalAccepted = this.totalAccepted + 1;
        break;
      // unknown
      case 2:
        if (meetingFriendUndecidedList.length() > 0) {
          this.meetingFriendUndecidedList = this.meetingFriendUndecidedList
              + "," + friendGuid.toUpperCase(Locale.ENGLISH);
        } else {
          this.meetingFriendUndecidedList = friendGuid
              .toUpperCase(Locale.ENGLISH);
        }
        this.totalUnknown = this.totalUnknown + 1;
        break;
      // declined
      case 3:
        if (meetingFriendDeclinedList.length() > 0) {
          this.meetingFriendDeclinedList = this.meetingFriendDeclinedList + ","
              + friendGuid.toUpperCase(Locale.ENGLISH);
        } else {
          this.meetingFriendDeclinedList = friendGuid
              .toUpperCase(Locale.ENGLISH);
        }
        this.totalDeclined = this.totalDeclined + 1;
        break;
    }
  }

  /**
   * Assumes the user is currently undecided. totalUnknown drops by one in every case, and a
   * single-entry undecided list is cleared whatever it holds.
   */
  public void UserAcceptsMeeting(String userGuid) {
    this.meetingFriendAcceptedList = userGuid.toUpperCase(Locale.ENGLISH) + ","
        + this.meetingFriendAcceptedList;
    this.totalAccepted = this.totalAccepted + 1;

    // we need to remove from the undecided if it is there
    if (this.meetingFriendUndecidedList.split(this.delims).length > 1) {
      this.meetingFriendUndecidedList = this.meetingFriendUndecidedList.replace(
          "," + userGuid.toUpperCase(Locale.ENGLISH) + ",", ",");
      this.meetingFriendUndecidedList = this.meetingFriendUndecidedList.replace(
          "," + userGuid.toUpperCase(Locale.ENGLISH), "");
      this.meetingFriendUndecidedList = this.meetingFriendUndecidedList.replace(
          userGuid.toUpperCase(Locale.ENGLISH) + ",", "");
    } else {
      this.meetingFriendUndecidedList = "";
    }
    this.totalUnknown = this.totalUnknown - 1;
  }

  /**
   * Both dates are reduced to "yyyy-MM-dd" before comparing, so time of day is ignored. Any
   * failure, including a count that does not fit in an int, returns 0.
   */
  public int GetTotalDaysFromNow() {
    int totalDiff = 0;
    SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd",
        Locale.ENGLISH);
    try {
      Date now = myFormat.parse(myFormat.format(new Date()));
      Date later = myFormat.parse(myFormat.format(this.getMeetingDate()));
      long daysBetween = CalendarMethods.getDaysBetween(now, later);
      totalDiff = Integer.parseInt(Long.toString(daysBetween));
    } catch (Exception e) {
      totalDiff = 0;
    }
    return totalDiff;
  }

  /**
   * Expired once the start is more than 30 minutes in the past.
   */
  public boolean IsMeetingExpired() {
    boolean returnVal = false;
    try {
      Calendar cal = GregorianCalendar.getInstance(Locale.getDefault());
      cal.add(Calendar.MINUTE, -30);// minus 30 min
      Date pastDate = cal.getTime();
      if (this.getMeetingDate().compareTo(pastDate) < 0) {
        // meeting expired
        returnVal = true;
      }
    } catch (Exception e) {
      returnVal = false;
    }
    return returnVal;
  }

  /**
   * True only when the start is strictly after now and strictly before now plus 30 minutes.
   */
  public boolean IsMeetingSoon() {
    boolean returnVal = false;
    try {
      Calendar today = GregorianCalendar.getInstance(Locale.getDefault());
      Calendar futureDate = GregorianCalendar.getInstance(Locale.getDefault());
      futureDate.add(Calendar.MINUTE, 30);// plus 30 min
      Date justNow = today.getTime();
      Date halfHourLater = futureDate.getTime();
      if (justNow.compareTo(this.getMeetingDate()) < 0
          && this.getMeetingDate().compareTo(halfHourLater) < 0) {
        // meeting soon
        returnVal = true;
      }
    } catch (Exception e) {
      returnVal = false;
    }
    return returnVal;
  }

  /**
   * True while now is strictly between the start and the start plus 30 minutes. At the exact start
   * instant, neither this nor IsMeetingSoon is true.
   */
  public boolean IsMeetingNow() {
    boolean returnVal = false;
    try {
      Calendar today = GregorianCalendar.getInstance(Locale.getDefault());
      Calendar futureDate = GregorianCalendar.getInstance(Locale.getDefault());
      futureDate.setTime(this.getMeetingDate());
      futureDate.add(Calendar.MINUTE, 30);// plus 30 min - so meeting is from its
                                          // start time until 30 min after
      Date justNow = today.getTime();
      Date halfHourLater = futureDate.getTime();
      if (this.getMeetingDate().compareTo(justNow) < 0
          && justNow.compareTo(halfHourLater) < 0) {
        // meeting is NOW!
        returnVal = true;
      }
    } catch (Exception e) {
      returnVal = false;
    }
    return returnVal;
  }

  /**
   * A start exactly 30 minutes away is neither soon nor more than thirty minutes away. Each check
   * reads the clock separately.
   */
  public boolean IsMeetingMoreThanThirtyMinAway() {
    boolean returnVal = false;
    try {
      Calendar cal = GregorianCalendar.getInstance(Locale.getDefault());
      cal.add(Calendar.MINUTE, 30);// plus 30 min
      Date futureDate = cal.getTime();
      if (this.getMeetingDate().compareTo(futureDate) > 0) {
        // meeting is more than 30 min away
        returnVal = true;
      }
    } catch (Exception e) {
      returnVal = false;
    }
    return returnVal;
  }

  // implement comparable api so we can sort by meeting date
  @Override
  public int compareTo(ObjectMeeting another) {
    return this.getMeetingDate().compareTo(another.getMeetingDate());
  }
}
