/*
 * A fixed three-choice variant of ComboRow. It applies to kind 7 items, or to kind 2 items whose
 * data type is a fixed choice type. It offers only the first, second and default choices, forbids
 * typing, and shows any other stored value as the default. The combo sits in a transparent,
 * left-aligned FlowLayout panel, so it keeps its preferred width rather than taking the grid's
 * horizontal fill.
 */
package icons;

import java.awt.FlowLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

class WrappedComboRow extends ComboRow
{
	private final JPanel wrapper;
	
	public static WrappedComboRow create2(HandlerBinding item, RowRegistry registry, TransactionManager lookup, GraphicsResources graphicsResources, boolean editable, Disposer listener, HandlerFactory handlerFactory)
	{
		boolean effective =
		(
			item.getKind() == 7 ||
			(item.getKind() == 2 &&
			TaggedValueDefinition.isFixedChoiceType(item.getDataType(), item.getDataTypeQualifier()))
		);
			
		return effective ? new WrappedComboRow(item, registry, lookup, graphicsResources, editable, listener, handlerFactory) : null;
	}
	
	private WrappedComboRow(
		HandlerBinding item,
		RowRegistry registry,
		TransactionManager lookup,
		GraphicsResources graphicsResources,
		boolean editable,
		Disposer listener,
		HandlerFactory handlerFactory)
	{
		super(item, registry, lookup, graphicsResources, editable, listener, handlerFactory);
		wrapper = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		wrapper.setOpaque(false);
		wrapper.add(this.combo);
	}
	
	@Override
	protected boolean isEditable()
	{
		// These overrides use no field of this class, which matters because ComboRow's constructor
		// calls them before wrapper is assigned.
		return false;
	}

	@Override
	protected String[] getOptions()
	{
		return new String[] {
			TaggedValueDefinition.FIRST_CHOICE,
			TaggedValueDefinition.SECOND_CHOICE,
			TaggedValueDefinition.DEFAULT_CHOICE
		};
	}

	@Override
	protected String getCurrentValue()
	{
		// A stored value outside the three choices, including null, is shown as the default; for
		// example, a stored "maybe" selects DEFAULT_CHOICE.
		String s = super.getCurrentValue();
		if (
			TaggedValueDefinition.FIRST_CHOICE.equals(s) ||
			TaggedValueDefinition.SECOND_CHOICE.equals(s) ||
			TaggedValueDefinition.DEFAULT_CHOICE.equals(s)
		)
		{
			return s;
		}
		
		return TaggedValueDefinition.DEFAULT_CHOICE;
	}
	
	@Override
	public JComponent getEditor()
	{
		return this.wrapper;
	}
}
