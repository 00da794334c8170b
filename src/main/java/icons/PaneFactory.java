/*
 * A singleton that answers, for a model type name, whether a specification pane exists, by
 * excluding a fixed set of part types.
 */
package icons;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Knows which model types have a specification pane (a schema the {@link ModelLoader} builds
 * the specification from). Every element type has one except the parts that only exist inside
 * another element (containers of steps, tagged values and the like), which are edited through
 * their owner.
 */
public final class PaneFactory {

	private static final PaneFactory instance = new PaneFactory();

	private final Set<String> partTypes = new HashSet<String>(Arrays.asList(
		"StepContainer", "TaggedValueContainer", "TaggedValueDefinitionContainer", "BindingContainer",
		"DBTriggerContainer", "DBColumnDomainContainer", "WFScenarioContainer", "ValueSpecification",
		"Multiplicity"));

	private PaneFactory() {
	}

	public static PaneFactory getInstance() {
		return instance;
	}

	/** Whether elements of the model type have a specification pane of their own. */
	public boolean hasSchema(String modelType) {
		// Null and empty names count as having no pane; any other name not in the set counts as
		// having one, so "Multiplicity" gives false and "Class" gives true.
		return modelType != null && modelType.length() > 0 && !partTypes.contains(modelType);
	}
}
