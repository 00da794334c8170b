/*
 * Part of the stand-in for the IDE platform's code model (no registry serves the IDE API): builds
 * the file, class, method and field elements from the syntax tree that the JDK's compiler API
 * parses (no type resolution; types are kept as written).
 */
package com.intellij.psi;

import com.intellij.openapi.vfs.VirtualFile;
import com.sun.source.tree.ClassTree;
import com.sun.source.tree.CompilationUnitTree;
import com.sun.source.tree.MethodTree;
import com.sun.source.tree.Tree;
import com.sun.source.tree.VariableTree;
import com.sun.source.util.JavacTask;

import javax.lang.model.element.Modifier;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class SourceTrees
{
	private SourceTrees()
	{
	}

	/** Parses the file; null when no compiler is available or the file cannot be read. */
	static PsiJavaFile parse(VirtualFile file)
	{
		JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
		if (compiler == null)
		{
			return null;
		}
		try (StandardJavaFileManager fileManager = compiler.getStandardFileManager(null, null, null))
		{
			Iterable<? extends JavaFileObject> units = fileManager.getJavaFileObjects(new File(file.getPath()));
			JavacTask task = (JavacTask)compiler.getTask(null, fileManager, diagnostic -> { }, Collections.singletonList("-proc:none"), null, units);
			for (CompilationUnitTree unit : task.parse())
			{
				return new JavaFile(file, unit);
			}
			return null;
		}
		catch (IOException e)
		{
			return null;
		}
	}

	static final class JavaFile implements PsiJavaFile
	{
		private final VirtualFile file;
		private final String packageName;
		private final PsiClass[] classes;

		JavaFile(VirtualFile file, CompilationUnitTree unit)
		{
			this.file = file;
			this.packageName = unit.getPackageName() == null ? "" : unit.getPackageName().toString();
			List<PsiClass> list = new ArrayList<PsiClass>();
			for (Tree tree : unit.getTypeDecls())
			{
				if (tree instanceof ClassTree)
				{
					list.add(new SourceClass(this, (ClassTree)tree, packageName));
				}
			}
			this.classes = list.toArray(new PsiClass[list.size()]);
		}

		public PsiFile getContainingFile()
		{
			return this;
		}

		public String getName()
		{
			return file.getName();
		}

		public VirtualFile getVirtualFile()
		{
			return file;
		}

		public String getPackageName()
		{
			return packageName;
		}

		public PsiClass[] getClasses()
		{
			return classes.clone();
		}

		public String toString()
		{
			return file.getPath();
		}
	}

	static final class SourceClass implements PsiClass
	{
		private final PsiFile file;
		private final String name;
		private final String qualifiedName;
		private final boolean isInterface;
		private final List<PsiMethod> methods = new ArrayList<PsiMethod>();
		private final List<PsiField> fields = new ArrayList<PsiField>();
		private final List<PsiClass> inner = new ArrayList<PsiClass>();

		SourceClass(PsiFile file, ClassTree tree, String prefix)
		{
			this.file = file;
			this.name = tree.getSimpleName().toString();
			this.qualifiedName = prefix.length() == 0 ? name : prefix + "." + name;
			Tree.Kind kind = tree.getKind();
			this.isInterface = kind == Tree.Kind.INTERFACE || kind == Tree.Kind.ANNOTATION_TYPE;
			for (Tree member : tree.getMembers())
			{
				if (member instanceof MethodTree)
				{
					methods.add(new SourceMethod(file, (MethodTree)member));
				}
				else if (member instanceof VariableTree)
				{
					fields.add(new SourceField(file, (VariableTree)member));
				}
				else if (member instanceof ClassTree)
				{
					inner.add(new SourceClass(file, (ClassTree)member, qualifiedName));
				}
			}
		}

		public PsiFile getContainingFile()
		{
			return file;
		}

		public String getName()
		{
			return name;
		}

		public String getQualifiedName()
		{
			return qualifiedName;
		}

		public boolean isInterface()
		{
			return isInterface;
		}

		/**
		 * Only the methods declared in this class's body are returned, unlike IntelliJ, where
		 * getAllMethods also includes the methods inherited from superclasses and interfaces.
		 */
		public PsiMethod[] getAllMethods()
		{
			return methods.toArray(new PsiMethod[methods.size()]);
		}

		/**
		 * Only the fields declared in this class's body are returned, unlike IntelliJ, where
		 * getAllFields also includes the inherited fields.
		 */
		public PsiField[] getAllFields()
		{
			return fields.toArray(new PsiField[fields.size()]);
		}

		/**
		 * Only the inner classes declared in this class are returned, unlike IntelliJ, where
		 * getAllInnerClasses also includes those of the base classes.
		 */
		public PsiClass[] getAllInnerClasses()
		{
			return inner.toArray(new PsiClass[inner.size()]);
		}

		/** Supertypes are not resolved here, so a class holds only the inner classes it declares. */
		public PsiClass[] getInnerClasses()
		{
			return getAllInnerClasses();
		}

		public String toString()
		{
			return qualifiedName;
		}
	}

	static final class SourceMethod implements PsiMethod
	{
		private final PsiFile file;
		private final String name;
		private final String[] parameterTypes;

		SourceMethod(PsiFile file, MethodTree tree)
		{
			this.file = file;
			this.name = tree.getName().toString();
			List<? extends VariableTree> parameters = tree.getParameters();
			this.parameterTypes = new String[parameters.size()];
			for (int i = 0; i < parameterTypes.length; i++)
			{
				parameterTypes[i] = parameters.get(i).getType().toString();
			}
		}

		public PsiFile getContainingFile()
		{
			return file;
		}

		public String getName()
		{
			return name;
		}

		public String[] getParameterTypeNames()
		{
			return parameterTypes.clone();
		}

		public String toString()
		{
			return name + "(" + String.join(",", parameterTypes) + ")";
		}
	}

	static final class SourceField implements PsiField
	{
		private final PsiFile file;
		private final String name;
		private final String type;
		private final boolean isStatic;

		SourceField(PsiFile file, VariableTree tree)
		{
			this.file = file;
			this.name = tree.getName().toString();
			this.type = tree.getType() == null ? null : tree.getType().toString();
			this.isStatic = tree.getModifiers().getFlags().contains(Modifier.STATIC);
		}

		public PsiFile getContainingFile()
		{
			return file;
		}

		public String getName()
		{
			return name;
		}

		public String toString()
		{
			return (isStatic ? "static " : "") + type + " " + name;
		}
	}

	/** A package whose classes are those of the Java files in its folders (one per source root). */
	static final class FolderPackage implements PsiPackage
	{
		private final PsiManager manager;
		private final String qualifiedName;
		private final List<VirtualFile> folders;

		FolderPackage(PsiManager manager, String qualifiedName, List<VirtualFile> folders)
		{
			this.manager = manager;
			this.qualifiedName = qualifiedName;
			this.folders = folders;
		}

		public PsiFile getContainingFile()
		{
			return null;
		}

		public String getQualifiedName()
		{
			return qualifiedName;
		}

		public PsiClass[] getClasses()
		{
			List<PsiClass> classes = new ArrayList<PsiClass>();
			for (VirtualFile folder : folders)
			{
				for (VirtualFile child : folder.getChildren())
				{
					PsiFile file = manager.findFile(child);
					if (file instanceof PsiJavaFile)
					{
						Collections.addAll(classes, ((PsiJavaFile)file).getClasses());
					}
				}
			}
			return classes.toArray(new PsiClass[classes.size()]);
		}

		public String toString()
		{
			return qualifiedName;
		}
	}
}
