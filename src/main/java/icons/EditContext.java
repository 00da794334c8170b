/*
 * An immutable value: all three values are fixed at construction.
 */
package icons;

/**
 * What an edit works on and may do: the model repository the edited elements live in (where
 * types and stereotypes are looked up), whether the edited element is locked against changes
 * (e.g. held by another team member or read-only), and whether new elements may be added.
 */
public class EditContext {
	private final ModelRepository repository;
	private final boolean locked;
	private final boolean addAllowed;

	/** An unlocked context of the repository that allows adding. */
	public EditContext(ModelRepository repository) {
		// The same as passing locked false and adding allowed true.
		this(repository, false, true);
	}

	public EditContext(ModelRepository repository, boolean locked, boolean addAllowed) {
		this.repository = repository;
		this.locked = locked;
		this.addAllowed = addAllowed;
	}

	public ModelRepository getRepository() {
		return repository;
	}

	/** Whether the edited element may not be changed. */
	public boolean isLocked() {
		return locked;
	}

	/** Whether new elements may be added (never while locked). */
	public boolean isAddAllowed() {
		// The lock wins. Locked true with adding allowed true still gives false, so only unlocked
		// contexts that allow adding give true.
		return addAllowed && !locked;
	}
}
