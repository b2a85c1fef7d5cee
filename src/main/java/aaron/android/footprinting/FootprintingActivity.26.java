package aaron.android.footprinting;
import aaron.android.footprinting.enums.enumCurrentMapView;
import aaron.android.footprinting.enums.enumPopupView;
import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.objects.ObjectMeeting;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class FootprintingActivity extends FragmentActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener
{
    private Database db;
    public AppState appState;
    public ObjectMeeting newMeeting;

    public List<String> listRightToLeft;

    Handler handlerUpdateUserLocation;
    Runnable runnableUpdateUserLocation;

    //region Animations ----------------------------------------------------

    public void incomingMeeting_showAnimationFadeInNewMeetingFriendStatus(int intFriendStatus, int intChangeStatus)
    {
        try
        {
            // set fade in images and fade out image
            ArrayList<ImageView> listImageViews = new ArrayList<>();
            ArrayList<ImageView> listImageViewsOut = new ArrayList<>();

            // change meeting status (meeting)
            if (intChangeStatus == 1)
            {
                ImageView imageFadeIn = findViewById(R.id.imageMeetingFriendChangeCheck);
                listImageViews.add(imageFadeIn);
                navigationMethods_showAnimationFadeInImageViews(listImageViews);

                ImageView imageFadeOut = findViewById(R.id.imageMeetingFriendChangeQuestion);
                listImageViewsOut.add(imageFadeOut);
                ImageView imageFadeOutTwo = findViewById(R.id.imageMeetingFriendChangeOpaque);
                listImageViewsOut.add(imageFadeOutTwo);
                navigationMethods_showAnimationFadeOutImageViews(listImageViewsOut);
            }
            else if (intFriendStatus == 0)
            {
                // fade in red x
                ImageView imageFadeIn = findViewById(R.id.imageMeetingFriendChangeX);
                listImageViews.add(imageFadeIn);
                navigationMethods_showAnimationFadeInImageViews(listImageViews);

                // fade out question
                ImageView imageFadeOut = findViewById(R.id.imageMeetingFriendChangeQuestion);
                listImageViewsOut.add(imageFadeOut);
                navigationMethods_showAnimationFadeOutImageViews(listImageViewsOut);
            }
            // other friend status, no change
            else
            {
                // fade in red x
                ImageView imageFadeIn = findViewById(R.id.imageMeetingFriendChangeX);
                listImageViews.add(imageFadeIn);
                ImageView imageFadeInOpaque = findViewById(R.id.imageMeetingFriendChangeOpaque);
                listImageViews.add(imageFadeInOpaque);
                navigationMethods_showAnimationFadeInImageViews(listImageViews);

                // fade out check
                ImageView imageFadeOut = findViewById(R.id.imageMeetingFriendChangeCheck);
                listImageViewsOut.add(imageFadeOut);
                navigationMethods_showAnimationFadeOutImageViews(listImageViewsOut);
            }
        }
        catch(Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            // ASSERT is the highest log priority, so these lines show at any log filter level.
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void incomingMeeting_showAnimationFadeOutNewMeetingFriendChange()
    {
        try
        {
            // set fade out
            ArrayList<RelativeLayout> listRelativeLayouts = new ArrayList<>();
            RelativeLayout layoutFadeOut = findViewById(R.id.layoutNewMeetingFriendChange);
            listRelativeLayouts.add(layoutFadeOut);
            navigationMethods_showAnimationFadeOutRelativeLayouts(listRelativeLayouts);
        }
        catch(Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void incomingMeeting_showAnimationMoveEnvelope()
    {
        try
        {
            // set envelope animation
            ImageView imageEnvelopeBack = (ImageView) findViewById(R.id.imageEnvelopeBackgroundTwo);
            // The back image is given its drawable while hidden, so step 2 only has to make it
            // visible at 800 ms.
            imageEnvelopeBack.setBackgroundResource(R.drawable.animation_envelope_back);
            imageEnvelopeBack.setVisibility(View.INVISIBLE);

            // get envelope
            ImageView imageFullEnvelope = (ImageView) findViewById(R.id.imageEnvelopeAnimation);

            // start move animation
            imageFullEnvelope.animate().setDuration(500).scaleX(.4F).scaleY(.4F).translationY(-imageFullEnvelope.getHeight() * 1.5F);
        }
        catch(Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void incomingMeeting_showAnimationMoveEnvelopeInNewMeeting()
    {
        try
        {
            // set envelope open
            ImageView imageEnvelopeOpen = (ImageView) findViewById(R.id.imageEnvelopeAnimationOpen);
            imageEnvelopeOpen.setBackgroundResource(R.drawable.animation_envelope35);
            imageEnvelopeOpen.setVisibility(View.INVISIBLE);

            // move envelope
            imageEnvelopeOpen.animate().setDuration(500).scaleX(.4F).scaleY(.4F).translationY(-imageEnvelopeOpen.getHeight() * 1.5F);

            new Handler().postDelayed(() ->
            {
                // show full envelope and move back
                imageEnvelopeOpen.setVisibility(View.VISIBLE);
                // translationX is reset too, so any horizontal offset left on this view is
                // cleared.
                imageEnvelopeOpen.animate().setDuration(500).scaleX(1F).scaleY(1F).translationX(0F).translationY(0F);

                incomingMeeting_showAnimationMoveEnvelopeInNewMeetingStep2();
            },500);
        }
        catch(Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void incomingMeeting_showAnimationMoveEnvelopeInNewMeetingStep2()
    {
        try
        {
            // envelope animations
            // set new meeting
            new Handler().postDelayed(() -> addMeeting_showAnimationZoomOutNewMeeting(), 100);

            // opens top
            new Handler().postDelayed(() -> incomingMeeting_showAnimationOpenPieceNewMeeting(), 600);

            // open envelope
            new Handler().postDelayed(() ->
            {
                // The meeting alpha is set in the same step that starts the envelope opening.
                addMeeting_setAlphaNewMeeting();
                incomingMeeting_showAnimationOpenEnvelopeNewMeeting();

                // set open background
                ImageView imageEnvelopeOpenBackground = (ImageView) findViewById(R.id.imageEnvelopeBackgroundTwo);
                imageEnvelopeOpenBackground.setBackgroundResource(R.drawable.animation_envelope_back);
                imageEnvelopeOpenBackground.setVisibility(View.VISIBLE);
            }, 800);

            // open new meeting
            new Handler().postDelayed(() -> addMeeting_showAnimationOpenNewMeeting(), 2500);

            // move new meeting
            new Handler().postDelayed(() -> addMeeting_showAnimationOpenNewMeeting2(), 3500);

            // fade in save options and hide envelope
            new Handler().postDelayed(() ->
            {
                // set up new meeting save to my meetings
                addMeeting_showAnimationFadeInSaveToMyMeetings();

                // All four envelope layers are hidden together once the save options start fading
                // in.
                findViewById(R.id.imageEnvelopeBackgroundTwo).setVisibility(View.INVISIBLE);
                findViewById(R.id.imageEnvelopeAnimationMoveOpen).setVisibility(View.INVISIBLE);
                // This hides the open front piece as well, so no envelope image stays on screen.
                findViewById(R.id.imageEnvelopeAnimationOpen).setVisibility(View.INVISIBLE);
                findViewById(R.id.imageEnvelopeBackgroundOne).setVisibility(View.INVISIBLE);
            }, 5000);

            // show accept or reject option
            new Handler().postDelayed(() -> incomingMeeting_showHideMeetingAccept(true), 6000);
        }
        catch(Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void incomingMeeting_showAnimationMoveNewMeetingFriendChange()
    {
        try
        {
            // get layout to be moved
            RelativeLayout layoutMoveImage = (RelativeLayout) findViewById(R.id.layoutNewMeetingFriendChange);
            // 1 moves right; -1 mirrors the move for right-to-left languages.
            int intLeftRight = 1;

            // move right to left if necessary
            if(listRightToLeft.contains(getResources().getString(R.string.LANGUAGE)))
                intLeftRight = -1;

            // start move animation
            layoutMoveImage.animate().setDuration(500).scaleX(.5F).scaleY(.5F).translationX(intLeftRight * layoutMoveImage.getWidth() * 1.215F).translationY(layoutMoveImage.getHeight() * 0.035F);
        }
        catch(Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void incomingMeeting_showAnimationOpenEnvelopeNewMeeting()
    {
        try
        {
            // envelope is now opened
            ImageView imageEnvelopeOpen = (ImageView) findViewById(R.id.imageEnvelopeAnimationOpen);
            imageEnvelopeOpen.setBackgroundResource(R.drawable.envelopeopen);
            // The cast needs R.drawable.envelopeopen to be an animation list. Any other drawable
            // throws ClassCastException, which is caught below.
            AnimationDrawable animationOpenEnvelopeBackground = (AnimationDrawable) imageEnvelopeOpen.getBackground();
            animationOpenEnvelopeBackground.start();

            // After 300 ms of the opening frames, the view is swapped for the static open
            // background; true selects animation_envelope0, not the green one.
            new Handler().postDelayed(() -> incomingMeeting_showOpenEnvelopeBackground(true), 300);
        }
        catch(Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void incomingMeeting_showAnimationOpenPieceNewMeeting()
    {
        try
        {
            // envelope is now opened
            ImageView imageEnvelopeOpen = (ImageView) findViewById(R.id.imageEnvelopeAnimationOpen);
            imageEnvelopeOpen.setBackgroundResource(R.drawable.animation_envelope35);
            imageEnvelopeOpen.setVisibility(View.VISIBLE);

            // hide moving open piece
            ImageView imageOpenEnvelopeMove = findViewById(R.id.imageEnvelopeAnimationMoveOpen);
            imageOpenEnvelopeMove.setVisibility(View.INVISIBLE);
            // clearAnimation stops any view animation still running on the moving piece after it
            // is hidden.
            imageOpenEnvelopeMove.clearAnimation();
        }
        catch(Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void incomingMeeting_showHideMeetingAccept(boolean boolIsVisible)
    {
        try
        {
            // create and define list of TextViews and ImageButtons
            ArrayList<TextView> listTextViews = new ArrayList<>();
            listTextViews.add((TextView) findViewById(R.id.textMeetingAcceptYes));
            listTextViews.add((TextView) findViewById(R.id.textMeetingAcceptNo));

            ArrayList<ImageButton> listImageButtons = new ArrayList<>();
            listImageButtons.add((ImageButton) findViewById(R.id.buttonMeetingAcceptYes));
            listImageButtons.add((ImageButton) findViewById(R.id.buttonMeetingAcceptNo));

            // fade the views
            if (boolIsVisible)
            {
                navigationMethods_showAnimationFadeInTextViews(listTextViews);
                navigationMethods_showAnimationFadeInImageButtons(listImageButtons);
            }
            else
            {
                navigationMethods_showAnimationFadeOutTextViews(listTextViews);
                navigationMethods_showAnimationFadeOutImageButtons(listImageButtons);
            }
        }
        catch(Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void incomingMeeting_showNewIncomingMeeting(ObjectMeeting newMeeting)
    {
        try
        {
            // set up incoming mode
            appState.SetIncomingMode(true);
            navigationMethods_showHideBlackIncomingTransparency(true);

            addMeeting_setPopup(enumPopupView.viewMeetingSent);

            // set up incoming mode
            findViewById(R.id.textNewPlaceOrMeeting).setVisibility(View.INVISIBLE);
            findViewById(R.id.textNewMeetingSaveIn).setVisibility(View.INVISIBLE);
            findViewById(R.id.textNewMeetingMyMeetings).setVisibility(View.INVISIBLE);

            addMeeting_setNewMeetingInformation(newMeeting);

            // start envelope animation sequence
            new Handler().postDelayed(() -> incomingMeeting_showAnimationMoveEnvelopeInNewMeeting(), 100);
        }
        catch(Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void incomingMeeting_showOpenEnvelopeBackground(boolean boolVisible)
    {
        try
        {
            // set open envelope and background
            ImageView imageOpenEnvelopeFront = (ImageView) findViewById(R.id.imageEnvelopeAnimationOpen);
            ImageView imageOpenEnvelopeBackground = (ImageView) findViewById(R.id.imageEnvelopeBackgroundOne);

            // set initial envelope
            if (boolVisible)
                imageOpenEnvelopeBackground.setBackgroundResource(R.drawable.animation_envelope0);
            else
                imageOpenEnvelopeBackground.setBackgroundResource(R.drawable.animation_envelope_green0);

            // The background is shown and the front hidden, so only one envelope layer is visible.
            imageOpenEnvelopeBackground.setVisibility(View.VISIBLE);

            // front
            imageOpenEnvelopeFront.setVisibility(View.INVISIBLE);
        }
        catch(Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void incomingPlace_showHidePlaceAccept(boolean boolIsVisible)
    {
        try
        {
            // create and define list of TextViews and ImageButtons
            ArrayList<TextView> listTextViews = new ArrayList<>();
            listTextViews.add((TextView) findViewById(R.id.textPlaceAcceptYes));
            listTextViews.add((TextView) findViewById(R.id.textPlaceAcceptNo));

            ArrayList<ImageButton> listImageButtons = new ArrayList<>();
            listImageButtons.add((ImageButton) findViewById(R.id.buttonPlaceAcceptYes));
            listImageButtons.add((ImageButton) findViewById(R.id.buttonPlaceAcceptNo));

            // fade the views
            if (boolIsVisible)
            {
                navigationMethods_showAnimationFadeInTextViews(listTextViews);
                navigationMethods_showAnimationFadeInImageButtons(listImageButtons);
            }
            else
            {
                navigationMethods_showAnimationFadeOutTextViews(listTextViews);
                navigationMethods_showAnimationFadeOutImageButtons(listImageButtons);
            }
        }
        catch(Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void incomingPlace_showNewPlace(enumPopupView currentPopupView)
    {
        try
        {
            // get views
            ImageView imageNewPlace = (ImageView) findViewById(R.id.imageNewPlace);
            ImageView imageNewPlaceFrame = (ImageView) findViewById(R.id.imageNewPlaceFrame);
            TextView textHeader = (TextView) findViewById(R.id.textNewPlaceHeader);
            TextView textMonth = (TextView) findViewById(R.id.textNewPlaceDateOne);
            TextView textMonthSaved = (TextView) findViewById(R.id.textNewPlaceDateTwo);
            TextView textTime = (TextView) findViewById(R.id.textNewPlaceTimeOne);
            TextView textTimeSaved = (TextView) findViewById(R.id.textNewPlaceTimeTwo);
            TextView textPurpose = (TextView) findViewById(R.id.textNewPlacePurposeLong);
            RelativeLayout layoutBackground = (RelativeLayout) findViewById(R.id.middlePopupBox);

            // set up new place image
            switch (currentPopupView)
            {
                case viewMeetingSent:
                {
                    // Reads the newMeeting field, not a parameter, so it must be set before this
                    // is called.
                    byte[] bytePlaceImage = Base64.decode(db.getPlaceSquareImage(newMeeting.getPlaceId()), Base64.DEFAULT);
                    imageNewPlace.setImageBitmap(BitmapFactory.decodeByteArray(bytePlaceImage, 0, bytePlaceImage.length));
                    // Sizes are in dp, converted with the screen density; at density 2.0, 57 dp is
                    // 114 px.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                            (
                                    (int) (57F * getResources().getDisplayMetrics().density),
                                    (int) (57F * getResources().getDisplayMetrics().density)
                            );
                    layoutParams.topMargin = (int) (44F * getResources().getDisplayMetrics().density);
                    layoutParams.setMarginStart((int) (21F * getResources().getDisplayMetrics().density));
                    imageNewPlace.setLayoutParams(layoutParams);

                    // adjust frame
                    RelativeLayout.LayoutParams layoutParamsFrame = new RelativeLayout.LayoutParams
                            (
                                    (int) (60F * getResources().getDisplayMetrics().density),
                                    (int) (60F * getResources().getDisplayMetrics().density)
                            );
                    layoutParamsFrame.topMargin = (int) (43F * getResources().getDisplayMetrics().density);
                    layoutParamsFrame.setMarginStart((int) (19F * getResources().getDisplayMetrics().density));
                    imageNewPlaceFrame.setLayoutParams(layoutParamsFrame);

                    // set header
                    textHeader.setText(getResources().getString(R.string.THIRTYMINALARM));

                    // set meeting date
                    SimpleDateFormat simpleDateFormatMonth = new SimpleDateFormat("EEE, MMM d", Locale.getDefault());
                    SimpleDateFormat simpleDateFormatTime = new SimpleDateFormat("h:mm a", Locale.getDefault());
                    // Day and month names follow the device locale. Upper-casing uses
                    // Locale.ENGLISH so casing rules do not change with the device language.
                    textMonth.setText(simpleDateFormatMonth.format(newMeeting.getMeetingDate()).toUpperCase(Locale.ENGLISH));
                    textTime.setText(simpleDateFormatTime.format(newMeeting.getMeetingDate()));
                    textPurpose.setText(newMeeting.getMeetingReason().toUpperCase(Locale.ENGLISH));

                    // set hour and minute
                    Calendar calLabel = GregorianCalendar.getInstance(Locale.getDefault());
                    calLabel.setTime(newMeeting.getMeetingDate());
                    // The alarm label is 30 minutes before the meeting. A meeting at 9:15 AM gives
                    // 8:45 AM; one at 12:10 AM Tuesday gives 11:40 PM Monday, so the saved date
                    // label is formatted from calLabel, not from the meeting date.
                    calLabel.add(Calendar.MINUTE, -30);
                    textMonthSaved.setText(simpleDateFormatMonth.format(calLabel.getTime()).toUpperCase(Locale.ENGLISH));
                    textTimeSaved.setText(simpleDateFormatTime.format(calLabel.getTime()).toUpperCase(Locale.ENGLISH));

                    // get hour and minute for alarm clock
                    int intHour = calLabel.get(Calendar.HOUR);
                    if (intHour == 0)
                        intHour = 12;
                    int intMinute = calLabel.get(Calendar.MINUTE);

                    SimpleDateFormat simpleDateFormatMeetingTime = new SimpleDateFormat("hh:mm a");
                    // This replaces the text set on textTime a few lines above, so textTime ends
                    // up showing the alarm time rather than the meeting time.
                    textTime.setText(simpleDateFormatMeetingTime.format(calLabel.getTime()).toUpperCase(Locale.ENGLISH));

                    int intLogoHour = getResources().getIdentifier("alarm_clock_" + intHour, "drawable", "aaron.android.footprinting");
                    ImageView imageClockHour = (ImageView) findViewById(R.id.imagePopupClockHour);
                    imageClockHour.setImageResource(intLogoHour);

                    int intLogoMinute = getResources().getIdentifier("alarm_clock_" + intMinute, "drawable", "aaron.android.footprinting");
                    ImageView imageClockMinute = (ImageView) findViewById(R.id.imagePopupClockMinute);
                    imageClockMinute.setImageResource(intLogoMinute);

                    layoutBackground.setBackgroundResource(R.drawable.new_meeting_box);

                    break;
                }
            }
        }
        catch(Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void incomingPlace_showPlacePopupBox()
    {
        try
        {
            // disable other line functions in edit mode
            appState.SetEditMode(true);

            // set transparency on
            navigationMethods_showHideBlackEditTransparency(true);

            // reset counters
            TextView textCountPlacesInMap = findViewById(R.id.textTotalPlacesInMapRegion);
            // Both map counters start from 0 each time the popup opens.
            textCountPlacesInMap.setText(String.valueOf(0));

            TextView textCountUserPlacesInMap = findViewById(R.id.textTotalSavedInMapRegion);
            textCountUserPlacesInMap.setText(String.valueOf(0));

            // reset search place button
            TextView textSearchPlaces = findViewById(R.id.textSearchPlaces);
            textSearchPlaces.setText("");

            EditText edittextSearchPlaces = findViewById(R.id.editSearchPlaces);
            edittextSearchPlaces.setText("");

            appState.SetSearchPlaceNames("");
            // Alpha 0.4 dims the search button while the search text is empty.
            findViewById(R.id.buttonSearchPlaces).setAlpha(0.4F);

            // reset search button
            findViewById(R.id.textFindPlaces).setVisibility(View.VISIBLE);

            // reset map search button
            findViewById(R.id.buttonClearSearchMap).setVisibility(View.INVISIBLE);
            findViewById(R.id.textClearSearchMap).setVisibility(View.INVISIBLE);

            // when re-entering popup box, putting markers on place selection map
            appState.SetCurrentMapView(enumCurrentMapView.mapWithAnnotations);
            addPlace_setMapTotalButtons();

            // get user photo, resize, set on map marker
            byte[] intProfileImage = Base64.decode(db.getProfileImage(), Base64.DEFAULT);
            // The photo is scaled to 120 px and the frame to 130 px before merging. Scaling is
            // unfiltered, so edges stay sharp, not smoothed.
            Bitmap bitProfileImage = Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(intProfileImage, 0, intProfileImage.length), 120, 120, false);

            Bitmap bitMapMarkerFrame = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.meeting_frame_59), 130, 130, false);
            Bitmap bitMapMarkerNew = imageMethods_getMergeTwoBitmaps(bitMapMarkerFrame, bitProfileImage);
            ((ImageButton)findViewById(R.id.buttonMeMarkerMap)).setImageBitmap(bitMapMarkerNew);

            // A zero delay still queues the runnable on the handler's looper, so it runs after
            // this method returns, not inline.
            handlerUpdateUserLocation.postDelayed(runnableUpdateUserLocation,0);

            // display newest place popup boxes (move up)
            addPlace_showHidePlacePopup(true);
            addPlace_showHidePlacePopupClose(true);
        }
        catch(Exception e)
        {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
    //endregion

//region Widget Methods
public static Bitmap widget_getBitmapForImage(String strProfileImage)
{
    try
    {
        // convert image from 64base to bitmap
        byte[] bytePlaceImage = Base64.decode(strProfileImage, Base64.DEFAULT);
        // Bad Base64 throws and is caught here. Valid Base64 that is not an image makes
        // decodeByteArray return null. Callers get null in both cases.
        return BitmapFactory.decodeByteArray(bytePlaceImage, 0, bytePlaceImage.length);
    }
    catch (Exception e)
    {
        Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        return null;
    }
}

public static Bitmap widget_getBitmapForMeetingData(Context context, Float fViewScale, int intColor, float fTextSize, float fCanvasWidthDp, float fCanvasHeightDp, Layout.Alignment layoutAlignment, String strTextColor)
{
    try
    {
        // get number of pixels for canvas to be scaled
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, fCanvasWidthDp, context.getResources().getDisplayMetrics()) * fViewScale;
        float py = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, fCanvasHeightDp, context.getResources().getDisplayMetrics()) * fViewScale;

        // create image element
        Bitmap bitmap = Bitmap.createBitmap((int) px, (int) py, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // create text element
        TextPaint textPaint = new TextPaint();

        // create list of languages
        List<String> listTypeFaceOptions = Arrays.asList("dan","eng","swe");

        // set type face
        textPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "cambriab.ttf")); // here you can use a your own custom font residing in the assets folder
        // Anti-aliasing smooths glyph edges on the bitmap.
        textPaint.setAntiAlias(true);

        // get and set color
        @ColorInt int intColorText = ContextCompat.getColor(context, intColor);
        textPaint.setColor(intColorText);

        // get and set text size
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, fTextSize, context.getResources().getDisplayMetrics()) * fViewScale);

        // create text rectangle
        DynamicLayout dynamicLayout = new DynamicLayout(strTextColor, textPaint, canvas.getWidth(), layoutAlignment, 1.0F, 0.0F, false);

        // draw text
        float y = (float) (canvas.getHeight() / 2 - dynamicLayout.getHeight() / 2);
        // Text is drawn from the top-left of the bitmap; lines taller than the bitmap are clipped.
        dynamicLayout.draw(canvas);

        return bitmap;
    }
    catch(Exception e)
    {
        Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        return null;
    }
}
//endregion
}
