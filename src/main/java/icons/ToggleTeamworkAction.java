package icons;

import java.awt.event.ActionEvent;

/**
 * Delegates its label, icon, state and work to {@link SelectInDiagram}.
 */
public class ToggleTeamworkAction extends UmlAction {

	public ToggleTeamworkAction() {
		// The label and icon are read once, at construction.
		super(SelectInDiagram.getLabel(), SelectInDiagram.getIcon());
	}

        @Override
	protected void perform(ActionEvent e) { 
		// The same false argument goes to both the action and its availability check.
		SelectInDiagram.selectInDiagram(false);
		
	}
	
        @Override
	protected boolean isAvailable() {	
                return SelectInDiagram.isSelectInDiagramEnabled(false);
	}
}
