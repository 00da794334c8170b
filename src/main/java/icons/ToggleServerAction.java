package icons;

import java.awt.event.ActionEvent;

/**
 * Delegates its label, icon, state and work to {@link SelectInModel}.
 */
public class ToggleServerAction extends UmlAction {

	public ToggleServerAction() {
		// The label and icon are read once, at construction.
		super(SelectInModel.getLabel(), SelectInModel.getIcon());
	}

        @Override
	protected void perform(ActionEvent e) { 
		// The same false argument goes to both the action and its availability check.
		SelectInModel.selectInModel(false);
	}
	
        @Override
	protected boolean isAvailable() {	
            return SelectInModel.isSelectInModelEnabled(false);
	}
        
}
