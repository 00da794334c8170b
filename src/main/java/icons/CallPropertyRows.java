/*
 * Replaces the inherited entry creation for call actions: it casts the element to CallAction and
 * returns a new list of five rows, target, attribute, operation, guard and script.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CallPropertyRows extends ModelElementExporter {
    @Override
    protected List createEntries(ModelElement2 element, Collection gettersWithErrors,
        ExportOptions opts) {
        CallAction e = (CallAction) element;
        ArrayList list = new ArrayList();
        list.add(new PropertyEntry("Target", e.getTarget()));
        // Only attribute and operation go through formatElementId with the options; target, guard
        // and script are stored as the getters return them.
        list.add(new PropertyEntry("Attribute", formatElementId(e.getAttribute(), opts)));
        list.add(new PropertyEntry("Operation", formatElementId(e.getOperation(), opts)));
        list.add(new PropertyEntry("Guard", e.getGuard()));
        list.add(new PropertyEntry("Script", e.getScript()));
        return list;
    }
}
