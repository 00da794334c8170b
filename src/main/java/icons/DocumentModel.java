/*
 * Plain mutable holder of three references, all null until set. The overloaded a setters differ
 * only by argument type, so passing a bare null needs a cast to pick one.
 */
package icons;

/**
 * Stored state of a drawing document, kept for undo and syncing: its outline (e()/a(OutlineModel)),
 * page shape (f()/a(ShapeModel)) and default style (ce()/a(StyleModel)).
 */
public class DocumentModel {
	private OutlineModel outline;
	private ShapeModel shape;
	private StyleModel style;

	public OutlineModel e() {
		return outline;
	}

	public void a(OutlineModel value) {
		outline = value;
	}

	public ShapeModel f() {
		return shape;
	}

	public void a(ShapeModel value) {
		shape = value;
	}

	public StyleModel ce() {
		return style;
	}

	public void a(StyleModel value) {
		style = value;
	}
}
