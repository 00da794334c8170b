/*
 * Carries an int code with the source so the handler can tell which change happened.
 */
package icons;

import java.util.EventObject;

/** Something that happened to the element a tool panel works on, told to the panel's handler. */
public class ToolEvent extends EventObject {
	private final int id;

	public ToolEvent(Object source, int id) {
		super(source);
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
