/*
 * Layered pane whose layout stretches the panel's main panel over its whole area; no other child
 * is positioned here.
 */
package icons;

import javax.swing.JLayeredPane;

class SprintLayeredPane extends JLayeredPane {

	final SprintPanel view;
	
	SprintLayeredPane(SprintPanel view) {
		this.view = view;
	}
	
	@Override
	public void doLayout() {
		view.mainPanel.setBounds(0, 0, getWidth(), getHeight());
	}
}
