/*
 * Passes the repository and both flags unchanged to EditContext, adding no behaviour of its own.
 */
package icons;

/**
 * The edit options of an {@link ItemChooser}: whether its list is locked and whether elements may
 * be added to it.
 */
public class ChooserOptions extends EditContext {
	public ChooserOptions(ModelRepository repository, boolean locked, boolean addAllowed) {
		super(repository, locked, addAllowed);
	}
}
