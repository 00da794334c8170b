/*
 * Streams an ExportDocument's node tree into an XmlBuffer as text. write emits the XML declaration
 * and the root, then writeNode recurses over the children. Each node becomes a self-closing tag, a
 * typed text element, or an open and close pair around its children. Names go through the
 * NameMapper and values through XmlValueFormatter and escape, and the formatter's pretty-print
 * flag alone decides whether indent and newLine add two spaces per depth and line breaks.
 */
package icons;

import java.util.Map;

/**
 * Writes an {@link ExportDocument} as XML text: names through the name mapper, values through the
 * value formatter (indented when it asks for pretty printing), list values with their type. The
 * diagram part is written only when the export context accepts the diagram.
 */
public class XmlWriter {
	private final NameMapper nameMapper;
	private final TypeMapper typeMapper;
	private final XmlValueFormatter valueFormatter;
	private final XmlExportContext context;

	public XmlWriter(NameMapper nameMapper, TypeMapper typeMapper, XmlValueFormatter valueFormatter, XmlExportContext context) {
		this.nameMapper = nameMapper;
		this.typeMapper = typeMapper;
		this.valueFormatter = valueFormatter;
		this.context = context;
	}

	public void write(ExportDocument document, XmlBuffer buffer) {
		// The declaration names the buffer's own encoding and is always followed by a line break,
		// even without pretty printing.
		buffer.append("<?xml version=\"1.0\" encoding=\"").append(buffer.getEncoding()).append("\"?>");
		buffer.newLine();
		ExportDocument.Node root = document.getRoot();
		DiagramElement3 diagram = document.getDiagram();
		// With no context any diagram is written; a missing diagram, or one the context rejects,
		// drops every root child named Diagram.
		boolean writeDiagram = diagram != null && (context == null || context.accept(diagram));
		openTag(root, buffer, 0);
		for (ExportDocument.Node child : root.getChildren()) {
			// Only direct children of the root are filtered; a Diagram node deeper in the tree is
			// always written.
			if (!"Diagram".equals(child.getName()) || writeDiagram) {
				writeNode(child, buffer, 1);
			}
		}
		closeTag(root, buffer, 0);
	}

	private void writeNode(ExportDocument.Node node, XmlBuffer buffer, int depth) {
		// A node with neither children nor text becomes one self-closing tag with its attributes.
		if (node.getChildren().isEmpty() && node.getText() == null) {
			indent(buffer, depth);
			buffer.append("<").append(nameMapper.toXmlName(node.getName()));
			writeAttributes(node, buffer);
			buffer.append("/>");
			newLine(buffer);
			return;
		}
		if (node.getChildren().isEmpty()) {
			indent(buffer, depth);
			String name = nameMapper.toXmlName(node.getName());
			buffer.append("<").append(name);
			writeAttributes(node, buffer);
			// The type comes from the TypeMapper applied to the raw value, while the written value
			// is formatted and then escaped, so a Double 3.0 is written as 3.
			buffer.append(" type=\"").append(typeMapper.typeOf(node.getText())).append("\">");
			buffer.append(escape(valueFormatter.format(node.getText())));
			buffer.append("</").append(name).append(">");
			newLine(buffer);
			return;
		}
		// A node with children is written as an open and close pair, and its own text is not
		// written.
		openTag(node, buffer, depth);
		for (ExportDocument.Node child : node.getChildren()) {
			writeNode(child, buffer, depth + 1);
		}
		closeTag(node, buffer, depth);
	}

	private void openTag(ExportDocument.Node node, XmlBuffer buffer, int depth) {
		indent(buffer, depth);
		buffer.append("<").append(nameMapper.toXmlName(node.getName()));
		writeAttributes(node, buffer);
		buffer.append(">");
		newLine(buffer);
	}

	private void closeTag(ExportDocument.Node node, XmlBuffer buffer, int depth) {
		indent(buffer, depth);
		buffer.append("</").append(nameMapper.toXmlName(node.getName())).append(">");
		newLine(buffer);
	}

	private void writeAttributes(ExportDocument.Node node, XmlBuffer buffer) {
		for (Map.Entry<String, Object> attribute : node.getAttributes().entrySet()) {
			String key = attribute.getKey();
			// Namespace declarations keep their prefix colon.
			String name = key.startsWith("xmlns") ? key : nameMapper.toXmlName(key);
			buffer.append(" ").append(name).append("=\"").append(escape(valueFormatter.format(attribute.getValue()))).append("\"");
		}
	}

	private void indent(XmlBuffer buffer, int depth) {
		// Example: depth 2 with pretty printing gives four spaces; without it nothing is added, so
		// everything after the declaration stays on one line.
		if (valueFormatter.isPrettyPrint()) {
			for (int i = 0; i < depth; i++) {
				buffer.append("  ");
			}
		}
	}

	private void newLine(XmlBuffer buffer) {
		if (valueFormatter.isPrettyPrint()) {
			buffer.newLine();
		}
	}

	private static String escape(String s) {
		StringBuilder out = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// Apostrophes are left as they are, because every attribute value is written inside
			// double quotes.
			switch (c) {
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '&': out.append("&amp;"); break;
			case '"': out.append("&quot;"); break;
			default:
				// Other control characters cannot appear in XML 1.0 and are dropped.
				if (c >= 0x20 || c == '\t' || c == '\n' || c == '\r') {
					out.append(c);
				}
			}
		}
		return out.toString();
	}
}
