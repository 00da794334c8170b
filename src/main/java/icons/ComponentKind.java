/*
 * Subclasses supply the letter and the two interface lists. isSession and isEntity share one
 * matcher, which compares a list with the names the kind source reports for the owner element.
 */
package icons;

/**
 * The kind of an enterprise component: a letter code, and whether the component is a session or
 * an entity component, told by the interfaces its element implements (from the kind source)
 * being among the kind's session or entity interfaces.
 */
public abstract class ComponentKind {
	private final ModelElement2 owner;
	private final KindSource source;

	protected ComponentKind(ModelElement2 owner, KindSource source) {
		this.owner = owner;
		this.source = source;
	}

	/** The letter telling the kind. */
	public abstract char getKindCode();

	/** The interfaces that make a component a session component. */
	protected abstract String[] getSessionInterfaces();

	/** The interfaces that make a component an entity component. */
	protected abstract String[] getEntityInterfaces();

	public boolean isSession() {
		return implementsAny(getSessionInterfaces());
	}

	public boolean isEntity() {
		return implementsAny(getEntityInterfaces());
	}

	private boolean implementsAny(String[] interfaces) {
		// A missing source or owner, or a null list, makes both tests false.
		String[] names = source == null || owner == null ? null : source.getInterfaceNames(owner);
		if (names == null || interfaces == null) {
			return false;
		}
		for (String name : names) {
			// An exact string match of any pair is enough: with names [A, B] and candidates [C,
			// B], B matches and the result is true.
			for (String candidate : interfaces) {
				if (candidate.equals(name)) {
					return true;
				}
			}
		}
		return false;
	}
}
