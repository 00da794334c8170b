/*
 * Writes database model elements as XMI nodes through a writer registry shared by all instances.
 * register maps a model type to a writer, and writeChild looks up the child's type there and hands
 * the child to that writer's write, which calls the subclass's writeElement. A type without a
 * registered writer falls back to a generic node holding the element's id, name, documentation and
 * properties. Writers must be registered before an export reaches elements of their type, or those
 * elements get the generic form.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

/**
 * Writes the elements of one kind of the database model into an XMI document. Writers of
 * contained elements are found by model type (see {@link #register}); an element of a type
 * without writer is written with its common information and properties.
 */
public abstract class XmiElementWriter implements ElementWriterSupport {
	/**
	 * Shared by every writer and guarded by synchronizing on the map itself; registering a type
	 * again replaces its earlier writer.
	 */
	private static final Map<String, XmiElementWriter> WRITERS = new HashMap<String, XmiElementWriter>();

	/** Makes the writer write the elements of the model type. */
	public static void register(String modelType, XmiElementWriter writer) {
		synchronized (WRITERS) {
			WRITERS.put(modelType, writer);
		}
	}

	/** The writer of the model type, or null. */
	public static XmiElementWriter getWriter(String modelType) {
		synchronized (WRITERS) {
			return WRITERS.get(modelType);
		}
	}

	/** Writes the element under the parent and returns the node written. */
	protected abstract XmlElement writeElement(ModelElement2 element, XmlElement parent, IdResolver idResolver);

	public XmlElement write(ModelElement2 element, XmlElement parent, IdResolver idResolver) {
		return writeElement(element, parent, idResolver);
	}

	/** Writes a contained element through the writer of its type. */
	public XmlElement writeChild(ModelElement2 child, XmlElement parent, IdResolver idResolver) {
		XmiElementWriter writer = getWriter(child.getModelType());
		if (writer != null) {
			return writer.write(child, parent, idResolver);
		}
		String type = child.getModelType();
		// The tag is the type with a lower-case first letter, e.g. "Table" becomes "table".
		XmlElement e = parent.addChild(Character.toLowerCase(type.charAt(0)) + type.substring(1));
		e.setAttribute("xmi.id", idResolver.getId(child));
		XmiWriterUtil.writeCommonInfo(child, e);
		// The name is left out here because writeCommonInfo has already written it as an
		// attribute.
		PropertyWriter.writeProperties(XmiElementUtil.getDetails(e), child, idResolver, java.util.Collections.singleton("name"));
		return e;
	}

	/**
	 * Adds the node that the element's associations are written into later; it comes before the
	 * element's other content.
	 */
	protected void writeAssociations(XmlElement e) {
		// The returned node is not kept, so the call matters only for its effect on e; calling it
		// before adding other children places this node first.
		XmiElementUtil.getChild(e, "associations");
	}
}
