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
		
		// Makes this diagram the window's selection, which the explorer tree locates. It runs even
		// when the diagram is locked.
		ApplicationController.getInstance().setSelectedDiagram(owner.diagram);
		
	}

}
