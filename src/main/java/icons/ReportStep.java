/*
 * Keeps the context given at construction; execute does no work and returns at once.
 */
package icons;

public class ReportStep {
    private final DiagramContext context;

    // construction

    public ReportStep(DiagramContext context) {
        this.context = context;
    }

    // workflow

    public void execute() throws ReportException {
    }
}
