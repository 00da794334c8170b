/*
 * Keeps an owner node and the figures it owns in step. The owned list is built lazily by owned();
 * it is taken from the OwnerLayout's builder when the node has one, so layout and helper share it.
 * notify and reset rebuild that list, and updateOwnerState shows or hides its figures. refresh
 * keeps the helper node's region equal to the owner plus its owned figures in canvas coordinates.
 * Callers feed layout events in through notify and the owner's flags through updateOwnerState.
 */
package icons;

import java.awt.Component;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * Does the owning for a node that owns other figures: it keeps the owned figures (through the
 * owner layout's builder), shows or hides them with the owner, keeps the helper node over their
 * region, and shows the owner's own owner when asked.
 */
public class OwnerHelper {
	private final BaseNode node;
	private final OwnerSupport support;
	private OwnedFigures owned;
	private HiddenNode helperNode;
	private boolean showParentStyle;
	/**
	 * Starts at -1 so the first updateOwnerState call differs from it and applies, unless the
	 * flags are -1 themselves. reset sets it back to force a re-apply.
	 */
	private int ownerState = -1;
	/**
	 * Set while refresh runs, so a nested call to refresh returns at once instead of recursing.
	 */
	private boolean refreshing;

	public OwnerHelper(BaseNode node, OwnerSupport support) {
		this.node = node;
		this.support = support;
	}

	private OwnedFigures owned() {
		if (owned == null) {
			NodeLayout layout = node.getNodeLayout();
			// Sharing the layout's builder means layout and helper see the same owned figures.
			// Without an OwnerLayout a private list is made for the node.
			owned = (layout instanceof OwnerLayout) ? ((OwnerLayout) layout).getBuilder() : new OwnedFigures(node);
			owned.rebuild();
		}
		return owned;
	}

	/** The helper node, made once the owner lies on a canvas; null before. */
	public ColumnType getNode() {
		// The region is measured in canvas coordinates, so nothing is made before the owner lies
		// on a canvas. Once made, the helper node is kept and only its region is updated.
		if (helperNode == null && node.getCanvas() != null) {
			helperNode = new HiddenNode(node);
			helperNode.setRegion(region(true));
		}
		return helperNode;
	}

	/** Brings the helper node's region up to date and repaints the owner. */
	public void refresh() {
		if (refreshing) {
			return;
		}
		refreshing = true;
		try {
			// refresh never creates the helper node; it only updates one that getNode has already
			// made.
			if (helperNode != null) {
				helperNode.setRegion(region(true));
			}
			node.repaint();
		} finally {
			// Cleared in finally, so an exception from setRegion or repaint does not leave later
			// refreshes blocked.
			refreshing = false;
		}
	}

	/** An event on the owner; when its children changed the owned figures are collected again and the owner fitted around them. */
	public void notify(int kind, Anchor anchor, Extent extent) {
		// Only a children change recollects the figures; any other kind only refreshes.
		if (kind == LayoutEvent.CHILDREN) {
			owned().rebuild();
			Figure[] figures = owned().getFigures();
			// With no owned figures, the owner's bounds are left as they are.
			if (figures.length > 0) {
				support.setBoundsFor(figures);
			}
		}
		refresh();
	}

	/** With true the owner shows its own owner's name as a caption, when it may. */
	public void setShowParentStyle(boolean b) {
		boolean changed = showParentStyle != b;
		showParentStyle = b;
		// Only a switch from false to true acts, and only when the support allows it and the
		// subject is an OwnerSubject. Switching off, or setting the same value again, calls
		// nothing here.
		if (changed && b && support.canShowOwner() && node.getSubject() instanceof OwnerSubject) {
			support.refreshParentLabel();
		}
	}

	/** The place of an owned figure counted from 1, or 0 for a figure the owner does not own. */
	public int order(NamedLeaf child) {
		return owned().indexOf(child) + 1;
	}

	/** Records the region of the owned figures in an owner layout state. */
	public void apply(NodeLayoutState state, LayoutEvent evt) {
		// Only the union of the owned figures goes into the state, without the owner's own bounds.
		// Other state types are left untouched.
		if (state instanceof OwnerLayoutState) {
			((OwnerLayoutState) state).setOwnedRegion(region(false));
		}
	}

	/** Takes the owner's flags (BaseNode STATE_ bits): the owned figures are shown while it is open. */
	public void updateOwnerState(int state) {
		if (state == ownerState) {
			return;
		}
		ownerState = state;
		// Figures show only while the owner is both open and visible; an open but hidden owner
		// hides them too.
		boolean open = (state & BaseNode.STATE_OPEN) != 0;
		for (Figure figure : owned().getFigures()) {
			((Component) figure).setVisible(open && node.isVisible());
		}
	}

	/** Collects the owned figures again and shows them as the owner is shown. */
	public void reset() {
		owned().rebuild();
		// Forgetting the old flags makes the next call re-apply visibility to the freshly
		// collected figures. Otherwise it would be skipped whenever the flags are unchanged.
		ownerState = -1;
		updateOwnerState(node.getOwnerState());
		refresh();
	}

	public void onChildChanged() {
		refresh();
	}

	/** Adds the nodes on the canvas that show the owner of the node's element, when missing. */
	public Vector addOwners(Vector owners) {
		// The given vector is filled in place and returned; a null argument gets a new vector.
		Vector result = owners != null ? owners : new Vector();
		ModelElement2 element = node.getElement();
		ModelElement2 parent = element != null ? element.getParent() : null;
		Canvas canvas = node.getCanvas();
		if (parent != null && canvas != null) {
			for (Component c : canvas.getComponents()) {
				// Matches the parent element by identity, leaves out this node, and skips nodes
				// already in the list, so none is added twice.
				if (c instanceof BaseNode && c != node && ((BaseNode) c).getElement() == parent && !result.contains(c)) {
					result.add(c);
				}
			}
		}
		return result;
	}

	/** The region of the owned figures in canvas coordinates, with the owner's own bounds when asked; null when empty. */
	private Rectangle region(boolean withOwner) {
		Canvas canvas = node.getCanvas();
		Rectangle result = null;
		// The owner's bounds are relative to its parent, so they are converted to the canvas.
		// Without a canvas or a parent they are left out.
		if (withOwner && canvas != null && node.getParent() != null) {
			result = SwingUtilities.convertRectangle(node.getParent(), node.getBounds(), canvas);
		}
		for (Figure figure : owned().getFigures()) {
			Component c = (Component) figure;
			// A figure with no canvas or no parent keeps its own unconverted bounds.
			Rectangle b = (canvas != null && c.getParent() != null) ? SwingUtilities.convertRectangle(c.getParent(), c.getBounds(), canvas) : c.getBounds();
			// The region grows from the first rectangle found. For example, (0,0,10,10) and
			// (20,5,10,10) give (0,0,30,15).
			result = result == null ? b : result.union(b);
		}
		return result;
	}
}
