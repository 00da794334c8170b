/*
 * Shows a question over a Canvas and reports its answer once. show asks the subclass for a
 * ConfirmPane, lets it build its layout, sizes it and centres it in the canvas's popup layer. It
 * also listens for presses on the canvas. finish removes the listener and the pane, records the
 * answer and calls onClosed. The finished flag makes finish run only once and stops a finished
 * dialog from being shown again.
 */
package icons;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLayeredPane;

/**
 * A question asked over a diagram canvas: the content (made by createContent) is shown in the
 * canvas's popup layer, centred, until finish is called. An auto-closing dialog also finishes
 * (unconfirmed) when the user clicks the canvas outside it.
 */
public abstract class ConfirmDialog {

	private final Canvas canvas;

	/**
	 * Null until show runs. outsideClick and getPreferredSize test it, so they behave correctly
	 * before the dialog appears.
	 */
	private ConfirmPane content;

	private boolean autoClose = true;

	private boolean finished;

	private boolean confirmed;

	private final MouseAdapter outsideClick = new MouseAdapter() {
		@Override
		public void mousePressed(MouseEvent e) {
			// Both the press point and the pane bounds are in the canvas's coordinates, because
			// the listener is on the canvas and the pane is its direct child.
			if (isAutoClose() && content != null && !content.getBounds().contains(e.getPoint())) {
				finish(false);
			}
		}
	};

	protected ConfirmDialog(Canvas canvas) {
		this.canvas = canvas;
	}

	/** Makes the content of the dialog. */
	protected abstract ConfirmPane createContent();

	/** The title shown at the top of the dialog. */
	protected abstract String getTitleText();

	/** The question. */
	protected abstract String getMessageText();

	/** Called once when the dialog is finished; yes tells whether it was confirmed. */
	protected abstract void onClosed(boolean yes);

	/** The size of the dialog; by default its content's preferred size. */
	protected Dimension getPreferredSize() {
		// The 300 by 150 fallback applies only when called before show; show itself asks for the
		// size after content exists.
		return content != null ? content.getPreferredSize() : new Dimension(300, 150);
	}

	/** The gap between the parts of the dialog, in pixels. */
	protected int getButtonGap() {
		return 5;
	}

	public Canvas getCanvas() {
		return canvas;
	}

	/** Whether a click on the canvas outside the dialog finishes it. */
	public boolean isAutoClose() {
		return autoClose;
	}

	public void setAutoClose(boolean autoClose) {
		this.autoClose = autoClose;
	}

	/** Shows the dialog over the canvas (once). */
	public void show() {
		// A second call, or a call after finish, does nothing. Calling finish before show
		// therefore means the dialog never appears.
		if (content != null || finished) {
			return;
		}
		content = createContent();
		// The layout is built before the size is read, so getPreferredSize sees the pane's
		// filled-in parts.
		content.buildLayout();
		Dimension size = getPreferredSize();
		// Centres the pane and clamps at 0. An 800 by 600 canvas with a 300 by 150 pane gives
		// origin 250,225; a canvas narrower than the pane puts it at the left edge.
		Point origin = new Point(Math.max(0, (canvas.getWidth() - size.width) / 2), Math.max(0, (canvas.getHeight() - size.height) / 2));
		content.setBounds(origin.x, origin.y, size.width, size.height);
		canvas.add(content, JLayeredPane.POPUP_LAYER);
		canvas.addMouseListener(outsideClick);
		canvas.revalidate();
		canvas.repaint();
	}

	/** Closes the dialog; confirmed tells whether the user went on with the question's action. */
	public void finish(boolean confirmed) {
		if (finished) {
			return;
		}
		// The flag is set before onClosed runs, so a finish call made from onClosed or from the
		// listener returns at once.
		finished = true;
		this.confirmed = confirmed;
		// The listener is removed even when the pane never appeared, so a finished dialog never
		// reacts to later clicks.
		canvas.removeMouseListener(outsideClick);
		if (content != null) {
			canvas.remove(content);
			canvas.repaint();
		}
		onClosed(confirmed);
	}

	public boolean isFinished() {
		return finished;
	}

	public boolean isConfirmed() {
		return confirmed;
	}
}
