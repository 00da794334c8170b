package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

/**
 * Floating panel window.
 */
public class FloatingWindow extends JWindow {

	private final static int BORDER_SIZE = 5;

	/** Window header */
	final private DockPanel header;

	/** Listener used to move the container */
	private MouseAdapter dragListener;

	//---------------------------------------------------------------------
	//	Public constructors
	//---------------------------------------------------------------------

	/**
	 * Default constructor.
	 *
	 * @param owner window owner
	 * @param header dialog header
	 * @param content window content
	 */
	public FloatingWindow(final Component owner, final DockPanel header, final Component content) {
		// build window
		super((Frame) (SwingUtilities.getRoot(owner) instanceof Frame ? SwingUtilities.getRoot(owner) : null));

		// Store header
		this.header = header;

		// Set default window icon to root dialog's icon
		Component root = SwingUtilities.getRoot (owner);
		// Only a JFrame root supplies an icon. Any other root leaves the default icon, and a root
		// that is not a Frame also leaves the window without an owner.
		if (root instanceof JFrame) {
			setIconImage (((JFrame) root).getIconImage ());
		}

		// setup top handles (directions: 1 north, 2 north-east, 3 east, 4 south-east,
		// 5 south, 6 south-west, 7 west, 8 north-west)
		JPanel panel = new JPanel();
		panel.setOpaque(false);
		panel.setLayout(new BorderLayout(0, 0));
		// The corner handles take the WEST and EAST slots, so the CENTER handle stretches along
		// the whole north edge between them. The bottom strip uses the same layout.
		panel.add(new ResizeHandle(this, 8), BorderLayout.WEST);
		panel.add(new ResizeHandle(this, 1), BorderLayout.CENTER);
		panel.add(new ResizeHandle(this, 2), BorderLayout.EAST);

		// setup bottom handles
		JPanel panel_1 = new JPanel ();
		panel_1.setOpaque(false);
		panel_1.setLayout(new BorderLayout(0, 0));
		panel_1.add(new ResizeHandle(this, 6), BorderLayout.WEST);
		panel_1.add(new ResizeHandle(this, 5), BorderLayout.CENTER);
		panel_1.add(new ResizeHandle(this, 4), BorderLayout.EAST);

		// setup left handle
		JPanel panel_2 = new JPanel ();
		panel_2.setLayout(new BorderLayout(0, 0));
		panel_2.add(new ResizeHandle(this, 7), BorderLayout.WEST);

		// setup right handle
		JPanel panel_3 = new JPanel();
		panel_3.setLayout(new BorderLayout(0, 0));
		panel_3.add(new ResizeHandle(this, 3), BorderLayout.EAST);

		// build content panel
		JPanel panel_4 = new JPanel ();
		panel_4.setLayout(new BorderLayout(0, 0));
		panel_4.add(header, BorderLayout.NORTH);
		panel_4.add(content, BorderLayout.CENTER);

		// build dialog
		setLayout(new BorderLayout(0, 0));
		// The NORTH and SOUTH strips span the full width; the WEST and EAST strips sit between
		// them. The content takes the remaining centre.
		add(panel, BorderLayout.NORTH);
		add(panel_1, BorderLayout.SOUTH);
		add(panel_2, BorderLayout.WEST);
		add(panel_3, BorderLayout.EAST);
		add(panel_4, BorderLayout.CENTER);

		// setup drag listener for title
		this.dragListener = new WindowDragListener(this);
	}

	/**
	 * Show window at previous bounds.
	 *
	 * @param container container that is floated
	 */
	public void show(DockContainer container) {

		// Get header label
		JLabel label = this.header.getTitleLabel ();

		// allow dragging by header
		label.addMouseListener (this.dragListener);
		// Listeners are added here and removed in hide. Calls must stay paired, or a second show
		// registers the drag listener twice.
		label.addMouseMotionListener (this.dragListener);
		label.setCursor(Cursor.getPredefinedCursor (Cursor.MOVE_CURSOR));

		// Set bounds
		if (container != null) {
			// Without a container or stored bounds, the window keeps whatever bounds it already
			// has.
			Rectangle bounds = container.getStoredBounds();
			if (bounds != null) {
				setBounds (bounds);
			}
		}

		// and show
		setVisible (true);
	}

	/**
	 * Hide window.
	 *
	 * @param container container hiding the window
	 */
	public void hide(DockContainer container) {

		// Store current bounds
		if (container != null){
			// Bounds are saved before hiding, so the next show with the same container reopens at
			// the same place and size.
			container.setStoredBounds(getBounds());
		}

		// Dont allow dragging anymore
		JLabel label = this.header.getTitleLabel ();
		label.removeMouseListener (this.dragListener);
		label.removeMouseMotionListener (this.dragListener);
		label.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		// and hide
		setVisible (false);
	}
}
