/*
 * Keeps a connector's drawing settings and an ordered list of sub-paths; only the line type and
 * the view are fixed at construction.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * A connector as its style editor (ConnectorEditor) sees it: its line type, shape type and style,
 * the view it is drawn as and the parts it is drawn in. Laying it out on a diagram puts the view's
 * bend points back and redraws the diagram.
 */
class ConnectorPath {
	private final AssociationConnection view;
	private final char lineType;
	private final List<ConnectorPath> parts = new ArrayList<ConnectorPath>();
	private char shapeType;
	private int style;

	ConnectorPath(AssociationConnection view, char lineType) {
		this.view = view;
		this.lineType = lineType;
	}

	char getLineType() {
		return lineType;
	}

	void setShapeType(char shapeType) {
		this.shapeType = shapeType;
	}

	void setStyle(int style) {
		this.style = style;
	}

	void addPart(ConnectorPath part) {
		parts.add(part);
	}

	ConnectorPath getPart(int index) {
		// The index must be within the parts added so far, or the list throws
		// IndexOutOfBoundsException.
		return parts.get(index);
	}

	void layout(DiagramElement3 diagram) {
		// A path without a view still refreshes the diagram; only the reset is skipped.
		if (view != null) {
			view.reset();
		}
		diagram.refreshView();
	}
}
