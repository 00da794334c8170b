/*
 * Abstract factory with one create method per kind of panel; the protected fields start null, and
 * nothing in this class sets them, so only subclasses fill them.
 */
package icons;

/**
 * Makes the panels of an element view: its property, term, form, search and name panels. The
 * fields keep the panels made, for factories that share them.
 */
public abstract class AbstractPanelFactory {
	protected PropertyPanel propertyPanel;
	protected TermPanel termPanel;
	protected BaseElementPresenter formPanel;
	protected SearchPanel searchPanel;
	protected NamePanel namePanel;

	public abstract PropertyPanel createPropertyPanel();

	public abstract TermPanel createTermPanel();

	public abstract BaseElementPresenter createFormPanel();

	public abstract SearchPanel createSearchPanel();

	public abstract NamePanel createNamePanel();
}
