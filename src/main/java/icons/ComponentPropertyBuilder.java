/*
 * Adds six component flags and the visibility by passing their keys to the inherited
 * addProperties, with no second key array.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class ComponentPropertyBuilder extends ModelElementExporter {
  @Override
  protected void addElementProperties(ModelElement2 me, List rows, Collection hiddenProperties, ExportSettings settings) {
    super.addProperties(me, rows, hiddenProperties, new String[] { "visibility", "abstract", "leaf", "root",
        "active", "indirectlyInstantiated" }, (String[]) null, settings);
  }
}
