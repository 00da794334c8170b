/*
 * Adds from, to and visibility rows, labelling the first two Including Case and Addition. It
 * reports Include as its type name whatever template type is passed.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class IncludeSection extends ModelElementExporter
{
   @Override
   protected void addPropertyRows(ModelElement2 _subject, List _values, Collection _invalidFields, ExportOptions _options)
   {
      super.addProperties(_subject, _values, _invalidFields, new String[] { "from", "to", "visibility" }, new String[] { "Including Case", "Addition" }, _options);
   }


   
   @Override
   protected String getTypeName(String aTemplateType)
   {
      return "Include";
   }
   

}
