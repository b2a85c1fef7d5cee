package aaron.android.footprinting;
import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.objects.ObjectMeeting;
import android.content.Context;
import android.text.Layout;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class FootprintingActivity extends FragmentActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener {
    private static boolean useOneSecondForWidget;

    // Mark - widget display methods
    public static RemoteViews widget_getFootprintingWidgetLarge(Context context) {
        try {
            AppState Global = new AppState();
            Database DB = Database.getInstance(context);
            String LeftScriptLanguages[] = {"chisim", "chitra", "jap", "kor" };
            String RightScriptLanguages[]= {"ara", "heb", "per" };
            List<String> listLeftLanguage = Arrays.asList(LeftScriptLanguages);
            List<String> listRightLanguage = Arrays.asList(RightScriptLanguages);
            ArrayList<ObjectMeeting> Meetings;
            RemoteViews widgetLarge;
            // The flag is static, so once any large widget is built it stays true for the rest of
            // the process.
            useOneSecondForWidget = true;
            float increaseSize = 1.0f;
            // Text scale for the add-meeting bitmaps: 1.1 for the first language group and 1.2 for
            // the right-to-left group. For example, 40.0f * 1.2 gives a font size of 48 and 165 *
            // 1.2 gives a height of 198. The no-meetings title at 60 is not scaled.
            if (listLeftLanguage.contains(context.getResources().getString(R.string.LANGUAGE))){
                increaseSize = 1.1f;
            }else if (listRightLanguage.contains(context.getResources().getString(R.string.LANGUAGE))){
                increaseSize = 1.2f;
            }
            // Global is passed to getSettings before its resize multiplier is read for the
            // add-meeting and no-meetings bitmaps.
            DB.getSettings(Global);
            Meetings = DB.getAllMeetings();
            // right-to-left languages get their own layout
            if (listRightLanguage.contains(context.getResources().getString(R.string.LANGUAGE))){
                widgetLarge =  new RemoteViews(context.getPackageName(), R.layout.footprinting_widget_large_rtl);
            }else{
                widgetLarge =  new RemoteViews(context.getPackageName(), R.layout.footprinting_widget_large);
            }
            if (Meetings.size()>0)
            {
                // With at least one meeting, both empty-state panels are hidden first. The
                // one-meeting panel is shown again only if the second slot has no meeting.
                widgetLarge.setViewVisibility(R.id.widgetNoMeetings, View.INVISIBLE);
                widgetLarge.setViewVisibility(R.id.widgetOneMeetings, View.INVISIBLE);

                // Two meeting panels, with m 1-based. Meeting m is read from index m-1, and m
                // picks the panel one or panel two view ids.
                for (int m=1;m<3;m++){
                    if (m<=Meetings.size()){
                        if (m==1){
                            widgetLarge.setViewVisibility(R.id.widgetMeetingOne, View.VISIBLE);
                            // Both meeting panels open the same "currentmeetings" action. Only the
                            // add-meeting buttons use "newmeeting".
                            widgetLarge.setOnClickPendingIntent(R.id.widgetMeetingOne,  widget_getPendingIntentForAction(context, "currentmeetings") );
                        }else if(m==2){
                            widgetLarge.setViewVisibility(R.id.widgetMeetingTwo, View.VISIBLE);
                            widgetLarge.setOnClickPendingIntent(R.id.widgetMeetingTwo, widget_getPendingIntentForAction(context, "currentmeetings") );
                        }
                        ObjectMeeting displayMeeting = Meetings.get(m-1);
                        String title = widget_getWidgetTitle(displayMeeting, false, context);
                        // Locale.ENGLISH keeps the upper-casing the same whatever the device
                        // locale is. Resources are localised, so R.string.LANGUAGE still selects
                        // the layout and text scale.
                        title = title.toUpperCase(Locale.ENGLISH);
                        widgetLarge.setTextViewText(m==1? R.id.textMeetingOneTitle:R.id.textMeetingTwoTitle, title );
                        int ImageID = 0;
                        if (m==1){
                            ImageID =  R.id.meetingOneImagePlace;
                        }else{
                            ImageID =  R.id.meetingTwoImagePlace;
                        }
                        // A place icon from My Places takes precedence over a recommended-place
                        // icon. If the place is in neither, the image view keeps whatever the
                        // layout supplies.
                        if (DB.IsPlaceInMyPlaces(displayMeeting.getPlaceGuid())){
                            String placeIcon = DB.getPlaceCircleImageByGuid(displayMeeting.getPlaceGuid());
                            widgetLarge.setImageViewBitmap(ImageID, widget_getBitmapForImage(placeIcon));
                        }else if (DB.IsPlaceInRecommendedPlaces(displayMeeting.getPlaceGuid())){
                            String placeIcon = DB.getRecommendedPlaceCircleImageByGuid(displayMeeting.getPlaceGuid());
                            widgetLarge.setImageViewBitmap(ImageID, widget_getBitmapForImage(placeIcon));
                        }
                        // Six friend slots per meeting, filled in a fixed order: accepted friends
                        // first, then undecided, then declined. Each list is indexed by
                        // subtracting the counts already placed. For example, with 2 accepted, 3
                        // undecided and 4 declined, f=3 takes undecided index 0, f=5 takes
                        // undecided index 2, and f=6 takes declined index 0. Friends past the
                        // sixth are not drawn.
                        for (int f=1;f<7;f++){ // allow six friends to be setup here right now
                            FootprintingWidget.enumFriendMeetingStatus FriendMeetingStatus = FootprintingWidget.enumFriendMeetingStatus.friendAccepted;
                            // This stays empty when f is past the sum of all three counts, and the
                            // slot is then hidden below.
                            String friendsGuid="";
                            // The counts from getTotalAccepted, getTotalUnknown and
                            // getTotalDeclined must match the number of comma-separated entries in
                            // the matching list. A list with fewer entries throws here, and the
                            // outer catch then returns null for the whole widget.
                            if ( (displayMeeting.getTotalAccepted()>0) && (f<=displayMeeting.getTotalAccepted()) ){
                                // "[,]" is a regex character class matching a single comma, and
                                // String.split drops trailing empty entries.
                                String[] friendsSplit = displayMeeting.getMeetingFriendAcceptedList().split("[,]");
                                friendsGuid = friendsSplit[f-1];
                            }else if ( (displayMeeting.getTotalUnknown()>0) && (f<=displayMeeting.getTotalAccepted()+displayMeeting.getTotalUnknown()) ){
                                String[] friendsSplit = displayMeeting.getMeetingFriendUndecidedList().split("[,]");
                                friendsGuid = friendsSplit[f-1-displayMeeting.getTotalAccepted()];
                                FriendMeetingStatus = FootprintingWidget.enumFriendMeetingStatus.friendUndecided;
                            }else if ( (displayMeeting.getTotalDeclined()>0) && (f<=displayMeeting.getTotalAccepted()+displayMeeting.getTotalUnknown()+displayMeeting.getTotalDeclined()) ){
                                String[] friendsSplit = displayMeeting.getMeetingFriendDeclinedList().split("[,]");
                                friendsGuid = friendsSplit[f-1-displayMeeting.getTotalAccepted()-displayMeeting.getTotalUnknown()];
                                FriendMeetingStatus = FootprintingWidget.enumFriendMeetingStatus.friendDeclined;
                            }
                            int FriendImageID =0;
                            int FriendLayoutID =0;
                            int FriendImageOpaqueID =0;
                            int FriendimageAcceptedID=0;
                            int FriendimageUndecidedID=0;
                            int FriendimageDeclinedID =0;
                            switch (f) {
                                case 1: FriendImageID =  (m==1)? R.id.meetingOneFriendOneImage:R.id.meetingTwoFriendOneImage;
                                        FriendLayoutID = (m==1)? R.id.meetingOneFriendOne:R.id.meetingTwoFriendOne;
                                        FriendImageOpaqueID = (m==1)? R.id.meetingOneFriendOneOpaque:R.id.meetingTwoFriendOneOpaque;
                                        FriendimageAcceptedID = (m==1)? R.id.meetingOneFriendOneAccepted:R.id.meetingTwoFriendOneAccepted;
                                        FriendimageUndecidedID= (m==1)? R.id.meetingOneFriendOneUndecided:R.id.meetingTwoFriendOneUndecided;
                                        FriendimageDeclinedID= (m==1)? R.id.meetingOneFriendOneDeclined:R.id.meetingTwoFriendOneDeclined;
                                        break;
                                case 2:
                                    FriendImageID =  (m==1)? R.id.meetingOneFriendTwoImage:R.id.meetingTwoFriendTwoImage;
                                    FriendLayoutID = (m==1)? R.id.meetingOneFriendTwo:R.id.meetingTwoFriendTwo;
                                    FriendImageOpaqueID = (m==1)? R.id.meetingOneFriendTwoOpaque:R.id.meetingTwoFriendTwoOpaque;
                                    FriendimageAcceptedID = (m==1)? R.id.meetingOneFriendTwoAccepted:R.id.meetingTwoFriendTwoAccepted;
                                    FriendimageUndecidedID= (m==1)? R.id.meetingOneFriendTwoUndecided:R.id.meetingTwoFriendTwoUndecided;
                                    FriendimageDeclinedID= (m==1)? R.id.meetingOneFriendTwoDeclined:R.id.meetingTwoFriendTwoDeclined;
                                    break;
                                case 3: FriendImageID =  (m==1)? R.id.meetingOneFriendThreeImage:R.id.meetingTwoFriendThreeImage;
                                    FriendLayoutID = (m==1)? R.id.meetingOneFriendThree:R.id.meetingTwoFriendThree;
                                    FriendImageOpaqueID = (m==1)? R.id.meetingOneFriendThreeOpaque:R.id.meetingTwoFriendThreeOpaque;
                                    FriendimageAcceptedID = (m==1)? R.id.meetingOneFriendThreeAccepted:R.id.meetingTwoFriendThreeAccepted;
                                    FriendimageUndecidedID= (m==1)? R.id.meetingOneFriendThreeUndecided:R.id.meetingTwoFriendThreeUndecided;
                                    FriendimageDeclinedID= (m==1)? R.id.meetingOneFriendThreeDeclined:R.id.meetingTwoFriendThreeDeclined;
                                    break;
                                case 4: FriendImageID =  (m==1)? R.id.meetingOneFriendFourImage:R.id.meetingTwoFriendFourImage;
                                    FriendLayoutID = (m==1)? R.id.meetingOneFriendFour:R.id.meetingTwoFriendFour;
                                    FriendImageOpaqueID = (m==1)? R.id.meetingOneFriendFourOpaque:R.id.meetingTwoFriendFourOpaque;
                                    FriendimageAcceptedID = (m==1)? R.id.meetingOneFriendFourAccepted:R.id.meetingTwoFriendFourAccepted;
                                    FriendimageUndecidedID= (m==1)? R.id.meetingOneFriendFourUndecided:R.id.meetingTwoFriendFourUndecided;
                                    FriendimageDeclinedID= (m==1)? R.id.meetingOneFriendFourDeclined:R.id.meetingTwoFriendFourDeclined;
                                    break;
                                case 5: FriendImageID =  (m==1)? R.id.meetingOneFriendFiveImage:R.id.meetingTwoFriendFiveImage;
                                    FriendLayoutID = (m==1)? R.id.meetingOneFriendFive:R.id.meetingTwoFriendFive;
                                    FriendImageOpaqueID = (m==1)? R.id.meetingOneFriendFiveOpaque:R.id.meetingTwoFriendFiveOpaque;
                                    FriendimageAcceptedID = (m==1)? R.id.meetingOneFriendFiveAccepted:R.id.meetingTwoFriendFiveAccepted;
                                    FriendimageUndecidedID= (m==1)? R.id.meetingOneFriendFiveUndecided:R.id.meetingTwoFriendFiveUndecided;
                                    FriendimageDeclinedID= (m==1)? R.id.meetingOneFriendFiveDeclined:R.id.meetingTwoFriendFiveDeclined;
                                    break;
                                case 6: FriendImageID =  (m==1)? R.id.meetingOneFriendSixImage:R.id.meetingTwoFriendSixImage;
                                    FriendLayoutID = (m==1)? R.id.meetingOneFriendSix:R.id.meetingTwoFriendSix;
                                    FriendImageOpaqueID = (m==1)? R.id.meetingOneFriendSixOpaque:R.id.meetingTwoFriendSixOpaque;
                                    FriendimageAcceptedID = (m==1)? R.id.meetingOneFriendSixAccepted:R.id.meetingTwoFriendSixAccepted;
                                    FriendimageUndecidedID= (m==1)? R.id.meetingOneFriendSixUndecided:R.id.meetingTwoFriendSixUndecided;
                                    FriendimageDeclinedID= (m==1)? R.id.meetingOneFriendSixDeclined:R.id.meetingTwoFriendSixDeclined;
                                    break;
                                default:
                                    FriendImageID =  R.id.meetingOneFriendOneImage;
                                    FriendLayoutID = R.id.meetingOneFriendOne;
                                    FriendImageOpaqueID = R.id.meetingOneFriendOneOpaque;
                                    FriendimageAcceptedID = R.id.meetingOneFriendOneAccepted;
                                    FriendimageUndecidedID= R.id.meetingOneFriendOneUndecided;
                                    FriendimageDeclinedID= R.id.meetingOneFriendOneDeclined;
                                    break;
                            }
                            if (friendsGuid.length()>0){
                                widgetLarge.setViewVisibility(FriendLayoutID, View.VISIBLE);
                                String resizableFriendImage = DB.getFriendCircleImageOnLocalDB(friendsGuid);
                                widgetLarge.setImageViewBitmap(FriendImageID, widget_getBitmapForImage(resizableFriendImage) );
                                widgetLarge.setViewVisibility(FriendImageOpaqueID, View.INVISIBLE);
                                // The opaque overlay marks undecided and declined friends. It is
                                // hidden first so accepted friends always end with it invisible.
                                if (FriendMeetingStatus != FootprintingWidget.enumFriendMeetingStatus.friendAccepted) {
                                    widgetLarge.setViewVisibility(FriendImageOpaqueID, View.VISIBLE);
                                }
                                // All three status icons are hidden before exactly one is shown,
                                // so only the current status is ever visible.
                                widgetLarge.setViewVisibility(FriendimageAcceptedID, View.INVISIBLE);
                                widgetLarge.setViewVisibility(FriendimageUndecidedID, View.INVISIBLE);
                                widgetLarge.setViewVisibility(FriendimageDeclinedID, View.INVISIBLE);
                                switch (FriendMeetingStatus){
                                    case friendAccepted:
                                        widgetLarge.setViewVisibility(FriendimageAcceptedID, View.VISIBLE); break;
                                    case friendUndecided:
                                        widgetLarge.setViewVisibility(FriendimageUndecidedID, View.VISIBLE); break;
                                    case friendDeclined:
                                        widgetLarge.setViewVisibility(FriendimageDeclinedID, View.VISIBLE); break;
                                    default:
                                        break;
                                }                            }else{
                                widgetLarge.setViewVisibility(FriendLayoutID, View.INVISIBLE);
                            }
                        }
                        widgetLarge.setTextViewText(m==1? R.id.textMeetingOneCalendarDate:R.id.textMeetingTwoCalendarDate, displayMeeting.getMeetingDisplayDate().toUpperCase(Locale.ENGLISH));
                        widgetLarge.setTextViewText(m==1? R.id.textMeetingOneCalendarTime:R.id.textMeetingTwoCalendarTime, displayMeeting.getMeetingDisplayTime().toUpperCase(Locale.ENGLISH));
                        widgetLarge.setTextViewText(m==1? R.id.textMeetingOneMeetingReason:R.id.textMeetingTwoMeetingReason, displayMeeting.getMeetingReason().toUpperCase(Locale.ENGLISH));
                        // The totals show the full counts, even when more than six friends are
                        // involved and only six have pictures.
                        widgetLarge.setTextViewText(m==1? R.id.textMeetingOneMeetingTotalAccepted:R.id.textMeetingTwoMeetingTotalAccepted, String.valueOf(displayMeeting.getTotalAccepted()));
                        widgetLarge.setTextViewText(m==1? R.id.textMeetingOneMeetingTotalUndecided:R.id.textMeetingTwoMeetingTotalUndecided, String.valueOf(displayMeeting.getTotalUnknown()));
                        widgetLarge.setTextViewText(m==1? R.id.textMeetingOneMeetingTotalDeclined:R.id.textMeetingTwoMeetingTotalDeclined, String.valueOf(displayMeeting.getTotalDeclined()));
                    }else {
                        widgetLarge.setViewVisibility(R.id.widgetMeetingTwo, View.INVISIBLE);
                        widgetLarge.setViewVisibility(R.id.widgetOneMeetings, View.VISIBLE);
                        widgetLarge.setOnClickPendingIntent(R.id.oneMeetingAddMeeting,  widget_getPendingIntentForAction(context, "newmeeting") );
                        widgetLarge.setImageViewBitmap(R.id.oneMeetingAddMeeting, widget_getBitmapForMeetingData(context, Global.GetResizeScreenMultiplier(),R.color.placeHeader, 40.0f * increaseSize, 300, 165 * increaseSize, Layout.Alignment.ALIGN_CENTER, context.getString(R.string.ADDMEETING)));
                    }
                }

            }else{
                // No meetings: every meeting panel is hidden and only the no-meetings panel with
                // its add button stays visible.
                widgetLarge.setViewVisibility(R.id.widgetMeetingOne, View.INVISIBLE);
                widgetLarge.setViewVisibility(R.id.widgetMeetingTwo, View.INVISIBLE);
                widgetLarge.setViewVisibility(R.id.widgetOneMeetings, View.INVISIBLE);
                widgetLarge.setOnClickPendingIntent(R.id.noMeetingAddMeeting,  widget_getPendingIntentForAction(context, "newmeeting") );
                widgetLarge.setViewVisibility(R.id.widgetNoMeetings, View.VISIBLE);
                widgetLarge.setImageViewBitmap(R.id.appwidgetNoMeetingTitle, widget_getBitmapForMeetingData(context, Global.GetResizeScreenMultiplier(), R.color.fontWidgetNumberOfDays,60.0f, 1000,60, Layout.Alignment.ALIGN_CENTER, context.getString(R.string.NOMEETINGS)));
                widgetLarge.setImageViewBitmap(R.id.noMeetingAddMeeting, widget_getBitmapForMeetingData(context, Global.GetResizeScreenMultiplier(), R.color.placeHeader,38.0f * increaseSize, 320, 148 * increaseSize, Layout.Alignment.ALIGN_CENTER, context.getString(R.string.ADDMEETING)));
            }
            // The reload interval is set on both the meetings and the no-meetings paths, but not
            // when an exception returns null.
            widget_setReloadIntervalForWidget(context);
            return widgetLarge;
        }catch (Exception e) {
            Log.println(7, "exception :", String.valueOf(e.getMessage()));
            return null;
        }
    }

}
