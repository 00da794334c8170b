/*
 * Specification tab holding a tagged-value editor for one model element, with reset, modified
 * check, apply and change handling delegated to that editor. It reads the selected stereotypes
 * from the sibling Stereotypes tab and subscribes to that tab's selection, so the editor's list
 * follows it. Firing a selectTaggedValue property change with a tag name selects that tag in the
 * editor.
 */
package icons;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class TaggedValuesPanel extends SpecTabs implements PropertyChangeListener {
    TaggedValueEditor view;
    private StereotypeSelectionHandler stereotypeListener;

    @Override
    protected void resetContent() {
        super.resetContent();
        view.reset();
    }

    @Override
    protected boolean isContentModified() {
        return view.isModified();
    }

    @Override
    protected boolean applyTo(SpecItem item) {
        return view.applyTo(item);
    }

    public TaggedValuesPanel(SpecHost owner, ModelRepository repository, ModelElement2 element, ModelLoadOptions loadOptions) {
        super(owner, repository, element, loadOptions);
    }

    @Override
    protected void initialize(SpecHost owner, ModelRepository repository, ModelElement2 element) {
        super.initialize(owner, repository, element);

        setLayout(new BorderLayout());
        // The editor must exist before refreshContent runs, since refreshContent calls into view.
        add("Center", view = new TaggedValueEditor(new TaggedValuesPanelHost(this), modelElement, modelContext));

        refreshContent();

        addPropertyChangeListener("selectTaggedValue", this);
    }

    @Override
    protected void refreshContent() {

        // Assumes the parent is a SpecContainer. If there is no Stereotypes tab, the stereotype
        // list is just left empty.
        // While the specification is being built the tab is not among its tabs yet.
        StereotypeSet stereotypes = getParent() instanceof SpecContainer
                ? (StereotypeSet) ((SpecContainer) getParent()).getTab("Stereotypes") : null;
        view.clearStereotypes();
        if (stereotypes != null) {
            view.setStereotypes(stereotypes.getSelectedStereotypes());
            // Added at most once per panel; without the null check, each refresh would register
            // another handler on the same tab.
            if (stereotypeListener == null) {
                stereotypeListener = new ElementSelectionListener(this);
                stereotypes.addSelectionHandler(stereotypeListener);
            }
        }
    }

    @Override
    protected void handleChange(SpecChange event) {
        view.handleChange(event);
    }

    @Override
    public boolean isApplicable() {
        // The tab reports itself not applicable when the element's model type is Stereotype.
        return !"Stereotype".equals(modelElement.getModelType());
    }

    public void propertyChange(PropertyChangeEvent e) {
        String name = e.getPropertyName();
        if ("selectTaggedValue".equals(name)) {
            Object v = e.getNewValue();
            // Non-string values are ignored.
            if (v instanceof String) {
                String tag = (String) v;
                view.selectTaggedValue(tag);
            }
        }
    }

}
