/*
 * Shows an instance value's feature by name in a single row. It exports values as
 * CompositeValueSpecification entries.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class ValueSpecificationSection extends ModelElementExporter
{
   @Override
   protected void addPropertyRows(ModelElement2 _subject, List _values, Collection _invalidFields, ExportOptions _options)
   {
      // The subject must be an InstanceValue. Its feature is named through the inherited
      // formatElementName with the export options.
      String name = formatElementName(((InstanceValue)_subject).getFeature(), _options);
      _values.add(new PropertyEntry(PropertyFormatter.formatTitle("feature"), name));
   }
   
   @Override
   protected ListDescriptor[] getCollectionProperties()
   {
      return new ListDescriptor[] { new ListDescriptor("values", "CompositeValueSpecification", false) };
   }
   
}
