/*
 * Creates a new XmlDocument on every call and makes it lenient before reading, so the setting
 * holds for the whole read.
 */
package icons;

import java.io.File;
import java.io.InputStream;

/**
 * Reads XML files into {@link XmlDocument}s, ignoring the DTDs they refer to.
 */
public class XmlParser {

	/** The document in the file. */
	public XmlDocument parse(File file) {
		XmlDocument document = new XmlDocument();
		document.setLenient(true);
		document.open(file, false);
		return document;
	}

	/** The document read from the stream; the stream stays open. */
	public XmlDocument parse(InputStream in) {
		XmlDocument document = new XmlDocument();
		document.setLenient(true);
		// Returns whatever XmlDocument.parse gives back, not the local document.
		return document.parse(in);
	}
}
