/*
 * Orders slots by their items, putting slots with a null item first and comparing the rest with
 * ControlItem.compareOrder.
 */
package icons;

import java.util.Comparator;

class NullSafeComparator implements Comparator
{
    final ControlHost     container_;
    NullSafeComparator(ControlHost c)
    {
        this.container_ = c;
    }

    public int compareItems(ItemSlot o0, ItemSlot o1)
    {
        ControlItem a, b;
        int ret = 0;
        a = (o0).getItem();
        b = (o1).getItem();

        // Two null items tie. A null a against a non-null b gives -1, and a null b gives 1, so
        // empty slots sort to the front.
        if (a == null && b == null)
            ret = 0;
        else if (b == null)
            ret = 1;
        else if (a == null)
            ret = -1;
        else
            ret = ControlItem.compareOrder(a, b);

        return ret;
    }

    @Override
	public int compare(Object o0, Object o1)
    {
        return compareItems((ItemSlot) o0, (ItemSlot) o1);
    }
}
