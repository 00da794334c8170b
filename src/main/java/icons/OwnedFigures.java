/*
 * On rebuild, collects the figures on a node's canvas whose element's parent is the node's
 * element, and serves them as an array or by position.
 */
package icons;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

/**
 * The figures an owner node owns: the figures on its canvas whose model element is owned by the
 * node's element. {@link #rebuild()} collects them again.
 */
public class OwnedFigures {
	private final BaseNode node;
	private final List<Figure> figures = new ArrayList<Figure>();

	public OwnedFigures(BaseNode node) {
		this.node = node;
	}

	public void rebuild() {
		figures.clear();
		ModelElement2 owner = node.getElement();
		Canvas canvas = node.getCanvas();
		// The list is cleared first, so without an element or a canvas it stays empty.
		if (owner == null || canvas == null) {
			return;
		}
		for (Component c : canvas.getComponents()) {
			// The node itself and hidden nodes are skipped. The parent test is by identity and
			// covers direct children only, taken in canvas component order.
			if (c != node && c instanceof Figure && !(c instanceof HiddenNode)) {
				ModelElement2 element = ((Figure) c).getElement();
				if (element != null && element.getParent() == owner) {
					figures.add((Figure) c);
				}
			}
		}
	}

	public Figure[] getFigures() {
		return figures.toArray(new Figure[figures.size()]);
	}

	/** The place of the figure among the owned ones, or -1 when it is not owned. */
	public int indexOf(Object figure) {
		return figures.indexOf(figure);
	}
}
