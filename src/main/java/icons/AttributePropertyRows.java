/*
 * Exports nine properties of an element by passing their getter names, from visibility and
 * upperBound through type to leaf, to the inherited addProperties.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class AttributePropertyRows extends ModelElementExporter {
    @Override
    protected void addEntries(ModelElement2 element, List list, Collection gettersWithErrors,
        ExportOptions opts) {
        String[] getters = new String[] {"visibility", "upperBound", "orderingKind", "type",
            "typeModifier", "documentation", "controlType", "mustIsolate", "leaf"};
        super.addProperties(element, list, gettersWithErrors, getters, null, opts);
    }
}
