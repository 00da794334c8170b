package icons;

import vpsdenb.component.DiagramComponent;

/**
 * Represents internal record of registered editor
 */
class EditorEntry {

    /**
     * Final fields pair the shown component with its editor model.
     */
    public final DiagramComponent component;
    public final DiagramEditor model;

    public EditorEntry(DiagramComponent component, DiagramEditor model) {
        this.component = component;
        this.model = model;
    }
} // EditorEntry
