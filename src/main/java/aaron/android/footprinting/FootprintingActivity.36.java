package aaron.android.footprinting;
import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.objects.ObjectGroup;
import aaron.android.footprinting.objects.ObjectMeeting;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.Objects;

/**
 * The activity is the map ready callback and also handles marker clicks, map clicks, and camera
 * move and idle events. The table helpers below build their views in code, not from layout files.
 */
public class FootprintingActivity extends FragmentActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener
        ,GoogleMap.OnMapClickListener ,GoogleMap.OnCameraIdleListener,
        GoogleMap.OnCameraMoveStartedListener
 {


  /*#############################################################*/
  /*############## CLASS FIELDS                  ################*/
  /*#############################################################*/

  public String delims = "[,]";
  /**
   * Every size below is multiplied by appState's resize multiplier, so appState must be set before
   * any table helper runs; otherwise each helper returns null.
   */
  public AppState appState;
  /*#############################################################*/
  /*############## NAVIGATION METHODS            ################*/
  /*#############################################################*/

  /**============================================
   * This method is used to simulate a click of DONE for text editors.
   */
  @SuppressWarnings("ConstantConditions")
  public void textMethods_clickDoneForEditText()
  {
    // The fields are tested in this order, and only the first focused one gets its done handler,
    // each called with a null view. Every id must resolve in the current layout; a view that is
    // not found throws here, which stops the checks for later fields and resets the animation
    // flag.
    try
    {

      if (findViewById(R.id.editMyFirstName).hasFocus())
      {
        myFriends_clickDoneMyFirstNameButton(null);
      }
      else
      if (findViewById(R.id.editMyLastName).hasFocus())
      {
        myFriends_clickDoneMyLastNameButton(null);
      }
      else
      if (findViewById(R.id.editMyLoginEmailAddress).hasFocus())
      {
        myFriends_clickDoneMyEmailAddressButton(null);
      }
      else
      if (findViewById(R.id.editMyLoginPassword).hasFocus())
      {
        signIn_clickDoneMyLoginPasswordButton(null);
      }
      else
      if (findViewById(R.id.editMyEmailAddress).hasFocus())
      {
        signIn_clickDoneMyLoginEmailAddressButton(null);
      }
      else
      if (findViewById(R.id.editMyPassword).hasFocus())
      {
        myFriends_clickDoneMyPasswordButton(null);
      }
      else
      if (findViewById(R.id.editMeetingReason).hasFocus())
      {
        addMeeting_clickDoneMeetingReasonButton(null);
      }
      else
      if (findViewById(R.id.editSearchFriendFirstName).hasFocus())
      {
        addFriend_clickDoneSearchFriendFirstNameButton(null);
      }
      else
      if (findViewById(R.id.editSearchFriendLastName).hasFocus())
      {
        addFriend_clickDoneSearchFriendLastNameButton(null);
      }
      else
      if (findViewById(R.id.editSearchFriendEmailAddress).hasFocus())
      {
        addFriend_clickDoneSearchFriendEmailAddressButton(null);
      }
      else
      if (findViewById(R.id.editSearchFriendMeetings).hasFocus())
      {
        myFriends_clickDoneSearchFriendMeetingsButton(null);
      }
      else
      if (findViewById(R.id.editSearchGroupMeetings).hasFocus())
      {
        // The group meetings search uses the friend meetings handler.
        myFriends_clickDoneSearchFriendMeetingsButton(null);
      }
      else
      if (findViewById(R.id.editSearchMyFriends).hasFocus())
      {
        myFriends_clickDoneSearchMyFriendsButton(null);
      }
      else
      if (findViewById(R.id.editSearchMyGroups).hasFocus())
      {
        myGroups_clickDoneSearchMyGroupsButton(null);
      }
      else
      if (findViewById(R.id.editSearchPlaceMeetings).hasFocus())
      {
        myPlaces_clickDoneSearchPlaceMeetingsButton(null);
      }
      else
      if (findViewById(R.id.editSearchMyPlaces).hasFocus())
      {
        myPlaces_clickDoneSearchMyPlacesButton(null);
      }
      else
      if (findViewById(R.id.editSearchMyMeetings).hasFocus())
      {
        myMeetings_clickDoneSearchMyMeetingsButton(null);
      }
      else
      if (findViewById(R.id.editGroupName).hasFocus())
      {
        addGroup_clickDoneGroupNameButton(null);
      }
      else
      if (findViewById(R.id.editSearchPlaces).hasFocus())
      {
        mapMethods_clickDoneSearchPlacesButton(null);
      }
      else
      if (findViewById(R.id.editAddToMap).hasFocus())
      {
        addToMap_clickDonePlaceNameButton(null);
      }

    }
    catch (Exception exception)
    {
      navigationMethods_setAnimationRunningFalse();
      Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(exception.getMessage()));
    }
  }


  /**============================================
   * This method is used to display the keyboard when a text entry is selected.
   *
   * @param e represents the edit text field that has focus.
   */
  public static void textMethods_showKeyboard(android.widget.EditText e, Context context)
  {
    try
    {

      // Focus is requested first so that the soft keyboard attaches to this field.
      e.requestFocus();

      e.getTag();

      // Posting with zero delay runs the keyboard call after the current message is handled, once
      // the focus change has been processed.
      e.postDelayed(new Runnable()
      {
        @Override
        public void run()
        {
          InputMethodManager keyboard = (InputMethodManager)
                  context.getSystemService(Context.INPUT_METHOD_SERVICE);
          // SHOW_FORCED keeps the keyboard open until it is explicitly hidden.
          keyboard.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
      }, 0 );

    }
    catch (Exception exception)
    {
      Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(exception.getMessage()));
    }
  }



  /*#############################################################*/
  /*############## TABLE METHODS                 ################*/
  /*#############################################################*/




  /**============================================
   * This method is used to retrieve a scroll view for a list of friends.
   * 
   * @return a scroll view.
   */
  public ScrollView tableMethods_getAddFriendMeetingFriendScrollView(ObjectMeeting objectMeeting)
  {
    ScrollView scrollView = null;

    try
    {
      //CREATE RETURN OBJECT
      scrollView = new ScrollView(this);

      //CREATE PARENT CONTAINER
      FrameLayout frameLayout = new FrameLayout(this);
      
      //SETUP PARENT CONTAINER
      FrameLayout.LayoutParams containerLayout = new FrameLayout.LayoutParams(
              (int) (93 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()),
              (int) (109 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
      // Sizes are in dp, scaled by screen density and the resize multiplier, then truncated to
      // whole pixels. At density 2.0 and multiplier 1.0, the 93 x 109 box becomes 186 x 218 px.
      // Zero margins stay zero.
      containerLayout.setMarginStart((int) (0 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
      containerLayout.topMargin = (int)  (0 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier());
      
      //CREATE TABLE LAYOUT
      TableLayout tableLayout = new TableLayout(this);
      
      //CATEGORIES ARE CODED
      
      //1 ACCEPTED YES
      //2 UNDECIDED MAYBE
      //3 UNACCEPTED NO

      //FETCH THE COUNT
      int friendCount = objectMeeting.GetFriendCount();
      // These totals must match the number of comma-separated names in each list, because xPos is
      // turned into an index into the split lists; an index past the end throws, and the method
      // then returns null.
      int totalYes = objectMeeting.getTotalAccepted();
      int totalUndecided = objectMeeting.getTotalUnknown();
      // This is the same value as friendCount; it decides whether a row gets a second cell.
      int totalFriendsAndGroups = objectMeeting.GetFriendCount();

      int iconId = 0;
      String friend1 = "";
      String friend2 = "";

      //GET THE TOTAL RECORDS
      int rowCount = (int) Math.ceil(friendCount / (double) 2);

      //LOOP THROUGH THE ROWS
      for(int row = 1; row <= rowCount; row++)
      {

        // xPos indexes one combined list made of the accepted names, then the undecided names,
        // then the declined names. With 2 accepted and 1 undecided, row 2 gives xPos 2, which is
        // undecided index 2 - 2 = 0, and its second cell xPos 3 is declined index 3 - 2 - 1 = 0.
        int xPos = 2 * (row - 1);
        // The icon code is reset for each row so that a row with no match keeps 0 rather than the
        // previous row's code.
        iconId = 0;
        friend1 = "";
        if(xPos < totalYes)
        {
          //RETRIEVE ACCEPTED HOSTS BY INDEX
          if(objectMeeting.getTotalAccepted() > 0)
            friend1 = objectMeeting.getMeetingFriendAcceptedList().split(delims)[xPos];

          iconId = 1;
        }
        else
        if(xPos < (totalYes + totalUndecided))
        {
          if(objectMeeting.getMeetingFriendUndecidedList().length() > 0)
            friend1 = objectMeeting.getMeetingFriendUndecidedList().split(delims)[xPos - totalYes];

          iconId = 2;
        }
        else
        {
          // When the declined list is empty, friend1 stays "" and iconId stays 0, so the cell is
          // built with no name and icon code 0.
          if(objectMeeting.getMeetingFriendDeclinedList().length() > 0)
          {
            friend1 = objectMeeting.getMeetingFriendDeclinedList().split(delims)[xPos - totalYes - totalUndecided];
            iconId = 3;
          }
        }

        // friend2 and iconId2 start empty on every row, so a half row never repeats the previous
        // row's second friend.
        int iconId2 = 0;
        friend2 = "";
        // The second cell is filled only when the row is complete; with 5 friends, row 3 tests 6
        // <= 5 and leaves friend2 empty.
        if((2 * row) <= totalFriendsAndGroups)
        {
          xPos++;
          if(xPos < totalYes)
          {
            //RETRIEVE ACCEPTED HOSTS BY INDEX
            friend2 = objectMeeting.getMeetingFriendAcceptedList().split(delims)[xPos];
            iconId2 = 1;
          }
          else
          if(xPos < (totalYes + totalUndecided))
          {
            if(objectMeeting.getMeetingFriendUndecidedList().length() > 0)
            {
              friend2 = objectMeeting.getMeetingFriendUndecidedList().split(delims)[xPos - totalYes];
              iconId2 = 2;
            }
          }
          else
          {
            if(objectMeeting.getMeetingFriendDeclinedList().length() > 0)
            {
              friend2 = objectMeeting.getMeetingFriendDeclinedList().split(delims)[xPos - totalYes - totalUndecided];
              iconId2 = 3;
            }
          }
        }

        TableRow tableRow = new TableRow(this);

        FrameLayout scrollViewFrameLayout = new FrameLayout(this);

        // This is the same test as above; an incomplete last row passes "" and icon 0 so the
        // helper draws a single friend.
        if(totalFriendsAndGroups >= (2 * row))
        {
          scrollViewFrameLayout.addView(tableMethods_getCellFriendMeetingTwoFriends(friend1, iconId, friend2, iconId2),
                  new android.widget.TableLayout.LayoutParams(
                          android.widget.TableLayout.LayoutParams.MATCH_PARENT, android.widget.TableLayout.LayoutParams.WRAP_CONTENT));
        }
        else
        {
          scrollViewFrameLayout.addView(tableMethods_getCellFriendMeetingTwoFriends(friend1, iconId, "", 0),
                  new android.widget.TableLayout.LayoutParams(
                          android.widget.TableLayout.LayoutParams.MATCH_PARENT, android.widget.TableLayout.LayoutParams.WRAP_CONTENT));
        }

        tableRow.addView(scrollViewFrameLayout);

        tableLayout.addView(tableRow);
      }

      TableRow tableRow2 = new TableRow(this);

      //CREATE A BLANK SPACER FOR THE END OF THE SCROLL VIEW LIST
      FrameLayout frameLayout2 = new FrameLayout(this);
      // Row and cell positions of 0 give this spacer the tag "00".
      frameLayout2.addView(tableMethods_getAddImage(
              R.drawable.spacer_transparent,  1, 6,
              0, 0, 0, 0));
      tableRow2.addView(frameLayout2);

      tableLayout.addView(tableRow2);

      //ADD TABLE LAYOUT INSIDE OF THE PARENT CONTAINER
      frameLayout.addView(tableLayout);

      //DEFINE PROPERTIES FOR THE SCROLL VIEW
      scrollView.setVerticalScrollBarEnabled(false);
      scrollView.setHorizontalScrollBarEnabled(false);
      scrollView.setBackgroundColor(Color.TRANSPARENT);
      scrollView.setFillViewport(false);
      scrollView.setLayoutParams(containerLayout);
      scrollView.addView(frameLayout);
      scrollView.setTag(100);
      scrollView.setOnTouchListener(new FriendTouchListener());
    }
    catch (Exception exception)
    {
      // Any failure while building, such as an out-of-range split index or a null appState, leaves
      // no partial view. The animation flag is reset and null is returned, so callers must handle
      // null.
      navigationMethods_setAnimationRunningFalse();
      Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(exception.getMessage()));
      return null;
    }

    //RETURN CREATED SCROLL VIEW
    return scrollView;

  }



  /**============================================
   * This method is used to retrieve a scroll view for a list of friends.
   *
   * @return a scroll view.
   */
  @SuppressWarnings("SameParameterValue")
  public ScrollView tableMethods_getAddGroupFriendScrollView(ObjectGroup objectGroup, int leftPadding)
  {
    ScrollView scrollView = null;

    try
    {
      //CREATE RETURN OBJECT
      scrollView = new ScrollView(this);

      //CREATE PARENT CONTAINER
      FrameLayout frameLayout = new FrameLayout(this);

      //SETUP PARENT CONTAINER
      FrameLayout.LayoutParams containerLayout = new FrameLayout.LayoutParams(
              (int) (80 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()),
              (int) (72 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
      // leftPadding is in dp like the other sizes; the top margin is fixed at 27 dp.
      containerLayout.setMarginStart((int) (leftPadding * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
      containerLayout.topMargin = (int)  (27 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier());

      //CREATE TABLE LAYOUT
      TableLayout tableLayout = new TableLayout(this);

      // A blank or whitespace-only friend list skips all building. The ScrollView is still
      // returned, but with no child, no layout params, no tag and no touch listener.
      if(objectGroup.getGroupFriends().trim().length() > 0)
      {
        //GET THE TOTAL RECORDS
        int rowCount = (int) Math.ceil(objectGroup.getGroupFriends().split(delims).length / (double) 2);
        int totalRecords = objectGroup.getGroupFriends().split(delims).length;
        String[] recordArray = objectGroup.getGroupFriends().split(delims);

        //LOOP THROUGH THE ROWS
        for ( int row = 1; row <= rowCount; row++)
        {
          // A full row needs 2 * row names; otherwise only the leftover name at index 2 * (row -
          // 1) is placed, with "" for the second friend.
          if(totalRecords >= (2 * row))
          {
            String friend1 = recordArray[2 * (row - 1)];
            String friend2 = recordArray[2 * row - 1];

            TableRow tableRow = new TableRow(this);

            FrameLayout scrollViewFrameLayout = new FrameLayout(this);
            scrollViewFrameLayout.addView(tableMethods_getCellGroupTwoFriends(friend1, friend2, objectGroup.getGroupId()),
                    new android.widget.TableLayout.LayoutParams(
                            android.widget.TableLayout.LayoutParams.MATCH_PARENT, android.widget.TableLayout.LayoutParams.WRAP_CONTENT));
            tableRow.addView(scrollViewFrameLayout);

            tableLayout.addView(tableRow);
          }
          else
          {
            String friend1 = recordArray[2 * (row - 1)];

            TableRow tableRow = new TableRow(this);

            FrameLayout scrollViewFrameLayout = new FrameLayout(this);
            scrollViewFrameLayout.addView(tableMethods_getCellGroupTwoFriends(friend1, "", objectGroup.getGroupId()),
                    new android.widget.TableLayout.LayoutParams(
                            android.widget.TableLayout.LayoutParams.MATCH_PARENT, android.widget.TableLayout.LayoutParams.WRAP_CONTENT));
            tableRow.addView(scrollViewFrameLayout);

            tableLayout.addView(tableRow);
          }
        }

        //ADD TABLE LAYOUT INSIDE OF THE PARENT CONTAINER
        frameLayout.addView(tableLayout);

        //DEFINE PROPERTIES FOR THE SCROLL VIEW
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setBackgroundColor(Color.TRANSPARENT);
        scrollView.setFillViewport(false);
        scrollView.setLayoutParams(containerLayout);
        scrollView.addView(frameLayout);
        scrollView.setTag(100);
        scrollView.setOnTouchListener(new FriendTouchListener());
      }

    }
    catch (Exception exception)
    {
      // On failure this returns null, not the empty ScrollView returned for a blank friend list.
      navigationMethods_setAnimationRunningFalse();
      Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(exception.getMessage()));
      return null;
    }

    //RETURN CREATED SCROLL VIEW
    return scrollView;

  }

  /**============================================
   * The RelativeLayout contains the friend image. The touch listener is added for the entire image.
   * The width & height of the image depends on the phone density & current resize multiplier.
   * The component is added to a relative layout.
   *
   * @param  iconId the original icon resource id.
   * @param  imageWidth the width of the after adjusting for density and resize.
   * @param  imageHeight the height of the image after adjusting for density and resize.
   * @param  leftPadding the left padding that is added to the image after adjusting for density and resize.
   * @param  topPadding the top padding that is added to the image after adjusting for density and resize.
   * @param  transparency the transparency of the image.
   * @return RelativeLayout of the resource image that was created.
   */
  public RelativeLayout tableMethods_getAddImageAndAlpha(int iconId, int imageWidth, int imageHeight, int leftPadding, int topPadding, float transparency)
  {
    //CREATE RETURN OBJECT
    RelativeLayout relativeLayout = null;

    try
    {

      //CREATE PARENT CONTAINER
      relativeLayout = new RelativeLayout(this);
      RelativeLayout.LayoutParams containerLayout = new RelativeLayout.LayoutParams(
              (int) (imageWidth * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()),
              (int) (imageHeight * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));

      //CREATE IMAGE OBJECT
      ImageView viewImage = new ImageView(this);
      containerLayout.setMarginStart((int) (leftPadding * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
      containerLayout.topMargin = (int)  (topPadding * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier());

      viewImage.setLayoutParams(containerLayout);
      viewImage.setBackgroundResource(iconId);

      // Every image built here gets the same tag "00", unlike the sibling helpers that encode a
      // row and a cell.
      viewImage.setTag(Integer.toString(0) + "0");
      // transparency is applied as view alpha: 0 is fully transparent and 1 fully opaque.
      viewImage.setAlpha(transparency);

      viewImage.setOnTouchListener(new FriendTouchListener());

      relativeLayout.addView(viewImage);

    }
    catch (Exception exception)
    {
      navigationMethods_setAnimationRunningFalse();
      Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(exception.getMessage()));
      return null;
    }

    //RETURN PARENT IMAGE OBJECT
    return relativeLayout;
  }



  /**============================================
   * The RelativeLayout contains the friend image. The touch listener is added for the entire image.
   * The width & height of the image depends on the phone density & current resize multiplier.
   * The component is added to a relative layout.
   *
   * @param  iconId the original icon resource id.
   * @param  imageWidth the width of the after adjusting for density and resize.
   * @param  imageHeight the height of the image after adjusting for density and resize.
   * @param  leftPadding the left padding that is added to the image after adjusting for density and resize.
   * @param  topPadding the top padding that is added to the image after adjusting for density and resize.
   * @param  tableRowPosition the position of the row.
   * @param  tableCellPosition the position of the cell.
   * @return RelativeLayout of the resource image that was created.
   */
  public RelativeLayout tableMethods_getAddImage(int iconId, int imageWidth, int imageHeight, int leftPadding, int topPadding, int tableRowPosition, int tableCellPosition)
  {
    //CREATE RETURN OBJECT
    RelativeLayout relativeLayout = null;

    try
    {

      //CREATE PARENT CONTAINER
      relativeLayout = new RelativeLayout(this);
      RelativeLayout.LayoutParams containerLayout = new RelativeLayout.LayoutParams(
              (int) (imageWidth * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()),
              (int) (imageHeight * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));

      //CREATE IMAGE OBJECT
      ImageView viewImage = new ImageView(this);
      containerLayout.setMarginStart((int) (leftPadding * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
      containerLayout.topMargin = (int)  (topPadding * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier());

      viewImage.setLayoutParams(containerLayout);
      viewImage.setBackgroundResource(iconId);

      // The tag is the row followed by the cell as text; row 1, cell 2 gives "12".
      viewImage.setTag(Integer.toString(tableRowPosition) + tableCellPosition);

      viewImage.setOnTouchListener(new FriendTouchListener());

      relativeLayout.addView(viewImage);

    }
    catch (Exception exception)
    {
      navigationMethods_setAnimationRunningFalse();
      Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(exception.getMessage()));
      return null;
    }

    //RETURN PARENT IMAGE OBJECT
    return relativeLayout;
  }


  /**============================================
   * The RelativeLayout contains the friend image. The touch listener is added for the entire image.
   * The width & height of the image depends on the phone density & current resize multiplier.
   * The component is added to a relative layout.
   *
   * @param  iconId the original icon resource id.
   * @param  imageWidth the width of the after adjusting for density and resize.
   * @param  imageHeight the height of the image after adjusting for density and resize.
   * @param  leftPadding the left padding that is added to the image after adjusting for density and resize.
   * @param  topPadding the top padding that is added to the image after adjusting for density and resize.
   * @param  tableRowPosition the position of the row.
   * @param  tableCellPosition the position of the cell.
   * @param scale the resize multiplier of the image. Could be positive or negative.
   * @return RelativeLayout of the resource image that was created.
   */
  public RelativeLayout tableMethods_getAddImageAndScale(int iconId, int imageWidth, int imageHeight, int leftPadding, int topPadding, int tableRowPosition, int tableCellPosition, int scale)
  {
    //CREATE RETURN OBJECT
    RelativeLayout relativeLayout = null;

    try
    {

      //CREATE PARENT CONTAINER
      relativeLayout = new RelativeLayout(this);
      RelativeLayout.LayoutParams containerLayout = new RelativeLayout.LayoutParams(
              (int) (imageWidth * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()),
              (int) (imageHeight * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));

      //CREATE IMAGE OBJECT
      ImageView viewImage = new ImageView(this);
      containerLayout.setMarginStart((int) (leftPadding * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
      containerLayout.topMargin = (int)  (topPadding * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier());

      viewImage.setLayoutParams(containerLayout);
      viewImage.setBackgroundResource(iconId);

      viewImage.setTag(Integer.toString(tableRowPosition) + tableCellPosition);
      // The int scale is applied to the width only: -1 mirrors the image horizontally, 1 leaves it
      // as drawn and 0 collapses it.
      viewImage.setScaleX((float) scale);

      viewImage.setOnTouchListener(new FriendTouchListener());

      relativeLayout.addView(viewImage);

    }
    catch (Exception exception)
    {
      navigationMethods_setAnimationRunningFalse();
      Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(exception.getMessage()));
      return null;
    }

    //RETURN PARENT IMAGE OBJECT
    return relativeLayout;
  }



  /**============================================
   * The RelativeLayout contains a colored image.
   * The width & height of the image depends on the phone density & current resize multiplier.
   * The component is added to a relative layout.
   *
   * @param  imageWidth the width of the after adjusting for density and resize.
   * @param  leftPadding the left padding that is added to the image after adjusting for density and resize.
   * @param  backgroundColor the color of the image background.
   * @return RelativeLayout of the resource image that was created.
   */
  public RelativeLayout tableMethods_getAddImageWithBackground(int imageWidth, int leftPadding, int backgroundColor)
  {
    //CREATE RETURN OBJECT
    RelativeLayout relativeLayout = null;

    // The height is fixed at 109 dp, the same height as the meeting friends scroll container.
    final int imageHeight = 109;

    try
    {

      //CREATE PARENT CONTAINER
      relativeLayout = new RelativeLayout(this);
      RelativeLayout.LayoutParams containerLayout = new RelativeLayout.LayoutParams(
              (int) (imageWidth * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()),
              (int) (imageHeight * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));

      //CREATE IMAGE OBJECT
      ImageView viewImage = new ImageView(this);
      containerLayout.setMarginStart((int) (leftPadding * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
      containerLayout.topMargin = (int)  (0 * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier());

      viewImage.setLayoutParams(containerLayout);
      // backgroundColor must be a color resource id, not an ARGB value; ContextCompat.getColor
      // resolves it, and an unknown id throws, so the method returns null.
      viewImage.setBackgroundColor(ContextCompat.getColor(this, backgroundColor));

      relativeLayout.addView(viewImage);

    }
    catch (Exception exception)
    {
      navigationMethods_setAnimationRunningFalse();
      Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(exception.getMessage()));
      return null;
    }

    //RETURN PARENT IMAGE OBJECT
    return relativeLayout;
  }



  /**============================================
   * The RelativeLayout contains the friend image. The touch listener is added for the entire image.
   * The width & height of the image depends on the phone density & current resize multiplier.
   * The component is added to a relative layout.
   *
   * @param  iconId the original icon resource id.
   * @param  imageWidth the width of the after adjusting for density and resize.
   * @param  imageHeight the height of the image after adjusting for density and resize.
   * @param  leftPadding the left padding that is added to the image after adjusting for density and resize.
   * @param  topPadding the top padding that is added to the image after adjusting for density and resize.
   * @param  imageId the text of the image tag.
   * @param  imageIdSubId the id of the text of the image tag.
   * @param visibility the visibility of the image.
   * @return RelativeLayout of the resource image that was created.
   */
  public RelativeLayout tableMethods_getAddImageWithId(int iconId, int imageWidth, int imageHeight, int leftPadding, int topPadding, String imageId, int imageIdSubId, int visibility)
  {
    //CREATE RETURN OBJECT
    RelativeLayout relativeLayout = null;

    try
    {

      //CREATE PARENT CONTAINER
      relativeLayout = new RelativeLayout(this);
      RelativeLayout.LayoutParams containerLayout = new RelativeLayout.LayoutParams(
              (int) (imageWidth * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()),
              (int) (imageHeight * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));

      //CREATE IMAGE OBJECT
      ImageView viewImage = new ImageView(this);
      containerLayout.setMarginStart((int) (leftPadding * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
      containerLayout.topMargin = (int)  (topPadding * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier());

      // The id is the decimal number formed by appending imageIdSubId to imageId; "4" and 2 give
      // 42. A non-numeric imageId, or a result beyond int range, throws NumberFormatException and
      // null is returned.
      viewImage.setId(Integer.parseInt(imageId + imageIdSubId));
      viewImage.setLayoutParams(containerLayout);
      viewImage.setBackgroundResource(iconId);

      // The tag holds the same text as the id, e.g. "42".
      viewImage.setTag(imageId + imageIdSubId);

      viewImage.setOnTouchListener(new FriendTouchListener());

      // visibility takes View.VISIBLE, View.INVISIBLE or View.GONE.
      viewImage.setVisibility(visibility);

      relativeLayout.addView(viewImage);

    }
    catch (Exception exception)
    {
      navigationMethods_setAnimationRunningFalse();
      Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(exception.getMessage()));
      return null;
    }

    //RETURN PARENT IMAGE OBJECT
    return relativeLayout;
  }



  /**============================================
   * The RelativeLayout contains the friend image. The touch listener is added for the entire image.
   * The width & height of the image depends on the phone density & current resize multiplier.
   * The component is added to a relative layout.
   *
   * @param  iconId the original icon resource id.
   * @param  imageWidth the width of the after adjusting for density and resize.
   * @param  imageHeight the height of the image after adjusting for density and resize.
   * @param  leftPadding the left padding that is added to the image after adjusting for density and resize.
   * @param  topPadding the top padding that is added to the image after adjusting for density and resize.
   * @param  imageId the text of the image tag.
   * @param  imageIdSubId the id of the text of the image tag.
   * @param visibility the visibility of the image.
   * @param scaleX the negative / positive value of the image. Determines if the image is flipped horizontally or not.
   * @return RelativeLayout of the resource image that was created.
   */
  public RelativeLayout tableMethods_getAddImageWithIdAndScale(int iconId, int imageWidth, int imageHeight, int leftPadding, int topPadding, String imageId, int imageIdSubId, int visibility, int scaleX)
  {
    //CREATE RETURN OBJECT
    RelativeLayout relativeLayout = null;

    try
    {

      //CREATE PARENT CONTAINER
      relativeLayout = new RelativeLayout(this);
      RelativeLayout.LayoutParams containerLayout = new RelativeLayout.LayoutParams(
              (int) (imageWidth * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()),
              (int) (imageHeight * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));

      //CREATE IMAGE OBJECT
      ImageView viewImage = new ImageView(this);
      containerLayout.setMarginStart((int) (leftPadding * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
      containerLayout.topMargin = (int)  (topPadding * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier());

      // The id is built as in the helper above; "4" and 2 give 42, and non-numeric or out-of-range
      // text makes the method return null.
      viewImage.setId(Integer.parseInt(imageId + imageIdSubId));
      viewImage.setLayoutParams(containerLayout);
      viewImage.setBackgroundResource(iconId);

      viewImage.setTag(imageId + imageIdSubId);

      viewImage.setOnTouchListener(new FriendTouchListener());

      viewImage.setVisibility(visibility);
      // Only the width is scaled about the view's centre: -1 mirrors the image horizontally, 1
      // leaves it unchanged and 0 collapses it.
      viewImage.setScaleX((float) scaleX);

      relativeLayout.addView(viewImage);

    }
    catch (Exception exception)
    {
      navigationMethods_setAnimationRunningFalse();
      Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(exception.getMessage()));
      return null;
    }

    //RETURN PARENT IMAGE OBJECT
    return relativeLayout;
  }

}
