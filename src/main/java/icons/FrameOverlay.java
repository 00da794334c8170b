/*
 * Overlay placed on a window's glass pane that offers the open project frames as clickable
 * thumbnails. The constructor builds one button per non-null frame, each with a picture painted
 * from the frame's content at that moment, and wires three ways to dismiss the overlay. select and
 * close share the glass pane, and close runs before a frame is brought forward so the overlay is
 * gone first. The tile panel implements FadeTimer.Fadeable, so a fade driver can set its opacity
 * through setAlpha.
 */
package icons;

import java.awt.AlphaComposite;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyVetoException;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Shows the open diagram frames as pictures over a window's glass pane. Clicking a picture brings
 * its frame forward and closes the overlay; clicking beside the pictures or pressing Escape only
 * closes it.
 */
public class FrameOverlay extends JComponent {

	/**
	 * Tile box in pixels; snapshots are scaled to fit inside it and the panel's preferred size is
	 * derived from it.
	 */
	private static final int THUMB_WIDTH = 200;

	private static final int THUMB_HEIGHT = 150;

	private final ProjectFrame[] frames;

	private final JComponent glassPane;

	private final ActionController controller;

	private final TilePanel panel = new TilePanel();

	public FrameOverlay(ProjectFrame[] frames, JComponent glassPane, ActionController controller) {
		this.frames = frames;
		this.glassPane = glassPane;
		this.controller = controller;
		setLayout(new BorderLayout());
		// Null slots in the array get no tile, but getFrames still returns them.
		for (int i = 0; i < frames.length; i++) {
			if (frames[i] != null) {
				panel.add(createTile(frames[i]));
			}
		}
		add(panel, BorderLayout.CENTER);
		// A click on the overlay outside the panel dismisses it.
		addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				close();
			}
		});
		// A click on the panel background between tiles also dismisses it. Tile clicks reach the
		// buttons themselves and go through select instead.
		panel.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				close();
			}
		});
		// WHEN_IN_FOCUSED_WINDOW makes Escape work wherever focus sits in the window, not only on
		// this component.
		getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "close");
		getActionMap().put("close", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				close();
			}
		});
	}

	/** The panel holding the pictures, which fades in. */
	public JComponent getPanel() {
		return panel;
	}

	public ProjectFrame[] getFrames() {
		return frames;
	}

	/** The glass pane is hidden until something is put on it, so it is shown with the overlay. */
	public void addNotify() {
		super.addNotify();
		// Runs once the overlay joins the component tree, so the glass pane appears only once it
		// has something to show.
		glassPane.setVisible(true);
	}

	/** Takes the overlay off the glass pane, which is hidden again. */
	public void close() {
		// The glass pane is relaid out and repainted after the removal so the tiles disappear at
		// once.
		glassPane.remove(this);
		glassPane.setVisible(false);
		glassPane.revalidate();
		glassPane.repaint();
	}

	/**
	 * Closes the overlay and brings the frame forward: on the main window's desktop through its
	 * frame manager, or in the window of its own that shows it.
	 */
	void select(ProjectFrame frame) {
		close();
		DiagramDesktop desktop = controller.getDocking().getDockingLayout().getFrameManager();
		// A frame on the main window's desktop is shown through the frame manager; any other frame
		// is raised by hand below.
		if (desktop != null && frame.getDesktopPane() == desktop.getDesktopPane()) {
			desktop.showFrame(frame);
			return;
		}
		// A frame held in a separate window needs that window brought to the front first, or
		// raising the frame alone may leave it hidden.
		Window window = SwingUtilities.getWindowAncestor(frame);
		if (window != null) {
			window.toFront();
		}
		frame.toFront();
		try {
			// A vetoed selection is only logged, so the frame stays raised but unselected.
			frame.setSelected(true);
		} catch (PropertyVetoException e) {
			ErrorLogger.logWarning(e);
		}
	}

	private JButton createTile(final ProjectFrame frame) {
		JButton tile = new JButton(frame.getTitle());
		tile.setVerticalTextPosition(SwingConstants.BOTTOM);
		tile.setHorizontalTextPosition(SwingConstants.CENTER);
		// With no picture, the tile shows only the title.
		Image picture = snapshot(frame);
		if (picture != null) {
			tile.setIcon(new ImageIcon(picture));
		}
		tile.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				select(frame);
			}
		});
		return tile;
	}

	/** A picture of the frame's content scaled to fit a tile; null while it has no size. */
	private static Image snapshot(ProjectFrame frame) {
		// The snapshot uses the content pane's current size, so a frame that has never been laid
		// out has no picture.
		JComponent content = (JComponent) frame.getContentPane();
		int width = content.getWidth();
		int height = content.getHeight();
		if (width <= 0 || height <= 0) {
			return null;
		}
		// TYPE_INT_RGB has no alpha channel, so areas the content does not paint come out black.
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		try {
			content.paint(g);
		} finally {
			g.dispose();
		}
		// The smaller ratio keeps the aspect ratio. For example, 800x600 gives min(0.25, 0.25) and
		// so 200x150, while 1000x300 gives min(0.2, 0.5) and so 200x60.
		double scale = Math.min(THUMB_WIDTH / (double) width, THUMB_HEIGHT / (double) height);
		// Each side is kept to at least one pixel. For example, 4000x10 content scales by 0.05 to
		// 200x0.5, whose height would otherwise truncate to 0.
		return image.getScaledInstance(Math.max(1, (int) (width * scale)), Math.max(1, (int) (height * scale)),
				Image.SCALE_SMOOTH);
	}

	/** Dims what is behind it and draws the tiles with the opacity of the fade. */
	private static final class TilePanel extends JPanel implements FadeTimer.Fadeable {

		/**
		 * Starts fully opaque, so the panel shows normally even if no fade ever runs.
		 */
		private float alpha = 1f;

		TilePanel() {
			super(new FlowLayout(FlowLayout.CENTER, 24, 24));
			setOpaque(false);
			// Asks for room for a 3 by 2 grid of tiles, which is 600x300.
			setPreferredSize(new Dimension(THUMB_WIDTH * 3, THUMB_HEIGHT * 2));
		}

		public void setAlpha(float alpha) {
			// Values outside 0 to 1 from a fade driver are clamped, since AlphaComposite rejects
			// them.
			this.alpha = Math.max(0f, Math.min(1f, alpha));
		}

		public void paint(Graphics g) {
			Graphics2D g2 = (Graphics2D) g.create();
			try {
				// The composite applies both to the dimming rectangle and to the tiles painted
				// through super.paint, so everything fades together.
				g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
				// Black at half alpha dims what lies behind, and the fade alpha scales it further.
				g2.setColor(new Color(0, 0, 0, 128));
				g2.fillRect(0, 0, getWidth(), getHeight());
				super.paint(g2);
			} finally {
				g2.dispose();
			}
		}
	}
}
