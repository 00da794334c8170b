/*
 * Panel that right-aligns a message panel in a scroll pane, with an optional option panel under
 * it, and lays both out by hand in doLayout. The scroll pane gets the height the bottom band
 * leaves, and shows a vertical scroll bar only when the content is taller than that.
 */
package icons;

import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

public class SlideScrollPanel extends JPanel {
	private static final int MIN_BOTTOM_HEIGHT = 60;
	
	private final MessagePanel content = new MessagePanel();
	private final JScrollPane scrollPane = new JScrollPane(content, 
			ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER, 
			ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
	private OptionPanel bottomPanel;

	public SlideScrollPanel() {
		super();
		add(scrollPane);
		scrollPane.setBorder(null);
		setOpaque(false);
	}

	public MessagePanel getContent() {
		return content;
	}
	
	private JScrollPane getScrollPane() {
		return scrollPane;
	}
	
	/**
	 * The panel placed at the bottom is marked selected, giving it the compact look; the panel it
	 * replaces is unmarked and removed.
	 */
	public void setBottomPanel(OptionPanel panel) {
		if (this.bottomPanel != panel) {
			if (this.bottomPanel != null) {
				this.bottomPanel.setSelected(false);
				remove(this.bottomPanel);
			}
			this.bottomPanel = panel;
			if (panel != null) {
				panel.setSelected(true);
				add(panel);
			}
		}
	}
	
	public OptionPanel getBottomPanel() {
		return this.bottomPanel;
	}
	
	public void doLayout() {
		super.doLayout();
		
		MessagePanel thisContent = getContent();
		JScrollPane sp = getScrollPane();
		OptionPanel bp = getBottomPanel();

		int h = getHeight();

		int bph;
		int bwidth;
		if (bp != null) {
			bph = bp.getPreferredSize().height;
			// The bottom band is at least 60 pixels high and the panel is centred in it; e.g. a
			// 24-pixel panel sits (60-24)/2 = 18 pixels below the scroll pane.
			bwidth = Math.max(bph, MIN_BOTTOM_HEIGHT);
		} else {
			bwidth = 0;
			bph = 0;
		}

		Dimension d = thisContent.getPreferredSize();
		int w = d.width;
		int cph = h - bwidth;
		if (cph < d.height) {
			sp.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
			JScrollBar sb = sp.getVerticalScrollBar();
			sb.setBlockIncrement(50);
			sb.setUnitIncrement(10);
			
			int sbw = sb.getWidth();
			// A scroll bar not yet laid out reports width 0, so the scroll pane is laid out once
			// to learn the real width.
			if (sbw == 0) {
				sp.doLayout();
				sbw = sb.getWidth();
			}
			w += sbw;
		} else {
			sp.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		}
 
		int wp = getWidth();
		// The scroll pane and the bottom panel share this x and width, so both hug the right edge.
		int x = wp - w;
		sp.setBounds(x, 0, w, cph);

		if (bp != null) {
			int bpy = cph + (bwidth - bph) / 2;
			bp.setBounds(x, bpy, w, bph);
		}
	}
	
	/**
	 * A fixed 1 by 1 preferred size leaves the real size to the container this panel is placed in.
	 */
	public Dimension getPreferredSize() {
		return new Dimension(1, 1);
	}
}
