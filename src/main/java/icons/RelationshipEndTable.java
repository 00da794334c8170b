/*
 * Built entirely in the constructor: the end object comes from the relationship, the element shown
 * comes from the entry, and then the end's other properties follow in their array order.
 */
package icons;

/**
 * Nested table describing one end of an association: the element at that end first ("N/A" when
 * the end has none), then the end's own properties. The end's name is skipped.
 */
class RelationshipEndTable
extends BaseTable {
    final RelationshipRowTable owner;

    public RelationshipEndTable(RelationshipRowTable owner, RelationshipEntry entry, boolean isFrom, DiagramContext context) {
        super(context.labels.propertyHeader, context.labels.valueHeader);
        this.owner = owner;
        // The entry's relationship must be a Relationship, or this cast throws.
        Relationship relationship = (Relationship)entry.getRelationship();
        RelationshipEnd end = isFrom ? relationship.getFrom() : relationship.getTo();
        // The element comes from the entry rather than from the end, so a side that holds a plain
        // element still shows it even though there is no end.
        ModelElement2 element = isFrom ? entry.getFrom() : entry.getTo();
        if (element != null) {
            this.addElement(StringEscaper.propertyLabel(RelationshipEnd.ELEMENT_PROPERTY), element, context);
        } else {
            this.addText(StringEscaper.propertyLabel(RelationshipEnd.ELEMENT_PROPERTY), "N/A", true);
        }
        // A side without an end object leaves only the element row.
        ModelProperty[] arrmodelProperty = end == null ? null : end.toModelPropertyArray();
        int n = arrmodelProperty == null ? 0 : arrmodelProperty.length;
        for (int i = 0; i < n; i++) {
            ModelProperty prop = arrmodelProperty[i];
            String name = prop.getName();
            // The element property was already written as the first row, so it is skipped here
            // along with the name.
            if (!RelationshipEnd.ELEMENT_PROPERTY.equals(name) && !"name".equals(name)) {
                this.addProperty(end, prop, context);
            }
        }
    }
}
