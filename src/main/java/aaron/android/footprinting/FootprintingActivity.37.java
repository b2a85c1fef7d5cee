package aaron.android.footprinting;
import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.objects.ObjectMeeting;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * The type Footprinting main activity.
 */
public class FootprintingActivity extends FragmentActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener
{
    public AppState appState;
    private Database db;
    public Typeface font;
    public int fontHeightMultiplier = 2;
    /**
     * A regex character class matching a single comma, used to split the meeting friend lists.
     */
    public String delims = "[,]";

    /**
     * Holds UI-language values compared with R.string.LANGUAGE. It must be set before any
     * right-to-left check, or contains throws and the builder returns null.
     */
    public List<String> listRightToLeft;

    /**
     * Builds the scrolling friend grid for one meeting, 93 dp wide and scrollHeight dp tall. It is
     * tagged 100 and has a FriendTouchListener attached.
     */
    public ScrollView tableMethods_getAddMeetingFriendScrollView(ObjectMeeting object, int scrollHeight)
    {
        try
        {
            ScrollView lv = new ScrollView(this);
            FrameLayout frameLayout = new FrameLayout(this);
            // Sizes are dp × screen density × the app resize multiplier. For example, 93 dp at
            // density 2.0 and multiplier 1.0 gives 186 px.
            FrameLayout.LayoutParams lvParams =
                    new FrameLayout.LayoutParams((int)(93*getResources().getDisplayMetrics().density*appState.GetResizeScreenMultiplier()),
                                                 (int)(scrollHeight*getResources().getDisplayMetrics().density*appState.GetResizeScreenMultiplier()));

            lvParams.setMarginStart((int)(0*getResources().getDisplayMetrics().density*appState.GetResizeScreenMultiplier()));
            lvParams.topMargin = (int)(0*getResources().getDisplayMetrics().density*appState.GetResizeScreenMultiplier());

            TableLayout tableLayout = new TableLayout(this);

            // Friends are laid out two per row, so 5 friends give ceil(5 / 2) = 3 rows, with the
            // last row holding one friend.
            int minRows = (int) Math.ceil((double) object.GetFriendCount() / 2);
            int totalAccepted = object.getTotalAccepted();
            int totalUnknown = object.getTotalUnknown();
            int totalFriends = object.GetFriendCount();

            String friend1String, friend2String;
            int friend1Type;
            int friend2Type;

            for (int i = 1; i <= minRows; i++)
            {
                friend1String = "";
                friend2String = "";
                friend1Type = 0;
                friend2Type = 0;

                // Slot index (i-1)*2 runs over one combined order: accepted first, then undecided,
                // then declined. With 2 accepted and 1 undecided, slot 3 maps to declined index 3
                // - 2 - 1 = 0.
                if (((i-1) * 2) < (totalAccepted))
                {
                    if (object.getTotalAccepted() > 0)
                    {
                        // Each list is split on commas and must hold at least as many entries as
                        // its total. Otherwise the index throws and the method returns null.
                        friend1String = object.getMeetingFriendAcceptedList().split(delims)[(i-1) * 2];
                    }
                    friend1Type = 1;
                }
                else
                {
                    if (((i-1) * 2) < totalAccepted + totalUnknown)
                    {
                        if (object.getMeetingFriendUndecidedList().length() > 0)
                        {
                            friend1String = object.getMeetingFriendUndecidedList().split(delims)[((i-1) * 2) - totalAccepted];
                        }
                        friend1Type = 2;
                    }
                    else
                    {
                        // Past the accepted and undecided slots the friend is declined. Type 3 is
                        // set only when that list is non-empty; otherwise the slot keeps type 0
                        // and an empty name.
                        if (object.getMeetingFriendDeclinedList().length() > 0)
                        {
                            friend1String = object.getMeetingFriendDeclinedList().split(delims)[((i-1) * 2) - totalAccepted - totalUnknown];
                            friend1Type = 3;
                        }
                    }
                }

                // The second slot exists only when this row is full. With 5 friends, row 3 has i*2
                // = 6 > 5, so its second slot stays empty.
                if ((i * 2) <= totalFriends)
                {
                    if (((i-1) * 2) + 1 < totalAccepted)
                    {
                        friend2String = object.getMeetingFriendAcceptedList().split(delims)[(i-1) * 2 + 1];
                        friend2Type = 1;
                    }
                    else
                    {
                        if (((i-1) * 2) + 1 < totalAccepted + totalUnknown)
                        {
                            if (object.getMeetingFriendUndecidedList().length() > 0)
                            {
                                friend2String = object.getMeetingFriendUndecidedList().split(delims)[(i-1) * 2 + 1 - totalAccepted];
                                friend2Type = 2;
                            }
                        }
                        else
                        {
                            if (object.getMeetingFriendDeclinedList().length() > 0)
                            {
                                friend2String = object.getMeetingFriendDeclinedList().split(delims)[((i-1) * 2) + 1 - totalAccepted - totalUnknown];
                                friend2Type = 3;
                            }
                        }
                    }
                }

                TableRow tableRow = new TableRow(this);
                FrameLayout frameCell = new FrameLayout(this);
                // Same test as above. A full row passes both friends; a short row passes an empty
                // second friend with type 0.
                if (totalFriends >= (i * 2))
                {
                    frameCell.addView(tableMethods_getCellMeetingTwoFriends(friend1String, friend1Type, friend2String, friend2Type, true, false, false), new TableLayout.LayoutParams(-1,-2));
                }
                else
                {
                    frameCell.addView(tableMethods_getCellMeetingTwoFriends(friend1String, friend1Type, "", 0, true, false, false), new TableLayout.LayoutParams(-1,-2));
                }
                tableRow.addView(frameCell);
                tableLayout.addView(tableRow);
            }
            // A transparent spacer row, 6 tall, ends the table after the friend rows.
            TableRow row1 = new TableRow(this);
            FrameLayout mmmm1 = new FrameLayout(this);
            mmmm1.addView(tableMethods_getAddImage(R.drawable.spacer_transparent,1,6, 0, 0, 0,0));
            row1.addView(mmmm1);
            tableLayout.addView(row1);

            frameLayout.addView(tableLayout);

            lv.setVerticalScrollBarEnabled(false);
            lv.setHorizontalScrollBarEnabled(false);

            lv.setBackgroundColor(Color.TRANSPARENT);
            lv.setFillViewport(false);
            lv.setLayoutParams(lvParams);
            lv.addView(frameLayout);
            lv.setTag(100);
            lv.setOnTouchListener(new FriendTouchListener());

            return lv;
        }
        catch (Exception e)
        {
            // Every builder here clears the animation-running flag, logs at ASSERT level and
            // returns null, so callers must accept a null view. If the exception has no message,
            // requireNonNull throws, and that NullPointerException leaves the method instead of
            // null.
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT,"exception :",
                        Objects.requireNonNull(e.getMessage()));
            return null;
        }
    }

    /*
        X- Text
    */
    public RelativeLayout tableMethods_getAddTextWith(String strText, int widthDP, int heightDP, int leftDP, int topDP, int gravity, int colorText, int textSize)
    {
        try
        {
            RelativeLayout layHeader1 = new RelativeLayout(this);

            RelativeLayout.LayoutParams layHeader1params =
                    new RelativeLayout.LayoutParams((int) (widthDP * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()),
                                                    (int) (heightDP * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));

            TextView mytextView = new TextView(this);

            layHeader1params.setMarginStart((int) (leftDP * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
            layHeader1params.topMargin = (int) (topDP * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier());
            mytextView.setLayoutParams(layHeader1params);

            mytextView.setWidth((int) (widthDP * getResources().getDisplayMetrics().density));
            mytextView.setGravity(gravity);
            mytextView.setText(strText);
            // The size is in dip units times the resize multiplier, so it follows the app's screen
            // scaling but not the user's font-scale setting.
            mytextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize*appState.GetResizeScreenMultiplier());
            mytextView.setTextColor(ContextCompat.getColor(this, colorText));
            mytextView.setTypeface(font);
            layHeader1.addView(mytextView);
            return layHeader1;
        }
        catch (Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT,"exception :",
                        Objects.requireNonNull(e.getMessage()));
            return null;
        }
    }

    /*
        X- Text
    */
    public RelativeLayout tableMethods_getAddTextWithDirection(String strText, int widthDP, int heightDP, int leftDP, int topDP, int gravity, int colorText, int textSize, int direction)
    {
        try
        {
            RelativeLayout layHeader1 = new RelativeLayout(this);

            RelativeLayout.LayoutParams layHeader1params =
                    new RelativeLayout.LayoutParams((int) (widthDP * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()),
                                                    (int) (heightDP * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));

            TextView mytextView = new TextView(this);

            layHeader1params.setMarginStart((int) (leftDP * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
            layHeader1params.topMargin = (int) (topDP * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier());
            mytextView.setLayoutParams(layHeader1params);

            mytextView.setWidth((int) (widthDP * getResources().getDisplayMetrics().density));
            mytextView.setGravity(gravity);
            // direction is a View text-direction constant; the calls in this class pass 3 or 4.
            mytextView.setTextDirection(direction);
            mytextView.setText(strText);
            mytextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize*appState.GetResizeScreenMultiplier());
            mytextView.setTextColor(ContextCompat.getColor(this, colorText));
            mytextView.setTypeface(font);
            layHeader1.addView(mytextView);
            return layHeader1;
        }
        catch (Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT,"exception :",
                        Objects.requireNonNull(e.getMessage()));
            return null;
        }
    }

    /*
        X- Text
    */
    public RelativeLayout tableMethods_getAddTextWithMaxLength(String strText, int widthDP, int heightDP, int leftDP, int topDP, int gravity, int colorText, int textSize, int directionY)
    {
        try
        {
            RelativeLayout layHeader1 = new RelativeLayout(this);

            RelativeLayout.LayoutParams layHeader1params =
                    new RelativeLayout.LayoutParams((int) (widthDP * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()),
                                                    (int) (heightDP * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));

            TextView mytextView = new TextView(this);

            layHeader1params.setMarginStart((int) (leftDP * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
            layHeader1params.topMargin = (int) (topDP * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier());
            mytextView.setLayoutParams(layHeader1params);

            mytextView.setWidth((int) (widthDP * getResources().getDisplayMetrics().density));
            mytextView.setGravity(gravity);
            mytextView.setText(strText);
            // Caps the text at three lines.
            mytextView.setMaxLines(3);
            mytextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize*appState.GetResizeScreenMultiplier());
            mytextView.setTextColor(ContextCompat.getColor(this, colorText));
            mytextView.setTypeface(font);
            layHeader1.addView(mytextView);
            return layHeader1;
        }
        catch (Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT,"exception :",
                        Objects.requireNonNull(e.getMessage()));
            return null;
        }
    }

    /*
        X- Text
    */
    public RelativeLayout tableMethods_getAddTextWithMaxLengthDirection(String strText, int widthDP, int heightDP, int leftDP, int topDP, int gravity, int colorText, int textSize, int directionY, int direction)
    {
        try
        {
            RelativeLayout layHeader1 = new RelativeLayout(this);

            RelativeLayout.LayoutParams layHeader1params =
                    new RelativeLayout.LayoutParams((int) (widthDP * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()),
                                                    (int) (heightDP * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));

            TextView mytextView = new TextView(this);

            layHeader1params.setMarginStart((int) (leftDP * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
            layHeader1params.topMargin = (int) (topDP * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier());
            mytextView.setLayoutParams(layHeader1params);

            mytextView.setWidth((int) (widthDP * getResources().getDisplayMetrics().density));
            mytextView.setGravity(gravity);
            mytextView.setTextDirection(direction);
            mytextView.setText(strText);
            mytextView.setMaxLines(3);
            mytextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize*appState.GetResizeScreenMultiplier());
            mytextView.setTextColor(ContextCompat.getColor(this, colorText));
            mytextView.setTypeface(font);
            layHeader1.addView(mytextView);
            return layHeader1;
        }
        catch (Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT,"exception :",
                        Objects.requireNonNull(e.getMessage()));
            return null;
        }
    }

    /*
        X- Text
    */
    public RelativeLayout tableMethods_getAddTextWithId(String strText, int widthDP, int heightDP, int leftDP, int topDP, int gravity, int colorText, float textSize, String strId, int objectId, int visibility)
    {
        try
        {
            RelativeLayout layHeader1 = new RelativeLayout(this);

            RelativeLayout.LayoutParams layHeader1params =
                    new RelativeLayout.LayoutParams((int) (widthDP * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()),
                                                    (int) (heightDP * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));

            TextView mytextView = new TextView(this);

            layHeader1params.setMarginStart((int) (leftDP * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
            layHeader1params.topMargin = (int) (topDP * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier());
            mytextView.setLayoutParams(layHeader1params);

            mytextView.setWidth((int) (widthDP * getResources().getDisplayMetrics().density));
            mytextView.setGravity(gravity);
            mytextView.setText(strText);
            mytextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize*appState.GetResizeScreenMultiplier());
            mytextView.setTextColor(ContextCompat.getColor(this, colorText));
            mytextView.setTypeface(font);
            // The id is built by joining text, not by adding. Prefix "600" with meeting id 42
            // gives 60042. A negative id, or a seven-digit id after prefix "600" (6001000000 is
            // above 2147483647), makes parseInt throw, and the catch then returns null.
            mytextView.setId(Integer.parseInt(strId + objectId));
            mytextView.setVisibility(visibility);
            // Uniform autosizing fits the text to the view's box between 4 and 100 sp in 1 sp
            // steps. The box size set above therefore decides the final size more than textSize
            // does.
            mytextView.setAutoSizeTextTypeUniformWithConfiguration(4, 100, 1, TypedValue.COMPLEX_UNIT_SP);
            layHeader1.addView(mytextView);
            return  layHeader1;
        }
        catch (Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT,"exception :",
                        Objects.requireNonNull(e.getMessage()));
            return null;
        }
    }

    /*
        X- Text
    */
    public RelativeLayout tableMethods_getAddTextWithIdMaxLength(String strText, int widthDP, int heightDP, int leftDP, int topDP, int gravity, int colorText, float textSize, String strId, int objectId, int visibility, int directionY)
    {
        try
        {
            RelativeLayout layHeader1 = new RelativeLayout(this);

            RelativeLayout.LayoutParams layHeader1params =
                    new RelativeLayout.LayoutParams((int) (widthDP * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()),
                                                    (int) (heightDP * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));

            TextView mytextView = new TextView(this);

            layHeader1params.setMarginStart((int) (leftDP * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
            layHeader1params.topMargin = (int) (topDP * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier());
            mytextView.setLayoutParams(layHeader1params);

            mytextView.setWidth((int) (widthDP * getResources().getDisplayMetrics().density));
            mytextView.setGravity(gravity);
            mytextView.setText(strText);
            mytextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize*appState.GetResizeScreenMultiplier());
            mytextView.setTextColor(ContextCompat.getColor(this, colorText));
            mytextView.setTypeface(font);
            // Same id rule as tableMethods_getAddTextWithId: the prefix and objectId are joined as
            // text, and a result that is not a valid int makes parseInt throw, so null is
            // returned.
            mytextView.setId(Integer.parseInt(strId + objectId));
            mytextView.setVisibility(visibility);
            mytextView.setAutoSizeTextTypeUniformWithConfiguration(4, 100, 1, TypedValue.COMPLEX_UNIT_SP);
            layHeader1.addView(mytextView);
            return layHeader1;
        }
        catch (Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT,"exception :",
                        Objects.requireNonNull(e.getMessage()));
            return null;
        }
    }

    /*
        Add Table Row two: Friends of meeting in table cell Meeting Header
    */
    public TableRow tableMethods_getCellFriendMeetingTwoFriends(String strFriend1Guid, int friend1Type, String strFriend2Guid, int friend2Type)
    {
        try
        {
            TableRow tableRow = new TableRow(this);
            FrameLayout frameLayout = new FrameLayout(this);

            int directionXLeftRight = 1;
            // A right-to-left UI language flips the x direction passed to the badge icons to -1.
            if (listRightToLeft.contains(getResources().getString(R.string.LANGUAGE)) )
            {
                directionXLeftRight = -1;
            }

            String friend1ProfileImage = "";
            String friend2ProfileImage = "";

            // The signed-in user's own picture comes from the profile. Anyone else is looked up
            // among friends, then among recommended friends when that lookup gives an empty
            // string. Friend 1 is checked against the current user before friend 2.
            if (strFriend1Guid.compareTo(appState.GetCurrentUserGuid()) == 0)
            {
                friend1ProfileImage = db.getProfileImage();
                friend2ProfileImage = db.getFriendProfileImageByGuid(strFriend2Guid);
                if (friend2ProfileImage.length() == 0)
                {
                    friend2ProfileImage = db.getRecommendedFriendProfileImageByGuid(strFriend2Guid);
                }
            }
            else
            if (strFriend2Guid.compareTo(appState.GetCurrentUserGuid()) == 0)
            {
                friend2ProfileImage = db.getProfileImage();
                friend1ProfileImage = db.getFriendProfileImageByGuid(strFriend1Guid);
                if (friend1ProfileImage.length() == 0)
                {
                    friend1ProfileImage = db.getRecommendedFriendProfileImageByGuid(strFriend1Guid);
                }
            }
            else
            {
                friend1ProfileImage = db.getFriendProfileImageByGuid(strFriend1Guid);
                if (friend1ProfileImage.length() == 0)
                {
                    friend1ProfileImage = db.getRecommendedFriendProfileImageByGuid(strFriend1Guid);
                }

                friend2ProfileImage = db.getFriendProfileImageByGuid(strFriend2Guid);
                if (friend2ProfileImage.length() == 0)
                {
                    friend2ProfileImage = db.getRecommendedFriendProfileImageByGuid(strFriend2Guid);
                }
            }

            // Types 1, 2 and 3 select the check, question and cross badges; any other type draws
            // nothing in this slot. Accepted passes 255 as the last frame argument and the other
            // two pass 40.
            switch (friend1Type)
            {
                case 1 :
                {
                    frameLayout.addView(tableMethods_getImageFrameFriendByBitmap(R.drawable.meeting_friend_frame_39,
                                                                                 37,
                                                                                 friend1ProfileImage,
                                                                                 5, 5, 255));
                    frameLayout.addView(tableMethods_getAddImageAndScale(R.drawable.place_icon_check, 9, 9, 35, 5, 0, 0, directionXLeftRight));
                    break;
                }
                case 2:
                {
                    frameLayout.addView(tableMethods_getImageFrameFriendByBitmap(R.drawable.meeting_friend_frame_39,
                                                                                 37,
                                                                                 friend1ProfileImage,
                                                                                 5, 5, 40));
                    frameLayout.addView(tableMethods_getAddImageAndScale(R.drawable.place_icon_question, 9, 9, 35, 5, 0, 0, directionXLeftRight));
                    break;
                }
                case 3:
                {
                    frameLayout.addView(tableMethods_getImageFrameFriendByBitmap(R.drawable.meeting_friend_frame_39,
                                                                                 37,
                                                                                 friend1ProfileImage,
                                                                                 5, 5, 40));
                    frameLayout.addView(tableMethods_getAddImageAndScale(R.drawable.place_icon_x, 9, 9, 35, 5, 0, 0, directionXLeftRight));
                    break;
                }
            }

            // The second friend is drawn only when a picture was found, so an unknown guid leaves
            // the right slot blank. It sits 44 dp right of the first: 49 against 5, with its badge
            // at 79 against 35.
            if (friend2ProfileImage.length() > 0)
            {
                switch (friend2Type)
                {
                    case 1 :
                    {
                        frameLayout.addView(tableMethods_getImageFrameFriendByBitmap(R.drawable.meeting_friend_frame_39,
                                                                                     37,
                                                                                     friend2ProfileImage,
                                                                                     49, 5, 255));
                        frameLayout.addView(tableMethods_getAddImageAndScale(R.drawable.place_icon_check, 9, 9, 79, 5, 0, 0, directionXLeftRight));
                        break;
                    }
                    case 2:
                    {
                        frameLayout.addView(tableMethods_getImageFrameFriendByBitmap(R.drawable.meeting_friend_frame_39,
                                                                                     37,
                                                                                     friend2ProfileImage,
                                                                                     49, 5, 40));
                        frameLayout.addView(tableMethods_getAddImageAndScale(R.drawable.place_icon_question, 9, 9, 79, 5, 0, 0, directionXLeftRight));
                        break;
                    }
                    case 3:
                    {
                        frameLayout.addView(tableMethods_getImageFrameFriendByBitmap(R.drawable.meeting_friend_frame_39,
                                                                                     37,
                                                                                     friend2ProfileImage,
                                                                                     49, 5, 40));
                        frameLayout.addView(tableMethods_getAddImageAndScale(R.drawable.place_icon_x, 9, 9, 79, 5, 0, 0, directionXLeftRight));
                        break;

                    }
                }
            }
            tableRow.addView(frameLayout);
            return tableRow;
        }
        catch (Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT,"exception :",
                        Objects.requireNonNull(e.getMessage()));
            return null;
        }
    }

    /*
        Table cell of one meeting in the friend view
    */
    public RelativeLayout tableMethods_getCellFriendOneMeeting(ObjectMeeting objectMeeting)
    {
        // Builds one meeting row in the friend view: friend pictures at the left, then date, time
        // and reason, then the three counts. The transparent panel with id prefix 640 is added
        // last, so it lies above the earlier children across its 205 × 100 area starting at x 103.
        try
        {
            // 3 and 4 are View.TEXT_DIRECTION_LTR and View.TEXT_DIRECTION_RTL. For a right-to-left
            // UI language, text is forced RTL and the x direction of the icons is mirrored to -1.
            int directionYankel = 3;
            int directionXLeftRight = 1;

            if (listRightToLeft.contains(getResources().getString(R.string.LANGUAGE)) )
            {
                directionYankel = 4;
                directionXLeftRight = -1;
            }

            RelativeLayout parent = new RelativeLayout(this);
            parent.addView(tableMethods_getAddImageWithBackground(93, 1, R.color.meetingFriendsBackgroundGreen));
            parent.addView(tableMethods_getAddFriendMeetingFriendScrollView(objectMeeting));

            parent.addView(tableMethods_getAddImage(R.drawable.friend_vertical_divide, 1, 109, 92, 0, 0, 0));
            parent.addView(tableMethods_getAddImage(R.drawable.image_friend_calendar, 17, 19, 110, 13, 0, 0));
            parent.addView(tableMethods_getAddTextWithDirection(objectMeeting.getMeetingDisplayDate(), 75, 14, 135, 9, Gravity.START, R.color.friendHeader, 10, directionYankel));
            parent.addView(tableMethods_getAddTextWithDirection(objectMeeting.getMeetingDisplayTime(), 75, 38, 135, 22, Gravity.START, R.color.friendHeader, 10, directionYankel));
            // Meeting reason
            parent.addView(tableMethods_getAddImageAndScale(R.drawable.image_friend_pencil, 17, 17, 110, 62, 0, 0, directionXLeftRight));
            // Uppercasing with a fixed English locale gives the same result whatever the device
            // language is.
            parent.addView(tableMethods_getAddTextWithMaxLengthDirection(objectMeeting.getMeetingReason().toUpperCase(Locale.ENGLISH), 90, 38, 135, 52, Gravity.CENTER_VERTICAL, R.color.friendHeader, 10, 3, directionYankel));
            // place
            if (db.IsPlaceInMyPlaces(objectMeeting.getPlaceGuid()))
            {
                parent.addView(tableMethods_getImageCircleFramePlace(R.drawable.meeting_friend_frame_59, objectMeeting.getPlaceId(), db.getPlaceCircleImageByGuid(objectMeeting.getPlaceGuid())));
            }
            else
            if (db.IsPlaceInRecommendedPlaces(objectMeeting.getPlaceGuid()))
            {
                parent.addView(tableMethods_getImageCircleFramePlace(R.drawable.meeting_friend_frame_59, objectMeeting.getPlaceId(), db.getRecommendedPlaceCircleImageByGuid(objectMeeting.getPlaceGuid())));
            }

            // Ids are a prefix followed by the meeting id. 600, 602 and 604 hold the accepted,
            // undecided and declined counts, and 601, 603 and 605 their icons. 500 and 501 are the
            // hidden add-to-map image and remove text. Every prefix has three digits, so two
            // different prefix and id pairs never produce the same number.
            parent.addView(tableMethods_getAddImageWithIdAndScale(R.drawable.place_icon_check, 10, 8, 260 , 64, "601", objectMeeting.getMeetingId(), 0, directionXLeftRight));
            parent.addView(tableMethods_getAddTextWithId(String.valueOf(objectMeeting.getTotalAccepted()), 40, 13, 275, 61, Gravity.START, R.color.friendHeader, 12f, "600", objectMeeting.getMeetingId(), View.VISIBLE));

            parent.addView(tableMethods_getAddImageWithIdAndScale(R.drawable.place_icon_question, 9, 9, 260, 78, "603", objectMeeting.getMeetingId(), 0, directionXLeftRight));
            parent.addView(tableMethods_getAddTextWithId(String.valueOf(objectMeeting.getTotalUnknown()), 40, 13, 275, 76, Gravity.START, R.color.grayTextCount, 12f, "602", objectMeeting.getMeetingId(), View.VISIBLE));

            parent.addView(tableMethods_getAddImageWithIdAndScale(R.drawable.place_icon_x, 8, 8, 260, 93, "605", objectMeeting.getMeetingId(), 0, directionXLeftRight));
            parent.addView(tableMethods_getAddTextWithId(String.valueOf(objectMeeting.getTotalDeclined()), 40, 13, 275, 90, Gravity.START, R.color.placeHeader, 12f, "604", objectMeeting.getMeetingId(), View.VISIBLE));

            parent.addView(tableMethods_getAddImageWithId(R.drawable.add_to_map, 52, 52, 247, 56, "500", objectMeeting.getMeetingId(), View.INVISIBLE));

            // Height and top both follow fontHeightMultiplier. At 2 the box is 2*2+22 = 26 tall at
            // top 71-2 = 69. The centre stays at 71 + 11 = 82 for any multiplier, so a larger
            // multiplier grows the box evenly up and down.
            parent.addView(tableMethods_getAddTextWithId(getResources().getString(R.string.REMOVEMEETING),
                    44,
                    ((2 * fontHeightMultiplier) + 22),
                    251, (71 - fontHeightMultiplier), Gravity.CENTER, R.color.lightPlaceHeader, 7, "501",
                    objectMeeting.getMeetingId(), View.INVISIBLE));

            // MeetingAreas separator
            parent.addView(tableMethods_getAddImageAndAlpha(R.drawable.friend_separator_hor, 311, 1, 0, 109, 0.3f));

            // click panel
            parent.addView(tableMethods_getAddImageWithId(R.drawable.spacer_transparent, 205, 100, 103, 5, "640", objectMeeting.getMeetingId(), View.VISIBLE));

            return parent;
        }
        catch (Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT,"exception :",
                        Objects.requireNonNull(e.getMessage()));

            return null;
        }
    }
}
