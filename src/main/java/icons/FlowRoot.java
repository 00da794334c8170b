/*
 * Holds one of two sources for the flow editors, together with their repository. Each constructor
 * sets its own kind of source and leaves the other field null, so callers tell the kind apart by
 * which field is non-null.
 */
package icons;

/**
 * The scenario (flow of events) loaded into the flow editors of a scenario panel, or the
 * conversation loaded into a story's conversation editor, with the repository its steps (points)
 * live in: the context the editors' rows were made from.
 */
class FlowRoot {
	/** The scenario shown; null for a conversation. */
	final ElementRelation scenario;
	/** The conversation shown; null for a scenario. */
	final Conversation conversation;
	final ModelRepository repository;

	FlowRoot(ElementRelation scenario, ModelRepository repository) {
		this.scenario = scenario;
		this.conversation = null;
		this.repository = repository;
	}

	FlowRoot(Conversation conversation, ModelRepository repository) {
		this.scenario = null;
		this.conversation = conversation;
		this.repository = repository;
	}
}
