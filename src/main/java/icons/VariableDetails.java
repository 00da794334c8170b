/*
 * Builds a PropertyTable for one variable with one row for each of its model properties, in the
 * order toModelPropertyArray returns them.
 */
package icons;

class VariableDetails extends PropertyTable {
    final VariablesSection parent;

    public VariableDetails(VariablesSection parent, ModelElement2 variable, ReportContext context) {
        super(context);
        this.parent = parent;
        ModelProperty[] properties = variable.toModelPropertyArray();
        int propertyCount = properties.length;

        for(int i = 0; i < propertyCount; ++i) {
            ModelProperty property = properties[i];
            super.addProperty(variable, property, context);
        }

    }
}
