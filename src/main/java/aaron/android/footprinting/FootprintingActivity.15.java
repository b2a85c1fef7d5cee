package aaron.android.footprinting;
import aaron.android.footprinting.enums.enumPopupView;
import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.objects.ObjectProfile;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Main map activity. isAnimationRunning is the gate that keeps timed animation sequences from
 * overlapping.
 */
public class FootprintingActivity extends FragmentActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener {
    public AppState appState;
    private Database db;
    private Handler handler;
    public boolean isAnimationRunning = false;
    public List<String> listRightToLeft;

    public void addFriend_clickHomeAddFriendButton(View v){
        try{
            // Taps are ignored while an animation runs or edit or incoming mode is on.
            if(!isAnimationRunning && !appState.GetEditMode() && !appState.GetIncomingMode()){
                addFriend_showBlankTransparency();
                addFriend_showHideAddNewButtons(true, true);
                // Sign of the horizontal spread: -1 for left-to-right languages, 1 when the
                // current LANGUAGE string is in listRightToLeft. With a 100x80 friend button in
                // left-to-right, the friend button and text move x -20, y -56, and the group
                // button and text move x +120, y -56. All four offsets use the friend button's
                // size, so each label stays with its button.
                int  change = -1;
                if(listRightToLeft.contains(getResources().getString(R.string.LANGUAGE))){
                    change = 1;
                }
                ImageButton buttonAddNewFriend = findViewById(R.id.buttonHomeAddNewFriend);
                TextView textAddNewFriend = findViewById(R.id.textHomeAddNewFriend);
                ImageButton buttonAddNewGroup = findViewById(R.id.buttonHomeAddNewGroup);
                TextView textAddNewGroup = findViewById(R.id.textHomeAddNewGroup);
                buttonAddNewFriend.animate().setDuration(500)
                        .translationX(buttonAddNewFriend.getWidth() * change * 0.2f)
                        .translationY(-buttonAddNewFriend.getHeight() * 0.7f);
                textAddNewFriend.animate().setDuration(500)
                        .translationX(buttonAddNewFriend.getWidth() * change * 0.2f)
                        .translationY(-buttonAddNewFriend.getHeight() * 0.7f);
                buttonAddNewGroup.animate().setDuration(500)
                        .translationX(buttonAddNewFriend.getWidth() * -change * 1.2f)
                        .translationY(-buttonAddNewFriend.getHeight() * 0.7f);
                textAddNewGroup.animate().setDuration(500)
                        .translationX(-change * buttonAddNewFriend.getWidth() * 1.2f)
                        .translationY(-buttonAddNewFriend.getHeight() * 0.7f);
            }
        }catch(Exception e){
            // Clearing the flag keeps a failed animation from blocking later taps.
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void addFriend_clickPreviousFriendsButton(View v){
        try{
            // These two flags pick the list source in addFriend_setFriendSearchBar and
            // addFriend_setRequestFriend. They must be set before the delayed rebuild below.
            appState.SetFriendFindLoaded(false);
            appState.SetFriendPreviousLoaded(true);
            if(findViewById(R.id.middleSearchFriendResultsBox).getVisibility() == View.INVISIBLE){
                addFriend_showHideSearchBarPopup(true);
            }
            findViewById(R.id.textFriendsNeedLink).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonSendLink).setVisibility(View.INVISIBLE);
            findViewById(R.id.textSendLinkText).setVisibility(View.INVISIBLE);
            findViewById(R.id.foundFriends).setVisibility(View.INVISIBLE);
            findViewById(R.id.textFindingFriends).setVisibility(View.VISIBLE);
            addFriend_showHideFindOrPrevious(false, true);
            // The list is rebuilt 100 ms later on the UI thread, after the visibility changes
            // above have been applied.
            new Handler().postDelayed(this::addFriend_setFriendSearchBar, 100);
        }catch(Exception e){
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY, R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true, false, false);
        }
    }

    public void addFriend_hideBlankTransparency(){
        try{
            ArrayList<ImageButton> imageViews = new ArrayList<>();
            imageViews.add((ImageButton)findViewById(R.id.blackTransparentAddNewFrame));
            navigationMethods_showAnimationFadeOutImageButtons(imageViews);
        }catch(Exception e){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addFriend_hidePopup(){
        try{
            RelativeLayout popup = findViewById(R.id.middlePopupBox);
            popup.setVisibility(View.INVISIBLE);
            // A zero-duration reset undoes the shrink, so the next showing starts at full size and
            // centred.
            popup.animate().setDuration(0).scaleX(1).scaleY(1).translationX(0).translationY(0);
        }catch(Exception e){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addFriend_hidePopupAndClearAnimation(){
        try{
            appState.SetIncomingMode(false);
            // Incoming mode and the animation flag are cleared first so the home buttons accept
            // taps again.
            navigationMethods_setAnimationRunningFalse();
            RelativeLayout popup = findViewById(R.id.middlePopupBox);
            popup.clearAnimation();
            popup.setVisibility(View.INVISIBLE);
            addFriend_showHidePopupClose(false);
            incomingMeeting_hideNewMeeting();
            addMeeting_setClearPopupAnimation();
        }catch(Exception e){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addFriend_setAddFriendPopup(){
        try{
            // Empties the first name, last name and email search fields.
            addFriend_clickClearSearchFriendFirstNameButton(null);
            addFriend_clickClearSearchFriendLastNameButton(null);
            addFriend_clickClearSearchFriendEmailButton(null);
        }catch(Exception e){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addFriend_setAlphaNewFriend(){
        try{
            RelativeLayout popupNewFriend = findViewById(R.id.middlePopupBox);
            popupNewFriend.setVisibility(View.VISIBLE);
            popupNewFriend.setAlpha(1.0f);
        }catch(Exception e){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * All five search controls are always toggled together.
     */
    public void addFriend_setEnableSearchFriendButtons(boolean enable){
        try{
            if(enable){
                findViewById(R.id.buttonFriendFirstName2).setEnabled(true);
                findViewById(R.id.buttonFriendLastName2).setEnabled(true);
                findViewById(R.id.buttonFriendEmail2).setEnabled(true);
                findViewById(R.id.buttonFindFriends).setEnabled(true);
                findViewById(R.id.buttonPreviousFriends).setEnabled(true);
            }else{
                findViewById(R.id.buttonFriendFirstName2).setEnabled(false);
                findViewById(R.id.buttonFriendLastName2).setEnabled(false);
                findViewById(R.id.buttonFriendEmail2).setEnabled(false);
                findViewById(R.id.buttonFindFriends).setEnabled(false);
                findViewById(R.id.buttonPreviousFriends).setEnabled(false);
            }
        }catch(Exception e){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addFriend_setFindFriendButton(){
        try{
            // Trimmed lengths make whitespace-only input count as empty.
            int firstNameLength = ((TextView)findViewById(R.id.textSearchFriendFirstName)).getText().toString().trim().length();
            int lastNameLength = ((TextView)findViewById(R.id.textSearchFriendLastName)).getText().toString().trim().length();
            int emailLength = ((TextView)findViewById(R.id.textSearchFriendEmail)).getText().toString().trim().length();
            findViewById(R.id.textFindFriends).setVisibility(View.VISIBLE);
            findViewById(R.id.textFoundFriendsCount).setVisibility(View.INVISIBLE);
            findViewById(R.id.textFoundFriends).setVisibility(View.INVISIBLE);
            // The button is only dimmed to half opacity when all fields are empty; it stays
            // enabled.
            if(firstNameLength > 0 || lastNameLength > 0 || emailLength > 0) {
                findViewById(R.id.buttonFindFriends).setAlpha(1f);
            }else{
                findViewById(R.id.buttonFindFriends).setAlpha((float)0.5);
            }
        }catch(Exception e){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
    
    public void addFriend_setFriendSearchBar(){
        try {
            TableLayout foundFriends = findViewById(R.id.foundFriends);
            foundFriends.removeAllViews();
            // Previous friends win when both flags are set. When neither is set, the table stays
            // empty but is still shown.
            if(appState.GetFriendPreviousLoaded()){
                ArrayList<ObjectProfile> previousProfiles = db.getRecommendedFriendProfiles();
                ((TextView) findViewById(R.id.textPreviousFriendsCount)).setText(String.valueOf(previousProfiles.size()));
                foundFriends.addView(tableMethods_getCellSearchFriend(previousProfiles), new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                
            }else if(appState.GetFriendFindLoaded()) {
                ((TextView) findViewById(R.id.textFoundFriendsCount)).setText(String.valueOf(appState.GetFriendFindResults().size()));
                foundFriends.addView(tableMethods_getCellSearchFriend(appState.GetFriendFindResults()), new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            }
            findViewById(R.id.textFindingFriends).setVisibility(View.INVISIBLE);
            foundFriends.setVisibility(View.VISIBLE);
        }catch(Exception e){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
    
    public void addFriend_setNewAddedFriendAnimation(){
        try{
            navigationMethods_setAnimationRunningTrue();
            appState.SetIncomingMode(true);
            findViewById(R.id.textNewFriendSendRequest).setVisibility(View.INVISIBLE);
            findViewById(R.id.textNewFriendToFriend).setVisibility(View.INVISIBLE);
            navigationMethods_setAnimationRunningTrue();
            // Timeline: fade in at 0, move at 1000, "add my friends" fade in at 2000, fade out
            // with a friends reload at 3000, and "add my friends" fade out at 4000. Incoming mode
            // stays true the whole time, which makes the home add-friend button ignore taps.
            new Handler().postDelayed(this::incomingMeeting_showAnimationFadeInNewAddedFriend, 0);
            new Handler().postDelayed(this::incomingFriend_showAnimationMoveNewFriend, 1000);
            new Handler().postDelayed(this::addFriend_showAnimationFadeInAddMyFriends, 2000);
            new Handler().postDelayed(() -> {incomingFriend_showAnimationFadeOutNewFriend();
                //this forces reloading my friends popup
                if(appState.GetMyFriendsLoaded()){
                    myFriends_setMyFriendsView(false);
                }
            }, 3000);
            new Handler().postDelayed(this::addFriend_showAnimationFadeOutAddMyFriends, 4000);
            //this relay before setting next new friend
            new Handler().postDelayed(() -> { appState.SetIncomingMode(false); navigationMethods_setAnimationRunningFalse();  backgroundTasks_getNextNewFriendObject();}, 5000);
            //this frees up animation once the current animation is finished
            new Handler().postDelayed(this::navigationMethods_setAnimationRunningFalse, 5000);
        }catch(Exception e){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addFriend_setNewFriendAnimation(){
        try{
            navigationMethods_setAnimationRunningTrue();
            appState.SetIncomingMode(true);
            ImageView imageAnimationNewFriend = findViewById(R.id.imageNewFriendAnimation);
            // The move step leaves this image at half scale and shifted, so it is put back to its
            // layout position before the sequence restarts.
            imageAnimationNewFriend.animate().setDuration(0).scaleX(1).scaleY(1).translationX(0).translationY(0);
            navigationMethods_setAnimationRunningTrue();
            new Handler().postDelayed(this::addFriend_showAnimationFadeInNewFriend, 0);
            new Handler().postDelayed(this::addFriend_showAnimationMoveNewFriend, 1000);
            new Handler().postDelayed(this::addFriend_showAnimationFadeInAddMyFriends, 2000);
            new Handler().postDelayed(() -> {addFriend_showAnimationFadeOutNewFriend();
                //this forces reloading my friends popup
                if(appState.GetMyFriendsLoaded()){
                    myFriends_setMyFriendsView(false);
                }
            }, 3000);
            new Handler().postDelayed(this::addFriend_showAnimationFadeOutAddMyFriends, 4000);
            //this relay before setting next pending friend
            new Handler().postDelayed(() -> { addFriend_hidePopupAndClearAnimation(); backgroundTasks_getNextPendingFriendObject();}, 5000);
            //this frees up animation once the current animation is finished
            new Handler().postDelayed(this::navigationMethods_setAnimationRunningFalse, 5000);
        }catch(Exception e){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addFriend_setNewFriendInformation(ObjectProfile profile){
        try{
            //this updates new friend image
            byte[] decodedString = Base64.decode(profile.getImageSquare(), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            ((ImageView)findViewById(R.id.imageNewFriend)).setImageBitmap(decodedByte);
            //this updates new friend animation image
            byte[] decodedString2 = Base64.decode(profile.getImageCircle(), Base64.DEFAULT);
            Bitmap decodedByte2 = BitmapFactory.decodeByteArray(decodedString2, 0, decodedString2.length);
            ((ImageView)findViewById(R.id.imageNewFriendAnimation)).setImageBitmap(decodedByte2);
            //this updates new friend first name
            ((TextView)findViewById(R.id.textNewFriendFirst)).setText(profile.getFirstName().toUpperCase(Locale.ENGLISH));
            //this updates new friend last name
            ((TextView)findViewById(R.id.textNewFriendLast)).setText(profile.getLastName().toUpperCase(Locale.ENGLISH));
            findViewById(R.id.middlePopupBoxBackground).setBackgroundResource(R.drawable.new_friend_box);
        }catch(Exception e){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Steps are timed as multiples of 10 ms: shrink at 10, pieces at 1300, envelope close at 1500,
     * popup hidden at 2600, envelope move at 2800, and the black overlay is removed with the
     * animation flag cleared at 3800. A call while another animation is running is ignored.
     */
    public void addFriend_setNewFriendRequestAnimation(){
        try{
            if(!isAnimationRunning) {
                navigationMethods_setAnimationRunningTrue();
                new Handler().postDelayed(this::addFriend_showAnimationShrinkPopup, 10);
                new Handler().postDelayed(this::navigationMethods_showAnimationPieces, 130 * 10);
                new Handler().postDelayed(this::addFriend_showAnimationCloseEnvelopeFriend, 150 * 10);
                new Handler().postDelayed(this::addFriend_hidePopup, 260 * 10);
                new Handler().postDelayed(this::incomingMeeting_showAnimationMoveEnvelope, 280 * 10);
                new Handler().postDelayed(() -> {navigationMethods_showHideBlackIncomingTransparency(false);  navigationMethods_setAnimationRunningFalse();}, 380 * 10);
            }
        }catch(Exception e){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * In previous-friends mode newFriendNumberID is passed to the database lookup as an id. In
     * find mode it is a 1-based position in the find results, so 1 selects element 0. An
     * out-of-range value throws and lands in the catch.
     */
    public void addFriend_setRequestFriend(int newFriendNumberID){
        try{
            // The envelope is reset to its first frame and hidden so the send animation starts
            // clean.
            findViewById(R.id.middlePopupBox).clearAnimation();
            navigationMethods_setRelativeLayoutDimensions(R.id.middlePopupBox, 346, 145, 100, 0, true);
            ImageView imageAnimationEnvelope = findViewById(R.id.imageEnvelopeAnimation);
            imageAnimationEnvelope.setVisibility(View.INVISIBLE);
            imageAnimationEnvelope.clearAnimation();
            imageAnimationEnvelope.setBackgroundResource(R.drawable.animation_envelope_green0);
            ObjectProfile profile;
            if(appState.GetFriendPreviousLoaded()){
                profile = db.getRecommendedFriendProfileById(newFriendNumberID);
            }else{
                profile = (ObjectProfile) appState.GetFriendFindResults().get(newFriendNumberID - 1);
            }
            //this stores the selected profile as the new friend
            appState.SetMyNewFriend(profile);
            //this sets a new popup for the newly created friend
            addMeeting_setPopup(enumPopupView.viewNewRequests);
            //this updates the new friend information
            addFriend_setNewFriendInformation(profile);
            //this displays the popup containing the newly created friend
            navigationMethods_showHideBlackIncomingTransparency(true);
            addMeeting_showPopup();
            // The request controls appear one second after the popup is shown.
            new Handler().postDelayed(() -> {addFriend_showHideFriendRequest(true);}, 1000);
        }catch(Exception e){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addFriend_showAnimationCloseEnvelopeFriend(){
        try{
            ImageView myImageViewEnvelope = findViewById(R.id.imageEnvelopeAnimation);
            myImageViewEnvelope.setBackgroundResource(R.drawable.envelopeclosefriend);
            // The cast requires envelopeclosefriend to be a frame animation. Any other drawable
            // throws into the catch.
            AnimationDrawable frameAnimation =  (AnimationDrawable) myImageViewEnvelope.getBackground();
            frameAnimation.start();
        }catch(Exception e){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }
    
    public void addFriend_showAnimationFadeInAddMyFriends(){
        try{
            ArrayList<TextView> textViews = new ArrayList<>();
            textViews.add((TextView)findViewById(R.id.textAddMyFriends));
            navigationMethods_showAnimationFadeInTextViews(textViews);
            ArrayList<ImageView> imageViews = new ArrayList<>();
            imageViews.add((ImageView)findViewById(R.id.buttonAddMyFriends));
            navigationMethods_showAnimationFadeInImageViews(imageViews);
        }catch(Exception e){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addFriend_showAnimationFadeInNewFriend(){
        try{
            ArrayList<ImageView> imageViews = new ArrayList<>();
            imageViews.add((ImageView)findViewById(R.id.imageNewFriendAnimation));
            navigationMethods_showAnimationFadeInImageViews(imageViews);
        }catch(Exception e){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addFriend_showAnimationFadeInSaveToMyFriends(){
        try{
            ArrayList<TextView> textViews = new ArrayList<>();
            textViews.add((TextView)findViewById(R.id.textNewFriend));
            textViews.add((TextView)findViewById(R.id.textNewFriendSaveIn));
            textViews.add((TextView)findViewById(R.id.textNewFriendMyFriends));
            navigationMethods_showAnimationFadeInTextViews(textViews);
        }catch(Exception e){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addFriend_showAnimationFadeOutAddMyFriends(){
        try{

            ArrayList<TextView> textViews = new ArrayList<>();
            textViews.add((TextView)findViewById(R.id.textAddMyFriends));
            navigationMethods_showAnimationFadeOutTextViews(textViews);
            ArrayList<ImageView> imageViews = new ArrayList<>();
            imageViews.add((ImageView)findViewById(R.id.buttonAddMyFriends));
            navigationMethods_showAnimationFadeOutImageViews(imageViews);
        }catch(Exception e){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addFriend_showAnimationFadeOutNewFriend(){
        try{
            ArrayList<ImageView> imageViews = new ArrayList<>();
            imageViews.add((ImageView)findViewById(R.id.imageNewFriendAnimation));
            navigationMethods_showAnimationFadeOutImageViews(imageViews);
        }catch(Exception e){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addFriend_showAnimationMoveNewFriend(){
        try{
            ImageView imageAnimationNewFriend = findViewById(R.id.imageNewFriendAnimation);
            // The sign here is the reverse of the add button spread: 1 for right-to-left, -1
            // otherwise.
            int  mult = 1;
            if(!listRightToLeft.contains(getResources().getString(R.string.LANGUAGE))){
                mult=-1;
            }
            // Shrinks to half size and shifts by the view's own size. For a 200x200 image in
            // left-to-right, that is x -373 and y +121.
            imageAnimationNewFriend.animate().setDuration(500).scaleX((float).5f).scaleY((float).5f).translationX((float)(imageAnimationNewFriend.getWidth() * mult * (float)1.865)).translationY((float)(imageAnimationNewFriend.getHeight() * (float).605));
        }catch(Exception e){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addFriend_showAnimationOpenNewFriend(){
        try{
            ((RelativeLayout)findViewById(R.id.middlePopupBox)).
                    animate()
                    .setDuration(500)
                    .scaleX(1)
                    .scaleY(1)
                    .translationX((float)0)
                    .translationY((float)0);
        }catch(Exception e){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addFriend_showAnimationShrinkPopup() {
        try{
            // Both envelope background layers are shown behind the shrinking popup.
            ImageView myImageViewBackOne = findViewById(R.id.imageEnvelopeBackgroundOne);
            myImageViewBackOne.setBackgroundResource(R.drawable.animation_envelope_green0);
            myImageViewBackOne.setVisibility(View.VISIBLE);
            ImageView myImageViewBackTwo = findViewById(R.id.imageEnvelopeBackgroundTwo);
            myImageViewBackTwo.setBackgroundResource(R.drawable.animation_envelope_back_g);
            myImageViewBackTwo.setVisibility(View.VISIBLE);
            ImageView myImageViewEnvelope = findViewById(R.id.imageEnvelopeAnimation);
            myImageViewEnvelope.setBackgroundResource(R.drawable.envelopeclosefriend);
            RelativeLayout popupNewFriend = findViewById(R.id.middlePopupBox);
            int  mult = 1;
            if(!listRightToLeft.contains(getResources().getString(R.string.LANGUAGE))){
                mult=-1;
            }
            // Shrinks to 15 percent. For a 1000x400 popup in left-to-right, that is x -15 and y
            // -16.8.
            popupNewFriend.animate().setDuration(500).scaleX((float).15f).scaleY((float).15f).translationX((float)(popupNewFriend.getWidth() * mult * (float).015)).translationY(-(float)(popupNewFriend.getHeight() * (float).042));
        }catch(Exception e){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addFriend_showAnimationUnmoveNewFriend(){
        try{
            ImageView imageAnimationNewFriend = findViewById(R.id.imageNewFriendAnimation);
            // The bitmap is cleared and the transform reset so the next friend's image starts from
            // its layout position.
            imageAnimationNewFriend.setImageBitmap(null);
            imageAnimationNewFriend.setVisibility(View.INVISIBLE);
            imageAnimationNewFriend.animate().setDuration(0).scaleX(1).scaleY(1).translationX(0).translationY(0);
        }catch(Exception e){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

    public void addFriend_showAnimationZoomOutNewFriend(){
        try{
            RelativeLayout popupNewFriend = findViewById(R.id.middlePopupBox);
            popupNewFriend.setAlpha((float)0);
            // The popup is made invisible at once. The horizontal shift is always leftward, with
            // no text-direction check.
            popupNewFriend.animate().setDuration(500).scaleX((float).15f).scaleY((float).15f).translationX(-(float)(popupNewFriend.getWidth() * (float).015)).translationY(-(float)(popupNewFriend.getHeight() * (float).042));
        }catch(Exception e){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(e.getMessage()));
        }
    }

}
