/*
 * Exports an extend relationship's from, to, visibility, condition and extensionPoint properties,
 * with the label array Extended Case, Extension.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class UseCaseExtendExporter extends ModelElementExporter {

  @Override
  protected void collectProperties(ModelElement2 element, List properties, Collection attributeSet, ExportContext context) {
    super.addProperties(element, properties, attributeSet,
        new String[] {"from", "to", "visibility", "condition", "extensionPoint"},
        new String[] {"Extended Case", "Extension"},
        context);
  }

  /**
   * Every model type maps to "Extend", which the grid sheet uses as the node name.
   */
  @Override
  protected String getTypeName(String modelType) {
    return "Extend";
  }

}
