/*
 * Everything runs inside one Robolectric test method, so the app works on the test thread against
 * an in-process FootprintingServer on loopback, which is stopped at the end. Native graphics mode
 * is what lets the decor view draw actual pixels into the bitmap.
 */
package aaron.android.footprinting;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import backend.FootprintingServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): starts the backend server stand-in on this machine and points the
 * app's settings at it, launches FootprintingActivity from its launcher intent, as the host does,
 * with location and camera granted, runs the main looper through the launch animations, prints
 * the texts the screen shows and writes a PNG of the window to target/start.png.
 * Kept out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        FootprintingServer server = FootprintingServer.start();
        // Set before the activity is built, so the properties exist from the app's first start.
        System.setProperty("footprinting.server", server.baseUrl());
        System.setProperty("footprinting.ipservice", server.ipServiceUrl());
        System.out.println("Server stand-in at " + server.baseUrl());
        // With the choreographer paused, frames advance only when the looper's clock is moved,
        // here in 16 ms steps to match the loop below.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        Application app = RuntimeEnvironment.getApplication();
        // Granted before launch, so the activity finds both permissions already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs create, start and resume and makes the window visible, as a normal launch
        // would.
        ActivityController<FootprintingActivity> controller = Robolectric.buildActivity(FootprintingActivity.class, launch).setup();
        FootprintingActivity activity = controller.get();
        // 600 steps of 16 ms give 9.6 seconds of simulated time, each step running the tasks and
        // frames due by then.
        for (int frame = 0; frame < 10 * 60; frame++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));

        View root = activity.getWindow().getDecorView();
        System.out.println("Screen texts:");
        printTexts(root);
        // Needs a laid-out window: a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory; the target folder must already exist, or opening the
        // stream throws.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window drawn to " + png.getAbsolutePath());
        System.out.println("Requests the server got: " + server.requests.size());
        server.stop();
    }

    /**
     * Depth-first walk that prunes at any view that is not VISIBLE, skipping its whole subtree.
     * TextView subclasses such as buttons are printed too, under their resource entry name, or a
     * blank name when the view has no id.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            System.out.println("  " + name + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
