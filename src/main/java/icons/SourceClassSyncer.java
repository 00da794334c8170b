/*
 * Implements ClassSyncer by editing source text directly. Each operation opens the class's file
 * through SourceEdit, locates the declaration's ClassTree, splices text in and saves; where a
 * fresh PsiClass is needed, it is looked up again through PSI. editClass is the shared entry
 * point, and it logs IOExceptions instead of passing them on. Text positions come from parsed
 * trees, so after each replace the tree must be found again before another position is used.
 * replaceType chains syncDefinition, reload, syncSuperTypes and syncImports in that order.
 */
package icons;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiJavaFile;
import com.intellij.psi.PsiManager;
import com.intellij.psi.PsiPackage;
import com.intellij.openapi.vfs.VirtualFile;
import com.sun.source.tree.AnnotationTree;
import com.sun.source.tree.ClassTree;
import com.sun.source.tree.ImportTree;
import com.sun.source.tree.Tree;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * The class syncer of the IDE: edits the Java source files of the project's code model (see
 * SourceEdit) so that a class matches its model class. The flag of the sync... methods says that
 * code the model has dropped is removed as well; without it only what the model adds is written.
 * A model part that is not set (null) leaves the code as it is.
 */
public class SourceClassSyncer implements ClassSyncer {

	public PsiClass createClass(PsiFile file, ModelObject element, Project project, PsiPackage[] packages) {
		try {
			File source = SourceEdit.fileOf(file);
			SourceEdit edit = new SourceEdit(source);
			String text = edit.getText();
			// Keeps exactly one blank line before the new class. An empty file, or one already
			// ending in a blank line, gets no separator; text ending in a single newline gets
			// "\n"; any other text gets "\n\n". For example, "package a;\n" gets "\n".
			String separator = text.length() == 0 || text.endsWith("\n\n") ? "" : text.endsWith("\n") ? "\n" : "\n\n";
			edit.replace(text.length(), text.length(), separator + declarationOf(element) + " {\n}\n");
			edit.save();
			String packageName = edit.getPackageName();
			// The package is read back from the saved file, so "a.b" and "Shape" give "a.b.Shape";
			// an empty package gives just "Shape".
			return findClass(project, source, (packageName.length() > 0 ? packageName + "." : "") + element.getCodeName());
		} catch (IOException e) {
			// A read or write failure is logged and reported as a null class.
			ErrorLogger.logException(e);
			return null;
		}
	}

	public PsiClass createInnerClass(PsiFile file, PsiClass parent, ModelObject element, ModelObject container, PsiPackage[] packages) {
		// A one-element array lets the lambda hand its result out. It stays null when editClass
		// finds no declaration or the edit fails.
		PsiClass[] created = new PsiClass[1];
		editClass(parent, (edit, type) -> {
			// An inner class of that name that is already present is not added again, but it is
			// still looked up and returned.
			if (SourceEdit.findInner(type, element.getCodeName()) == null) {
				String indent = edit.memberIndent(type);
				edit.appendMember(type, indent + declarationOf(element) + " {\n" + indent + "}\n");
				edit.save();
			}
			// The inner class's qualified name is the outer name, a dot and the code name, for
			// example "a.Outer.Inner".
			created[0] = findClass(project(), edit.getFile(), parent.getQualifiedName() + "." + element.getCodeName());
		});
		return created[0];
	}

	/** Deletes the class's declaration; a file left without classes is deleted too. */
	public void remove(PsiClass psiClass, ModelObject element) {
		// found is false only when the file has no declaration of the class; a logged IOException
		// still counts as found.
		boolean found = editClass(psiClass, (edit, type) -> {
			edit.remove(type);
			saveOrDelete(edit);
			// The sync state is reset only after the file has been saved or deleted.
			element.setSyncState(ModelElement4.SYNC_NONE);
		});
		if (!found) {
			ErrorLogger.logMessage("class to delete not found in code: " + psiClass.getQualifiedName());
		}
	}

	/**
	 * Rewrites modifiers, kind and name of the declaration; its annotations stay. A top-level
	 * class whose element now lies in another class is moved into that class (see relocate).
	 */
	public void syncDefinition(PsiClass psiClass, ModelObject element, SyncContext context) {
		editClass(psiClass, (edit, type) -> {
			// Checked before the text changes, while the tree still matches it.
			boolean topLevel = edit.getTypes().contains(type);
			int start = afterAnnotations(edit, type);
			// The span runs from the first modifier to the end of the first occurrence of the
			// simple name after it. Annotations before it, and type parameters and clauses after
			// it, are kept; for example, "public class Old<T> extends B" becomes the new head
			// followed by "<T> extends B".
			int nameEnd = edit.getText().indexOf(type.getSimpleName().toString(), start) + type.getSimpleName().length();
			edit.replace(start, nameEnd, declarationOf(element));
			edit.save();
			// Only a top-level class whose element now has a class as its parent is moved. The
			// class is looked up again by the new code name because the rename changed the text.
			if (topLevel && element.getCurrentParent() instanceof ModelObject) {
				PsiClass renamed = reload(psiClass, element.getCodeName());
				if (renamed != null) {
					relocate(renamed, element, context);
				}
			}
		});
	}

	/** The kind changed (class / interface): declaration, supertype clauses and their imports are rewritten for it. */
	public void replaceType(PsiClass psiClass, ModelObject element, SyncContext context) {
		// The head is rewritten first. The class is then reloaded under its possibly new name, its
		// supertype clauses are rebuilt with dropped types removed, and imports are added without
		// removing any.
		syncDefinition(psiClass, element, context);
		PsiClass changed = reload(psiClass, element.getCodeName());
		if (changed != null) {
			syncSuperTypes(changed, element, true);
			syncImports(changed, element, false);
		}
	}

	/**
	 * Moves the class's code to the element's current parent: into a source file of its own in
	 * the package of a package node, or into the body of an outer class.
	 */
	public void relocate(PsiClass psiClass, ModelObject element, SyncContext context) {
		try {
			Object parent = element.getCurrentParent();
			// A package node parent moves the class into a file of its own, and a class parent
			// moves it into that class's body. Any other parent leaves the code as it is.
			if (parent instanceof ModelNode3) {
				editClass(psiClass, (edit, type) -> moveToPackage(edit, type, element, (ModelNode3) parent));
			} else if (parent instanceof ModelObject) {
				ModelObject outer = (ModelObject) parent;
				// The outer class's code is found in two steps: first the class of its top-level
				// container, then the inner class within it.
				PsiClass top = PsiClassLocator.getInstance().findPsiClass(ModelUtils.getParentContainer(outer), context.getPackages());
				PsiClass target = PsiClassLocator.getInstance().findInnerPsiClass(top, outer);
				// Without code for the outer class, nothing moves and the failure is only logged.
				if (target == null) {
					ErrorLogger.logMessage("relocate ----- [failed] no code for outer class " + outer.getCodeName());
					return;
				}
				ClassMover.moveInto(psiClass, target);
			}
		} catch (IOException e) {
			ErrorLogger.logException(e);
		}
	}

	/** The inner class left its outer class for a package: it gets a source file of its own. */
	public void syncInnerParent(PsiClass psiClass, ModelObject element, SyncContext context) {
		// Both inner-class cases use relocate, which picks the target from the element's current
		// parent.
		relocate(psiClass, element, context);
	}

	/** The inner class moved to another outer class: its code moves into that class's body. */
	public void moveInner(PsiClass psiClass, ModelObject element, SyncContext context) {
		relocate(psiClass, element, context);
	}

	/**
	 * Writes the element's extended types: an interface extends all of them; a class extends the
	 * one its code extends already, else the first its code does not implement, and implements
	 * the others. Types of other packages are written by simple name (see syncImports).
	 */
	public void syncSuperTypes(PsiClass psiClass, ModelObject element, boolean removeDropped) {
		ModelFactory3[] types = element.getExtendedTypes();
		// Null means the model does not set supertypes, so the code stays as it is. An empty array
		// still goes on and rewrites the clauses, emptying them when removeDropped is true.
		if (types == null) {
			return;
		}
		editClass(psiClass, (edit, type) -> {
			List<String> extended = new ArrayList<String>();
			List<String> implemented = new ArrayList<String>();
			List<String> codeImplemented = new ArrayList<String>();
			// Names from the code are reduced with simpleName, so they compare with the model's
			// names whatever their qualification.
			for (Tree tree : type.getImplementsClause()) {
				codeImplemented.add(simpleName(tree.toString()));
			}
			String codeExtended = type.getExtendsClause() == null ? null : simpleName(type.getExtendsClause().toString());
			boolean isInterface = Modifier.isInterface(element.getModifiers());
			String superclass = null;
			if (!isInterface) {
				// First pass: the code's current superclass is kept if the model still lists it.
				for (int i = 0; i < types.length && superclass == null; i++) {
					String name = simpleName(types[i].getName());
					if (name.equals(codeExtended)) {
						superclass = name;
					}
				}
				// Second pass: otherwise the first model type the code doesn't already implement
				// becomes the superclass. For example, model [A, B] with code "implements A" gives
				// "extends B implements A".
				for (int i = 0; i < types.length && superclass == null; i++) {
					String name = simpleName(types[i].getName());
					if (!codeImplemented.contains(name)) {
						superclass = name;
					}
				}
				// Without removal, the code's existing superclass stays when no model type fits.
				if (superclass == null && !removeDropped) {
					superclass = codeExtended;
				}
				if (superclass != null) {
					extended.add(superclass);
				}
			}
			// Every other model type goes to extends for an interface and to implements for a
			// class. For an interface, superclass stays null, so no type is skipped.
			for (ModelFactory3 superType : types) {
				String name = simpleName(superType.getName());
				if (!name.equals(superclass)) {
					(isInterface ? extended : implemented).add(name);
				}
			}
			// Without removal, types the code already has but the model lacks are appended after
			// the model's types, with no duplicates.
			if (!removeDropped) {
				// For an interface, an existing getExtendsClause tree is kept as one more extended
				// type. For a class it is passed over here, because the superclass choice above
				// already covers it.
				keepCodeTypes(isInterface && type.getExtendsClause() != null ? java.util.Collections.singletonList(type.getExtendsClause()) : new ArrayList<Tree>(), extended);
				keepCodeTypes(type.getImplementsClause(), isInterface ? extended : implemented);
			}
			StringBuilder clause = new StringBuilder();
			if (!extended.isEmpty()) {
				clause.append(" extends ").append(String.join(", ", extended));
			}
			if (!implemented.isEmpty()) {
				clause.append(" implements ").append(String.join(", ", implemented));
			}
			// The clause span starts after the simple name and past the closing '>' of any type
			// parameters, and ends at bodyOpen. For example, in "class A<T> extends B {" the text
			// " extends B " is replaced.
			int start = edit.getText().indexOf(type.getSimpleName().toString(), afterAnnotations(edit, type)) + type.getSimpleName().length();
			for (Tree parameter : type.getTypeParameters()) {
				start = Math.max(start, edit.getText().indexOf('>', edit.end(parameter)) + 1);
			}
			// The trailing space separates the last clause, or the name, from the body.
			edit.replace(start, edit.bodyOpen(type), clause.append(' ').toString());
			edit.save();
		});
	}

	/**
	 * Imports the extended types given with a qualified name (outside java.lang and the class's
	 * package); with the flag, imports whose name the file no longer uses are removed.
	 */
	public void syncImports(PsiClass psiClass, ModelObject element, boolean removeDropped) {
		try {
			// Works on the file directly rather than through editClass, because imports belong to
			// the file.
			SourceEdit edit = SourceEdit.of(psiClass);
			List<String> imported = new ArrayList<String>();
			for (ImportTree tree : edit.getImports()) {
				imported.add(tree.getQualifiedIdentifier().toString());
			}
			StringBuilder added = new StringBuilder();
			ModelFactory3[] types = element.getExtendedTypes();
			for (int i = 0; types != null && i < types.length; i++) {
				// Type arguments are stripped greedily from the first '<' to the last '>', so
				// "java.util.List<String>" gives "java.util.List".
				String name = types[i].getName().replaceAll("<.*>", "").trim();
				int dot = name.lastIndexOf('.');
				// No import is added for a name without a dot, a name already imported, a
				// java.lang type, or a type of the file's own package.
				if (dot > 0 && !imported.contains(name) && !name.substring(0, dot).equals("java.lang") && !name.substring(0, dot).equals(edit.getPackageName())) {
					added.append("import ").append(name).append(";\n");
					imported.add(name);
				}
			}
			if (removeDropped) {
				List<? extends ImportTree> imports = edit.getImports();
				// Walks backwards and re-reads the imports after each removal, because removing
				// text shifts the positions of later trees.
				for (int i = imports.size() - 1; i >= 0; i--) {
					ImportTree tree = imports.get(i);
					String name = tree.getQualifiedIdentifier().toString();
					String simple = name.substring(name.lastIndexOf('.') + 1);
					// Static and wildcard imports are always kept. A name counts as used if it
					// appears as a whole word after the last import, comments and string literals
					// included.
					if (!tree.isStatic() && !simple.equals("*") && !usesName(edit, simple)) {
						edit.remove(tree);
						imports = edit.getImports();
					}
				}
			}
			if (added.length() > 0) {
				List<? extends ImportTree> imports = edit.getImports();
				int at;
				// New imports go after the line of the last existing import. With no imports, they
				// go on the line after the package statement, preceded by a blank line. In the
				// default package they go at the very start, followed by a blank line.
				if (!imports.isEmpty()) {
					at = edit.lineRange(imports.get(imports.size() - 1))[1];
				} else if (edit.getPackageName().length() > 0) {
					int semicolon = edit.getText().indexOf(';', edit.getText().indexOf("package"));
					at = edit.getText().indexOf('\n', semicolon) + 1;
					added.insert(0, "\n");
				} else {
					at = 0;
					added.append("\n");
				}
				edit.replace(at, at, added.toString());
			}
			// The file is saved even when nothing changed.
			edit.save();
		} catch (IOException e) {
			ErrorLogger.logException(e);
		}
	}

	/** Writes the element's modifiers before the class keyword; annotations stay. */
	public void syncModifiers(PsiClass psiClass, ModelObject element, boolean flag) {
		editClass(psiClass, (edit, type) -> {
			int start = afterAnnotations(edit, type);
			String text = edit.getText();
			// The replaced span runs from after the annotations to the kind keyword before the
			// class name, so only the modifier words change.
			int kind = kindStart(text, start, type.getSimpleName().toString());
			// The interface bit is never written, and abstract is dropped for an interface, so
			// public abstract interface modifiers give "public".
			String modifiers = Modifier.toString(element.getModifiers() & ~Modifier.INTERFACE & ~(Modifier.isInterface(element.getModifiers()) ? Modifier.ABSTRACT : 0));
			// An empty modifier set writes nothing, so no stray space is left before the keyword.
			edit.replace(start, kind, modifiers.length() > 0 ? modifiers + " " : "");
			edit.save();
		});
	}

	/**
	 * Writes the element's annotations (e.g. "@Deprecated") before the declaration; with the flag,
	 * annotations the model does not have are removed.
	 */
	public void syncAnnotations(PsiClass psiClass, ModelObject element, boolean removeDropped) {
		String[] annotations = element.getAnnotations();
		// Null means the model does not set annotations. An empty array with the flag set removes
		// every annotation.
		if (annotations == null) {
			return;
		}
		editClass(psiClass, (edit, found) -> {
			ClassTree type = found;
			List<String> code = new ArrayList<String>();
			List<? extends AnnotationTree> trees = type.getModifiers().getAnnotations();
			// Goes from the last annotation to the first, and finds the tree again after each
			// removal to get fresh positions.
			for (int i = trees.size() - 1; i >= 0; i--) {
				// Annotations compare as exact source text, so "@Deprecated" and
				// "@java.lang.Deprecated" count as different.
				String text = edit.getText().substring(edit.start(trees.get(i)), edit.end(trees.get(i)));
				if (removeDropped && !contains(annotations, text)) {
					// The whitespace after a removed annotation goes with it, so no gap is left.
					edit.replace(edit.start(trees.get(i)), skipSpace(edit.getText(), edit.end(trees.get(i))), "");
					type = edit.findClass(psiClass);
					trees = type.getModifiers().getAnnotations();
				} else {
					code.add(text);
				}
			}
			StringBuilder added = new StringBuilder();
			// Each new annotation is followed by a newline and the declaration's indentation, so
			// the declaration keeps its column on the next line.
			String indent = edit.indentAt(edit.start(type));
			for (String annotation : annotations) {
				if (!code.contains(annotation)) {
					added.append(annotation).append('\n').append(indent);
				}
			}
			// New annotations go at the declaration's start, before the annotations the code
			// keeps.
			int at = edit.start(type);
			edit.replace(at, at, added.toString());
			edit.save();
		});
	}

	/**
	 * Adds the element's inner classes that the code lacks; with the flag, inner classes deleted
	 * in the model (status 'D' or marked for deletion) are removed from the code.
	 */
	public void syncInnerClasses(PsiClass psiClass, ModelObject element, boolean removeDropped) {
		editClass(psiClass, (edit, found) -> {
			ClassTree type = found;
			boolean changed = false;
			for (ModelElement4 child : element.getElements()) {
				if (!(child instanceof ModelObject)) {
					continue;
				}
				ModelObject inner = (ModelObject) child;
				ClassTree tree = SourceEdit.findInner(type, inner.getCodeName());
				// An inner class counts as deleted if its status is 'D' or its sync state is
				// SYNC_DELETE.
				boolean deleted = inner.getStatus() == 'D' || inner.getSyncState() == ModelElement4.SYNC_DELETE;
				// A missing, undeleted class gets an empty declaration appended. A present,
				// deleted class is removed only with the flag. Every other case is left alone.
				if (tree == null && !deleted) {
					String indent = edit.memberIndent(type);
					edit.appendMember(type, indent + declarationOf(inner) + " {\n" + indent + "}\n");
					changed = true;
				} else if (tree != null && deleted && removeDropped) {
					edit.remove(tree);
					changed = true;
				}
				// The class is found again after every child, because an append or removal shifts
				// positions in the old tree.
				type = edit.findClass(psiClass);
			}
			// The file is written only when something changed.
			if (changed) {
				edit.save();
			}
		});
	}

	/**
	 * Brings the file of a top-level class in line with the element: its package statement names
	 * the package of the element's package node, and, with the flag, the file is named after the
	 * class. A class moving to another parent is left to relocate, which writes its new file.
	 */
	public void syncFile(PsiFile file, PsiClass psiClass, ModelObject element, boolean renameFile) {
		Object parent = element.getCurrentParent();
		// Only a class still under its original package node is handled here. A moved class, or
		// one nested in a class, is left to relocate.
		if (!(parent instanceof ModelNode3) || parent != element.getOriginalParent()) {
			return;
		}
		try {
			SourceEdit edit = new SourceEdit(SourceEdit.fileOf(file));
			String packageName = ((ModelNode3) parent).getPackageName();
			// The package statement is rewritten only when it differs; setPackage removes it for
			// the default package.
			if (!packageName.equals(edit.getPackageName())) {
				setPackage(edit, packageName);
			}
			edit.save();
			File named = new File(edit.getFile().getParentFile(), element.getCodeName() + ".java");
			// Renaming needs the flag, a different file name, no existing file of that name, and
			// exactly one top-level type in the file. For example, Old.java holding only class New
			// becomes New.java.
			if (renameFile && !named.equals(edit.getFile()) && !named.exists() && edit.getTypes().size() == 1) {
				// Only a successful rename registers the new file with the project.
				if (edit.getFile().renameTo(named)) {
					ProjectHelper.getInstance().registerFile(new VirtualFile(named), project());
				}
			}
		} catch (IOException e) {
			ErrorLogger.logException(e);
		}
	}

	/**
	 * Moves the class to a file of its own in the folder of the package, under the same source
	 * root; of its modifiers only those a top-level class may have are kept.
	 */
	private void moveToPackage(SourceEdit edit, ClassTree type, ModelObject element, ModelNode3 node) throws IOException {
		File root = edit.getFile().getParentFile();
		// The source root is found by climbing one folder per package part; for example,
		// src/a/b/X.java in package a.b gives src.
		for (String part : edit.getPackageName().split("\\.")) {
			if (part.length() > 0) {
				root = root.getParentFile();
			}
		}
		String packageName = node.getPackageName();
		// The default package maps to the root itself.
		File folder = packageName.length() == 0 ? root : new File(root, packageName.replace('.', File.separatorChar));
		File target = new File(folder, element.getCodeName() + ".java");
		// A class that already sits in its target file is not moved.
		if (target.equals(edit.getFile())) {
			return;
		}
		// The new file starts with the node's content, then a copy of every import of the old
		// file, a blank line if there were any imports, and the class text.
		StringBuilder content = new StringBuilder(node.getContent());
		for (ImportTree tree : edit.getImports()) {
			content.append(edit.getText(), edit.start(tree), edit.end(tree)).append('\n');
		}
		if (!edit.getImports().isEmpty()) {
			content.append('\n');
		}
		content.append(edit.textOf(type, ""));
		SourceEdit moved = new SourceEdit(target, content.toString());
		// The class is looked up first by the element's code name and, failing that, by the name
		// it has in the code.
		ClassTree top = moved.findClass(new String[] {element.getCodeName()});
		if (top == null) {
			top = moved.findClass(new String[] {type.getSimpleName().toString()});
		}
		int start = afterAnnotations(moved, top);
		int kind = kindStart(moved.getText(), start, type.getSimpleName().toString());
		// Only public, abstract, final and strictfp are kept, because a top-level class may not be
		// private, protected or static; abstract is also dropped for an interface.
		String modifiers = Modifier.toString(element.getModifiers() & (Modifier.PUBLIC | Modifier.ABSTRACT | Modifier.FINAL | Modifier.STRICT) & ~(Modifier.isInterface(element.getModifiers()) ? Modifier.ABSTRACT : 0));
		moved.replace(start, kind, modifiers.length() > 0 ? modifiers + " " : "");
		moved.save();
		// The class is removed from the old file only after the new file is saved, and the old
		// file is deleted if no class is left in it.
		edit.remove(type);
		saveOrDelete(edit);
		ProjectHelper.getInstance().registerFile(new VirtualFile(target), project());
	}

	private static void setPackage(SourceEdit edit, String packageName) throws IOException {
		String text = edit.getText();
		// Matches a whole package line, including trailing blanks and its newline, so replacing or
		// removing it leaves no empty line behind.
		java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("(?m)^\\s*package\\s+[\\w.]+\\s*;[ \\t]*\\n?").matcher(text);
		String statement = packageName.length() == 0 ? "" : "package " + packageName + ";\n";
		if (matcher.find()) {
			edit.replace(matcher.start(), matcher.end(), statement);
		} else if (statement.length() > 0) {
			edit.replace(0, 0, statement + "\n");
		}
	}

	/** The declaration head, e.g. "public abstract class Shape". */
	static String declarationOf(ModelObject element) {
		int modifiers = element.getModifiers();
		boolean isInterface = Modifier.isInterface(modifiers);
		// For example, public abstract interface modifiers give "public interface Shape", while
		// public abstract on a class gives "public abstract class Shape".
		String text = Modifier.toString(modifiers & ~Modifier.INTERFACE & ~(isInterface ? Modifier.ABSTRACT : 0));
		return (text.length() > 0 ? text + " " : "") + (isInterface ? "interface " : "class ") + element.getCodeName();
	}

	/** Where the modifier keywords of the declaration start: after its annotations. */
	private static int afterAnnotations(SourceEdit edit, ClassTree type) {
		int start = edit.start(type);
		for (AnnotationTree annotation : type.getModifiers().getAnnotations()) {
			// The furthest annotation end, past any following whitespace, wins; without
			// annotations, the result is the declaration's start.
			start = Math.max(start, skipSpace(edit.getText(), edit.end(annotation)));
		}
		return start;
	}

	/** Where the kind keyword (class, interface, enum, @interface) before the name starts. */
	private static int kindStart(String text, int from, String name) {
		// The keyword must be followed by whitespace and the quoted exact name. Without a match,
		// from itself is returned, so a replace over that span only inserts.
		java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("(@\\s*interface|\\bclass|\\binterface|\\benum|\\brecord)\\s+" + java.util.regex.Pattern.quote(name) + "\\b").matcher(text);
		return matcher.find(from) ? matcher.start() : from;
	}

	private static int skipSpace(String text, int position) {
		while (position < text.length() && Character.isWhitespace(text.charAt(position))) {
			position++;
		}
		return position;
	}

	private static boolean usesName(SourceEdit edit, String name) {
		String text = edit.getText();
		List<? extends ImportTree> imports = edit.getImports();
		// Only text after the last import is searched, so an import does not count as a use of its
		// own name.
		int from = imports.isEmpty() ? 0 : edit.end(imports.get(imports.size() - 1));
		return java.util.regex.Pattern.compile("\\b" + java.util.regex.Pattern.quote(name) + "\\b").matcher(text.substring(from)).find();
	}

	private static boolean contains(String[] values, String value) {
		for (String v : values) {
			if (v.equals(value)) {
				return true;
			}
		}
		return false;
	}

	private static void keepCodeTypes(List<? extends Tree> code, List<String> names) {
		for (Tree tree : code) {
			String name = simpleName(tree.toString());
			// Code type names not yet present are appended in the code's order.
			if (!names.contains(name)) {
				names.add(name);
			}
		}
	}

	/** "java.util.List<String>" gives "List<String>". */
	private static String simpleName(String name) {
		// The qualifier is stripped only before the first '<', so type arguments stay as written;
		// a name without dots comes back trimmed.
		int generic = name.indexOf('<');
		String base = generic >= 0 ? name.substring(0, generic) : name;
		return base.substring(base.lastIndexOf('.') + 1).trim() + (generic >= 0 ? name.substring(generic) : "");
	}

	/** Saves the file, or deletes it when no class is left in it (and saves it if it cannot be deleted). */
	private static void saveOrDelete(SourceEdit edit) throws IOException {
		// Only a ClassTree among the file's types keeps the file; other tree kinds don't count.
		for (Tree tree : edit.getTypes()) {
			if (tree instanceof ClassTree) {
				edit.save();
				return;
			}
		}
		if (!edit.getFile().delete()) {
			edit.save();
		}
	}

	/** An edit of a class's code: the edit of its file and its declaration there. */
	private interface ClassEdit {
		void apply(SourceEdit edit, ClassTree type) throws IOException;
	}

	/**
	 * Opens the class's file and runs the change on its declaration; failures are logged. False
	 * when the file has no declaration of the class (then nothing is changed).
	 */
	private static boolean editClass(PsiClass psiClass, ClassEdit change) {
		try {
			SourceEdit edit = SourceEdit.of(psiClass);
			ClassTree type = edit.findClass(psiClass);
			if (type == null) {
				return false;
			}
			// The change works on a freshly parsed file and must save by itself, because editClass
			// never saves.
			change.apply(edit, type);
		} catch (IOException e) {
			ErrorLogger.logException(e);
		}
		// True is returned even after a logged IOException; false comes only from a missing
		// declaration.
		return true;
	}

	private static Project project() {
		return ProjectHelper.getInstance().getProject();
	}

	/** The class after its file changed: looked up again by qualified name (with the new simple name). */
	private static PsiClass reload(PsiClass psiClass, String name) {
		String qualified = psiClass.getQualifiedName();
		int dot = qualified.lastIndexOf('.');
		// The package or outer-class prefix is kept and the last segment is swapped, so "a.b.Old"
		// with "New" gives "a.b.New".
		return findClass(project(), SourceEdit.fileOf(psiClass), (dot >= 0 ? qualified.substring(0, dot + 1) : "") + name);
	}

	/** The class of that qualified name in the parsed file; null when the file has none. */
	static PsiClass findClass(Project project, File file, String qualifiedName) {
		// With no project, or a file that PSI does not give as a Java file, the result is null.
		PsiFile parsed = project == null ? null : PsiManager.getInstance(project).findFile(new VirtualFile(file));
		if (!(parsed instanceof PsiJavaFile)) {
			return null;
		}
		return findClass(((PsiJavaFile) parsed).getClasses(), qualifiedName);
	}

	private static PsiClass findClass(PsiClass[] classes, String qualifiedName) {
		for (PsiClass psiClass : classes) {
			if (qualifiedName.equals(psiClass.getQualifiedName())) {
				return psiClass;
			}
			// Descends only into classes whose name plus a dot prefixes the target, such as
			// "a.Outer" for "a.Outer.Inner".
			if (qualifiedName.startsWith(psiClass.getQualifiedName() + ".")) {
				PsiClass inner = findClass(psiClass.getAllInnerClasses(), qualifiedName);
				if (inner != null) {
					return inner;
				}
			}
		}
		return null;
	}
}
