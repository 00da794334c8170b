/*
 * Reads the trailer text once, when built from a template element, and writes it to an export
 * context as one text fragment.
 */
package icons;

/**
 * The text a report template writes after a non-empty sequence, read from the template
 * element's "trailer" attribute.
 */
public class ContainedElementHandler {
	private final String trailer;

	public ContainedElementHandler(XmlElement e) {
		// Null when the attribute is absent.
		trailer = e.attribute("trailer", (String) null);
	}

	public String getTrailer() {
		return trailer;
	}

	/** Writes the trailer text into the output, if there is one. */
	public void writeTo(ExportContext ctx) {
		// An empty trailer writes nothing, just as a missing one does.
		if (trailer != null && trailer.length() > 0) {
			TextFragment fragment = new TextFragment();
			fragment.setContent(trailer);
			ctx.write(fragment);
		}
	}
}
