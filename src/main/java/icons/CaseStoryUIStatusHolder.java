package icons;

import java.awt.Component;

/**
 * Status holder for case story status linked with the current application view
 */
public class CaseStoryUIStatusHolder {

    /**
     * One static provider for the whole application. While it is null, save and notify do nothing
     * and load returns null.
     */
    private static CaseStoryStateProvider provider;

    /** Set while the provider stores a status or hears of a change (see isUpdating). */
    private static volatile boolean updating;

    /**
     * Whether a status is being stored or a change told to the provider: the views rebuilt then
     * (such as a story's tabs) do not react to the selections made meanwhile.
     */
    public static boolean isUpdating() {
        return updating;
    }

    /**
     * Replaces any earlier provider; null turns status handling off.
     */
    public static void setProvider(CaseStoryStateProvider provider) {
        CaseStoryUIStatusHolder.provider = provider;
    }

    private static CaseStoryStateProvider getProvider() {
        return provider;
    }

    /**
     * Store an status
     * 
     * @param status
     *            -a must-be-stored status-
     */
    public static void saveStatus(CaseStoryUIState status) {
        CaseStoryStateProvider r = getProvider();
        if (r != null) {
            boolean was = updating;
            updating = true;
            try {
                r.setStatus(status);
            } finally {
                updating = was;
            }
        }
    }

    /**
     * Returns the status
     * 
     * @return Stored status
     */
    public static CaseStoryUIState loadStatus() {
        CaseStoryStateProvider r = getProvider();
        if (r != null) {
            return r.getStatus();
        }
        return null;
    }

    /**
     * Notify status changed
     * 
     * @param undo
     *            -undo manager passed to the provider-
     */
    public static void notifyChanged(UndoManager undo) {
        CaseStoryStateProvider r = getProvider();
        if (r != null) {
            boolean was = updating;
            updating = true;
            try {
                r.notifyChanged(undo);
            } finally {
                updating = was;
            }
        }
    }

    /** Same as notifyChanged(UndoManager), for the manager the recorder records into. */
    public static void notifyChanged(UndoRecorder undo) {
        notifyChanged(undo == null ? null : undo.getManager());
    }

    /**
     * Check if some connected component is showed
     * 
     * @param component
     *            Component to check
     * @return True if some component connected is showed
     */
    public static boolean isShowingComponent(Component component) {
        CaseStoryStateProvider r = getProvider();
        // Without a provider, this falls back to the component's own showing state. The component
        // must not be null then.
        return ((r != null) ? r.isShowingComponent(component) : component.isShowing());
    }

}
