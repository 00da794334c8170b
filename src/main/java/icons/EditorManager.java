package icons;

import java.awt.Image;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

import org.openide.windows.TopComponent;

import vpsdenb.component.DiagramComponent;

/**
 *
 * This class uses platform adapters to create diagram editors and diagram editor types conversions
 */
public class EditorManager {

    /**
     * Maps a numeric id to a name constant. Ids outside 1–8 give "UnspecifiedEditor"; for example,
     * id 4 gives "RequirementList".
     */
    public static String getEditorTypeName(EditorType type) {
        switch (type.getId()) {
            case 1: return EditorTypes.VIEWPOINT_EDITOR;
            case 2: return EditorTypes.USE_CASE_LIST;
            case 3: return EditorTypes.ACTOR_LIST;
            case 4: return EditorTypes.REQUIREMENT_LIST;
            case 5: return EditorTypes.USE_CASE_NOTE_LIST;
            case 6: return EditorTypes.FLOW_OF_EVENTS_LIST;
            case 7: return EditorTypes.UE_XCELERATOR_PAGE;
            case 8: return EditorTypes.WIREFRAME_SCENARIO_PAGE;
        }
        return "UnspecifiedEditor";
    }

    /**
     * The singleton instance of the editor manager
     */
    private static EditorManager instance = null;
    /**
     * Set only inside getInstance. Because the constructor is private, every instance method sees
     * it already assigned.
     */
    private static EditorFactory2 platformAdapter = null;

    public static EditorManager getInstance() {
        if (instance == null) {
            instance = new EditorManager();
            // Chosen once, on the first getInstance call. An unrecognised platform shows a warning
            // a single time and falls back to the legacy adapter, so the adapter is never left
            // null.
            if (PlatformVersion.isModernPlatform()) {
                platformAdapter = new ModernEditorFactory();
            } else if (PlatformVersion.isLegacyPlatform()) {
                platformAdapter = new LegacyEditorFactory();
            } else {
                JOptionPane.showMessageDialog(null, "Your NetBeans Version is not supported. Please contact your administrator.",
                        Messages.DIALOG_TITLE,
                        JOptionPane.WARNING_MESSAGE);
                platformAdapter = new LegacyEditorFactory();
            }
        }
        return instance;
    }

    /**
     * Maps a registration key to its EditorEntry (component plus model).
     */
    private Map editors = new HashMap();
    private DockCoordinator coordinator = new DockCoordinator();
    /**
     * While suspended, clearEditors and closeAll return without acting; the other methods ignore
     * this flag.
     */
    private boolean suspended = false;
    public static final String REGION_CENTER = "CENTER"; // NOI18N
    public static final String REGION_WEST = "WEST"; // NOI18N
    public static final String REGION_SOUTH = "SOUTH"; // NOI18N
    public static final String OUTPUT_ID = "output"; //NOI18N;

    private DiagramComponent activeComponent;
    /**
     * A single listener that is moved to the diagram of whichever component is active.
     */
    private EditorListener activeListener = new EditorListener();

    /**
     * Creates a new editor manager
     */
    private EditorManager() {
    }

    /**
     * Before switching, the previous diagram is saved (unless offline) and the listener is
     * detached. Passing null only detaches. Passing the current component saves it and re-attaches
     * the listener. A refresh always follows.
     */
    public void setActiveComponent(DiagramComponent component) {
        // save existing active
        if (activeComponent != null) {
            // A component whose diagram is gone is neither saved nor detached.
            if (activeComponent.getDiagram() != null) { // only if the editor is still there
                if (!RuntimeFlags.getOffline()) {
                    // Offline, saving is skipped but the listener is still removed.
                    activeComponent.getDiagram().save();
                }
                activeComponent.getDiagram().removeListener(activeListener);
            }
        }
        this.activeComponent = component;
        if (component != null) { // only if the editor is still there
            if (component.getDiagram() != null) {
                component.getDiagram().addListener(activeListener);
            }
        }
        RefreshManager.getInstance().refresh();
    }

    public DiagramComponent getActiveComponent() {
        return activeComponent;
    }

    public boolean hasActiveComponent() {
        return (activeComponent != null);
    }

    /**
     * True only if some registered editor is currently opened; registered but closed editors do
     * not count.
     */
    public boolean hasOpenEditors() {
        String name;
        EditorEntry entry;
        for (Iterator iter = editors.keySet().iterator(); iter.hasNext();) {
            name = (String) iter.next();
            entry = (EditorEntry) editors.get(name);
            if (entry != null && entry.component.isOpened()) {
                return true;
            }
        }
        return false;
    }

    /** Same as hasOpenEditors: some diagram editor is open. */
    public boolean hasOpenDiagrams() {
        return hasOpenEditors();
    }

    /** Same as hasOpenDiagrams. */
    public boolean isDiagramOpened() {
        return hasOpenDiagrams();
    }

    /** True when the active window shows a diagram editor. */
    public boolean isDiagramActive() {
        return activeComponent != null && activeComponent.getDiagram() != null;
    }

    /**
     * Updates the toolbars with current editors/components
     */
    public void flush() {
        coordinator.refresh();
    }

    /**
     * Clears out the list of editors unless editor handling is suspended
     */
    public void clearEditors() {
        if (suspended) {
            return;
        }
        editors.clear();
    }

    /**
     * Opens a component in the workspace
     */
    public void openComponent(JComponent component, String title, String region) {
        TopComponent window = createTopComponent(component, title, title, null);
        if (PlatformVersion.isModernPlatform()) {
            // regions name the window system's modes: CENTER the editors, WEST the explorer, SOUTH the output
            ModernWindowHelper.closeWindow(window, REGION_CENTER.equals(region) ? "editor"
                    : REGION_WEST.equals(region) ? "explorer" : OUTPUT_ID);
        }
        window.open();
    }

    public DockCoordinator getCoordinator() {
        return coordinator;
    }

    /**
     * Creates a top component
     * @param componentName The name of the component for the platform
     * @param componentTitle The component title displayed to the user
     */
    public TopComponent createTopComponent(JComponent component, String componentTitle,
            String componentName,
            Image iconImage) {
        String latest;
        // Only the title "Documentation" is replaced, by "Description", in the second title
        // argument; the original title is still passed first.
        if ("Documentation".equals(componentTitle)){ // NOI18N
            latest = "Description"; // NOI18N
        } else {
            latest = componentTitle;
        }
        // The manager is passed so the adapter can call back into it.
        return platformAdapter.createComponent(component, componentTitle, latest, iconImage, componentName, EditorManager.this);
    }

    /**
     * Opens and displays a component in the workspace
     * @param componentName The name of the component for the platform
     * @param componentTitle The component title displayed to the user
     */
    public void showComponent(JComponent component, String componentTitle,
            String componentName
    ) {
        TopComponent window = createTopComponent(component, componentTitle, componentName, null);
        window.open();
        window.requestActive();
    }

    /**
     * Opens a diagram
     * @param token The diagram editor to open
     * @param name The name of the diagram
     * @param nameDescription The description shown for the diagram
     * @param iconImage The icon of the diagram window
     * @param visitor The visitor applied to the created component
     */
    public void openDiagram(DiagramEditor token, String name, String nameDescription,
            Image iconImage, ComponentVisitor visitor) {
        platformAdapter.openDiagram(token, name, nameDescription, iconImage, this, visitor);
    }

    /**
     * Registers the specified editor
     */
    public void registerEditor(String key, DiagramEditor model, DiagramComponent component) {
        // A key that is already used is overwritten without closing the earlier component.
        editors.put(key, new EditorEntry(component, model));
    }
    /**
     * Checks whether an editor has been registered under the specified key or not
     * @return boolean
     */

    public boolean hasEditor(String key) {
        return editors.containsKey(key);
    }

    /**
     * Returns the editor model for the editor registered under
     * the specified key or null if no such editor is registered
     */
    public DiagramEditor getEditorModel(String key) {
        EditorEntry editor = (EditorEntry) editors.get(key);
        return (editor == null ? null : editor.model);
    }

    /**
     * Returns the editor component for the editor registered under
     * the specified key or null if no such editor is registered
     */
    public DiagramComponent getEditorComponent(String key) {
        EditorEntry editor = (EditorEntry) editors.get(key);
        return (editor == null ? null : editor.component);
    }

    /**
     * Activates the editor registered under the specified key
     * and/or brings the editor to front
     */
    public void showEditor(String key) {
        // An unknown key is ignored.
        EditorEntry editor = (EditorEntry) editors.get(key);
        if (editor != null) {
            DiagramComponent component = editor.component;
            if (PlatformVersion.isModernPlatform()) {
                ModernWindowHelper.closeWindow(component, "editor");
            }
            if (PlatformVersion.isLegacyPlatform()) {
                LegacyWindowHelper.closeWindow(component);
            }
            platformAdapter.show(component);
        }
    }

    /**
     * Closes the editor registered under the specified key
     */
    public void closeEditor(String key) {
        EditorEntry editor = (EditorEntry) editors.get(key);
        if (editor != null) {
            DiagramComponent component = editor.component;
            // The entry is closed and unregistered, and the active component is then cleared even
            // if a different editor was active. That triggers a save of the active diagram.
            component.close();
            editors.remove(key);
            setActiveComponent(null);
        }
    }

    /**
     * Closes all current editors
     */
    public void closeAll() {
        if (suspended) {
            return;
        }

        String name;
        EditorEntry entry;
        // Entries stay registered after closing; only clearEditors or closeEditor removes them.
        for (Iterator iter = editors.keySet().iterator(); iter.hasNext();) {
            name = (String) iter.next();
            entry = (EditorEntry) editors.get(name);
            if (entry != null) {
                if (entry.component.isOpened())
                    entry.component.close();
            }
        }

        // Clearing the active component saves its diagram and detaches the listener.
        setActiveComponent(null);
    }

    /**
     * Deletes the platform-dependent window identities
     */
    public void releaseWindows() {
        if (PlatformVersion.isModernPlatform()) {
            ModernWindowHelper.release();
        } else if (PlatformVersion.isLegacyPlatform()) {
            LegacyWindowHelper.release();
        } else {
            // On neither platform, the model registry is reset instead of releasing windows.
            ModelRegistry.getInstance().reset();
        }
    }

    /**
     * Suspend opening/closing of editors
     */
    public void suspend() {
        this.suspended = true;
    }

    /**
     * Resume opening/closing of editors
     */
    public void resume() {
        this.suspended = false;
    }

    /**
     * Determine if suspended
     */
    public boolean isSuspended() {
        return suspended;
    }

    /**
     * Independent of suspended; changed only through setBusy and clearBusy.
     */
    private boolean busy;

    public void setBusy() {
        this.busy = true;
    }

    public void clearBusy() {
        this.busy = false;
    }

    /**
     * Determine if busy updating the model
     */
    public boolean isBusy() {
        return this.busy;
    }

}
