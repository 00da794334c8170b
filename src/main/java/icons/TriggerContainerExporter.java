/*
 * Exports a trigger container as a node with only a Description row under a fixed type name. Each
 * DBTrigger child the context shows is exported beneath it by the trigger's own exporter.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class TriggerContainerExporter
  extends ModelElementExporter
{
  @Override
  protected List buildProperties(ModelElement2 element, Collection markedColumns, ExportContext exportContext)
  {
    DbTriggerContainer container = (DbTriggerContainer)element;
    List properties = new ArrayList();
    properties.add(new PropertyEntry("Description", DocumentationFormatter.getDescription(container)));
    return properties;
  }
  
  @Override
  protected String getTypeName(String modelType)
  {
    return DbTypeNames.TRIGGER_CONTAINER;
  }
  
  @Override
  protected String[] getChildTypes(ModelElement2 element)
  {
    return new String[] { "DBTrigger" };
  }
}
