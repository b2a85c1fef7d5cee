package aaron.android.footprinting.objects;

/**
 * One search for people: the first name, last name and e-mail typed in the find-friends box.
 */
public class ObjectSearchFriend {

    private final String firstName;
    private final String lastName;
    private final String email;

    public ObjectSearchFriend(String firstName, String lastName, String email) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }
}
