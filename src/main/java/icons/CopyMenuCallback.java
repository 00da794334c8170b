/*
 * Builds the copy popup: a default copy entry, clipboard format entries, then cut, duplicate and
 * change-shape entries, split into groups by separators. The EMF, PDF and OLE flags are fixed when
 * the callback is constructed. The image group's presence is checked against MenuPreferences each
 * time the popup is built. Each entry is delegated to host.addMenuItem with the owner context.
 */
package icons;

import org.pushingpixels.flamingo.api.common.popup.JCommandPopupMenu;
import org.pushingpixels.flamingo.api.common.popup.PopupPanelCallback;

class CopyMenuCallback implements PopupPanelCallback {
    
    /**
     * emfCopyEnabled, pdfCopyEnabled and oleCopyEnabled become the enabled argument of their own
     * entries; every other entry passes true.
     */
    CopyMenuCallback(RibbonMenuBuilder host,ProjectContext2 owner,boolean emfCopyEnabled,boolean pdfCopyEnabled,boolean oleCopyEnabled) {
    this.host = host;
        this.owner = owner;
        this.emfCopyEnabled = emfCopyEnabled;
        this.pdfCopyEnabled = pdfCopyEnabled;
        this.oleCopyEnabled = oleCopyEnabled;
    }

    public org.pushingpixels.flamingo.api.common.popup.JPopupPanel getPopupPanel(org.pushingpixels.flamingo.api.common.JCommandButton jcb) {
        JCommandPopupMenu result;

        JCommandPopupMenu jcpm = RibbonMenuBuilder.createPopupMenu();
        Messages messages = Messages.getInstance();
        MenuPreferences preferences = MenuPreferences.getInstance();
        host.addMenuItem(owner,jcpm,messages,preferences,true,"Menu/Edit/Copy/Default Copy","Default Copy",new CopyIcon(),"c33");
        jcpm.addMenuSeparator();
        // The label is built at call time from ProductInfo.getName(), while the preference key
        // stays a fixed string.
        host.addMenuItem(owner,jcpm,messages,preferences,true,"Menu/Edit/Copy/Within Application","Within "+ProductInfo.getName(),new CopyIcon(),"c4");
        // Unlike the constructor flags, this preference is read on every build, so a change takes
        // effect the next time the popup is shown. When it is off, all three image entries, JPG
        // included, are left out entirely instead of being passed a false flag.
        if (preferences.isEnabled("Menu/Edit/Copy/To Clipboard as Image (JPG)")) {
            // One icon instance is shared by the three image entries.
            ClipboardImageIcon clipboardImageIcon = new ClipboardImageIcon();
            host.addMenuItem(owner,jcpm,messages,preferences,true,null,"To Clipboard as Image (JPG)",clipboardImageIcon,"c6");
            host.addMenuItem(owner,jcpm,messages,preferences,emfCopyEnabled,null,"To Clipboard as Image (EMF)",clipboardImageIcon,"c7");
            host.addMenuItem(owner,jcpm,messages,preferences,pdfCopyEnabled,null,"To Clipboard as Image (PDF)",clipboardImageIcon,"c50");
        }
        ClipboardXmlIcon clipboardXmlIcon = new ClipboardXmlIcon();
        host.addMenuItem(owner,jcpm,messages,preferences,true,"Menu/Edit/Copy/To Clipboard as XML (Simple)","To Clipboard as XML (Simple)",clipboardXmlIcon,"c59");
        host.addMenuItem(owner,jcpm,messages,preferences,true,"Menu/Edit/Copy/To Clipboard as XML (Traditional)","To Clipboard as XML (Traditional)",clipboardXmlIcon,"c49");
        // This entry passes no preference key and a null icon.
        host.addMenuItem(owner,jcpm,messages,preferences,oleCopyEnabled,null,"To Clipboard as OLE",null,"c5");
        jcpm.addMenuSeparator();
        host.addMenuItem(owner,jcpm,messages,preferences,true,"Menu/Edit/Cut","Cut",new CutIcon(),"c3");
        host.addMenuItem(owner,jcpm,messages,preferences,true,"Menu/Edit/Duplicate","Duplicate",new DuplicateIcon(),"c39");
        jcpm.addMenuSeparator();
        host.addMenuItem(owner,jcpm,messages,preferences,true,"Menu/Edit/Change From/To Shape","Change From/To Shape...",new ChangeShapeIcon(),"c42");
        result = jcpm;
        result.applyComponentOrientation(jcb.getComponentOrientation());
        return (org.pushingpixels.flamingo.api.common.popup.JPopupPanel) result;
    }
    final RibbonMenuBuilder host;
    final ProjectContext2 owner;
    final boolean emfCopyEnabled;
    final boolean pdfCopyEnabled;
    final boolean oleCopyEnabled;
}
