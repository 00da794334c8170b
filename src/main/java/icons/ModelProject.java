/*
 * Gives access to a model repository and its owning project, nothing more.
 */
package icons;

/**
 * The model side of a project: its model repository and the project it belongs to.
 * ModelRepository is one.
 */
public interface ModelProject {

	ModelRepository getRepository();

	ProjectModel getProjectModel();
}
