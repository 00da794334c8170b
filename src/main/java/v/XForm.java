/*
 * A plain holder of a shape's transform, as XFormReader reads it, with two edges derived from the
 * pins.
 */
package v;

/**
 * The placement of a Visio shape (its XForm section): pin position in the parent, pin position
 * within the shape, size (all in pixels), rotation angle (radians) and flips.
 */
public class XForm {

    /**
     * Where the shape's pin sits in its parent's coordinates.
     */
    private double pinX;
    private double pinY;
    private double width;
    private double height;
    /**
     * Where the same pin sits inside the shape, measured from its left and bottom edges;
     * subtracting it from pinX and pinY gives those edges.
     */
    private double locPinX;
    private double locPinY;
    /**
     * Radians as read; no conversion is made here.
     */
    private double angle;
    private boolean flipX;
    private boolean flipY;

    public double getPinX() {
        return pinX;
    }

    public void setPinX(double pinX) {
        this.pinX = pinX;
    }

    public double getPinY() {
        return pinY;
    }

    public void setPinY(double pinY) {
        this.pinY = pinY;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public double getLocPinX() {
        return locPinX;
    }

    public void setLocPinX(double locPinX) {
        this.locPinX = locPinX;
    }

    public double getLocPinY() {
        return locPinY;
    }

    public void setLocPinY(double locPinY) {
        this.locPinY = locPinY;
    }

    public double getAngle() {
        return angle;
    }

    public void setAngle(double angle) {
        this.angle = angle;
    }

    public boolean isFlipX() {
        return flipX;
    }

    public void setFlipX(boolean flipX) {
        this.flipX = flipX;
    }

    public boolean isFlipY() {
        return flipY;
    }

    public void setFlipY(boolean flipY) {
        this.flipY = flipY;
    }

    /** The left edge in the parent's coordinates: the pin less the local pin. */
    public double getX() {
        // For example, pinX 100 and locPinX 30 put the left edge at 70; the width is not used.
        return pinX - locPinX;
    }

    /** The bottom edge in the parent's coordinates (Visio's y axis points up). */
    public double getY() {
        // For example, pinY 50 and locPinY 50 put the bottom edge at 0.
        return pinY - locPinY;
    }
}
