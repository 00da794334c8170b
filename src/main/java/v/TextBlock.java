/*
 * A plain holder filled by TextBlockReader; a new block has zero margins, middle alignment, no
 * background and horizontal text.
 */
package v;

/**
 * The text block format of a Visio shape or style: margins (pixels), vertical alignment
 * (0 top, 1 middle, 2 bottom), text background (0 none, else a color index plus one) and text
 * direction (0 horizontal, 1 vertical).
 */
public class TextBlock {

    /**
     * The values verticalAlign takes; the setters accept any int without checking.
     */
    public static final int ALIGN_TOP = 0;
    public static final int ALIGN_MIDDLE = 1;
    public static final int ALIGN_BOTTOM = 2;

    /**
     * The margins are in pixels, as TextBlockReader converts them from inches.
     */
    private double leftMargin;
    private double rightMargin;
    private double topMargin;
    private double bottomMargin;
    /**
     * Starts at middle, which is the value kept when the XML has no VerticalAlign cell.
     */
    private int verticalAlign = ALIGN_MIDDLE;
    /**
     * Holds the color index plus one, so 3 stands for color index 2 and 0 for no background.
     */
    private int background;
    /**
     * 0 for horizontal and 1 for vertical text; any other value is stored as given.
     */
    private int textDirection;

    public double getLeftMargin() {
        return leftMargin;
    }

    public void setLeftMargin(double leftMargin) {
        this.leftMargin = leftMargin;
    }

    public double getRightMargin() {
        return rightMargin;
    }

    public void setRightMargin(double rightMargin) {
        this.rightMargin = rightMargin;
    }

    public double getTopMargin() {
        return topMargin;
    }

    public void setTopMargin(double topMargin) {
        this.topMargin = topMargin;
    }

    public double getBottomMargin() {
        return bottomMargin;
    }

    public void setBottomMargin(double bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public int getVerticalAlign() {
        return verticalAlign;
    }

    public void setVerticalAlign(int verticalAlign) {
        this.verticalAlign = verticalAlign;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public int getTextDirection() {
        return textDirection;
    }

    public void setTextDirection(int textDirection) {
        this.textDirection = textDirection;
    }
}
