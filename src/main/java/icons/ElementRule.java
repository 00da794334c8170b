package icons;

/**
 * Per element, snapshot caches state, validate checks it, and repair corrects problems.
 */
public interface ElementRule
{

	/**
	 * Snapshot element into cache
	 */
	public abstract boolean snapshot(ModelElement2 element);

	/**
	 * Validate
	 */
	public abstract void validate(ModelElement2 element, XmlElement node,
			ImportContext context);

	/**
	 * Repair if problem is found
	 */
	public abstract void repair(ModelElement2 element, XmlElement node,
			ImportContext context);

}
