/*
 * Gathers the shapes of one type and renders them as an array of element steps. A diagram source
 * contributes its own shapes; any other source is turned into a model element, and the shapes of
 * that element's sub diagrams are gathered one diagram after another, in the order the element
 * returns them.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the shapes of one type (e.g. the sub-level in flows or out flows) on the current diagram,
 * or, for a model element, on each of its sub diagrams in turn; each shape goes to the children as
 * an element step.
 */
public class ShapeTypeListBlock extends SequenceRenderer {

	private final String shapeType;

	public ShapeTypeListBlock(String shapeType) {
		super(true);
		this.shapeType = shapeType;
	}

	public String getShapeType() {
		return shapeType;
	}

	@Override
	public void handleSource(ExportContext out, Object source, ConditionContext context, FilterOutput sink) {
		List<ElementWrapper> shapes = new ArrayList<ElementWrapper>();
		if (source instanceof DiagramElement3) {
			addShapes((DiagramElement3) source, shapes);
		}
		else {
			ModelElement2 element = PointListBlock.elementOf(source);
			// Only model elements that own sub diagrams contribute; any other source yields no
			// shapes.
			DiagramElement3[] diagrams = element instanceof SubdiagramOwner ? ((SubdiagramOwner) element).toSubDiagramArray() : null;
			if (diagrams != null) {
				for (DiagramElement3 diagram : diagrams) {
					addShapes(diagram, shapes);
				}
			}
		}
		// Renders even when the list is empty, passing an empty array rather than skipping the
		// render.
		renderArray(shapes.toArray(new ElementWrapper[shapes.size()]), null, out, source, context, sink);
	}

	private void addShapes(DiagramElement3 diagram, List<ElementWrapper> shapes) {
		// Null entries in the sub diagram array are skipped.
		if (diagram == null) {
			return;
		}
		for (ComponentState shape : diagram.getComponentsOfType(shapeType)) {
			shapes.add(new ElementWrapper(shape, null));
		}
	}
}
