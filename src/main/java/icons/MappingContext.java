/*
 * Holds the state that shape mappers share during one import: the target diagram, the shape
 * options, per-type figure factories, and a lookup from each source element to the figure and
 * model element made for it. Factories are registered before figures are created. register is
 * called after each element is imported, so that later connectors can find their ends with
 * getFigure and getModelElement.
 */
package icons;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The state of one diagram import: the diagram being filled, the shape options, how to make the
 * figure of each shape type, and which model element and figure each imported element became
 * (so that connectors can find their ends).
 */
public class MappingContext {
    private final DiagramElement3 diagram;
    private final ShapeOptions shapeOptions;
    /**
     * Keyed by shape type; registering a type again replaces its factory.
     */
    private final Map<String, Supplier<ComponentState>> figureFactories = new HashMap<String, Supplier<ComponentState>>();
    /**
     * Insertion-ordered, so iteration follows import order; a source registered twice keeps its
     * first position but holds its latest figure.
     */
    private final Map<ModelElement, ComponentState> figures = new LinkedHashMap<ModelElement, ComponentState>();
    private final Map<ModelElement, ModelElement2> models = new LinkedHashMap<ModelElement, ModelElement2>();

    public MappingContext(DiagramElement3 diagram) {
        this(diagram, new ShapeOptions());
    }

    public MappingContext(DiagramElement3 diagram, ShapeOptions shapeOptions) {
        this.diagram = diagram;
        this.shapeOptions = shapeOptions;
    }

    /** The diagram the imported shapes are added to. */
    public DiagramElement3 getDiagram() {
        return diagram;
    }

    public ShapeOptions getShapeOptions() {
        return shapeOptions;
    }

    /** Registers how the figures of a shape type are made. */
    public void registerFigure(String shapeType, Supplier<ComponentState> factory) {
        figureFactories.put(shapeType, factory);
    }

    /**
     * A new figure of the shape type: made by the factory registered here, else as any diagram
     * makes it ({@link FigureTypes}).
     */
    public ComponentState createFigure(String shapeType) {
        Supplier<ComponentState> factory = figureFactories.get(shapeType);
        // A factory registered here takes precedence over FigureTypes for the same shape type.
        ComponentState figure = factory != null ? factory.get() : FigureTypes.create(shapeType);
        // The type is filled in only when the made figure has none, so a factory's own type is
        // kept.
        if (figure.getShapeType() == null) {
            figure.setShapeType(shapeType);
        }
        return figure;
    }

    /** Records what an imported element became. */
    public void register(ModelElement source, ComponentState figure, ModelElement2 model) {
        // A null figure or model leaves any earlier entry for the source unchanged rather than
        // removing it.
        if (figure != null) {
            figures.put(source, figure);
        }
        if (model != null) {
            models.put(source, model);
        }
    }

    /** The figure made for an imported element, or null when it was not imported (yet). */
    public ComponentState getFigure(ModelElement source) {
        return figures.get(source);
    }

    /** The model element made for an imported element, or null. */
    public ModelElement2 getModelElement(ModelElement source) {
        return models.get(source);
    }

    /** How many elements have been imported. */
    public int getImportedCount() {
        // Counts only sources registered with a figure; sources registered with only a model
        // element are not counted.
        return figures.size();
    }
}
