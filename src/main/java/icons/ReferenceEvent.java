/*
 * Event that ReferencePanel fires to its ReferenceChangeListeners, with the panel itself as
 * source.
 */
package icons;

import java.util.EventObject;

/** Tells that the references shown by a {@link ReferencePanel} were changed by the user. */
public class ReferenceEvent extends EventObject {
	public ReferenceEvent(ReferencePanel source) {
		super(source);
	}
}
