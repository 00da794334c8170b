package icons;

import java.util.HashMap;
import java.util.Map;

/**
 * Name mapping for transitions that turns "Source", "Target" and "Redefined transition" into from,
 * to and replacedTransition through a shared static map.
 */
public class TransitionEndpointMapping extends AbstractNameMapping {
    private static final Map endpointNames = new HashMap();
    static {
        endpointNames.put("Source", "from");
        endpointNames.put("Target", "to");
        endpointNames.put("Redefined transition", "replacedTransition");

    }
    @Override
    protected Map getNameMap() { return endpointNames; }
    @Override
    protected String mapValue(NodeAttribute a, ModelElement2 me, String value, ModelRepository project) {
        String name = a.getName();
        // The kind attribute is shown as the scope name of the transition's kind code; other
        // attributes use the default mapping.
        if ("kind".equals(name)) {
            Transition r = (Transition) me;
            return ScopeNames.getScopeName(r.getKind());
        } else {
            return super.mapValue(a, me, value, project);
        }
    }
}
