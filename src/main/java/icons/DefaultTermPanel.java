/*
 * Empty BorderLayout panel that serves as the factory's term panel.
 */
package icons;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * The term panel of {@link PanelFactory}: a panel (border layout) for the glossary terms.
 */
public class DefaultTermPanel extends JPanel implements TermPanel {
	public DefaultTermPanel() {
		super(new BorderLayout());
	}
}
