/*
 * Builds editor windows as NetBeans TopComponents and opens diagram editors in them. openDiagram
 * creates a DiagramComponent and lets the visitor attach to it, then names it and registers it
 * with the EditorManager. It then opens the component through open and show and makes it the
 * manager's active component. Subclasses can override open to choose where the window goes.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Image;

import javax.swing.JComponent;

import org.openide.windows.TopComponent;

import vpsdenb.component.DiagramComponent;

/**
 * Editor adapter for legacy platforms: windows are opened where the window system puts them.
 */
public class LegacyEditorFactory implements EditorFactory2 {

    public TopComponent createComponent(JComponent component, String title, String displayTitle, Image iconImage,
            String componentName, EditorManager manager) {
        // The Swing component fills the window's centre, componentName becomes the window's name,
        // displayTitle its display name and title its tooltip.
        TopComponent window = new TopComponent();
        window.setLayout(new BorderLayout());
        window.add(component, BorderLayout.CENTER);
        window.setName(componentName);
        window.setDisplayName(displayTitle);
        window.setToolTipText(title);
        if (iconImage != null) {
            window.setIcon(iconImage);
        }
        return window;
    }

    public void openDiagram(DiagramEditor token, String name, String nameDescription, Image iconImage,
            EditorManager manager, ComponentVisitor visitor) {
        DiagramComponent component = new DiagramComponent();
        if (visitor != null) {
            visitor.attach(component);
        }
        // A visitor may already have set a diagram, so the token is bound only when it has not.
        if (component.getDiagram() == null) {
            component.setEditor(token);
        }
        component.setName(name);
        component.setDisplayName(name);
        component.setToolTipText(nameDescription);
        if (iconImage != null) {
            component.setIcon(iconImage);
        }
        // Registration, opening and activation run in this order, so setActiveComponent always
        // gets a component that is already open.
        manager.registerEditor(name, token, component);
        open(component);
        manager.setActiveComponent(component);
    }

    public void show(DiagramComponent component) {
        if (!component.isOpened()) {
            component.open();
        }
        component.requestActive();
    }

    /** Opens a new diagram window; legacy platforms leave its place to the window system. */
    protected void open(DiagramComponent component) {
        show(component);
    }
}
