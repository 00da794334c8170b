/*
 * Lays out tool buttons itself, with no layout manager, as equal square cells in one line whose
 * direction is set by the orientation; invisible children take no cell.
 */
package icons;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JPanel;

/**
 * Strip of the diagram's tool buttons in a tool palette: square cells of the button size, in a
 * column ("VERTICAL") or a row ("HORIZONTAL").
 */
class ToolStrip extends JPanel {
	static final String VERTICAL = "VERTICAL";
	static final String HORIZONTAL = "HORIZONTAL";

	private final int buttonSize;
	private String orientation = VERTICAL;

	ToolStrip(int buttonSize) {
		// The null layout leaves all placement to doLayout below.
		super(null);
		this.buttonSize = buttonSize;
	}

	public void setOrientation(String orientation) {
		// Only a real change triggers a relayout; the argument must not be null, since equals is
		// called on it.
		if (!orientation.equals(this.orientation)) {
			this.orientation = orientation;
			revalidate();
			repaint();
		}
	}

	private int visibleCount() {
		int count = 0;
		for (Component child : getComponents()) {
			if (child.isVisible()) {
				count++;
			}
		}
		return count;
	}

	@Override
	public Dimension getPreferredSize() {
		// A size set from outside wins over the computed one.
		if (isPreferredSizeSet()) {
			return super.getPreferredSize();
		}
		Insets insets = getInsets();
		// Five visible buttons of size 24 give a column 24 wide and 120 tall, or a row 120 wide
		// and 24 tall, plus the insets.
		int length = visibleCount() * buttonSize;
		boolean vertical = VERTICAL.equals(orientation);
		return new Dimension(insets.left + insets.right + (vertical ? buttonSize : length),
				insets.top + insets.bottom + (vertical ? length : buttonSize));
	}

	@Override
	public void doLayout() {
		Insets insets = getInsets();
		// Any orientation other than VERTICAL lays out as a row.
		boolean vertical = VERTICAL.equals(orientation);
		int offset = 0;
		for (Component child : getComponents()) {
			if (child.isVisible()) {
				child.setBounds(insets.left + (vertical ? 0 : offset), insets.top + (vertical ? offset : 0), buttonSize, buttonSize);
				offset += buttonSize;
			}
		}
	}
}
