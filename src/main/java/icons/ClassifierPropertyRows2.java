/*
 * Exports visibility, abstract, leaf, root and businessModel by passing those getter names to the
 * inherited addProperties.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class ClassifierPropertyRows2 extends ModelElementExporter {
    @Override
    protected void addEntries(ModelElement2 element, List list, Collection gettersWithErrors,
        ExportOptions opts) {
        String[] getters = new String[] {"visibility", "abstract", "leaf", "root", "businessModel"};
        super.addProperties(element, list, gettersWithErrors, getters, null, opts);
    }
}
