package icons;

/**
 * The shape of a class on a diagram: a named shape presenting a "Class" model element, which as a
 * node also holds the links attached to it.
 */
public abstract class ClassColumn extends NamedLeaf implements NodeElement {
	protected ClassColumn(DiagramCanvas canvas, NodeSpec nodeSpec) {
		super(canvas, nodeSpec);
	}
}
