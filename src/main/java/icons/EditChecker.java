/*
 * Checks the global edit state first, then the nearest diagram editor around the component.
 */
package icons;

import java.awt.Component;

import javax.swing.SwingUtilities;

/**
 * Tells whether a change may be started from a component: the application must be editable and
 * not read-only, and a diagram editor holding the component must be editable too.
 */
class EditChecker {
    public boolean isAllowed(Component owner) {
        if (!AppState.getInstance().isEditable() || AppContext.getInstance().isReadOnly()) {
            return false;
        }
        // Uses the owner itself if it is a diagram editor, else its closest diagram-editor
        // ancestor. With none found, the global checks alone decide.
        DiagramEditor editor = owner instanceof DiagramEditor ? (DiagramEditor) owner
                : (DiagramEditor) SwingUtilities.getAncestorOfClass(DiagramEditor.class, owner);
        return editor == null || editor.isEditable();
    }
}
