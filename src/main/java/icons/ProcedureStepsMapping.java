/*
 * Name mapping that turns "Steps" into name, "Procedures" into procedure and "Expected Results"
 * into expectedResults, with a minimum part count of 2.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

public class ProcedureStepsMapping extends AbstractNameMapping {
    @Override
    protected Map getNameMap() {
        Map names = new HashMap();
        names.put("Steps", "name");
        names.put("Procedures", "procedure");
        names.put("Expected Results", "expectedResults");
        return names;
    }
    @Override
    protected int getMinParts() { return 2; }
}
