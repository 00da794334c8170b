/*
 * Static holders for the active display and canvas; all four methods lock the class, so a read
 * from any thread sees the latest write.
 */
package icons;

/**
 * What the element filters work on: the display of the active frame and the canvas of the active
 * diagram window. Frames set them as they are activated; a null clears them when the last window
 * closes.
 */
public class FilterConfiguration {

    /**
     * Null until a frame first sets it.
     */
    private static FrameDisplay activeDisplay;
    private static Canvas canvas;

    public static synchronized void setActiveDisplay(FrameDisplay display) {
        activeDisplay = display;
    }

    public static synchronized FrameDisplay getActiveDisplay() {
        return activeDisplay;
    }

    public static synchronized void setCanvas(Canvas newCanvas) {
        canvas = newCanvas;
    }

    public static synchronized Canvas getCanvas() {
        return canvas;
    }
}
