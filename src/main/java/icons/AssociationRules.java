/*
 * Holds the sets of model types allowed at each end of an association. A null array given to the
 * constructor leaves that end open, so its check accepts any type.
 */
package icons;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The model types an association (class) may connect: the types allowed at its from end and at its
 * to end. A null list allows every type at that end.
 */
public class AssociationRules {
	private final Set<String> fromTypes;
	private final Set<String> toTypes;

	public AssociationRules(String[] fromTypes, String[] toTypes) {
		// Copied into a set, so duplicates collapse and lookups go by equals.
		this.fromTypes = fromTypes == null ? null : new HashSet<String>(Arrays.asList(fromTypes));
		this.toTypes = toTypes == null ? null : new HashSet<String>(Arrays.asList(toTypes));
	}

	public boolean isAllowFrom(String modelType) {
		return fromTypes == null || fromTypes.contains(modelType);
	}

	public boolean isAllowTo(String modelType) {
		return toTypes == null || toTypes.contains(modelType);
	}

}
