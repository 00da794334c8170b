/*
 * Exports the from, to and visibility properties through the inherited addProperties, keyed by
 * getter name.
 */
package icons;

import java.util.Collection;
import java.util.List;

class GeneralizationPropertyRows extends ModelElementExporter {
    @Override
    protected void addEntries(ModelElement2 element, List list, Collection gettersWithErrors,
        ExportOptions opts) {
        String[] getters = new String[] {"from", "to", "visibility"};
        super.addProperties(element, list, gettersWithErrors, getters, null, opts);
    }
}
