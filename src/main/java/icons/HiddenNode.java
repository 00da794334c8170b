/*
 * An invisible node that keeps a rectangle on the owner's canvas and reports which canvas
 * components overlap it. It never paints and never reports a hit, so clicks reach the figures
 * under it. setRegion sets the rectangle, and find then scans the canvas against it.
 */
package icons;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.Vector;

/**
 * The helper node of an owner node: a node that is never drawn nor hit, laid just behind the
 * owner on the canvas over the region of the owner and its owned figures. It finds the line
 * figures in that region.
 */
public class HiddenNode extends NodeView implements OwnerFinder {
	private final BaseNode owner;

	public HiddenNode(BaseNode owner) {
		super(owner.getCanvas(), new ViewType("HiddenNode")); //$NON-NLS-1$
		this.owner = owner;
		// Unfilled and non-opaque so nothing behind it is covered.
		setFilled(false);
		setOpaque(false);
	}

	/** Covers the region, in canvas coordinates. */
	public void setRegion(Rectangle region) {
		// Skips a null region and an unchanged one, so the bounds are reset only on a real change.
		if (region != null && !region.equals(getBounds())) {
			setBounds(region);
		}
	}

	public Vector find(Query query) {
		// Stays null until a match, so find returns null rather than an empty Vector when nothing
		// matches or the canvas is missing.
		Vector result = null;
		Canvas canvas = owner.getCanvas();
		if (canvas == null) {
			return null;
		}
		Rectangle region = getBounds();
		for (Component c : canvas.getComponents()) {
			if (c instanceof Element2 && region.intersects(c.getBounds()) && query.matches((Element2) c, c.getBounds())) {
				if (result == null) {
					result = new Vector();
				}
				result.add(c);
			}
		}
		return result;
	}

	@Override
	public boolean contains(int x, int y) {
		return false;
	}

	@Override
	protected void paintFigure(Graphics2D g, boolean selected) {
		// never drawn: the node only marks the owner's region
	}
}
