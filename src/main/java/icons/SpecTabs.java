/*
 * Each tab keeps its host, repository, element and load options. Subclasses show values in
 * refreshContent, report pending edits through isContentModified, and write them in applyTo.
 * resetContent and handleChange both fall back on refreshContent. Whether edits are pending
 * decides if an outside change is shown or held back.
 */
package icons;

import javax.swing.JPanel;

/**
 * A tab of a specification: it shows some properties of the element and lets the user edit them.
 * The edits stay in the tab until the specification is applied ({@link #applyTo}); a change of
 * the element made elsewhere meanwhile is passed on to {@link #handleChange}.
 */
public abstract class SpecTabs extends JPanel {

	private SpecHost owner;

	protected ModelRepository repository;

	protected ModelElement2 modelElement;

	protected ModelContext modelContext;

	protected final ModelLoadOptions loadOptions;

	protected SpecTabs(SpecHost owner, ModelRepository repository, ModelElement2 element, ModelLoadOptions loadOptions) {
		// Null options are replaced with defaults, so isEditable can always read them.
		this.loadOptions = loadOptions == null ? new ModelLoadOptions() : loadOptions;
		// initialize runs from this constructor, before a subclass's own field initializers have
		// run.
		initialize(owner, repository, element);
	}

	/** Keeps the host, repository and element; tabs build their content here (after calling this). */
	protected void initialize(SpecHost owner, ModelRepository repository, ModelElement2 element) {
		this.owner = owner;
		// With a null repository, the element's repository is used, so the element must not be
		// null then. With no repository at all, modelContext stays null.
		this.repository = repository != null ? repository : element.getModelRepository();
		this.modelElement = element;
		this.modelContext = this.repository == null ? null : this.repository.getModelContext();
	}

	/**
	 * Public, so that the one who opens the specification can ask the tab to act, such as to
	 * select a tagged value ("selectTaggedValue" with its name); the tab's listeners do it.
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		super.firePropertyChange(propertyName, oldValue, newValue);
	}

	/** The specification holding this tab. */
	public SpecHost getSpecDialog() {
		return owner;
	}

	public ModelElement2 getModelElement() {
		return modelElement;
	}

	/** The title of the tab (its component name). */
	public String getTitle() {
		return getName();
	}

	/** Whether the tab is shown for the element. */
	public boolean isApplicable() {
		return true;
	}

	/** Whether the tab may change the element. */
	protected boolean isEditable() {
		// Editable only when not opened read-only and the element allows changes.
		return !loadOptions.isReadOnly() && modelElement.canModify();
	}

	/** Shows the element's values in the tab. */
	protected abstract void refreshContent();

	/** Drops the edits: the tab shows the element's values again. */
	protected void resetContent() {
		refreshContent();
	}

	/** Whether the tab holds edits not yet applied. */
	protected abstract boolean isContentModified();

	/** Writes the edits into the item's element; returns whether anything was written. */
	protected abstract boolean applyTo(SpecItem item);

	/** The element changed elsewhere: a tab without edits of its own shows the new values. */
	protected void handleChange(SpecChange event) {
		// A tab holding edits keeps them and does not show the outside change.
		if (!isContentModified()) {
			refreshContent();
		}
	}
}
