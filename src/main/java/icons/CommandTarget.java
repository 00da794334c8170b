/*
 * Contract for objects that report editability and apply change sets.
 */
package icons;

public interface CommandTarget {
	public boolean isEditable();
	public void applyCommand(ChangeSet changeSet);
}
