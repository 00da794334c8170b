/*
 * Orders documentation pages by name using case-sensitive String.compareTo, so RestDocGenerator
 * can sort its page list.
 */
package icons;

import com.vp.instantgenerator.rest.doc.RestDocPage;

import java.util.Comparator;

class RestDocPageComparator implements Comparator
{
	public int comparePages(RestDocPage a, RestDocPage b)
	{
		return a.getName().compareTo(b.getName());
	}

	/**
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object o1, Object o2)
	{
		return comparePages((RestDocPage) o1, (RestDocPage) o2);
	}

}
