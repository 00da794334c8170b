/*
 * Flat state holder in which every accessor stores or returns a reference as is. getGeometry and
 * setGeometry expose the end points under the ShapeGeometry type.
 */
package icons;

import java.awt.Color;

/**
 * Stored state of a drawn shape, kept for undo and for syncing with the shape: its style,
 * layer and end points, and four values under short names: a()/a(float) a float, b()/a(int) an int, c()/a(Color)
 * a colour and d()/a(BoundsModel) its bounds.
 */
public class ShapeModel extends Shape2 implements ShapeTarget {
	private float floatValue;
	private int intValue;
	private Color color;
	private BoundsModel bounds;
	private StyleModel style;
	private LayerModel layer;
	private EndpointsModel endpoints;
	private StrokeModel stroke;

	public float a() {
		return floatValue;
	}

	/**
	 * Java picks the overload of a by argument type: a(5) sets the int and a(5f) sets the float. A
	 * long argument widens to float, not int, so it lands here.
	 */
	public void a(float value) {
		floatValue = value;
	}

	public int b() {
		return intValue;
	}

	public void a(int value) {
		intValue = value;
	}

	public Color c() {
		return color;
	}

	public void a(Color value) {
		color = value;
	}

	public BoundsModel d() {
		return bounds;
	}

	public void a(BoundsModel value) {
		bounds = value;
	}

	public StyleModel getStyle() {
		return style;
	}

	public void setStyle(StyleModel style) {
		this.style = style;
	}

	public LayerModel getLayer() {
		return layer;
	}

	public void setLayer(LayerModel layer) {
		this.layer = layer;
	}

	public EndpointsModel getEndpoints() {
		return endpoints;
	}

	public void setEndpoints(EndpointsModel endpoints) {
		this.endpoints = endpoints;
	}

	/** The geometry of a shape is its end points. */
	public ShapeGeometry getGeometry() {
		// Returns the same object, not a copy, so changing it through the ShapeGeometry setters
		// changes this model's end points.
		return endpoints;
	}

	/** Takes end points (the geometry {@link #getGeometry()} gave) back. */
	public void setGeometry(ShapeGeometry geometry) {
		// The geometry must be an EndpointsModel or null; any other ShapeGeometry makes the cast
		// throw ClassCastException.
		this.endpoints = (EndpointsModel) geometry;
	}

	public StrokeModel getStroke() {
		return stroke;
	}

	public void setStroke(StrokeModel stroke) {
		this.stroke = stroke;
	}
}
