/*
 * A popup of check items, one per tag of the info owner, followed by a Cancel item. The caller's
 * selected list seeds the check marks and is later updated in place by applySelection, which then
 * runs the callback. A check item toggled while the menu is open only flips the applied flag and
 * relabels the bottom item Apply; choosing that item, or a toggle arriving while the menu is not
 * visible, applies the selection. applyFilter resets the label to Cancel unless something was
 * toggled.
 */
package icons;

import java.awt.Dimension;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;

public class TagSelectionMenu extends TaskPopupMenu {
    /**
     * Its label switches between Cancel and Apply; both labels lead to applySelection.
     */
    JMenuItem cancelItem;

    /**
     * Maps each tag to its check item; only these items are given to the base class through
     * getItems.
     */
    private Map itemMap = new HashMap();
    /**
     * Set once a check item is toggled while the menu is visible, and never cleared afterwards.
     */
    boolean applied = false;

    private InfoOwner infoOwner;
    /**
     * The caller's list, mutated in place by applySelection.
     */
    private List selectedTags;
    private Runnable callback;
    /**
     * One tracker is shared by the UI of every check item.
     */
    private final ClickTracker clickTracker = new ClickTracker();

    public TagSelectionMenu(InfoOwner infoOwner, List selectedTags, Runnable callback) {
        super("<html><b>Tag</b></html>");

        this.infoOwner = infoOwner;
        this.selectedTags = selectedTags;
        this.callback = callback;

        JMenuItem item;

        // Without an info owner or tags, the menu holds only the separator and the Cancel item.
        if (infoOwner != null) {
            TagCollection tcol = infoOwner.getTagCollection(false);

            if (tcol != null && !tcol.isMetaModelElementEmpty()) {
                Tag[] tags = tcol.getTags();
                boolean selected;

                for (Tag tag : tags) {
                    selected = false;

                    // Matching is by identity here, while applySelection uses the list's contains
                    // and remove.
                    for (Tag st : (List<Tag>) selectedTags) {
                        if (st == tag) {
                            selected = true;
                            break;
                        }
                    }
                    item = createCheckItem(tag, selected);
                    itemMap.put(tag, item);
                    add(item);
                }
            }
        }
        addSeparator();

        add(cancelItem = createItem("Cancel"));
        cancelItem.addActionListener(new CancelActionListener(this));
        // The menu is passed as its own popup menu listener.
        addPopupMenuListener(this);
    }

    protected void applySelection() {
        new HashSet();
        Map.Entry entry;
        JMenuItem item;
        Tag tag;

        for (Iterator iterator = itemMap.entrySet().iterator(); iterator.hasNext();) {
            entry = (Map.Entry) iterator.next();
            item = (JMenuItem) entry.getValue();
            tag = (Tag) entry.getKey();
            // Checked tags are added at most once and unchecked ones removed; tags not in the menu
            // stay untouched. For example, a selection [A] with B checked and A unchecked becomes
            // [B].
            if (item.isSelected()) {
                if (!selectedTags.contains(tag)) 
                	selectedTags.add(tag);
            } else
                selectedTags.remove(tag);
        }
        // The callback runs after the list is updated, so it sees the new selection.
        callback.run();
    }

    private JMenuItem createCheckItem(Tag tag, boolean selected) {
        JMenuItem item = new JCheckBoxMenuItem(tag.getNickname(), selected);
        // Each check item gets its own UI instance that uses the shared click tracker.
        this.setCheckItemUi((JCheckBoxMenuItem) item, new CheckItemUi(clickTracker));

        item.addActionListener(new ApplyActionListener(this));
        return item;
    }

    @Override
    protected void applyFilter() {
        searchBox.getTextField().getText();

        // Resets the bottom item to Cancel unless a check item was toggled while the menu was
        // open.
        if (!applied) {
            cancelItem.setText("Cancel");
        }
        super.applyFilter();
    }

    @Override
    protected Collection getItems() {
        return itemMap.values();
    }

	@Override
	public Dimension getPreferredSize() {
		Dimension dim = super.getPreferredSize();
		
		// Widens the menu to at least 200 pixels; a preferred width of 150 becomes 200, and 260
		// stays as it is.
		if (dim.width < 200)
			dim.width = 200;
		
		return dim;
	}

    @Override
    protected boolean isCompactMode() {
        // Always true, so the base menu runs in compact mode.
        return true;
    }
}
