package icons;

/**
 * The scenario (flow of events) loaded into the flow editors of a scenario panel, with the
 * repository its steps live in: the context the editors' rows were made from.
 */
class FlowRoot {
	final ElementRelation scenario;
	final ModelRepository repository;

	FlowRoot(ElementRelation scenario, ModelRepository repository) {
		this.scenario = scenario;
		this.repository = repository;
	}
}
