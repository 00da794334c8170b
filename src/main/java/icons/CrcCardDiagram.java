/*
 * Registers the CRC card diagram kind by passing its type id, its shown name and its toolbar icon
 * path to DiagramTypeBase.
 */
package icons;

/**
 * The CRC Card Diagram kind, offered on the "New Diagram" toolbar.
 */
public class CrcCardDiagram extends DiagramTypeBase {

    public CrcCardDiagram() {
        super("CRCCardDiagram", "CRC Card Diagram", "icons/VPUML/diagram/crccarddiagram/NewCRCCardPaper.png");
    }
}
