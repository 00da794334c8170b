/*
 * Marks each given component state as updated with one fixed tag, then opens the filter dialog for
 * the given view over the root component that holds the popup's invoker.
 */
package icons;

import com.vp.plugin.action.VPAction;
import com.vp.plugin.action.VPContext;

import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

class ApplyFilterAction
extends BaseAction {

	final DiagramPopupMenu owner;
	final ComponentState[] items;
	final DiagramElement3 view;
	
	ApplyFilterAction(
			DiagramPopupMenu owner,
			ComponentState[] items,
			DiagramElement3 view
	) {
		
		this.owner=owner;
		this.items=items;
		this.view=view;
	}

	@Override
	public void performAction(VPAction action, VPContext context,
			ActionEvent event) {
		// With an empty array nothing is marked, but the dialog still opens.
		for (int i=0;i<this.items.length;++i) {
			
			items[i].markUpdated("7UdFrDg2Pl");
			
		}
		FilterDialog.showDialog(
				SwingUtilities.getRoot(owner.getInvoker()),
				this.view	);
	}
}
