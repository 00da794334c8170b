package icons;

/** Reads a UseCaseNotePointIndent element: indentText written once per nesting level of a note point. */
public class UseCaseNotePointIndentFactory extends FlowOfEventIndentFactory {
}
