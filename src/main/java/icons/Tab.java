/*
 * Draws one tab of a TabStrip as a fixed-size rounded body whose fill colour follows the selected
 * flag and the mouse state. The strip marks its first tab with a left handle and its last with a
 * right handle. Each handle adds HANDLE_WIDTH to the preferred width and an elliptical cap to the
 * outline. The contains override uses the same ellipses for hit testing, so clicks on the cut-away
 * corners miss. TabMouseListener writes the state field and asks the strip to select the tab on
 * release.
 */
package icons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.UIManager;

@SuppressWarnings("serial")
public class Tab extends JComponent
{
	final TabStrip strip;
	private static final Color BORDER_COLOR = new Color(0xac, 0xac, 0xac);

	/**
	 * Inside a handle strip the point must also lie in the ellipse, so corners outside the rounded
	 * cap are not part of the tab.
	 */
	@Override
	public boolean contains(int x, int y)
	{
		boolean c = super.contains(x, y);
		if (c)
		{
			if (leftHandle && x >= 0 && x < Tab.HANDLE_WIDTH)
			{
				// The ellipse is reused here and in paintComponent, so its frame is reset before
				// every test. For the left handle it spans x 0 to 30 over the full tab height.
				handleShape.setFrame(0,0,2*HANDLE_WIDTH,TAB_HEIGHT);
				c = handleShape.contains(x, y);
			}
			// The right test is skipped once the left test has already rejected the point. For a
			// tab 175 wide the right ellipse spans x 145 to 175.
			if (c && rightHandle)
			{
				int w = getWidth();
				if (x > w-Tab.HANDLE_WIDTH && x <= w)
				{
					handleShape
							.setFrame(w-2*HANDLE_WIDTH,0,2*HANDLE_WIDTH,TAB_HEIGHT);
					c = handleShape.contains(x, y);
				}
			}
		}
		return c;
	}
	
	public Tab(TabStrip strip)
	{
		this.strip = strip;
		addMouseListener(new TabMouseListener(this));
	}

	private boolean leftHandle = false;
	private boolean rightHandle = false;
	/**
	 * Reused for hit testing and painting; updateToggle keeps it non-null exactly while at least
	 * one handle flag is set.
	 */
	private Ellipse2D handleShape = null;
	
	/**
	 * Despite its name, it only reports whether the left handle is set.
	 */
	public boolean reset()
	{
		return leftHandle;
	}
	
	/**
	 * Sets the left-handle flag; TabStrip passes true for the first tab only.
	 */
	public void refresh(boolean first)
	{
		if (leftHandle != first)
		{
			this.leftHandle = first;
			updateToggle();
		}
	}
	
	/**
	 * Allocates the shared ellipse when a handle appears and drops it when neither handle is set.
	 * Both handle setters call this after a change.
	 */
	private void updateToggle()
	{
		if (leftHandle || rightHandle)
		{
			if (handleShape == null)
				handleShape = new Ellipse2D.Float();
		}
		else if (handleShape != null)
			handleShape = null;
	}
	
	/**
	 * Despite its name, it only reports whether the right handle is set.
	 */
	public boolean refreshLabels()
	{
		return rightHandle;
	}
	
	public void setRightHandle(boolean last)
	{
		if (rightHandle != last)
		{
			this.rightHandle = last;
			updateToggle();
		}
	}
	
	/**
	 * Holds 0 normal, 1 hover or 2 pressed, matching the private STATE constants. TabMouseListener
	 * writes the raw numbers because those constants are private.
	 */
	int state = STATE_NORMAL;
	boolean selected = false;
	private String title;
	private static final int TAB_WIDTH = 145;
	/**
	 * Package-visible because TabStrip uses it for layout and for its own preferred height.
	 */
	static final int TAB_HEIGHT = 0x1e;
	private static final int TEXT_PADDING_LEFT = 9;
	private static final int TEXT_PADDING_RIGHT = 9;
	private static final int HANDLE_WIDTH = 15;
	
	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}
	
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
			// Each handle widens the tab. For example, a tab with both handles prefers 145 + 15 +
			// 15 = 175 by 30, and a middle tab prefers 145 by 30.
			int w = TAB_WIDTH;
			if (leftHandle)
				w+=HANDLE_WIDTH;
			if (rightHandle)
				w+=HANDLE_WIDTH;
			s = new Dimension(w, TAB_HEIGHT);
		}
		return s;
	}
	
	private static final int STATE_NORMAL = 0;
	private static final int STATE_HOVER = 1;
	private static final int STATE_PRESSED = 2;
	
	private static final Color SELECTED_COLOR = new Color(0x34, 0xc1, 0);
	private static final Color SELECTED_TEXT_COLOR = new Color(0xff, 0xff, 0xff);
	private static final Color PRESSED_COLOR = new Color(0xc8, 0xce, 0xba);
	private static final Color HOVER_COLOR = new Color(0xe9, 0xf2, 0xd7);
	private static final Color NORMAL_COLOR = new Color(0xea, 0xea, 0xea);
	private static final Color TEXT_COLOR = new Color(0,0,0);
	
	private Rectangle2D bodyRect = new Rectangle2D.Float();

	public void setSelected(boolean selected)
	{
		this.selected = selected;		
	}
	
	/**
	 * Despite its name, it only returns the selected flag.
	 */
	public boolean showPopupMenu()
	{
		return selected;
	}
	
	@Override
	protected void paintComponent(Graphics g)
	{
		if (g instanceof Graphics2D)
		{
			Graphics2D g2 = (Graphics2D) g;
			Paint oldPaint = g2.getPaint();
			Font oldFont = g2.getFont();

			int w = getWidth();
			int h = getHeight();
			
			try
			{
				// Selection takes precedence, so a selected tab paints green whatever the hover or
				// pressed state.
				if (selected)
				{
					g2.setPaint(SELECTED_COLOR);
				}
				else if (state == STATE_PRESSED)
				{
					g2.setPaint(PRESSED_COLOR);
				}
				else if (state == STATE_HOVER)
				{
					g2.setPaint(HOVER_COLOR);
				}
				else
				{
					g2.setPaint(NORMAL_COLOR);
				}

				// The body sits at x 15 when a left handle needs room. Otherwise it is offset by
				// half a pixel so the one-pixel border lands on pixel centres.
				bodyRect.setFrame(leftHandle?HANDLE_WIDTH:0.5, 0.5, 
						TAB_WIDTH-1, TAB_HEIGHT-1);
				Shape s = bodyRect;
				if (leftHandle || rightHandle)
				{
					if (handleShape != null)
					{
						// The body and each cap ellipse are united into one Area, so a single fill
						// and border outline the whole shape. The left cap is centred on the
						// body's left edge and the right cap on its right edge.
						Area a = new Area(bodyRect);
						if (leftHandle)
						{
							handleShape.setFrame(bodyRect.getX()-HANDLE_WIDTH,
									bodyRect.getY(),
									2*HANDLE_WIDTH, bodyRect.getHeight());
							a.add(new Area(handleShape));
						}
						if (rightHandle)
						{
							handleShape
									.setFrame(bodyRect.getX()+bodyRect.getWidth()
											-HANDLE_WIDTH,
									bodyRect.getY(),
									2*HANDLE_WIDTH, bodyRect.getHeight());
							a.add(new Area(handleShape));
						}
						s = a;
					}
				}
				g2.fill(s);
				
				g2.setPaint(BORDER_COLOR);
				g2.draw(s);
				
				// Null or empty titles paint only the shape.
				if (title != null && title.length() > 0)
				{
					if (selected)
					{
						g2.setPaint(SELECTED_TEXT_COLOR);
					}
					else
					{
						g2.setPaint(TEXT_COLOR);
					}
					
					g2.setFont(UIManager.getFont("Label.font"));

					FontMetrics fm = g2.getFontMetrics();
					// The text is centred in the width left after the 9-pixel paddings on both
					// sides. For w = 175 that is 157, so the centre is 9 + 78.5 and textX is 87.5
					// minus half the text width.
					int maxTextWidth = w - TEXT_PADDING_LEFT - TEXT_PADDING_RIGHT;
					String text = TextFit.fitToWidth(title, maxTextWidth, fm);

					int textH = fm.getHeight();

					float textX = TEXT_PADDING_LEFT + maxTextWidth/2.0f - 
							fm.stringWidth(text)/2.0f;
					float textY = 0;
					// The baseline is placed so the font height is centred vertically. If the font
					// is taller than the tab, the baseline stays at 0.
					if (textH <= h)
					{
						textY = h/2.0f + textH/2.0f-fm.getDescent();
					}
					g2.drawString(text, textX, textY);
				}
			}
			finally
			{
				// Paint and font are restored even if drawing throws, because the Graphics is
				// shared with other painting.
				g2.setPaint(oldPaint);
				g2.setFont(oldFont);
			}
		}
	}

	private static final int LINE_WIDTH = 1;
}
