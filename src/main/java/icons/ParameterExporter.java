/*
 * Lists a parameter's visibility, upperBound, orderingKind, type, typeModifier, documentation,
 * controlType, mustIsolate and leaf properties after its stereotype row, using default labels.
 * Absent properties are skipped.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class ParameterExporter
  extends ModelElementExporter
{
  @Override
  protected void addCustomProperties(ModelElement2 element, List properties, Collection markedColumns, ExportContext exportContext)
  {
    super.addProperties(element, properties, markedColumns, new String[] {"visibility", "upperBound", "orderingKind", "type", "typeModifier", "documentation", "controlType", "mustIsolate", "leaf"}, null, exportContext);
  }
}
