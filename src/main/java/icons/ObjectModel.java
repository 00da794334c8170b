package icons;

/**
 * Stored state of a drawn object, kept for undo and syncing: its style (a()/a(StyleModel)),
 * shape (b()/a(ShapeModel)) and layer (c()/a(LayerModel)).
 */
public class ObjectModel {
	private StyleModel style;
	private ShapeModel shape;
	private LayerModel layer;

	public StyleModel a() {
		return style;
	}

	public void a(StyleModel value) {
		style = value;
	}

	public ShapeModel b() {
		return shape;
	}

	public void a(ShapeModel value) {
		shape = value;
	}

	public LayerModel c() {
		return layer;
	}

	public void a(LayerModel value) {
		layer = value;
	}
}
