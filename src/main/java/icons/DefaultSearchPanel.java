/*
 * Empty BorderLayout panel that serves as the factory's search panel.
 */
package icons;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * The search panel of {@link PanelFactory}: a panel (border layout) for a search and its results.
 */
public class DefaultSearchPanel extends JPanel implements SearchPanel {
	public DefaultSearchPanel() {
		super(new BorderLayout());
	}
}
