/*
 * Holds one place: an id, a GUID, latitude and longitude kept as text, a name, two image strings
 * and two flags. The full constructor upper-cases the GUID and name with the English locale.
 * setPlaceName also upper-cases, while setPlaceGuid and the other setters store values unchanged,
 * so a GUID set after construction keeps whatever case it had.
 */
package aaron.android.footprinting.objects;

import java.util.Locale;

public class ObjectPlace {

  private int placeId;
  private String placeGuid;
  /**
   * Coordinates are stored as strings with no parsing or range check, so any text is accepted.
   */
  private String placeLat;
  private String placeLong;
  private String placeName;
  private String imageCircle;
  private String imageSquare;
  private boolean isVisibleEveryone;
  private boolean isInMyPlaces;

  /**
   * All strings default to empty and both flags to false, so getters never return null on a fresh
   * object.
   */
  public ObjectPlace() {
    placeId = 0;
    placeGuid = "";
    placeLat = "";
    placeLong = "";
    placeName = "";
    imageCircle = "";
    imageSquare = "";
    isVisibleEveryone = false;
    isInMyPlaces = false;
  }

  /**
   * placeGuid and placeName must be non-null because toUpperCase is called on them. The coordinate
   * and image strings are stored as given and may be null.
   */
  public ObjectPlace(int placeId, String placeGuid, String placeLat,
      String placeLong, String placeName, String imageCircle,
      String imageSquare, boolean isVisibleEveryone, boolean isInMyPlaces) {
    this.placeId = placeId;
    this.placeGuid = placeGuid.toUpperCase(Locale.ENGLISH);
    this.placeLat = placeLat;
    this.placeLong = placeLong;
    this.placeName = placeName.toUpperCase(Locale.ENGLISH);
    this.imageCircle = imageCircle;
    this.imageSquare = imageSquare;
    this.isVisibleEveryone = isVisibleEveryone;
    this.isInMyPlaces = isInMyPlaces;
  }

  public int getPlaceId() {
    return placeId;
  }

  public void setPlaceId(int placeId) {
    this.placeId = placeId;
  }

  public String getPlaceGuid() {
    return placeGuid;
  }

  public void setPlaceGuid(String placeGuid) {
    this.placeGuid = placeGuid;
  }

  public String getPlaceLat() {
    return placeLat;
  }

  public void setPlaceLat(String placeLat) {
    this.placeLat = placeLat;
  }

  public String getPlaceLong() {
    return placeLong;
  }

  public void setPlaceLong(String placeLong) {
    this.placeLong = placeLong;
  }

  public String getPlaceName() {
    return placeName;
  }

  /**
   * Locale.ENGLISH keeps the result independent of the device locale. For example, "istanbul"
   * always becomes "ISTANBUL" rather than taking a dotted capital I.
   */
  public void setPlaceName(String placeName) {
    this.placeName = placeName.toUpperCase(Locale.ENGLISH);
  }

  public String getImageCircle() {
    return imageCircle;
  }

  public void setImageCircle(String imageCircle) {
    this.imageCircle = imageCircle;
  }

  public String getImageSquare() {
    return imageSquare;
  }

  public void setImageSquare(String imageSquare) {
    this.imageSquare = imageSquare;
  }

  public boolean getIsVisibleEveryone() {
    return isVisibleEveryone;
  }

  public void setIsVisibleEveryone(boolean isVisibleEveryone) {
    this.isVisibleEveryone = isVisibleEveryone;
  }

  public boolean getIsInMyPlaces() {
    return isInMyPlaces;
  }

  public void setIsInMyPlaces(boolean isInMyPlaces) {
    this.isInMyPlaces = isInMyPlaces;
  }

}
