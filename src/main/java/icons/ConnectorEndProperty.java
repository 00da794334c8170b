/*
 * Property entry for one end of a connector: the constructor flag picks the name "fromConnector"
 * or "toConnector" and is kept for isFromEnd. Values build up in a list with duplicates, and
 * getValueSet returns them as a new set without duplicates.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public class ConnectorEndProperty extends PropertyEntry {
	private static final String fromConnectorName = "fromConnector";

	private static final String toConnectorName = "toConnector";

	private final boolean fromEnd;

	private Collection values = new ArrayList();

	public ConnectorEndProperty(final boolean fromEnd) {
		super(fromEnd ? "fromConnector" : "toConnector");
		this.fromEnd = fromEnd;
	}

	public boolean isFromEnd() {
		return fromEnd;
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
