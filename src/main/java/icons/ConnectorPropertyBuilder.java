/*
 * Adds the from and to properties through the inherited addProperties, then appends a Direction
 * row.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class ConnectorPropertyBuilder extends ModelElementExporter {
  @Override
  protected void addElementProperties(ModelElement2 me, List rows, Collection hiddenProperties, ExportSettings settings) {
    ConnectorElement ce = (ConnectorElement) me;
    super.addProperties(me, rows, hiddenProperties, new String[] { "from", "to" }, (String[]) null, settings);
    // The direction is mapped to its name by ValueMappings, and this row is added after the from
    // and to rows.
    rows.add(new PropertyEntry("Direction", ValueMappings.flowDirectionName(ce.getDirection())));
  }
}
