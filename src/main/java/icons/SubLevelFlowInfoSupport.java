/*
 * Finds a view's owning NamedLeaf in two passes. It first walks up the container chain, then
 * searches the sibling components for a SubLevelFlowLinkView that touches the view.
 */
package icons;

import java.awt.Component;
import java.awt.Container;

/**
 * Finds the shape a sub-level flow info view belongs to: the shape it is nested in, else the
 * shape at the other end of a sub-level flow link from or to it.
 */
final class SubLevelFlowInfoSupport {

	private SubLevelFlowInfoSupport() {
	}

	/** The owning shape, or null when the view belongs to none. */
	static NamedLeaf findOwner(NodeView view) {
		// The nearest NamedLeaf ancestor wins, so being nested takes priority over any link.
		for (Container p = view.getParent(); p != null; p = p.getParent()) {
			if (p instanceof NamedLeaf) {
				return (NamedLeaf) p;
			}
		}
		Container canvas = view.getCanvas();
		if (canvas == null) {
			// With no canvas, the components of the direct parent are searched instead.
			canvas = view.getParent();
		}
		if (canvas == null) {
			return null;
		}
		for (Component c : canvas.getComponents()) {
			if (c instanceof SubLevelFlowLinkView) {
				SubLevelFlowLinkView link = (SubLevelFlowLinkView) c;
				Figure source = link.getSourceFigure();
				Figure target = link.getTargetFigure();
				// Link ends are compared with the view by identity, and the first matching link in
				// component order decides.
				if (source == view && target instanceof NamedLeaf) {
					return (NamedLeaf) target;
				}
				if (target == view && source instanceof NamedLeaf) {
					return (NamedLeaf) source;
				}
			}
		}
		return null;
	}
}
