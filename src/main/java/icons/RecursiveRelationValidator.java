/*
 * Connection validator for generalization and realization ends. Both checks reject a connection
 * whose from and to resolve to the same model node according to ElementUtils.same. getMessage
 * supplies the error text.
 */
package icons;

class RecursiveRelationValidator implements ConnectionValidator {
	RecursiveRelationValidator(TemplateInfoHandler parent) {
		this.parent = parent;
	}
	public boolean isValid(AssociationConnection c, ComponentState from,
		ComponentState to) {
		return !ElementUtils.same((ModelNode)to.getModelNode(), 
				(ModelNode)from.getModelNode());
	}
	public boolean isValid(AssociationRules rules, ModelNode from,
		ModelNode to) {
		return !ElementUtils.same(to, from);
	}
	public String getMessage() {
		return Messages.getInstance().getString(
			"Recursive generalization/realization");
	}
	final TemplateInfoHandler parent;
}
