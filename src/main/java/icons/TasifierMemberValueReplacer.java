/*
 * Remembers an owner and a property name, so that when it is handed a new value it rewrites that
 * property of the owner to hold the new instance.
 */
package icons;

/**
 * Keeps a tasifier element's member property holding the current instance of the member element
 * (registered on the member's proxy; see {@link ModelElement#replaceInstance}).
 */
public class TasifierMemberValueReplacer implements PropertyValueReplacer {

	private final MetaModelElement owner;

	private final String propertyName;

	public TasifierMemberValueReplacer(MetaModelElement owner, String propertyName) {
		this.owner = owner;
		this.propertyName = propertyName;
	}

	public void replaceValue(MetaModelObject value) {
		owner.r_replaceModelPropertyValueInstance(propertyName, value);
	}
}
