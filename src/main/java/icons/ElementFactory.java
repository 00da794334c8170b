package icons;

/**
 * Factory for creating model elements.
 */
public interface ElementFactory {

    /**
     * Node counterpart of createEdge. It builds a model element from one shape, given its parent
     * element.
     */
    DrawingShape createNode(VisioDocumentReader vdxReader, XmlElement shape, DrawingShape parentElem);

    /**
     * Registers element type.
     * @param elementType Element type.
     */
    void registerType(NameIdentity elementType);

    /**
     * Creates edge part.
     * @param vdxReader Visio document reader.
     * @param connect XML element.
     * @param edgeInfo Edge information.
     * @return Created edge part.
     */
    DrawingShape createEdge(VisioDocumentReader vdxReader, XmlElement connect, EdgeInfo edgeInfo);
}
