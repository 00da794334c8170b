/*
 * Singleton that places an IDE project's model file as "<folder>.vpp" in its base folder, and
 * reads selected files and code elements from an action's data context. Project here is the IDE's
 * project type, got from ProjectLocator. The path helpers all build on getProjectPath, and the
 * selection getters return null when the context holds nothing of the expected type.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.DataConstants;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;

import java.io.File;

/**
 * Where the model of an IDE project lives ("&lt;folder name&gt;.vpp" in the project's base
 * folder, as for the other IDEs, see ActiveProjectTracker), and what the user selected where an
 * action was invoked.
 */
public final class ProjectPaths
{
	/**
	 * Made eagerly at class load, so getInstance always returns this one object.
	 */
	private static final ProjectPaths INSTANCE = new ProjectPaths();

	private ProjectPaths()
	{
	}

	public static ProjectPaths getInstance()
	{
		return INSTANCE;
	}

	/** The IDE project the modelling actions work on (see ProjectLocator). */
	public Project getCurrentProject()
	{
		return ProjectLocator.getInstance().getCurrentProject();
	}

	/** The base folder of the current project, or null. */
	public String getProjectDirectory()
	{
		Project project = getCurrentProject();
		return project == null ? null : project.getBasePath();
	}

	/** The path of the project's model file (it may not exist), or null without a project. */
	public String getProjectPath(Project project)
	{
		if (project == null || project.getBasePath() == null)
		{
			return null;
		}
		File folder = new File(project.getBasePath());
		// The file is named after the base folder: base path /work/shop gives /work/shop/shop.vpp.
		return new File(folder, folder.getName() + ".vpp").getAbsolutePath();
	}

	/** The project's model file if it exists, else null. */
	public File findProjectFile(Project project)
	{
		String path = getProjectPath(project);
		File file = path == null ? null : new File(path);
		// A path that does not exist, or that names a folder, gives null.
		return file != null && file.isFile() ? file : null;
	}

	/** The file name the current project's model is exported under by default. */
	public String getDefaultName()
	{
		String path = getProjectPath(getCurrentProject());
		// Without a project or base path the name falls back to untitled.vpp.
		return path == null ? "untitled.vpp" : new File(path).getName();
	}

	/** The message shown when model and code cannot be synchronized from the IDE. */
	public String getNotSyncedMessage()
	{
		return Messages.getInstance().get("Open the model of this project before synchronizing it with the code.");
	}

	/** The files selected where the action was invoked, or null. */
	public VirtualFile[] getFiles(AnActionEvent event)
	{
		Object files = event.getDataContext().getData(DataConstants.VIRTUAL_FILE_ARRAY);
		// instanceof is false for null, so an absent entry and an entry of another type both give
		// null.
		return files instanceof VirtualFile[] ? (VirtualFile[])files : null;
	}

	/** The same as getFiles. */
	public VirtualFile[] getVirtualFiles(AnActionEvent event)
	{
		return getFiles(event);
	}

	/** The code elements selected where the action was invoked, or null. */
	public PsiElement[] getElements(AnActionEvent event)
	{
		Object elements = event.getDataContext().getData(DataConstants.PSI_ELEMENT_ARRAY);
		return elements instanceof PsiElement[] ? (PsiElement[])elements : null;
	}

	/** The same as getElements. */
	public PsiElement[] getPsiElements(AnActionEvent event)
	{
		return getElements(event);
	}
}
