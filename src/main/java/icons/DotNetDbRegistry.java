/*
 * A DbEntryRegistry whose new entries come from DotNetDbEntry's no-argument constructor.
 */
package icons;

/** The .NET connection settings of each database (see DbEntryRegistry). */
public class DotNetDbRegistry extends DbEntryRegistry<DotNetDbEntry> {

	public DotNetDbRegistry() {
		super(DotNetDbEntry::new);
	}
}
