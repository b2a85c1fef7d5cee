package aaron.android.footprinting;
import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.objects.ObjectFriend;
import aaron.android.footprinting.objects.ObjectGroup;
import aaron.android.footprinting.objects.ObjectMeeting;
import aaron.android.footprinting.objects.ObjectPlace;
import aaron.android.footprinting.objects.ObjectProfile;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

/**
 * Main screen: hosts the map and acts as its ready callback and its marker, map-click and camera
 * listener. The same activity also routes soft-keyboard input into its text fields.
 */
public class FootprintingActivity extends FragmentActivity implements OnMapReadyCallback,
    GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener,
    GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener {

  /**
   * Holds which text view the keyboard is typing into, plus the selected friend, group or place
   * and the group being built.
   */
  public AppState appState;
  private Database db;
  /**
   * The friends, groups, meetings and places lists hold whatever the last search in onKeyUp
   * loaded. A blank search reloads the full list.
   */
  private ArrayList<ObjectFriend> friends;
  private ArrayList<ObjectGroup> groups;
  private ArrayList<ObjectMeeting> meetings;
  /**
   * Profile being edited. onKeyUp writes the first name, last name, email and password into it on
   * each key release.
   */
  private ObjectProfile newMeProfile;
  /**
   * Meeting being edited. onKeyUp writes its reason into it.
   */
  public ObjectMeeting newMeeting;
  private ArrayList<ObjectPlace> places;

  /********* IMAGES **************************************************************************************/
  public static Bitmap imageMethods_getMergeTwoBitmaps(Bitmap firstImage, Bitmap secondImage) {
    // The result has the first image's size and config. Whatever part of the second image falls
    // outside it is clipped by the canvas.
    try {
      //create a new bitmap with the first image's dimension
      Bitmap result = Bitmap.createBitmap(firstImage.getWidth(), firstImage.getHeight(), firstImage.getConfig());

      //create a canvas so that we can draw over the image
      Canvas canvas = new Canvas(result);

      //get the pixel from the center that the smaller image will go
      float center = (firstImage.getWidth() - secondImage.getWidth()) / 2;

      //draw the first image
      canvas.drawBitmap(firstImage, 0F, 0F, null);

      //draw the second image (smaller) on top of the first image
      canvas.drawBitmap(secondImage, center, center, null);
      // The offset comes from the widths only and is used for both x and y. Integer division drops
      // any half pixel: widths 101 and 40 give an offset of 30, so the second image is drawn at
      // (30, 30).
      return result;
    } catch (Exception exception) {
      Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(exception.getMessage()));
      return null;
    }
  }

  /**
   * Scales the whole source bitmap to the target size with no filtering.
   */
  public Bitmap imageMethods_getResizedBitmap(Bitmap image, int newWidth, int newHeight) {
    try {
      int width = image.getWidth();
      int height = image.getHeight();
      Matrix matrix = new Matrix();
      // Both callers in this file pass the same value for both sides. For example, a 200x100
      // source with a target of 50, 50 gives scales of 0.25 and 0.5 and a 50x50 result.
      float scaleWidth = (float) newHeight / width;
      float scaleHeight = (float) newWidth / height;
      matrix.postScale(scaleWidth, scaleHeight);
      return Bitmap.createBitmap(image, 0, 0, width, height, matrix, false);
    }
    catch (Exception exception) { navigationMethods_setAnimationRunningFalse();
      Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(exception.getMessage()));
      return null;
    }
  }

  /**
   * Resizes to a square, crops it and returns it as a string. Returns "" if any step throws.
   */
  public String imageMethods_getResizedCircleImage(Bitmap sourceImage, int imageSize) {
    try {
      return imageMethods_getBitmapToString(
          imageMethods_getCroppedBitmap(imageMethods_getResizedBitmap(sourceImage, imageSize, imageSize)));
    }
    catch (Exception exception) { navigationMethods_setAnimationRunningFalse();
      Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(exception.getMessage()));
      return "";
    }
  }

  /**
   * Same as the circle version but without cropping. Returns "" on failure.
   */
  public String imageMethods_getResizedSquareImage(Bitmap sourceImage, int imageSize) {
    try {
      return imageMethods_getBitmapToString(imageMethods_getResizedBitmap(sourceImage, imageSize, imageSize));
    }
    catch (Exception exception) { navigationMethods_setAnimationRunningFalse();
      Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(exception.getMessage()));
      return "";
    }
  }

  /**
   * Snapshots a view through its drawing cache. Focus and pressed state are cleared first so they
   * do not show in the snapshot.
   */
  public Bitmap imageMethods_getViewBitmap(View view) {
    try {
      view.clearFocus();
      view.setPressed(false);
      // The view's own cache setting and background colour are saved here and put back after the
      // copy.
      boolean willNotCache = view.willNotCacheDrawing();
      view.setWillNotCacheDrawing(false);

      // Reset the drawing cache background color to fully transparent
      // for the duration of this operation
      int color = view.getDrawingCacheBackgroundColor();
      view.setDrawingCacheBackgroundColor(0);

      // A cache built with the old background colour would still show it, so that cache is dropped
      // before rebuilding it transparent.
      if (color != 0) {
        view.destroyDrawingCache();
      }
      view.buildDrawingCache();

      Bitmap cacheBitmap = view.getDrawingCache();
      // The cache can be null. The caller then gets null.
      if (cacheBitmap == null) {
        return null;
      }
      // The cache is copied because destroyDrawingCache below releases the cache bitmap.
      Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
      // Restore the view
      view.destroyDrawingCache();
      view.setWillNotCacheDrawing(willNotCache);
      view.setDrawingCacheBackgroundColor(color);
      return bitmap;
    } catch (Exception exception) {
      navigationMethods_setAnimationRunningFalse();
      Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(exception.getMessage()));
      return null;
    }
  }

  public void imageMethods_setImageForImageView(String image, ImageView imageView) {
    try {
      // Expects Base64 text, decoded with the DEFAULT flags. Bad Base64 throws and is logged here.
      // Bytes that are not a decodable image give a null bitmap, which clears the view.
      byte[] decodedString = Base64.decode(image, Base64.DEFAULT);
      imageView.setImageBitmap(BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length));
    } catch (Exception exception) { navigationMethods_setAnimationRunningFalse();
      Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(exception.getMessage()));
    }
  }

  /**
   * Sets visibility and alpha together so they always agree. INVISIBLE still keeps the view's
   * layout space.
   */
  public void imageMethods_showHideImageView_NoAnimation(int imageId, boolean showImage) {
    try {
      ImageView paramImageView = findViewById(imageId);
      if (showImage) {
        paramImageView.setVisibility(View.VISIBLE);
        paramImageView.setAlpha(1.0F);
      } else {
        paramImageView.setVisibility(View.INVISIBLE);
        paramImageView.setAlpha(0.0F);
      }
    }
    catch (Exception exception) { navigationMethods_setAnimationRunningFalse();
      Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(exception.getMessage()));
    }
  }

  /********* TEXTVIEW, EDITTEXT **************************************************************************/

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    try {
      // These default to the meeting-reason views when the keyboard target matches no case.
      TextView inputTextView = findViewById(R.id.textMeetingReason);
      EditText inputEditText = findViewById(R.id.editMeetingReason);

      // The delete key changes nothing here
      if (keyCode != KeyEvent.KEYCODE_DEL) {
        // Pick the text view and edit text that the keyboard is typing into
        switch (appState.GetKeyboardForTextView()) {
          case textviewMyFirstName:
            inputTextView = findViewById(R.id.textMyFirstName);
            inputEditText = findViewById(R.id.editMyFirstName);
            break;
          case textviewMyLastName:
            inputTextView = findViewById(R.id.textMyLastName);
            inputEditText = findViewById(R.id.editMyLastName);
            break;
          case textviewMyLoginEmailAddress:
            inputTextView = findViewById(R.id.textMyLoginEmailAddress);
            inputEditText = findViewById(R.id.editMyLoginEmailAddress);
            break;
          case textviewMyLoginPassword:
            inputTextView = findViewById(R.id.textMyLoginPassword);
            inputEditText = findViewById(R.id.editMyLoginPassword);
            break;
          case textviewMyEmailAddress:
            inputTextView = findViewById(R.id.textMyEmailAddress);
            inputEditText = findViewById(R.id.editMyEmailAddress);
            break;
          case textviewMyPassword:
            inputTextView = findViewById(R.id.textMyPassword);
            inputEditText = findViewById(R.id.editMyPassword);
            break;
          case textviewMeetingReason:
            inputTextView = findViewById(R.id.textMeetingReason);
            inputEditText = findViewById(R.id.editMeetingReason);
            break;
          case textviewSearchFriendFirstName:
            inputTextView = findViewById(R.id.textSearchFriendFirstName);
            inputEditText = findViewById(R.id.editSearchFriendFirstName);
            break;
          case textviewSearchFriendLastName:
            inputTextView = findViewById(R.id.textSearchFriendLastName);
            inputEditText = findViewById(R.id.editSearchFriendLastName);
            break;
          case textviewSearchFriendEmailAddress:
            inputTextView = findViewById(R.id.textSearchFriendEmail);
            inputEditText = findViewById(R.id.editSearchFriendEmailAddress);
            break;
          case textviewSearchPlaces:
            inputTextView = findViewById(R.id.textSearchPlaces);
            inputEditText = findViewById(R.id.editSearchPlaces);
            break;
          case textviewAddToMapPlaceName:
            inputTextView = findViewById(R.id.textAddToMapPlaceNameLong);
            inputEditText = findViewById(R.id.editAddToMap);
            break;
          case textviewGroupName:
            inputTextView = findViewById(R.id.textGroupName);
            inputEditText = findViewById(R.id.editGroupName);
            break;
          case textviewSearchFriendMeetings:
            inputTextView = findViewById(R.id.textSearchFriendMeetings);
            inputEditText = findViewById(R.id.editSearchFriendMeetings);
            break;
          case textviewSearchGroupMeetings:
            inputTextView = findViewById(R.id.textSearchGroupMeetings);
            inputEditText = findViewById(R.id.editSearchGroupMeetings);
            break;
          case textviewSearchMyFriends:
            inputTextView = findViewById(R.id.textSearchMyFriends);
            inputEditText = findViewById(R.id.editSearchMyFriends);
            break;
          case textviewSearchMyGroups:
            inputTextView = findViewById(R.id.textSearchMyGroups);
            inputEditText = findViewById(R.id.editSearchMyGroups);
            break;
          case textviewSearchPlaceMeetings:
            inputTextView = findViewById(R.id.textSearchPlaceMeetings);
            inputEditText = findViewById(R.id.editSearchPlaceMeetings);
            break;
          case textviewSearchMyPlaces:
            inputTextView = findViewById(R.id.textSearchMyPlaces);
            inputEditText = findViewById(R.id.editSearchMyPlaces);
            break;
          case textviewSearchMyMeetings:
            inputTextView = findViewById(R.id.textSearchMyMeetings);
            inputEditText = findViewById(R.id.editSearchMyMeetings);
            break;
          default:
            break;
        }

        // Password fields carry a tag and plain fields do not. The text view shows a copy of the
        // field rather than the field itself.
        if (inputEditText.getTag() == null) {
          //It is not a password edittext
          if (inputEditText.getText().length() > 45) { //keep only the first 44 characters (indexes 0 to 43).
            inputEditText.setText(inputEditText.getText().toString().substring(0, 44));
          }
          // A fixed locale keeps the upper-casing the same on every device.
          inputTextView.setText(inputEditText.getText().toString().toUpperCase(Locale.ENGLISH));
        }
        else { //This is a password edittext
          //Check if this char was deleted
          if (inputEditText.getText().length() < inputTextView.getText().length()) { inputTextView.setText(inputTextView.getText().toString().substring(0, inputEditText.getText().length())); }
          else { inputTextView.setText(inputTextView.getText() + inputEditText.getText().toString().substring(inputTextView.getText().length())); }
          //Set the new value in the passwords variable
          newMeProfile.setPassword(String.valueOf(inputEditText.getText().toString()));
        }
        // Enter runs the done action first. The switch below still stores the current text
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_ENTER) { textMethods_clickDoneForEditText(); }
        // Most cases return here. Only meeting reason and place search break out to the map-search
        // update below. The default case returns without touching the map.
        switch (appState.GetKeyboardForTextView()) {
          case textviewMyFirstName:
            newMeProfile.setFirstName(String.valueOf(inputTextView.getText()));
            return true;
          case textviewMyLastName:
            newMeProfile.setLastName(String.valueOf(inputTextView.getText()));
            return true;
          case textviewMyLoginEmailAddress:
          case textviewMyEmailAddress:
            newMeProfile.setEmail(String.valueOf(inputTextView.getText()));
            return true;
          case textviewMyLoginPassword:
          case textviewMyPassword:
            // Runs 500 ms after each keystroke on this thread's looper.
            new Handler().postDelayed(this::signOut_showHidePasswordAfterKeystroke, 500L);
            return true;
          case textviewMeetingReason:
            newMeeting.setMeetingReason(String.valueOf(inputTextView.getText()));
            break;
          case textviewSearchPlaces:
            break;
          case textviewGroupName:
            appState.GetMyNewGroup().setGroupName(String.valueOf(inputTextView.getText()));
            return true;
          case textviewSearchFriendMeetings:
            // A trimmed, non-empty entry runs the filtered query and shows the clear control. A
            // blank or whitespace-only entry reloads the full list and hides it.
            if (String.valueOf(inputTextView.getText()).trim().length() > 0) {
              meetings = db.getAllFriendMeetingsWithReason(appState.GetSelectedFriend().getUserGuid(), String.valueOf(inputTextView.getText()).trim());
              findViewById(R.id.buttonClearSearchFriendMeetings).setVisibility(View.VISIBLE);
              findViewById(R.id.textClearSearchFriendMeetings).setVisibility(View.VISIBLE);
            }
            else {
              meetings = db.getAllMeetingsByFriendId(appState.GetSelectedFriend().getUserGuid());
              findViewById(R.id.buttonClearSearchFriendMeetings).setVisibility(View.INVISIBLE);
              findViewById(R.id.textClearSearchFriendMeetings).setVisibility(View.INVISIBLE);
            }
            navigationMethods_setTextViewContent(R.id.textFriendHeader, String.valueOf(meetings.size()));
            // The singular label is used only for exactly one item, so zero shows the plural.
            navigationMethods_setTextViewContent(R.id.textFriendLineOne, meetings.size() == 1 ? getResources().getString(R.string.MEETING) : getResources().getString(R.string.MEETINGS));
            tableMethods_setView(R.id.friendMagPicked, false, R.id.scrollFriendMagPicked);
            myFriends_showHideSearchFriendMeetings(true);
            return true;
          case textviewSearchGroupMeetings:
            if (String.valueOf(inputTextView.getText()).trim().length() > 0) {
              meetings = db.getAllGroupMeetingsWithReason(appState.GetSelectedGroup().getGroupFriends(), String.valueOf(inputTextView.getText()).trim());
              findViewById(R.id.buttonClearSearchGroupMeetings).setVisibility(View.VISIBLE);
              findViewById(R.id.textClearSearchGroupMeetings).setVisibility(View.VISIBLE);
            }
            else {
              meetings = db.getAllMeetingsByGroupFriendIds(appState.GetSelectedGroup().getGroupFriends());
              findViewById(R.id.buttonClearSearchGroupMeetings).setVisibility(View.INVISIBLE);
              findViewById(R.id.textClearSearchGroupMeetings).setVisibility(View.INVISIBLE);
            }
            navigationMethods_setTextViewContent(R.id.textFriendHeader, String.valueOf(meetings.size()));
            navigationMethods_setTextViewContent(R.id.textFriendLineOne, meetings.size() == 1 ? getResources().getString(R.string.MEETING) : getResources().getString(R.string.MEETINGS));
            tableMethods_setView(R.id.groupMagPicked, false, R.id.scrollGroupMagPicked);
            myGroups_showHideSearchGroupMeeting(true);
            return true;
          case textviewSearchMyFriends:
            if (String.valueOf(inputTextView.getText()).trim().length() > 0) {
              friends = db.getAllFriendsWithName(String.valueOf(inputTextView.getText()).trim());
              findViewById(R.id.buttonClearSearchMyFriends).setVisibility(View.VISIBLE);
              findViewById(R.id.textClearSearchMyFriends).setVisibility(View.VISIBLE);
            }
            else {
              friends = db.getFriendProfiles();
              findViewById(R.id.buttonClearSearchMyFriends).setVisibility(View.INVISIBLE);
              findViewById(R.id.textClearSearchMyFriends).setVisibility(View.INVISIBLE);
            }
            navigationMethods_setTextViewContent(R.id.textFriendHeader, String.valueOf(friends.size()));
            navigationMethods_setTextViewContent(R.id.textFriendLineOne, friends.size() == 1 ? getResources().getString(R.string.FRIEND) : getResources().getString(R.string.FRIENDS));
            tableMethods_setView(R.id.myFriends, false, R.id.scrollMyFriends);
            myFriends_showHideSearchFriend(true);
            return true;
          case textviewSearchMyGroups:
            if (String.valueOf(inputTextView.getText()).trim().length() > 0) {
              groups = db.getAllGroupsWithName(String.valueOf(inputTextView.getText()).trim());
              findViewById(R.id.buttonClearSearchMyGroups).setVisibility(View.VISIBLE);
              findViewById(R.id.textClearSearchMyGroups).setVisibility(View.VISIBLE);
            }
            else {
              groups = db.getAllGroups();
              findViewById(R.id.buttonClearSearchMyGroups).setVisibility(View.INVISIBLE);
              findViewById(R.id.textClearSearchMyGroups).setVisibility(View.INVISIBLE);
            }
            navigationMethods_setTextViewContent(R.id.textFriendHeader, String.valueOf(groups.size()));
            navigationMethods_setTextViewContent(R.id.textFriendLineOne, groups.size() == 1 ? getResources().getString(R.string.GROUP) : getResources().getString(R.string.GROUPS));
            tableMethods_setView(R.id.myGroups, false, R.id.scrollMyGroups);
            myGroups_showHideSearchGroup(true);
            return true;
          case textviewSearchPlaceMeetings:
            if (String.valueOf(inputTextView.getText()).trim().length() > 0) {
              meetings = db.getAllPlaceMeetingsWithReason(appState.GetSelectedPlace().getPlaceGuid(), String.valueOf(inputTextView.getText()).trim());
              findViewById(R.id.buttonClearSearchPlaceMeetings).setVisibility(View.VISIBLE);
              findViewById(R.id.textClearSearchPlaceMeetings).setVisibility(View.VISIBLE);
            }
            else {
              meetings = db.getAllMeetingsByPlaceId(appState.GetSelectedPlace().getPlaceGuid());
              findViewById(R.id.buttonClearSearchPlaceMeetings).setVisibility(View.INVISIBLE);
              findViewById(R.id.textClearSearchPlaceMeetings).setVisibility(View.INVISIBLE);
            }
            navigationMethods_setTextViewContent(R.id.textPlaceHeader, String.valueOf(meetings.size()));
            navigationMethods_setTextViewContent(R.id.textPlaceLineOne, meetings.size() == 1 ? getResources().getString(R.string.MEETING) : getResources().getString(R.string.MEETINGS));
            tableMethods_setView(R.id.placeMagPicked, false, R.id.scrollPlaceMagPicked);
            myPlaces_showHideSearchPlaceMeeting(true);
            return true;
          case textviewSearchMyPlaces:
            if (String.valueOf(inputTextView.getText()).trim().length() > 0) {
              places = db.getAllPlacesWithName(String.valueOf(inputTextView.getText()).trim());
              findViewById(R.id.buttonClearSearchMyPlaces).setVisibility(View.VISIBLE);
              findViewById(R.id.textClearSearchMyPlaces).setVisibility(View.VISIBLE);
            }
            else {
              places = db.getAllPlaces();
              findViewById(R.id.buttonClearSearchMyPlaces).setVisibility(View.INVISIBLE);
              findViewById(R.id.textClearSearchMyPlaces).setVisibility(View.INVISIBLE);
            }
            navigationMethods_setTextViewContent(R.id.textPlaceHeader, String.valueOf(places.size()));
            navigationMethods_setTextViewContent(R.id.textPlaceLineOne, places.size() == 1 ? getResources().getString(R.string.PLACE) : getResources().getString(R.string.PLACES));
            tableMethods_setView(R.id.myPlaces, false, R.id.scrollMyPlaces);
            myPlaces_showHideSearchPlace(true);
            return true;
          case textviewSearchMyMeetings:
            if (String.valueOf(inputTextView.getText()).trim().length() > 0) {
              meetings = db.getAllMeetingsWithReason(String.valueOf(inputTextView.getText()).trim());
              findViewById(R.id.buttonClearSearchMyMeetings).setVisibility(View.VISIBLE);
              findViewById(R.id.textClearSearchMyMeetings).setVisibility(View.VISIBLE);
            }
            else {
              meetings = db.getAllMeetings();
              findViewById(R.id.buttonClearSearchMyMeetings).setVisibility(View.INVISIBLE);
              findViewById(R.id.textClearSearchMyMeetings).setVisibility(View.INVISIBLE);
            }
            navigationMethods_setTextViewContent(R.id.textPlaceHeader, String.valueOf(meetings.size()));
            navigationMethods_setTextViewContent(R.id.textPlaceLineOne, meetings.size() == 1 ? getResources().getString(R.string.MEETING) : getResources().getString(R.string.MEETINGS));
            tableMethods_setView(R.id.myMeetings, false, R.id.scrollMyMeetings);
            myMeetings_showHideSearchMeeting(true);
            return true;
          default:
            return true;
        }
        // Meeting reason and place search both update the map search
        if (String.valueOf(inputTextView.getText()).trim().length() > 0) {
          findViewById(R.id.buttonSearchPlaces).setAlpha(1.0F);
          findViewById(R.id.textFindPlaces).setVisibility(View.INVISIBLE);
          findViewById(R.id.buttonClearSearchMap).setVisibility(View.VISIBLE);
          findViewById(R.id.textClearSearchMap).setVisibility(View.VISIBLE);
        }
        else {
          findViewById(R.id.buttonSearchPlaces).setAlpha(0.4F);
          findViewById(R.id.textFindPlaces).setVisibility(View.VISIBLE);
          findViewById(R.id.buttonClearSearchMap).setVisibility(View.INVISIBLE);
          findViewById(R.id.textClearSearchMap).setVisibility(View.INVISIBLE);
        }
        // The search text is stored as typed, without trimming, before the two calls that follow.
        appState.SetSearchPlaceNames(String.valueOf(inputTextView.getText()));
        serviceResults_setSearchPlace();
        serviceCall_readPlacesInMapRegion();
      }
      return true;
    }
    catch (Exception exception) {
      navigationMethods_setAnimationRunningFalse();
      Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(exception.getMessage()));
      return false;
    }
  }

  /**
   * Static, so it needs the caller's context to reach the input method service. Focus is cleared
   * first, then the keyboard is hidden for the field's window.
   */
  public static void textMethods_hideSoftKeyboard(EditText editText, Context context) {
    try {
      editText.clearFocus();

      InputMethodManager em = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
      em.hideSoftInputFromWindow(editText.getWindowToken(), 0);

    } catch (Exception exception) {
      Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(exception.getMessage()));
    }
  }
}
