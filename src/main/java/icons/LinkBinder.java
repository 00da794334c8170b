/*
 * Writes a list-valued property to XML and reads it back. writeProperty writes one child node per
 * model element, named by its type and carrying Id and, when set, Name. Subclasses decide through
 * bindChild how each element read is attached to the owner. readChildren rebuilds elements and
 * creates those the repository lacks. readChildList only resolves ids to elements already present
 * and reports the rest. Both readers look for the node named after the property and do nothing
 * when it is absent.
 */
package icons;

import java.util.Iterator;

/**
 * Reads and writes a property whose value is a list of elements written as child nodes
 * (model type as node name, "Id" and "Name" attributes), and binds each element read to the
 * property's owner through {@link #bindChild}.
 */
public abstract class LinkBinder implements PropertyHandler {

	/** Adds the child read to the parent, as the property requires. */
	protected abstract void bindChild(ModelElement2 parent, ModelElement2 child);

	/** Writes the elements of the value under a node of the property's name. */
	public boolean writeProperty(String name, ModelProperty property, Object value, XmlElement props, SaveContext context) {
		// Only an ElementCollection or a plain Collection can be written. Any other value, null
		// included, leaves the iterator null, and the method answers false without touching the
		// XML.
		Iterator it = null;
		if (value instanceof ElementCollection) {
			it = ((ElementCollection) value).metaModelElementIterator();
		} else if (value instanceof java.util.Collection) {
			it = ((java.util.Collection) value).iterator();
		}
		if (it == null) {
			return false;
		}
		XmlElement list = props.addChild(name);
		while (it.hasNext()) {
			Object item = it.next();
			// Items that are not model elements are skipped without a message, so the written list
			// can be shorter than the collection.
			if (item instanceof ModelElement2) {
				ModelElement2 element = (ModelElement2) item;
				XmlElement child = list.addChild(element.getModelType());
				child.setAttribute("Id", element.getId());
				// A null name writes no Name attribute, and the readers then hand null on as the
				// name.
				if (element.getName() != null) {
					child.setAttribute("Name", element.getName());
				}
			}
		}
		return true;
	}

	/**
	 * Reads the child nodes under the node of that name as new elements (an element whose id is
	 * already in the model is reused), each bound to the property's owner by the binder. The
	 * parent is on the stack while its children are bound.
	 */
	protected void readChildren(String name, ModelProperty property, XmlElement props, LoadReport report,
			LoadStack stack, LinkBinder binder) {
		XmlElement list = props.getChild(name);
		if (list == null) {
			return;
		}
		ModelElement2 parent = property.getModelPropertyOwner();
		ModelRepository repository = report.getModel();
		// A null stack skips both push and pop. The finally block pops even when creating or
		// binding a child throws, so the stack stays balanced.
		if (stack != null) {
			stack.push(parent);
		}
		try {
			for (Iterator<XmlElement> it = list.childIterator(); it.hasNext();) {
				XmlElement node = it.next();
				String id = node.getAttribute("Id", (String) null);
				// A node without Id is never looked up: it always becomes a new element and keeps
				// whatever id the repository gave it.
				ModelElement2 child = id == null ? null : repository.getElementById(id);
				if (child == null) {
					child = repository.createElement(node.getName(), node.getAttribute("Name", (String) null));
					if (id != null) {
						child.setId(id);
					}
				}
				binder.bindChild(parent, child);
			}
		} finally {
			if (stack != null) {
				stack.pop();
			}
		}
	}

	/**
	 * Reads the child nodes under the node of that name as references to elements of the model
	 * (by "Id"), each bound to the property's owner by the binder. An id the model does not
	 * have is reported.
	 */
	protected void readChildList(String name, ModelProperty property, XmlElement props, LoadReport report,
			LinkBinder binder) {
		XmlElement list = props.getChild(name);
		if (list == null) {
			return;
		}
		ModelElement2 parent = property.getModelPropertyOwner();
		for (Iterator<XmlElement> it = list.childIterator(); it.hasNext();) {
			XmlElement node = it.next();
			String id = node.getAttribute("Id", (String) null);
			// A missing Id also gives a null child, so such a node is reported as well, with null
			// in the message.
			ModelElement2 child = id == null ? null : report.getModel().getElementById(id);
			if (child != null) {
				binder.bindChild(parent, child);
			} else {
				// The warning is added to the report and reading goes on with the next node, so
				// one bad reference does not stop the list.
				report.addMessage(new LoadMessage(parent, report.getModel(), LoadMessage.WARNING,
						" refers in " + name + " to an element that is not in the model (" + id + ").", node));
			}
		}
	}
}
