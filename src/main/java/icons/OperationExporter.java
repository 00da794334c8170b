/*
 * Lists an operation's visibility, documentation, mustIsolate and leaf properties after its
 * stereotype row. The documentation entry becomes the Description row, so the default one is not
 * added twice.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class OperationExporter
  extends ModelElementExporter
{
  @Override
  protected void addCustomProperties(ModelElement2 element, List properties, Collection markedColumns, ExportContext exportContext)
  {
    super.addProperties(element, properties, markedColumns, new String[] {"visibility", "documentation", "mustIsolate", "leaf"}, null, exportContext);
  }
}
