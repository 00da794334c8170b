/*
 * Exports an artifact's properties by passing six fixed property keys, with no custom labels, to
 * the shared addProperties helper.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class ArtifactExporter extends ModelElementExporter {

  @Override
  protected void collectProperties(ModelElement2 element, List list, Collection attributeSet, ExportContext context) {
    super.addProperties(element, list, attributeSet,
        new String[] {"visibility", "filename", "deploymentLocation", "executionLocation", "abstract", "leaf",}, null, context);
  }
  
}
