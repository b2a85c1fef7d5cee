/*
 * Two-valued yes/no flag for whether a meeting is current.
 */
package aaron.android.footprinting.enums;

//SUPPORTING CLASS
public enum enumCurrentMeeting {
    meetingNo,
    meetingYes
}
