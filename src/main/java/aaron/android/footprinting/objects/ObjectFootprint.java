/*
 * Holds one item's paired footprints, a friend's and your own, at one place: ratings, coupon and
 * regular prices, notes and image links. Values are set only through the constructors, and no
 * method shown changes a field afterwards, so each instance keeps what it was built with. A static
 * lookup builds fixed sample instances for ids 1 to 10, and callers read every value back through
 * the getters.
 */
package aaron.android.footprinting.objects;

/**
 * Holds the footprint fields, their constructors, the getters, and a lookup
 * that returns sample footprints by id.
 */
public class ObjectFootprint {

	// Identifier of this (friend's) footprint
	private int footprintId = 0;
	
	// Identifier of your footprint of the same object
	private int footprintYoursId = 0;

	private int friendId = 0;
	
	private int placeId = 0;

	private int itemId = 0;
	
	private int ratingFriend = 0;
	
	private int ratingYours = 0;
	
	private double priceCoupon = 0.0;
	
	private double priceRegular = 0.0;
	
	private String itemName = "";

	// Note about the footprint
	private String noteFriend = "";

	// Your note of the footprint
	private String noteYours = "";

	// Links to the images
	private String imageFriend = "";
	
	private String imageYours = "";
	
	private String imagePlace = "";
	
	
	/**
	 * Leaves every field at its default, so ids, ratings and prices read as zero and strings as
	 * empty rather than null.
	 */
	public ObjectFootprint() {
	}
	
	/**
	 * Arguments are stored positionally with no checks, so a null string or a swapped argument is
	 * kept exactly as passed.
	 */
	public ObjectFootprint(int footprintID, int footprintYoursID, int friendID, int placeID, int itemID, int rateFriend, int rateYours, double priceC, double priceR, String item, String noteReview, String noteMine, String imgFriend, String imgYours, String imgPlace) {
		footprintId = footprintID;
		footprintYoursId = footprintYoursID;
		friendId = friendID;
		placeId = placeID;	
		itemId = itemID;
		ratingFriend = rateFriend;
		ratingYours = rateYours;
		priceCoupon = priceC;
		priceRegular = priceR;
		itemName = item;
		noteFriend = noteReview;
		noteYours = noteMine;
		imageFriend = imgFriend;
		imageYours = imgYours;
		imagePlace = imgPlace;
	}
	
	// Returns a sample footprint for the given id, or null for an unknown id
	public static ObjectFootprint LookupFootprintById(int id) {
		// Each case builds a fresh object whose footprint ids are 2*id-1 and 2*id, e.g. id 4 gives
		// 7 and 8. Any id outside 1 to 10 falls to default and yields null, so callers must check
		// the result.
		switch (id) {
			case 1:
				return new ObjectFootprint(1,2,1,5,1,4,2,3.99,2.99,"Beef Stew", "test", "test", "", "", "");
			case 2:
				return new ObjectFootprint(3,4,1,1,1,1,3,3.99,2.99,"Swimming", "test", "test", "", "", "");
			case 3:
				return new ObjectFootprint(5,6,1,4,1,3,3,3.99,2.99,"Snowboarding", "test", "test", "", "", "");
			case 4:
				return new ObjectFootprint(7,8,1,6,1,4,4,3.99,2.99,"Superman", "test", "test", "", "", "");
			case 5:
				return new ObjectFootprint(9,10,1,7,1,4,4,3.99,2.99,"Spicy Noodles", "test", "test", "", "", "");
			case 6:
				return new ObjectFootprint(11,12,1,2,1,1,2,3.99,2.99,"Biking", "test", "test", "", "", "");
			case 7:
				return new ObjectFootprint(13,14,1,3,1,1,2,3.99,2.99,"Skeeball", "test", "test", "", "", "");
			case 8:
				return new ObjectFootprint(15,16,1,5,1,1,2,3.99,2.99,"Mai Tai", "test", "test", "", "", "");
			case 9:
				return new ObjectFootprint(17,18,1,4,1,1,2,3.99,2.99,"Dancing", "test", "test", "", "", "");
			case 10:
				return new ObjectFootprint(19,20,1,1,1,1,2,3.99,2.99,"How to write apps", "test", "test", "", "", "");
			default:
				return null;
		}
	}

	

	public int GetFootprintId() {
		return footprintId;
	}

	public int GetFootprintYoursId() {
		return footprintYoursId;
	}
	
	public int GetFriendId() {
		return friendId;
	}

	public int GetPlaceId() {
		return placeId;
	}

	public int GetItemId() {
		return itemId;
	}
	
	public int GetRatingFriend() {
		return ratingFriend;
	}

	/**
	 * In the sample data this rating runs from 2 to 4, while the friend's rating runs from 1 to 4.
	 */
	public int GetRatingYours() {
		return ratingYours;
	}
	
	public double GetPriceCoupon() {
		return priceCoupon;
	}

	public double GetPriceRegular() {
		return priceRegular;
	}
	
	public String GetItemName() {
		return itemName;
	}

	public String GetNoteFriend() {
		return noteFriend;
	}

	public String GetNoteYours() {
		return noteYours;
	}

	/**
	 * All three image getters return empty strings for footprints from the lookup, so displays
	 * need a fallback.
	 */
	public String GetImageFriend() {
		return imageFriend;
	}

	public String GetImageYours() {
		return imageYours;
	}

	public String GetImagePlace() {
		return imagePlace;
	}
	
}
