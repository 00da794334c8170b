/*
 * Reads Java files, finds the top-level type declarations by scanning the text without a parser,
 * and creates matching model elements under Package elements, making missing packages on the way.
 * Comments and literals are blanked first and braces are counted, so nested types and words inside
 * strings or comments are not taken as top-level types. importDirectory recurses and builds
 * package names from directory names. Every type found, new or existing, collects in types, in the
 * order read, for getTypes.
 */
package icons;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Imports Java source files into the model of the open project: each top-level class, interface
 * or enum a file declares becomes a Class, Interface or Enumeration element inside the Package
 * elements of the package name given (dot-separated; empty parts are skipped, so ".a.b" is the
 * package a.b). A type already in its package is kept as it is. Files that are not Java sources
 * are skipped.
 */
public class SourceImporter {

	/**
	 * A keyword followed by an identifier; run on the blanked code, so text inside comments or
	 * strings cannot match.
	 */
	private static final Pattern DECLARATION = Pattern.compile("\\b(class|interface|enum)\\s+([A-Za-z_$][\\w$]*)");

	private final ModelRepository repository;

	/** The types the imported files declare, new or already in the model, in the order read. */
	private final java.util.List<ModelElement> types = new java.util.ArrayList<ModelElement>();

	/** An importer into the open project; it fails when no project is open. */
	public SourceImporter() {
		// Elements go into the repository of the project open when the importer is made.
		Project project = AppState.getInstance().getProject();
		if (project == null) {
			throw new IllegalStateException("No project is open to import source files into");
		}
		this.repository = project.getModelRepository();
	}

	/** Imports the types of the file into the package; a file that cannot be read is logged and skipped. */
	public void importFile(String packageName, File file) {
		// Null, missing, directory and non-.java paths return silently.
		if (file == null || !file.isFile() || !file.getName().endsWith(".java")) {
			return;
		}
		String source;
		try {
			source = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			ErrorLogger.log(e);
			return;
		}
		String code = stripCommentsAndLiterals(source);
		ModelElement owner = null;
		Matcher m = DECLARATION.matcher(code);
		int depth = 0;
		int scanned = 0;
		while (m.find()) {
			// Counts only the braces since the previous match, so each character is counted once;
			// for "class A { class B {} } interface C {}", A and C are at depth 0 and B, at depth
			// 1, is skipped.
			depth += braceBalance(code, scanned, m.start());
			scanned = m.start();
			if (depth != 0) {
				continue;
			}
			if (owner == null) {
				// Packages are made lazily, so a file with no top-level type creates none.
				owner = getPackage(packageName);
			}
			String modelType = "class".equals(m.group(1)) ? "Class" : "interface".equals(m.group(1)) ? "Interface" : "Enumeration";
			addType(owner, modelType, m.group(2));
		}
	}

	/**
	 * Imports every Java file under the directory; a file in a subdirectory goes into the package
	 * named by the package given followed by the subdirectory path.
	 */
	public void importDirectory(String packageName, File directory) {
		// listFiles gives null for a path that is not a readable directory, and nothing is
		// imported then.
		File[] children = directory == null ? null : directory.listFiles();
		if (children == null) {
			return;
		}
		String prefix = packageName == null ? "" : packageName;
		for (File child : children) {
			if (child.isDirectory()) {
				// A subdirectory b under package "a" becomes "a.b"; under an empty prefix it
				// becomes just "b".
				importDirectory(prefix.length() == 0 ? child.getName() : prefix + "." + child.getName(), child);
			} else {
				importFile(prefix, child);
			}
		}
	}

	/** The types the files imported so far declare (see {@link #importFile}). */
	public ModelElement[] getTypes() {
		return types.toArray(new ModelElement[types.size()]);
	}

	/** The Package element of the dotted name, made (with its parents) when missing; null for the model root. */
	private ModelElement getPackage(String packageName) {
		ModelElement current = null;
		if (packageName == null) {
			return null;
		}
		// Empty parts are skipped, so "" or "." yields null and types go to the model root.
		for (String part : packageName.split("\\.")) {
			if (part.length() == 0) {
				continue;
			}
			ModelElement next = current == null ? findRoot("Package", part) : current.getChildByName("Package", part);
			if (next == null) {
				// The last argument is true only for a package made at the root; nested packages
				// are attached to their parent instead.
				next = repository.createElement("Package", part, true, current == null);
				if (current != null) {
					current.addChild(next);
				}
			}
			current = next;
		}
		return current;
	}

	private void addType(ModelElement owner, String modelType, String name) {
		// An existing element of the same model type and name is reused and recorded only once.
		ModelElement existing = owner == null ? findRoot(modelType, name) : owner.getChildByName(modelType, name);
		if (existing != null) {
			if (!types.contains(existing)) {
				types.add(existing);
			}
			return;
		}
		ModelElement type = repository.createElement(modelType, name, true, owner == null);
		if (owner != null) {
			owner.addChild(type);
		}
		types.add(type);
	}

	private ModelElement findRoot(String modelType, String name) {
		// A linear search over the root elements, matching both model type and name.
		for (ModelElement element : repository.getRootElements()) {
			if (modelType.equals(element.getModelType()) && name.equals(element.getName())) {
				return element;
			}
		}
		return null;
	}

	/** The braces opened minus those closed in code[from, to). */
	private static int braceBalance(String code, int from, int to) {
		int balance = 0;
		for (int i = from; i < to; i++) {
			char c = code.charAt(i);
			if (c == '{') {
				balance++;
			} else if (c == '}') {
				balance--;
			}
		}
		return balance;
	}

	/** The source with comments, string and character literals blanked out (line breaks kept). */
	private static String stripCommentsAndLiterals(String source) {
		StringBuilder out = new StringBuilder(source.length());
		int n = source.length();
		int i = 0;
		while (i < n) {
			char c = source.charAt(i);
			// At the end of input next is 0, which matches neither '/' nor '*'.
			char next = i + 1 < n ? source.charAt(i + 1) : 0;
			if (c == '/' && next == '/') {
				// A line comment is blanked up to, not including, its newline.
				while (i < n && source.charAt(i) != '\n') {
					out.append(' ');
					i++;
				}
			} else if (c == '/' && next == '*') {
				// An unclosed block comment runs to the end of input; newlines inside it are kept.
				int end = source.indexOf("*/", i + 2);
				end = end < 0 ? n : end + 2;
				for (; i < end; i++) {
					out.append(source.charAt(i) == '\n' ? '\n' : ' ');
				}
			} else if (c == '"' || c == '\'') {
				// Every input character yields exactly one output character, so offsets stay
				// aligned with the source.
				out.append(' ');
				i++;
				// A literal also stops at a newline, so an unclosed quote blanks at most the rest
				// of its line.
				while (i < n && source.charAt(i) != c && source.charAt(i) != '\n') {
					// A backslash consumes the next character too, so an escaped quote does not
					// end the literal.
					if (source.charAt(i) == '\\') {
						out.append(' ');
						i++;
					}
					if (i < n) {
						out.append(' ');
						i++;
					}
				}
				if (i < n) {
					out.append(' ');
					i++;
				}
			} else {
				out.append(c);
				i++;
			}
		}
		return out.toString();
	}
}
