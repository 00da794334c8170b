package icons;

/**
 * The state of the palette that the diagram frames of a window pick their tools from (kept by
 * FrameRegistry and handed out by the editor bridge).
 */
public class PaletteState {
}
