/*
 * Reaches the session's project through AppState and the active IDE project through
 * ProjectContext, and turns saved files into NetBeans FileObjects. A shared instance, created
 * lazily, serves the instance methods. The static isSaved overloads walk from a diagram or element
 * up to its Project and require that project's file to exist on disk.
 */
package icons;

import java.io.File;

import javax.swing.JOptionPane;

import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;

/**
 * The model files of the IDE session: the file of the project loaded into the session and the
 * model file of the active IDE project.
 */
public class ProjectFiles {

	private static ProjectFiles instance;

	protected ProjectFiles() {
	}

	public static synchronized ProjectFiles getInstance() {
		// Created on the first call under the class lock, so concurrent callers share one
		// instance.
		if (instance == null) {
			instance = new ProjectFiles();
		}
		return instance;
	}

	/** The file of the project loaded into the session; null when none is loaded or it was never saved. */
	public FileObject getCurrentFile() {
		Project project = AppState.getInstance().getProject();
		File file = project == null ? null : project.getFile();
		// Also null when the saved file no longer exists on disk.
		return toFileObject(file);
	}

	/** The store of the files kept inside the session's project (e.g. images); null without a project. */
	public FileStore getImageStore() {
		Project project = AppState.getInstance().getProject();
		return project == null ? null : project.getFileStore();
	}

	/**
	 * The model file of the active IDE project; null when it has none yet. With showMessage true
	 * the user is told when there is none.
	 */
	public FileObject getProjectFile(boolean showMessage) {
		FileObject file = ProjectContext.getInstance().getProjectFile();
		// The message appears only when asked for and is shown over the IDE's main frame. Null is
		// returned either way.
		if (file == null && showMessage) {
			JOptionPane.showMessageDialog(ProjectContext.getInstance().getMainFrame(),
					Messages.getInstance().translate("The active project has no model file."),
					ProductInfo.getProductName(), JOptionPane.INFORMATION_MESSAGE);
		}
		return file;
	}

	/** Whether the project of the diagram was saved to a file. */
	public static boolean isSaved(DiagramElement3 diagram) {
		DiagramProject diagramProject = diagram == null ? null : diagram.getDiagramProject();
		// A null diagram, or one without a diagram project, counts as unsaved.
		return isSaved(diagramProject == null ? null : diagramProject.getProject());
	}

	/** Whether the project of the element was saved to a file. */
	public static boolean isSaved(ModelElement2 element) {
		ModelRepository repository = element == null ? null : element.getModelRepository();
		return isSaved(repository == null ? null : repository.getProject());
	}

	public static boolean isSaved(Project project) {
		// A file deleted after saving counts as unsaved.
		return project != null && project.getFile() != null && project.getFile().exists();
	}

	private static FileObject toFileObject(File file) {
		// The file is normalized first, as FileUtil.toFileObject expects.
		return file == null || !file.exists() ? null : FileUtil.toFileObject(FileUtil.normalizeFile(file));
	}
}
