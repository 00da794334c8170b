package icons;

/**
 * The generator of a document that runs report sections; a section is given the generator that
 * runs it (see {@link ReportSectionBase#setGenerator}).
 */
public interface DocumentGenerator {
}
