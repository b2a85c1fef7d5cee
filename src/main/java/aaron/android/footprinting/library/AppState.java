/*
 * Holds the mutable UI and session state that the app's screens share: which view, map view,
 * text-view keyboard target and camera state are current, a large set of boolean flags recording
 * which panels are loaded or which data sets have been updated, the selected and draft friend,
 * group, place and meeting objects, footprint and request counters, and screen layout metrics.
 * Nearly every member is a getter/setter pair over one field, so values change only when callers
 * set them. The constructor fixes the starting state. CalculateScreenDimensions derives a scale
 * factor and padding that fit a 319 by 536 layout to the device, and CalculateDatePickerDimensions
 * reads the padScreenLeft it produced, so it should run afterwards.
 */
package aaron.android.footprinting.library;

import aaron.android.footprinting.enums.enumCurrentCameraState;
import aaron.android.footprinting.enums.enumCurrentMapView;
import aaron.android.footprinting.enums.enumCurrentView;
import aaron.android.footprinting.enums.enumKeyboardForTextView;
import aaron.android.footprinting.objects.ObjectFootprint;
import aaron.android.footprinting.objects.ObjectFriend;
import aaron.android.footprinting.objects.ObjectGroup;
import aaron.android.footprinting.objects.ObjectMeeting;
import aaron.android.footprinting.objects.ObjectPlace;
import aaron.android.footprinting.objects.ObjectProfile;

import java.util.ArrayList;
import java.util.Locale;

public class AppState
{
    /**
     * The four enum fields name the current screen, map mode, keyboard target and camera state;
     * they are replaced only through their setters and start from the values given in the
     * constructor.
     */
    private enumCurrentView currentView;
    private enumCurrentMapView currentMapView;
    private enumKeyboardForTextView currentKeyboardForTextView;
    private enumCurrentCameraState currentCameraState;

    /**
     * The Loaded and Updated flags are independent booleans: nothing in this class makes them
     * mutually exclusive or clears one when another is set, so several may be true at once and
     * callers must reset them explicitly.
     */
    private boolean isFriendLoaded;
    private boolean isPlaceLoaded;
    private boolean isGroupLoaded;
    private boolean isMeetingLoaded;
    private boolean isFootprintLoaded;
    private boolean isFriendMagNoneLoaded;
    private boolean isMyFriendsLoaded;
    private boolean isMyGroupsLoaded;
    private boolean isNewGroupLoaded;
    private boolean isErrorLoaded;
    private boolean isNewPlaceLoaded;
    private boolean isRemoveFriendLoaded;
    private boolean isRemoveFriendMeetingLoaded;
    private boolean isRemoveGroupMeetingLoaded;
    private boolean isRemovePlaceMeetingLoaded;
    private boolean isRemovePlaceLoaded;
    private boolean isRemoveMeetingLoaded;
    private boolean isEditGroupLoaded;
    private boolean isRemoveGroupLoaded;
    private boolean isFriendFindLoaded;
    /**
     * Unlike the other loaded flags, this one starts as true in the constructor.
     */
    private boolean isFriendFindNeeded;
    private boolean isFriendPreviousLoaded;
    private boolean isNewFriendLoaded;
    private boolean isFriendsUpdated;
    private boolean isGroupsUpdated;
    private boolean isRequestsUpdated;
    private boolean isPlacesUpdated;
    private boolean isMeetingsUpdated;
    private boolean isNewMeetingUpdated;
    private boolean isNewFriendUpdated;
    private boolean isNewPlaceUpdated;
    private boolean isSigningIn;
    /**
     * These four flags are not assigned in the constructor, so they begin at Java's default of
     * false.
     */
    private boolean isMeFormCompleted;
    private boolean isMeLoaded;
    private boolean isSignInLoaded;
    private boolean isEmailExists;
    /**
     * Starts as true in the constructor.
     */
    private boolean isPasswordHidden;
    private boolean isFriendAddNoneLoaded;
    private boolean isFriendMagPickedLoaded;
    private boolean isGroupMagPickedLoaded;
    private boolean isPlaceMagNoneLoaded;
    private boolean isMyPlacesLoaded;
    private boolean isMyMeetingsLoaded;
    private boolean isPlaceMeetingLoaded;
    private boolean isPlaceAddNoneLoaded;
    private boolean isPlaceMagPickedLoaded;

    /**
     * Edit and incoming modes start false; the map total-places mode starts true.
     */
    private boolean isEditMode;
    private boolean isIncomingMode;
    private boolean isMapTotalPlacesMode;

    /**
     * Both multipliers start at 1.0 and are changed only by their setters.
     */
    private double multiplierFriend;
    private double multiplierPlace;

    /**
     * Each index and its matching count are stored separately; this class does not bound an index
     * by its count, so callers must keep the pair consistent.
     */
    private int currentFootprintIndex;
    private int countFootprints;
    private int currentNewRequestIndex;
    private int countNewRequests;

    /**
     * These strings start empty rather than null, so their getters return a non-null value before
     * any set; the user guid is stored upper-cased by its setter.
     */
    private String listNewRequests;
    private String searchPlaceNames;
    private String currentUserGuid;

    /**
     * Every selection and draft reference starts null and stays null until its setter is called,
     * so readers must check before dereferencing.
     */
    private ObjectFriend selectedFriend;
    private ObjectPlace selectedPlace;
    private ObjectGroup selectedGroup;
    private ObjectProfile myNewFriend;
    private ObjectGroup myNewGroup;
    private ObjectPlace myNewPlace;
    private ObjectMeeting myNewMeeting;
    private ObjectProfile myPendingFriend;

    private ObjectFootprint selectedFootprint;
    private ObjectPlace selectedMapPlace;
    private ObjectMeeting selectedMeeting;
    /**
     * The lists start null and are stored by reference, so the setter keeps the caller's own
     * ArrayList and later changes made through either reference are visible through both.
     */
    private ArrayList<ObjectPlace> allMapPlacesForRegion;
    private ArrayList<ObjectProfile> friendFindResults;

    private ArrayList<ObjectPlace> visitedMapPlacesForRegion;
    private ObjectPlace currentUserLocation;

    /**
     * Output of CalculateScreenDimensions, which resets it to 1.0f on each call before choosing a
     * scale; SetResizeScreenMultiplier can also overwrite it directly.
     */
    private float resizeScreenMultiplier;

    /**
     * Written together by CalculateScreenDimensions, which sets at most one of the two to a
     * non-zero value per call, or by their own setters.
     */
    private int padScreenTop;
    private int padScreenLeft;
    /**
     * Written by CalculateDatePickerDimensions and SetPadDatePickerPadLeft, and reset to zero by
     * CalculateScreenDimensions.
     */
    private int padDatePickerPadLeft;

    /**
     * Both heights stay 0 until their setters are called; no method here derives one from the
     * other.
     */
    private int screenHeight;
    private int screenHeightMinusKeyboard;

    /**
     * Sets the starting state: the friend search view, an empty map, the meeting reason text view
     * and the self camera. Most flags start false, lists and objects start null, and the layout
     * starts unscaled with no padding.
     */
    public AppState()
    {
        currentView = enumCurrentView.viewFriendMagNone;
        currentMapView = enumCurrentMapView.mapEmpty;
        currentKeyboardForTextView = enumKeyboardForTextView.textviewMeetingReason;

        currentCameraState = enumCurrentCameraState.cameraMe;

        isFriendLoaded = false;
        isPlaceLoaded = false;
        isGroupLoaded = false;
        isMeetingLoaded = false;
        isFootprintLoaded = false;
        isFriendMagNoneLoaded = false;
        isMyFriendsLoaded = false;
        isMyGroupsLoaded = false;
        isNewGroupLoaded = false;
        isErrorLoaded = false;
        isNewPlaceLoaded = false;
        isRemoveFriendLoaded = false;
        isRemoveFriendMeetingLoaded = false;
        isRemoveGroupMeetingLoaded = false;
        isRemovePlaceMeetingLoaded = false;
        isRemovePlaceLoaded = false;
        isRemoveMeetingLoaded = false;
        isEditGroupLoaded = false;
        isRemoveGroupLoaded = false;
        isFriendFindLoaded = false;
        // The only loaded-or-needed flag here that starts true.
        isFriendFindNeeded = true;
        isFriendPreviousLoaded = false;
        isNewFriendLoaded = false;
        isFriendsUpdated = false;
        isGroupsUpdated = false;
        isRequestsUpdated = false;
        isPlacesUpdated = false;
        isMeetingsUpdated = false;
        isNewMeetingUpdated = false;
        isNewFriendUpdated = false;
        isNewPlaceUpdated = false;
        isSigningIn = false;
        // The password starts hidden, so the visible state must be requested through
        // SetPasswordHidden(false).
        isPasswordHidden = true;
        isFriendAddNoneLoaded = false;
        isFriendMagPickedLoaded = false;
        isGroupMagPickedLoaded = false;
        isPlaceMagNoneLoaded = false;
        isMyPlacesLoaded = false;
        isMyMeetingsLoaded = false;
        isPlaceMeetingLoaded = false;
        isPlaceAddNoneLoaded = false;
        isPlaceMagPickedLoaded = false;

        isEditMode = false;
        isIncomingMode = false;
        // The map begins in total-places mode instead of visited-places mode.
        isMapTotalPlacesMode = true;

        multiplierFriend = 1.0;
        multiplierPlace = 1.0;

        currentFootprintIndex = 0;
        countFootprints = 0;
        currentNewRequestIndex = 0;
        countNewRequests = 0;

        listNewRequests = "";
        searchPlaceNames = "";
        currentUserGuid = "";

        selectedFriend = null;
        selectedPlace = null;
        selectedGroup = null;
        myNewFriend = null;
        myNewGroup = null;
        myNewPlace = null;
        myNewMeeting = null;
        myPendingFriend = null;

        selectedFootprint = null;
        selectedMapPlace = null;
        selectedMeeting = null;
        allMapPlacesForRegion = null;
        friendFindResults = null;

        visitedMapPlacesForRegion = null;
        currentUserLocation = null;

        // A multiplier of 1.0f with zero padding means the 319 by 536 layout is used unscaled
        // until CalculateScreenDimensions runs.
        resizeScreenMultiplier = 1.0f;

        padScreenTop = 0;
        padScreenLeft = 0;
        padDatePickerPadLeft = 0;

        screenHeight = 0;
        screenHeightMinusKeyboard = 0;
    }

    public ObjectProfile GetMyPendingFriend()
    {
        return myPendingFriend;
    }

    public void SetMyPendingFriend(ObjectProfile value)
    {
        myPendingFriend = value;
    }

    public String GetListNewRequests()
    {
        return listNewRequests;
    }

    public String GetSearchPlaceNames()
    {
        return searchPlaceNames;
    }

    public String GetCurrentUserGuid()
    {
        return currentUserGuid;
    }

    public int GetCurrentNewRequestIndex()
    {
        return currentNewRequestIndex;
    }

    public int GetCountNewRequests()
    {
        return countNewRequests;
    }

    public float GetResizeScreenMultiplier()
    {
        return resizeScreenMultiplier;
    }

    public int GetPadScreenTop()
    {
        return padScreenTop;
    }

    public int GetPadScreenLeft()
    {
        return padScreenLeft;
    }

    public int GetDatePickerPadLeft()
    {
        return 0;
    }

    public int GetScreenHeight()
    {
        return screenHeight;
    }

    public int GetScreenHeightMinusKeyboard()
    {
        return screenHeightMinusKeyboard;
    }

    public ObjectFootprint GetSelectedFootprint()
    {
        return selectedFootprint;
    }

    public ObjectFriend GetSelectedFriend()
    {
        return selectedFriend;
    }

    public ObjectPlace GetSelectedPlace()
    {
        return selectedPlace;
    }

    public ObjectGroup GetSelectedGroup()
    {
        return selectedGroup;
    }

    public ObjectProfile GetMyNewFriend()
    {
        return myNewFriend;
    }

    public ObjectGroup GetMyNewGroup()
    {
        return myNewGroup;
    }

    public ObjectPlace GetMyNewPlace()
    {
        return myNewPlace;
    }

    public ObjectMeeting GetMyNewMeeting()
    {
        return myNewMeeting;
    }

    public ObjectPlace GetSelectedMapPlace()
    {
        return selectedMapPlace;
    }

    public ObjectMeeting GetSelectedMeeting()
    {
        return selectedMeeting;
    }

    public ObjectPlace GetCurrentUserLocation()
    {
        return currentUserLocation;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that modify it change the state held
     * here; the result is null until SetAllMapPlacesForRegion is called.
     */
    public ArrayList<ObjectPlace> GetAllMapPlacesForRegion()
    {
        return allMapPlacesForRegion;
    }

    /**
     * Same reference semantics as the map place list: the stored list itself, or null before
     * SetFriendFindResults.
     */
    public ArrayList<ObjectProfile> GetFriendFindResults()
    {
        return friendFindResults;
    }

    /**
     * Returns the stored list itself, or null before SetVisitedMapPlacesForRegion is called.
     */
    public ArrayList<ObjectPlace> GetVisitedMapPlacesForRegion()
    {
        return visitedMapPlacesForRegion;
    }

    public double GetMultiplierFriend()
    {
        return multiplierFriend;
    }

    public int GetCurrentFootprintIndex()
    {
        return currentFootprintIndex;
    }

    public int GetCountFootprints()
    {
        return countFootprints;
    }

    public double GetMultiplierPlace()
    {
        return multiplierPlace;
    }

    public enumCurrentView GetCurrentView()
    {
        return currentView;
    }

    public enumCurrentMapView GetCurrentMapView()
    {
        return currentMapView;
    }

    public enumKeyboardForTextView GetKeyboardForTextView()
    {
        return currentKeyboardForTextView;
    }

    public enumCurrentCameraState GetCurrentCameraState()
    {
        return currentCameraState;
    }

    public boolean GetFriendLoaded()
    {
        return isFriendLoaded;
    }

    public boolean GetPlaceLoaded()
    {
        return isPlaceLoaded;
    }

    public boolean GetGroupLoaded()
    {
        return isGroupLoaded;
    }

    public boolean GetNewGroupLoaded()
    {
        return isNewGroupLoaded;
    }

    public boolean GetErrorLoaded()
    {
        return isErrorLoaded;
    }

    public boolean GetNewPlaceLoaded()
    {
        return isNewPlaceLoaded;
    }

    public boolean GetRemoveFriendLoaded()
    {
        return isRemoveFriendLoaded;
    }

    public boolean GetRemoveFriendMeetingLoaded()
    {
        return isRemoveFriendMeetingLoaded;
    }

    public boolean GetRemoveGroupMeetingLoaded()
    {
        return isRemoveGroupMeetingLoaded;
    }

    public boolean GetRemovePlaceMeetingLoaded()
    {
        return isRemovePlaceMeetingLoaded;
    }

    public boolean GetRemovePlaceLoaded()
    {
        return isRemovePlaceLoaded;
    }

    public boolean GetRemoveMeetingLoaded()
    {
        return isRemoveMeetingLoaded;
    }

    public boolean GetEditGroupLoaded()
    {
        return isEditGroupLoaded;
    }

    public boolean GetRemoveGroupLoaded()
    {
        return isRemoveGroupLoaded;
    }

    public boolean GetFriendFindLoaded()
    {
        return isFriendFindLoaded;
    }

    public boolean GetFriendFindNeeded()
    {
        return isFriendFindNeeded;
    }

    public boolean GetFriendPreviousLoaded()
    {
        return isFriendPreviousLoaded;
    }

    public boolean GetNewFriendLoaded()
    {
        return isNewFriendLoaded;
    }

    public boolean GetMeetingLoaded()
    {
        return isMeetingLoaded;
    }

    public boolean GetFootprintLoaded()
    {
        return isFootprintLoaded;
    }

    public boolean GetFriendMagNoneLoaded()
    {
        return isFriendMagNoneLoaded;
    }

    public boolean GetMyFriendsLoaded()
    {
        return isMyFriendsLoaded;
    }

    public boolean GetMyGroupsLoaded()
    {
        return isMyGroupsLoaded;
    }

    public boolean GetFriendsUpdated()
    {
        return isFriendsUpdated;
    }

    public boolean GetGroupsUpdated()
    {
        return isGroupsUpdated;
    }

    public boolean GetRequestsUpdated()
    {
        return isRequestsUpdated;
    }

    public boolean GetPlacesUpdated()
    {
        return isPlacesUpdated;
    }

    public boolean GetMeetingsUpdated()
    {
        return isMeetingsUpdated;
    }

    public boolean GetNewMeetingUpdated()
    {
        return isNewMeetingUpdated;
    }

    public boolean GetNewFriendUpdated()
    {
        return isNewFriendUpdated;
    }

    public boolean GetNewPlaceUpdated()
    {
        return isNewPlaceUpdated;
    }

    public boolean GetSigningIn()
    {
        return isSigningIn;
    }

    public boolean GetMeFormCompleted()
    {
        return isMeFormCompleted;
    }

    public boolean GetMeLoaded()
    {
        return isMeLoaded;
    }

    public boolean GetSignInLoaded()
    {
        return isSignInLoaded;
    }

    public boolean GetEmailExists()
    {
        return isEmailExists;
    }

    public boolean GetPasswordHidden()
    {
        return isPasswordHidden;
    }

    public boolean GetFriendAddNoneLoaded()
    {
        return isFriendAddNoneLoaded;
    }

    public boolean GetFriendMagPickedLoaded()
    {
        return isFriendMagPickedLoaded;
    }

    public boolean GetGroupMagPickedLoaded()
    {
        return isGroupMagPickedLoaded;
    }

    public boolean GetPlaceMagNoneLoaded()
    {
        return isPlaceMagNoneLoaded;
    }

    public boolean GetMyPlacesLoaded()
    {
        return isMyPlacesLoaded;
    }

    public boolean GetMyMeetingsLoaded()
    {
        return isMyMeetingsLoaded;
    }

    /**
     * Reads the isPlaceMeetingLoaded field, the same field that SetPlaceMeetingNoneLoaded writes.
     */
    public boolean GetPlaceMeetingNoneLoaded()
    {
        return isPlaceMeetingLoaded;
    }

    public boolean GetPlaceAddNoneLoaded()
    {
        return isPlaceAddNoneLoaded;
    }

    public boolean GetPlaceMagPickedLoaded()
    {
        return isPlaceMagPickedLoaded;
    }

    public boolean GetEditMode()
    {
        return isEditMode;
    }

    public boolean GetIncomingMode()
    {
        return isIncomingMode;
    }

    public boolean GetMapTotalPlacesMode()
    {
        return isMapTotalPlacesMode;
    }

    public void SetCurrentView(enumCurrentView value)
    {
        currentView = value;
    }

    public void SetCurrentMapView(enumCurrentMapView value)
    {
        currentMapView = value;
    }

    public void SetKeyboardForTextView(enumKeyboardForTextView value)
    {
        currentKeyboardForTextView = value;
    }

    public void SetCurrentCameraState(enumCurrentCameraState value)
    {
        currentCameraState = value;
    }

    public void SetFriendLoaded(boolean value)
    {
        isFriendLoaded = value;
    }

    public void SetPlaceLoaded(boolean value)
    {
        isPlaceLoaded = value;
    }

    public void SetGroupLoaded(boolean value)
    {
        isGroupLoaded = value;
    }

    public void SetMeetingLoaded(boolean value)
    {
        isMeetingLoaded = value;
    }

    public void SetNewGroupLoaded(boolean value)
    {
        isNewGroupLoaded = value;
    }

    public void SetErrorLoaded(boolean value)
    {
        isErrorLoaded = value;
    }

    public void SetNewPlaceLoaded(boolean value)
    {
        isNewPlaceLoaded = value;
    }

    public void SetRemoveFriendLoaded(boolean value)
    {
        isRemoveFriendLoaded = value;
    }

    public void SetRemoveFriendMeetingLoaded(boolean value)
    {
        isRemoveFriendMeetingLoaded = value;
    }

    public void SetRemoveGroupMeetingLoaded(boolean value)
    {
        isRemoveGroupMeetingLoaded = value;
    }

    public void SetRemovePlaceMeetingLoaded(boolean value)
    {
        isRemovePlaceMeetingLoaded = value;
    }

    public void SetRemovePlaceLoaded(boolean value)
    {
        isRemovePlaceLoaded = value;
    }

    public void SetRemoveMeetingLoaded(boolean value)
    {
        isRemoveMeetingLoaded = value;
    }

    public void SetEditGroupLoaded(boolean value)
    {
        isEditGroupLoaded = value;
    }

    public void SetRemoveGroupLoaded(boolean value)
    {
        isRemoveGroupLoaded = value;
    }

    public void SetFriendFindLoaded(boolean value)
    {
        isFriendFindLoaded = value;
    }

    public void SetFriendFindNeeded(boolean value)
    {
        isFriendFindNeeded = value;
    }

    public void SetFriendPreviousLoaded(boolean value)
    {
        isFriendPreviousLoaded = value;
    }

    public void SetNewFriendLoaded(boolean value)
    {
        isNewFriendLoaded = value;
    }

    public void SetFootprintLoaded(boolean value)
    {
        isFootprintLoaded = value;
    }

    public void SetFriendMagNoneLoaded(boolean value)
    {
        isFriendMagNoneLoaded = value;
    }

    public void SetMyFriendsLoaded(boolean value)
    {
        isMyFriendsLoaded = value;
    }

    public void SetMyGroupsLoaded(boolean value)
    {
        isMyGroupsLoaded = value;
    }

    public void SetFriendsUpdated(boolean value)
    {
        isFriendsUpdated = value;
    }

    public void SetGroupsUpdated(boolean value)
    {
        isGroupsUpdated = value;
    }

    public void SetRequestsUpdated(boolean value)
    {
        isRequestsUpdated = value;
    }

    public void SetPlacesUpdated(boolean value)
    {
        isPlacesUpdated = value;
    }

    public void SetMeetingsUpdated(boolean value)
    {
        isMeetingsUpdated = value;
    }

    public void SetNewMeetingUpdated(boolean value)
    {
        isNewMeetingUpdated = value;
    }

    public void SetNewFriendUpdated(boolean value)
    {
        isNewFriendUpdated = value;
    }

    public void SetNewPlaceUpdated(boolean value)
    {
        isNewPlaceUpdated = value;
    }

    public void SetSigningIn(boolean value)
    {
        isSigningIn = value;
    }

    public void SetMeFormCompleted(boolean value)
    {
        isMeFormCompleted = value;
    }

    public void SetMeLoaded(boolean value)
    {
        isMeLoaded = value;
    }

    public void SetSignInLoaded(boolean value)
    {
        isSignInLoaded = value;
    }

    public void SetEmailExists(boolean value)
    {
        isEmailExists = value;
    }

    public void SetPasswordHidden(boolean value)
    {
        isPasswordHidden = value;
    }

    public void SetFriendAddNoneLoaded(boolean value)
    {
        isFriendAddNoneLoaded = value;
    }

    public void SetFriendMagPickedLoaded(boolean value)
    {
        isFriendMagPickedLoaded = value;
    }

    public void SetGroupMagPickedLoaded(boolean value)
    {
        isGroupMagPickedLoaded = value;
    }

    public void SetPlaceMagNoneLoaded(boolean value)
    {
        isPlaceMagNoneLoaded = value;
    }

    public void SetMyPlacesLoaded(boolean value)
    {
        isMyPlacesLoaded = value;
    }

    public void SetMyMeetingsLoaded(boolean value)
    {
        isMyMeetingsLoaded = value;
    }

    public void SetPlaceMeetingNoneLoaded(boolean value)
    {
        isPlaceMeetingLoaded = value;
    }

    public void SetPlaceAddNoneLoaded(boolean value)
    {
        isPlaceAddNoneLoaded = value;
    }

    public void SetPlaceMagPickedLoaded(boolean value)
    {
        isPlaceMagPickedLoaded = value;
    }

    public void SetEditMode(boolean value)
    {
        isEditMode = value;
    }

    public void SetIncomingMode(boolean value)
    {
        isIncomingMode = value;
    }

    public void SetMapTotalPlacesMode(boolean value)
    {
        isMapTotalPlacesMode = value;
    }

    public void SetMultiplierFriend(double value)
    {
        multiplierFriend = value;
    }

    public void SetMultiplierPlace(double value)
    {
        multiplierPlace = value;
    }

    public void SetCurrentFootprintIndex(int value)
    {
        currentFootprintIndex = value;
    }

    public void SetCountFootprints(int value)
    {
        countFootprints = value;
    }

    public void SetCurrentNewRequestIndex(int value)
    {
        currentNewRequestIndex = value;
    }

    public void SetCountNewRequests(int value)
    {
        countNewRequests = value;
    }

    public void SetScreenHeight(int value)
    {
        screenHeight = value;
    }

    public void SetScreenHeightMinusKeyboard(int value)
    {
        screenHeightMinusKeyboard = value;
    }

    public void SetResizeScreenMultiplier(float value)
    {
        resizeScreenMultiplier = value;
    }

    public void SetPadScreenLeft(int value)
    {
        padScreenLeft = value;
    }

    public void SetPadScreenTop(int value)
    {
        padScreenTop = value;
    }

    public void SetPadDatePickerPadLeft(int value)
    {
        padDatePickerPadLeft = value;
    }

    public void SetSelectedFootprint(ObjectFootprint value)
    {
        selectedFootprint = value;
    }

    public void SetSelectedFriend(ObjectFriend value)
    {
        selectedFriend = value;
    }

    public void SetSelectedPlace(ObjectPlace value)
    {
        selectedPlace = value;
    }

    public void SetSelectedGroup(ObjectGroup value)
    {
        selectedGroup = value;
    }

    public void SetMyNewFriend(ObjectProfile value)
    {
        myNewFriend = value;
    }

    public void SetMyNewGroup(ObjectGroup value)
    {
        myNewGroup = value;
    }

    public void SetMyNewPlace(ObjectPlace value)
    {
        myNewPlace = value;
    }

    public void SetMyNewMeeting(ObjectMeeting value)
    {
        myNewMeeting = value;
    }

    public void SetSelectedMapPlace(ObjectPlace value)
    {
        selectedMapPlace = value;
    }

    public void SetSelectedMeeting(ObjectMeeting value)
    {
        selectedMeeting = value;
    }

    public void SetCurrentUserLocation(ObjectPlace value)
    {
        currentUserLocation = value;
    }

    public void SetAllMapPlacesForRegion(ArrayList<ObjectPlace> value)
    {
        allMapPlacesForRegion = value;
    }

    public void SetFriendFindResults(ArrayList<ObjectProfile> value)
    {
        friendFindResults = value;
    }

    public void SetVisitedMapPlacesForRegion(ArrayList<ObjectPlace> value)
    {
        visitedMapPlacesForRegion = value;
    }

    public void SetListNewRequests(String value)
    {
        listNewRequests = value;
    }

    public void SetSearchPlaceNames(String value)
    {
        searchPlaceNames = value;
    }

    public void SetCurrentUserGuid(String value)
    {
        // Upper-cases with the fixed English locale so the stored guid does not depend on the
        // device's default locale; a null value throws NullPointerException here, and the previous
        // guid is kept.
        currentUserGuid = value.toUpperCase(Locale.ENGLISH);
    }

    public void ResetFriendPicked()
    {
        // Has the same effect as SetFriendMagPickedLoaded(false).
        isFriendMagPickedLoaded = false;
    }

    public void ResetPlacePicked()
    {
        // Has the same effect as SetPlaceMagPickedLoaded(false).
        isPlaceMagPickedLoaded = false;
    }

    // calculate multipliers, scaling the 319 x 536 layout to fit and centering it with padding
    public void CalculateScreenDimensions(int width, int height, int halvePadLeftFlag)
    {
        // All four outputs are reset first because each branch below writes only the multiplier
        // and one pad; without this, the other pad would keep its value from an earlier call.
        resizeScreenMultiplier = 1.0f;
        padScreenTop = 0;
        padScreenLeft = 0;
        padDatePickerPadLeft = 0;

        if ((height >= 536) && (width >= 319))
        {
            // both dimensions at least the layout size: scale up by the smaller factor
            float heightMultiplier = (1 + ((float)height - (float)536) / (float)536);
            float widthMultiplier = (1 + ((float)width - (float)319) / (float)319);

            // The smaller factor is chosen so the scaled layout fits inside both dimensions; on a
            // tie the width factor wins. For example, width 638 and height 536 give factors of 1.0
            // and 2.0, so the height factor 1.0 is used.
            if (heightMultiplier < widthMultiplier)
            {
                resizeScreenMultiplier = heightMultiplier;
                // The scaled product is truncated to int, and integer division then halves the
                // leftover; in the 638 by 536 example this is (638 - 319) / 2, which is 159.
                padScreenTop = (width - (int)(heightMultiplier * 319f)) / 2;
            }
            else
            {
                resizeScreenMultiplier = widthMultiplier;
                // For example, width 319 and height 1072 give a height factor of 2.0 and a width
                // factor of 1.0, so the multiplier is 1.0 and padScreenLeft is (1072 - 536) / 2,
                // which is 268.
                padScreenLeft = (height - (int)(widthMultiplier * 536f)) / 2;
            }
        }
        else if ((height < 536) && (width < 319))
        {
            // both dimensions below the layout size: scale down by the smaller factor
            float heightMultiplier = (float)height / (float)536;
            // Same choice of the smaller factor as the growing branch. For example, width 160 and
            // height 268 give 0.5 and about 0.5016, so 0.5 is used, and (160 - 159) / 2 truncates
            // to 0.
            float widthMultiplier = (float)width / (float)319;
            if (heightMultiplier < widthMultiplier)
            {
                resizeScreenMultiplier = heightMultiplier;
                padScreenTop = (width - (int)(heightMultiplier * 319f))/2;
            }
            else
            {
                resizeScreenMultiplier = widthMultiplier;
                padScreenLeft = (height - (int)(widthMultiplier * 536f))/2;
            }
        }
        else if (height < 536)
        {
            // Reaching here means the height is below 536 while the width is at least 319, so the
            // height ratio is below 1 and cannot exceed the width ratio; no comparison is needed.
            // For example, height 268 and width 400 give a multiplier of 0.5, and since 159.5
            // truncates to 159, the pad is (400 - 159) / 2, which is 120.
            resizeScreenMultiplier = height / 536f;
            padScreenTop = (width - (int)(resizeScreenMultiplier * 319f))/2;
        }
        else
        {
            // Reaching here means the height is at least 536 and the width is below 319, so the
            // width ratio is the smaller one. For example, width 160 and height 600 give about
            // 0.5016; 536 times that truncates to 268, and the pad is (600 - 268) / 2, which is
            // 166.
            resizeScreenMultiplier = width / 319f;
            padScreenLeft = (height - (int)(resizeScreenMultiplier * 536f))/2;
        }

        // Only a positive flag halves padScreenLeft, using integer division after the branches
        // above have set it; for example, 268 becomes 134 and 41 becomes 20. Zero or a negative
        // flag leaves it unchanged.
        if (halvePadLeftFlag > 0)
        {
            padScreenLeft = padScreenLeft / 2;
        }
    }

    /**
     * Depends on the padScreenLeft left by CalculateScreenDimensions, so calling it first with
     * stale padding gives a different result. It centres the date picker by splitting, on each
     * side, the width left after subtracting both left pads and the minimum width.
     */
    public void CalculateDatePickerDimensions(int requestedWidth, int minRequestedWidth)
    {
        // The width must be strictly greater than the minimum; otherwise padDatePickerPadLeft
        // keeps its previous value, which is 0 if CalculateScreenDimensions ran since it was last
        // set. For example, a requested width of 340 with a pad of 20 and a minimum of 300 leaves
        // 300, which is not greater, so nothing changes.
        if ( (requestedWidth - padScreenLeft * 2) > minRequestedWidth)
        {
            // For example, a requested width of 400, padScreenLeft of 20 and minimum of 300 give
            // (400 - 40 - 300) / 2, which is 30; integer division drops an odd remainder.
            padDatePickerPadLeft = (requestedWidth - padScreenLeft * 2 - minRequestedWidth) / 2;
        }
    }
}
