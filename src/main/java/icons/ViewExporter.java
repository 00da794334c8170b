/*
 * Exports a view as a node whose only own row is a create statement built from the view.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class ViewExporter
  extends ModelElementExporter
{
  final String createStatementLabel = "Create Statement";
  
  @Override
  protected List buildProperties(ModelElement2 element, Collection markedColumns, ExportContext exportContext)
  {
    DbView view = (DbView)element;
    List properties = new ArrayList();
    
    properties.add(new PropertyEntry("Create Statement", new ViewStatementBuilder().buildCreateStatement(view)));
    // A view without columns gets its Create Statement column marked and, through getChildTypes,
    // no column children. Otherwise each shown DBColumn becomes a child.
    if (!view.hasColumns()) {
      markedColumns.add("Create Statement");
    }
    return properties;
  }
  
  @Override
  protected String getTypeName(String modelType)
  {
    return DbTypeNames.VIEW;
  }
  
  @Override
  protected String[] getChildTypes(ModelElement2 element)
  {
    DbView view = (DbView)element;
    if (!view.hasColumns()) {
      return null;
    }
    return new String[] { "DBColumn" };
  }
}
