/*
 * Lays tool bars out left to right with no gaps and keeps the pane's flat and compact flags
 * applied to them. setFlat and setCompact store a flag and re-run initLayout over every Toolbar
 * child. addImpl applies only the border flag to bars added later, so their margin is untouched
 * until initLayout runs again. Children that are not Toolbar instances are never changed.
 */
package icons;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Insets;

import javax.swing.JPanel;

/**
 * Holds a row of tool bars. A flat pane draws no borders around its bars, a compact one gives
 * them no margins, and the bars can be hidden together.
 */
public class ToolbarPane extends JPanel {
	private boolean flat;
	private boolean compact;

	public ToolbarPane() {
		super(new FlowLayout(FlowLayout.LEFT, 0, 0));
	}

	public boolean isFlat() {
		return flat;
	}

	public void setFlat(boolean flat) {
		this.flat = flat;
		initLayout();
	}

	public void setCompact(boolean compact) {
		this.compact = compact;
		initLayout();
	}

	public void setBarVisible(boolean visible) {
		Component[] bars = getComponents();
		for (int i = 0; i < bars.length; i++) {
			if (bars[i] instanceof Toolbar) {
				bars[i].setVisible(visible);
			}
		}
		// Revalidating lets the flow layout close or reopen the space of the hidden bars.
		revalidate();
	}

	/**
	 * Applies the flat and compact settings to the bars in the pane; call it after the bars and
	 * their buttons were added.
	 */
	public void initLayout() {
		Component[] bars = getComponents();
		for (int i = 0; i < bars.length; i++) {
			if (bars[i] instanceof Toolbar) {
				Toolbar bar = (Toolbar) bars[i];
				bar.setBorderPainted(!flat);
				// A compact pane gives zero insets; otherwise each bar gets a one-pixel margin on
				// every side.
				bar.setMargin(compact ? new Insets(0, 0, 0, 0) : new Insets(1, 1, 1, 1));
			}
		}
		revalidate();
		repaint();
	}

	@Override
	protected void addImpl(Component component, Object constraints, int index) {
		super.addImpl(component, constraints, index);
		if (component instanceof Toolbar) {
			((Toolbar) component).setBorderPainted(!flat);
		}
	}
}
