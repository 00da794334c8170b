/*
 * Stacks a palette's visible children from top to bottom and sizes the container from their
 * preferred sizes; the mode picks where each child sits across the width. setMode only stores the
 * value, so the caller must revalidate to see the change.
 */
package icons;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Layout of a tool palette: its visible children one under the other, separated by the vertical
 * gap and indented by the horizontal gap. In the classic mode they keep their preferred size at
 * the left, in the sleek mode they are centred, and in the list mode they fill the width (so a
 * button shows its icon and text in a row).
 */
class ToolPaletteLayout implements LayoutManager {
	static final String CLASSIC_LAYOUT = "CLASSIC_LAYOUT";
	static final String SLEEK_LAYOUT = "SLEEK_LAYOUT";
	static final String LIST_LAYOUT = "LIST_LAYOUT";

	private final int hgap;
	private final int vgap;
	private String mode = CLASSIC_LAYOUT;

	ToolPaletteLayout(int hgap, int vgap) {
		this.hgap = hgap;
		this.vgap = vgap;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	/**
	 * Both are empty because the layout reads the parent's children on every call and keeps no
	 * list of its own.
	 */
	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
	}

	public Dimension preferredLayoutSize(Container parent) {
		Insets insets = parent.getInsets();
		int width = 0;
		int height = 0;
		int count = 0;
		for (Component child : parent.getComponents()) {
			if (child.isVisible()) {
				Dimension size = child.getPreferredSize();
				width = Math.max(width, size.width);
				height += size.height;
				count++;
			}
		}
		// Gaps go only between children: three visible children 20, 30 and 10 high with a vertical
		// gap of 4 give 60 + 2 * 4 = 68.
		if (count > 1) {
			height += (count - 1) * vgap;
		}
		// The horizontal gap is added on both sides, which matches the indent layoutContainer
		// uses.
		return new Dimension(insets.left + insets.right + 2 * hgap + width, insets.top + insets.bottom + height);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	public void layoutContainer(Container parent) {
		Insets insets = parent.getInsets();
		int left = insets.left + hgap;
		// Clamped at zero so a container narrower than its insets and gaps never gives a negative
		// width.
		int available = Math.max(0, parent.getWidth() - left - insets.right - hgap);
		int y = insets.top;
		for (Component child : parent.getComponents()) {
			if (!child.isVisible()) {
				continue;
			}
			Dimension size = child.getPreferredSize();
			if (LIST_LAYOUT.equals(mode)) {
				child.setBounds(left, y, available, size.height);
			} else if (SLEEK_LAYOUT.equals(mode)) {
				// A child wider than the space is cut down to it; otherwise it is centred, so with
				// 100 available a 60 wide child sits 20 in from the left edge.
				int width = Math.min(size.width, available);
				child.setBounds(left + (available - width) / 2, y, width, size.height);
			} else {
				// Any mode other than list or sleek, including an unknown string, lays out as
				// classic.
				child.setBounds(left, y, size.width, size.height);
			}
			y += size.height + vgap;
		}
	}
}
