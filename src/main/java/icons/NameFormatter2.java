/*
 * Builds and reads the link texts that point at diagrams and model elements. format() writes a
 * scheme URI with the element's id, optionally through Exporter's project-line helpers.
 * isModelUri, parseUri and toFileRef read such text back through ModelUri, whose validity check
 * and comment line decide what is accepted.
 */
package icons;

import java.io.File;

/**
 * Link texts of diagrams and model elements (model URIs of the form parsed by {@link ModelUri},
 * optionally preceded by the project line), and their parsing back.
 */
public final class NameFormatter2 {

	private NameFormatter2() {
	}

	/**
	 * The link text of a diagram (scheme://diagram/id) or model element
	 * (scheme://modelelement/id); with withProjectLine the project file (or name) comes first on
	 * its own line. Other objects give their text.
	 */
	public static String format(Object item, boolean withProjectLine) {
		if (item instanceof DiagramElement3) {
			DiagramElement3 diagram = (DiagramElement3) item;
			// The diagram URI is built here in both forms; only the project-line form passes the
			// project, which is null when the diagram has no diagram project.
			String uri = Exporter.SCHEME + "://diagram/" + diagram.getId();
			DiagramProject diagramProject = diagram.getDiagramProject();
			Project project = diagramProject == null ? null : diagramProject.getProject();
			return withProjectLine ? Exporter.withProjectLine(project, uri) : uri;
		}
		if (item instanceof ModelElement2) {
			ModelElement2 element = (ModelElement2) item;
			// For elements, the project-line form comes whole from Exporter.linkOf.
			return withProjectLine ? Exporter.linkOf(element) : Exporter.SCHEME + "://modelelement/" + element.getId();
		}
		return item == null ? null : item.toString();
	}

	/** Whether the text (its last line) is a valid model URI of this program's scheme. */
	public static boolean isModelUri(String text) {
		ModelUri uri = parseUri(text);
		// Valid URIs of another scheme give false.
		return uri != null && Exporter.SCHEME.equals(uri.getScheme());
	}

	/** The parsed model URI, null when the text is not a valid one. */
	public static ModelUri parseUri(String text) {
		if (text == null) {
			return null;
		}
		ModelUri uri = new ModelUri(text);
		return uri.isValid() ? uri : null;
	}

	/**
	 * The project file a model link of the reference points into (named on the link's comment
	 * line), with the link's URI; null when the link names no project file.
	 */
	public static FileRef toFileRef(ItemReference item) {
		String link = item.getUrl();
		ModelUri uri = link == null ? null : new ModelUri(link);
		// A link without a comment line, or with a blank one, names no file and gives null.
		if (uri == null || uri.getComment() == null || uri.getComment().trim().length() == 0) {
			return null;
		}
		// The file is the trimmed comment line, and the URI is the trimmed last line of the link.
		return new FileRef(new File(uri.getComment().trim()), ModelUri.lastLine(link).trim());
	}

	/** The name shown for a file path or URL: its last segment, or the whole text if it has none. */
	public static String getDisplayName(String path) {
		if (path == null) {
			return null;
		}
		String trimmed = path;
		// Trailing separators are dropped first, so "dir/sub/" gives "sub"; a lone "/" is kept and
		// returned as is.
		while (trimmed.length() > 1 && (trimmed.endsWith("/") || trimmed.endsWith("\\"))) {
			trimmed = trimmed.substring(0, trimmed.length() - 1);
		}
		// Both separator kinds count, e.g. "C:\docs\a.vpp" gives "a.vpp"; text without a separator
		// is returned whole.
		int index = Math.max(trimmed.lastIndexOf('/'), trimmed.lastIndexOf('\\'));
		return index < 0 || index == trimmed.length() - 1 ? trimmed : trimmed.substring(index + 1);
	}
}
