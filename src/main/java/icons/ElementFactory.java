package icons;

/**
 * Factory for creating model elements.
 */
public interface ElementFactory {

    /**
     * Node counterpart of createEdge. It builds a model element from one shape, given its parent
     * element.
     */
    ModelElement createNode(VisioDocumentReader vdxReader, XmlElement shape, ModelElement parentElem);

    /**
     * Registers element type.
     * @param elementType Element type.
     */
    void registerType(ElementType elementType);

    /**
     * Creates edge part.
     * @param vdxReader Visio document reader.
     * @param connect XML element.
     * @param edgeInfo Edge information.
     * @return Created edge part.
     */
    ModelElement createEdge(VisioDocumentReader vdxReader, XmlElement connect, EdgeInfo edgeInfo);
}
