package aaron.android.footprinting;

import static org.robolectric.Shadows.shadowOf;

import aaron.android.footprinting.library.Database;

import backend.FootprintingServer;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * What the tests share: a fresh database and a fresh server stand-in for each test (the settings point
 * the app at it), server calls run as soon as they are made, the activity started as its launcher does,
 * frames every 16 ms, and the main looper.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public abstract class AppTest {
    protected Application app;
    protected FootprintingServer server;
    protected FootprintingServer.User alice, bob, carol;
    /** The device tokens the server has pushed to, not yet delivered. */
    protected final java.util.List<String> pushes = new java.util.concurrent.CopyOnWriteArrayList<>();
    protected ActivityController<FootprintingActivity> controller;
    protected FootprintingActivity activity;

    @Before
    public void freshDatabase() throws Exception {
        app = RuntimeEnvironment.getApplication();
        resetDatabase();
        server = FootprintingServer.start();
        server.setPushListener(pushes::add);
        System.setProperty("footprinting.server", server.baseUrl());
        System.setProperty("footprinting.ipservice", server.ipServiceUrl());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // frames come each 16 ms of the clock, as on a device, not at once
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    @After
    public void closeDatabase() throws Exception {
        server.stop();
        resetDatabase();
    }

    private static void resetDatabase() throws Exception {
        Field instance = Database.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** A 1 x 1 PNG, as the app stores pictures: Base64. */
    protected static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /** What the camera hands over: a 640 x 480 JPEG. */
    protected static byte[] cameraPicture() {
        try {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(640, 480, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "jpg", out);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A user the server knows, as if signed up from another device. */
    protected FootprintingServer.User serverUser(String first, String last, String email, String password) {
        FootprintingServer.User u = new FootprintingServer.User();
        u.guid = java.util.UUID.randomUUID().toString().toUpperCase();
        u.firstName = first; u.lastName = last; u.email = email; u.password = password;
        u.imageCircle = PNG; u.imageSquare = PNG;
        server.users.put(u.guid, u);
        return u;
    }

    /** Alice (password "secret") and her friends Bob and Carol, on the server. */
    protected void aliceWithFriends() {
        alice = serverUser("ALICE", "SMITH", "ALICE@EXAMPLE.COM", "secret");
        bob = serverUser("BOB", "BROWN", "BOB@EXAMPLE.COM", "pw");
        carol = serverUser("CAROL", "JONES", "CAROL@EXAMPLE.COM", "pw");
        befriend(alice, bob);
        befriend(alice, carol);
    }

    protected void befriend(FootprintingServer.User a, FootprintingServer.User b) {
        server.friends.computeIfAbsent(a.guid, k -> new java.util.LinkedHashSet<>()).add(b.guid);
        server.friends.computeIfAbsent(b.guid, k -> new java.util.LinkedHashSet<>()).add(a.guid);
    }

    protected FootprintingServer.Place serverPlace(String name, String lat, String lng, FootprintingServer.User addedBy, boolean saved) {
        FootprintingServer.Place p = new FootprintingServer.Place();
        p.guid = java.util.UUID.randomUUID().toString().toUpperCase();
        p.name = name; p.lat = lat; p.lng = lng; p.imageCircle = PNG; p.imageSquare = PNG;
        p.visibleEveryone = true; p.addedBy = addedBy.guid;
        server.places.put(p.guid, p);
        if (saved) server.userPlaces.computeIfAbsent(addedBy.guid, k -> new java.util.LinkedHashSet<>()).add(p.guid);
        return p;
    }

    /** A meeting on the server that starts that many minutes from now. */
    protected FootprintingServer.Meeting serverMeeting(String reason, FootprintingServer.Place place, int minutesFromNow,
                                                       FootprintingServer.User creator, FootprintingServer.User... undecided) {
        FootprintingServer.Meeting m = new FootprintingServer.Meeting();
        m.guid = java.util.UUID.randomUUID().toString().toUpperCase();
        m.placeGuid = place.guid; m.reason = reason; m.addedBy = creator.guid;
        m.dateTime = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US)
                .format(new java.util.Date(System.currentTimeMillis() + minutesFromNow * 60000L));
        m.accepted.add(creator.guid);
        for (FootprintingServer.User u : undecided) m.undecided.add(u.guid);
        server.meetings.put(m.guid, m);
        return m;
    }

    protected void type(int editId, String text) {
        ((android.widget.EditText) activity.findViewById(editId)).setText(text);
    }

    /** Launches the app and signs in from the sign-in box, as the user does. */
    protected void signIn(String email, String password) {
        grantPermissions();
        launch();
        idle(3);
        settle();
        type(R.id.editMyLoginEmailAddress, email);
        activity.signIn_clickDoneMyLoginEmailAddressButton(null);
        idle(1);
        settle();
        type(R.id.editMyLoginPassword, password);
        activity.signIn_clickDoneMyLoginPasswordButton(null);
        idle(1);
        settle();
        activity.signIn_clickSignInButton(null);
        idle(8);
    }

    /** The last view with that tag (the touchable one of a tile), once the list code, which builds rows on a thread of its own, has shown it; null after 2 s. */
    protected View tagged(String tag) {
        for (int i = 0; i < 20; i++) {
            View v = lastTagged(activity.getWindow().getDecorView(), tag);
            if (v != null) return v;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle(0.1);
        }
        return null;
    }

    private static View lastTagged(View v, String tag) {
        View found = tag.equals(String.valueOf(v.getTag())) ? v : null;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View child = lastTagged(((android.view.ViewGroup) v).getChildAt(i), tag);
                if (child != null) found = child;
            }
        }
        return found;
    }

    /** A finger put down on the view with that tag and lifted at the same point. */
    protected void tap(String tag) {
        View v = tagged(tag);
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        idle(0.5);
    }

    /** A tap on the view with that id, through the handler its layout binds. */
    protected void click(int id) {
        View v = activity.findViewById(id);
        org.junit.Assert.assertTrue(v.isShown() && v.performClick());
        idle(1);
        settle();
    }

    /** Another user's device: calls an endpoint of the server as that user, with the token the app would build. */
    protected String asUser(FootprintingServer.User user, String endpoint, String... fields) throws java.io.IOException {
        StringBuilder body = new StringBuilder("user_guid=").append(java.net.URLEncoder.encode(token(user.guid, user.email), "UTF-8"));
        for (int i = 0; i < fields.length; i += 2) {
            body.append('&').append(fields[i]).append('=').append(java.net.URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        String folder = endpoint.startsWith("add") ? "service_add/" : endpoint.startsWith("read") ? "service_read/" : endpoint.startsWith("update") ? "service_update/" : "service_remove/";
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + folder + endpoint + ".ashx").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes("UTF-8"));
        try (java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return in.hasNext() ? in.next() : "";
        }
    }

    /** A user or friend token, as the app builds it: language, time, GUID and e-mail, encrypted. */
    protected static String token(String guid, String email) {
        return aaron.android.footprinting.encryption.Encryption.EncryptString("eng|" + new java.util.Date() + "|" + guid + "|" + email, aaron.android.footprinting.encryption.Encryption.Outgoing.Userguid)
                .replace("+", "footprintplusfootprint").replace("/", "footprintslashfootprint").replace("=", "footprintequalfootprint");
    }

    /** Hands each push the server sent to this device to the app's messaging service, as Firebase does. */
    protected void deliverPushes() {
        String mine = com.google.firebase.messaging.FirebaseMessaging.getInstance().getToken().getResult();
        for (String token : pushes) {
            pushes.remove(token);
            if (!token.equals(mine)) continue;
            android.content.Intent push = new android.content.Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "server");
            Robolectric.buildService(aaron.android.footprinting.services.MessagingService.class, push).create().startCommand(0, 1);
        }
        idle(1);
    }

    protected Database db() {
        return Database.getInstance(app);
    }

    protected void grantPermissions() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
    }

    protected FootprintingActivity launch() {
        controller = Robolectric.buildActivity(FootprintingActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        activity = controller.get();
        return activity;
    }

    /** Runs the main looper for that long, a frame at a time, so animations end in the order they would on a device. */
    protected void idle(double seconds) {
        for (long ms = 0; ms < seconds * 1000; ms += 16) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** Runs the main looper until no animation runs (the handlers ignore taps while one does), 10 s at most. */
    protected void settle() {
        for (int i = 0; i < 100 && (i == 0 || activity.isAnimationRunning); i++) idle(0.1);
    }

    protected String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected boolean visible(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
