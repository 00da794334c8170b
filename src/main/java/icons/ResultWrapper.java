/*
 * Holds a ModelElement2 in a mutable wrapper; wrap returns null for a null element rather than an
 * empty wrapper.
 */
package icons;

public class ResultWrapper
{
	public ModelElement2 result;

	public static ResultWrapper wrap(ModelElement2 result)
	{
		ResultWrapper wrapper = null;

		if (result != null)
		{
			wrapper = new ResultWrapper();
			wrapper.result = result;
		}

		return wrapper;
	}
}
