/*
 * Copies a colour between a ColorNode and a ColorModel. Pull records an undo entry and sets the
 * colour only when the null-tolerant Object comparison finds a difference.
 */
package icons;

import java.awt.Color;

class FillSync extends BaseShapeAdapter {

	public void pushState(Object node, Object state) {
		ColorModel cm = (ColorModel) state;
		ColorNode ct = (ColorNode) node;
		ct.setColor(cm.getColor());
	}

	public void pullState(Object node, Object state) {
		UndoManager undoManager = UndoManager.getEditable();
		ColorModel cm = (ColorModel) state;
		ColorNode ct = (ColorNode) node;
		Color color = ct.getColor();
		if (!EqualityBase.valuesEqual(cm.getColor(), color)) {
			if (undoManager != null) undoManager.record(new ColorSourceBinding(cm));
			cm.setColor(color);
		}
	}
	
	
	
}
