/*
 * Stand-in for the IDE platform's code model access (no registry serves the IDE API): finds the
 * parsed form of a project's source files and packages. Java files are parsed with the JDK's own
 * compiler tree API (see SourceTrees); parsed files are kept until they change on disk.
 */
package com.intellij.psi;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.roots.ProjectRootManager;
import com.intellij.openapi.vfs.VirtualFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class PsiManager
{
	private static final Map<Project, PsiManager> MANAGERS = new WeakHashMap<Project, PsiManager>();

	private final Project project;
	private final Map<String, PsiFile> files = new HashMap<String, PsiFile>();
	private final Map<String, Long> stamps = new HashMap<String, Long>();

	private PsiManager(Project project)
	{
		this.project = project;
	}

	public static synchronized PsiManager getInstance(Project project)
	{
		PsiManager manager = MANAGERS.get(project);
		if (manager == null)
		{
			manager = new PsiManager(project);
			MANAGERS.put(project, manager);
		}
		return manager;
	}

	/**
	 * The parsed file, or null for a folder, a missing file or a file that is not Java source.
	 */
	public synchronized PsiFile findFile(VirtualFile file)
	{
		// Only .java files give a PsiFile here, whereas the IDE platform's findFile also gives one
		// for other files that are not folders, such as plain text.
		if (file == null || file.isDirectory() || !file.exists() || !file.getName().toLowerCase().endsWith(".java"))
		{
			return null;
		}
		String path = file.getPath();
		long stamp = new File(path).lastModified();
		Long known = stamps.get(path);
		if (known == null || known.longValue() != stamp)
		{
			PsiFile parsed = SourceTrees.parse(file);
			if (parsed == null)
			{
				return null;
			}
			files.put(path, parsed);
			stamps.put(path, stamp);
		}
		return files.get(path);
	}

	/**
	 * The package of that name if a source root of the project holds its folder, else null. The
	 * default package has the name "".
	 */
	public PsiPackage findPackage(String qualifiedName)
	{
		List<VirtualFile> folders = new ArrayList<VirtualFile>();
		String relative = qualifiedName.replace('.', File.separatorChar);
		for (VirtualFile root : ProjectRootManager.getInstance(project).getContentSourceRoots())
		{
			File folder = qualifiedName.length() == 0 ? new File(root.getPath()) : new File(root.getPath(), relative);
			if (folder.isDirectory())
			{
				folders.add(new VirtualFile(folder));
			}
		}
		return folders.isEmpty() ? null : new SourceTrees.FolderPackage(this, qualifiedName, folders);
	}
}
