package aaron.android.footprinting;

import aaron.android.footprinting.library.AppState;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.objects.ObjectFriend;
import aaron.android.footprinting.objects.ObjectGroup;
import aaron.android.footprinting.objects.ObjectMeeting;
import aaron.android.footprinting.objects.ObjectPlace;
import aaron.android.footprinting.objects.ObjectProfile;
import aaron.android.footprinting.objects.ObjectSearchPlace;
import android.content.BroadcastReceiver;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TimePicker;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Fields and constants of the activity: map and camera state, UI text keys,
// display flags, and the listeners used by the screen.
public class FootprintingActivity extends FragmentActivity implements
        OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener {

    //region Variables
    public AppState appState;
    private Database db;
    public ObjectProfile currentUser;
    public ObjectSearchPlace currentSearchPlace;
    private GoogleMap map;
    private FusedLocationProviderClient fusedLocationClient;
    private ArrayList<ObjectMeeting> meetings;
    private ArrayList<ObjectFriend> friends;
    private ArrayList<ObjectPlace> places;
    private ArrayList<ObjectGroup> groups;
    private List<Marker> mapMarkers;
    private List<Marker> mapVisitedMarkers;
    private Marker currentUserMarker;
    private Handler handler;
    Handler handlerUpdateUserLocation;
    Runnable runnableUpdateUserLocation;
    private String androidDeviceId;
    private BroadcastReceiver receiverUpdateUIAfterFetch;
    public boolean showFriendMagHover = false;
    public boolean showPlaceMagHover = false;
    public boolean showGroupMagHover = false;
    public boolean showMeetingHover = false;
    public boolean showNewGroupHover = false;
    public boolean showFootprintHover = false;
    public boolean showBlackTransparency = false;
    public boolean showMeetingTransparency = false;
    public boolean onResumeCalled = false;
    public boolean hasMoved = false;
    public Typeface font;
    public boolean isAnimationRunning = false;
    private ObjectProfile newMeProfile;
    public ObjectMeeting newMeeting;
    public boolean isRotatingMap = false;
    public boolean isModalState = false;
    /**
     * Starts at -1 rather than 0, so a day count of zero is told apart from the starting value.
     */
    public int currentTotalDaysFromNow = -1;
    private LocationRequest locationRequest;
    public int scrollPosition = 0;
    public int fontHeightMultiplier = 2;
    /**
     * A regular-expression character class matching one comma, in the form String.split takes;
     * "a,b,c" splits into three parts.
     */
    public String delims = "[,]";
    /**
     * Static, as are the other two timers, isAppInForeground and useOneSecondForWidget. One value
     * is shared by every instance of this activity and is kept across recreation of the activity
     * while the process lives.
     */
    private static CountDownTimer meetingNowTimer;
    /**
     * Text keys are strings of digits. Every value in this list is distinct (400, 500 to 517, 600
     * to 631, 640), so each key is told apart by its value alone.
     */
    private static final String constSearchFriendButton = "516";
    private static final String constSearchFriendButtonText = "517";
    private static final String constRemoveFriendNewGroupButton = "400";
    private static final String constRemoveFriendMeetingButton = "500";
    private static final String constRemoveFriendMeetingButtonText = "501";
    private static final String constRemoveGroupMeetingButton = "502";
    private static final String constRemoveGroupMeetingButtonText = "503";
    private static final String constRemoveFriendButton = "504";
    private static final String constRemoveFriendButtonText = "505";
    private static final String constEditGroupButton = "506";
    private static final String constEditGroupButtonText = "507";
    private static final String constRemoveGroupButton = "508";
    private static final String constRemoveGroupButtonText = "509";
    private static final String constRemovePlaceMeetingButton = "510";
    private static final String constRemovePlaceMeetingButtonText = "511";
    private static final String constRemovePlaceButton = "512";
    private static final String constRemovePlaceButtonText = "513";
    private static final String constRemoveMeetingButton = "514";
    private static final String constRemoveMeetingButtonText = "515";
    private static final String constFriendMeetingAcceptedTotal = "600";
    private static final String constFriendMeetingAcceptedDescription = "601";
    private static final String constFriendMeetingUnknownTotal = "602";
    private static final String constFriendMeetingUnknownDescription = "603";
    private static final String constFriendMeetingDeclinedTotal = "604";
    private static final String constFriendMeetingDeclinedDescription = "605";
    private static final String constGroupMeetingAcceptedTotal = "606";
    private static final String constGroupMeetingAcceptedDescription = "607";
    private static final String constGroupMeetingUnknownTotal = "608";
    private static final String constGroupMeetingUnknownDescription = "609";
    private static final String constGroupMeetingDeclinedTotal = "610";
    private static final String constGroupMeetingDeclinedDescription = "611";
    private static final String constFriendTotal = "612";
    private static final String constFriendDescription = "613";
    private static final String constGroupTotal = "614";
    private static final String constGroupDescription = "615";
    private static final String constPlaceMeetingAcceptedTotal = "616";
    private static final String constPlaceMeetingAcceptedDescription = "617";
    private static final String constPlaceMeetingUnknownTotal = "618";
    private static final String constPlaceMeetingUnknownDescription = "619";
    private static final String constPlaceMeetingDeclinedTotal = "620";
    private static final String constPlaceMeetingDeclinedDescription = "621";
    private static final String constPlaceTotal = "622";
    private static final String constPlaceDescription = "623";
    private static final String constPlaceMap = "624";
    private static final String constPlaceMapDescription = "625";
    private static final String constMeetingAcceptedTotal = "626";
    private static final String constMeetingAcceptedDescription = "627";
    private static final String constMeetingUnknownTotal = "628";
    private static final String constMeetingUnknownDescription = "629";
    private static final String constMeetingDeclinedTotal = "630";
    private static final String constMeetingDeclinedDescription = "631";
    private static final String constMeetingNow = "640";
    /**
     * Each background size is larger than its circle: by 4 here, and by 10 for both map pairs (130
     * against 120, 250 against 240). The large map circle is twice the normal one, 240 against
     * 120.
     */
    private static final int meProfileImageSizeCircle = 120;
    private static final int meProfileImageSizeCircleBackground = 124;
    private static final int mapImageSizeCircle = 120;
    private static final int mapImageSizeCircleBackground = 130;
    private static final int mapImageSizeCircleLarge = 240;
    private static final int mapImageSizeCircleBackgroundLarge = 250;
    private static final int imageSizeForDatabase = 225;
    /**
     * Alpha values lie between 0.0, fully transparent, and 1.0, opaque. The find text and the
     * friend and place text share 0.4 but are separate constants.
     */
    private static final float alphaPartial = 0.5f;
    private static final float alphaFindText = 0.4f;
    private static final float alphaFriendPlaceText = 0.4f;
    private static final float alphaZero = 0.0f;
    private static final float alphaFull = 1.0f;
    /**
     * Starts true, so the app counts as in the foreground before any change of that state is
     * recorded.
     */
    private static boolean isAppInForeground = true;
    private int mCameraId;
    public int startX;
    public int startY;
    public Bitmap oldImage;
    public Bitmap newImage;
    public Thread updateThread;
    private Camera mCamera;
    private SurfaceView mSurfaceView;
    private static CountDownTimer widgetTimer;
    private static CountDownTimer fetchTimer;
    protected Camera.Size mPictureSize;
    protected Camera.Size mPreviewSize;
    public String userIPAddress = "";
    public String[] arrayEras;
    /**
     * This assigns arrayEras and wraps that same array, so an element written through either one
     * shows in the other. The list has a fixed size: add or remove throws
     * UnsupportedOperationException.
     */
    public List<String> listEras = Arrays.asList(arrayEras = new String[]{"dan", "eng", "swe"});
    public String[] arrayBlockCharacters;
    public String[] arrayRightToLeft;
    public List<String> listBlockCharacters;
    public List<String> listRightToLeft;
    private ObjectPlace newAddToMapPlace;
    private static boolean useOneSecondForWidget;
    /**
     * The order fixes each purpose's index: 0 is BREAKFAST and 3 is PARTY.
     */
    public String[] meetingPurpose = {"BREAKFAST", "LUNCH", "DINNER", "PARTY"};
    public TimePicker.OnTimeChangedListener mStartTimeChangedListener;
    public TimePicker.OnTimeChangedListener mNullTimeChangedListener;
    public Camera.ShutterCallback mShutterCallback;
    public Camera.PictureCallback mJpegCallBackMePicture;
    public Camera.PictureCallback mJpegCallBack;
    View.OnClickListener handlePlaceAcceptFromMapNo;
    View.OnClickListener handlePlaceAcceptFromMapYes;
    View.OnClickListener handleRemoveFromMap;
    boolean isOnTextChanged;
    TextWatcher textWatcher;
    //endregion

}
