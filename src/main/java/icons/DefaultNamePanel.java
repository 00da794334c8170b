/*
 * Empty BorderLayout panel that serves as the factory's name panel.
 */
package icons;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * The name panel of {@link PanelFactory}: a panel (border layout) for the name of an element.
 */
public class DefaultNamePanel extends JPanel implements NamePanel {
	public DefaultNamePanel() {
		super(new BorderLayout());
	}
}
