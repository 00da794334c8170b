/*
 * Registers this action's own element as an activation of another element. The activations live in
 * a composite collection property on that element, and execution is left to the base class.
 */
package icons;

public class ActivationAction extends BaseAction2
{
	public  ActivationAction(ModelElement2 base)
	{
		super(base);
	}

	public void addActivation(ModelElement2 ref)
	{
		if(ref == null)
			return;

		ModelElementList activations =
			ref.getModelPropertyAsCompositeMetaModelElementCollection("activations");

		// The collection is created and attached to ref on first use, so later calls append to the
		// same list.
		if(activations == null)
		{
			activations = new ModelElementList();
			ref.setModelPropertyAsCompositeMetaModelElementCollection("activations", activations);
		}

		activations.addMetaModelElement(getElement());
	}

	@Override
	protected void execute(ImportContext context)
	{
		super.execute(context);
	}
}
