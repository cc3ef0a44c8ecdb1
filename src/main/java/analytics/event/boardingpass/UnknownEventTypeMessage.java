/*
 * Lazily supplies the message BoardingPageOpenedHandler throws in an IllegalStateException when
 * handle gets any other event type.
 */
package analytics.event.boardingpass;

final class UnknownEventTypeMessage extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function0<String> {
    public static final UnknownEventTypeMessage INSTANCE = new UnknownEventTypeMessage();
    
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public final String invoke() {
        return "Unknown event type";
    }
    
    UnknownEventTypeMessage() {
        super(0);
    }
}
