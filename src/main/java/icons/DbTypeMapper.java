/*
 * Resolves template attribute values, mapping the label "Type" to the property name "dbType". A
 * "dbType" attribute gets the element's data type formatted by DataTypeFormatter, and any other
 * attribute is deferred to the superclass.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

public class DbTypeMapper extends PropertyValueResolver { 
   
   private static final Map typeNames = new HashMap();
   static { 
      typeNames.put( "Type", "dbType" );
   }

   @Override
   protected Map getPropertyNameMap() {
      return typeNames;
   }
   
   @Override
   protected String resolveValue( NodeAttribute attr, ModelElement me,
         String templateTool, ModelRepository rep ) {
      final String attrName = attr.getName();
      String value = null;
      if( "dbType".equals( attrName ) ) {
         // The cast assumes any element reaching a dbType attribute is a DbColumn; another element
         // type throws ClassCastException.
         final DbColumn col = (DbColumn)me;
         return DataTypeFormatter.formatType(col.getDataType(), me);
      }
      return value != null ? value : super.resolveValue( attr, me, templateTool, rep );
   }

}
