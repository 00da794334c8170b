/*
 * Builds the export popup from twelve enable flags captured at construction. Format exports come
 * first, each passed its own flag. Up to three optional groups follow: image exports, a use case
 * document export and spreadsheet exports, each added only when at least one of its flags is set.
 * Before each optional group a separator is added only if host.isMenuEmpty reports the menu
 * non-empty, so a group that ends up first gets no leading separator. Every entry goes through
 * host.addMenuItem with no preference key.
 */
package icons;

import org.pushingpixels.flamingo.api.common.popup.JCommandPopupMenu;
import org.pushingpixels.flamingo.api.common.popup.PopupPanelCallback;

class ExportMenuCallback implements PopupPanelCallback {
    
    ExportMenuCallback(RibbonMenuBuilder host,ProjectContext2 owner,boolean visualParadigmExportEnabled,boolean xmiExportEnabled,boolean xmlExportEnabled,boolean defaultFormatExportEnabled,boolean bpmnExportEnabled,boolean xpdlExportEnabled,boolean activeDiagramImageEnabled,boolean diagramsImageEnabled,boolean selectionImageEnabled,boolean useCaseWordExportEnabled,boolean activeDiagramExcelEnabled,boolean excelExportEnabled) {
    this.host = host;
        this.owner = owner;
        this.visualParadigmExportEnabled = visualParadigmExportEnabled;
        this.xmiExportEnabled = xmiExportEnabled;
        this.xmlExportEnabled = xmlExportEnabled;
        this.defaultFormatExportEnabled = defaultFormatExportEnabled;
        this.bpmnExportEnabled = bpmnExportEnabled;
        this.xpdlExportEnabled = xpdlExportEnabled;
        this.activeDiagramImageEnabled = activeDiagramImageEnabled;
        this.diagramsImageEnabled = diagramsImageEnabled;
        this.selectionImageEnabled = selectionImageEnabled;
        this.useCaseWordExportEnabled = useCaseWordExportEnabled;
        this.activeDiagramExcelEnabled = activeDiagramExcelEnabled;
        this.excelExportEnabled = excelExportEnabled;
    }

    public org.pushingpixels.flamingo.api.common.popup.JPopupPanel getPopupPanel(org.pushingpixels.flamingo.api.common.JCommandButton jcb) {
        JCommandPopupMenu result;

        JCommandPopupMenu jcpm = RibbonMenuBuilder.createPopupMenu();
        Messages messages = Messages.getInstance();
        MenuPreferences preferences = MenuPreferences.getInstance();
        host.addMenuItem(owner,jcpm,messages,preferences,visualParadigmExportEnabled,null,"Visual Paradigm Project...",new VisualParadigmExportIcon(),"b11");
        host.addMenuItem(owner,jcpm,messages,preferences,xmiExportEnabled,null,"XMI...",new XmiExportIcon(),"b12");
        host.addMenuItem(owner,jcpm,messages,preferences,xmlExportEnabled,null,"XML...",new XmlExportIcon(),"b22");
        host.addMenuItem(owner,jcpm,messages,preferences,defaultFormatExportEnabled,null,"Default Diagram Element Format...",new DefaultFormatExportIcon(),"b44");
        host.addMenuItem(owner,jcpm,messages,preferences,bpmnExportEnabled,null,"BPMN 2.0...",new BpmnExportIcon(),"b49");
        // This entry's icon is loaded from a resource path string through
        // RibbonMenuBuilder.loadIcon instead of coming from a dedicated icon class.
        host.addMenuItem(owner,jcpm,messages,preferences,xpdlExportEnabled,null,"XPDL 2.1...",RibbonMenuBuilder.loadIcon("icons/VPUML/toolbar/ExportXPDL.png"),"b47");
        // The group is entered when any of its three flags is true, and inside it each entry still
        // gets its own flag. With only selectionImageEnabled set, the two other image entries are
        // still passed to addMenuItem, with false.
        if (activeDiagramImageEnabled || diagramsImageEnabled || selectionImageEnabled) {
            // The emptiness check depends on what the six earlier addMenuItem calls left in the
            // menu, so reordering groups changes where separators appear.
            if (!host.isMenuEmpty(jcpm)) {
                jcpm.addMenuSeparator();
            }

            host.addMenuItem(owner,jcpm,messages,preferences,activeDiagramImageEnabled,null,"Active Diagram as Image...",new ActiveDiagramImageIcon(),"b13");
            host.addMenuItem(owner,jcpm,messages,preferences,diagramsImageEnabled,null,"Diagrams as Image...",new DiagramsImageIcon(),"b14");
            host.addMenuItem(owner,jcpm,messages,preferences,selectionImageEnabled,null,"Selection as Image...",new SelectionImageIcon(),"b15");
        }
        if (useCaseWordExportEnabled) {
            if (!host.isMenuEmpty(jcpm)) {
                jcpm.addMenuSeparator();
            }

            // Inside this branch the entry passes true, because the branch condition is already
            // its flag.
            host.addMenuItem(owner,jcpm,messages,preferences,true,null,"Use Case Model to MS Word...",RibbonMenuBuilder.loadIcon("icons/VPUML/toolbar/ExportUseCaseModeltoWord.png"),"b23");
        }
        // Same gate as the image group: either spreadsheet flag opens the group, and each entry
        // then receives its own flag.
        if (activeDiagramExcelEnabled || excelExportEnabled) {
            if (!host.isMenuEmpty(jcpm)) {
                jcpm.addMenuSeparator();
            }

            host.addMenuItem(owner,jcpm,messages,preferences,activeDiagramExcelEnabled,null,"Active Diagram to Excel...",new ActiveDiagramExcelIcon(),"b33");
            host.addMenuItem(owner,jcpm,messages,preferences,excelExportEnabled,null,"Excel...",new ExcelExportIcon(),"b34");
        }
        result = jcpm;
        result.applyComponentOrientation(jcb.getComponentOrientation());
        return (org.pushingpixels.flamingo.api.common.popup.JPopupPanel) result;
    }
    final RibbonMenuBuilder host;
    final ProjectContext2 owner;
    final boolean visualParadigmExportEnabled;
    final boolean xmiExportEnabled;
    final boolean xmlExportEnabled;
    final boolean defaultFormatExportEnabled;
    final boolean bpmnExportEnabled;
    final boolean xpdlExportEnabled;
    final boolean activeDiagramImageEnabled;
    final boolean diagramsImageEnabled;
    final boolean selectionImageEnabled;
    final boolean useCaseWordExportEnabled;
    final boolean activeDiagramExcelEnabled;
    final boolean excelExportEnabled;
}
