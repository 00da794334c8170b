/*
 * Models one generated paragraph as an ordered list of text runs, with per-run bookmarks and
 * highlights kept in side maps, plus the formatting values the writer reads. setText resets the
 * runs and both maps, while appendText, addRun and addBookmarkedRun only append. Callers therefore
 * build the text with one setText followed by appends. Rendering hands the whole object to the
 * export context, which reads it through the getters.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * A paragraph of a generated document: its runs of text (some bookmarked or highlighted), its
 * style name, colour and alignment. As part of a report template's output it is written where
 * it is rendered.
 */
public class Paragraph extends Condition2 {
	private final List<TextRun> runs = new ArrayList<TextRun>();
	/**
	 * These are identity maps, so two runs with equal text still carry separate bookmarks and
	 * highlights.
	 */
	private final Map<TextRun, String> bookmarks = new IdentityHashMap<TextRun, String>();
	private final Map<TextRun, Highlight> highlights = new IdentityHashMap<TextRun, Highlight>();
	private String styleName;
	private Integer color;
	private Integer lineColor;
	private String alignment;
	private int horizontalAlign;
	private boolean html;

	/** Replaces the paragraph's text by one run holding the text. */
	public void setText(String text) {
		// Clearing the maps together with the runs drops bookmarks and highlights for runs that
		// are no longer in the list.
		runs.clear();
		bookmarks.clear();
		highlights.clear();
		runs.add(new TextRun(text));
	}

	/** The text of all runs. */
	public String getText() {
		StringBuilder sb = new StringBuilder();
		// Runs are joined without separators, so the runs "Hello" and "world" give "Helloworld".
		for (TextRun run : runs) {
			sb.append(run.getText());
		}
		return sb.toString();
	}

	/** Adds a run holding the text. */
	public void appendText(String text) {
		runs.add(new TextRun(text));
	}

	/** Whether the paragraph's text is HTML (to be converted) rather than plain text. */
	public boolean isHtml() {
		return html;
	}

	public void setHtml(boolean html) {
		this.html = html;
	}

	public void addRun(TextRun run) {
		runs.add(run);
	}

	/** Adds a run that is the target of the bookmark. */
	public void addBookmarkedRun(TextRun run, String bookmark, NumberingSettings settings) {
		runs.add(run);
		bookmarks.put(run, bookmark);
	}

	public void setHighlight(TextRun run, Highlight highlight) {
		// Accepts any run, even one not in the list; a later call for the same run replaces its
		// highlight.
		highlights.put(run, highlight);
	}

	public List<TextRun> getRuns() {
		// Returns a read-only view of the live list: runs added later appear in it, but callers
		// cannot add through it.
		return Collections.unmodifiableList(runs);
	}

	/** The bookmark of the run, or null. */
	public String getBookmark(TextRun run) {
		return bookmarks.get(run);
	}

	/** The highlight of the run, or null. */
	public Highlight getHighlight(TextRun run) {
		return highlights.get(run);
	}

	public String getStyleName() {
		return styleName;
	}

	public void setStyleName(String styleName) {
		this.styleName = styleName;
	}

	/** The text colour as an RGB value, or null for the style's colour. */
	public Integer getColor() {
		return color;
	}

	public void setColor(Integer color) {
		this.color = color;
	}

	public void setColor(int color) {
		// Boxes the value; the Integer overload also accepts null, which falls back to the style's
		// colour.
		this.color = Integer.valueOf(color);
	}

	/** The colour (RGB) of the line drawn around the paragraph, or null for none. */
	public Integer getLineColor() {
		return lineColor;
	}

	public void setLineColor(int lineColor) {
		this.lineColor = Integer.valueOf(lineColor);
	}

	/** "left", "center" or "right"; null for the style's alignment. */
	public String getAlignment() {
		return alignment;
	}

	public void setAlignment(String alignment) {
		this.alignment = alignment;
	}

	/** The alignment as read from a drawing (0 left, 1 centre, 2 right). */
	public int getHorizontalAlign() {
		return horizontalAlign;
	}

	public void setHorizontalAlign(int horizontalAlign) {
		this.horizontalAlign = horizontalAlign;
		// Keeps the alignment text in step with the numeric code: 1 gives "center", 2 gives
		// "right", and 0 or any other value gives "left". It replaces any alignment set before.
		this.alignment = horizontalAlign == 1 ? "center" : horizontalAlign == 2 ? "right" : "left";
	}

	/** Writes the paragraph into the template's output. */
	@Override
	public void render(ExportContext out, Object element, ConditionContext context, FilterOutput output) {
		out.write(this);
	}

	@Override
	public String toString() {
		return getText();
	}
}
