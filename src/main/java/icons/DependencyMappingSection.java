package icons;

import java.util.Collection;
import java.util.List;

public class DependencyMappingSection extends TemplateInfoRows 
   
{ 
   @Override
   protected void addPropertyRows(ModelElement2 _subject, List _values, Collection _invalidFields, ExportOptions _options)
   {
      super.addProperties(_subject, _values, _invalidFields, new String[] { "from", "to", "visibility", "mapping" }, new String[] { "Supplier", "Client" }, _options);
      // The template info is inserted under the "Supplier" label, so it must match the label
      // passed above.
      insertTemplateInfo("Supplier", _subject, _values);
   }
}
