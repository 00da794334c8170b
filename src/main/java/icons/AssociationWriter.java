/*
 * Emits a link's association into the XML target during export. write reads the association
 * property and then takes one of two paths, depending on the flag fixed at construction. It either
 * delegates to writeChild for a full nested element, or adds a UML:Association element that holds
 * an xmi.idref taken from the context.
 */
package icons;

/**
 * Writes the association of a link (its "association" property) into a target node: in full
 * through the writer of its type when made in place, else as a reference to its xmi.id. A link
 * without an association writes nothing.
 */
public class AssociationWriter extends ElementWriter implements LinkModelTypes {

	private final boolean inPlace;

	public AssociationWriter(boolean inPlace) {
		this.inPlace = inPlace;
	}

	public void write(ModelElement2 link, XmlElementTarget target, WriterContext context) {
		ModelElement2 association = link.getModelPropertyAsMetaModelElement(ASSOCIATION_PROPERTY);
		if (association == null) {
			return;
		}
		if (inPlace) {
			writeChild(association, target.getElement(), context);
		} else {
			target.getElement().addElement("UML:Association").setAttribute("xmi.idref", context.getXmiId(association));
		}
	}
}
