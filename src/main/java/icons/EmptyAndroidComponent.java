/*
 * Non-selectable component node with font and background support whose element properties are an
 * empty holder. Loading, saving, default-saving and copying element properties all do nothing.
 */
package icons;

public class EmptyAndroidComponent extends ComponentNode
{
	public EmptyAndroidComponent(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent)
	{
		super(modelElement, factory, parent);
	}

	@Override
	public final boolean isSelectable() {
		return false;
	}

	@Override
	public final boolean supportsFont() {
		return true;
	}

	@Override
	public final boolean supportsElementProperties() {
		return true;
	}

	@Override
	public final boolean supportsBackgroundColor() {
		return true;
	}


	@Override
	protected ElementHolder createElementPropertiesFrom(ComponentNode sourceComp, ChangeSet changeSet) {
		// Returns a new empty holder whether or not a source is given, and never registers it.
		return new EmptyAndroidProperties(this);
	}

	@Override
	protected void loadElementProperties() {
	}

	@Override
	protected void saveElementProperties(ChangeSet changeSet) {
	}

	@Override
	protected void saveDefaultElementProperties(ChangeSet changeSet) {
	}

	@Override
	protected void copyElementPropertiesTo(ComponentNode destComp, ChangeSet changeSet) {
	}
}
