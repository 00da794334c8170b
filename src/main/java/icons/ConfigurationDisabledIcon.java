/*
 * Overrides only the two colour hooks, so the gear's shape, size and scaling stay those of
 * ConfigurationIcon.
 */
package icons;

import java.awt.Color;

/** The configuration gear in the greys of a disabled command. */
public class ConfigurationDisabledIcon extends ConfigurationIcon {
	@Override
	protected Color getFillColor() {
		return new Color(0xd4d4d4);
	}

	@Override
	protected Color getLineColor() {
		return new Color(0x9a9a9a);
	}
}
