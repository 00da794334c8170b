/*
 * Walks the relationship's properties in array order and sorts them by name: the end properties
 * are replaced by the entry's unwrapped elements, voices go to the owning table, and the rest
 * become rows.
 */
package icons;

/**
 * The property rows of a relationship other than a connector type: its from and to ends (as read
 * by the entry, "N/A" when missing), its voices, and each other property that has a value.
 */
class RelationshipPropertiesTable extends PropertyTable {

    public RelationshipPropertiesTable(RelationshipTable owner, RelationshipEntry entry, DiagramContext context) {
        super(context.labels.propertyHeader, context.labels.valueHeader);
        ModelElement2 relationship = entry.getRelationship();
        ModelProperty[] properties = relationship.toModelPropertyArray();
        // A relationship without a property array gets an empty table.
        if (properties == null) {
            return;
        }
        for (ModelProperty prop : properties) {
            String name = prop.getName();
            if ("from".equals(name) || "to".equals(name)) {
                // Ends come from the entry rather than from the raw property, so an end object
                // shows as the element it names.
                ModelElement2 end = "from".equals(name) ? entry.getFrom() : entry.getTo();
                if (end != null) {
                    addElement(StringEscaper.propertyLabel(name), end, context);
                } else {
                    addText(StringEscaper.propertyLabel(name), "N/A", true);
                }
            } else if ("voices".equals(name)) {
                owner.writeVoices(this, prop, context);
            } else if (prop.getValueAsObject() != null && !"".equals(prop.getValueAsString())) {
                addProperty(relationship, prop, context);
            }
        }
    }
}
