/*
 * Exports six properties, visibility, type, effect, documentation, mustIsolate and leaf, through
 * the inherited addProperties by getter name.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class MessagePropertyRows extends ModelElementExporter {
    @Override
    protected void addEntries(ModelElement2 element, List list, Collection gettersWithErrors,
        ExportOptions opts) {
        String[] getters = new String[] {"visibility", "type", "effect", "documentation",
            "mustIsolate", "leaf"};
        super.addProperties(element, list, gettersWithErrors, getters, null, opts);
    }
}
