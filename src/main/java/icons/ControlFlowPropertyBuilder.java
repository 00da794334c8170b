/*
 * Passes five keys to the inherited addProperties, along with a second two-entry array holding
 * Source and Target where most builders pass null.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class ControlFlowPropertyBuilder extends ModelElementExporter {
  @Override
  protected void addElementProperties(ModelElement2 me, List rows, Collection hiddenProperties, ExportSettings settings) {
    super.addProperties(me, rows, hiddenProperties, new String[] { "from", "to", "weight", "guard", "documentation" },
        new String[] { "Source", "Target" }, settings);
  }
}
