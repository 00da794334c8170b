package icons;

public class ContinuationShape extends ClassFigure implements InteractionElement {

    /**
     * Creates the shape with tag "Continuation". Subclasses pass their own tag through the
     * protected constructor.
     */
    public ContinuationShape() {
        super("Continuation");
    }

    /**
     * @param tag    the tag passed to the base figure
     */
    protected ContinuationShape(String tag) {
        super(tag);
    }

    @Override
    public String getDiagramType() {
        return "InteractionDiagram";
    }

    @Override
    public boolean isSpecialShape() {
        return true;
    }

}
