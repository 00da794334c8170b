package icons;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JLabel;

class MultiLineRow implements EditorRow, HandlerBuilder
{
	HandlerBinding item;
	private final Project project;
	
	private final JLabel spacer;
	private final JLabel nameLabel;
	
	final DocumentationPanel editor;

	public static MultiLineRow create(
		HandlerBinding item,
		Project project,
		ModelElement2 element,
		RowRegistry registry,
		TransactionManager lookup,
		GraphicsResources graphicsResources,
		boolean editable,
		Disposer listener,
		HandlerFactory handlerFactory)
	{
		return item.getKind() == 3
			? new MultiLineRow(item, project, element, registry, lookup, graphicsResources, editable, listener, handlerFactory)
			: null;
	}	

	private MultiLineRow(
		HandlerBinding item,
		Project project,
		ModelElement2 element,
		RowRegistry registry,
		TransactionManager lookup,
		GraphicsResources graphicsResources,
		boolean editable,
		Disposer listener,
		HandlerFactory handlerFactory)
	{
		super();
		this.item = item;
		this.project = project;
		nameLabel = new JLabel(this.item.getLabel() + ":");
		spacer = new JLabel();
		
		boolean alternateText = project.getTextFormat() == '\u0001';
		
		DocumentationPanel editor = new DocumentationPanel(project);
		editor.setRichText(alternateText);
		
		editor.getTextEditor().addExtension(new GlossaryManager(project.getRepository()));

		editor.getTextEditor().addExtension(new EditorToolbarHandler(element.getModelRepository().getModelContext()));

		editor.getTextEditor().addExtension(
			new EditorFormatter(
				new MultiLineContext(this, element)));
		
		this.editor = editor;
		
		editor.setPreferredSize(new Dimension(10, 100));
		editor.setMinimumSize(new Dimension(10, 100));
		
		new EditorBinding(
			new ElementProvider(this, element),
			this.item.value,
			editor,
			graphicsResources,
			listener);

		editor.getTextEditor().getTextComponent().addFocusListener(
			new RowFocusCommitListener(this, element));
		
		String text;
		if (alternateText)
		{
			text = this.item.value.getFormattedValue();	
		}
		else
		{
			text = this.item.value.getValue();
		}
		
		editor.getTextEditor().setText(text);

		if (registry != null)
		{
			registry.register(editor, this);
		}

		if (!editable)
		{
			editor.setEditingEnabled(false);
			editor.getTextEditor().disableEditing();
		}
		else
		{
			editor.setEditingEnabled(true);
			editor.setRichText(alternateText);
		}
	}

	public void setItem(HandlerBinding item)
	{
		this.item = item;
		String text;
		if (project.getTextFormat() == '\u0001')
		{
			text = this.item.value.getFormattedValue();	
		}
		else
		{
			text = this.item.value.getValue();
		}
		
		this.editor.getTextEditor().setText(text);
	}

	public HandlerBinding getItem()
	{
		return this.item;
	}
	
	public JComponent getLeadingComponent()
	{
		return spacer;
	}

	public JLabel getNameLabel()
	{
		return nameLabel;
	}

	public JComponent getEditor()
	{
		return editor;
	}

	public void refresh()
	{
		nameLabel.setText(item.getLabel() + ":");
		String text;
		if (project.getTextFormat() == '\u0001')
		{
			text = this.item.value.getFormattedValue();	
		}
		else
		{
			text = this.item.value.getValue();
		}
		
		this.editor.getTextEditor().setText(text);
	}
	
	public boolean isSameItem(EditorRow row)
	{
		return
			row instanceof MultiLineRow
			&& (this.item.value == row.getItem().value);
	}

	public boolean applyEdit(TaggedValueEdit edit)
	{
		return false;
	}

	public DetailEntry getEntry()
	{
		String key = nameLabel.getText().trim();
		if (key.endsWith(":"))
		{
			key = key.substring(0, key.length() - 1);
		}
		return new DetailEntry(key, this.item.value.getValue());
	}
}
