/*
 * Close button that also tracks the overlay tray it works with. When the tray starts, it
 * subscribes to the tray's pane visibility and resize events. When the pane becomes visible, it
 * moves the overlay's buttons next to the tray and positions them, and each resize positions them
 * again. When the tray finishes, it unsubscribes and moves the buttons back into the overlay.
 */
package icons;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ToolbarPaneListener extends CreateToolButton implements ComponentListener,
		PropertyChangeListener
{
	private final ScenarioToolbarOverlay overlay;

	public ToolbarPaneListener(ScenarioToolbarOverlay overlay)
	{
		super(overlay);
		this.overlay = overlay;
	}

	@Override
	protected void onStarted(OverlayTray ctc)
	{
		super.onStarted(ctc);

		ctc.addPropertyChangeListener("paneVisibleChanged", this);
		ctc.addComponentListener(this);
	}

	@Override
	protected void onFinished(OverlayTray ctc)
	{
		super.onFinished(ctc);

		ctc.removePropertyChangeListener("paneVisibleChanged", this);
		ctc.removeComponentListener(this);

		// The buttons return to the overlay only here. The pane becoming hidden does not move
		// them.
		overlay.attachTo(false, ctc);
	}

	public void propertyChange(PropertyChangeEvent event)
	{
		if ("paneVisibleChanged".equals(event.getPropertyName()))
		{
			Object value = event.getNewValue();
			// Only a true Boolean triggers the move. Any other value is ignored.
			if (value instanceof Boolean && (Boolean)value)
			{
				OverlayTray ctc = (OverlayTray)event.getSource();
				overlay.attachTo(true, ctc);
				overlay.layoutToolbar(ctc);
			}
		}
	}

	public void componentResized(ComponentEvent e)
	{
		overlay.layoutToolbar(e.getComponent());
	}

	public void componentMoved(ComponentEvent e)
	{
	}

	public void componentShown(ComponentEvent e)
	{
	}

	public void componentHidden(ComponentEvent e)
	{
	}
}
