/*
 * Accepts a property by exact, case-sensitive match of its name.
 */
package icons;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * A property filter that accepts only the properties whose names it was given.
 */
public class NamePropertyFilter implements PropertyFilter {
	private final Set<String> names;

	public NamePropertyFilter(String... names) {
		// The names are copied into a set at construction; duplicates collapse, and later changes
		// to the array don't matter.
		this.names = new HashSet<String>(Arrays.asList(names));
	}

	@Override
	public boolean accepts(ModelProperty property) {
		return names.contains(property.getName());
	}
}
