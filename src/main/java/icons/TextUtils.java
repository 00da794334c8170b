/*
 * Static helpers between the model and its texts. The setters store documentation and displayed
 * text on diagrams and elements, with documentation passed through toHtml first. The readers get a
 * note font size from an element's diagrams, a search string from a keyword, and filtered file
 * attachments from the element's reference elements.
 */
package icons;

/** Text conversions for documentation and searching. */
public class TextUtils {
	private TextUtils() {
	}

	/** The property keeping the text an element or diagram shows in place of its documentation. */
	public static final String DISPLAYED_TEXT = "displayedText";

	/** Sets the diagram's documentation (kept as HTML, see {@link #toHtml}); null clears it. */
	public static void setDocumentation(DiagramElement3 diagram, String documentation) {
		// Goes through toHtml, so a null documentation is stored as null and any other text is
		// escaped and wrapped in html and body tags.
		diagram.setProperty(MetaModelElement.DOCUMENTATION_PROPERTY, toHtml(documentation));
	}

	/** Sets the text shown for the diagram in place of its documentation; null clears it. */
	public static void setDisplayedText(DiagramElement3 diagram, String text) {
		diagram.setProperty(DISPLAYED_TEXT, text);
	}

	/** Sets the text the element shows: a note's content, else its displayed text property. */
	public static void setDisplayedText(ModelElement2 element, String text) {
		if (element instanceof NoteElement) {
			((NoteElement) element).setText(text);
		} else {
			// Any element other than a note keeps the text under DISPLAYED_TEXT, the same key the
			// diagram setter uses.
			element.setModelPropertyAsString(DISPLAYED_TEXT, text);
		}
	}

	/** Sets the element's description: its documentation (see {@link ModelUtil#setDocumentation}). */
	public static void setDescription(ModelElement2 element, String description) {
		ModelUtil.setDocumentation(element, description);
	}

	/** Plain documentation as an HTML document, line breaks kept; null stays null. */
	public static String toHtml(String plain) {
		if (plain == null) {
			return null;
		}
		// StringEscaper prepares the plain text as body content; the wrapper itself adds no markup
		// beyond the html and body tags.
		return "<html><body>" + StringEscaper.escapeText(plain) + "</body></html>";
	}

	/**
	 * How the notes of the element are shown: the font size of its details diagram (see
	 * {@link UseCaseDiagram2#findDiagram}, else a use case diagram among its sub diagrams), or null
	 * when it has none with a size set.
	 */
	public static NoteStyle getNoteStyle(ModelElement2 element) {
		DiagramElement3 details = UseCaseDiagram2.findDiagram(element, false);
		// A size of 0 or less counts as unset, so the search goes on to the sub diagrams.
		if (details instanceof UseCaseDiagram2 && ((UseCaseDiagram2) details).getFontSize() > 0) {
			return new NoteStyle(((UseCaseDiagram2) details).getFontSize());
		}
		if (element instanceof SubdiagramOwner) {
			// Sub diagrams are tried in array order, and the first use case diagram with a
			// positive size decides the style.
			for (DiagramElement3 diagram : ((SubdiagramOwner) element).toSubDiagramArray()) {
				if (diagram instanceof UseCaseDiagram2 && ((UseCaseDiagram2) diagram).getFontSize() > 0) {
					return new NoteStyle(((UseCaseDiagram2) diagram).getFontSize());
				}
			}
		}
		return null;
	}

	/** The text to search for in a keyword: trimmed; null when there is nothing to search for. */
	public static String toSearchText(String keyword) {
		if (keyword == null) {
			return null;
		}
		String text = keyword.trim();
		// Blank keywords give null: "  " gives null, while " go " gives "go".
		return text.length() == 0 ? null : text;
	}
	/**
	 * The files attached to the element (its references of type file, type 0) that the filter
	 * accepts; null when there are none.
	 */
	public static Attachment[] getAttachments(ModelElement2 element, java.io.FileFilter filter) {
		ModelElementList references = element.getModelPropertyAsCompositeMetaModelElementCollection("references");
		// With no reference collection, or an empty one, the result is null straight away, as it
		// is when nothing matches.
		if (references == null || references.metaModelElementCount() == 0) {
			return null;
		}
		java.util.List<Attachment> attachments = new java.util.ArrayList<Attachment>();
		for (ModelElement2 reference : references.toMetaModelElementArray()) {
			String url = reference.getModelPropertyAsString("url");
			// A reference counts only with type 0 and a url. A null filter accepts every such
			// file, and the filter only sees a File built from the url text.
			if (reference.getModelPropertyAsInt("type") == 0 && url != null
					&& (filter == null || filter.accept(new java.io.File(url)))) {
				attachments.add(new Attachment(url, reference.getModelPropertyAsString("description")));
			}
		}
		// Returns null rather than an empty array, so callers check for null to learn there are no
		// attachments.
		return attachments.isEmpty() ? null : attachments.toArray(new Attachment[attachments.size()]);
	}
}
