/*
 * Builds a property/value table for one relationship by walking the relationship element's
 * properties in order. The from and to ends, references, voices and action types get nested tables
 * or element cells. Properties of type 1 add no row, and the rest go through addProperty. The
 * owning RelationshipTable is kept so that the voices property can be written by its shared
 * writeVoices.
 */
package icons;

class RelationshipRowTable
extends PropertyTable {
    final RelationshipTable owner;

    public RelationshipRowTable(RelationshipTable owner, RelationshipEntry entry, DiagramContext context) {
        super(context.labels.propertyHeader, context.labels.valueHeader);
        this.owner = owner;
        ModelElement2 element = entry.getRelationship();
        ModelProperty[] arrmodelProperty = element.toModelPropertyArray();
        int n = arrmodelProperty == null ? 0 : arrmodelProperty.length;
        int n2 = 0;
        while (n2 < n) {
            ModelProperty prop = arrmodelProperty[n2];
            String name = prop.getName();
            Object value = prop.getValueAsObject();
            if ("from".equals(name) || "to".equals(name)) {
                boolean isFrom = "from".equals(name);
                // How an end is shown depends on the relationship class: a ConnectionModel gets a
                // nested end table, and a LinkElement uses the entry's resolved from or to
                // instance, shown as N/A when null. Anything else casts the property value to an
                // element.
                if (element instanceof ConnectionModel) {
                    RelationshipEndTable table = new RelationshipEndTable(this, entry, isFrom, context);
                    this.addTable(StringEscaper.propertyLabel(name), table, context);
                } else if (element instanceof LinkElement) {
                    ModelElement2 instance = isFrom ? entry.getFrom() : entry.getTo();
                    if (instance != null) {
                        this.addElement(StringEscaper.propertyLabel(name), instance, context);
                    } else {
                        this.addText(StringEscaper.propertyLabel(name), "N/A", true);
                    }
                } else {
                    this.addElement(StringEscaper.propertyLabel(name), (ModelElement2)value, context);
                }
            } else if ("references".equals(name)) {
                ReferencesTable table = new ReferencesTable(element, context);
                // The nested references table is added only when it produced rows.
                if (table.hasContent()) {
                    this.addTable(StringEscaper.propertyLabel(name), table, context);
                }
            } else if ("voices".equals(name)) {
                owner.writeVoices(this, prop, context);
            } else if (value instanceof ModelElement2 && "actionType".equals(name)) {
                OperationTable opData = new OperationTable(this, (ModelElement2)value, context);
                this.addTable(StringEscaper.propertyLabel(name), opData, context);
            } else if (prop.getPropertyType() == 1) {
                if ("direction".equals(name) && "Association".equals(element.getModelType())) {
                } else if ("durationHeight".equals(name) && "Message".equals(element.getModelType())) {
                }
            } else {
                this.addProperty(element, prop, context);
            }
            ++n2;
        }
    }
}
