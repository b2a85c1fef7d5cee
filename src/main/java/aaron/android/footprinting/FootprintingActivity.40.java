package aaron.android.footprinting;

import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.objects.ObjectMeeting;
import aaron.android.footprinting.objects.ObjectPlace;
import aaron.android.footprinting.objects.ObjectProfile;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Builds the table cells for meetings, places and friend search as RelativeLayouts. Every builder
 * catches any exception, calls navigationMethods_setAnimationRunningFalse, logs at ASSERT level
 * and returns null, so callers must handle a null cell.
 */
public class FootprintingActivity extends FragmentActivity implements OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnCameraIdleListener,
        GoogleMap.OnCameraMoveStartedListener {

    public AppState appState;
    private Database db;
    /**
     * Added to text box heights and subtracted from their top offsets so larger text stays in
     * place. With 2, a count box 13 high at top 62 becomes 15 high at top 60, with font size 14.
     */
    public int fontHeightMultiplier = 2;
    /**
     * Must be set before any cell is built. It is matched against the current R.string.LANGUAGE
     * value.
     */
    public List<String> listRightToLeft;

    public RelativeLayout tableMethods_getCellPlaceOneMeeting(ObjectMeeting meeting) {
        try {
            int gravRight = 3;
            int tempImageScaleType = 1;
            // For a language in listRightToLeft, the helpers get gravRight 4 and image scale -1
            // instead of 3 and 1.
            if (listRightToLeft.contains(getResources().getString(R.string.LANGUAGE))) {
                gravRight = 4;
                tempImageScaleType = -1;
            }

            RelativeLayout tempRelLay = new RelativeLayout(this);
            // A selected meeting gets yellow backgrounds, including an extra one to the right of
            // the friends strip. An unselected meeting gets only the plain friends background.
            if (myMeetings_getIsMeetingSelected(meeting)) {
                tempRelLay.addView(tableMethods_getAddImageWithBackground(93, 1, R.color.meetingFriendsBackgroundYellow));
                tempRelLay.addView(tableMethods_getAddImageWithBackground(220, 92, R.color.meetingBackgroundYellow));
            } else {
                tempRelLay.addView(tableMethods_getAddImageWithBackground(93, 1, R.color.meetingFriendsBackground));
            }

            tempRelLay.addView(tableMethods_getAddMeetingFriendScrollView(meeting, 110));


            //horizontal start is after scrollviews
            tempRelLay.addView(tableMethods_getAddImage(R.drawable.place_vertical_divide, 1, 109, 92, 0, 0, 0));

            tempRelLay.addView(tableMethods_getAddImage(R.drawable.image_calendar, 17, 19, 110, 13, 0, 0));
            tempRelLay.addView(tableMethods_getAddTextWithDirection(meeting.getMeetingDisplayDate(), 75, 14, 135, 9, Gravity.START, R.color.placeHeader, 10, gravRight));
            tempRelLay.addView(tableMethods_getAddTextWithDirection(meeting.getMeetingDisplayTime(), 75, 38, 135, 22, Gravity.START, R.color.placeHeader, 10, gravRight));

            tempRelLay.addView(tableMethods_getAddImageAndScale(R.drawable.image_pencil, 17, 17, 110, 62, 0, 0,tempImageScaleType));
            // Locale.ENGLISH keeps upper-casing independent of the device locale, so a lowercase i
            // never becomes a dotted capital under a Turkish locale.
            tempRelLay.addView(tableMethods_getAddTextWithMaxLengthDirection(meeting.getMeetingReason().toUpperCase(Locale.ENGLISH), 90, 38, 135, 52,16, R.color.placeHeader,10, 3,gravRight));

            // My places are checked before recommended places. A place in neither list gets no
            // image.
            if (db.IsPlaceInMyPlaces(meeting.getPlaceGuid())){
                tempRelLay.addView(tableMethods_getImageCircleFramePlace(R.drawable.meeting_frame_59, meeting.getPlaceId(),db.getPlaceCircleImageByGuid(meeting.getPlaceGuid())));
            }else if (db.IsPlaceInRecommendedPlaces(meeting.getPlaceGuid())){
                tempRelLay.addView(tableMethods_getImageCircleFramePlace(R.drawable.meeting_frame_59, meeting.getPlaceId(),db.getRecommendedPlaceCircleImageByGuid(meeting.getPlaceGuid())));
            }



            //confirmation numbers
            tempRelLay.addView(tableMethods_getAddImageWithIdAndScale(R.drawable.place_icon_check, 10, 8, 260, 64, "627", meeting.getMeetingId(),0,tempImageScaleType));
            // The count icons and texts get the strings 626 to 631 along with the meeting id.
            // tableMethods_getCellPlaceOnePlaceMeeting uses 616 to 621, and 510/511 instead of
            // 514/515 for its remove button, so the two cell kinds can be told apart. Both cell
            // kinds use 640 for the overlay.
            tempRelLay.addView(tableMethods_getAddTextWithId(String.valueOf(meeting.getTotalAccepted()), 40, 13+fontHeightMultiplier, 275, 62-fontHeightMultiplier, Gravity.START, R.color.friendHeader, 12+fontHeightMultiplier, "626", meeting.getMeetingId(),0));

            tempRelLay.addView(tableMethods_getAddImageWithIdAndScale(R.drawable.place_icon_question, 9, 9, 260, 78, "629", meeting.getMeetingId(),0,tempImageScaleType));
            tempRelLay.addView(tableMethods_getAddTextWithId(String.valueOf(meeting.getTotalUnknown()), 40, 13+fontHeightMultiplier, 275, 77-fontHeightMultiplier, Gravity.START, R.color.grayTextCount, 12+fontHeightMultiplier, "628", meeting.getMeetingId(),0));

            tempRelLay.addView(tableMethods_getAddImageWithIdAndScale(R.drawable.place_icon_x, 8, 8, 260, 93, "631", meeting.getMeetingId(),0,tempImageScaleType));
            tempRelLay.addView(tableMethods_getAddTextWithId(String.valueOf(meeting.getTotalDeclined()), 40, 13+fontHeightMultiplier, 275, 91-fontHeightMultiplier, Gravity.START, R.color.placeHeader, 12+fontHeightMultiplier, "630", meeting.getMeetingId(),0));


            //RIGHT SIDE

            //add to map button
            tempRelLay.addView(tableMethods_getAddImageWithId(R.drawable.add_to_map, 52, 52, 247, 56, "514", meeting.getMeetingId(), View.INVISIBLE));
            // The add-to-map image and its label start invisible.
            tempRelLay.addView(tableMethods_getAddTextWithId(getResources().getString(R.string.REMOVEMEETING), 44, 22+2*fontHeightMultiplier, 251, 71-fontHeightMultiplier, 17, R.color.lightPlaceHeader, 8, "515", meeting.getMeetingId(), View.INVISIBLE));

            // The transparent spacer is added after everything else. A RelativeLayout draws later
            // children above earlier ones and offers them touches first, so the spacer covers the
            // views beneath it in its 205 by 100 area.
            tempRelLay.addView(tableMethods_getAddImageAndAlpha(R.drawable.place_separator_hor, 311, 1, 0, 109, 0.3F));

            //very bottom overlay button
            tempRelLay.addView(tableMethods_getAddImageWithId(R.drawable.spacer_transparent, 205, 100, 103, 5, "640", meeting.getMeetingId(), 0));

            return tempRelLay;

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
        return null;
    }

    /**
     * Header row for one day group. dayLoop 0 shows TODAY and 1 shows TOMORROW. Any other value,
     * negative ones included, shows IN, the number and DAYS, so 3 gives IN + " 3 " + DAYS.
     */
    public RelativeLayout tableMethods_getCellPlaceOneMeetingHeader(int dayLoop, int Count) {
        try {

            RelativeLayout tempRelLay = new RelativeLayout(this);
            tempRelLay.addView(tableMethods_getAddImageAndAlpha(R.drawable.place_separator_hor, 311, 16, 0, 0, 1.0F));

            String tempDay;

            if (dayLoop == 0) {
                tempDay = getResources().getString(R.string.TODAY);
            } else if (dayLoop == 1) {
                tempDay = getResources().getString(R.string.TOMORROW);
            } else {
                tempDay = getResources().getString(R.string.IN) + " " + dayLoop + " " + getResources().getString(R.string.DAYS);
            }

            // The day label and the count share the same top. The label is centred across 310 and
            // the count is aligned to the end of 305.
            tempRelLay.addView(tableMethods_getAddTextWith(tempDay, 310, 12+2*fontHeightMultiplier, 0, 1-fontHeightMultiplier, Gravity.CENTER_HORIZONTAL, R.color.lightPlaceHeader, 10));

            String tempText = Count + " " ;
            // Only exactly 1 takes the singular string; 0 and larger counts use MEETINGS.
            if (Count == 1){
                tempText +=  getResources().getString(R.string.MEETING);
            }else{
                tempText +=  getResources().getString(R.string.MEETINGS);
            }
            tempRelLay.addView(tableMethods_getAddTextWith(tempText, 305, 12+2*fontHeightMultiplier, 0, 1-fontHeightMultiplier, Gravity.END, R.color.lightPlaceHeader, 10));
            return tempRelLay;

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
        return null;
    }

    /**
     * Same layout as tableMethods_getCellPlaceOneMeeting, with these differences: no selected
     * highlight, 109 instead of 110 passed to tableMethods_getAddMeetingFriendScrollView, and
     * count texts whose size and position do not follow fontHeightMultiplier.
     */
    public RelativeLayout tableMethods_getCellPlaceOnePlaceMeeting(ObjectMeeting meeting) {
        try {
            int gravRight = 3;
            int tempImageScaleType = 1;
            if (listRightToLeft.contains(getResources().getString(R.string.LANGUAGE))) {
                gravRight = 4;
                tempImageScaleType = -1;
            }

            RelativeLayout tempRelLay = new RelativeLayout(this);
            tempRelLay.addView(tableMethods_getAddImageWithBackground(93, 1, R.color.meetingFriendsBackground));

            tempRelLay.addView(tableMethods_getAddMeetingFriendScrollView(meeting, 109));


            //horizontal start is after scrollviews
            tempRelLay.addView(tableMethods_getAddImage(R.drawable.place_vertical_divide, 1, 109, 92, 0, 0, 0));

            tempRelLay.addView(tableMethods_getAddImage(R.drawable.image_calendar, 17, 19, 110, 13, 0, 0));
            tempRelLay.addView(tableMethods_getAddTextWithDirection(meeting.getMeetingDisplayDate(), 75, 14, 135, 9, Gravity.START, R.color.placeHeader, 10, gravRight));
            tempRelLay.addView(tableMethods_getAddTextWithDirection(meeting.getMeetingDisplayTime(), 75, 38, 135, 22, Gravity.START, R.color.placeHeader, 10, gravRight));

            tempRelLay.addView(tableMethods_getAddImageAndScale(R.drawable.image_pencil, 17, 17, 110, 62, 0, 0,tempImageScaleType));
            tempRelLay.addView(tableMethods_getAddTextWithMaxLengthDirection(meeting.getMeetingReason().toUpperCase(Locale.ENGLISH), 90, 38, 135, 52,16, R.color.placeHeader,10, 3,gravRight));

            if (db.IsPlaceInMyPlaces(meeting.getPlaceGuid())){
                tempRelLay.addView(tableMethods_getImageCircleFramePlace(R.drawable.meeting_frame_59, meeting.getPlaceId(),db.getPlaceCircleImageByGuid(meeting.getPlaceGuid())));
            }else if (db.IsPlaceInRecommendedPlaces(meeting.getPlaceGuid())){
                tempRelLay.addView(tableMethods_getImageCircleFramePlace(R.drawable.meeting_frame_59, meeting.getPlaceId(),db.getRecommendedPlaceCircleImageByGuid(meeting.getPlaceGuid())));
            }

            //confirmation numbers
            tempRelLay.addView(tableMethods_getAddImageWithIdAndScale(R.drawable.place_icon_check, 10, 8, 260, 64, "617", meeting.getMeetingId(), 0,tempImageScaleType));
            tempRelLay.addView(tableMethods_getAddTextWithId(String.valueOf(meeting.getTotalAccepted()), 40, 13, 275, 61, Gravity.START, R.color.friendHeader, 12, "616", meeting.getMeetingId(),0));

            tempRelLay.addView(tableMethods_getAddImageWithIdAndScale(R.drawable.place_icon_question, 9, 9, 260, 78, "619", meeting.getMeetingId(), 0,tempImageScaleType));
            tempRelLay.addView(tableMethods_getAddTextWithId(String.valueOf(meeting.getTotalUnknown()), 40, 13, 275, 76, Gravity.START, R.color.grayTextCount, 12, "618", meeting.getMeetingId(), 0));

            tempRelLay.addView(tableMethods_getAddImageWithIdAndScale(R.drawable.place_icon_x, 8, 8, 260, 93, "621", meeting.getMeetingId(), 0,tempImageScaleType));
            tempRelLay.addView(tableMethods_getAddTextWithId(String.valueOf(meeting.getTotalDeclined()), 40, 13, 275, 90, Gravity.START, R.color.placeHeader, 12, "620", meeting.getMeetingId(),0));

            //RIGHT SIDE
            //add to map button
            tempRelLay.addView(tableMethods_getAddImageWithId(R.drawable.add_to_map, 52, 52, 247, 56, "510", meeting.getMeetingId(), View.INVISIBLE));
            tempRelLay.addView(tableMethods_getAddTextWithId(getResources().getString(R.string.REMOVEMEETING), 44, 22+2*fontHeightMultiplier, 251, 71-fontHeightMultiplier, 17, R.color.lightPlaceHeader, 7, "511", meeting.getMeetingId(), View.INVISIBLE));

            tempRelLay.addView(tableMethods_getAddImageAndAlpha(R.drawable.place_separator_hor, 311, 1, 0, 109, 0.3F));

            //very bottom overlay button
            tempRelLay.addView(tableMethods_getAddImageWithId(R.drawable.spacer_transparent, 205, 100, 103, 5, "640", meeting.getMeetingId(), 0));

            return tempRelLay;

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
        return null;
    }

    /**
     * A row of up to two places. place is numbered startingNumber and place2 is numbered
     * startingNumber + 1, so 5 gives "5. " and "6. ". With place2 null only the first place is
     * drawn, which covers an odd last row.
     */
    public RelativeLayout tableMethods_getCellPlaceTwoPlaces(ObjectPlace place, ObjectPlace place2, int startingNumber) {
        try {
            RelativeLayout tempRelLay = new RelativeLayout(this);
            int gravRight = 3;
            if (listRightToLeft.contains(getResources().getString(R.string.LANGUAGE))) {
                gravRight = 4;
            }
            //left side
            tempRelLay.addView(tableMethods_getAddTextWithDirection((Integer.toString(startingNumber) + ". " + place.getPlaceName().toUpperCase(Locale.ENGLISH)), 140, 14, 155, 4, Gravity.END, R.color.placeHeader, 10, gravRight));
            tempRelLay.addView(tableMethods_getImageFramePlace(R.drawable.place_frame_60, place.getPlaceId(), db.getPlaceSquareImage(place.getPlaceId()), db.getPlaceCircleImage(place.getPlaceId()), 228));

            // Meetings are looked up by the place GUID, while images and view ids use the place
            // id.
            List<ObjectMeeting> meetings = db.getAllMeetingsByPlaceId(place.getPlaceGuid());

            // Both places reuse 622 to 625 and 512/513, so only the place id tells their views
            // apart.
            tempRelLay.addView(tableMethods_getAddTextWithId(Integer.toString(meetings.size()), 55, 20+2*fontHeightMultiplier, 168, 20-fontHeightMultiplier, Gravity.CENTER_HORIZONTAL, R.color.placeHeader, 16, "622", place.getPlaceId(),0));
            // Only exactly 1 takes the singular string; 0 and larger counts use MEETINGS.
            if (meetings.size() == 1) {
                tempRelLay.addView(tableMethods_getAddTextWithId(getResources().getString(R.string.MEETING), 55, 12+fontHeightMultiplier, 168, 38-fontHeightMultiplier/2, Gravity.CENTER_HORIZONTAL, R.color.placeHeader, 8, "623", place.getPlaceId(), 0));
            } else {
                tempRelLay.addView(tableMethods_getAddTextWithId(getResources().getString(R.string.MEETINGS), 55, 12+fontHeightMultiplier, 168, 38-fontHeightMultiplier/2, Gravity.CENTER_HORIZONTAL, R.color.placeHeader, 8, "623",place.getPlaceId(), 0));
            }

            //map icon
            tempRelLay.addView(tableMethods_getAddImageWithId(R.drawable.button_map, 40, 40, 175, 52, "624", place.getPlaceId(), 0));
            tempRelLay.addView(tableMethods_getAddTextWithId(getResources().getString(R.string.MAP),  30, 12, 180, 66, 17, R.color.mapButtonText, 8, "625", place.getPlaceId(),0));

            //add to map button
            tempRelLay.addView(tableMethods_getAddImageWithId(R.drawable.add_to_map, 52, 52, 179, 30, "512", place.getPlaceId(), View.INVISIBLE));
            tempRelLay.addView(tableMethods_getAddTextWithId(getResources().getString(R.string.REMOVEPLACE), 44, 22+2*fontHeightMultiplier, 183, 45-fontHeightMultiplier, 17, R.color.fontAddToMap, 7.5F, "513", place.getPlaceId(), View.INVISIBLE));

            if (place2 != null) {
                //right side
                tempRelLay.addView(tableMethods_getAddTextWithDirection((Integer.toString(startingNumber + 1) + ". " + place2.getPlaceName().toUpperCase(Locale.ENGLISH)), 140, 14, 5, 4, Gravity.END, R.color.placeHeader, 10, gravRight));
                tempRelLay.addView(tableMethods_getImageFramePlace(R.drawable.place_frame_60, place2.getPlaceId(), db.getPlaceSquareImage(place2.getPlaceId()), db.getPlaceCircleImage(place2.getPlaceId()), 77));

                List<ObjectMeeting> meetings2 = db.getAllMeetingsByPlaceId(place2.getPlaceGuid());

                tempRelLay.addView(tableMethods_getAddTextWithId(Integer.toString(meetings2.size()), 55, 20+2*fontHeightMultiplier, 17, 20-fontHeightMultiplier, Gravity.CENTER_HORIZONTAL, R.color.placeHeader, 16, "622", place2.getPlaceId(), 0));
                if (meetings2.size() == 1) {
                    tempRelLay.addView(tableMethods_getAddTextWithId(getResources().getString(R.string.MEETING), 55, 12+fontHeightMultiplier, 17, 38-fontHeightMultiplier/2, Gravity.CENTER_HORIZONTAL, R.color.placeHeader, 8, "623", place2.getPlaceId(), 0));
                } else {
                    tempRelLay.addView(tableMethods_getAddTextWithId(getResources().getString(R.string.MEETINGS), 55, 12+fontHeightMultiplier, 17, 38-fontHeightMultiplier/2, Gravity.CENTER_HORIZONTAL, R.color.placeHeader, 8, "623",place2.getPlaceId(), 0));
                }


                //map icon
                tempRelLay.addView(tableMethods_getAddImageWithId(R.drawable.button_map, 40, 40, 24, 52, "624", place2.getPlaceId(),0));
                tempRelLay.addView(tableMethods_getAddTextWithId(getResources().getString(R.string.MAP),  30, 12, 29, 66, 17, R.color.mapButtonText, 8, "625", place2.getPlaceId(),0));

                //add to map button
                tempRelLay.addView(tableMethods_getAddImageWithId(R.drawable.add_to_map, 52, 52, 28, 30, "512", place2.getPlaceId(), View.INVISIBLE));
                tempRelLay.addView(tableMethods_getAddTextWithId(getResources().getString(R.string.REMOVEPLACE), 44, 22+2*fontHeightMultiplier, 32, 45-fontHeightMultiplier, 17, R.color.fontAddToMap, 7.5F, "513", place2.getPlaceId(), View.INVISIBLE));
            }

            tempRelLay.addView(tableMethods_getAddImageAndAlpha(R.drawable.place_separator_hor, 310, 1, 0, 98, 0.3F));

            return tempRelLay;

        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
        return null;
    }

    /**
     * One row of friend search results, each friend in a column 170 wide. For i = 3 the name
     * starts at 15 + 2 * 170 = 355, the frame at 358 and the add button at 430. An empty list
     * yields an empty layout.
     */
    public RelativeLayout tableMethods_getCellSearchFriend(ArrayList<ObjectProfile> friend) {
        try {
            RelativeLayout tempRelLay = new RelativeLayout(this);

            // i counts from 1 so it doubles as the displayed number. The list is therefore read at
            // i - 1.
            for (int i = 1; i <= friend.size(); i++) {
                int offSetWidth = 170;

                ObjectProfile tempFriend = friend.get(i - 1);
                tempRelLay.addView(tableMethods_getAddTextWith((Integer.toString(i) + ". " + tempFriend.getFirstName().toUpperCase(Locale.ENGLISH) + " " + tempFriend.getLastName().toUpperCase(Locale.ENGLISH)), offSetWidth-23, 14, 15 + ((i - 1) * offSetWidth), 7, Gravity.START, R.color.friendHeader, 11));
                tempRelLay.addView(tableMethods_getImageFrameFriendWithPadding(R.drawable.friend_frame_60, tempFriend.getUserId(), tempFriend.getImageSquare(), tempFriend.getImageCircle(), 18 + ((i - 1) * offSetWidth)));
                tempRelLay.addView(tableMethods_getAddImageWithId(R.drawable.add_friend_group_dark, 44, 44, ((i - 1) * offSetWidth) + 90, 42, "516", tempFriend.getUserId(), 0));
                tempRelLay.addView(tableMethods_getAddTextWithId(getResources().getString(R.string.ADDFRIEND), 40, 18, ((i - 1) * offSetWidth) + 92, 55, 17, R.color.lightFriendHeader, 7, "517", tempFriend.getUserId(), 0));

            }

            return tempRelLay;
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
        return null;
    }

    //place circle image inside a frame
    public RelativeLayout tableMethods_getImageCircleFramePlace(int Frame, int IdName, String urlRound) {
        try {
            RelativeLayout tempRelLay = new RelativeLayout(this);

            ImageView imageView;
            RelativeLayout.LayoutParams layLay;

            //frame around image
            imageView = new ImageView(this);
            // The frame is added first so the image, added second, draws above it.
            layLay = new RelativeLayout.LayoutParams((int) (55 * this.getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()), (int) (55 * this.getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));

            layLay.setMarginStart((int) (245 * this.getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
            layLay.topMargin = (int) (3 * this.getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier());
            imageView.setLayoutParams(layLay);
            imageView.setBackgroundResource(Frame);
            tempRelLay.addView(imageView);

            imageView = new ImageView(this);
            // The image is 53 square at 246, 4, inside the 55 square frame at 245, 3. This leaves
            // one unit of frame on each side.
            layLay = new RelativeLayout.LayoutParams((int) (53 * this.getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()), (int) (53 * this.getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
            layLay.setMarginStart((int) (246 * this.getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
            layLay.topMargin = (int) (4 * this.getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier());
            imageView.setLayoutParams(layLay);
            // The tag is "2" followed by IdName, so place id 14 gives "214".
            imageView.setTag("2" + IdName);
            // urlRound is decoded here as Base64 image bytes. Base64.decode throws
            // IllegalArgumentException on malformed input, which the catch turns into a null cell.
            // Bytes that BitmapFactory cannot read give a null bitmap and an empty image view.
            byte[] decodedString = Base64.decode(urlRound, Base64.DEFAULT);
            Bitmap decodedImage = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            imageView.setImageBitmap(decodedImage);
            tempRelLay.addView(imageView);


            return tempRelLay;
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }

        return null;
    }
}
