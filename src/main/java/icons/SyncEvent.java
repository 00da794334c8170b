/*
 * An event that carries nothing but its source, so a listener can tell only what started the
 * request.
 */
package icons;

import java.util.EventObject;

/**
 * A request to bring the views of a diagram in line with their model again, for instance after
 * the model changed; the source is what started it.
 */
public class SyncEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	public SyncEvent(Object source) {
		super(source);
	}
}
