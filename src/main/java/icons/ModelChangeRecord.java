/*
 * Passes null as the first argument to TransactionBoundary and keeps the owner itself, which
 * getOwner returns unchanged.
 */
package icons;

/**
 * Marks the start (or end) of a change of a model grid or table in the undo history; see
 * {@link TransactionBoundary}. The owner is the panel or table model whose view the sequence
 * brings back in line.
 */
public class ModelChangeRecord extends TransactionBoundary {

	/**
	 * Any object; the constructor does not check it for null.
	 */
	private final Object owner;

	public ModelChangeRecord(Object owner, boolean start, EventSequence sequence) {
		super(null, start, sequence);
		this.owner = owner;
	}

	public Object getOwner() {
		return owner;
	}
}
