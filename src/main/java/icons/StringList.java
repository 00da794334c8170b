/*
 * Growable list of non-null strings backed by an array that is replaced on every add or remove, so
 * arrays returned earlier by getItems keep their contents.
 */
package icons;

public class StringList
{

	/**
	 * Null when the list is empty, including after the last item is removed; size treats null as
	 * zero.
	 */
	private String[] items;

	public StringList()
	{

	}

	/**
	 * Add string into list
	 */
	public void add(String item)
	{
		if(item == null)
			return;

		String[] newItems = null;
		if(items == null)
		{
			newItems = new String[] { item };
		}
		else
		{
			int length = items.length;
			newItems = new String[length + 1];
			System.arraycopy(items, 0, newItems, 0, length);
			newItems[length] = item;
		}
		items = newItems;
	}

	/**
	 * Remove string from list
	 */
	public void remove(String item)
	{
		if(item == null)
			return;

		String[] oldItems = items;
		// Only the first equal item is removed. For example, removing b from [a,b,c] copies a,
		// then copies c into index 1.
		int index = indexOf(item, oldItems);
		if(index == -1)
			return;
		String[] newItems = null;
		int length = oldItems.length;

		if(length == 1)
		{
			newItems = null;
		}
		else
		{
			newItems = new String[length - 1];
			if(index > 0)
			{
				System.arraycopy(oldItems, 0, newItems, 0, index);
			}
			if(index < length - 1)
			{
				System.arraycopy(oldItems, index + 1, newItems, index, length
						- index - 1);
			}
		}
		items = newItems;
	}

	private int indexOf(String item, String[] list)
	{
		if(item == null || list == null)
			return -1;
		int size = list.length;
		for(int i = 0; i < size; i++)
		{
			if(item.equals(list[i]))
				return i;
		}
		return -1;
	}

	/**
	 * Get string item array
	 */
	public String[] getItems()
	{
		return items;
	}

	public int size()
	{
		return items == null ? 0 : items.length;
	}

}
