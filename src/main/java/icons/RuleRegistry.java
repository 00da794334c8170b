/*
 * Maps each node's XML id to the rule made for it, so one rule can look up another's by id after
 * both are registered.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

/**
 * The conversion rules made for the nodes of a read file, by the XML id of each node, so that a
 * rule can consult the rule of a node it refers to (see {@link DeployDependencyRule}).
 */
public class RuleRegistry {

    private final Map<String, BaseRule> rules = new HashMap<String, BaseRule>();

    /** Records the rule of the node with the id; a later rule for the same id replaces it. */
    public void register(String id, BaseRule rule) {
        rules.put(id, rule);
    }

    /** The rule of the node with the id, or null. */
    public BaseRule getRule(String id) {
        // A null id is answered with null before the map is consulted, so a rule registered under
        // a null key is never returned.
        return id == null ? null : rules.get(id);
    }
}
