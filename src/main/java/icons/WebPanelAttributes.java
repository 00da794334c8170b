/*
 * Format colors holding a panel's border flag and roundCorner value, with defaults from the
 * "WFWebPanel" entries of ModelDefaults.
 */
package icons;

public class WebPanelAttributes extends FormatColors {
    public final static boolean defaultHasBorder;
    public final static int defaultRoundCorner;

    static {
        defaultHasBorder = (Boolean) ModelDefaults.getDefault(
            "WFWebPanel",
            "hasBorder");
        // The roundCorner default arrives as a Long and is narrowed with intValue, so a value
        // outside int range would wrap.
        defaultRoundCorner = ((Long) ModelDefaults.getDefault(
            "WFWebPanel",
            "roundCorner")).intValue();
    }

    /**
     * The static block has run before any instance exists, so these initializers see the loaded
     * defaults.
     */
    private boolean hasBorder = defaultHasBorder;
    private int roundCorner = defaultRoundCorner;

    public WebPanelAttributes(ComponentNode node) {
        super(node);
    }

    public void setHasBorder(boolean hasBorder, ChangeSet changes) {
        // Each setter adds its binding before writing the field, then notifies under WebPanel's
        // key constant.
        changes.add(new HeaderFlagBinding(this));

        this.hasBorder = hasBorder;
        getElement().notifyChanged(WebPanel.hasBorderKey);
    }

    public boolean getHasBorder() {
        return hasBorder;
    }

    public void setRoundCorner(int roundCorner, ChangeSet changes) {
        changes.add(new HeaderIndexBinding(this));

        this.roundCorner = roundCorner;
        getElement().notifyChanged(WebPanel.roundCornerKey);
    }

    public int getRoundCorner() {
        return roundCorner;
    }
}
