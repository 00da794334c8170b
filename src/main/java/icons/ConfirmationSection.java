/*
 * Writes a user story's confirmations into the document under a Confirmation heading at the given
 * level, as a ConfirmationTable framed by paragraphs and an empty line. Nothing is written when
 * the story has no confirmation list or the list holds no model elements.
 */
package icons;

public class ConfirmationSection {

    static void addConfirmation(HtmlDocument document, UserStory story, String level, ReportContext context) {
        ConfirmationList confirmations = story.getConfirmations(false);
        if (confirmations != null && confirmations.metaModelElementCount() > 0) {
            document.add(new HtmlParagraph());
            document.add(new HtmlHeading(Messages.getInstance().getString("Confirmation"), level, 0));
            document.add(new ConfirmationTable(story, context));
            document.add(new HtmlEmptyLine());
            document.add(new HtmlParagraph());
        }
    }
}
