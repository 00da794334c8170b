package icons;

/**
 * The ID format of one model element type: prefix, number of digits (-1: not fixed) and suffix.
 * Once added to an IdFormatSet, every change is stored with the set.
 */
public class IdFormat {
    private String name;
    private String prefix = "";
    private int digits = -1;
    private String suffix = "";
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

    private void changed() {
        if (owner != null) {
            owner.store();
        }
    }
}
