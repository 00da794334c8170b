/*
 * Walks the element's model properties once, skipping excluded names and null values, and adds a
 * child named after each property to the details node. Element references become xmi.idref
 * attributes resolved through the IdResolver.
 */
package icons;

import java.util.Collection;
import java.util.Iterator;

/**
 * Writes the model properties of an element into the details node of the database model
 * export, each once: those named in the exclusions were written by the element's writer.
 */
public final class PropertyWriter {

	/**
	 * Writes one child per property that has a value: an element value as an xmi.idref, a
	 * collection as one idref child per element, another value as its text.
	 */
	public static void writeProperties(XmlElement details, ModelElement2 element, IdResolver idResolver,
			Collection excludeProperties) {
		ModelProperty[] properties = element.toModelPropertyArray();
		if (properties == null) {
			return;
		}
		for (ModelProperty property : properties) {
			String name = property.getName();
			if (excludeProperties != null && excludeProperties.contains(name)) {
				continue;
			}
			Object value = property.getValueAsObject();
			if (value == null) {
				continue;
			}
			if (value instanceof ModelElement2) {
				details.addChild(name).setAttribute("xmi.idref", idResolver.getId((ModelElement2) value));
			} else if (value instanceof ElementCollection) {
				ElementCollection collection = (ElementCollection) value;
				// An empty collection writes no child at all, so an empty list and an unset one
				// look the same in the export.
				if (collection.metaModelElementCount() == 0) {
					continue;
				}
				XmlElement list = details.addChild(name);
				for (Iterator it = collection.metaModelElementIterator(); it.hasNext();) {
					Object item = it.next();
					// Items that are not ModelElement2 are skipped silently, so a list can hold
					// fewer children than the collection's count.
					if (item instanceof ModelElement2) {
						list.addChild("item").setAttribute("xmi.idref", idResolver.getId((ModelElement2) item));
					}
				}
			} else {
				String text = property.getValueAsString();
				// Empty text is also left out.
				if (text != null && text.length() > 0) {
					details.addChild(name).setText(text);
				}
			}
		}
	}
}
