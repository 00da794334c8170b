/*
 * Popup built by the filter bar that turns the checked entries into a filter on the bar.
 * applySelection maps the All option, the general label and the checked use cases onto setFilter,
 * firing the bar's before-apply event first.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

class UseCaseSelectionMenu extends SelectionPopup {
    private boolean applying = false;
	final UseCaseFilterBar owner;
    
    UseCaseSelectionMenu(UseCaseFilterBar owner, String title,
            String allText, Object[] items,
			Object[] selectedValues, SelectionRenderer renderer) {
		super(title, allText, items, selectedValues, renderer);
        this.owner = owner;
	}

	protected boolean isSelectionEnabled() {
		return true;
	}
    
    /**
     * The flag this sets is cleared at the end of each applySelection.
     */
    protected void onClosing() {
        // The next apply selects all
        applying = true;
        super.onClosing();
    }

	protected void applySelection() {
        boolean all = false;
        boolean containsGeneral = false;
        UseCase[] selectedCases = null;
        boolean empty = false;
        // && binds tighter than ||, so the flag alone is enough to choose All.
        if (applying || getAllCheckBox().isSelected() && hasAllOption()) {
            all = true;
        } else {
            List selections = getSelectedItems();
            // With nothing checked and an All option present, this applies an empty filter,
            // leaving the bar with no chips and without All. Without an All option, nothing is
            // applied.
            if (selections == null || selections.isEmpty()) {
                if (!hasAllOption())
                    empty = true;
            } else {
                // contains uses equals, so the general entry is found by its string value.
                containsGeneral = selections.contains(UseCaseFilterBar.GENERAL_LABEL);
                ArrayList modules = new ArrayList(selections.size());
                for (Object sel : selections) {
                    if (sel instanceof UseCase)
                        modules.add((UseCase) sel);
                }
                // Only UseCase entries become cases; when there are none, selectedCases stays
                // null.
                if (!modules.isEmpty())
                    selectedCases = (UseCase[])
                        modules.toArray(new UseCase[modules.size()]);
            }
        }
        
        if (!empty) {
            owner.fireBeforeApply(this);
            owner.setFilter(all, containsGeneral, selectedCases);
        }
        applying = false;
    }
    
    protected boolean isModal() {
        return true;
    }
    
}
