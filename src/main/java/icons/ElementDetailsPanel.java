/*
 * Pairs the attribute editor on the left with a documentation editor on the right, for one
 * requirement element. setElement moves a documentation property listener from the old element to
 * the new one, passes the element to the attribute editor and reloads the text.
 * BooleanStateBinding and FocusCommitListener2 raise the shared updating flag while they write,
 * which keeps DocumentationChangeListener from reloading the pane in the middle of its own write.
 * dispose removes the listener and unbinds the attribute editor.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ElementDetailsPanel {

    private final AttributeEditorPanel editor;
    final DocumentationPanel documentationPane;
    /**
     * True while this panel's own code writes documentation. DocumentationChangeListener skips
     * reloads while it is set.
     */
    boolean updating = false;
    private final PropertyChangeListener documentationListener;
    private final JComponent panel;
    private final Project context;
    RequirementElement element;

    public ElementDetailsPanel(Project projectContext,
                               UseCaseSource attributeSource,
                               TransactionManager dataSource,
                               EditContext typeSource,
                               Disposer annotationSource,
                               ElementChangeHandler handler) {

        this.context = projectContext;
        Messages messages = Messages.getInstance();
        this.editor = new AttributeEditorPanel(projectContext, attributeSource, dataSource, typeSource, annotationSource, handler);
        JPanel docPanelHolder = new JPanel(new BorderLayout());
        Project projectCtx = this.context;
        ModelRepository repository = projectCtx.getRepository();
        DocumentationPanel docPanel = new DocumentationPanel(projectCtx);
        // Documentation mode 1 selects HTML editing; any other value gives plain text.
        docPanel.setHtmlMode(projectCtx.getDocumentationMode() == 1);
        docPanel.getEditor().addGlossaryManager(new GlossaryManager(repository));
        docPanel.getEditor().addToolbarHandler(new EditorToolbarHandler(projectCtx));
        docPanel.getEditor().addFormatter(new EditorFormatter(new ProjectContext4(this)));
        docPanelHolder.add(docPanel, "Center");
        this.documentationPane = docPanel;
        // Binds the documentation pane to the element that ElementSupplier returns, raising
        // updating around its writes.
        new BooleanStateBinding(this, new ElementSupplier(this), this.documentationPane, typeSource, annotationSource);
        // Passes the pane's content to the element when focus leaves the documentation pane.
        this.documentationPane.getEditor().getTextComponent().addFocusListener(new FocusCommitListener2(this));
        this.documentationListener = new DocumentationChangeListener(this);
        JPanel documentationWrapper = new JPanel(new BorderLayout());
        documentationWrapper.add(new JLabel(messages.translate("Text:")), "North");
        documentationWrapper.add(this.documentationPane, "Center");
        // One row with two equal columns and a 10-pixel gap: the attribute form on the left,
        // documentation on the right.
        JPanel mainPanel = new JPanel(new GridLayout(1, 2, 10, 0));
        mainPanel.add(this.editor.getComponent());
        mainPanel.add(documentationWrapper);
        this.panel = mainPanel;
        this.setElement((RequirementElement)null);
    }

    final void showDocumentation(RequirementElement element) {
        DocumentationSupport.store(element, this.documentationPane);
    }

    public void setElement(RequirementElement element) {
        // The listener moves with the element, so only the displayed element's documentation
        // changes trigger reloads. Setting the same element again removes the listener and then
        // adds it back.
        if (this.element != null) {
            this.element.removePropertyChangeListener(this.documentationListener);
        }
        this.element = element;
        if (this.element != null) {
            this.element.addPropertyChangeListener(this.documentationListener);
        }
        this.editor.setElement(element);
        this.refreshDocumentation();
    }

    /**
     * Reloads the pane from the element, rechecking HTML mode and edit permission each time. With
     * no element it clears and locks the pane.
     */
    final void refreshDocumentation() {
        if (this.element != null) {
            boolean isHtmlMode = this.context.getDocumentationMode() == 1;
            this.documentationPane.setHtmlMode(isHtmlMode);
            String documentationContent;
            if (isHtmlMode) {
                documentationContent = DocumentationText.getHtml(this.element, true);
            } else {
                documentationContent = DocumentationText.getPlain(this.element);
            }
            this.documentationPane.getEditor().setContent(documentationContent);
            if (!Permissions.canEdit()) {
                this.documentationPane.setEditable(false);
                this.documentationPane.getEditor().resetState();
            } else {
                this.documentationPane.setEditable(true);
                this.documentationPane.setHtmlMode(isHtmlMode);
            }
        } else {
            this.documentationPane.getEditor().setContent((String)null);
            this.documentationPane.setEditable(false);
            this.documentationPane.getEditor().resetState();
        }
    }

    public JComponent getComponent() {
        return this.panel;
    }

    /**
     * Re-runs the attribute editor for the same element, so its rows are rebuilt or refreshed. The
     * documentation text is not reloaded.
     */
    public void refresh() {
        this.editor.setElement(this.element);
    }

    /**
     * Passes the current element and the pane to DocumentationSupport.store, the same step the
     * focus listener runs.
     */
    public void reapply() {
        this.showDocumentation(this.element);
    }

    /**
     * Leaves the element field as it is.
     */
    public void dispose() {
        if (this.element != null) {
            this.element.removePropertyChangeListener(this.documentationListener);
        }
        this.editor.unbind();
    }
}
