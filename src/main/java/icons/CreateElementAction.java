/*
 * Action that creates a new model element and is labelled with the localized "create" message
 * formatted with the owning group's element type name. It builds its value from
 * createDefaultValue, has no icon, description or accelerator, and returns the given parent
 * unchanged.
 */
package icons;

/**
 * An action that creates a new model element.
 */
public class CreateElementAction extends ModelElementAction
{
	final ElementActionGroup owner;

	protected CreateElementAction(ElementActionGroup owner, ModelElement2 element, BaseElementPresenter basePresenter, char trigger)
	{
		super(owner, element, basePresenter, trigger);
		this.owner = owner;
	}

	@Override
	public String getLabel()
	{
		return Messages.getInstance().format("create", owner.getElementTypeName());
	}

	/**
	 * Declared final, so subclasses cannot change the public visibility.
	 */
	@Override
	public final String getVisibility()
	{
		return "public";
	}
	
	@Override
	protected Object createValue()
	{
		return createDefaultValue();
	}
	
	@Override
	public String getIconPath()
	{
		return null;
	}

	@Override
	public String getDescription()
	{
		return "";
	}

	@Override
	public char getMnemonic()
	{
		return 'C';
	}
	
	@Override
	public String getAccelerator()
	{
		return null;
	}
	
	@Override
    public ModelElement2 resolveParent(ModelElement2 parent)
    {
    	return parent;
    }
}
