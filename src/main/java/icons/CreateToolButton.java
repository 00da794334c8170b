/*
 * Toolbar button that toggles a CreateTool overlay. An action opens the tray and disables the
 * button. While the tray is open, a left mouse press on the button closes it, and the tray's close
 * then resets this button. While a tool is open the button paints an active background and a
 * border. It is visible only when at least two loaded diagrams exist, or one loaded diagram while
 * the editor's current diagram is absent or not loaded.
 */
package icons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

public class CreateToolButton extends ToolButtonBase implements ActionListener, MouseListener
{
	private final TrayHost editorContext;
	
	/**
	 * Holds the open tray, or null when idle; CreateTool.close sets it back to null.
	 */
	OverlayTray activeTool = null;

	void updateTooltip(Messages labels) 
	{
		setToolTipText(labels.translate("Switch Diagram"));
	}
	
	public CreateToolButton(TrayHost editorContext)
	{
		this.editorContext = editorContext;
		
		ButtonIcon createDiagramIcon = new ButtonIcon();
		createDiagramIcon.setDimension(new Dimension(22, 22));
		
		setIcon(createDiagramIcon);
		addActionListener(this);
		
		updateTooltip(Messages.getInstance());
		updateVisibility();
	}
	
	/**
	 * Keeps the icon active (instead of pressed) while a tool is open
	 * @see icons.ToolButtonBase#onPressed(java.awt.event.MouseEvent)
	 */
	@Override
	protected void onPressed(MouseEvent me)
	{
		super.onPressed(me);
		if (this.activeTool != null) {
			
			Icon icon = getIcon();
			if (icon instanceof ActivatableIcon) {

				((ActivatableIcon)icon).setActive(true);
			}
		}
	}
	
	@Override
	public Paint getBackgroundPaint() 
	{
		// Uses the active paint only while a tool is open.
		return activeTool != null ? StateIconButton.ACTIVE_PAINT : super.getBackgroundPaint();
	}
	
	@Override
	public void paint(Graphics graphics) 
	{
		super.paint(graphics);
		if (activeTool != null && graphics instanceof Graphics2D) {
			
			Graphics2D g2d = (Graphics2D)graphics;
			
			// Color and stroke are saved and restored in finally, so the Graphics is handed back
			// as it was received.
			Color oldColor = g2d.getColor();
			Stroke oldStroke = g2d.getStroke();
			
			try
			{
				int w = getWidth();
				int h = getHeight();
				
				g2d.setColor(StateIconButton.BORDER_COLOR);
				g2d.setStroke(StateIconButton.BORDER_STROKE);
				// Inset by one pixel, with width minus 3, so the right and bottom lines stay
				// inside; for example, a 22-wide button draws from x=1 to x=20.
				g2d.drawRect(1, 1, w - 2 - 1, h - 2 - 1);
			}
			finally
			{
				g2d.setColor(oldColor);
				g2d.setStroke(oldStroke);
			}
		}
	}

	public OverlayTray getActiveTool()
	{
		return activeTool;
	}
	
	@Override
	public void actionPerformed(ActionEvent ae) 
	{
		if (this.activeTool == null) {
			
			// A disabled button fires no actions, so closing goes through mousePressed on the
			// listener registered below, which CreateTool removes again on close.
			setEnabled(false);
			setToolTipText(null);
			addMouseListener(this);
			this.activeTool = new CreateTool(this, editorContext);
			
			this.activeTool.putClientProperty("ignorePostCreateEditPackageOnFocusLost", Boolean.TRUE);
			
			Icon icon = getIcon();
			if (icon instanceof ActivatableIcon) {

				((ActivatableIcon)icon).setActive(true);
			}
			onStarted(this.activeTool);
		}
		else
		{
			// Button state is reset by CreateTool only when close reports a change.
			this.activeTool.close();
		}
	}

	/**
	 * Called after the tool has been opened; does nothing by default
	 * @param tool
	 */
	protected void onStarted(OverlayTray tool) 
	{
		
	}

	/**
	 * Called after the tool has been closed; does nothing by default
	 * @param tool
	 */
	protected void onFinished(OverlayTray tool) 
	{
		
	}

	/**
	 * Shows the button only when there is more than one diagram to switch to
	 */
	public void updateVisibility()
	{
		DiagramElement3[] diagrams = null;
		DiagramProject project = editorContext.getSite().getProject();
		if (project != null) {
			
			diagrams = project.getDiagrams();
		}
		
		int c = 0;
		if (diagrams != null) {
			
			for (DiagramElement3 diagram: diagrams)
			{
				// Only loaded diagrams count.
				if (diagram.isLoaded()) { 
					
					// Counting stops at two, since only "two or more" matters.
					if (++c >= 2) {
	
						break;
					}
				}
			}
		}
		// With exactly one loaded diagram the button still shows when the current diagram is
		// missing or not loaded; for example, one loaded and current null gives c=2.
		if (c == 1) {
			
			DiagramElement3 activeDiagram = editorContext.getCurrentDiagram();
			if (activeDiagram == null || !activeDiagram.isLoaded()) {
				
				c++;
			}
		}
		boolean visible = c >= 2;
		setVisible(visible);
	}
	
	@Override
	public void mouseClicked(MouseEvent me) 
	{
		// NOP
	}

	@Override
	public void mousePressed(MouseEvent me) 
	{
		if (SwingUtilities.isLeftMouseButton(me)) {
			
			// This listener is attached only while a tool is open, so this path closes the open
			// tool.
			cancelActiveTool();
		}
	}

	@Override
	public void mouseReleased(MouseEvent me) 
	{
		// NOP
	}

	@Override
	public void mouseEntered(MouseEvent me) 
	{
		// NOP
	}

	@Override
	public void mouseExited(MouseEvent me) 
	{
		// NOP
	}

	/*
	 * Cancel Active Tool
	 */
	public void cancelActiveTool()
	{
		if (this.activeTool != null) {
			
			activeTool.close();
		}
	}
}
