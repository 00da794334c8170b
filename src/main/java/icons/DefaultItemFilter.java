/*
 * Filter that accepts every name; it returns null for the included, excluded and required lists
 * and an empty array for preferred names.
 */
package icons;

class DefaultItemFilter implements ItemFilter
{
	final FeatureRegistry owner;

	DefaultItemFilter(FeatureRegistry owner)
	{
		this.owner = owner;
	}

	public String[] getIncludedNames()
	{
		return null;
	}

	public String[] getExcludedNames()
	{
		return null;
	}

	public String[] getRequiredNames()
	{
		return null;
	}

	public String[] getPreferredNames()
	{
		return new String[0];
	}

	public boolean accepts(String name)
	{
		return true;
	}
}
