/*
 * Names each text view that takes typed input: login and profile fields, meeting reason, place and
 * group names, and the search boxes for friends, groups, places and meetings. values() and
 * ordinal() follow the order written here.
 */
package aaron.android.footprinting.enums;

//SUPPORTING CLASSES
///////////////////////////////////////////////////////////////////////////
//KEYBOARD FOR TEXTVIEW
public enum enumKeyboardForTextView {
    textviewMyLoginEmailAddress,
    textviewMyLoginPassword,
    textviewMyFirstName,
    textviewMyLastName,
    textviewMyEmailAddress,
    textviewMyPassword,
    textviewMeetingReason,
    textviewSearchPlaces,
    textviewAddToMapPlaceName,
    textviewGroupName,
    textviewSearchFriendMeetings,
    textviewSearchGroupMeetings,
    textviewSearchMyFriends,
    textviewSearchMyGroups,
    textviewSearchPlaceMeetings,
    textviewSearchMyPlaces,
    textviewSearchMyMeetings,
    textviewSearchFriendFirstName,
    textviewSearchFriendLastName,
    textviewSearchFriendEmailAddress
};
