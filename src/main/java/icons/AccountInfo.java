/*
 * An immutable holder of one email string, fixed at construction and returned unchanged by
 * getEmail.
 */
package icons;

/**
 * The account the user registered with (its email), as the licence dialog shows it.
 */
public class AccountInfo {
    private final String email;

    public AccountInfo(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
