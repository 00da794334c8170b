/*
 * Draws a section's header strip with the panel's section paint. When the header is visible and
 * not being edited, it also draws the text upper-cased, clipped to the width and set on a baseline
 * near the bottom edge. The unscaled height is 52 when visible and 34 when hidden, and the panel
 * scales it during layout. beginEdit opens an inline editor seeded through an integer formatter;
 * while the editor is set, painting omits the text and each layout moves the editor over the
 * label.
 */
package icons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

class HeaderLabel extends JComponent {
    
    public HeaderLabel(SectionPanel panel) {
        super();
        this.panel = panel;
        HeaderLabelMouseHandler mh = new HeaderLabelMouseHandler(this, panel, panel);
        this.addMouseListener(mh);
        this.addMouseMotionListener(mh);
        this.addFocusListener(new HeaderLabelFocusListener(this, panel));
    }
    
    public boolean isHeaderVisible() {
        return this.headerVisible;
    }
    
    public void setHeaderVisible(boolean headerVisible) {
        this.headerVisible = headerVisible;
    }
    
    @Override
    protected void paintComponent(Graphics g) {
        g = PaintUtils.prepare(g, this.panel);
        if (g instanceof Graphics2D) {
            Graphics2D g2d = (Graphics2D)g;
            Paint oldPaint = g2d.getPaint();
            Font oldFont = g2d.getFont();
            try {
                int width = this.getWidth();
                int height = this.getHeight();
                Color text = PaintUtils.textColor(this.panel);
                Paint background = PaintUtils.sectionPaint(this.panel);
                g2d.setPaint(background);
                g2d.fill(new Rectangle2D.Double(0, 0, width, height));
                String s = this.getText();
                if (this.isHeaderVisible() && s != null && s.trim().length() > 0 &&
                    !this.hasEditor())
                {
                    g2d.setPaint(text);
                    Font font = this.getScaledFont();
                    g2d.setFont(font);
                    FontMetrics fontMetrics = g2d.getFontMetrics();
                    double xInset = HeaderLabel.INSET * this.panel.scale;
                    // The baseline sits BOTTOM_MARGIN scaled pixels plus the descent above the
                    // bottom edge: height 52, scale 1 and descent 4 give y 41.
                    g2d.drawString(PaintUtils.fitText(s, width - xInset, fontMetrics).toUpperCase(), (float)xInset,
                        (float)(height - HeaderLabel.BOTTOM_MARGIN * this.panel.scale - fontMetrics.getDescent()));
                }
            }
            finally {
                g2d.setPaint(oldPaint);
                g2d.setFont(oldFont);
            }
        }
    }
    
    private Font getScaledFont() {
        return this.createFont(this.panel.scale);
    }
    
    private Font getBaseFont() {
        return this.createFont(1.0);
    }
    
    private Font createFont(double scale) {
        String s = this.text;
        // The size is 14 points times the scale, e.g. 21 at scale 1.5.
        return this.panel.loadFont(s).deriveFont((float)(14.0 * scale));
    }
    
    public String getText() {
        return this.text;
    }
    
    public void setText(String text) {
        this.text = text;
    }
    
    public double getPreferredHeight() {
        // Unscaled values; SectionPanel multiplies them by its scale when it computes the header
        // bounds.
        return this.isHeaderVisible() ? HeaderLabel.EXPANDED_HEIGHT : HeaderLabel.COLLAPSED_HEIGHT;
    }
    
    void setEditor(TextEditor2 editor) {
        this.editor = editor;
    }
    
    private TextEditor2 getEditor() {
        return this.editor;
    }
    
    public boolean hasEditor() {
        return this.getEditor() != null;
    }
    
    public void resetValue() {
        this.beginEdit(null);
    }

    /**
     * Does nothing without a canvas. The starting text is the formatter's rendering of the current
     * text, upper-cased to match the painted caption. The editor is stored before layoutEditor
     * runs, because layoutEditor reads it.
     */
    public void beginEdit(Integer initial) {
        Canvas canvas = this.panel.getCanvas();
        if (canvas != null) {
            Font font = this.getBaseFont();
            InlineEditorFactory editor = InlineEditorFactory.create();
            SectionPanel panel = this.panel;
            IntegerFormatter model = new IntegerFormatter(initial);
            // format may return null, and the null is passed to the editor as it is.
            String def = model.format(this.text);
            if (def != null)
                 def = def.toUpperCase();
            TextEditor2 ed = editor.open(new HeaderEditListener(this, model), font,
                def, canvas, this, canvas);
            this.setEditor(ed);
            this.layoutEditor();
        }
    }
    
    @Override
    public void doLayout() {
        super.doLayout();
        TextEditor2 editor = this.getEditor();
        // Editor bounds are computed from the panel and label origins, so they are recomputed on
        // every layout of this label.
        if (editor != null)
            this.layoutEditor();
    }
    
    /**
     * Requires an editor. The editor's bottom edge sits BOTTOM_MARGIN scaled pixels above the
     * label's bottom. Its height is at least one font line, or 14 scaled pixels without metrics,
     * and its width is at least the label width less the left inset.
     */
    final void layoutEditor() {
        TextEditor2 editor = this.getEditor();
        editor.setStyle(this.panel.getEditorStyle());
        Dimension edPreferred = editor.getPreferredSize();
        FontMetrics fontMetrics = this.getFontMetrics(editor.getFont());
        double xInset = HeaderLabel.INSET * this.panel.scale;
        double maxHeight = (fontMetrics != null) ? fontMetrics.getHeight() : (14 * this.panel.scale);
        editor.setBounds((int)(this.panel.getX() + this.getX() + xInset),
            (int)(this.panel.getY() + this.getY() + this.getHeight() - HeaderLabel.BOTTOM_MARGIN * this.panel.scale - maxHeight),
            Math.max(edPreferred.width, (int)(this.getWidth() - xInset)), Math.max(edPreferred.height, (int)maxHeight));
    }
    
    final SectionPanel panel;
    
    /* package */ String text;
    private TextEditor2 editor;
    private boolean headerVisible = true;
    
    private static final int INSET = 12;
    private static final int BOTTOM_MARGIN = 7;
    
    private static final int EXPANDED_HEIGHT = 52;
    private static final int COLLAPSED_HEIGHT = 34;
    
}
