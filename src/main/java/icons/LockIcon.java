/*
 * A command icon built from a short text label and a colour value.
 */
package icons;

/**
 * Icon of the toolbar's lock button (keeps the selected tool), on the diagram toolbar.
 */
public class LockIcon extends CommandIcon {

	public LockIcon() {
		super("L", 0x8A6D3B);
	}
}
