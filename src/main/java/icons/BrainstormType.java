/*
 * Passes DiagramTypeIcon its fixed label and the OTHER group, and holds no state of its own.
 */
package icons;

/**
 * Icon of a brainstorm on the diagrams page (see DiagramTypeIcon).
 */
public class BrainstormType extends DiagramTypeIcon {
	public BrainstormType() {
		super("BS", OTHER);
	}
}
