/*
 * Adds from, to, visibility and substitutable rows, labelling the first two General and Specific.
 * It then passes the General label, the subject and the rows to insertTemplateInfo.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class GeneralizationSection extends TemplateInfoRows
{
   @Override
   protected void addPropertyRows(ModelElement2 _subject, List _values, Collection _invalidFields, ExportOptions _options)
   {
      super.addProperties(_subject, _values, _invalidFields, new String[] { "from", "to", "visibility", "substitutable" }, new String[] { "General", "Specific" }, _options);
      insertTemplateInfo("General", _subject, _values);
   }
}
