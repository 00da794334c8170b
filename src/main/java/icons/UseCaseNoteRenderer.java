/*
 * Lays out and paints a use case's notes. Each note gives a bold name row and a gray date row,
 * followed by its points as marker-led rows nested to any depth. The same paintScenarios walk runs
 * twice: computeSize runs it with a null Graphics only to measure the total height, and
 * paintCached runs it again to draw. For that reason computeSize must run before paintCached,
 * which reads cachedSnapshot. Rows are laid out by one HTML editor whose text is swapped for each
 * row, and a row that would cross a page boundary of the cursor's height is pushed to the next
 * page.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Arc2D;
import java.awt.geom.Dimension2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.plaf.basic.BasicTextUI;
import javax.swing.text.JTextComponent;
import javax.swing.text.View;

public class UseCaseNoteRenderer extends BaseNoteRenderer {
	public static final String NOTE_PREFIX = "usecasenote - ";

	private final UseCase useCase;

	public UseCaseNoteRenderer(DiagramElement element) {
		this.useCase = (UseCase) element.getMetaModelElement();
	}

	public String getStableId() {
		return NOTE_PREFIX + useCase.getId();
	}

	public String getNickname() {
		return useCase.getNickname();
	}

	public String getHelpText() {
		return null;
	}

	public String getDescription() {
		return null;
	}

	private ScaledSnapshot cachedSnapshot = null;

	@Override
	public Dimension2D computeSize(double initialWidth, double initialHeight, double maxWidth, double maxHeight,
			float scale) {
		// Dividing by scale gives the unscaled page size used for layout; for example, 400 by 300
		// at scale 2 becomes 200 by 150.
		int scaledWidth = (int) (initialWidth * 1.0 / scale);
		int scaledHeight = (int) (initialHeight * 1.0 / scale);

		// Returns the stored size when the page size and scale are unchanged, which skips a full
		// layout pass.
		if (cachedSnapshot != null && cachedSnapshot.width == scaledWidth && cachedSnapshot.height == scaledHeight
				&& cachedSnapshot.scale == scale) {
			return cachedSnapshot.size;
		}

		// With graphics left null, paintRow only measures and moves the cursor.
		Graphics graphics = null;
		DrawCursor drawCursor = new DrawCursor(scaledWidth, scaledHeight);

		paintScenarios(graphics, drawCursor, useCase);

		cachedSnapshot = new ScaledSnapshot(new PageSize(initialWidth, drawCursor.getOffsetY() * scale), scaledWidth,
				scaledHeight, scale);

		// The result is never shorter than the requested initial height.
		if (cachedSnapshot.size.getHeight() < initialHeight) {
			cachedSnapshot.size.setSize(cachedSnapshot.size.getWidth(), initialHeight);
		}
		return cachedSnapshot.size;
	}

	public void paintCached(Graphics graphics, Container owner) throws Exception {
		final boolean cacheOn = cacheEnabled;
		// This throws if computeSize has not run yet, because cachedSnapshot is still null.
		Integer boundsWidth = (int) Math.ceil(cachedSnapshot.size.getWidth());
		Integer boundsHeight = (int) Math.ceil(cachedSnapshot.size.getHeight());

		BufferedImage bitmap = cachedBitmap;
		Graphics target = graphics;

		// With caching on, a stored bitmap is drawn directly. Without one, a new ARGB bitmap sized
		// to the snapshot is painted offscreen and then copied to graphics at the end.
		if (cacheOn) {
			if (bitmap != null) {
				target.drawImage(bitmap, 0, 0, null);
				return;
			}

			bitmap = new BufferedImage(boundsWidth, boundsHeight, BufferedImage.TYPE_INT_ARGB);
			target = bitmap.createGraphics();
		}

		final double zoom = cachedSnapshot.scale;
		final GraphicsState savedTransform = new GraphicsState(target);

		try {
			// Content is laid out in unscaled units, so the target is scaled by the snapshot's
			// scale before painting.
			if (zoom != 1.0 && target instanceof Graphics2D) {
				((Graphics2D) target).scale(zoom, zoom);
			}
			try {
				paintScenarios(target, new DrawCursor(cachedSnapshot.width, cachedSnapshot.height), useCase);

				// The bitmap is stored only when painting finishes without throwing, so a failed
				// paint is tried again on the next call.
				if (cacheOn) {
					cachedBitmap = bitmap;
				}
			} finally {
				if (target instanceof Graphics2D) {
					((Graphics2D) target).scale(1.0 / zoom, 1.0 / zoom);
				}
			}
		} finally {
			savedTransform.restore();
		}

		if (cacheOn && cachedBitmap != null) {
			graphics.drawImage(cachedBitmap, 0, 0, null);
		}
	}

	private static final void paintScenarios(Graphics graphics, DrawCursor c, UseCase useCase) {
		NoteList scenarios = useCase.getNoteList(false);

		if (scenarios != null) {
			ParserAdapter editorModel = new ParserAdapter();
			final HtmlEditorKit2 htmlEditor = new HtmlEditorKit2(editorModel, new SilentListener());
			htmlEditor.setEditing(false);
			htmlEditor.setBorder(BorderFactory.createEmptyBorder());
			htmlEditor.getTextComponent().setBorder(BorderFactory.createEmptyBorder());

			final JPanel focuser = new JPanel(new BorderLayout());
			// Giving the editor the cursor's page width makes its HTML wrap at that width.
			focuser.setSize(new Dimension(c.width, c.height));
			focuser.add(htmlEditor, BorderLayout.NORTH);
			htmlEditor.setSize(c.width, c.height);

			final NoteStyle tso = TextUtils.getNoteStyle(useCase);
			if (tso != null) {
				htmlEditor.setFont(htmlEditor.getFont().deriveFont(Math.max(4, tso.fontSize)));
			}

			final Note scenarioArray[] = scenarios.toNoteArray();

			for (Note scenario : scenarioArray) {
				String nickname = scenario.getNickname();
				if (nickname == null || nickname.length() == 0) {
					nickname = "&nbsp;";
				}

				// Paint scenario name.
				paintRow(graphics, 0, c, null, "<html><body>" + "<span style=\"font-weight: bold; font-size: "
						+ htmlEditor.getFont().getSize() + "px;\">" + nickname + "</span>" + "</body></html>",
						htmlEditor);

				// Prepare date string.
				String date = null;
				try {
					// The note date is parsed as epoch milliseconds and formatted with the user's
					// date pattern. Any parse or format failure leaves a placeholder instead.
					SimpleDateFormat formater = new SimpleDateFormat(
							AppContext2.getInstance().getPreferences().getDateFormat());
					date = formater.format(new Date(Long.parseLong(scenario.getNoteDate())));
				} catch (Exception e) {
					date = "&nbsp";
				}

				// Paint date row.
				paintRow(graphics, 0, c, null, "<html><body>" + "<span style=\"color: gray; font-size: "
						+ (htmlEditor.getFont().getSize() - 1) + "px;\">" + date + "</span>" + "</body></html>",
						htmlEditor);

				// Move row offset.
				c.advance(2);

				// Paint steps.
				final NotePointList notePointList = scenario.getOrCreateNotePoints(false);
				if (notePointList != null) {
					final NotePoint notePointArray[] = notePointList.toNotePointArray();
					for (NotePoint notePoint : notePointArray) {
						paintStep(notePoint, 0, graphics, c, htmlEditor, useCase);
					}
				}

				// Move row offset.
				c.advance(2);
			}
		}
	}

	private static final void paintStep(NotePoint point, int nesting, Graphics graphics, DrawCursor c,
			HtmlEditorKit2 htmlEditor, UseCase useCase) {
		// Each nesting level indents the row by 30 pixels; for example, a point at nesting 2
		// starts 60 pixels in.
		final int stepNesting = nesting * 30;
		String note = TextUtils2.resolveText(point.getNickname(), useCase, useCase.getModelRepository(), false);
		if (note == null || note.length() == 0) {
			note = "&nbsp;";
		}

		String htmlText = null;
		StringBuffer buffer = new StringBuffer(128);
		buffer.append("<html><body>");
		buffer.append("<span style=\"font-size: " + htmlEditor.getFont().getSize() + "px;");
		if (nesting > 0) {
			buffer.append(" font-style: italic;");
		}
		buffer.append("\">");
		buffer.append(note);
		buffer.append("</span>");
		buffer.append("</body></html>");
		htmlText = buffer.toString();

		// The marker follows depth: nesting 0 gets a square, nesting 1 a circle and deeper levels
		// a diamond, each 6 pixels wide.
		paintRow(graphics, stepNesting, c, UseCaseNoteRenderer.createMarker(nesting == 0 ? NestingLevel.Level1.key
				: (nesting == 1 ? NestingLevel.Level2.key : NestingLevel.Level3.key), 6), htmlText, htmlEditor);

		// Paint children steps.
		NotePointList list = point.getOrCreateNotePoints(false);
		if (list != null) {
			NotePoint pointArray[] = list.toNotePointArray();
			for (NotePoint p : pointArray) {
				paintStep(p, nesting + 1, graphics, c, htmlEditor, useCase);
			}
		}
	}

	private static final void paintRow(Graphics graphics, int indent, DrawCursor c, Shape marker, String htmlText,
			HtmlEditorKit2 htmlEditor) {
		int markerIndent = 0;
		int markerMargin = 0;
		if (marker != null) {
			// The marker takes its width plus a 5-pixel gap and is centered on one font line. For
			// example, a 6-pixel marker with a 16-pixel line height gives an indent of 11 and a
			// top margin of 5.
			markerIndent = marker.getBounds().width + 5;
			markerMargin = (htmlEditor.getFontMetrics(htmlEditor.getFont()).getHeight() - marker.getBounds().height) / 2;
		}

		htmlEditor.setHtmlText(htmlText);

		int rowHeight = htmlEditor.getHeight();
		try {
			final JTextComponent tc = htmlEditor.getTextComponent();
			final View rootView = ((BasicTextUI) tc.getUI()).getRootView(tc);
			final int noteWidth = c.width - indent - markerIndent;
			// Sizing the root view to the text width makes it wrap, so its preferred Y span is the
			// wrapped row height. If this fails, the editor's own height is used.
			rootView.setSize(noteWidth, c.height);
			rowHeight = (int) rootView.getPreferredSpan(View.Y_AXIS);
			htmlEditor.getTextComponent().setSize(noteWidth, rowHeight);
		} catch (Exception e) {
		}

		// The variable droppings is the room left on the current page. With page height 500 and
		// offset 480 it is 20, so a 30-pixel row is first moved down 20 and starts the next page
		// at 500.
		final int droppings = (c.height - (c.getOffsetY() % c.height));
		if (droppings < rowHeight) {
			c.advance(droppings);
		}

		if (graphics != null) {
			graphics.setColor(htmlEditor.getForeground());
			graphics.translate(indent, c.getOffsetY());
			if (markerIndent > 0) {
				final Color saveColor = graphics.getColor();
				graphics.setColor(new Color(46, 106, 175));
				graphics.translate(0, markerMargin);
				((Graphics2D) graphics).fill(marker);
				graphics.translate(0, -markerMargin);
				graphics.translate(markerIndent, 0);
				graphics.setColor(saveColor);
			}
			htmlEditor.getTextComponent().paint(graphics);
			if (markerIndent > 0) {
				graphics.translate(-markerIndent, 0);
			}
			graphics.translate(-indent, -c.getOffsetY());
		}

		// The cursor advances even when only measuring, and that is what gives computeSize its
		// total height.
		c.advance(rowHeight);
	}

	private final static Shape createMarker(String nesting, int width) {
		Shape marker = null;
		int x = 0, y = 0;
		int w = width, h = width;
		if (NestingLevel.Level1.key.equals(nesting)) {
			marker = new Rectangle2D.Float(x, y, w, h);
		} else {
			if (NestingLevel.Level2.key.equals(nesting)) {
				marker = new Arc2D.Float(x, y, w, h, 0, 360, Arc2D.OPEN);
			} else {
				// The diamond runs through the top, right, bottom and left midpoints; with width 6
				// these are (3,0), (6,3), (3,6) and (0,3).
				GeneralPath gp = new GeneralPath();
				final float hw = w / 2;
				final float hh = h / 2;
				final Point2D.Float wn = new Point2D.Float(x + hw, y);
				final Point2D.Float ne = new Point2D.Float(x + w, y + hh);
				final Point2D.Float ns = new Point2D.Float(x + hw, y + h);
				final Point2D.Float sw = new Point2D.Float(x, y + hh);
				gp.append(new Line2D.Float(wn, ne), true);
				gp.append(new Line2D.Float(ne, ns), true);
				gp.append(new Line2D.Float(ns, sw), true);
				gp.append(new Line2D.Float(sw, wn), true);
				marker = gp;
			}
		}
		return marker;
	}

	public Icon getIcon() {
		return null;
	}

	public void paintOverlay(Graphics graphics) throws Exception {
		// By default we do nothing here.
	}

	public void setSelected(boolean selected) {
		// Not used.
	}

	private boolean cacheEnabled = false;
	private BufferedImage cachedBitmap = null;

	public void enableCache(Component frame) {
		cacheEnabled = true;
		cachedBitmap = null;
	}

	public void disableCache() {
		cacheEnabled = false;
		cachedBitmap = null;
	}

	public void setScale(float scale) {
		// Scaling ignored here.
	}

	public void setLevel(int level) {
		// Not used.
	}

	/**
	 * Only the bitmap is dropped here; the cached size stays until the page size or scale changes.
	 */
	public void clearCache() {
		cachedBitmap = null;
	}

	public void setHighlighted(boolean highlight) {
		// Not used.
	}

	public DiagramElement3 getHandle() {
		return null;
	}

}
