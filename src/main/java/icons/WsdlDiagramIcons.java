/*
 * Lists string paths for WSDL diagram images, each built by appending a file name to wsdlIconDir,
 * and adds them to what DiagramIconSet declares.
 */
package icons;

public interface WsdlDiagramIcons extends DiagramIconSet {

    /**
     * Changing this directory moves every path below at once. Because the concatenations are
     * compile-time constants, dependent classes must be recompiled to pick up a new value.
     */
    public static final String wsdlIconDir = "icons/VPUML/diagram/wsdldiagram/";

    public static final String wsdlDiagramIcon=wsdlIconDir + "WSDLDiagram.png";

    public static final String wsdlCloseFolderIcon=wsdlIconDir + "WSDLCloseFolder.png";

    public static final String wsdlDiagramTypeIcon=wsdlIconDir + "WSDLDiagramType.png";

    public static final String wsdlOpenFolderIcon=wsdlIconDir + "WSDLOpenFolder.png";

    public static final String wsdlPaperIcon=wsdlIconDir + "WSDLPaper.png";
    public static final String newWsdlPaperIcon=wsdlIconDir + "NewWSDLPaper.png";
    public static final String wsdlDiagramPaper64Icon=wsdlIconDir + "WSDLDiagramPaper64.png";

    public static final String wsdlFileIcon=wsdlIconDir + "WSDLFile.png";

    public static final String wsdlNodeIcon=wsdlIconDir +"WSDLNode.png";

    /**
     * wsdlNodeIcon2 through wsdlNodeIcon7 each repeat the WSDLNode.png path of wsdlNodeIcon as
     * independent constants. Pointing one of them at a different file leaves the others and
     * wsdlNodeIcon unchanged.
     */
    public static final String wsdlNodeIcon2=wsdlIconDir +"WSDLNode.png";
    public static final String wsdlNodeIcon3=wsdlIconDir +"WSDLNode.png";
    public static final String wsdlNodeIcon4=wsdlIconDir +"WSDLNode.png";
    public static final String wsdlNodeIcon5=wsdlIconDir +"WSDLNode.png";
    public static final String wsdlNodeIcon6=wsdlIconDir +"WSDLNode.png";
    public static final String wsdlNodeIcon7=wsdlIconDir +"WSDLNode.png";

    public static final String bpwsFileIcon=wsdlIconDir + "BPWSFile.png";
    public static final String bpwsNodeIcon=wsdlIconDir +"BPWSNode.png";
    /**
     * bpwsNodeIcon2 and bpwsNodeIcon3 likewise repeat the BPWSNode.png path of bpwsNodeIcon. Each
     * must be edited on its own to change which file it names.
     */
    public static final String bpwsNodeIcon2=wsdlIconDir +"BPWSNode.png";
    public static final String bpwsNodeIcon3=wsdlIconDir +"BPWSNode.png";

    public static final String commentIcon = wsdlIconDir +"Comment.png";

    public static final String processingInstructionIcon=wsdlIconDir + "ProcessingInstruction.png";

    public static final String checkAndFixIcon=wsdlIconDir + "CheckAndFix24.png";

    public static final String elementNodeIcon=wsdlIconDir + "ElementNode.png";

    public static final String nodeAttributeIcon=wsdlIconDir + "NodeAttribute.png";

}
