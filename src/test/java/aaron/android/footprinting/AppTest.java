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
    protected ActivityController<FootprintingActivity> controller;
    protected FootprintingActivity activity;

    @Before
    public void freshDatabase() throws Exception {
        app = RuntimeEnvironment.getApplication();
        resetDatabase();
        server = FootprintingServer.start();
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
