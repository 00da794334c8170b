/*
 * Builds a reference's rows directly: the ID from the template URL, the model ID mapped through
 * the export settings, and the formatted type. The type modifier is then added through the
 * inherited addProperties.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class ReferenceSection extends ModelElementExporter
{
   @Override
   protected List createRows(ModelElement2 _subject, 
						                  String _templateURL,
						                  String _templateModelID, 
                                              Collection _invalidFields, ExportOptions _options)
   {
      List values = new ArrayList();
      values.add(new PropertyEntry("ID", _templateURL));
      // The ID is mapped through the settings' getModelId here, where other sections use
      // ModelIdFormatter.localize.
      values.add(new PropertyEntry("Model ID", _options.getSettings().getModelId(_subject.getId())));
      values.add(new PropertyEntry("Type", TypeFormatter.formatTypeProperty(_subject, "type")));
      super.addProperties(_subject, values, _invalidFields, new String[] { "typeModifier" }, null, _options);
      return values;
   }
   
}
