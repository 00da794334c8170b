package icons;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ViewSelectionListener implements ItemListener {

	final SprintPanel view;
	
	ViewSelectionListener(SprintPanel view) {
		this.view = view;
	}
	
	@Override
	public void itemStateChanged(ItemEvent event) {
		// filter out deselect
		if (event.getStateChange() != ItemEvent.SELECTED) 
			return; 
		// The item must be a SprintTab. Anything else throws ClassCastException.
		SprintTab sel = (SprintTab) event.getItem();
		view.showView(sel);
	}

}
