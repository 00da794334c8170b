/*
 * Checks association end changes in one of two ways. Against the connector rules, from must accept
 * an end connection and to a start connection. Against the association rules, each side's model
 * type must be allowed. It also supplies the error message.
 */
package icons;

class FromToValidator implements ConnectionValidator {
	FromToValidator(FromToPropertyHandler parent) {
		this.parent = parent;
	}
	public boolean isValid(AssociationConnection c, ComponentState from,
		ComponentState to) {
		Connector connector = (Connector)c;
		return ConnectorRules.isValidEndConnection(connector, from)
			&& ConnectorRules.isValidStartConnection(connector, to);
	}
	public boolean isValid(AssociationRules rules, ModelNode from,
		ModelNode to) {
		return rules.isAllowFrom(from.getModelType())
			&& rules.isAllowTo(to.getModelType());
	}
	public String getMessage() {
		return Messages.getInstance()
			.getString("Invalid from/to of association class");
	}
	final FromToPropertyHandler parent;
}
