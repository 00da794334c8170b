/*
 * Draws a generalization set on a diagram canvas and tracks its member generalizations. A member
 * is added only once, and null is skipped. Any change to the members or the line style repaints
 * the shape. Only the divider style paints a dashed line here; every other style leaves painting
 * to NamedLeaf.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The shape of a generalization set: it stands across the generalizations that are members of
 * the set and, in line style 3, draws a dashed divider through its middle, along its longer
 * side.
 */
public class GeneralizationSetShape extends NamedLeaf {
	/** Line style drawing a dashed divider. */
	public static final int DASHED_DIVIDER = 3;

	private final List<ModelElement2> members = new ArrayList<ModelElement2>();
	/**
	 * The shape starts in the divider style, so a new shape draws the dashed line.
	 */
	private int lineStyle = DASHED_DIVIDER;

	public GeneralizationSetShape(DiagramCanvas canvas, NodeSpec spec) {
		super(canvas, spec);
		setFilled(false);
	}

	/** The generalizations in the set, in the order they were added. */
	public List<ModelElement2> getMembers() {
		// Callers get a read-only view over the live list.
		return Collections.unmodifiableList(members);
	}

	public void addMember(ModelElement2 generalization) {
		if (generalization != null && !members.contains(generalization)) {
			members.add(generalization);
			repaint();
		}
	}

	public void removeMember(ModelElement2 generalization) {
		if (members.remove(generalization)) {
			repaint();
		}
	}

	public int getLineStyle() {
		return lineStyle;
	}

	public void setLineStyle(int lineStyle) {
		this.lineStyle = lineStyle;
		repaint();
	}

	/** Whether the shape lies horizontally (at least as wide as high). */
	public boolean isHorizontal() {
		// A square shape counts as horizontal because of the equality.
		return getWidth() >= getHeight();
	}

	@Override
	protected void paintFigure(Graphics2D g, boolean selected) {
		if (lineStyle == DASHED_DIVIDER) {
			g.setColor(getForeground());
			// The stroke is 1.5 wide, dashed 9 on and 6 off, starting 10 units into the pattern.
			g.setStroke(new BasicStroke(1.5f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND, 0, new float[] { 9, 6 }, 10));
			if (isHorizontal()) {
				// For a 100 by 40 shape this draws from (0, 20) to (100, 20).
				g.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2);
			} else {
				g.drawLine(getWidth() / 2, 0, getWidth() / 2, getHeight());
			}
		} else {
			super.paintFigure(g, selected);
		}
	}
}
