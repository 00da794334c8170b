package icons;

/**
 * A request a diagram editor's {@link EditController} carries out: its type and the details
 * (flags) of what to do.
 */
public class RequestData {

	/** Shows the selected edit parts to the user; the detail says how (REVEAL_* flags). */
	public static final int REVEAL = 2;

	/** Scrolls the editor so the selection can be seen. */
	public static final int REVEAL_SCROLL = 1;
	/** Centres the selection in the editor's view. */
	public static final int REVEAL_CENTER = 2;
	/** Paints the selection again. */
	public static final int REVEAL_REPAINT = 4;
	/** Moves the keyboard focus to the editor. */
	public static final int REVEAL_FOCUS = 8;

	/** What is asked, e.g. {@link #REVEAL}. */
	public int type;

	/** The details of the request; their meaning depends on the type. */
	public int detail;
}
