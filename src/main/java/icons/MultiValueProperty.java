/*
 * Property entry with a caller-given name that collects string values in order, duplicates kept,
 * and returns them as a new array.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

public class MultiValueProperty extends PropertyEntry {
	private List values = new ArrayList();

	public MultiValueProperty(String name) {
		super(name);
	}

	public void addValue(String value) {
		values.add(value);
	}

	public String[] getValues() {
		return (String[]) values.toArray(new String[values.size()]);
	}
}
