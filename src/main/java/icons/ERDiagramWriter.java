/*
 * A DefaultDiagramWriter whose section list comes from ERDocumentSections.
 */
package icons;

public class ERDiagramWriter extends DefaultDiagramWriter {

    @Override
    protected DocumentSections createSections() {
        return new ERDocumentSections();
    }
}
