package aaron.android.footprinting;
import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.library.Database;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the table rows (cells) that show friends and meetings, choosing profile images and
 * status icons for each.
 */
public class FootprintingActivity extends FragmentActivity implements
        OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener {

    /**
     * appState, db and listRightToLeft must be set before any cell is built. Every method reads
     * them inside its try block, so an unset field produces a null row.
     */
    public AppState appState;
    private Database db;
    public List<String> listRightToLeft;

    /**
     * Builds one row with up to two people in a current meeting, each with a status icon. guid and
     * friendGuid must be non-null; a null throws inside the try, and the method returns null.
     */
    public TableRow tableMethods_getCellMeetingNowFriends(String guid, int statusCode, String friendGuid, int friendStatusCode, boolean visible) {

        try {
            TableRow tableRow = new TableRow(this);
            FrameLayout frameLayout = new FrameLayout(this);

            // rightToLeft is 1 normally and -1 when the current LANGUAGE string is in
            // listRightToLeft. It is passed only to the icon calls, never to the image frames.
            int rightToLeft = 1; if (listRightToLeft.contains(this.getResources().getString(R.string.LANGUAGE))) { rightToLeft = -1; }

            String profileImage;
            String friendProfileImage;

            // Whichever guid matches the current user takes the user's own image. If both match,
            // the first branch wins and friendGuid is looked up as a friend. Other guids try the
            // friends table first and fall back to recommended friends when it returns an empty
            // string.
            if (guid.compareTo(appState.GetCurrentUserGuid()) == 0) {
                profileImage = this.db.getProfileImage();
                friendProfileImage = this.db.getFriendProfileImageByGuid(friendGuid);
                if (friendProfileImage.length() == 0) { friendProfileImage = this.db.getRecommendedFriendProfileImageByGuid(friendGuid); }
            } else {
                if (friendGuid.compareTo(appState.GetCurrentUserGuid()) == 0) {
                    friendProfileImage = this.db.getProfileImage();
                    profileImage = this.db.getFriendProfileImageByGuid(guid);
                    if (profileImage.length() == 0) { profileImage = this.db.getRecommendedFriendProfileImageByGuid(guid); }
                } else {
                    profileImage = this.db.getFriendProfileImageByGuid(guid);
                    if (profileImage.length() == 0) { profileImage = this.db.getRecommendedFriendProfileImageByGuid(guid); }
                    friendProfileImage = this.db.getFriendProfileImageByGuid(friendGuid);
                    if (friendProfileImage.length() == 0) { friendProfileImage = this.db.getRecommendedFriendProfileImageByGuid(friendGuid); }
                }
            }

            // Status 1 shows the image fully opaque with a check icon; 2 and 3 fade it and show a question or x icon.
            switch (statusCode) {
                // Only status codes 1 to 3 add anything. Any other code leaves this slot with no
                // image and no icon, while the second slot still draws at its fixed offset.
                case 1:
                    frameLayout.addView(tableMethods_getImageFrameFriendByBitmap(R.drawable.meeting_frame_39, 57, profileImage, 23, 10, 255));
                    // Each icon offset is its image offset plus 42: 23 goes to 65 here, and 91
                    // goes to 133 for the friend. The friend's image is itself 68 past the first
                    // image.
                    frameLayout.addView(tableMethods_getAddImageAndScale(R.drawable.place_icon_check, 13, 13, 65, 10, 0, 0, rightToLeft));
                    break;
                case 2:
                    frameLayout.addView(tableMethods_getImageFrameFriendByBitmap(R.drawable.meeting_frame_39, 57, profileImage, 23, 10, 40));
                    frameLayout.addView(tableMethods_getAddImageAndScale(R.drawable.place_icon_question, 13, 13, 65, 10, 0, 0, rightToLeft));
                    break;
                case 3:
                    frameLayout.addView(tableMethods_getImageFrameFriendByBitmap(R.drawable.meeting_frame_39, 57, profileImage, 23, 10, 40));
                    frameLayout.addView(tableMethods_getAddImageAndScale(R.drawable.place_icon_x, 13, 13, 65, 10, 0, 0, rightToLeft));
                    break;
            }

            // The second slot is drawn only when one of the lookups gave a non-empty image string.
            // An empty result after both lookups leaves the row with a single person. The first
            // slot has no such check and is drawn with whatever string was found.
            if (friendProfileImage.length() > 0) {
                switch (friendStatusCode) {
                    case 1:
                        frameLayout.addView(tableMethods_getImageFrameFriendByBitmap(R.drawable.meeting_frame_39, 57, friendProfileImage, 91, 10, 255));
                        frameLayout.addView(tableMethods_getAddImageAndScale(R.drawable.place_icon_check, 13, 13, 133, 10, 0, 0, rightToLeft));
                        break;
                    case 2:
                        frameLayout.addView(tableMethods_getImageFrameFriendByBitmap(R.drawable.meeting_frame_39, 57, friendProfileImage, 91, 10, 40));
                        frameLayout.addView(tableMethods_getAddImageAndScale(R.drawable.place_icon_question, 13, 13, 133, 10, 0, 0, rightToLeft));
                        break;
                    case 3:
                        frameLayout.addView(tableMethods_getImageFrameFriendByBitmap(R.drawable.meeting_frame_39, 57, friendProfileImage, 91, 10, 40));
                        frameLayout.addView(tableMethods_getAddImageAndScale(R.drawable.place_icon_x, 13, 13, 133, 10, 0, 0, rightToLeft));
                        break;
                }
            }

            if (visible) {
                // Adds a transparent 1 by 7 spacer, the only element whose presence depends on
                // visible.
                frameLayout.addView(tableMethods_getAddImage(R.drawable.spacer_transparent, 1, 7, 0, 70, 0, 0));
            }

            tableRow.addView(frameLayout);
            return tableRow;
        } catch (Exception e) {
            // Any failure, including a null argument or field, yields a null row instead of a
            // thrown exception, so callers must check for null. The animation-running state is
            // cleared before returning.
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", String.valueOf(e.getMessage()));
            return null;
        }

    }

    /**
     * Two-person meeting row at size 38. statusCodeCompact chooses between status display and
     * plain opaque images. animationVisible and animationOffset choose which images fade in.
     */
    public TableRow tableMethods_getCellMeetingTwoFriends(String guid, int statusCode, String friendGuid, int friendStatusCode, boolean statusCodeCompact, boolean animationVisible, boolean animationOffset) {

        try {
            TableRow tableRow = new TableRow(this);
            FrameLayout frameLayout = new FrameLayout(this);

            RelativeLayout relativeLayout = new RelativeLayout(this);
            RelativeLayout friendRelativeLayout = new RelativeLayout(this);

            int rightToLeft = 1; if (listRightToLeft.contains(this.getResources().getString(R.string.LANGUAGE))) { rightToLeft = -1; }

            String profileImage;
            String friendProfileImage;

            if (guid.compareTo(appState.GetCurrentUserGuid()) == 0) {
                profileImage = this.db.getProfileImage();
                friendProfileImage = this.db.getFriendProfileImageByGuid(friendGuid);
                if (friendProfileImage.length() == 0) { friendProfileImage = this.db.getRecommendedFriendProfileImageByGuid(friendGuid); }
            } else {
                if (friendGuid.compareTo(appState.GetCurrentUserGuid()) == 0) {
                    friendProfileImage = this.db.getProfileImage();
                    profileImage = this.db.getFriendProfileImageByGuid(guid);
                    if (profileImage.length() == 0) { profileImage = this.db.getRecommendedFriendProfileImageByGuid(guid); }
                } else {
                    profileImage = this.db.getFriendProfileImageByGuid(guid);
                    if (profileImage.length() == 0) { profileImage = this.db.getRecommendedFriendProfileImageByGuid(guid); }
                    friendProfileImage = this.db.getFriendProfileImageByGuid(friendGuid);
                    if (friendProfileImage.length() == 0) { friendProfileImage = this.db.getRecommendedFriendProfileImageByGuid(friendGuid); }
                }
            }

            // Compact mode keeps the status alpha and icon, with images at 4 and 48 and icons at
            // 34 and 78. The other mode draws both images fully opaque at 20 and 67 with no icon,
            // so both status codes are ignored there.
            if (statusCodeCompact) {
                switch (statusCode) {
                    case 1:
                        relativeLayout = tableMethods_getImageFrameFriendByBitmap(R.drawable.meeting_frame_39, 38, profileImage, 4, 5, 255);
                        frameLayout.addView(relativeLayout);
                        frameLayout.addView(tableMethods_getAddImageAndScale(R.drawable.place_icon_check, 9, 9, 34, 5, 0, 0, rightToLeft));
                        break;
                    case 2:
                        relativeLayout = tableMethods_getImageFrameFriendByBitmap(R.drawable.meeting_frame_39, 38, profileImage, 4, 5, 40);
                        frameLayout.addView(relativeLayout);
                        frameLayout.addView(tableMethods_getAddImageAndScale(R.drawable.place_icon_question, 9, 9, 34, 5, 0, 0, rightToLeft));
                        break;
                    case 3:
                        relativeLayout = tableMethods_getImageFrameFriendByBitmap(R.drawable.meeting_frame_39, 38, profileImage, 4, 5, 40);
                        frameLayout.addView(relativeLayout);
                        frameLayout.addView(tableMethods_getAddImageAndScale(R.drawable.place_icon_x, 9, 9, 34, 5, 0, 0, rightToLeft));
                        break;
                }

                if (friendProfileImage.length() > 0) {
                    switch (friendStatusCode) {
                        case 1:
                            friendRelativeLayout = tableMethods_getImageFrameFriendByBitmap(R.drawable.meeting_frame_39, 38, friendProfileImage, 48, 5, 255);
                            frameLayout.addView(friendRelativeLayout);
                            frameLayout.addView(tableMethods_getAddImageAndScale(R.drawable.place_icon_check, 9, 9, 78, 5, 0, 0, rightToLeft));
                            break;
                        case 2:
                            friendRelativeLayout = tableMethods_getImageFrameFriendByBitmap(R.drawable.meeting_frame_39, 38, friendProfileImage, 48, 5, 40);
                            frameLayout.addView(friendRelativeLayout);
                            frameLayout.addView(tableMethods_getAddImageAndScale(R.drawable.place_icon_question, 9, 9, 78, 5, 0, 0, rightToLeft));
                            break;
                        case 3:
                            friendRelativeLayout = tableMethods_getImageFrameFriendByBitmap(R.drawable.meeting_frame_39, 38, friendProfileImage, 48, 5, 40);
                            frameLayout.addView(friendRelativeLayout);
                            frameLayout.addView(tableMethods_getAddImageAndScale(R.drawable.place_icon_x, 9, 9, 78, 5, 0, 0, rightToLeft));
                            break;
                    }
                }
            } else {
                relativeLayout = tableMethods_getImageFrameFriendByBitmap(R.drawable.meeting_frame_39, 38, profileImage, 20, 7, 255);
                frameLayout.addView(relativeLayout);

                if (friendProfileImage.length() > 0) {
                    friendRelativeLayout = tableMethods_getImageFrameFriendByBitmap(R.drawable.meeting_frame_39, 38, friendProfileImage, 67, 7, 255);
                    frameLayout.addView(friendRelativeLayout);
                }
            }

            // Each list holds one layout. With animationOffset, both people fade in. Without it,
            // only the friend fades in when present, and the first person fades in only when there
            // is no friend. If no friend image was found, friendRelativeLayout is still the empty
            // placeholder from above, but it is never animated in that case.
            if (animationVisible) {
                ArrayList<RelativeLayout> relLayList1 = new ArrayList<>();
                relLayList1.add(relativeLayout);
                ArrayList<RelativeLayout> relLayList2 = new ArrayList<>();
                relLayList2.add(friendRelativeLayout);

                if (animationOffset) {
                    if (friendProfileImage.length() > 0) {
                        navigationMethods_showAnimationFadeInRelativeLayouts(relLayList1);
                        navigationMethods_showAnimationFadeInRelativeLayouts(relLayList2);
                    } else {
                        navigationMethods_showAnimationFadeInRelativeLayouts(relLayList1);
                    }
                } else {
                    if (friendProfileImage.length() > 0) {
                        navigationMethods_showAnimationFadeInRelativeLayouts(relLayList2);
                    } else {
                        navigationMethods_showAnimationFadeInRelativeLayouts(relLayList1);
                    }
                }
            }

            tableRow.addView(frameLayout);
            return tableRow;
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", String.valueOf(e.getMessage()));
            return null;
        }

    }

    /**
     * Row for building a new group: up to two people, each with a remove button that carries their
     * database id.
     */
    public TableRow tableMethods_getCellNewGroupTwoFriends(String guid, String friendGuid, boolean animationVisible, boolean animationOffset) {

        try {
            TableRow tableRow = new TableRow(this);
            FrameLayout frameLayout = new FrameLayout(this);

            RelativeLayout friendRelativeLayout = new RelativeLayout(this);

            int index = 0;
            int friendIndex = 0;

            String profileImage;
            String friendProfileImage;

            if (guid.compareTo(appState.GetCurrentUserGuid()) == 0) {
                profileImage = this.db.getProfileImage();
                friendProfileImage = this.db.getFriendProfileImageByGuid(friendGuid);
                // The id comes from the same table as the image. When the friends table yields no
                // image, both the image and the id are replaced from the recommended-friends
                // table. The slot that is the current user keeps id 0.
                friendIndex = this.db.getFriendIdByGuid(friendGuid);
                if (friendProfileImage.length() == 0) {
                    friendProfileImage = this.db.getRecommendedFriendProfileImageByGuid(friendGuid);
                    friendIndex = this.db.getRecommendedFriendIdByGuid(friendGuid);
                }
            } else {
                if (friendGuid.compareTo(appState.GetCurrentUserGuid()) == 0) {
                    friendProfileImage = this.db.getProfileImage();
                    profileImage = this.db.getFriendProfileImageByGuid(guid);
                    index = this.db.getFriendIdByGuid(guid);
                    if (profileImage.length() == 0) {
                        profileImage = this.db.getRecommendedFriendProfileImageByGuid(guid);
                        index = this.db.getRecommendedFriendIdByGuid(guid);
                    }
                } else {
                    profileImage = this.db.getFriendProfileImageByGuid(guid);
                    index = this.db.getFriendIdByGuid(guid);
                    if (profileImage.length() == 0) {
                        profileImage = this.db.getRecommendedFriendProfileImageByGuid(guid);
                        index = this.db.getRecommendedFriendIdByGuid(guid);
                    }
                    friendProfileImage = this.db.getFriendProfileImageByGuid(friendGuid);
                    friendIndex = this.db.getFriendIdByGuid(friendGuid);
                    if (friendProfileImage.length() == 0) {
                        friendProfileImage = this.db.getRecommendedFriendProfileImageByGuid(friendGuid);
                        friendIndex = this.db.getRecommendedFriendIdByGuid(friendGuid);
                    }
                }
            }

            // Unlike the other cells, this one uses no status codes and no rightToLeft. Both
            // images are fully opaque, and each gets a remove button offset 34 from its image: 7
            // goes to 41, and 74 goes to 108.
            RelativeLayout relativeLayout = tableMethods_getImageFrameFriendByBitmap(R.drawable.meeting_friend_frame_39, 50, profileImage, 7, 19, 255);
            frameLayout.addView(relativeLayout);
            // Each remove button is given 400 and the id of its person. index stays 0 when guid is
            // the current user.
            frameLayout.addView(tableMethods_getAddImage(R.drawable.button_remove, 25, 25, 41, 5, Integer.parseInt("400"), index));

            if (friendProfileImage.length() > 0) {
                friendRelativeLayout = tableMethods_getImageFrameFriendByBitmap(R.drawable.meeting_friend_frame_39, 50, friendProfileImage, 74, 19, 255);
                frameLayout.addView(friendRelativeLayout);
                frameLayout.addView(tableMethods_getAddImage(R.drawable.button_remove, 25, 25, 108, 5, Integer.parseInt("400"), friendIndex));
            }

            if (animationVisible) {
                ArrayList<RelativeLayout> relLayList1 = new ArrayList<>();
                relLayList1.add(relativeLayout);
                ArrayList<RelativeLayout> relLayList2 = new ArrayList<>();
                relLayList2.add(friendRelativeLayout);

                if (animationOffset) {
                    if (friendProfileImage.length() > 0) {
                        navigationMethods_showAnimationFadeInRelativeLayouts(relLayList1);
                        navigationMethods_showAnimationFadeInRelativeLayouts(relLayList2);
                    } else {
                        navigationMethods_showAnimationFadeInRelativeLayouts(relLayList1);
                    }
                } else {
                    if (friendProfileImage.length() > 0) {
                        navigationMethods_showAnimationFadeInRelativeLayouts(relLayList2);
                    } else {
                        navigationMethods_showAnimationFadeInRelativeLayouts(relLayList1);
                    }
                }
            }

            tableRow.addView(frameLayout);
            return tableRow;
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", String.valueOf(e.getMessage()));
            return null;
        }

    }

    /**
     * Two-person row for a new meeting at size 38. It always shows status icons when the status
     * code is 1 to 3.
     */
    public TableRow tableMethods_getCellNewMeetingTwoFriends(String guid, int statusCode, String friendGuid, int friendStatusCode, boolean animationVisible) {

        try {
            TableRow tableRow = new TableRow(this);
            FrameLayout frameLayout = new FrameLayout(this);

            RelativeLayout relativeLayout = new RelativeLayout(this);
            RelativeLayout relativeLayout2 = new RelativeLayout(this);

            int rightToLeft = 1; if (listRightToLeft.contains(this.getResources().getString(R.string.LANGUAGE))) { rightToLeft = -1; }

            String profileImage;
            String friendProfileImage;

            if (guid.compareTo(appState.GetCurrentUserGuid()) == 0) {
                profileImage = this.db.getProfileImage();
                friendProfileImage = this.db.getFriendProfileImageByGuid(friendGuid);
                if (friendProfileImage.length() == 0) { friendProfileImage = this.db.getRecommendedFriendProfileImageByGuid(friendGuid); }
            } else {
                if (friendGuid.compareTo(appState.GetCurrentUserGuid()) == 0) {
                    friendProfileImage = this.db.getProfileImage();
                    profileImage = this.db.getFriendProfileImageByGuid(guid);
                    if (profileImage.length() == 0) { profileImage = this.db.getRecommendedFriendProfileImageByGuid(guid); }
                } else {
                    profileImage = this.db.getFriendProfileImageByGuid(guid);
                    if (profileImage.length() == 0) { profileImage = this.db.getRecommendedFriendProfileImageByGuid(guid); }
                    friendProfileImage = this.db.getFriendProfileImageByGuid(friendGuid);
                    if (friendProfileImage.length() == 0) { friendProfileImage = this.db.getRecommendedFriendProfileImageByGuid(friendGuid); }
                }
            }

            switch (statusCode) {
                case 1:
                    // Images sit at 20 and 67, and icons sit 30 further along at 50 and 97. Alpha
                    // 255 is opaque and 40 is faded.
                    relativeLayout = tableMethods_getImageFrameFriendByBitmap(R.drawable.meeting_frame_39, 38, profileImage, 20, 7, 255);
                    frameLayout.addView(relativeLayout);
                    relativeLayout2 = tableMethods_getAddImageAndScale(R.drawable.place_icon_check, 9, 9, 50, 7, 0, 0, rightToLeft);
                    frameLayout.addView(relativeLayout2);
                    break;
                case 2:
                    relativeLayout = tableMethods_getImageFrameFriendByBitmap(R.drawable.meeting_frame_39, 38, profileImage, 20, 7, 40);
                    frameLayout.addView(relativeLayout);
                    frameLayout.addView(tableMethods_getAddImageAndScale(R.drawable.place_icon_question, 9, 9, 50, 7, 0, 0, rightToLeft));
                    break;
                case 3:
                    relativeLayout = tableMethods_getImageFrameFriendByBitmap(R.drawable.meeting_frame_39, 38, profileImage, 20, 7, 40);
                    frameLayout.addView(relativeLayout);
                    frameLayout.addView(tableMethods_getAddImageAndScale(R.drawable.place_icon_x, 9, 9, 50, 7, 0, 0, rightToLeft));
                    break;
            }

            if (friendProfileImage.length() > 0) {
                switch (friendStatusCode) {
                    case 1:
                        frameLayout.addView(tableMethods_getImageFrameFriendByBitmap(R.drawable.meeting_frame_39, 38, friendProfileImage, 67, 7, 255));
                        frameLayout.addView(tableMethods_getAddImageAndScale(R.drawable.place_icon_check, 9, 9, 97, 7, 0, 0, rightToLeft));
                        break;
                    case 2:
                        frameLayout.addView(tableMethods_getImageFrameFriendByBitmap(R.drawable.meeting_frame_39, 38, friendProfileImage, 67, 7, 40));
                        frameLayout.addView(tableMethods_getAddImageAndScale(R.drawable.place_icon_question, 9, 9, 97, 7, 0, 0, rightToLeft));
                        break;
                    case 3:
                        frameLayout.addView(tableMethods_getImageFrameFriendByBitmap(R.drawable.meeting_frame_39, 38, friendProfileImage, 67, 7, 40));
                        frameLayout.addView(tableMethods_getAddImageAndScale(R.drawable.place_icon_x, 9, 9, 97, 7, 0, 0, rightToLeft));
                        break;
                }
            }

            // Only the layouts in this list are faded in. The friend's image and icon are added
            // without animation.
            if (animationVisible) {
                ArrayList<RelativeLayout> relLayList = new ArrayList<>();
                relLayList.add(relativeLayout);
                relLayList.add(relativeLayout2);
                navigationMethods_showAnimationFadeInRelativeLayouts(relLayList);
            }

            tableRow.addView(frameLayout);
            return tableRow;
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", String.valueOf(e.getMessage()));
            return null;
        }

    }

    /**
     * Smallest variant: it uses the same status rules at size 19, with images at 9 and 32 and
     * icons at 26 and 50. It takes no animation flags, and nothing here is animated.
     */
    public TableRow tableMethods_getCellNewMeetingTwoFriendsMini(String guid, int statusCode, String friendGuid, int friendStatusCode) {

        try {
            TableRow tableRow = new TableRow(this);
            FrameLayout frameLayout = new FrameLayout(this);

            int rightToLeft = 1; if (listRightToLeft.contains(this.getResources().getString(R.string.LANGUAGE))) { rightToLeft = -1; }

            String profileImage;
            String friendProfileImage;

            if (guid.compareTo(appState.GetCurrentUserGuid()) == 0) {
                profileImage = this.db.getProfileImage();
                friendProfileImage = this.db.getFriendProfileImageByGuid(friendGuid);
                if (friendProfileImage.length() == 0) { friendProfileImage = this.db.getRecommendedFriendProfileImageByGuid(friendGuid); }
            } else {
                if (friendGuid.compareTo(appState.GetCurrentUserGuid()) == 0) {
                    friendProfileImage = this.db.getProfileImage();
                    profileImage = this.db.getFriendProfileImageByGuid(guid);
                    if (profileImage.length() == 0) { profileImage = this.db.getRecommendedFriendProfileImageByGuid(guid); }
                } else {
                    profileImage = this.db.getFriendProfileImageByGuid(guid);
                    if (profileImage.length() == 0) { profileImage = this.db.getRecommendedFriendProfileImageByGuid(guid); }
                    friendProfileImage = this.db.getFriendProfileImageByGuid(friendGuid);
                    if (friendProfileImage.length() == 0) { friendProfileImage = this.db.getRecommendedFriendProfileImageByGuid(friendGuid); }
                }
            }

            switch (statusCode) {
                case 1:
                    frameLayout.addView(tableMethods_getImageFrameFriendByBitmap(R.drawable.meeting_frame_39, 19, profileImage, 9, 3, 255));
                    frameLayout.addView(tableMethods_getAddImageAndScale(R.drawable.place_icon_check, 4, 4, 26, 3, 0, 0, rightToLeft));
                    break;
                case 2:
                    frameLayout.addView(tableMethods_getImageFrameFriendByBitmap(R.drawable.meeting_frame_39, 19, profileImage, 9, 3, 40));
                    frameLayout.addView(tableMethods_getAddImageAndScale(R.drawable.place_icon_question, 4, 4, 26, 3, 0, 0, rightToLeft));
                    break;
                case 3:
                    frameLayout.addView(tableMethods_getImageFrameFriendByBitmap(R.drawable.meeting_frame_39, 19, profileImage, 9, 3, 40));
                    frameLayout.addView(tableMethods_getAddImageAndScale(R.drawable.place_icon_x, 4, 4, 26, 3, 0, 0, rightToLeft));
                    break;
            }

            if (friendProfileImage.length() > 0) {
                switch (friendStatusCode) {
                    case 1:
                        frameLayout.addView(tableMethods_getImageFrameFriendByBitmap(R.drawable.meeting_frame_39, 19, friendProfileImage, 32, 3, 255));
                        frameLayout.addView(tableMethods_getAddImageAndScale(R.drawable.place_icon_check, 4, 4, 50, 3, 0, 0, rightToLeft));
                        break;
                    case 2:
                        frameLayout.addView(tableMethods_getImageFrameFriendByBitmap(R.drawable.meeting_frame_39, 19, friendProfileImage, 32, 3, 40));
                        frameLayout.addView(tableMethods_getAddImageAndScale(R.drawable.place_icon_question, 4, 4, 50, 3, 0, 0, rightToLeft));
                        break;
                    case 3:
                        frameLayout.addView(tableMethods_getImageFrameFriendByBitmap(R.drawable.meeting_frame_39, 19, friendProfileImage, 32, 3, 40));
                        frameLayout.addView(tableMethods_getAddImageAndScale(R.drawable.place_icon_x, 4, 4, 50, 3, 0, 0, rightToLeft));
                        break;
                }
            }

            tableRow.addView(frameLayout);
            return tableRow;
        } catch (Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", String.valueOf(e.getMessage()));
            return null;
        }

    }

}
