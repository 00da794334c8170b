/*
 * Reuses IdentificationIcon's drawing and overrides only the two colour hooks, so the shapes stay
 * the same while the fill and outline change.
 */
package icons;

import java.awt.Color;

/** The identity card in the greys of a disabled command. */
public class IdentificationDisabledIcon extends IdentificationIcon {
	@Override
	protected Color getFillColor() {
		return new Color(0xd4d4d4);
	}

	@Override
	protected Color getLineColor() {
		return new Color(0x9a9a9a);
	}
}
