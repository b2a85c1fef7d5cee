/*
 * Runs every call from the app to the remote footprinting backend on a background thread and
 * mirrors what comes back into the local Database. doInBackground takes a task name plus typed
 * arguments, calls the matching add/read/update/remove method, and keeps the name in the task
 * field so onPostExecute can route the reply string to the activity or the messaging service on
 * the main thread. Each request method builds a URL-encoded form body, sends it through
 * postToServer, and most read methods parse the JSON array reply into objects that are inserted,
 * updated or pruned locally. With followUps set, the full-sync reads chain into one another:
 * friends, groups, places, meetings, pending friends, then meeting requests.
 */
package aaron.android.footprinting.services;

import aaron.android.footprinting.FootprintingActivity;
import aaron.android.footprinting.R;
import aaron.android.footprinting.encryption.Encryption;
import aaron.android.footprinting.library.Database;
import aaron.android.footprinting.library.NotificationMethods;
import aaron.android.footprinting.objects.ObjectFetch;
import aaron.android.footprinting.objects.ObjectFriend;
import aaron.android.footprinting.objects.ObjectGroup;
import aaron.android.footprinting.objects.ObjectMeeting;
import aaron.android.footprinting.objects.ObjectMeetingFriendChange;
import aaron.android.footprinting.objects.ObjectPlace;
import aaron.android.footprinting.objects.ObjectProfile;
import aaron.android.footprinting.objects.ObjectSearchFriend;
import aaron.android.footprinting.objects.ObjectSearchPlace;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An AsyncTask whose parameters are an untyped Object array (task name first) and whose result is
 * the raw or derived reply string. Since task and currentSearchPlace are instance fields written
 * in doInBackground and read in onPostExecute, one instance serves exactly one execution;
 * AsyncTask itself refuses a second execute on the same instance.
 */
public class PostService extends AsyncTask<Object, Void, String> {

    /**
     * A regex, not a literal: the character class matches one literal pipe, so split on it cuts
     * "a|b|c" into three fields. A bare "|" would be regex alternation of two empty patterns and
     * split the string into single characters instead.
     */
    public String delimiterIncoming = "[|]";
    /**
     * Receives the UI callbacks for most tasks in onPostExecute; it is only touched on the main
     * thread.
     */
    private FootprintingActivity footprintingActivity;
    /**
     * Used only for the readProfileFetch reply, which is broadcast instead of handed to the
     * activity.
     */
    private MessagingService messagingService;
    /**
     * Name of the task being run, written at the start of doInBackground and compared against the
     * same literals in onPostExecute, so a name added to one dispatcher must be added to the other
     * or its result is silently ignored.
     */
    private String task;
    /**
     * Set only by the readSearchPlaces task, so onPostExecute can hand back the search region
     * together with the places found in it.
     */
    public ObjectSearchPlace currentSearchPlace;

    /**
     * Either dependency may be used later by onPostExecute; the default task value is replaced by
     * params[0] before any result is processed.
     */
    public PostService(FootprintingActivity activity, MessagingService messagingService) {
        this.footprintingActivity = activity;
        this.messagingService = messagingService;
        this.task = "readProfile";
    }

    // Retrieve all the data and pass them into their corresponding task
    @Override
    protected String doInBackground(Object... params) {
        // Stored before dispatch so onPostExecute sees the same name even when the called method
        // throws nothing and returns an empty string.
        this.task = String.valueOf(params[0]);

        // Each branch casts the positional parameters to the types its method expects; a caller
        // passing a different type or fewer elements gets a ClassCastException or
        // ArrayIndexOutOfBoundsException on the worker thread. Boolean parameters are
        // auto-unboxed, so a null Boolean would also throw.
        if (params[0].equals("addProfile")) return addProfile((ObjectProfile) params[1]);
        else if (params[0].equals("addChangePasswordRequest")) return addChangePasswordRequest((String) params[1], (String) params[2]);
        else if (params[0].equals("addPlace")) return addPlace((ObjectPlace) params[1], (String) params[2]);
        else if (params[0].equals("addPlaceExisting")) return addPlaceExisting((String) params[1], (String) params[2]);
        else if (params[0].equals("addMeetingRequest")) return addMeetingRequest((ObjectMeeting) params[1], (String) params[2], (Database) params[3], (Context) params[4]);
        else if (params[0].equals("addMeetingRequestReceived")) return addMeetingRequestReceived((String) params[1], (String) params[2]);
        else if (params[0].equals("addMeetingAccept")) return addMeetingAccept((String) params[1], (String) params[2]);
        else if (params[0].equals("addMeetingDecline")) return addMeetingDecline((String) params[1], (String) params[2]);
        else if (params[0].equals("addGroup")) return addGroup((ObjectGroup) params[1], (String) params[2]);
        else if (params[0].equals("addFriendAccept")) return addFriendAccept((String) params[1], (String) params[2]);
        else if (params[0].equals("addFriendDecline")) return addFriendDecline((String) params[1], (String) params[2]);
        else if (params[0].equals("addFriendRequest")) return addFriendRequest((String) params[1], (String) params[2]);
        else if (params[0].equals("addReferral")) return addReferral((String) params[1], (String) params[2]);

        else if (params[0].equals("readCheckEmail")) return readCheckEmail((ObjectProfile) params[1]);
        else if (params[0].equals("readCheckMeetings")) return readCheckMeetings((String) params[1], (Context) params[2], (Database) params[3]);
        else if (params[0].equals("readLogin")) return readLogin((ObjectProfile) params[1], (String) params[2]);
        else if (params[0].equals("readLogout")) return readLogout((ObjectProfile) params[1], (String) params[2]);
        else if (params[0].equals("readProfile")) return readProfile((String) params[1], (Context) params[2], (Database) params[3], (Boolean) params[4]);
        else if (params[0].equals("readPlace")) return "";
        else if (params[0].equals("readSearchPlaces")) {
            // Kept before the request is sent so the region is available to onPostExecute even if
            // the request returns an empty string.
            currentSearchPlace = (ObjectSearchPlace) params[1];
            return readSearchPlaces((ObjectSearchPlace) params[1], (String) params[2]);
        }
        else if (params[0].equals("readSearchFriends")) return readSearchFriends((ObjectSearchFriend) params[1], (String) params[2]);
        else if (params[0].equals("readGroupAll")) return readGroupAll((String) params[1], (Database) params[2], (Context) params[3], (Boolean) params[4]);
        else if (params[0].equals("readMeetingAll")) return readMeetingAll((String) params[1], (Database) params[2], (Context) params[3], (Boolean) params[4], (Boolean) params[5]);
        else if (params[0].equals("readMeetingRequestAll")) return readMeetingRequestAll((String) params[1], (Database) params[2], (Context) params[3], (Boolean) params[4], (Boolean) params[5]);
        else if (params[0].equals("readPlaceAll")) return readPlaceAll((String) params[1], (Database) params[2], (Context) params[3], (Boolean) params[4]);
        else if (params[0].equals("readFriendAll")) return readFriendAll((String) params[1], (Database) params[2], (Context) params[3], (Boolean) params[4], (Boolean) params[5]);
        else if (params[0].equals("readPendingFriends")) return readPendingFriends((String) params[1], (Database) params[2], (Context) params[3], (Boolean) params[4], (Boolean) params[5]);
        else if (params[0].equals("readProfileFetch")) return readProfileFetch((String) params[1], (String) params[2], (Database) params[3], (Context) params[4], (Boolean) params[5]);

        else if (params[0].equals("updateProfile")) return updateProfile((ObjectProfile) params[1], (String) params[2]);
        else if (params[0].equals("updateGroup")) return updateGroup((ObjectGroup) params[1], (String) params[2]);

        else if (params[0].equals("removeFriend")) return removeFriend((String) params[1], (String) params[2]);
        else if (params[0].equals("removeGroup")) return removeGroup((String) params[1], (String) params[2]);
        else if (params[0].equals("removeMeeting")) return removeMeeting((String) params[1], (String) params[2]);
        else if (params[0].equals("removeProfile")) return removeProfile((String) params[1]);
        else if (params[0].equals("removeUserPlace")) return removeUserPlace((String) params[1], (String) params[2]);
        else if (params[0].equals("removePlace")) return removePlace((String) params[1], (String) params[2]);

        // An unrecognised task name makes no request and yields an empty result, which
        // onPostExecute then matches against no branch.
        return "";
    }

    //Process the results retrieved, executed on the main thread
    @Override
    protected void onPostExecute(String result) {
        // Both addProfile and updateProfile pass the raw server reply on; deciding success from
        // its content is left to the activity.
        if (task.equals("addProfile")) {
            footprintingActivity.serviceResults_processMeProfileSaved(result);
        }
        else if (task.equals("addChangePasswordRequest")) {
            // addChangePasswordRequest already reduced the reply to "SUCCESSFUL" or an empty
            // string, so a length test is enough here.
            if (result.length() > 0) {
                footprintingActivity.serviceResults_processChangePasswordRequest();
            }
            else {
                footprintingActivity.serviceResults_processError(R.string.COULDNOTSENDEMAIL);
            }
        }
        else if (task.equals("addPlace")) {
            // The raw add_place reply is checked the same way as in addChangePasswordRequest: any
            // non-empty text not starting with "UNABLE" after upper-casing and trimming counts as
            // a saved place; otherwise nothing is reported to the UI.
            if (result.length() > 0 && !result.toUpperCase().trim().startsWith("UNABLE")) {
                footprintingActivity.addToMap_setAddToMapSuccessful();
            }
        }
        else if (task.equals("addPlaceExisting")) {
            footprintingActivity.serviceResults_processSaveOrUpdatePlace(result);
        }
        else if (task.equals("addMeetingRequest") || task.equals("addMeetingRequestReceived") || task.equals("addMeetingAccept") || task.equals("addMeetingDecline") ||
                task.equals("addGroup") || task.equals("addFriendAccept") || task.equals("addFriendDecline") || task.equals("addFriendRequest") ||
                task.equals("addReferral")) {
            // do nothing
        }
        else if (task.equals("readCheckEmail")) {
            // readCheckEmail returns "SUCCESSFUL" when the email is known and an empty string
            // otherwise, which selects between the sign-in and account-creation screens.
            if (result.length() > 0) {
                footprintingActivity.signIn_setEmailExistsShowPassword();
            }
            else {
                footprintingActivity.createAccount_showEmailDoesNotExistCreateAccount();
            }
        }
        else if (task.equals("readCheckMeetings")) {
            // do nothing
        }
        else if (task.equals("readLogin")) {
            // readLogin returns the decrypted user guid on success; an empty string covers every
            // failure path, including network errors and unparseable replies.
            if (result.length() > 0) {
                footprintingActivity.serviceResults_processLoginSuccessful(result);
            }
            else {
                footprintingActivity.serviceResults_processLoginFailed();
            }
        }
        else if (task.equals("readLogout")) {
            // do nothing
        }
        else if (task.equals("readProfile")) {
            // Called whatever readProfile returned, so the activity moves on even if the profile
            // request failed.
            footprintingActivity.serviceResults_processLoggingIn();
        }
        else if (task.equals("readPlace")) {
            // do nothing
        }
        else if (task.equals("readSearchPlaces")) {
            // Pairs the raw search reply with the region captured in doInBackground so the
            // activity can tell which map area the results belong to.
            footprintingActivity.serviceResults_processAllPlacesForMapRegion(result, this.currentSearchPlace);
        }
        else if (task.equals("readSearchFriends")) {
            footprintingActivity.serviceResults_processFriendSearchBar(result);
        }
        else if (task.equals("readGroupAll")) {
            // do nothing
        }
        else if (task.equals("readMeetingAll")) {
            // do nothing
        }
        else if (task.equals("readMeetingRequestAll")) {
            // do nothing
        }
        else if (task.equals("readPlaceAll")) {
            // do nothing
        }
        else if (task.equals("readFriendAll")) {
            // do nothing
        }
        else if (task.equals("readPendingFriends")) {
            // do nothing
        }
        else if (task.equals("readProfileFetch")) {
            // The reply here is "1" when anything was refreshed or reset and "0" otherwise, as set
            // by readProfileFetch.
            messagingService.sendBroadcastToUpdateUI(result);
        }
        else if (task.equals("updateProfile")) {
            footprintingActivity.serviceResults_processMeProfileSaved(result);
        }
        else if (task.equals("updateGroup")) {
            // do nothing
        }
        else if (task.equals("removeFriend")) {
            // do nothing
        }
        else if (task.equals("removeGroup")) {
            // do nothing
        }
        else if (task.equals("removeMeeting")) {
            // do nothing
        }
        else if (task.equals("removeProfile")) {
            // An empty reply means the request failed or the server sent nothing; any non-empty
            // text is taken as a completed deletion.
            if (result.length() == 0) {
                footprintingActivity.serviceResults_processError(R.string.COULDNOTDELETEACCOUNT);
            }
            else {
                footprintingActivity.serviceResults_processDeleteAccount();
            }
        }
        else if (task.equals("removeUserPlace")) {
            // The raw remove_user_place reply is forwarded, to be used by the activity as the new
            // last-updated value.
            footprintingActivity.serviceResults_processSaveLastUpdated(result);
        }
        else if (task.equals("removePlace")) {
            // do nothing
        }
    }

    // The backend's address: the setting "footprinting.server" (a system property), else the app's own server
    public static String serverUrl(String path) {
        // Concatenates without adding a slash, so the configured base must end with "/" because
        // every path passed in here starts with a folder name, for example
        // "service_read/read_profile.ashx".
        return System.getProperty("footprinting.server", "https://www.api-host.example/services/footprinting/") + path;
    }

    //Post URL and strPostData to the server and return the result
    public String postToServer(URL url, String strPostData) {
        // Stays empty unless the whole request and read succeed, so callers see "" for any
        // network, HTTP or stream failure.
        String result = "";
        HttpURLConnection urlConnection = null;
        try {
            //Use HttpUrlConnection to make the connection
            urlConnection = (HttpURLConnection) url.openConnection();

            //Set the properties
            urlConnection.setRequestMethod("POST");
            // The body is sent as an HTML-form-style query string, which is why every caller
            // URL-encodes each value and joins them with "&".
            urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // URLEncoder output is pure ASCII, so the byte length from getBytes matches the bytes
            // writeBytes sends (it writes the low byte of each char). If the body is null because
            // encoding failed in a caller, getBytes throws and the catch below turns it into an
            // empty result.
            urlConnection.setRequestProperty("Content-Length", "" + Integer.toString(strPostData.getBytes().length));
            urlConnection.setRequestProperty("Content-Language", "en-US");
            // Disables caching so every call reaches the server; the read methods rely on fresh
            // data to prune local rows.
            urlConnection.setUseCaches(false);
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);

            //Attach the post data to the server
            DataOutputStream os = new DataOutputStream(urlConnection.getOutputStream());
            // writeBytes drops the high byte of each char, which is lossless only because the body
            // has already been URL-encoded to ASCII.
            os.writeBytes(strPostData);
            os.flush();
            os.close();

            // getInputStream throws for HTTP error statuses, so an error page is never returned as
            // a result; it is logged and "" is returned.
            InputStream is = urlConnection.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(is));

            StringBuilder sb = new StringBuilder();
            String line;

            //Assign the data retrieved from the server to sb
            while ((line = br.readLine()) != null) {
                // Line breaks in the reply are replaced by a trailing carriage return per line;
                // callers therefore trim before comparing against messages or parsing JSON.
                sb.append(line);
                // For a one-line reply "[...]" the result is "[...]\r", which trim() reduces back
                // to the JSON text.
                sb.append('\r');
            }
            br.close();

            //Convert from String Builder to String
            result = sb.toString();
        }
        catch (Exception e) {
            // Any failure, including a null body or an unreachable host, is only logged; the
            // method never throws to its callers.
            Log.println(Log.ASSERT, "postToServer exception:", String.valueOf(e.getMessage()));
        }
        finally {
            //Disconnect the URL connection
            if (urlConnection != null) {
                // Runs whether the read succeeded or not, releasing the connection after the
                // streams are closed.
                urlConnection.disconnect();
            }
        }

        // Either the reply with a carriage return after each line, or "" on failure; the two
        // cannot be told apart from an empty reply from the server.
        return result;
    }

    //region Add public methods

    public String addProfile(ObjectProfile profile) {
        try {
            // The URL is built from a constant path, so the MalformedURLException branch can only
            // be reached through an unusable server base setting.
            URL url = new URL(serverUrl("service_add/add_profile_android.ashx"));

            String postData = null;
            try {
                // Every field is URL-encoded separately so that "&" or "=" inside a name, password
                // or Base64 image cannot split the form body; a null getter value would make
                // encode throw a NullPointerException that is not caught here.
                postData = "user_first_name=" + URLEncoder.encode(profile.getFirstName(), "UTF-8") +
                        "&user_last_name=" + URLEncoder.encode(profile.getLastName(), "UTF-8") +
                        "&user_email=" + URLEncoder.encode(profile.getEmail(), "UTF-8") +
                        "&user_password=" + URLEncoder.encode(profile.getPassword(), "UTF-8") +
                        "&user_image_circle=" + URLEncoder.encode(profile.getImageCircle(), "UTF-8") +
                        "&user_image_square=" + URLEncoder.encode(profile.getImageSquare(), "UTF-8") +
                        "&android_device_id=" + URLEncoder.encode(profile.getAndroidDeviceId(), "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // The raw reply is returned; interpretation is done in onPostExecute.
            return postToServer(url, postData);
        }
        catch (MalformedURLException e) {
            // do nothing
        }

        // Reached only when the URL could not be built.
        return "";
    }

    public String addChangePasswordRequest(String user_email, String user_language) {
        try {
            URL url = new URL(serverUrl("service_add/add_change_password_request.ashx"));

            String postData = null;
            try {
                postData = "user_email=" + URLEncoder.encode(user_email, "UTF-8") +
                        "&user_language=" + URLEncoder.encode(user_language, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Reduces the reply to a flag: any non-empty text that does not begin with "UNABLE"
            // (case-insensitive, after trimming) becomes "SUCCESSFUL", anything else, including an
            // empty reply, falls through to "".
            String result = postToServer(url, postData);

            // If the message "Unable to <task>" is returned, the action was unsuccessful
            if (result.length() > 0 && !result.toUpperCase().trim().startsWith("UNABLE")) return "SUCCESSFUL";
        }
        catch (MalformedURLException e) {
            // do nothing
        }

        return "";
    }

    public String addPlace(ObjectPlace place, String user_guid) {
        try {
            URL url = new URL(serverUrl("service_add/add_place.ashx"));

            // The boolean visibility flag is sent as "1" or "0" rather than "true" or "false".
            String postData = null;
            // If place is visible to everyone, pass 1 into online db as true
            String isVisibleEveryone = place.getIsVisibleEveryone() ? "1" : "0";
            try {
                // Latitude and longitude are sent as the strings stored on the place, without
                // reformatting.
                postData = "place_name=" + URLEncoder.encode(place.getPlaceName(), "UTF-8") +
                        "&place_lat=" + URLEncoder.encode(place.getPlaceLat(), "UTF-8") +
                        "&place_long=" + URLEncoder.encode(place.getPlaceLong(), "UTF-8") +
                        "&place_image_circle=" + URLEncoder.encode(place.getImageCircle(), "UTF-8") +
                        "&place_image_square=" + URLEncoder.encode(place.getImageSquare(), "UTF-8") +
                        "&place_is_visible_everyone=" + URLEncoder.encode(isVisibleEveryone, "UTF-8") +
                        "&user_guid=" + URLEncoder.encode(user_guid, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            return postToServer(url, postData);
        }
        catch (MalformedURLException e) {
            // do nothing
        }

        return "";
    }

    /**
     * Links an already existing place to the user by guid only, instead of sending the full place
     * record as addPlace does.
     */
    public String addPlaceExisting(String place_guid, String user_guid) {
        try {
            URL url = new URL(serverUrl("service_add/add_place_existing.ashx"));

            String postData = null;
            try {
                postData = "user_guid=" + URLEncoder.encode(user_guid, "UTF-8") +
                        "&place_guid=" + URLEncoder.encode(place_guid, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            return postToServer(url, postData);
        }
        catch (MalformedURLException e) {
            // do nothing
        }
        return "";
    }

    public String addMeetingRequest(ObjectMeeting meeting, String user_guid, Database database, Context context) {
        try {
            URL url = new URL(serverUrl("service_add/add_meeting_request.ashx"));

            String postData = null;
            try {
                // The undecided friend list is sent as one field; the accepted and declined lists
                // are not sent when a meeting is created.
                postData = "meeting_undecided=" + URLEncoder.encode(meeting.getMeetingFriendUndecidedList(), "UTF-8") +
                        "&meeting_date=" + URLEncoder.encode(meeting.getMeetingDateAsString(), "UTF-8") +
                        "&meeting_reason=" + URLEncoder.encode(meeting.getMeetingReason(), "UTF-8") +
                        "&place_guid=" + URLEncoder.encode(meeting.getPlaceGuid(), "UTF-8") +
                        "&user_guid=" + URLEncoder.encode(user_guid, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Post data and store result in strResult
            String strResult = postToServer(url, postData);
            // Only this exact message is skipped. Any other text, including an empty reply, goes
            // to the JSON parser, and a reply that is not a JSON array raises JSONException, which
            // makes the method return "" even though the request itself was sent.
            if (!strResult.toUpperCase().trim().equals("UNABLE TO READ PENDING FRIENDS.")) {

                // Convert string to json array
                JSONArray jsonArray = new JSONArray(strResult.trim());

                // The reply is a list of meetings; each one absent from the local meetings table
                // is inserted, so repeating the call does not duplicate rows.
                for (int i = 0; i < jsonArray.length(); i++) {
                    ObjectMeeting singleMeeting;

                    // Convert json array to json object
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    //Store variables
                    String meetingGuid = jsonObject.getString("single_meeting_guid");
                    String meetingPlaceGuid = jsonObject.getString("single_meeting_place_guid");
                    String meetingReason = jsonObject.getString("single_meeting_reason");
                    // The server's ISO-style "dateTtime" text is turned into "date time" by
                    // replacing the T separator with a space, the same form used by
                    // readMeetingAll.
                    String meetingDate = jsonObject.getString("single_meeting_mobile_datetime").replace('T', ' ');
                    String meetingFriendAcceptedList = jsonObject.getString("list_meeting_accept_guid");
                    String meetingFriendDeclinedList = jsonObject.getString("list_meeting_decline_guid");
                    String meetingFriendUndecidedList = jsonObject.getString("list_meeting_undecided_guid");
                    String addedByUserGuid = jsonObject.getString("added_by_user_guid");

                    // Guids are stored as received here, while readMeetingAll and
                    // readMeetingRequestAll upper-case them before storing.
                    singleMeeting = new ObjectMeeting(0, 0, 0, meetingGuid, meetingPlaceGuid, meetingReason, meetingDate, meetingFriendAcceptedList, meetingFriendDeclinedList, meetingFriendUndecidedList, addedByUserGuid, "");

                    //  Insert singleMeeting into the local database
                    if (!database.IsMeetingInMyMeetings(singleMeeting.getMeetingGuid())) {
                        // The context is handed to the database insert together with the meeting.
                        database.insertIntoMeetingsTable(singleMeeting, context);
                    }
                }
            }

            // The raw reply is returned after the local inserts so the caller still sees what the
            // server sent.
            return strResult;
        }
        catch (MalformedURLException | JSONException e) {
            // do nothing
        }
        return "";
    }

    public String addMeetingRequestReceived(String meeting_guid, String user_guid) {
        try {
            URL url = new URL(serverUrl("service_add/add_meeting_request_received.ashx"));

            String postData = null;
            try {
                postData = "user_guid=" + URLEncoder.encode(user_guid, "UTF-8") +
                        "&meeting_guid=" + URLEncoder.encode(meeting_guid, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // The reply is returned unchanged; onPostExecute ignores it for this task.
            return postToServer(url, postData);
        }
        catch (MalformedURLException e) {
            // do nothing
        }
        return "";
    }

    public String addMeetingAccept(String meeting_guid, String user_guid) {
        try {
            URL url = new URL(serverUrl("service_add/add_meeting_accept.ashx"));

            String postData = null;
            try {
                postData = "user_guid=" + URLEncoder.encode(user_guid, "UTF-8") +
                        "&meeting_guid=" + URLEncoder.encode(meeting_guid, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            return postToServer(url, postData);
        }
        catch (MalformedURLException e) {
            // do nothing
        }
        return "";
    }

    public String addMeetingDecline(String meeting_guid, String user_guid) {
        try {
            URL url = new URL(serverUrl("service_add/add_meeting_decline.ashx"));

            String postData = null;
            try {
                postData = "user_guid=" + URLEncoder.encode(user_guid, "UTF-8") +
                        "&meeting_guid=" + URLEncoder.encode(meeting_guid, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            return postToServer(url, postData);
        }
        catch (MalformedURLException e) {
            // do nothing
        }
        return "";
    }

    public String addGroup(ObjectGroup group, String user_guid) {
        try {
            URL url = new URL(serverUrl("service_add/add_group.ashx"));

            String postData = null;
            try {
                postData = "group_name=" + URLEncoder.encode(group.getGroupName(), "UTF-8") +
                        "&group_friend_guid=" + URLEncoder.encode(group.getGroupFriends(), "UTF-8") +
                        "&user_guid=" + URLEncoder.encode(user_guid, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            return postToServer(url, postData);
        }
        catch (MalformedURLException e) {
            // do nothing
        }

        return "";
    }

    public String addFriendAccept(String user_guid, String user_friend_guid) {
        try {
            URL url = new URL(serverUrl("service_add/add_friend_accept.ashx"));

            String postData = null;
            try {
                postData = "user_guid=" + URLEncoder.encode(user_guid, "UTF-8") +
                        "&user_friend_guid=" + URLEncoder.encode(user_friend_guid, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            return postToServer(url, postData);
        }
        catch (MalformedURLException e) {
            // do nothing
        }
        return "";
    }

    public String addFriendDecline(String user_guid, String user_friend_guid) {
        try {
            URL url = new URL(serverUrl("service_add/add_friend_decline.ashx"));

            String postData = null;
            try {
                postData = "user_guid=" + URLEncoder.encode(user_guid, "UTF-8") +
                        "&user_friend_guid=" + URLEncoder.encode(user_friend_guid, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            return postToServer(url, postData);
        }
        catch (MalformedURLException e) {
            // do nothing
        }
        return "";
    }

    public String addFriendRequest(String user_guid, String user_friend_guid) {
        try {
            URL url = new URL(serverUrl("service_add/add_friend_request.ashx"));

            String postData = null;
            try {
                postData = "user_guid=" + URLEncoder.encode(user_guid, "UTF-8") +
                        "&user_friend_guid=" + URLEncoder.encode(user_friend_guid, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            return postToServer(url, postData);
        }
        catch (MalformedURLException e) {
            // do nothing
        }
        return "";
    }

    public String addReferral(String user_guid, String user_ip_address) {
        try {
            URL url = new URL(serverUrl("service_add/add_referral.ashx"));

            String postData = null;
            try {
                postData = "user_guid=" + URLEncoder.encode(user_guid, "UTF-8") +
                        "&user_ip_address=" + URLEncoder.encode(user_ip_address, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            return postToServer(url, postData);
        }
        catch (MalformedURLException e) {
            // do nothing
        }
        return "";
    }
    //endregion

    //region Read public methods

    public String readCheckEmail(ObjectProfile profile) {
        String checkEmailResult = "";
        try {
            URL url = new URL(serverUrl("service_read/read_check_email.ashx"));

            String postData = null;
            try {
                // Only the email is sent; the server reply decides whether the account exists.
                postData = "user_email=" + URLEncoder.encode(profile.getEmail(), "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // An empty string here means the request failed or returned nothing; both are treated
            // as "email not found" below.
            String result = postToServer(url, postData);

            // If nothing or the message "Unable to <task>" is returned, the action was unsuccessful
            if (result.length() > 0 && !result.toUpperCase().trim().equals("UNABLE TO FIND EMAIL")) {
                // Email exists in our system
                checkEmailResult = "SUCCESSFUL";
            }
        }
        catch (MalformedURLException e) {
            // do nothing
        }

        // "SUCCESSFUL" when the reply is non-empty and not exactly "UNABLE TO FIND EMAIL" after
        // upper-casing and trimming, otherwise "".
        return checkEmailResult;
    }

    public String readLogin(ObjectProfile profile, String password) {
        // A missing device id becomes an empty string first, because URLEncoder.encode would throw
        // a NullPointerException on null and that exception is not caught.
        if (profile.getAndroidDeviceId() == null) profile.setAndroidDeviceId("");
        String return_user_guid = "";
        try {
            URL url = new URL(serverUrl("service_read/read_login_android.ashx"));

            String postData = null;
            try {
                postData = "user_email=" + URLEncoder.encode(profile.getEmail(), "UTF-8") +
                        "&user_password=" + URLEncoder.encode(password, "UTF-8") +
                        "&android_device_id=" + URLEncoder.encode(profile.getAndroidDeviceId(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // An empty reply is not equal to the failure message, so it reaches the JSON parser,
            // which throws JSONException; the catch then leaves the returned guid empty.
            String result = postToServer(url, postData);

            // If the message "Unable to <task>" is returned, the action was unsuccessful
            if (!result.toUpperCase().trim().equals("UNABLE TO READ LOGIN")) {

                // Convert string to json array
                JSONArray jsonArray = new JSONArray(result.trim());
                // Only the first element of the array is used; an empty array leaves the guid
                // empty and the login is treated as failed.
                if (jsonArray.length() > 0) {
                    // Convert json array to json object
                    JSONObject jsonObject = jsonArray.getJSONObject(0);

                    String encryptedGuid = jsonObject.getString("single_user_guid");
                    // The decrypted value is a pipe-separated record and the user guid is its
                    // third field; a record with fewer than three fields throws
                    // ArrayIndexOutOfBoundsException, which is not among the caught exceptions.
                    return_user_guid = Encryption.DecryptString(encryptedGuid, Encryption.Incoming.Userguid).split(this.delimiterIncoming)[2];
                }
            }
        }
        catch (MalformedURLException | JSONException e) {
            // do nothing
        }

        // A non-empty value is the plain user guid; onPostExecute treats any non-empty value as a
        // successful login.
        return return_user_guid;
    }

    public String readLogout(ObjectProfile profile, String password) {
        String return_user_guid = "";
        try {
            URL url = new URL(serverUrl("service_read/read_logout_android.ashx"));

            String postData = null;
            try {
                postData = "user_email=" + URLEncoder.encode(profile.getEmail(), "UTF-8") +
                        "&user_password=" + URLEncoder.encode(password, "UTF-8") +
                        "&android_device_id=" + URLEncoder.encode(profile.getAndroidDeviceId(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            String result = postToServer(url, postData);

            // If the message "Unable to read logout" is returned, the action was unsuccessful
            if (!result.toUpperCase().trim().equals("UNABLE TO READ LOGOUT")) {

                // Convert string to json array
                JSONArray jsonArray = new JSONArray(result.trim());
                if (jsonArray.length() > 0) {
                    // Convert json array to json object
                    JSONObject jsonObject = jsonArray.getJSONObject(0);

                    String encryptedGuid = jsonObject.getString("single_user_guid");
                    // Same decryption and third-field extraction as readLogin; onPostExecute
                    // ignores the result for this task.
                    return_user_guid = Encryption.DecryptString(encryptedGuid, Encryption.Incoming.Userguid).split(this.delimiterIncoming)[2];
                }
            }
        }
        catch (MalformedURLException | JSONException e) {
            // do nothing
        }
        return return_user_guid;
    }

    public String readProfile(String user_guid, Context context, Database database, boolean isCreatingProfile) {
        try {
            URL url = new URL(serverUrl("service_read/read_profile.ashx"));

            String postData = null;
            try {
                postData = "user_guid=" + URLEncoder.encode(user_guid, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Post data and store result in strResult
            String strResult = postToServer(url, postData);

            // If the message "Unable to <task>" is returned, the action was unsuccessful
            if (!strResult.toUpperCase().trim().equals("UNABLE TO RETRIEVE PROFILE.")) {

                // Convert string to json array
                JSONArray jsonArray = new JSONArray(strResult.trim());

                for (int i = 0; i < jsonArray.length(); i++) {
                    // Convert json array to json object
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    // The five empty strings and the trailing two are profile fields this reply
                    // does not carry. The password is decrypted and taken from the second
                    // pipe-separated field, the guid from the third.
                    ObjectProfile singleUser = new ObjectProfile(0,
                            jsonObject.getString("single_user_first_name"),
                            jsonObject.getString("single_user_last_name"),
                            "",
                            "",
                            "",
                            "",
                            "",
                            jsonObject.getString("single_user_email"),
                            Encryption.DecryptString(jsonObject.getString("single_user_password"), Encryption.Incoming.Password).split(this.delimiterIncoming)[1],
                            jsonObject.getString("single_user_image_circle"),
                            jsonObject.getString("single_user_image_square"),
                            Encryption.DecryptString(jsonObject.getString("single_user_guid"), Encryption.Incoming.Userguid).split(this.delimiterIncoming)[2],
                            "",
                            "");

                    // On first setup the profile row is inserted, the server's last-updated stamp
                    // is stored, and the full-sync chain is started; afterwards the existing row
                    // is only updated.
                    if (isCreatingProfile) {
                        database.insertIntoProfileTable(singleUser);
                        database.updateLastUpdatedProfileTable(jsonObject.getString("last_updated_mobile"));

                        // Passing true for both flags starts the chain readFriendAll,
                        // readGroupAll, readPlaceAll, readMeetingAll, readPendingFriends,
                        // readMeetingRequestAll, all on this worker thread and without
                        // notifications along the way.
                        readFriendAll(user_guid, database, context, true, true);
                    }
                    else {
                        // Non-creating calls, such as those from readProfileFetch, only refresh
                        // the stored profile and start no follow-up reads.
                        database.updateProfileTable(singleUser);
                    }
                }
            }

            // The raw reply is returned whether or not it was the failure message.
            return strResult;
        }
        catch (MalformedURLException | JSONException e) {
            // do nothing
        }

        return "";
    }

    public String decodeInput(String strInput) {
        // Replaces each Base64 character that has a special meaning in forms or paths with a
        // placeholder word; for example "ab+c=" becomes
        // "abfootprintplusfootprintcfootprintequalfootprint". replaceAll takes regexes, so "+" has
        // to be escaped while "/" and "=" do not.
        return strInput.replaceAll("\\+", "footprintplusfootprint").replaceAll("/", "footprintslashfootprint").replaceAll("=", "footprintequalfootprint");
    }

    public String getEncryptedFriend(String friend_guid, Database database) {
        // Uses the locally stored profile, so a profile row must exist before any friend lookup.
        ObjectProfile profile = database.getProfile();
        // Current date and time in the default locale
        Date date = GregorianCalendar.getInstance(Locale.getDefault()).getTime();

        // Join language, date, friend guid and email with a delimiter before encrypting them
        String clearText = String.format("%s|%s|%s|%s", "eng", date, friend_guid, profile.getEmail());

        // The clear text is the language tag, the current date's toString form, the friend guid
        // and the user's email joined by pipes, as built on the line above; the encrypted output
        // then has its Base64 specials replaced.
        String encryptedText = Encryption.EncryptString(clearText, Encryption.Outgoing.Userguid);

        // Replace the "+", "/" and "=" characters in the encrypted string with placeholder words
        return decodeInput(encryptedText);
    }

    public void readFriend(String friend_guid, String user_guid, Database database) {
        try {
            URL url = new URL(serverUrl("service_read/read_friend.ashx"));

            String postData = null;
            try {
                // The friend guid is sent only in encrypted form, with placeholder words instead
                // of Base64 specials, and is URL-encoded on top of that.
                postData = "user_guid=" + URLEncoder.encode(user_guid, "UTF-8") +
                        "&friend_guid=" + URLEncoder.encode(getEncryptedFriend(friend_guid, database), "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Post data and store result in strResult
            String strResult = postToServer(url, postData);

            // As elsewhere, an empty or non-array reply ends in JSONException and the method stops
            // silently, because it returns nothing.
            if (!strResult.toUpperCase().trim().equals("UNABLE TO READ FRIEND")) {

                // Convert string to json array
                JSONArray jsonArray = new JSONArray(strResult.trim());

                for (int i = 0; i < jsonArray.length(); i++) {
                    // Convert json array to json object
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    ObjectProfile singleUser = new ObjectProfile(0,
                            jsonObject.getString("single_user_first_name"),
                            jsonObject.getString("single_user_last_name"),
                            "",
                            "",
                            "",
                            "",
                            "",
                            jsonObject.getString("single_user_email"),
                            "",
                            jsonObject.getString("single_user_image_circle"),
                            jsonObject.getString("single_user_image_square"),
                            Encryption.DecryptString(jsonObject.getString("single_user_guid"), Encryption.Incoming.Userguid).split(this.delimiterIncoming)[2],
                            "",
                            "");

                    // No existence check is made here; the callers in this class call readFriend
                    // only when IsFriendSavedOnLocalDB is false.
                    database.insertIntoRecommendedFriendsTable(singleUser);
                }
            }
        }
        catch (MalformedURLException | JSONException e) {
            // do nothing
        }
    }

    public void readPlace(String place_guid, String user_guid, Database database) {
        try {
            URL url = new URL(serverUrl("service_read/read_place.ashx"));

            String postData = null;
            try {
                postData = "user_guid=" + URLEncoder.encode(user_guid, "UTF-8") +
                        "&place_guid=" + URLEncoder.encode(place_guid, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Post data and store result in strResult
            String strResult = postToServer(url, postData);

            if (!strResult.toUpperCase().trim().equals("UNABLE TO READ PLACE")) {

                // Convert string to json array
                JSONArray jsonArray = new JSONArray(strResult.trim());

                for (int i = 0; i < jsonArray.length(); i++) {
                    // Convert json array to json object
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    // Every place built here gets id 1; the guid, not the id, identifies the place
                    // in later lookups.
                    int placeId = 1;
                    String placeGuid = jsonObject.getString("single_place_guid");
                    String placeLat = jsonObject.getString("single_place_lat");
                    String placeLong = jsonObject.getString("single_place_long");
                    String placeName = jsonObject.getString("single_place_name");
                    String placeImageCircle = jsonObject.getString("single_place_image_circle");
                    String placeImageSquare = jsonObject.getString("single_place_image_square");
                    // Public visibility comes from the reply; the private flag is always false for
                    // places read this way.
                    boolean isPublic = jsonObject.getBoolean("is_public");
                    boolean isPrivate = false;

                    ObjectPlace singlePlace = new ObjectPlace(placeId, placeGuid, placeLat, placeLong, placeName, placeImageCircle, placeImageSquare, isPublic, isPrivate);
                    // The place goes into the recommended places table, not the user's own places,
                    // so it is available for meeting display without being added to the user's
                    // places.
                    database.insertIntoRecommendedPlacesTable(singlePlace);
                }
            }
        }
        catch (MalformedURLException | JSONException e) {
            // do nothing
        }
    }

    public String readSearchPlaces(ObjectSearchPlace searchPlace, String user_guid) {
        String searchPlacesResult = "";
        try {
            URL url = new URL(serverUrl("service_read/read_search_places.ashx"));

            String postData = null;
            try {
                // The search covers a map rectangle given by its top-left and bottom-right corners
                // plus an optional name filter; all values are sent as the strings held by the
                // search object.
                postData = "place_name=" + URLEncoder.encode(searchPlace.getPlaceName(), "UTF-8") +
                        "&top_left_lat=" + URLEncoder.encode(searchPlace.getTopLeftLatitude(), "UTF-8") +
                        "&top_left_long=" + URLEncoder.encode(searchPlace.getTopLeftLongitude(), "UTF-8") +
                        "&bottom_right_lat=" + URLEncoder.encode(searchPlace.getBottomRightLatitude(), "UTF-8") +
                        "&bottom_right_long=" + URLEncoder.encode(searchPlace.getBottomRightLongitude(), "UTF-8") +
                        "&user_guid=" + URLEncoder.encode(user_guid, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Post data and store result in strResult
            searchPlacesResult = postToServer(url, postData);
        }
        catch (MalformedURLException e) {
            // do nothing
        }
        // The raw JSON text is returned and parsed later by the activity, together with the region
        // held in currentSearchPlace.
        return searchPlacesResult;
    }

    public String readSearchFriends(ObjectSearchFriend searchFriend, String user_guid) {
        String searchFriendsResult = "";
        try {
            URL url = new URL(serverUrl("service_read/read_search_friends.ashx"));

            String postData = null;
            try {
                // First name, last name and email are all sent, any of which may be empty on the
                // search object.
                postData = "user_first_name=" + URLEncoder.encode(searchFriend.getFirstName(), "UTF-8") +
                        "&user_last_name=" + URLEncoder.encode(searchFriend.getLastName(), "UTF-8") +
                        "&user_email=" + URLEncoder.encode(searchFriend.getEmail(), "UTF-8") +
                        "&user_guid=" + URLEncoder.encode(user_guid, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Post data and store result in strResult
            searchFriendsResult = postToServer(url, postData);
        }
        catch (MalformedURLException e) {
            // do nothing
        }
        return searchFriendsResult;
    }

    public String readGroupAll(String user_guid, Database database, Context context, boolean followUps) {
        try {
            URL url = new URL(serverUrl("service_read/read_group_all.ashx"));

            String postData = null;
            try {
                postData = "user_guid=" + URLEncoder.encode(user_guid, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Post data and store result in strResult
            String strResult = postToServer(url, postData);

            // Guids are compared with equals in the prune step below, so they are upper-cased with
            // a fixed English locale to keep the case form the same on every device locale.
            if (!strResult.toUpperCase().trim().equals("UNABLE TO READ GROUPS")) {
                // Convert string to json array
                JSONArray jsonArray = new JSONArray(strResult.trim());

                // Store all groups, including fetched ones
                ArrayList<ObjectGroup> oldGroups = database.getAllGroups();
                // The old list is taken before any write, so groups inserted during this pass are
                // never considered for deletion.
                ArrayList<ObjectGroup> newGroups = new ArrayList<>();

                for (int i = 0; i < jsonArray.length(); i++) {
                    // Convert json array to json object
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    // The local id is 0 here; the database assigns or keeps its own id, and
                    // lookups below go by guid.
                    ObjectGroup singleGroup = new ObjectGroup(0,
                            jsonObject.getString("single_group_name"),
                            jsonObject.getString("single_group_guid").toUpperCase(Locale.ENGLISH),
                            jsonObject.getString("list_group_user_guid"));

                    newGroups.add(singleGroup);

                    // Upsert by guid: a known guid is updated in place, an unknown one inserted.
                    if (database.IsGroupInMyGroups(singleGroup.getGroupGuid())) {
                        database.updateGroupTableByGuid(singleGroup);
                    }
                    else {
                        database.insertIntoGroupsTable(singleGroup);
                    }
                }

                // Remove local groups that were not returned from the server
                oldGroups.forEach(group -> {
                    // Determine if there are any old groups not in the new groups list
                    if (newGroups.stream().filter(x -> x.getGroupGuid().equals(group.getGroupGuid())).collect(Collectors.toList()).size() == 0) {
                        // Pruning example: local groups A and B, server returns B and C; B is
                        // updated, C inserted, and A is deleted because no fetched group has its
                        // guid.
                        if (database.IsGroupInMyGroups(group.getGroupGuid())) {
                            // Delete group with group_id of group.GroupId
                            database.deleteGroupWithId(group.getGroupId());
                        }
                    }
                });
            }

            // Runs even when the reply was the failure message, so one failing step in the chain
            // does not stop the following reads.
            if (followUps) readPlaceAll(user_guid, database, context, followUps);
            return strResult;
        }
        catch (MalformedURLException | JSONException e) {
            // do nothing
        }
        return "";
    }

    public String readCheckMeetings(String user_guid, Context context, Database database) {
        try {
            // Makes no request of its own for meetings; it only fills in friend profiles and
            // places referenced by meetings already stored locally.
            ArrayList<ObjectMeeting> myMeetingList = database.getAllMeetings();
            for (int i = 0; i < myMeetingList.size(); i++) {
                ObjectMeeting meeting = myMeetingList.get(i);

                // An empty list splits into one empty string, which the length check below skips;
                // upper-casing matches the form in which guids are stored.
                String [] acceptedFriendGuids = meeting.getMeetingFriendAcceptedList().toUpperCase(Locale.ENGLISH).split("[,]");
                for (String friendGuid : acceptedFriendGuids) {
                    // Each missing friend costs one readFriend request; friends already saved are
                    // skipped.
                    if (friendGuid.trim().length() > 0 && !database.IsFriendSavedOnLocalDB(friendGuid)) {
                        readFriend(friendGuid, user_guid, database);
                    }
                }

                String [] undecidedFriendGuids = meeting.getMeetingFriendUndecidedList().toUpperCase(Locale.ENGLISH).split("[,]");
                for (String friendGuid : undecidedFriendGuids) {
                    if (friendGuid.trim().length() > 0 && !database.IsFriendSavedOnLocalDB(friendGuid)) {
                        readFriend(friendGuid, user_guid, database);
                    }
                }

                String [] declinedFriendGuids = meeting.getMeetingFriendDeclinedList().toUpperCase(Locale.ENGLISH).split("[,]");
                for (String friendGuid : declinedFriendGuids) {
                    if (friendGuid.trim().length() > 0 && !database.IsFriendSavedOnLocalDB(friendGuid)) {
                        readFriend(friendGuid, user_guid, database);
                    }
                }

                // A meeting place not yet saved locally is fetched through readPlace into the
                // recommended places table.
                if (!database.IsPlaceSavedOnLocalDB(meeting.getPlaceGuid().toUpperCase(Locale.ENGLISH))) {
                    readPlace(meeting.getPlaceGuid().toUpperCase(Locale.ENGLISH), user_guid, database);
                }
            }
        }
        catch (Exception e) {
            // do nothing
        }
        // Always returns "", and the broad catch means any failure in the loop also ends quietly
        // with "".
        return "";
    }

    public String readMeetingAll(String user_guid, Database database, Context context, boolean isSyncing, boolean followUps) {
        try {
            URL url = new URL(serverUrl("service_read/read_meeting_all.ashx"));

            String postData = null;
            try {
                postData = "user_guid=" + URLEncoder.encode(user_guid, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Post data and store result in strResult
            String strResult = postToServer(url, postData);

            // The whole meeting list is reconciled with the local table the same way groups are:
            // upsert each fetched meeting, then delete local ones the server no longer returns.
            if (!strResult.toUpperCase().trim().equals("UNABLE TO READ MEETINGS")) {

                // Convert string to json array
                JSONArray jsonArray = new JSONArray(strResult.trim());
                ObjectMeeting singleMeeting;

                // Store all meetings, including fetched ones
                ArrayList<ObjectMeeting> oldMeetings = database.getAllMeetings();
                // Every fetched meeting, including expired ones, is collected here, so an expired
                // meeting is never removed by the prune step below.
                ArrayList<ObjectMeeting> newMeetings = new ArrayList<>();

                for (int i = 0; i < jsonArray.length(); i++) {
                    // Convert json array to json object
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    //Store variables
                    String meetingGuid = jsonObject.getString("single_meeting_guid").toUpperCase(Locale.ENGLISH);
                    // All guid fields are upper-cased with a fixed English locale so they compare
                    // equal to the stored guids.
                    String meetingPlaceGuid = jsonObject.getString("single_meeting_place_guid").toUpperCase(Locale.ENGLISH);
                    String meetingReason = jsonObject.getString("single_meeting_reason");
                    // Example: "2024-05-01T18:30:00" would become "2024-05-01 18:30:00", the form
                    // stored for meetings.
                    String meetingDate = jsonObject.getString("single_meeting_mobile_datetime").replace('T', ' ');
                    String meetingFriendAcceptedList = jsonObject.getString("list_meeting_accept_guid").toUpperCase(Locale.ENGLISH);
                    String meetingFriendDeclinedList = jsonObject.getString("list_meeting_decline_guid").toUpperCase(Locale.ENGLISH);
                    String meetingFriendUndecidedList = jsonObject.getString("list_meeting_undecided_guid").toUpperCase(Locale.ENGLISH);
                    String addedByUserGuid = jsonObject.getString("added_by_user_guid").toUpperCase(Locale.ENGLISH);

                    singleMeeting = new ObjectMeeting(0, 0, 0,
                            meetingGuid,
                            meetingPlaceGuid,
                            meetingReason,
                            meetingDate,
                            meetingFriendAcceptedList,
                            meetingFriendDeclinedList,
                            meetingFriendUndecidedList,
                            addedByUserGuid, "");

                    // Added before branching, so the prune step treats the meeting as still
                    // present whichever branch runs.
                    newMeetings.add(singleMeeting);

                    // If meeting has expired remove it, otherwise update or insert it in the local database
                    if (singleMeeting.IsMeetingExpired()) {
                        // An expired meeting triggers a remove request to the server and is
                        // neither inserted nor updated locally.
                        removeMeeting(user_guid, singleMeeting.getMeetingGuid());
                    }
                    else if (database.IsMeetingInMyMeetings(singleMeeting.getMeetingGuid())) {
                        // The stored copy must be read before updateMeetingTable overwrites it,
                        // otherwise the change detection below would compare the new meeting with
                        // itself and find nothing.
                        ObjectMeeting oldMeeting = database.getMeetingByMeetingGuid(singleMeeting.getMeetingGuid());
                        // isSyncing is passed as the silence flag, so changes found during a full
                        // sync are recorded without raising notifications.
                        database.updateMeetingTable(singleMeeting);
                        retrieveMeetingFriendChangesFromOldMeeting(oldMeeting, singleMeeting, database, context, isSyncing);
                    }
                    else {
                        // For a meeting new to this device, any participant not yet known locally
                        // is fetched first, so the meeting can be shown with names once inserted.
                        String[] acceptedFriendGuids = singleMeeting.getMeetingFriendAcceptedList().toUpperCase(Locale.ENGLISH).split("[,]");

                        for (String friendGuid : acceptedFriendGuids) {
                            if (friendGuid.trim().length() > 0 && !database.IsFriendSavedOnLocalDB(friendGuid)) {
                                readFriend(friendGuid, user_guid, database);
                            }
                        }

                        String[] undecidedFriendGuids = singleMeeting.getMeetingFriendUndecidedList().toUpperCase(Locale.ENGLISH).split("[,]");
                        for (String friendGuid : undecidedFriendGuids) {
                            if (friendGuid.trim().length() > 0 && !database.IsFriendSavedOnLocalDB(friendGuid)) {
                                readFriend(friendGuid, user_guid, database);
                            }
                        }

                        String[] declinedFriendGuids = singleMeeting.getMeetingFriendDeclinedList().toUpperCase(Locale.ENGLISH).split("[,]");
                        for (String friendGuid : declinedFriendGuids) {
                            if (friendGuid.trim().length() > 0 && !database.IsFriendSavedOnLocalDB(friendGuid)) {
                                readFriend(friendGuid, user_guid, database);
                            }
                        }

                        // The place is fetched before the meeting is inserted, for the same reason
                        // as the friends.
                        if (!database.IsPlaceSavedOnLocalDB(singleMeeting.getPlaceGuid().toUpperCase(Locale.ENGLISH))) {
                            readPlace(singleMeeting.getPlaceGuid().toUpperCase(Locale.ENGLISH), user_guid, database);
                        }

                        // The meeting is inserted only after its friends and place have been
                        // requested.
                        database.insertIntoMeetingsTable(singleMeeting, context);
                    }
                }
                // Remove local meetings that were not returned from the server
                oldMeetings.forEach(meeting -> {
                    // Determine if there are any old meetings not in the new meeting list
                    if (newMeetings.stream().filter(x -> x.getMeetingGuid().equals(meeting.getMeetingGuid())).collect(Collectors.toList()).size() == 0) {
                        // Deletion goes by guid and also passes the context to the database.
                        if (database.IsMeetingInMyMeetings(meeting.getMeetingGuid())) {
                            // Delete the meeting
                            database.deleteMeetingWithId(meeting.getMeetingGuid(), context);
                        }
                    }
                });
            }

            // Next link in the full-sync chain; isSyncing is passed on so pending friends are also
            // added without notifications.
            if (followUps) readPendingFriends(user_guid, database, context, isSyncing, followUps); // Next step after retrieving all meetings
            return strResult;
        }
        catch (MalformedURLException | JSONException e) {
            // do nothing
        }
        return "";
    }

    public void retrieveMeetingFriendChangesFromOldMeeting(ObjectMeeting oldMeeting, ObjectMeeting newMeeting, Database database, Context context, boolean silenceNotification) {
        // Only the old lists are split; membership in the new lists is tested with String.contains
        // on the comma-joined text, which is a substring test rather than a test on whole list
        // entries.
        if (oldMeeting.getMeetingFriendUndecidedList().length() > 0) {
            // Old meeting had undecided friends, check if any went to accepted or declined on new meeting
            String [] undecided = oldMeeting.getMeetingFriendUndecidedList().split("[,]");
            for (String friendGuid : undecided) {
                // Friend moved to accepted
                if (newMeeting.getMeetingFriendAcceptedList().contains(friendGuid)) {
                    // In this method the pair 0,1 marks a friend who was undecided and is now
                    // accepted; the change carries the meeting's place, guid and reason for the
                    // notification text.
                    ObjectMeetingFriendChange meetingFriendChange = new ObjectMeetingFriendChange(0, 0, 1, friendGuid, newMeeting.getPlaceGuid(), newMeeting.getMeetingGuid(), newMeeting.getMeetingReason());
                    createMeetingFriendChangeNotification(meetingFriendChange, database, context, silenceNotification);
                }
                // Friend moved to declined
                else if (newMeeting.getMeetingFriendDeclinedList().contains(friendGuid)) {
                    // The pair 0,-1 marks a move from undecided to declined.
                    ObjectMeetingFriendChange meetingFriendChange = new ObjectMeetingFriendChange(0, 0, -1, friendGuid, newMeeting.getPlaceGuid(), newMeeting.getMeetingGuid(), newMeeting.getMeetingReason());
                    createMeetingFriendChangeNotification(meetingFriendChange, database, context, silenceNotification);
                }
            }
        }

        // Accepted friends are checked only for a move to declined; a move back to undecided is
        // not recorded.
        if (oldMeeting.getMeetingFriendAcceptedList().length() > 0) {
            // Old meeting had accepted friends, check if any went to declined on new meeting
            String [] accepted = oldMeeting.getMeetingFriendAcceptedList().split("[,]");
            for (String friendGuid : accepted) {
                // Friend moved to decline
                if (newMeeting.getMeetingFriendDeclinedList().contains(friendGuid)) {
                    // The pair 1,-1 marks a move from accepted to declined.
                    ObjectMeetingFriendChange meetingFriendChange = new ObjectMeetingFriendChange(0, 1, -1, friendGuid, newMeeting.getPlaceGuid(), newMeeting.getMeetingGuid(), newMeeting.getMeetingReason());
                    createMeetingFriendChangeNotification(meetingFriendChange, database, context, silenceNotification);
                }
            }
        }
    }

    public void createMeetingFriendChangeNotification(ObjectMeetingFriendChange friendChange, Database database, Context context, boolean silenceNotification) {
        // Already-recorded changes are skipped, so the same move seen again on a later sync
        // neither duplicates the row nor repeats the notification.
        if (!database.IsMeetingFriendChangeInMeetingFriendChanges(friendChange)) {
            database.insertIntoMeetingFriendChangesTable(friendChange);
            // With silenceNotification true the change is still stored, only the user-visible
            // notification is suppressed.
            if (!silenceNotification) NotificationMethods.CreateNotificationForNewMeetingFriendChange(context, friendChange, database);
        }
    }

    public String readMeetingRequestAll(String user_guid, Database database, Context context, boolean isSyncing, boolean followUps) {
        try {
            URL url = new URL(serverUrl("service_read/read_meeting_request_all.ashx"));

            String postData = null;
            try {
                postData = "user_guid=" + URLEncoder.encode(user_guid, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Post data and store result in strResult
            String strResult = postToServer(url, postData);

            // Meeting requests are the user's pending invitations, reconciled against the pending
            // meetings table rather than the main meetings table.
            if (!strResult.toUpperCase().trim().equals("UNABLE TO READ MEETING REQUESTS")) {

                // Convert string to json array
                JSONArray jsonArray = new JSONArray(strResult.trim());
                ObjectMeeting singleMeeting;

                // Store all pending new meetings, including any fetched ones
                ArrayList<ObjectMeeting> pendingMeetings = database.getPendingMeetings();
                // Every fetched request is collected whether it was new or already known, so the
                // prune step below keeps all requests the server still returns.
                ArrayList<ObjectMeeting> fetchedMeetings = new ArrayList<>();

                for (int i = 0; i < jsonArray.length(); i++) {
                    // Convert json array to json object
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    //Store variables
                    String meetingGuid = jsonObject.getString("single_meeting_guid").toUpperCase(Locale.ENGLISH);
                    String meetingPlaceGuid = jsonObject.getString("single_meeting_place_guid").toUpperCase(Locale.ENGLISH);
                    String meetingReason = jsonObject.getString("single_meeting_reason");
                    String meetingDate = jsonObject.getString("single_meeting_mobile_datetime").replace('T', ' ');
                    String meetingFriendAcceptedList = jsonObject.getString("list_meeting_accept_guid").toUpperCase(Locale.ENGLISH);
                    String meetingFriendDeclinedList = jsonObject.getString("list_meeting_decline_guid").toUpperCase(Locale.ENGLISH);
                    String meetingFriendUndecidedList = jsonObject.getString("list_meeting_undecided_guid").toUpperCase(Locale.ENGLISH);
                    String addedByUserGuid = jsonObject.getString("added_by_user_guid").toUpperCase(Locale.ENGLISH);

                    singleMeeting = new ObjectMeeting(0, 0, 0, meetingGuid, meetingPlaceGuid, meetingReason, meetingDate, meetingFriendAcceptedList, meetingFriendDeclinedList, meetingFriendUndecidedList, addedByUserGuid, "");

                    // Known pending requests are left untouched; only new ones trigger friend and
                    // place fetches, insertion and a notification.
                    if (!database.IsMeetingInPendingMeetings(singleMeeting.getMeetingGuid())) {

                        for (String friendGuid : singleMeeting.getMeetingFriendAcceptedList().split("[,]")) {
                            if (friendGuid.trim().length() > 0 && !database.IsFriendSavedOnLocalDB(friendGuid)) {
                                readFriend(friendGuid, user_guid, database);
                            }
                        }

                        for (String friendGuid : singleMeeting.getMeetingFriendUndecidedList().split("[,]")) {
                            if (friendGuid.trim().length() > 0 && !database.IsFriendSavedOnLocalDB(friendGuid)) {
                                readFriend(friendGuid, user_guid, database);
                            }
                        }

                        for (String friendGuid : singleMeeting.getMeetingFriendDeclinedList().split("[,]")) {
                            if (friendGuid.trim().length() > 0 && !database.IsFriendSavedOnLocalDB(friendGuid)) {
                                readFriend(friendGuid, user_guid, database);
                            }
                        }

                        // A place is built from the request itself only when it is not saved
                        // locally and the reply includes a non-empty Base64 image.
                        if (!database.IsPlaceSavedOnLocalDB(singleMeeting.getPlaceGuid()) && jsonObject.getString("single_meeting_place_image").length() > 0) {

                            //Retrieve and store the bitmap
                            byte[] decodedString = Base64.decode(jsonObject.getString("single_meeting_place_image"), Base64.DEFAULT);
                            // decodeByteArray returns null for bytes it cannot decode; the image
                            // helpers then each catch the resulting failure, so the circle image
                            // ends up as "" rather than an exception.
                            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                            //create a new place based on the information and insert into places tables
                            ObjectPlace place = new ObjectPlace(1,
                                    jsonObject.getString("single_meeting_place_guid").toUpperCase(Locale.ENGLISH),
                                    jsonObject.getString("single_meeting_place_lat"),
                                    jsonObject.getString("single_meeting_place_long"),
                                    jsonObject.getString("single_meeting_place_name"),
                                    imageMethods_getResizedCircleImage(decodedByte, 100),
                                    jsonObject.getString("single_meeting_place_image"),
                                    true,
                                    false);
                            // The circle image is a 100 by 100 circular crop re-encoded as PNG
                            // Base64; the square image is the original Base64 text from the reply.
                            // The place is marked public and not private.
                            database.insertIntoRecommendedPlacesTable(place);
                        }

                        // Inserted after the friend and place lookups so the notification created
                        // next can refer to data already stored.
                        database.insertIntoPendingMeetingTable(singleMeeting);
                        // Notifications are shown only outside a sync pass.
                        if (!isSyncing) NotificationMethods.CreateNotificationForNewMeetingWithFriend(context, singleMeeting, database);
                    }
                    // Added after the new-request branch so known and new requests alike count as
                    // present in the prune step.
                    fetchedMeetings.add(singleMeeting);
                }

                // Remove local meeting requests that were not returned from the server
                pendingMeetings.forEach(meeting -> {
                    // Determine if there are any old meetings not in the new meeting list
                    if (fetchedMeetings.stream().filter(x -> x.getMeetingGuid().equals(meeting.getMeetingGuid())).collect(Collectors.toList()).size() == 0) {
                        // Pending requests the server no longer returns, for example ones answered
                        // on another device, are deleted here.
                        if (database.IsMeetingInPendingMeetings(meeting.getMeetingGuid())) {
                            // Delete the pending meeting
                            database.deletePendingMeetingWithId(meeting.getMeetingGuid());
                        }
                    }
                });
            }

            // This is the last step of the full-sync chain, so no further read is started.
            return strResult;
        }
        catch (MalformedURLException | JSONException e) {
            // do nothing
        }
        return "";
    }

    public String imageMethods_getBitmapToString(Bitmap bitmap) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] b = byteArrayOutputStream.toByteArray();
            // Base64.DEFAULT inserts line breaks into long output; that text is what gets stored
            // or sent.
            return Base64.encodeToString(b, Base64.DEFAULT);
        } catch (Exception e) {
            Log.println(Log.ASSERT, "exception :", String.valueOf(e.getMessage()));
            // A null bitmap ends here, so callers get "" instead of an exception.
            return "";
        }
    }

    // Crop the bitmap to a circle
    public Bitmap imageMethods_getCroppedBitmap(Bitmap bitmapimg) {
        try {
            // ARGB_8888 keeps an alpha channel, which the transparent corners outside the circle
            // need.
            Bitmap output = Bitmap.createBitmap(bitmapimg.getWidth(), bitmapimg.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);

            final int color = 0xff424242;
            final Paint paint = new Paint();
            final Rect rect = new Rect(0, 0, bitmapimg.getWidth(), bitmapimg.getHeight());

            paint.setAntiAlias(true);
            // Clears the canvas to fully transparent before the mask is drawn.
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(color);

            // The circle is centred in the bitmap with radius half the width; for a 100 by 100
            // input that is centre (50,50), radius 50. For a taller than wide input the top and
            // bottom are cut off.
            canvas.drawCircle(bitmapimg.getWidth() / 2, bitmapimg.getHeight() / 2, bitmapimg.getWidth() / 2, paint);
            // SRC_IN keeps the bitmap's pixels only where the circle was drawn, so everything
            // outside the circle stays transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmapimg, rect, rect, paint);

            return output;
        }
        catch (Exception e) {
            Log.println(Log.ASSERT, "exception :", String.valueOf(e.getMessage()));
            // A null input throws inside the try and yields null, which
            // imageMethods_getBitmapToString then turns into "".
            return null;
        }
    }

    // Scale the bitmap to the given height and width
    public Bitmap imageMethods_getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
        try {
            int width = bm.getWidth();
            int height = bm.getHeight();
            // Example: a 400 wide by 200 high bitmap resized to 100 by 100 gives scaleWidth 0.25
            // and scaleHeight 0.5, so the aspect ratio is not kept. Note the parameter order:
            // height comes before width.
            float scaleWidth = ((float) newWidth) / width;
            float scaleHeight = ((float) newHeight) / height;
            // CREATE A MATRIX FOR THE MANIPULATION
            Matrix matrix = new Matrix();
            // RESIZE THE BIT MAP
            matrix.postScale(scaleWidth, scaleHeight);

            // "RECREATE" THE NEW BITMAP
            Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);

            return resizedBitmap;
        }
        catch (Exception e) {
            Log.println(Log.ASSERT, "exception :", String.valueOf(e.getMessage()));
            // Returns null on failure, for example when the input bitmap is null or a dimension is
            // zero.
            return null;
        }
    }

    public String imageMethods_getResizedCircleImage(Bitmap bm, int side) {
        try {
            // Resize to side by side, crop to a circle, encode as PNG Base64; a failure at any
            // stage produces "" through the nulls passed along the chain.
            return imageMethods_getBitmapToString(imageMethods_getCroppedBitmap(imageMethods_getResizedBitmap(bm, side, side)));
        }
        catch (Exception e) {
            Log.println(Log.ASSERT, "exception :", String.valueOf(e.getMessage()));
            return "";
        }
    }

    public void retrieveAllFriendsAndPlaceForMeeting(ObjectMeeting meeting, Database database) {
        // Each list is comma-separated; every entry not found among the user's friends is fetched
        // into the recommended friends table, and the place into recommended places.
        retrieveAllFriendsInList(meeting.getMeetingFriendAcceptedList(), database);
        retrieveAllFriendsInList(meeting.getMeetingFriendDeclinedList(), database);
        retrieveAllFriendsInList(meeting.getMeetingFriendUndecidedList(), database);
        retrieveAllPlacesInList(meeting.getPlaceGuid(), database);
    }

    public void retrieveAllFriendsInList(String commaSeparatedFriends, Database database) {
        // No trimming or empty-entry filter is applied to the split entries here.
        String[] friends = commaSeparatedFriends.split("[,]");
        for (int i = 0; i < friends.length; i++) {
            // Only friends missing from the user's own friend list are requested, one request
            // each.
            if (!database.IsFriendInMyFriends(friends[i])) {
                readRecommendedFriendProfile(friends[i], database);
            }
        }
    }

    public void retrieveAllPlacesInList(String commaSeparatedPlaces, Database database) {
        // A single guid without commas splits into a one-element array, which is how
        // retrieveAllFriendsAndPlaceForMeeting passes one place.
        String[] places = commaSeparatedPlaces.split("[,]");
        for (int i = 0; i < places.length; i++) {
            // Places already among the user's own places are skipped.
            if (!database.IsPlaceInMyPlaces(places[i])) {
                readRecommendedPlace(places[i], database);
            }
        }
    }

    public String readPlaceAll(String user_guid, Database database, Context context, boolean followUps) {
        try {
            URL url = new URL(serverUrl("service_read/read_place_all.ashx"));

            String postData = null;
            try {
                postData = "user_guid=" + URLEncoder.encode(user_guid, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Post data and store result in strResult
            String strResult = postToServer(url, postData);

            // The user's own places are reconciled like groups: upsert each fetched place by guid,
            // then delete local ones the server no longer returns.
            if (!strResult.toUpperCase().trim().equals("UNABLE TO READ PLACES")) {

                // Convert string to json array
                JSONArray jsonArray = new JSONArray(strResult.trim());

                // Store all places, including fetched ones
                ArrayList<ObjectPlace> oldPlaces = database.getAllPlaces();
                // Taken after the snapshot, this list is what the prune step checks old places
                // against.
                ArrayList<ObjectPlace> newPlaces = new ArrayList<>();

                for (int i = 0; i < jsonArray.length(); i++) {
                    // Convert json array to json object
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    // Every place gets id 1, and both visibility flags are set to true for the
                    // user's own places, unlike readPlace, which sets private to false.
                    int placeId = 1;
                    String placeGuid = jsonObject.getString("single_place_guid").toUpperCase(Locale.ENGLISH);
                    String placeLat = jsonObject.getString("single_place_lat");
                    String placeLong = jsonObject.getString("single_place_long");
                    String placeName = jsonObject.getString("single_place_name");
                    String placeImageCircle = jsonObject.getString("single_place_image_circle");
                    String placeImageSquare = jsonObject.getString("single_place_image_square");
                    boolean isPublic = true;
                    boolean isPrivate = true;

                    ObjectPlace singlePlace = new ObjectPlace(placeId, placeGuid, placeLat, placeLong, placeName, placeImageCircle, placeImageSquare, isPublic, isPrivate);
                    newPlaces.add(singlePlace);

                    // Upsert by upper-cased guid, matching the form compared in the prune step.
                    if (database.IsPlaceInMyPlaces(singlePlace.getPlaceGuid())) {
                        database.updatePlaceTable(singlePlace);
                    }
                    else {
                        database.insertIntoPlacesTable(singlePlace);
                    }
                }

                // Remove local places that were not returned from the server
                oldPlaces.forEach(place -> {
                    // Determine if there are any old places not in the new places list
                    if (newPlaces.stream().filter(x -> x.getPlaceGuid().equals(place.getPlaceGuid())).collect(Collectors.toList()).size() == 0) {
                        // Deletion is limited to guids still present among the user's places at
                        // that moment.
                        if (database.IsPlaceInMyPlaces(place.getPlaceGuid())) {
                            // Delete the place
                            database.deletePlaceWithGuid(place.getPlaceGuid());
                        }
                    }
                });
            }
            // Next link in the chain; isSyncing is forced to true here, so meetings found in a
            // full sync never raise friend-change notifications.
            if (followUps) readMeetingAll(user_guid, database, context, true, true);

            return strResult;
        }
        catch (MalformedURLException | JSONException e) {
            // do nothing
        }
        return "";
    }

    public String readRecommendedFriendProfile(String user_guid, Database database) {
        try {
            // Reuses the profile endpoint, but with another user's guid, and stores the result as
            // a recommended friend rather than as the user's profile.
            URL url = new URL(serverUrl("service_read/read_profile.ashx"));

            String postData = null;
            try {
                postData = "user_guid=" + URLEncoder.encode(user_guid, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Post data and store result in strResult
            String strResult = postToServer(url, postData);
            // Only this exact message is skipped; an empty or non-array reply raises JSONException
            // and the method returns "".
            if (!strResult.toUpperCase().trim().equals("UNABLE TO READ PENDING FRIENDS.")) {

                // Convert string to json array
                JSONArray jsonArray = new JSONArray(strResult.trim());

                for (int i = 0; i < jsonArray.length(); i++) {
                    // Convert json array to json object
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    ObjectProfile singleUser = new ObjectProfile(0,
                            jsonObject.getString("single_user_first_name"),
                            jsonObject.getString("single_user_last_name"),
                            "",
                            "",
                            "",
                            "",
                            "",
                            jsonObject.getString("single_user_email"),
                            "",
                            jsonObject.getString("single_user_image_circle"),
                            jsonObject.getString("single_user_image_square"),
                            Encryption.DecryptString(jsonObject.getString("single_user_guid"), Encryption.Incoming.Userguid).split(this.delimiterIncoming)[2],
                            "",
                            "");

                    // A friend already stored locally in any form is not added again.
                    if (!database.IsFriendSavedOnLocalDB(singleUser.getUserGuid())) {
                        database.insertIntoRecommendedFriendsTable(singleUser);
                    }
                }
            }
            return strResult;
        }
        catch (MalformedURLException | JSONException e) {
            // do nothing
        }
        return "";
    }

    public String readRecommendedPlace(String place_guid, Database database) {
        try {
            // Fetches one place by guid for display; the result is stored only in the recommended
            // places table.
            URL url = new URL(serverUrl("service_read/read_recommended_place.ashx"));

            String postData = null;
            try {
                postData = "place_guid=" + URLEncoder.encode(place_guid, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Post data and store result in strResult
            String strResult = postToServer(url, postData);
            if (!strResult.toUpperCase().trim().equals("UNABLE TO READ PENDING FRIENDS.")) {

                // Convert string to json array
                JSONArray jsonArray = new JSONArray(strResult.trim());

                for (int i = 0; i < jsonArray.length(); i++) {
                    // Convert json array to json object
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    // The id is the position in the reply plus one, the name is upper-cased, and
                    // the last flag is always true here.
                    ObjectPlace singlePlace = new ObjectPlace(i + 1,
                            jsonObject.getString("single_place_guid").toUpperCase(Locale.ENGLISH),
                            jsonObject.getString("single_place_lat"),
                            jsonObject.getString("single_place_long"),
                            jsonObject.getString("single_place_name").toUpperCase(Locale.ENGLISH),
                            jsonObject.getString("single_place_image_circle"),
                            jsonObject.getString("single_place_image_square"),
                            jsonObject.getBoolean("is_public"),
                            true);

                    // Logs each recommended place name at the ASSERT level.
                    Log.println(Log.ASSERT, "recommended place:", singlePlace.getPlaceName());
                    // Places already saved locally are skipped, so repeated lookups do not
                    // duplicate rows.
                    if (!database.IsPlaceSavedOnLocalDB(singlePlace.getPlaceGuid())) {
                        database.insertIntoRecommendedPlacesTable(singlePlace);
                    }
                }
            }
            return strResult;
        }
        catch (MalformedURLException | JSONException e) {
            // do nothing
        }
        return "";
    }

    public String readFriendAll(String user_guid, Database database, Context context, boolean isSyncing, boolean followUps) {
        try {
            URL url = new URL(serverUrl("service_read/read_friend_all.ashx"));

            String postData = null;
            try {
                postData = "user_guid=" + URLEncoder.encode(user_guid, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Post data and store result in strResult
            String strResult = postToServer(url, postData);

            // Friends are reconciled against the user's friend list; the fetched list holds
            // ObjectProfile while the snapshot holds ObjectFriend, and the two are matched by user
            // guid only.
            if (!strResult.toUpperCase().trim().equals("UNABLE TO READ PENDING FRIENDS.")) {

                // Convert string to json array
                JSONArray jsonArray = new JSONArray(strResult.trim());

                // Store all friends, including fetched ones
                ArrayList<ObjectFriend> friendProfiles = database.getFriendProfiles();
                // Collects every fetched friend so the prune step can spot local friends the
                // server no longer returns.
                ArrayList<ObjectProfile> newFriendProfiles = new ArrayList<>();

                for (int i = 0; i < jsonArray.length(); i++) {
                    // Convert json array to json object
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    ObjectProfile singleUser = new ObjectProfile(0,
                            jsonObject.getString("single_user_first_name"),
                            jsonObject.getString("single_user_last_name"),
                            "",
                            "",
                            "",
                            "",
                            "",
                            jsonObject.getString("single_user_email"),
                            "",
                            jsonObject.getString("single_user_image_circle"),
                            jsonObject.getString("single_user_image_square"),
                            Encryption.DecryptString(jsonObject.getString("single_user_guid"), Encryption.Incoming.Userguid).split(this.delimiterIncoming)[2],
                            "",
                            "");

                    newFriendProfiles.add(singleUser);

                    // Known friends are updated in place; only unknown ones take the insert path
                    // below.
                    if (database.IsFriendInMyFriends(singleUser.getUserGuid())) {
                        database.updateFriendProfileTable(singleUser);
                    }
                    else {
                        // During the full-sync chain a new friend goes straight into the friend
                        // table; on an incremental refresh it goes into the new-friends table
                        // instead, so the user can be alerted.
                        if (followUps) {
                            // When following up, insert into current friends list, otherwise insert into new friends list to alert user
                            database.insertIntoFriendProfileTable(singleUser);
                        }
                        else {
                            // The notification is skipped when syncing, but the row in the
                            // new-friends table is still written.
                            database.insertIntoNewFriendProfileTable(singleUser);
                            if (!isSyncing) NotificationMethods.CreateNotificationForFriendAdded(context, singleUser);
                        }

                        // A user who became a friend is removed from the recommended list, so they
                        // are not shown twice.
                        if (database.IsFriendInRecommendedFriends(singleUser.getUserGuid())) {
                            database.deleteRecommendedFriendWithId(singleUser.getUserGuid());
                        }

                        // Likewise an accepted pending request is cleared from the pending table.
                        if (database.IsFriendInPendingFriends(singleUser.getUserGuid())) {
                            database.deletePendingFriendProfileWithId(singleUser.getUserGuid());
                        }
                    }
                }

                // Remove local friends that were not returned from the server
                friendProfiles.forEach(friend -> {
                    // Determine if there are any old friends not in the new friends list
                    if (newFriendProfiles.stream().filter(x -> x.getUserGuid().equals(friend.getUserGuid())).collect(Collectors.toList()).size() == 0) {
                        // Friends removed on the server, for example unfriended elsewhere, are
                        // deleted locally by guid.
                        if (database.IsFriendInMyFriends(friend.getUserGuid())) {
                            // Delete the friend
                            database.deleteFriendProfileWithGuid(friend.getUserGuid());
                        }
                    }
                });

            }

            //  When following up, continue with readGroupAll
            if (followUps) readGroupAll(user_guid, database, context, followUps);
            return strResult;
        }
        catch (MalformedURLException | JSONException e) {
            // do nothing
        }
        return "";
    }

    public String readPendingFriends(String user_guid, Database database, Context context, boolean isSyncing, boolean followUps) {
        try {
            URL url = new URL(serverUrl("service_read/read_pending_friends.ashx"));

            String postData = null;
            try {
                postData = "user_guid=" + URLEncoder.encode(user_guid, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Post data and store result in strResult
            String strResult = postToServer(url, postData);

            // Pending friend requests are reconciled against the pending table in the same
            // upsert-and-prune way as meeting requests, but known entries are not updated.
            if (!strResult.toUpperCase().trim().equals("UNABLE TO READ PENDING FRIENDS.")) {

                // Convert string to json array
                JSONArray jsonArray = new JSONArray(strResult.trim());

                // Store all pending new friends, including fetched ones
                ArrayList<ObjectProfile> pendingFriendProfiles = database.getPendingFriendProfiles();
                ArrayList<ObjectProfile> fetchedFriendProfiles = new ArrayList<>();

                for (int i = 0; i < jsonArray.length(); i++) {
                    // Convert json array to json object
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    // The decrypted guid is upper-cased, so it matches the pending rows checked by
                    // IsFriendInPendingFriends and by the prune comparison.
                    ObjectProfile singleUser = new ObjectProfile(0,
                            jsonObject.getString("single_user_first_name"),
                            jsonObject.getString("single_user_last_name"),
                            "",
                            "",
                            "",
                            "",
                            "",
                            jsonObject.getString("single_user_email"),
                            "",
                            jsonObject.getString("single_user_image_circle"),
                            jsonObject.getString("single_user_image_square"),
                            Encryption.DecryptString(jsonObject.getString("single_user_guid"), Encryption.Incoming.Userguid).split(this.delimiterIncoming)[2].toUpperCase(Locale.ENGLISH),
                            "",
                            "");

                    // Only requests not already pending are inserted and notified, so a request is
                    // announced once even if it stays pending over many syncs.
                    if (!database.IsFriendInPendingFriends(singleUser.getUserGuid())) {
                        database.insertIntoPendingFriendProfileTable(singleUser);

                        Log.println(Log.ASSERT, "pending friend:", singleUser.getFirstName() + " " + singleUser.getLastName());
                        // Notifications are suppressed during a sync pass, and only the insert is
                        // done.
                        if (!isSyncing) NotificationMethods.CreateNotificationForNewFriend(context, singleUser);
                    }
                    // Every fetched request counts as present, new or not.
                    fetchedFriendProfiles.add(singleUser);
                }

                // Remove local friend requests that were not returned from the server
                pendingFriendProfiles.forEach(friend -> {
                    // Determine if there are any old pending friends not in the fetched list
                    if (fetchedFriendProfiles.stream().filter(x -> x.getUserGuid().equals(friend.getUserGuid())).collect(Collectors.toList()).size() == 0) {
                        // Requests that disappeared on the server, accepted, declined or
                        // withdrawn, are removed from the pending table.
                        if (database.IsFriendInPendingFriends(friend.getUserGuid())) {
                            // Delete the pending friend
                            database.deletePendingFriendProfileWithId(friend.getUserGuid());
                        }
                    }
                });
            }
            // Next and last link of the full-sync chain.
            if (followUps) readMeetingRequestAll(user_guid, database, context, isSyncing, followUps);
            return strResult;
        }
        catch (MalformedURLException | JSONException e) {
            // do nothing
        }
        return "";
    }

    public String readProfileFetch(String user_guid, String last_updated, Database database, Context context, boolean isSyncing) {
        // Starts as "0" and stays "0" unless the reply parses; "0" means nothing was refreshed,
        // "1" that at least one refresh or a reset happened.
        String result = "0";

        // Becomes "1" as soon as any refresh flag is acted on; it is copied to result only after
        // the whole array parsed.
        String saveId = "0";

        try {
            // A null or empty stamp is replaced with a fixed early timestamp so the server reports
            // everything as changed since then; null has to be tested before length to avoid a
            // NullPointerException.
            if (last_updated == null) last_updated = "2000-01-01T01:00:00";
            if (last_updated.length() == 0) last_updated = "2000-01-01T01:00:00";

            URL url = new URL(serverUrl("service_read/read_profile_fetch.ashx"));

            String postData = null;
            try {
                postData = "user_guid=" + URLEncoder.encode(user_guid, "UTF-8") +
                        "&last_updated=" + URLEncoder.encode(last_updated, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Post data and store result in strResult
            String strResult = postToServer(url, postData);
            // The reply holds change flags rather than data: each true flag names a part of the
            // local store that has to be read again.
            if (!strResult.toUpperCase().trim().equals("UNABLE TO FETCH PROFILE.")) {

                // Convert string to json array
                JSONArray jsonArray = new JSONArray(strResult.trim());

                for (int i = 0; i < jsonArray.length(); i++) {
                    // Convert json array to json object
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    // All eight flags and the new last-updated stamp are read before acting, so a
                    // missing key makes JSONException abort the whole fetch with result "0".
                    ObjectFetch singleFetch = new ObjectFetch(jsonObject.getBoolean("is_friend_refresh_needed"),
                            jsonObject.getBoolean("is_pending_refresh_needed"),
                            jsonObject.getBoolean("is_group_refresh_needed"),
                            jsonObject.getBoolean("is_meeting_refresh_needed"),
                            jsonObject.getBoolean("is_meeting_request_refresh_needed"),
                            jsonObject.getBoolean("is_place_refresh_needed"),
                            jsonObject.getBoolean("is_user_refresh_needed"),
                            jsonObject.getBoolean("is_deleted_refresh_needed"),
                            jsonObject.getString("last_updated_mobile"));

                    // Reset database first
                    if (singleFetch.getIsDeletedRefreshNeeded()) {
                        // A deletion flag overrides all other flags: the local store is rebuilt
                        // empty and no per-area refresh runs in this pass.
                        saveId = "1";

                        // Dropping and recreating every table discards all local rows, so meeting
                        // reminders that pointed at those rows are removed right after.
                        database.dropAllDatabaseTables(null);
                        database.createAllDatabaseTables(null);

                        // Uses the database after it has been recreated.
                        NotificationMethods.RemoveAllMeetingReminders(context, database);
                    }
                    else {
                        // Each flagged area is refreshed with followUps false, so only that area
                        // is read and no chain starts. The order is profile, pending friends,
                        // friends, groups, meeting requests, meetings, then places.
                        if (singleFetch.getIsUserRefreshNeeded()) {
                            saveId = "1";
                            readProfile(user_guid, context, database, false);
                        }
                        if (singleFetch.getIsPendingRefreshNeeded()) {
                            saveId = "1";
                            readPendingFriends(user_guid, database, context, isSyncing, false);
                        }
                        if (singleFetch.getIsFriendRefreshNeeded()) {
                            saveId = "1";
                            readFriendAll(user_guid, database, context, isSyncing, false);
                        }
                        if (singleFetch.getIsGroupRefreshNeeded()) {
                            saveId = "1";
                            readGroupAll(user_guid, database, context, false);
                        }
                        if (singleFetch.getIsMeetingRequestRefreshNeeded()) {
                            saveId = "1";
                            readMeetingRequestAll(user_guid, database, context, isSyncing, false);
                        }
                        if (singleFetch.getIsMeetingRefreshNeeded()) {
                            saveId = "1";
                            readMeetingAll(user_guid, database, context, isSyncing, false);
                        }
                        if (singleFetch.getIsPlaceRefreshNeeded()) {
                            saveId = "1";
                            readPlaceAll(user_guid, database, context, false);
                        }
                    }
                    // Stored after the reset or the refreshes, so a reset cannot wipe the new
                    // stamp and the next fetch asks only for later changes.
                    database.updateLastUpdatedProfileTable(jsonObject.getString("last_updated_mobile"));
                }

                // Reached only when the reply parsed fully.
                result = saveId;
            }
        }
        catch (MalformedURLException | JSONException e) {
            // do nothing
        }
        // Passed to onPostExecute, which broadcasts it through the messaging service.
        return result;
    }
    //endregion

    //region Update public methods

    public String updateProfile(ObjectProfile profile, String user_guid) {
        try {
            // Sends the full editable profile, including password and both images, keyed by user
            // guid; the raw reply goes to the activity like addProfile's.
            URL url = new URL(serverUrl("service_update/update_profile.ashx"));

            String postData = null;
            try {
                postData = "user_first_name=" + URLEncoder.encode(profile.getFirstName(), "UTF-8") +
                        "&user_last_name=" + URLEncoder.encode(profile.getLastName(), "UTF-8") +
                        "&user_email=" + URLEncoder.encode(profile.getEmail(), "UTF-8") +
                        "&user_password=" + URLEncoder.encode(profile.getPassword(), "UTF-8") +
                        "&user_image_circle=" + URLEncoder.encode(profile.getImageCircle(), "UTF-8") +
                        "&user_image_square=" + URLEncoder.encode(profile.getImageSquare(), "UTF-8") +
                        "&user_guid=" + URLEncoder.encode(user_guid, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // The reply is returned unchanged.
            return postToServer(url, postData);
        } catch (MalformedURLException e) {
            // do nothing
        }
        return "";
    }

    public String updateGroup(ObjectGroup group, String user_guid) {
        try {
            URL url = new URL(serverUrl("service_update/update_group.ashx"));

            String postData = null;
            try {
                // The whole friend list of the group is sent as one field, replacing the group's
                // members and name by guid.
                postData = "group_guid=" + URLEncoder.encode(group.getGroupGuid(), "UTF-8") +
                        "&group_friend_guid=" + URLEncoder.encode(group.getGroupFriends(), "UTF-8") +
                        "&group_name=" + URLEncoder.encode(group.getGroupName(), "UTF-8") +
                        "&user_guid=" + URLEncoder.encode(user_guid, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            return postToServer(url, postData);
        }
        catch (MalformedURLException e) {
            // do nothing
        }

        return "";
    }
    //endregion

    //region Remove methods

    public String removeFriend(String user_guid, String user_friend_guid) {
        try {
            // Sends the remove request only; local rows are changed later by the next friend
            // sync's prune step.
            URL url = new URL(serverUrl("service_remove/remove_friend.ashx"));

            String postData = null;
            try {
                postData = "user_guid=" + URLEncoder.encode(user_guid, "UTF-8") +
                        "&user_friend_guid=" + URLEncoder.encode(user_friend_guid, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            return postToServer(url, postData);
        }
        catch (MalformedURLException e) {
            // do nothing
        }
        return "";
    }

    public String removeGroup(String user_guid, String group_guid) {
        try {
            // The reply is returned unchanged and ignored by onPostExecute.
            URL url = new URL(serverUrl("service_remove/remove_group.ashx"));

            String postData = null;
            try {
                postData = "user_guid=" + URLEncoder.encode(user_guid, "UTF-8") +
                        "&group_guid=" + URLEncoder.encode(group_guid, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            return postToServer(url, postData);
        }
        catch (MalformedURLException e) {
            // do nothing
        }
        return "";
    }

    public String removeMeeting(String user_guid, String meeting_guid) {
        try {
            // Also called by readMeetingAll for each expired meeting, with the user guid first and
            // the meeting guid second.
            URL url = new URL(serverUrl("service_remove/remove_meeting.ashx"));

            String postData = null;
            try {
                postData = "user_guid=" + URLEncoder.encode(user_guid, "UTF-8") +
                        "&meeting_guid=" + URLEncoder.encode(meeting_guid, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            return postToServer(url, postData);
        }
        catch (MalformedURLException e) {
            // do nothing
        }
        return "";
    }

    /**
     * onPostExecute treats any non-empty reply as a completed account deletion.
     */
    public String removeProfile(String user_guid) {
        try {
            URL url = new URL(serverUrl("service_remove/remove_profile.ashx"));

            String postData = null;
            try {
                postData = "user_guid=" + URLEncoder.encode(user_guid, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            return postToServer(url, postData);
        }
        catch (MalformedURLException e) {
            // do nothing
        }
        return "";
    }

    public String removeUserPlace(String user_guid, String place_guid) {
        try {
            // Removes only the user's link to the place; the reply is forwarded as the new
            // last-updated value.
            URL url = new URL(serverUrl("service_remove/remove_user_place.ashx"));

            String postData = null;
            try {
                postData = "user_guid=" + URLEncoder.encode(user_guid, "UTF-8") +
                        "&place_guid=" + URLEncoder.encode(place_guid, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            return postToServer(url, postData);
        }
        catch (MalformedURLException e) {
            // do nothing
        }
        return "";
    }

    public String removePlace(String user_guid, String place_guid) {
        try {
            // Sends a place removal request by guid; the reply is ignored by onPostExecute.
            URL url = new URL(serverUrl("service_remove/remove_place.ashx"));

            String postData = null;
            try {
                postData = "user_guid=" + URLEncoder.encode(user_guid, "UTF-8") +
                        "&place_guid=" + URLEncoder.encode(place_guid, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            return postToServer(url, postData);
        }
        catch (MalformedURLException e) {
            // do nothing
        }
        return "";
    }
    //endregion

    //region Currently unused code

    public void parseJson(String phpResult, Integer code) {}

    //endregion
}
