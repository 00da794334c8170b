/*
 * Holds one message text, stored as given with null included; subclasses add what the message
 * concerns.
 */
package icons;

/**
 * A message found while checking a project for a report; its subclasses say what it is about (a
 * diagram element, a model element or a project). Each becomes a {@link TargetLogEntry}.
 */
public class ReportMessage {
    private final String message;

    public ReportMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
