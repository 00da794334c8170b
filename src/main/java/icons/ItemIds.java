/*
 * Maps a flow step to the id its open end links to, through the step's default item.
 */
package icons;

/**
 * Ids of flow steps: a step that leaves its flow (type 8) leads back to the step it names as its
 * default item, and that step's id is where its open end is linked.
 */
public class ItemIds {

	/** The id of the step the given step leads to, or null when it names none other than itself. */
	public static String idOf(ControlItem item) {
		ControlItem target = item.getDefaultItem();
		// A step whose default item is itself counts the same as one with no default item.
		return target == null || target == item ? null : target.getId();
	}
}
