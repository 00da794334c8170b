package icons;

import java.awt.Dimension;

import javax.swing.JPanel;

/**
 * Panel that keeps its preferred height but fixes the width at 1100 pixels. The minimum size
 * reports that same preferred-based size.
 */
class WidePanel extends JPanel {

	final SprintPanel view;
	
	WidePanel(SprintPanel view) {
		this.view = view;
	}
	
	@Override
	public Dimension getPreferredSize() {
		Dimension d = super.getPreferredSize();
		d.width = 1100;
		return d;
	}
	
	@Override
	public Dimension getMinimumSize() {
		Dimension d = super.getPreferredSize();
		d.width = 1100;
		return d;
	}
}
