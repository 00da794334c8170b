/*
 * Layered pane that stretches one child over its whole area: the owner's open editor if there is
 * one, otherwise the story list scroll pane.
 */
package icons;

import javax.swing.JLayeredPane;

class ContentLayeredPane extends JLayeredPane {

	final UseCasePane owner;

	ContentLayeredPane(UseCasePane aPane) {
		super();
		owner = aPane;
	}

	@Override
	public void doLayout() {
		(owner.currentEditor != null ? owner.currentEditor : owner.storyListScroll).setBounds(0, 0,
			getWidth(), super.getHeight());
	}
}
