/*
 * Single shared factory, reached through INSTANCE or getInstance, built with both flags of
 * PropertyReferenceFactory set true. Both panel methods return a new ReferenceTab for the owner on
 * every call and differ only in the chooser type they accept.
 */
package icons;

/**
 * Makes references from a property holding a collection of elements the owner is composed of.
 */
public class ReferenceFactory extends PropertyReferenceFactory {

	public static final ReferenceFactory INSTANCE = new ReferenceFactory();

	private ReferenceFactory() {
		super(true, true);
	}

	public static ReferenceFactory getInstance() {
		return INSTANCE;
	}

	/**
	 * The panel that edits the references of the owner. The repository and the chooser of the use
	 * case window are not needed: the panel reads and writes the owner's references itself.
	 */
	public ReferencePanel createPanel(ReferenceDescriptor owner, ModelRepository repository, OptionChooser chooser) {
		return new ReferenceTab(owner);
	}

	/** The panel that edits the references of the owner (as createPanel). */
	public ReferencePanel create(ReferenceDescriptor owner, ModelRepository repository, ElementChooser chooser) {
		return new ReferenceTab(owner);
	}
}
