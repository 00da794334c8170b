/*
 * Holds three plain references with no checks: style, stroke and settings, each null until it is
 * set. GroupShapeModel inherits these fields and adds its own.
 */
package icons;

/**
 * A group of drawn shapes as the syncing adapters and undo edits see it: the style, stroke and
 * group settings shared by its members. Undo edits ({@link GroupStyleBinding},
 * {@link GroupStrokeBinding}, {@link GroupSettingsBinding}) swap them.
 */
public class GroupTarget {
	private StyleModel style;
	private StrokeModel stroke;
	private GroupSettings settings;

	public StyleModel getStyle() {
		return style;
	}

	public void setStyle(StyleModel style) {
		this.style = style;
	}

	public StrokeModel getStroke() {
		return stroke;
	}

	public void setStroke(StrokeModel stroke) {
		this.stroke = stroke;
	}

	public GroupSettings getSettings() {
		return settings;
	}

	public void setSettings(GroupSettings settings) {
		this.settings = settings;
	}
}
