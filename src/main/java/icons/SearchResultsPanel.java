/*
 * A browse panel that shows a fixed Search Results title above a scrollable ItemListPanel built
 * from the SearchResult entries passed to showResults. Layout is manual: the title sits at a fixed
 * offset, and the list fills the space below and to the right of it. Filtering, refreshing and
 * selection do nothing here, and getSelection returns null. loadResults passes the job of opening
 * a diagram to a task that runs later on the event queue.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class SearchResultsPanel extends BrowsePanel
{
	private final JLabel titleLabel;
	private static final int labelLeft = 60, labelTop = 40, labelGap = 30, listLeft = 125, listTopGap = 30;
	public static final String title = "Search Result";
	static final Color background = new Color(230, 231, 230);
	private ItemListPanel resultList;
	private final JScrollPane scrollPane;

	@Override
	public void refresh()
	{
	}

	@Override
	public void doLayout()
	{
		final int width = getWidth();
		final int height = getHeight();

		Dimension size = titleLabel.getPreferredSize();
		titleLabel.setBounds(labelLeft, labelTop, size.width, size.height);

		int x = listLeft;
		// The list starts listTopGap below the title. A 30 px title gives y = 40 + 30 + 30 = 100,
		// so in an 800 by 600 panel the list is 675 by 500; sizes clamp to 0 when the panel is
		// smaller.
		final int y = titleLabel.getY() + titleLabel.getHeight() + listTopGap;

		int listWidth = width - x;
		if (listWidth < 0)
		{
			listWidth = 0;
		}

		int listHeight = height - y;
		if (listHeight < 0)
		{
			listHeight = 0;
		}

		scrollPane.setBounds(x, y, listWidth, listHeight);
	}

	public SearchResultsPanel(final ProjectBrowser owner, final ProjectModel model, final DiagramElement3 nullDiagram)
	{
		super(owner, model, nullDiagram);

		setLayout(null);
		setBackground(background);

		add(scrollPane = new JScrollPane());
		scrollPane.setBorder(null);
		scrollPane.setOpaque(false);
		scrollPane.getViewport().setOpaque(false);
		TabContentPanel.configureScrollBars(scrollPane);

		add(titleLabel = new JLabel(Messages.getInstance().translate("Search Results")));
		titleLabel.setFont(titleLabel.getFont().deriveFont(24F));
		titleLabel.setForeground(new Color(64, 64, 64));
	}

	void loadResults(final DiagramElement3 diagram)
	{
		// The wait cursor covers only this method, which returns once the task is scheduled; the
		// finally block restores the default cursor even if getting the controller throws.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		try
		{
			final Component root = SwingUtilities.getRoot(this);
			final Workbench workbench = Workbench.getInstance();
			final ApplicationController controller = workbench.getController();

			// Marks the application busy for this panel's top-level window before
			// ResultsDisplayTask opens the diagram on the event queue.
			controller.setBusy(root, true);

			SwingUtilities.invokeLater(new ResultsDisplayTask(this, diagram));
		}
		finally
		{
			setCursor(Cursor.getDefaultCursor());
		}
	}

	@Override
	protected void paintComponent(final Graphics g)
	{
		if (g instanceof Graphics2D)
		{
			final Graphics2D graphics = (Graphics2D) g;
			final Color oldBackground = graphics.getBackground();
			try
			{
				// clearRect fills with the graphics context's background colour, so that colour is
				// swapped to this panel's background and restored afterwards.
				graphics.setBackground(getBackground());
				graphics.clearRect(0, 0, getWidth(), getHeight());
			}
			finally
			{
				graphics.setBackground(oldBackground);
			}
		}
	}

	public void showResults(final SearchResult[] results, final String scope, final Project model)
	{
		// Each call builds a new list, which replaces the previous one both in the scroll pane and
		// in resultList.
		scrollPane.setViewportView(resultList = new ItemListPanel(results, scope, model, this));
	}

	@Override
	public String getTitle()
	{
		return title;
	}

	@Override
	public void applyFilter(String filter)
	{
	}

	@Override
	protected boolean hasResults()
	{
		// Returns false before any showResults call, and also when the list is empty.
		return resultList != null && !resultList.isEmpty();
	}

	@Override
	public void clearSelection()
	{
		// there is no way to clear selection for a Search Result
	}

	@Override
	public void setSelection(final Selection selection)
	{
		// there is no way to load selection for a Search Result
	}

	@Override
	public Selection getSelection()
	{
		// there is no way to load selection for a Search Result
		return null;
	}
}
