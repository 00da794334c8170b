/*
 * Gives undo edits get/set access to a drawn shape's style, geometry and stroke, with the layer
 * access it inherits.
 */
package icons;

/**
 * Stored state of a drawn shape whose parts undo edits swap: its style, geometry (end points),
 * layer and stroke.
 */
public interface ShapeTarget extends LayerTarget {
	StyleModel getStyle();

	void setStyle(StyleModel style);

	ShapeGeometry getGeometry();

	void setGeometry(ShapeGeometry geometry);

	StrokeModel getStroke();

	void setStroke(StrokeModel stroke);
}
