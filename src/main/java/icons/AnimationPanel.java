/*
 * Shows an animation above its control row and, as a Shape of kind 'a', gives out the model,
 * diagram and zoom of the document it is handed. Setting the document or zoom calls refreshView,
 * which lays the panel out again only while the update lock is enabled. setBusy switches the
 * cursor and the controls together.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Cursor;

import javax.swing.JPanel;

/**
 * The panel that shows an animation, with its controls below it. As a shape it stands for the
 * animated diagram of its document ('a'), drawn at the panel's zoom.
 */
public class AnimationPanel extends JPanel implements Shape {
	private final AnimationControlPanel controlPanel = new AnimationControlPanel();
	private final UpdateLock updateLock = new UpdateLock();
	private final TemporaryView sceneHolder = new TemporaryView(this);
	private SymbolLayerModel document;
	private double zoom = 1;
	private boolean busy;

	public AnimationPanel() {
		super(new BorderLayout());
		add(controlPanel, BorderLayout.SOUTH);
	}

	public AnimationControlPanel getControlPanel() {
		return controlPanel;
	}

	/** Lays out and paints the panel anew, e.g. after its voices changed. */
	public void refreshView() {
		// While the lock is off, changes are stored but not shown until a later refresh.
		if (!updateLock.isEnabled()) {
			return;
		}
		revalidate();
		repaint();
	}

	/** Off while a task drives the panel; the panel then isn't refreshed. */
	public UpdateLock getUpdateLock() {
		return updateLock;
	}

	public SymbolLayerModel getDocument() {
		return document;
	}

	public void setDocument(SymbolLayerModel document) {
		this.document = document;
		refreshView();
	}

	/** Holds the scene the panel shows. */
	public TemporaryView getSceneHolder() {
		return sceneHolder;
	}

	/** While busy the panel shows the wait cursor and its controls can't be used. */
	public void setBusy(boolean busy) {
		this.busy = busy;
		// A null cursor makes the panel use its parent's cursor again.
		setCursor(busy ? Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) : null);
		controlPanel.setEnabled(!busy);
		// The button is disabled separately because disabling a panel does not disable its
		// children.
		controlPanel.getVoiceButton().setEnabled(!busy);
	}

	public boolean isBusy() {
		return busy;
	}

	public char getType() {
		return 'a';
	}

	public Model getModel() {
		// Null until a document is set.
		return document == null ? null : document.getModel();
	}

	public DiagramElement3 getDiagram() {
		return document == null ? null : document.getDiagram();
	}

	public double getZoom() {
		return zoom;
	}

	public void setZoom(double zoom) {
		// Zero or negative zoom is reset to 1, so setZoom(0) and setZoom(-2) both give a zoom of
		// 1.
		this.zoom = zoom > 0 ? zoom : 1;
		refreshView();
	}
}
