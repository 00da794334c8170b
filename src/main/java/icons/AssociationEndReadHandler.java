/*
 * Reads association end values for display. Each From/To label pair picks the connection's from or
 * to end and reports that end's role name, multiplicity, navigability text or aggregation kind
 * display value. "ORM Collection Type" reports the name of the connection's ORM detail collection
 * type. Any other label goes to the inherited reader.
 */
package icons;

public class AssociationEndReadHandler extends AbstractReadHandler {
	@Override
	protected String readValue(
		NodeAttribute attribute, ModelElement2 modelElement,
		String namePrefix, ModelRepository rep) {
		String attributeName = attribute.getLabel();
		ConnectionModel c;
		ConnectionEnd from, to;
		if ("From Role".equals(attributeName)
			|| "To Role".equals(attributeName)) {
			// The element is cast to ConnectionModel and each end to ConnectionEnd without checks,
			// so these labels must only reach this reader for association rows whose ends are
			// present.
			c = (ConnectionModel)modelElement;
			if ("From Role".equals(attributeName)) {
				from = (ConnectionEnd)c.getFrom();
				return from.getName();
			} else {
				to = (ConnectionEnd)c.getTo();
				return to.getName();
			}
		} else if ("From Multiplicity".equals(
			 attributeName)
			|| "To Multiplicity".equals(attributeName)) {
			c = (ConnectionModel)modelElement;
			if ("From Multiplicity".equals(
				attributeName)) {
				from = (ConnectionEnd)c.getFrom();
				return from.getMultiplicity();
			} else {
				to = (ConnectionEnd)c.getTo();
				return to.getMultiplicity();
			}
		} else if ("From Navigable".equals(
				attributeName)
		    || "To Navigable".equals(attributeName)) {
			c = (ConnectionModel)modelElement;
			if ("From Navigable".equals(
				attributeName)) {
				from = (ConnectionEnd)c.getFrom();
				return AttributeTypeFormatter.navigableName(
						from.isNavigable());
			} else {
				to = (ConnectionEnd)c.getTo();
				return AttributeTypeFormatter.navigableName(
						to.isNavigable());
			}
		} else if ("From Aggregation Kind".equals(
				attributeName)
			    || "To Aggregation Kind".equals(
			    		attributeName)) {
			c = (ConnectionModel)modelElement;
			ConnectionEnd connectionEnd = null;
			if ("From Aggregation Kind".equals(
				attributeName)) {
				connectionEnd = (ConnectionEnd)c.getFrom();
			} else {
				connectionEnd = (ConnectionEnd)c.getTo();
			}
			// The aggregation kind becomes text through the display value table for
			// AssociationEnd.aggregationKind, keyed by the kind's numeric value.
			return PropertyValues.displayValue(
				"AssociationEnd",
				"aggregationKind",
				connectionEnd.getAggregationKind().value);
		} else if ("ORM Collection Type".equals(attributeName)) {
			// The returned value stays null when the connection has no ORM detail or the detail
			// has no collection type.
			String value = null;
			OrmAssociationDetail detail = ((ConnectionModel) modelElement).getOrmDetail();
			if (detail != null) {
				CollectionType type = detail.getCollectionType();
				if (type != null) {
					value = type.getName();
				}
			}
			return value;
		}
		return super.readValue(attribute, modelElement, namePrefix, rep);
	}
}
