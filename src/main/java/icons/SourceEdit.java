/*
 * Holds the text of one Java source file together with a javac parse tree of that text, so
 * declarations can be found with exact character offsets and edited in place. Lookups such as
 * findClass, findMember, findMethod and findField return tree nodes. The offset helpers turn those
 * nodes into positions in the text, and remove and appendMember splice text at those positions.
 * Every splice goes through replace and setText, which parse the whole text again, so trees and
 * offsets taken before an edit are stale afterwards and must be looked up again. save writes the
 * text back to the file.
 */
package icons;

import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.sun.source.tree.ClassTree;
import com.sun.source.tree.CompilationUnitTree;
import com.sun.source.tree.ImportTree;
import com.sun.source.tree.MethodTree;
import com.sun.source.tree.Tree;
import com.sun.source.tree.VariableTree;
import com.sun.source.util.JavacTask;
import com.sun.source.util.SourcePositions;
import com.sun.source.util.Trees;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;
import javax.tools.ToolProvider;

/**
 * The text of one Java source file being edited by code synchronization. The text is parsed with
 * the JDK's compiler tree API, so declarations are found with their exact positions; every change
 * parses the text again, and save writes it back to the file.
 */
final class SourceEdit {

	private final File file;

	/**
	 * Always described by unit and positions: setText assigns all three together, and only after a
	 * successful parse.
	 */
	private String text;

	private CompilationUnitTree unit;

	private SourcePositions positions;

	/** The text as read from the file; null for text that is not in the file yet. */
	private String saved;

	/**
	 * Reads and parses the file first, then records the read text as saved, so saving without
	 * edits writes nothing.
	 */
	SourceEdit(File file) throws IOException {
		this(file, SourceFiles.read(file));
		this.saved = text;
	}

	/** An edit of the text, which is to become the file's content. */
	SourceEdit(File file, String text) throws IOException {
		// saved stays null here, so the first save always writes.
		this.file = file;
		setText(text);
	}

	/** The source file the element was parsed from. */
	static File fileOf(PsiElement element) {
		// A null element, an element with no containing file, or a file with no virtual file gives
		// IllegalArgumentException, never a null result.
		PsiFile psiFile = element == null ? null : element.getContainingFile();
		if (psiFile == null || psiFile.getVirtualFile() == null) {
			throw new IllegalArgumentException("no source file for " + element);
		}
		return new File(psiFile.getVirtualFile().getPath());
	}

	static SourceEdit of(PsiElement element) throws IOException {
		return new SourceEdit(fileOf(element));
	}

	File getFile() {
		return file;
	}

	String getText() {
		return text;
	}

	String getPackageName() {
		// The default package gives "", which findClass relies on when stripping the package
		// prefix.
		return unit.getPackageName() == null ? "" : unit.getPackageName().toString();
	}

	/**
	 * Writes the text to the file when it differs from what the file holds, so that the file is
	 * seen as changed even within one clock tick.
	 */
	void save() throws IOException {
		// An unchanged text is skipped only while the file still exists, so a deleted file is
		// written again.
		if (text.equals(saved) && file.exists()) {
			return;
		}
		// A missing file counts as time 0, so any real modification time differs from it.
		long before = file.exists() ? file.lastModified() : 0L;
		SourceFiles.write(file, text);
		saved = text;
		// If the write left the modification time unchanged (coarse timestamps), it is moved one
		// second on; for example 5000 stays 5000 after writing, so it becomes 6000.
		if (file.lastModified() == before) {
			file.setLastModified(before + 1000L);
		}
	}

	private void setText(String text) throws IOException {
		JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
		// ToolProvider gives no compiler when the runtime has no javac, and parsing is impossible
		// then.
		if (compiler == null) {
			throw new IOException("no Java compiler available to parse " + file);
		}
		final String source = text;
		// The file object serves the in-memory text under the file's name, so the parse never
		// reads the disk.
		JavaFileObject object = new SimpleJavaFileObject(URI.create("string:///" + file.getName()), JavaFileObject.Kind.SOURCE) {
			public CharSequence getCharContent(boolean ignoreEncodingErrors) {
				return source;
			}
		};
		// Diagnostics are discarded and annotation processing is off; only parse is called, so no
		// symbols are resolved.
		JavacTask task = (JavacTask) compiler.getTask(null, null, diagnostic -> { }, Collections.singletonList("-proc:none"), null, Collections.singletonList(object));
		CompilationUnitTree parsed = null;
		// There is one file object, so at most one unit comes back, and the loop keeps it.
		for (CompilationUnitTree tree : task.parse()) {
			parsed = tree;
		}
		if (parsed == null) {
			throw new IOException("cannot parse " + file);
		}
		// State changes only after the parse succeeded, so a failing edit leaves the previous
		// text, tree and positions intact.
		this.text = text;
		this.unit = parsed;
		this.positions = Trees.instance(task).getSourcePositions();
	}

	/** Replaces the text between start and end and parses the result. */
	void replace(int start, int end, String replacement) throws IOException {
		// Offsets refer to the current text; for example, on "abc", replace(1, 2, "X") gives "aXc"
		// and parses it.
		setText(text.substring(0, start) + replacement + text.substring(end));
	}

	int start(Tree tree) {
		// The long positions from javac are cast to int; end positions are exclusive.
		return (int) positions.getStartPosition(unit, tree);
	}

	int end(Tree tree) {
		return (int) positions.getEndPosition(unit, tree);
	}

	/** The top-level classes of the file. */
	List<? extends Tree> getTypes() {
		return unit.getTypeDecls();
	}

	List<? extends ImportTree> getImports() {
		return unit.getImports();
	}

	/** The declaration of the class: found by its qualified name (package, outer classes, name). */
	ClassTree findClass(PsiClass psiClass) {
		// Classes without a qualified name fall back to their simple name.
		String name = psiClass.getQualifiedName() != null ? psiClass.getQualifiedName() : psiClass.getName();
		String packageName = getPackageName();
		// For package "a.b", the name "a.b.Outer.Inner" becomes "Outer.Inner" and then the path
		// [Outer, Inner].
		if (packageName.length() > 0 && name.startsWith(packageName + ".")) {
			name = name.substring(packageName.length() + 1);
		}
		return findClass(name.split("\\."));
	}

	/** The class reached by the chain of simple names from the top level; null if there is none. */
	ClassTree findClass(String[] path) {
		List<? extends Tree> members = unit.getTypeDecls();
		ClassTree found = null;
		// Each name must match a class among the members of the class found for the previous name;
		// an empty path leaves found null.
		for (String name : path) {
			found = null;
			for (Tree member : members) {
				if (member instanceof ClassTree && ((ClassTree) member).getSimpleName().contentEquals(name)) {
					found = (ClassTree) member;
					break;
				}
			}
			if (found == null) {
				return null;
			}
			members = found.getMembers();
		}
		return found;
	}

	/** The class of that simple name declared anywhere in the file (depth first); null if none. */
	ClassTree findAnyClass(String name) {
		return findAnyClass(unit.getTypeDecls(), name);
	}

	/**
	 * Depth-first preorder: a class is tested before its nested classes, and a match nested in an
	 * earlier top-level class wins over a later top-level class.
	 */
	private static ClassTree findAnyClass(List<? extends Tree> members, String name) {
		for (Tree member : members) {
			if (member instanceof ClassTree) {
				ClassTree type = (ClassTree) member;
				if (type.getSimpleName().contentEquals(name)) {
					return type;
				}
				ClassTree inner = findAnyClass(type.getMembers(), name);
				if (inner != null) {
					return inner;
				}
			}
		}
		return null;
	}

	/** The first member that the lookup finds in a class of the file (depth first); null if none. */
	<T extends Tree> T findMember(Function<ClassTree, T> lookup) {
		return findMember(unit.getTypeDecls(), lookup);
	}

	/**
	 * Deletes the member that the lookup finds in the element's source file and marks the model
	 * element in sync; when there is none, the message is logged.
	 */
	static void removeMember(PsiElement psi, Function<ClassTree, ? extends Tree> lookup, ModelElement4 element, String missing) {
		// The file is read fresh from disk; the sync state changes only after save succeeds, and
		// an IOException is logged with the element left as it was.
		try {
			SourceEdit edit = of(psi);
			Tree tree = edit.findMember(lookup);
			if (tree == null) {
				ErrorLogger.logMessage(missing);
				return;
			}
			edit.remove(tree);
			edit.save();
			element.setSyncState(ModelElement4.SYNC_NONE);
		} catch (IOException e) {
			ErrorLogger.logException(e);
		}
	}

	private static <T extends Tree> T findMember(List<? extends Tree> members, Function<ClassTree, T> lookup) {
		for (Tree member : members) {
			if (member instanceof ClassTree) {
				// The lookup is tried on a class before its nested classes, so a member of an
				// outer class wins.
				T found = lookup.apply((ClassTree) member);
				if (found == null) {
					found = findMember(((ClassTree) member).getMembers(), lookup);
				}
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The direct member class of that name; null if none. */
	static ClassTree findInner(ClassTree type, String name) {
		for (Tree member : type.getMembers()) {
			if (member instanceof ClassTree && ((ClassTree) member).getSimpleName().contentEquals(name)) {
				return (ClassTree) member;
			}
		}
		return null;
	}

	static MethodTree findMethod(ClassTree type, String name, String[] parameterTypes) {
		for (Tree member : type.getMembers()) {
			if (member instanceof MethodTree && ((MethodTree) member).getName().contentEquals(name)) {
				List<? extends VariableTree> parameters = ((MethodTree) member).getParameters();
				// Overloads with another parameter count are skipped before types are compared.
				if (parameters.size() != parameterTypes.length) {
					continue;
				}
				boolean same = true;
				for (int i = 0; i < parameterTypes.length && same; i++) {
					// Compares the printed form of the parameter's type tree, so the given names
					// must be written as in the source; for example, "String" does not match
					// "java.lang.String".
					same = parameters.get(i).getType().toString().equals(parameterTypes[i]);
				}
				if (same) {
					return (MethodTree) member;
				}
			}
		}
		return null;
	}

	static VariableTree findField(ClassTree type, String name) {
		for (Tree member : type.getMembers()) {
			if (member instanceof VariableTree && ((VariableTree) member).getName().contentEquals(name)) {
				return (VariableTree) member;
			}
		}
		return null;
	}

	/** Where the body of the class opens (its '{'). */
	int bodyOpen(ClassTree type) {
		// Searching from the head's end means a '{' inside annotations or type arguments before it
		// is not taken.
		return text.indexOf('{', headEnd(type));
	}

	/** Where the body of the class closes (its '}'). */
	int bodyClose(ClassTree type) {
		// end(type) is exclusive, so end - 1 is the class's last character, and the last '}' at or
		// before it closes the body.
		return text.lastIndexOf('}', end(type) - 1);
	}

	/** Where the declaration head ends: after the name, type parameters and supertypes. */
	int headEnd(ClassTree type) {
		// Starts just after the first occurrence of the simple name, then moves past whichever
		// type parameter, extends or implements clause ends last.
		int end = text.indexOf(type.getSimpleName().toString(), start(type)) + type.getSimpleName().length();
		for (Tree tree : type.getTypeParameters()) {
			end = Math.max(end, end(tree));
		}
		if (type.getExtendsClause() != null) {
			end = Math.max(end, end(type.getExtendsClause()));
		}
		for (Tree tree : type.getImplementsClause()) {
			end = Math.max(end, end(tree));
		}
		return end;
	}

	/** The indentation of the line the position is on. */
	String indentAt(int position) {
		// On the first line lastIndexOf gives -1, so lineStart is 0.
		int lineStart = text.lastIndexOf('\n', position - 1) + 1;
		int i = lineStart;
		while (i < text.length() && (text.charAt(i) == ' ' || text.charAt(i) == '\t')) {
			i++;
		}
		return text.substring(lineStart, i);
	}

	/** The declaration's text, including the indentation before it and the line end after it. */
	int[] lineRange(Tree tree) {
		int start = start(tree);
		int end = end(tree);
		// The range widens to whole lines only when just whitespace surrounds the declaration; for
		// example, "    int x;\n" is taken from the line start through the newline, while a
		// declaration sharing its line with other code keeps its exact bounds.
		int lineStart = text.lastIndexOf('\n', start - 1) + 1;
		if (text.substring(lineStart, start).trim().length() == 0) {
			start = lineStart;
		}
		int lineEnd = text.indexOf('\n', end);
		if (lineEnd >= 0 && text.substring(end, lineEnd).trim().length() == 0) {
			end = lineEnd + 1;
		}
		return new int[] {start, end};
	}

	/** Removes the declaration with its line; a blank line left doubled is dropped. */
	void remove(Tree tree) throws IOException {
		int[] range = lineRange(tree);
		int end = range[1];
		// If a blank line precedes the removed lines ("\n\n" just before) and another newline
		// follows, that newline is taken too, so the removal does not leave two blank lines in a
		// row.
		if (range[0] >= 2 && text.startsWith("\n\n", range[0] - 2) && text.startsWith("\n", end)) {
			end++;
		}
		replace(range[0], end, "");
	}

	/** The declaration's text, re-indented from its own indentation to the given one. */
	String textOf(Tree tree, String indent) {
		int[] range = lineRange(tree);
		String own = indentAt(start(tree));
		StringBuilder result = new StringBuilder();
		// Lines starting with the declaration's own indentation get it replaced by the new indent;
		// other non-empty lines are trimmed first; empty lines stay empty. The -1 limit keeps the
		// trailing empty piece, so a range ending in a newline yields a result ending in one.
		for (String line : text.substring(range[0], range[1]).split("\n", -1)) {
			if (result.length() > 0) {
				result.append('\n');
			}
			if (line.length() > 0) {
				result.append(indent).append(line.startsWith(own) ? line.substring(own.length()) : line.trim());
			}
		}
		String moved = result.toString();
		return moved.endsWith("\n") ? moved : moved + "\n";
	}

	/** Adds the text (whole lines) as the last member of the class. */
	void appendMember(ClassTree type, String memberText) throws IOException {
		int close = bodyClose(type);
		int lineStart = text.lastIndexOf('\n', close - 1) + 1;
		// When the closing brace stands alone on its line, the member goes in at that line's
		// start, so the brace keeps its line and indentation; memberText must end with a newline.
		if (text.substring(lineStart, close).trim().length() == 0) {
			replace(lineStart, lineStart, memberText);
		} else {
			// For a brace that shares its line, as in "class A { }", the member goes on new lines
			// and the brace moves to a line of its own with the class's indentation.
			replace(close, close, "\n" + memberText + indentAt(start(type)));
		}
	}

	/** The indentation of the members of the class. */
	String memberIndent(ClassTree type) {
		String own = indentAt(start(type));
		// Tab-indented classes get one more tab, anything else four more spaces, so a top-level
		// class with no indentation gives four spaces.
		String unit = own.startsWith("\t") ? "\t" : "    ";
		return own + unit;
	}
}
