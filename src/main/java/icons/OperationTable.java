/*
 * Builds a property/value table for an operation element by walking its properties in order. A
 * nested operation element becomes a row linking to it, the name property is left out, modelType
 * becomes a translated type label, and every other property goes through addProperty. A null
 * property array adds no rows.
 */
package icons;

class OperationTable
extends BaseTable {
    final RelationshipRowTable owner;

    public OperationTable(RelationshipRowTable owner, ModelElement2 operation, DiagramContext context) {
        super(context.labels.propertyHeader, context.labels.valueHeader);
        this.owner = owner;
        ModelProperty[] arrmodelProperty = operation.toModelPropertyArray();
        int n = arrmodelProperty == null ? 0 : arrmodelProperty.length;
        int n2 = 0;
        while (n2 < n) {
            ModelProperty prop = arrmodelProperty[n2];
            String name = prop.getName();
            Object value = prop.getValueAsObject();
            if ("operation".equals(name) && value instanceof ModelElement2) {
                this.addOperation(StringEscaper.propertyLabel(name), (ModelElement2)value, context);
            } else if ("name".equals(name)) {
            } else if ("modelType".equals(name)) {
                this.addText(context.labels.typeLabel, Messages.getInstance().getString(BpmnIconFactory.getInstance().getTypeKey((String)value)), true);
            } else {
                this.addProperty(operation, prop, context);
            }
            ++n2;
        }
    }

    public void addOperation(String label, ModelElement2 op, DiagramContext context) {
        HtmlTableRow dispRow = this.createLabelRow(label);
        // The link text is the nickname plus parentheses, e.g. a nickname "run" is displayed as
        // "run()".
        HtmlTableCell dispCell = this.createNamedElementCell(op, context, String.valueOf(op.getNickname()) + "()");
        dispRow.addCell(dispCell);
        this.addTableRow(dispRow);
    }
}
