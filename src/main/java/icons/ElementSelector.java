package icons;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * ElementSelector is a utility to select diagram elements. 
 */
public class ElementSelector {

	public ElementSelector() {
	}

	/** The window whose elements are selected; null when made without one. */
	private AppContext4 owner;

	public ElementSelector(AppContext4 owner) {
		this.owner = owner;
	}

	public AppContext4 getOwner() {
		return owner;
	}

	/**
	 * For an AssociationConnection the box spans its points, e.g. (10,40) and (30,20) give x=10,
	 * y=20, width=20, height=20.
	 */
	private Rectangle getBounds(ComponentState element) {
		element.prepare("7UdFrDg2Pl");
		if (element instanceof AssociationConnection) {
			AssociationConnection link = (AssociationConnection) element;
			int minX = Integer.MAX_VALUE;
			int minY = Integer.MAX_VALUE;
			int maxX = Integer.MIN_VALUE;
			int maxY = Integer.MIN_VALUE;
			for (Iterator points = link.getPoints(); points.hasNext();) {
				Point point = (Point) points.next();
				minX = Math.min(minX, (int) point.getX());
				minY = Math.min(minY, (int) point.getY());
				maxX = Math.max(maxX, (int) point.getX());
				maxY = Math.max(maxY, (int) point.getY());
			}
			// With no points the minimums stay above the maximums, so the element's own bounds are
			// used instead.
			if (minX <= maxX && minY <= maxY) { // check not empty
				// A single point yields a zero-sized rectangle at that point.
				return new Rectangle(minX, minY, maxX - minX, maxY - minY);
			}
		}
		return new Rectangle(element.getX(), element.getY(), element.getWidth(), element.getHeight());
	}

	/**
	 * Removes all InteractionOperand elements from a list of elements. 
	 */
	private void removeInteractionOperands(List elements) {
		// Works on an array copy so removing from the list does not disturb the loop.
		ComponentState[] components = new ComponentState[elements.size()];
		elements.toArray(components);
		for (int i = 0; i < components.length; i++) {
			// Matching is by shape type name; remove(Object) drops the first equal entry.
			if ("InteractionOperand".equals(components[i].getShapeType())) {
				elements.remove(components[i]);
			}
		}
	}

	/**
	 * Equivalent to selectAbove(diagram, y, getEditableElements(diagram)); 
	 */
	public void selectAbove(DiagramElement3 diagram, int y) {
		selectAbove(diagram, y, getEditableElements(diagram));
	}

	/**
	 * Select all elements bounded above y. For lines, all points are
	 * considered. 
	 * 
	 * @param diagram the diagram containing the elements to select
	 * @param y the upper limit for selecting elements
	 * @param iter an iterator over the elements to select from
	 */
	public void selectAbove(DiagramElement3 diagram, int y, Iterator iter) {
		// Unselectable and locked elements are never picked. An element qualifies when its bottom
		// edge is at or above y, so touching y counts.
		List selection = new ArrayList();
		while (iter.hasNext()) {
			ComponentState element = (ComponentState) iter.next();
			if (!(element.isSelectable()) || element.isLocked()) {
				continue;
			}
			Rectangle bounds = getBounds(element);
			double elementY = bounds.getY() + bounds.getHeight();
			if (elementY <= y) {
				selection.add(element);
			}
		}
		// The selection passed to select() may be empty when nothing qualifies.
		removeInteractionOperands(selection);
		ComponentState[] components = new ComponentState[selection.size()];
		selection.toArray(components);
		diagram.getSelection().select(components);
	}

	/**
	 * Equivalent to selectLeft(diagram, x, getEditableElements(diagram)); 
	 */
	public void selectLeft(DiagramElement3 diagram, int x) {
		selectLeft(diagram, x, getEditableElements(diagram));
	}

	/**
	 * Select all elements bounded left of x. For lines, all points
	 * are considered. 
	 * 
	 * @param diagram the diagram containing the elements to select
	 * @param x the upper limit for selecting elements
	 * @param iter an iterator over the elements to select from
	 */
	public void selectLeft(DiagramElement3 diagram, int x, Iterator iter) {
		// An element qualifies when its right edge is at or left of x; for example x=10, width=20
		// needs x of at least 30.
		List selection = new ArrayList();
		while (iter.hasNext()) {
			ComponentState element = (ComponentState) iter.next();
			if (!(element.isSelectable()) || element.isLocked()) {
				continue;
			}
			Rectangle bounds = getBounds(element);
			double elementX = bounds.getX() + bounds.getWidth();
			if (elementX <= x) {
				selection.add(element);
			}
		}
		removeInteractionOperands(selection);
		ComponentState[] components = new ComponentState[selection.size()];
		selection.toArray(components);
		diagram.getSelection().select(components);
	}

	/**
	 * Equivalent to selectRight(diagram, x, getEditableElements(diagram)); 
	 */
	public void selectRight(DiagramElement3 diagram, int x) {
		selectRight(diagram, x, getEditableElements(diagram));
	}

	/**
	 * Select all elements starting right of x. For lines, all points
	 * are considered. 
	 * 
	 * @param diagram the diagram containing the elements to select
	 * @param x the lower limit for selecting elements
	 * @param iter an iterator over the elements to select from
	 */
	public void selectRight(DiagramElement3 diagram, int x, Iterator iter) {
		// An element qualifies when its left edge is at or right of x; width is ignored.
		List selection = new ArrayList();
		while (iter.hasNext()) {
			ComponentState element = (ComponentState) iter.next();
			if (!(element.isSelectable()) || element.isLocked()) {
				continue;
			}
			Rectangle bounds = getBounds(element);
			int elementX = (int) bounds.getX();
			if (elementX >= x) {
				selection.add(element);
			}
		}
		removeInteractionOperands(selection);
		ComponentState[] components = new ComponentState[selection.size()];
		selection.toArray(components);
		diagram.getSelection().select(components);
	}

	/**
	 * Equivalent to selectBelow(diagram, y, getEditableElements(diagram)); 
	 */
	public void selectBelow(DiagramElement3 diagram, int y) {
		selectBelow(diagram, y, getEditableElements(diagram));
	}

	/**
	 * Select all elements bounded below y. For lines, all points
	 * are considered. 
	 * 
	 * @param diagram the diagram containing the elements to select
	 * @param y the lower limit for selecting elements
	 * @param iter an iterator over the elements to select from
	 */
	public void selectBelow(DiagramElement3 diagram, int y, Iterator iter) {
		// An element qualifies when its top edge is at or below y; height is ignored.
		List selection = new ArrayList();
		while (iter.hasNext()) {
			ComponentState element = (ComponentState) iter.next();
			if (!(element.isSelectable()) || element.isLocked()) {
				continue;
			}
			Rectangle bounds = getBounds(element);
			int elementY = (int) bounds.getY();
			if (elementY >= y) {
				selection.add(element);
			}
		}
		removeInteractionOperands(selection);
		ComponentState[] components = new ComponentState[selection.size()];
		selection.toArray(components);
		diagram.getSelection().select(components);
	}

	/**
	 * Returns the elements of a given diagram. For a wireframe diagram,
	 * the elements of its current editing state are returned.
	 * 
	 * @param diagram the diagram to get elements from
	 * @return an iterator over elements in the diagram.
	 */
	private static Iterator getEditableElements(DiagramElement3 diagram) {
		// Wireframe diagrams are read from their editing state; the components are copied into a
		// new list.
		if (diagram instanceof WireframeDiagramBase) {
			Collection elements = new ArrayList();
			EditingStateRequest operation = new EditingStateRequest();
			diagram.performOperation("GetEditingState", operation);
			ComponentFactory2 editingState = operation.getEditingState();
			// A null editing state gives an empty iterator, so nothing is selected.
			if (editingState != null) {
				for (Iterator iter = editingState.getComponents(); iter.hasNext();) {
					elements.add((ComponentNode) iter.next());
				}
			}
			return elements.iterator();
		}
		return diagram.getElements();
	}
}
