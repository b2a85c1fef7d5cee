/*
 * Two-valued yes/no flag for whether a friend is current.
 */
package aaron.android.footprinting.enums;

//SUPPORTING CLASS
public enum enumCurrentFriend {
    friendNo,
    friendYes
}
