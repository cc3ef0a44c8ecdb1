/*
 * Immutable user id and premium flag; EmailSender writes both into the message body as the "User
 * id" and "Premium" lines.
 */
package support.android.mail;

/**
 * The user's details that a support e-mail carries.
 */
public final class UserParams {
    private final String userId;
    private final boolean premium;

    public UserParams(String userId, boolean premium) {
        this.userId = userId;
        this.premium = premium;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isPremium() {
        return premium;
    }
}
