package icons;

/**
 * A palette of diagram tools as the toolbar knows it: the key its saved layout is stored under.
 */
public interface PaletteSpec {
	/** The key of the palette, e.g. "TimingDiagram"; the toolbar saves its layout under it. */
	String paletteKey();
}
