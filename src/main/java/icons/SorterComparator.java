/*
 * Comparator that casts both arguments to DiagramElement and hands them to
 * ModelSorter.compareItems with the stored key provider and direction, where 1 sorts ascending and
 * -1 descending.
 */
package icons;

/**
 * Internal helper class to compare shapes or elements.
 * 
 */
final class SorterComparator extends StringComparator
{
	final SortKeyProvider keyProvider;
	final int direction;
	
	SorterComparator(SortKeyProvider keyProvider, int direction)
	{
		this.keyProvider = keyProvider;
		this.direction = direction;
	}

	public int compare(Object o1, Object o2)
	{
		DiagramElement item1 = (DiagramElement)o1;
		DiagramElement item2 = (DiagramElement)o2;
		return ModelSorter.compareItems(item1, item2, keyProvider, direction);
	}
}
