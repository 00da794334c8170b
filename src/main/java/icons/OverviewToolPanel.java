/*
 * Lays out one button per tool, left to right, in an etched panel. Pressing any button also hides
 * the panel, and showAt places the panel clamped to the canvas.
 */
package icons;

import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * The panel of overview tools laid over an overview canvas: one button per tool. Running a tool
 * hides the panel.
 */
public class OverviewToolPanel extends JPanel {
	private final OverviewCanvas canvas;

	public OverviewToolPanel(OverviewCanvas canvas, OverviewTool[] tools) {
		super(new FlowLayout(FlowLayout.LEFT, 2, 2));
		this.canvas = canvas;
		setBorder(BorderFactory.createEtchedBorder());
		for (OverviewTool tool : tools) {
			JButton button = new JButton(tool);
			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setVisible(false);
				}
			});
			add(button);
		}
		setSize(getPreferredSize());
	}

	/** Shows the panel at the point, kept inside the canvas. */
	public void showAt(Point location) {
		// Sizing first lets the clamp use the real width and height.
		setSize(getPreferredSize());
		// On a 500 wide canvas, a 120 wide panel asked for at x 450 goes to 380; a canvas narrower
		// than the panel gives 0.
		int x = Math.max(0, Math.min(location.x, canvas.getWidth() - getWidth()));
		int y = Math.max(0, Math.min(location.y, canvas.getHeight() - getHeight()));
		setLocation(x, y);
		setVisible(true);
	}
}
