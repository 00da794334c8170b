/*
 * Supplies the name, body, code letter and flags of one finder method: the name comes from the
 * element, and the body from BodyFactory using the bean's name and model.
 */
package icons;

/**
 * The generator of one finder method of an entity bean: its name ("find..." from the element's
 * name), its body, its code letter and whether it returns one entity. It is made for an element of
 * the bean, or by a finder builder for the bean itself.
 */
public class FinderGenerator implements GeneratorUnit {

	private final FinderOwner owner;

	private final ModelElement2 element;

	private final BaseElementPresenter presenter;

	private final char code;

	/**
	 * Set only by the builder constructor, together with options; both stay null otherwise.
	 */
	private EntityKey entityKey;

	private GeneratorOptions options;

	public FinderGenerator(FinderOwner owner, ModelElement2 element, BaseElementPresenter presenter, char code) {
		this.owner = owner;
		this.element = element;
		this.presenter = presenter;
		this.code = code;
	}

	/** The finder of the bean a builder generates for (code 'f'). */
	public FinderGenerator(FinderGeneratorBase builder, EntityKey entityKey, BaseElementPresenter presenter,
			GeneratorOptions options) {
		// The builder's owner supplies both the finder owner and, through its own owner field, the
		// bean element, so this finder's name is built from the bean's name.
		this(builder.owner, builder.owner.owner, presenter, 'f');
		this.entityKey = entityKey;
		this.options = options;
	}

	/** The type the finder returns: the bean's name. */
	protected String getEntityType() {
		// Null when the owner has no bean element.
		return owner.owner == null ? null : owner.owner.getName();
	}

	protected MethodBody createBody() {
		return BodyFactory.getInstance().build(getEntityType(), owner.getModel(), owner.owner.getName());
	}

	protected String getMethodName() {
		return FinderNameBuilder.toFinderName(element.getName());
	}

	/** Whether the finder returns one entity (a collection otherwise). */
	public boolean isUnique() {
		// Always false here, so a finder returns a collection unless a subclass overrides this.
		return false;
	}

	public char getCode() {
		return code;
	}

	public String getBody() {
		// Builds a new body on each call.
		return createBody().getText();
	}

	/** Whether the finder is generated whole (its body is not the user's). */
	public boolean isGenerated() {
		return false;
	}
}
