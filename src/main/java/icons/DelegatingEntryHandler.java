/*
 * Forwards entry additions and removals to EntryHelper, applied to the target that
 * AbstractEntryOwner supplies.
 */
package icons;

public class DelegatingEntryHandler extends AbstractEntryOwner implements EntryHandler {
    public void addEntry( String entry ) {
        EntryHelper.addEntry( getTarget(), entry );
    }

    public void removeEntry( String entry ) {
        EntryHelper.removeEntry( getTarget(), entry );
    }
}
