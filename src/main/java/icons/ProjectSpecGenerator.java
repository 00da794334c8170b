/*
 * Collects every UseCase of a diagram's model repository and passes them, together with a title,
 * to RequirementsSpecWriter, using the diagram's editor.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/** Writes the requirements specification of all use cases of a diagram's project. */
final class ProjectSpecGenerator {

    private ProjectSpecGenerator() {
    }

    /** Asks where to save the specification of every use case of the project and writes it. */
    static void generate(DiagramElement3 diagram) {
        ModelRepository repository = diagram.getOwner();
        List<UseCase> useCases = new ArrayList<UseCase>();
        // A diagram without an owner still produces a specification, with an empty list of use
        // cases.
        if (repository != null) {
            for (ModelElement element : repository.getAllElements()) {
                if (element instanceof UseCase) {
                    useCases.add((UseCase) element);
                }
            }
        }
        Project project = repository == null ? null : repository.getProject();
        // The project's name is the title when there is one; otherwise the diagram's name is used.
        String title = project != null && project.getName() != null ? project.getName() : diagram.getName();
        RequirementsSpecWriter.write(diagram.getEditor(), useCases, title);
    }
}
