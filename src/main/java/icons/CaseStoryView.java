/*
 * A gray Swing component that holds one UseCaseStatementPanel, inset by fixed margins, and paints
 * it with antialiasing on. It tracks whether it is open. While open, restoreOpened refreshes the
 * panel's board at once. While closed, it only clears hover and sets a pending flag, which open()
 * consumes by calling restoreOpened again once it is active. Two static helpers work on a diagram:
 * computeOrigin finds a spot below the lowest ClassFigure child, and serialize records an undo
 * edit, positions a ComponentState and adds it to the parent.
 */
package icons;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;

import javax.swing.JComponent;

public class CaseStoryView extends JComponent implements CaseStoryController {
	
	private static final int TOP_MARGIN = 10;
	private static final int LEFT_MARGIN = 39;
	private UseCaseStatementPanel content;
	private final Project model;
	private final StoryCallback callback;
	
	public void openFromPanel() {
	}
	
	public CaseStoryView(Project model, StoryCallback callback) {
		super();
		this.model = model;
		this.callback = callback;
		setBackground(new Color(128,128,128));
		setLayout(null);
		add(content = new UseCaseStatementPanel(this.model, callback));
	}
	
	@Override
	public void doLayout() {
		// The panel gets 39 px on the left and on the right, 10 px at the top and none at the
		// bottom; for example, a 500x300 view gives the panel bounds (39, 10, 422, 290).
		content.setBounds(LEFT_MARGIN, TOP_MARGIN, getWidth() - LEFT_MARGIN - LEFT_MARGIN, getHeight() - TOP_MARGIN);
	}

	@Override
	public void paint(Graphics g) {
		if (g instanceof Graphics2D) {
			Graphics2D g2d = (Graphics2D) g;
			// Both hints are saved so the finally block can restore them, which leaves the
			// Graphics as the caller passed it even if child painting throws.
			Object prevAntiAliasing = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
			Object prevTextAntiAliasing = g2d.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);
			try {
				g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
				super.paint(g);
			}
			finally {
				g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, prevAntiAliasing);
				g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, prevTextAntiAliasing);
			}
		}
		else {
			super.paint(g);
		}
	}
	
	/**
	 * Reused on every paint, so filling the background allocates no new shape.
	 */
	private Rectangle2D bounds = new Rectangle2D.Float();
	/**
	 * True between open() and close().
	 */
	private boolean active = false;
	/**
	 * Set when restoreOpened ran while the view was closed; the next open() consumes it.
	 */
	private boolean pendingRefresh = false;
	
	@Override
	protected void paintComponent(Graphics g) {
		// Non-Graphics2D contexts get no background fill.
		if (g instanceof Graphics2D) {
			Graphics2D g2d = (Graphics2D) g;
			Paint prevPaint = g2d.getPaint();
			try {
				bounds.setFrame(0, 0, getWidth(), getHeight());
				g2d.setPaint(getBackground());
				g2d.fill(bounds);
			}
			finally {
				g2d.setPaint(prevPaint);
			}
		}
	}

	@Override
	public void restoreOpened() {
		// While open, the board is rebuilt now; while closed, only hover is cleared and the full
		// refresh waits for the next open().
		if (active) content.refreshBoard();
		else {
			refreshContent();
			pendingRefresh = true;
		}
	}

	@Override
	public void reload() {
		refreshContent();
	}

	private void refreshContent() {
		content.clearHover();
	}
	
	@Override
	public void open() {
		if (!active) {
			active = true;
			// restoreOpened now sees active as true, so it takes the refreshBoard branch; the
			// finally block clears the flag even if that refresh throws.
			if (pendingRefresh) try {
				restoreOpened();
			}
			finally {
				pendingRefresh = false;
			}
		}
	}

	@Override
	public void close() {
		if (active)
			active = false;
	}

	@Override
	public final void restoreStatus(CaseStoryController other,
			CaseStoryUIState savedState) {
		// Only a restore aimed at this same view triggers a refresh, and savedState is not read.
		if (other == this) restoreOpened();
	}

	@Override
	public final void applyStatus(CaseStoryUIState nextState) {
	}

	public void setSource(StoryDescription story) {
		content.setData(story);
	}
	
	/**
	 * Picks the ClassFigure child with the largest bottom (top + extent). For example, tops and
	 * extents of 20/100 and 200/40 give bottoms of 120 and 240, so the result is (50, 290). With
	 * no ClassFigure child the result is (50, 50), and on ties the earlier figure is kept.
	 */
	public static Point computeOrigin(UseCaseDiagramBase m_UseCaseParent) {
		ClassFigure parentPiece = null;
		Iterator iter = m_UseCaseParent.children();
		// The do-while is the body of the if, so next() is only reached after hasNext() has
		// returned true.
		if (iter != null && iter.hasNext()) do {
			Object elem = iter.next();
			if (elem instanceof ClassFigure) {
				ClassFigure candidate = (ClassFigure) elem;
				if (parentPiece == null || (candidate.getTop()+candidate.getExtent() > parentPiece.getTop()+parentPiece.getExtent()))
					parentPiece = candidate;
			}
		}
		while (iter.hasNext());
		return new Point(50, parentPiece != null ? parentPiece.getTop()+parentPiece.getExtent()+50 : 50);
	}

	public static void serialize(UseCaseDiagramBase m_UseCaseParent, Point coord,
			ComponentState msg) {
		// Record the change for undo
		UndoManager undoManager = UndoManager.getInstance();
		// Without an UndoManager instance, the change is still applied but leaves no undo entry.
		if (undoManager!=null)
		{
			DiagramElementChangeEdit log = new DiagramElementChangeEdit(msg);
			undoManager.record(log);
		}
		
		msg.setPosX(coord.x);
		msg.setPosY(coord.y);
		
		// Add the statement
		if (m_UseCaseParent.isContainer()) {
			m_UseCaseParent.addChild(msg);
			if (m_UseCaseParent.getScale()!=1.0)
			{
				// Reapply the coordinates when the parent is scaled
				msg.setPosX(coord.x);
				msg.setPosY(coord.y);
				msg.setMarker("6UdFrPl2Dg");
			}
		} else {
			// In this branch msg must be a ClassFigure or the cast throws ClassCastException; it
			// is given vertical layout and auto-size but is not added to the parent.
			ClassFigure d = (ClassFigure) msg;
			d.setVerticalLayout(true);
			d.setAutoSize(true);
		}
	}
}
