/*
 * Internal editor frame that shows a given start panel, picks its icon from the product edition
 * code and supplies the given host as its link source. Data loading and updates do nothing.
 */
package icons;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

public class StartPageFrame extends EditorInternalFrame {
    private StartPanel page;
    private final ProjectHost host;
    
    public StartPageFrame(final StartPanel page, final ProjectHost host) {
        super("Start Page", true, true, true, false);
        this.page = page;
        this.host = host;
        this.getContentPane().add(this.page);
        ImageIcon icon;
        // The icon depends on the product family code. Any unlisted code gets the plain start
        // page icon.
        if (ProductInfo.edition == 'a') {
            icon = IconLoader.loadIcon("icons/VPUML/toolbar/StartPageDBVA.png");
        }
        else if (ProductInfo.edition == 'p') {
            icon = IconLoader.loadIcon("icons/VPUML/toolbar/StartPageBPVA.png");
        }
        else if (ProductInfo.edition == 'g') {
            icon = IconLoader.loadIcon("icons/VPUML/toolbar/StartPageAgilian.png");
        }
        else {
            icon = IconLoader.loadIcon("icons/VPUML/toolbar/StartPage.png");
        }
        this.setFrameIcon(icon);
        this.setSize(100, 100);
        this.setTitle("Start Page");
    }
    
    @Override
    protected boolean isLinkEnabled() {
        return true;
    }
    
    @Override
    protected ProjectHost createLinkSource() {
        return this.host;
    }
    
    @Override
    public final String getFrameName() {
        return "Start Page Editor";
    }
    
    @Override
    public void loadData() {
    }
    
    @Override
    protected void doUpdate() {
    }
    
    @Override
    protected FrameDisplay createDisplay() {
        return null;
    }
    
    @Override
    public JComponent createPanel() {
        return this.page;
    }
    
    @Override
    public void onDataChanged() {
        // Adding the page again moves it to the center position, since Swing first removes a
        // component from its current parent.
        this.getContentPane().add(this.page, "Center");
    }
    
    @Override
    public void onReady() {
        // Gives keyboard focus to the page once the frame is ready, if a page is set.
        if (this.page != null) {
            this.page.requestFocusInWindow();
        }
    }
}
