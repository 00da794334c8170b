/*
 * Adds the visibility, abstract, leaf, root and active properties as rows, in that order, with no
 * label array.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class EnumerationSection extends ModelElementExporter
{
   
   
   @Override
   protected void addPropertyRows(ModelElement2 _subject, List _values, Collection _invalidFields, ExportOptions _options)
   {
      super.addProperties(_subject, _values, _invalidFields, new String[] { "visibility", "abstract", "leaf", "root", "active"}, null, _options);
   
   }
}
