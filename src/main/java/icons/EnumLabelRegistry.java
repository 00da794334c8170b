/*
 * A process-wide singleton maps "type#property" keys to label arrays indexed by value. A lookup
 * falls back to the "*" registration only when the model type has none of its own, and both
 * methods share the instance lock.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

/**
 * Labels of int properties that stand for choices: by model type, property name and value, e.g.
 * ("Class", "visibility", 0) gives "public". Labels registered for model type "*" hold for every
 * type.
 */
public final class EnumLabelRegistry {

	private static final EnumLabelRegistry INSTANCE = new EnumLabelRegistry();

	private final Map<String, String[]> labels = new HashMap<String, String[]>();

	private EnumLabelRegistry() {
		VisibilityKind[] kinds = VisibilityKind.values();
		String[] visibility = new String[kinds.length];
		for (VisibilityKind kind : kinds) {
			// Each visibility label lands at the slot of its kind's value, so the array index is
			// the stored int.
			visibility[kind.getValue()] = kind.getName();
		}
		register("*", "visibility", visibility);
		register("*", "scope", new String[] { "instance", "classifier" });
	}

	public static EnumLabelRegistry getInstance() {
		return INSTANCE;
	}

	/** Registers the labels of values 0, 1, 2... of the property of the model type. */
	public synchronized void register(String modelType, String propertyName, String[] valueLabels) {
		// The array is cloned, so later edits by the caller do not change the registered labels;
		// registering the same key again replaces them.
		labels.put(modelType + '#' + propertyName, valueLabels.clone());
	}

	/** The label of the value, or null when none is registered for it. */
	public synchronized String getLabel(String modelType, String propertyName, int value) {
		String[] values = labels.get(modelType + '#' + propertyName);
		if (values == null) {
			values = labels.get("*#" + propertyName);
		}
		// E.g. ("Class", "scope", 1) finds no "Class#scope", falls back to "*#scope" and gives
		// "classifier"; value 2 or -1 gives null.
		return values != null && value >= 0 && value < values.length ? values[value] : null;
	}
}
