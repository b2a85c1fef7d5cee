package aaron.android.footprinting;
import aaron.android.footprinting.encryption.Encryption;
import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.objects.ObjectPlace;
import aaron.android.footprinting.objects.ObjectProfile;
import aaron.android.footprinting.objects.ObjectSearchPlace;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FootprintingActivity extends FragmentActivity implements OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnCameraIdleListener,
        GoogleMap.OnCameraMoveStartedListener {

    private Database db;
    public boolean showMeetingHover = false;
    public ObjectProfile currentUser;
    public ObjectSearchPlace currentSearchPlace;
    /**
     * This must hold the edited profile before a save reply reaches
     * serviceResults_processSaveProfile.
     */
    private ObjectProfile newMeProfile;
    public AppState appState;
    public boolean showBlackTransparency = false;
    public boolean showMeetingTransparency = false;
    /**
     * While true, frame taps are ignored. Every catch block resets it through
     * navigationMethods_setAnimationRunningFalse, so an exception does not leave input blocked.
     */
    public boolean isAnimationRunning = false;

    /******************* SERVICE RESULTS ********************/

    public void serviceResults_processLoginFailed(){//failed to login
        try {
            error_setErrorPopup(R.string.COULDNOTSIGNIN,R.string.SENDMEEMAILTOCHANGEPASSWORD);
            error_showHideErrorPopup(true,true,false);

            // Alpha is set back to 1 as well as visibility, because a view faded to alpha 0 stays
            // unseen even when VISIBLE.
            findViewById(R.id.buttonShowPassword).setAlpha(1);
            findViewById(R.id.buttonShowPassword).setVisibility(View.VISIBLE);
            findViewById(R.id.textShowPassword).setAlpha(1);
            findViewById(R.id.textShowPassword).setVisibility(View.VISIBLE);
            findViewById(R.id.buttonMyLoginEmailAddress2).setAlpha(1);
            findViewById(R.id.buttonMyLoginEmailAddress2).setVisibility(View.VISIBLE);
            findViewById(R.id.buttonMyLoginPassword2).setAlpha(1);
            findViewById(R.id.buttonMyLoginPassword2).setVisibility(View.VISIBLE);
            findViewById(R.id.buttonClearMyLoginEmailAddress).setAlpha(1);
            findViewById(R.id.buttonClearMyLoginEmailAddress).setVisibility(View.VISIBLE);
            findViewById(R.id.textClearMyLoginEmailAddress).setAlpha(1);
            findViewById(R.id.textClearMyLoginEmailAddress).setVisibility(View.VISIBLE);
            findViewById(R.id.buttonClearMyLoginPassword).setAlpha(1);
            findViewById(R.id.buttonClearMyLoginPassword).setVisibility(View.VISIBLE);
            findViewById(R.id.textClearMyLoginPassword).setAlpha(1);
            findViewById(R.id.textClearMyLoginPassword).setVisibility(View.VISIBLE);

            ((TextView) findViewById(R.id.textSignInProfile)).setText(getResources().getString(R.string.SIGN_IN));
            // The sign-in buttons are turned back on so the user can try again.
            signIn_setEnableSignInButtons(true);
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    public void serviceResults_processLoginSuccessful(String str) {   //update the application state with the correct login information
        try {
            // An empty reply changes nothing. The guid is trimmed and uppercased with
            // Locale.ENGLISH, so the stored value does not depend on the device language.
            if (str.length() > 0) {
                // The user guid must be stored before the profile read that follows.
                appState.SetCurrentUserGuid(str.trim().toUpperCase(Locale.ENGLISH));

                //read profile into application
                serviceCall_readProfileForLoggingIn();
            }
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    public void serviceResults_processMeProfileSaved(String str){
        try {
            // The save button and its label are reset, hidden and enabled, ready for the next
            // edit.
            findViewById(R.id.buttonSaveMeProfile).setVisibility(View.INVISIBLE);
            findViewById(R.id.textSaveMeProfile).setVisibility(View.INVISIBLE);
            ((TextView) findViewById(R.id.textSaveMeProfile)).setText(getResources().getString(R.string.SAVE));
            findViewById(R.id.buttonSaveMeProfile).setEnabled(true);

            // The returned rows are saved first, so the db.getProfile read below sees the profile
            // just written.
            this.serviceResults_processSaveProfile(str);
            //read profile from db
            currentUser = db.getProfile();
            // A user id above 0 means a profile row exists. Without one, the images and the
            // logged-in state are left as they were.
            if (currentUser.getUserId() > 0) {
                // Both images are stored as Base64 text. Bad Base64 throws and falls to the catch.
                // Bytes that don't decode to an image give a null bitmap, which clears the
                // ImageView.
                byte[] decodedString = Base64.decode(currentUser.getImageSquare(), Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                ((ImageView) findViewById(R.id.imageCameraMyPicture)).setImageBitmap(decodedByte);
                byte[] decodedString2 = Base64.decode(currentUser.getImageCircle(), Base64.DEFAULT);
                Bitmap decodedByte2 = BitmapFactory.decodeByteArray(decodedString2, 0, decodedString2.length);
                ((ImageView) findViewById(R.id.imageMeAnimation)).setImageBitmap(decodedByte2);

                // The app is switched to the logged-in state only once a profile row exists.
                this.signIn_setAppAfterSuccessfulLogin();
            }

            this.signIn_showAnimationSaveMe();

            // 1000 * 2.5 = 2500 ms, so the friends view appears after the save animation has had
            // time to show. The Handler uses the current thread's looper, so this method must be
            // called on a thread that has one.
            int MESSAGE_SHOW_LENGTH = (int) (1000 * 2.5);
            //show "my friends" section after saving
            new Handler().postDelayed(() -> {
                // If friends are already loaded, only the view is shown. Otherwise the button
                // handler runs, with a null view, to load them.
                if(appState.GetMyFriendsLoaded()) //load my friends - make sure its showing
                    this.myFriends_setMyFriendsView(false);
                else
                    this.myFriends_clickMyFriendsButton(null);
            }, MESSAGE_SHOW_LENGTH);

        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    public void serviceResults_processSaveLastUpdated(String str){
        try {
            // The reply is either the plain sentinel text, compared after trimming and
            // uppercasing, or a JSON array. Any other text makes JSONArray throw, and this method
            // only logs that.
            if(!str.toUpperCase().trim().equals("NO PLACES FOUND")) { //places available
                JSONArray jsonarray = new JSONArray(str.trim());
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                    //update last updated
                    db.updateLastUpdatedProfileTable(jsonobject.getString("last_updated_mobile"));
                }
            }
        } catch (JSONException ex) {
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    public void serviceResults_processSaveOrUpdatePlace(String str){
        try {
            if(!str.toUpperCase().trim().equals("NO PLACES FOUND")){ //places available
                int localid;
                JSONArray jsonarray = new JSONArray(str.trim());
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                    // localid is the 1-based position inside this one reply, not a server id. It
                    // restarts at 1 on every call.
                    localid=i+1;
                    ObjectPlace newPlace = new ObjectPlace(
                            localid,
                            jsonobject.getString("single_place_guid").toUpperCase(Locale.ENGLISH),
                            jsonobject.getString("single_place_lat"),
                            jsonobject.getString("single_place_long"),
                            jsonobject.getString("single_place_name").toUpperCase(Locale.ENGLISH),
                            jsonobject.getString("single_place_image_circle"),
                            jsonobject.getString("single_place_image_square"),
                            jsonobject.getBoolean("is_public"),true
                    );

                    //insert into database
                    db.saveOrUpdateToPlace(newPlace);

                    //update last updated
                    db.updateLastUpdatedProfileTable(jsonobject.getString("last_updated_mobile"));
                }
            }
        } catch (JSONException ex) {
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    /**
     * newMeProfile must be set before this runs, because a null profile throws here and only
     * JSONException is caught. The loop changes that same object on each element, then writes it
     * to the profile table.
     */
    public void serviceResults_processSaveProfile(String str) {
        try {
            if(!str.toUpperCase().trim().equals("NO PLACES FOUND")){ //places available
                JSONArray jsonarray = new JSONArray(str.trim());
                for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject jsonobject = jsonarray.getJSONObject(i);

                        //update last updated on object profile
                        newMeProfile.setLastUpdated(jsonobject.getString("last_updated_mobile"));

                        //check to see if there is a record in the profile table
                        //if so update it, otherwise insert a new one
                        currentUser = db.getProfile();

                        // The profile row is read again for every element. After the first element
                        // inserts a row, later elements take the update branch. Only a new row
                        // gets the user guid, taken as the third '|' field of the decrypted value.
                        // Fewer than three fields throws ArrayIndexOutOfBoundsException, which the
                        // JSONException handler does not catch.
                        if (currentUser.getUserId() > 0)
                            db.updateProfileTable(newMeProfile);
                        else {
                                //set the userguid only if its a new record
                            newMeProfile.setUserGuid(Encryption.DecryptString(jsonobject.getString("single_user_guid"),
                                    Encryption.Incoming.Userguid).split("[|]")[2]);

                                db.insertIntoProfileTable(newMeProfile);
                            }

                        //update last updated
                        db.updateLastUpdatedProfileTable(jsonobject.getString("last_updated_mobile"));
                }
            }
        } catch (JSONException ex) {
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

    public void serviceResults_setSearchPlace() {
        // Each call replaces any earlier search place with a new empty one.
        currentSearchPlace = new ObjectSearchPlace();
    }

    public void navigationMethods_clickTransparentFrameButton(View v) {
        try {
            // Taps are ignored while an animation runs, so the sections are not closed in the
            // middle of one.
            if(isAnimationRunning) return;
            if(!appState.GetEditMode() && !appState.GetIncomingMode()) {
                // Each loaded section is closed separately, so more than one can be hidden by a
                // single tap.
                if (appState.GetFriendLoaded()) this.navigationMethods_showDataSection(1, false);
                if (appState.GetPlaceLoaded()) this.navigationMethods_showDataSection(2, false);
                if (appState.GetMeetingLoaded()) this.navigationMethods_showDataSection(4, false);

                this.showBlackTransparency = false;
                this.showMeetingTransparency = false;

                this.navigationMethods_hideMovableImage();
                this.navigationMethods_showUndroppableTargets();
            }
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            // A failure here shows a generic error to the user instead of only logging it.
            this.error_setErrorPopup(R.string.SORRY,R.string.TRYAGAINLATER);
            this.error_showHideErrorPopup(true,false,false);
        }
    }

    /******************** NAVIGATION METHODS *********************/

    public int navigationMethods_getDifferenceWidthHeightOfImageViews(int imageView1, int imageView2, boolean isWidth) {
        int widthHeight = 0;
        try {
            ImageView temp1;
            ImageView temp2;

            temp1 = findViewById(imageView1);
            temp2 = findViewById(imageView2);

            RelativeLayout mMain = findViewById(R.id.mainLayout);
            // The casts need both views to sit directly in a RelativeLayout. If they don't, the
            // exception is caught and 0 is returned, which cannot be told apart from a real zero
            // offset.
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) temp1.getLayoutParams();
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) temp2.getLayoutParams();

            //get coordinates of elements in mMain
            Rect mTempRect1 = new Rect();
            temp1.getDrawingRect(mTempRect1);
            // Both rects are moved into mainLayout coordinates. Each view must be a descendant of
            // mainLayout, otherwise offsetDescendantRectToMyCoords throws.
            mMain.offsetDescendantRectToMyCoords(temp1, mTempRect1);
            Rect mTempRect2 = new Rect();
            temp2.getDrawingRect(mTempRect2);
            mMain.offsetDescendantRectToMyCoords(temp2, mTempRect2);

            if (isWidth)
                widthHeight = (int) ((mTempRect2.left - mTempRect1.left) + ((params2.width / 2) - (params1.width / 2)) * 1.28f);
            else
                widthHeight = (int) ((mTempRect2.top - mTempRect1.top) + ((params2.height / 2) - (params1.height / 2)) * 1.1f);
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
        return widthHeight;
    }

    /**
     * Same offset as the ImageView version but without the size correction. The second id must
     * refer to an ImageButton.
     */
    public int navigationMethods_getDifferenceWidthHeightOfMeImages(int imageView1, int imageView2, boolean isWidth) {
        int widthHeight = 0;
        try {
            ImageView temp1;
            ImageButton temp2;

            temp1 = findViewById(imageView1);
            temp2 = findViewById(imageView2);

            RelativeLayout mMain = findViewById(R.id.mainLayout);

            //get coordinates of elements in mMain
            Rect mTempRect1 = new Rect();
            temp1.getDrawingRect(mTempRect1);
            mMain.offsetDescendantRectToMyCoords(temp1, mTempRect1);
            Rect mTempRect2 = new Rect();
            temp2.getDrawingRect(mTempRect2);
            mMain.offsetDescendantRectToMyCoords(temp2, mTempRect2);

            if (isWidth)
                widthHeight = mTempRect2.left - mTempRect1.left;
            else
                widthHeight = mTempRect2.top - mTempRect1.top;
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
        return widthHeight;
    }

    /**
     * Offset between two TextViews in mainLayout coordinates. It returns 0 if either lookup or
     * cast fails.
     */
    public int navigationMethods_getDifferenceWidthHeightOfTextViews(int imageView1, int imageView2, boolean isWidth) {
        int widthHeight = 0;
        try {
            TextView temp1;
            TextView temp2;

            temp1 = findViewById(imageView1);
            temp2 = findViewById(imageView2);

            RelativeLayout mMain = findViewById(R.id.mainLayout);

            //get coordinates of elements in mMain
            Rect mTempRect1 = new Rect();
            temp1.getDrawingRect(mTempRect1);
            mMain.offsetDescendantRectToMyCoords(temp1, mTempRect1);
            Rect mTempRect2 = new Rect();
            temp2.getDrawingRect(mTempRect2);
            mMain.offsetDescendantRectToMyCoords(temp2, mTempRect2);

            if (isWidth)
                widthHeight = mTempRect2.left - mTempRect1.left;
            else
                widthHeight = mTempRect2.top - mTempRect1.top;

        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
        return widthHeight;
    }

    public RelativeLayout.LayoutParams navigationMethods_getDimensionsByPhoneSize(int width, int height, int left, int top, boolean isPadded) {
        RelativeLayout.LayoutParams layoutParams = null;
        try {
            // Sizes are given in dp and scaled by screen density and the app's resize multiplier,
            // then truncated. Example: 100 dp * 2.0 * 1.5 = 300 px. This returns null on failure,
            // so callers get no params.
            layoutParams = new RelativeLayout.LayoutParams((int) (width * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()), (int) (height * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
            if (isPadded) {
                layoutParams.setMarginStart(navigationMethods_getPixelsFromLeftWithPadding(left));
                layoutParams.topMargin = navigationMethods_getPixelsFromTopWithPadding(top);
            } else {
                layoutParams.setMarginStart(navigationMethods_getPixelsFromLeftWithNoPadding(left));
                layoutParams.topMargin = navigationMethods_getPixelsFromTopWithNoPadding(top);
            }
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }

        return layoutParams;
    }

    public int navigationMethods_getPixelsFromLeftWithNoPadding(int left) {
        int pixelsFromLeft = 0;
        try {
            pixelsFromLeft = (int) (left * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier());
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
        return pixelsFromLeft;
    }

    public int navigationMethods_getPixelsFromLeftWithPadding(int left) {
        int pixelsFromLeft = 0;
        try {
            DisplayMetrics metrics = new DisplayMetrics(); //get metrics of the screen
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;

            // The pad offset is added before scaling, so it is in the same units as left. Example:
            // (10 + 5) * 2.0 * 1.0 = 30 px.
            pixelsFromLeft = (int) ((left + appState.GetPadScreenLeft()) * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier());
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
        return pixelsFromLeft;
    }

    public int navigationMethods_getPixelsFromTopWithNoPadding(int top) {
        int pixelsFromTop = 0;
        try {
            pixelsFromTop = (int) (top * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier());
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
        return pixelsFromTop;
    }

    public int navigationMethods_getPixelsFromTopWithPadding(int top) {
        int pixelsFromTop = 0;
        try {
            // Same as the left version but with the top pad. On failure it returns 0, which puts
            // the view at the top edge.
            pixelsFromTop = (int) ((top + appState.GetPadScreenTop()) * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier());
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
        return pixelsFromTop;
    }

    /**
     * This is in screen coordinates, unlike the helpers above that measure within mainLayout.
     * Before layout, width and height are 0. A missing id makes the result null.
     */
    public Rect navigationMethods_getRect(int id) {
        Rect rect = null;
        try {
            Rect rectf = new Rect();
            View mainView = findViewById(id);

            int[] location = new int[2];

            // Get the x, y location and store it in the location[] array
            // location[0] = x, location[1] = y.
            mainView.getLocationOnScreen(location);
            //Initialize the Rect with x, y, width, height
            rectf.left = location[0];
            rectf.top = location[1];
            rectf.right = location[0] + mainView.getWidth();
            rectf.bottom = location[1] + mainView.getHeight();
            rect = rectf;
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
        return rect;
    }

    /**
     * Same math as navigationMethods_getDimensionsByPhoneSize, but for views whose parent is a
     * FrameLayout.
     */
    public FrameLayout.LayoutParams navigationMethods_getTableLayoutDimensionsByPhoneSize(int width, int height, int left, int top, boolean isPadded) {
        FrameLayout.LayoutParams layoutParams = null;
        try {
            layoutParams = new FrameLayout.LayoutParams((int) (width * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()), (int) (height * getResources().getDisplayMetrics().density * appState.GetResizeScreenMultiplier()));
            if (isPadded) {
                layoutParams.setMarginStart(navigationMethods_getPixelsFromLeftWithPadding(left));
                layoutParams.topMargin = navigationMethods_getPixelsFromTopWithPadding(top);
            } else {
                layoutParams.setMarginStart(navigationMethods_getPixelsFromLeftWithNoPadding(left));
                layoutParams.topMargin = navigationMethods_getPixelsFromTopWithNoPadding(top);
            }
        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }

        return layoutParams;
    }

    /**
     * INVISIBLE keeps each view's layout space, so positions measured later are unchanged. The
     * views are hidden before the state is reset. If any id is missing, the throw skips every
     * reset step after it.
     */
    public void navigationMethods_hideAllPopups() {
        try {
            findViewById(R.id.middleSearchFriendResultsBox).setVisibility(View.INVISIBLE);
            findViewById(R.id.middleSearchFriendBox).setVisibility(View.INVISIBLE);
            findViewById(R.id.middleMeBox).setVisibility(View.INVISIBLE);
            findViewById(R.id.middleGroupBox).setVisibility(View.INVISIBLE);
            findViewById(R.id.placePopupBox).setVisibility(View.INVISIBLE);
            findViewById(R.id.singlePlacePopup).setVisibility(View.INVISIBLE);
            findViewById(R.id.choosePicturePopup).setVisibility(View.INVISIBLE);
            findViewById(R.id.addNewPlacePopup).setVisibility(View.INVISIBLE);
            findViewById(R.id.middleMeetingBox).setVisibility(View.INVISIBLE);
            findViewById(R.id.middlePopupBox).setVisibility(View.INVISIBLE);
            findViewById(R.id.middleNewMeetingBox).setVisibility(View.INVISIBLE);
            findViewById(R.id.middleNewMeetingBoxMini).setVisibility(View.INVISIBLE);
            findViewById(R.id.newSinglePlace).setVisibility(View.INVISIBLE);
            findViewById(R.id.middleMeetingNow).setVisibility(View.INVISIBLE);
            findViewById(R.id.errorBox).setVisibility(View.INVISIBLE);
            findViewById(R.id.textErrorStatus).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonMeProfileClose).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonDeleteAccount).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonSignOut).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonShowPassword).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonSaveMeProfile).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonGroupClose).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonPlacePopupClose).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonNewPlaceSaveNo).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonNewPlaceSaveYes).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonMeetingClose).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonPopupClose).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonMeetingNowClose).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonMeetingNowMap).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonSendEmailNo).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonSendEmailYes).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonDeleteAccountNo).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonDeleteAccountYes).setVisibility(View.INVISIBLE);
            findViewById(R.id.buttonErrorClose).setVisibility(View.INVISIBLE);
            findViewById(R.id.textMeProfileClose).setVisibility(View.INVISIBLE);
            findViewById(R.id.textDeleteAccount).setVisibility(View.INVISIBLE);
            findViewById(R.id.textSignOut).setVisibility(View.INVISIBLE);
            findViewById(R.id.textShowPassword).setVisibility(View.INVISIBLE);
            findViewById(R.id.textSaveMeProfile).setVisibility(View.INVISIBLE);
            findViewById(R.id.textGroupClose).setVisibility(View.INVISIBLE);
            findViewById(R.id.textPlacePopupClose).setVisibility(View.INVISIBLE);
            findViewById(R.id.textNewPlaceSaveNo).setVisibility(View.INVISIBLE);
            findViewById(R.id.textNewPlaceSaveYes).setVisibility(View.INVISIBLE);
            findViewById(R.id.textMeetingClose).setVisibility(View.INVISIBLE);
            findViewById(R.id.textPopupClose).setVisibility(View.INVISIBLE);
            findViewById(R.id.textMeetingNowNumberOfDays).setVisibility(View.INVISIBLE);
            findViewById(R.id.textMeetingNowClose).setVisibility(View.INVISIBLE);
            findViewById(R.id.textMeetingNowMap).setVisibility(View.INVISIBLE);
            findViewById(R.id.textSendEmailNo).setVisibility(View.INVISIBLE);
            findViewById(R.id.textSendEmailYes).setVisibility(View.INVISIBLE);
            findViewById(R.id.textDeleteAccountNo).setVisibility(View.INVISIBLE);
            findViewById(R.id.textDeleteAccountYes).setVisibility(View.INVISIBLE);
            findViewById(R.id.textErrorClose).setVisibility(View.INVISIBLE);
            findViewById(R.id.blackTransparentFrame).setVisibility(View.INVISIBLE);
            findViewById(R.id.blackSearchTransparentFrame).setVisibility(View.INVISIBLE);
            findViewById(R.id.blackMeProfileTransparentFrame).setVisibility(View.INVISIBLE);
            findViewById(R.id.blackEditTransparentFrame).setVisibility(View.INVISIBLE);
            findViewById(R.id.blackCameraTransparentFrame).setVisibility(View.INVISIBLE);
            findViewById(R.id.blackAddToMapFrame).setVisibility(View.INVISIBLE);
            findViewById(R.id.blackIncomingTransparentFrame).setVisibility(View.INVISIBLE);
            findViewById(R.id.blackMeetingNowTransparentFrame).setVisibility(View.INVISIBLE);
            findViewById(R.id.blackMeetingNowButtonTransparentFrame).setVisibility(View.INVISIBLE);
            findViewById(R.id.blackTransparentAddNewFrame).setVisibility(View.INVISIBLE);
            findViewById(R.id.blackTransparentErrorFrame).setVisibility(View.INVISIBLE);

            //reset edit mode
            appState.SetEditMode(false);
            appState.SetIncomingMode(false);
            appState.SetErrorLoaded(false);

            //reset animation mode
            this.navigationMethods_setAnimationRunningFalse();

            //reset the camera and add place items
            this.cameraMethods_showHideBlackCameraTransparency(false);
            this.cameraMethods_showHideChoosePicturePopup(false);
            this.cameraMethods_showHideChoosePictureTitle(false);
            this.addPlace_showHideAddNewPlacePopup(false);
            this.addToMap_showHideBlackAddToMapTransparency(false);
            this.cameraMethods_showHideCameraItems(false);
            this.addPlace_showHideAddToMap(false);

            //reset the animation
            RelativeLayout imageMiddleMe = findViewById(R.id.middleMeBox);
            // Duration 0 snaps the box back to its normal scale and position at once instead of
            // animating.
            imageMiddleMe.animate()
                    .setDuration(0)
                    .scaleX(1f).scaleY(1f)
                    .translationX(0).translationY(0);

            appState.SetMyMeetingsLoaded(false);
            this.addMeeting_setMeeting();

            showMeetingHover = false;

        } catch (Exception ex) {
            navigationMethods_setAnimationRunningFalse();
            Log.println(Log.ASSERT, "exception :", Objects.requireNonNull(ex.getMessage()));
        }
    }

}
