/*
 * Keeps a tool component placed relative to its node. The offset is stored divided by the node's
 * zoom and multiplied back when the tool is placed, so the tool keeps its place when the zoom
 * changes. A node that is a component repositions the tool through applyLocation when it moves or
 * resizes. A press and release on the tool compare locations, and a drag that moved it makes
 * updateLocation derive a new offset.
 */
package icons;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * A small component on a canvas that belongs to one item (its node) and keeps its place beside
 * it: it sits at the node's location plus an offset kept at zoom 1, follows the node when the
 * node moves, and is dragged by the handle {@link #createHandle} makes for the node; a drag
 * records the new offset.
 */
public abstract class BaseTool extends HandleCanvas implements MouseListener {
	private final ColumnType node;
	private final Canvas owner;
	private float offsetX;
	private float offsetY;
	private Point pressLocation;

	protected BaseTool(ColumnType control, Canvas owner) {
		this.node = control;
		this.owner = owner;
		addMouseListener(this);
		// Only nodes that are also Element2 get a drag handle, and only nodes that are components
		// are followed; other nodes are not repositioned here.
		if (control instanceof Element2) {
			addHandle(createHandle((Element2) control));
		}
		if (control instanceof Component) {
			((Component) control).addComponentListener(new ComponentAdapter() {
				@Override
				public void componentMoved(ComponentEvent e) {
					applyLocation(node);
				}

				@Override
				public void componentResized(ComponentEvent e) {
					applyLocation(node);
				}
			});
		}
	}

	/** The handle that drags this tool for the node. */
	protected abstract Handle createHandle(Element2 node);

	/** The item the tool belongs to. */
	public ColumnType getNode() {
		return node;
	}

	/** The canvas the tool is shown on. */
	public Canvas getOwner() {
		return owner;
	}

	public float getOffsetX() {
		return offsetX;
	}

	public void setOffsetX(float offsetX) {
		this.offsetX = offsetX;
	}

	public float getOffsetY() {
		return offsetY;
	}

	public void setOffsetY(float offsetY) {
		this.offsetY = offsetY;
	}

	/** Takes the offset (at zoom 1) from where the tool now stands relative to its node. */
	public void updateLocation() {
		double zoom = zoomOf(node);
		// At zoom 2, a tool standing 40 pixels right of its node stores an offset of 20.
		setOffsetX((float) ((getX() - node.getX()) / zoom));
		setOffsetY((float) ((getY() - node.getY()) / zoom));
	}

	/** Puts the tool at the control's location plus the offset at the current zoom. */
	protected void applyLocation(ColumnType control) {
		double zoom = zoomOf(control);
		// Truncated to whole pixels: an offset of 7.5 at zoom 1.5 adds 11, since 11.25 is
		// truncated.
		setLocation((int) (control.getX() + getOffsetX() * zoom), (int) (control.getY() + getOffsetY() * zoom));
	}

	private static double zoomOf(ColumnType control) {
		double zoom = control.getZoom();
		// A zero or negative zoom counts as 1, so updateLocation never divides by zero.
		return zoom > 0 ? zoom : 1.0;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		pressLocation = getLocation();
	}

	/** A drag that moved the tool records the new offset. */
	@Override
	public void mouseReleased(MouseEvent e) {
		// A press without a move, or a release without a press, leaves the offset unchanged.
		if (pressLocation != null && !pressLocation.equals(getLocation())) {
			updateLocation();
		}
		pressLocation = null;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}
}
