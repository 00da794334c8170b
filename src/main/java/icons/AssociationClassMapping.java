/*
 * Builds an association-class figure from two sub-elements held in the element's property sheet.
 * The "Class" element and the "Association" connection are each configured through a handler from
 * FigureFactory for this diagram type and style. Their figures are then linked into the
 * association-class figure and added to the diagram model. Unlike the other configureFigure
 * overrides here, it does not call the base configureFigure.
 */
package icons;

public class AssociationClassMapping extends ElementMapping {

	@Override
	protected void configureFigure(ModelElement element, ModelRepository repository, DiagramElement diagram, ComponentState figure, ModelElement2 modelElement, MappingContext context) {
		// Both casts are unconditional, so an element that is not a ViewDiagramModel or a figure
		// that is not an AssociationClassFigure throws ClassCastException here.
		ViewDiagramModel viewDiagram = (ViewDiagramModel) element;
        AssociationClassFigure associationClassFigure = (AssociationClassFigure) figure;

		ShapeSheet properties = element.getProperties();
		// Without a property sheet, nothing is linked to the figure or added to the diagram.
		if (properties == null)
			return;
		
		// Set class in class relation
		ClassFigure classFigure = null;
        ModelElement classElement = properties.getProperty("Class");
        if (classElement != null) {
            // The handler has to configure the class element first; that is what gives it the
            // figure that is read back on the next line.
            FigureFactory.getInstance().createHandler(classElement, getDiagramType(), getStyle())
                .configure(classElement, repository, diagram, context);
            classFigure = (ClassFigure) classElement.getFigure();
        }

		// Set association
        AssociationConnection association = null;
        ViewConnection associationElement = (ViewConnection) properties.getProperty("Association");
        if (associationElement != null) {
            // The association connection is configured the same way, and its figure must be an
            // AssociationConnection for the cast below.
            FigureFactory.getInstance().createHandler(associationElement, getDiagramType(), getStyle())
                .configure(associationElement, repository, diagram, context);
            association = (AssociationConnection) associationElement.getFigure();
        }
        
	    associationClassFigure.setAssociation(association);
	    associationClassFigure.setClassFigure(classFigure);
	    
	    // The connection and both figures are added only after they have been linked into the
	    // association-class figure.
	    viewDiagram.addConnection(association);
        viewDiagram.addFigures(new ComponentState[] {association, classFigure});
	}

	@Override
	protected String getElementName() {
		return "AssociationClass";
	}
}
