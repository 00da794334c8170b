/*
 * Swaps a supplied component into the centre of a BorderLayout container and tracks whether it is
 * there. install tags the view with the diagram under DIAGRAM_KEY, adds it, lays the container out
 * and sets the open flag. uninstall removes it, clears the tag and resets the flag, so isOpen
 * reflects whichever of the two ran last.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;

import javax.swing.JComponent;

/**
 * A view that takes the whole centre of a window's workspace in place of the diagram (full-screen
 * panels). install puts the view in the workspace and hands it the diagram it shows; uninstall
 * takes it out again.
 */
public class FullScreenView {

    /** Client property of the view component holding the diagram it was installed for. */
    public static final String DIAGRAM_KEY = "fullScreenView.diagram";

    /**
     * The same view is used for the life of this object, so installing again adds the same
     * component.
     */
    private final JComponent view;
    private boolean open = false;

    public FullScreenView(final JComponent view) {
        this.view = view;
    }

    /**
     * Adds the view at the centre of parent and returns it. diagram may be null when the window
     * has no pane.
     */
    public Component install(final Container parent, final DiagramElement3 diagram) {
        view.putClientProperty(DIAGRAM_KEY, diagram);
        parent.add(view, BorderLayout.CENTER);
        parent.invalidate();
        // Layout runs at once, so the view has its bounds before the repaint that follows.
        parent.validate();
        parent.repaint();
        open = true;
        return view;
    }

    public void uninstall(final Container parent) {
        parent.remove(view);
        // Clearing the property drops the view's reference to the diagram once it is out of the
        // container.
        view.putClientProperty(DIAGRAM_KEY, null);
        open = false;
    }

    /** True between install and uninstall. */
    public boolean isOpen() {
        return open;
    }
}
