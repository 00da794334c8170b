/*
 * Toggles snap-to-grid on the active diagram's editor and keeps the label showing the opposite of
 * the current state. isAvailable does the relabelling, while perform only flips the editor flag.
 */
package icons;

import java.awt.event.ActionEvent;

import vpsdenb.component.DiagramComponent;

public class SnapToGridAction2 extends UmlAction {
    /**
     * Final localized labels that the current NAME is compared against.
     */
    private final String enableLabel = Messages.getInstance().getString("Enable Snap To Grid");

    private final String disableLabel = Messages.getInstance().getString("Disable Snap To Grid");

    public SnapToGridAction2() {
        super(Messages.getInstance().getString("Enable Snap To Grid"), IconLoader.getIcon("icons/toolbar/empty.gif"));
    }

    @Override
    protected boolean isAvailable() {
        AppState appState = AppState.getInstance();

        if (!appState.isReady()) return false;

        // The label is captured once, so both checks below test the label as it was on entry.
        String name = getValue(NAME).toString();
        DiagramComponent diagramComponent = EditorManager.getInstance()
                .getActiveComponent();
        if (diagramComponent != null) {
            // Returns false when the active component has no editor, leaving the label untouched.
            DiagramEditor diagramEditor = DiagramLookup
                    .findEditor(diagramComponent);
            if (diagramEditor == null) {
                return false;
            }

            // Two independent ifs are used, yet at most one can fire: if "Enable" plus snapping on
            // rewrites NAME to "Disable", the second test still sees the old local name "Enable"
            // and does nothing.
            if (name.equals(enableLabel) && diagramEditor.isSnapToGrid())
                putValue(NAME, disableLabel);

            if (name.equals(disableLabel) && !diagramEditor.isSnapToGrid())
                putValue(NAME, enableLabel);

            return true;
        }
        return false;
    }

    @Override
    protected void perform(ActionEvent actionEvent) {
        DiagramComponent diagramComponent = EditorManager.getInstance()
                .getActiveComponent();
        if (diagramComponent != null) {
            DiagramEditor diagramEditor = DiagramLookup
                    .findEditor(diagramComponent);
            // Inverts the editor's snap flag; the label follows on the next availability check.
            diagramEditor.setSnapToGrid(!diagramEditor.isSnapToGrid());
        }
    }
}
