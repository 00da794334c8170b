/*
 * A rounded dark search box that lays out a hint-capable text field, a search button at the right
 * and, when shown, a clear button just left of it. The field's showHint property controls whether
 * the clear button is visible. The clear button and the Escape key both empty the field. The
 * search button is exposed through getSearchButton so the owner can attach the search action; this
 * component itself only handles clearing.
 */
package icons;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.geom.RoundRectangle2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JButton;
import javax.swing.JComponent;

class SearchField2 extends JComponent implements ActionListener, KeyListener, PropertyChangeListener
{
	public JButton getSearchButton()
	{
		return searchButton;
	}

	private static final int arcSize = 8, leftInset = 17;
	private static final Color hintColor = new Color(108, 107, 107), caretColor = Color.WHITE;
	private static final int buttonGap = 4, clearButtonGap = 5;
	private final HintTextField searchField;
	private final JButton searchButton, clearButton;

	public SearchField2()
	{
		// Not opaque, because paintComponent fills only the rounded rectangle and the corners must
		// show the parent.
		setOpaque(false);

		setPreferredSize(new Dimension(250, 25));
		setBackground(new Color(65, 65, 65));
		setLayout(null);

		add(searchField = new HintTextField(Messages.getInstance().translate("Search")));
		searchField.setOpaque(false);
		searchField.setFont(searchField.getFont().deriveFont(16F));
		searchField.setHintColor(hintColor);
		// Typed text uses the same grey as the hint.
		searchField.setForeground(hintColor);
		searchField.getHintPainter().setColor(caretColor);
		searchField.setBorder(null);
		searchField.setCaretColor(caretColor);

		final JButton searchButton = new JButton(new SearchIcon());
		((SearchIcon) searchButton.getIcon()).setDimension(new Dimension(18, 18));
		add(this.searchButton = searchButton);
		searchButton.setToolTipText(Messages.getInstance().translate("Search"));
		searchButton.setBorder(null);
		searchButton.setContentAreaFilled(false);
		searchButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

		add(clearButton = new JButton(new ClearIcon()));
		clearButton.setToolTipText(Messages.getInstance().translate("Clear"));
		clearButton.setBorder(null);
		clearButton.setContentAreaFilled(false);
		clearButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		// Starts hidden; propertyChange makes it visible once the hint painter reports that the
		// hint is not shown.
		clearButton.setVisible(false);

		clearButton.addActionListener(this);
		searchField.addKeyListener(this);
		// Listens only to the showHint property; propertyChange also checks the property name and
		// the source.
		searchField.addPropertyChangeListener("showHint", this);
	}

	public HintTextField getSearchField()
	{
		return searchField;
	}

	@Override
	public void doLayout()
	{
		final int width = getWidth();
		final int height = getHeight();

		Dimension dimension = searchButton.getPreferredSize();
		// The search button is pinned buttonGap from the right edge and centred vertically. If it
		// prefers 18 by 18 in a 250 by 25 box, it gets x = 228 and y = (int)(12.5 - 9) = 3.
		searchButton.setBounds(width - buttonGap - dimension.width, (int) (height / 2f - dimension.height / 2f), dimension.width, dimension.height);

		// The text field's right edge stops at the search button, or at the clear button when that
		// is visible; the clear button sits clearButtonGap further left.
		int rightPosition = searchButton.getX();
		if (clearButton.isVisible())
		{
			dimension = clearButton.getPreferredSize();
			clearButton.setBounds(searchButton.getX() - clearButtonGap - dimension.width, (int) (height / 2f - dimension.height / 2f), dimension.width, dimension.height);
			rightPosition = clearButton.getX();
		}
		searchField.setBounds(leftInset, 0, rightPosition - leftInset, getHeight());
	}

	private final RoundRectangle2D clipShape = new RoundRectangle2D.Float();
	@Override
	protected void paintComponent(final Graphics g)
	{
		if (g instanceof Graphics2D)
		{
			final Graphics2D graphics = (Graphics2D) g;
			final Paint oldPaint = graphics.getPaint();
			try
			{
				final int width = getWidth();
				final int height = getHeight();

				// The same rounded shape is rebuilt from the current size on every paint and in
				// contains, so painting and hit testing always agree.
				clipShape.setRoundRect(0, 0, width, height, arcSize, arcSize);

				graphics.setPaint(getBackground());
				graphics.fill(clipShape);
			}
			finally
			{
				graphics.setPaint(oldPaint);
			}
		}
	}

	@Override
	public boolean contains(final int x, final int y)
	{
		final int width = getWidth();
		final int height = getHeight();

		// Hit testing follows the painted rounded shape, so points in the cut-off corners are not
		// inside this component.
		clipShape.setRoundRect(0, 0, width, height, arcSize, arcSize);

		return clipShape.contains(x, y);
	}

	public void keyTyped(KeyEvent e)
	{
	}

	public void keyPressed(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
		{
			// Escape empties the field, the same as the clear button does.
			searchField.setText(null);
		}
	}

	public void keyReleased(KeyEvent e)
	{
	}

	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == clearButton)
		{
			searchField.setText(null);
		}
	}

	public void propertyChange(PropertyChangeEvent evt)
	{
		if ("showHint".equals(evt.getPropertyName()) && evt.getSource() == searchField)
		{
			// The clear button is visible exactly when the hint painter reports that the hint is
			// not visible.
			clearButton.setVisible(!searchField.getHintPainter().isHintVisible());
		}
	}
}
