/*
 * A DbEntryRegistry of PhpDbEntry values; PhpDbEntry::new is handed to the base class as its entry
 * factory.
 */
package icons;

/** The PHP connection settings of each database (see DbEntryRegistry). */
public class PhpDbRegistry extends DbEntryRegistry<PhpDbEntry> {

	public PhpDbRegistry() {
		super(PhpDbEntry::new);
	}
}
