/*
 * Checks the app's first start: on launch the activity asks for fine location and camera together,
 * under request code 99, while the launch screen shows. Once both are reported granted, the launch
 * screen goes and the sign-in panel appears.
 */
package aaron.android.footprinting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class FirstLaunchTest extends AppTest {

    @Test
    public void firstLaunchAsksForLocationAndCameraThenShowsSignIn() {
        launch();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(99, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA}, request.requestedPermissions);
        assertTrue(visible(R.id.launchScreen));

        // Robolectric records the permission request but never answers it, so the test delivers
        // the result itself, with the same code 99 and one grant for each permission.
        grantPermissions();
        activity.onRequestPermissionsResult(99, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle(1);

        assertFalse(visible(R.id.launchScreen));
        assertTrue(visible(R.id.middleMeBox));
        assertEquals("SIGN IN", text(R.id.textMyProfileTitle));
        assertEquals("SIGN IN", text(R.id.textSignInProfile));
    }
}
