/*
 * Style contract giving the default Font and Color for drawing element names.
 */
package icons;

import java.awt.Color;
import java.awt.Font;

/** The font and colour that model element names are drawn in by default. */
public interface DefaultTextStyle {
	Font getFont();

	Color getColor();
}
