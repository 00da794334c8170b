/*
 * Exports a trigger as a childless node named Trigger, with rows for its create statement and
 * description. The default stereotype and custom rows are not produced.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class TriggerExporter
  extends ModelElementExporter
{
  @Override
  protected List buildProperties(ModelElement2 element, Collection markedColumns, ExportContext exportContext)
  {
    DbTrigger trigger = (DbTrigger)element;
    List properties = new ArrayList();
    properties.add(new PropertyEntry("Create Statement", trigger.getCreateStatement()));
    properties.add(new PropertyEntry("Description", DocumentationFormatter.getDescription(trigger)));
    return properties;
  }
  
  @Override
  protected String getTypeName(String modelType)
  {
    return "Trigger";
  }
}
