/*
 * Describes which shape names a shape may take when diagrams are built from an imported model. The
 * names list is copied from the array and is read-only, so later changes to the caller's array do
 * not show.
 */
package icons;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * What a shape name stands for when diagrams are built from an imported model: the primary shape
 * made for it and the shape names it may become (the first one unless a primary is given).
 */
public class ShapeSpec {
	private final String primaryName;
	private final List<String> names;

	/** A spec whose only shape is the primary one. */
	public ShapeSpec(String primaryName) {
		// The name list is the one-element array holding the primary name, so accepts matches just
		// that name.
		this(primaryName, new String[] { primaryName });
	}

	public ShapeSpec(String[] names) {
		// The first name becomes primary. An empty array gives a null primary and an empty list,
		// and then accepts returns false for every name.
		this(names.length > 0 ? names[0] : null, names);
	}

	public ShapeSpec(String primaryName, String[] names) {
		this.primaryName = primaryName;
		// The array is cloned before wrapping, since Arrays.asList would otherwise write through
		// to the caller's array.
		this.names = Collections.unmodifiableList(Arrays.asList(names.clone()));
	}

	public String getPrimaryName() {
		return primaryName;
	}

	public List<String> getNames() {
		return names;
	}

	/** Whether the shape name is the primary one or among the allowed ones. */
	public boolean accepts(String name) {
		// A null name is never accepted, even when the primary name is null.
		return name != null && (name.equals(primaryName) || names.contains(name));
	}
}
