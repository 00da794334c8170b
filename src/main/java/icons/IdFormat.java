package icons;

/**
 * The ID format of one model element type: prefix, number of digits (-1: not fixed) and suffix,
 * or a GUID in their place.
 * Once added to an IdFormatSet, every change is stored with the set.
 */
public class IdFormat {
    private String name;
    private String prefix = "";
    private int digits = -1;
    private String suffix = "";
    private boolean guid;
    IdFormatSet owner;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        changed();
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
        changed();
    }

    public int getDigits() {
        return digits;
    }

    public void setDigits(int digits) {
        this.digits = digits;
        changed();
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
        changed();
    }

    /** Whether IDs of the type are GUIDs instead of prefix, number and suffix. */
    public boolean isGuid() {
        return guid;
    }

    public void setGuid(boolean guid) {
        this.guid = guid;
        changed();
    }

    private void changed() {
        if (owner != null) {
            owner.store();
        }
    }
}
