/*
 * Shows a large preview and the name, dates and model location of the selected diagram thumbnail.
 * showItem switches the shown item, toggles the preview and labels, and fills or clears the text.
 * doLayout then stacks the preview and labels top-down, centred. Dates are shown as "Today",
 * "Yesterday" or a formatted date, and the location is built by walking the owner's proxy parents
 * up to the root.
 */
package icons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;

import javax.swing.JComponent;
import javax.swing.JLabel;

import com.jidesoft.swing.StyledLabel;

/**
 * Details panel for the selected item view.
 */
public class DetailsPanel extends JComponent {
	
	/**
	 * Resolved once, when the class is loaded.
	 */
	private static final String UNNAMED = Messages.getInstance().get("<unnamed>");
	
	private final PreviewPanel preview;
	private final ExecutorService executor;
	
	public DetailsPanel(ExecutorService executor) {
		this.executor = executor;
		setLayout(null);
		setBackground(Color.WHITE);
		
		preview = new PreviewPanel(this.executor);
		add(preview);
		
		nameLabel = new StyledLabel();
		add(nameLabel);
		nameLabel.setHorizontalAlignment(JLabel.CENTER);
		nameLabel.setFont(nameLabel.getFont().deriveFont(12f));
		
		createdLabel = createLabel();
		add(createdLabel);
		
		modifiedLabel = createLabel();
		add(modifiedLabel);
		
		openedLabel = createLabel();
		add(openedLabel);
		
		locationLabel = createLabel();
		add(locationLabel);
	}
	
	@Override
	public void doLayout() {
		// Nothing is placed while no thumbnail is shown.
		if (element != null) {
			int width = getWidth();
			int height = getHeight();
			
			Dimension d = preview.getPreferredSize();
			// Centres the preview horizontally: at a width of 285 and a preview width of 260, x =
			// 142.5 - 130 = 12.5, truncated to 12.
			preview.setBounds((int) (((width / 2f) - (d.width / 2f))), TOP_MARGIN, d.width, d.height);
			
			d = nameLabel.getPreferredSize();
			nameLabel.setBounds(0, preview.getY() + preview.getHeight() + GAP_SIZE, width, d.height);
			
			// Subclasses can override this, but they must still set createdLabel's bounds, because
			// the following labels are stacked below it.
			layoutBelowName(width);
			
			d = modifiedLabel.getPreferredSize();
			modifiedLabel.setBounds(0, createdLabel.getY() + createdLabel.getHeight() + GAP_SIZE, width, d.height);
			
			d = openedLabel.getPreferredSize();
			openedLabel.setBounds(0, modifiedLabel.getY() + modifiedLabel.getHeight() + GAP_SIZE, width, d.height);
			
			d = locationLabel.getPreferredSize();
			locationLabel.setBounds(0, openedLabel.getY() + openedLabel.getHeight() + GAP_SIZE, width, d.height);
		}
	}
	
	protected void layoutBelowName(int width) {
		Dimension d = createdLabel.getPreferredSize();
		// TEXT_OFFSET (63) leaves a wider gap below the name than the GAP_SIZE (8) used between
		// the other labels.
		createdLabel.setBounds(0, nameLabel.getY() + nameLabel.getHeight() + TEXT_OFFSET, width, d.height);
	}
	
	protected JLabel createLabel() {
		JLabel label = new StyledLabel();
		label.setHorizontalAlignment(JLabel.CENTER);
		label.setFont(label.getFont().deriveFont(12f));
		return label;
	}
	
	private DiagramThumbnail element = null;

	private static final String NOT_AVAILABLE = "N/A";
	private static final String CREATED_FORMAT = "Created: {0}";
	private static final String MODIFIED_FORMAT = "Modified: {0}";
	private static final String OPENED_FORMAT = "Last opened: {0}";
	private static final String LOCATION_FORMAT = "Location: {0}";
	
	private static final int TOP_MARGIN = 50;
	private static final int LABEL_GAP = 20;
	private static final int SMALL_GAP = 8;
	private static final int LOCATION_GAP = 20;
	
	protected static final int TEXT_OFFSET = 63;
	
	protected static final int GAP_SIZE = SMALL_GAP;
	
	protected final JLabel nameLabel;
	
	protected final JLabel createdLabel;
	private final JLabel modifiedLabel;
	private final JLabel openedLabel;
	private final JLabel locationLabel;
	
	public void showItem(ImageBoxComponent item) {
		DiagramThumbnail element = (item instanceof DiagramThumbnail)
			? (DiagramThumbnail) item : null;
				
		// Compares by identity, so selecting the same thumbnail again does no work.
		if (element != this.element) {
			this.element = element;
			preview.setElement(element);
			
			// nameLabel is never hidden here, so it stays in place and only loses its text.
			boolean b = (element != null);
			
			preview.setVisible(b);
			createdLabel.setVisible(b);
			modifiedLabel.setVisible(b);
			openedLabel.setVisible(b);
			locationLabel.setVisible(b);
			
			if (b) {
				showDetails(element.getDiagram());
			} else {
				clearDetails();
			}
			
			invalidate();
			validate();
			repaint();
		}
	}
	
	protected void clearDetails() {
		nameLabel.setText(null);
		createdLabel.setText(null);
		openedLabel.setText(null);
		locationLabel.setText(null);
		modifiedLabel.setText(null);
	}
	
	protected void showDetails(DiagramElement3 diagram) {
		nameLabel.setText(diagram.getName());
		
		Messages m = Messages.getInstance();
		
		createdLabel.setText(m.get(CREATED_FORMAT, formatDate(diagram.getCreated())));
		modifiedLabel.setText(m.get(MODIFIED_FORMAT, formatDate(diagram.getLastUpdateTime())));
		openedLabel.setText(m.get(OPENED_FORMAT, formatDate(diagram.getLastActivationTime())));
		locationLabel.setText(m.get(LOCATION_FORMAT, buildLocation(diagram)));
	}
	
	private String buildLocation(DiagramElement3 element) {
		final String path;
		
		// With no owner, or an owner without a proxy, the location is "/".
		DiagramElement proxy = element.getOwnerElement() == null ? null : element.getOwnerElement().getMetaModelProxy();
		if (proxy == null) {
			path = "/";
		} else {
			StringBuilder sb = new StringBuilder();
			// Prepends each name, then a slash, while walking towards the root. A proxy named A
			// whose parent B has no parent gives "/B/A". A null or empty nickname becomes UNNAMED.
			do {
				String s = proxy.getNickname();
				if (s == null || s.length() == 0) {
					s = UNNAMED;
				}
				sb.insert(0, s);
				sb.insert(0, '/');
				proxy = proxy.getParentProxy();
			} while (proxy != null);
			path = sb.toString();
		}
		
		return path;
	}
	
	private static final String formatDate(long timestamp) {
		
		final String s;
		
		// Zero or negative timestamps are treated as unknown.
		if (timestamp <= 0) {
			s = NOT_AVAILABLE;
		} else {
			long d = System.currentTimeMillis() - timestamp;
			
			// One day in milliseconds: 86,400,000.
			long p1 = 1000l * 60 * 60 * 24;
			
			// Uses elapsed time, not calendar days: 30 hours ago gives "Yesterday", and a future
			// timestamp gives a negative d and so "Today".
			if (d < p1) {
				s = Messages.getInstance().get("Today");
			} else if (d < (2 * p1)) {
				s = Messages.getInstance().get("Yesterday");
			} else {
				SimpleDateFormat format;
				try {
					DatePreferences dp = AppContext2.getInstance().getDatePreferences();
					format = new SimpleDateFormat(dp.getPattern());
				} catch (Throwable t) {
					format = new SimpleDateFormat("yyyy/MM/dd");
				}
				s = format.format(new Date(timestamp));
			}
		}
		
		return s;
	}
	
	@Override
	protected void paintComponent(Graphics g) {
		Graphics2D graphics = (g instanceof Graphics2D) ? (Graphics2D) g : null;
		if (graphics != null) {
			// The Graphics background is restored afterwards, so later painters with the same
			// Graphics see it unchanged.
			Color backgroundColor = graphics.getBackground();
			try {
				int width = getWidth();
				int height = getHeight();
				
				graphics.setBackground(getBackground());
				graphics.clearRect(0, 0, width, height);
			} finally {
				graphics.setBackground(backgroundColor);
			}
		}
	}
	
}
