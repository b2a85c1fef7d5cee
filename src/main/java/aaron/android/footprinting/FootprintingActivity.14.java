package aaron.android.footprinting;
import aaron.android.footprinting.enums.enumKeyboardForTextView;
import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.library.Database;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import java.util.List;
import java.util.Objects;

public class FootprintingActivity extends FragmentActivity implements
        OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMapClickListener,
        GoogleMap.OnCameraIdleListener,
        GoogleMap.OnCameraMoveStartedListener {

    /////////////////////////////////////variables/////////////////////////////////////////////////////////////////
    public AppState appState;
    private Database db;
    private Marker currentUserMarker;
    private Handler handler;
    public boolean isAnimationRunning= false;
    public List<String> listRightToLeft;
    Runnable runnableUpdateUserLocation;
    Handler handlerUpdateUserLocation;

    /////////////////////////////////////main methods/////////////////////////////////////////////////////////////////

    public void myMeetings_showHideSearchMeeting(boolean show){
        try {
            if (show){
                findViewById(R.id.buttonSearchMyMeetings).setVisibility(View.VISIBLE);
                findViewById(R.id.buttonSearchMyMeetings2).setVisibility(View.VISIBLE);
                 if (((TextView) findViewById(R.id.textSearchMyMeetings)).getText().toString().trim().length()>0){
                     findViewById(R.id.buttonSearchMyMeetings).setAlpha(1);
                     findViewById(R.id.textSearchMyMeetings).setVisibility(View.VISIBLE);
                     findViewById(R.id.textFindMyMeetings).setVisibility(View.INVISIBLE);
                     findViewById(R.id.buttonClearSearchMyMeetings).setVisibility(View.VISIBLE);
                     findViewById(R.id.textClearSearchMyMeetings).setVisibility(View.VISIBLE);
                 }else{
                     findViewById(R.id.buttonSearchMyMeetings).setAlpha((float)0.4);
                     findViewById(R.id.textSearchMyMeetings).setVisibility(View.INVISIBLE);
                     findViewById(R.id.textFindMyMeetings).setVisibility(View.VISIBLE);
                     findViewById(R.id.buttonClearSearchMyMeetings).setVisibility(View.INVISIBLE);
                     findViewById(R.id.textClearSearchMyMeetings).setVisibility(View.INVISIBLE);
                 }
            }else{
                findViewById(R.id.buttonSearchMyMeetings).setVisibility(View.INVISIBLE);
                findViewById(R.id.buttonSearchMyMeetings2).setVisibility(View.INVISIBLE);
                findViewById(R.id.textSearchMyMeetings).setVisibility(View.INVISIBLE);
                findViewById(R.id.textFindMyMeetings).setVisibility(View.INVISIBLE);
                findViewById(R.id.buttonClearSearchMyMeetings).setVisibility(View.INVISIBLE);
                findViewById(R.id.textClearSearchMyMeetings).setVisibility(View.INVISIBLE);
            }
        }catch(Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT,"exception :",Objects.requireNonNull(e.getMessage()));
        }
    }
    public void myMeetings_showHideSearchMyMeetingsControls(boolean show){
        try {
            if (show){
                findViewById(R.id.buttonCloseSearchMyMeetings).setVisibility(View.VISIBLE);
                findViewById(R.id.textCloseSearchMyMeetings).setVisibility(View.VISIBLE);
            }else{
                findViewById(R.id.buttonCloseSearchMyMeetings).setVisibility(View.INVISIBLE);
                findViewById(R.id.textCloseSearchMyMeetings).setVisibility(View.INVISIBLE);
            }
        }catch(Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT,"exception :",Objects.requireNonNull(e.getMessage()));
        }
    }
    public void myMeetings_showHideSearchMyMeetingsTitle(boolean show){
        try {
            if (show) {
                navigationMethods_showTitle(getResources().getString(R.string.REASONFORMEETING));
            }else{
                navigationMethods_hideTitle();
            }
        }catch(Exception e) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT,"exception :",Objects.requireNonNull(e.getMessage()));
        }
    }
    public void addFriend_clickAddFriendButton(View view){
        try {
            if (findViewById(R.id.blackTransparentAddNewFrame).getVisibility()==View.VISIBLE){
                addFriend_clickHideTransparentButton(view);
            }
            if (!isAnimationRunning&&!appState.GetEditMode()&&!appState.GetIncomingMode()){
                addFriend_setAddFriendPopup();
                ((TextView)findViewById(R.id.textPreviousFriendsCount)).setText(String.valueOf(db.getRecommendedFriendProfiles().size()));
                findViewById(R.id.textFriendsNeedLink).setVisibility(View.VISIBLE);
                findViewById(R.id.buttonSendLink).setVisibility(View.VISIBLE);
                findViewById(R.id.textSendLinkText).setVisibility(View.VISIBLE);
                addFriend_showHideFindOrPrevious(false,false);
                addFriend_showHideSearchPopup(true);
                addFriend_showHideSearchPopupClose(true);
            }
        }catch(Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY,R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true,false,false);
        }
    }
    public void addFriend_clickClearSearchFriendEmailButton(View view){
        try {
                ((TextView) findViewById(R.id.textSearchFriendEmail)).setText("");
                ((EditText) findViewById(R.id.editSearchFriendEmailAddress)).setText("");

                findViewById(R.id.textFindFriendEmail).setVisibility(View.VISIBLE);
                findViewById(R.id.foundFriends).setVisibility(View.INVISIBLE);
                findViewById(R.id.buttonFriendEmail).setAlpha((float) 0.5);

                appState.SetFriendFindNeeded(true);

                addFriend_showHideClearEmailControls(false);
                addFriend_showHideFindOrPrevious(true,false);
                addFriend_setFindFriendButton();


        }catch(Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY,R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true,false,false);
        }
    }
    public void addFriend_clickClearSearchFriendFirstNameButton(View view){
        try {
                ((TextView) findViewById(R.id.textSearchFriendFirstName)).setText("");
                ((EditText) findViewById(R.id.editSearchFriendFirstName)).setText("");

                findViewById(R.id.textFindFriendFirstName).setVisibility(View.VISIBLE);
                findViewById(R.id.foundFriends).setVisibility(View.INVISIBLE);
                findViewById(R.id.buttonFriendFirstName).setAlpha((float) 0.5);

                appState.SetFriendFindNeeded(true);

                addFriend_showHideClearFirstNameControls(false);
                addFriend_showHideFindOrPrevious(true,false);
                addFriend_setFindFriendButton();


        }catch(Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY,R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true,false,false);
        }
    }
    public void addFriend_clickClearSearchFriendLastNameButton(View view){
        try {
                ((TextView) findViewById(R.id.textSearchFriendLastName)).setText("");
                ((EditText) findViewById(R.id.editSearchFriendLastName)).setText("");


                findViewById(R.id.textFindFriendLastName).setVisibility(View.VISIBLE);
                findViewById(R.id.foundFriends).setVisibility(View.INVISIBLE);
                findViewById(R.id.buttonFriendLastName).setAlpha((float) 0.5);

                appState.SetFriendFindNeeded(true);

                addFriend_showHideClearLastNameControls(false);
                addFriend_showHideFindOrPrevious(true,false);
                addFriend_setFindFriendButton();


        }catch(Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY,R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true,false,false);
        }
    }
    public void addFriend_clickClosePlaceButton(View view){
        try {
            if (!appState.GetIncomingMode()) {
                appState.SetEditMode(false);
                navigationMethods_showHideBlackEditTransparency(false);

                handlerUpdateUserLocation.removeCallbacks(runnableUpdateUserLocation);
                myFriends_showHideMeButtonOnPopup(false);
                addToMap_showHideAddToMapOnPopup(false);

                if (currentUserMarker != null) {
                    currentUserMarker.remove();
                    currentUserMarker = null;
                }
                navigationMethods_setAnimationRunningFalse();
                addPlace_hidePlacePopup();
            }
        }catch(Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY,R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true,false,false);
        }
    }
    public void addFriend_clickCloseSearchPopupButton(View view){
        try {
                addFriend_showHideSearchPopupClose(false);
                addFriend_showHideSearchPopup(false);
                addFriend_showHideSearchBarPopup(false);
        }catch(Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY,R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true,false,false);
        }
    }
    public void addFriend_clickDoneSearchFriendEmailAddressButton(View view){
        try {
            RelativeLayout relativeLayoutFriendEmailSearch = findViewById(R.id.middleSearchFriendBox);
            (relativeLayoutFriendEmailSearch ).animate().setDuration(500).scaleX(1f).scaleY(1f).translationX(0f).translationY(0f);

            addFriend_showHideSearchFriendEmailAddressControls(false);


            textMethods_hideSoftKeyboard((EditText)findViewById(R.id.editSearchFriendEmailAddress), this);

            addFriend_setFindFriendButton();
            addFriend_showHideZoomControls(true,view);


        }catch(Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY,R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true,false,false);
        }
    }
    public void addFriend_clickDoneSearchFriendFirstNameButton(View view){
        try {
            RelativeLayout relativeLayoutFriendFirstNameSearch = findViewById(R.id.middleSearchFriendBox);
            (relativeLayoutFriendFirstNameSearch ).animate().setDuration(500).scaleX(1f).scaleY(1f).translationX(0f).translationY(0f);

            addFriend_showHideSearchFriendFirstNameControls(false);


            textMethods_hideSoftKeyboard((EditText)findViewById(R.id.editSearchFriendFirstName), this);

            addFriend_setFindFriendButton();
            addFriend_showHideZoomControls(true,view);


        }catch(Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY,R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true,false,false);
        }
    }
    public void addFriend_clickDoneSearchFriendLastNameButton(View view){
        try {
            RelativeLayout relativeLayoutFriendLastNameSearch = findViewById(R.id.middleSearchFriendBox);
            (relativeLayoutFriendLastNameSearch ).animate().setDuration(500).scaleX(1f).scaleY(1f).translationX(0f).translationY(0f);

            addFriend_showHideSearchFriendLastNameControls(false);


            textMethods_hideSoftKeyboard((EditText)findViewById(R.id.editSearchFriendLastName), this);

            addFriend_setFindFriendButton();
            addFriend_showHideZoomControls(true,view);


        }catch(Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY,R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true,false,false);
        }
    }
    public void addFriend_clickFindFriendsButton(View view){
        try {
            appState.SetFriendPreviousLoaded(false);
            appState.SetFriendFindLoaded(true);

            if (findViewById(R.id.middleSearchFriendResultsBox).getVisibility() == View.INVISIBLE) {
                addFriend_showHideSearchBarPopup(true);
            }
            TextView textFindFriends = findViewById(R.id.textFindingFriends);
            findViewById(R.id.textFriendsNeedLink).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonSendLink).setVisibility(View.INVISIBLE);
            findViewById(R.id.textSendLinkText).setVisibility(View.INVISIBLE);
            findViewById(R.id.foundFriends).setVisibility(View.INVISIBLE);
            textFindFriends.setVisibility(View.VISIBLE);

            addFriend_showHideFindOrPrevious(true,false);

            Handler handler = new Handler();
            if (appState.GetFriendFindNeeded()) {
                TextView textFoundFriends = findViewById(R.id.textFoundFriendsCount);
                findViewById(R.id.textFindFriends).setVisibility(View.INVISIBLE);

                textFoundFriends.setText("?");
                findViewById(R.id.textFoundFriendsCount).setVisibility(View.VISIBLE);
                findViewById(R.id.textFoundFriends).setVisibility(View.VISIBLE);

                int first = ((TextView) findViewById(R.id.textSearchFriendFirstName)).getText().toString().trim().length();
                int last = ((TextView) findViewById(R.id.textSearchFriendLastName)).getText().toString().trim().length();
                int email = ((TextView) findViewById(R.id.textSearchFriendEmail)).getText().toString().trim().length();

                handler.postDelayed(() -> {
                    if (first>0||last>0||email>0) {
                        serviceCall_findFriendsFromSearch();

                    } else {
                        textFoundFriends.setText("0");
                        textFindFriends.setVisibility(View.INVISIBLE);
                    }
                }, 100);
            } else {
                handler.postDelayed(this::addFriend_setFriendSearchBar, 100);

            }
        }catch(Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY,R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true,false,false);
        }
    }
    public void addFriend_clickFriendAcceptNoButton(View view) {
        try{
            if (appState.GetMyPendingFriend()!=null) {
                serviceCall_addFriendDecline();
                if (db.IsFriendInPendingFriends(appState.GetMyPendingFriend().getUserGuid())){
                    db.deletePendingFriendProfileWithId(appState.GetMyPendingFriend().getUserGuid());

                }
            }
            appState.SetMyPendingFriend(null);
            incomingFriend_showHideFriendAccept(false); //hide popup

            Handler handler = new Handler();
            handler.postDelayed(() -> {
                //not accepting send next friend
                addFriend_hidePopupAndClearAnimation();
                backgroundTasks_getNextPendingFriendObject();

            }, 0);
        }catch(Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY,R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true,false,false);
        }

    }
    public void addFriend_clickFriendAcceptYesButton(View view) {
        try{
            incomingFriend_showHideFriendAccept(false);
            if (appState.GetMyPendingFriend()!=null) {
                serviceCall_addFriendAccept();
                if (db.IsFriendInPendingFriends(appState.GetMyPendingFriend().getUserGuid())){
                    db.deletePendingFriendProfileWithId(appState.GetMyPendingFriend().getUserGuid());

                }
                if (db.IsFriendInRecommendedFriends(appState.GetMyPendingFriend().getUserGuid())){
                    db.deleteRecommendedFriendWithId(appState.GetMyPendingFriend().getUserGuid());

                }
                if (!db.IsFriendInMyFriends(appState.GetMyPendingFriend().getUserGuid())){
                    db.insertIntoFriendProfileTable(appState.GetMyPendingFriend());

                }
            }
            appState.SetMyPendingFriend(null);
            Handler handler = new Handler();
            handler.postDelayed(this::addFriend_setNewFriendAnimation, 0);
        }catch(Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY,R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true,false,false);
        }
    }
    public void addFriend_clickFriendEmailButton(View view){
        try {
            int multiplier = 1;
            if (listRightToLeft.contains(getResources().getString(R.string.LANGUAGE))) {
                multiplier = -1;
            }
            RelativeLayout relativeLayoutFriendEmailSearch = findViewById(R.id.middleSearchFriendBox);
            (relativeLayoutFriendEmailSearch ).animate().setDuration(500).scaleX(3f).scaleY(3f).translationX((multiplier)*(relativeLayoutFriendEmailSearch.getWidth() / 2)).translationY(relativeLayoutFriendEmailSearch.getHeight() * (0.1f));

            addFriend_showHideSearchFriendEmailAddressControls(true);
            appState.SetKeyboardForTextView(enumKeyboardForTextView.textviewSearchFriendEmailAddress);
            findViewById(R.id.textFindFriendEmail).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonFriendEmail).setAlpha((float)1.0);
            addFriend_showHideZoomControls(false,view);

            textMethods_showKeyboard((EditText)findViewById(R.id.editSearchFriendEmailAddress), this);

        }catch(Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY,R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true,false,false);
        }
    }
    public void addFriend_clickFriendFirstNameButton(View view){
        try {
            int multiplier = 1;
            if (listRightToLeft.contains(getResources().getString(R.string.LANGUAGE))) {
                multiplier = -1;
            }
            RelativeLayout relativeLayoutFriendFirstNameSearch = findViewById(R.id.middleSearchFriendBox);
            (relativeLayoutFriendFirstNameSearch ).animate().setDuration(500).scaleX(3f).scaleY(3f).translationX((multiplier)*(relativeLayoutFriendFirstNameSearch.getWidth() / 2)).translationY(relativeLayoutFriendFirstNameSearch.getHeight() * (1.12f));

            addFriend_showHideSearchFriendFirstNameControls(true);
            appState.SetKeyboardForTextView(enumKeyboardForTextView.textviewSearchFriendFirstName);
            findViewById(R.id.textFindFriendFirstName).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonFriendFirstName).setAlpha((float)1.0);
            addFriend_showHideZoomControls(false,view);

            textMethods_showKeyboard((EditText)findViewById(R.id.editSearchFriendFirstName), this);

        }catch(Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY,R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true,false,false);
        }
    }
    public void addFriend_clickFriendLastNameButton(View view){
        try {
            int multiplier = 1;
            if (listRightToLeft.contains(getResources().getString(R.string.LANGUAGE))) {
                multiplier = -1;
            }
            RelativeLayout relativeLayoutFriendLastNameSearch = findViewById(R.id.middleSearchFriendBox);
            (relativeLayoutFriendLastNameSearch ).animate().setDuration(500).scaleX(3f).scaleY(3f).translationX((multiplier)*(relativeLayoutFriendLastNameSearch.getWidth() / 2)).translationY(relativeLayoutFriendLastNameSearch.getHeight() * (0.6f));

            addFriend_showHideSearchFriendLastNameControls(true);
            appState.SetKeyboardForTextView(enumKeyboardForTextView.textviewSearchFriendLastName);
            findViewById(R.id.textFindFriendLastName).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonFriendLastName).setAlpha((float)1.0);
            addFriend_showHideZoomControls(false,view);

            textMethods_showKeyboard((EditText)findViewById(R.id.editSearchFriendLastName), this);

        }catch(Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY,R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true,false,false);
        }
    }
    public void addFriend_clickFriendRequestNoButton(View view) {
        try{
            incomingMeeting_hidePopup();
            navigationMethods_showHideBlackIncomingTransparency(false);
            addFriend_showHideFriendRequest(false);
        }catch(Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY,R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true,false,false);
        }
    }
    public void addFriend_clickFriendRequestYesButton(View view) {
        try{
            addFriend_showHideFriendRequest(false);
            if (appState.GetMyNewFriend()!=null){
                serviceCall_addFriendRequest();

            }
            Handler handler = new Handler();
            handler.postDelayed(this::addFriend_setNewFriendRequestAnimation, 0);
        }catch(Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY,R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true,false,false);
        }
    }
    public void addFriend_clickHideTransparentButton(View view) {
        try{
            addFriend_hideBlankTransparency();
            int multiplier =1;
            if (listRightToLeft.contains(getResources().getString(R.string.LANGUAGE))) {
                multiplier=-1;
            }
            if (findViewById(R.id.buttonHomeAddNewFriend).getVisibility() == View.VISIBLE) {
                ImageButton imgButtonAddFriend = findViewById(R.id.buttonHomeAddNewFriend);
                TextView textAddFriend = findViewById(R.id.textHomeAddNewFriend);

                ImageButton imgButtonAddGroup = findViewById(R.id.buttonHomeAddNewGroup);
                TextView textAddGroup = findViewById(R.id.textHomeAddNewGroup);

                imgButtonAddFriend.animate().setDuration(500).translationX(multiplier * imgButtonAddFriend.getWidth() * (0.7f)).translationY(imgButtonAddFriend.getHeight() * (0.7f));
                textAddFriend.animate().setDuration(500).translationX(multiplier * imgButtonAddFriend.getWidth() * (0.7f)).translationY(imgButtonAddFriend.getHeight() * (0.7f));

                imgButtonAddGroup.animate().setDuration(500).translationX(multiplier * imgButtonAddFriend.getWidth() * (-0.7f)).translationY(imgButtonAddFriend.getHeight() * (0.7f));
                textAddGroup.animate().setDuration(500).translationX(multiplier * imgButtonAddFriend.getWidth() * (-0.7f)).translationY(imgButtonAddFriend.getHeight() * (0.7f));
                addFriend_showHideAddNewButtons(false,true);
            } else {
                ImageButton imgButtonAddPlace = findViewById(R.id.buttonHomeAddNewPlace);
                TextView textAddPlace = findViewById(R.id.textHomeAddNewPlace);

                ImageButton imgButtonAddMeeting = findViewById(R.id.buttonHomeAddNewMeeting);
                TextView textAddMeeting = findViewById(R.id.textHomeAddNewMeeting);

                imgButtonAddPlace.animate().setDuration(500).translationX(multiplier*imgButtonAddPlace.getWidth() * (0.7f)).translationY(imgButtonAddPlace.getHeight() * (0.7f));
                textAddPlace.animate().setDuration(500).translationX(multiplier*imgButtonAddPlace.getWidth() * (0.7f)).translationY(imgButtonAddPlace.getHeight() * (0.7f));

                imgButtonAddMeeting.animate().setDuration(500).translationX(multiplier*imgButtonAddPlace.getWidth() * (-0.7f)).translationY(imgButtonAddPlace.getHeight() * (0.7f));
                textAddMeeting.animate().setDuration(500).translationX(multiplier*imgButtonAddPlace.getWidth() * (-0.7f)).translationY(imgButtonAddPlace.getHeight() * (0.7f));
                addFriend_showHideAddNewButtons(false,false);
            }

        }catch(Exception e) {
            navigationMethods_setAnimationRunningFalse();
            error_setErrorPopup(R.string.SORRY,R.string.TRYAGAINLATER);
            error_showHideErrorPopup(true,false,false);
        }

    }

    }
