package icons;

/**
 * Holder for a web panel.
 *
 */
public class WebPanelState extends ElementHolder {
    /**
     * Adds no state; all web panel values live in its format.
     */
    public WebPanelState(ComponentNode element) {
        super(element);
    }
}
