package aaron.android.footprinting;

import aaron.android.footprinting.enums.enumCurrentBox;
import aaron.android.footprinting.enums.enumCurrentView;
import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.objects.ObjectFriend;
import aaron.android.footprinting.objects.ObjectGroup;
import aaron.android.footprinting.objects.ObjectMeeting;
import aaron.android.footprinting.objects.ObjectPlace;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class FootprintingActivity extends FragmentActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener
{
    /**
     * Holds the current view, the signing-in flag, the loaded flags and the selected place that
     * this class reads and updates.
     */
    public AppState appState;
    private ArrayList<ObjectFriend> friends;
    private ArrayList<ObjectGroup> groups;
    private ArrayList<ObjectMeeting> meetings;
    private ArrayList<ObjectPlace> places;
    /**
     * Pixel offset that the next tableMethods_setScrollPosition call applies and then resets to 0.
     */
    public int scrollPosition = 0;

    /**
     * Rebuilds the header for currentView. Every header text and button is cleared first, then
     * only the ones for this view are shown, then the header layout fades in. Any failure is
     * logged and clears the animation-running state.
     */
    public void tableMethods_setHeader(enumCurrentView currentView){
        try{
            //reset
            navigationMethods_hideTextViewContent(R.id.textFriendHeader);
            navigationMethods_hideTextViewContent(R.id.textFriendLineOne);
            navigationMethods_hideTextViewContent(R.id.textFriendLineTwo);

            navigationMethods_hideTextViewContent(R.id.textPlaceHeader);
            navigationMethods_hideTextViewContent(R.id.textPlaceLineOne);
            navigationMethods_hideTextViewContent(R.id.textPlaceLineTwo);

            // Every action and search control starts hidden. Each case below turns on only its own
            // pair of button and label.
            findViewById(R.id.buttonAddFriendMeeting).setVisibility(View.INVISIBLE);
            findViewById(R.id.textAddFriendMeeting).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonRemoveFriendMeeting).setVisibility(View.INVISIBLE);
            findViewById(R.id.textRemoveFriendMeeting).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonRemoveFriendMeetingDone).setVisibility(View.INVISIBLE);
            findViewById(R.id.textRemoveFriendMeetingDone).setVisibility(View.INVISIBLE);

            findViewById(R.id.buttonAddGroupMeeting).setVisibility(View.INVISIBLE);
            findViewById(R.id.textAddGroupMeeting).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonRemoveGroupMeeting).setVisibility(View.INVISIBLE);
            findViewById(R.id.textRemoveGroupMeeting).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonRemoveGroupMeetingDone).setVisibility(View.INVISIBLE);
            findViewById(R.id.textRemoveGroupMeetingDone).setVisibility(View.INVISIBLE);

            findViewById(R.id.buttonAddFriend).setVisibility(View.INVISIBLE);
            findViewById(R.id.textAddFriend).setVisibility(View.INVISIBLE);
            // While signing in, the profile button keeps whatever visibility it already has.
            // Otherwise it is hidden like the rest.
            if (!appState.GetSigningIn())
                findViewById(R.id.buttonMeProfile).setVisibility(View.INVISIBLE);
            findViewById(R.id.textMeProfile).setVisibility(View.INVISIBLE);
            findViewById(R.id.textMeProfileTitle).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonRemoveFriend).setVisibility(View.INVISIBLE);
            findViewById(R.id.textRemoveFriend).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonRemoveFriendDone).setVisibility(View.INVISIBLE);
            findViewById(R.id.textRemoveFriendDone).setVisibility(View.INVISIBLE);

            findViewById(R.id.buttonAddGroup).setVisibility(View.INVISIBLE);
            findViewById(R.id.textAddGroup).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonEditGroup).setVisibility(View.INVISIBLE);
            findViewById(R.id.textEditGroup).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonEditGroupDone).setVisibility(View.INVISIBLE);
            findViewById(R.id.textEditGroupDone).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonRemoveGroup).setVisibility(View.INVISIBLE);
            findViewById(R.id.textRemoveGroup).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonRemoveGroupDone).setVisibility(View.INVISIBLE);
            findViewById(R.id.textRemoveGroupDone).setVisibility(View.INVISIBLE);

            findViewById(R.id.buttonAddPlaceMeeting).setVisibility(View.INVISIBLE);
            findViewById(R.id.textAddPlaceMeeting).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonRemovePlaceMeeting).setVisibility(View.INVISIBLE);
            findViewById(R.id.textRemovePlaceMeeting).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonRemovePlaceMeetingDone).setVisibility(View.INVISIBLE);
            findViewById(R.id.textRemovePlaceMeetingDone).setVisibility(View.INVISIBLE);

            findViewById(R.id.buttonAddPlace).setVisibility(View.INVISIBLE);
            findViewById(R.id.textAddPlace).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonRemovePlace).setVisibility(View.INVISIBLE);
            findViewById(R.id.textRemovePlace).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonRemovePlaceDone).setVisibility(View.INVISIBLE);
            findViewById(R.id.textRemovePlaceDone).setVisibility(View.INVISIBLE);

            findViewById(R.id.buttonAddMeeting).setVisibility(View.INVISIBLE);
            findViewById(R.id.textAddMeeting).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonRemoveMeeting).setVisibility(View.INVISIBLE);
            findViewById(R.id.textRemoveMeeting).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonRemoveMeetingDone).setVisibility(View.INVISIBLE);
            findViewById(R.id.textRemoveMeetingDone).setVisibility(View.INVISIBLE);

            findViewById(R.id.buttonSearchFriendMeetings).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonSearchFriendMeetings2).setVisibility(View.INVISIBLE);
            findViewById(R.id.textSearchFriendMeetings).setVisibility(View.INVISIBLE);
            findViewById(R.id.textFindFriendMeetings).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonClearSearchFriendMeetings).setVisibility(View.INVISIBLE);
            findViewById(R.id.textClearSearchFriendMeetings).setVisibility(View.INVISIBLE);

            findViewById(R.id.buttonSearchGroupMeetings).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonSearchGroupMeetings2).setVisibility(View.INVISIBLE);
            findViewById(R.id.textSearchGroupMeetings).setVisibility(View.INVISIBLE);
            findViewById(R.id.textFindGroupMeetings).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonClearSearchGroupMeetings).setVisibility(View.INVISIBLE);
            findViewById(R.id.textClearSearchGroupMeetings).setVisibility(View.INVISIBLE);

            findViewById(R.id.buttonSearchMyFriends).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonSearchMyFriends2).setVisibility(View.INVISIBLE);
            findViewById(R.id.textSearchMyFriends).setVisibility(View.INVISIBLE);
            findViewById(R.id.textFindMyFriends).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonClearSearchMyFriends).setVisibility(View.INVISIBLE);
            findViewById(R.id.textClearSearchMyFriends).setVisibility(View.INVISIBLE);

            findViewById(R.id.buttonSearchMyGroups).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonSearchMyGroups2).setVisibility(View.INVISIBLE);
            findViewById(R.id.textSearchMyGroups).setVisibility(View.INVISIBLE);
            findViewById(R.id.textFindMyGroups).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonClearSearchMyGroups).setVisibility(View.INVISIBLE);
            findViewById(R.id.textClearSearchMyGroups).setVisibility(View.INVISIBLE);

            findViewById(R.id.buttonSearchPlaceMeetings).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonSearchPlaceMeetings2).setVisibility(View.INVISIBLE);
            findViewById(R.id.textSearchPlaceMeetings).setVisibility(View.INVISIBLE);
            findViewById(R.id.textFindPlaceMeetings).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonClearSearchPlaceMeetings).setVisibility(View.INVISIBLE);
            findViewById(R.id.textClearSearchPlaceMeetings).setVisibility(View.INVISIBLE);

            findViewById(R.id.buttonSearchMyPlaces).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonSearchMyPlaces2).setVisibility(View.INVISIBLE);
            findViewById(R.id.textSearchMyPlaces).setVisibility(View.INVISIBLE);
            findViewById(R.id.textFindMyPlaces).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonClearSearchMyPlaces).setVisibility(View.INVISIBLE);
            findViewById(R.id.textClearSearchMyPlaces).setVisibility(View.INVISIBLE);

            findViewById(R.id.buttonSearchMyMeetings).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonSearchMyMeetings2).setVisibility(View.INVISIBLE);
            findViewById(R.id.textSearchMyMeetings).setVisibility(View.INVISIBLE);
            findViewById(R.id.textFindMyMeetings).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonClearSearchMyMeetings).setVisibility(View.INVISIBLE);
            findViewById(R.id.textClearSearchMyMeetings).setVisibility(View.INVISIBLE);

            switch(currentView){
                //friend
                case viewFriendMagNone:
                case viewMyFriends:
                    // Only a count of exactly 1 uses the singular string. For example, 0 friends
                    // shows "0" with the plural string.
                    int friendsSize = friends.size();
                    navigationMethods_setTextViewContent(R.id.textFriendHeader, String.valueOf(friendsSize));
                    navigationMethods_setTextViewContent(R.id.textFriendLineOne, friendsSize == 1 ? getResources().getString(R.string.FRIEND) : getResources().getString(R.string.FRIENDS));
                    findViewById(R.id.buttonAddFriend).setVisibility(View.VISIBLE);
                    findViewById(R.id.textAddFriend).setVisibility(View.VISIBLE);
                    // The signing-in flag is consumed here. The first friends header shown during
                    // sign-in leaves the profile button as it is and clears the flag, so later
                    // calls hide and show it normally.
                    if (!appState.GetSigningIn())
                        findViewById(R.id.buttonMeProfile).setVisibility(View.VISIBLE);
                    else
                        appState.SetSigningIn(false);
                    // The profile title is shown in both friends views whether or not sign-in is
                    // in progress.
                    findViewById(R.id.textMeProfileTitle).setVisibility(View.VISIBLE);
                    break;
                case viewMyGroups:
                    // Group counts reuse the friend header fields, so groups and friends share one
                    // header area.
                    int groupsSize = groups.size();
                    navigationMethods_setTextViewContent(R.id.textFriendHeader, String.valueOf(groupsSize));
                    navigationMethods_setTextViewContent(R.id.textFriendLineOne, groupsSize == 1 ? getResources().getString(R.string.GROUP) : getResources().getString(R.string.GROUPS));
                    findViewById(R.id.buttonAddGroup).setVisibility(View.VISIBLE);
                    findViewById(R.id.textAddGroup).setVisibility(View.VISIBLE);
                    break;
                case viewFriendAddNone:
                    navigationMethods_setTextViewContent(R.id.textFriendHeader, "ADD FRIEND");
                    navigationMethods_setTextViewContent(R.id.textFriendLineOne, "Search by name, or");
                    navigationMethods_setTextViewContent(R.id.textFriendLineTwo, "See likely (friends of friends)");
                    break;
                //friend (selected meeting)
                case viewFriendMagPicked:
                    // Until the friend has loaded, the header stays blank and the add-meeting
                    // controls stay hidden from the reset above.
                    if(appState.GetFriendLoaded()){
                        // Meetings is one list shared by the friend, group and place views. Its
                        // size is shown for whichever of them is current.
                        int meetingsSize = meetings.size();
                        navigationMethods_setTextViewContent(R.id.textFriendHeader, String.valueOf(meetingsSize));
                        navigationMethods_setTextViewContent(R.id.textFriendLineOne, meetingsSize == 1 ? getResources().getString(R.string.MEETING) : getResources().getString(R.string.MEETINGS));
                        findViewById(R.id.buttonAddFriendMeeting).setVisibility(View.VISIBLE);
                        findViewById(R.id.textAddFriendMeeting).setVisibility(View.VISIBLE);
                    }

                    break;
                case viewGroupMagPicked:
                    // Same rule as the friend view. Without a loaded group, nothing is shown.
                    if(appState.GetGroupLoaded()){
                        int meetingsSize = meetings.size();
                        navigationMethods_setTextViewContent(R.id.textFriendHeader, String.valueOf(meetingsSize));
                        navigationMethods_setTextViewContent(R.id.textFriendLineOne, meetingsSize == 1 ? getResources().getString(R.string.MEETING) : getResources().getString(R.string.MEETINGS));
                        findViewById(R.id.buttonAddGroupMeeting).setVisibility(View.VISIBLE);
                        findViewById(R.id.textAddGroupMeeting).setVisibility(View.VISIBLE);
                    }
                    break;
                case viewPlaceMagNone:
                case viewMyPlaces:
                    // Place and meeting views write to the place header fields, not the friend
                    // ones.
                    int placesSize = places.size();
                    navigationMethods_setTextViewContent(R.id.textPlaceHeader, String.valueOf(placesSize));
                    navigationMethods_setTextViewContent(R.id.textPlaceLineOne, placesSize == 1 ? getResources().getString(R.string.PLACE) : getResources().getString(R.string.PLACES));
                    findViewById(R.id.buttonAddPlace).setVisibility(View.VISIBLE);
                    findViewById(R.id.textAddPlace).setVisibility(View.VISIBLE);
                    break;
                case viewPlaceMeetingNone:
                case viewMyMeetings:
                    int meetingsSize = meetings.size();
                    navigationMethods_setTextViewContent(R.id.textPlaceHeader, String.valueOf(meetingsSize));
                    navigationMethods_setTextViewContent(R.id.textPlaceLineOne, meetingsSize == 1 ? getResources().getString(R.string.MEETING) : getResources().getString(R.string.MEETINGS));
                    findViewById(R.id.buttonAddMeeting).setVisibility(View.VISIBLE);
                    findViewById(R.id.textAddMeeting).setVisibility(View.VISIBLE);
                    break;
                case viewPlaceAddNone:
                    navigationMethods_setTextViewContent(R.id.textPlaceHeader, "ADD PLACE");
                    navigationMethods_setTextViewContent(R.id.textPlaceLineOne, "Search by name, nearby places, or");
                    navigationMethods_setTextViewContent(R.id.textPlaceLineTwo, "Add a new place");
                    break;
                //place (selected meeting)
                case viewPlaceMagPicked:
                    if(appState.GetPlaceLoaded()){
                        int meetingsSize2 = meetings.size();
                        navigationMethods_setTextViewContent(R.id.textPlaceHeader, String.valueOf(meetingsSize2));
                        navigationMethods_setTextViewContent(R.id.textPlaceLineOne, meetingsSize2 == 1 ? getResources().getString(R.string.MEETING) : getResources().getString(R.string.MEETINGS));
                        findViewById(R.id.buttonAddPlaceMeeting).setVisibility(View.VISIBLE);
                        findViewById(R.id.textAddPlaceMeeting).setVisibility(View.VISIBLE);
                    }
                    break;
                case viewPlaceFootprintPicked:
                    navigationMethods_setTextViewContent(R.id.textPlaceHeader, "ADD FOOTPRINT");
                    navigationMethods_setTextViewContent(R.id.textPlaceLineOne, "Share what you found at:");
                    // These three views need a selected place. If it is null, the exception is
                    // caught below and the header is not faded in.
                    navigationMethods_setTextViewContent(R.id.textPlaceLineTwo, appState.GetSelectedPlace().getPlaceName().toUpperCase(Locale.ENGLISH));
                    break;
                case viewPlaceMapPicked:
                    navigationMethods_setTextViewContent(R.id.textPlaceHeader, "MAP");
                    navigationMethods_setTextViewContent(R.id.textPlaceLineOne, "How to get from here to:");
                    navigationMethods_setTextViewContent(R.id.textPlaceLineTwo, appState.GetSelectedPlace().getPlaceName().toUpperCase(Locale.ENGLISH));
                    break;
                case viewPlaceCallPicked:
                    navigationMethods_setTextViewContent(R.id.textPlaceHeader, "CALL");
                    navigationMethods_setTextViewContent(R.id.textPlaceLineOne, "Speak with someone at:");
                    navigationMethods_setTextViewContent(R.id.textPlaceLineTwo, appState.GetSelectedPlace().getPlaceName().toUpperCase(Locale.ENGLISH));
                    break;
                // Any other view keeps everything hidden by the reset, but the header still fades
                // in.
                default:
                    break;
            }

            // Only the main header layout fades. It goes in a list because the fade helper takes
            // several layouts.
            ArrayList<RelativeLayout> layouts = new ArrayList<>();
            layouts.add((RelativeLayout)findViewById(R.id.mainHeaderLayout));

            navigationMethods_showAnimationFadeInRelativeLayouts(layouts);
        } catch(Exception e){
            // Clears the running-animation state so a failed header update does not leave it set.
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Turns off the menu item of the view stored in appState, stores currentView, then highlights
     * the item for currentView. The first switch must read appState before SetCurrentView, or it
     * would switch off the new item instead of the old one.
     */
    public void tableMethods_setMenu(enumCurrentView currentView){
        try{
            switch(appState.GetCurrentView()){
                case viewFriendMagNone:
                    navigationMethods_setMenuImage(R.id.buttonFriendMag, R.drawable.friend_mag);
                    // Hides the previous view's list. The list for the new view is not shown here.
                    navigationMethods_setScrollViewVisibility(R.id.scrollFriendMagNone, false);
                    break;
                case viewMyFriends:
                    // The list views switch both a drawable and a label colour, while the
                    // magnifier views only swap an image resource.
                    navigationMethods_setMenuImageView(R.id.buttonMyFriends, ContextCompat.getDrawable(this, R.drawable.friend_footprint_off));
                    ((TextView)findViewById(R.id.textMyFriends)).setTextColor(ContextCompat.getColor(this, R.color.fontFootprintFriendOff));
                    navigationMethods_setScrollViewVisibility(R.id.scrollMyFriends, false);
                    break;
                case viewMyGroups:
                    navigationMethods_setMenuImageView(R.id.buttonMyGroups, ContextCompat.getDrawable(this, R.drawable.friend_footprint_off));
                    ((TextView)findViewById(R.id.textMyGroups)).setTextColor(ContextCompat.getColor(this, R.color.fontFootprintFriendOff));
                    navigationMethods_setScrollViewVisibility(R.id.scrollMyGroups, false);
                    break;
                case viewFriendMagPicked:
                    navigationMethods_setMenuImage(R.id.buttonFriendMag, R.drawable.friend_mag);
                    navigationMethods_setScrollViewVisibility(R.id.scrollFriendMagPicked, false);
                    break;
                case viewGroupMagPicked:
                    navigationMethods_setMenuImage(R.id.buttonFriendMag, R.drawable.friend_mag);
                    navigationMethods_setScrollViewVisibility(R.id.scrollGroupMagPicked, false);
                    break;
                case viewPlaceMagNone:
                    navigationMethods_setMenuImage(R.id.buttonPlaceMag, R.drawable.place_mag);
                    navigationMethods_setScrollViewVisibility(R.id.scrollPlaceMagNone, false);
                    break;
                case viewMyPlaces:
                    navigationMethods_setMenuImageView(R.id.buttonMyPlaces, ContextCompat.getDrawable(this, R.drawable.place_footprint_off));
                    ((TextView)findViewById(R.id.textMyPlaces)).setTextColor(ContextCompat.getColor(this, R.color.fontFootprintPlaceOff));
                    navigationMethods_setScrollViewVisibility(R.id.scrollMyPlaces, false);
                    break;
                case viewMyMeetings:
                    navigationMethods_setMenuImageView(R.id.buttonMyMeetings, ContextCompat.getDrawable(this, R.drawable.place_footprint_off));
                    ((TextView)findViewById(R.id.textMyMeetings)).setTextColor(ContextCompat.getColor(this, R.color.fontFootprintPlaceOff));
                    navigationMethods_setScrollViewVisibility(R.id.scrollMyMeetings, false);
                    break;
                case viewPlaceMagPicked:
                    navigationMethods_setMenuImage(R.id.buttonPlaceMag, R.drawable.place_mag);
                    navigationMethods_setScrollViewVisibility(R.id.scrollPlaceMagPicked, false);
                    break;
                // These views have no menu item of their own, so there is nothing to turn off.
                case viewPlaceAddNone:
                    break;
                case viewPlaceFootprintPicked:
                    break;
                case viewPlaceMapPicked:
                    break;
                case viewPlaceCallPicked:
                    break;
                case viewFriendAddNone:
                    break;
                default:
                    break;
            }

            // This has to come between the two switches. Anything after this line that reads
            // appState.GetCurrentView() sees the new view.
            appState.SetCurrentView(currentView);

            switch(currentView){
                case viewFriendMagNone:
                // Friend, friend-picked and group-picked views all highlight the same friend
                // magnifier button.
                case viewFriendMagPicked:
                case viewGroupMagPicked:
                    navigationMethods_setMenuImage(R.id.buttonFriendMag, R.drawable.friend_mag_sel);
                    break;
                case viewMyFriends:
                    navigationMethods_setMenuImageView(R.id.buttonMyFriends, ContextCompat.getDrawable(this, R.drawable.friend_footprint_on));
                    ((TextView)findViewById(R.id.textMyFriends)).setTextColor(ContextCompat.getColor(this, R.color.fontFootprintFriendOn));
                    break;
                case viewMyGroups:
                    navigationMethods_setMenuImageView(R.id.buttonMyGroups, ContextCompat.getDrawable(this, R.drawable.friend_footprint_on));
                    ((TextView)findViewById(R.id.textMyGroups)).setTextColor(ContextCompat.getColor(this, R.color.fontFootprintFriendOn));
                    break;
                case viewPlaceMagNone:
                // Both place magnifier views share one button, as the friend ones do.
                case viewPlaceMagPicked:
                    navigationMethods_setMenuImage(R.id.buttonPlaceMag, R.drawable.place_mag_sel);
                    break;
                case viewPlaceAddNone:
                    break;
                case viewMyPlaces:
                    navigationMethods_setMenuImageView(R.id.buttonMyPlaces, ContextCompat.getDrawable(this, R.drawable.place_footprint_on));
                    ((TextView)findViewById(R.id.textMyPlaces)).setTextColor(ContextCompat.getColor(this, R.color.fontFootprintPlaceOn));
                    break;
                case viewMyMeetings:
                    navigationMethods_setMenuImageView(R.id.buttonMyMeetings, ContextCompat.getDrawable(this, R.drawable.place_footprint_on));
                    ((TextView)findViewById(R.id.textMyMeetings)).setTextColor(ContextCompat.getColor(this, R.color.fontFootprintPlaceOn));
                    break;
                case viewPlaceFootprintPicked:
                    break;
                case viewPlaceMapPicked:
                    break;
                case viewPlaceCallPicked:
                    break;
                default:
                    break;
            }
        } catch(Exception e){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Sets the middle box and its frame to the friend or place artwork. Any other box value leaves
     * both images unchanged.
     */
    public void tableMethods_setMiddleBoxImage(enumCurrentBox number){
        try{
            switch(number){
                case boxFriend:
                    navigationMethods_setBoxImage(R.id.middleContentBox, R.drawable.friend_box);
                    navigationMethods_setBoxImage(R.id.middleContentBoxFrame, R.drawable.friend_box_frame);
                    break;
                case boxPlace:
                    navigationMethods_setBoxImage(R.id.middleContentBox, R.drawable.place_box);
                    navigationMethods_setBoxImage(R.id.middleContentBoxFrame, R.drawable.place_box_frame);
                    break;
            }
        } catch(Exception e){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Scrolls the given scroll view to the stored scrollPosition, then resets it to 0. A position
     * is applied once, and the next call goes to the top unless scrollPosition is set again.
     */
    public void tableMethods_setScrollPosition(int scrollViewLayout){
        try{
            final ScrollView scrollView = findViewById(scrollViewLayout);
            // Posting with zero delay runs the scroll after work already queued on this thread,
            // such as pending layout, instead of during the current call.
            new Handler().postDelayed(() -> {
                scrollView.scrollTo(0, scrollPosition);
                // Reset inside the posted task so the value is used before it is cleared.
                scrollPosition = 0;
            }, 0);
        } catch(Exception e){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

}
