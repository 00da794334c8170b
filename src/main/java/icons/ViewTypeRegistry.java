/*
 * Keeps two tables behind one shared instance: each model type's list of view types, in
 * registration order and without duplicates, and the set of connector view types. When a type is
 * not in the tables, lookups fall back to its model descriptor. Every public method locks the
 * instance, so a registration and a lookup from different threads never overlap.
 */
package icons;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The view types (shape types of diagram figures) that can show the elements of each model
 * type, the first being the usual one; and which view types are connectors (drawn as lines
 * between two figures) rather than nodes. Model types not registered here are shown by a view
 * type of their own name when the type is described ({@link ModelDescriptor}).
 */
public class ViewTypeRegistry {

    private static final ViewTypeRegistry INSTANCE = new ViewTypeRegistry();

    private final Map<String, List<String>> viewTypes = new HashMap<String, List<String>>();

    private final Set<String> connectorTypes = new HashSet<String>();

    protected ViewTypeRegistry() {
        // Each of these model types is shown by a node view type of the same name, for example
        // "Class" by "Class".
        for (String type : new String[] { "Class", "Interface", "Package", "Model", "Subsystem", "Collaboration" }) {
            register(type, type, false);
        }
        // These relationship types register their own name both as their view type and as a
        // connector.
        for (String type : new String[] { "Association", "Generalization", "Dependency", "Realization", "Usage" }) {
            register(type, type, true);
        }
        // Drawn between a class and a class it holds; no model element stands behind it.
        connectorTypes.add("Containment");
    }

    public static ViewTypeRegistry getInstance() {
        return INSTANCE;
    }

    /** Adds the view type to those that show elements of the model type. */
    public synchronized void register(String modelType, String viewType, boolean connector) {
        List<String> types = viewTypes.get(modelType);
        if (types == null) {
            types = new ArrayList<String>();
            viewTypes.put(modelType, types);
        }
        // A repeated registration neither duplicates the view type nor moves it, so the first one
        // registered stays the usual one; a connector flag is still added.
        if (!types.contains(viewType)) {
            types.add(viewType);
        }
        if (connector) {
            connectorTypes.add(viewType);
        }
    }

    /** The view types that can show elements of the model type, the usual one first; empty when none. */
    public synchronized String[] getViewTypes(String modelType) {
        List<String> types = viewTypes.get(modelType);
        if (types != null) {
            // Returns a copy, so callers cannot change the registered list through the result.
            return types.toArray(new String[types.size()]);
        }
        ModelDescriptor descriptor = modelType == null ? null : ModelDescriptor.forType(modelType);
        // Abstract, diagram and relationship-end types get no fallback view type, so the result
        // for them is an empty array.
        if (descriptor != null && !descriptor.isAbstract() && !descriptor.isDiagram() && !descriptor.isRelationshipEnd()) {
            return new String[] { descriptor.getModelType() };
        }
        return new String[0];
    }

    /** Whether figures of the view type are lines between two figures. */
    public synchronized boolean isConnectorType(String viewType) {
        if (connectorTypes.contains(viewType)) {
            return true;
        }
        // Fallback for unregistered types: any described type marked as a relationship counts as a
        // connector.
        ModelDescriptor descriptor = viewType == null ? null : ModelDescriptor.forType(viewType);
        return descriptor != null && descriptor.isRelationship();
    }
}
