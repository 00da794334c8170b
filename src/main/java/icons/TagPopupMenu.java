/*
 * A popup menu with one check item per tag in the project's tag collection. Tags already on the
 * story are pre-checked, and a final item's role follows the menu's mode. Typing in the search box
 * turns that item into a create-new entry, while toggling a tag during display switches the menu
 * to editing, where the item applies the checked set. TagSubmitListener then calls saveNewTag or
 * saveSelection. Each one wraps its model changes in a change batch with undo records and runs
 * onChange before ending the batch.
 */
package icons;

import java.awt.Dimension;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;

public class TagPopupMenu extends TaskPopupMenu
{
	/**
	 * The last item, shown as Cancel, a create-new entry or Apply depending on editing and the
	 * search text.
	 */
	JMenuItem cancelItem;
	private Map itemsByTag = new HashMap();
	/**
	 * Set by TagToggleListener once a tag is toggled; after that, applyFilter leaves the last item
	 * alone.
	 */
	boolean editing = false;
	private Tag[] selectedTags;
	private UeXcelerInfo project;
	private UserStory sprint;
	/**
	 * Names and nicknames of the listed tags, used to disable creating a tag whose text is already
	 * taken.
	 */
	private Set tagNames;
	private Runnable onChange;
	private final ClickState layoutHelper = new ClickState();


	public TagPopupMenu(UeXcelerInfo project, UserStory sprint, Runnable onChange)
	{
		super("<html><b>Tag</b></html>");
		this.project = project;
		this.sprint = sprint;
		this.onChange = onChange;
		tagNames = new HashSet();
		TagCollection list = sprint.getOrCreateUserStoryTags(false);
		if(list != null)
		{
			selectedTags = list.getTags();
		}
		else
		{
			selectedTags = new Tag[0];
		}
		if (project != null)
		{
			list = project.getTagCollection(false);
			if (list != null && !list.isMetaModelElementEmpty())
			{
				Tag[] tags = list.getTags();
				for (Tag tag : tags)
				{
					boolean selected = false;
					for (Tag selectedTag : selectedTags)
					{
						// Tags are matched by identity, not by equals.
						if (selectedTag == tag)
						{
							selected = true;
							break;
						}
					}
					JMenuItem item = createTagItem(tag, selected);
					itemsByTag.put(tag, item);
					add(item);
					tagNames.add(tag.getName());
					tagNames.add(tag.getNickname());
				}
			}
		}
		addSeparator();
		add(cancelItem = createItem("Cancel"));
		cancelItem.addActionListener(new TagSubmitListener(this));
		addPopupMenuListener(this);
	}

	protected void saveNewTag()
	{
		String tagName = searchBox.getTextField().getText().trim();
		// Blank or whitespace-only search text creates nothing.
		if(tagName.length() > 0)
		{
			ChangeBatch batch = new ChangeBatch();
			batch.begin(0);
			UndoManager undo = UndoManager.getCurrent();
			// Notified before and after the changes with the same undo manager, which may be null.
			CaseStoryUIStatusHolder.notifyChanged(undo);
			Tag tag = (Tag)project.getModelRepository().createElement("UserStoryTag", tagName);
			if(undo != null)
			{
				undo.record(new ElementInsertCommand(tag, true));
				undo.record(project.getModelPropertyByName("userStoryTags"));
			}
			TagColorPalette.getInstance(project).assignColor(tag);
			project.getTagList(true).addTag(tag);
			if(undo != null)
			{
				undo.record(sprint.getModelPropertyByName("userStoryTags"));
			}
			sprint.getOrCreateUserStoryTags(true).addMetaModelElement(tag);
			onChange.run();
			CaseStoryUIStatusHolder.notifyChanged(undo);
			batch.end();
		}
	}

	protected void saveSelection()
	{
		Set selection = new HashSet();
		for (Iterator iterator = itemsByTag.entrySet().iterator(); iterator.hasNext();)
		{
			Map.Entry entry = (Map.Entry)iterator.next();
			if(((JMenuItem)entry.getValue()).isSelected())
			{
				selection.add(entry.getKey());
			}
		}
		// Nothing is written when the checked set equals the story's tags; for example, tags A and
		// B on the story with exactly A and B checked.
		if(selection.size() != selectedTags.length || !selection.containsAll(
				Arrays.asList(selectedTags)))
		{
			ChangeBatch batch = new ChangeBatch();
			batch.begin(0);
			UndoManager undo = UndoManager.getCurrent();
			CaseStoryUIStatusHolder.notifyChanged(undo);
			if(undo != null)
			{
				undo.record(sprint.getModelPropertyByName("userStoryTags"));
			}
			UserStoryTagCollection list = sprint.getOrCreateUserStoryTags(true);
			Tag[] tags = list.getTags();
			// Each current tag that is still checked is taken out of selection and each unchecked
			// one is removed from the story, so selection ends up holding only the newly checked
			// tags to add.
			for (Tag tag : tags)
			{
				if (!selection.remove(tag))
				{
					list.removeMetaModelElement(tag);
				}
			}
			for (Iterator iterator = selection.iterator(); iterator.hasNext();)
			{
				Tag tag = (Tag)iterator.next();
				list.addTag(tag);
			}
			onChange.run();
			CaseStoryUIStatusHolder.notifyChanged(undo);
			batch.end();
		}
	}

	private JMenuItem createTagItem(Tag tag, boolean selected)
	{
		JCheckBoxMenuItem item = new JCheckBoxMenuItem(tag.getNickname(), selected);
		setCheckItemUi(item, new CheckItemUi(layoutHelper));
		item.addActionListener(new TagToggleListener(this));
		return item;
	}

	@Override
	protected void applyFilter()
	{
		String text = searchBox.getTextField().getText().trim();
		if(!editing)
		{
			if(text.length() > 0)
			{
				cancelItem.setText("\"" + text + "\" <Create New>");
				// The create entry is disabled for text that exactly matches an existing name or
				// nickname; the match is case sensitive.
				cancelItem.setEnabled(!tagNames.contains(text));
			}
			else
			{
				cancelItem.setText("Cancel");
				cancelItem.setEnabled(true);
			}
		}
		super.applyFilter();
	}

	@Override
	protected Collection getItems()
	{
		return itemsByTag.values();
	}

	@Override
	public Dimension getPreferredSize()
	{
		Dimension size = super.getPreferredSize();
		// The menu is kept at least 200 pixels wide.
		if(size.width < 200)
		{
			size.width = 200;
		}
		return size;
	}

	@Override
	protected boolean isCompactMode()
	{
		return true;
	}
}
