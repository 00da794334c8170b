/*
 * Shows the owning panel's label and edits it in place. When not editing it paints the label
 * fitted to its height, or a placeholder if the label is empty; a double-click starts an inline
 * editor that EditorOverlay places over the canvas and EditorCallback2 removes on commit or
 * cancel. The editor field is the editing flag: non-null means editing, and painting and layout
 * switch on it.
 */
package icons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class LabelView
    extends JComponent
{
    private TextEditor2 m_editor;
    protected final EditorOverlay layout = new EditorOverlay();
    final AndroidMenuItemPanel owner;

    public LabelView(AndroidMenuItemPanel owner) {
        super();
        this.owner = owner;
        LabelMouseHandler listener = new LabelMouseHandler(this, owner.widget, owner);
        addMouseListener(listener);
        addMouseMotionListener(listener);
        addFocusListener(new LabelFocusListener(this, owner));
    }

    @Override
    protected void paintComponent(Graphics g) {
        // While editing nothing is painted, leaving the area to the editor.
        if (!isEditing() && g instanceof Graphics2D) {
            Graphics2D g2 = (Graphics2D)g;
            Paint oldPaint = g2.getPaint();
            Font oldFont = g2.getFont();
            try {
                int width = getWidth();
                int height = getHeight();
                Color fillColor = PaintUtils.getForeground((ColoredElement)this.owner.widget);
                Color borderColor = PaintUtils.getLineColor(this.owner.widget);
                // At zoom 1.5 the margin is 3, so a 30-pixel-high view gets a 24-pixel
                // placeholder.
                double margin = 2.0 * this.owner.widget.getZoom();
                String label = this.owner.getLabel();
                if (label != null && label.length() > 0) {
                    g2.setFont(computeFont(g2));
                    FontMetrics fm = g2.getFontMetrics();
                    label = PaintUtils.clipText(label, width, fm);
                    g2.setPaint(fillColor);
                    // The baseline centres the text vertically; the text starts at x 0 and is
                    // clipped to the view width.
                    g2.drawString(label, 0, (int)(height / 2.0 + fm.getHeight() / 2.0 - fm.getDescent()));
                } else {
                    PaintUtils.drawPlaceholder(g2, margin, margin, width - margin * 2.0,
                        height - margin * 2.0, borderColor);
                }
            } finally {
                g2.setPaint(oldPaint);
                g2.setFont(oldFont);
            }
        }
    }

    Font computeFont(Graphics g) {
        double zoom = this.owner.widget.getZoom();
        return this.scaledFont(g, zoom);
    }

    private Font scaledFont(Graphics g, double zoom) {
        double margin = 2.0 * zoom;
        Graphics2D g2 = g instanceof Graphics2D ? (Graphics2D)g : null;
        // The height is turned into unzoomed units and rescaled by zoom: height 40 at widget zoom
        // 2 with zoom 1 gives 20 minus 4, so 16 available.
        double availableSize = getHeight() / this.owner.widget.getZoom() * zoom - margin * 2.0;
        Font font = this.owner.widget.resolveFont(this.owner.getState().getFontInfo());
        // FontFitter picks the size for that height; g2 is null when the graphics is not a
        // Graphics2D.
        return font.deriveFont(FontFitter.fitSize(g2, font, availableSize));
    }

    void setEditor(TextEditor2 editor) {
        this.m_editor = editor;
        // The field and the overlay are set together so both name the same editor.
        this.layout.setEditor(editor);
    }

    private TextEditor2 getEditor() {
        return this.m_editor;
    }

    public boolean isEditing() {
        return this.getEditor() != null;
    }

    public void stopEditing() {
        startEditing((Integer)null);
    }

    public void startEditing(Integer size) {
        // Without a canvas there is nowhere to place the editor, so nothing happens.
        Canvas noodles = this.owner.widget.getCanvas();
        if (noodles != null) {
            this.owner.widget.getZoom();
            AndroidMenuItemState session = this.owner.getState();
            Graphics g = getGraphics();
            IntegerFormatter formatter = new IntegerFormatter(size);
            EditorCallback2 callback = new EditorCallback2(this, formatter, session);
            // The editor font is fitted at zoom 1; layoutEditor then gives the editor the current
            // zoom.
            Font font = this.scaledFont(g, 1.0);
            // The editor opens on the current label passed through the IntegerFormatter built from
            // size.
            this.setEditor(TextEditorFactory.create().createEditorFitted((TextEditorCallback)callback, font, formatter.format(this.owner.getLabel()), (JComponent)noodles, this, noodles));
            this.layoutEditor();
        }
    }

    @Override
    public void doLayout() {
        super.doLayout();
        // layoutEditor needs a non-null editor, so layout repositions it only while editing.
        if (this.getEditor() != null) {
            this.layoutEditor();
        }
    }

    final void layoutEditor() {
        TextEditor2 editor = this.getEditor();
        editor.setZoom(this.owner.widget.getZoom());
        Dimension size = editor.getPreferredSize();
        // The view's origin is converted to canvas coordinates, and the editor gets at least the
        // view's width and height.
        Point location = SwingUtilities.convertPoint(this, 0, 0, this.owner.widget.getCanvas());
        this.layout.place(editor, location.x, location.y, Math.max(size.width, this.getWidth()), Math.max(size.height, this.getHeight()));
    }
}
