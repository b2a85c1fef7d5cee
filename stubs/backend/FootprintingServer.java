// Stand-in for the app's own backend server (which can't be had here): a small working replacement
// of its 37 endpoints, run in-process on 127.0.0.1 with the JDK's HTTP server. It keeps users,
// friendships, friend requests, places, users' places, groups, meetings, referrals, device tokens
// and per-user change times in memory, and answers from them in the formats the client parses.
// It also answers the public-IP lookup (any GET) with the caller's address.
package backend;

import aaron.android.footprinting.encryption.Encryption;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class FootprintingServer {

    public static final String PATH = "/services/footprinting/";
    static final String[] CATEGORIES = {"friend", "pending", "group", "meeting", "meeting_request", "place", "user"};
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS");

    public static class User {
        public String guid, firstName, lastName, email, password, imageCircle, imageSquare;
        public boolean deleted;
        public final Set<String> deviceTokens = new LinkedHashSet<>();
        public final Map<String, LocalDateTime> changed = new HashMap<>();
    }

    public static class Place {
        public String guid, name, lat, lng, imageCircle, imageSquare, addedBy;
        public boolean visibleEveryone;
    }

    public static class Group {
        public String guid, owner, name;
        public List<String> members = new ArrayList<>();
    }

    public static class Meeting {
        public String guid, placeGuid, reason, dateTime, addedBy;
        public final List<String> accepted = new ArrayList<>(), declined = new ArrayList<>(), undecided = new ArrayList<>();
        public final Set<String> received = new LinkedHashSet<>();
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Set<String>> friends = new HashMap<>();
    /** Pending friend requests: requester GUID to the GUIDs asked. */
    public final Map<String, Set<String>> friendRequests = new HashMap<>();
    public final Map<String, Place> places = new LinkedHashMap<>();
    public final Map<String, Set<String>> userPlaces = new HashMap<>();
    public final Map<String, Group> groups = new LinkedHashMap<>();
    public final Map<String, Meeting> meetings = new LinkedHashMap<>();
    /** Each entry: user GUID and IP address. */
    public final Set<List<String>> referrals = new LinkedHashSet<>();
    /** Each entry: e-mail, language and the token of the change-password link. */
    public final List<List<String>> passwordRequests = new ArrayList<>();
    /** Each request as it came: the endpoint's name and its decoded form fields. */
    public final List<Map<String, String>> requests = new ArrayList<>();

    private final HttpServer http;
    private Consumer<String> pushListener = token -> { };
    private LocalDateTime clock = LocalDateTime.MIN;

    private FootprintingServer(HttpServer http) {
        this.http = http;
    }

    /** Serves on 127.0.0.1 at a free port. */
    public static FootprintingServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        FootprintingServer server = new FootprintingServer(http);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + PATH;
    }

    public String ipServiceUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/ip";
    }

    /** Told the device token of each push the server sends. */
    public void setPushListener(Consumer<String> listener) {
        pushListener = listener;
    }

    public synchronized User userByEmail(String email) {
        for (User u : users.values()) if (!u.deleted && u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    public synchronized Map<String, String> lastRequest(String endpoint) {
        for (int i = requests.size() - 1; i >= 0; i--) if (endpoint.equals(requests.get(i).get("endpoint"))) return requests.get(i);
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String reply;
        int status = 200;
        try {
            if ("GET".equals(exchange.getRequestMethod())) {
                reply = exchange.getRemoteAddress().getAddress().getHostAddress();
                synchronized (this) {
                    requests.add(java.util.Collections.singletonMap("endpoint", "ip"));
                }
            } else {
                String path = exchange.getRequestURI().getPath();
                Map<String, String> form = parseForm(readAll(exchange.getRequestBody()));
                String endpoint = path.substring(path.lastIndexOf('/') + 1).replace(".ashx", "");
                List<String> pushes = new ArrayList<>();
                synchronized (this) {
                    Map<String, String> logged = new LinkedHashMap<>(form);
                    logged.put("endpoint", endpoint);
                    requests.add(logged);
                    reply = serve(endpoint, form, pushes);
                }
                for (String token : pushes) pushListener.accept(token);
            }
        } catch (RuntimeException | JSONException e) {
            status = 500;
            reply = String.valueOf(e);
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String serve(String endpoint, Map<String, String> f, List<String> pushes) throws JSONException {
        LocalDateTime now = tick();
        User me = f.containsKey("user_guid") ? userFromToken(f.get("user_guid")) : null;
        switch (endpoint) {
            case "add_profile_android": {
                if (userByEmail(f.get("user_email")) != null) return "Unable to add profile";
                User u = new User();
                u.guid = newGuid();
                setProfile(u, f);
                register(u, f.get("android_device_id"));
                users.put(u.guid, u);
                return array(userRow(u).put("last_updated_mobile", stamp(now)));
            }
            case "add_change_password_request": {
                User u = userByEmail(f.get("user_email"));
                if (u == null) return "Unable to find email";
                passwordRequests.add(Arrays.asList(u.email, f.get("user_language"), newGuid()));
                return "OK";
            }
            case "add_place": {
                if (me == null || f.get("place_name").trim().isEmpty()) return "Unable to add place";
                Place p = new Place();
                p.guid = newGuid();
                p.name = upper(f.get("place_name")).trim();
                p.lat = f.get("place_lat");
                p.lng = f.get("place_long");
                p.imageCircle = f.get("place_image_circle");
                p.imageSquare = f.get("place_image_square");
                p.visibleEveryone = "1".equals(f.get("place_is_visible_everyone"));
                p.addedBy = me.guid;
                places.put(p.guid, p);
                set(userPlaces, me.guid).add(p.guid);
                bump(me, "place", now, pushes);
                return array(placeRow(p));
            }
            case "add_place_existing": {
                Place p = places.get(upper(f.get("place_guid")));
                if (me == null || p == null) return "No places found";
                set(userPlaces, me.guid).add(p.guid);
                bump(me, "place", now, null);
                return array(placeRow(p).put("last_updated_mobile", stamp(now)));
            }
            case "add_meeting_request": {
                if (me == null) return "Unable to read pending friends.";
                Meeting m = new Meeting();
                m.guid = newGuid();
                m.placeGuid = upper(f.get("place_guid"));
                m.reason = upper(f.get("meeting_reason"));
                m.dateTime = f.get("meeting_date").replace(' ', 'T');
                m.addedBy = me.guid;
                m.accepted.add(me.guid);
                for (String guid : list(f.get("meeting_undecided"))) {
                    if (!guid.equals(me.guid) && !m.undecided.contains(guid)) m.undecided.add(guid);
                }
                meetings.put(m.guid, m);
                for (String guid : m.undecided) bump(users.get(guid), "meeting_request", now, pushes);
                bump(me, "meeting", now, null);
                return array(meetingRow(m, false));
            }
            case "add_meeting_request_received": {
                Meeting m = meetings.get(upper(f.get("meeting_guid")));
                if (me != null && m != null) m.received.add(me.guid);
                return "OK";
            }
            case "add_meeting_accept":
            case "add_meeting_decline": {
                Meeting m = meetings.get(upper(f.get("meeting_guid")));
                if (me != null && m != null) answerMeeting(m, me, endpoint.endsWith("accept"), now, pushes);
                return "OK";
            }
            case "add_group": {
                if (me == null) return "Unable to add group";
                Group g = new Group();
                g.guid = newGuid();
                g.owner = me.guid;
                g.name = upper(f.get("group_name")).trim();
                g.members = list(f.get("group_friend_guid"));
                groups.put(g.guid, g);
                bump(me, "group", now, pushes);
                return "OK";
            }
            case "add_friend_request": {
                User other = userFromToken(f.get("user_friend_guid"));
                if (me == null || other == null || other == me || set(friends, me.guid).contains(other.guid)) return "OK";
                if (set(friendRequests, me.guid).add(other.guid)) bump(other, "pending", now, pushes);
                return "OK";
            }
            case "add_friend_accept": {
                User requester = userFromToken(f.get("user_friend_guid"));
                if (me == null || requester == null || requester == me) return "OK";
                set(friendRequests, requester.guid).remove(me.guid);
                set(friendRequests, me.guid).remove(requester.guid);
                set(friends, me.guid).add(requester.guid);
                set(friends, requester.guid).add(me.guid);
                bump(requester, "friend", now, pushes);
                bump(me, "friend", now, null);
                bump(me, "pending", now, null);
                return "OK";
            }
            case "add_friend_decline": {
                User requester = userFromToken(f.get("user_friend_guid"));
                if (me != null && requester != null && set(friendRequests, requester.guid).remove(me.guid)) bump(me, "pending", now, null);
                return "OK";
            }
            case "add_referral": {
                if (me != null) referrals.add(Arrays.asList(me.guid, f.get("user_ip_address").trim()));
                return "OK";
            }
            case "read_check_email":
                return userByEmail(f.get("user_email")) == null ? "Unable to find email" : "OK";
            case "read_login_android": {
                User u = userByEmail(f.get("user_email"));
                String password = field(decrypt(f.get("user_password"), Encryption.Outgoing.Password), 1);
                if (u == null || !u.password.equals(password)) return "Unable to read login";
                register(u, f.get("android_device_id"));
                return array(new JSONObject().put("single_user_guid", encryptedGuid(u)));
            }
            case "read_logout_android": {
                User u = userByEmail(f.get("user_email"));
                String password = field(decrypt(f.get("user_password"), Encryption.Outgoing.Password), 1);
                if (u == null || !u.password.equals(password)) return "Unable to read logout";
                u.deviceTokens.remove(f.get("android_device_id"));
                return array(new JSONObject().put("single_user_guid", encryptedGuid(u)));
            }
            case "read_profile": {
                if (me == null || me.deleted) return "Unable to retrieve profile.";
                return array(userRow(me)
                        .put("single_user_password", Encryption.EncryptStringReferral("eng|" + me.password + "|" + stamp(now), Encryption.Incoming.Password))
                        .put("last_updated_mobile", stamp(now)));
            }
            case "read_friend": {
                User other = userFromToken(f.get("friend_guid"));
                return other == null || other.deleted ? "[]" : array(userRow(other));
            }
            case "read_place":
            case "read_recommended_place": {
                Place p = places.get(upper(f.get("place_guid")));
                return p == null ? "[]" : array(placeRow(p));
            }
            case "read_search_places":
                return searchPlaces(me, f);
            case "read_search_friends": {
                JSONArray rows = new JSONArray();
                String first = upper(f.get("user_first_name")).trim(), last = upper(f.get("user_last_name")).trim(), email = upper(f.get("user_email")).trim();
                if (first.isEmpty() && last.isEmpty() && email.isEmpty()) return "No friends found";
                for (User u : users.values()) {
                    if (u.deleted || u == me || !u.firstName.contains(first) || !u.lastName.contains(last) || !u.email.contains(email)) continue;
                    rows.put(userRow(u));
                }
                return rows.length() == 0 ? "No friends found" : rows.toString();
            }
            case "read_group_all": {
                if (me == null) return "Unable to read groups";
                JSONArray rows = new JSONArray();
                for (Group g : groups.values()) {
                    if (g.owner.equals(me.guid)) {
                        rows.put(new JSONObject().put("single_group_name", g.name).put("single_group_guid", g.guid)
                                .put("list_group_user_guid", String.join(",", g.members)));
                    }
                }
                return rows.toString();
            }
            case "read_meeting_all":
            case "read_meeting_request_all": {
                if (me == null) return endpoint.equals("read_meeting_all") ? "Unable to read meetings" : "Unable to read meeting requests";
                boolean requestsOnly = endpoint.equals("read_meeting_request_all");
                JSONArray rows = new JSONArray();
                for (Meeting m : meetings.values()) {
                    boolean mine = requestsOnly ? m.undecided.contains(me.guid) : m.addedBy.equals(me.guid) || m.accepted.contains(me.guid);
                    if (mine) rows.put(meetingRow(m, requestsOnly));
                }
                return rows.toString();
            }
            case "read_place_all": {
                if (me == null) return "Unable to read places";
                JSONArray rows = new JSONArray();
                for (String guid : set(userPlaces, me.guid)) rows.put(placeRow(places.get(guid)));
                return rows.toString();
            }
            case "read_friend_all":
            case "read_pending_friends": {
                if (me == null) return "Unable to read pending friends.";
                JSONArray rows = new JSONArray();
                if (endpoint.equals("read_friend_all")) {
                    for (String guid : set(friends, me.guid)) rows.put(userRow(users.get(guid)));
                } else {
                    for (Map.Entry<String, Set<String>> e : friendRequests.entrySet()) {
                        if (e.getValue().contains(me.guid)) rows.put(userRow(users.get(e.getKey())));
                    }
                }
                return rows.toString();
            }
            case "read_profile_fetch": {
                if (me == null) return "Unable to fetch profile.";
                LocalDateTime since = parseStamp(f.get("last_updated"));
                JSONObject row = new JSONObject().put("is_deleted_refresh_needed", me.deleted);
                for (String category : CATEGORIES) {
                    LocalDateTime changed = me.changed.get(category);
                    row.put("is_" + category + "_refresh_needed", !me.deleted && changed != null && changed.isAfter(since));
                }
                return array(row.put("last_updated_mobile", stamp(now)));
            }
            case "update_profile": {
                if (me == null) return "Unable to update profile";
                setProfile(me, f);
                bump(me, "user", now, null);
                for (String guid : set(friends, me.guid)) bump(users.get(guid), "friend", now, pushes);
                for (String guid : set(friendRequests, me.guid)) bump(users.get(guid), "pending", now, pushes);
                return array(userRow(me).put("last_updated_mobile", stamp(now)));
            }
            case "update_group":
            case "remove_group": {
                Group g = groups.get(upper(f.get("group_guid")));
                if (me == null || g == null || !g.owner.equals(me.guid)) return "OK";
                if (endpoint.equals("remove_group")) {
                    groups.remove(g.guid);
                } else {
                    g.name = upper(f.get("group_name")).trim();
                    g.members = list(f.get("group_friend_guid"));
                }
                bump(me, "group", now, null);
                return "OK";
            }
            case "remove_friend": {
                User other = userFromToken(f.get("user_friend_guid"));
                if (me == null || other == null) return "OK";
                set(friends, me.guid).remove(other.guid);
                set(friends, other.guid).remove(me.guid);
                bump(other, "friend", now, pushes);
                bump(me, "friend", now, null);
                return "OK";
            }
            case "remove_meeting": {
                Meeting m = meetings.get(upper(f.get("meeting_guid")));
                if (me == null || m == null) return "OK";
                if (m.addedBy.equals(me.guid)) {
                    meetings.remove(m.guid);
                    for (String guid : m.accepted) bump(users.get(guid), "meeting", now, guid.equals(me.guid) ? null : pushes);
                    for (String guid : m.undecided) bump(users.get(guid), "meeting_request", now, pushes);
                } else {
                    answerMeeting(m, me, false, now, pushes);
                }
                return "OK";
            }
            case "remove_profile": {
                if (me == null || me.deleted) return "";
                me.deleted = true;
                for (String guid : set(friends, me.guid)) {
                    set(friends, guid).remove(me.guid);
                    bump(users.get(guid), "friend", now, pushes);
                }
                friends.remove(me.guid);
                for (String guid : set(friendRequests, me.guid)) bump(users.get(guid), "pending", now, pushes);
                friendRequests.remove(me.guid);
                for (Set<String> asked : friendRequests.values()) asked.remove(me.guid);
                groups.values().removeIf(g -> g.owner.equals(me.guid));
                userPlaces.remove(me.guid);
                for (Meeting m : new ArrayList<>(meetings.values())) {
                    if (m.addedBy.equals(me.guid)) {
                        meetings.remove(m.guid);
                        for (String guid : m.accepted) if (!guid.equals(me.guid)) bump(users.get(guid), "meeting", now, pushes);
                        for (String guid : m.undecided) bump(users.get(guid), "meeting_request", now, pushes);
                    } else if (m.accepted.remove(me.guid) | m.undecided.remove(me.guid) | m.declined.remove(me.guid)) {
                        bump(users.get(m.addedBy), "meeting", now, pushes);
                    }
                }
                pushes.addAll(me.deviceTokens);
                return "OK";
            }
            case "remove_user_place": {
                if (me == null) return "No places found";
                set(userPlaces, me.guid).remove(upper(f.get("place_guid")));
                bump(me, "place", now, null);
                return array(new JSONObject().put("last_updated_mobile", stamp(now)));
            }
            case "remove_place": {
                Place p = places.get(upper(f.get("place_guid")));
                if (me == null || p == null) return "OK";
                if (p.addedBy.equals(me.guid)) {
                    places.remove(p.guid);
                    for (Map.Entry<String, Set<String>> e : userPlaces.entrySet()) {
                        if (e.getValue().remove(p.guid)) bump(users.get(e.getKey()), "place", now, e.getKey().equals(me.guid) ? null : pushes);
                    }
                } else if (set(userPlaces, me.guid).remove(p.guid)) {
                    bump(me, "place", now, null);
                }
                return "OK";
            }
            default:
                throw new IllegalArgumentException("no endpoint " + endpoint);
        }
    }

    /** The names, e-mail, password (decrypted) and pictures a profile form carries. */
    private static void setProfile(User u, Map<String, String> f) {
        u.firstName = upper(f.get("user_first_name"));
        u.lastName = upper(f.get("user_last_name"));
        u.email = upper(f.get("user_email")).trim();
        u.password = field(decrypt(f.get("user_password"), Encryption.Outgoing.Password), 1);
        u.imageCircle = f.get("user_image_circle");
        u.imageSquare = f.get("user_image_square");
    }

    /** Moves the user into the accepted or declined list; the creator and the others who accepted are told. */
    private void answerMeeting(Meeting m, User me, boolean accept, LocalDateTime now, List<String> pushes) {
        m.undecided.remove(me.guid);
        m.accepted.remove(me.guid);
        m.declined.remove(me.guid);
        (accept ? m.accepted : m.declined).add(me.guid);
        Set<String> told = new LinkedHashSet<>(m.accepted);
        told.add(m.addedBy);
        told.remove(me.guid);
        for (String guid : told) bump(users.get(guid), "meeting", now, pushes);
        bump(me, "meeting", now, null);
        bump(me, "meeting_request", now, null);
    }

    private String searchPlaces(User me, Map<String, String> f) throws JSONException {
        double top = Double.parseDouble(f.get("top_left_lat")), left = Double.parseDouble(f.get("top_left_long"));
        double bottom = Double.parseDouble(f.get("bottom_right_lat")), right = Double.parseDouble(f.get("bottom_right_long"));
        String name = upper(f.get("place_name")).trim();
        JSONArray rows = new JSONArray();
        for (Place p : places.values()) {
            double lat = Double.parseDouble(p.lat), lng = Double.parseDouble(p.lng);
            boolean inside = lat <= Math.max(top, bottom) && lat >= Math.min(top, bottom)
                    && (left <= right ? lng >= left && lng <= right : lng >= left || lng <= right);
            boolean visible = p.visibleEveryone || me != null && (p.addedBy.equals(me.guid) || set(friends, me.guid).contains(p.addedBy));
            if (inside && visible && p.name.contains(name) && rows.length() < 200) rows.put(placeRow(p));
        }
        return rows.length() == 0 ? "No places found" : rows.toString();
    }

    private JSONObject userRow(User u) throws JSONException {
        return new JSONObject().put("single_user_first_name", u.firstName).put("single_user_last_name", u.lastName)
                .put("single_user_email", u.email).put("single_user_image_circle", u.imageCircle)
                .put("single_user_image_square", u.imageSquare).put("single_user_guid", encryptedGuid(u));
    }

    private JSONObject placeRow(Place p) throws JSONException {
        return new JSONObject().put("single_place_guid", p.guid).put("single_place_lat", p.lat).put("single_place_long", p.lng)
                .put("single_place_name", p.name).put("single_place_image_circle", p.imageCircle)
                .put("single_place_image_square", p.imageSquare).put("is_public", p.visibleEveryone);
    }

    private JSONObject meetingRow(Meeting m, boolean withPlace) throws JSONException {
        JSONObject row = new JSONObject().put("single_meeting_guid", m.guid).put("single_meeting_place_guid", m.placeGuid)
                .put("single_meeting_reason", m.reason).put("single_meeting_mobile_datetime", m.dateTime)
                .put("list_meeting_accept_guid", String.join(",", m.accepted)).put("list_meeting_decline_guid", String.join(",", m.declined))
                .put("list_meeting_undecided_guid", String.join(",", m.undecided)).put("added_by_user_guid", m.addedBy);
        if (withPlace) {
            Place p = places.get(m.placeGuid);
            row.put("single_meeting_place_image", p == null ? "" : p.imageSquare).put("single_meeting_place_lat", p == null ? "" : p.lat)
                    .put("single_meeting_place_long", p == null ? "" : p.lng).put("single_meeting_place_name", p == null ? "" : p.name);
        }
        return row;
    }

    private String encryptedGuid(User u) {
        return Encryption.EncryptStringReferral("eng|" + stamp(clock) + "|" + u.guid + "|" + u.email + "|server", Encryption.Incoming.Userguid);
    }

    /** A user or friend token names its user in field 2; a value that does not decrypt is taken as a raw GUID. */
    private User userFromToken(String token) {
        String[] fields = decrypt(token, Encryption.Outgoing.Userguid).split("[|]");
        User u = users.get(fields.length > 2 ? upper(fields[2]) : upper(token).trim());
        if (u != null && fields.length > 4 && !Arrays.asList("", "null", "device").contains(fields[4])) u.deviceTokens.add(fields[4]);
        return u;
    }

    /** Reverses the client's word substitution, then decrypts as Encryption does; "" when it does not decrypt. */
    static String decrypt(String token, Encryption.Outgoing key) {
        try {
            String base64 = token.replace("footprintplusfootprint", "+").replace("footprintslashfootprint", "/")
                    .replace("footprintequalfootprint", "=").replaceAll("\\s", "");
            byte[] keyBytes = Arrays.copyOf(Encryption.GetKeyForOutgoing(key).getBytes(StandardCharsets.UTF_8), 32);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(new byte[16]));
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    private void bump(User u, String category, LocalDateTime now, List<String> pushes) {
        if (u == null) return;
        u.changed.put(category, now);
        if (pushes != null) pushes.addAll(u.deviceTokens);
    }

    private static void register(User u, String deviceToken) {
        if (deviceToken != null && !deviceToken.isEmpty()) u.deviceTokens.add(deviceToken);
    }

    private LocalDateTime tick() {
        LocalDateTime now = LocalDateTime.now();
        clock = now.isAfter(clock) ? now : clock.plusNanos(1000);
        return clock;
    }

    private static String stamp(LocalDateTime time) {
        return STAMP.format(time);
    }

    private static LocalDateTime parseStamp(String text) {
        try {
            return LocalDateTime.parse(text.trim());
        } catch (DateTimeParseException | NullPointerException e) {
            return LocalDateTime.MIN;
        }
    }

    private static String field(String plain, int index) {
        String[] fields = plain.split("[|]");
        return fields.length > index ? fields[index] : "";
    }

    private static List<String> list(String csv) {
        List<String> out = new ArrayList<>();
        for (String guid : upper(csv).split(",")) if (!guid.trim().isEmpty()) out.add(guid.trim());
        return out;
    }

    private static Set<String> set(Map<String, Set<String>> map, String key) {
        return map.computeIfAbsent(key, k -> new LinkedHashSet<>());
    }

    private static String upper(String s) {
        return s == null ? "" : s.toUpperCase(Locale.ENGLISH);
    }

    private static String newGuid() {
        return UUID.randomUUID().toString().toUpperCase(Locale.ENGLISH);
    }

    private static String array(JSONObject row) {
        return new JSONArray().put(row).toString();
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toString("UTF-8");
    }

    private static Map<String, String> parseForm(String body) throws UnsupportedEncodingException {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }
}
