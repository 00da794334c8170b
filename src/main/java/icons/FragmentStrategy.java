package icons;

/**
 * Strategy interface for fragment writing.
 */
interface FragmentStrategy
{
	/**
	 * Collect operands for this interaction or combined fragment (if it uses
	 * operands...). For interaction use this method is empty.
	 */
	void collectOperands(ModelElement2 modelElement, WriterContext context);

	/**
	 * Write the fragment into the parent element.
	 */
	void writeFragment(ModelElement2 modelElement, XmlElement parentElement, WriterContext context);
}
