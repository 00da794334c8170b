/*
 * Holds one element type's ID format. Every setter records the old value and calls changed, so an
 * owning IdFormatSet rewrites its preferences after each real change. IdFormatSet assigns and
 * clears owner in its constructor, add and remove; a format without an owner changes only in
 * memory.
 */
package icons;

import java.util.Objects;

/**
 * The ID format of one model element type: prefix, number of digits (-1: not fixed) and suffix,
 * or a GUID in their place.
 * Once added to an IdFormatSet, every change of a value is stored with the set.
 */
public class IdFormat {
    private String name;
    private String prefix = "";
    /**
     * -1 is also what remains when a stored digits value fails to parse.
     */
    private int digits = -1;
    private String suffix = "";
    private boolean guid;
    /**
     * Package-private so IdFormatSet can attach and detach itself without a public setter.
     */
    IdFormatSet owner;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        Object old = this.name;
        this.name = name;
        changed(old, name);
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        Object old = this.prefix;
        this.prefix = prefix;
        changed(old, prefix);
    }

    public int getDigits() {
        return digits;
    }

    public void setDigits(int digits) {
        // Boxed to Integer so changed can compare it with Objects.equals like the other values;
        // setting 3 over 3 stores nothing.
        Object old = this.digits;
        this.digits = digits;
        changed(old, digits);
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        Object old = this.suffix;
        this.suffix = suffix;
        changed(old, suffix);
    }

    /** Whether IDs of the type are GUIDs instead of prefix, number and suffix. */
    public boolean isGuid() {
        return guid;
    }

    public void setGuid(boolean guid) {
        Object old = this.guid;
        this.guid = guid;
        changed(old, guid);
    }

    /** Stores the set when the value really changed (a set that gets unchanged rows stays as it is). */
    private void changed(Object old, Object now) {
        // Objects.equals also treats two nulls as equal, so clearing an already null name does not
        // trigger a store.
        if (owner != null && !Objects.equals(old, now)) {
            owner.store();
        }
    }
}
