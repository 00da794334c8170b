package icons;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * A single label-and-editor line in DetailPanel. DetailPanel uses isSameItem to decide whether it
 * can keep existing rows and just refresh them.
 */
public interface EditorRow
{

	
	/**
	 * @param item The item itself.
	 */
	public abstract void setItem(HandlerBinding item);

	/**
	 * @return Returns the item itself.
	 */
	public abstract HandlerBinding getItem();

	/**
	 * @return the leading component for this row's editor.
	 */
	public abstract JComponent getLeadingComponent();

	/**
	 * @return the name label for this row.
	 */
	public abstract JLabel getNameLabel();

	/**
	 * @return the editing component for this row.
	 */
	public abstract JComponent getEditor();

	/**
	 * Refreshes the row.
	 */
	public abstract void refresh();

	/**
	 * Returns whether this editor row contains the same item as the given
	 * editor row.
	 * 
	 * @param row an editor row.
	 * @return <code>true</code> if the item of this editor row is the same as
	 *         the item of the given row.
	 */
	public abstract boolean isSameItem(EditorRow row);

	/**
	 * @param edit a tagged value edit.
	 * @return <code>true</code> if the edit concerns the value associated
	 *         with this editor row, and the edit was successfully applied to
	 *         the row.
	 */
	public abstract boolean applyEdit(TaggedValueEdit edit);

	/**
	 * Returns the row's label without the trailing colon, together with its displayed value.
	 */
	public abstract DetailEntry getEntry();

	
}
