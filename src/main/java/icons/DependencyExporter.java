/*
 * Exports a dependency's from, to and visibility properties through the shared helper, with the
 * label array Supplier, Client.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class DependencyExporter extends ModelElementExporter {
  
  @Override
  protected void collectProperties(ModelElement2 element, List properties, Collection attributeSet, ExportContext context) {
    super.addProperties(element, properties, attributeSet, new String[] {"from", "to", "visibility"}, new String[] {"Supplier", "Client"}, context);
  }
  
}
