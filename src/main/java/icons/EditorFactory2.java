package icons;

import java.awt.Image;

import javax.swing.JComponent;

import org.openide.windows.TopComponent;

import vpsdenb.component.DiagramComponent;

/**
 * Platform adapter of the {@link EditorManager}: creates the windows of components and diagram
 * editors and brings them forward, in the way the running window system supports.
 */
public interface EditorFactory2 {

    /**
     * Wraps the component in a window named componentName, titled displayTitle (title is the
     * caller's own title, kept as the tool tip).
     */
    TopComponent createComponent(JComponent component, String title, String displayTitle, Image iconImage,
            String componentName, EditorManager manager);

    /**
     * Opens the diagram editor in a new diagram window, registers it with the manager under the
     * name and makes it the active component.
     */
    void openDiagram(DiagramEditor token, String name, String nameDescription, Image iconImage,
            EditorManager manager, ComponentVisitor visitor);

    /** Opens the window if it is closed and brings it forward. */
    void show(DiagramComponent component);
}
