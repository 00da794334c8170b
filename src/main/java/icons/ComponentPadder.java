/*
 * Static helper that puts a component in the centre of a BorderLayout panel, whose empty border
 * makes the margin.
 */
package icons;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

/** Wraps a component in a transparent panel that keeps the given space around it. */
final class ComponentPadder {
	private ComponentPadder() {
	}

	static JPanel pad(JComponent component, int top, int left, int bottom, int right) {
		JPanel panel = new JPanel(new BorderLayout());
		// Not opaque, so the parent's background shows through the margin.
		panel.setOpaque(false);
		panel.setBorder(BorderFactory.createEmptyBorder(top, left, bottom, right));
		panel.add(component, BorderLayout.CENTER);
		return panel;
	}
}
