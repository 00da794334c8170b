/*
 * Exports an index as a childless node, under a fixed index type name, with rows for description,
 * tablespace, clustering, uniqueness, indexed columns and function.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class IndexExporter
  extends ModelElementExporter
{
  @Override
  protected List buildProperties(ModelElement2 element, Collection markedColumns, ExportContext exportContext)
  {
    DbIndex index = (DbIndex)element;
    List properties = new ArrayList();
    
    properties.add(new PropertyEntry("Description", DocumentationFormatter.getDescription(index)));
    properties.add(new PropertyEntry("Tablespace", index.getTablespace()));
    properties.add(new PropertyEntry("Clustered", DataTypeFormatter.formatClustered(index)));
    // Uniqueness is stored as a Boolean object, and the column list is formatted with the export
    // settings.
    properties.add(new PropertyEntry("Unique", toBoolean(index.isUnique())));
    properties.add(new PropertyEntry("Columns", DocumentationFormatter.formatElementList(index.getColumns(), exportContext.getSettings())));
    properties.add(new PropertyEntry("Function", index.getFunction()));
    return properties;
  }
  
  @Override
  protected String getTypeName(String modelType)
  {
    return DbTypeNames.INDEX;
  }
}
