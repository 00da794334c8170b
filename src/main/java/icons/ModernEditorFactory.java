/*
 * Opens diagram windows as the legacy factory does, after docking them into the "editor" mode.
 */
package icons;

import vpsdenb.component.DiagramComponent;

/**
 * Editor adapter for modern platforms: diagram windows are docked into the "editor" mode.
 */
public class ModernEditorFactory extends LegacyEditorFactory {

    static final String EDITOR_MODE = "editor";

    @Override
    protected void open(DiagramComponent component) {
        // Must come before super.open, so the window is already docked when it opens.
        ModernWindowHelper.closeWindow(component, EDITOR_MODE);
        super.open(component);
    }
}
