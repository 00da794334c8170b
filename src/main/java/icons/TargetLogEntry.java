/*
 * An error-level log entry built from a report message, with a name and a target that records what
 * the message points at. The super constructor sets the context first, and the target built
 * afterwards reads it. The getters forward to the target, so each call looks the project, diagram,
 * component or element up again.
 */
package icons;

public class TargetLogEntry extends NamedLogEntry {
    
    private LogTarget target;

    public TargetLogEntry(LogContext context, ReportMessage message, String name) {
        super(context, LogEntry.LOG_ERROR, message.getMessage());
        setTarget(createTarget(message));
        setName(name);
    }

    private void setTarget(LogTarget target) {
        this.target = target;
    }

    private LogTarget getTarget() {
        return this.target;
    }

    public Project getProject() {
        return getTarget().getProject();
    }

    public DiagramElement3 getModel() {
        return getTarget().getModel();
    }

    public ComponentState getElement() {
        return getTarget().getElement();
    }

    public ModelElement2 getModelElement() {
        return getTarget().getModelElement();
    }

    /**
     * The message's subtype picks the object passed as the target's source, and an unrecognised
     * message gives a null source, so the target records nothing.
     */
    private LogTarget createTarget(ReportMessage message) {
        if (message instanceof DiagramMessage) {
            DiagramMessage diagramMessage = (DiagramMessage)message;
            return new LogTarget(this, diagramMessage.getElement());
        } else if (message instanceof ProjectMessage) {
            ProjectMessage projectMessage = (ProjectMessage)message;
            return new LogTarget(this, projectMessage.getProject());
        } else if (message instanceof ModelMessage) {
            ModelMessage modelMessage = (ModelMessage)message;
            return new LogTarget(this, modelMessage.getElement());
        } else {
            return new LogTarget(this, null);
        }
    }
}
