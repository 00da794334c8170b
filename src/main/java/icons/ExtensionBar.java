/*
 * Owns a small tinted panel that holds one label. showFlow sets the label to the localized
 * "Extension" prefix plus the flow's title and switches the panel's visibility. isActive reads the
 * same stored flow, so visibility and activeness always change together.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The bar above a flow editor's rows that names the extension flow (a step of kind 8) the user
 * works in. It is shown, and active, only while it shows a flow.
 */
class ExtensionBar {
	private final JPanel component = new JPanel(new BorderLayout());
	private final JLabel label = new JLabel();
	private ControlItem flow;

	ExtensionBar() {
		label.setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 6));
		component.setBackground(new Color(255, 244, 214));
		component.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(214, 194, 140)));
		component.add(label, BorderLayout.CENTER);
		// Stays hidden until showFlow receives a non-null flow.
		component.setVisible(false);
	}

	JComponent getComponent() {
		return component;
	}

	/** Shows the flow in the bar; null hides the bar. */
	void showFlow(ControlItem flow) {
		this.flow = flow;
		if (flow != null) {
			label.setText(Messages.getInstance().get("Extension") + ": " + flow.getTitle());
		}
		// With null the old label text is kept but not seen; revalidate lets the enclosing layout
		// give or take back the bar's space.
		component.setVisible(flow != null);
		component.revalidate();
	}

	/** Whether the bar shows a flow. */
	boolean isActive() {
		return flow != null;
	}
}
