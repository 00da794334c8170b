package icons;

import javax.swing.JButton;

/**
 * A flat button of the strip above the ribbon: no border or background until the mouse rolls
 * over it, and it never takes the focus from the diagram.
 */
public class RibbonButton extends JButton {
	public RibbonButton() {
		setFocusable(false);
		setContentAreaFilled(false);
		setBorderPainted(false);
		setRolloverEnabled(true);
		getModel().addChangeListener(e -> {
			boolean over = getModel().isRollover();
			setContentAreaFilled(over);
			setBorderPainted(over);
		});
	}
}
