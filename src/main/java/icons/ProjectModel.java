package icons;

import java.io.File;

/**
 * A project as the model views see it: its model, its diagrams, its file and its id.
 * {@link Project} is the implementation.
 */
public interface ProjectModel extends ElementContext {

	Project getProject();

	ModelRepository getModelRepository();

	DiagramProject getDiagramProject();

	File getFile();

	String getProjectId();
}
