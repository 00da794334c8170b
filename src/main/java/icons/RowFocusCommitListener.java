/*
 * Commits the editor text of a multi-line row into a model element when the row's editor loses
 * focus. DocumentationSupport.isFocusLeaving decides whether that focus loss counts as leaving, so
 * moves it rejects commit nothing.
 */
package icons;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Commits the row's current item value (read when focus is lost), but only when
 * DocumentationSupport.isFocusLeaving allows it.
 */
class RowFocusCommitListener implements FocusListener
{
	final MultiLineRow row;

	final ModelElement2 element;

	RowFocusCommitListener(MultiLineRow row, ModelElement2 element)
	{
		super();
		this.row = row;
		this.element = element;
	}

	public void focusGained(FocusEvent e)
	{
		// Ignore.
	}
	
	public void focusLost(FocusEvent e)
	{
		// row.item.value is read now, not at construction, so the item the row shows at focus loss
		// is the one committed.
		if (DocumentationSupport.isFocusLeaving(e, row.editor))
		{
			TextCommitHelper.commit(
				element,
				row.item.value,
				row.editor);
		}
	}
}
