/*
 * Holds a report's name rendering switches as plain mutable fields. Every switch starts false, and
 * the name style starts at 0 until it is set.
 */
package icons;

/**
 * How a report writes the name of an element: with the ends of a relationship, as a qualified
 * name in the given name style, or with its structure (e.g. the parent of a nested element).
 */
public class ElementRenderOptions
{
	/**
	 * Whether a relationship's name also shows its ends.
	 */
	private boolean showEnds;
	private boolean showQualifiedNames;
	/**
	 * Whether names show their structure, such as a nested element's parent.
	 */
	private boolean showStructuredNames;
	private int nameStyle;

	public boolean isShowEnds()
	{
		return showEnds;
	}

	public void setShowEnds(boolean showEnds)
	{
		this.showEnds = showEnds;
	}

	public boolean isShowQualifiedNames()
	{
		return showQualifiedNames;
	}

	public void setShowQualifiedNames(boolean showQualifiedNames)
	{
		this.showQualifiedNames = showQualifiedNames;
	}

	public boolean isShowStructuredNames()
	{
		return showStructuredNames;
	}

	public void setShowStructuredNames(boolean showStructuredNames)
	{
		this.showStructuredNames = showStructuredNames;
	}

	/** The name style for qualified names (see ViewManager.getDisplayName). */
	public int getNameStyle()
	{
		return nameStyle;
	}

	public void setNameStyle(int nameStyle)
	{
		this.nameStyle = nameStyle;
	}
}
