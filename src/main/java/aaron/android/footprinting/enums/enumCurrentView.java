/*
 * Names every screen state of the friend and place panels, with "None" values for a list with
 * nothing picked and "Picked" values once an item is chosen.
 */
package aaron.android.footprinting.enums;

//SUPPORTING CLASS
public enum enumCurrentView {

    /**
     * Friend and group states run up to viewFriendNotGreatPicked; place and meeting states follow
     * in a second run.
     */
    viewFriendMagNone,
    viewMyFriends,
    viewMyGroups,
    viewFriendInCommonNone,
    viewFriendRecentNone,
    viewFriendAZNone,
    viewFriendRequestNone,
    viewFriendAddNone,
    viewFriendMagPicked,
    viewGroupMagPicked,
    viewFriendGreatPicked,
    viewFriendInCommonPicked,
    viewFriendRecentPicked,
    viewFriendNotGreatPicked,

    /**
     * Place and meeting states, ending with viewMeetingNew.
     */
    viewPlaceMagNone,
    viewMyPlaces,
    viewMyMeetings,
    viewPlacePopularNone,
    viewPlaceNearbyNone,
    viewPlaceRecentNone,
    viewPlaceAZNone,
    viewPlaceMeetingNone,
    viewPlaceAddNone,
    viewPlaceMagPicked,
    viewPlaceGreatPicked,
    viewPlaceFootprintPicked,
    viewPlaceMapPicked,
    viewPlaceCallPicked,
    viewPlaceCouponsPicked,
    viewPlaceProductsPicked,
    viewMeetingNew
};
