/*
 * Draws a section's footer as a strip filled with the panel's background paint. When the footer is
 * editable, has text and is not being edited, it also draws one line of text clipped to fit. All
 * sizes and insets are unscaled base values multiplied by the panel's scale. A double click
 * handled by its mouse handler installs an inline editor through setEditor; while one is set,
 * painting skips the text and each layout moves the editor over the label.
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

class FooterLabel extends JComponent {
    
    public FooterLabel(SectionPanel panel) {
        super();
        this.panel = panel;
        FooterLabelMouseHandler mh = new FooterLabelMouseHandler(this, panel, panel);
        this.addMouseListener(mh);
        this.addMouseMotionListener(mh);
        this.addFocusListener(new FooterLabelFocusListener(this, panel));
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
    
    @Override
    public void doLayout() {
        super.doLayout();
        TextEditor2 editor = this.getEditor();
        // Editor bounds are computed from the panel origin plus this label's origin, so they are
        // recomputed whenever this label is laid out.
        if (editor != null)
            this.layoutEditor();
    }
    
    /**
     * Requires an editor to be set. The top edge sits TOP_MARGIN scaled pixels below the label's
     * top, where paintComponent draws the text. Width is at least the label width minus the left
     * inset. Height is at least one font line, or 14 scaled pixels when metrics are unavailable.
     */
    final void layoutEditor() {
        TextEditor2 editor = this.getEditor();
        editor.setStyle(this.panel.getEditorStyle());
        Dimension edPreferred = editor.getPreferredSize();
        FontMetrics fontMetrics = this.getFontMetrics(editor.getFont());
        double xInset = FooterLabel.INSET * this.panel.scale;
        double maxHeight = (fontMetrics != null) ? fontMetrics.getHeight() : (14 * this.panel.scale);
        editor.setBounds((int)(this.panel.getX() + this.getX() + xInset),
            (int)(this.panel.getY() + this.getY() + FooterLabel.TOP_MARGIN * this.panel.scale),
            Math.max(edPreferred.width, (int)(this.getWidth() - xInset)), Math.max(edPreferred.height, (int)maxHeight));
    }
    
    private Font getTextFont() {
        return this.createFont(this.panel.scale);
    }
    
    Font createFont(double scale) {
        String font = this.text;
        // The font is taken from the panel using the label's text, at 13 points times the scale,
        // e.g. 26 at scale 2.0.
        return this.panel.loadFont(font).deriveFont((float)(13.0 * scale));
    }
    
    public String getText() {
        return this.text;
    }
    
    public void setText(String text) {
        this.text = text;
    }
    
    public boolean isEditable() {
        return this.editable;
    }
    
    public void setEditable(boolean editable) {
        this.editable = editable;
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
                Color text = PaintUtils.foregroundColor(this.panel);
                Paint background = PaintUtils.backgroundPaint(this.panel);
                g2d.setPaint(background);
                // The background is filled even when no text is drawn, so an empty or non-editable
                // footer still shows as a strip.
                g2d.fill(new Rectangle2D.Double(0, 0, width, height));
                String s = this.getText();
                if (this.isEditable() && s != null && s.trim().length() > 0 &&
                    !this.hasEditor())
                {
                    g2d.setPaint(text);
                    Font font = this.getTextFont();
                    g2d.setFont(font);
                    FontMetrics fontMetrics = g2d.getFontMetrics();
                    double xInset = FooterLabel.INSET * this.panel.scale;
                    // The baseline is top margin plus font height minus descent; at scale 1 with a
                    // 16-pixel line and descent 4, the text sits at y 21.
                    g2d.drawString(PaintUtils.fitText(s, width - xInset, fontMetrics), (float)xInset,
                        (float)(TOP_MARGIN * this.panel.scale + fontMetrics.getHeight() - fontMetrics.getDescent()));
                }
            }
            finally {
                g2d.setPaint(oldPaint);
                g2d.setFont(oldFont);
            }
        }
    }
    
    public double getPreferredHeight() {
        // Unscaled height, which SectionPanel.doLayout multiplies by the scale. With a 16-pixel
        // font line an editable footer is 9 + 16 + 3 = 28; otherwise it collapses to 2.
        return this.isEditable() ? (FooterLabel.TOP_MARGIN + this.getFontHeight() + FooterLabel.GAP) : FooterLabel.MIN_HEIGHT;
    }
    
    private double getFontHeight() {
        // Measured at scale 1.0 so the height stays unscaled.
        FontMetrics fontMetrics = this.getFontMetrics(this.createFont(1.0));
        return (fontMetrics != null) ? fontMetrics.getHeight() : 14;
    }
    
    private static final int INSET = 12;
    private static final int TOP_MARGIN = 9;
    private static final int GAP = 3;
    private static final int MIN_HEIGHT = 2;
    
    private TextEditor2 editor;
    String text;
    private boolean editable = true;
    final SectionPanel panel;
}
