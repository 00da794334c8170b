package icons;

import java.io.InputStream;

/**
 * Provide access to the dockable host's methods.
 */
public interface DockingCallbacks {
    public void setTitle2(String title);

    public void setSubtitle(String subtitle);

    public void setStatus(String status);

    public void setIcon(ElementHandle icon);

    /**
     * Declared to throw any Exception, so callers must handle failures from loading either stream.
     */
    public void loadLayout(InputStream layoutDefinition, InputStream barLayoutDefinition,
                           String scheme) throws Exception;

    public void setVisible2(boolean state);

    /** Off while several panes are rearranged at once, then on again. */
    public void setUpdatesEnabled(boolean enabled);
}
