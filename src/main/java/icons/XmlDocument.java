/*
 * Loads, holds and saves an XML tree built from XmlElement nodes. Reading clears the nameless
 * document node, parses with the JDK DOM parser, then copies each top-level DOM element into
 * XmlElement children, dropping comments and, unless asked, whitespace-only layout text. Writing
 * serializes the document node behind a fixed UTF-8 declaration and encodes the bytes as UTF-8 to
 * match. The lenient flag must be set before a read to take effect, and the many accessor and
 * release aliases all act on the same single document node.
 */
package icons;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * An XML document held in memory. Its document node (a nameless {@link XmlElement}) holds the
 * top-level elements; the first of them is the root element. Documents are read with the JDK
 * parser and written as UTF-8 with an XML declaration.
 * <p>
 * Reading and writing failures are thrown unchecked: {@link UncheckedIOException} for I/O and
 * {@link IllegalArgumentException} for text that is not well-formed XML.
 */
public class XmlDocument {

	private final XmlElement documentNode = new XmlElement(null);
	/**
	 * Read by read and by the parser's error handler; it changes only how later reads treat DTDs
	 * and errors.
	 */
	private boolean lenient;

	public XmlDocument() {
	}

	// ---------------------------------------------------------------- document node and root

	/** The document node; add the root element to it. */
	public XmlElement getDocumentNode() {
		return documentNode;
	}

	/**
	 * Returns the document node, not the root element; use getRootElement for the first top-level
	 * element.
	 */
	public XmlElement root() {
		return documentNode;
	}

	public XmlElement document() {
		return documentNode;
	}

	public XmlElement getRoot() {
		return documentNode;
	}

	public XmlElement getRootNode() {
		return documentNode;
	}

	public XmlElement getWritableRoot() {
		return documentNode;
	}

	public XmlElement getOrCreateRoot() {
		return documentNode;
	}

	public XmlElement getDocument() {
		return documentNode;
	}

	/** The top-level elements. */
	public List<XmlElement> getBody() {
		return documentNode.getElements();
	}

	/** The root element (the first top-level element), or null for an empty document. */
	public XmlElement getRootElement() {
		return documentNode.firstChildElement();
	}

	/** Adds a root element named "root" and returns it. */
	public XmlElement createRootElement() {
		return createRootElement("root");
	}

	public XmlElement createRootElement(String name) {
		return documentNode.addChild(name);
	}

	// ---------------------------------------------------------------- reading

	/**
	 * A lenient document ignores the DTD a file refers to and reads a file that is not
	 * well-formed as far as it can (reporting the fault to the log) instead of failing.
	 */
	public void setLenient(boolean lenient) {
		this.lenient = lenient;
	}

	/** Replaces the content with the document read from the stream; returns this document. */
	public XmlDocument parse(InputStream in) {
		read(new InputSource(in), false);
		return this;
	}

	/**
	 * Replaces the content with the document in the text and returns the document node.
	 * Whitespace-only text between elements is kept only when keepWhitespace is true.
	 */
	public XmlElement parse(String xml, boolean keepWhitespace) {
		read(new InputSource(new StringReader(xml)), keepWhitespace);
		return documentNode;
	}

	/** Replaces the content with the document read from the file; returns the document node. */
	public XmlElement load(File file) {
		return open(file, false);
	}

	/** Replaces the content with the document read from the stream; returns the document node. */
	public XmlElement load(InputStream in) {
		read(new InputSource(in), false);
		return documentNode;
	}

	/**
	 * Replaces the content with the document read from the file and returns the document node.
	 * With keepWhitespace, whitespace between elements is kept, so that saving writes the
	 * layout back as it was.
	 */
	public XmlElement open(File file, boolean keepWhitespace) {
		InputSource source = new InputSource(file.toURI().toString());
		read(source, keepWhitespace);
		return documentNode;
	}

	private void read(InputSource source, boolean keepWhitespace) {
		// Clearing first makes a read replace the earlier content instead of adding to it, and
		// detaches the old elements.
		documentNode.clear();
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Without namespace awareness a prefixed name such as "UML:Extend" is kept whole as the
		// tag name; coalescing turns CDATA sections into plain text joined with neighbouring text.
		factory.setNamespaceAware(false);
		factory.setCoalescing(true);
		factory.setExpandEntityReferences(true);
		factory.setIgnoringComments(true);
		try {
			if (lenient) {
				factory.setValidating(false);
				// This parser feature switches off loading of the external DTD, so a lenient read
				// does not open the DTD a document refers to.
				factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			}
			DocumentBuilder builder = factory.newDocumentBuilder();
			builder.setErrorHandler(new ErrorHandler() {
				// Warnings never stop reading; recoverable errors stop it unless the document is
				// lenient, in which case they are logged.
				public void warning(SAXParseException e) {
					ErrorLogger.log(e);
				}

				public void error(SAXParseException e) throws SAXException {
					if (!lenient) {
						throw e;
					}
					ErrorLogger.log(e);
				}

				public void fatalError(SAXParseException e) throws SAXException {
					throw e;
				}
			});
			org.w3c.dom.Document dom = builder.parse(source);
			// Only element nodes at the top level are copied, so processing instructions and a
			// document type declaration are dropped.
			for (Node n = dom.getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n.getNodeType() == Node.ELEMENT_NODE) {
					copy((org.w3c.dom.Element) n, documentNode, keepWhitespace);
				}
			}
		}
		catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		catch (SAXException e) {
			if (!lenient) {
				throw new IllegalArgumentException("Not well-formed XML: " + e.getMessage(), e);
			}
			// A lenient read logs the error and returns normally; since copying starts only after
			// parse returns, the content stays as it was cleared at the start.
			ErrorLogger.log(e);
		}
		catch (ParserConfigurationException e) {
			// Raised when the factory cannot make a builder or does not support the feature set
			// above.
			throw new IllegalStateException(e);
		}
	}

	private static void copy(org.w3c.dom.Element from, XmlElement parent, boolean keepWhitespace) {
		XmlElement to = parent.addChild(from.getTagName());
		NamedNodeMap attrs = from.getAttributes();
		for (int i = 0; i < attrs.getLength(); i++) {
			Attr a = (Attr) attrs.item(i);
			to.setAttribute(a.getName(), a.getValue());
		}
		// A first pass finds whether the element has child elements, because whitespace-only text
		// is dropped only from such elements.
		boolean hasElements = false;
		for (Node n = from.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				hasElements = true;
			}
		}
		for (Node n = from.getFirstChild(); n != null; n = n.getNextSibling()) {
			switch (n.getNodeType()) {
			case Node.ELEMENT_NODE:
				copy((org.w3c.dom.Element) n, to, keepWhitespace);
				break;
			case Node.TEXT_NODE:
			case Node.CDATA_SECTION_NODE:
				String text = n.getNodeValue();
				// Whitespace between child elements is layout, not content.
				if (keepWhitespace || !hasElements || text.trim().length() > 0) {
					// E.g. an element holding a line break, a child b and another line break keeps
					// only b unless keepWhitespace is set, while an element holding only two
					// spaces keeps them.
					to.appendText(text);
				}
				break;
			default:
				break;
			}
		}
	}

	// ---------------------------------------------------------------- writing

	/** The document as text with an XML declaration; indent lays out element-only content. */
	public String serialize(boolean indent) {
		// The declaration always names UTF-8, which is why write and save encode the text as
		// UTF-8.
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		if (indent) {
			// With indent the output gets a line break after the declaration and at the end, and
			// top-level nodes are separated by line breaks.
			sb.append('\n');
		}
		documentNode.write(sb, indent, 0);
		if (indent) {
			sb.append('\n');
		}
		return sb.toString();
	}

	public String toXmlString() {
		return serialize(false);
	}

	/**
	 * Indented, unlike toXmlString, which adds no layout.
	 */
	public String toString() {
		return serialize(true);
	}

	/** Writes the document as UTF-8; the stream stays open. */
	public void write(OutputStream out, boolean indent) {
		try {
			out.write(serialize(indent).getBytes(StandardCharsets.UTF_8));
			out.flush();
		}
		catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void save(OutputStream out, boolean indent) {
		write(out, indent);
	}

	/** Writes the document to the file, creating its folder when needed. */
	public void save(File file, boolean indent) {
		// The absolute file is used so that a bare file name still yields its parent folder.
		File dir = file.getAbsoluteFile().getParentFile();
		if (dir != null && !dir.exists()) {
			dir.mkdirs();
		}
		// Unlike write(OutputStream, boolean), the stream opened here is closed by
		// try-with-resources, also when writing fails.
		try (OutputStream out = new FileOutputStream(file)) {
			write(out, indent);
		}
		catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	// ---------------------------------------------------------------- releasing

	/** Empties the document, letting go of its tree. Elements already taken stay usable. */
	public void dispose() {
		// Clearing also sets each former child's parent to null, so elements a caller still holds
		// become detached trees.
		documentNode.clear();
	}

	public void release() {
		dispose();
	}

	public void close() {
		dispose();
	}
}
