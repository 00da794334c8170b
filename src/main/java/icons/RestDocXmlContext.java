package icons;

class RestDocXmlContext extends XmlExportContext
{
	RestDocXmlContext()
	{
		super();
	}

	/**
	 * Indicate whether or not a diagram element should be written to XML
	 * document. Allow subclasses to override.
	 * 
	 * @param element
	 *            The diagram element
	 * @return <code>true</code> if the diagram element should be written to
	 *         XML.
	 */
	@Override
	public boolean accept(DiagramElement3 element)
	{
		// Accepts every element. What gets written is decided by the views passed in from
		// collectViews.
		return true;
	}
}
