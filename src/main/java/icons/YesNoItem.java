/*
 * Layout item that is a real child component: a transparent row of two centred, non-focusable Yes
 * and No buttons with localised captions and equal widths of at least 75 pixels. The owner panel
 * gives it bounds in doLayout, so it paints itself as a child and paintItem draws nothing.
 */
package icons;

import java.awt.FlowLayout;
import java.awt.Graphics2D;

import javax.swing.JButton;
import javax.swing.JPanel;

public class YesNoItem extends JPanel implements LayoutItem {
	private final int topSpacing;
	private final JButton yesButton;
	private final JButton noButton;
	final ItemStackPanel owner;
	
	public YesNoItem(ItemStackPanel component, int topSpacing) {
		super();
		owner = component;
		this.topSpacing = topSpacing;
		
	    Messages msgs = Messages.getInstance();
	    JButton btnYes = new JButton(msgs.getString("Yes")); //$NON-NLS-1$
		JButton btnNo = new JButton(msgs.getString("No")); //$NON-NLS-1$
		
		btnYes.setFocusable(false);
		btnNo.setFocusable(false);
		
		setLayout(new FlowLayout(FlowLayout.CENTER, 6, 0));
		add(btnYes);
		add(btnNo);
		
		ButtonWidthEqualizer eq = new ButtonWidthEqualizer();
		eq.addButton(btnYes);
		eq.addButton(btnNo);
		eq.setMinimumWidth(75);
		
		yesButton = btnYes;
		noButton = btnNo;
		
		setOpaque(false);
	}

	public JButton getYesButton() {
		return this.yesButton;
	}
	
	public JButton getNoButton() {
		return this.noButton;
	}
	
	/**
	 * Never empty, so the stack always reserves its top spacing and preferred height.
	 */
	public boolean isEmpty() {
		return false;
	}

	public int getTopSpacing() {
		return this.topSpacing;
	}

	public double getItemHeight() {
		return getPreferredSize().getHeight();
	}

	public void paintItem(Graphics2D g, LayoutContext ctx) {
	}
}
