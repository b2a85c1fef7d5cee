/*
 * Names the five map states, from empty to showing place directions.
 */
package aaron.android.footprinting.enums;

//SUPPORTING CLASS
public enum enumCurrentMapView {
    mapEmpty,
    mapWithTotals,
    mapWithAnnotations,
    mapWithMeeting,
    mapWithPlaceDirections
}
