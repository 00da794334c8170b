/*
 * Plain EventObject subtype with no fields of its own; all it carries is the source passed to the
 * constructor.
 */
package icons;

import java.util.EventObject;

/**
 * Tells an editor of the project's content that the project was updated (such as from the
 * teamwork server) while it was open; the source is what sent the update.
 */
public class UpdateEvent extends EventObject {
	public UpdateEvent(Object source) {
		super(source);
	}
}
