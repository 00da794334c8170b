/*
 * Loader tied to the group panel: each hook runs the parent's empty hook, then the panel's.
 */
package icons;

import java.util.ArrayList;

class PanelDiagramLoader extends DiagramLoader2 {
	
	final DiagramGroupPanel panel;
		
	PanelDiagramLoader(DiagramGroupPanel panel, ArrayList diagrams, DiagramsPanel owner) {
		super(diagrams, owner);
		this.panel = panel;
	}
	
	@Override
	public void run() {
		super.run();
		// Fires only after the base run has installed the groups and applied the scroll position.
		onFinish();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		panel.onStart();
	}

	@Override
	protected void onFinish() {
		super.onFinish();
		panel.onFinish();
	}
	
	@Override
	protected void onReady() {
		super.onReady();
		panel.onReady();
	}	

}
