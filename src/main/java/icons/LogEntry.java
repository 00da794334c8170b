/*
 * Base log record holding a level, a text, its creation time and the context it was made in, with
 * subclasses adding what the message concerns. The timestamp is fixed in the constructor, while
 * type and text can still be set afterwards.
 */
package icons;

import java.awt.Component;

public class LogEntry  {

    public static final byte LOG_DEBUG = 0;
    public static final byte LOG_MESSAGE = 1;
    public static final byte LOG_WARNING = 2;
    public static final byte LOG_ERROR = 3;

    private LogContext context;
    
    private final long timestamp;
    private byte type;
    private String text;

    public LogEntry(LogContext context, byte type) {
        setContext(context);
        // Taken once, in milliseconds since the epoch, so every constructor path records the
        // creation time.
        this.timestamp = System.currentTimeMillis();
        setType(type);
    }

    public LogEntry(LogContext context, byte type, String text) {
        this(context, type);
        setText(text);
    }

    private void setContext(LogContext context) {
        this.context = context;
    }

    protected LogContext getContext() {
        return this.context;
    }
    
    /**
     * Needs a non-null context, because the call goes straight through it.
     */
    public Component getComponent() {
        return getContext().getComponent();
    }
    
    public final long getTimestamp() {
        return this.timestamp;
    }

    public void setType(byte type) {
        // An unsupported type is reported through ErrorLogger but still stored, so for a value
        // such as 7, getTypeName returns null.
        if (!((type == LOG_DEBUG) || (type == LOG_ERROR)
            || (type == LOG_MESSAGE) || (type == LOG_WARNING))) {
            ErrorLogger.logError("log type is not supported: " + type); //$NON-NLS-1$
        }
        this.type = type;
    }

    public byte getType() {
        return this.type;
    }

    public String getTypeName() {
        switch (this.type) {
            case LOG_DEBUG: return "debug"; //$NON-NLS-1$
            case LOG_MESSAGE: return "message"; //$NON-NLS-1$
            case LOG_WARNING: return "warning"; //$NON-NLS-1$
            case LOG_ERROR: return "error"; //$NON-NLS-1$
            default: return null;
        }
    }

    public final void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }
}
