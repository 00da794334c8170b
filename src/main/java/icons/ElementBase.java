/*
 * Holds four values fixed at construction and leaves to subclasses how the element is readied for
 * a change record. prepare is the only caller of the two abstract hooks and picks one by whether a
 * related element is given. The model context is private and is passed to whichever hook runs, so
 * subclasses receive it only through those calls.
 */
package icons;

/**
 * A model element as a teamwork change sees it: the element it stands for, the model context,
 * the entity key and what the conflict editors know of it. {@link #prepare} readies it for a
 * change record, from the element alone or together with a related element.
 */
public abstract class ElementBase {
	private final ModelElement delegate;
	private final ModelContext context;
	private final EntityKey entityKey;
	private final ElementInfo elementInfo;

	protected ElementBase(ModelElement delegate, ModelContext context, EntityKey entityKey, ElementInfo elementInfo) {
		this.delegate = delegate;
		this.context = context;
		this.entityKey = entityKey;
		this.elementInfo = elementInfo;
	}

	public ModelElement getDelegate() {
		return delegate;
	}

	public EntityKey getEntityKey() {
		return entityKey;
	}

	public ElementInfo getElementInfo() {
		return elementInfo;
	}

	/** Readies the element for the change: with the related element when there is one. */
	public void prepare(ChangeRecord changeRecord, ModelElement related) {
		if (related != null) {
			initializeWith(context, related, changeRecord);
		} else {
			initialize(context, changeRecord);
		}
	}

	/**
	 * Called by prepare when the related element is null.
	 */
	protected abstract void initialize(ModelContext modelContext, ChangeRecord changeRecord);

	protected abstract void initializeWith(ModelContext modelContext, ModelElement relatedModelElementInterface,
			ChangeRecord changeRecord);
}
