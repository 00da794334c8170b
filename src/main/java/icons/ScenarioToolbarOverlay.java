/*
 * Stacks the detail pane under a toolbar button and a close button using absolute positioning.
 * While an overlay tray is shown, ToolbarPaneListener calls attachTo to move the buttons into the
 * tray's parent, and layoutToolbar positions them against the tray. When the tray finishes,
 * attachTo moves them back, and doLayout places them again here. For its context it reports this
 * panel's project and the owning storyboard panel.
 */
package icons;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;

/**
 * Hosts the detail pane together with its toolbar buttons; the buttons move
 * into an overlay tray while that tray is shown.
 */
class ScenarioToolbarOverlay extends JComponent implements ToolbarContext
{
	/**
	 * The detail pane starts 5 pixels down, while the toolbar buttons are placed at y 0 above it.
	 */
	private static final int TOP_MARGIN = 5;

	private final WireframePanel detailPane;
	private final Project project;
	private final CreateToolButton closeButton;
	private final ProjectBrowserButton toolbar;
	private final StoryboardPanel owner;

	public ScenarioToolbarOverlay(WireframePanel detailPane, Project project,
								  StoryboardPanel owner)
	{
		this.detailPane = detailPane;
		this.project = project;
		this.owner = owner;

		setLayout(null);

		add(closeButton = new ToolbarPaneListener(this));
		add(toolbar = new ProjectBrowserButton(
				this.project, null));
        add(this.detailPane);
	}

	/**
	 * Right-aligns the toolbar just below the body component and puts the close button at its
	 * left. For example, a body at x 10, width 300, y 20, height 100, with a toolbar width of 60,
	 * gives a toolbar at (250, 120).
	 */
	public void layoutToolbar(Component body)
	{
		Dimension barSize = toolbar.getPreferredSize();

		toolbar.setBounds(
				body.getX() + body.getWidth() - barSize.width,
				body.getY() + body.getHeight(), barSize.width, barSize.height);

		if (closeButton.isVisible())
		{
			Dimension closeSize = closeButton.getPreferredSize();
			int closeX = toolbar.getX() - closeSize.width;
			int closeY = toolbar.getY();
			closeButton.setBounds(closeX, closeY, closeSize.width, closeSize.height);
		}
	}

	/**
	 * Re-parents the buttons, because a Swing component can have only one parent. Adding at index
	 * 0 puts them first in z-order, so they paint over the detail pane.
	 */
	public void attachTo(boolean attach, OverlayTray tray)
	{
		if (attach)
		{
			Container parent = tray.getParent();
			if (closeButton.isVisible())
			{
				parent.add(closeButton);
			}
			parent.add(toolbar);
			repaintArea(parent);
		}
		else
		{
			if (closeButton.isVisible())
			{
				add(closeButton, 0);
			}
			add(toolbar, 0);
			repaintArea(this);
		}
	}

	/**
	 * Repaints only the union of the buttons' bounds within the given container.
	 */
	private void repaintArea(Container parent)
	{
		Rectangle area = toolbar.getBounds();
		if (closeButton.isVisible())
			area.add(closeButton.getBounds());
		parent.repaint(area.x, area.y, area.width, area.height);
	}

	@Override
	public void doLayout()
	{
		int width = getWidth();
		int height = getHeight();
		detailPane.setBounds(0, TOP_MARGIN, width, height);

		// The toolbar is placed here only while it is a child of this component. While it sits in
		// the tray's parent, layoutToolbar positions it instead.
		if (toolbar.getParent() == this)
		{
			Dimension barSize = toolbar.getPreferredSize();
			int barX = width - barSize.width;
			toolbar.setBounds(barX, 0, barSize.width, barSize.height);
		}

		if (closeButton.isVisible() && closeButton.getParent() == this)
		{
			Dimension closeSize = closeButton.getPreferredSize();
			int closeX = toolbar.getX() - closeSize.width;
			int closeY = toolbar.getY();
			closeButton.setBounds(closeX, closeY, closeSize.width, closeSize.height);
		}
	}

	public DiagramModel getModel()
	{
		return null;
	}

	public Project getProject()
	{
		return project;
	}

	/**
	 * Both content accessors return the owning storyboard panel, not the detail pane.
	 */
	public JComponent getContent()
	{
		return owner;
	}

	public Component getContentComponent()
	{
		return owner;
	}

	public void onDrop(Point location, JComponent draggedItem)
	{
	}
}
