/*
 * Opens a .vdx file through open, which parses it with XmlParser and keeps the root element. The
 * section getters then find the first child of a fixed name under the root, a page or a master.
 * The input stream stays open after parsing until close is called, and the parsed tree stays
 * usable after that.
 */
package icons;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An XML drawing file (.vdx) opened for reading: its parsed root and the sections the reader
 * walks (colours, fonts, styles, masters, pages, and each page's shapes and glues). Open it with
 * open and close it when done.
 */
public class VisioFile implements DiagramNames, EdgeInfo {

	private final File file;
	private InputStream in;
	private XmlElement root;

	private VisioFile(File file) {
		this.file = file;
	}

	/** Opens and parses the file; a file that cannot be read fails with an IllegalStateException. */
	public static VisioFile open(File file) {
		VisioFile visioFile = new VisioFile(file);
		try {
			visioFile.in = new FileInputStream(file);
			XmlDocument document = new XmlParser().parse(visioFile.in);
			// A null document leaves root null, and the section getters then return null rather
			// than failing.
			visioFile.root = document == null ? null : document.getRootElement();
		}
		catch (IOException e) {
			// Releases the stream if parsing failed after opening; if opening itself failed, in is
			// still null and close does nothing.
			visioFile.close();
			throw new IllegalStateException("Cannot read " + file + ": " + e.getMessage(), e);
		}
		return visioFile;
	}

	public File getFile() {
		return file;
	}

	/** The document element (VisioDocument). */
	public XmlElement getRoot() {
		return root;
	}

	public XmlElement getColorSection(XmlElement root) {
		return section(root, colorsSection);
	}

	public XmlElement getFaceNameSection(XmlElement root) {
		return section(root, faceNamesSection);
	}

	public XmlElement getStyleSheetSection(XmlElement root) {
		return section(root, styleSheetsSection);
	}

	public XmlElement getMasterSection(XmlElement root) {
		return section(root, "Masters");
	}

	public XmlElement getPageSection(XmlElement root) {
		return section(root, "Pages");
	}

	/** The Shapes element of a page, or null. */
	public XmlElement getPageShapes(XmlElement page) {
		return section(page, "Shapes");
	}

	/** The Connects element of a page, or null. */
	public XmlElement getPageConnects(XmlElement page) {
		return section(page, "Connects");
	}

	/** The Shapes element of a master, or null. */
	public XmlElement getShapeEntry(XmlElement master) {
		return section(master, "Shapes");
	}

	private static XmlElement section(XmlElement element, String name) {
		// Index 0 takes the first child of that name. A null element gives null, so when the root
		// or a section is missing, every lookup made on that result gives null as well.
		return element == null ? null : element.getChild(name, 0);
	}

	/** Releases the file; the parsed elements stay readable. */
	public void close() {
		if (in != null) {
			try {
				in.close();
			}
			catch (IOException e) {
				ErrorLogger.logException(e);
			}
			in = null;
		}
	}
}
