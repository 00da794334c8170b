/*
 * Lays out a row of Tab components and tracks which one is selected, firing a property change when
 * the selection moves. setTabs adds the tabs as children and marks the first and last with
 * handles. doLayout centres the row at each tab's preferred size. paint turns on antialiasing
 * around all painting, so the tabs drawn as children are smoothed too. paintComponent fills the
 * background and draws a bottom border line.
 */
package icons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.WindowConstants;

@SuppressWarnings("serial")
public class TabStrip extends JComponent
{
	@Override
	public void paint(Graphics g)
	{
		if (g instanceof Graphics2D)
		{
			Graphics2D g2 = (Graphics2D) g;
			Object oldAntialiasing = g2.getRenderingHint(
					RenderingHints.KEY_ANTIALIASING);
			Object oldTextAntialiasing = g2.getRenderingHint(
					RenderingHints.KEY_TEXT_ANTIALIASING);
			try
			{
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
						RenderingHints.VALUE_ANTIALIAS_ON);
				g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
						RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
	
				// Children are painted inside super.paint, so the hints apply to every Tab. Both
				// hints are restored afterwards in the finally block.
				super.paint(g);
			}
			finally
			{
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
						oldAntialiasing);
				g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
						oldTextAntialiasing);
			}
		}
		else
		{
			super.paint(g);
		}
	}
	
	/**
	 * Places tabs at their preferred sizes in one row, centred when they fit and starting at x 0
	 * otherwise. For example, two end tabs of 160 each in a width of 500 start at x 90. Five tabs
	 * totalling 755 start at 0 and overflow to the right.
	 */
	@Override
	public void doLayout()
	{
		if (tabs!= null && tabs.length > 0)
		{
			int totalWidth = 0;
			int tabHeight = Tab.TAB_HEIGHT;
			int tabCnt = tabs.length;
			Dimension[] tabSizes = new Dimension[tabCnt];
			for (int i = 0; i < tabCnt; ++i)
			{
				Dimension tabSize = tabs[i].getPreferredSize();
				tabSizes[i] = tabSize;
				totalWidth += tabSize.width;
			}
			float x = 0;
			float y = 0;
			int w = getWidth();
			int h = getHeight();
			if (totalWidth <= w)
			{
				x = w / 2.0f - totalWidth / 2.0f;
			}
			// With the preferred height of 48, a 30-high tab is placed at y 9.
			if (tabHeight <= h)
			{
				y = h / 2.0f - tabHeight / 2.0f;
			}
			for (int i = 0; i < tabCnt; ++i)
			{
				Tab tab = tabs[i];
				Dimension ps = tabSizes[i];
				tab.setBounds((int) x, (int) y, ps.width, ps.height);
				// Advancing from the integer bounds just set keeps tabs touching, with no gaps
				// from fractional offsets.
				x = tab.getX() + tab.getWidth();
			}
		}
	}
	
	/**
	 * Shows a demo frame with five titled tabs, the first one selected, and the strip sized to its
	 * preferred size.
	 */
	public static void main(String[] args)
	{
		JFrame f = new JFrame();
		f.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		
		TabStrip strip = new TabStrip();
		Tab t1 = new Tab(strip);
		t1.setTitle("Use Case Statement");
		Tab t2 = new Tab(strip);
		t2.setTitle("Use Case Diagram");
		Tab t3 = new Tab(strip);
		t3.setTitle("Use Case");
		Tab t4 = new Tab(strip);
		t4.setTitle("User Story");
		Tab t5 = new Tab(strip);
		t5.setTitle("Sprint");
		
		strip.setTabs(new Tab[]{t1,t2,t3,t4,t5});
		strip.setSelectedTab(t1);
		
		f.setLayout(null);
		f.add(strip);
		Dimension ps = strip.getPreferredSize();
		strip.setBounds(0, 0, ps.width, ps.height);
		
		f.setBounds(100, 100, 500, 400);
		f.setVisible(true);
	}
	
	public TabStrip()
	{
		setLayout(null);
		setBackground(new Color(0xf0, 0xf0, 0xf0));
	}
	
	/**
	 * The preferred width is the sum of the tabs' preferred widths, and the height is TAB_HEIGHT
	 * plus TAB_INSET above and below: 30 + 9 + 9 = 48. With no tabs the width is 0.
	 */
	@Override
	public Dimension getPreferredSize()
	{
		Dimension s = null;
		if (isPreferredSizeSet())
		{
			s = super.getPreferredSize();
		}
		else
		{
			int w = 0;
			int h = Tab.TAB_HEIGHT;
			if (tabs!=null && tabs.length > 0)
			{
				for (Tab tab : tabs)
				{
					w += tab.getPreferredSize().width;
				}
			}
			h = h + TAB_INSET + TAB_INSET;
			s = new Dimension(w, h);
		}
		return s;
	}
	
	private Tab[] tabs = null;
	private Tab selectedTab = null;
	
	public Tab getSelectedTab()
	{
		return selectedTab;
	}
	
	/**
	 * Does nothing when the tab is already selected. Otherwise it clears the flag on the old tab,
	 * sets it on the new one, repaints both and fires the change with old and new values. Passing
	 * null clears the selection.
	 */
	public void setSelectedTab(Tab tab)
	{
		if (tab != selectedTab)
		{
			Tab oldSelectedTab = selectedTab;
			if (selectedTab != null)
			{
				selectedTab.setSelected(false);
				selectedTab.repaint();
			}
			selectedTab = tab;
			if (selectedTab != null)
			{
				selectedTab.setSelected(true);
				selectedTab.repaint();
			}
			firePropertyChange(SELECTED_TAB_PROPERTY, 
					oldSelectedTab, selectedTab);
		}
	}
	
	public Tab[] getTabs()
	{
		return tabs;
	}
	
	/**
	 * Removes the previous tabs from the component before adding the new ones. The first tab gets
	 * the left handle and the last the right handle, so a single tab gets both.
	 */
	public void setTabs(Tab[] tabs)
	{
		if (this.tabs != null && this.tabs .length > 0)
		{
			for (Tab t : this.tabs)
			{
				remove(t);
			}
		}
		this.tabs = tabs;
		if (this.tabs != null && this.tabs.length > 0)
		{
			int cnt = this.tabs.length;
			for (int i = 0; i < cnt; ++i)
			{
				Tab t = this.tabs[i];
				t.refresh(i == 0?true:false);
				t.setRightHandle(i == cnt-1?true:false);
				add(t);
			}
		}
	}
	
	private Rectangle2D backgroundRect = new Rectangle2D.Float();
	private Line2D borderLine = new Line2D.Float();
	private static final Color BORDER_COLOR = new Color(0xac, 0xac, 0xac);
	private static final int BORDER_WIDTH = 1;
	
	@Override
	protected void paintComponent(Graphics g)
	{
		if (g instanceof Graphics2D)
		{
			Graphics2D g2 = (Graphics2D) g;
			Paint oldPaint = g2.getPaint();

			int w = getWidth();
			int h = getHeight();
			
			try
			{
				Color bkgCol = getBackground();
				g2.setPaint(bkgCol);
				backgroundRect.setFrame(0, 0, w, h);
				g2.fill(backgroundRect);
				
				// Drawing at h - 0.5 puts the one-pixel line exactly on the bottom pixel row
				// instead of spreading it across two rows.
				float lineY = h-0.5f; // align on half pixel
				borderLine.setLine(0, lineY, w, lineY);
				g2.setPaint(BORDER_COLOR);
				g2.draw(borderLine);
			}
			finally
			{
				g2.setPaint(oldPaint);
			}
		}
	}
	
	/**
	 * Property name fired by setSelectedTab; listeners receive the old and new Tab, either of
	 * which may be null.
	 */
	public static final String SELECTED_TAB_PROPERTY = "selectedTabComponent";

	private static final int TAB_INSET = 9;
}
