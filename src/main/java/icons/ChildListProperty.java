/*
 * Property entry named "Child" that collects string values in insertion order, duplicates kept;
 * getValueSet returns them as a new set without duplicates.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public class ChildListProperty extends PropertyEntry {
	private List values = new ArrayList();

	public ChildListProperty() {
		super("Child");
	}

	public void addValue(String value) {
		values.add(value);
	}

	public String[] getValues() {
		// The array is new on each call, so changing it leaves the list untouched.
		return (String[]) values.toArray(new String[values.size()]);
	}

	public Collection getValueSet() {
		return new HashSet(values);
	}
}
