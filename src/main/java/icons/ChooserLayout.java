/*
 * Immutable pair of components, the list and its heading, handed to a chooser listener.
 */
package icons;

import java.awt.Component;

/**
 * The parts of a diagram chooser that a chooser listener hooks: the list of diagrams (primary)
 * and the heading above it (secondary).
 */
public class ChooserLayout {

	private final Component primary;

	private final Component secondary;

	/**
	 * Both components are stored as given, with no check for null.
	 */
	public ChooserLayout(Component primary, Component secondary) {
		this.primary = primary;
		this.secondary = secondary;
	}

	public Component getPrimaryComponent() {
		return primary;
	}

	public Component getSecondaryComponent() {
		return secondary;
	}
}
