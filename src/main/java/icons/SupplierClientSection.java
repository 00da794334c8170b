/*
 * Adds from, to and visibility rows, passing Supplier and Client as labels for the first two,
 * through the inherited addProperties.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class SupplierClientSection extends ModelElementExporter
{
   @Override
   protected void addPropertyRows(ModelElement2 _subject, List _values, Collection _invalidFields, ExportOptions _options)
   {
      super.addProperties(_subject, _values, _invalidFields, new String[] { "from", "to", "visibility" }, 
                                                new String[] { "Supplier", "Client" }, _options);
   }
}
