/*
 * Builds each panel on first request, caches it in the inherited field, and returns that same
 * instance on later calls.
 */
package icons;

public class PanelFactory extends AbstractPanelFactory {
    @Override
    public PropertyPanel createPropertyPanel() {
        // Only a null field triggers creation, so a panel placed in the field beforehand is
        // returned as is.
        if (propertyPanel == null) {
            propertyPanel = new DefaultPropertyPanel();
        }

        return propertyPanel;
    }

    @Override
    public TermPanel createTermPanel() {
        if (termPanel == null) {
            termPanel = new DefaultTermPanel();
        }

        return termPanel;
    }

    @Override
    public BaseElementPresenter createFormPanel() {
        if (formPanel == null) {
            formPanel = new DefaultElementPresenter();
        }

        return formPanel;
    }

    @Override
    public SearchPanel createSearchPanel() {
        if (searchPanel == null) {
            searchPanel = new DefaultSearchPanel();
        }

        return searchPanel;
    }

    @Override
    public NamePanel createNamePanel() {
        if (namePanel == null) {
            namePanel = new DefaultNamePanel();
        }

        return namePanel;
    }
}
