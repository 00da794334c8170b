package icons;

/**
 * A part of a report document that its writer hands back, such as the text element of a title
 * ({@link DocumentWriterBase}'s createText); a report section keeps the one it is filled from.
 */
public interface ReportSettings {

	/** The text the part shows. */
	String getText();
}
