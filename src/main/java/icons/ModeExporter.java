/*
 * Exports a mode element's properties in a fixed order: visibility, then a Mode entry naming its
 * execution mode, then documentation, mustIsolate and leaf.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class ModeExporter extends ModelElementExporter {

  @Override
  protected void collectProperties(ModelElement2 element, List properties, Collection attributeSet, ExportContext context) {
    // Requires a ModeElement; any other element makes this cast throw.
    ModeElement mode = (ModeElement) element;

    super.addProperties(element, properties, attributeSet, new String[] {"visibility"}, null, context);
    properties.add(new PropertyEntry("Mode", ExecutionModes.nameOf(mode.getMode())));
    super.addProperties(element, properties, attributeSet, new String[] {
            "documentation",
            "mustIsolate",
            "leaf"}, null, context);
  }
  
}
