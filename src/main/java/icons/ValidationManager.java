/*
 * A stateless singleton: report forwards each message's text and severity to MessageLog.log, one
 * call per message.
 */
package icons;

/**
 * Takes the violations that the mapping checks (see {@link AbstractChecker}) report and writes
 * each one to the application log, by its severity (see {@link MessageLog#log}).
 */
public final class ValidationManager {

    /**
     * Created eagerly when the class loads, so getInstance always returns this same object.
     */
    private static final ValidationManager INSTANCE = new ValidationManager();

    private ValidationManager() {
    }

    public static ValidationManager getInstance() {
        return INSTANCE;
    }

    public void report(ValidationMessage message) {
        MessageLog.log(message.getMessage(), message.getSeverity());
    }
}
