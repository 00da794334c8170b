/*
 * Builds the property list for class elements and fixes the class type name. It names Attribute
 * and Operation as child types and exposes templateParameters as a collection of TemplateParameter
 * items. The list holds stereotypes, visibility, description, five boolean flags and the transit
 * links.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class ClassPropertyBuilder extends ModelElementExporter {
	@Override
	protected List createPropertyList(ModelElement2 es, Collection hiddenProperties,
			ExportSettings settings) {
		// The element is cast to AttributeKey, so any other type throws ClassCastException here.
		AttributeKey ae = (AttributeKey) es;
		ArrayList rv = new ArrayList();
		rv.add(new PropertyEntry("Stereotypes", DocumentationFormatter
				.formatStereotypes(es)));
		// A null visibility yields a null value instead of failing on getName.
		rv.add(new PropertyEntry("Visibility",
				(ae.getVisibility() == null) ? null : ae.getVisibility().getName()));
		rv.add(new PropertyEntry("Description",
				DocumentationFormatter.formatDescription(ae)));
		rv.add(new PropertyEntry("Abstract", toBoolean(ae.isAbstract())));
		rv.add(new PropertyEntry("Leaf", toBoolean(ae.isLeaf())));
		rv.add(new PropertyEntry("Root", toBoolean(ae.isRoot())));
		rv.add(new PropertyEntry("Active", toBoolean(ae.isActive())));
		rv.add(new PropertyEntry("Business model", toBoolean(ae.isBusinessModel())));
		// These labels go through getLabel, while the sub-process and task builders use raw keys.
		rv.add(new PropertyEntry(DocumentationFormatter.getLabel("transitFrom"),
				formatTransitFrom(es, settings)));
		rv.add(new PropertyEntry(DocumentationFormatter.getLabel("transitTo"),
				formatTransitTo(es, settings)));

		return rv;
	}

	@Override
	protected String getTypeName(String old) {
		// The argument is ignored, so every class reports the same label.
		return ElementLabels.CLASS_LABEL;
	}

	@Override
	protected String[] getChildTypes(ModelElement2 me) {
		return new String[] { "Attribute", "Operation" };
	}

	@Override
	protected ListDescriptor[] getCollectionProperties() {
		// This is a single descriptor; its third constructor argument is false.
		return new ListDescriptor[] { new ListDescriptor(
				"templateParameters", "TemplateParameter", false) };
	}

}
