/*
 * Builds the import popup from twenty-two enable flags captured at construction. Most entries are
 * passed straight to host.addMenuItem with their own flag, so statement order in getPopupPanel is
 * menu order. The document-to-use-case import and the spreadsheet import are added only when their
 * flag is true. Each of those two is preceded by a separator when host.isMenuEmpty reports the
 * menu non-empty. The two entries after them follow with no separator.
 */
package icons;

import org.pushingpixels.flamingo.api.common.popup.JCommandPopupMenu;
import org.pushingpixels.flamingo.api.common.popup.PopupPanelCallback;

class ImportMenuCallback implements PopupPanelCallback {
    
    /**
     * The boolean list is positional and every neighbouring parameter has the same type, so
     * callers must keep exactly this order; a swapped pair still compiles.
     */
    ImportMenuCallback(RibbonMenuBuilder host,ProjectContext2 owner,boolean visualParadigmEnabled,boolean roseEnabled,boolean enterpriseArchitectEnabled,boolean xmiEnabled,boolean xmlEnabled,boolean defaultFormatEnabled,boolean bpmnEnabled,boolean xpdlEnabled,boolean erwinEnabled,boolean rhapsodyEnabled,boolean systemArchitectEnabled,boolean rationalModelEnabled,boolean rationalDnxEnabled,boolean powerDesignerEnabled,boolean visualUmlEnabled,boolean bizagiEnabled,boolean sequenceDiagramEnabled,boolean archiEnabled,boolean wordImportEnabled,boolean excelImportEnabled,boolean visioEnabled,boolean netBeansEnabled) {
    this.host = host;
        this.owner = owner;
        this.visualParadigmEnabled = visualParadigmEnabled;
        this.roseEnabled = roseEnabled;
        this.enterpriseArchitectEnabled = enterpriseArchitectEnabled;
        this.xmiEnabled = xmiEnabled;
        this.xmlEnabled = xmlEnabled;
        this.defaultFormatEnabled = defaultFormatEnabled;
        this.bpmnEnabled = bpmnEnabled;
        this.xpdlEnabled = xpdlEnabled;
        this.erwinEnabled = erwinEnabled;
        this.rhapsodyEnabled = rhapsodyEnabled;
        this.systemArchitectEnabled = systemArchitectEnabled;
        this.rationalModelEnabled = rationalModelEnabled;
        this.rationalDnxEnabled = rationalDnxEnabled;
        this.powerDesignerEnabled = powerDesignerEnabled;
        this.visualUmlEnabled = visualUmlEnabled;
        this.bizagiEnabled = bizagiEnabled;
        this.sequenceDiagramEnabled = sequenceDiagramEnabled;
        this.archiEnabled = archiEnabled;
        this.wordImportEnabled = wordImportEnabled;
        this.excelImportEnabled = excelImportEnabled;
        this.visioEnabled = visioEnabled;
        this.netBeansEnabled = netBeansEnabled;
    }

    public org.pushingpixels.flamingo.api.common.popup.JPopupPanel getPopupPanel(org.pushingpixels.flamingo.api.common.JCommandButton jcb) {
        JCommandPopupMenu result;

        JCommandPopupMenu jcpm = RibbonMenuBuilder.createPopupMenu();
        Messages messages = Messages.getInstance();
        MenuPreferences preferences = MenuPreferences.getInstance();
        host.addMenuItem(owner,jcpm,messages,preferences,visualParadigmEnabled,null,"Visual Paradigm Project...",new VisualParadigmProjectIcon(),"b8");
        host.addMenuItem(owner,jcpm,messages,preferences,roseEnabled,null,"Rose Project...",new RoseProjectIcon(),"b9");
        host.addMenuItem(owner,jcpm,messages,preferences,enterpriseArchitectEnabled,null,"Enterprise Architect...",new EnterpriseArchitectIcon(),"b56");
        host.addMenuItem(owner,jcpm,messages,preferences,xmiEnabled,null,"XMI...",new XmiIcon(),"b10");
        host.addMenuItem(owner,jcpm,messages,preferences,xmlEnabled,null,"XML...",new XmlIcon(),"b21");
        host.addMenuItem(owner,jcpm,messages,preferences,defaultFormatEnabled,null,"Default Diagram Element Format...",new DefaultFormatIcon(),"b43");
        host.addMenuItem(owner,jcpm,messages,preferences,bpmnEnabled,null,"BPMN 2.0...",new BpmnIcon(),"b48");
        // This icon is loaded by resource path through RibbonMenuBuilder.loadIcon, while the
        // neighbouring entries use dedicated icon classes.
        host.addMenuItem(owner,jcpm,messages,preferences,xpdlEnabled,null,"XPDL 2.1...",RibbonMenuBuilder.loadIcon("icons/VPUML/toolbar/ImportXPDL.png"),"b46");
        host.addMenuItem(owner,jcpm,messages,preferences,erwinEnabled,null,"ERwin Project (XML)...",new ErwinIcon(),"b25");
        // One icon instance serves both this entry and the next.
        RhapsodyIcon rhapsodyIcon = new RhapsodyIcon();
        host.addMenuItem(owner,jcpm,messages,preferences,rhapsodyEnabled,null,"Rational Rhapsody Project...",rhapsodyIcon,"b26");
        host.addMenuItem(owner,jcpm,messages,preferences,systemArchitectEnabled,null,"Rational System Architect...",rhapsodyIcon,"b29");
        // Shared by the two entries that follow, as with the icon above.
        RationalModelIcon rationalModelIcon = new RationalModelIcon();
        host.addMenuItem(owner,jcpm,messages,preferences,rationalModelEnabled,null,"Rational Model...",rationalModelIcon,"b30");
        host.addMenuItem(owner,jcpm,messages,preferences,rationalDnxEnabled,null,"Rational DNX...",rationalModelIcon,"b37");
        host.addMenuItem(owner,jcpm,messages,preferences,powerDesignerEnabled,null,"PowerDesigner DataArchitect...",new PowerDesignerIcon(),"b40");
        host.addMenuItem(owner,jcpm,messages,preferences,visualUmlEnabled,null,"Visual UML...",new VisualUmlIcon(),"b41");
        host.addMenuItem(owner,jcpm,messages,preferences,bizagiEnabled,null,"Bizagi...",new BizagiIcon(),"b42");
        host.addMenuItem(owner,jcpm,messages,preferences,sequenceDiagramEnabled,null,"Text Based Sequence Diagram...",new SequenceDiagramIcon(),"b55");
        // This is the only entry in this menu that passes a preference key; all others pass null.
        host.addMenuItem(owner,jcpm,messages,preferences,archiEnabled,"Menu/File/Import/Archi","Archi...",new ArchiIcon(),"b58");
        // The flag decides whether the entry is added at all, so once inside, the entry passes
        // true. Whether the separator appears depends on what isMenuEmpty reports after the
        // eighteen earlier calls, some of which may have had false flags.
        if (wordImportEnabled) {
            if (!host.isMenuEmpty(jcpm)) {
                jcpm.addMenuSeparator();
            }

            host.addMenuItem(owner,jcpm,messages,preferences,true,null,"MS Word to Use Case Model...",RibbonMenuBuilder.loadIcon("icons/VPUML/toolbar/ImportWordtoUseCaseModel.png"),"b24");
        }
        // The separator check runs again here, so when both optional entries are present they are
        // split by a separator, since the menu is no longer empty.
        if (excelImportEnabled) {
            if (!host.isMenuEmpty(jcpm)) {
                jcpm.addMenuSeparator();
            }

            host.addMenuItem(owner,jcpm,messages,preferences,true,null,"Excel...",new ExcelImportIcon(),"b32");
        }
        // These two entries come after the optional ones and use their own flags with no preceding
        // separator, so they sit directly below the spreadsheet entry when it is present.
        host.addMenuItem(owner,jcpm,messages,preferences,visioEnabled,null,"Visio...",new VisioIcon(),"b35");
        host.addMenuItem(owner,jcpm,messages,preferences,netBeansEnabled,null,"NetBeans UML Project...",new NetBeansIcon(),"b36");
        result = jcpm;
        result.applyComponentOrientation(jcb.getComponentOrientation());
        return (org.pushingpixels.flamingo.api.common.popup.JPopupPanel) result;
    }
    final RibbonMenuBuilder host;
    final ProjectContext2 owner;
    final boolean visualParadigmEnabled;
    final boolean roseEnabled;
    final boolean enterpriseArchitectEnabled;
    final boolean xmiEnabled;
    final boolean xmlEnabled;
    final boolean defaultFormatEnabled;
    final boolean bpmnEnabled;
    final boolean xpdlEnabled;
    final boolean erwinEnabled;
    final boolean rhapsodyEnabled;
    final boolean systemArchitectEnabled;
    final boolean rationalModelEnabled;
    final boolean rationalDnxEnabled;
    final boolean powerDesignerEnabled;
    final boolean visualUmlEnabled;
    final boolean bizagiEnabled;
    final boolean sequenceDiagramEnabled;
    final boolean archiEnabled;
    final boolean wordImportEnabled;
    final boolean excelImportEnabled;
    final boolean visioEnabled;
    final boolean netBeansEnabled;
}
