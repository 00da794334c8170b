/*
 * Subtype of ListSelectionListener that StoryboardPanel2 accepts for its relayed selection events.
 */
package icons;

import javax.swing.event.ListSelectionListener;

public interface StoryboardSelectionListener extends ListSelectionListener
{
}
