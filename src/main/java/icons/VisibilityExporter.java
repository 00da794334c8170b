/*
 * Base for exporters that output only visibility: it adds one Visibility entry holding the
 * property's string value, or nothing when the element lacks that property.
 */
package icons;

import java.util.Collection;
import java.util.List;

class VisibilityExporter extends ModelElementExporter {

  @Override
  protected void collectProperties(ModelElement2 element, List list, Collection attributeSet, ExportContext context) {
    ModelProperty property = element.getModelPropertyByName("visibility");
    if (property != null) {
        list.add(new PropertyEntry("Visibility", property.getValueAsString()));
    }
  }
  
}
