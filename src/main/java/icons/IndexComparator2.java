/*
 * Orders slots by where their items sit in the given list.
 */
package icons;

import java.util.ArrayList;
import java.util.Comparator;

class IndexComparator2 implements Comparator
{
    final ArrayList     sortedItems_;
    final ControlHost     container_;

    IndexComparator2(ControlHost c, ArrayList sortedItems)
    {
        this.container_ = c;
        this.sortedItems_ = sortedItems;
    }

    public int compareItems(ItemSlot o0, ItemSlot o1)
    {
        ControlItem s0, s1;

        s0 = (o0).getItem();
        s1 = (o1).getItem();

        // indexOf returns -1 for items not in the list, so those sort before all listed items.
        // Positions 2 and 5 give -3. Indexes are at least -1, so the subtraction cannot overflow.
        return this.sortedItems_.indexOf(s0) - this.sortedItems_.indexOf(s1);
    }

    @Override
	public int compare(Object o0, Object o1)
    {
        return compareItems((ItemSlot) o0, (ItemSlot) o1);
    }
}
