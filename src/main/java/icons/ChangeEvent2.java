/*
 * A plain EventObject subtype that adds nothing beyond its type.
 */
package icons;

import java.util.EventObject;

/**
 * The change that the steps of one processed input belong to; its source is what started it.
 */
public class ChangeEvent2 extends EventObject {
	public ChangeEvent2(Object source) {
		super(source);
	}
}
