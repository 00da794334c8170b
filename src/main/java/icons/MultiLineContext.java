/*
 * Gives the formatter of the multi-line text editor its context: the element passed at
 * construction and that element's repository. There is no diagram element, so getDiagramElement
 * returns null.
 */
package icons;

class MultiLineContext extends EditorFormatterBase
{
	final ModelElement2 element;

	final MultiLineRow row;

	MultiLineContext(MultiLineRow row, ModelElement2 element)
	{
		super();
		this.row = row;
		this.element = element;
	}

	@Override
	public DiagramElement3 getDiagramElement()
	{
		return null;
	}

	@Override
	public ModelElement2 getContextElement()
	{
		return element;
	}

	@Override
	public ModelRepository getRepository()
	{
		return element.getModelRepository();
	}
}
