package icons;

class ScopedElement2 {

	/**
	 * Scope is expected to be SCOPE_WORKSPACE or SCOPE_PROJECT.
	 */
	private char scope;
	static final char SCOPE_WORKSPACE = 'a';
	static final char SCOPE_PROJECT = 'p';

	/**
	 * Defaults to RESOLVE_USE. The setter accepts any char without checking it.
	 */
	private char resolveMethod = RESOLVE_USE;
	static final char RESOLVE_USE = 'u';
	static final char RESOLVE_OVERRIDE = 'o';

	private ElementRef source;
	private String nickname;

	/**
	 * Getter.
	 *
	 * @return the scope.
	 */
	char getScope() {
		return this.scope;
	}

	/**
	 * Getter.
	 *
	 * @return the resolveMethod.
	 */
	char getResolveMethod() {
		return this.resolveMethod;
	}

	/**
	 * Setter of the property <tt>resolveMethod</tt>
	 *
	 * @param resolveMethod The resolveMethod to set.
	 */
	void setResolveMethod(char resolveMethod) {
		this.resolveMethod = resolveMethod;
	}

	/**
	 * Default constructor.
	 *
	 * @param scope element scope
	 * @param source source element reference
	 */
	ScopedElement2(char scope, ElementRef source) {

		// Set all attributes
		this.scope = scope;
		// Source and its element must be non-null. Nickname, base type and display name are read
		// once here and never refreshed afterwards.
		this.source = source;

		// Get nickname, base type and its display name
		ModelElement2 me = this.source.getElement();
		this.nickname = me.getNickname();
		this.baseType = me.getModelPropertyAsString("baseType");
		this.displayName = BpmnIconFactory.getInstance().resolveName(this.baseType, true);
	}

	/**
	 * Getter.
	 *
	 * @return the source.
	 */
	ElementRef getSource() {
		return this.source;
	}

	/**
	 * Getter.
	 *
	 * @return the nickname.
	 */
	String getNickname() {
		return this.nickname;
	}

	/**
	 * Getter.
	 *
	 * @return the displayName.
	 */
	String getDisplayName() {
		return this.displayName;
	}

	/** Display name of the base type */
	private String displayName;

	/** Base type of the reference */
	private String baseType;

	/**
	 * Getter.
	 *
	 * @return the baseType.
	 */
	String getBaseType() {
		return this.baseType;
	}
}
