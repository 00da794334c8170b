/*
 * Adds the visibility, documentation and four node flags by passing their keys to the inherited
 * addProperties.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class ConditionalNodePropertyBuilder extends ModelElementExporter {
  @Override
  protected void addElementProperties(ModelElement2 me, List rows, Collection hiddenProperties, ExportSettings settings) {
    super.addProperties(me, rows, hiddenProperties, new String[] { "visibility", "documentation", "mustIsolate",
        "leaf", "assured", "determinate" }, (String[]) null, settings);
  }
}
