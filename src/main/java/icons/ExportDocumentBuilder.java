/*
 * build gathers the distinct model elements behind the views, turns each saved record into a node
 * tree through toNode, and then adds one Diagram node with a Shape per view. The registry and the
 * includeEmpty option are kept in fields so the recursive toNode can reach them. build sets them
 * before anything else, so one builder runs one build at a time.
 */
package icons;

import java.awt.Rectangle;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Builds the XML export of some views of a diagram: the model elements they show, each as its saved
 * model record (properties, references, parts and children), and the views with their bounds.
 * Element ids, and the ids that references hold, are replaced by the ids of the registry.
 */
public class ExportDocumentBuilder {
	private static final String REFERENCES = "references";

	private IdRegistry ids;
	private boolean includeEmpty;

	public ExportDocument build(ComponentState[] views, XmlExportSettings settings, IdRegistry idRegistry,
			Map<String, String> namespaces) throws IOException {
		this.ids = idRegistry;
		this.includeEmpty = settings.getElementOptions().isIncludeEmpty();

		ExportDocument.Node root = new ExportDocument.Node("Project");
		if (namespaces != null) {
			for (Map.Entry<String, String> ns : namespaces.entrySet()) {
				String prefix = ns.getKey();
				// An empty or null prefix declares the default namespace: a null key gives xmlns,
				// and "uml" gives xmlns:uml.
				root.setAttribute(prefix == null || prefix.length() == 0 ? "xmlns" : "xmlns:" + prefix, ns.getValue());
			}
		}

		// Keeps each model element once, in the order of its first view; elements without a meta
		// model element are left out.
		Set<ModelElement2> elements = new LinkedHashSet<ModelElement2>();
		DiagramElement3 diagram = null;
		for (ComponentState view : views) {
			// The diagram comes from the first view that has one; with no views it stays null and
			// the Diagram node gets no attributes.
			if (diagram == null) {
				diagram = view.getDiagram();
			}
			ModelElement2 element = view.getModelElement();
			if (element != null && element.getMetaModelElement() != null) {
				elements.add(element);
			}
		}

		ExportDocument.Node models = root.addChild("Models");
		SaveContext context = new SaveContext();
		for (ModelElement2 element : elements) {
			JsonObject record = element.getMetaModelElement().saveModel(context);
			models.getChildren().add(toNode(record, record.getType()));
		}

		ExportDocument.Node diagramNode = root.addChild("Diagram");
		if (diagram != null) {
			diagramNode.setAttribute("id", ids.idFor(diagram.getId()));
			diagramNode.setAttribute("name", diagram.getName());
			diagramNode.setAttribute("type", diagram.getDiagramType());
		}
		for (ComponentState view : views) {
			ExportDocument.Node shape = diagramNode.addChild("Shape");
			shape.setAttribute("id", ids.idFor(view.getId()));
			shape.setAttribute("type", view.getShapeType());
			ModelElement2 element = view.getModelElement();
			// Every view gets a Shape, even one without a model element, in which case the model
			// attribute is null.
			shape.setAttribute("model", element == null ? null : ids.idFor(element.getId()));
			Rectangle r = view.getBounds();
			if (r != null) {
				shape.setAttribute("x", r.x);
				shape.setAttribute("y", r.y);
				shape.setAttribute("width", r.width);
				shape.setAttribute("height", r.height);
			}
		}
		return new ExportDocument(root, diagram);
	}

	private ExportDocument.Node toNode(JsonObject record, String name) {
		return toNode(record, name, false);
	}

	private ExportDocument.Node toNode(JsonObject record, String name, boolean references) {
		ExportDocument.Node node = new ExportDocument.Node(name == null ? "Element" : name);
		for (JsonPrimitive member : record.getValues()) {
			String key = member.getName();
			Object value = member.getValue();
			// The type already names the node, so it is dropped, except inside a references
			// record, where it stays.
			if (JsonObject.TYPE.equals(key) && !references) {
				continue;
			}
			if (value instanceof JsonObject) {
				// Reference mode applies only to an object under the key "references"; objects
				// nested deeper start without it.
				node.getChildren().add(toNode((JsonObject) value, key, REFERENCES.equals(key)));
			} else if (value instanceof Object[]) {
				ExportDocument.Node list = node.addChild(key);
				for (Object item : (Object[]) value) {
					if (item instanceof JsonObject) {
						JsonObject child = (JsonObject) item;
						list.getChildren().add(toNode(child, child.getType()));
					} else if (item != null || includeEmpty) {
						list.addChild("Value").setText(references ? ids.idFor(String.valueOf(item)) : item);
					}
				}
			} else if (value != null) {
				// The id attribute, and every value of a references record, go through the
				// registry, so exported ids match the ids the shapes use.
				boolean isId = JsonObject.ID.equals(key) || references;
				node.setAttribute(key, isId ? ids.idFor(value.toString()) : value);
			} else if (includeEmpty) {
				node.setAttribute(key, null);
			}
		}
		return node;
	}
}
