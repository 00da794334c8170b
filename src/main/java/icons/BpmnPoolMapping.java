/*
 * Maps pools to BPPool. After the base configuration, a pool figure is made horizontal, and when
 * the diagram is a ViewModel its layout mode is set to 2.
 */
package icons;

public class BpmnPoolMapping extends BpmnElementMapping {

	@Override
	protected String getElementName() {
		return "BPPool";
	}

	@Override
	protected void configureFigure(ModelElement element, ModelRepository repository, DiagramElement diagram,
			ComponentState figure, ModelElement2 modelElement, MappingContext context) {
		super.configureFigure(element, repository, diagram, figure, modelElement, context);
		if (figure instanceof BpmnPoolFigure) {
			BpmnPoolFigure poolFigure = (BpmnPoolFigure) figure;
			poolFigure.setHorizontal(true);
			// The layout mode changes only when the figure passed the pool-figure check, so other
			// figures leave the diagram unchanged.
			if (diagram instanceof ViewModel) {
				ViewModel viewDiagram = (ViewModel) diagram;
				viewDiagram.setLayoutMode(2);
			}
		}
	}
}
