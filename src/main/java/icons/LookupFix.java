/*
 * Holds the lookup's type and name together with the element and reference property to set; apply
 * looks the lookup up by type and name in the session's repository, creates it under that name
 * when absent, and stores it as the reference value.
 */
package icons;

/**
 * Sets a reference property of a read element to the lookup element named in the file (a
 * schema or tablespace, say), once everything is read; the lookup element is made when the
 * model has none of that name.
 */
public class LookupFix implements ModelFix {
	private final String name;
	private final ModelElement2 target;
	private final String propertyName;
	private final String lookupType;

	public LookupFix(String name, ModelElement2 target, String propertyName, String lookupType) {
		this.name = name;
		this.target = target;
		this.propertyName = propertyName;
		this.lookupType = lookupType;
	}

	@Override
	public void apply(FixSession session, RuleContext rule) {
		ModelRepository repository = session.getRepository();
		// Reusing the found element lets every read element naming the same lookup share one
		// element.
		ModelElement2 lookup = repository.findElement(lookupType, name);
		if (lookup == null) {
			lookup = repository.createElement(lookupType, name);
		}
		target.setModelPropertyAsMetaModelElement(propertyName, lookup);
	}
}
