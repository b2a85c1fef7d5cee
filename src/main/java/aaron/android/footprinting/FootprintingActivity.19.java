package aaron.android.footprinting;
import aaron.android.footprinting.enums.enumKeyboardForTextView;
import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.objects.ObjectMeeting;
import aaron.android.footprinting.objects.ObjectPlace;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Map screen that drives the add-place, single-place popup and new-meeting flows. Most handlers do
 * nothing while isAnimationRunning is true, and every catch block resets that flag so one failure
 * cannot leave later taps ignored.
 */
public class FootprintingActivity extends FragmentActivity implements OnMapReadyCallback, 
		GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener {
    public AppState appState;

    public List<String> listRightToLeft;

 

    /**
     * Must be set before the meeting date or reason is finished, or the setters throw and the
     * error popup is shown instead.
     */
    public ObjectMeeting newMeeting;
	public boolean showMeetingHover = false;

    /**
     * Must be set before any addToMap_ method that writes to it; otherwise the
     * NullPointerException is caught and the step is skipped.
     */
    private ObjectPlace newAddToMapPlace;

    private Database db;
    
    /**
     * Guard read by the click handlers. The handlers here never set it; they only read it or reset
     * it to false after an exception.
     */
    public boolean isAnimationRunning = false;
    public Bitmap oldImage, newImage;

    View.OnClickListener handlePlaceAcceptFromMapNo;
    View.OnClickListener handlePlaceAcceptFromMapYes;
    View.OnClickListener handleRemoveFromMap;

 

    /**
     * Fills the popup for an existing place. The Save button's action and colours depend on
     * whether the place is already in the user's own places.
     */
    public void addPlace_showSinglePlacePopup(ObjectPlace placeClicked)
    {
        try
        {
        	((RelativeLayout)findViewById(R.id.singlePlacePopup)).setVisibility(View.VISIBLE);

            // Both images are stored as Base64 text. Bad Base64 throws and is caught below. Bytes
            // that are not an image give a null bitmap, which just leaves the view empty.
            byte[] decodedString = Base64.decode(placeClicked.getImageSquare(), Base64.DEFAULT);
           	Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            ((ImageView) findViewById(R.id.imageSinglePlace)).setImageBitmap(decodedByte);
            
            byte[] decodedString2 = Base64.decode(placeClicked.getImageCircle(), Base64.DEFAULT);
           	Bitmap decodedByte2 = BitmapFactory.decodeByteArray(decodedString2, 0, decodedString2.length);
            ((ImageView) findViewById(R.id.imageNewPlaceAnimation)).setImageBitmap(decodedByte2);
        	
            ((TextView) findViewById(R.id.textSinglePlaceNameLong)).setText(placeClicked.getPlaceName().toUpperCase(Locale.ENGLISH));
            
            String friendVisible = "";
            if (placeClicked.getIsVisibleEveryone())
                friendVisible = "* " + getResources().getString(R.string.EVERYONE);
            else
                friendVisible = "* " + getResources().getString(R.string.MYFRIENDS);
            
            ((TextView) findViewById(R.id.textSinglePlaceMyFriends)).setText(friendVisible);

            // The guid is uppercased with Locale.ENGLISH so the lookup does not depend on the
            // device language; some locales map letters such as "i" differently when uppercasing.
            if (db.IsPlaceInMyPlaces(placeClicked.getPlaceGuid().toUpperCase(Locale.ENGLISH)))
            {
            	findViewById(R.id.singlePlacePopup).setBackgroundResource(R.drawable.single_place_popup_green);
            	
                ((ImageView)findViewById(R.id.imageSinglePlaceFrame)).setImageResource(R.drawable.friend_frame_60);
                
                ((TextView)findViewById(R.id.textSinglePlaceSaveIn)).setTextColor(ContextCompat.getColor(FootprintingActivity.this, R.color.friendHeader));
                ((TextView)findViewById(R.id.textSinglePlaceSaveIn)).setText(getResources().getString(R.string.REMOVEFROM));
                ((TextView)findViewById(R.id.textSinglePlaceMyPlaces)).setTextColor(ContextCompat.getColor(FootprintingActivity.this, R.color.friendHeader));
                ((TextView)findViewById(R.id.textSinglePlaceNameLong)).setTextColor(ContextCompat.getColor(FootprintingActivity.this, R.color.friendHeader));
                ((TextView)findViewById(R.id.textSinglePlaceMyFriends)).setTextColor(ContextCompat.getColor(FootprintingActivity.this, R.color.friendHeader));

                // An already saved place gets the "No" handler on the same Save button, so the
                // button acts as remove-from-my-places.
                findViewById(R.id.buttonSinglePlaceSaveYes).setOnClickListener(handlePlaceAcceptFromMapNo);
            }
            else
            {
            	findViewById(R.id.singlePlacePopup).setBackgroundResource(R.drawable.single_place_popup_red);

                ((ImageView)findViewById(R.id.imageSinglePlaceFrame)).setImageResource(R.drawable.place_frame_60);
                
                ((TextView)findViewById(R.id.textSinglePlaceSaveIn)).setTextColor(ContextCompat.getColor(FootprintingActivity.this, R.color.placeHeader));
                ((TextView)findViewById(R.id.textSinglePlaceSaveIn)).setText(getResources().getString(R.string.SAVETO));
                ((TextView)findViewById(R.id.textSinglePlaceMyPlaces)).setTextColor(ContextCompat.getColor(FootprintingActivity.this, R.color.placeHeader));
                ((TextView)findViewById(R.id.textSinglePlaceNameLong)).setTextColor(ContextCompat.getColor(FootprintingActivity.this, R.color.placeHeader));
                ((TextView)findViewById(R.id.textSinglePlaceMyFriends)).setTextColor(ContextCompat.getColor(FootprintingActivity.this, R.color.placeHeader));

                findViewById(R.id.buttonSinglePlaceSaveYes).setOnClickListener(handlePlaceAcceptFromMapYes);
            }

            findViewById(R.id.buttonRemoveFromMap).setOnClickListener(handleRemoveFromMap);
            // The tag is set after either branch, so both handlers read the place id from the
            // button rather than from a field.
            findViewById(R.id.buttonSinglePlaceSaveYes).setTag(placeClicked.getPlaceId());
            
            userAction_showHideRemoveFromMap(true);
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

     

    /**
     * Stores the typed name first. If no visibility has been chosen yet, the flow goes to that
     * choice before the popup zooms back out.
     */
    public void addToMap_clickDonePlaceNameButton(View view)
    {
        try
        {
            textMethods_hideSoftKeyboard(findViewById(R.id.editAddToMap), FootprintingActivity.this);
        	
            newAddToMapPlace.setPlaceName(((TextView) findViewById(R.id.textAddToMapPlaceNameLong)).getText().toString().trim());

        	// An empty visibility label means the user has not picked Everyone or My Friends yet.
        	if (((TextView)findViewById(R.id.textNewPlaceMyFriends)).getText().toString().trim().length() == 0)
        	{
            	addToMap_setAddToMapMyFriends();
        	}
        	else
        	{
        		if (!isAnimationRunning)
                {
                	addPlace_showHideAddNewPlacePopup(true);

                	((RelativeLayout)findViewById(R.id.addNewPlacePopup)).animate().setDuration(500).scaleX(1.0f).scaleY(1.0f).translationX(0).translationY(0);
                	
                	addToMap_showHideAddToMapControls(false);
                	addToMap_showHideAddToMapTitle(false);
                	addToMap_setEnableAddToMapButton(true);
                	
            		// Waits 1000 ms, twice the 500 ms zoom-out, so the add-to-map step starts
            		// after the popup has settled.
            		new Handler().postDelayed(() -> addPlace_showHideAddToMap(true), 1000);
                }        		
        	}
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

     

    public void addToMap_clickPlaceNameButton(View view)
    {
        try
        {
            addToMap_setAddToMapPlaceName();
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

     

    /**
     * Second half of the first visibility choice. It zooms the popup back to normal size once the
     * choice has been shown.
     */
    public void addToMap_setAddToMapAfterSelectingEveryoneOrMyFriends()
    {
        try
        {
            if (!isAnimationRunning)
            {
                navigationMethods_hideTitle();

                ((RelativeLayout)findViewById(R.id.addNewPlacePopup)).animate().setDuration(500).scaleX(1.0f).scaleY(1.0f).translationX(0).translationY(0);
                
                addToMap_setEnableAddToMapButton(true);
        		new Handler().postDelayed(() -> addPlace_showHideAddToMap(true), 500);
            }
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

     

    public void addToMap_setAddToMapEveryoneOrMyFriends(boolean isVisibleToEveryone) {
        try {
            // Read before the label is overwritten below. An empty value means this is the first
            // choice, and only then does the flow continue automatically.
            String whatPreviouslySelected = ((TextView) findViewById(R.id.textNewPlaceMyFriends)).getText().toString().trim();

            if (isVisibleToEveryone) {
                ((TextView) findViewById(R.id.textAddToMapEveryone)).setTextColor(ContextCompat.getColor(FootprintingActivity.this, R.color.lightPlaceHeader));
                findViewById(R.id.buttonAddToMapEveryone).setBackgroundResource(R.drawable.total_places_selected);

                ((TextView) findViewById(R.id.textAddToMapMyFriends)).setTextColor(ContextCompat.getColor(FootprintingActivity.this, R.color.darkPlaceHeader));
                findViewById(R.id.buttonAddToMapMyFriends).setBackgroundResource(R.drawable.total_places_unselected);

                String strEveryone = "* " + getResources().getString(R.string.EVERYONE);
                ((TextView) findViewById(R.id.textNewPlaceMyFriends)).setText(strEveryone);

                newAddToMapPlace.setIsVisibleEveryone(true);
            } else {
                ((TextView) findViewById(R.id.textAddToMapMyFriends)).setTextColor(ContextCompat.getColor(FootprintingActivity.this, R.color.lightPlaceHeader));
                findViewById(R.id.buttonAddToMapMyFriends).setBackgroundResource(R.drawable.total_places_selected);

                ((TextView) findViewById(R.id.textAddToMapEveryone)).setTextColor(ContextCompat.getColor(FootprintingActivity.this, R.color.darkPlaceHeader));
                findViewById(R.id.buttonAddToMapEveryone).setBackgroundResource(R.drawable.total_places_unselected);

                String strMyFriends = "* " + getResources().getString(R.string.MYFRIENDS);
                ((TextView) findViewById(R.id.textNewPlaceMyFriends)).setText(strMyFriends);

                newAddToMapPlace.setIsVisibleEveryone(false);
            }

            // On later changes the popup is already zoomed out, so it is not zoomed again.
            if (whatPreviouslySelected.length() == 0) {
                new Handler().postDelayed(this::addToMap_setAddToMapAfterSelectingEveryoneOrMyFriends, 500);
            }
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

     

    public void addToMap_setAddToMapMyFriends() {
        try {
            if (!isAnimationRunning) {
                // Edit mode blocks addMeeting_clickAddMeetingButton until it is cleared.
                appState.SetEditMode(true);

                // -1 moves the zoomed popup left. Right-to-left languages use +1, which mirrors
                // it. Example: with a 200 px wide popup the x shift is -130 px, or +130 px for
                // right-to-left.
                int animx = -1;
                if (listRightToLeft.contains(getResources().getString(R.string.LANGUAGE))) {
                    animx = 1;
                }

                cameraMethods_showHideBlackCameraTransparency(false);
                addToMap_showHideAddToMapControls(false);
                addToMap_setEnableAddToMapButton(false);
                addToMap_showHideBlackAddToMapTransparency(true);

                addPlace_showHideAddNewPlacePopup(true);
                RelativeLayout rel = findViewById(R.id.addNewPlacePopup);
                // Width and height are the laid-out size. Before the first layout they are 0, and
                // the popup only scales.
                rel.animate().setDuration(500).scaleX(3.0f).scaleY(3.0f).translationX(animx * rel.getWidth() * 0.65f).translationY((rel.getHeight() * (float) 1.00));

                new Handler().postDelayed(() -> addToMap_showHideAddToMapMyFriendsControls(true), 1000);
            }
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

     

    public void addToMap_setAddToMapPlaceName()
    {
        try
        {
            if (!isAnimationRunning)
            {
            	appState.SetEditMode(true);
                // The keyboard target is recorded before the keyboard opens so typed text goes to
                // the place name.
                appState.SetKeyboardForTextView(enumKeyboardForTextView.textviewAddToMapPlaceName);
            	            	
                addToMap_showHideAddToMapControls(false);
                addToMap_setEnableAddToMapButton(false);
                
            	addPlace_showHideAddNewPlacePopup(true);
                RelativeLayout rel = findViewById(R.id.addNewPlacePopup);
                // Example: a 200 x 100 px popup scaled 3x moves 30 px left and 30 px up.
                rel.animate().setDuration(500).scaleX(3.0f).scaleY(3.0f).translationX((rel.getWidth() * (float)-0.15)).translationY(-(rel.getHeight() * (float)0.30));

                textMethods_showKeyboard(findViewById(R.id.editAddToMap), FootprintingActivity.this);
                
                // The close controls and title appear once the 500 ms zoom-in has finished.
                new Handler().postDelayed(() -> {
                	addToMap_showHideAddToMapControls(true);
                	addToMap_showHideAddToMapTitle(true);
                }, 500);
            }
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

     

    /**
     * Closes the picture chooser, then starts add-to-map after 1000 ms.
     */
    public void addToMap_setAddToMapPopupAfterChoosingNewOld()
    {
        try
        {
        	cameraMethods_showHideBlackCameraTransparency(false);
        	addToMap_showHideBlackAddToMapTransparency(true);
            cameraMethods_showHideChoosePicturePopup(false);
            cameraMethods_showHideChoosePictureTitle(false);
            
            cameraMethods_setImageForNewPlace(false);
        		
            new Handler().postDelayed(() -> addPlace_showHideAddToMap(true), 1000);
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

     

    public void addToMap_setAddToMapSuccessful()
    {
        try
        {
            // After a successful add, places are reloaded for the visible map region so the new
            // place shows.
            serviceCall_readPlacesInMapRegion();
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }
    
     

    /**
     * Square and circle images are both made at size 225 from the freshly taken picture.
     */
    public void addToMap_setAddToMapWithNewPicture()
    {
        try
        {
            newAddToMapPlace.setImageSquare(imageMethods_getResizedSquareImage(newImage, 225));
            newAddToMapPlace.setImageCircle(imageMethods_getResizedCircleImage(newImage, 225));
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }
    
     

    /**
     * Same as the new-picture case, but from the picture that was already there.
     */
    public void addToMap_setAddToMapWithOldPicture()
    {
        try
        {
            newAddToMapPlace.setImageSquare(imageMethods_getResizedSquareImage(oldImage, 225));
            newAddToMapPlace.setImageCircle(imageMethods_getResizedCircleImage(oldImage, 225));
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }
    
     

    public void addToMap_setEnableAddToMapButton(boolean enable)
    {
        try
        {
            // The frame is disabled along with the button, so tapping the picture cannot start the
            // camera while editing. The 0.4 alpha shows the disabled state.
            findViewById(R.id.buttonAddToMap).setEnabled(enable);
            findViewById(R.id.imageCameraNewPlaceFrame).setEnabled(enable);

        	if (enable)
        	{
                findViewById(R.id.imageCameraNewPlace).setAlpha((float)1);
        	}
        	else
        	{
                findViewById(R.id.imageCameraNewPlace).setAlpha((float)0.4);
        	}
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

     

    public void addToMap_showHideAddToMapControls(boolean show)
    {
        try
        {
        	if (show)
        	{
                findViewById(R.id.buttonCloseAddToMapPlaceName).setVisibility(View.VISIBLE);
                findViewById(R.id.textCloseAddToMapPlaceName).setVisibility(View.VISIBLE);
        	}
        	else
        	{
                // INVISIBLE rather than GONE keeps the space, so the surrounding layout does not
                // shift.
                findViewById(R.id.buttonCloseAddToMapPlaceName).setVisibility(View.INVISIBLE);
                findViewById(R.id.textCloseAddToMapPlaceName).setVisibility(View.INVISIBLE);
        	}
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

     

    public void addToMap_showHideAddToMapMyFriendsControls(boolean show)
    {
        try
        {
        	if (show)
        	{
            	navigationMethods_showTitle(getResources().getString(R.string.CHOOSEWHOCANSEETHISPLACE));                	
        	}
        	else
        	{
        		navigationMethods_hideTitle();
            }
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

     

    public void addToMap_showHideAddToMapOnPopup(boolean show)
    {
        try
        {
        	if (show)
        	{
                findViewById(R.id.buttonAddPlaceToMap).setVisibility(View.VISIBLE);
                findViewById(R.id.textAddPlaceToMap).setVisibility(View.VISIBLE);
        	}
        	else
        	{
                findViewById(R.id.buttonAddPlaceToMap).setVisibility(View.INVISIBLE);
                findViewById(R.id.textAddPlaceToMap).setVisibility(View.INVISIBLE);
        	}
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

     

    public void addToMap_showHideAddToMapTitle(boolean show)
    {
        try
        {
        	if (show)
        	{
            	navigationMethods_showTitle(getResources().getString(R.string.NAMEOFPLACE));                	
        	}
        	else
        	{
        		navigationMethods_hideTitle();
            }
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

     

    public void addToMap_showHideBlackAddToMapTransparency(boolean show)
    {
        try
        {
        	if (show)
        	{
                findViewById(R.id.blackAddToMapFrame).setVisibility(View.VISIBLE);
        	}
        	else
        	{
                findViewById(R.id.blackAddToMapFrame).setVisibility(View.INVISIBLE);
        	}
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

     

    public void addMeeting_clickAddMeetingButton(View view)
    {
        try
        {
        	// An open add-new overlay is closed first, even when the guard below then blocks the
        	// new meeting.
        	if (findViewById(R.id.blackTransparentAddNewFrame).getVisibility() == View.VISIBLE)
        	{
        		addFriend_clickHideTransparentButton(view);
        	}
        	
            // A meeting starts only when nothing is animating, nothing is being edited and no
            // incoming item is shown.
            if (!isAnimationRunning && !appState.GetEditMode() && !appState.GetIncomingMode())
            {
                addMeeting_setNewMeeting();
            	myMeetings_setNewMeetingWithNoFriendAndNoPlace();
            }
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

     

    public void addMeeting_clickCloseMeetingButton(View view)
    {
        try
        {
            if (!isAnimationRunning)
            {
                addMeeting_setMeeting();
	        	showMeetingHover = false;

            	// since this is close button, see if we need to go back to meeting now button
            	ObjectMeeting meeting = meetingNow_getNextMeeting();
            	// Null means there is no upcoming meeting, so the meeting-now button stays hidden.
            	if (meeting != null)
            	{
            		if (meeting.IsMeetingSoon() || meeting.IsMeetingNow())
                	{
                    	meetingNow_showHideMeetingNowButton(true);
                	}
            	}
            }
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

     

    public void addMeeting_clickDoneMeetingCalendarButton(View view)
    {
        try
        {
            if (!isAnimationRunning)
            {
                // get time
                TimePicker timePicker = findViewById(R.id.meetingTimePicker);
                int hour = timePicker.getHour();
                int min = timePicker.getMinute();

                // get date
                DatePicker datePicker = findViewById(R.id.meetingDatePicker);
                int year = datePicker.getYear();
                // DatePicker months are 0-based, the same as Calendar, so the value passes
                // unchanged; March is 2 in both.
                int month = datePicker.getMonth();
                int day = datePicker.getDayOfMonth();

                // set date with time
                Calendar cal = GregorianCalendar.getInstance(Locale.getDefault());
                // Seconds are set to 0, but milliseconds keep whatever the current time held.
                cal.set(year, month, day, hour, min, 0);
                Date dateToDisplay = cal.getTime();

                // display
                SimpleDateFormat formatDate = new SimpleDateFormat("EEE, MMM d", Locale.getDefault());
                SimpleDateFormat formatTime = new SimpleDateFormat("h:mm a", Locale.getDefault());

                ((TextView)findViewById(R.id.textMeetingCalendarDate)).setText(formatDate.format(dateToDisplay).toUpperCase(Locale.ENGLISH));
                ((TextView)findViewById(R.id.textMeetingCalendarTime)).setText(formatTime.format(dateToDisplay).toUpperCase(Locale.ENGLISH));

                // The display strings and the Date come from the same value and must stay in step.
                newMeeting.setMeetingDisplayDate(formatDate.format(dateToDisplay).toUpperCase(Locale.ENGLISH));
                newMeeting.setMeetingDisplayTime(formatTime.format(dateToDisplay).toUpperCase(Locale.ENGLISH));
                newMeeting.setMeetingDate(dateToDisplay);

                ((LinearLayout)findViewById(R.id.dateTimePicker)).setVisibility(View.INVISIBLE);
                findViewById(R.id.meetingTimePicker).setVisibility(View.INVISIBLE);
                findViewById(R.id.meetingDatePicker).setVisibility(View.INVISIBLE);

                ((RelativeLayout)findViewById(R.id.middleMeetingBox)).animate().setDuration(500).scaleX(1.0f).scaleY(1.0f).translationX(0).translationY(0);

            	addMeeting_showHideDateTimeControls(false);
            	// Edit mode is cleared only after the 500 ms zoom-out, so a new meeting cannot
            	// start mid-animation.
            	new Handler().postDelayed(() -> {
		            addMeeting_showMeetingItemsWhenZoomingOut(false);
            		addMeeting_setEnableMeetingBoxButtons(true);

            		appState.SetEditMode(false);
                }, 500);
            }
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

     

    public void addMeeting_clickDoneMeetingReasonButton(View view)
    {
        try
        {
        	if (!isAnimationRunning)
            {
                textMethods_hideSoftKeyboard(findViewById(R.id.editMeetingReason), FootprintingActivity.this);
                
                ((RelativeLayout)findViewById(R.id.middleMeetingBox)).animate().setDuration(500).scaleX(1.0f).scaleY(1.0f).translationX(0).translationY(0);
                
	        	addMeeting_setEnableMeetingBoxButtons(true);

                // Unlike the calendar path, edit mode is cleared at once here, before the zoom-out
                // ends.
                appState.SetEditMode(false);

                addMeeting_showHideMeetingReasonControls(false);
                new Handler().postDelayed(() -> {
                    // The finished animation is cleared once the box is back at normal size.
                    addMeeting_showMeetingItemsWhenZoomingOut(true);
                	((RelativeLayout)findViewById(R.id.middleMeetingBox)).clearAnimation();
                }, 500);
            }
        }
        catch (Exception ex)
        {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

     

}
