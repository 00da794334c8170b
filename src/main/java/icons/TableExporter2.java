/*
 * Exports a table as a node with rows for discriminator and version column ids, schema, DDL
 * clauses, description and table type. Its shown DBColumn children come next, followed by its
 * shown DBIndex children.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class TableExporter2
  extends ModelElementExporter
{
  @Override
  protected List buildProperties(ModelElement2 element, Collection markedColumns, ExportContext exportContext)
  {
    DbTable table = (DbTable)element;
    List properties = new ArrayList();
    
    properties.add(new PropertyEntry("Discriminator Column", formatElementId(table.getDiscriminatorColumn(), exportContext)));
    properties.add(new PropertyEntry("Version Column", formatElementId(table.getVersionColumn(), exportContext)));
    properties.add(new PropertyEntry("Schema", table.getSchema()));
    properties.add(new PropertyEntry("DDL Clauses", table.getDdlClauses()));
    properties.add(new PropertyEntry("Description", DocumentationFormatter.getDescription(table)));
    // The table type is shown in formatted form rather than as its raw value.
    properties.add(new PropertyEntry("Type", DataTypeFormatter.formatTableType(table.getTableType())));
    return properties;
  }
  
  @Override
  protected String[] getChildTypes(ModelElement2 element)
  {
    // Array order sets child order, so every column comes before any index.
    return new String[] { "DBColumn", "DBIndex" };
  }
  
  @Override
  protected String getTypeName(String modelType)
  {
    return DbTypeNames.TABLE;
  }
}
