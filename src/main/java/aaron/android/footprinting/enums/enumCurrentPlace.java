/*
 * Two-valued yes/no flag for whether a place is current.
 */
package aaron.android.footprinting.enums;

//SUPPORTING CLASS
public enum enumCurrentPlace {
    placeNo,
    placeYes
}
