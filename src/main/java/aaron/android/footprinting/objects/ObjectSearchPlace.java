package aaron.android.footprinting.objects;

/**
 * One search of the places in a map region: the name typed and the region's corners, all kept as
 * strings as they are posted. A new empty search holds "" in each.
 */
public class ObjectSearchPlace {

    private final String placeName;
    private final String topLeftLatitude;
    private final String topLeftLongitude;
    private final String bottomRightLatitude;
    private final String bottomRightLongitude;

    public ObjectSearchPlace() {
        this("", "", "", "", "");
    }

    public ObjectSearchPlace(String placeName, String topLeftLatitude, String topLeftLongitude,
                             String bottomRightLatitude, String bottomRightLongitude) {
        this.placeName = placeName;
        this.topLeftLatitude = topLeftLatitude;
        this.topLeftLongitude = topLeftLongitude;
        this.bottomRightLatitude = bottomRightLatitude;
        this.bottomRightLongitude = bottomRightLongitude;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getTopLeftLatitude() {
        return topLeftLatitude;
    }

    public String getTopLeftLongitude() {
        return topLeftLongitude;
    }

    public String getBottomRightLatitude() {
        return bottomRightLatitude;
    }

    public String getBottomRightLongitude() {
        return bottomRightLongitude;
    }
}
