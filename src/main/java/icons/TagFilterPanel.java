/*
 * A filter bar of tag chips followed by an add button and trailing glue. The add button opens a
 * tag selection menu that edits the shared tags list in place, after which the panel rebuilds and
 * runs onChange. Each chip's remove task calls removeTag, which also rebuilds and notifies.
 * loadTags and saveTags map the selection to and from the state object's sprint-name array by tag
 * id.
 */
package icons;

import java.awt.Cursor;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;

public class TagFilterPanel extends JComponent {
	final ElementContext owner;
	JLabel addButton;

	List tags;
	Runnable onChange;

	public TagFilterPanel(ElementContext model, Runnable r) {
		super();

		owner = model;
		onChange = r;
		setLayout(new GridBagLayout());
		setOpaque(false);

		// The add button is created once and reused on every rebuild.
		addButton = new JLabel(new ButtonIcon(IconFactory.createIcon(new TagIcon())));
		tags = new ArrayList();

		addButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		addButton.setToolTipText(Messages.getInstance().getString("Filter by Tags"));
		addButton.addMouseListener(new TagFilterClickListener(this));
		// The first rebuild shows only the add button, because the tag list is still empty.
		rebuild();
	}

	public void rebuild() {
		Tag tag;

		removeAll();

		GridBagBuilder gbb = GridBagBuilder.create();

		// A 10 pixel right inset separates chips and the add button.
		gbb.setInsets(0, 0, 0, 10);

		for (Iterator iterator = tags.iterator(); iterator.hasNext();) {
			tag = (Tag) iterator.next();
			add(new TagChip(createTagItem(tag), new TagRemoveTask(this, tag)), gbb);
			gbb.nextCell();
		}
		add(addButton, gbb);
		gbb.nextCell();
		// The glue takes all extra width, so the chips and button stay packed on the left.
		add(Box.createGlue(), gbb.weightX(1));
		revalidate();
		repaint();
	}

	private TagChipData createTagItem(Tag tag) {
		TagChipData item = new TagChipData();

		item.setName(tag.getNickname());
		// Masking drops the alpha byte, so 0xFFB6CFF5 becomes "#b6cff5".
		item.setBackground("#" + Integer.toHexString(tag.getBackgroundColor() & 0xffffff));
		item.setForeground("#" + Integer.toHexString(tag.getForegroundColor() & 0xffffff));
		return item;
	}

	/**
	 * Called from a chip's TagRemoveTask; the removed tag disappears from the shared list and
	 * listeners are told.
	 */
	void removeTag(Tag t) {
		tags.remove(t);
		rebuild();
		onChange.run();
	}

	public List getTags() {
		return tags;
	}

	/**
	 * Selects every tag of the info owner whose id is in the saved sprint names; when no names are
	 * saved, the filter ends up empty. Rebuild and notification run in either case.
	 */
	public final void loadTags(CaseStoryUIState dataset) {
		tags.clear();
		String[] sprintNames = dataset.getSprintNames();

		if (sprintNames != null) {
			InfoOwner io = StoryUtils.getUeXcelerInfo(owner, false);
			TagCollection tcol = io.getTagCollection(false);

			if (tcol != null && !tcol.isMetaModelElementEmpty()) {
				Tag[] tags = tcol.getTags();

				for (Tag tag : tags) {
					if (Arrays.asList(sprintNames).contains(tag.getId())) {
						this.tags.add(tag);
					}
				}
			}
		}
		rebuild();
		onChange.run();
	}

	public final void saveTags(CaseStoryUIState dataset) {
		// An empty selection is written as well, so a cleared filter stays cleared on the next load.
		if (tags != null) {
			List<String> s = new ArrayList();
			Tag tag;

			for (Iterator iterator = tags.iterator(); iterator.hasNext();) {
				tag = (Tag) iterator.next();
				s.add(tag.getId());
			}
			// The ids are written in selection order.
			dataset.setSprintNames(s.toArray(new String[s.size()]));
		}
	}

	/**
	 * Unlike removeTag and loadTags, this does not run onChange.
	 */
	public void clearTags() {
		tags.clear();
		rebuild();
	}
}
