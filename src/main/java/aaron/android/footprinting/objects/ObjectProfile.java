/*
 * Holds one user's profile as mutable fields with a getter and setter for each, plus a link to an
 * ObjectMeeting. First name, last name, email and user guid are upper-cased with Locale.ENGLISH
 * when stored, by the full constructor and by their setters, and again when read. The no-argument
 * constructor fills every String field with "" and userId with 0, so reading any field of a fresh
 * object never hits null. Every other field is stored and returned exactly as passed, case
 * included.
 */
package aaron.android.footprinting.objects;

import java.util.Locale;

public class ObjectProfile {

    /**
     * Set to 0 by the no-argument constructor; nothing here checks its range.
     */
    private int userId;

    /**
     * Declared first but passed last to the full constructor; stored unchanged.
     */
    private String androidDeviceId;

    private String firstName;
    private String lastName;
    private String addressOne;
    private String city;
    private String state;
    private String zip;
    private String country;
    private String email;
    private String password;
    private String imageCircle;
    private String imageSquare;
    private String userGuid;
    /**
     * Kept as an opaque string; MessagingService reads it and forwards it unchanged to
     * PostService.
     */
    private String lastUpdated;

    /**
     * Neither constructor sets this, so it stays null until setNextMeeting is called.
     */
    private ObjectMeeting nextMeeting;

    /**
     * The empty strings matter because the upper-casing getters call toUpperCase, which would
     * throw on null fields.
     */
    public ObjectProfile() {
        userId = 0;
        firstName = "";
        lastName = "";
        addressOne = "";
        city = "";
        state = "";
        zip = "";
        country = "";
        email = "";
        password = "";
        imageCircle = "";
        imageSquare = "";
        userGuid = "";
        lastUpdated = "";
        androidDeviceId = "";
    }

    /**
     * A null firstName, lastName, email or userGuid throws NullPointerException here, since each
     * is upper-cased; the other Strings may be null.
     */
    public ObjectProfile(int userId
            , String firstName
            , String lastName
            , String addressOne
            , String city
            , String state
            , String zip
            , String country
            , String email
            , String password
            , String imageCircle
            , String imageSquare
            , String userGuid
            , String lastUpdated
            , String androidDeviceId) {

        this.userId = userId;
        // A fixed locale keeps case mapping independent of the device language; under a Turkish
        // default, "i" would map to dotted "İ", but with ENGLISH "john" always becomes "JOHN".
        this.firstName = firstName.toUpperCase(Locale.ENGLISH);
        this.lastName = lastName.toUpperCase(Locale.ENGLISH);
        this.addressOne = addressOne;
        this.city = city;
        this.state = state;
        this.zip = zip;
        this.country = country;
        this.email = email.toUpperCase(Locale.ENGLISH);
        // Password, address parts, image strings and the timestamp keep their original case.
        this.password = password;
        this.imageCircle = imageCircle;
        this.imageSquare = imageSquare;
        this.userGuid = userGuid.toUpperCase(Locale.ENGLISH);
        this.lastUpdated = lastUpdated;
        this.androidDeviceId = androidDeviceId;
    }

    public String getAndroidDeviceId() {
        return androidDeviceId;
    }

    public void setAndroidDeviceId(String androidDeviceId) {
        this.androidDeviceId = androidDeviceId;
    }

    public String getFirstName() {
        // The field only ever holds an upper-cased value or "", so upper-casing again returns the
        // same text.
        return firstName.toUpperCase(Locale.ENGLISH);
    }

    public void setFirstName(String firstName) {
        // Passing null throws, because toUpperCase runs before assignment.
        this.firstName = firstName.toUpperCase(Locale.ENGLISH);
    }

    public String getLastName() {
        return lastName.toUpperCase(Locale.ENGLISH);
    }

    public void setLastName(String lastName) {
        this.lastName = lastName.toUpperCase(Locale.ENGLISH);
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAddressOne() {
        return addressOne;
    }

    public void setAddressOne(String addressOne) {
        this.addressOne = addressOne;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getEmail() {
        return email.toUpperCase(Locale.ENGLISH);
    }

    public void setEmail(String email) {
        this.email = email.toUpperCase(Locale.ENGLISH);
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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

    public String getUserGuid() {
        // MessagingService puts this upper-cased value into the string it encrypts.
        return userGuid.toUpperCase(Locale.ENGLISH);
    }

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid.toUpperCase(Locale.ENGLISH);
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public ObjectMeeting getNextMeeting() {
        return nextMeeting;
    }

    public void setNextMeeting(ObjectMeeting objectMeeting) {
        // Stores the reference itself, so later changes to that meeting object show through this
        // profile.
        nextMeeting = objectMeeting;
    }

}
