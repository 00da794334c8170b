/*
 * Builds one group panel per collected diagram, installs them in the content panel, reveals the
 * first visible group's strip, and restores the saved scroll position when it belongs to the
 * current project. The three hooks are empty here; each built panel forwards its strip's hooks to
 * them.
 */
package icons;

import java.util.ArrayList;

class DiagramLoader2 implements Runnable {

	private final ArrayList diagrams;
	private final DiagramsPanel owner;
	private final boolean hasReadOnlyContext;	
	
	public DiagramLoader2(ArrayList result, DiagramsPanel owner) {
		this.diagrams = result;
		this.owner = owner;
		// Computed once at construction, so moving the owner later does not change focus or reveal
		// behaviour.
		hasReadOnlyContext = ProjectBrowser.isInBrowser(this.owner);
	}

	public void run() {

		int n = diagrams.size();
		DiagramItemPanel[] items = new DiagramItemPanel[n];
		for(int i = 0; i < n; ++i) {
			items[i] = new ItemDiagramLoader(this, (DiagramInfo)diagrams.get(i), owner);			
		}	
		owner.getContent().setItems(items);
		owner.invalidate();
		owner.validate();
		if (!hasReadOnlyContext) {
			owner.getContext().getFocusComponent().requestFocusInWindow();
		}
		// Starting at -1 makes the search begin at index 0, so the first visible group is
		// revealed; the read-only flag becomes the initialize argument.
		owner.getContent().forwardFromIndexFlagged(0, 0, -1, hasReadOnlyContext);
		if (DiagramsPanel.lastState != null && DiagramsPanel.lastState.projectId.equals(owner.getSession().getProjectId())) {
			owner.getScrollPane().getVerticalScrollBar().setValue(DiagramsPanel.lastState.scrollPosition);
		}
	}
	
	protected void onStart() {
		// do nothing
	}
	
	protected void onFinish() {
		// do nothing
	}
	
	protected void onReady() {
		// do nothing		
	}
}
