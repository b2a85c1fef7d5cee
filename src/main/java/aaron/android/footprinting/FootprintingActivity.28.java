package aaron.android.footprinting;
import aaron.android.footprinting.encryption.Encryption;
import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.objects.ObjectMeeting;
import aaron.android.footprinting.objects.ObjectProfile;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class FootprintingActivity extends FragmentActivity implements
        OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMapClickListener,
        GoogleMap.OnCameraIdleListener,
        GoogleMap.OnCameraMoveStartedListener {

    public AppState appState;
    public ObjectProfile currentUser;
    private Database db;
    /**
     * These are static, so they are shared by every activity instance and by widget refreshes that
     * run without an activity. isAppInForeground selects the timer branch, and widgetTimer holds
     * the single pending reload.
     */
    private static boolean isAppInForeground = true;
    private static boolean useOneSecondForWidget = false;
    private static CountDownTimer widgetTimer = null;

    /**
     * This builds the medium widget. When there are meetings it shows the next meeting with up to
     * six friend slots and the totals; otherwise it shows a prompt to add a meeting. It also
     * schedules the next reload.
     */
    public static RemoteViews widget_getFootprintingWidgetMedium(Context context) {
        AppState appState;
        Database db;
        appState = null;
        try {
            appState = new AppState();
            db = Database.getInstance(context);
            final List<String> asianLanguages = Arrays.asList("chisim", "chitra", "jap", "kor");
            List<String> rtlLanguages = Arrays.asList("ara", "heb", "per");
            float asianLanguageSize = 1.1f;
            float rtlLanguageSize = 1.2f;
            useOneSecondForWidget = true;
            float languageSizeAdjustment = 1.0f;
            // The right-to-left check runs second, so its 1.2 factor would win over the 1.1 Asian
            // factor if a code were in both lists.
            if(asianLanguages.contains(context.getResources().getString(R.string.LANGUAGE))) {
                languageSizeAdjustment = asianLanguageSize;
            }
            if (rtlLanguages.contains(context.getResources().getString(R.string.LANGUAGE))) {
                languageSizeAdjustment = rtlLanguageSize;
            }
            db.getSettings(appState);
            ArrayList<ObjectMeeting> objectMeetingsCheck = db.getAllMeetings();
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.footprinting_widget_medium);
            // Right-to-left languages replace the whole layout, not just the text size.
            if (rtlLanguages.contains(context.getResources().getString(R.string.LANGUAGE))) {
                views = new RemoteViews(context.getPackageName(), R.layout.footprinting_widget_medium_rtl);
            }
            if (objectMeetingsCheck.size() > 0) {
                views.setViewVisibility(R.id.widgetNoMeetings, View.INVISIBLE);
                views.setViewVisibility(R.id.widgetMeeting, View.VISIBLE);
                views.setOnClickPendingIntent(R.id.widgetMeeting, widget_getPendingIntentForAction(context, "currentmeetings"));
                // Only the first meeting returned by the database is shown. Its order decides
                // which one appears.
                ObjectMeeting objectMeeting = objectMeetingsCheck.get(0);
                String widgetTitle = widget_getWidgetTitle(objectMeeting, false, context);
                // Locale.ENGLISH keeps upper-casing independent of the device locale. For example,
                // Turkish would turn "i" into a dotted capital.
                views.setTextViewText(R.id.textMeetingOneTitle, widgetTitle.toUpperCase(Locale.ENGLISH));
                // When the place is in neither list, no image is set and the layout's own image
                // stays.
                if (db.IsPlaceInMyPlaces(objectMeeting.getPlaceGuid())) {
                    views.setImageViewBitmap(R.id.meetingOneImagePlace,
                            widget_getBitmapForImage(db.getPlaceCircleImageByGuid(objectMeeting.getPlaceGuid())));
                }
                else if (db.IsPlaceInRecommendedPlaces(objectMeeting.getPlaceGuid())) {
                    views.setImageViewBitmap(R.id.meetingOneImagePlace,
                            widget_getBitmapForImage
                            (db.getRecommendedPlaceCircleImageByGuid(objectMeeting.getPlaceGuid())));
                }
                // Six fixed friend slots are filled in order: accepted names first, then
                // undecided, then declined. For example, with 2 accepted, 1 undecided and 3
                // declined, slots 1 and 2 take accepted[0] and accepted[1], slot 3 takes
                // undecided[3-1-2] = undecided[0], and slots 4 to 6 take declined[0] to
                // declined[2]. Slots beyond the combined total keep an empty name and are hidden.
                for (int i = 1; i < 7; i++) {
                    String friendAccepted = "";
                    FootprintingWidget.enumFriendMeetingStatus friendStatus = FootprintingWidget.enumFriendMeetingStatus.friendAccepted;
                    if (objectMeeting.getTotalAccepted() > 0 && i <= objectMeeting.getTotalAccepted()) {
                        // Each list must hold at least as many comma-separated names as its count.
                        // If it holds fewer, the index throws and the outer catch makes the whole
                        // widget build return null.
                        String[] friendAcceptedArray = objectMeeting.getMeetingFriendAcceptedList().split("[,]");
                        friendAccepted = friendAcceptedArray[i - 1];
                    }
                    else if (objectMeeting.getTotalUnknown() > 0 && i <= (objectMeeting.getTotalAccepted() + objectMeeting.getTotalUnknown())) {
                        String[] friendAcceptedArray = objectMeeting.getMeetingFriendUndecidedList().split("[,]");
                        // The offset subtracts the accepted slots already used, so the undecided
                        // list is read from index 0.
                        friendAccepted = friendAcceptedArray[i - 1 - objectMeeting.getTotalAccepted()];
                        friendStatus = FootprintingWidget.enumFriendMeetingStatus.friendUndecided;
                    }
                    else if (objectMeeting.getTotalDeclined() > 0 && i <= (objectMeeting.getTotalAccepted() + objectMeeting.getTotalUnknown() + objectMeeting.getTotalDeclined())) {
                        String[] friendAcceptedArray = objectMeeting.getMeetingFriendDeclinedList().split("[,]");
                        // The offset subtracts both the accepted and undecided slots, so the
                        // declined list is read from index 0.
                        friendAccepted = friendAcceptedArray[i - 1 - objectMeeting.getTotalAccepted() - objectMeeting.getTotalUnknown()];
                        friendStatus = FootprintingWidget.enumFriendMeetingStatus.friendDeclined;
                    }
                    int meetingOneFriendX;
                    int meetingOneFriendXImage;
                    int meetingOneFriendXOpaque;
                    int meetingOneFriendXAccepted;
                    int meetingOneFriendXUndecided;
                    int meetingOneFriendXDeclined;
                    switch (i) {
                        case 2:
                            meetingOneFriendX = R.id.meetingOneFriendTwo;
                            meetingOneFriendXImage = R.id.meetingOneFriendTwoImage;
                            meetingOneFriendXOpaque = R.id.meetingOneFriendTwoOpaque;
                            meetingOneFriendXAccepted = R.id.meetingOneFriendTwoAccepted;
                            meetingOneFriendXUndecided = R.id.meetingOneFriendTwoUndecided;
                            meetingOneFriendXDeclined = R.id.meetingOneFriendTwoDeclined;
                            break;
                        case 3:
                            meetingOneFriendX = R.id.meetingOneFriendThree;
                            meetingOneFriendXImage = R.id.meetingOneFriendThreeImage;
                            meetingOneFriendXOpaque = R.id.meetingOneFriendThreeOpaque;
                            meetingOneFriendXAccepted = R.id.meetingOneFriendThreeAccepted;
                            meetingOneFriendXUndecided = R.id.meetingOneFriendThreeUndecided;
                            meetingOneFriendXDeclined = R.id.meetingOneFriendThreeDeclined;
                            break;
                        case 4:
                            meetingOneFriendX = R.id.meetingOneFriendFour;
                            meetingOneFriendXImage = R.id.meetingOneFriendFourImage;
                            meetingOneFriendXOpaque = R.id.meetingOneFriendFourOpaque;
                            meetingOneFriendXAccepted = R.id.meetingOneFriendFourAccepted;
                            meetingOneFriendXUndecided = R.id.meetingOneFriendFourUndecided;
                            meetingOneFriendXDeclined = R.id.meetingOneFriendFourDeclined;
                            break;
                        case 5:
                            meetingOneFriendX = R.id.meetingOneFriendFive;
                            meetingOneFriendXImage = R.id.meetingOneFriendFiveImage;
                            meetingOneFriendXOpaque = R.id.meetingOneFriendFiveOpaque;
                            meetingOneFriendXAccepted = R.id.meetingOneFriendFiveAccepted;
                            meetingOneFriendXUndecided = R.id.meetingOneFriendFiveUndecided;
                            meetingOneFriendXDeclined = R.id.meetingOneFriendFiveDeclined;
                            break;
                        case 6:
                            meetingOneFriendX = R.id.meetingOneFriendSix;
                            meetingOneFriendXImage = R.id.meetingOneFriendSixImage;
                            meetingOneFriendXOpaque = R.id.meetingOneFriendSixOpaque;
                            meetingOneFriendXAccepted = R.id.meetingOneFriendSixAccepted;
                            meetingOneFriendXUndecided = R.id.meetingOneFriendSixUndecided;
                            meetingOneFriendXDeclined = R.id.meetingOneFriendSixDeclined;
                            break;
                        default:
                            meetingOneFriendX = R.id.meetingOneFriendOne;
                            meetingOneFriendXImage = R.id.meetingOneFriendOneImage;
                            meetingOneFriendXOpaque = R.id.meetingOneFriendOneOpaque;
                            meetingOneFriendXAccepted = R.id.meetingOneFriendOneAccepted;
                            meetingOneFriendXUndecided = R.id.meetingOneFriendOneUndecided;
                            meetingOneFriendXDeclined = R.id.meetingOneFriendOneDeclined;
                            break;
                    }

                    if (friendAccepted.length() > 0) {
                        views.setViewVisibility(meetingOneFriendX, View.VISIBLE);
                        views.setImageViewBitmap(meetingOneFriendXImage,
                                widget_getBitmapForImage(db.getFriendCircleImageOnLocalDB(friendAccepted)));
                        // Every overlay and status icon is set explicitly, so the result never
                        // depends on the layout's default visibility.
                        views.setViewVisibility(meetingOneFriendXOpaque, View.INVISIBLE);
                        if (friendStatus != FootprintingWidget.enumFriendMeetingStatus.friendAccepted) {
                            views.setViewVisibility(meetingOneFriendXOpaque, View.VISIBLE);
                        }
                        views.setViewVisibility(meetingOneFriendXAccepted, View.INVISIBLE);
                        views.setViewVisibility(meetingOneFriendXUndecided, View.INVISIBLE);
                        views.setViewVisibility(meetingOneFriendXDeclined, View.INVISIBLE);
                        switch (friendStatus) {
                            case friendAccepted:
                                views.setViewVisibility(meetingOneFriendXAccepted, View.VISIBLE);
                                break;
                            case friendUndecided:
                                views.setViewVisibility(meetingOneFriendXUndecided, View.VISIBLE);
                                break;
                            case friendDeclined:
                                views.setViewVisibility(meetingOneFriendXDeclined, View.VISIBLE);
                                break;
                            default:
                                break;
                        }
                    }
                    else {
                        views.setViewVisibility(meetingOneFriendX, View.INVISIBLE);
                    }
                }
                views.setTextViewText(R.id.textMeetingOneCalendarDate, objectMeeting.getMeetingDisplayDate().toUpperCase(Locale.ENGLISH));
                views.setTextViewText(R.id.textMeetingOneCalendarTime, objectMeeting.getMeetingDisplayTime().toUpperCase(Locale.ENGLISH));
                views.setTextViewText(R.id.textMeetingOneMeetingReason, objectMeeting.getMeetingReason().toUpperCase(Locale.ENGLISH));
                // The totals count every friend, including any beyond the six pictured slots.
                views.setTextViewText(R.id.textMeetingOneMeetingTotalAccepted, String.valueOf(objectMeeting.getTotalAccepted()));
                views.setTextViewText(R.id.textMeetingOneMeetingTotalUndecided, String.valueOf(objectMeeting.getTotalUnknown()));
                views.setTextViewText(R.id.textMeetingOneMeetingTotalDeclined, String.valueOf(objectMeeting.getTotalDeclined()));
            }
            else {
                views.setViewVisibility(R.id.widgetMeeting, View.INVISIBLE);
                views.setViewVisibility(R.id.widgetNoMeetings, View.VISIBLE);
                views.setOnClickPendingIntent(R.id.noMeetingAddMeeting, widget_getPendingIntentForAction(context, "newmeeting"));
                // The no-meetings title is drawn at fixed sizes regardless of language.
                views.setImageViewBitmap(R.id.appwidgetNoMeetingTitle, widget_getBitmapForMeetingData(context,
                        appState.GetResizeScreenMultiplier(),
                        R.color.fontWidgetNumberOfDays,
                        60.0f,
                        1000.0f,
                        60.0f,
                        Layout.Alignment.ALIGN_CENTER,
                        context.getString(R.string.NOMEETINGS)));
                // Only two of the sizes scale with language. For right-to-left languages 38
                // becomes 45.6 and 148 becomes 177.6, while 320 stays fixed.
                views.setImageViewBitmap(R.id.noMeetingAddMeeting, widget_getBitmapForMeetingData(context,
                        appState.GetResizeScreenMultiplier(),
                        R.color.placeHeader,
                        38.0f * languageSizeAdjustment,
                        320.0f,
                        148.0f * languageSizeAdjustment,
                        Layout.Alignment.ALIGN_CENTER,
                        context.getString(R.string.ADDMEETING)));
            }
            widget_setReloadIntervalForWidget(context);
            return views;
        }
        catch (Exception ex) {
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
            // Callers receive null on any failure while building.
            return null;
        }
    }

    /**
     * This is the compact variant of the medium builder. It shows a single friend picture instead
     * of six status slots and no totals.
     */
    public static RemoteViews widget_getFootprintingWidgetSmall(Context context) {
        AppState appState = null;
        Database db;
        try {
            appState = new AppState();
            db = Database.getInstance(context);
            final List<String> asianLanguages = Arrays.asList("chisim", "chitra", "jap", "kor");
            List<String> rtlLanguages = Arrays.asList("ara", "heb", "per");
            float asianLanguageSize = 1.1f;
            float rtlLanguageSize = 1.2f;
            useOneSecondForWidget = true;
            float languageSizeAdjustment = 1.0f;
            if(asianLanguages.contains(context.getResources().getString(R.string.LANGUAGE))) {
                languageSizeAdjustment = asianLanguageSize;
            }
            if (rtlLanguages.contains(context.getResources().getString(R.string.LANGUAGE))) {
                languageSizeAdjustment = rtlLanguageSize;
            }
            db.getSettings(appState);
            ArrayList<ObjectMeeting> objectMeetingsCheck = db.getAllMeetings();
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.footprinting_widget);
            if (rtlLanguages.contains(context.getResources().getString(R.string.LANGUAGE))) {
                views = new RemoteViews(context.getPackageName(), R.layout.footprinting_widget_rtl);
            }
            if (objectMeetingsCheck.size() > 0) {
                views.setViewVisibility(R.id.widgetNoMeetings, View.INVISIBLE);
                views.setViewVisibility(R.id.widgetMeeting, View.VISIBLE);
                views.setOnClickPendingIntent(R.id.widgetMeeting, widget_getPendingIntentForAction(context, "currentmeetings"));
                ObjectMeeting objectMeeting = objectMeetingsCheck.get(0);
                String widgetTitle = widget_getWidgetTitle(objectMeeting, false, context);
                views.setTextViewText(R.id.textMeetingOneTitle, widgetTitle.toUpperCase(Locale.ENGLISH));
                if (db.IsPlaceInMyPlaces(objectMeeting.getPlaceGuid())) {
                    views.setImageViewBitmap(R.id.imagePlace, widget_getBitmapForImage(db.getPlaceCircleImageByGuid(objectMeeting.getPlaceGuid())));
                }
                else if (db.IsPlaceInRecommendedPlaces(objectMeeting.getPlaceGuid())) {
                    views.setImageViewBitmap(R.id.imagePlace, widget_getBitmapForImage(db.getRecommendedPlaceCircleImageByGuid(objectMeeting.getPlaceGuid())));
                }
                // The friend picture uses the second accepted entry (index 1) only when at least
                // two have accepted. Otherwise the user's own profile image is shown.
                if (objectMeeting.getTotalAccepted() > 1) {
                    String[] friendAcceptedArray = objectMeeting.getMeetingFriendAcceptedList().split("[,]");
                    views.setImageViewBitmap(R.id.imageFriend,
                            widget_getBitmapForImage(db.getFriendCircleImageOnLocalDB(friendAcceptedArray[1])));
                }
                else {
                    views.setImageViewBitmap(R.id.imageFriend, widget_getBitmapForImage(db.getProfileImage()));
                }
                views.setTextViewText(R.id.textMeetingOneCalendarDate, objectMeeting.getMeetingDisplayDate().toUpperCase(Locale.ENGLISH));
                views.setTextViewText(R.id.textMeetingOneCalendarTime, objectMeeting.getMeetingDisplayTime().toUpperCase(Locale.ENGLISH));
                views.setTextViewText(R.id.textMeetingOneMeetingReason, objectMeeting.getMeetingReason().toUpperCase(Locale.ENGLISH));
            }
            else {
                views.setViewVisibility(R.id.widgetMeeting, View.INVISIBLE);
                views.setViewVisibility(R.id.widgetNoMeetings, View.VISIBLE);
                views.setOnClickPendingIntent(R.id.noMeetingAddMeeting, widget_getPendingIntentForAction(context, "newmeeting"));
                views.setImageViewBitmap(R.id.appwidgetNoMeetingTitle, widget_getBitmapForMeetingData(context,
                        appState.GetResizeScreenMultiplier(),
                        R.color.fontWidgetNumberOfDays,
                        60.0f,
                        1000.0f,
                        60.0f,
                        Layout.Alignment.ALIGN_CENTER,
                        context.getString(R.string.NOMEETINGS)));
                views.setImageViewBitmap(R.id.noMeetingAddMeeting, widget_getBitmapForMeetingData(context,
                        appState.GetResizeScreenMultiplier(),
                        R.color.placeHeader,
                        38.0f * languageSizeAdjustment,
                        320.0f,
                        148.0f * languageSizeAdjustment,
                        Layout.Alignment.ALIGN_CENTER,
                        context.getString(R.string.ADDMEETING)));
            }
            widget_setReloadIntervalForWidget(context);
            return views;
        }
        catch (Exception ex) {
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
            return null;
        }
    }

    public static String widget_getHoursOrMinutesBetweenTwoDates(Date fromDate, Date toDate, boolean getShortVersion, Context context) {
        try {
            // Integer division drops the leftover milliseconds, so 999 ms counts as 0 seconds.
            // Hours are taken modulo 24, so whole days are discarded. Callers use this only when
            // the meeting is zero days away.
            long totalSeconds = toDate.getTime() - fromDate.getTime();
            totalSeconds = totalSeconds / 1000;
            long seconds = totalSeconds % 60;
            long minutes = ((totalSeconds / 60) % 60);
            long hours = ((totalSeconds / (60 * 60)) % 24);
            String returnString = context.getString(R.string.TODAY) + " .. " + context.getString(R.string.IN);
            String hourString = context.getString(R.string.HOUR);
            String hoursString = context.getString(R.string.HOURS);
            String secondsString = context.getString(R.string.SOON) + "  " +
                    widget_getPadLeft(String.valueOf(minutes),1) + ":" + String.format("%02d", seconds);
            if (getShortVersion) {
                hourString = context.getString(R.string.HR);
                hoursString = context.getString(R.string.HRS);
            }
            // Over 30 minutes rounds up to the next hour. For example, 5460 s is 1 h 31 m and
            // gives "2 HOURS", while 5400 s is 1 h 30 m and gives "1 HOUR".
            if (hours == 1) {
                if (minutes > 30) {
                    hours++;
                    returnString += " " + hours + " " + hoursString;
                }
                else {
                    returnString += " " + hours + " " + hourString;
                }
            } else if (hours < 1) {
                if (minutes < 1 && seconds < 1) {
                    returnString = context.getString(R.string.NOW);
                } else {
                    useOneSecondForWidget = true;
                    // This branch covers under one hour. For example, 45 min 7 s gives "SOON
                    // 45:07", with seconds zero-padded to two digits.
                    returnString = secondsString;
                }
            } else if (minutes > 30) {
                hours++;
                returnString += " " + hours + " " + hoursString;
            }
            else {
                returnString += " " + hours + " " + hoursString;
            }
            return returnString;
        }
        catch (Exception ex) {
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
            return "";
        }
    }

    public static String widget_getPadLeft(String theText, int padTo) {
        try {
            // padTo must be at least 1. A width of 0 makes an invalid format, so the method
            // returns an empty string. For example, padLeft("7", 3) gives "  7", and longer text
            // is never truncated.
            String fmt = "%" + padTo + "s";
            theText = String.format(fmt, theText);
            return theText;
        }
        catch (Exception ex) {
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
            return "";
        }
    }

    @SuppressWarnings("SameParameterValue")
    public static String widget_getPadRight(String theText, int padTo) {
        try {
            // For example, padRight("ab", 5) gives "ab   ". Like the left version, padTo 0 yields
            // an empty string.
            String fmt = "%-" + padTo + "s";
            theText = String.format(fmt, theText);
            return theText;
        }
        catch (Exception ex) {
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
            return "";
        }
    }

    public static PendingIntent widget_getPendingIntentForAction(Context context, String theAction) {
        PendingIntent pendingIntent;
        try {
            Intent intent = new Intent(context, FootprintingActivity.class);
            intent.setAction(theAction);
            // Both widget actions use request code 0, but their Intents differ by action, so
            // "currentmeetings" and "newmeeting" get separate PendingIntents. FLAG_UPDATE_CURRENT
            // refreshes the extras of an existing one. FLAG_IMMUTABLE is required for
            // PendingIntents on newer Android versions.
            pendingIntent = PendingIntent.getActivity(context, 0,intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            return pendingIntent;
        }
        catch (Exception ex) {
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
        return null;
    }

    /**
     * The layout is chosen from the widget's own size: small when the width fits in fewer cells
     * than both the screen maximum and 5, large when the height spans 5 or more cells, and medium
     * otherwise. The width is first converted from pixels to dp for the cell limit.
     */
    public static RemoteViews widget_getViewBasedOnWidthAndHeight(Context context, int minWidth, int minHeight) {
        RemoteViews result;
        try {
            int cellsForHeight = widget_getCellsForSize(minHeight);
            int cellsForWidth = widget_getCellsForSize(minWidth);
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            float dpi = metrics.widthPixels / metrics.density;
            int maxCellsForSize = widget_getMaxCellsForSize(dpi);
            if (cellsForWidth < maxCellsForSize && cellsForWidth < 5) {
                result = widget_getFootprintingWidgetSmall(context);
            }
            else {
                if (cellsForHeight >= 5) {
                    result = widget_getFootprintingWidgetLarge(context);
                } else {
                    result = widget_getFootprintingWidgetMedium(context);
                }
            }
        }
        catch (Exception ex) {
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
            // On any failure this falls back to the small layout, which can itself return null.
            result = widget_getFootprintingWidgetSmall(context);
        }
        return result;
    }

    /**
     * The title is NOW for negative days, an hour/minute countdown for today, TOMORROW for one
     * day, and "IN n DAYS" beyond that. It returns an empty string on failure.
     */
    public static String widget_getWidgetTitle(ObjectMeeting objectMeeting, boolean getShortVersion, Context context) {
        String returnWidgetTitle = "";
        Date currentDate;
        try {
            currentDate = new Date();
        }
        catch (Exception ex) {
            try {
                currentDate = new Date();
            }
            catch (Exception ex2) {
                Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex2.getMessage()));
                return returnWidgetTitle;
            }
        }
        try {
            if (objectMeeting.getTotalDaysFromNow() < 0) {
                returnWidgetTitle = context.getString(R.string.NOW);
            }
            else if (objectMeeting.getTotalDaysFromNow() == 0) {
                // calculate "hours from now"
                returnWidgetTitle = widget_getHoursOrMinutesBetweenTwoDates (
                        currentDate,
                        objectMeeting.getMeetingDate(),
                        getShortVersion,
                        context);
            }
            else if (objectMeeting.getTotalDaysFromNow() == 1) {
                returnWidgetTitle = context.getString(R.string.TOMORROW);
            }
            else {
                // "IN n DAYS"
                returnWidgetTitle = context.getString(R.string.IN) + " " +
                        objectMeeting.getTotalDaysFromNow() + " " +
                        context.getString(R.string.DAYS);
            }
        }
        catch (Exception ex) {
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
        return returnWidgetTitle;
    }

    public static void widget_setReloadIntervalForWidget(Context context) {
        try {
            // At most one timer is held at a time. While widgetTimer is non-null, calls return
            // without scheduling anything.
            if (widgetTimer == null) {
                if (isAppInForeground) {
                    // after 1/2 second, run again
                    widgetTimer = new CountDownTimer(500, 500) {
                        public void onTick(long millisUntilFinished) {
                            // do nothing and wait for it to finish before triggering data reload
                        }

                        public void onFinish() {
                            // The field is cleared before the reload runs. The reload rebuilds the
                            // widgets, which calls widget_setReloadIntervalForWidget again, and
                            // that call would do nothing while the old timer was still stored
                            // here.
                            widgetTimer = null;
                            widget_setWidgetFromTimer(context);
                        }
                    };
                }
                else {
                    // This is a one-shot timer of 500 ms with a single tick. The reload happens
                    // only in onFinish.
                    widgetTimer = new CountDownTimer(500, 500) {
                        public void onTick(long millisUntilFinished) {
                            // do nothing and wait for it to finish before triggering data reload
                        }

                        public void onFinish() {
                            widgetTimer = null;
                            widget_setWidgetFromTimer(context);
                        }
                    }.start();
                }
            }
        }
        catch (Exception ex) {
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    public void widget_setWidget() {
        try {
            RemoteViews views;
            // My Meetings is rebuilt only when old meetings were removed and that page has already
            // been loaded.
            if (backgroundTasks_setRemoveOldMeetings(this) && appState.GetMyMeetingsLoaded()) {
                // make sure My Meetings (Meetings page) is up to date
                myMeetings_setMyMeetingsView(false);
            }
            ComponentName appWidgetComponentName = new ComponentName(this, FootprintingWidget.class);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(appWidgetComponentName);
            // Each placed widget is rebuilt from its own reported size, so one provider can show
            // different layouts at once.
            for (int widgetId : appWidgetIds) {
                final Bundle options = appWidgetManager.getAppWidgetOptions(widgetId);
                // A missing size option reads as 0, which gives the fewest cells.
                int minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
                int minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
                views = widget_getViewBasedOnWidthAndHeight(this,minWidth, minHeight);
                appWidgetManager.updateAppWidget(widgetId, views);
            }
        }
        catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    public static void widget_setWidgetFromTimer(final Context context) {
        try {
            // remove meetings that are already over before refreshing the widgets
            backgroundTasks_setRemoveOldMeetings(context);
            ComponentName appWidgetComponentName = new ComponentName(context, FootprintingWidget.class);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(appWidgetComponentName);
            for (int widgetId : appWidgetIds) {
                final Bundle options = appWidgetManager.getAppWidgetOptions(widgetId);
                int minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
                int minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
                RemoteViews views = widget_getViewBasedOnWidthAndHeight(context, minWidth, minHeight);
                appWidgetManager.updateAppWidget(widgetId, views);
            }
        }
        catch (Exception ex) {
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    public String encryption_getDecodedInput(String theInput) {
        try {
            String decodedInputString;
            // The "+" is escaped because it is a regex quantifier in replaceAll, while "/" and "="
            // are literal. The order of the three replacements does not matter because none of the
            // marker words contains those characters. For example, "a+b=" becomes
            // "afootprintplusfootprintbfootprintequalfootprint".
            decodedInputString = theInput.replaceAll("\\+", "footprintplusfootprint");
            decodedInputString = decodedInputString.replaceAll("/", "footprintslashfootprint");
            decodedInputString = decodedInputString.replaceAll("=", "footprintequalfootprint");
            return decodedInputString;
        }
        catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
        return"";
    }

    public String encryption_getEncryptedFriend(String theFriendEmail) {
        try {
            // This also refreshes the currentUser field from the database as a side effect.
            currentUser = db.getProfile();
            // The fields are joined with '|' in the order language, current time, friend email,
            // user email. A '|' inside either email would shift the fields. The time uses
            // Date.toString, so it follows the default time zone.
            String formattedUserInformationToEncrypt = String.format("%s|%s|%s|%s",
                    getResources().getString(R.string.LANGUAGE),
                    GregorianCalendar.getInstance(Locale.getDefault()).getTime(),
                    theFriendEmail,
                    currentUser.getEmail());
            String encryptedString = Encryption.EncryptString(formattedUserInformationToEncrypt, Encryption.Outgoing.Userguid);
            // The encrypted text passes through the marker substitution before it is returned. An
            // empty string means failure.
            String output = encryption_getDecodedInput(encryptedString);
            return output;
        }
        catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
        return"";
    }
}
