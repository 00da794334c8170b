/*
 * The settings are plain properties; handleSource works out whether relationships are present and
 * forwards the source only when that equals flag, so with flag false only sources without
 * relationships pass.
 */
package icons;

/**
 * Lets the source through when whether it has relationships (of the model types, in the
 * direction) agrees with flag. A shape is checked by the connectors that join it on its diagram,
 * a model element by the relationships of the model.
 */
public class RelationshipPresenceFilter extends Condition2 {

	/**
	 * Defaults to true, which passes sources that have relationships.
	 */
	private boolean flag = true;
	private String modelType;
	private String[] modelTypes;
	private String direction = "";

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public String getModelType() {
		return modelType;
	}

	public void setModelType(String modelType) {
		this.modelType = modelType;
	}

	public String[] getModelTypes() {
		return modelTypes;
	}

	public void setModelTypes(String[] modelTypes) {
		this.modelTypes = modelTypes;
	}

	public String getDirection() {
		return direction;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	@Override
	public void handleSource(ExportContext out, Object source, ConditionContext context, FilterOutput sink) {
		if (hasRelationships(source) == flag) {
			forward(out, source, context, sink);
		}
	}

	private boolean hasRelationships(Object source) {
		// A single type, when given, takes precedence over the list.
		String[] types = modelType != null && modelType.length() > 0 ? new String[] { modelType } : modelTypes;
		ComponentState shape = null;
		// A presentation counts as a shape only when it carries no element; one that carries an
		// element is judged by the model instead.
		if (source instanceof Presentation && ((Presentation) source).element == null) {
			shape = ((Presentation) source).component;
		}
		else if (source instanceof ComponentState) {
			shape = (ComponentState) source;
		}
		if (shape != null) {
			AssociationConnection[] connections = ElementLookup.findConnections(shape, types, direction);
			// A null result and an empty result both mean no relationships.
			return connections != null && connections.length > 0;
		}
		// Any other source is unwrapped; one with no element has no relationships and passes only
		// when flag is false.
		ModelElement2 element = PointListBlock.elementOf(source);
		if (element == null) {
			return false;
		}
		ModelElement2[] found = ElementLookup.findRelations(element, types, direction, true, false, false).getElements();
		return found != null && found.length > 0;
	}
}
