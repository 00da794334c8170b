/*
 * Exports only the oppositeName property through the shared helper, with default labels.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class OppositeEndExporter extends ModelElementExporter {

  @Override
  protected void collectProperties(ModelElement2 element, List properties, Collection attributeSet, ExportContext context) {
    super.addProperties(element, properties, attributeSet, new String[] {"oppositeName"}, null, context);

  }
  
}
