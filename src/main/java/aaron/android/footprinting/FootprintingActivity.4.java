package aaron.android.footprinting;
import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.library.Database;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.Objects;

/**
 * The activity itself receives the map ready, marker click, map click and camera callbacks.
 */
public class FootprintingActivity extends FragmentActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener
{
  //------------------------------------------------------------------------------------
  // SHARED FIELDS:
  // Used from many methods of this class.
  //------------------------------------------------------------------------------------
  private              Database          db;                                       //PERFORM DATABASE TASKS.
  /**
   * The app state must be set before any method here runs. Every method reads the screen sizes and
   * multiplier from it.
   */
  public               AppState appState;                                     //USED TO STORE THINGS LIKE SCREEN DIMENSIONS AND SETTINGS.
  /**
   * The font is applied to the number picker text.
   */
  public               Typeface          font;                                     //FONT APPLIED TO TEXT.

  //------------------------------------------------------------------------------------
  // RECORD THE SCREEN HEIGHTS AND PLACE THE CLOSE BUTTONS ABOVE THE KEYBOARD:
  // The first call stores the full screen height; a later, smaller height is stored as
  // the height left when the keyboard shows. The close buttons and their labels are then
  // placed just above the keyboard.
  //------------------------------------------------------------------------------------
  public void initializeApp_setKeyboardDoneButton(int keyboardHeight)
  {
    try
    {
      // Density converts the dp offsets below into pixels.
      float displayScale = getResources().getDisplayMetrics().density;

      // The first height seen is taken as the full screen height, so it must come from a pass
      // where the keyboard is hidden. On that first call nothing is placed; the buttons are placed
      // only from the second call on.
      if(appState.GetScreenHeight() == 0)
      {
        appState.SetScreenHeight(keyboardHeight);              //SET THE MAIN SCREEN HEIGHT. THIS IS USED TO DETERMINE WHEN THE KEYBOARD SHOWS.
        // Stored so that later starts skip this branch once the full height is known.
        db.insertIntoSettingsTable(appState);
      }
      else
      {
        //---IF THE USER ENTERS TEXT, THE HEIGHT HERE WOULD BE CAUGHT WHEN THAT HAPPENS. DETERMINE THE HEIGHT LEFT WHEN THE KEYBOARD SHOWS.
        if(appState.GetScreenHeightMinusKeyboard() == 0)
        {
          // Only a strictly smaller height counts as the keyboard showing. A pass at full height
          // leaves the stored value at 0, so the listener keeps running.
          if((appState.GetScreenHeight() != keyboardHeight) && (keyboardHeight < appState.GetScreenHeight()))
          {
            appState.SetScreenHeightMinusKeyboard(keyboardHeight);  //SET THE SCREEN HEIGHT LEFT ABOVE THE KEYBOARD.
            // Once this is stored, initializeApp_setKeyboardSizeListener adds no listener on later
            // calls.
            db.insertIntoSettingsTable(appState);
          }
        }
        int[] keyboardPosition = new int[2];
        //------------------------------------------------------------------------------------
        // FORM CONTROL RESIZE
        // The form below handles resize tasks.
        //------------------------------------------------------------------------------------
        db.getSettings(appState);

        // Every close button and label shares this x offset, added to the left pad.
        keyboardPosition[0] = 413;
        // Y for every close button, in screen units scaled by the multiplier: (heightAboveKeyboard
        // - multiplier*density*92) / (multiplier*density). For example, height 1600, multiplier 1
        // and density 2 give (1600 - 184) / 2 = 708. While the height above the keyboard is still
        // 0, this comes out negative (-92 in the same example).
        keyboardPosition[1] =  (int)((appState.GetScreenHeightMinusKeyboard() - (appState.GetResizeScreenMultiplier() * (displayScale * 92.0F))) / (appState.GetResizeScreenMultiplier() * displayScale));
        navigationMethods_setImageViewDimensions(R.id.buttonCloseMyFirstName, 90, 90, appState.GetPadScreenLeft() + keyboardPosition[0], keyboardPosition[1], false);
        // Labels use 53 instead of 92, so each label sits 39 units below the top of its button. In
        // the example above, (1600 - 106) / 2 = 747, against 708 for the button.
        navigationMethods_setTextViewDimensions(R.id.textCloseMyFirstName, 90, 12, appState.GetPadScreenLeft() + keyboardPosition[0], (int)((appState.GetScreenHeightMinusKeyboard() - (appState.GetResizeScreenMultiplier() * (displayScale * 53.0F))) / (appState.GetResizeScreenMultiplier() * displayScale)), 13, false);
        // Each button after the first repeats the formula from keyboardPosition[1] rather than
        // reading it, so both must be changed together to keep the buttons aligned.
        navigationMethods_setImageViewDimensions(R.id.buttonCloseMyLastName, 90, 90, appState.GetPadScreenLeft() + keyboardPosition[0], (int)((appState.GetScreenHeightMinusKeyboard() - (appState.GetResizeScreenMultiplier() * (displayScale * 92.0F))) / (appState.GetResizeScreenMultiplier() * displayScale)), false);
        navigationMethods_setTextViewDimensions(R.id.textCloseMyLastName, 90, 12, appState.GetPadScreenLeft() + keyboardPosition[0], (int)((appState.GetScreenHeightMinusKeyboard() - (appState.GetResizeScreenMultiplier() * (displayScale * 53.0F))) / (appState.GetResizeScreenMultiplier() * displayScale)), 13, false);
        navigationMethods_setImageViewDimensions(R.id.buttonCloseMyLoginEmailAddress, 90, 90, appState.GetPadScreenLeft() + keyboardPosition[0], (int)((appState.GetScreenHeightMinusKeyboard() - (appState.GetResizeScreenMultiplier() * (displayScale * 92.0F))) / (appState.GetResizeScreenMultiplier() * displayScale)), false);
        navigationMethods_setTextViewDimensions(R.id.textCloseMyLoginEmailAddress, 90, 12, appState.GetPadScreenLeft() + keyboardPosition[0], (int)((appState.GetScreenHeightMinusKeyboard() - (appState.GetResizeScreenMultiplier() * (displayScale * 53.0F))) / (appState.GetResizeScreenMultiplier() * displayScale)), 13, false);
        navigationMethods_setImageViewDimensions(R.id.buttonCloseMyLoginPassword, 90, 90, appState.GetPadScreenLeft() + keyboardPosition[0], (int)((appState.GetScreenHeightMinusKeyboard() - (appState.GetResizeScreenMultiplier() * (displayScale * 92.0F))) / (appState.GetResizeScreenMultiplier() * displayScale)), false);
        navigationMethods_setTextViewDimensions(R.id.textCloseMyLoginPassword, 90, 12, appState.GetPadScreenLeft() + keyboardPosition[0], (int)((appState.GetScreenHeightMinusKeyboard() - (appState.GetResizeScreenMultiplier() * (displayScale * 53.0F))) / (appState.GetResizeScreenMultiplier() * displayScale)), 13, false);
        navigationMethods_setImageViewDimensions(R.id.buttonCloseMyEmailAddress, 90, 90, appState.GetPadScreenLeft() + keyboardPosition[0], (int)((appState.GetScreenHeightMinusKeyboard() - (appState.GetResizeScreenMultiplier() * (displayScale * 92.0F))) / (appState.GetResizeScreenMultiplier() * displayScale)), false);
        navigationMethods_setTextViewDimensions(R.id.textCloseMyEmailAddress, 90, 12, appState.GetPadScreenLeft() + keyboardPosition[0], (int)((appState.GetScreenHeightMinusKeyboard() - (appState.GetResizeScreenMultiplier() * (displayScale * 53.0F))) / (appState.GetResizeScreenMultiplier() * displayScale)), 13, false);
        navigationMethods_setImageViewDimensions(R.id.buttonCloseMyPassword, 90, 90, appState.GetPadScreenLeft() + keyboardPosition[0], (int)((appState.GetScreenHeightMinusKeyboard() - (appState.GetResizeScreenMultiplier() * (displayScale * 92.0F))) / (appState.GetResizeScreenMultiplier() * displayScale)), false);
        navigationMethods_setTextViewDimensions(R.id.textCloseMyPassword, 90, 12, appState.GetPadScreenLeft() + keyboardPosition[0], (int)((appState.GetScreenHeightMinusKeyboard() - (appState.GetResizeScreenMultiplier() * (displayScale * 53.0F))) / (appState.GetResizeScreenMultiplier() * displayScale)), 13, false);
        navigationMethods_setImageViewDimensions(R.id.buttonCloseMeetingReason, 90, 90, appState.GetPadScreenLeft() + keyboardPosition[0], (int)((appState.GetScreenHeightMinusKeyboard() - (appState.GetResizeScreenMultiplier() * (displayScale * 92.0F))) / (appState.GetResizeScreenMultiplier() * displayScale)), false);
        navigationMethods_setTextViewDimensions(R.id.textCloseMeetingReason, 90, 12, appState.GetPadScreenLeft() + keyboardPosition[0], (int)((appState.GetScreenHeightMinusKeyboard() - (appState.GetResizeScreenMultiplier() * (displayScale * 53.0F))) / (appState.GetResizeScreenMultiplier() * displayScale)), 13, false);
        navigationMethods_setImageViewDimensions(R.id.buttonCloseSearchFriendFirstName, 90, 90, appState.GetPadScreenLeft() + keyboardPosition[0], (int)((appState.GetScreenHeightMinusKeyboard() - (appState.GetResizeScreenMultiplier() * (displayScale * 92.0F))) / (appState.GetResizeScreenMultiplier() * displayScale)), false);
        navigationMethods_setTextViewDimensions(R.id.textCloseSearchFriendFirstName, 90, 12, appState.GetPadScreenLeft() + keyboardPosition[0], (int)((appState.GetScreenHeightMinusKeyboard() - (appState.GetResizeScreenMultiplier() * (displayScale * 53.0F))) / (appState.GetResizeScreenMultiplier() * displayScale)), 13, false);
        navigationMethods_setImageViewDimensions(R.id.buttonCloseSearchFriendLastName, 90, 90, appState.GetPadScreenLeft() + keyboardPosition[0], (int)((appState.GetScreenHeightMinusKeyboard() - (appState.GetResizeScreenMultiplier() * (displayScale * 92.0F))) / (appState.GetResizeScreenMultiplier() * displayScale)), false);
        navigationMethods_setTextViewDimensions(R.id.textCloseSearchFriendLastName, 90, 12, appState.GetPadScreenLeft() + keyboardPosition[0], (int)((appState.GetScreenHeightMinusKeyboard() - (appState.GetResizeScreenMultiplier() * (displayScale * 53.0F))) / (appState.GetResizeScreenMultiplier() * displayScale)), 13, false);
        navigationMethods_setImageViewDimensions(R.id.buttonCloseSearchFriendEmailAddress, 90, 90, appState.GetPadScreenLeft() + keyboardPosition[0], (int)((appState.GetScreenHeightMinusKeyboard() - (appState.GetResizeScreenMultiplier() * (displayScale * 92.0F))) / (appState.GetResizeScreenMultiplier() * displayScale)), false);
        navigationMethods_setTextViewDimensions(R.id.textCloseSearchFriendEmailAddress, 90, 12, appState.GetPadScreenLeft() + keyboardPosition[0], (int)((appState.GetScreenHeightMinusKeyboard() - (appState.GetResizeScreenMultiplier() * (displayScale * 53.0F))) / (appState.GetResizeScreenMultiplier() * displayScale)), 13, false);
        navigationMethods_setImageViewDimensions(R.id.buttonCloseGroupName, 90, 90, appState.GetPadScreenLeft() + keyboardPosition[0], (int)((appState.GetScreenHeightMinusKeyboard() - (appState.GetResizeScreenMultiplier() * (displayScale * 92.0F))) / (appState.GetResizeScreenMultiplier() * displayScale)), false);
        navigationMethods_setTextViewDimensions(R.id.textCloseGroupName, 90, 12, appState.GetPadScreenLeft() + keyboardPosition[0], (int)((appState.GetScreenHeightMinusKeyboard() - (appState.GetResizeScreenMultiplier() * (displayScale * 53.0F))) / (appState.GetResizeScreenMultiplier() * displayScale)), 13, false);
        navigationMethods_setImageViewDimensions(R.id.buttonCloseSearchPlaces, 90, 90, appState.GetPadScreenLeft() + keyboardPosition[0], (int)((appState.GetScreenHeightMinusKeyboard() - (appState.GetResizeScreenMultiplier() * (displayScale * 92.0F))) / (appState.GetResizeScreenMultiplier() * displayScale)), false);
        navigationMethods_setTextViewDimensions(R.id.textCloseSearchPlaces, 90, 12, appState.GetPadScreenLeft() + keyboardPosition[0], (int)((appState.GetScreenHeightMinusKeyboard() - (appState.GetResizeScreenMultiplier() * (displayScale * 53.0F))) / (appState.GetResizeScreenMultiplier() * displayScale)), 13, false);
        navigationMethods_setImageViewDimensions(R.id.buttonCloseAddToMapPlaceName, 90, 90, appState.GetPadScreenLeft() + keyboardPosition[0], (int)((appState.GetScreenHeightMinusKeyboard() - (appState.GetResizeScreenMultiplier() * (displayScale * 92.0F))) / (appState.GetResizeScreenMultiplier() * displayScale)), false);
        navigationMethods_setTextViewDimensions(R.id.textCloseAddToMapPlaceName, 90, 12, appState.GetPadScreenLeft() + keyboardPosition[0], (int)((appState.GetScreenHeightMinusKeyboard() - (appState.GetResizeScreenMultiplier() * (displayScale * 53.0F))) / (appState.GetResizeScreenMultiplier() * displayScale)), 13, false);
        navigationMethods_setImageViewDimensions(R.id.buttonCloseSearchFriendMeetings, 90, 90, appState.GetPadScreenLeft() + keyboardPosition[0], (int)((appState.GetScreenHeightMinusKeyboard() - (appState.GetResizeScreenMultiplier() * (displayScale * 92.0F))) / (appState.GetResizeScreenMultiplier() * displayScale)), false);
        navigationMethods_setTextViewDimensions(R.id.textCloseSearchFriendMeetings, 90, 12, appState.GetPadScreenLeft() + keyboardPosition[0], (int)((appState.GetScreenHeightMinusKeyboard() - (appState.GetResizeScreenMultiplier() * (displayScale * 53.0F))) / (appState.GetResizeScreenMultiplier() * displayScale)), 13, false);
        navigationMethods_setImageViewDimensions(R.id.buttonCloseSearchGroupMeetings, 90, 90, appState.GetPadScreenLeft() + keyboardPosition[0], (int)((appState.GetScreenHeightMinusKeyboard() - (appState.GetResizeScreenMultiplier() * (displayScale * 92.0F))) / (appState.GetResizeScreenMultiplier() * displayScale)), false);
        navigationMethods_setTextViewDimensions(R.id.textCloseSearchGroupMeetings, 90, 12, appState.GetPadScreenLeft() + keyboardPosition[0], (int)((appState.GetScreenHeightMinusKeyboard() - (appState.GetResizeScreenMultiplier() * (displayScale * 53.0F))) / (appState.GetResizeScreenMultiplier() * displayScale)), 13, false);
        navigationMethods_setImageViewDimensions(R.id.buttonCloseSearchMyFriends, 90, 90, appState.GetPadScreenLeft() + keyboardPosition[0], (int)((appState.GetScreenHeightMinusKeyboard() - (appState.GetResizeScreenMultiplier() * (displayScale * 92.0F))) / (appState.GetResizeScreenMultiplier() * displayScale)), false);
        navigationMethods_setTextViewDimensions(R.id.textCloseSearchMyFriends, 90, 12, appState.GetPadScreenLeft() + keyboardPosition[0], (int)((appState.GetScreenHeightMinusKeyboard() - (appState.GetResizeScreenMultiplier() * (displayScale * 53.0F))) / (appState.GetResizeScreenMultiplier() * displayScale)), 13, false);
        navigationMethods_setImageViewDimensions(R.id.buttonCloseSearchMyGroups, 90, 90, appState.GetPadScreenLeft() + keyboardPosition[0], (int)((appState.GetScreenHeightMinusKeyboard() - (appState.GetResizeScreenMultiplier() * (displayScale * 92.0F))) / (appState.GetResizeScreenMultiplier() * displayScale)), false);
        navigationMethods_setTextViewDimensions(R.id.textCloseSearchMyGroups, 90, 12, appState.GetPadScreenLeft() + keyboardPosition[0], (int)((appState.GetScreenHeightMinusKeyboard() - (appState.GetResizeScreenMultiplier() * (displayScale * 53.0F))) / (appState.GetResizeScreenMultiplier() * displayScale)), 13, false);
        navigationMethods_setImageViewDimensions(R.id.buttonCloseSearchPlaceMeetings, 90, 90, appState.GetPadScreenLeft() + keyboardPosition[0], (int)((appState.GetScreenHeightMinusKeyboard() - (appState.GetResizeScreenMultiplier() * (displayScale * 92.0F))) / (appState.GetResizeScreenMultiplier() * displayScale)), false);
        navigationMethods_setTextViewDimensions(R.id.textCloseSearchPlaceMeetings, 90, 12, appState.GetPadScreenLeft() + keyboardPosition[0], (int)((appState.GetScreenHeightMinusKeyboard() - (appState.GetResizeScreenMultiplier() * (displayScale * 53.0F))) / (appState.GetResizeScreenMultiplier() * displayScale)), 13, false);
        navigationMethods_setImageViewDimensions(R.id.buttonCloseSearchMyPlaces, 90, 90, appState.GetPadScreenLeft() + keyboardPosition[0], (int)((appState.GetScreenHeightMinusKeyboard() - (appState.GetResizeScreenMultiplier() * (displayScale * 92.0F))) / (appState.GetResizeScreenMultiplier() * displayScale)), false);
        navigationMethods_setTextViewDimensions(R.id.textCloseSearchMyPlaces, 90, 12, appState.GetPadScreenLeft() + keyboardPosition[0], (int)((appState.GetScreenHeightMinusKeyboard() - (appState.GetResizeScreenMultiplier() * (displayScale * 53.0F))) / (appState.GetResizeScreenMultiplier() * displayScale)), 13, false);
        navigationMethods_setImageViewDimensions(R.id.buttonCloseSearchMyMeetings, 90, 90, appState.GetPadScreenLeft() + keyboardPosition[0], (int)((appState.GetScreenHeightMinusKeyboard() - (appState.GetResizeScreenMultiplier() * (displayScale * 92.0F))) / (appState.GetResizeScreenMultiplier() * displayScale)), false);
        navigationMethods_setTextViewDimensions(R.id.textCloseSearchMyMeetings, 90, 12, appState.GetPadScreenLeft() + keyboardPosition[0], (int)((appState.GetScreenHeightMinusKeyboard() - (appState.GetResizeScreenMultiplier() * (displayScale * 53.0F))) / (appState.GetResizeScreenMultiplier() * displayScale)), 13, false);
      }
    }
    catch(Exception e)
    {
      // On any failure the animation-running flag is cleared before logging.
      navigationMethods_setAnimationRunningFalse();
      Log.println(Log.ASSERT, "initializeApp_setKeyboardDoneButton exception :", Objects.requireNonNull(e.getMessage()));
    }
  }

  //------------------------------------------------------------------------------------
  // LISTEN FOR THE KEYBOARD SIZE:
  // Until the height left above the keyboard is known, every layout pass reports the
  // visible window height; the listener removes itself once that height is stored.
  //------------------------------------------------------------------------------------
  public void initializeApp_setKeyboardSizeListener()
  {
    try
    {
      //---KEYBOARD LISTENER NEEDS TO BE HOOKED INTO TO FIND OUT HOW THE APP WILL RESIZE TO NOT MISPLACE CONTENT.
      final Window mRootWindow = getWindow();
      // The content view is observed because its layout passes follow the keyboard showing and
      // hiding.
      final View myView = mRootWindow.getDecorView().findViewById(android.R.id.content);
      final ViewTreeObserver viewTreeObserver = myView.getViewTreeObserver();
      // The listener is added only while the height above the keyboard is unknown. Once that
      // height is stored, no layout listener is added at all.
      if(appState.GetScreenHeightMinusKeyboard() == 0)
      {
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {  @Override public void onGlobalLayout()
          {
            final Rect rect = new Rect();
            mRootWindow.getDecorView().getWindowVisibleDisplayFrame(rect);
            // The bottom edge of the visible frame is used as the visible height, not as a
            // difference. It shrinks when the keyboard takes up the lower part of the window.
            int heightDifference = rect.bottom;
            // Each layout pass reports the visible height. The first pass records the full screen
            // height, and a later, smaller pass records the height above the keyboard.
            initializeApp_setKeyboardDoneButton(heightDifference);
            //---ONLY NEED TO CALL THIS ONE TIME.
            if(appState.GetScreenHeightMinusKeyboard() > 0)
            {
              // A fresh observer is fetched here because the captured one may no longer be alive.
              // Removing a listener from a dead observer throws IllegalStateException.
              if(myView.getViewTreeObserver().isAlive())
                myView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
          }
        });
      }
    }
    catch(Exception e)
    {
      // On any failure the animation-running flag is cleared before logging.
      navigationMethods_setAnimationRunningFalse();
      Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
    }
  }

  //------------------------------------------------------------------------------------
  // STYLE A NUMBER PICKER:
  // Sets the plus, minus and edit backgrounds for the dark or light theme and applies
  // the text size, colour and font to the edit field.
  //------------------------------------------------------------------------------------
  public void initializeApp_setNumberPicker(LinearLayout numberPicker, boolean setDarkMode)
  {
    try
    {
      // The picker must have at least three children: plus at 0, an EditText at 1 and minus at 2.
      // A different child type or a missing child throws inside the try and is only logged.
      EditText numberPickerTextView = (EditText)numberPicker.getChildAt(1);
      if(setDarkMode)
      {
        // Dark drawables are used when setDarkMode is true; otherwise the light set below is
        // applied.
        numberPicker.getChildAt(0).setBackgroundResource(R.drawable.android_dark_plus_button);
        numberPicker.getChildAt(2).setBackgroundResource(R.drawable.android_dark_minus_button);
        numberPickerTextView.setBackgroundResource(R.drawable.android_dark_edit_button);
      }
      else
      {
        numberPicker.getChildAt(0).setBackgroundResource(R.drawable.android_plus_button);
        numberPicker.getChildAt(2).setBackgroundResource(R.drawable.android_minus_button);
        numberPickerTextView.setBackgroundResource(R.drawable.android_edit_button);
      }
      // The 14 dip text size is scaled by the screen multiplier; a multiplier of 1.5 gives 21 dip.
      numberPickerTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * appState.GetResizeScreenMultiplier());
      numberPickerTextView.setTextColor(ContextCompat.getColor(this, R.color.lightPlaceHeader));
      // A null font leaves the platform default typeface.
      numberPickerTextView.setTypeface(font);
    }
    catch(Exception e)
    {
      // On any failure the animation-running flag is cleared before logging.
      navigationMethods_setAnimationRunningFalse();
      Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
    }
  }
}
