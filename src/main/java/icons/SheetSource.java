/*
 * Collects workbook sheets by name for import, either wrapped from a report's sheets or parsed
 * from spreadsheet XML. Sheets keep the order they were first added in. A later sheet with the
 * same name replaces the earlier one and takes over its position.
 */
package icons;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * The sheets of a workbook read back for import: either the sheets of a report just written, or
 * those of a spreadsheet XML file as {@link ReportContext2#toSpreadsheetXml()} writes it.
 */
public class SheetSource implements TreeSource {

	private static final String SPREADSHEET_NS = "urn:schemas-microsoft-com:office:spreadsheet";

	/**
	 * Linked map: iteration follows insertion order, and putting an existing name keeps that
	 * name's original place.
	 */
	private final Map<String, ParsedSheet> sheets = new LinkedHashMap<String, ParsedSheet>();

	public SheetSource() {
	}

	/** The sheets of the report's workbook. */
	public SheetSource(ReportContext context) {
		for (ReportSheet sheet : context.getSheets()) {
			addSheet(new ParsedSheet(sheet));
		}
	}

	public void addSheet(ParsedSheet sheet) {
		sheets.put(sheet.getName(), sheet);
	}

	public ParsedSheet getSheet(String name) {
		return sheets.get(name);
	}

	public List<ParsedSheet> getSheets() {
		// Returns a copy, so callers may change the list without affecting this source.
		return new ArrayList<ParsedSheet>(sheets.values());
	}

	/** Reads the worksheets of a spreadsheet XML file; cells keep their ss:Index columns. */
	public static SheetSource read(File file) throws IOException {
		Document document;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// These three features stop the parser from fetching external entities or an external
			// DTD while reading the file.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			// Namespace awareness is needed for the getElementsByTagNameNS lookups below to match
			// anything.
			factory.setNamespaceAware(true);
			document = factory.newDocumentBuilder().parse(file);
		} catch (ParserConfigurationException e) {
			throw new IOException(e);
		} catch (SAXException e) {
			// Malformed XML is reported as an IOException that names the file and wraps the parser
			// error.
			throw new IOException("Not a spreadsheet XML file: " + file, e);
		}
		SheetSource source = new SheetSource();
		NodeList worksheets = document.getElementsByTagNameNS(SPREADSHEET_NS, "Worksheet");
		for (int i = 0; i < worksheets.getLength(); i++) {
			Element worksheet = (Element) worksheets.item(i);
			ParsedSheet sheet = new ParsedSheet(worksheet.getAttributeNS(SPREADSHEET_NS, "Name"));
			NodeList rows = worksheet.getElementsByTagNameNS(SPREADSHEET_NS, "Row");
			// The row number is the Row element's position in the worksheet; rows are read in
			// document order.
			for (int row = 0; row < rows.getLength(); row++) {
				int column = 0;
				for (Node node = rows.item(row).getFirstChild(); node != null; node = node.getNextSibling()) {
					// Only Cell child elements are read; text, comments and other elements between
					// cells are skipped.
					if (!(node instanceof Element) || !"Cell".equals(node.getLocalName())) {
						continue;
					}
					Element cell = (Element) node;
					String index = cell.getAttributeNS(SPREADSHEET_NS, "Index");
					// The Index attribute is 1-based and jumps the column; otherwise the column
					// runs on from the previous cell. For example, a cell, then one with Index 4,
					// then another gives columns 0, 3 and 4. A non-numeric Index throws
					// NumberFormatException.
					column = index.length() > 0 ? Integer.parseInt(index.trim()) - 1 : column;
					NodeList data = cell.getElementsByTagNameNS(SPREADSHEET_NS, "Data");
					// A cell without Data sets no text but still takes up its column.
					if (data.getLength() > 0) {
						sheet.setText(column, row, data.item(0).getTextContent());
					}
					column++;
				}
			}
			source.addSheet(sheet);
		}
		return source;
	}
}
