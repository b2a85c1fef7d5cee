package aaron.android.footprinting;
import aaron.android.footprinting.encryption.Encryption;
import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.objects.ObjectMeeting;
import aaron.android.footprinting.objects.ObjectMeetingFriendChange;
import aaron.android.footprinting.objects.ObjectProfile;
import aaron.android.footprinting.services.PostService;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Objects;
import java.util.Scanner;

/**
 * Main map activity that queues incoming friends, friend requests and meetings and plays their
 * popups one at a time.
 */
public class FootprintingActivity extends FragmentActivity implements OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener,
        GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener {

    // store footprinting app state information
    public AppState appState;

    // local db
    private Database db;

    // new temp profile object
    private ObjectProfile newMeProfile;

    /**
     * While true, backgroundTasks_setCheckForNewUpdates does nothing.
     */
    public boolean isAnimationRunning = false;
    /**
     * Empty until GetPublicIP finishes.
     */
    public String userIPAddress = "";
    // modal state flag
    public boolean isModalState = false;

    /**
     * Handles at most one kind of incoming item per call, in fixed priority: new friends, meeting
     * friend changes, pending meetings, a meeting already being shown, pending friend requests, a
     * stale friend popup, and only then list refreshes. Nothing runs while an animation is in
     * progress.
     */
    public void backgroundTasks_setCheckForNewUpdates() {
        try {
            if (!this.isAnimationRunning) {
                // check local db if new user guid exists
                // new friend
                if (db.getNewFriendProfiles().size() > 0) {
                    // A pending friend popup still on screen is dismissed first, so the new friend
                    // animation does not play over it.
                    if (appState.GetMyPendingFriend() != null && findViewById(R.id.middlePopupBox).getAlpha() > 0) {
                        appState.SetMyPendingFriend(null);
                        incomingFriend_showHideFriendAccept(false);
                        RelativeLayout layerError = findViewById(R.id.middlePopupBox);
                        layerError.clearAnimation();
                        layerError.setVisibility(RelativeLayout.INVISIBLE);
                        addFriend_showHidePopupClose(false);
                    }

                    if (findViewById(R.id.blackIncomingTransparentFrame).getVisibility() == View.INVISIBLE) {
                        navigationMethods_showHideBlackIncomingTransparency(true);
                    }
                    backgroundTasks_getNextNewFriendObject();
                }
                // check local db if friend user guid to change meeting information
                // meeting changes
                else if (db.getMeetingFriendChanges().size() > 0) {
                    if (findViewById(R.id.blackIncomingTransparentFrame).getVisibility() == View.INVISIBLE) {
                        navigationMethods_showHideBlackIncomingTransparency(true);
                    }
                    backgroundTasks_getNextMeetingFriendChangeObject();
                }
                // check local db if new user guid exists
                // new meeting invitation
                else if (db.getPendingMeetings().size() > 0 && appState.GetMyNewMeeting() == null) {
                    if (findViewById(R.id.blackIncomingTransparentFrame).getVisibility() == View.INVISIBLE) {
                        navigationMethods_showHideBlackIncomingTransparency(true);
                    }
                    backgroundTasks_getNextPendingMeeting();
                } else if (db.getPendingMeetings().size() > 0 && appState.GetMyNewMeeting() != null) {
                    if (findViewById(R.id.blackIncomingTransparentFrame).getVisibility() == View.INVISIBLE) {
                        navigationMethods_showHideBlackIncomingTransparency(true);
                    }
                    // The shown meeting is finished only when it is no longer the head of the
                    // pending queue; if it still is, nothing is done this pass.
                    if (!appState.GetMyNewMeeting().getMeetingGuid().equalsIgnoreCase(db.getPendingMeetings().get(0).getMeetingGuid())) {
                        backgroundTasks_showNextMeetingFromFetch();
                    }
                } else if (appState.GetMyNewMeeting() != null) {
                    backgroundTasks_showNextMeetingFromFetch();
                }
                // incoming pending friend request
                else if (db.getPendingFriendProfiles().size() > 0 && appState.GetMyPendingFriend() == null) {
                    if (findViewById(R.id.blackIncomingTransparentFrame).getVisibility() == View.INVISIBLE) {
                        navigationMethods_showHideBlackIncomingTransparency(true);
                    }
                    backgroundTasks_getNextPendingFriendObject();
                } else if (db.getPendingFriendProfiles().size() > 0 && appState.GetMyPendingFriend() != null) {
                    // When the head of the pending friend queue differs from the one on screen,
                    // the popup is cleared before the next request is loaded.
                    if (!appState.GetMyPendingFriend().getUserGuid().equalsIgnoreCase(db.getNextPendingFriendProfile().getUserGuid())) {
                        appState.SetMyPendingFriend(null);
                        incomingFriend_showHideFriendAccept(false);
                        RelativeLayout layerError = findViewById(R.id.middlePopupBox);
                        layerError.clearAnimation();
                        layerError.setVisibility(RelativeLayout.INVISIBLE);
                        addFriend_showHidePopupClose(false);
                        backgroundTasks_getNextPendingFriendObject();
                    }
                } else if (appState.GetMyPendingFriend() != null && findViewById(R.id.middlePopupBox).getAlpha() > 0) {
                    appState.SetMyPendingFriend(null);
                    incomingFriend_showHideFriendAccept(false);
                    RelativeLayout layerError = findViewById(R.id.middlePopupBox);
                    layerError.clearAnimation();
                    layerError.setVisibility(RelativeLayout.INVISIBLE);
                    addFriend_showHidePopupClose(false);
                    backgroundTasks_getNextPendingFriendObject();
                } else {
                    // update main UI
                    if (appState.GetFriendsUpdated()) {
                        if (appState.GetMyFriendsLoaded()) {
                            myFriends_setMyFriendsView(false);
                        }
                        // Each flag is cleared before the recursive call, so the recursion ends
                        // after at most four levels. The recursion rechecks incoming items with
                        // the earlier priorities before the remaining flags are handled.
                        appState.SetFriendsUpdated(false);
                        backgroundTasks_setCheckForNewUpdates();
                    }
                    if (appState.GetGroupsUpdated()) {
                        if (appState.GetMyGroupsLoaded()) {
                            myGroups_setMyGroupsView(false);
                        }
                        appState.SetGroupsUpdated(false);
                        backgroundTasks_setCheckForNewUpdates();
                    }
                    if (appState.GetMeetingsUpdated()) {
                        if (appState.GetMyMeetingsLoaded()) {
                            myMeetings_setMyMeetingsView(false);
                        }
                        appState.SetMeetingsUpdated(false);
                        backgroundTasks_setCheckForNewUpdates();
                    }
                    if (appState.GetPlacesUpdated()) {
                        if (appState.GetMyPlacesLoaded()) {
                            myPlaces_setMyPlacesView(false);
                        }
                        appState.SetPlacesUpdated(false);
                        backgroundTasks_setCheckForNewUpdates();
                    }
                    // reset modal state flag to false
                    this.isModalState = false;
                }
            }
        }
        catch (Exception exp){
            // Clearing the animation flag here keeps a failed step from blocking every later
            // update check, since the method returns early while the flag is set.
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(exp.getMessage()));
        }
    }

    /**
     * Removes expired meetings locally and on the server; returns true if at least one was
     * removed.
     */
    public static boolean backgroundTasks_setRemoveOldMeetings(Context context) {
        try {
            boolean isOldSavedMeetingRemoved = false;
            // get saved meetings to check for old ones and encrypt user guid for servicecall
            ObjectProfile userProfile;
            String dataString;
            Database localDb = Database.getInstance(context);
            ArrayList<ObjectMeeting> myMeetings = localDb.getAllMeetings();
            userProfile = localDb.getProfile();

            // setup unencrypted string
            final String data = String.format("%s|%s|%s|%s|%s", "", GregorianCalendar.getInstance(Locale.getDefault()).getTime(), userProfile.getUserGuid(), userProfile.getEmail(), "");

            // encrypt unencrtypted string
            dataString = Encryption.EncryptString(data, Encryption.Outgoing.Userguid);

            // write encrypted data string to servicecall
            dataString = dataString.replaceAll("\\+", "footprintplusfootprint").replaceAll("/", "footprintslashfootprint").replaceAll("=", "footprintequalfootprint");

            // check for old saved meetings and delete from list to return and from db and delete each from online servicecall
            if (myMeetings.size() > 0) {
                // Deleting from the database leaves this in-memory list unchanged, so indexing
                // stays valid. Every expired meeting gets its own asynchronous server call that is
                // not awaited, and the local delete happens whatever that call returns.
                for (int i = 0; i < myMeetings.size(); i++) {
                    ObjectMeeting myMeeting = myMeetings.get(i);
                    if (myMeeting.IsMeetingExpired()) {
                        // remove from meetings list on server
                        new PostService(null, null).execute("removeMeeting", dataString, myMeeting.getMeetingGuid());
                        // remove from local db
                        localDb.deleteMeetingWithId(myMeeting.getMeetingGuid(), context);
                        isOldSavedMeetingRemoved = true;
                    }
                }
            }
            return isOldSavedMeetingRemoved;
        }
        catch (Exception exp){
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(exp.getMessage()));
        }
        // An exception returns false even when some meetings were already deleted.
        return false;
    }

    public void backgroundTasks_showMessageApp(View v) {
        try {
            String message = getResources().getString(R.string.SMSMESSAGE) + " : " + encryption_getEncryptedUserReferral();
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setData(Uri.parse("smsto:"));
            sendIntent.putExtra("sms_body", message);
            // When no app can handle the intent nothing is started, which avoids
            // ActivityNotFoundException.
            if (sendIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(sendIntent);
            }
        } catch (Exception exp){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(exp.getMessage()));
        }
    }

    public void backgroundTasks_showNextMeetingFriendChangeObject(ObjectMeetingFriendChange objectMeetingFriendChange) {
        try {
            // get circle image from local db
            String encodedImage = db.getFriendCircleImageOnLocalDB(objectMeetingFriendChange.getFriendGuid());
            byte[] decodedString = Base64.decode(encodedImage, Base64.DEFAULT);
            Bitmap bitmapImage = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            ImageView imageFriend = findViewById(R.id.imageMeetingFriendChangeFriend);
            imageFriend.setImageBitmap(bitmapImage);

            // get place circle image from local db
            String encodedImagePlace = db.getPlaceCircleImageByGuid(objectMeetingFriendChange.getPlaceGuid());
            byte[] decodedStringPlace = Base64.decode(encodedImagePlace, Base64.DEFAULT);
            Bitmap bitmapPlaceImage = BitmapFactory.decodeByteArray(decodedStringPlace, 0, decodedStringPlace.length);
            ImageView imagePlace = findViewById(R.id.imageMeetingFriendChangePlace);
            imagePlace.setImageBitmap(bitmapPlaceImage);

            // set meeting reason
            TextView textView1 = findViewById(R.id.textMeetingFriendChangeMeetingReason);
            textView1.setText(objectMeetingFriendChange.getMeetingReason().toUpperCase(Locale.ENGLISH));

            //reset status images to do switch on
            imageMethods_showHideImageView_NoAnimation(R.id.imageMeetingFriendChangeCheck, false);
            imageMethods_showHideImageView_NoAnimation(R.id.imageMeetingFriendChangeQuestion, false);
            imageMethods_showHideImageView_NoAnimation(R.id.imageMeetingFriendChangeX, false);
            imageMethods_showHideImageView_NoAnimation(R.id.imageMeetingFriendChangeOpaque, false);

            // get status values for pending
            // check meeting status options
            if (objectMeetingFriendChange.getStatusOld() == 0) {
                imageMethods_showHideImageView_NoAnimation(R.id.imageMeetingFriendChangeQuestion, true);
                imageMethods_showHideImageView_NoAnimation(R.id.imageMeetingFriendChangeOpaque, true);
            }
            // get status values for accept
            else {
                // default to accepted
                imageMethods_showHideImageView_NoAnimation(R.id.imageMeetingFriendChangeCheck, true);
            }

            // get new meeting item and set hide reset animation items
            RelativeLayout layout = findViewById(R.id.layoutNewMeetingFriendChange);
            layout.setVisibility(RelativeLayout.INVISIBLE);
            // Duration 0 puts scale and translation back at once, so the delayed animation always
            // starts from the same state.
            layout.animate().setDuration(0).scaleX(1.0f).scaleY(1.0f).translationX(0).translationY(0);

            // show animation of meeting friend change
            final Handler handler = new Handler();
            // The animation starts after one second, on the thread that created the handler.
            handler.postDelayed(() -> incomingMeeting_setNewMeetingFriendChangeAnimation(objectMeetingFriendChange), 1000);
        } catch (Exception exp){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(exp.getMessage()));
        }
    }

    /**
     * Shows the meeting already held in appState, then advances the pending meeting queue.
     */
    public void backgroundTasks_showNextMeetingFromFetch() {
        try {
            // UI user is requesting a new meeting
            // get incoming popup and remove animation
            RelativeLayout layerError = findViewById(R.id.middlePopupBox);
            layerError.clearAnimation();
            layerError.setVisibility(RelativeLayout.INVISIBLE);
            addFriend_showHidePopupClose(false);

            incomingMeeting_showHideMeetingAccept(false);

            // make sure the user is (in) this meeting
            if (db.IsMeetingInMyMeetings(appState.GetMyNewMeeting().getMeetingGuid())) {

                // set the userguid (current user) to accepted
                appState.GetMyNewMeeting().UserAcceptsMeeting(appState.GetCurrentUserGuid());

                //show add my new meeting
                addMeeting_setNewMeetingInformation(appState.GetMyNewMeeting());

                //meeting animation to add new meeting
                final Handler handler = new android.os.Handler();
                // All four steps share one handler and fire one second apart, so they run in this
                // order. Only the last one clears the animation flag and moves to the next pending
                // meeting.
                handler.postDelayed(this::addMeeting_showAnimationMoveNewMeetingFromFetch,1000);
                handler.postDelayed(this::addMeeting_showAnimationFadeInAddMyMeetings,2000);
                handler.postDelayed(() -> {
                    addMeeting_showAnimationFadeOutNewMeetingFromFetch();

                    // update my mettings list
                    if (appState.GetMyMeetingsLoaded()) {
                        myMeetings_setMyMeetingsView(false);
                    }
                },3000);
                handler.postDelayed(() -> {
                    addMeeting_showAnimationFadeOutAddMyMeetings();
                    //reset animation flag
                    navigationMethods_setAnimationRunningFalse();
                    appState.SetIncomingMode(false);
                    appState.SetMyNewMeeting(null);
                    // Both branches end the same way, clearing incoming mode and the current
                    // meeting before loading the next pending one.
                    backgroundTasks_getNextPendingMeeting();
                }, 4000);
            }
            // if user isn't in this meeting disregard fetch remote data
            else {
                incomingMeeting_hideNewMeeting();
                //reset animation flag
                navigationMethods_setAnimationRunningFalse();
                appState.SetIncomingMode(false);
                appState.SetMyNewMeeting(null);
                backgroundTasks_getNextPendingMeeting();
            }
        } catch (Exception exp){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(exp.getMessage()));
        }
    }

    /**
     * Precondition: GetMyNewFriend() is not null.
     */
    public void backgroundTasks_showNextNewFriendObject() {
        try {
            // get circle image of the new friend
            String encodedImage = appState.GetMyNewFriend().getImageCircle();
            byte[] decodedString = Base64.decode(encodedImage, Base64.DEFAULT);
            Bitmap bitmapImage = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            ImageView image = findViewById(R.id.imageNewAddedFriend);
            image.setImageBitmap(bitmapImage);

            // get friend first and last name
            // set first name textview
            TextView textView1 = findViewById(R.id.textNewFriendFirstName);
            textView1.setText(appState.GetMyNewFriend().getFirstName().toUpperCase(Locale.ENGLISH));

            // set last name textview
            TextView textView2 = findViewById(R.id.textNewFriendLastName);
            textView2.setText(appState.GetMyNewFriend().getLastName().toUpperCase(Locale.ENGLISH));

            // get new friend item and set hide reset animation items
            RelativeLayout layout = findViewById(R.id.layoutNewFriend);
            layout.setVisibility(RelativeLayout.INVISIBLE);
            layout.animate().setDuration(0).scaleX(1.0f).scaleY(1.0f).translationX(0).translationY(0);

            // show animation of new added friend
            final Handler handler = new Handler();
            // The layout stays invisible until this delayed animation runs.
            handler.postDelayed(this::addFriend_setNewAddedFriendAnimation, 1000);
        } catch (Exception exp){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(exp.getMessage()));
        }
    }

    public void error_clickDeleteAccountNo(View v) {
        try {
            // Passing the delete flag hides the delete-account buttons rather than the plain close
            // button.
            error_showHideErrorPopup(false, false, true);
        } catch (Exception exp){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(exp.getMessage()));
        }
    }

    public void error_clickDeleteAccountYes(View v) {
        try {
            // The confirm buttons are hidden and the status text shows DELETING while the error
            // box stays visible.
            serviceCall_removeProfile();
            signOut_showHideDeleteAccount(false);
            TextView textStatus = findViewById(R.id.textErrorStatus);
            textStatus.setText(getResources().getString(R.string.DELETING));
            findViewById(R.id.textErrorStatus).setVisibility(View.VISIBLE);
        } catch (Exception exp) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(exp.getMessage()));
        }
    }

    public void error_clickCloseErrorButton(View v) {
        try {
            error_showHideErrorPopup(false, false, false);
        } catch (Exception exp){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(exp.getMessage()));
        }
    }

    public void error_clickSendEmailNo(View v) {
        try {
            error_showHideErrorPopup(false, true, false);
        } catch (Exception exp){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(exp.getMessage()));
        }
    }

    public void error_clickSendEmailYes(View v) {
        try {
            // Precondition: newMeProfile is set and has an email; surrounding spaces are trimmed
            // before the request.
            serviceCall_addChangePasswordRequest(newMeProfile.getEmail().trim());
            signIn_showHideSendEmail(false);
            TextView textStatus = findViewById(R.id.textErrorStatus);
            textStatus.setText(getResources().getString(R.string.SENDING));
            findViewById(R.id.textErrorStatus).setVisibility(View.VISIBLE);
        } catch (Exception exp){
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(exp.getMessage()));
        }
    }

    public void error_hideBlankErrorTransparency() {
        try {
            ArrayList<ImageButton> layers = new ArrayList<>();
            layers.add(findViewById(R.id.blackTransparentErrorFrame));
            navigationMethods_showAnimationFadeOutImageButtons(layers);
        } catch (Exception exp) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(exp.getMessage()));
        }
    }

    public void error_setErrorPopup(final int messageOne, final int messageTwo) {
        try {
            TextView textError = findViewById(R.id.textErrorMessageOne);
            textError.setText(getResources().getString(messageOne));
            TextView textTwo = findViewById(R.id.textErrorMessageTwo);
            textTwo.setText(getResources().getString(messageTwo));
        }catch (Exception exp) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(exp.getMessage()));
        }
    }

    public void error_showBlankErrorTransparency() {
        try {
            ArrayList<ImageButton> layers = new ArrayList<>();
            layers.add(findViewById(R.id.blackTransparentErrorFrame));
            navigationMethods_showAnimationFadeInImageButtons(layers);
        } catch (Exception exp) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(exp.getMessage()));
        }
    }

    /**
     * isSendEmailPopup takes precedence over isDeleteAccountPopup; when both are false the plain
     * close button is shown or hidden.
     */
    public void error_showHideErrorPopup(final boolean trueShow_falseHide, final boolean isSendEmailPopup, final boolean isDeleteAccountPopup) {
        try{
            if (trueShow_falseHide) {
                this.appState.SetErrorLoaded(true);
                error_showBlankErrorTransparency();

                ArrayList<RelativeLayout> layers = new ArrayList<>();
                layers.add(findViewById(R.id.errorBox));
                navigationMethods_showAnimationFadeInRelativeLayouts(layers);

                // if send email verification then show send email popup
                if (isSendEmailPopup) {
                    signIn_showHideSendEmail(true);
                }else if (isDeleteAccountPopup){
                    signOut_showHideDeleteAccount(true);
                }
                // show regular close btn
                else {
                    error_showHideErrorPopupClose(true);
                }
            } else {
                appState.SetErrorLoaded(false);
                error_hideBlankErrorTransparency();

                // The status text is hidden on every hide, whichever popup was open.
                this.findViewById(R.id.textErrorStatus).setVisibility(View.INVISIBLE);

                ArrayList<RelativeLayout> layers = new ArrayList<>();
                layers.add(findViewById(R.id.errorBox));
                navigationMethods_showAnimationFadeOutRelativeLayouts(layers);

                // if send email verification then hide send email popup
                if (isSendEmailPopup) {
                    signIn_showHideSendEmail(false);
                } else if (isDeleteAccountPopup){
                    signOut_showHideDeleteAccount(false);
                }
                // hide regular close btn
                else {
                    error_showHideErrorPopupClose(false);
                }
            }
        } catch (Exception exp) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(exp.getMessage()));
        }
    }

    public void error_showHideErrorPopupClose(final boolean trueShow_falseHide) {
        try {
            ArrayList<TextView> textLayers = new ArrayList<>();
            textLayers.add(findViewById(R.id.textErrorClose));
            ArrayList<ImageButton> btnLayers = new ArrayList<>();
            btnLayers.add(findViewById(R.id.buttonErrorClose));

            if (trueShow_falseHide) {
                navigationMethods_showAnimationFadeInTextViews(textLayers);
                navigationMethods_showAnimationFadeInImageButtons(btnLayers);
            } else {
                navigationMethods_showAnimationFadeOutTextViews(textLayers);
                navigationMethods_showAnimationFadeOutImageButtons(btnLayers);
            }
        } catch (Exception exp) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(exp.getMessage()));
        }
    }

    /**
     * Always throws.
     */
    public static void throwException() throws Exception{
        throw new Exception("test");
    }

    public void test_UI_incomingNewFriend() {

    }

    public void test_UI_incomingFriendRequest() {

    }

    public void test_UI_incomingMeetingChange() {

    }

    public void test_UI_incomingMeetingRequest() {
        try {
            // Uses the first stored meeting; with no meetings the index error is caught and
            // logged.
            ObjectMeeting newMeeting = db.getAllMeetings().get(0);
            // set meeting to view
            appState.SetMyNewMeeting(newMeeting);
            // show meeting invitation
            incomingMeeting_showNewIncomingMeeting(newMeeting);
        } catch (Exception exp) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(exp.getMessage()));
        }
    }

    public void test_get_device_info() {
        String version = System.getProperty("os.version"); // OS version
        // Build.VERSION.SDK is the API level as a string.
        String sdk_level = Build.VERSION.SDK;   // API Level
        String device = Build.DEVICE;           // Device
        String model = Build.MODEL;            // Model
        String product = Build.PRODUCT;        // Product

        Log.println(Log.ASSERT, "version :", version);
        Log.println(Log.ASSERT, "api :", sdk_level);
        Log.println(Log.ASSERT, "device :", device);
        Log.println(Log.ASSERT, "model :", model);
        Log.println(Log.ASSERT, "product :", product);

        // The address is fetched asynchronously, so userIPAddress is not yet set when this method
        // returns.
        new GetPublicIP().execute(new String[0]);
    }

    public void test_get_cookie() {
        String url = "https://test-site.example/Test_Set_Cookie.aspx";
        String cookies = getCookie(url, "footprinting_friend");
        Log.println(Log.ASSERT, "cookie result (footprinting_friend) :", cookies);
    }

    public void test_set_cookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie("https://test-site.example","testkey=myvalue123");
    }

    public class GetPublicIP extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... args) {
            String ipAddress ="";
            try {
                URL url = new URL("https://api.ipify.org");
                // The "\A" delimiter makes the whole response a single token.
                Scanner s = new Scanner(url.openStream(), "UTF-8").useDelimiter("\\A");
                ipAddress = s.next();
                // Set on the background thread and again on the UI thread in onPostExecute. After
                // an IOException the returned empty string overwrites the field.
                userIPAddress = ipAddress;
            } catch (IOException e) {
                e.printStackTrace();
            }
            return ipAddress;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            userIPAddress = result;
        }
    }

    public String getCookie(String siteName,String CookieName){
        String CookieValue = null;

        CookieManager cookieManager = CookieManager.getInstance();
        String cookies = cookieManager.getCookie(siteName);
        // Each piece may keep a leading space; the match is a substring test on the whole piece,
        // so a cookie whose name or value contains CookieName also matches. Returns null when
        // nothing matches.
        String[] temp=cookies.split(";");
        for (String ar1 : temp ){
            if(ar1.contains(CookieName)){
                String[] temp1=ar1.split("=");
                CookieValue = temp1[1];
                break;
            }
        }
        return CookieValue;
    }

    private static boolean getDevice5Inch(Context c){
        try {
            DisplayMetrics dm = c.getResources().getDisplayMetrics();
            // Physical size in inches is pixels divided by dots per inch on each axis. For 1080 x
            // 1920 at 420 dpi: w ≈ 2.57, h ≈ 4.57, diagonal ≈ 5.24, so the result is false.
            float h = dm.heightPixels / dm.ydpi;
            float w = dm.widthPixels / dm.xdpi;
            double diagonalInches = Math.sqrt(w * w + h * h);

            // True only for a diagonal of at least 7 inches; any exception also gives false.
            if (diagonalInches >= 7) {
                return true;
            }
        }catch (Exception e){

        }
        return false;
    }

    private static boolean isTablet(Context context) {
        // The masked bucket is compared by order, so both large and xlarge layouts count as true.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static int widget_getCellsForSize(int size) {
        int n = 1;
        // Smallest n for which 70 * n - 30 reaches size, never below 1. For size 110: n = 1 gives
        // 40 < 110, n = 2 gives 110, so 2 is returned; size 0 or any negative size returns 1.
        while (70 * n - 30 < size) {
            ++n;
        }
        return n;
    }

    public static int widget_getMaxCellsForSize(float size) {
        int n = 1;
        // Counts the cells with 70 * n - 30 strictly below size. For size 110 the loop stops at n
        // = 2 and 1 is returned; for size 111 it stops at n = 3 and 2 is returned. Any size of 40
        // or less returns 0.
        while (70 * n - 30 < size) {
            ++n;
        }
        return --n;
    }
}
