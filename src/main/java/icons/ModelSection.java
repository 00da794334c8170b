package icons;

import java.util.Collection;
import java.util.List;

public class ModelSection extends ModelElementExporter
{
   @Override
   protected void addPropertyRows(ModelElement2 _subject, List _values, Collection _invalidFields, ExportOptions _options)
   {
      // Only the model property is passed, with null labels.
      super.addProperties(_subject, _values, _invalidFields, new String[] { "model" }, null, _options);
   }
   
   
}
