/*
 * Stand-in for the IDE platform's project roots (no registry serves the IDE API): the source
 * folders of an IDE project. Here they are the "src" folders found directly in the project's base
 * folder and one level below it (module folders), or the base folder itself when there are none.
 */
package com.intellij.openapi.roots;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ProjectRootManager
{
	private static final Map<Project, ProjectRootManager> MANAGERS = new WeakHashMap<Project, ProjectRootManager>();

	private final Project project;

	private ProjectRootManager(Project project)
	{
		this.project = project;
	}

	public static synchronized ProjectRootManager getInstance(Project project)
	{
		ProjectRootManager manager = MANAGERS.get(project);
		if (manager == null)
		{
			manager = new ProjectRootManager(project);
			MANAGERS.put(project, manager);
		}
		return manager;
	}

	public VirtualFile[] getContentSourceRoots()
	{
		String basePath = project.getBasePath();
		if (basePath == null)
		{
			return new VirtualFile[0];
		}
		File base = new File(basePath);
		List<VirtualFile> roots = new ArrayList<VirtualFile>();
		addSourceFolder(roots, base);
		File[] modules = base.listFiles();
		if (modules != null)
		{
			for (File module : modules)
			{
				if (module.isDirectory())
				{
					addSourceFolder(roots, module);
				}
			}
		}
		if (roots.isEmpty() && base.isDirectory())
		{
			roots.add(new VirtualFile(base));
		}
		return roots.toArray(new VirtualFile[roots.size()]);
	}

	private static void addSourceFolder(List<VirtualFile> roots, File folder)
	{
		File src = new File(folder, "src");
		if (src.isDirectory())
		{
			roots.add(new VirtualFile(src));
		}
	}
}
