/*
 * Pages are pushed onto a history stack and shown through navigateTo. Each change runs the
 * outgoing page's transition, then PageTransition refreshes the headings, buttons and info panel
 * and plays the incoming transition. DialogLayout positions whatever refreshView left visible, and
 * RootLayout stretches the panel over the dialog. Most license work is delegated to the
 * LicenseService given at construction. An UndoGuard monitor runs from startMonitor until it is
 * stopped, and it finishes when the dialog is closing or is cancelled otherwise.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 * Modal dialog that shows one LicensePage at a time, keeps a back-stack of pages, and places the buttons
 * each page asks for.
 */
public class LicenseDialog extends JDialog {
    /**
     * DialogLayout hard-codes the same 850 for centering and panel width.
     */
    public static final int WIDTH = 850;
    /**
     * Chosen once at class load: 670 on Windows, 640 on compact platforms, 700 otherwise.
     * DialogLayout uses it to place the button row.
     */
    public static int HEIGHT;
    static {
        if (OsUtil.isWindows()) {
            HEIGHT = 670;
        }
        else if (PlatformInfo.isCompact()) {
            HEIGHT = 640;
        }
        else {
            HEIGHT = 700;
        }
    }

    /**
     * Bottom entry is the first page shown; goBack pops the top and shows the page beneath it.
     */
    private Stack history = new Stack();
    private final LicenseService license;
    InfoPanel infoPanel;
    LicensePage currentPage;
    JLabel titleLabel;
    JLabel subtitleLabel;
    /**
     * One JButton per PageButton key, reused across pages so each key keeps a single component
     * with a single action listener.
     */
    private Map buttonCache = new HashMap();
    /**
     * Current page's button components in page order, which DialogLayout walks to place them.
     */
    List buttons = new ArrayList();
    /**
     * Maps each current button to its PageButton. It is rebuilt by refreshView and read by
     * ButtonActionListener and DialogLayout.
     */
    Map actionByButton = new HashMap();
    ButtonBase contactButton;
    JComponent contentPanel;
    /**
     * Set before stopMonitor is called, so stopMonitor finishes the monitor instead of cancelling
     * it.
     */
    private boolean closing = false;
    private UndoGuard monitor;
    ButtonBase downgradeButton;

    public LicenseDialog(Component owner, LicenseService service) {
        // The owner is used only when it is a Frame; any other component leaves the modal dialog
        // without an owner.
        super(owner instanceof Frame ? (Frame) owner : null, true);
        license = service;

        if (PlatformInfo.isCompact()) {
            setUndecorated(true);
        }

        getContentPane().setPreferredSize(new Dimension(WIDTH, HEIGHT));
        pack();
        new DialogDecorator(this).apply();

        // Every child goes into this background panel, laid out by DialogLayout, while RootLayout
        // makes the panel fill the dialog.
        contentPanel = new BackgroundPanel(this);

        titleLabel = (JLabel) Styles.apply(new JLabel(), Color.BLACK, 30f);
        contentPanel.add(titleLabel);

        subtitleLabel = (JLabel) Styles.apply(new JLabel(), Color.BLACK, 30f);
        contentPanel.add(subtitleLabel);

        downgradeButton = new DowngradeButton(this, Messages.getInstance().get("Downgrade to CE"));
        Styles.apply(downgradeButton, new Color(0, 108, 175), 16);
        contentPanel.add(downgradeButton);

        contactButton = new ContactSupportButton(this, Messages.getInstance().get("Contact Support Team"));
        Styles.apply(contactButton, new Color(0, 108, 175), 16);
        contentPanel.add(contactButton);

        infoPanel = new InfoPanel();
        contentPanel.add(infoPanel);

        contentPanel.setLayout(new DialogLayout(this));
        setLayout(new RootLayout(this));
        add(contentPanel);
    }

    protected void switchToCommunity() {
        // Confirmation is asked only when no license is active; any answer but YES aborts before
        // any file is touched.
        if (!LicenseService.isLicenseActive()) {
            int result = Dialogs.showOptionDialog(this,
                    Messages.getInstance().get("Application will restart in community edition. Are you sure you want to continue?"),
                    JOptionPane.YES_NO_OPTION, 0);
            if (result != JOptionPane.YES_OPTION)
                return;
        }

        // Both paths are relative to the working directory.
        File resFile = new File("../resources/community.txt");
        File bkupFile = new File("../resources/community.txt.bak");

        // A failed create is only logged; the existence check below decides, so a marker file that
        // already exists still lets the switch go on.
        try {
            resFile.createNewFile();
        }
        catch (IOException e) {
            ErrorLogger.logError(e);
        }

        if (resFile.exists()) {
            bkupFile.delete();
            ProductInfo.setEdition(-1);
            // With an active license the edition switch task is shown as the next page; without
            // one the application restarts right away.
            if (LicenseService.isLicenseActive()) {
                pushPage(new EditionSwitchTask(this));
            }
            else {
                LicenseRegistry.restartApplication();
            }
        }
        else {
            Dialogs.showError(this, Messages.getInstance()
                    .get("Fail to switch to community edition. Please run again as Administrator for change to community edition."));
        }
    }

    public void paintComponents(Graphics g) {
        super.paintComponents(g);
    }

    public InfoPanel getInfoPanel() {
        return infoPanel;
    }

    public void pushPage(LicensePage page) {
        history.push(page);
        navigateTo(page);
    }

    protected void refreshView(LicensePage page) {
        // A null title or subtitle hides its label, and DialogLayout then gives that label zero
        // bounds.
        if (page.getTitle() != null) {
            titleLabel.setText(page.getTitle());
            titleLabel.setVisible(true);
        }
        else {
            titleLabel.setText("");
            titleLabel.setVisible(false);
        }

        if (page.getSubtitle() != null) {
            subtitleLabel.setText(page.getSubtitle());
            subtitleLabel.setVisible(true);
        }
        else {
            subtitleLabel.setText("");
            subtitleLabel.setVisible(false);
        }

        PageButton pageButtons[] = page.getButtons();

        // A null button array is treated as empty, so every previous button is removed from the
        // panel.
        if (pageButtons == null) {
            pageButtons = new PageButton[0];
        }

        // lastButtons begins as the previous page's buttons, and each reused one is taken out.
        // What is left is removed from the panel: going from [Back, Next] to [Next, Finish]
        // removes only Back.
        List lastButtons = new ArrayList(buttons);
        // This local list shadows the field until the field is replaced at the end.
        List buttons = new ArrayList();
        actionByButton.clear();

        for (int i = 0; i < pageButtons.length; i++) {
            PageButton pageButton = pageButtons[i];
            JButton button = (JButton) buttonCache.get(pageButton.getKey());
            // A new button gets its action listener once, when cached. A reused one gets the new
            // label and is re-enabled, because ButtonActionListener disables it on click.
            if (button == null) {
                button = createButton(pageButton);
                button.addActionListener(new ButtonActionListener(this));
                buttonCache.put(pageButton.getKey(), button);
            }
            else {
                button.setText(pageButton.getLabel());
                button.setEnabled(true);
            }
            actionByButton.put(button, pageButton);
            lastButtons.remove(button);
            buttons.add(button);
            // Adding a button that is already on the panel just moves it, since AWT takes a
            // component out of its old parent first.
            contentPanel.add(button);
        }

        for (Iterator i = lastButtons.iterator(); i.hasNext();) {
            JButton button = (JButton) i.next();
            contentPanel.remove(button);
        }

        this.buttons = buttons;
        // The downgrade link appears only when the page allows it, editionCode is not 2, and a
        // community backup exists.
        downgradeButton.setVisible(page.isDowngradeAllowed() && ProductInfo.editionCode != 2 && EditionSupport.hasCommunityBackup());
        contactButton.setVisible(page.showsContact());
        contentPanel.validate();
        contentPanel.repaint();
    }

    /**
     * Buttons are at least 75 pixels wide; a label whose preferred width is 50 gets 75.
     */
    protected JButton createButton(PageButton pageButton) {
        JButton button = new JButton(pageButton.getLabel());
        Dimension dimension = button.getPreferredSize();
        dimension.width = Math.max(75, dimension.width);
        button.setPreferredSize(dimension);
        return button;
    }

    private void navigateTo(LicensePage page) {
        // prepare runs before anything about the page is read.
        page.prepare();
        // For the first page the view is filled in directly. The page is shown now if the dialog
        // has focus, and otherwise on the first focus gain.
        if (currentPage == null) {
            refreshView(page);
            infoPanel.setContent(page.getInfo());
            currentPage = page;
            if (isFocused()) {
                currentPage.show();
            }
            else {
                addWindowFocusListener(new FocusGainListener(this));
            }
        }
        else {
            LicensePage previousPage = currentPage;
            // The incoming half runs when the outgoing transition finishes, or at once when there
            // is none.
            Runnable runnable = new PageTransition(this, page, previousPage);
            Transition transition = currentPage.transitionTo(this, page);

            if (transition != null) {
                transition.setFinisher(runnable);
                transition.start();
            }
            else {
                runnable.run();
            }

            // currentPage changes as soon as the outgoing transition starts, not when
            // PageTransition runs.
            currentPage = page;
        }
    }

    /**
     * True when there is a page beneath the current one to go back to.
     */
    public boolean hasHistory() {
        return history.size() > 1;
    }

    /**
     * History needs at least two pages here; with one, peek after the pop throws
     * EmptyStackException.
     */
    public void goBack() {
        LicensePage theTop = (LicensePage) history.pop();

        // Leaving a StartPage marks the dialog as closing, so the monitor is finished rather than
        // cancelled.
        if (theTop instanceof StartPage) {
            closing = true;
            stopMonitor();
        }

        navigateTo((LicensePage) history.peek());
    }

    public void showRemainingDays(int days) {
        int remains = license.computeRemainingDays(days);
        // Zero or negative remaining days leave the current page in place.
        if (remains > 0) {
            pushPage(new RemainingDaysPage(this, remains));
        }
    }

    public int getSeats() {
        return license.getSeats();
    }

    public void showLicenseSettings() {
        license.openSettings(ProductInfo.editionCode);
    }

    public boolean activateLicense(String serial, String email, String name, ActivationCallback callback) {
        return license.activate(this, serial, email, name, callback);
    }

    public boolean importLicenseFile(File file) {
        return license.importFile(this, file);
    }

    public void setLoading(boolean val) {
        license.setBusy(val);
    }

    public void showMessage(String title, String message) {
        // The new MessagePage serves both as the callback and as the next page.
        showMessageThen(title, message, new MessagePage(this));
    }

    /**
     * The callback gets the message before it is pushed as the next page, so it must also be a
     * LicensePage.
     */
    public void showMessageThen(String title, String message, StringCallback callback) {
        // If verification fails nothing happens; on success loading is cleared before the page
        // gets the message.
        if (license.verify(this, title, message)) {
            setLoading(false);
            callback.apply(message);
            pushPage(callback);
        }
    }

    public AccountInfo getAccount() {
        return license.getAccount();
    }

    public boolean verifyAccess(AccessCheck check, String message) {
        return license.checkAccess(this, check, message);
    }

    public EditionEntry[] getProducts() {
        return license.getProducts();
    }

    public void activateWithPassword(String email, char[] password) {
        if (license.activateWithPassword(this, email, password)) {
            pushPage(new MessagePage(this));
        }
    }

    public LicenseKey getLicenseInfo() {
        return license.getKey();
    }

    public boolean isLicenseActive() {
        // Unlike hasLicense, this is false while the application context is read-only.
        return LicenseService.isLicenseActive() && !AppContext.current().isReadOnly();
    }

    public boolean hasLicense() {
        return LicenseService.isLicenseActive();
    }

    public void close() {
        // Both branches mark closing and finish the monitor. With an active license,
        // LicenseManager.shutdown handles the rest instead of this dialog hiding and disposing
        // itself.
        if (isLicenseActive()) {
            closing = true;
            stopMonitor();
            LicenseManager.shutdown();
        }
        else {
            closing = true;
            stopMonitor();
            setVisible(false);
            dispose();
        }
    }

    public boolean isClosing() {
        return closing;
    }

    public boolean extendSubscription() {
        String subId = license.getSubscriptionId();
        String sn = license.getSerialNumber();

        // Returns true only when the subscription id and serial number are both non-blank and the
        // browser opened. A blank id or serial, or a browser failure (which is logged), gives
        // false.
        if (subId != null && subId.trim().length() > 0) {
            if (sn == null || sn.trim().length() <= 0)
                return false;

            String link = "http://www.store.example/servlet/cart?action=extendsubscription&subID=" + subId + "&sn=" + sn;

            try {
                BrowserLauncher.open(link);
                return true;
            }
            catch (Throwable e) {
                ErrorLogger.logError(e);
            }
        }

        return false;
    }

    public boolean isConnected() {
        return license.isConnected();
    }

    public boolean checkEntitlement(Entitlement entitlement) {
        return license.checkEntitlement(entitlement);
    }

    public AbstractStartAction createStartPage() {
        // Any positive seat count picks the seat-based start page.
        if (getSeats() > 0) {
            return new SeatStartPage(this);
        }
        else {
            return new StartPage(this);
        }
    }

    public void contactSupport() {
        license.sendSupportRequest(license.getKey(), license.getSubscriptionId());
    }

    public void applyLicense(LicenseKey licenseKey, LicenseSource source) {
        if (license.applyLicense(licenseKey, source, this)) {
            pushPage(new MessagePage(this));
        }
    }

    public void startMonitor() {
        // At most one monitor runs, so a call while one exists does nothing. The window listener
        // added here stops the monitor when the window is closed.
        if (monitor == null) {
            monitor = new UndoGuard();
            monitor.start();
            addWindowListener(new MonitorWindowListener(this));
        }
    }

    final void stopMonitor() {
        // After finishing or cancelling, the field is cleared, so a repeat call does nothing and
        // startMonitor can create a new monitor.
        if (monitor != null) {
            if (isClosing()) {
                monitor.finish();
            }
            else {
                monitor.cancel();
            }
            monitor = null;
        }
    }
}
