package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

class LocateDiagramAction extends BaseAction {

	final DiagramPopupMenu owner;
	
	LocateDiagramAction(DiagramPopupMenu owner) {
		
		this.owner=owner;
		
	}

	@Override
	public void performAction(VPAction action, VPContext context,
			ActionEvent event) {
		
		// Asks the explorer tree to locate this diagram. It runs even when the diagram is locked.
		owner.diagram.getWorkspace().getManager().getExplorerView().getTree().locate(owner.diagram);
		
	}

}
