/*
 * Adds the abstract, leaf, root, active and businessModel properties as rows, in that order, with
 * no label array.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class ClassifierFlagsSection extends ModelElementExporter
{
   @Override
   protected void addPropertyRows(ModelElement2 _subject, List _values, Collection _invalidFields, ExportOptions _options)
   {
      super.addProperties(_subject, _values, _invalidFields, new String[] { "abstract", "leaf", "root", "active", "businessModel" }, null, _options);
   }
}
