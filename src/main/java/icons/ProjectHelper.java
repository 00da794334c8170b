/*
 * Single shared helper over the IntelliJ platform API used by code synchronization. It reads
 * selections from an action's data context, lists content source roots, and writes new source
 * files under the package folder their content declares. commitClass calls commitFile, which calls
 * registerFile; the chain ends in a PsiManager lookup of the file for the project returned by
 * getProject.
 */
package icons;

import java.io.File;
import java.io.IOException;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.DataConstants;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.roots.ProjectRootManager;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;

/**
 * The IDE side of code synchronization: the project the sync works for, what is selected where a
 * sync action was invoked, the project's source roots, and new source files.
 */
public final class ProjectHelper {

	private static final ProjectHelper instance = new ProjectHelper();

	private ProjectHelper() {
	}

	public static ProjectHelper getInstance() {
		return instance;
	}

	/** The project synchronization works for (see SyncServiceHolder), or null. */
	public Project getProject() {
		// Delegates to SyncServiceHolder, so the result changes whenever that holder's project
		// changes.
		return SyncServiceHolder.getInstance().getProject();
	}

	/** The code elements selected where the action was invoked; null for none. */
	public PsiElement[] getSelectedElements(AnActionEvent event) {
		Object data = event.getDataContext().getData(DataConstants.PSI_ELEMENT_ARRAY);
		// Anything other than an element array, including no data at all, gives null.
		return data instanceof PsiElement[] ? (PsiElement[]) data : null;
	}

	/** The files selected where the action was invoked; null for none. */
	public VirtualFile[] getSelectedFiles(AnActionEvent event) {
		Object data = event.getDataContext().getData(DataConstants.VIRTUAL_FILE_ARRAY);
		return data instanceof VirtualFile[] ? (VirtualFile[]) data : null;
	}

	/** The project's source roots (where new files go); empty for no project. */
	public VirtualFile[] findFiles(Project project) {
		// A null project gives a fresh empty array rather than null, so callers can iterate
		// without a check.
		return project == null ? new VirtualFile[0] : ProjectRootManager.getInstance(project).getContentSourceRoots();
	}

	/**
	 * Makes the project's code model take in the file the sync wrote outside it: it is parsed
	 * (again) so that later look-ups see its current text.
	 */
	public void registerFile(VirtualFile file, Project project) {
		// A null file, a null project or a file that no longer exists is ignored.
		if (file != null && project != null && file.exists()) {
			// The file returned is discarded; the call is made only for its effect on the code
			// model.
			PsiManager.getInstance(project).findFile(file);
		}
	}

	/** Commits the sync's edits of the file to the code model (see registerFile). */
	public void commitFile(PsiFile file) {
		if (file != null) {
			// Uses the synchronization project, not one taken from the file.
			registerFile(file.getVirtualFile(), getProject());
		}
	}

	/** Commits the sync's edits of the file that holds the class. */
	public void commitClass(PsiClass psiClass) {
		if (psiClass != null) {
			commitFile(psiClass.getContainingFile());
		}
	}

	/**
	 * Writes the source file name.java with the content into the folder (an existing file is
	 * replaced) and returns its parsed form, or null when it cannot be read back. When the folder
	 * is a source root and the content declares a package, the file goes into that package's
	 * folder below it.
	 */
	public PsiFile createFile(VirtualFile folder, Project project, String name, String content) throws IOException {
		File dir = new File(folder.getPath());
		// Multiline mode lets the package declaration sit on any line, after leading whitespace.
		java.util.regex.Matcher declared = java.util.regex.Pattern.compile("(?m)^\\s*package\\s+([\\w.]+)\\s*;").matcher(content);
		// Only a folder that is one of the project's source roots gets the package subfolder. For
		// example, folder src with "package a.b;" and name Foo gives src/a/b/Foo.java, while any
		// other folder gets Foo.java directly.
		if (declared.find() && project != null && java.util.Arrays.asList(findFiles(project)).contains(folder)) {
			dir = new File(dir, declared.group(1).replace('.', File.separatorChar));
		}
		File file = new File(dir, name + ".java");
		// The file is written before the lookup, so the parsed form reflects the new content.
		SourceFiles.write(file, content);
		return PsiManager.getInstance(project).findFile(new VirtualFile(file));
	}
}
