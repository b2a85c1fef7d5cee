/*
 * Two-valued state naming which box is current: friend or place.
 */
package aaron.android.footprinting.enums;

//SUPPORTING CLASS
public enum enumCurrentBox {
    boxFriend,
    boxPlace
}
