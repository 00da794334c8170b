/*
 * Adds the defaultValue row. It describes types as a collection property whose entries are
 * exported under the TypeInfo type.
 */
package icons;

import java.util.Collection;
import java.util.List;

class TypedValueSection extends ModelElementExporter
{
   @Override
   protected void addPropertyRows(ModelElement2 _subject, List _values, Collection _invalidFields, ExportOptions _options)
   {
      super.addProperties(_subject, _values, _invalidFields, new String[] { "defaultValue" }, null, _options);
      
     
   }
   
  
   // from ModelElementExporter
   @Override
   protected ListDescriptor[] getCollectionProperties()
   {
      return new ListDescriptor[] { new ListDescriptor("types", "TypeInfo", false) };
   }
}
