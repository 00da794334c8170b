/*
 * Configures a lane and, when the lane has no parent pool, wraps it in a new pool. The pool is a
 * BPPool model element named after the lane plus " (Pool)", with a pool figure sized around the
 * lane. The lane's model element becomes the pool's child, and the pool figure replaces the lane
 * figure on the element.
 */
package icons;

public class BpmnLaneMapping extends BpmnElementMapping {

	@Override
	protected String getElementName() {
		return "BPLane";
	}

	@Override
	protected void configureFigure(ModelElement element, ModelRepository repository, DiagramElement diagram,
			ComponentState figure, ModelElement2 modelElement, MappingContext context) {
		super.configureFigure(element, repository, diagram, figure, modelElement, context);
		if (element instanceof BpmnLaneElement) {
			BpmnLaneElement laneElement = (BpmnLaneElement) element;
			// A lane that already belongs to a pool keeps the configuration from the base class.
			if (laneElement.getParentPool() != null)
				return;
		}
		ModelElement2 poolElement = repository.createElement("BPPool");
		poolElement.setName(element.getName() + " (Pool)");
		BpmnPoolFigure poolFigure = (BpmnPoolFigure) diagram.createFigure("BPPool");
		poolFigure.setModelElement(poolElement);
		int extraSpacingX = 0;
		int extraSpacingY = 0;
		// The pool reaches 15 units past the lane on one side: above it when the type name starts
		// with "HORIZONTAL", to its left otherwise. Example: a horizontal lane at (100, 50) sized
		// 400x80 gives a pool at (100, 35) sized 400x95.
		if (element.getTypeName().startsWith("HORIZONTAL")) {
			extraSpacingY = -15;
		} else {
			extraSpacingX = -15;
		}
		poolFigure.setBounds(
			figure.getX() + extraSpacingX, 
			figure.getY() + extraSpacingY, 
			figure.getWidth() - extraSpacingX, 
			figure.getHeight() - extraSpacingY
		);
		poolFigure.addLane((ClassFigure) figure);
		poolElement.addChild(modelElement);
		// From here on, the element reports the pool figure rather than the lane figure.
		element.setFigure(poolFigure);
	}

}
