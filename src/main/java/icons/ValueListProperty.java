/*
 * Named property entry that keeps string values in insertion order with duplicates, returns them
 * as a new array or a new set, and records whether it is multi-valued; the flag does not limit how
 * many values are added.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public class ValueListProperty extends PropertyEntry {
	private List values = new ArrayList();

	private final boolean multiValued;

	public ValueListProperty(final String name,
			final boolean multiValued) {
		super(name);
		this.multiValued = multiValued;
	}

	public boolean isMultiValued() {
		return multiValued;
	}

	public void addValue(String value) {
		values.add(value);
	}

	public String[] getValues() {
		return (String[]) values.toArray(new String[values.size()]);
	}

	public Collection getValueSet() {
		return new HashSet(values);
	}
}
