/*
 * Keeps annotation entries in a list and finds them by name with a linear search.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The annotations of a bean or method in source code, in the order they were added; at most one
 * is looked up per name.
 */
public class AnnotationContainer {
	private final List<AnnotationEntry> entries = new ArrayList<AnnotationEntry>();

	/** The annotation of that name, or null. */
	public AnnotationEntry getNode(String name) {
		// The first entry with a matching name wins, so a later entry with the same name is never
		// returned by lookups.
		for (AnnotationEntry entry : entries) {
			if (entry.getName().equals(name)) {
				return entry;
			}
		}
		return null;
	}

	public void addNode(AnnotationEntry entry) {
		entries.add(entry);
	}

	public void removeNode(AnnotationEntry entry) {
		// Removes by equality, one occurrence only.
		entries.remove(entry);
	}

	/** The value of the named annotation (e.g. "BEAN"), or null when it or its value is missing. */
	public Object getAttribute(String name) {
		AnnotationEntry entry = getNode(name);
		// Gives the value's getText, whereas getValueText gives its getSourceText.
		return entry != null && entry.getValue() != null ? entry.getValue().getText() : null;
	}

	/** The value of the named annotation as written in source, or null when it is missing. */
	public String getValueText(String name) {
		AnnotationEntry entry = getNode(name);
		return entry != null && entry.getValue() != null ? entry.getValue().getSourceText() : null;
	}
}
