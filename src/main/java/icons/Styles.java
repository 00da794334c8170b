/*
 * Static helpers that change a Swing component and return it, so calls can be chained. The
 * colour-and-size variant derives the new font from the component's current font.
 */
package icons;

import java.awt.Color;
import java.awt.Font;
import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * Quick styling of components: a text colour and size on the look and feel's font.
 */
public final class Styles {
	private Styles() {
	}

	/** Sets the text colour and font size (in points) and returns the component. */
	public static JComponent apply(JComponent component, Color color, float size) {
		component.setForeground(color);
		Font font = component.getFont();
		if (font == null) {
			// A component with no font yet falls back to the look and feel's label font; if that
			// is missing too, only the colour changes.
			font = UIManager.getFont("Label.font");
		}
		if (font != null) {
			component.setFont(font.deriveFont(size));
		}
		return component;
	}

	/** Sets the font and returns the component. */
	public static JComponent apply(JComponent component, Font font) {
		component.setFont(font);
		return component;
	}
}
