/*
 * Exports an element's properties by passing six fixed getter names, from visibility to
 * unmarshall, to the inherited addProperties along with the caller's list, error collection and
 * options.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class ActivityPropertyRows extends ModelElementExporter {
    @Override
    protected void addEntries(ModelElement2 element, List list, Collection gettersWithErrors,
        ExportOptions opts) {
        String[] getters = new String[] {"visibility", "effect", "documentation",
            "mustIsolate", "leaf", "unmarshall"};
        super.addProperties(element, list, gettersWithErrors, getters, null, opts);
    }
}
