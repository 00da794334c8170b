/*
 * Turns an attribute model element into a list of label/value property entries. It overrides the
 * inherited list building and also returns a fixed type name whatever name it is given. Each value
 * is read from the element, passed through a shared formatter, or converted with the inherited
 * toBoolean.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class AttributePropertyBuilder extends ModelElementExporter {
	@Override
	protected List createPropertyList(ModelElement2 me, Collection hiddenProperties,
			ExportSettings settings) {
		// Any element that is not an AttributeElement fails here with ClassCastException before
		// any entry is built.
		AttributeElement ae = (AttributeElement) me;
		ArrayList rv = new ArrayList();

		UmlQualifier q = ae.getQualifier();

		// without a qualifier the attribute counts as unique
		boolean unique = true;
		// Worked case: no qualifier gives Unique true; a qualifier whose isUnique returns false
		// gives Unique false.
		if (q != null)
			unique = q.isUnique();

		rv.add(new PropertyEntry("Stereotypes", DocumentationFormatter
				.formatStereotypes(me)));
		rv.add(new PropertyEntry("Initial value", ae.getInitialValue()));
		rv.add(new PropertyEntry("Multiplicity", ae.getMultiplicity()));
		// Visibility and scope are null-guarded, so an unset value becomes a null entry value
		// instead of a NullPointerException.
		rv.add(new PropertyEntry("Visibility",
				(ae.getVisibility() == null) ? null : ae.getVisibility().getName()));
		rv.add(new PropertyEntry("Type", AttributeTypeFormatter.format(ae)));
		rv.add(new PropertyEntry("Type Modifier", ae.getTypeModifier()));
		rv.add(new PropertyEntry("Scope", (ae.getScope() == null) ? null : ae.getScope()
				.getName()));
		rv.add(new PropertyEntry("Aggregation", DocumentationFormatter
				.formatAggregation(ae.getAggregation())));

		rv.add(new PropertyEntry("Description", DocumentationFormatter.formatDescription(ae)));
		rv.add(new PropertyEntry("Derived", toBoolean(ae.isDerived())));
		rv.add(new PropertyEntry("Visible", toBoolean(ae.isVisible())));
		rv.add(new PropertyEntry("Setter", toBoolean(ae.hasSetter())));
		rv.add(new PropertyEntry("Getter", toBoolean(ae.hasGetter())));
		rv.add(new PropertyEntry("Abstract", toBoolean(ae.isAbstract())));
		// Entries are appended in a fixed sequence, and the returned list keeps that sequence.
		rv.add(new PropertyEntry("Unique", toBoolean(unique)));
		rv.add(new PropertyEntry(DocumentationFormatter.getLabel("transitFrom"),
				formatTransitFrom(ae, settings)));
		rv.add(new PropertyEntry(DocumentationFormatter.getLabel("transitTo"),
				formatTransitTo(ae, settings)));

		return rv;
	}

	@Override
	protected String getTypeName(String old) {
		// The incoming name is ignored, so every attribute reports the same label.
		return ElementLabels.ATTRIBUTE;
	}

}
