/*
 * Exports from, to, mapping and visibility by getter name through the inherited addProperties.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class RelationPropertyRows extends ModelElementExporter {
    @Override
    protected void addEntries(ModelElement2 element, List list, Collection gettersWithErrors,
        ExportOptions opts) {
        String[] getters = new String[] {"from", "to", "mapping", "visibility"};
        super.addProperties(element, list, gettersWithErrors, getters, null, opts);
    }
}
