/*
 * Applies by registering only its name with the repository's name registry.
 */
package icons;

public class NameRegistrationChange extends NameListChange {
	public NameRegistrationChange(String name, String[] elements) {
		super(name, elements);
	}

	@Override
	protected void apply(ChangeContext ctx) throws Exception {
		ctx.getRepository().getNameRegistry().register(getName());
	}
}
