/*
 * Inspector section listing the structures of the browsed element as StructureNode cells. During a
 * drag of a diagram thumbnail, handleHover finds the visible cell under the mouse and, when the
 * diagram may be edited under that cell's element, remembers it and marks the drag image as
 * droppable. handleDrop then uses the remembered cell and moves the diagram there.
 */
package icons;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * The InspectorPanel's first section: the models, packages and subsystems of the browsed
 * element. A diagram thumbnail dragged over one of them can be dropped there, which moves the
 * diagram under that element.
 */
class TagListPanel extends ElementSection<StructureNode> {
	/** The structure under the dragged thumbnail, or null. */
	private StructureNode dropTarget;

	protected String getTitlePattern() {
		return PaletteSection.STRUCTURES_LABEL;
	}

	protected StructureNode createCell(DiagramElement element) {
		return new StructureNode(element);
	}

	protected StructureNode[] newArray(int size) {
		return new StructureNode[size];
	}

	/**
	 * Tracks a drag: returns true when the dragged diagram (the event's component) may be dropped
	 * on the structure under the mouse.
	 */
	public boolean handleHover(MouseEvent evt) {
		// Cleared first so a target from an earlier hover never survives into a drop over empty
		// space.
		dropTarget = null;
		Component dragged = evt.getComponent();
		if (cells == null || !(dragged instanceof DiagramThumbnail) || !isShowing()) {
			return false;
		}
		// Cell bounds are in this panel's coordinates, so the point is converted from the
		// thumbnail's.
		Point pt = SwingUtilities.convertPoint(dragged, evt.getPoint(), this);
		for (int i = 0; i < cells.length; i++) {
			StructureNode node = cells[i];
			if (node.isVisible() && node.getBounds().contains(pt)) {
				ModelElement2 owner = node.getElement().getMetaModelElement();
				DiagramElement3 diagram = ((DiagramThumbnail)dragged).getDiagram();
				if (owner != null && diagram != null && ModelStructurePanel.canEdit(diagram, owner)) {
					dropTarget = node;
					// Only this path flags the drag image as droppable.
					getOwner().getMenu().getHost().getDragImage().setDropAllowed(true);
					return true;
				}
				// The first visible cell under the point decides; later cells are not tried even
				// when this one refuses.
				return false;
			}
		}
		return false;
	}

	/**
	 * Ends a drag: when it is allowed and ended over a structure, the dragged diagram moves under
	 * that structure's element. Returns whether the drop was taken.
	 */
	public boolean handleDrop(boolean allowed, Component dragged) {
		// Read and cleared together, so each hover target serves at most one drop.
		StructureNode target = dropTarget;
		dropTarget = null;
		if (allowed && target != null && dragged instanceof DiagramThumbnail) {
			DiagramElement3 diagram = ((DiagramThumbnail)dragged).getDiagram();
			ModelElement2 owner = target.getElement().getMetaModelElement();
			if (diagram != null && owner != null) {
				ModelStructurePanel.setSubDiagram(diagram, owner);
				return true;
			}
		}
		return false;
	}
}
