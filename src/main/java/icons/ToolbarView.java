/*
 * Base for toolbar views. It builds a toolbar with a back button on the left and content-supplied
 * buttons on the right, plus a close button that hides the workspace panel. Its refresh-handler
 * methods do nothing.
 */
package icons;

import com.vp.postmania.model.TWKPostmaniaRefreshResultData;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class ToolbarView implements RefreshHandler {
	protected final ToolbarButton createCloseButton() {
		ToolbarButton button = new ToolbarButton(IconLoader.load("icons/VPUML/toolbar/CloseSmall.png"));
		button.setToolTipText(Messages.getInstance().get("Close"));
		
		button.addActionListener(new CloseAction(this));
		return button;
	}

	protected void hidePanel() {
		Application.getInstance().getWorkspace().setPanelVisible(false);
	}

	/**
	 * Replaces the parent's layout with a BorderLayout. The back button, wired to content.goBack
	 * through BackAction, sits in a left-flowing west panel, and content.addButtons fills a
	 * right-flowing east panel.
	 */
	protected final void layoutToolbar(JComponent parent,
			ToolbarContent content) {
		JPanel tmpPanel;
		parent.setLayout(new BorderLayout());
		
		// add back button
		parent.add(BorderLayout.WEST, tmpPanel = new JPanel());
		tmpPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		ToolbarButton button = new ToolbarButton(IconLoader.load("icons/VPUML/toolbar/Back18.png"));
		button.setToolTipText(content.getBackToolTip());
		button.addActionListener(new BackAction(this,content));
		tmpPanel.add(button);
		
		parent.add(BorderLayout.EAST, tmpPanel = new JPanel());
		tmpPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
		
		content.addButtons(tmpPanel);
	}

	public void setData(Object data) {
	}

	public Object getData() {
		// Holds no data, so it always returns null.
		return null;
	}

	public void refresh(TWKPostmaniaRefreshResultData result) {
	}
}
