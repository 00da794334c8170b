/*
 * Exports language, precondition, postcondition, body and documentation, plus the singleExecution,
 * readOnly and reentrant getters, by naming them to the inherited addProperties.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class BehaviorPropertyRows2 extends ModelElementExporter {
    @Override
    protected void addEntries(ModelElement2 element, List list, Collection gettersWithErrors,
        ExportOptions opts) {
        String[] getters = new String[] {"language", "precondition", "postcondition", "body",
            "documentation", "singleExecution", "readOnly", "reentrant"};
        super.addProperties(element, list, gettersWithErrors, getters, null, opts);
    }
}
