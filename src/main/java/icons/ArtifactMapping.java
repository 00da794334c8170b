/*
 * Maps an element to the ArchiMateArtifact element and figure type, then lets the name pick the
 * artifact figure's shape code once the base configuration has run.
 */
package icons;

public class ArtifactMapping extends ElementMapping {

	@Override
	protected String getElementName() {
		return "ArchiMateArtifact";
	}

	@Override
	protected String getFigureName() {
		return "ArchiMateArtifact";
	}
	
	@Override
	protected void configureFigure(ModelElement element, ModelRepository repository, DiagramElement diagram, ComponentState figure, ModelElement2 modelElement, MappingContext context) {
		super.configureFigure(element, repository, diagram, figure, modelElement, context);
        if (figure instanceof ArtifactFigure) {
        	ArtifactFigure artifactFigure = (ArtifactFigure) figure;
        	// When hasName matches "Artifact (box)" the figure gets shape code 2; any other name
        	// falls through to shape code 3.
        	if (element.hasName("Artifact (box)"))
            	artifactFigure.setShape(2);
        	else
            	artifactFigure.setShape(3);        		
        }
	}

}
