/*
 * Immutable recipient and subject, which EmailSender copies unchanged into the EmailMessage it
 * builds; nulls are not checked.
 */
package support.android.mail;

/**
 * Where a support e-mail goes and its subject.
 */
public final class EmailParams {
    private final String recipient;
    private final String subject;

    public EmailParams(String recipient, String subject) {
        this.recipient = recipient;
        this.subject = subject;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getSubject() {
        return subject;
    }
}
