/*
 * Renders a home-screen app widget that shows upcoming meetings, choosing one of three layouts
 * from the widget's size. onUpdate and onAppWidgetOptionsChanged both read the widget's minimum
 * width and height from AppWidgetManager and pass them to loadViewBasedOnWidthAndHeight, which
 * turns them into cell counts and picks the small, medium or large builder. Each builder loads
 * settings into a fresh AppState and reads the meeting list from the Database singleton. It then
 * fills a RemoteViews with a relative title from getWidgetTitle, place and friend pictures decoded
 * from Base64 strings, and text drawn into bitmaps in a bundled font by getBitmapForMeetingData.
 * Taps open FootprintingActivity with the action "currentmeetings" or "newmeeting", and when there
 * are no meetings every layout shows an add-meeting prompt instead.
 */
package aaron.android.footprinting;

import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.objects.ObjectMeeting;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Implementation of App Widget functionality.
 */
public class FootprintingWidget extends AppWidgetProvider {
	
	/**
	 * Status of the friend placed in a slot; it decides which of the three status markers is made
	 * visible and whether the faded overlay is shown.
	 */
	public static enum enumFriendMeetingStatus { friendAccepted, friendUndecided, friendDeclined }
	
	/**
	 * Layout built by the most recent getBitmapForMeetingData call. Each call replaces it, so it
	 * is shared by every widget instance and every call in the process.
	 */
	private static DynamicLayout textLayout = null;

	/**
	 * Called by the system when a widget is resized. The options are read back from the manager
	 * rather than taken from newOptions, and the view is rebuilt exactly as in updateAppWidget.
	 */
	@Override
	public void onAppWidgetOptionsChanged(Context context,
			AppWidgetManager appWidgetManager, int appWidgetId,
			Bundle newOptions) {
		// Rebuild the widget for its new size
        Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);
        // Sizes are in dp. Bundle.getInt returns 0 for a missing key, which getCellsForSize turns
        // into one cell.
        int minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        int minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);

        appWidgetManager.updateAppWidget(appWidgetId, loadViewBasedOnWidthAndHeight(context, minWidth, minHeight));
	}
	
	/**
	 * Rebuilds a single widget instance from its current minimum size; onUpdate calls this once
	 * for each id it is given.
	 */
	static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
	        int appWidgetId) {

	    Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);

	    int minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
	    int minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);

		appWidgetManager.updateAppWidget(appWidgetId, loadViewBasedOnWidthAndHeight(context, minWidth, minHeight));
	}
	
	/**
	 * Maps a size in dp to one of the three RemoteViews layouts, using cell counts for the widget
	 * and for the whole screen width.
	 */
	public static RemoteViews loadViewBasedOnWidthAndHeight(Context context, int minWidth, int minHeight)
    {
        int minHeightCellsResized = getCellsForSize(minHeight);
        int minWidthCellsResized = getCellsForSize(minWidth);
        
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Screen width in dp is pixels divided by density, e.g. 1080 px at density 3 is 360 dp,
        // which maxCellsForSize turns into 5 cells.
        float dpWidth  = metrics.widthPixels / metrics.density;
        
        int maxCellsWidth = maxCellsForSize(dpWidth);

        // Small needs fewer width cells than the screen allows and fewer than 5. On a 360 dp
        // screen, 110 x 110 gives 2 width cells, so small. A width of 320 gives 5 cells and falls
        // through: a height of 320 (5 cells) picks large, a height of 180 (3 cells) picks medium.
        if (minWidthCellsResized < maxCellsWidth && minWidthCellsResized < 5)
            return loadFootprintingWidgetSmall(context);
        else if (minHeightCellsResized >= 5)
        {
            // Load the 'Large' view of the widget
            return loadFootprintingWidgetLarge(context);
        }
        else
            return loadFootprintingWidgetMedium(context);
    }
	
	/**
	 * Formats the time until a meeting later today. Only the hour-within-day and minute parts of
	 * the interval feed the result, so it fits meetings on the current day, which is how
	 * getWidgetTitle uses it.
	 */
	private static String getHoursOrMinutesBetweenTwoDates(Date fromDate, Date toDate, boolean show3dBorder, Context context) {
		//get the difference in milliseconds...
        long interval = toDate.getTime()-fromDate.getTime();
        
        //calculate the difference in seconds, minutes, days and hours...
        long seconds =(interval /1000 % 60);
        // Example: 150 minutes is 9,000,000 ms, giving minutes = 150 % 60 = 30 and modhrs = 2.
        long minutes = (interval/(1000 * 60) % 60);
        long days = (interval/(1000 * 60 * 60 * 24));
        long modhrs = interval/(1000 * 60 * 60) % 24;
        
        String hr = context.getString(R.string.HOUR);
        String min = context.getString(R.string.MINUTE);
        String hrs = context.getString(R.string.HOURS);
        String mins = context.getString(R.string.MINUTES);
        // The prefix joins the TODAY and IN strings with " .. " between them.
        String in = context.getString(R.string.TODAY) + " .. " + context.getString(R.string.IN);
        // show3dBorder switches to the short unit strings; every call in this class passes false.
        if(show3dBorder) {
        	hr = context.getString(R.string.HR);
        	hrs = context.getString(R.string.HRS);
        	min = context.getString(R.string.MIN);
        	mins = context.getString(R.string.MINS);
        }
        // Hours take precedence over minutes. 90 minutes gives modhrs 1 and the singular hour
        // text, dropping the 30 minutes. 150 minutes gives "2" with the plural hours text.
        if (modhrs == 1)
        	return in + " " + String.valueOf(modhrs) + " " + hr;
        else if(modhrs < 1)
        {
        	// Under one minute returns NOW. A meeting time already passed also lands here, because
        	// a negative interval makes both modhrs and minutes zero or below.
        	if (minutes < 1)
        		return context.getString(R.string.NOW);
        	else if (minutes == 1)
        		return in + " " + String.valueOf(minutes) + " " + min;
        	else
        		return in + " " + String.valueOf(minutes) + " " + mins;
        }
        else
        	return in + " " + String.valueOf(modhrs) + " " + hrs;
	}
	
	/**
	 * Builds the relative title from the meeting's day distance. Day 0 gives the hours or minutes
	 * text, day 1 gives TOMORROW, and any other count gives IN, the number and DAYS, e.g. 3 days
	 * becomes IN 3 DAYS.
	 */
	private static String  getWidgetTitle(ObjectMeeting currentMeeting, boolean show3dBorder, Context context)
    {
        // Work out the correct 'title' of the meeting, based on the distance to the meeting:
        // today -> in a few hours or minutes, tomorrow, otherwise in N days

        String title = "";
        Date currentMeetingDate;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH);

        try
        {
            // Both paths take the current time, which is the start of the interval measured for
            // same-day meetings.
            currentMeetingDate = new Date();
        }
        catch (Exception ex)
        {
            currentMeetingDate = new Date();
        }
        
        // A negative day count is neither 0 nor 1, so it reaches the last branch and its number is
        // printed as is.
        if (currentMeeting.getTotalDaysFromNow() == 0)
        {
        	// If it is today, determine if it is in a few hours, or in a few minutes
        	title = getHoursOrMinutesBetweenTwoDates(currentMeetingDate, currentMeeting.getMeetingDate(), show3dBorder, context);
        }
        else if (currentMeeting.getTotalDaysFromNow() == 1)
        {
        	title = context.getString(R.string.TOMORROW);
        }
        else
        {
        	title = context.getString(R.string.IN) + " " + String.valueOf(currentMeeting.getTotalDaysFromNow()) + " " + context.getString(R.string.DAYS);
        }

        return title;
    }	
	
	/**
	 * Draws text into a new bitmap in the bundled ERASBD.TTF font, for display in an ImageView.
	 * Width, height and text size are in dp and are all scaled by resizeScreenMultiplier, which
	 * must be non-null because it is unboxed here.
	 */
	private static Bitmap getBitmapForMeetingData(Context context, Float resizeScreenMultiplier, int colourId, float textSize, float width, float height, Layout.Alignment alignement, String text)
    {
        // Example: 210 dp at density 2 is 420 px; with a multiplier of 1.5 the bitmap is 630 px
        // wide.
        float widthPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, context.getResources().getDisplayMetrics());
        float heightPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, context.getResources().getDisplayMetrics());
    	
    	Bitmap image = Bitmap.createBitmap((int)((float)widthPx * resizeScreenMultiplier), (int)((float)heightPx * resizeScreenMultiplier), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(image);
        
	    TextPaint tp = new TextPaint();
	    // The font is loaded from the app's assets again on every call.
	    tp.setTypeface(Typeface.createFromAsset(context.getAssets(), "ERASBD.TTF"));
	    tp.setAntiAlias(true);
	    // colourId is a color resource id, resolved here to an ARGB value.
	    tp.setColor(context.getResources().getColor(colourId));
	    // Text size goes through the same dp-to-px and multiplier steps as the bitmap, so both
	    // scale together: 20 dp at density 2 and multiplier 1 is 40 px.
	    tp.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textSize, context.getResources().getDisplayMetrics()) * (float)resizeScreenMultiplier);

	    // The wrap width is the bitmap's pixel width, so long text breaks into lines, and lines
	    // below the bitmap's height fall outside the canvas and are not drawn. Line spacing is 1.0
	    // with no extra spacing or font padding.
	    textLayout = new DynamicLayout(text, 
	                                   tp, (int)c.getWidth(), 
	                                   alignement, 1.0f, 0.0f, false);

	    // A zero translation keeps the origin at the top-left, so the first line starts at the top
	    // edge.
	    c.translate(0.0f, 0.0f);
	    
	    textLayout.draw(c);
    	
    	return image;
    }
	
	/**
	 * Decodes a Base64 image string with default flags into a Bitmap. Base64.decode throws
	 * IllegalArgumentException on bad input, and BitmapFactory returns null when the bytes are not
	 * a supported image.
	 */
	private static Bitmap getBitmapForImage(String imageAsString)
    {
		byte[] decodedString = Base64.decode(imageAsString, 0);
		Bitmap decodedBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        return decodedBitmap;
    }
	
	/**
	 * Builds a tap target that opens FootprintingActivity with the given action. Intents that
	 * differ only in action count as distinct, so "currentmeetings" and "newmeeting" get separate
	 * PendingIntents even though both use request code 0.
	 */
	private static PendingIntent getPendingIntentForAction(Context context, String action)
    {
	    Intent i = new Intent(context, FootprintingActivity.class);
	    
	    i.setAction(action);
	    // FLAG_UPDATE_CURRENT reuses a matching PendingIntent and updates its extras.
	    // FLAG_IMMUTABLE is required for apps targeting Android 12 and above.
	    PendingIntent appPendingIntent = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	    
	    return appPendingIntent;
    }
	
	/**
	 * Small layout: only the first meeting, with its title, place picture, one friend picture,
	 * date, time and a reason drawn as a bitmap.
	 */
	private static RemoteViews loadFootprintingWidgetSmall(Context context) {
		// GET ALL MEETINGS READY FOR USE
		AppState appState = new AppState();
		Database db = Database.getInstance(context);
		// getSettings fills appState, whose resize multiplier sizes every text bitmap built below.
		db.getSettings(appState);
		// Meetings are used in the order the Database returns them; index 0 is shown as the
		// current meeting.
		ArrayList<ObjectMeeting> meetings = db.getAllMeetings();
		
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.footprinting_widget);
		
		// If we have meetings, get the 1st one, and show it, otherwise show the 'no meetings' widget
		if (meetings.size() > 0)
		{
			// Hide all unwanted midgets
			views.setViewVisibility(R.id.widgetNoMeetings, View.INVISIBLE);
			// The whole meeting area is a single tap target.
			views.setViewVisibility(R.id.widgetMeeting, View.VISIBLE);
			views.setOnClickPendingIntent(R.id.widgetMeeting, getPendingIntentForAction(context, "currentmeetings"));
			
			ObjectMeeting currentMeeting = meetings.get(0);
			
			views.setTextViewText(R.id.textMeetingOneTitle, getWidgetTitle(currentMeeting, false, context).toUpperCase(Locale.ENGLISH));
			// The place picture comes from my places first, then from recommended places. If
			// neither holds the guid, the ImageView keeps its layout default.
			if(db.IsPlaceInMyPlaces(currentMeeting.getPlaceGuid())) {
				views.setImageViewBitmap(R.id.imagePlace, getBitmapForImage(db.getPlaceCircleImageByGuid(currentMeeting.getPlaceGuid())));
			} else if(db.IsPlaceInRecommendedPlaces(currentMeeting.getPlaceGuid())) {
				views.setImageViewBitmap(R.id.imagePlace, getBitmapForImage(db.getRecommendedPlaceCircleImageByGuid(currentMeeting.getPlaceGuid())));
			}

			// With more than one accepted friend, index 1 of the comma-separated accepted list is
			// shown, e.g. "a,b,c" gives "b". Otherwise the user's own profile image is shown.
			if (currentMeeting.getTotalAccepted() > 1)
			{
				views.setImageViewBitmap(R.id.imageFriend, getBitmapForImage(db.getFriendProfileImageByGuid(currentMeeting.getMeetingFriendAcceptedList().split("[,]")[1])));
			}
			else
			{
				views.setImageViewBitmap(R.id.imageFriend, getBitmapForImage(db.getProfileImage()));
			}
			
			views.setTextViewText(R.id.textMeetingOneCalendarDate, currentMeeting.getMeetingDisplayDate().toUpperCase(Locale.ENGLISH));
			views.setTextViewText(R.id.textMeetingOneCalendarTime, currentMeeting.getMeetingDisplayTime().toUpperCase(Locale.ENGLISH));
			
			// The reason is drawn 210 x 50 dp at 20 dp text and left-aligned, so a long reason
			// wraps and may be cut off at the bitmap's bottom.
			views.setImageViewBitmap(R.id.meetingReason, getBitmapForMeetingData(context, appState.GetResizeScreenMultiplier(), R.color.placeHeader, 20, 210, 50, Layout.Alignment.ALIGN_NORMAL, currentMeeting.getMeetingReason().toUpperCase(Locale.ENGLISH)));
		}
		else 
		{
			// Hide all unwanted widgets
			views.setViewVisibility(R.id.widgetMeeting, View.INVISIBLE);
			views.setViewVisibility(R.id.widgetNoMeetings, View.VISIBLE);
			// In this state only the add-meeting image is tappable.
			views.setOnClickPendingIntent(R.id.noMeetingAddMeeting, getPendingIntentForAction(context, "newmeeting"));
			
			// Build the No Meetings Message
			views.setImageViewBitmap(R.id.appwidgetNoMeetingTitle, getBitmapForMeetingData(context, appState.GetResizeScreenMultiplier(), R.color.fontWidgetNumberOfDays, 60, 600, 80, Layout.Alignment.ALIGN_CENTER, context.getString(R.string.NOMEETINGS)));
			
			// Build the ADD MEETING button
			views.setImageViewBitmap(R.id.noMeetingAddMeeting, getBitmapForMeetingData(context, appState.GetResizeScreenMultiplier(), R.color.placeHeader, 40, 300, 165, Layout.Alignment.ALIGN_CENTER, context.getString(R.string.ADD) + "\n" + context.getString(R.string.MEETING)));
		}

		return views;
	}
	
	/**
	 * Medium layout: the first meeting with up to six friend slots, per-status totals, and date,
	 * time and reason as plain text views.
	 */
	private static RemoteViews loadFootprintingWidgetMedium(Context context) {
		// GET ALL MEETINGS READY FOR USE
		AppState appState = new AppState();
		Database db = Database.getInstance(context);
		db.getSettings(appState);
		ArrayList<ObjectMeeting> meetings = db.getAllMeetings();
		
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.footprinting_widget_medium);
		
		// If we have meetings, get the 1st one, and show it, otherwise show the 'no meetings' widget
		if (meetings.size() > 0)
		{
			// Hide all unwanted midgets
			views.setViewVisibility(R.id.widgetNoMeetings, View.INVISIBLE);
			views.setViewVisibility(R.id.widgetMeeting, View.VISIBLE);
			views.setOnClickPendingIntent(R.id.widgetMeeting, getPendingIntentForAction(context, "currentmeetings"));

			ObjectMeeting currentMeeting = meetings.get(0);
			
			views.setTextViewText(R.id.textMeetingOneTitle, getWidgetTitle(currentMeeting, false, context).toUpperCase(Locale.ENGLISH));
			if(db.IsPlaceInMyPlaces(currentMeeting.getPlaceGuid())) {
				views.setImageViewBitmap(R.id.meetingOneImagePlace, getBitmapForImage(db.getPlaceCircleImageByGuid(currentMeeting.getPlaceGuid())));
			} else if(db.IsPlaceInRecommendedPlaces(currentMeeting.getPlaceGuid())) {
				views.setImageViewBitmap(R.id.meetingOneImagePlace, getBitmapForImage(db.getRecommendedPlaceCircleImageByGuid(currentMeeting.getPlaceGuid())));
			}

			// Slots 1 to 6 take accepted friends first, then undecided, then declined, and each
			// list's index is offset by the earlier totals. With 2 accepted, 3 undecided and 1
			// declined, slots 1 and 2 get accepted[0..1], slots 3 to 5 get undecided[0..2] and
			// slot 6 gets declined[0]. Friends past the sixth are not shown.
			for (int i = 1; i < 7; i++)
			{
				enumFriendMeetingStatus status = enumFriendMeetingStatus.friendAccepted;
				String friendGuid = "";
				if (currentMeeting.getTotalAccepted() > 0 && i <= currentMeeting.getTotalAccepted())
				{
					// Each list must hold at least as many comma-separated guids as its total, or
					// the index throws ArrayIndexOutOfBoundsException.
					friendGuid = currentMeeting.getMeetingFriendAcceptedList().split("[,]")[i-1];
					status = enumFriendMeetingStatus.friendAccepted;
				}
				else if (currentMeeting.getTotalUnknown() > 0 && i <= (currentMeeting.getTotalAccepted() + currentMeeting.getTotalUnknown()))
				{
					// Example: slot 4 with 2 accepted reads undecided index 4 - 1 - 2 = 1.
					friendGuid = currentMeeting.getMeetingFriendUndecidedList().split("[,]")[i - 1 - currentMeeting.getTotalAccepted()];
					status = enumFriendMeetingStatus.friendUndecided;
				}
				else if(currentMeeting.getTotalDeclined() > 0 && i <= (currentMeeting.getTotalAccepted() + currentMeeting.getTotalUnknown() + currentMeeting.getTotalDeclined()))
				{
					friendGuid = currentMeeting.getMeetingFriendDeclinedList().split("[,]")[i - 1 - currentMeeting.getTotalAccepted() - currentMeeting.getTotalUnknown()];
					status = enumFriendMeetingStatus.friendDeclined;
				}

				// The ids start as slot 1's; the switch swaps in slot 2 to 6's ids.
				int id1 = R.id.meetingOneFriendOneImage;
				int id2 = R.id.meetingOneFriendOne;
				int id3 = R.id.meetingOneFriendOneOpaque;
				int id4 = R.id.meetingOneFriendOneAccepted;
				int id5 = R.id.meetingOneFriendOneUndecided;
				int id6 = R.id.meetingOneFriendOneDeclined;

				switch (i)
				{
				case 2:
					id1 = R.id.meetingOneFriendTwoImage;
					id2 = R.id.meetingOneFriendTwo;
					id3 = R.id.meetingOneFriendTwoOpaque;
					id4 = R.id.meetingOneFriendTwoAccepted;
					id5 = R.id.meetingOneFriendTwoUndecided;
					id6 = R.id.meetingOneFriendTwoDeclined;
					break;
				case 3:
					id1 = R.id.meetingOneFriendThreeImage;
					id2 = R.id.meetingOneFriendThree;
					id3 = R.id.meetingOneFriendThreeOpaque;
					id4 = R.id.meetingOneFriendThreeAccepted;
					id5 = R.id.meetingOneFriendThreeUndecided;
					id6 = R.id.meetingOneFriendThreeDeclined;
					break;
				case 4:
					id1 = R.id.meetingOneFriendFourImage;
					id2 = R.id.meetingOneFriendFour;
					id3 = R.id.meetingOneFriendFourOpaque;
					id4 = R.id.meetingOneFriendFourAccepted;
					id5 = R.id.meetingOneFriendFourUndecided;
					id6 = R.id.meetingOneFriendFourDeclined;
					break;
				case 5:
					id1 = R.id.meetingOneFriendFiveImage;
					id2 = R.id.meetingOneFriendFive;
					id3 = R.id.meetingOneFriendFiveOpaque;
					id4 = R.id.meetingOneFriendFiveAccepted;
					id5 = R.id.meetingOneFriendFiveUndecided;
					id6 = R.id.meetingOneFriendFiveDeclined;
					break;
				case 6:
					id1 = R.id.meetingOneFriendSixImage;
					id2 = R.id.meetingOneFriendSix;
					id3 = R.id.meetingOneFriendSixOpaque;
					id4 = R.id.meetingOneFriendSixAccepted;
					id5 = R.id.meetingOneFriendSixUndecided;
					id6 = R.id.meetingOneFriendSixDeclined;
					break;
				}

				// An empty guid means no friend fills this slot, so the whole slot (id2) is
				// hidden.
				if(friendGuid.length() > 0)
				{
					views.setImageViewBitmap(id1, getBitmapForImage(db.getFriendProfileImageByGuid(friendGuid)));

					// The faded overlay is shown only for undecided and declined friends.
					if (status != enumFriendMeetingStatus.friendAccepted)
						views.setViewVisibility(id3, View.VISIBLE);

					// All three markers are hidden first so that exactly one, matching status,
					// ends up visible.
					views.setViewVisibility(id4, View.INVISIBLE);
					views.setViewVisibility(id5, View.INVISIBLE);
					views.setViewVisibility(id6, View.INVISIBLE);

					switch (status)
					{
					case friendAccepted:
						views.setViewVisibility(id4, View.VISIBLE);
						break;
					case friendUndecided:
						views.setViewVisibility(id5, View.VISIBLE);
						break;
					case friendDeclined:
						views.setViewVisibility(id6, View.VISIBLE);
						break;
					}
				}
				else
				{
					views.setViewVisibility(id2, View.INVISIBLE);
				}
			}

			views.setTextViewText(R.id.textMeetingOneCalendarDate, currentMeeting.getMeetingDisplayDate().toUpperCase(Locale.ENGLISH));
			views.setTextViewText(R.id.textMeetingOneCalendarTime, currentMeeting.getMeetingDisplayTime().toUpperCase(Locale.ENGLISH));
			views.setTextViewText(R.id.textMeetingOneMeetingReason, currentMeeting.getMeetingReason().toUpperCase(Locale.ENGLISH));

			// The totals are shown as plain counts and include friends beyond the six slots.
			views.setTextViewText(R.id.textMeetingOneMeetingTotalAccepted, String.valueOf(currentMeeting.getTotalAccepted()));
			views.setTextViewText(R.id.textMeetingOneMeetingTotalUndecided, String.valueOf(currentMeeting.getTotalUnknown()));
			views.setTextViewText(R.id.textMeetingOneMeetingTotalDeclined, String.valueOf(currentMeeting.getTotalDeclined()));
		}
		else 
		{
			// Hide all unwanted widgets
			views.setViewVisibility(R.id.widgetMeeting, View.INVISIBLE);
			views.setViewVisibility(R.id.widgetNoMeetings, View.VISIBLE);
			// Only the add-meeting image carries the tap target that opens the activity with
			// "newmeeting".
			views.setOnClickPendingIntent(R.id.noMeetingAddMeeting, getPendingIntentForAction(context, "newmeeting"));

			// Build the No Meetings Message
			views.setImageViewBitmap(R.id.appwidgetNoMeetingTitle, getBitmapForMeetingData(context, appState.GetResizeScreenMultiplier(), R.color.fontWidgetNumberOfDays, 60, 600, 80, Layout.Alignment.ALIGN_CENTER, context.getString(R.string.NOMEETINGS)));

			// Build the ADD MEETING button
			views.setImageViewBitmap(R.id.noMeetingAddMeeting, getBitmapForMeetingData(context, appState.GetResizeScreenMultiplier(), R.color.placeHeader, 40, 300, 165, Layout.Alignment.ALIGN_CENTER, context.getString(R.string.ADD) + "\n" + context.getString(R.string.MEETING)));

		}
		return views;
	}
	
	/**
	 * Large layout: up to two meetings, each filled like the medium layout with its own set of
	 * ids. With exactly one meeting, the second area is replaced by an add-meeting prompt.
	 */
	private static RemoteViews loadFootprintingWidgetLarge(Context context) {
		// GET ALL MEETINGS READY FOR USE
		AppState appState = new AppState();
		Database db = Database.getInstance(context);
		db.getSettings(appState);
		ArrayList<ObjectMeeting> meetings = db.getAllMeetings();
		
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.footprinting_widget_large);
		
		// If we have meetings, show up to the first two, otherwise show the 'no meetings' widget
		if (meetings.size() > 0)
		{
			// Hide all unwanted midgets
			views.setViewVisibility(R.id.widgetNoMeetings, View.INVISIBLE);
    		// widgetOneMeetings, the one-meeting add prompt, starts hidden and is shown only in
    		// the branch below that runs when no second meeting exists.
    		views.setViewVisibility(R.id.widgetOneMeetings, View.INVISIBLE);

			// i is the 1-based meeting area, 1 or 2, and every id choice below depends on it.
			for (int i = 1; i < 3; i++)
			{
				// With a single meeting, i = 2 fails this test and takes the add-meeting branch.
				if (i <= meetings.size())
				{
					if (i == 1)
					{
						views.setViewVisibility(R.id.widgetMeetingOne, View.VISIBLE);
						views.setOnClickPendingIntent(R.id.widgetMeetingOne, getPendingIntentForAction(context, "currentmeetings"));
					}
					else if (i == 2)
					{
						views.setViewVisibility(R.id.widgetMeetingTwo, View.VISIBLE);
						views.setOnClickPendingIntent(R.id.widgetMeetingTwo, getPendingIntentForAction(context, "currentmeetings"));
					}

					ObjectMeeting currentMeeting = meetings.get(i-1);
					// Each view id below uses the meetingOne ids for area 1 and the meetingTwo ids
					// for area 2.
					views.setTextViewText((i == 1) ? R.id.textMeetingOneTitle : R.id.textMeetingTwoTitle, getWidgetTitle(currentMeeting, false, context).toUpperCase(Locale.ENGLISH));

					int id = (i == 1) ? R.id.meetingOneImagePlace : R.id.meetingTwoImagePlace;
					if(db.IsPlaceInMyPlaces(currentMeeting.getPlaceGuid())) {
						views.setImageViewBitmap(id, getBitmapForImage(db.getPlaceCircleImageByGuid(currentMeeting.getPlaceGuid())));
					} else if(db.IsPlaceInRecommendedPlaces(currentMeeting.getPlaceGuid())) {
						views.setImageViewBitmap(id, getBitmapForImage(db.getRecommendedPlaceCircleImageByGuid(currentMeeting.getPlaceGuid())));
					}

					// Friend slots are filled in the same accepted, undecided, declined order as
					// the medium layout, with the same rule that each list holds at least its
					// total of guids.
					for (int j = 1; j < 7; j++)
					{
						enumFriendMeetingStatus status = enumFriendMeetingStatus.friendAccepted;
						String friendGuid = "";
						if (currentMeeting.getTotalAccepted() > 0 && j <= currentMeeting.getTotalAccepted())
						{
							friendGuid = currentMeeting.getMeetingFriendAcceptedList().split("[,]")[j-1];
							status = enumFriendMeetingStatus.friendAccepted;
						}
						else if (currentMeeting.getTotalUnknown() > 0 && j <= (currentMeeting.getTotalAccepted() + currentMeeting.getTotalUnknown()))
						{
							friendGuid = currentMeeting.getMeetingFriendUndecidedList().split("[,]")[j - 1 - currentMeeting.getTotalAccepted()];
							status = enumFriendMeetingStatus.friendUndecided;
						}
						else if(currentMeeting.getTotalDeclined() > 0 && j <= (currentMeeting.getTotalAccepted() + currentMeeting.getTotalUnknown() + currentMeeting.getTotalDeclined()))
						{
							friendGuid = currentMeeting.getMeetingFriendDeclinedList().split("[,]")[j - 1 - currentMeeting.getTotalAccepted() - currentMeeting.getTotalUnknown()];
							status = enumFriendMeetingStatus.friendDeclined;
						}

						// The ids start as meeting one, friend one; case 1 swaps in meeting two's
						// ids only when i is 2.
						int id1 = R.id.meetingOneFriendOneImage;
						int id2 = R.id.meetingOneFriendOne;
						int id3 = R.id.meetingOneFriendOneOpaque;
						int id4 = R.id.meetingOneFriendOneAccepted;
						int id5 = R.id.meetingOneFriendOneUndecided;
						int id6 = R.id.meetingOneFriendOneDeclined;

						switch (j)
						{
						case 1:
							if (i != 1)
							{
								id1 = R.id.meetingTwoFriendOneImage;
								id2 = R.id.meetingTwoFriendOne;
								id3 = R.id.meetingTwoFriendOneOpaque;
								id4 = R.id.meetingTwoFriendOneAccepted;
								id5 = R.id.meetingTwoFriendOneUndecided;
								id6 = R.id.meetingTwoFriendOneDeclined;
							}
							break;
						case 2:
							if (i != 1)
							{
								id1 = R.id.meetingTwoFriendTwoImage;
								id2 = R.id.meetingTwoFriendTwo;
								id3 = R.id.meetingTwoFriendTwoOpaque;
								id4 = R.id.meetingTwoFriendTwoAccepted;
								id5 = R.id.meetingTwoFriendTwoUndecided;
								id6 = R.id.meetingTwoFriendTwoDeclined;
							}
							else
							{
								id1 = R.id.meetingOneFriendTwoImage;
								id2 = R.id.meetingOneFriendTwo;
								id3 = R.id.meetingOneFriendTwoOpaque;
								id4 = R.id.meetingOneFriendTwoAccepted;
								id5 = R.id.meetingOneFriendTwoUndecided;
								id6 = R.id.meetingOneFriendTwoDeclined;
							}
							break;
						case 3:
							if (i != 1)
							{
								id1 = R.id.meetingTwoFriendThreeImage;
								id2 = R.id.meetingTwoFriendThree;
								id3 = R.id.meetingTwoFriendThreeOpaque;
								id4 = R.id.meetingTwoFriendThreeAccepted;
								id5 = R.id.meetingTwoFriendThreeUndecided;
								id6 = R.id.meetingTwoFriendThreeDeclined;
							}
							else
							{
								id1 = R.id.meetingOneFriendThreeImage;
								id2 = R.id.meetingOneFriendThree;
								id3 = R.id.meetingOneFriendThreeOpaque;
								id4 = R.id.meetingOneFriendThreeAccepted;
								id5 = R.id.meetingOneFriendThreeUndecided;
								id6 = R.id.meetingOneFriendThreeDeclined;
							}
							break;
						case 4:
							if (i != 1)
							{
								id1 = R.id.meetingTwoFriendFourImage;
								id2 = R.id.meetingTwoFriendFour;
								id3 = R.id.meetingTwoFriendFourOpaque;
								id4 = R.id.meetingTwoFriendFourAccepted;
								id5 = R.id.meetingTwoFriendFourUndecided;
								id6 = R.id.meetingTwoFriendFourDeclined;
							}
							else
							{
								id1 = R.id.meetingOneFriendFourImage;
								id2 = R.id.meetingOneFriendFour;
								id3 = R.id.meetingOneFriendFourOpaque;
								id4 = R.id.meetingOneFriendFourAccepted;
								id5 = R.id.meetingOneFriendFourUndecided;
								id6 = R.id.meetingOneFriendFourDeclined;
							}
							break;
						case 5:
							if (i != 1)
							{
								id1 = R.id.meetingTwoFriendFiveImage;
								id2 = R.id.meetingTwoFriendFive;
								id3 = R.id.meetingTwoFriendFiveOpaque;
								id4 = R.id.meetingTwoFriendFiveAccepted;
								id5 = R.id.meetingTwoFriendFiveUndecided;
								id6 = R.id.meetingTwoFriendFiveDeclined;
							}
							else
							{
								id1 = R.id.meetingOneFriendFiveImage;
								id2 = R.id.meetingOneFriendFive;
								id3 = R.id.meetingOneFriendFiveOpaque;
								id4 = R.id.meetingOneFriendFiveAccepted;
								id5 = R.id.meetingOneFriendFiveUndecided;
								id6 = R.id.meetingOneFriendFiveDeclined;
							}
							break;
						case 6:
							if (i != 1)
							{
								id1 = R.id.meetingTwoFriendSixImage;
								id2 = R.id.meetingTwoFriendSix;
								id3 = R.id.meetingTwoFriendSixOpaque;
								id4 = R.id.meetingTwoFriendSixAccepted;
								id5 = R.id.meetingTwoFriendSixUndecided;
								id6 = R.id.meetingTwoFriendSixDeclined;
							}
							else
							{
								id1 = R.id.meetingOneFriendSixImage;
								id2 = R.id.meetingOneFriendSix;
								id3 = R.id.meetingOneFriendSixOpaque;
								id4 = R.id.meetingOneFriendSixAccepted;
								id5 = R.id.meetingOneFriendSixUndecided;
								id6 = R.id.meetingOneFriendSixDeclined;
							}
							break;
						}

						// An empty guid hides the slot; otherwise the picture, the overlay for
						// non-accepted friends and one status marker are set.
						if(friendGuid.length() > 0)
						{
							views.setImageViewBitmap(id1, getBitmapForImage(db.getFriendProfileImageByGuid(friendGuid)));

							if (status != enumFriendMeetingStatus.friendAccepted)
								views.setViewVisibility(id3, View.VISIBLE);

							views.setViewVisibility(id4, View.INVISIBLE);
							views.setViewVisibility(id5, View.INVISIBLE);
							views.setViewVisibility(id6, View.INVISIBLE);

							switch (status)
							{
							case friendAccepted:
								views.setViewVisibility(id4, View.VISIBLE);
								break;
							case friendUndecided:
								views.setViewVisibility(id5, View.VISIBLE);
								break;
							case friendDeclined:
								views.setViewVisibility(id6, View.VISIBLE);
								break;
							}
						}
						else
						{
							views.setViewVisibility(id2, View.INVISIBLE);
						}
					}

					views.setTextViewText((i == 1) ? R.id.textMeetingOneCalendarDate : R.id.textMeetingTwoCalendarDate, currentMeeting.getMeetingDisplayDate().toUpperCase(Locale.ENGLISH));
					views.setTextViewText((i == 1) ? R.id.textMeetingOneCalendarTime : R.id.textMeetingTwoCalendarTime, currentMeeting.getMeetingDisplayTime().toUpperCase(Locale.ENGLISH));
					views.setTextViewText((i == 1) ? R.id.textMeetingOneMeetingReason : R.id.textMeetingTwoMeetingReason, currentMeeting.getMeetingReason().toUpperCase(Locale.ENGLISH));

					views.setTextViewText((i == 1) ? R.id.textMeetingOneMeetingTotalAccepted : R.id.textMeetingTwoMeetingTotalAccepted, String.valueOf(currentMeeting.getTotalAccepted()));
					views.setTextViewText((i == 1) ? R.id.textMeetingOneMeetingTotalUndecided : R.id.textMeetingTwoMeetingTotalUndecided, String.valueOf(currentMeeting.getTotalUnknown()));
					views.setTextViewText((i == 1) ? R.id.textMeetingOneMeetingTotalDeclined : R.id.textMeetingTwoMeetingTotalDeclined, String.valueOf(currentMeeting.getTotalDeclined()));

				}
				else 
				{
					// Not enough meetings for the second slot, so hide it
					views.setViewVisibility(R.id.widgetMeetingTwo, View.INVISIBLE);
					// Show the 'add meeting' button instead
					views.setViewVisibility(R.id.widgetOneMeetings, View.VISIBLE);
					// The add button reuses the no-meetings button's size, colour and text, on its
					// own view id.
					views.setOnClickPendingIntent(R.id.oneMeetingAddMeeting, getPendingIntentForAction(context, "newmeeting"));
					views.setImageViewBitmap(R.id.oneMeetingAddMeeting, getBitmapForMeetingData(context, appState.GetResizeScreenMultiplier(), R.color.placeHeader, 40, 300, 165, Layout.Alignment.ALIGN_CENTER, context.getString(R.string.ADD) + "\n" + context.getString(R.string.MEETING)));
				}
			}
		}
		else 
		{
			// Show the 'no meetings' button
			views.setViewVisibility(R.id.widgetMeetingOne, View.INVISIBLE);
			views.setViewVisibility(R.id.widgetMeetingTwo, View.INVISIBLE);
			views.setViewVisibility(R.id.widgetOneMeetings, View.INVISIBLE);
			views.setOnClickPendingIntent(R.id.noMeetingAddMeeting, getPendingIntentForAction(context, "newmeeting"));
			
			views.setViewVisibility(R.id.widgetNoMeetings, View.VISIBLE);
			views.setImageViewBitmap(R.id.appwidgetNoMeetingTitle, getBitmapForMeetingData(context, appState.GetResizeScreenMultiplier(), R.color.fontWidgetNumberOfDays, 60, 600, 80, Layout.Alignment.ALIGN_CENTER, context.getString(R.string.NOMEETINGS)));
			views.setImageViewBitmap(R.id.noMeetingAddMeeting, getBitmapForMeetingData(context, appState.GetResizeScreenMultiplier(), R.color.placeHeader, 40, 300, 165, Layout.Alignment.ALIGN_CENTER, context.getString(R.string.ADD) + "\n" + context.getString(R.string.MEETING)));
		}
		
		return views;
	}

	/**
	 * Called for the widget ids due for an update; each one is rebuilt on its own from its own
	 * size.
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		// There may be multiple widgets active, so update all of them
        for (int i = 0; i < appWidgetIds.length; i++)
        {
        	updateAppWidget(context, appWidgetManager, appWidgetIds[i]);
        }
	}

	@Override
	public void onEnabled(Context context) {
		// Enter relevant functionality for when the first widget is created
	}

	@Override
	public void onDisabled(Context context) {
		// Enter relevant functionality for when the last widget is disabled
	}
	
	// Smallest number of cells (70 * n - 30 dp) that covers the given size
	private static int getCellsForSize(int minSize)
    {
        int n = 0;
        // The loop body runs before the test, so at least one cell is returned. minSize 0 gives 1;
        // 110 gives 2 (40 < 110, then 110 is not below 110); 111 gives 3.
        do {
            n++;
        } while (((70 * n) - 30) < minSize);
        return n;
    }
    
    // Number of whole cells (70 * n - 30 dp) that fit into the given width
    private static int maxCellsForSize(float screenWidthDp)
    {
        int n = 0;
        // Widths of 40 dp or less give 0. 360 dp gives 5 (320 < 360, but 390 is not); 411 dp gives
        // 6.
        while (true) {
            int next = n + 1;
            if (!(((70 * next) - 30) < screenWidthDp))
                return n;
            n = next;
        }
    }
}
