/*
 * Exports four properties, visibility, filename, abstract and leaf, by handing their getter names
 * to the inherited addProperties with the caller's list and options.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class ArtifactPropertyRows extends ModelElementExporter {
    @Override
    protected void addEntries(ModelElement2 element, List list,
        Collection gettersWithErrors, ExportOptions opts) {
        String[] getters = new String[] {"visibility", "filename", "abstract", "leaf"};
        super.addProperties(element, list, gettersWithErrors, getters, null,
            opts);
    }
}
