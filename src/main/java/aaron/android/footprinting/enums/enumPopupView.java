/*
 * Names the popup views: new friends, requests, places, meetings and meeting sent.
 */
package aaron.android.footprinting.enums;

//SUPPORTING CLASS
public enum enumPopupView{

    viewNewFriends,
    viewNewRequests,
    viewNewPlaces,
    viewNewMeetings,
    viewMeetingSent
}
