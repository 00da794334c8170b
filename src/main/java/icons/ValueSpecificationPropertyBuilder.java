/*
 * Overrides the exporter's property step to pass the shared addProperties helper a fixed list
 * holding only "value", with null for the second name list.
 */
package icons;

import java.util.Collection;
import java.util.List;

/**
 * Export rows of a value specification: only its value, as for composite value specifications.
 */
public class ValueSpecificationPropertyBuilder extends ModelElementExporter {
  @Override
  protected void addElementProperties(ModelElement2 me, List rows, Collection hiddenProperties, ExportSettings settings) {
    super.addProperties(me, rows, hiddenProperties, new String[] { "value" }, (String[]) null, settings);
  }
}
