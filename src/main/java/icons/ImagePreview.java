/*
 * showImage fills the card for one link. It remembers the text area and token, shows the link text
 * and an address tooltip, and loads the picture either from a file path or, for addresses
 * containing ://, through ImageLoader in the background. setIcon scales and shows a picture, or
 * falls back to showing the address as text. The shared state is the locked flag, set by the mouse
 * listener, and the remembered token, which decides whether a late web result is still wanted and
 * which text range a click selects.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

/**
 * The card an editor shows in place of its tool bar while exactly one image link of a text is
 * selected: the linked picture (scaled to the card's height) and the link's text. While the mouse
 * is over the card it is locked, so the editor keeps showing it.
 */
class ImagePreview {
	private final boolean editable;
	private final JPanel panel = new JPanel(new BorderLayout());
	private final JLabel imageLabel = new JLabel();
	private final JLabel textLabel = new JLabel();
	private boolean locked;
	private JTextArea area;
	private ModelLinkToken token;

	ImagePreview(boolean editable) {
		this.editable = editable;
		imageLabel.setHorizontalAlignment(SwingConstants.CENTER);
		textLabel.setBorder(BorderFactory.createEmptyBorder(0, 6, 0, 6));
		panel.add(imageLabel, BorderLayout.CENTER);
		panel.add(textLabel, BorderLayout.EAST);
		MouseAdapter lock = new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				locked = true;
			}

			public void mouseExited(MouseEvent e) {
				locked = false;
			}

			public void mouseClicked(MouseEvent e) {
				selectLink();
			}
		};
		panel.addMouseListener(lock);
		// The image label gets the listener too: once a tooltip is set it receives mouse events
		// itself, which then no longer reach the panel, and the card would stay unlocked while the
		// mouse is over the picture.
		imageLabel.addMouseListener(lock);
	}

	JComponent getComponent() {
		return panel;
	}

	boolean isLocked() {
		return locked;
	}

	/** Shows the picture of the link selected in the text area of the editor. */
	void showImage(JComponent editor, JTextArea area, ModelLinkToken token) {
		this.area = area;
		this.token = token;
		textLabel.setText(token.linkText);
		imageLabel.setToolTipText(token.value);
		if (token.value.contains("://")) {
			// Clears the old picture first, so the address shows as text until the download
			// arrives.
			setIcon(null);
			loadWebImage(token);
		} else {
			setIcon(loadImage(token.value));
		}
	}

	/** Shows the picture scaled to the card's height, or the link's address when there is none. */
	private void setIcon(ImageIcon icon) {
		int height = Math.max(16, panel.getPreferredSize().height - 4);
		if (icon != null && icon.getIconHeight() > height) {
			// Only shrinks: with a card height of 40 the limit is 36, and a 400 by 200 picture
			// becomes 72 by 36.
			int width = Math.max(1, icon.getIconWidth() * height / icon.getIconHeight());
			icon = new ImageIcon(icon.getImage().getScaledInstance(width, height, Image.SCALE_SMOOTH));
		}
		imageLabel.setIcon(icon);
		imageLabel.setText(icon == null ? token.value : null);
	}

	/**
	 * Fetches a web picture in the background (once: it is kept in the image cache) and shows it
	 * when it is there, unless another link is shown by then.
	 */
	private void loadWebImage(final ModelLinkToken shown) {
		try {
			ImageLoader.load(shown.value, null, new ImageCallback() {
				public ImageIcon processImage(ImageIcon icon) {
					return icon;
				}

				public void onImageLoaded(ImageIcon icon) {
					// Runs on the event thread. The identity check drops results for a link that
					// is no longer shown, and a width of 0 or less means the file could not be
					// decoded.
					if (token == shown && icon != null && icon.getIconWidth() > 0) {
						setIcon(icon);
					}
				}
			});
		} catch (Exception e) {
			// Not a valid address: the card keeps showing it as text.
		}
	}

	/** A click on the card gives the focus back to the link in the text (when it may be edited). */
	private void selectLink() {
		if (editable && area != null && token != null) {
			area.requestFocusInWindow();
			// The token's end is taken as inclusive, hence the +1.
			area.select(token.start, token.end + 1);
		}
	}

	private static ImageIcon loadImage(String location) {
		try {
			ImageIcon icon = new File(location).isFile() ? new ImageIcon(location) : null;
			// A missing file, one that does not decode, or any exception gives null, which setIcon
			// shows as the address.
			return icon != null && icon.getIconWidth() > 0 ? icon : null;
		} catch (Exception e) {
			return null;
		}
	}
}
