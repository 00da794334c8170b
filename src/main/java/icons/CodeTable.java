/*
 * Maps integer codes to names and back using two parallel arrays, where index i in one array pairs
 * with index i in the other. Both lookups scan linearly and return the first match, so with
 * duplicates the earliest entry wins.
 */
package icons;

/////////////////////////////////////////////////////////////////////////////
public class CodeTable implements CodeMapping
{
	private final int[] codes;
	private final String[] names;

	// Constructor
	///////////////////////////////////////////////////////////////////////////
	public CodeTable(int[] codes, String[] names)
	{
		// The arrays are stored as given, so the caller must pass arrays of equal length in
		// matching order.
		this.codes = codes;
		this.names = names;
	}

	// Return the name for the code.
	///////////////////////////////////////////////////////////////////////////
	public String nameForCode(int code)
	{
		for (int i=0, n=codes.length; i<n; i++)
		{
			if (codes[i] == code)
				return names[i];
		}
		return null;
	}

	// Return the code for the name, ignoring case.
	///////////////////////////////////////////////////////////////////////////
	public int codeForName(String name)
	{
		for (int i=0, n=names.length; i<n; i++)
		{
			if (names[i].equalsIgnoreCase(name))
				return codes[i];
		}
		// -1 is the no-match result, so a real code of -1 cannot be told apart from a missing
		// name.
		return -1;
	}
}
