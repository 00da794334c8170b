/*
 * A PropertyValueResolver whose only label mapping sends "Return resultset" to the property name
 * "returnResultSet"; all resolving is inherited.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

public class ResultSetReturnMapper extends PropertyValueResolver { 
   
   private static final Map resultSetNames = new HashMap();
   static { 
      resultSetNames.put( "Return resultset", "returnResultSet" );
   }

   @Override
   protected Map getPropertyNameMap() {
      return resultSetNames;
   }
   
}
