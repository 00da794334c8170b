/*
 * Base for log entries that also carry a name, which subclasses set after construction and which
 * is null until then.
 */
package icons;

public abstract class NamedLogEntry extends LogEntry {

    private String name;
    
    public NamedLogEntry(LogContext context, byte type, String text) {
        super(context, type, text);
    }

    protected void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
