package icons;

import java.util.Collection;
import java.util.List;

/**
 * Overrides the visibility collection to export only the stateInvariant and redefinedState
 * properties, under the labels given.
 */
class LifelineStateExporter extends VisibilityExporter {
  @Override
  protected void collectProperties(ModelElement2 element, List list, Collection attributeSet, ExportContext context) {
    super.addProperties(element, list, attributeSet, new String[] {"stateInvariant", "redefinedState"},
        new String[] {"State Invariant", "Redefined state"}, context);
  }
  
}
