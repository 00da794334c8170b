/*
 * Locates and loads another project that this one refers to. projectOf finds the referring project
 * from several kinds of owner, getFile resolves the stored path against that project's file, and
 * resolve loads the file once and caches the result. The broken flag records the outcome of the
 * last load attempt.
 */
package icons;

import java.io.File;
import java.io.IOException;

/**
 * A project that another one refers to (to use its elements): its name, its project id and its
 * file. The referenced project is loaded when it is first resolved, and kept.
 */
public class ProjectReference {

	private final String name;

	private final String projectId;

	private final String path;

	/**
	 * Cache of the loaded project; it is reused until that project is disposed, and then resolve
	 * loads the file again.
	 */
	private Project resolved;

	/**
	 * @param path the file of the project, relative to the folder of the referring project's file
	 *             or absolute
	 */
	public ProjectReference(String name, String projectId, String path) {
		this.name = name;
		this.projectId = projectId;
		this.path = path;
	}

	public String getName() {
		return name;
	}

	/** The title shown for the reference (its name). */
	public String getTitle() {
		return name;
	}

	public String getProjectId() {
		return projectId;
	}

	public String getPath() {
		return path;
	}

	/** The referring project of an owner: a project, or the project of a model context or repository. */
	private static Project projectOf(Object owner) {
		// The owner types are tried in this order; for any other owner, or an element context
		// without a repository, the result is null.
		if (owner instanceof Project) {
			return (Project) owner;
		}
		if (owner instanceof ProjectModel) {
			return ((ProjectModel) owner).getProject();
		}
		if (owner instanceof ElementContext) {
			ModelRepository repository = ((ElementContext) owner).getModelRepository();
			return repository == null ? null : repository.getProject();
		}
		if (owner instanceof ModelRepository) {
			return ((ModelRepository) owner).getProject();
		}
		return null;
	}

	/** The file of the referenced project, found from the owner's project file for a relative path. */
	public File getFile(Object owner) {
		Project project = projectOf(owner);
		// A null project gives PathUtils no base file, so a relative path then has no referring
		// project's folder to resolve against.
		String absolute = PathUtils.resolve(path, project == null ? null : project.getFile(), true);
		// A path that cannot be resolved gives null rather than a File, and resolve treats that as
		// a missing file.
		return absolute == null ? null : new File(absolute);
	}

	/**
	 * The referenced project, loaded (once) from its file; its parent is the owner's project.
	 * Null when the file cannot be read.
	 */
	public synchronized Project resolve(Object owner) {
		// The method is synchronized, so two threads resolving at the same time load the file only
		// once and share the same Project.
		if (resolved != null && !resolved.isDisposed()) {
			return resolved;
		}
		File file = getFile(owner);
		// Both a missing file and a path that names a folder mark the reference broken and return
		// null without trying to load.
		if (file == null || !file.isFile()) {
			broken = true;
			return null;
		}
		Project project = new Project();
		try {
			project.load(file);
		} catch (IOException | LoadException e) {
			// A read or load failure is logged rather than thrown, so callers only ever see null
			// together with isBroken() returning true.
			ErrorLogger.log(e);
			broken = true;
			return null;
		}
		// The parent is set only after a successful load, and it is the owner's project, which may
		// be null for an owner of an unknown type.
		project.setParentProject(projectOf(owner));
		resolved = project;
		// A successful load clears an earlier failure, so isBroken reports only the most recent
		// attempt.
		broken = false;
		return project;
	}

	/** Whether the referenced project could not be read the last time it was resolved. */
	private boolean broken;

	public boolean isBroken() {
		return broken;
	}

	public String toString() {
		return name;
	}
}
