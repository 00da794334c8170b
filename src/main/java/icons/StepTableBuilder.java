/*
 * Property table of the step layout that leaves out the step containers of a use case and writes
 * every other property the usual way.
 */
package icons;

/**
 * The property table of the step layout. The flows of events of a use case are left out of it,
 * since the steps section of the same layout writes them in full.
 */
public class StepTableBuilder extends TableBuilder {

    public StepTableBuilder(ReportContext context) {
        super(context);
    }

    /**
     * True only for the STEP_CONTAINERS property of a UseCase; false hands all other properties
     * and elements to TableBuilder.
     */
    @Override
    protected boolean writeCustomProperty(ModelElement2 element, ModelProperty property, PropertyTable table, DiagramContext context) {
        return element instanceof UseCase && UseCase.STEP_CONTAINERS.equals(property.getName());
    }
}
