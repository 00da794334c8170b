/*
 * A plain holder with no logic: the members use the short accessor names e and a, the layer and
 * style have ordinary accessors, and every field stays null until it is set.
 */
package icons;

/**
 * Stored state of a group of drawn shapes, kept for undo and syncing: its members
 * (e()/a(ShapeListModel)), layer and style.
 */
public class GroupModel {
	private ShapeListModel members;
	private LayerModel layer;
	private StyleModel style;

	public ShapeListModel e() {
		return members;
	}

	public void a(ShapeListModel value) {
		members = value;
	}

	public LayerModel getLayer() {
		return layer;
	}

	public void setLayer(LayerModel layer) {
		this.layer = layer;
	}

	public StyleModel getStyle() {
		return style;
	}

	public void setStyle(StyleModel style) {
		this.style = style;
	}
}
