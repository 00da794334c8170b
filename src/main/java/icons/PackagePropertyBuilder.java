/*
 * Adds visibility and three package flags through the inherited addProperties. The factory maps
 * Package, Model and Collaboration to this builder.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class PackagePropertyBuilder extends ModelElementExporter {
  @Override
  protected void addElementProperties(ModelElement2 me, List panel, Collection hiddenProperties, ExportSettings settings) {
    super.addProperties(me, panel, hiddenProperties, new String[] { "visibility", "abstract", "leaf", "root" },
        (String[]) null, settings);
  }
}
