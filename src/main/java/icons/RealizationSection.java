/*
 * Adds the from, to, specification and classifiers properties as rows, in that order, with no
 * label array.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class RealizationSection extends ModelElementExporter
{
   @Override
   protected void addPropertyRows(ModelElement2 _subject, List _values, Collection _invalidFields, ExportOptions _options)
   {
      super.addProperties(_subject, _values, _invalidFields, new String[] { "from", "to", "specification", "classifiers" }, null, _options);
   }
}
