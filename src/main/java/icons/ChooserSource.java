package icons;

/**
 * The choices of an {@link ItemChooser}: the story views' name for a {@link SelectorConfig}.
 */
public interface ChooserSource extends SelectorConfig {
}
