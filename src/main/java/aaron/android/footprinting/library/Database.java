package aaron.android.footprinting.library;

import aaron.android.footprinting.objects.ObjectFriend;
import aaron.android.footprinting.objects.ObjectGroup;
import aaron.android.footprinting.objects.ObjectMeeting;
import aaron.android.footprinting.objects.ObjectMeetingFriendChange;
import aaron.android.footprinting.objects.ObjectPlace;
import aaron.android.footprinting.objects.ObjectProfile;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.format.Time;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class Database extends SQLiteOpenHelper {
    // Logcat tag
    private final static String LOGCAT = null;

    // Database Last Version
    private final static int DATABASE_VERSION = 1;

    // Database Name
    private final static String DATABASE_NAME = "footprintingsql.db";

    // The Instance of This Class
    private static Database mInstance = null;

    public static Database getInstance(Context ctx) {
        // Use the application context so that an Activity's context is not leaked
        if (mInstance == null) {
            // One helper is shared by every caller, so all reads and writes go through the same
            // underlying database connection.
            mInstance = new Database(ctx.getApplicationContext());
        }
        return mInstance;
    }

    // Constructor
    public Database(Context context) {
        // The file is opened lazily on the first getReadableDatabase or getWritableDatabase call.
        // onCreate or onUpgrade run then, not here.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Create Database Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not yet exist.
        createAllDatabaseTables(db);
    }

    // Drops All Tables and Recreates the newest version of the Database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every table is dropped and rebuilt empty, so raising DATABASE_VERSION erases all local
        // data, including the saved profile and settings. Nothing is carried across versions.
        dropAllDatabaseTables(db);
        onCreate(db);
    }

    // Create ALl Of The General Tables
    public void createAllDatabaseTables(SQLiteDatabase db) {
        // onCreate always passes the database being created. The null branch serves outside
        // callers, because calling getWritableDatabase while the helper is inside onCreate
        // re-enters the open and fails. CREATE TABLE IF NOT EXISTS lets this run again without
        // touching existing tables or rows. ANDROIDDEVICEID is declared with no type, so SQLite
        // stores whatever value is given without type conversion. Guids, latitude and longitude
        // are TEXT; visibility flags are INTEGER 1 or 0; SETTINGS.RESIZESCREENMULTIPLIER is REAL.
        if(db == null) {
            db = this.getWritableDatabase();
        }

        // SQL Command To Create Profile Table
        String profile = "CREATE TABLE IF NOT EXISTS PROFILE"
                + " ( ID INTEGER PRIMARY KEY"
                + ", FIRST TEXT"
                + ", LAST TEXT"
                + ", EMAIL TEXT"
                + ", PASSWORD TEXT"
                + ", PROFILEIMAGE TEXT"
                + ", SQUAREIMAGE TEXT"
                + ", USERGUID TEXT"
                + ", LASTUPDATED TEXT"
                + ", ANDROIDDEVICEID"
                + ")";
        // Execute SQL command to create profile table
        db.execSQL(profile);

        // SQL Command To Create Friend Profile Table
        String friendProfile = "CREATE TABLE IF NOT EXISTS FRIENDPROFILE"
                + " ( ID INTEGER PRIMARY KEY"
                + ", FIRST TEXT"
                + ", LAST TEXT"
                + ", PROFILEIMAGE TEXT"
                + ", SQUAREIMAGE TEXT"
                + ", USERGUID TEXT"
                + ")";
        // Execute SQL command to create friend profile table
        db.execSQL(friendProfile);

        // SQL Command To Create New Friend Profile Table
        String newFriendProfile = "CREATE TABLE IF NOT EXISTS NEWFRIENDPROFILE"
                + " ( ID INTEGER PRIMARY KEY"
                + ", FIRST TEXT"
                + ", LAST TEXT"
                + ", PROFILEIMAGE TEXT"
                + ", SQUAREIMAGE TEXT"
                + ", USERGUID TEXT"
                + ")";
        // Execute SQL command to create new friend profile table
        db.execSQL(newFriendProfile);

        // SQL Command To Create Pending Friend Profile Table
        String pendingFriendProfile = "CREATE TABLE IF NOT EXISTS PENDINGFRIENDPROFILE"
                + " (ID INTEGER PRIMARY KEY"
                + ", FIRST TEXT"
                + ", LAST TEXT"
                + ", PROFILEIMAGE TEXT"
                + ", SQUAREIMAGE TEXT"
                + ", USERGUID TEXT"
                + ")";
        // Execute SQL command to create pending friend profile table
        db.execSQL(pendingFriendProfile);

        // SQL Command To Create Pending Meeting Table
        String pendingMeetingList = "CREATE TABLE IF NOT EXISTS PENDINGMEETING"
                + " (ID INTEGER PRIMARY KEY"
                + ", PLACE_ID INTEGER"
                + ", ADDEDBY_ID INTEGER"
                + ", MEETINGGUID TEXT"
                + ", PLACEGUID TEXT"
                + ", ADDEDBYGUID TEXT"
                + ", ADDEDBYNAME TEXT"
                + ", MEETINGDESCRIPTION TEXT"
                + ", MEETINGDATE TEXT"
                + ", MEETINGACCEPTEDLIST TEXT"
                + ", MEETINGDECLINEDLIST TEXT"
                + ", MEETINGUNDECIDEDLIST TEXT"
                + ")";
        // Execute SQL command to create pending meeting table
        db.execSQL(pendingMeetingList);

        // SQL Command To Create Meetings Table
        String meetingList = "CREATE TABLE IF NOT EXISTS MEETINGS"
                + " (ID INTEGER PRIMARY KEY"
                + ", PLACE_ID INTEGER"
                + ", ADDEDBY_ID INTEGER"
                + ", MEETINGGUID TEXT"
                + ", PLACEGUID TEXT"
                + ", ADDEDBYGUID TEXT"
                + ", ADDEDBYNAME TEXT"
                + ", MEETINGDESCRIPTION TEXT"
                + ", MEETINGDATE TEXT"
                + ", MEETINGACCEPTEDLIST TEXT"
                + ", MEETINGDECLINEDLIST TEXT"
                + ", MEETINGUNDECIDEDLIST TEXT"
                + ")";
        // Execute SQL command to create meetings table
        db.execSQL(meetingList);

        // SQL Command To Create Meeting Friend Changes Table
        String meetingFriendChanges = "CREATE TABLE IF NOT EXISTS MEETINGFRIENDCHANGES"
                + " (ID INTEGER PRIMARY KEY"
                + ", STATUSOLD INTEGER"
                + ", STATUSNEW INTEGER"
                + ", FRIENDGUID TEXT"
                + ", PLACEGUID TEXT"
                + ", MEETINGGUID TEXT"
                + ", MEETINGREASON TEXT"
                + ")";
        // Execute SQL command to create meeting friend changes table
        db.execSQL(meetingFriendChanges);

        // SQL Command To Create Places Table
        String placeList = "CREATE TABLE IF NOT EXISTS PLACES"
                + " (ID INTEGER PRIMARY KEY"
                + ", PLACEGUID TEXT"
                + ", PLACELAT TEXT"
                + ", PLACELONG TEXT"
                + ", PLACENAME TEXT"
                + ", CIRCLEIMAGE TEXT"
                + ", SQUAREIMAGE TEXT"
                + ", ISVISIBLEEVERYONE INTEGER"
                + ")";
        // Execute SQL command to create places table
        db.execSQL(placeList);

        // SQL Command To Create Groups Table
        String groupList = "CREATE TABLE IF NOT EXISTS GROUPS"
                + " (ID INTEGER PRIMARY KEY"
                + ", GROUPGUID TEXT"
                + ", GROUPNAME TEXT"
                + ", GROUPFRIENDS TEXT"
                + ")";
        // Execute SQL command to create groups table
        db.execSQL(groupList);

        // SQL Command To Create Recommended Friends Table
        String recommendedFriendsList = "CREATE TABLE IF NOT EXISTS RECOMMENDEDFRIENDS"
                + " (ID INTEGER PRIMARY KEY"
                + ", FIRST TEXT"
                + ", LAST TEXT"
                + ", PROFILEIMAGE TEXT"
                + ", SQUAREIMAGE TEXT"
                + ", USERGUID TEXT"
                + ")";
        // Execute SQL command to create recommended friends table
        db.execSQL(recommendedFriendsList);

        // SQL Command To Create Recommended Places Table
        String recommendedPlacesList = "CREATE TABLE IF NOT EXISTS RECOMMENDEDPLACES"
                + " (ID INTEGER PRIMARY KEY"
                + ", PLACEGUID TEXT"
                + ", PLACELAT TEXT"
                + ", PLACELONG TEXT"
                + ", PLACENAME TEXT"
                + ", CIRCLEIMAGE TEXT"
                + ", SQUAREIMAGE TEXT"
                + ", ISVISIBLEEVERYONE INTEGER"
                + ")";
        // Execute SQL command
        db.execSQL(recommendedPlacesList);

        // SQL Command To Create Settings Table
        String settings = "CREATE TABLE IF NOT EXISTS SETTINGS"
                + " ( ID INTEGER PRIMARY KEY"
                + ", SCREENHEIGHT INTEGER"
                + ", SCREENHEIGHTMINUSKEYBOARD INTEGER"
                + ", RESIZESCREENMULTIPLIER REAL"
                + ", PADSCREENTOP INTEGER"
                + ", PADSCREENLEFT INTEGER"
                + ", PADDATEPICKERPADLEFT INTEGER"
                + ")";
        // Execute SQL command to create settings table
        db.execSQL(settings);

        Log.d(LOGCAT, "tables Created");
    }

    // Drops All Tables
    public void dropAllDatabaseTables(SQLiteDatabase db) {
        if(db == null) {
            db = this.getWritableDatabase();
        }

        db.execSQL("DROP TABLE IF EXISTS PROFILE");
        db.execSQL("DROP TABLE IF EXISTS FRIENDPROFILE");
        db.execSQL("DROP TABLE IF EXISTS NEWFRIENDPROFILE");
        db.execSQL("DROP TABLE IF EXISTS PENDINGFRIENDPROFILE");
        db.execSQL("DROP TABLE IF EXISTS PENDINGMEETING");
        db.execSQL("DROP TABLE IF EXISTS MEETINGS");
        db.execSQL("DROP TABLE IF EXISTS MEETINGFRIENDCHANGES");
        db.execSQL("DROP TABLE IF EXISTS PLACES");
        db.execSQL("DROP TABLE IF EXISTS GROUPS");
        db.execSQL("DROP TABLE IF EXISTS RECOMMENDEDFRIENDS");
        db.execSQL("DROP TABLE IF EXISTS RECOMMENDEDPLACES");
        db.execSQL("DROP TABLE IF EXISTS SETTINGS");
    }

    // Inserts Into Profile Table
    public void insertIntoProfileTable(ObjectProfile profileInfo) {
        // The existence check compares the guid as passed, while the insert stores it uppercased.
        // The check therefore finds an existing row only for an uppercase guid. An already saved
        // profile is left untouched here; updateProfileTable changes it.
        if(!IsMyProfileSaved(profileInfo.getUserGuid())) {
            // Open the database for writing
            SQLiteDatabase db = this.getWritableDatabase();

            // The keys are lowercase. SQLite column names are case-insensitive, so they fill the
            // uppercase columns declared in createAllDatabaseTables.
            ContentValues values = new ContentValues();

            values.put("first", profileInfo.getFirstName());
            values.put("last", profileInfo.getLastName());
            values.put("email", profileInfo.getEmail());
            values.put("password", profileInfo.getPassword());
            values.put("profileimage", profileInfo.getImageCircle());
            values.put("squareimage", profileInfo.getImageSquare());
            // Stored uppercased with Locale.ENGLISH so the result does not depend on the device
            // locale. A Turkish locale, for example, would map "i" to a dotted capital.
            values.put("userguid", profileInfo.getUserGuid().toUpperCase(Locale.ENGLISH));
            values.put("lastupdated", profileInfo.getLastUpdated());
            values.put("androiddeviceid", profileInfo.getAndroidDeviceId());

            // Inserting Row
            db.insert("PROFILE", null, values);

            Log.d(LOGCAT, "PROFILE inserted");
        }
    }

    // Inserts Into Friend Profile Table
    public void insertIntoFriendProfileTable(ObjectProfile profileInfo) {
        // Taking the guid out of RECOMMENDEDFRIENDS and PENDINGFRIENDPROFILE first means a person
        // moved into friends is no longer listed there. FRIENDPROFILE itself is not checked, so a
        // second call with the same guid adds a second row. After that, the by-guid readers that
        // demand exactly one row return their defaults.
        if(IsFriendInRecommendedFriends(profileInfo.getUserGuid().toUpperCase(Locale.ENGLISH))) {
            deleteRecommendedFriendWithId(profileInfo.getUserGuid().toUpperCase(Locale.ENGLISH));
        }
        if(IsFriendInPendingFriends(profileInfo.getUserGuid().toUpperCase(Locale.ENGLISH))) {
            deletePendingFriendProfileWithId(profileInfo.getUserGuid().toUpperCase(Locale.ENGLISH));
        }

        // Open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("first", profileInfo.getFirstName());
        values.put("last", profileInfo.getLastName());
        values.put("profileimage", profileInfo.getImageCircle());
        values.put("squareimage", profileInfo.getImageSquare());
        values.put("userguid", profileInfo.getUserGuid().toUpperCase(Locale.ENGLISH));

        // Inserting Row
        db.insert("FRIENDPROFILE", null, values);

        Log.d(LOGCAT, "FRIENDPROFILE inserted");
    }

    // Inserts Into New Friend Profile Table
    public void insertIntoNewFriendProfileTable(ObjectProfile profileInfo) {
        // Open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("first", profileInfo.getFirstName());
        values.put("last", profileInfo.getLastName());
        values.put("profileimage", profileInfo.getImageCircle());
        values.put("squareimage", profileInfo.getImageSquare());
        values.put("userguid", profileInfo.getUserGuid().toUpperCase(Locale.ENGLISH));

        // Inserting Row
        db.insert("NEWFRIENDPROFILE", null, values);

        Log.d(LOGCAT, "NEWFRIENDPROFILE inserted");
    }

    // Inserts Into Pending Friend Profile Table
    public void insertIntoPendingFriendProfileTable(ObjectProfile profileInfo) {
        // Open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("first", profileInfo.getFirstName());
        values.put("last", profileInfo.getLastName());
        values.put("profileimage", profileInfo.getImageCircle());
        values.put("squareimage", profileInfo.getImageSquare());
        values.put("userguid", profileInfo.getUserGuid().toUpperCase(Locale.ENGLISH));

        // Inserting Row
        db.insert("PENDINGFRIENDPROFILE", null, values);

        Log.d(LOGCAT, "PENDINGFRIENDPROFILE inserted");
    }

    // Inserts Into Recommended Friends Table
    public void insertIntoRecommendedFriendsTable(ObjectProfile profileInfo) {
        // Open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("first", profileInfo.getFirstName());
        values.put("last", profileInfo.getLastName());
        values.put("profileimage", profileInfo.getImageCircle());
        values.put("squareimage", profileInfo.getImageSquare());
        values.put("userguid", profileInfo.getUserGuid().toUpperCase(Locale.ENGLISH));

        // Inserting Row
        db.insert("RECOMMENDEDFRIENDS", null, values);

        Log.d(LOGCAT, "RECOMMENDEDFRIENDS inserted");
    }

    // Inserts Into Pending Meeting Table
    public void insertIntoPendingMeetingTable(ObjectMeeting meetingInfo) {
        // Open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        // Holds the same columns as MEETINGS, with the same uppercasing of guids and description.
        // No reminder is created for a pending meeting; that happens only through
        // insertIntoMeetingsTable.
        ContentValues values = new ContentValues();

        values.put("place_id", meetingInfo.getPlaceId());
        values.put("addedby_id", meetingInfo.getAddedById());
        values.put("meetingguid", meetingInfo.getMeetingGuid().toUpperCase(Locale.ENGLISH));
        values.put("placeguid", meetingInfo.getPlaceGuid().toUpperCase(Locale.ENGLISH));
        values.put("addedbyguid", meetingInfo.getAddedByGuid());
        values.put("addedbyname", meetingInfo.getAddedByName());
        values.put("meetingdescription", meetingInfo.getMeetingReason().toUpperCase(Locale.ENGLISH));
        values.put("meetingdate", meetingInfo.getMeetingDateAsString());
        values.put("meetingacceptedlist", meetingInfo.getMeetingFriendAcceptedList());
        values.put("meetingdeclinedlist", meetingInfo.getMeetingFriendDeclinedList());
        values.put("meetingundecidedlist", meetingInfo.getMeetingFriendUndecidedList());

        // Inserting Row
        db.insert("PENDINGMEETING", null, values);
    }

    // Inserts Into Meeting Table
    public void insertIntoMeetingsTable(ObjectMeeting meetingInfo, Context context) {
        // Open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        // The meeting guid, place guid and description are uppercased before storing, because guid
        // lookups elsewhere compare exactly. The reminder is built from the row read back by that
        // uppercase guid, so it sees the stored values and the new row id. If the read-back does
        // not find exactly one row, getMeetingByMeetingGuid hands back an empty ObjectMeeting.
        ContentValues values = new ContentValues();

        values.put("place_id", meetingInfo.getPlaceId());
        values.put("addedby_id", meetingInfo.getAddedById());
        values.put("meetingguid", meetingInfo.getMeetingGuid().toUpperCase(Locale.ENGLISH));
        values.put("placeguid", meetingInfo.getPlaceGuid().toUpperCase(Locale.ENGLISH));
        values.put("addedbyguid", meetingInfo.getAddedByGuid());
        values.put("addedbyname", meetingInfo.getAddedByName());
        values.put("meetingdescription", meetingInfo.getMeetingReason().toUpperCase(Locale.ENGLISH));
        values.put("meetingdate", meetingInfo.getMeetingDateAsString());
        values.put("meetingacceptedlist", meetingInfo.getMeetingFriendAcceptedList());
        values.put("meetingdeclinedlist", meetingInfo.getMeetingFriendDeclinedList());
        values.put("meetingundecidedlist", meetingInfo.getMeetingFriendUndecidedList());

        // Inserting Row
        db.insert("MEETINGS", null, values);

        // Create The Reminder For The Inserted Meeting
        NotificationMethods.CreateMeetingReminder(context,
                getMeetingByMeetingGuid(meetingInfo.getMeetingGuid().toUpperCase(Locale.ENGLISH)));

        Log.d(LOGCAT, "MEETINGS inserted");
    }

    // Inserts Into Meeting Friend Changes Table
    public void insertIntoMeetingFriendChangesTable(ObjectMeetingFriendChange meetingFriendChange) {
        // Open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        // The statuses are stored as integers. Both guids and the meeting guid are uppercased, but
        // the meeting reason is kept exactly as given, unlike the meeting description in MEETINGS.
        values.put("statusold", meetingFriendChange.getStatusOld());
        values.put("statusnew", meetingFriendChange.getStatusNew());
        values.put("friendguid", meetingFriendChange.getFriendGuid().toUpperCase(Locale.ENGLISH));
        values.put("placeguid", meetingFriendChange.getPlaceGuid().toUpperCase(Locale.ENGLISH));
        values.put("meetingguid", meetingFriendChange.getMeetingGuid().toUpperCase(Locale.ENGLISH));
        values.put("meetingreason", meetingFriendChange.getMeetingReason());

        // Inserting Row
        db.insert("MEETINGFRIENDCHANGES", null, values);

        Log.d(LOGCAT, "MEETINGFRIENDCHANGES inserted");
    }

    // Inserts Into Places Table
    public void insertIntoPlacesTable(ObjectPlace place) {
        // Removing the place from recommended places first keeps one guid from being listed both
        // as a saved place and as a recommendation.
        if(IsPlaceInRecommendedPlaces(place.getPlaceGuid().toUpperCase(Locale.ENGLISH))) {
            deleteRecommendedPlaceWithId(place.getPlaceGuid().toUpperCase(Locale.ENGLISH));
        }
        // Open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("placeguid", place.getPlaceGuid().toUpperCase(Locale.ENGLISH));
        values.put("placelat", place.getPlaceLat());
        values.put("placelong", place.getPlaceLong());
        values.put("placename", place.getPlaceName().toUpperCase(Locale.ENGLISH));
        values.put("circleimage", place.getImageCircle());
        values.put("squareimage", place.getImageSquare());
        // Visibility is stored as 1 or 0. The readers treat only 1 as true.
        values.put("isvisibleeveryone", place.getIsVisibleEveryone() ? 1 : 0);

        // Inserting Row
        db.insert("PLACES", null, values);

        Log.d(LOGCAT, "PLACES inserted");
    }

    // Inserts Into Recommended Places Table
    public void insertIntoRecommendedPlacesTable(ObjectPlace place) {
        // Open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("placeguid", place.getPlaceGuid().toUpperCase(Locale.ENGLISH));
        values.put("placelat", place.getPlaceLat());
        values.put("placelong", place.getPlaceLong());
        values.put("placename", place.getPlaceName().toUpperCase(Locale.ENGLISH));
        values.put("circleimage", place.getImageCircle());
        values.put("squareimage", place.getImageSquare());
        values.put("isvisibleeveryone", place.getIsVisibleEveryone() ? 1 : 0);

        // Inserting Row
        db.insert("RECOMMENDEDPLACES", null, values);

        Log.d(LOGCAT, "RECOMMENDEDPLACES inserted");
    }

    // Inserts Into Groups Table
    public void insertIntoGroupsTable(ObjectGroup group) {
        // Open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("groupguid", group.getGroupGuid().toUpperCase(Locale.ENGLISH));
        values.put("groupname", group.getGroupName().toUpperCase(Locale.ENGLISH));
        values.put("groupfriends", group.getGroupFriends());

        // Inserting Row
        db.insert("GROUPS", null, values);

        Log.d(LOGCAT, "GROUPS inserted");
    }

    // Inserts Into Settings Table
    public void insertIntoSettingsTable(AppState appState) {
        // Acts as an upsert. If row id 1 exists it is updated; otherwise a row is inserted. The
        // first insert into the empty table receives id 1, which is the id updateSettingsTable and
        // AppSettingsSaved look for.
        if(AppSettingsSaved()){
            updateSettingsTable(appState);
        }
        else {
            // Open the database for writing
            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues values = new ContentValues();

            values.put("screenheight", appState.GetScreenHeight());
            values.put("screenheightminuskeyboard", appState.GetScreenHeightMinusKeyboard());
            values.put("resizescreenmultiplier", appState.GetResizeScreenMultiplier());
            values.put("padscreentop", appState.GetPadScreenTop());
            values.put("padscreenleft", appState.GetPadScreenLeft());
            values.put("paddatepickerpadleft", appState.GetDatePickerPadLeft());

            // Inserting Row
            db.insert("SETTINGS", null, values);

            Log.d(LOGCAT, "PROFILE inserted");
        }
    }

    // Update a row in Profile Table
    public void updateProfileTable(ObjectProfile profile) {
        // Open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        // Define the updated row content
        ContentValues values = new ContentValues();

        values.put("first", profile.getFirstName());
        values.put("last", profile.getLastName());
        values.put("email", profile.getEmail());
        values.put("password", profile.getPassword());
        values.put("userguid", profile.getUserGuid());
        values.put("lastupdated", profile.getLastUpdated());
        // The images are overwritten only when a non-empty circle image is supplied, so passing ""
        // keeps the stored images. androiddeviceid is never changed here. The guid is written as
        // given, without the uppercasing the insert applies.
        if(profile.getImageCircle().length() > 0) {
            values.put("profileimage", profile.getImageCircle());
            values.put("squareimage", profile.getImageSquare());
        }

        // PROFILE is kept to one row addressed as id 1. With an INTEGER PRIMARY KEY and no
        // AUTOINCREMENT, SQLite gives the first row of an empty table rowid 1, and it does so
        // again after deleteProfile empties the table. The quoted '1' is converted to a number
        // when compared with the integer key.
        db.update("PROFILE", values, "id = ?",
                new String[] { "1" });
    }

    // Update a row in FriendProfile Table
    public void updateFriendProfileTable(ObjectProfile friendProfile) {
        // Open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        // Define the updated row content
        ContentValues values = new ContentValues();

        values.put("first", friendProfile.getFirstName());
        values.put("last", friendProfile.getLastName());
        values.put("userguid", friendProfile.getUserGuid());
        if(friendProfile.getImageCircle().length() > 0) {
            values.put("profileimage", friendProfile.getImageCircle());
            values.put("squareimage", friendProfile.getImageSquare());
        }

        // The row is matched by the guid exactly as passed. The images are replaced only when a
        // non-empty circle image is supplied.
        db.update("FRIENDPROFILE", values, "userguid = ?",
                new String[] { friendProfile.getUserGuid() });
    }

    // Update a row in Profile Table With Last Updated Date
    public void updateLastUpdatedProfileTable(String lastUpdated) {
        // Open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        // Define the updated row content
        ContentValues values = new ContentValues();

        values.put("lastupdated", lastUpdated);

        // Touches only lastupdated on the single profile row, id 1.
        db.update("PROFILE", values, "id = ?",
                new String[] { "1" });
    }

    // Update a row in Profile Table With The Images
    public void updateImageProfileTable(ObjectProfile profile) {
        // Open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        // Define the updated row content
        ContentValues values = new ContentValues();

        values.put("profileimage", profile.getImageCircle());
        values.put("squareimage", profile.getImageSquare());

        // Writes both images unconditionally, so an empty value clears the stored one.
        db.update("PROFILE", values, "id = ?",
                new String[] { "1" });
    }

    // Update a row in Meetings Table
    public void updateMeetingTable(ObjectMeeting meeting) {
        // Open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        // Define the updated row content
        ContentValues values = new ContentValues();

        // id and the addedby columns are left unchanged. Values here are stored as given, while
        // the insert uppercases the guids and description. The row is matched by the meeting guid
        // as given.
        values.put("place_id", meeting.getPlaceId());
        values.put("meetingguid", meeting.getMeetingGuid());
        values.put("placeguid", meeting.getPlaceGuid());
        values.put("meetingdescription", meeting.getMeetingReason());
        values.put("meetingdate", meeting.getMeetingDateAsString());
        values.put("meetingacceptedlist", meeting.getMeetingFriendAcceptedList());
        values.put("meetingdeclinedlist", meeting.getMeetingFriendDeclinedList());
        values.put("meetingundecidedlist", meeting.getMeetingFriendUndecidedList());

        db.update("MEETINGS", values, "meetingguid = ?",
                new String[] { meeting.getMeetingGuid() });
    }

    // Update a row in Places Table
    public void updatePlaceTable(ObjectPlace place) {
        // Open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        // Define the updated row content
        ContentValues values = new ContentValues();

        values.put("placeguid", place.getPlaceGuid());
        values.put("placelat", place.getPlaceLat());
        values.put("placelong", place.getPlaceLong());
        values.put("placename", place.getPlaceName());
        values.put("circleimage", place.getImageCircle());
        values.put("squareimage", place.getImageSquare());
        values.put("isvisibleeveryone", place.getIsVisibleEveryone() ? 1 : 0);

        db.update("PLACES", values, "placeguid = ?",
                new String[] { place.getPlaceGuid() });
    }

    // Update a row in Groups Table
    public void updateGroupTable(ObjectGroup group) {
        // Open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        // Define the updated row content
        ContentValues values = new ContentValues();

        values.put("groupguid", group.getGroupGuid());
        values.put("groupname", group.getGroupName());
        values.put("groupfriends", group.getGroupFriends());

        // Matches on the row id, so the group guid can be rewritten along with the name and
        // members.
        db.update("GROUPS", values, "id = ?",
                new String[] { Integer.toString(group.getGroupId()) });
    }

    // Update a row in Groups Table By Guid
    public void updateGroupTableByGuid(ObjectGroup group) {
        // Open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        // Define the updated row content
        ContentValues values = new ContentValues();

        // Matches on the group guid, which itself is not rewritten. Name and members are stored as
        // given; the insert uppercases the name.
        values.put("groupname", group.getGroupName());
        values.put("groupfriends", group.getGroupFriends());

        db.update("GROUPS", values, "groupguid = ?",
                new String[] { group.getGroupGuid() });
    }

    // Update a row in Settings Table
    public void updateSettingsTable(AppState appState) {
        // Open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        // Define the updated row content
        ContentValues values = new ContentValues();

        values.put("screenheight", appState.GetScreenHeight());
        values.put("screenheightminuskeyboard", appState.GetScreenHeightMinusKeyboard());
        values.put("resizescreenmultiplier", appState.GetResizeScreenMultiplier());
        values.put("padscreentop", appState.GetPadScreenTop());
        values.put("padscreenleft", appState.GetPadScreenLeft());
        values.put("paddatepickerpadleft", appState.GetDatePickerPadLeft());

        // Targets the single settings row at id 1. If that row does not exist yet, nothing is
        // written; insertIntoSettingsTable covers that case.
        db.update("SETTINGS", values, "id = ?",
                new String[] { "1" });
    }

    // Saves Or Updates the selected Place To A Place If It Exists
    public void saveOrUpdateToPlace(ObjectPlace place) {
        // The existence check uppercases the guid. updatePlaceTable then matches the guid as
        // given, so it reaches the stored row only when the place's guid is already uppercase. The
        // insert path stores the name uppercased; the update path stores it as given.
        if(IsPlaceInMyPlaces(place.getPlaceGuid().toUpperCase(Locale.ENGLISH))){
            updatePlaceTable(place);
        }
        else {
            insertIntoPlacesTable(place);
        }
    }

    // Delete a friend profile with guid
    public void deleteFriendProfileWithGuid(String guid) {
        // Order of steps: keep a recommended copy if any meeting lists the friend as accepted,
        // strip the guid from every group, then delete the friend row. The guid is uppercased
        // throughout to match how inserts store it. Meetings themselves are not changed.
        Log.d(LOGCAT, "delete friend profile with guid");

        // Get All Meetings
        ArrayList<ObjectMeeting> allMeetings = getAllMeetingsByFriendId(guid.toUpperCase(Locale.ENGLISH));
        // Add Friend To Recommended Friends Because Their Meetings Are Not Deleted
        if(allMeetings.size() > 0) {
            // This must run before the FRIENDPROFILE row is deleted below, because
            // getFriendForRecommendedFriendsByGuid reads the friend from that table. Copying the
            // friend into recommended friends lets meetings they accepted still show a name and
            // image.
            ObjectProfile recommendedFriend = getFriendForRecommendedFriendsByGuid(guid.toUpperCase(Locale.ENGLISH));
            insertIntoRecommendedFriendsTable(recommendedFriend);
        }

        // Delete The Person From All the Groups
        ArrayList<ObjectGroup> groups = getAllGroups();
        // Group membership lives as text inside GROUPFRIENDS. Each group that holds the guid is
        // rewritten by its group guid, and groups without it are left alone.
        for(int i = 0; i < groups.size(); i++) {
            ObjectGroup group = groups.get(i);
            if(group.isFriendInGroup(guid.toUpperCase(Locale.ENGLISH))) {
                group.RemoveGroupFriend(guid.toUpperCase(Locale.ENGLISH));
                updateGroupTableByGuid(group);
            }
        }

        // Open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        // Delete statement
        String query = "DELETE FROM FRIENDPROFILE WHERE userguid=" + DatabaseUtils.sqlEscapeString(guid.toUpperCase(Locale.ENGLISH));

        // sqlEscapeString wraps the guid in single quotes and doubles any quote inside it, so the
        // value stays one literal. The full statement is logged under the tag "query".
        Log.d("query", query);
        // Exectute statement
        db.execSQL(query);
    }

    // Delete a new friend profile with guid
    public void deleteNewFriendProfileWithGuid(String guid) {
        Log.d(LOGCAT, "delete new friend profile with guid");

        // Open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        // Delete statement
        String query = "DELETE FROM NEWFRIENDPROFILE WHERE userguid=" + DatabaseUtils.sqlEscapeString(guid.toUpperCase(Locale.ENGLISH));

        Log.d("query", query);
        // Exectute statement
        db.execSQL(query);
    }

    // Delete a pending friend profile with id
    public void deletePendingFriendProfileWithId(String guid) {
        Log.d(LOGCAT, "delete pending friend profile with id");

        // Open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        // Delete statement
        String query = "DELETE FROM PENDINGFRIENDPROFILE WHERE userguid=" + DatabaseUtils.sqlEscapeString(guid.toUpperCase(Locale.ENGLISH));

        Log.d("query", query);
        // Exectute statement
        db.execSQL(query);
    }

    // Delete a recommended friend profile with id
    public void deleteRecommendedFriendWithId(String guid) {
        Log.d(LOGCAT, "delete friend profile with id");

        // Open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        // Delete statement
        String query = "DELETE FROM RECOMMENDEDFRIENDS WHERE userguid=" + DatabaseUtils.sqlEscapeString(guid.toUpperCase(Locale.ENGLISH));

        Log.d("query", query);
        // Exectute statement
        db.execSQL(query);
    }

    // Delete a pending meeting with id
    public void deletePendingMeetingWithId(String meetingGuid) {
        // The meeting guid is used as given, not uppercased. It must already match the stored
        // uppercase form.
        Log.d(LOGCAT, "delete pending meeting with id");

        // Open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        // Delete statement
        String query = "DELETE FROM PENDINGMEETING WHERE meetingguid=" + DatabaseUtils.sqlEscapeString(meetingGuid);

        Log.d("query", query);
        // Exectute statement
        db.execSQL(query);
    }

    // Delete a meeting friend change with id
    public void deleteMeetingFriendChangeWithId(int id) {
        // The id is quoted as text. SQLite converts it for comparison with the integer key, so 7
        // matches row 7.
        Log.d(LOGCAT, "delete meeting friend change with id");

        // Open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        // Delete statement
        String query = "DELETE FROM MEETINGFRIENDCHANGES WHERE id='" + String.valueOf(id) + "'";

        Log.d("query", query);
        // Exectute statement
        db.execSQL(query);
    }

    // Delete a meeting with id
    public void deleteMeetingWithId(String meetingGuid, Context context) {
        Log.d(LOGCAT, "delete meeting with id");
        // The reminder is removed first, using the meeting as stored, while its row still exists
        // to describe it. The guid is uppercased to match the stored form.
        ObjectMeeting meetingToDelete = getMeetingByMeetingGuid(meetingGuid.toUpperCase(Locale.ENGLISH));
        if (meetingToDelete != null) {
            NotificationMethods.RemoveMeetingReminder(context, meetingToDelete);

            // Open the database for writing
            SQLiteDatabase db = this.getWritableDatabase();

            // Delete statement
            String query = "DELETE FROM MEETINGS WHERE meetingguid=" + DatabaseUtils.sqlEscapeString(meetingGuid.toUpperCase(Locale.ENGLISH));

            Log.d("query", query);
            // Exectute statement
            db.execSQL(query);
        }
    }

    // Delete a place with id
    public void deletePlaceWithGuid(String placeGuid) {
        // Order of steps: copy the place into recommended places if any meeting uses its guid,
        // then delete it from PLACES. Meetings are not deleted.
        Log.d(LOGCAT, "delete place with id");

        // Get All Meetings
        ArrayList<ObjectMeeting> allPlaceMeetings = getAllMeetingsByPlaceId(placeGuid.toUpperCase(Locale.ENGLISH));
        // Add Place To Recommended Places Because Their Meetings Are Not Deleted
        if(allPlaceMeetings.size() > 0) {
            // Read before the PLACES row is deleted below, because
            // getPlaceForRecommendedPlacesByGuid copies from that table. The recommended copy
            // keeps images and name available for meetings at this place.
            ObjectPlace recommendedPlace = getPlaceForRecommendedPlacesByGuid(placeGuid.toUpperCase(Locale.ENGLISH));
            insertIntoRecommendedPlacesTable(recommendedPlace);
        }

        // Open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        // Delete statement
        String query = "DELETE FROM PLACES WHERE placeguid=" + DatabaseUtils.sqlEscapeString(placeGuid.toUpperCase(Locale.ENGLISH));

        Log.d("query", query);
        // Exectute statement
        db.execSQL(query);
    }

    // Delete a recommended place with id
    public void deleteRecommendedPlaceWithId(String placeGuid) {
        // PLACEGUID and placeguid name the same column, since SQLite column names ignore case.
        Log.d(LOGCAT, "delete place with id");

        // Open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        // Delete statement
        String query = "DELETE FROM RECOMMENDEDPLACES WHERE PLACEGUID=" + DatabaseUtils.sqlEscapeString(placeGuid.toUpperCase(Locale.ENGLISH));

        Log.d("query", query);
        // Exectute statement
        db.execSQL(query);
    }

    // Delete a group with id
    public void deleteGroupWithId(int id) {
        // The id is quoted as text and converted back to an integer by SQLite when compared.
        // Members are stored inside the group row, so nothing else needs removing.
        Log.d(LOGCAT, "delete group with id");

        // Open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        // Delete statement
        String query = "DELETE FROM GROUPS WHERE id='" + id + "'";

        Log.d("query", query);
        // Exectute statement
        db.execSQL(query);
    }

    // Delete Profile
    public void deleteProfile() {
        // Removes every row but keeps the table. The next insertIntoProfileTable therefore gets id
        // 1 again, which the id-1 updates and readers rely on.
        Log.d(LOGCAT, "delete profile");

        // Open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        // Delete statement
        String query = "DELETE FROM PROFILE";

        Log.d("query", query);
        // Exectute statement
        db.execSQL(query);
    }

    // Delete Friends
    public void deleteFriends() {
        // Clears all friends. Groups and meetings that mention their guids are not changed.
        Log.d(LOGCAT, "delete friends");

        // Open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        // Delete statement
        String query = "DELETE FROM FRIENDPROFILE";

        Log.d("query", query);
        // Exectute statement
        db.execSQL(query);
    }

    // Delete Groups
    public void deleteGroups() {
        // Clears all groups and, with them, the member lists stored inside them.
        Log.d(LOGCAT, "delete groups");

        // Open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        // Delete statement
        String query = "DELETE FROM GROUPS";

        Log.d("query", query);
        // Exectute statement
        db.execSQL(query);
    }

    // Delete Pending Friends
    public void deletePendingFriends() {
        Log.d(LOGCAT, "delete pending friends");

        // Open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        // Delete statement
        String query = "DELETE FROM PENDINGFRIENDPROFILE";

        Log.d("query", query);
        // Exectute statement
        db.execSQL(query);
    }

    // Delete Pending Meetings
    public void deletePendingMeetings() {
        // Clears the whole pending meeting queue that getNextPendingMeetings reads from.
        Log.d(LOGCAT, "delete pending meetings");

        // Open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        // Delete statement
        String query = "DELETE FROM PENDINGMEETING";

        Log.d("query", query);
        // Exectute statement
        db.execSQL(query);
    }

    // Delete Meetings
    public void deleteMeetings() {
        // Deletes meeting rows only. Reminders made by insertIntoMeetingsTable are removed only
        // through deleteMeetingWithId.
        Log.d(LOGCAT, "delete pending meetings");

        // Open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        // Delete statement
        String query = "DELETE FROM MEETINGS";

        Log.d("query", query);
        // Exectute statement
        db.execSQL(query);
    }

    // Delete Places
    public void deletePlaces() {
        // Deletes saved places without copying any into recommended places, unlike
        // deletePlaceWithGuid.
        Log.d(LOGCAT, "delete places");

        // Open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        // Delete statement
        String query = "DELETE FROM PLACES";

        Log.d("query", query);
        // Exectute statement
        db.execSQL(query);
    }

    // Delete Recommended Places
    public void deleteRecommendedPlaces() {
        Log.d(LOGCAT, "delete recommended places");

        // Open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        // Delete statement
        String query = "DELETE FROM RECOMMENDEDPLACES";

        Log.d("query", query);
        // Exectute statement
        db.execSQL(query);
    }

    // Delete Recommended Friends
    public void deleteRecommendedFriends() {
        Log.d(LOGCAT, "delete recommended friends");

        // Open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        // Delete statement
        String query = "DELETE FROM RECOMMENDEDFRIENDS";

        Log.d("query", query);
        // Exectute statement
        db.execSQL(query);
    }



    // Get Row of Data from Profile i.e. My Profile
    public ObjectProfile getProfile() {
        // Returns an empty ObjectProfile unless exactly one row has id 1. The constructor's unused
        // fields are filled with "". Cursor columns follow the SELECT order: 0 id, 1 first, 2
        // last, 3 email, 4 password, 5 profileimage, 6 squareimage, 7 userguid, 8 lastupdated, 9
        // androiddeviceid.
        ObjectProfile profile = new ObjectProfile();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT id,"
                    + "first,"
                    + "last,"
                    + "email,"
                    + "password,"
                    + "profileimage,"
                    + "squareimage,"
                    + "userguid,"
                    + "lastupdated,"
                    + "androiddeviceid"
                    + " FROM PROFILE"
                    + " WHERE id = '1'";

            cursor = db.rawQuery(selectQuery, null);

            // Look to see if there is only one item that exists if not there is a problem
            if (cursor.getCount() == 1) {
                if (cursor.moveToFirst()) {
                    profile = new ObjectProfile(cursor.getInt(0), // ID, int
                            cursor.getString(1), // FIRSTNAME, String
                            cursor.getString(2), // LASTNAME, String
                            "", // PROFILE, String
                            "", // PROFILETHUMBNAIL, String
                            "", // COVERPHOTO, String
                            "", // COVERPHOTOTHUMBNAIL, String
                            "", // COVERPHOTOCROPPED, String
                            cursor.getString(3), // EMAIL, String
                            cursor.getString(4), // PASSWORD, String
                            cursor.getString(5), // IMAGECIRCLE, String
                            cursor.getString(6), // IMAGESQUARE, String
                            cursor.getString(7), // USERGUID, String
                            cursor.getString(8), // LASTUPDATED, String
                            cursor.getString(9)); // ANDROIDDEVICE, String
                }
            }

            // close the cursor
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return profile;
    }

    // Get Only the My Profile Image
    public String getProfileImage() {
        // Returns "" unless the id-1 profile row exists.
        String profileImage = "";
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT profileimage"
                    + " FROM PROFILE"
                    + " WHERE id = '1'";

            cursor = db.rawQuery(selectQuery, null);

            // Look to see if there is only one item that exists if not there is a problem
            if(cursor.getCount() == 1){
                if (cursor.moveToFirst()){
                    profileImage = cursor.getString(0);
                }
            }

            // close the cursor
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return profileImage;
    }

    // Get Profile Image From Profile Using Guid
    public String getProfileImageByGuid(String guid) {
        // Unlike most readers here, any number of matches is accepted, and the first row's image
        // is used. The guid is compared exactly.
        String profileImage = "";
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT profileimage"
                    + " FROM PROFILE"
                    + " where userguid=" + DatabaseUtils.sqlEscapeString(guid);
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    profileImage = cursor.getString(0);
                }
            }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return profileImage;
    }

    // Get Only the Friend Profile Image
    public String getFriendProfileImage(int friendId) {
        // The friend id is quoted and converted back to an integer for the key comparison. Returns
        // "" unless exactly one row matches.
        String profileImage = "";
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT profileimage"
                    + " FROM FRIENDPROFILE"
                    + " where id=" + "'" + friendId + "'";
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.getCount() == 1) {
                if (cursor.moveToFirst()) {
                    profileImage = cursor.getString(0);
                }
            }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return profileImage;
    }

    // Get Friend Id By Guid
    public int getFriendIdByGuid(String guid) {
        // Returns 0 when the guid is absent or stored more than once. SQLite assigns rowids from
        // 1, so 0 never names a real friend.
        int profileImage = 0;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT ID"
                    + " FROM FRIENDPROFILE"
                    + " where userGuid=" + DatabaseUtils.sqlEscapeString(guid);
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.getCount() == 1) {
                if (cursor.moveToFirst()) {
                    profileImage = cursor.getInt(0);
                }
            }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return profileImage;
    }

    // Get Friend From FriendProfile Using Guid And Return The Necessary For RecommendFriend
    public ObjectProfile getFriendForRecommendedFriendsByGuid(String guid) {
        // Copies only id, names, images and guid. The other fields are "" so the result fits
        // insertIntoRecommendedFriendsTable. If there is not exactly one match, the result is an
        // empty ObjectProfile.
        ObjectProfile profile = new ObjectProfile();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT "
                    + "id,"
                    + "first,"
                    + "last,"
                    + "profileimage,"
                    + "squareimage,"
                    + "userguid"
                    + " FROM FRIENDPROFILE"
                    + " WHERE userguid = " + DatabaseUtils.sqlEscapeString(guid);
            cursor = db.rawQuery(selectQuery, null);

            // Look to see if there is only one item that exists if not there is a problem
            if(cursor.getCount() == 1) {
                if (cursor.moveToFirst()) {
                    profile = new ObjectProfile(cursor.getInt(0), // ID, int
                            cursor.getString(1), // FIRSTNAME, String
                            cursor.getString(2), // LASTNAME, String
                            "", // PROFILE, String
                            "", // PROFILETHUMBNAIL, String
                            "", // COVERPHOTO, String
                            "", // COVERPHOTOTHUMBNAIL, String
                            "", // COVERPHOTOCROPPED, String
                            "", // EMAIL, String
                            "", // PASSWORD, String
                            cursor.getString(3), // IMAGECIRCLE, String
                            cursor.getString(4), // IMAGESQUARE, String
                            cursor.getString(5), // USERGUID, String
                            "", // LASTUPDATED, String
                            ""); // ANDROIDDEVICE, String
                }
            }

            // close the cursor
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return profile;
    }

    // Gets Recommended Profile Image From RecommendedFriends Table
    public String getRecommendedFriendProfileImageByGuid(String guid) {
        String profileImage = "";
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT profileimage"
                    + " FROM RECOMMENDEDFRIENDS"
                    + " where userguid=" + DatabaseUtils.sqlEscapeString(guid);
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.getCount() == 1) {
                if (cursor.moveToFirst()) {
                    profileImage = cursor.getString(0);
                }
            }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return profileImage;
    }

    // Gets Recommended Profile Id From RecommendedFriends Table
    public int getRecommendedFriendIdByGuid(String guid) {
        // Returns 0 when there is not exactly one recommended row for the guid.
        int profileId = 0;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT ID"
                    + " FROM RECOMMENDEDFRIENDS"
                    + " where userguid=" + DatabaseUtils.sqlEscapeString(guid);
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.getCount() == 1) {
                if (cursor.moveToFirst()) {
                    profileId = cursor.getInt(0);
                }
            }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return profileId;
    }

    // Get Only the Friend Square Image
    public String getFriendSquareImage(int friendId) {
        String squareImage = "";
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT squareimage"
                    + " FROM FRIENDPROFILE"
                    + " where id=" + "'" + friendId + "'";
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.getCount() == 1) {
                if (cursor.moveToFirst()) {
                    squareImage = cursor.getString(0);
                }
            }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return squareImage;
    }

    // Get Only the Place Circle Image
    public String getPlaceCircleImage(int placeId) {
        // Place readers by id return "" unless exactly one PLACES row has that id.
        String circleImage = "";
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT circleimage"
                    + " FROM PLACES"
                    + " where id=" + "'" + placeId + "'";
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.getCount() == 1) {
                if (cursor.moveToFirst()) {
                    circleImage = cursor.getString(0);
                }
            }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return circleImage;
    }

    // Get Only the Place Circle Image
    public String getPlaceCircleImageByGuid(String placeGuid) {
        // Matches the place guid exactly, so pass it uppercase as stored. Returns "" on no match
        // or duplicates.
        String circleImage = "";
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT circleimage"
                    + " FROM PLACES"
                    + " where placeguid=" + DatabaseUtils.sqlEscapeString(placeGuid);
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.getCount() == 1) {
                if (cursor.moveToFirst()) {
                    circleImage = cursor.getString(0);
                }
            }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return circleImage;
    }

    // Get Only the Place Guid
    public String getPlaceGuidById(int placeId) {
        // Returns "" when no single place has this id.
        String placeGuid = "";
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT placeguid"
                    + " FROM PLACES"
                    + " where id=" + "'" + placeId + "'";
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.getCount() == 1) {
                if (cursor.moveToFirst()) {
                    placeGuid = cursor.getString(0);
                }
            }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return placeGuid;
    }

    // Get Only the Recommended Place Circle Image
    public String getRecommendedPlaceCircleImageByGuid(String placeGuid) {
        // Same lookup against RECOMMENDEDPLACES, which keeps places deleted from PLACES that still
        // have meetings.
        String circleImage = "";
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT circleimage"
                    + " FROM RECOMMENDEDPLACES"
                    + " where placeguid=" + DatabaseUtils.sqlEscapeString(placeGuid);
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.getCount() == 1) {
                if (cursor.moveToFirst()) {
                    circleImage = cursor.getString(0);
                }
            }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return circleImage;
    }
    // Get Only the Place Square Image
    public String getPlaceSquareImage(int placeId) {
        String squareImage = "";
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT squareimage"
                    + " FROM PLACES"
                    + " where id=" + "'" + placeId + "'";
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.getCount() == 1) {
                if (cursor.moveToFirst()) {
                    squareImage = cursor.getString(0);
                }
            }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return squareImage;
    }

    // Get Only the Place Square Image
    public String getPlaceSquareImageByGuid(String placeGuid) {
        String squareImage = "";
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT squareimage"
                    + " FROM PLACES"
                    + " where placeguid=" + DatabaseUtils.sqlEscapeString(placeGuid);
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.getCount() == 1) {
                if (cursor.moveToFirst()) {
                    squareImage = cursor.getString(0);
                }
            }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return squareImage;
    }

    // Get Only the Recommended Place Square Image
    public String getRecommendedPlaceSquareImageByGuid(String placeGuid) {
        String squareImage = "";
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT squareimage"
                    + " FROM RECOMMENDEDPLACES"
                    + " where placeguid=" + DatabaseUtils.sqlEscapeString(placeGuid);
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.getCount() == 1) {
                if (cursor.moveToFirst()) {
                    squareImage = cursor.getString(0);
                }
            }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return squareImage;
    }

    // Get Only the Friend Profile Image By Guid
    public String getFriendProfileImageByGuid(String guid) {
        // Lookup order: own profile, then recommended friends, then friends. The first non-empty
        // image wins, so an own-profile or recommended image hides the one in FRIENDPROFILE.
        String profileImage = "";
        try {
            profileImage = getProfileImageByGuid(guid);
            if (profileImage.length() > 0) { return profileImage; }
            profileImage = getRecommendedFriendProfileImageByGuid(guid);
            if (profileImage.length() > 0) { return profileImage; }
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT profileimage"
                    + " FROM FRIENDPROFILE"
                    + " where userguid=" + DatabaseUtils.sqlEscapeString(guid);
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.getCount() == 1) {
                if (cursor.moveToFirst()) {
                    profileImage = cursor.getString(0);
                }
            }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return profileImage;
    }

    // Get Only the Friend Square Image By Guid
    public String getFriendSquareImageByGuid(String guid) {
        // Reads FRIENDPROFILE only. Returns "" unless exactly one row has the guid.
        String squareImage = "";
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT squareimage"
                    + " FROM FRIENDPROFILE"
                    + " where userguid=" + DatabaseUtils.sqlEscapeString(guid);
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.getCount() == 1) {
                if (cursor.moveToFirst()) {
                    squareImage = cursor.getString(0);
                }
            }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return squareImage;
    }

    // Get Rows of Data from Friend Profile
    public ArrayList<ObjectFriend> getFriendProfiles() {
        // Sorted by first name, then last name. Images are not loaded; ObjectFriend carries only
        // id, names and guid.
        ArrayList<ObjectFriend> friendList = new ArrayList<>();
        ObjectFriend friend = new ObjectFriend();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT id,first,last,userguid"
                    + " FROM FRIENDPROFILE"
                    + " order by first, last";

            // Current DateTime
            Time now = new Time(Time.getCurrentTimezone());
            now.setToNow();

            cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    friend = new ObjectFriend(cursor.getInt(0), // ID, int
                            cursor.getString(1), // FIRSTNAME, String
                            cursor.getString(2), // LASTNAME, String
                            cursor.getString(3)); // GUID, String

                    if(friend != null)
                    {
                        // Adding to list
                        friendList.add(friend);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return friendList;
    }

    // Gets New Friend Profiles
    public ArrayList<ObjectProfile> getNewFriendProfiles() {
        // Ordered by id, which is insertion order, so the oldest new friend comes first.
        ArrayList<ObjectProfile> friendList = new ArrayList<>();
        ObjectProfile objectProfile = new ObjectProfile();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT id,first,last,profileimage,squareimage,userguid"
                    + " FROM NEWFRIENDPROFILE"
                    + " order by id";

            // Current DateTime
            Time now = new Time(Time.getCurrentTimezone());
            now.setToNow();

            cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    objectProfile = new ObjectProfile(cursor.getInt(0), // ID, int
                            cursor.getString(1), // FIRSTNAME, String
                            cursor.getString(2), // LASTNAME, String
                            "", // PROFILE, String
                            "", // PROFILETHUMBNAIL, String
                            "", // COVERPHOTO, String
                            "", // COVERPHOTOTHUMBNAIL, String
                            "", // COVERPHOTOCROPPED, String
                            "", // EMAIL, String
                            "", // PASSWORD, String
                            cursor.getString(3), // IMAGECIRCLE, String
                            cursor.getString(4), // IMAGESQUARE, String
                            cursor.getString(5), // USERGUID, String
                            "", // LASTUPDATED, String
                            ""); // ANDROIDDEVICE, String

                    if(objectProfile != null)
                    {
                        // Adding to list
                        friendList.add(objectProfile);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return friendList;
    }

    // Gets Recommended Friend Profiles
    public ArrayList<ObjectProfile> getRecommendedFriendProfiles() {
        // Sorted by first then last name. Image columns are included so the list can show them
        // without more lookups.
        ArrayList<ObjectProfile> friendList = new ArrayList<>();
        ObjectProfile objectProfile = new ObjectProfile();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT id,first,last,profileimage,squareimage,userguid"
                    + " FROM RECOMMENDEDFRIENDS"
                    + " order by first, last";

            // Current DateTime
            Time now = new Time(Time.getCurrentTimezone());
            now.setToNow();

            cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    objectProfile = new ObjectProfile(cursor.getInt(0), // ID, int
                            cursor.getString(1), // FIRSTNAME, String
                            cursor.getString(2), // LASTNAME, String
                            "", // PROFILE, String
                            "", // PROFILETHUMBNAIL, String
                            "", // COVERPHOTO, String
                            "", // COVERPHOTOTHUMBNAIL, String
                            "", // COVERPHOTOCROPPED, String
                            "", // EMAIL, String
                            "", // PASSWORD, String
                            cursor.getString(3), // IMAGECIRCLE, String
                            cursor.getString(4), // IMAGESQUARE, String
                            cursor.getString(5), // USERGUID, String
                            "", // LASTUPDATED, String
                            ""); // ANDROIDDEVICE, String

                    if(objectProfile != null)
                    {
                        // Adding to list
                        friendList.add(objectProfile);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return friendList;
    }

    // Gets Recommended Friend Profile By Id
    public ObjectProfile getRecommendedFriendProfileById(int personId) {
        // Takes the first row without checking the count, so duplicates do not empty the result.
        // With no match, an empty ObjectProfile is returned.
        ObjectProfile objectProfile = new ObjectProfile();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT id,first,last,profileimage,squareimage,userguid"
                    + " FROM RECOMMENDEDFRIENDS"
                    + " WHERE id='" + personId
                    + "'";

            cursor = db.rawQuery(selectQuery, null);

            // Choose only the top result on the list
            if (cursor.moveToFirst()) {
                objectProfile = new ObjectProfile(cursor.getInt(0), // ID, int
                        cursor.getString(1), // FIRSTNAME, String
                        cursor.getString(2), // LASTNAME, String
                        "", // PROFILE, String
                        "", // PROFILETHUMBNAIL, String
                        "", // COVERPHOTO, String
                        "", // COVERPHOTOTHUMBNAIL, String
                        "", // COVERPHOTOCROPPED, String
                        "", // EMAIL, String
                        "", // PASSWORD, String
                        cursor.getString(3), // IMAGECIRCLE, String
                        cursor.getString(4), // IMAGESQUARE, String
                        cursor.getString(5), // USERGUID, String
                        "", // LASTUPDATED, String
                        ""); // ANDROIDDEVICE, String
            }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return objectProfile;
    }

    // Get Rows of Data from Friend Profile where First is Like or Last
    public ArrayList<ObjectFriend> getAllFriendsWithName(String nameSearch) {
        // The search text is wrapped in % on both sides and escaped as one literal, then matched
        // against first or last name. LIKE ignores ASCII case, and a % or _ inside nameSearch
        // still acts as a wildcard. An empty search matches every friend with a non-null name.
        ArrayList<ObjectFriend> friendList = new ArrayList<>();
        ObjectFriend friend = new ObjectFriend();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String escapedSearch = DatabaseUtils.sqlEscapeString("%" + nameSearch + "%");
            String selectQuery = "SELECT id,first,last,userguid"
                    + " FROM FRIENDPROFILE"
                    + " WHERE first LIKE " + escapedSearch
                    + " OR last LIKE " + escapedSearch
                    + " order by first, last";

            // Current DateTime
            Time now = new Time(Time.getCurrentTimezone());
            now.setToNow();

            cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    friend = new ObjectFriend(cursor.getInt(0), // ID, int
                            cursor.getString(1), // FIRSTNAME, String
                            cursor.getString(2), // LASTNAME, String
                            cursor.getString(3)); // USERGUID, String

                    if(friend != null)
                    {
                        // Adding to list
                        friendList.add(friend);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return friendList;
    }

    // Get Selected Friend Profile Using Id
    public ObjectFriend getFriendProfileById(int friendId) {
        // Returns an empty ObjectFriend unless exactly one row has the id.
        ObjectFriend friendProfile = new ObjectFriend();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT id,first,last,userguid"
                    + " FROM FRIENDPROFILE"
                    + " where id=" + "'" + friendId + "'";
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.getCount() == 1) {
                if (cursor.moveToFirst()) {
                    friendProfile = new ObjectFriend(cursor.getInt(0), // ID, int
                            cursor.getString(1), // FIRST NAME, String
                            cursor.getString(2), // LAST NAME, String
                            cursor.getString(3)); // USERGUID, String
                }
            }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return friendProfile;
    }

    // Get Selected Group Using Id
    public ObjectGroup getGroupById(int groupId) {
        // The ObjectGroup constructor takes the name before the guid, hence column 2 is passed
        // before column 1.
        ObjectGroup group = new ObjectGroup();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT id,groupguid,groupname,groupfriends"
                    + " FROM GROUPS"
                    + " where id=" + "'" + groupId + "'";
            cursor = db.rawQuery(selectQuery, null);
            // Look to see if there is only one item that exists if not there is a problem
            if (cursor.getCount() == 1) {
                if (cursor.moveToFirst()) {
                    group = new ObjectGroup(cursor.getInt(0), // ID, int
                            cursor.getString(2), // GROUPNAME, String
                            cursor.getString(1), // GROUPGUID, String
                            cursor.getString(3)); // GROUPFRIENDS, String
                }
            }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return group;
    }

    // Get Selected Group Using Guid
    public ObjectGroup getGroupByGuid(String groupGuid) {
        // The group guid is compared exactly; inserts store it uppercased. The constructor order
        // is name, then guid, as in getGroupById.
        ObjectGroup group = new ObjectGroup();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT id,groupguid,groupname,groupfriends"
                    + " FROM GROUPS"
                    + " where groupguid=" + DatabaseUtils.sqlEscapeString(groupGuid);
            cursor = db.rawQuery(selectQuery, null);
            // Look to see if there is only one item that exists if not there is a problem
            if (cursor.getCount() == 1) {
                if (cursor.moveToFirst()) {
                    group = new ObjectGroup(cursor.getInt(0), // ID, int
                            cursor.getString(2), // GROUPNAME, String
                            cursor.getString(1), // GROUPGUID, String
                            cursor.getString(3)); // GROUPFRIENDS, String
                }
            }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return group;
    }

    // Get Selected Friend Profile Using Guid
    public ObjectFriend getFriendProfileByGuid(String guid) {
        // Returns an empty ObjectFriend when the guid is missing or stored more than once.
        ObjectFriend friendProfile = new ObjectFriend();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT id,first,last,userguid"
                    + " FROM FRIENDPROFILE"
                    + " WHERE userguid=" + DatabaseUtils.sqlEscapeString(guid);
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.getCount() == 1) {
                if (cursor.moveToFirst()) {
                    friendProfile = new ObjectFriend(cursor.getInt(0), // ID, int
                            cursor.getString(1), // FIRST NAME, String
                            cursor.getString(2), // LAST NAME, String
                            cursor.getString(3)); // USERGUID, String
                }
            }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return friendProfile;
    }

    // Get Single Selected Place
    public ObjectPlace getPlaceById(int placeId) {
        // Images come back as "". Callers read them with getPlaceCircleImage or
        // getPlaceSquareImage. The last flag is true because the row comes from PLACES.
        ObjectPlace place = new ObjectPlace();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT id,placeguid,placelat,placelong,placename,isvisibleeveryone"
                    + " FROM PLACES"
                    + " WHERE id='" + placeId + "'";
            cursor = db.rawQuery(selectQuery, null);
            // Look to see if there is only one item that exists if not there is a problem
            if (cursor.getCount() == 1) {
                if (cursor.moveToFirst()) {
                    place = new ObjectPlace(cursor.getInt(0), // ID, int
                            cursor.getString(1), // PLACEGUID, String
                            cursor.getString(2), // PLACELAT, String
                            cursor.getString(3), // PLACELON, String
                            cursor.getString(4), // PLACENAME, String
                            "", // CIRCLEIMAGE, String
                            "", // SQUAREIMAGE, String
                            cursor.getInt(5) == 1, // ISVISIBLEEVERYONE, bool
                            true); // ISINMYPLACES, bool
                }
            }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return place;
    }

    // Get Single Selected Place By Guid
    public ObjectPlace getPlaceByGuid(String guid) {
        // Same as getPlaceById, keyed on the exact place guid.
        ObjectPlace place = new ObjectPlace();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT id,placeguid,placelat,placelong,placename,isvisibleeveryone"
                    + " FROM PLACES"
                    + " WHERE placeguid=" + DatabaseUtils.sqlEscapeString(guid);
            cursor = db.rawQuery(selectQuery, null);
            // Look to see if there is only one item that exists if not there is a problem
            if (cursor.getCount() == 1) {
                    if (cursor.moveToFirst()) {
                        place = new ObjectPlace(cursor.getInt(0), // ID, int
                                cursor.getString(1), // PLACEGUID, String
                                cursor.getString(2), // PLACELAT, String
                                cursor.getString(3), // PLACELON, String
                                cursor.getString(4), // PLACENAME, String
                                "", // CIRCLEIMAGE, String
                                "", // SQUAREIMAGE, String
                                cursor.getInt(5) == 1, // ISVISIBLEEVERYONE, bool
                                true); // ISINMYPLACES, bool
                    }
                }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return place;
    }

    // Retrieves Circle Image Based On The Guid Passed In
    public String getFriendCircleImageOnLocalDB(String guid) {
        // Precedence is own profile, friends, pending, then recommended; NEWFRIENDPROFILE is not
        // consulted. Returns "" when no table holds the guid. Guids are compared exactly.
        if(IsMyProfileSaved(guid)){
            return getProfileImageByGuid(guid);
        }
        else if(IsFriendInMyFriends(guid)){
            return getFriendProfileImageByGuid(guid);
        }
        else if(IsFriendInPendingFriends(guid)){
            return getPendingFriendProfileByGuid(guid).getImageCircle();
        }
        else if(IsFriendInRecommendedFriends(guid)){
            return getRecommendedFriendProfileImageByGuid(guid);
        }
        else {
            return "";
        }
    }

    // Retrieves Circle Image Based On The Guid Passed In
    public String getPlaceCircleImageOnLocalDB(String guid) {
        // Saved places win over recommended places. Returns "" when neither table has the guid.
        if(IsPlaceInMyPlaces(guid)){
            return getPlaceCircleImageByGuid(guid);
        }
        else if(IsPlaceInRecommendedPlaces(guid)){
            return getRecommendedPlaceCircleImageByGuid(guid);
        }
        else {
            return "";
        }
    }

    // Retrieves Square Image Based On The Guid Passed In
    public String getPlaceSquareImageOnLocalDB(String guid) {
        // Same precedence as getPlaceCircleImageOnLocalDB, for the square image.
        if(IsPlaceInMyPlaces(guid)){
            return getPlaceSquareImageByGuid(guid);
        }
        else if(IsPlaceInRecommendedPlaces(guid)){
            return getRecommendedPlaceSquareImageByGuid(guid);
        }
        else {
            return "";
        }
    }

    // Retrieves If The Friend Is Saved On The Local DB
    public boolean IsFriendSavedOnLocalDB(String guid) {
        // Checks all five person tables, including NEWFRIENDPROFILE, which the image lookup above
        // skips.
        if(IsMyProfileSaved(guid)){
            return true;
        }
        else if(IsFriendInMyFriends(guid)){
            return true;
        }
        else if(IsFriendInNewFriends(guid)){
            return true;
        }
        else if(IsFriendInPendingFriends(guid)){
            return true;
        }
        else if(IsFriendInRecommendedFriends(guid)){
            return true;
        }
        else {
            return false;
        }
    }

    // Retrieves If The Place Is Saved On The Local DB
    public boolean IsPlaceSavedOnLocalDB(String guid) {
        // True when the guid is in PLACES or RECOMMENDEDPLACES.
        if(IsPlaceInMyPlaces(guid)){
            return true;
        }
        else if(IsPlaceInRecommendedPlaces(guid)){
            return true;
        }
        else {
            return false;
        }
    }

    // Check To See If The Current Profile Is Saved
    public boolean IsMyProfileSaved(String guid) {
        // The presence checks return true for one or more matching rows, so duplicates still count
        // as saved. They return false when nothing matches.
        boolean blnReturn = false;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT userguid"
                    + " FROM PROFILE"
                    + " where userguid=" + DatabaseUtils.sqlEscapeString(guid);
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.getCount() > 0) { blnReturn = true; }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return blnReturn;
    }

    // Check To See If The Friend is Saved
    public boolean IsFriendInMyFriends(String guid) {
        boolean blnReturn = false;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT userguid"
                    + " FROM FRIENDPROFILE"
                    + " where userguid=" + DatabaseUtils.sqlEscapeString(guid);
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.getCount() > 0) { blnReturn = true; }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return blnReturn;
    }

    // Check To See If The Friend is Saved in NewFriends
    public boolean IsFriendInNewFriends(String guid) {
        boolean blnReturn = false;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT userguid"
                    + " FROM NEWFRIENDPROFILE"
                    + " where userguid=" + DatabaseUtils.sqlEscapeString(guid);
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.getCount() > 0) { blnReturn = true; }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return blnReturn;
    }

    // Check To See If The Friend is Saved In Pending Friends
    public boolean IsFriendInPendingFriends(String guid) {
        boolean blnReturn = false;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT userguid"
                    + " FROM PENDINGFRIENDPROFILE"
                    + " where userguid=" + DatabaseUtils.sqlEscapeString(guid);
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.getCount() > 0) { blnReturn = true; }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return blnReturn;
    }

    // Check To See If The Friend is Saved In Recommended Friends
    public boolean IsFriendInRecommendedFriends(String guid) {
        boolean blnReturn = false;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT userguid"
                    + " FROM RECOMMENDEDFRIENDS"
                    + " where userguid=" + DatabaseUtils.sqlEscapeString(guid);
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.getCount() > 0) { blnReturn = true; }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return blnReturn;
    }

    // Check To See If The Group is Saved
    public boolean IsGroupInMyGroups(String guid) {
        boolean blnReturn = false;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT groupguid"
                    + " FROM GROUPS"
                    + " where groupguid=" + DatabaseUtils.sqlEscapeString(guid);
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.getCount() > 0) { blnReturn = true; }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return blnReturn;
    }

    // Check To See If The Meeting is Saved
    public boolean IsMeetingInMyMeetings(String guid) {
        boolean blnReturn = false;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT meetingguid"
                    + " FROM MEETINGS"
                    + " where meetingguid=" + DatabaseUtils.sqlEscapeString(guid);
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.getCount() > 0) { blnReturn = true; }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return blnReturn;
    }

    // Check To See If The Meeting Friend Change is Saved
    public boolean IsMeetingFriendChangeInMeetingFriendChanges(ObjectMeetingFriendChange meetingFriendChange) {
        // A change counts as saved only when all four fields match. The statuses are quoted as
        // text, and SQLite converts them to integers for comparison against the INTEGER columns,
        // so 2 matches '2'. The guids are compared exactly, so pass them uppercase as inserted.
        boolean blnReturn = false;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT meetingguid"
                    + " FROM MEETINGFRIENDCHANGES"
                    + " where statusold='" + meetingFriendChange.getStatusOld() + "'"
                    + " and statusnew='" + meetingFriendChange.getStatusNew() + "'"
                    + " and friendguid=" + DatabaseUtils.sqlEscapeString(meetingFriendChange.getFriendGuid())
                    + " and meetingguid=" + DatabaseUtils.sqlEscapeString(meetingFriendChange.getMeetingGuid());
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.getCount() > 0) { blnReturn = true; }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return blnReturn;
    }

    // Check To See If The Meeting is Saved In Pending Meetings
    public boolean IsMeetingInPendingMeetings(String guid) {
        boolean blnReturn = false;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT meetingguid"
                    + " FROM PENDINGMEETING"
                    + " where meetingguid=" + DatabaseUtils.sqlEscapeString(guid);
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.getCount() > 0) { blnReturn = true; }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return blnReturn;
    }

    // Check To See If The Place is Saved
    public boolean IsPlaceInMyPlaces(String guid) {
        boolean blnReturn = false;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT placeguid"
                    + " FROM PLACES"
                    + " where placeguid=" + DatabaseUtils.sqlEscapeString(guid);
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.getCount() > 0) { blnReturn = true; }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return blnReturn;
    }

    // Check To See If The Place is Saved In Recommended Places
    public boolean IsPlaceInRecommendedPlaces(String guid) {
        boolean blnReturn = false;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT placeguid"
                    + " FROM RECOMMENDEDPLACES"
                    + " where placeguid=" + DatabaseUtils.sqlEscapeString(guid);
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.getCount() > 0) { blnReturn = true; }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return blnReturn;
    }

    // Retrieves Place Details From Places Table For Use In Recommended Places
    public ObjectPlace getPlaceForRecommendedPlacesByGuid(String placeGuid) {
        // Unlike getPlaceByGuid, this also copies both images, columns 6 and 7 after visibility in
        // column 5, so the recommended copy is complete. Returns an empty ObjectPlace unless
        // exactly one row matches.
        ObjectPlace place = new ObjectPlace();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT id,placeguid,placelat,placelong,placename,isvisibleeveryone,circleimage,squareimage"
                    + " FROM PLACES"
                    + " WHERE placeguid=" + DatabaseUtils.sqlEscapeString(placeGuid);
            cursor = db.rawQuery(selectQuery, null);
            // Look to see if there is only one item that exists if not there is a problem
            if (cursor.getCount() == 1) {
                if (cursor.moveToFirst()) {
                    place = new ObjectPlace(cursor.getInt(0), // ID, int
                            cursor.getString(1), // PLACEGUID, String
                            cursor.getString(2), // PLACELAT, String
                            cursor.getString(3), // PLACELON, String
                            cursor.getString(4), // PLACENAME, String
                            cursor.getString(6), // CIRCLEIMAGE, String
                            cursor.getString(7), // SQUAREIMAGE, String
                            cursor.getInt(5) == 1, // ISVISIBLEEVERYONE, bool
                            true); // ISINMYPLACES, bool
                }
            }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return place;
    }

    // Retrieves Place Details From Recommended Places Table For Use In Place
    public ObjectPlace getRecommendedPlaceByGuid(String placeGuid) {
        // Reads the same column layout from RECOMMENDEDPLACES. It also passes true as the last
        // flag.
        ObjectPlace place = new ObjectPlace();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT id,placeguid,placelat,placelong,placename,isvisibleeveryone,circleimage,squareimage"
                    + " FROM RECOMMENDEDPLACES"
                    + " WHERE placeguid=" + DatabaseUtils.sqlEscapeString(placeGuid);
            cursor = db.rawQuery(selectQuery, null);
            // Look to see if there is only one item that exists if not there is a problem
            if (cursor.getCount() == 1) {
                if (cursor.moveToFirst()) {
                    place = new ObjectPlace(cursor.getInt(0), // ID, int
                            cursor.getString(1), // PLACEGUID, String
                            cursor.getString(2), // PLACELAT, String
                            cursor.getString(3), // PLACELON, String
                            cursor.getString(4), // PLACENAME, String
                            cursor.getString(6), // CIRCLEIMAGE, String
                            cursor.getString(7), // SQUAREIMAGE, String
                            cursor.getInt(5) == 1, // ISVISIBLEEVERYONE, bool
                            true); // ISINMYPLACES, bool
                }
            }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return place;
    }

    // Returns a list of all the pending friend profiles
    public ArrayList<ObjectProfile> getPendingFriendProfiles() {
        // There is no ORDER BY, so row order is whatever SQLite returns.
        ArrayList<ObjectProfile> friendList = new ArrayList<>();
        ObjectProfile objectProfile = new ObjectProfile();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;

            String selectQuery = "SELECT id,first,last,profileimage,squareimage,userguid"
                    + " FROM PENDINGFRIENDPROFILE";

            cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    objectProfile = new ObjectProfile(cursor.getInt(0), // ID, int
                            cursor.getString(1), // FIRSTNAME, String
                            cursor.getString(2), // LASTNAME, String
                            "", // PROFILE, String
                            "", // PROFILETHUMBNAIL, String
                            "", // COVERPHOTO, String
                            "", // COVERPHOTOTHUMBNAIL, String
                            "", // COVERPHOTOCROPPED, String
                            "", // EMAIL, String
                            "", // PASSWORD, String
                            cursor.getString(3), // IMAGECIRCLE, String
                            cursor.getString(4), // IMAGESQUARE, String
                            cursor.getString(5), // USERGUID, String
                            "", // LASTUPDATED, String
                            ""); // ANDROIDDEVICE, String

                    if(objectProfile != null)
                    {
                        // Adding to list
                        friendList.add(objectProfile);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return friendList;
    }

    // Returns the next pending friend profile, or null if there is none
    public ObjectProfile getNextPendingFriendProfile() {
        // Reads every pending friend ordered by id and returns the lowest id, so the table is
        // consumed as a first-in, first-out queue. Returns null when the table is empty.
        ArrayList<ObjectProfile> friendList = new ArrayList<>();
        ObjectProfile objectProfile = new ObjectProfile();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT id,first,last,profileimage,squareimage,userguid"
                    + " FROM PENDINGFRIENDPROFILE"
                    + " order by id";

            cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    objectProfile = new ObjectProfile(cursor.getInt(0), // ID, int
                            cursor.getString(1), // FIRSTNAME, String
                            cursor.getString(2), // LASTNAME, String
                            "", // PROFILE, String
                            "", // PROFILETHUMBNAIL, String
                            "", // COVERPHOTO, String
                            "", // COVERPHOTOTHUMBNAIL, String
                            "", // COVERPHOTOCROPPED, String
                            "", // EMAIL, String
                            "", // PASSWORD, String
                            cursor.getString(3), // IMAGECIRCLE, String
                            cursor.getString(4), // IMAGESQUARE, String
                            cursor.getString(5), // USERGUID, String
                            "", // LASTUPDATED, String
                            ""); // ANDROIDDEVICE, String

                    if(objectProfile != null)
                    {
                        // Adding to list
                        friendList.add(objectProfile);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        if(friendList.size() > 0){
            return friendList.get(0);
        }
        else { return null; }
    }

    // Returns the next pending meeting, or null if there is none
    public ObjectMeeting getNextPendingMeetings() {
        // Queue head of PENDINGMEETING, the lowest id first. Returns null when nothing is pending.
        // The whole table is read on each call.
        ArrayList<ObjectMeeting> meetingList = new ArrayList<>();
        ObjectMeeting objectMeeting = new ObjectMeeting();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT "
                    + "id,"
                    + "place_id,"
                    + "addedby_id,"
                    + "meetingguid,"
                    + "placeguid,"
                    + "addedbyguid,"
                    + "addedbyname,"
                    + "meetingdescription,"
                    + "meetingdate,"
                    + "meetingacceptedlist,"
                    + "meetingdeclinedlist,"
                    + "meetingundecidedlist"
                    + " FROM PENDINGMEETING"
                    + " order by id";

            cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    objectMeeting = new ObjectMeeting(cursor.getInt(0), // ID, int
                            cursor.getInt(1), // PLACE_ID, int
                            cursor.getInt(2), // ADDEDBY_ID, int
                            cursor.getString(3), // MEETINGGUID, String
                            cursor.getString(4), // PLACEGUID, String
                            cursor.getString(7), // MEETINGDESCRIPTION, String
                            cursor.getString(8), // MEETINGDATE, String
                            cursor.getString(9), // MEETINGACCEPTEDLIST, String
                            cursor.getString(10), // MEETINGDECLINEDLIST, String
                            cursor.getString(11), // MEETINGUNDECIDEDLIST, String
                            cursor.getString(5), // ADDEDBYGUID, String
                            cursor.getString(6)); // ADDEDBYNAME, String

                    if(objectMeeting != null)
                    {
                        // Adding to list
                        meetingList.add(objectMeeting);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        if(meetingList.size() > 0){
            return meetingList.get(0);
        }
        else { return null; }
    }

    // Returns a list of all the pending meeting friend changes
    public ArrayList<ObjectMeetingFriendChange> getMeetingFriendChanges() {
        // Ordered by id, which is the order the changes were inserted.
        ArrayList<ObjectMeetingFriendChange> meetingFriendChangeList = new ArrayList<>();
        ObjectMeetingFriendChange objectMeetingFriendChange = new ObjectMeetingFriendChange();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT id,statusold,statusnew,friendguid,placeguid,meetingguid,meetingreason"
                    + " FROM MEETINGFRIENDCHANGES"
                    + " order by id";

            cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    objectMeetingFriendChange = new ObjectMeetingFriendChange(cursor.getInt(0), // ID, int
                            cursor.getInt(1), // STATUSOLD, int
                            cursor.getInt(2), // STATUSNEW, int
                            cursor.getString(3), // FRIENDGUID, String
                            cursor.getString(4), // PLACEGUID, String
                            cursor.getString(5), // MEETINGGUID, String
                            cursor.getString(6)); // MEETINGREASON, String

                    if(objectMeetingFriendChange != null)
                    {
                        // Adding to list
                        meetingFriendChangeList.add(objectMeetingFriendChange);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return meetingFriendChangeList;
    }

    // Returns the next meeting friend change, or null if there is none
    public ObjectMeetingFriendChange getNextMeetingFriendChange() {
        // Queue head of MEETINGFRIENDCHANGES. Returns null when the table is empty.
        ArrayList<ObjectMeetingFriendChange> meetingFriendChangeList = new ArrayList<>();
        ObjectMeetingFriendChange objectMeetingFriendChange = new ObjectMeetingFriendChange();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT id,statusold,statusnew,friendguid,placeguid,meetingguid,meetingreason"
                    + " FROM MEETINGFRIENDCHANGES"
                    + " order by id";

            cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    objectMeetingFriendChange = new ObjectMeetingFriendChange(cursor.getInt(0), // ID, int
                            cursor.getInt(1), // STATUSOLD, int
                            cursor.getInt(2), // STATUSNEW, int
                            cursor.getString(3), // FRIENDGUID, String
                            cursor.getString(4), // PLACEGUID, String
                            cursor.getString(5), // MEETINGGUID, String
                            cursor.getString(6)); // MEETINGREASON, String

                    if(objectMeetingFriendChange != null)
                    {
                        // Adding to list
                        meetingFriendChangeList.add(objectMeetingFriendChange);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        if(meetingFriendChangeList.size() > 0){
            return meetingFriendChangeList.get(0);
        }
        else { return null; }
    }

    // Returns the next new friend profile, or null if there is none
    public ObjectProfile getNextNewFriendProfiles() {
        // Queue head of NEWFRIENDPROFILE, the lowest id first. Returns null when the table is
        // empty.
        ArrayList<ObjectProfile> friendList = new ArrayList<>();
        ObjectProfile objectProfile = new ObjectProfile();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT id,first,last,profileimage,squareimage,userguid"
                    + " FROM NEWFRIENDPROFILE"
                    + " order by id";

            // Current DateTime
            Time now = new Time(Time.getCurrentTimezone());
            now.setToNow();

            cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    objectProfile = new ObjectProfile(cursor.getInt(0), // ID, int
                            cursor.getString(1), // FIRSTNAME, String
                            cursor.getString(2), // LASTNAME, String
                            "", // PROFILE, String
                            "", // PROFILETHUMBNAIL, String
                            "", // COVERPHOTO, String
                            "", // COVERPHOTOTHUMBNAIL, String
                            "", // COVERPHOTOCROPPED, String
                            "", // EMAIL, String
                            "", // PASSWORD, String
                            cursor.getString(3), // IMAGECIRCLE, String
                            cursor.getString(4), // IMAGESQUARE, String
                            cursor.getString(5), // USERGUID, String
                            "", // LASTUPDATED, String
                            ""); // ANDROIDDEVICE, String

                    if(objectProfile != null)
                    {
                        // Adding to list
                        friendList.add(objectProfile);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        if(friendList.size() > 0){
            return friendList.get(0);
        }
        else { return null; }
    }

    // Returns a pending friend profile by guid
    public ObjectProfile getPendingFriendProfileByGuid(String userGuid) {
        // Takes the first matching row even if the guid is stored more than once. Returns an empty
        // ObjectProfile when there is none.
        ObjectProfile objectProfile = new ObjectProfile();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;

            String selectQuery = "SELECT id,first,last,profileimage,squareimage,userguid"
                    + " FROM PENDINGFRIENDPROFILE"
                    + " WHERE userguid=" + DatabaseUtils.sqlEscapeString(userGuid);
            cursor = db.rawQuery(selectQuery, null);
            // Choose only the top result on the list
            if (cursor.moveToFirst()) {
                objectProfile = new ObjectProfile(cursor.getInt(0), // ID, int
                        cursor.getString(1), // FIRSTNAME, String
                        cursor.getString(2), // LASTNAME, String
                        "", // PROFILE, String
                        "", // PROFILETHUMBNAIL, String
                        "", // COVERPHOTO, String
                        "", // COVERPHOTOTHUMBNAIL, String
                        "", // COVERPHOTOCROPPED, String
                        "", // EMAIL, String
                        "", // PASSWORD, String
                        cursor.getString(3), // IMAGECIRCLE, String
                        cursor.getString(4), // IMAGESQUARE, String
                        cursor.getString(5), // USERGUID, String
                        "", // LASTUPDATED, String
                        ""); // ANDROIDDEVICE, String
            }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return objectProfile;
    }

    // Returns a list of all the pending meetings
    public ArrayList<ObjectMeeting> getPendingMeetings() {
        ArrayList<ObjectMeeting> meetingList = new ArrayList<>();
        ObjectMeeting objectMeeting = new ObjectMeeting();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT "
                    + "id,"
                    + "place_id,"
                    + "addedby_id,"
                    + "meetingguid,"
                    + "placeguid,"
                    + "addedbyguid,"
                    + "addedbyname,"
                    + "meetingdescription,"
                    + "meetingdate,"
                    + "meetingacceptedlist,"
                    + "meetingdeclinedlist,"
                    + "meetingundecidedlist"
                    + " FROM PENDINGMEETING";

            cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    // The ObjectMeeting constructor takes addedbyguid and addedbyname last, so
                    // columns 5 and 6 are passed after 11.
                    objectMeeting = new ObjectMeeting(cursor.getInt(0), // ID, int
                            cursor.getInt(1), // PLACE_ID, int
                            cursor.getInt(2), // ADDEDBY_ID, int
                            cursor.getString(3), // MEETINGGUID, String
                            cursor.getString(4), // PLACEGUID, String
                            cursor.getString(7), // MEETINGDESCRIPTION, String
                            cursor.getString(8), // MEETINGDATE, String
                            cursor.getString(9), // MEETINGACCEPTEDLIST, String
                            cursor.getString(10), // MEETINGDECLINEDLIST, String
                            cursor.getString(11), // MEETINGUNDECIDEDLIST, String
                            cursor.getString(5), // ADDEDBYGUID, String
                            cursor.getString(6)); // ADDEDBYNAME, String

                    if(objectMeeting != null)
                    {
                        // Adding to list
                        meetingList.add(objectMeeting);
                    }
                } while (cursor.moveToNext());
            }
            // The list is ordered by ObjectMeeting's natural ordering, not by row id.
            Collections.sort(meetingList);
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return meetingList;
    }

    // Returns a list of all the meetings
    public ArrayList<ObjectMeeting> getAllMeetings() {
        // All meetings, ordered by ObjectMeeting's natural ordering.
        ArrayList<ObjectMeeting> meetingList = new ArrayList<>();
        ObjectMeeting objectMeeting = new ObjectMeeting();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT "
                    + "id,"
                    + "place_id,"
                    + "addedby_id,"
                    + "meetingguid,"
                    + "placeguid,"
                    + "addedbyguid,"
                    + "addedbyname,"
                    + "meetingdescription,"
                    + "meetingdate,"
                    + "meetingacceptedlist,"
                    + "meetingdeclinedlist,"
                    + "meetingundecidedlist"
                    + " FROM MEETINGS";

            cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    objectMeeting = new ObjectMeeting(cursor.getInt(0), // ID, int
                            cursor.getInt(1), // PLACE_ID, int
                            cursor.getInt(2), // ADDEDBY_ID, int
                            cursor.getString(3), // MEETINGGUID, String
                            cursor.getString(4), // PLACEGUID, String
                            cursor.getString(7), // MEETINGDESCRIPTION, String
                            cursor.getString(8), // MEETINGDATE, String
                            cursor.getString(9), // MEETINGACCEPTEDLIST, String
                            cursor.getString(10), // MEETINGDECLINEDLIST, String
                            cursor.getString(11), // MEETINGUNDECIDEDLIST, String
                            cursor.getString(5), // ADDEDBYGUID, String
                            cursor.getString(6)); // ADDEDBYNAME, String

                    if(objectMeeting != null)
                    {
                        // Adding to list
                        meetingList.add(objectMeeting);
                    }
                } while (cursor.moveToNext());
            }
            Collections.sort(meetingList);
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return meetingList;
    }

    // Returns a list of all the meetings with a matching reason
    public ArrayList<ObjectMeeting> getAllMeetingsWithReason(String reason) {
        // Descriptions are stored uppercased, and LIKE ignores ASCII case, so the reason matches
        // in any case. A % or _ in reason acts as a wildcard.
        ArrayList<ObjectMeeting> meetingList = new ArrayList<>();
        ObjectMeeting objectMeeting = new ObjectMeeting();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT "
                    + "id,"
                    + "place_id,"
                    + "addedby_id,"
                    + "meetingguid,"
                    + "placeguid,"
                    + "addedbyguid,"
                    + "addedbyname,"
                    + "meetingdescription,"
                    + "meetingdate,"
                    + "meetingacceptedlist,"
                    + "meetingdeclinedlist,"
                    + "meetingundecidedlist"
                    + " FROM MEETINGS"
                    + " WHERE meetingdescription LIKE " + DatabaseUtils.sqlEscapeString("%" + reason + "%");

            cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    objectMeeting = new ObjectMeeting(cursor.getInt(0), // ID, int
                            cursor.getInt(1), // PLACE_ID, int
                            cursor.getInt(2), // ADDEDBY_ID, int
                            cursor.getString(3), // MEETINGGUID, String
                            cursor.getString(4), // PLACEGUID, String
                            cursor.getString(7), // MEETINGDESCRIPTION, String
                            cursor.getString(8), // MEETINGDATE, String
                            cursor.getString(9), // MEETINGACCEPTEDLIST, String
                            cursor.getString(10), // MEETINGDECLINEDLIST, String
                            cursor.getString(11), // MEETINGUNDECIDEDLIST, String
                            cursor.getString(5), // ADDEDBYGUID, String
                            cursor.getString(6)); // ADDEDBYNAME, String

                    if(objectMeeting != null)
                    {
                        // Adding to list
                        meetingList.add(objectMeeting);
                    }
                } while (cursor.moveToNext());
            }
            Collections.sort(meetingList);
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return meetingList;
    }

    // Returns a list of all the meetings by place guid
    public ArrayList<ObjectMeeting> getAllMeetingsByPlaceId(String placeId) {
        // The parameter holds a place guid, compared exactly; the stored guid is uppercase.
        ArrayList<ObjectMeeting> meetingList = new ArrayList<>();
        ObjectMeeting objectMeeting = new ObjectMeeting();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT "
                    + "id,"
                    + "place_id,"
                    + "addedby_id,"
                    + "meetingguid,"
                    + "placeguid,"
                    + "addedbyguid,"
                    + "addedbyname,"
                    + "meetingdescription,"
                    + "meetingdate,"
                    + "meetingacceptedlist,"
                    + "meetingdeclinedlist,"
                    + "meetingundecidedlist"
                    + " FROM MEETINGS"
                    + " WHERE placeguid=" + DatabaseUtils.sqlEscapeString(placeId);

            cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    objectMeeting = new ObjectMeeting(cursor.getInt(0), // ID, int
                            cursor.getInt(1), // PLACE_ID, int
                            cursor.getInt(2), // ADDEDBY_ID, int
                            cursor.getString(3), // MEETINGGUID, String
                            cursor.getString(4), // PLACEGUID, String
                            cursor.getString(7), // MEETINGDESCRIPTION, String
                            cursor.getString(8), // MEETINGDATE, String
                            cursor.getString(9), // MEETINGACCEPTEDLIST, String
                            cursor.getString(10), // MEETINGDECLINEDLIST, String
                            cursor.getString(11), // MEETINGUNDECIDEDLIST, String
                            cursor.getString(5), // ADDEDBYGUID, String
                            cursor.getString(6)); // ADDEDBYNAME, String

                    if(objectMeeting != null)
                    {
                        // Adding to list
                        meetingList.add(objectMeeting);
                    }
                } while (cursor.moveToNext());
            }
            Collections.sort(meetingList);
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return meetingList;
    }

    // Returns a list of all the meetings by place guid with a matching reason
    public ArrayList<ObjectMeeting> getAllPlaceMeetingsWithReason(String placeId, String reason) {
        // Requires both the exact place guid and the reason substring.
        ArrayList<ObjectMeeting> meetingList = new ArrayList<>();
        ObjectMeeting objectMeeting = new ObjectMeeting();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT "
                    + "id,"
                    + "place_id,"
                    + "addedby_id,"
                    + "meetingguid,"
                    + "placeguid,"
                    + "addedbyguid,"
                    + "addedbyname,"
                    + "meetingdescription,"
                    + "meetingdate,"
                    + "meetingacceptedlist,"
                    + "meetingdeclinedlist,"
                    + "meetingundecidedlist"
                    + " FROM MEETINGS"
                    + " WHERE placeguid=" + DatabaseUtils.sqlEscapeString(placeId)
                    + " AND meetingdescription LIKE " + DatabaseUtils.sqlEscapeString("%" + reason + "%");

            cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    objectMeeting = new ObjectMeeting(cursor.getInt(0), // ID, int
                            cursor.getInt(1), // PLACE_ID, int
                            cursor.getInt(2), // ADDEDBY_ID, int
                            cursor.getString(3), // MEETINGGUID, String
                            cursor.getString(4), // PLACEGUID, String
                            cursor.getString(7), // MEETINGDESCRIPTION, String
                            cursor.getString(8), // MEETINGDATE, String
                            cursor.getString(9), // MEETINGACCEPTEDLIST, String
                            cursor.getString(10), // MEETINGDECLINEDLIST, String
                            cursor.getString(11), // MEETINGUNDECIDEDLIST, String
                            cursor.getString(5), // ADDEDBYGUID, String
                            cursor.getString(6)); // ADDEDBYNAME, String

                    if(objectMeeting != null)
                    {
                        // Adding to list
                        meetingList.add(objectMeeting);
                    }
                } while (cursor.moveToNext());
            }
            Collections.sort(meetingList);
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return meetingList;
    }

    // Returns the meeting with the given id
    public ObjectMeeting getMeetingByMeetingId(int meetingId) {
        // The id is quoted and converted for the key comparison. Returns an empty ObjectMeeting
        // unless exactly one row matches.
        ArrayList<ObjectMeeting> meetingList = new ArrayList<>();
        ObjectMeeting objectMeeting = new ObjectMeeting();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT "
                    + "id,"
                    + "place_id,"
                    + "addedby_id,"
                    + "meetingguid,"
                    + "placeguid,"
                    + "addedbyguid,"
                    + "addedbyname,"
                    + "meetingdescription,"
                    + "meetingdate,"
                    + "meetingacceptedlist,"
                    + "meetingdeclinedlist,"
                    + "meetingundecidedlist"
                    + " FROM MEETINGS"
                    + " WHERE id='" + meetingId + "'";

            cursor = db.rawQuery(selectQuery, null);
            //  Only One Item Should Exist With Meeting Id
            if (cursor.getCount() == 1) {
                if (cursor.moveToFirst()) {
                    objectMeeting = new ObjectMeeting(cursor.getInt(0), // ID, int
                            cursor.getInt(1), // PLACE_ID, int
                            cursor.getInt(2), // ADDEDBY_ID, int
                            cursor.getString(3), // MEETINGGUID, String
                            cursor.getString(4), // PLACEGUID, String
                            cursor.getString(7), // MEETINGDESCRIPTION, String
                            cursor.getString(8), // MEETINGDATE, String
                            cursor.getString(9), // MEETINGACCEPTEDLIST, String
                            cursor.getString(10), // MEETINGDECLINEDLIST, String
                            cursor.getString(11), // MEETINGUNDECIDEDLIST, String
                            cursor.getString(5), // ADDEDBYGUID, String
                            cursor.getString(6)); // ADDEDBYNAME, String
                }
            }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return objectMeeting;
    }

    // Returns the meeting with the given guid
    public ObjectMeeting getMeetingByMeetingGuid(String meetingGuid) {
        // Guid compared exactly. Returns an empty ObjectMeeting, not null, when no single row
        // matches.
        ArrayList<ObjectMeeting> meetingList = new ArrayList<>();
        ObjectMeeting objectMeeting = new ObjectMeeting();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT "
                    + "id,"
                    + "place_id,"
                    + "addedby_id,"
                    + "meetingguid,"
                    + "placeguid,"
                    + "addedbyguid,"
                    + "addedbyname,"
                    + "meetingdescription,"
                    + "meetingdate,"
                    + "meetingacceptedlist,"
                    + "meetingdeclinedlist,"
                    + "meetingundecidedlist"
                    + " FROM MEETINGS"
                    + " WHERE meetingguid=" + DatabaseUtils.sqlEscapeString(meetingGuid);

            cursor = db.rawQuery(selectQuery, null);
            //  Only One Item Should Exist With Meeting Guid
            if (cursor.getCount() == 1) {
                if (cursor.moveToFirst()) {
                    objectMeeting = new ObjectMeeting(cursor.getInt(0), // ID, int
                            cursor.getInt(1), // PLACE_ID, int
                            cursor.getInt(2), // ADDEDBY_ID, int
                            cursor.getString(3), // MEETINGGUID, String
                            cursor.getString(4), // PLACEGUID, String
                            cursor.getString(7), // MEETINGDESCRIPTION, String
                            cursor.getString(8), // MEETINGDATE, String
                            cursor.getString(9), // MEETINGACCEPTEDLIST, String
                            cursor.getString(10), // MEETINGDECLINEDLIST, String
                            cursor.getString(11), // MEETINGUNDECIDEDLIST, String
                            cursor.getString(5), // ADDEDBYGUID, String
                            cursor.getString(6)); // ADDEDBYNAME, String
                }
            }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return objectMeeting;
    }

    // Returns a list of all the meetings the friend accepted
    public ArrayList<ObjectMeeting> getAllMeetingsByFriendId(String friendId) {
        ArrayList<ObjectMeeting> meetingList = new ArrayList<>();
        ObjectMeeting objectMeeting = new ObjectMeeting();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            // The accepted list is searched as text with LIKE, so any list containing the guid as
            // a substring matches. A doubled % matches the same as a single one. LIKE ignores case
            // for ASCII letters. Only the accepted list is searched; declined and undecided lists
            // are not.
            String selectQuery = "SELECT "
                    + "id,"
                    + "place_id,"
                    + "addedby_id,"
                    + "meetingguid,"
                    + "placeguid,"
                    + "addedbyguid,"
                    + "addedbyname,"
                    + "meetingdescription,"
                    + "meetingdate,"
                    + "meetingacceptedlist,"
                    + "meetingdeclinedlist,"
                    + "meetingundecidedlist"
                    + " FROM MEETINGS"
                    + " WHERE meetingacceptedlist like " + DatabaseUtils.sqlEscapeString("%%" + friendId + "%%");

            cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    objectMeeting = new ObjectMeeting(cursor.getInt(0), // ID, int
                            cursor.getInt(1), // PLACE_ID, int
                            cursor.getInt(2), // ADDEDBY_ID, int
                            cursor.getString(3), // MEETINGGUID, String
                            cursor.getString(4), // PLACEGUID, String
                            cursor.getString(7), // MEETINGDESCRIPTION, String
                            cursor.getString(8), // MEETINGDATE, String
                            cursor.getString(9), // MEETINGACCEPTEDLIST, String
                            cursor.getString(10), // MEETINGDECLINEDLIST, String
                            cursor.getString(11), // MEETINGUNDECIDEDLIST, String
                            cursor.getString(5), // ADDEDBYGUID, String
                            cursor.getString(6)); // ADDEDBYNAME, String

                    if(objectMeeting != null)
                    {
                        // Adding to list
                        meetingList.add(objectMeeting);
                    }
                } while (cursor.moveToNext());
            }
            Collections.sort(meetingList);
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return meetingList;
    }

    // Returns a list of all the meetings the friend accepted with a matching reason
    public ArrayList<ObjectMeeting> getAllFriendMeetingsWithReason(String friendId, String reason) {
        // Both conditions must hold: the friend appears in the accepted list, and the description
        // contains the reason.
        ArrayList<ObjectMeeting> meetingList = new ArrayList<>();
        ObjectMeeting objectMeeting = new ObjectMeeting();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT "
                    + "id,"
                    + "place_id,"
                    + "addedby_id,"
                    + "meetingguid,"
                    + "placeguid,"
                    + "addedbyguid,"
                    + "addedbyname,"
                    + "meetingdescription,"
                    + "meetingdate,"
                    + "meetingacceptedlist,"
                    + "meetingdeclinedlist,"
                    + "meetingundecidedlist"
                    + " FROM MEETINGS"
                    + " WHERE meetingacceptedlist like " + DatabaseUtils.sqlEscapeString("%%" + friendId + "%%")
                    + " AND meetingdescription LIKE " + DatabaseUtils.sqlEscapeString("%" + reason + "%");

            cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    objectMeeting = new ObjectMeeting(cursor.getInt(0), // ID, int
                            cursor.getInt(1), // PLACE_ID, int
                            cursor.getInt(2), // ADDEDBY_ID, int
                            cursor.getString(3), // MEETINGGUID, String
                            cursor.getString(4), // PLACEGUID, String
                            cursor.getString(7), // MEETINGDESCRIPTION, String
                            cursor.getString(8), // MEETINGDATE, String
                            cursor.getString(9), // MEETINGACCEPTEDLIST, String
                            cursor.getString(10), // MEETINGDECLINEDLIST, String
                            cursor.getString(11), // MEETINGUNDECIDEDLIST, String
                            cursor.getString(5), // ADDEDBYGUID, String
                            cursor.getString(6)); // ADDEDBYNAME, String

                    if(objectMeeting != null)
                    {
                        // Adding to list
                        meetingList.add(objectMeeting);
                    }
                } while (cursor.moveToNext());
            }
            Collections.sort(meetingList);
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return meetingList;
    }

    // Returns a list of all the meetings every friend of the group accepted
    public ArrayList<ObjectMeeting> getAllMeetingsByGroupFriendIds(String friendIds) {
        // Splits the comma-separated guids. Only the first id goes to SQL, and each further id
        // then filters that result in memory, so what is returned is the set of meetings that
        // every listed friend accepted. Example: "A,B,C" fetches the meetings whose accepted list
        // holds A, drops those lacking B, then drops those lacking C. An empty string splits into
        // one empty id, whose pattern matches every meeting with a non-null accepted list.
        String[] splittedIds = friendIds.split("[,]");
        ArrayList<ObjectMeeting> allFriendMeetings = getAllMeetingsByFriendId(splittedIds[0]);
        boolean shouldBeDeleted = true;
        if(allFriendMeetings.size() > 0) {
            for(int i = 1; i < splittedIds.length; i++) {
                // Walks from the end so that remove(j) never shifts an unvisited meeting into a
                // slot already checked.
                for(int j = allFriendMeetings.size() - 1; j >= 0; j--) {
                    shouldBeDeleted = true;
                    // String.contains is a case-sensitive substring test on the raw accepted-list
                    // text, unlike the SQL LIKE used for the first id, which ignores ASCII case.
                    if(allFriendMeetings.get(j).getMeetingFriendAcceptedList().contains(splittedIds[i])) {
                        shouldBeDeleted = false; // friendId to look for is in meeting they are going to
                    }
                    if(shouldBeDeleted) {
                        allFriendMeetings.remove(j);
                    }
                }
            }
        }
        return allFriendMeetings;
    }

    // Returns a list of all the meetings every friend of the group accepted with a matching reason
    public ArrayList<ObjectMeeting> getAllGroupMeetingsWithReason(String friendIds, String reason) {
        // Same intersection as getAllMeetingsByGroupFriendIds, with the reason filter applied in
        // SQL for the first id only. The in-memory passes keep that filter, because they only
        // remove meetings. Example: "A,B" with reason "LUNCH" returns meetings A accepted whose
        // description contains LUNCH and whose accepted list also holds B.
        String[] splittedIds = friendIds.split("[,]");
        ArrayList<ObjectMeeting> allGroupMeetings = getAllFriendMeetingsWithReason(splittedIds[0], reason);
        boolean shouldBeDeleted = true;
        if(allGroupMeetings.size() > 0) {
            for(int i = 1; i < splittedIds.length; i++) {
                // Backwards for the same reason as above: removing at j must not skip the element
                // that slides into j.
                for(int j = allGroupMeetings.size() - 1; j >= 0; j--) {
                    shouldBeDeleted = true;
                    if(allGroupMeetings.get(j).getMeetingFriendAcceptedList().contains(splittedIds[i])) {
                        shouldBeDeleted = false; // friendId to look for is in meeting they are going to
                    }
                    if(shouldBeDeleted) {
                        allGroupMeetings.remove(j);
                    }
                }
            }
        }
        return allGroupMeetings;
    }

    // Gets All Places
    public ArrayList<ObjectPlace> getAllPlaces() {
        // ORDER BY uses SQLite's default binary collation, which sorts by character code. The last
        // flag is true because these rows come from PLACES.
        ArrayList<ObjectPlace> placeList = new ArrayList<>();
        ObjectPlace place = new ObjectPlace();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT id,placeguid,placelat,placelong,placename,circleimage,squareimage,isvisibleeveryone"
                    + " FROM PLACES"
                    + " ORDER BY placename";
            cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    place = new ObjectPlace(cursor.getInt(0), // ID, int
                            cursor.getString(1), // PLACEGUID, String
                            cursor.getString(2), // PLACELAT, String
                            cursor.getString(3), // PLACELON, String
                            cursor.getString(4), // PLACENAME, String
                            cursor.getString(5), // CIRCLEIMAGE, String
                            cursor.getString(6), // SQUAREIMAGE, String
                            cursor.getInt(7) == 1, // ISVISIBLEEVERYONE, bool
                            true); // ISMYPLACE, bool

                    if(place != null)
                    {
                        // Adding to list
                        placeList.add(place);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return placeList;
    }

    // Gets Places by searching name
    public ArrayList<ObjectPlace> getAllPlacesWithName(String placeName) {
        // The name filter wraps placeName in % and matches ignoring ASCII case. An empty name
        // returns every place with a non-null name.
        ArrayList<ObjectPlace> placeList = new ArrayList<>();
        ObjectPlace place = new ObjectPlace();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT id,placeguid,placelat,placelong,placename,circleimage,squareimage,isvisibleeveryone"
                    + " FROM PLACES"
                    + " WHERE placename LIKE " + DatabaseUtils.sqlEscapeString("%" + placeName + "%")
                    + " ORDER BY placename";
            cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    place = new ObjectPlace(cursor.getInt(0), // ID, int
                            cursor.getString(1), // PLACEGUID, String
                            cursor.getString(2), // PLACELAT, String
                            cursor.getString(3), // PLACELON, String
                            cursor.getString(4), // PLACENAME, String
                            cursor.getString(5), // CIRCLEIMAGE, String
                            cursor.getString(6), // SQUAREIMAGE, String
                            cursor.getInt(7) == 1, // ISVISIBLEEVERYONE, bool
                            true); // ISMYPLACE, bool

                    if(place != null)
                    {
                        // Adding to list
                        placeList.add(place);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return placeList;
    }

    // Gets All Groups
    public ArrayList<ObjectGroup> getAllGroups() {
        // Sorted by group name. As in getGroupById, the name is passed before the guid.
        ArrayList<ObjectGroup> groupList = new ArrayList<>();
        ObjectGroup group = new ObjectGroup();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT id,groupguid,groupname,groupfriends"
                    + " FROM GROUPS"
                    + " ORDER BY groupname";
            cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    group = new ObjectGroup(cursor.getInt(0), // ID, int
                            cursor.getString(2), // GROUPNAME, String
                            cursor.getString(1), // GROUPGUID, String
                            cursor.getString(3)); // GROUPFRIENDS, String

                    if(group != null)
                    {
                        // Adding to list
                        groupList.add(group);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return groupList;
    }

    // Gets Groups by searching name
    public ArrayList<ObjectGroup> getAllGroupsWithName(String groupName) {
        // Same search rules as getAllPlacesWithName, applied to the group name.
        ArrayList<ObjectGroup> groupList = new ArrayList<>();
        ObjectGroup group = new ObjectGroup();
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT id,groupguid,groupname,groupfriends"
                    + " FROM GROUPS"
                    + " WHERE groupname LIKE " + DatabaseUtils.sqlEscapeString("%" + groupName + "%")
                    + " ORDER BY groupname";
            cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    group = new ObjectGroup(cursor.getInt(0), // ID, int
                            cursor.getString(2), // GROUPNAME, String
                            cursor.getString(1), // GROUPGUID, String
                            cursor.getString(3)); // GROUPFRIENDS, String

                    if(group != null)
                    {
                        // Adding to list
                        groupList.add(group);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return groupList;
    }

    // Gets the Settings Information
    public void getSettings(AppState appState) {
        // appState is changed only when exactly one settings row exists; otherwise it keeps its
        // current values. The REAL multiplier is read back with getFloat.
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT screenheight,screenheightminuskeyboard,resizescreenmultiplier,padscreentop,padscreenleft,paddatepickerpadleft"
                    + " FROM SETTINGS";
            cursor = db.rawQuery(selectQuery, null);

            // Look to see if there is only one item that exists if not there is a problem
            if(cursor.getCount() == 1) {
                if (cursor.moveToFirst()) {
                    appState.SetScreenHeight(cursor.getInt(0));
                    appState.SetScreenHeightMinusKeyboard(cursor.getInt(1));
                    appState.SetResizeScreenMultiplier(cursor.getFloat(2));
                    appState.SetPadScreenTop(cursor.getInt(3));
                    appState.SetPadScreenLeft(cursor.getInt(4));
                    appState.SetPadDatePickerPadLeft(cursor.getInt(5));
                }
            }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
    }

    // Check To See If Settings Are Saved
    public boolean AppSettingsSaved() {
        // "settings" names the SETTINGS table, because SQLite table names ignore case.
        boolean blnReturn = false;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor;
            String selectQuery = "SELECT id" + " FROM settings"
                    + " where id=" + "'" + 1 + "'";
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.getCount() > 0) { blnReturn = true; }
            cursor.close();
        } catch (Exception exception) {
            Log.println(Log.ASSERT,"exception :", String.valueOf(exception.getMessage()));
        }
        return blnReturn;
    }

}
