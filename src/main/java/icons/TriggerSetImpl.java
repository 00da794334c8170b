/*
 * Trigger set that marks its list as composite as soon as it is built.
 */
package icons;

/** The plain trigger set: a composite list of the trigger elements. */
public class TriggerSetImpl extends ModelElementList implements TriggerSet {

	public TriggerSetImpl() {
		setComposite(true);
	}
}
