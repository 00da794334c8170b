package icons;

import java.util.Vector;

/**
 * A node item of a diagram that a layout places: it may sit inside another node (its owner shape)
 * and connector items ({@link Element2}) start or end at it (its edges).
 */
public interface Vertex extends ColumnType {

	/** The node this one is nested in, or null when it sits on the canvas. */
	Vertex getOwnerShape();

	/** The connector items on the same canvas that start or end at this node. */
	Vector getEdges();
}
