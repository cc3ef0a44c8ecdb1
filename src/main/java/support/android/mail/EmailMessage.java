/*
 * Immutable result of EmailSender.send. The recipient and subject come unchanged from EmailParams,
 * and the body is the built text of app, device and user details.
 */
package support.android.mail;

/**
 * A ready e-mail: to whom, its subject and its text.
 */
public final class EmailMessage {
    private final String recipient;
    private final String subject;
    private final String body;

    public EmailMessage(String recipient, String subject, String body) {
        this.recipient = recipient;
        this.subject = subject;
        this.body = body;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }
}
