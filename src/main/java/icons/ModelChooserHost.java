/*
 * Each choose request is passed straight to a static DiagramSelectionDialog call, with the same
 * trailing true and false flags for both single and multiple selection.
 */
package icons;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Window;

// Element chooser callbacks that open the diagram selection dialogs.
class ModelChooserHost implements ElementChooser {

    /**
     * Kept so callbacks can reach the shared context through the bridge, as currentProject does.
     */
    final EditorBridge bridge;

    ModelChooserHost(EditorBridge argBridge) {
        bridge = argBridge;
    }

    @Override
    public DiagramElement chooseElement(Component argParent, DiagramProject argProject, DiagramElement argOrigin, String argTitle, DiagramElement[] argElements, String[] argTypes) {
        return DiagramSelectionDialog.chooseOne(argParent, argProject, argOrigin, argTitle, argElements, argTypes, true, false);
    }

    @Override
    public DiagramElement[] chooseElements(Component argParent, DiagramProject argProject, DiagramElement[] argAvailable, String[] argTypes, boolean argSorted, DiagramElement[] argSelected, String[] argSelectedTypes) {
        return DiagramSelectionDialog.chooseMany(argParent, argProject, argAvailable, argTypes, argSorted, argSelected, argSelectedTypes, true, false);
    }

    private Window activeWindow() {
        return KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
    }

    private DiagramProject currentProject() {
        return bridge.context.getDocument().getProject();
    }

    // Always null in this implementation.
    @Override
    public Object getUserData() {
        return null;
    }

    // Always true in this implementation.
    @Override
    public boolean allowsSelection() {
        return true;
    }

}
