/*
 * Builds the HTML for voice clips. getClipPath gives the relative path, createPlayer wraps that
 * path in an audio tag with a link fallback, and createBlock puts a player into a styled block.
 */
package icons;

/**
 * Writes the voices of an element's report page as HTML audio players. A voice's clip is taken
 * from the report's voices folder, under the voice's id.
 */
public class MediaRenderer {
	/** The folder of the report output that holds the voice clips. */
	public static final String VOICE_FOLDER = "voices";
	/** The file type of the voice clips. */
	public static final String CLIP_EXTENSION = ".wav";

	/** The path of the voice's clip, relative to the report page. */
	public String getClipPath(Voice voice) {
		// The path is built only from the voice id; for example, id "v7" gives "voices/v7.wav".
		return VOICE_FOLDER + "/" + voice.getId() + CLIP_EXTENSION;
	}

	/**
	 * The player of the voice: an audio element with its controls, titled with the voice's name,
	 * playing the voice's clip; browsers without audio support show a link to the clip instead.
	 */
	public String createPlayer(Voice voice, ReportContext context) {
		// The same path feeds both the audio src and the fallback link, so they always point at
		// the same clip.
		String path = getClipPath(voice);
		HtmlTag audio = new HtmlTag("audio", HtmlTag.OPEN);
		audio.setAttribute("controls", "controls");
		audio.setAttribute("preload", "none");
		audio.setAttribute("src", path);
		String name = voice.getNickname();
		audio.setAttribute("title", name);
		HtmlTag link = HtmlTag.create();
		link.setAttribute("href", path);
		// The link text is the escaped name, or the path when the name is null or empty. The parts
		// are joined in this order: audio open, link open, text, link close, audio close.
		return audio + link.toString() + HtmlUtils.escape(name == null || name.length() == 0 ? path : name)
				+ link.closingTag() + audio.closingTag();
	}

	/** The block a player is shown in; rows alternate between the even and the odd style. */
	public HtmlBlock createBlock(Object player, boolean even) {
		HtmlBlock block = new HtmlBlock(even ? "VoiceEven" : "VoiceOdd");
		block.add(player);
		return block;
	}
}
