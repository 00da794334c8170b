/*
 * Maps one imported drawing element to a model element and a figure. importElement picks the model
 * and shape types, creates both, registers them in the MappingContext and runs the configuration
 * chain; configure then stores the resulting figure back on the imported element. Types are
 * resolved with the diagram type given through setTarget, or else with the type of the latest
 * import's diagram, which each import overwrites. Subclasses must supply the element name and may
 * override the type, naming and configuration hooks.
 */
package icons;

/**
 * Imports one kind of element of a drawing (read into {@link ModelElement}s) into a diagram: it
 * chooses the model type and shape type, creates the model element and its figure, and lets
 * subclasses configure them.
 * <p>
 * The configuration hook is known under three names. {@link #configureFigure} is called first;
 * its default calls {@link #applyAttributes}, whose default calls {@link #applyShape}, which
 * does the base work (name, model element, placing the figure on the diagram). A subclass
 * overrides whichever it likes and calls super to continue down the chain.
 */
public abstract class ElementMapping implements FigureConfigurer {

    private String diagramType;

    /**
     * Overwritten on every importElement call, with null when the context has no diagram, and read
     * only through getDiagramType.
     */
    private String importedDiagramType;

    private String style;

    /** The model type (and by default the shape type) the element becomes. */
    protected abstract String getElementName();

    /**
     * The type of the diagram the elements are imported into: the one given (see
     * {@link FigureFactory}), else the type of the diagram of the current (or last) import.
     */
    protected String getDiagramType() {
        // A type given through setTarget always wins. With no target type and a current diagram of
        // type "Class", the result is "Class".
        return diagramType != null ? diagramType : importedDiagramType;
    }

    /** The drawing style the figures are made in, as given; null for the default style. */
    protected String getStyle() {
        return style;
    }

    /** Sets the diagram type and style the mapping imports for (see {@link FigureFactory}). */
    void setTarget(String diagramType, String style) {
        // Either value may be null; a null diagram type falls back to the type of the imported
        // diagram.
        this.diagramType = diagramType;
        this.style = style;
    }

    /** Imports the element (see {@link #importElement}) and records on it the figure it became. */
    public void configure(ModelElement element, ModelRepository repository, DiagramElement diagram, MappingContext context) {
        element.setFigure(importElement(element, repository, context));
    }

    /** The shape type of the figure; by default the element name. */
    protected String getFigureName() {
        return getElementName();
    }

    /** The shape type of the figure; by default {@link #getFigureName()}. */
    protected String getShapeType() {
        // Unless a subclass overrides one of these three methods, the shape type equals the
        // element name.
        return getFigureName();
    }

    /**
     * The base of the name given to an element imported without name ("Service" gives
     * "Service1", "Service2"...), or null to leave such elements unnamed.
     */
    protected String getNameField() {
        return null;
    }

    /** The model and shape type for an element on a diagram of the given type. */
    protected TypeMapping resolveMapping(ModelElement element, String diagramType) {
        // The default gives the same pair of types for every element and every diagram type.
        return new TypeMapping(getElementName(), getShapeType());
    }

    /** Same as {@link #resolveMapping}; the import asks this one. */
    protected TypeMapping createDiagramPart(ModelElement diagramElem, String diagramType) {
        return resolveMapping(diagramElem, diagramType);
    }

    /**
     * Imports the element into the context's diagram: creates its model element (in the
     * repository) and figure, records both in the context, configures them, and returns the
     * figure.
     */
    public ComponentState importElement(ModelElement element, ModelRepository repository, MappingContext context) {
        DiagramElement3 diagram = context.getDiagram();
        // Recorded before the types are resolved, so getDiagramType sees this import's diagram
        // when no target type was set.
        importedDiagramType = diagram == null ? null : diagram.getDiagramType();
        TypeMapping mapping = createDiagramPart(element, getDiagramType());
        ModelElement2 modelElement = null;
        // A mapping with no model type creates a figure without a model element; the null is still
        // set on the figure and registered.
        if (mapping.getModelType() != null) {
            modelElement = repository.createModelElement(mapping.getModelType());
        }
        ComponentState figure = context.createFigure(mapping.getShapeType());
        figure.setModelElement(modelElement);
        // Registration happens before configuration, so both objects are already recorded in the
        // context when the hooks run.
        context.register(element, figure, modelElement);
        // Assigning the diagram to Object allows the instanceof test whatever its declared type. A
        // diagram that is not a DiagramElement is wrapped in an ImportedDiagram, and a null
        // diagram stays null.
        Object diagramObject = diagram;
        DiagramElement diagramElement = diagramObject instanceof DiagramElement ? (DiagramElement) diagramObject
                : diagram == null ? null : new ImportedDiagram(diagram);
        configureFigure(element, repository, diagramElement, figure, modelElement, context);
        // a figure its configuration put nowhere (a note's, see NoteHandler) goes on the diagram's top level
        if (diagram != null && figure.getDiagram() == null && figure.getParentComponent() == null) {
            diagram.addShape(figure);
        }
        return figure;
    }

    /** First configuration hook; continues with {@link #applyAttributes}. */
    protected void configureFigure(ModelElement element, ModelRepository repository, DiagramElement diagram,
            ComponentState figure, ModelElement2 modelElement, MappingContext context) {
        // The chain continues with the context's own diagram and shape options rather than with
        // the diagram parameter.
        applyAttributes(element, repository, context.getDiagram(), figure, modelElement, context.getShapeOptions());
    }

    /** Second configuration hook; continues with {@link #applyShape} (importers lay out no items). */
    protected void applyAttributes(ModelElement modelElement, ModelRepository model, DiagramElement3 sheetElement,
            ComponentState state, ModelElement2 element, ShapeOptions options) {
        applyShape(modelElement, model, sheetElement, state, element, null);
    }

    /**
     * The base configuration: names the model element after the imported element (or generates a
     * name, see {@link #getNameField()}), links it to the figure, and puts the figure on the
     * diagram.
     */
    protected void applyShape(ModelElement shapeElem, ModelRepository repository, DiagramElement3 diagramPart,
            ComponentState componentState, ModelElement2 element, LayoutContext layoutContext) {
        if (element != null) {
            String name = shapeElem == null ? null : shapeElem.getName();
            // A name that is blank after trimming counts as missing. The generated name is the
            // base followed by the repository's count of elements of that model type, so the base
            // "Service" with a count of 2 gives "Service2".
            if ((name == null || name.trim().length() == 0) && getNameField() != null) {
                name = getNameField() + (repository.countElements(element.getModelType()));
            }
            // An element that already has a name keeps it; the imported name only fills an empty
            // one.
            if (name != null && (element.getName() == null || element.getName().length() == 0)) {
                element.setName(name);
            }
            // The figure is relinked only when it points at another model element.
            if (componentState != null && componentState.getModelElement() != element) {
                componentState.setModelElement(element);
            }
        }
        // A figure that is already on a diagram, for example one a subclass placed, is not added a
        // second time.
        if (componentState != null && diagramPart != null && componentState.getDiagram() == null) {
            diagramPart.addShape(componentState);
        }
    }
}
