/*
 * Shows a Use Case title, one removable chip per active use case filter, and a dropdown toggle,
 * flowing them left to right and wrapping to new rows when the width runs out. The toggle opens a
 * UseCaseSelectionMenu that lists a general entry and each available use case, and the menu
 * applies the choice through setFilter, which rebuilds the chips and the toggle text. Each chip's
 * remove button narrows the filter, and removing the last chip returns to the All state. A single
 * layout routine serves both real layout and size measurement through a BoundsPlacer. Filter
 * choices are saved and restored as id strings through CaseStoryUIState.
 */
package icons;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class UseCaseFilterBar extends JComponent {
	/**
	 * Localized text shown on the toggle while no filter is active, and also used as the menu's
	 * all option.
	 */
	static final String ALL_LABEL = Messages.getInstance().getString("All");
	
	private final ToggleButton toggleButton;

	/**
	 * Current filter chips in display order, null or empty when there are none. indexOf and
	 * removeItem match these objects by reference.
	 */
	private UseCaseItem[] useCaseItems;
	private final MouseListener mouseHandler;
	private final ActionListener actionHandler;
	private final JLabel titleLabel;
	/**
	 * Use cases offered by the popup and matched by refresh and loadState. setUseCases sets them
	 * and reset clears them.
	 */
	private UseCase[] useCases;

    /**
     * Sets use cases.
     * @param useCases The use cases 
     */
    public void setUseCases(UseCase[] useCases) {
        this.useCases = useCases;
    }
    
    /**
     * Fired when the toggle button is pressed, about to show the popup menu.
     * The new value is set to the menu object.
     */
    public static final String PROPERTY_BEFORE_POPUP = "beforePopupMenuShow";
    /**
     * Fired when the new selection of the popup menu is about to be applied.
     * The new value is set to the popup menu object.
     */
    public static final String PROPERTY_BEFORE_APPLY = "beforeApplyFilterUseCases";
    
    private final ProjectModel model;
    
    /**
     * This label represents user stories not associated with any use cases.
     */
    public static final String GENERAL_LABEL = Messages.getInstance().getString("General User Stories");
    
    /**
     * Minimum preferred height, and the row height the title is centred in. MARGIN is the left
     * inset and GAP is the extra space between wrapped item rows.
     */
    private static final int ROW_HEIGHT = 35;
    private static final int MARGIN = 5;
    private static final int GAP = 4;
    
    /**
     * Linear search by reference, not by equals. It returns -1 for a null item, for no items, or
     * for an item not in the array.
     */
    private int indexOf(UseCaseItem item) {
        int index = -1;
        if (item != null && useCaseItems != null && useCaseItems.length > 0) {
            int length = useCaseItems.length;
            for (int i = 0; index == -1 && i < length; i++) {
                if (item == useCaseItems[i])
                    index = i;
            }
        }
        return index;
    }
    
    /**
     * Example: removing index 1 of four chips copies chip 0, then copies chips 2 and 3 into slots
     * 1 and 2. Removing the only chip returns to All with no chips; otherwise allSelected stays as
     * it was.
     */
    protected void removeItem(UseCaseItem item) {
        int index = indexOf(item);
        if (index >= 0) {
            remove(item);
            int length = useCaseItems.length;
            if (length == 1) {
                useCaseItems = null;
                rebuildItems(true, false, null);
            } else {
                UseCaseItem[] items = new UseCaseItem[length - 1];
                System.arraycopy(useCaseItems, 0, items, 0, index);
                System.arraycopy(useCaseItems, index + 1, items, index, length - 1 - index);
                useCaseItems = items;
            }
            updateToggle();
            invalidate();
            validate();
        }
    }
    
    /**
     * With a null layout, only the overridden doLayout positions the children. Both handlers are
     * created once so that removeItems can detach exactly the instances rebuildItems attached.
     */
    public UseCaseFilterBar(ProjectModel model) {
        this.model = model;
        actionHandler = new ItemRemoveListener(this);
        setLayout(null);
        add(titleLabel = new JLabel(Messages.getInstance().getString("Use Case: ")));
        add(toggleButton = new ToggleButton(this));
        toggleButton.addActionListener(new PopupOpenListener(this));
        mouseHandler = new HoverHandler(this);
    }
    
    final void showPopupMenu() {
        // The entries offered in the popup
        ArrayList list = new ArrayList(50);
        // The general entry always comes first, ahead of every use case.
        list.add(GENERAL_LABEL);
        if (useCases != null && useCases.length > 0) {
            for (UseCase uc : useCases)
                list.add(uc);
        }
        
        // The default selection
        ArrayList selectedList = new ArrayList(list.size());
        // Preselects what the chips show, mapping the chip with no use case back to the general
        // label so the menu can match it.
        if (useCaseItems != null && useCaseItems.length > 0) {
            for (UseCaseItem item : useCaseItems) {
                UseCase uc = item.getUseCase();
                if (uc == null)
                    selectedList.add(GENERAL_LABEL);
                else
                    selectedList.add(uc);
            }
        }
        
        SelectionPopup menu =
                new UseCaseSelectionMenu(this, null,
                ALL_LABEL, list.toArray(),
                selectedList.toArray(), new UseCaseRenderer(this));
        // Because the old value is null, this fires every time, giving listeners the chance to
        // adjust the menu before it appears.
        firePropertyChange(PROPERTY_BEFORE_POPUP, null, menu);
        menu.show(toggleButton, 0, toggleButton.getHeight());
    }
    
    final void fireBeforeApply(Object menu) {
        firePropertyChange(PROPERTY_BEFORE_APPLY, null, menu);
    }
    
    final void setFilter(boolean isAll, boolean containsGeneral, UseCase[] selectedCases) {
        rebuildItems(isAll, containsGeneral, selectedCases);
    }
    
    protected void rebuildItems(boolean isAll,
            boolean containsGeneral, UseCase[] selectedCases) {
        // Must be set before updateToggle runs below, because updateToggle reads it to choose the
        // toggle text.
        allSelected = isAll;
        removeItems();
        ArrayList items = new ArrayList(50);
        // The general chip, which holds a null use case, comes before the case chips. The case
        // chips keep the given order until a sort.
        if (containsGeneral)
            items.add(new UseCaseItem(null));
        if (selectedCases != null && selectedCases.length > 0) {
            for (UseCase uc : selectedCases)
                items.add(new UseCaseItem(uc));
        }
        for (UseCaseItem item : (ArrayList<UseCaseItem>) items) {
            item.addMouseListener(mouseHandler);
            FlatButton btn = item.getRemoveButton();
            btn.addMouseListener(mouseHandler);
            btn.addActionListener(actionHandler);
            add(item);
        }
        this.useCaseItems = (UseCaseItem[]) items.toArray(new UseCaseItem[items.size()]);
        updateToggle();
        invalidate();
        validate();
    }
    
    /**
     * While a filter is active the toggle shows only its arrow. Clearing the text would shrink the
     * button, so the height recorded with text is kept while the width follows the arrow alone.
     */
    private void updateToggle() {
        toggleButton.setText(allSelected ? ALL_LABEL : null);
        toggleButton.setPreferredSize(null);
        if (toggleButton.getText() == null) {
            Dimension dim = toggleButton.getPreferredSize();
            dim.height = toggleButton.getBaseHeight();
            toggleButton.setPreferredSize(dim);
        }
    }
    
    /**
     * Detaches the chip components and their listeners but leaves useCaseItems itself unchanged.
     */
    private void removeItems() {
        if (useCaseItems != null && useCaseItems.length > 0) {
            for (UseCaseItem item : useCaseItems) {
                remove(item);
                item.removeMouseListener(mouseHandler);
                FlatButton btn = item.getRemoveButton();
                btn.removeMouseListener(mouseHandler);
                btn.removeActionListener(actionHandler);
            }
        }
    }
    
    @Override
    public void doLayout() {
        layoutItems(new BoundsApplier(this));
    }
    
    /**
     * Layout shared by doLayout and getPreferredSize, where only the placer differs. Earlier
     * components' positions are read back from their current bounds, so under a SizeMeasurer they
     * are those of the last real layout.
     */
    private void layoutItems(BoundsPlacer bop) {
        int width = getWidth();
        int height = getHeight();
        Dimension pref = titleLabel.getPreferredSize();
        // The title is centred in the 35-pixel row when it fits, and otherwise sits at the top.
        // Example: a 16-pixel title gets y = 17.5 - 8 = 9.
        bop.place(titleLabel, MARGIN,
                (int) (pref.height <= ROW_HEIGHT ? ((float) ROW_HEIGHT) / 2f - ((float) pref.height) / 2f : 0),
                        pref.width, pref.height);
        Component last = titleLabel;
        
        // Wrap
        if (useCaseItems != null && useCaseItems.length > 0) {
            // y tracks the vertical centre line the items are centred on, not a top edge.
            float y = titleLabel.getY() + ((float) titleLabel.getHeight()) / 2f;
            int x = titleLabel.getX() + titleLabel.getWidth();
            
            // Move to the next row if the first item does not fit after the title
            if (x + useCaseItems[0].getPreferredSize().width > width) {
                x = MARGIN;
                y += titleLabel.getHeight() + GAP;
            }
            
            boolean first = true;
            for (UseCaseItem item : useCaseItems) {
                Dimension itemPref = item.getPreferredSize();
                // The first chip of a row is never wrapped, so a chip wider than the bar still
                // starts at MARGIN. Chips sit edge to edge with no horizontal gap.
                if (!first && x + itemPref.width > width) {
                    first = true;
                    x = MARGIN;
                    y += titleLabel.getHeight() + GAP;
                }
                // Example: a centre line at 17 and a 22-pixel chip give a top of 17 - 11 = 6.
                bop.place(item, x, (int) (y - ((float) itemPref.height) / 2f), itemPref.width, itemPref.height);
                x = item.getX() + item.getWidth();
                first = false;
                last = item;
            }
        }
        
        Dimension buttonPref = toggleButton.getPreferredSize();
        int x = last.getX() + last.getWidth();
        float y = last.getY() + ((float) last.getHeight()) / 2f;
        // The toggle wraps without the GAP that separates item rows.
        if (x + buttonPref.width > width) {
            x = MARGIN;
            y += titleLabel.getHeight();
        }
        bop.place(toggleButton, x, (int) (y - ((float) buttonPref.height) / 2f),
                                        buttonPref.width, buttonPref.height);
    }
    
        
    @Override
    public Dimension getPreferredSize() {
        Dimension pref = null;
        if (isPreferredSizeSet()) {
            pref = super.getPreferredSize();
        } else {
            SizeMeasurer measurer = new SizeMeasurer();
            layoutItems(measurer);
            Insets insets = getInsets();
            pref = new Dimension(measurer.getMaxX() + insets.left + insets.right,
                    measurer.getMaxY() + insets.top + insets.bottom);
            if (pref.height < ROW_HEIGHT)
                pref.height = ROW_HEIGHT;
        }
        return pref;
    }
    
    private boolean allSelected = true;
    
    /**
     * With hard, the current chips are brought into line with the use case list; otherwise the
     * filter is reset to All.
     */
    public void refresh(boolean hard) {
        if (hard) {
            if (useCaseItems != null && useCaseItems.length > 0) {
                for (UseCaseItem item : useCaseItems) {
                    UseCase uc = item.getUseCase();
                    if (uc != null) {
                        boolean found = false;
                        // Membership is checked by reference, so useCases must be non-null
                        // whenever a chip holds a use case.
                        int len = useCases.length;
                        for (int i = 0; !found && i < len; i++) {
                            if (uc == useCases[i])
                                found = true;
                        }
                        // removeItem replaces useCaseItems, but the loop goes on over the array it
                        // started with.
                        if (!found)
                            removeItem(item);
                        else
                            item.setText(uc.getNickname());
                    }
                }
                sortItems();
                invalidate();
                validate();
                repaint();
            }
            // If removals emptied an active filter, the bar falls back to All rather than showing
            // a filter with no chips.
            if (!allSelected) {
                if (useCaseItems == null || useCaseItems.length == 0)
                    rebuildItems(true, false, null);
            }
        } else {
            // All
            rebuildItems(true, false, null);
        }
    }
    
    /**
     * allSelected and the toggle text are left unchanged.
     */
    public void reset() {
        setUseCases(null);
        removeItems();
    }
    
    public void refreshLabels() {
        if (useCaseItems != null && useCaseItems.length > 0) {
            // resetText skips the general chip, whose label never changes.
            for (UseCaseItem ui : useCaseItems)
                ui.resetText();
            sortItems();
            invalidate();
            validate();
            repaint();
        }
    }
    
    /**
     * Reorders only the array. Layout walks the array, so the next validate moves the chips to
     * match.
     */
    private void sortItems() {
        if (useCaseItems != null && useCaseItems.length > 1)
            Arrays.sort(useCaseItems, new LabelComparator(this));
    }
    
    public final void loadState(CaseStoryUIState state) {
        // The tokens are the fixed ids All and GeneralUserStories, not the localized labels. When
        // ids is null, the filter is left unchanged.
        String[] ids = state.getUseCaseNames();
        if (ids != null) {
            boolean all = false;
            boolean general = false;
            
            ArrayList selectedCases = new ArrayList();
            for (String id : ids) {
                if ("All".equals(id))
                    all = true;
                else if ("GeneralUserStories".equals(id))
                    general = true;
                else {
                    // Unknown ids are dropped, as is every id while useCases is null. Example:
                    // GeneralUserStories plus an available U2 gives setFilter(false, true, [U2]).
                    if (useCases != null) {
                        for (UseCase uc : useCases) {
                            if (uc.getId().equals(id)) {
                                selectedCases.add(uc);
                                break;
                            }
                        }
                    }
                }
            }
            
            setFilter(all, general, (UseCase[])
                    selectedCases.toArray(new UseCase[selectedCases.size()]));
        }
    }
    
    public final void saveState(CaseStoryUIState state) {
        // Writes the same tokens that loadState reads, in chip order. When no filter is active and
        // there are no chips, the state is left untouched.
        if (allSelected) {
            state.setUseCaseNames(new String[] { "All" });
        } else {
            if (useCaseItems != null) {
                ArrayList ids = new ArrayList();
                for (UseCaseItem item : useCaseItems) {
                    UseCase uc = item.getUseCase();
                    if (uc == null)
                        ids.add("GeneralUserStories");
                    else
                        ids.add(uc.getId());
                }
                state.setUseCaseNames((String[]) ids.toArray(new String[ids.size()]));
            }
        }
    }
        
    
    
}
