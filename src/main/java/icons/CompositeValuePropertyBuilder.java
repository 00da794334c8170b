/*
 * Adds only the value property of a composite value through the inherited addProperties.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class CompositeValuePropertyBuilder extends ModelElementExporter {
  @Override
  protected void addElementProperties(ModelElement2 me, List rows, Collection hiddenProperties, ExportSettings settings) {
    super.addProperties(me, rows, hiddenProperties, new String[] { "value" }, (String[]) null, settings);
  }
}
