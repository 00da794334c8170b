/*
 * Base Swing component for a note that paints its text wrapped inside padded bounds and can swap
 * in a floating text area for editing in place. Painting fills the background and then, while no
 * editor is open, wraps each newline-separated paragraph to the width left between the two insets.
 * When the wrapped text would run past the maximum text height, a truncated line list ending in an
 * ellipsis is measured once and reused until setText changes the text or setDirty is called.
 * startEditing puts a NoteTextArea on the host container's drag layer, doLayout keeps it over the
 * note, and the key and focus handlers end editing through commitEdit or cancelEdit. Subclasses
 * supply applyText and can override the inset, height, colour and background hooks.
 */
package icons;

import java.awt.AWTEvent;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public abstract class EditableTextNote extends JComponent {
    /**
     * Property fired by commitEdit after non-blank text has been applied; old and new values are
     * false and true, so listeners always see a change.
     */
    public static final String EDITING_CONFIRMED = "editingConfirmed";
    /**
     * Floating text area while editing, null otherwise; paintComponent draws no text while it is
     * set, so the two never overlap.
     */
    private JTextArea editor = null;
    /**
     * Both listeners are kept so removeEditor can detach exactly the handlers startEditing
     * attached.
     */
    private KeyListener keyListener;
    private FocusListener focusListener;
    private String text;
    /**
     * May be null, in which case the minimum height falls back to DEFAULT_HEIGHT.
     */
    private StoryBoard canvas;
    public static final int DEFAULT_HEIGHT = 100;

    public static final int DEFAULT_WIDTH = 250;
    /**
     * Fired by commitEdit when the edited text is blank, and by NoteKeyHandler on Escape.
     */
    public static final String EDITING_CANCELED = "editingCanceled";
    /**
     * Number of trailing characters a truncated line gives up for the ellipsis; equals the length
     * of ELLIPSIS.
     */
    private static final int ELLIPSIS_LENGTH = 3;
    private static final String ELLIPSIS = "...";
    /**
     * Set by setText on a real change and cleared by the next paint made while no editor is open.
     */
    private boolean dirty = true; // needs layout/measurement work
    /**
     * Truncated lines to draw, or null when the whole text fits and is wrapped afresh on every
     * paint.
     */
    private String[] lines = null;
    /**
     * Reused frame for the background; paintBackground resets it to the component size before
     * fillBackground fills it.
     */
    protected final Rectangle2D bounds = new Rectangle2D.Float();

    protected static final int INNER_PADDING = 12;

    protected static final int SIDE_INSET = 15;
    public static final int TOP_MARGIN = INNER_PADDING;

    /**
     * Starts at the default width, with a height taken from the board's row height, a null layout,
     * and the label font enlarged to 16 points.
     */
    public EditableTextNote(StoryBoard canvas) {
        this.canvas = canvas;
        updatePreferredSize();
        setLayout(null);
        setFont(UIManager.getFont("Label.font").deriveFont(16f));
    }

    private void updatePreferredSize() {
        setPreferredSize(new Dimension(DEFAULT_WIDTH, getMinHeight()));
    }

    /**
     * Board's row height when a board is set, else DEFAULT_HEIGHT (100).
     */
    protected final int getMinHeight() {
        return (canvas != null) ? canvas.getRowHeight() : DEFAULT_HEIGHT;
    }

    @Override
    protected void paintComponent(java.awt.Graphics g) {
        // Graphics that are not Graphics2D get nothing painted, not even the background.
        if (isVisible() && (g instanceof Graphics2D)) {
            Graphics2D g2 = (Graphics2D) g;
            Paint paint = g2.getPaint();
            Font font = g2.getFont();
            int w = getWidth();
            int h = getHeight();

            // The finally block restores the caller's paint and font, since both the measuring
            // pass and the drawing change them.
            try {
                paintBackground(g2, w, h);

                // While the editor is open only the background is painted; the text area shows its
                // own contents.
                if (editor == null) {
                    // measure the text once and cut it off with an ellipsis where it overflows
                    if (dirty) {
                        boolean truncated = false;

                        if (text != null && text.length() > 0) {
                            String[] paragraphs = text.split("\n");

                            if (paragraphs != null && paragraphs.length > 0) {
                                Font layoutFont = getFont();

                                g2.setFont(layoutFont);

                                float xLeft = getTextInset();
                                float yTop = getTextStartY();
                                int maxH = getMaxTextHeight();

                                boolean fit = true;

                                // Holds the text of each fitted wrapped line, with a "\n" entry
                                // between paragraphs; index is the matching offset into text, so
                                // each substring lines up with its layout.
                                java.util.List fittedLines = new ArrayList(6);

                                int index = 0;
                                int count = paragraphs.length;

                                for (int i = 0; fit && i < count; i++) {
                                    // The separator entry also moves index past the newline that
                                    // split removed, keeping later substrings aligned.
                                    if (i > 0) {
                                        fittedLines.add("\n");
                                        ++index;
                                    }

                                    // For the default insets and a 250-pixel-wide note this wraps
                                    // to 250 - 15 - 15 = 220 pixels.
                                    TextLayout[] layouts = TextFit.fit(paragraphs[i], g2,
                                            w - xLeft - getSideInset(), layoutFont);

                                    if (layouts != null && layouts.length > 0) {
                                        int layoutCount = layouts.length;

                                        for (int j = 0; fit && j < layoutCount; j++) {
                                            TextLayout layout = layouts[j];

                                            // With the defaults yTop starts at 24 and maxH is 100,
                                            // so fitting stops at the first line whose bounds
                                            // height would take it past y = 100.
                                            if (yTop + layout.getBounds().getHeight() > maxH) {
                                                if (!fittedLines.isEmpty()) {
                                                    // The last fitted entry is replaced by a version
                                                    // that ends in the ellipsis.
                                                    String last = (String) fittedLines.remove(fittedLines.size() - 1);

                                                    // A trailing paragraph separator is not shortened;
                                                    // the ellipsis goes onto the line before it instead,
                                                    // unless the separator was the only entry.
                                                    if (!"\n".equals(last) || fittedLines.isEmpty()) {
                                                        int len = last.length();
                                                        String sub;

                                                        // Example: "Hello world" (11 characters) becomes
                                                        // "Hello wo...", keeping its length; a line of three
                                                        // or fewer characters becomes just "...".
                                                        if (len > ELLIPSIS_LENGTH) {
                                                            sub = new StringBuilder(last.substring(0,
                                                                            len - ELLIPSIS_LENGTH)).append(ELLIPSIS)
                                                                    .toString();
                                                        } else {
                                                            sub = ELLIPSIS;
                                                        }

                                                        fittedLines.add(sub);
                                                    } else {
                                                        String prev = (String) fittedLines.remove(fittedLines.size() - 1);

                                                        fittedLines.add(new StringBuilder(prev).append(ELLIPSIS)
                                                                .toString());
                                                    }
                                                }

                                                // Ends both loops, so later paragraphs are never
                                                // measured.
                                                fit = false;
                                            } else {
                                                // Advances by the same line height that drawLayouts
                                                // uses, so the measured stack matches the drawn one.
                                                yTop = yTop + layout.getAscent() + (layout.getDescent() + layout.getLeading());

                                                int tmp = layout.getCharacterCount();

                                                // Cuts this line's characters out of the full text
                                                // using the running offset.
                                                fittedLines.add(text.substring(index, index + tmp));
                                                index += tmp;
                                            }
                                        }
                                    }
                                }

                                // Lines are stored only when something was cut off.
                                if (!fit) {
                                    truncated = true;
                                    lines = (String[]) fittedLines.toArray(new String[fittedLines.size()]);
                                }
                            }
                        }

                        // Also covers null or empty text, so a truncated list left from earlier
                        // text is dropped.
                        if (!truncated) {
                            lines = null;
                        }

                        // Cleared even when nothing was laid out, so no new measuring happens
                        // until setText or setDirty marks the text again.
                        dirty = false;
                    }

                    if (lines != null) {
                        Font layoutFont = getFont();

                        setTextColor(g2);
                        g2.setFont(layoutFont);

                        float xLeft = getTextInset();
                        float yTop = getTextStartY();

                        for (String line : lines) {
                            // Each stored line was already wrapped while measuring, so it is laid
                            // out here at unlimited width.
                            TextLayout[] layouts = TextFit.fit(line, g2, Integer.MAX_VALUE, layoutFont);

                            if (layouts != null && layouts.length > 0) {
                                yTop = drawLayouts(g2, xLeft, yTop, layouts);
                            }
                        }
                    } else if (text != null && text.length() > 0) {
                        // Text that fits is wrapped again on every paint, using the same width as
                        // the measuring pass.
                        String[] paragraphs = text.split("\n");

                        if (paragraphs != null && paragraphs.length > 0) {
                            Font layoutFont = getFont();

                            setTextColor(g2);
                            g2.setFont(layoutFont);

                            float xLeft = getTextInset();
                            float yTop = getTextStartY();

                            for (String text : paragraphs) {
                                TextLayout[] layouts = TextFit.fit(text, g2, w - xLeft - getSideInset(),
                                        layoutFont);

                                if (layouts != null && layouts.length > 0) {
                                    yTop = drawLayouts(g2, xLeft, yTop, layouts);
                                }
                            }
                        }
                    }
                }
            } finally {
                g2.setPaint(paint);
                g2.setFont(font);
            }
        }
    }

    /**
     * Bottom limit, in component coordinates, used by the truncation pass; subclasses can override
     * it.
     */
    protected int getMaxTextHeight() {
        return DEFAULT_HEIGHT;
    }

    /**
     * Draws each layout on its baseline one ascent below the running top, then moves down by
     * descent plus leading, and returns the new top so successive paragraphs stack without gaps.
     */
    protected float drawLayouts(Graphics2D g2, float xLeft, float yTop, TextLayout[] layouts) {
        for (TextLayout l : layouts) {
            yTop += l.getAscent();

            l.draw(g2, xLeft, yTop);

            yTop += (l.getDescent() + l.getLeading());
        }

        return yTop;
    }

    /**
     * 24 pixels by default: the top margin plus the inner padding, 12 each.
     */
    protected float getTextStartY() {
        return TOP_MARGIN + INNER_PADDING;
    }

    protected float getTextInset() {
        return SIDE_INSET;
    }

    protected void setTextColor(Graphics2D g2) {
        g2.setPaint(getForeground());
    }

    /**
     * Fills the full component size in the background colour; subclasses can override
     * fillBackground to change the shape while keeping this paint and bounds.
     */
    protected void paintBackground(Graphics2D g2, int width, int height) {
        g2.setPaint(getBackground());

        bounds.setFrame(0, 0, width, height);

        fillBackground(g2);
    }

    protected void fillBackground(Graphics2D g2) {
        g2.fill(bounds);
    }

    /**
     * Marks the text for measuring again only on a real change, as judged by TextUtil.areEqual; no
     * repaint is requested here.
     */
    protected void setText(String str) {
        if (!TextUtil.areEqual(text, str)) {
            text = str;
            dirty = true;
        }
    }

    /**
     * Lets subclasses force the next paint to measure the text again.
     */
    protected final void setDirty(boolean d) {
        dirty = d;
    }

    public final String getText() {
        return text;
    }

    /**
     * Empty hook for subclasses to override.
     */
    public void onEditStart() {
    }

    public final StoryBoard getCanvas() {
        return canvas;
    }

    /** Same as getCanvas: the board this note sits on. */
    public final StoryBoard getBoard() {
        return canvas;
    }

    /**
     * Does nothing if an editor is already open. Otherwise it adds a NoteTextArea seeded with
     * getInitialText to the host container's drag layer so it floats above the notes, selects all
     * of its text, attaches the focus and key handlers that end editing, and then lays out the
     * board.
     */
    public void startEditing() {
        if (editor == null) {
            getCanvas().getHostContainer().add(editor = new NoteTextArea(this, getInitialText()),
                    JLayeredPane.DRAG_LAYER);
            editor.setFont(getFont());
            editor.selectAll();
            editor.addFocusListener(focusListener = new NoteFocusHandler(this));
            editor.addKeyListener(keyListener = new NoteKeyHandler(this));
            editor.setBorder(null);
            editor.setBackground(getBackground());
            editor.requestFocus();
            editor.setLineWrap(true);
            editor.setWrapStyleWord(true);

            getCanvas().doLayout();
        }
    }

    /**
     * Default null seed for the editor; subclasses return the text to edit.
     */
    protected String getInitialText() {
        return null;
    }

    /**
     * Called from the focus and key handlers, and does nothing when no editor is open. Blank or
     * whitespace-only input is treated as a cancel and fires EDITING_CANCELED; any other input has
     * its newlines turned into spaces, the editor is removed before applyText runs, and
     * EDITING_CONFIRMED is fired.
     */
    void commitEdit(AWTEvent event) {
        if (editor != null) {
            String str = editor.getText();

            if (str.trim().length() == 0) {
                cancelEdit(event);
                firePropertyChange(EDITING_CANCELED, false, true);
            } else {
                // Example: "Buy\nmilk" is applied as "Buy milk".
                str = str.replace('\n', ' ');

                // The editor is removed first, so applyText and the property listeners see the
                // note already out of edit mode.
                removeEditor();
                applyText(str, event);
                firePropertyChange(EDITING_CONFIRMED, false, true);
            }
        }
    }

    /**
     * Receives non-blank text with its newlines already turned into spaces, plus the event that
     * ended editing.
     */
    protected abstract void applyText(String text, AWTEvent event);

    /**
     * Only removes the editor; callers fire EDITING_CANCELED themselves.
     */
    protected void cancelEdit(AWTEvent event) {
        removeEditor();
    }

    /**
     * Listeners are detached before the area is removed, so a focus loss caused by the removal
     * cannot reach commitEdit again.
     */
    protected void removeEditor() {
        if (editor != null) {
            editor.removeKeyListener(keyListener);
            editor.removeFocusListener(focusListener);

            Container parent = editor.getParent();

            if (parent != null) {
                parent.remove(editor);
                // Repaints, in the parent's coordinates, the area the editor covered, so the note
                // underneath shows again.
                parent.repaint(editor.getX(), editor.getY(), editor.getWidth(), editor.getHeight());
            }

            editor = null;
            keyListener = null;
            focusListener = null;
        }
    }

    /**
     * Switching boards refreshes the preferred size only when both boards exist and their row
     * heights differ; moving from or to a null board keeps the old size.
     */
    void setCanvas(StoryBoard canvas) {
        if (canvas != this.canvas) {
            StoryBoard other = this.canvas;

            this.canvas = canvas;

            if ((other != null && this.canvas != null)
                    && (this.canvas.getRowHeight() != other.getRowHeight())) {
                updatePreferredSize();
            }
        }
    }

    @Override
    public void doLayout() {
        super.doLayout();

        // Places the open editor over the note in its parent's coordinates: it starts at the text
        // top and spans the width between the two insets.
        if (editor != null) {
            Container parent = editor.getParent();

            if (parent != null) {
                Point p = SwingUtilities.convertPoint(this, 0, 0, parent);

                int ty = p.y + TOP_MARGIN + INNER_PADDING;
                int tw = getWidth() - SIDE_INSET - getSideInset();

                // A zero height at the target width makes getPreferredSize report the wrapped
                // height for that width.
                editor.setSize(tw, 0);

                // Space from the text top down to 15 pixels above the note's bottom, and the least
                // height the editor gets; a 100-pixel note at parent y 0 gives ty = 24 and 100 -
                // 15 - 24 = 61.
                int top = p.y + getHeight() - SIDE_INSET - ty;
                Dimension pref = editor.getPreferredSize();

                if (pref.height < top) {
                    pref.height = top;
                }

                editor.setBounds(p.x + SIDE_INSET, ty, tw, pref.height);
            }
        }
    }

    /**
     * Right-hand inset used for both the wrapping width and the editor width; 15 by default.
     */
    protected int getSideInset() {
        return SIDE_INSET;
    }

    @Override
    public void paint(Graphics g) {
        if (isVisible()) {
            if (g instanceof Graphics2D) {
                Graphics2D g2 = (Graphics2D) g;
                Object aa = g2.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
                Object ta = g2.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);

                try {
                    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                    g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                            RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

                    super.paint(g);
                } finally {
                    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, aa);
                    g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, ta);
                }
            } else {
                super.paint(g);
            }
        }
    }
}
