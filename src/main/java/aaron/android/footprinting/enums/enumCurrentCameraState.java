/*
 * Two-valued state naming what the camera is on: me or place.
 */
package aaron.android.footprinting.enums;

//SUPPORTING CLASS
public enum enumCurrentCameraState {
    cameraMe,
    cameraPlace
}
