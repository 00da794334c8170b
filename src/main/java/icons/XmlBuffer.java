/*
 * Accumulates document text in memory and encodes it only when toBytes is called, using the
 * charset and line separator fixed at construction. reset clears the text but keeps both settings,
 * so one buffer can serve several documents in turn.
 */
package icons;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Collects the text of an XML document and hands it out as bytes. A null encoding means UTF-8, a
 * null line separator "\n".
 */
public class XmlBuffer {
	private final StringBuilder text = new StringBuilder();
	private final Charset charset;
	private final String lineSeparator;

	public XmlBuffer(String encoding, String lineSeparator) {
		// An unknown encoding name makes Charset.forName throw here, before any text is collected.
		this.charset = encoding == null ? StandardCharsets.UTF_8 : Charset.forName(encoding);
		this.lineSeparator = lineSeparator == null ? "\n" : lineSeparator;
	}

	public String getEncoding() {
		return charset.name();
	}

	public XmlBuffer append(String s) {
		text.append(s);
		return this;
	}

	public XmlBuffer newLine() {
		text.append(lineSeparator);
		return this;
	}

	public byte[] toBytes() {
		return text.toString().getBytes(charset);
	}

	@Override
	public String toString() {
		return text.toString();
	}

	/** Empties the buffer for the next document. */
	public void reset() {
		text.setLength(0);
	}
}
