/*
 * A link whose two sides are lists of endpoints. For the single-element view that Link expects,
 * the first endpoint on each side is used.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * A link with any number of ends on each side; the lists are kept in the order the ends were
 * added.
 */
public class Association extends ModelElement implements Link, ItemIndex {

	private final List<Endpoint> from = new ArrayList<Endpoint>();
	private final List<Endpoint> to = new ArrayList<Endpoint>();

	public Association(ModelRepository repository) {
		super("Association", repository);
	}

	/**
	 * Returns the live list, so callers add and remove ends directly.
	 */
	public List<Endpoint> getFrom() {
		return from;
	}

	public List<Endpoint> getTo() {
		return to;
	}

	public ModelElement2 getFromModelElement() {
		// Only the first end on each side counts; an empty side gives null.
		return from.isEmpty() ? null : from.get(0).getEndElement();
	}

	public ModelElement2 getToModelElement() {
		return to.isEmpty() ? null : to.get(0).getEndElement();
	}
}
