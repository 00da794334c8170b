/*
 * Describes one menu item to be installed: either an action class or a separator, with an optional
 * position and the InstanceDataObject that backs it.
 */
package icons;

import org.openide.loaders.InstanceDataObject;

public class MenuEntry {
    private InstanceDataObject dataObject = null;

    private boolean separator = false;

    /**
     * -1 means no position was given; only the constructors that take a position, or setPosition,
     * change it.
     */
    private int position = -1;

    /**
     * null for separator entries, because the separator constructors never set it.
     */
    private Class actionClass = null;

    public MenuEntry(boolean separator, int position) {
        this.separator = separator;
        this.position = position;
    }

    public MenuEntry(boolean separator) {
        this.separator = separator;
    }

    public MenuEntry(Class cls) {
        actionClass = cls;
    }

    public MenuEntry(Class cls, int position) {
        actionClass = cls;
        this.position = position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public Class getActionClass() {
        return actionClass;
    }

    public boolean isSeparator() {
        return separator;
    }

    /**
     * EditMenuContribution.uninstall calls delete on this object, so it must be set before
     * uninstall runs.
     */
    public void setDataObject(InstanceDataObject dataObject) {
        this.dataObject = dataObject;
    }

    public InstanceDataObject getDataObject() {
        return dataObject;
    }
}
