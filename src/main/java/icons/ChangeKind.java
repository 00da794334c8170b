package icons;

/**
 * What a recorded value change does to its property on the other side of a teamwork sync.
 */
public enum ChangeKind {
	/** The property gets a value it did not have. */
	ADD,
	/** The property's value is replaced. */
	UPDATE,
	/** The property's value is removed. */
	DELETE
}
