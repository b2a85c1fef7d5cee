package aaron.android.footprinting;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.objects.ObjectFriend;
import aaron.android.footprinting.objects.ObjectGroup;
import aaron.android.footprinting.objects.ObjectMeeting;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class FootprintingActivity extends FragmentActivity implements OnMapReadyCallback,
		GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnCameraIdleListener,
        GoogleMap.OnCameraMoveStartedListener{
/**
 * Must be opened before any table method runs; every card reads images, places and meetings
 * through it.
 */
private Database db;
	/**
	 * Text height grows by 2 * fontHeightMultiplier while its top moves up by
	 * fontHeightMultiplier, which keeps each label's vertical centre fixed. For example, the total
	 * label is 24 high at y 36 with a value of 2 and 20 high at y 38 with 0, centred on 48 both
	 * times.
	 */
	public int fontHeightMultiplier = 2;
	/**
	 * Must be set before any table method runs. If it is null, the contains call throws, and the
	 * row method returns null.
	 */
	public List<String> listRightToLeft;
	
	/**
	 * this method will get day header row of accepted meeting
	 * @param int adiff, which is how many days in future meeting is set for
	 * @param int totalAcceptedMeetingsOnDay, which is total of accepted meeting for the specific day
	 * @return RelativeLayout, that contains the day header row of accepted meeting
	 */
	public RelativeLayout tableMethods_getCellFriendOneMeetingHeader(int adiff , int totalAcceptedMeetingsOnDay) {
		//this method of table, for cell image [day]
		try {
			RelativeLayout rlInner = new RelativeLayout(this);
			
			// The separator image spans the full header width at full opacity and forms the header
			// background.
			rlInner.addView(tableMethods_getAddImageAndAlpha(R.drawable.friend_separator_hor,
					311 , 16 , 0 , 0 , 1));
			
			//get header text depending on the date
			String fontText = "";
			// Only 0 and 1 get their own words. Any other value, negative ones included, gives "IN
			// n DAYS", for example "IN -2 DAYS".
			if (adiff == 0)
			{
				fontText = getResources().getString(R.string.TODAY);		
			}
			else
				if (adiff == 1)
				{
					fontText = getResources().getString(R.string.TOMORROW);
				} 
				else
				{
					// The words are joined in a fixed order with single spaces: IN, the number,
					// then DAYS.
					fontText = getResources().getString(R.string.IN) + " " + adiff + " " + getResources().getString(R.string.DAYS);
				}

			rlInner.addView(tableMethods_getAddTextWith(fontText , 310, 
					(12 + 2*fontHeightMultiplier),0 , 1 - fontHeightMultiplier, Gravity.CENTER_HORIZONTAL,
					R.color.fontFootprintFriendOn , 10));
			
			
			//get how many meetings are set on this day
			String stringMeetings = "";
			// The singular is used only for exactly one meeting, so zero takes the plural.
			if (totalAcceptedMeetingsOnDay == 1)
				stringMeetings = totalAcceptedMeetingsOnDay + " " + getResources().getString(R.string.MEETING);
			else
				stringMeetings = totalAcceptedMeetingsOnDay + " " + getResources().getString(R.string.MEETINGS);
			// The meeting count sits right-aligned in a 305-wide box over the same line as the
			// centred day text.
			rlInner.addView(tableMethods_getAddTextWith(stringMeetings,
					305 , (12+2*fontHeightMultiplier), 0, 1 - fontHeightMultiplier,
					Gravity.END, R.color.fontFootprintFriendOn , 10));
			
			// The caller gets null instead of a layout whenever any step above throws.
			return rlInner;
		}
		catch (Exception e)
		{
			// Clears the animation-running flag before giving up, so it is not left set when the
			// row cannot be built.
			navigationMethods_setAnimationRunningFalse();
			// If the exception carries no message, requireNonNull throws a NullPointerException
			// from inside this catch, so the method throws instead of returning null.
			Log.println(Log.ASSERT, "exception :" , Objects.requireNonNull(e.getMessage()));
			return null;
		}
	}
	
	/**
	 * this method will get two friends 
	 * @param ObjectFriend objectFriend1, first friend
	 * @param ObjectFriend objectFriend2, second friend
	 * @param int cardCount
	 * @return RelativeLayout, that contains friends
	 */
	public RelativeLayout tableMethods_getCellFriendTwoFriends(ObjectFriend objectFriend1,
			ObjectFriend objectFriend2, int cardCount) {

		// Builds one table row with the left friend card always and the right card only when
		// objectFriend2 is not null. The right card's number is cardCount + 1.
		try {
			// Reused for both cards and set from each friend's own meeting count.
			String stringThe;
			//check which font is being used
			int orientation = 3;
			// The orientation is 3 by default and 4 when the current LANGUAGE string is one of
			// listRightToLeft. It is passed unchanged to the direction-aware text helper.
			if (listRightToLeft.contains(getResources().getString(R.string.LANGUAGE)))
				orientation = 4;

			RelativeLayout rlInner = new RelativeLayout(this);

			// **************
			// friend left
			// **************
			//card number
			rlInner.addView(tableMethods_getAddTextWithDirection((cardCount) + ". " +
					objectFriend1.getFirstName().toUpperCase(Locale.ENGLISH) + " " + 
					objectFriend1.getLastName().toUpperCase(Locale.ENGLISH),
					147, 14 , 10 , 4 , Gravity.START, R.color.friendHeader,10, orientation));

			//image
			rlInner.addView(tableMethods_getImageFrameFriend(R.drawable.friend_frame_60, objectFriend1.getFriendId(), 
					db.getFriendSquareImage(objectFriend1.getFriendId()),
					db.getFriendProfileImage(objectFriend1.getFriendId()), 13));

			//get set of meetings by friend
			List<ObjectMeeting> listMeetings = db.getAllMeetingsByFriendId(objectFriend1.getUserGuid());

			//total read meetings
			rlInner.addView(tableMethods_getAddTextWithId(Integer.toString(listMeetings.size()),
					55, 20 + 2*fontHeightMultiplier, 84, 38 - fontHeightMultiplier, Gravity.CENTER,
					R.color.friendHeader, 16, "612", objectFriend1.getFriendId(), 0));			

			//text meetings
			if (listMeetings.size() == 1)					
				stringThe = getResources().getString(R.string.MEETING);
			else
				stringThe = getResources().getString(R.string.MEETINGS);

			// fontHeightMultiplier/2 is integer division, so values 2 and 3 both give a top of 56.
			rlInner.addView(tableMethods_getAddTextWithId(stringThe , 55,
					12+fontHeightMultiplier, 84, 57- (fontHeightMultiplier/2), Gravity.CENTER,
					R.color.friendHeader, 8, "613", objectFriend1.getFriendId(), 0));

			//image to add friend to map
			rlInner.addView(tableMethods_getAddImageWithId(R.drawable.add_to_map, 52 , 52 , 75 , 30 ,
					"504" , objectFriend1.getFriendId(), 4));

			//text to add friend to map, "remove from map"
			rlInner.addView(tableMethods_getAddTextWithId(getResources().getString(R.string.REMOVEFRIEND), 38 , 
					22+2*fontHeightMultiplier , 82 , 45 - fontHeightMultiplier ,
					Gravity.CENTER, R.color.fontAddToMap, 7f , "505" ,
					objectFriend1.getFriendId(), 4));


			// **************
			// friend right
			// **************
			if (objectFriend2 != null)
			{
				//card number
				rlInner.addView(tableMethods_getAddTextWithDirection((cardCount + 1) + ". " +
						objectFriend2.getFirstName().toUpperCase(Locale.ENGLISH) + " " + 
						objectFriend2.getLastName().toUpperCase(Locale.ENGLISH),
						147, 14 , 160 , 4 , Gravity.START, R.color.friendHeader, 10 , orientation));

				//image
				rlInner.addView(tableMethods_getImageFrameFriend(R.drawable.friend_frame_60, objectFriend2.getFriendId(), 
						db.getFriendSquareImage(objectFriend2.getFriendId()),
						db.getFriendProfileImage(objectFriend2.getFriendId()), 163));

				//get set of meetings by friend
				listMeetings = db.getAllMeetingsByFriendId(objectFriend2.getUserGuid());

				//total meetings
				rlInner.addView(tableMethods_getAddTextWithId(Integer.toString(listMeetings.size()),
						55, 20 + 2*fontHeightMultiplier, 235, 38 - fontHeightMultiplier, Gravity.CENTER,
						R.color.friendHeader, 16, "612", objectFriend2.getFriendId(), 0));			

				//text meetings
				if (listMeetings.size() == 1)					
					stringThe = getResources().getString(R.string.MEETING);
				else
					stringThe = getResources().getString(R.string.MEETINGS);

				// The same ids "612" and "613" as the left card are used. The friend id passed
				// alongside is what tells the two cards apart.
				rlInner.addView(tableMethods_getAddTextWithId(stringThe , 55,
						12+fontHeightMultiplier, 235, 57- (fontHeightMultiplier/2), Gravity.CENTER,
						R.color.friendHeader, 8, "613", objectFriend2.getFriendId(), 0));

				//image to add friend to map
				rlInner.addView(tableMethods_getAddImageWithId(R.drawable.add_to_map, 52 , 52 , 225 , 30 ,
						"504" ,objectFriend2.getFriendId(), 4));
				
				//text to add friend to map, "remove from map"
				rlInner.addView(tableMethods_getAddTextWithId(getResources().getString(R.string.REMOVEFRIEND), 38 , 
						22+2*fontHeightMultiplier , 232 , 45 - fontHeightMultiplier ,
						Gravity.CENTER, R.color.fontAddToMap, 7f , "505" ,
						objectFriend2.getFriendId(), 4));
			}

			//image divider
			rlInner.addView(tableMethods_getAddImageAndAlpha(R.drawable.friend_separator_hor,
					310 , 1 , 0 , 98 , 0.3f));

			return rlInner;
		}
		catch (Exception e)
		{
			navigationMethods_setAnimationRunningFalse();
			Log.println(Log.ASSERT, "exception :" , Objects.requireNonNull(e.getMessage()));
			return null;
		}
	}
	   
	 /**
	  * this method will display one accepted meeting time
	  * @param ObjectMeeting objectMeeting, meeting object
	  */
	 public RelativeLayout tableMethods_getCellGroupOneMeeting(ObjectMeeting objectMeeting) {
	  
	  // Builds one meeting row: friend avatars on the left of the divider at x 92, and date, time,
	  // reason, place and response counts on the right.
	  try 
	  {
	      //check which font is being used
	   int orientation = 3;
	   if (listRightToLeft.contains(getResources().getString(R.string.LANGUAGE)))
	    orientation = 4;
	   
	      //apply font width to image
	   int widthFontWidth = 1;
	   if (listRightToLeft.contains(getResources().getString(R.string.LANGUAGE)))
	   {
	    // This -1 becomes the last argument of the scaled-image helpers for right-to-left
	    // languages; otherwise it is 1.
	    widthFontWidth = -1;
	   }
	
	   RelativeLayout rlInner = new RelativeLayout(this);
	   
	   //background
	   rlInner.addView(tableMethods_getAddImageWithBackground(93,1,R.color.meetingFriendsBackgroundGreen));
	   
	   // The scroll view of the meeting's friends fills the area left of the divider.
	   rlInner.addView(tableMethods_getAddFriendMeetingFriendScrollView(objectMeeting));
	   
	   //divider
	   rlInner.addView(tableMethods_getAddImage(R.drawable.friend_vertical_divide , 
	     1 , 109 , 92  , 0 , 0, 0));
	   
	   //calendar icon
	   rlInner.addView(tableMethods_getAddImage(R.drawable.image_friend_calendar,
	     17 , 19 , 110 , 13, 0, 0));
	   
	   //meeting day and time
	   rlInner.addView(tableMethods_getAddTextWithDirection(objectMeeting.getMeetingDisplayDate(), 
	     75 , 14, 135 , 9, Gravity.START, R.color.friendHeader, 10 , orientation));
	   // The time label is 38 high compared with the date's 14, so a longer time string can wrap
	   // below the date.
	   rlInner.addView(tableMethods_getAddTextWithDirection(objectMeeting.getMeetingDisplayTime(), 
	     75 , 38, 135 , 22 , Gravity.START, R.color.friendHeader, 10 , orientation));
	   
	   //pencil icon
	   rlInner.addView(tableMethods_getAddImageAndScale(R.drawable.image_friend_pencil,
	     17 , 17 , 110, 62 , 0 , 0 , widthFontWidth));
	   
	   //meeting reason
	   rlInner.addView(tableMethods_getAddTextWithMaxLengthDirection(objectMeeting.getMeetingReason().toUpperCase(Locale.ENGLISH),
	     90 , 38, 135 , 52 , 16, R.color.friendHeader, 10 , 3 , orientation));
	   
	   //place icon circle for app places and recommended
	   if (db.IsPlaceInMyPlaces(objectMeeting.getPlaceGuid()))
	   {
	    // A place that is in neither my places nor the recommended places gets no circle image.
	    rlInner.addView(tableMethods_getImageCircleFramePlace(R.drawable.meeting_friend_frame_59,
	        objectMeeting.getPlaceId(), db.getPlaceCircleImageByGuid(objectMeeting.getPlaceGuid())));
	   }
	   else
	    if (db.IsPlaceInRecommendedPlaces(objectMeeting.getPlaceGuid()))
	     rlInner.addView(tableMethods_getImageCircleFramePlace(R.drawable.meeting_friend_frame_59,
	       objectMeeting.getPlaceId(), db.getRecommendedPlaceCircleImageByGuid(objectMeeting.getPlaceGuid())));
	       
	   // Icon and count pairs for accepted, unknown and declined. Counts use ids 606, 608 and 610
	   // and icons use 607, 609 and 611, each paired with the meeting id.
	   rlInner.addView(tableMethods_getAddImageWithIdAndScale(R.drawable.place_icon_check ,
	     10 , 8 , 260 , 64 , "607", objectMeeting.getMeetingId() , 0 , widthFontWidth));
	   rlInner.addView(tableMethods_getAddTextWithId(String.valueOf(objectMeeting.getTotalAccepted()),
	     40 , 13 , 275 , 61, Gravity.START, R.color.friendHeader, 12 , "606", objectMeeting.getMeetingId(), 0));
	   
	   rlInner.addView(tableMethods_getAddImageWithIdAndScale(R.drawable.place_icon_question ,
	     9 , 9 , 260 , 78 , "609", objectMeeting.getMeetingId() , 0 ,widthFontWidth));
	   rlInner.addView(tableMethods_getAddTextWithId(String.valueOf(objectMeeting.getTotalUnknown()),
	     40 , 13 , 275 , 76, Gravity.START, R.color.grayTextCount, 12 , "608", objectMeeting.getMeetingId(), 0));
	   
	   rlInner.addView(tableMethods_getAddImageWithIdAndScale(R.drawable.place_icon_x ,
	     8 , 8 , 260 , 93 , "611", objectMeeting.getMeetingId() , 0, widthFontWidth));
	   rlInner.addView(tableMethods_getAddTextWithId(String.valueOf(objectMeeting.getTotalDeclined()),
	     40 , 13 , 275 , 90, Gravity.START, R.color.placeHeader, 12 , "610", objectMeeting.getMeetingId(), 0));

	   //image to add meeting to map
	   rlInner.addView(tableMethods_getAddImageWithId(R.drawable.add_to_map, 52 , 52 , 247 , 56 ,
	     "502" , objectMeeting.getMeetingId() , 4));

	   //text to add meeting to map
	   rlInner.addView(tableMethods_getAddTextWithId(getResources().getString(R.string.REMOVEMEETING), 44 , 
	     22+2*fontHeightMultiplier , 251 , 71 - fontHeightMultiplier ,
	     Gravity.CENTER, R.color.lightPlaceHeader, 7f , "503" , objectMeeting.getMeetingId(), 4));

	   //divider
	   rlInner.addView(tableMethods_getAddImageAndAlpha(R.drawable.friend_separator_hor,
	     311 , 1 , 0 , 109 , 0.3f));
	   
	   // A transparent spacer added last with id "640". RelativeLayout draws later children on top
	   // and offers touches to them first, so this covers the friends, date and reason area from x
	   // 103 to 308.
	   rlInner.addView( tableMethods_getAddImageWithId(R.drawable.spacer_transparent, 
	     205 , 100 , 103 , 5, "640", objectMeeting.getMeetingId(), 0));   
	   
	   return rlInner;	   
	  } catch (Exception ex) {
	   navigationMethods_setAnimationRunningFalse();
	   Log.println(Log.ASSERT,"exception :",Objects.requireNonNull(ex.getMessage()));
	   return null;
	  }
	 }

	/**
	 * this method will display two friends pictures which belong to one group
	 * @param String image1, key of the first friend
	 * @param String image2, key of the second friend, empty if none
	 * @param int index of card
	 */
	public TableRow tableMethods_getCellGroupTwoFriends(String image1, String image2, int index) {

		// Builds a row with one or two friend circle images at x 6 and x 41. Both images receive
		// the same index.
		try {
			//add table row to table
			TableRow tri = new TableRow(this);

			// Starts as "", so an absent second friend never leaves a null path.
			String stringImageLocation = "" , strinImageLocation2 = "";

			FrameLayout rlInner = new FrameLayout(this);
			stringImageLocation = db.getFriendCircleImageOnLocalDB(image1);
			// An empty image2 means there is no second friend, so the second image is skipped and
			// strinImageLocation2 stays "". A null image2 throws and the row comes back null.
			if (image2.length() > 0)
				strinImageLocation2 = db.getFriendCircleImageOnLocalDB(image2);

			//add images
			rlInner.addView(tableMethods_getImageFrameGroupFriendByBitmap(R.drawable.meeting_friend_frame_39,
					index, stringImageLocation, 6));
			//second friend image, if any
			if (image2.length() > 0)
				rlInner.addView(tableMethods_getImageFrameGroupFriendByBitmap(
						R.drawable.meeting_friend_frame_39, index, strinImageLocation2, 41));

			tri.addView(rlInner);
			return tri;
		} catch (Exception e) {
			navigationMethods_setAnimationRunningFalse();
			Log.println(Log.ASSERT, "exception :",Objects.requireNonNull(e.getMessage()));
			return null;
		}
	}

	/**
	 * this method will display two friends groups in one row
	 * @param ObjectGroup objectGroup1, group
	 * @param ObjectGroup objectGroup2, group
	 * @param int count
	 * @return RelativeLayout, return two groups in right and left
	 */
	public RelativeLayout tableMethods_getCellGroupTwoGroups(ObjectGroup objectGroup1,ObjectGroup objectGroup2, int count)
	{
		// Builds one row holding two group cards; the left one uses count and the right one count
		// + 1.
		try
		{
			int totalFriendMeetings = 0;
			RelativeLayout rlInner = new RelativeLayout(this);

			int orientation = 3;
			if (listRightToLeft.contains(getResources().getString(R.string.LANGUAGE)))
				orientation = 4;

			//card number
			rlInner.addView(tableMethods_getAddTextWithDirection((count) + ". " + 
					objectGroup1.getGroupName().toUpperCase(Locale.ENGLISH),
					147, 14 , 10 , 4 , Gravity.START, R.color.friendHeader, 10 , orientation));

			//image detailed
			rlInner.addView(tableMethods_getAddImageAndAlpha(R.drawable.friend_separator_hor, 
					78 , 78 , 13 , 25 , 0.2f));
			// The 83x83 frame starts 3 units before the 78x78 faded square and is added after it,
			// so it encloses the square and draws on top.
			rlInner.addView(tableMethods_getAddImageAndAlpha(R.drawable.friend_frame_60, 
					83 , 83 , 10 , 22 , 1));

			//display group friends
			rlInner.addView(tableMethods_getAddGroupFriendScrollView(objectGroup1, 13));

			//if there are friends in group, count meetings
			if (objectGroup1.getGroupFriends().trim().length() > 0)
			{
				// The meeting query runs only when the friend list is not blank; otherwise the
				// count stays 0. A null friend list throws and the row comes back null.
				List<ObjectMeeting> listGroupMeetings = db.getAllMeetingsByGroupFriendIds(objectGroup1.getGroupFriends());
				totalFriendMeetings = listGroupMeetings.size();
			}

			//total meetings
			rlInner.addView(tableMethods_getAddTextWithId(Integer.toString(totalFriendMeetings), 55 , 
					20 + 2*fontHeightMultiplier, 96 , 45 - fontHeightMultiplier, Gravity.CENTER_HORIZONTAL, 
					R.color.friendHeader, 16, "614",objectGroup1.getGroupId(), 0));

			//text meetings
			String s;
			if (totalFriendMeetings == 1)					
				s = getResources().getString(R.string.MEETING);
			else
				s = getResources().getString(R.string.MEETINGS);

			rlInner.addView(tableMethods_getAddTextWithId(s , 55,
					12+fontHeightMultiplier , 96, 63- (fontHeightMultiplier/2),
					Gravity.CENTER_HORIZONTAL, R.color.friendHeader, 8 , "615" , objectGroup1.getGroupId(), 0));

			//image to edit group
			rlInner.addView(tableMethods_getAddImageWithId(R.drawable.add_friend_group_dark, 52 , 52 , 86 , 37 ,
					"506" , objectGroup1.getGroupId(), 4));

			//text to edit group
			rlInner.addView(tableMethods_getAddTextWithId(getResources().getString(R.string.EDITGROUP), 44, 22 + 2*fontHeightMultiplier , 90, 
					52 - fontHeightMultiplier , Gravity.CENTER, R.color.fontAddGreen, 8f, "507",
					objectGroup1.getGroupId(), 4));

			//image to add group to map
			rlInner.addView(tableMethods_getAddImageWithId(R.drawable.add_to_map, 52 , 52 , 86 , 37 ,
					"508" , objectGroup1.getGroupId(), 4));

			//text to remove group from  map
			rlInner.addView(tableMethods_getAddTextWithId(getResources().getString(R.string.REMOVEGROUP), 44, 22+2*fontHeightMultiplier, 90, 
					52 - fontHeightMultiplier , Gravity.CENTER, R.color.fontAddToMap, 7f, "509",
					objectGroup1.getGroupId(), 4));

			// The right card mirrors the left one shifted about 150 units across and numbered
			// count + 1. A null second group leaves the right half empty.
			if (objectGroup2 != null)
			{
				// The count is reset so that a second group with no friends shows 0 rather than
				// the first group's total.
				totalFriendMeetings = 0;

				//card number	
				rlInner.addView(tableMethods_getAddTextWithDirection((count + 1) + ". " + 
						objectGroup2.getGroupName().toUpperCase(Locale.ENGLISH),
						147, 14 , 159 , 4 , Gravity.START, R.color.friendHeader, 10 , orientation));

				//image detailed
				rlInner.addView(tableMethods_getAddImageAndAlpha(R.drawable.friend_separator_hor, 
						78 , 78 , 163 , 25 , 0.2f));
				rlInner.addView(tableMethods_getAddImageAndAlpha(R.drawable.friend_frame_60, 
						83 , 83 , 160 , 22 , 1));

				//display group friends
				rlInner.addView(tableMethods_getAddGroupFriendScrollView(objectGroup2, 163));

				//if there are friends in group, count meetings
				if (objectGroup2.getGroupFriends().trim().length() > 0)
				{
					List<ObjectMeeting> listGroupMeetings = db.getAllMeetingsByGroupFriendIds(objectGroup2.getGroupFriends());
					totalFriendMeetings = listGroupMeetings.size();
				}

				//total meetings
				rlInner.addView(tableMethods_getAddTextWithId(Integer.toString(totalFriendMeetings), 55, 
						20 + 2*fontHeightMultiplier, 246, 45 - fontHeightMultiplier,  Gravity.CENTER_HORIZONTAL,
						R.color.friendHeader, 16, "614" , objectGroup2.getGroupId(), 0));

				//text meetings
				if (totalFriendMeetings == 1)					
					s = getResources().getString(R.string.MEETING);
				else
					s = getResources().getString(R.string.MEETINGS);

				rlInner.addView(tableMethods_getAddTextWithId(s , 55,
						12+fontHeightMultiplier , 246, 63- (fontHeightMultiplier/2),
						Gravity.CENTER_HORIZONTAL, R.color.friendHeader, 8 , "615" , objectGroup2.getGroupId(), 0));

				//image to edit group
				rlInner.addView(tableMethods_getAddImageWithId(R.drawable.add_friend_group_dark, 52 , 52 , 236 , 37 ,
						"506" , objectGroup2.getGroupId(), 4));

				//text to edit group
				rlInner.addView(tableMethods_getAddTextWithId(getResources().getString(R.string.EDITGROUP), 44, 22 + 2*fontHeightMultiplier , 240, 
						52 - fontHeightMultiplier , Gravity.CENTER, R.color.fontAddGreen, 8f, "507",
						objectGroup2.getGroupId(), 4));

				//image to add group to map
				rlInner.addView(tableMethods_getAddImageWithId(R.drawable.add_to_map, 52 , 52 , 236 , 37 ,
						"508" , objectGroup2.getGroupId(), 4));

				//text to remove group from  map
				rlInner.addView(tableMethods_getAddTextWithId(getResources().getString(R.string.REMOVEGROUP), 44, 22+2*fontHeightMultiplier, 240, 
						52 - fontHeightMultiplier , Gravity.CENTER, R.color.fontAddToMap, 7f, "509",
						objectGroup2.getGroupId(), 4));

			}

			//image divider
			rlInner.addView(tableMethods_getAddImageAndAlpha(R.drawable.friend_separator_hor,
					308 , 1 , 0 , 112 , 0.3f));

			return rlInner;
		}
		catch (Exception e)
		{
			navigationMethods_setAnimationRunningFalse();
			Log.println(Log.ASSERT, "exception :",Objects.requireNonNull(e.getMessage()));
			return null;
		}
	}
}
