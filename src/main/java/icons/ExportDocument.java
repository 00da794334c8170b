/*
 * Holds the tree that ExportDocumentBuilder and ExportOperations.writeXml build and XmlWriter
 * serializes, together with the diagram passed with it. Nodes expose their live attribute map and
 * child list, which those callers change directly.
 */
package icons;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An XML export before it is written: a tree of nodes whose names and values are still the model's
 * own ({@link XmlWriter} maps them to XML). Keeps the diagram the views come from.
 */
public class ExportDocument {

	/** One element of the document: raw attribute values, child nodes and an optional text. */
	public static class Node {
		private final String name;
		/**
		 * Insertion-ordered, so attributes are written in the order they are set; setting a key
		 * again replaces its value but keeps its first position.
		 */
		private final Map<String, Object> attributes = new LinkedHashMap<String, Object>();
		private final List<Node> children = new ArrayList<Node>();
		/**
		 * Null means the node has no text.
		 */
		private Object text;

		public Node(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public Map<String, Object> getAttributes() {
			return attributes;
		}

		public void setAttribute(String key, Object value) {
			attributes.put(key, value);
		}

		public List<Node> getChildren() {
			return children;
		}

		/**
		 * Appends the child and returns it so the caller can fill it in.
		 */
		public Node addChild(String childName) {
			Node child = new Node(childName);
			children.add(child);
			return child;
		}

		public Object getText() {
			return text;
		}

		public void setText(Object text) {
			this.text = text;
		}
	}

	private final Node root;
	private final DiagramElement3 diagram;

	public ExportDocument(Node root, DiagramElement3 diagram) {
		this.root = root;
		this.diagram = diagram;
	}

	public Node getRoot() {
		return root;
	}

	/** The diagram the exported views are on; null when there were no views. */
	public DiagramElement3 getDiagram() {
		return diagram;
	}
}
