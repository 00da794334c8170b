/*
 * Static string helpers for report generation. They encode section keys and table-of-contents
 * entries with the '|' and '/' separators, derive display names from type and property names, find
 * projects, diagrams and elements, and turn documentation into HTML. The key and path helpers all
 * build on splitKey and splitPath, which split at the first separator only, and wrapText turns a
 * special key into a title. Many public methods are aliases that forward unchanged to one
 * implementation. No state is kept.
 */
package icons;

import com.vp.plugin.diagram.IDiagramElement;
import com.vp.plugin.model.IModelElement;
import java.io.PrintWriter;

/**
 * Helpers for report and document generation: keys of report sections, display names of
 * diagram and element types, and documentation text as HTML.
 * <p>
 * A special section key starts with '_' (e.g. "_use_case_scheduling"); a key may be combined
 * with the name of a (sub-)project as "key|project". An entry of a table of contents is a path
 * "key/label" when it names a section rather than a diagram id.
 */
public final class DiagramUtil {
	/** Separates a section key from a project name. */
	public static final char KEY_SEPARATOR = '|';
	/** Separates a section key from its label in a path entry. */
	public static final char PATH_SEPARATOR = '/';

	/**
	 * The constructor is private because the class holds only static members.
	 */
	private DiagramUtil() {
	}

	// ---- section keys -------------------------------------------------------------------------

	/** The key made unique for a project: the project id followed by the key. */
	public static String qualifyId(String key, String projectId) {
		// This is plain concatenation with no separator: id "P1" and key "d7" give "P1d7".
		// findDiagram with unqualify removes the id again by its prefix.
		return projectId == null ? key : projectId + key;
	}

	/** Whether a key names a special section (not a diagram type). */
	public static boolean isSpecial(String key) {
		// The length must be above 1, so a lone "_" is not special. A null key is never special.
		return key != null && key.length() > 1 && key.charAt(0) == '_';
	}

	/** The key combined with a project name, split again by {@link #splitKey(String)}. */
	public static String combine(String key, String projectName) {
		// splitKey splits at the first '|', so a key that already holds '|' does not come back as
		// given.
		return projectName == null ? key : key + KEY_SEPARATOR + projectName;
	}

	/** { key, project name or null }; null for a null key. */
	public static String[] splitKey(String key) {
		if (key == null) {
			return null;
		}
		int i = key.indexOf(KEY_SEPARATOR);
		// The split happens at the first separator only, so "_x|a|b" gives { "_x", "a|b" }. A
		// trailing "|" gives an empty project name rather than null.
		return i < 0 ? new String[] { key, null } : new String[] { key.substring(0, i), key.substring(i + 1) };
	}

	/** Same as {@link #splitKey(String)}. */
	public static String[] splitQualifiedName(String name) {
		return splitKey(name);
	}

	/**
	 * The project of the name: the given project when it has that name, else the session's
	 * project of that name. Null when none has it.
	 */
	public static com.vp.plugin.model.IProject findProject(com.vp.plugin.model.IProject project, String name) {
		// A name match on the given project avoids the lookup. Otherwise a new ModelManager is
		// asked on every call.
		if (project != null && name != null && name.equals(project.getName())) {
			return project;
		}
		return new ModelManager().findProject(name);
	}

	/**
	 * The diagram a table-of-contents entry names: the entry's key (without a combined project
	 * name) is the diagram id. With unqualify, a key made unique for the project
	 * ({@link #qualifyId}) is also tried without the project id. Null when none is found.
	 */
	public static com.vp.plugin.diagram.IDiagramUIModel findDiagram(com.vp.plugin.model.IProject project, String entry,
			boolean unqualify) {
		String[] parts = splitKey(entry);
		if (project == null || parts == null) {
			return null;
		}
		// The id is first tried exactly as stored. Only on a miss with unqualify is the project id
		// removed: with project id "P1" and entry "P1d7|Sub", "P1d7" is tried first and then "d7".
		com.vp.plugin.diagram.IDiagramUIModel diagram = project.getDiagramById(parts[0]);
		String projectId = project.getId();
		if (diagram == null && unqualify && projectId != null && parts[0].startsWith(projectId)
				&& parts[0].length() > projectId.length()) {
			diagram = project.getDiagramById(parts[0].substring(projectId.length()));
		}
		return diagram;
	}

	/** Whether a table-of-contents entry names a section rather than a diagram. */
	public static boolean isPath(String entry) {
		// The slash must come after at least one character, so "/x" is not a path unless it is
		// special.
		return isSpecial(entry) || (entry != null && entry.indexOf(PATH_SEPARATOR) > 0);
	}

	/** { key, label or null }; null for a null or empty entry. */
	public static String[] splitPath(String entry) {
		if (entry == null || entry.length() == 0) {
			return null;
		}
		int i = entry.indexOf(PATH_SEPARATOR);
		// As with keys, the split is at the first '/', so a label may itself contain '/'.
		return i < 0 ? new String[] { entry, null } : new String[] { entry.substring(0, i), entry.substring(i + 1) };
	}

	/** The key part of a path entry. */
	public static String getPathName(String entry) {
		String[] parts = splitPath(entry);
		// A null or empty entry comes back unchanged.
		return parts == null ? entry : parts[0];
	}

	/** The label of a path entry; without a label, the title made from its key. */
	public static String getPathLabel(String entry) {
		String[] parts = splitPath(entry);
		if (parts == null) {
			return entry;
		}
		// "_use_case/Planning" gives "Planning", and "_use_case" alone gives its title "Use Case".
		return parts[1] != null ? parts[1] : wrapText(parts[0]);
	}

	/**
	 * The title shown for a section key: "_use_case_scheduling" gives "Use Case Scheduling",
	 * and a combined key adds the project in brackets. Other text is returned as it is.
	 */
	public static String wrapText(String key) {
		String[] parts = splitKey(key);
		if (parts == null) {
			return null;
		}
		String name = parts[0];
		if (isSpecial(name)) {
			StringBuilder sb = new StringBuilder();
			// Empty words from doubled or trailing underscores are skipped, so "_a__b_" gives "A
			// B". Only each word's first letter is raised, and the rest keeps its case.
			for (String word : name.substring(1).split("_")) {
				if (word.length() == 0) {
					continue;
				}
				if (sb.length() > 0) {
					sb.append(' ');
				}
				sb.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
			}
			name = sb.toString();
		}
		// A project part is appended even to a key that is not special: "d7|Sub" gives "d7 (Sub)".
		return parts[1] == null ? name : name + " (" + parts[1] + ")";
	}

	// ---- display names -----------------------------------------------------------------------

	/** A type name split at its words: "UseCaseDiagram" gives "Use Case Diagram". */
	public static String getDisplayName(String typeName) {
		if (typeName == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(typeName.length() + 8);
		for (int i = 0; i < typeName.length(); i++) {
			char c = typeName.charAt(i);
			// Underscores become spaces, and no extra space is inserted before them.
			if (c == '_') {
				c = ' ';
			}
			else if (i > 0 && Character.isUpperCase(c) && (Character.isLowerCase(typeName.charAt(i - 1))
					|| (i + 1 < typeName.length() && Character.isLowerCase(typeName.charAt(i + 1)) && typeName.charAt(i - 1) != ' '))) {
				sb.append(' ');
			}
			sb.append(c);
		}
		// Runs of spaces from an underscore next to a capital are collapsed, and leading or
		// trailing spaces are trimmed, so "_Use_Case" gives "Use Case".
		return sb.toString().replaceAll(" +", " ").trim();
	}

	/** The display name of a diagram element: its model element's name, else its shape type. */
	public static String getDisplayName(IDiagramElement element) {
		// The element must not be null. Its shape type is used only when no model element is
		// attached.
		IModelElement model = element.getMetaModelElement();
		if (model != null) {
			return nameOf(model);
		}
		return getDisplayName(element.getShapeType());
	}

	/**
	 * This method and the four that follow are aliases of getDisplayName(String) with identical
	 * results.
	 */
	public static String getTypeName(String type) {
		return getDisplayName(type);
	}

	public static String getTypeDisplayName(String type) {
		return getDisplayName(type);
	}

	public static String getDiagramTypeDisplayName(String type) {
		return getDisplayName(type);
	}

	public static String typeLabel(String type) {
		return getDisplayName(type);
	}

	public static String describeType(String type) {
		return getDisplayName(type);
	}

	/** A column title for a property name: "modelType" gives "Model Type". */
	public static String columnTitle(String propertyName) {
		String s = getDisplayName(propertyName);
		// getDisplayName keeps letter case, so without this step "modelType" would stay "model
		// Type".
		return s.length() == 0 ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
	}

	/** The name of an element, or "Unnamed" and its type when it has none. */
	public static String nameOf(IModelElement element) {
		// The nickname wins over the name. An empty string counts as missing, the same as null.
		String name = element.getNickname();
		if (name == null || name.length() == 0) {
			name = element.getName();
		}
		if (name == null || name.length() == 0) {
			return "Unnamed " + getDisplayName(element.getModelType());
		}
		return name;
	}

	/** The label of an element in a document: its name. */
	public static String getLabel(IModelElement element) {
		return nameOf(element);
	}

	/** The title of an element's table: "Class - Order". */
	public static String elementTitle(IModelElement element) {
		return getDisplayName(element.getModelType()) + " - " + nameOf(element);
	}

	/** A copy of the column names for a header row. */
	public static String[] headerRow(String[] names) {
		// The new array holds the same strings, so changing it leaves the caller's array as it
		// was.
		return names.clone();
	}

	/** Same as {@link #headerRow(String[])}. */
	public static String[] asArray(String[] names) {
		return headerRow(names);
	}

	/** A column name with the characters a table column can't hold (separators, quotes) removed. */
	public static String removeInvalidColumn(String name) {
		// Tabs, carriage returns, line feeds, commas, semicolons and both quote marks are removed,
		// then the ends are trimmed. Null stays null.
		return name == null ? null : name.replaceAll("[\\t\\r\\n,;\"']", "").trim();
	}

	/**
	 * The children of an element of one kind: a model type, or "children" (or null) for all of
	 * them; a non-empty filter keeps only children of that model type. Null when none is left.
	 */
	public static IModelElement[] resolveChildren(IModelElement element, String kind, String filter) {
		// "children" or null asks for every child. Any other kind is passed on to
		// toChildArray(kind).
		IModelElement[] children = kind == null || "children".equals(kind) ? element.toChildArray() : element.toChildArray(kind);
		if (children == null) {
			return null;
		}
		if (filter != null && filter.length() > 0) {
			java.util.List<IModelElement> kept = new java.util.ArrayList<IModelElement>();
			for (IModelElement child : children) {
				// The filter must equal the child's model type exactly.
				if (filter.equals(child.getModelType())) {
					kept.add(child);
				}
			}
			children = kept.toArray(new IModelElement[kept.size()]);
		}
		// An empty result is reported as null, so callers need to test only for null.
		return children.length == 0 ? null : children;
	}

	// ---- project content -----------------------------------------------------------------------

	/**
	 * Iterators over the project's elements of a model type. Without a scope, one iterator over
	 * all of them. With a scope (a model type of containers, such as "Package"), one iterator per
	 * container of that type over its children of the model type; with recursive, over all its
	 * descendants of the type. The project gives its elements at every level only, so without a
	 * scope recursive makes no difference. Null when the project is null.
	 */
	public static java.util.Iterator[] findIterators(com.vp.plugin.model.IProject project, boolean recursive, String modelType, String scope) {
		if (project == null) {
			return null;
		}
		if (scope == null || scope.length() == 0) {
			// Without a scope, the single iterator comes straight from the project.
			return new java.util.Iterator[] { project.allLevelModelElementIterator(modelType) };
		}
		// Containers come from every level, so nested containers each get their own iterator. With
		// recursive, an element inside nested packages appears in the iterator of every enclosing
		// package.
		IModelElement[] containers = project.toAllLevelModelElementArray(scope);
		if (containers == null) {
			return null;
		}
		java.util.Iterator[] iterators = new java.util.Iterator[containers.length];
		for (int i = 0; i < containers.length; i++) {
			java.util.List<IModelElement> found = new java.util.ArrayList<IModelElement>();
			collectChildren(containers[i], modelType, recursive, found);
			// Each iterator runs over a list collected now, so later changes to the model are not
			// seen through it.
			iterators[i] = found.iterator();
		}
		return iterators;
	}

	private static void collectChildren(IModelElement container, String modelType, boolean recursive, java.util.List<IModelElement> found) {
		IModelElement[] children = container.toChildArray();
		// A container whose children are null is treated as having none.
		for (int i = 0; children != null && i < children.length; i++) {
			// modelType must not be null when a scope is given, because equals is called on it.
			// Matches are added before descending, so a parent comes before its descendants. The
			// recursion also enters children that don't match.
			if (modelType.equals(children[i].getModelType())) {
				found.add(children[i]);
			}
			if (recursive) {
				collectChildren(children[i], modelType, true, found);
			}
		}
	}

	/**
	 * The diagrams of the project. Referenced projects are not open here, so includeProject
	 * adds none of theirs; their special sections are listed by name (see getProjectNames).
	 */
	public static com.vp.plugin.diagram.IDiagramUIModel[] getDiagrams(com.vp.plugin.model.IProject project, boolean includeProject) {
		return project == null ? null : project.toDiagramArray();
	}

	/** The names of the projects the project refers to, or null when it refers to none. */
	public static String[] getProjectNames(com.vp.plugin.model.IProject project) {
		// Only a Project carries a registry. Any other IProject, or null, gives no names.
		ProjectRegistry registry = project instanceof Project ? ((Project) project).getRegistry(false) : null;
		ProjectReference[] references = registry == null ? null : registry.getReferences();
		if (references == null || references.length == 0) {
			return null;
		}
		String[] names = new String[references.length];
		for (int i = 0; i < references.length; i++) {
			names[i] = references[i].getName();
		}
		return names;
	}

	// ---- documentation -----------------------------------------------------------------------

	/** Plain text as HTML: escaped, with line breaks as br tags. */
	public static String toHtmlText(String text) {
		if (text == null) {
			return "";
		}
		// &, <, > and " are escaped, and the single quote is left as it is. Carriage returns are
		// dropped, so a CRLF pair yields one br tag.
		StringBuilder sb = new StringBuilder(text.length() + 16);
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\r': break;
				case '\n': sb.append("<br/>"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Documentation ready for a report: HTML documentation is reduced to the content of its body
	 * (null when that is blank), plain documentation is trimmed (null when empty).
	 */
	public static String filterDocumentation(String documentation, boolean html, Object owner) {
		if (documentation == null) {
			return null;
		}
		String s = documentation;
		if (html) {
			// The search runs on a lower-case copy so that <BODY> is found too, and its positions
			// are applied to the original text.
			String lower = s.toLowerCase();
			int body = lower.indexOf("<body");
			if (body >= 0) {
				// The content starts after the '>' that closes the body tag, which skips its
				// attributes. Without </body>, everything after the tag is kept.
				int start = lower.indexOf('>', body) + 1;
				int end = lower.indexOf("</body>", start);
				s = s.substring(start, end < 0 ? s.length() : end);
			}
			// The blank test ignores tags and &nbsp;, so "<p>&nbsp;</p>" counts as empty. The text
			// returned still keeps its tags.
			if (s.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").trim().length() == 0) {
				return null;
			}
			return s.trim();
		}
		s = s.trim();
		return s.length() == 0 ? null : s;
	}

	/** Same as {@link #filterDocumentation(String, boolean, Object)}. */
	public static String resolveDocumentation(String documentation, boolean html, Object owner) {
		return filterDocumentation(documentation, html, owner);
	}

	/** Documentation as HTML: filtered HTML, or plain text converted; never null. */
	public static String toHtml(String documentation, boolean html, Object owner) {
		// Plain text is trimmed before escaping. Missing or blank documentation gives "" instead
		// of null.
		String s = filterDocumentation(documentation, html, owner);
		if (s == null) {
			return "";
		}
		return html ? s : toHtmlText(s);
	}

	/** Writes the content and flushes the writer. */
	public static void writeTo(String content, PrintWriter writer) {
		// Null content writes nothing, but the writer is still flushed.
		if (content != null) {
			writer.write(content);
		}
		writer.flush();
	}
}
