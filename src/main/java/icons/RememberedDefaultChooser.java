package icons;

/**
 *  A choice menu that remembers the last choice the user has made for it.
 */
public class RememberedDefaultChooser 
extends ChoiceMenu {

	@Override
	public void setVisible(boolean b) {
		// Preselects only on the hidden-to-visible transition, so calls on an already visible menu
		// leave the selection alone.
		if (b && !isVisible()) {
			preselect (resolveChoice (defaultItem));
		}
		super.setVisible(b);
	}
 
 	private ChoiceItem defaultItem;
	public RememberedDefaultChooser(Canvas diagram, ChoiceItem[] itemDescriptors, ChoiceItem initialItem) {
		super(diagram, itemDescriptors, initialItem);
		defaultItem = initialItem;
	}
	
	/**
	 * Looks up the choice stored for this menu in the user settings.
	 * @return the remembered choice or <code>null</code>. 
	 */
	private StoredChoice findStoredChoice() {
		// Settings are stored as flat pairs {key0, value0, key1, value1, ...}. The first matching
		// key wins, and a trailing key without a value is ignored. For {"a","x","b","y"} and key
		// "b" the result is value "y" at index 3.
		StoredChoice storedItem = null;
    	final String[] storedChoices = AppContext2.getInstance().getUserSettings().getRememberedChoices();
    	// The stored choices are pairs of menu key and chosen item name.
    	if (storedChoices != null) {
    		final String topic = getMenuKey();
    		final int max = storedChoices.length;
		    for (int i = 0; storedItem == null && i < max; i += 2) {
		    	if (topic.equals(storedChoices[i]) && i < max - 1) {
		    		storedItem = new StoredChoice(storedChoices[i+1], i+1);
		    	}
		    }
    	}
    	return storedItem;
	}

	protected ChoiceItem resolveChoice(ChoiceItem initialChoice) {
		ChoiceItem newDefaultItem = null;
		// select the most recently used default action
		final StoredChoice storedItem = findStoredChoice();
		if (storedItem != null) {
    	final ChoiceItem[] autoSelectables = getItems();
    	int count = autoSelectables.length; 
    	// search from back to front
    	while (newDefaultItem == null && --count >= 0) {
    		ChoiceItem eachItem = autoSelectables[count];
    		if (storedItem.value.equals(eachItem.getName())) {
    			newDefaultItem = eachItem;
    		}
    	}
		}
		if (newDefaultItem == null) newDefaultItem = initialChoice;
		return newDefaultItem;
	}

	/**
	 * Also stores the selected item's name to the user settings. 
	 */
	@Override
	protected void selectItem(ChoiceItem value) {
		super.selectItem(value);
		storeChoice(value);
	}
	
	/**
	 * Stores the name of the chosen item to the user settings.
	 */
	protected void storeChoice(ChoiceItem chosenItem) {
		// Items without a name are not remembered.
		final String choice = chosenItem.getName();
		if (choice != null) {
			final UserSettings settings = AppContext2.getInstance().getUserSettings();
	    final String[] storedPreferences = settings.getRememberedChoices();
	    if (storedPreferences == null) {
	    	settings.setRememberedChoices(new String[] {getMenuKey(), choice});
	    } else {
	    	final StoredChoice storedItem = findStoredChoice();
	    	// An existing entry is overwritten at its value index without calling
	    	// setRememberedChoices().
	    	if (storedItem != null) {
	    		// update the remembered choice in place
	    		storedPreferences[storedItem.index] = choice;
	    	} else {
			    // A new key/value pair is appended, growing the array by 2.
			    int size = storedPreferences.length;
			    String[] newPreferences = new String[size+2];
			    System.arraycopy (storedPreferences, 0, newPreferences, 0, size);
			    newPreferences[size++] = getMenuKey();
			    newPreferences[size++] = choice;
			    settings.setRememberedChoices(newPreferences);
	    	}
	    }
		}
	}
}//end RememberedDefaultChooser
