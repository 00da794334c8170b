/*
 * Holds one sticky flag, which is false until it is set.
 */
package v;

/**
 * Keeps the tool state of a workspace: a sticky tool stays the current tool after it was used,
 * instead of giving way to the selection tool.
 */
public class ToolManager {

    private boolean sticky;

    public boolean isSticky() {
        return sticky;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }
}
