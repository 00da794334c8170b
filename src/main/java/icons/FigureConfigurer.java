package icons;

/**
 * Imports one element read from a drawing into a diagram, making its figure (see
 * {@link FigureFactory}).
 */
public interface FigureConfigurer {

    /** Imports the element into the context's diagram; afterwards its figure is the element's {@link ModelElement#getFigure()}. */
    void configure(ModelElement element, ModelRepository repository, DiagramElement diagram, MappingContext context);
}
