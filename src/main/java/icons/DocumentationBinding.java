/*
 * Ties a documentation pane to the bound element through the ElementBinding hooks. getEditorValue
 * reads the pane in its current mode, getModelValue and showModelValue fill the pane, and
 * setModelValue writes the text as the documentation property. A focus listener records the text
 * on first focus and commits on leaving only when the text differs. canEdit also refuses while the
 * pane is read-only.
 */
package icons;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Binds the documentation of the element a form shows to a documentation pane (see
 * {@link ElementBinding}): the pane's text (HTML in HTML mode), when the user changed it, is
 * written when the focus leaves the pane, as one undoable change.
 */
public class DocumentationBinding extends ElementBinding {

	private final DocumentationPanel pane;

	/** The pane's text when the user started editing, until the focus leaves the pane. */
	private String startText;

	public DocumentationBinding(BoundElementProvider provider, DocumentationPanel pane, EditContext editContext,
			Disposer disposer) {
		super(provider, MetaModelElement.DOCUMENTATION_PROPERTY, null, editContext, disposer);
		this.pane = pane;
		pane.getEditor().getTextComponent().addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				// A focus regained before the pane is left keeps the first recorded text, since
				// startText is cleared only when isFocusLeaving reports that the focus leaves the
				// pane.
				if (startText == null) {
					startText = (String) getEditorValue();
				}
			}

			@Override
			public void focusLost(FocusEvent e) {
				if (DocumentationSupport.isFocusLeaving(e, pane)) {
					// Only text the user changed is written; the pane may have reformatted the rest.
					if (startText == null || !startText.equals(getEditorValue())) {
						commit();
					}
					// Clearing the start text lets the next focus begin a new comparison.
					startText = null;
				}
			}
		});
	}

	@Override
	protected boolean canEdit() {
		return !pane.isReadOnly() && super.canEdit();
	}

	@Override
	protected Object getEditorValue() {
		return pane.getEditor().getText(pane.isHtmlMode());
	}

	/** Unset documentation counts as empty text, as the pane shows it. */
	@Override
	protected Object getModelValue(ModelElement2 element) {
		return pane.isHtmlMode() ? DocumentationText.getHtml(element, true) : DocumentationText.getPlain(element);
	}

	@Override
	protected void setModelValue(ModelElement2 element, Object value) {
		element.setModelPropertyAsHTMLString(MetaModelElement.DOCUMENTATION_PROPERTY, (String) value);
	}

	@Override
	protected void showModelValue(ModelElement2 element) {
		pane.getEditor().setContent((String) getModelValue(element));
	}
}
