package icons;

/**
 * Holds a label, an icon name and a tooltip.
 */
class ResourceEntry {
    /**
     * These fields are final and are set only by the constructor.
     */
    public final String label, iconName, tooltip;
    final StatusBar owner;

public ResourceEntry(StatusBar owner, String label, String icon, String tip) {
    this.owner = owner;
    this.label = label;
    this.iconName = icon;
    this.tooltip = tip;
}
}
