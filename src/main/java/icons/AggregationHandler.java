/*
 * For a property named "aggregation", parses the text value into an int and stores it through an
 * IntProperty cast; every other property falls through to the superclass.
 */
package icons;

public class AggregationHandler extends PropertyValueSetter { 

   @Override
   protected void applyAggregation( String value, ModelProperty prop, NodeAttribute attr ) { 
      if( "aggregation".equals( prop.getName() ) ) { 
         final int aggregation = DocumentationFormatter.parseAggregation( value );
         ( (IntProperty)prop ).setValue( aggregation );
      } else { 
         super.applyAggregation( value, prop, attr );
      }
   }
   
}
