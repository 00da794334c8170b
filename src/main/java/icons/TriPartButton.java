/*
 * Draws a Swing button from three image slices, a left cap, a middle run and a right cap, and
 * swaps between normal, hover and pressed slice sets as the mouse moves over it, with the button's
 * own text and icon drawn on top. The static factories load fixed image sets through IconLoader;
 * createButtonPair also derives slices with a shadow line so a main button and an ArrowSideButton
 * that receives it read as one split button. The button listens to its own mouse events, and every
 * state change goes through setActiveIcons, which repaints.
 */
package icons;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * TriPartButton is a JButton subclass 
 * that uses three icons to paint a button.
 *
 */
public class TriPartButton extends JButton implements MouseListener {
	private ButtonIcons normalIcons;
	private ButtonIcons hoverIcons;
	private ButtonIcons pressedIcons;
	/**
	 * Slice set used by the next paint; starts as normalIcons.
	 */
	private ButtonIcons activeIcons;

	/**
	 * Create a new tri-part button with the given image set.
	 */
	public TriPartButton(String text, 
	                     ImageIcon leftIcon, ImageIcon middleIcon, ImageIcon rightIcon,  
						 ImageIcon leftOverIcon, ImageIcon middleOverIcon, ImageIcon rightOverIcon, 
						 ImageIcon leftPressedIcon, ImageIcon middlePressedIcon, ImageIcon rightPressedIcon) {
		super(text);
		normalIcons = new ButtonIcons(leftIcon, middleIcon, rightIcon);
		hoverIcons = new ButtonIcons(leftOverIcon, middleOverIcon, rightOverIcon);
		pressedIcons = new ButtonIcons(leftPressedIcon, middlePressedIcon, rightPressedIcon);
		activeIcons = normalIcons;
		// Border, content fill and focus ring are off so only the slices and the label show; the
		// hand cursor marks it as clickable.
		setBorderPainted(false);
		setContentAreaFilled(false);
		setFocusPainted(false);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		// Registering itself is what drives the hover and pressed slice changes.
		addMouseListener(this);
	}

	/**
	 * Create a new tri-part button with the task manager icon set.
	 */
	public static TriPartButton createTaskManagerButton(String text) {
		TriPartButton button = new TriPartButton(text, 
				IconLoader.loadIcon("icons/teamworkserver/TaskManager/normal_button_left.png"),
				IconLoader.loadIcon("icons/teamworkserver/TaskManager/normal_button_mid.png"),
				IconLoader.loadIcon("icons/teamworkserver/TaskManager/normal_button_right.png"), 
				IconLoader.loadIcon("icons/teamworkserver/TaskManager/normal_button_left_mouseover.png"), 
				IconLoader.loadIcon("icons/teamworkserver/TaskManager/normal_button_mid_mouseover.png"), 
				IconLoader.loadIcon("icons/teamworkserver/TaskManager/normal_button_right_mouseover.png"), 
				IconLoader.loadIcon("icons/teamworkserver/TaskManager/normal_button_left_mouse_pressed.png"), 
				IconLoader.loadIcon("icons/teamworkserver/TaskManager/normal_button_mid_mouse_pressed.png"), 
				IconLoader.loadIcon("icons/teamworkserver/TaskManager/normal_button_right_mouse_pressed.png"));
		Styles.apply(button, Color.WHITE, 14f);
		return button;
	}

	/**
	 * Unlike the other factories, this one makes no Styles.apply call.
	 */
	public static TriPartButton createGrayButton(String text) {
		return new TriPartButton(text, 
				IconLoader.loadIcon("icons/teamworkserver/TaskManager/normal_button_gray_left.png"),
				IconLoader.loadIcon("icons/teamworkserver/TaskManager/normal_button_gray_mid.png"),
				IconLoader.loadIcon("icons/teamworkserver/TaskManager/normal_button_gray_right.png"), 
				IconLoader.loadIcon("icons/teamworkserver/TaskManager/normal_button_gray_left_mouseover.png"), 
				IconLoader.loadIcon("icons/teamworkserver/TaskManager/normal_button_gray_mid_mosueover.png"), 
				IconLoader.loadIcon("icons/teamworkserver/TaskManager/normal_button_gray_right_mouseover.png"), 
				IconLoader.loadIcon("icons/teamworkserver/TaskManager/normal_button_gray_left_mouse_pressed.png"), 
				IconLoader.loadIcon("icons/teamworkserver/TaskManager/normal_button_gray_mid_mouse_pressed.png"), 
				IconLoader.loadIcon("icons/teamworkserver/TaskManager/normal_button_gray_right_mouse_pressed.png"));
	}

	public static TriPartButton createGreenButton(String text) {
		TriPartButton button = new TriPartButton(text, 
				IconLoader.loadIcon("icons/VPUML/toolbar/UeXceler/GreenButtonLeft.png"),
				IconLoader.loadIcon("icons/VPUML/toolbar/UeXceler/GreenButtonMid.png"),
				IconLoader.loadIcon("icons/VPUML/toolbar/UeXceler/GreenButtonRight.png"), 
				IconLoader.loadIcon("icons/VPUML/toolbar/UeXceler/GreenButtonLeftMouseOver.png"), 
				IconLoader.loadIcon("icons/VPUML/toolbar/UeXceler/GreenButtonMidMouseOver.png"), 
				IconLoader.loadIcon("icons/VPUML/toolbar/UeXceler/GreenButtonRightMouseOver.png"), 
				IconLoader.loadIcon("icons/VPUML/toolbar/UeXceler/GreenButtonLeftPressed.png"), 
				IconLoader.loadIcon("icons/VPUML/toolbar/UeXceler/GreenButtonMidPressed.png"), 
				IconLoader.loadIcon("icons/VPUML/toolbar/UeXceler/GreenButtonRightPressed.png"));
		Styles.apply(button, Color.WHITE, 12f);
		return button;
	}

	public static ButtonPair createButtonPair(String text) {
		// The main button's right cap is the middle slice with a dark line on its right edge, so
		// where it meets the arrow button a divider shows instead of the normal right cap.
		TriPartButton mainButton = new TriPartButton(text, 
				IconLoader.loadIcon("icons/teamworkserver/TaskManager/normal_button_left.png"),
				IconLoader.loadIcon("icons/teamworkserver/TaskManager/normal_button_mid.png"),
				addShadowLine(IconLoader.loadIcon("icons/teamworkserver/TaskManager/normal_button_mid.png"), true), 
				IconLoader.loadIcon("icons/teamworkserver/TaskManager/normal_button_left_mouseover.png"), 
				IconLoader.loadIcon("icons/teamworkserver/TaskManager/normal_button_mid_mouseover.png"), 
				addShadowLine(IconLoader.loadIcon("icons/teamworkserver/TaskManager/normal_button_mid_mouseover.png"), true), 
				IconLoader.loadIcon("icons/teamworkserver/TaskManager/normal_button_left_mouse_pressed.png"), 
				IconLoader.loadIcon("icons/teamworkserver/TaskManager/normal_button_mid_mouse_pressed.png"), 
				addShadowLine(IconLoader.loadIcon("icons/teamworkserver/TaskManager/normal_button_mid_mouse_pressed.png"), true));

		// The arrow button mirrors it: its left cap is a middle slice with a light line on its
		// left edge; it gets null text and is passed mainButton.
		TriPartButton arrowButton = new ArrowSideButton(null, 
				addShadowLine(IconLoader.loadIcon("icons/teamworkserver/TaskManager/normal_button_mid.png"), false),
				IconLoader.loadIcon("icons/teamworkserver/TaskManager/normal_button_mid.png"),
				IconLoader.loadIcon("icons/teamworkserver/TaskManager/normal_button_right.png"), 
				addShadowLine(IconLoader.loadIcon("icons/teamworkserver/TaskManager/normal_button_mid_mouseover.png"), false), 
				IconLoader.loadIcon("icons/teamworkserver/TaskManager/normal_button_mid_mouseover.png"), 
				IconLoader.loadIcon("icons/teamworkserver/TaskManager/normal_button_right_mouseover.png"), 
				addShadowLine(IconLoader.loadIcon("icons/teamworkserver/TaskManager/normal_button_mid_mouse_pressed.png"), false), 
				IconLoader.loadIcon("icons/teamworkserver/TaskManager/normal_button_mid_mouse_pressed.png"), 
				IconLoader.loadIcon("icons/teamworkserver/TaskManager/normal_button_right_mouse_pressed.png"),
				mainButton);
		// With null text, the up triangle is the arrow button's only content, drawn by
		// super.paintComponent over the slices.
		arrowButton.setIcon(new ArrowUpIcon());

		Styles.apply(mainButton, Color.WHITE, 14f);
		Styles.apply(arrowButton, Color.WHITE, 14f);

		// ButtonPair places the two with no gap, so the two shadow lines meet at the seam.
		return new ButtonPair(mainButton, arrowButton);
	}

	@Override
	protected void paintComponent(Graphics g) {
		ButtonIcons icons = activeIcons;

		// Tall enough case: slices are painted at natural size, centred vertically. Example:
		// height 30 with 24-high slices gives y = 3.
		if (getHeight() >= icons.middleIcon.getIconHeight()) {
			int y = (getHeight() - icons.middleIcon.getIconHeight()) / 2;
			icons.leftIcon.paintIcon(this, g, 0, y);
			// The middle slice is painted at every x from the left cap's width up to where the
			// right cap starts, one pixel apart; for width 100 with 5-wide caps that is x = 5 to
			// 94, ninety paints, each overlapping the last if the slice is wider than one pixel.
			for (int x = icons.leftIcon.getIconWidth(); x < getWidth() - icons.rightIcon.getIconWidth(); x++) {
				icons.middleIcon.paintIcon(this, g, x, y);
			}
			icons.rightIcon.paintIcon(this, g, getWidth() - icons.rightIcon.getIconWidth(), y);
		}
		else {
			// Component shorter than the middle slice: each slice is stretched to the full height
			// instead, the caps keeping their widths and the middle scaled to fill the span
			// between them.
			int leftX = 0;
			int leftY = 0;
			int leftWidth = icons.leftIcon.getIconWidth() - leftX;
			int leftHeight = getHeight();
			g.drawImage(icons.leftIcon.getImage(), leftX, leftY, leftWidth, leftHeight, null);

			int middleX = icons.leftIcon.getIconWidth();
			int middleY = 0;
			int middleWidth = getWidth() - icons.rightIcon.getIconWidth() - middleX;
			int middleHeight = getHeight();
			g.drawImage(icons.middleIcon.getImage(), middleX, middleY, middleWidth, middleHeight, null);
			

			int rightX = getWidth() - icons.rightIcon.getIconWidth();
			int rightY = 0;
			int rightWidth = getWidth() - rightX;
			int rightHeight = getHeight();
			g.drawImage(icons.rightIcon.getImage(), rightX, rightY, rightWidth, rightHeight, null);
		}

		// Called last so the text and any icon go over the slices; with content fill off it paints
		// no background of its own.
		super.paintComponent(g);
	}

	private void setActiveIcons(ButtonIcons icons) {
		this.activeIcons = icons;
		repaint();
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
		setActiveIcons(pressedIcons);
	}

	/**
	 * A release shows the normal set even if the pointer is still inside; hover comes back only on
	 * the next mouseEntered.
	 */
	public void mouseReleased(MouseEvent e) {
		setActiveIcons(normalIcons);
	}

	public void mouseEntered(MouseEvent e) {
		setActiveIcons(hoverIcons);
	}

	public void mouseExited(MouseEvent e) {
		setActiveIcons(normalIcons);
	}

	/**
	 * Returns a new image the size of the icon, leaving the source as it was: it copies the image
	 * into an ABGR buffer and draws one translucent vertical line, dark in the rightmost column
	 * when addRight is true, otherwise light in the leftmost column. The line stops 3 pixels short
	 * of top and bottom; for a 24-high icon it runs from y 3 to y 20.
	 */
	private static ImageIcon addShadowLine(ImageIcon icon, boolean addRight) {
		int width = icon.getIconWidth();
		int height = icon.getIconHeight();

		BufferedImage dest = new BufferedImage(width, height, BufferedImage.TYPE_4BYTE_ABGR);
		Graphics g = dest.createGraphics();

		g.drawImage(icon.getImage(), 0, 0, null);
		if (addRight) {
			g.setColor(new Color(64, 64, 64, 64));
			g.drawLine(width - 1, 3, width - 1, height - 1 - 3);
		}
		else {
			g.setColor(new Color(192, 192, 192, 64));
			g.drawLine(0, 3, 0, height - 1 - 3);
		}
		g.dispose();

		return new ImageIcon(dest);
	}
}
