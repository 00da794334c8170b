/*
 * Report message that also carries the Project it concerns; the project is stored at construction
 * and returned unchanged.
 */
package icons;

/**
 * A report message about a whole project.
 */
public class ProjectMessage extends ReportMessage {
    private final Project project;

    public ProjectMessage(String message, Project project) {
        super(message);
        this.project = project;
    }

    public Project getProject() {
        return project;
    }
}
