/*
 * Base for canvas shapes that remember the spec they were built from; the spec is set once, at
 * construction, and never replaced.
 */
package icons;

/**
 * A canvas shape made from a palette spec: it keeps the spec that created it (the node spec of
 * its element type).
 */
public abstract class ShapeComponent extends CanvasShape {
	private final Object spec;

	protected ShapeComponent(DiagramCanvas canvas, Object spec) {
		super(canvas);
		this.spec = spec;
	}

	/** The spec this shape was made from. */
	public Object getSpec() {
		return spec;
	}
}
