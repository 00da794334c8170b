/*
 * Lists an IDE project's packages by walking the folders under each content source root. It notes
 * the dotted path of every folder that directly holds a .java file. Those names are then looked up
 * through PsiManager, and names it does not resolve are dropped. One shared instance serves all
 * callers and holds no state between calls.
 */
package icons;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.roots.ProjectRootManager;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiManager;
import com.intellij.psi.PsiPackage;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Finds the packages of an IDE project: every folder under its source roots that holds Java
 * source files, named by its path below the root (the default package for the root itself).
 */
public final class PackageFinder
{
	private static final PackageFinder INSTANCE = new PackageFinder();

	private PackageFinder()
	{
	}

	public static PackageFinder getInstance()
	{
		return INSTANCE;
	}

	/** The packages of the project, each once, in the order their folders are found. */
	public PsiPackage[] findPackages(Project project)
	{
		// A LinkedHashSet keeps the order in which folders are found and drops a package name met
		// again under another root.
		Set<String> names = new LinkedHashSet<String>();
		for (VirtualFile root : ProjectRootManager.getInstance(project).getContentSourceRoots())
		{
			// Roots start with no prefix, so the names of their subfolders begin the dotted path.
			collect(root, "", names);
		}
		PsiManager manager = PsiManager.getInstance(project);
		List<PsiPackage> packages = new ArrayList<PsiPackage>();
		for (String name : names)
		{
			PsiPackage psiPackage = manager.findPackage(name);
			// Names that PsiManager does not resolve to a package are left out of the result.
			if (psiPackage != null)
			{
				packages.add(psiPackage);
			}
		}
		return packages.toArray(new PsiPackage[packages.size()]);
	}

	private static void collect(VirtualFile folder, String packageName, Set<String> names)
	{
		for (VirtualFile child : folder.getChildren())
		{
			if (child.isDirectory())
			{
				// Every subfolder is visited, with or without sources, so a package deeper down is
				// still found when its parents hold no files. For example, root/org/demo gives
				// "org" and then "org.demo".
				collect(child, packageName.length() == 0 ? child.getName() : packageName + "." + child.getName(), names);
			}
			else if (child.getName().endsWith(".java"))
			{
				// Noted once per folder however many .java files it has, since the set ignores
				// repeats. Folders holding only other files are not listed.
				names.add(packageName);
			}
		}
	}
}
