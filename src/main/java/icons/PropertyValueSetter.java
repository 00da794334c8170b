/*
 * Routes the two write hooks of AbstractWriteHandler through applyDbType and applyAggregation,
 * whose defaults call the inherited writes. A subclass overrides only the named hook to change one
 * path.
 */
package icons;

/**
 * A write handler whose subclasses convert a column's value before it is stored: through
 * {@link #applyDbType} they take over writing a whole attribute (e.g. a column's database type),
 * through {@link #applyAggregation} they convert the text for a property (e.g. an aggregation
 * kind). Both default to the plain write of {@link AbstractWriteHandler}.
 */
public class PropertyValueSetter extends AbstractWriteHandler {

   @Override
   protected void writeValue(NodeAttribute attribute, ModelRepository rep) {
      applyDbType(attribute, rep);
   }

   @Override
   protected void writeProperty(String value, ModelProperty property, NodeAttribute attribute) {
      applyAggregation(value, property, attribute);
   }

   /** Writes the attribute into its row's element. */
   protected void applyDbType(NodeAttribute attr, ModelRepository rep) {
      // Must call super.writeValue, not writeValue, which is overridden here and would recurse
      // back into this method.
      super.writeValue(attr, rep);
   }

   /** Sets the text as the property's value. */
   protected void applyAggregation(String value, ModelProperty prop, NodeAttribute attr) {
      super.writeProperty(value, prop, attr);
   }
}
