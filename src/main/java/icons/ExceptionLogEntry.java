/*
 * A log entry that also carries the throwable behind the message, set at construction and read
 * back through getCause.
 */
package icons;

public class ExceptionLogEntry extends LogEntry {
    
    private Throwable cause;

    public ExceptionLogEntry(LogContext context, byte type, String text, Throwable cause) {
        super(context, type, text);
        setCause(cause);
    }

    private void setCause(Throwable cause) {
        this.cause = cause;
    }

    public Throwable getCause() {
        return this.cause;
    }
}
