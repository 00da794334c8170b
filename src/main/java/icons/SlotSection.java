/*
 * Adds specification and classifiers rows. It describes slots as a collection property whose
 * entries are exported under the Slot type.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class SlotSection extends ModelElementExporter
{
   @Override
   protected void addPropertyRows(ModelElement2 _subject, List _values, Collection _invalidFields, ExportOptions _options)
   {
      super.addProperties(_subject, _values, _invalidFields, new String[] { "specification", "classifiers" }, null, _options);
   }

   // from ModelElementExporter
   @Override
   protected ListDescriptor[] getCollectionProperties()
   {
      return new ListDescriptor[] { new ListDescriptor("slots", "Slot", false) };
   }
}
