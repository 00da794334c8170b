package icons;

/**
 * Renderer of the storyboard list: each {@link ScenarioItem} shows as its label (the storyboard's
 * nickname) and icon.
 */
class StoryboardCellRenderer extends ListCellRenderer2 {
}
