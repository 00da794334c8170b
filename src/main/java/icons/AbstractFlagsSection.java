/*
 * Adds the subject's abstract, leaf and root properties as rows, in that order, through the
 * inherited addProperties with no label array.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class AbstractFlagsSection extends ModelElementExporter
{
   @Override
   protected void addPropertyRows(ModelElement2 _subject, List _values, Collection _invalidFields, ExportOptions _options)
   {
      super.addProperties(_subject, _values, _invalidFields, new String[] { "abstract", "leaf", "root" }, null, _options);
   }
}
