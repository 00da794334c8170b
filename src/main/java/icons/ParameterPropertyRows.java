/*
 * Exports ten properties through the inherited addProperties by getter name: the attribute list
 * with direction added after orderingKind.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class ParameterPropertyRows extends ModelElementExporter {
    @Override
    protected void addEntries(ModelElement2 element, List list, Collection gettersWithErrors,
        ExportOptions opts) {
        String[] getters = new String[] {"visibility", "upperBound", "orderingKind", "direction",
            "type", "typeModifier", "documentation", "controlType", "mustIsolate", "leaf"};
        super.addProperties(element, list, gettersWithErrors, getters, null, opts);
    }
}
