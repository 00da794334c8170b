/*
 * Determines the program's license state and applies it. resolveLicenseKey builds edition lists
 * from ProductInfo and EditionTable, asks the license client for a key and maps that key, or its
 * absence, to a LicenseState; keys it accepts are recorded in LicenseRegistry. applyLicenseState
 * calls it, then shows a fixed message when embedded or passes the state to a resolver otherwise,
 * and finally sets the edition from the key. The instance field licenseState is written during
 * resolution and read by isActive. The static cachedKey holds the last key whose edition was
 * applied. Separate entry points open the activation, license-information and edition-switch
 * dialogs.
 */
package icons;

import java.awt.Component;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** License manager class. */
public class LicenseManager2{
       
    /**
     * Starts as Unspecified, which isActive treats as inactive. In this class it is written only
     * by resolveLicenseKey and applyLicenseState.
     */
    LicenseState licenseState = LicenseState.Unspecified;
    /**
     * Chosen once per class load by the static block below.
     */
    private static String licenseFileName;
    
    static {
        // The first branch whose productId matches wins, and any id not listed gets the default
        // community file name; each name is passed through FileNameBuilder.build.
        if (ProductInfo.productId == 16) licenseFileName = FileNameBuilder.build(".SDEECCommunity.vpl");
        else if (ProductInfo.productId == 26) licenseFileName = FileNameBuilder.build(".SDEJBCommunity.vpl");
        else if (ProductInfo.productId == 36) licenseFileName = FileNameBuilder.build(".SDENBCommunity.vpl");
        else if (ProductInfo.productId == 56) licenseFileName = FileNameBuilder.build(".SDEIJCommunity.vpl");
        else if (ProductInfo.productId == 66) licenseFileName = FileNameBuilder.build(".SDEJDCommunity.vpl");
        else if (ProductInfo.productId == 76) licenseFileName = FileNameBuilder.build(".SDEWWCommunity.vpl");
        else if (ProductInfo.productId == 46) licenseFileName = FileNameBuilder.build(".SDEVSCommunity.vpl");
        else if (ProductInfo.productId == 76) licenseFileName = FileNameBuilder.build(".SDEWWCommunity.vpl");
        else licenseFileName = FileNameBuilder.build(".VPUMLCommunity.vpl");
    }
    
    private static final String activationUrl = "http://license.vendor.example/member/member.Activate";
    /**
     * Static, so every instance sees it. applyLicenseEdition sets it to the key it examined,
     * whether or not the edition changed.
     */
    static LicenseKey cachedKey;
    /**
     * Supplies the trial expiry date, and the isTrialActive answer that resolveLicenseKey uses
     * when no key is accepted.
     */
    LicenseManager evaluation;
    /**
     * Supplies the default parent component for dialogs and messages, and the canSave call made
     * after a feature-update notice.
     */
    ViewHost host;
    
    public Date getEvaluationDate() {
        // Delegates to the evaluation manager created in the constructor, so it never sees a null
        // field after construction.
        return evaluation.getExpiryDate();
    }
    
    public boolean isActive() {
        // Exactly these five states count as active. Every other state, including Unspecified,
        // Installed and all the expired, consumed and invalid states, is inactive, which is what
        // lets applyLicenseState reach LicenseService.handleInactive.
        return licenseState == LicenseState.Activated ||
            licenseState == LicenseState.Activating ||
            licenseState == LicenseState.FullKey ||
            licenseState == LicenseState.Subscribed ||
            licenseState == LicenseState.Evaluating;
    }
    
    public LicenseManager2(ViewHost host) {
        // Each instance gets its own evaluation manager. The exit handler registered next holds a
        // reference to this instance.
        evaluation = new LicenseManager();
        this.host = host;
        LicenseService.register(new LicenseExitHandler(this));
    }

    /**
     * Lists the edition names the current edition covers, from two sources appended in turn. The
     * scan from the end finds the current edition's index, and the loop then adds it and every
     * lower index in descending order. Example: names [A, B, C] with current B gives pos 1, so B
     * then A are added. If the current edition is absent, pos ends at -1 and that source adds
     * nothing. Any Throwable is logged and only the current edition is returned.
     */
    private String[] getEditionNames() {
        try {
            ArrayList list = new ArrayList();
            int pos = ProductInfo.editionNames.length - 1;
            while (pos >= 0) {
                if (ProductInfo.currentEdition.equals(ProductInfo.editionNames[pos])) break;
                --pos;
            }
            // The community entry is kept only when this install is itself the community edition.
            // The descending order puts the current edition first whenever it is found in
            // ProductInfo.editionNames.
            for (int i = pos; i >= 0; --i) {
                if (ActivationSettings.isCommunityEdition() ||
                    !"Visual Paradigm Community Edition".equals(ProductInfo.editionNames[i])) list.add(ProductInfo.editionNames[i]);
            }
            // The second source is located by EditionTable.matchesEdition rather than by equals,
            // and its entries are appended after the first source's entries.
            String[] editions = EditionTable.editionNames;
            pos = editions.length - 1;
            while (pos >= 0) {
                if (EditionTable.matchesEdition(ProductInfo.currentEdition, editions[pos])) break;
                --pos;
            }
            for (int i = pos; i >= 0; --i) {
                if (ActivationSettings.isCommunityEdition() ||
                    !"Visual Paradigm Community Edition".equals(editions[i])) list.add(editions[i]);
            }
            return (String[])list.toArray(new String[list.size()]);
        }
        catch (Throwable ex) {
            ErrorLogger.logError(ex);
            return new String[] {ProductInfo.currentEdition};
        }
    }
    
    /**
     * Mirrors getEditionNames step for step so that index i of both arrays describes the same
     * edition. The community entry is filtered here by its short code rather than by its long
     * name. If the two filters drop different counts, the arrays differ in length and getEditions
     * falls back to a single entry.
     */
    private String[] getEditionCodes() {
        try {
            ArrayList list = new ArrayList();
            int pos = ProductInfo.editionShortNames.length - 1;
            while (pos >= 0) {
                if (ProductInfo.currentEditionShort.equals(ProductInfo.editionShortNames[pos])) break;
                --pos;
            }
            for (int i = pos; i >= 0; --i) {
                if (ActivationSettings.isCommunityEdition() ||
                    !"VP CE".equals(ProductInfo.editionShortNames[i])) list.add(ProductInfo.editionShortNames[i]);
            }
            // The position is found by matching names in EditionTable.editionNames, but the values
            // come from EditionTable.shortNames at the same indexes, so those two tables must be
            // parallel. Unlike the name variant, this catch handles Exception only.
            String[] editions = EditionTable.editionNames;
            pos = editions.length - 1;
            while (pos >= 0) {
                if (EditionTable.matchesEdition(ProductInfo.currentEdition, editions[pos])) break;
                --pos;
            }
            String[] shorts = EditionTable.shortNames;
            for (int i = pos; i >= 0; --i) {
                if (ActivationSettings.isCommunityEdition() ||
                    !"VP CE".equals(shorts[i])) list.add(shorts[i]);
            }
            return (String[])list.toArray(new String[list.size()]);
        }
        catch (Exception ex) {
            ErrorLogger.logError(ex);
            return new String[] {ProductInfo.currentEditionShort};
        }
    }
    
    /**
     * Pairs names and codes by index and adds the numeric edition code, version string and build
     * date to each entry. If the lengths differ, including when one side fell back after an
     * exception, it returns a single entry for the current edition instead.
     */
    final EditionEntry[] getEditions() {
        String[] names = getEditionNames();
        String[] codes = getEditionCodes();
        if (names.length == codes.length) {
            ArrayList arr = new ArrayList();
            for (int i = 0; i < names.length; ++i) arr.add(new EditionEntry(names[i], codes[i], ProductInfo.getEditionCode(names[i]), ProductInfo.versionString, ProductInfo.buildDate));
            return (EditionEntry[])(arr.toArray(new EditionEntry[arr.size()]));
        }
        else return new EditionEntry[] {new EditionEntry(ProductInfo.currentEdition, ProductInfo.currentEditionShort, ProductInfo.getEditionCode(ProductInfo.currentEdition), ProductInfo.versionString, ProductInfo.buildDate)};
    }
    
    /**
     * Collects the entries above the current edition, not the current one and those below it. The
     * scan runs from the last index and stops before the current edition, so the result is in
     * descending index order. Example: names [A, B, C, D] with current B gives D, C. If the
     * current edition is absent, every name is collected. On Throwable it logs and returns only
     * the current edition.
     */
    private String[] getLegacyEditionNames() {
        try {
            ArrayList list = new ArrayList(10);
            int pos = ProductInfo.editionNames.length - 1;
            while (pos >= 0) {
                if (ProductInfo.currentEdition.equals(ProductInfo.editionNames[pos])) break;
                list.add(ProductInfo.editionNames[pos]);
                --pos;
            }
            return (String[])list.toArray(new String[list.size()]);
        }
        catch (Throwable ex) {
            ErrorLogger.logError(ex);
            return new String[] {ProductInfo.currentEdition};
        }
    }
    
    /**
     * Pairs legacy names and codes the same way getEditions does, but a length mismatch yields
     * null instead of a fallback entry. That value is passed straight to
     * LicenseChecker.verifyState.
     */
    private EditionEntry[] getLegacyEditions() {
        String[] names = getLegacyEditionNames();
        String[] codes = getLegacyEditionCodes();
        if (names.length == codes.length) {
            ArrayList arr = new ArrayList(10);
            for (int i = 0; i < names.length; ++i) arr.add(new EditionEntry(names[i], codes[i], ProductInfo.getEditionCode(names[i]), ProductInfo.versionString, ProductInfo.buildDate));
            return (EditionEntry[])(arr.toArray(new EditionEntry[arr.size()]));
        }
        return null;
    }
    
    /**
     * Code counterpart of getLegacyEditionNames. It uses the same stop rule on
     * ProductInfo.editionShortNames, so the two results line up by index.
     */
    private String[] getLegacyEditionCodes() {
        try {
            ArrayList list = new ArrayList(10);
            int pos = ProductInfo.editionShortNames.length - 1;
            while (pos >= 0) {
                if (ProductInfo.currentEditionShort.equals(ProductInfo.editionShortNames[pos])) break;
                list.add(ProductInfo.editionShortNames[pos]);
                --pos;
            }
            return (String[])list.toArray(new String[list.size()]);
        }
        catch (Throwable ex) {
            ErrorLogger.logError(ex);
            return new String[] {ProductInfo.currentEditionShort};
        }
    }
    
    private Component resolveParent(Component comp) {
        // A null component is replaced by the host's component. A non-null one is returned
        // unchanged even when it is hidden.
        if (comp == null) comp = host.getComponent();
        return comp;
    }
    
    /**
     * Shows the activation dialog.
     * 
     * @param parent Parent component.
     */
    public void showActivationDialog(Component parent) {
        // Handler built with autoClose false and loadDefaults true. The start page is pushed
        // before setVisible so the dialog opens on it.
        LicenseDialog dlg = new LicenseDialog(parent, createDialogHandler(false, true));
        StartPage page = new StartPage(dlg);
        dlg.pushPage(page);
        dlg.setVisible(true);
    }
    
    /** Checks the license. */
    public void checkLicense(Component comp) {
        // Always passes activate as true.
        verifyLicense(comp, true);
    }

    /** Verifies the license. */
    public void verifyLicense(Component comp, boolean activate) {
        // When verifyState returns true, the full applyLicenseState flow runs with showMessage
        // true against the resolved parent; when it returns false, nothing else happens.
        comp = resolveParent(comp);
        if (LicenseChecker.verifyState(comp, getEditions(), getLegacyEditions(), LicenseSource.getSource())) applyLicenseState(true, comp);
    }
    
    private LicenseResultCallback createCallback(Component parent) {
        // Wraps this manager and the parent in LicenseUiCallbacks, for the info panel's license
        // actions.
        return new LicenseUiCallbacks(this, parent);
    }
    
    /** Shows license information. */
    public void showLicenseInfo(Component comp) {
        // Verification runs against the resolved parent, which may be the host component. The
        // dialog owner, however, is the original comp.
        Component resolved = resolveParent(comp);
        if (LicenseChecker.verifyState(resolved, getEditions(), getLegacyEditions(), LicenseSource.getSource())) {
            Component parent = comp;
            JFrame frm = null;
            // When comp is null or hidden, a temporary frame titled with the edition and carrying
            // the app icon becomes the owner. It is placed at (-200, -200), off the usual visible
            // area.
            if (parent == null || !parent.isVisible()) {
                frm = new JFrame(ProductInfo.currentEdition);
                frm.setLocation(-200, -200);
                parent = frm;
                frm.setIconImage(WorkspaceController.getAppImage());
            }
            // Index 0 of getEditions is the entry the panel describes: the current edition when it
            // is found, or the single fallback entry.
            LicenseInfoPanel info = new LicenseInfoPanel(LicenseSource.getSource(), getEditions()[0], createCallback(resolved));
            // The temporary frame is shown before the dialog is created on it, retitled from the
            // panel, and hidden again once dlg.show() returns.
            if (frm != null) frm.setVisible(true);
            ModalDialog dlg = ModalDialog.createDialog(parent, true, 4);
            dlg.setContent(info);
            if (frm != null) frm.setTitle(info.getTitle());
            dlg.setResizable(false);
            dlg.show();
            if (frm != null) frm.setVisible(false);
        }
    }
        
    /** Shows the activation page and returns whether the activation succeeded. */
    boolean promptActivation(boolean showMessage) {
        // Marks activation as in progress for the whole call, and the finally block clears the
        // mark even if the dialog throws. The page result is recorded with setFinished. On
        // failure, a background activation thread starts with an ActivationCallback2 that carries
        // the same showMessage flag. The page's success is returned.
        ActivationSettings.getInstance().setActivated(true);
        try {
            LicenseDialog dlg = new LicenseDialog(host.getComponent(), createDialogHandler(false, true));
            ActivationPage panel = new ActivationPage(dlg, showMessage);
            dlg.pushPage(panel);
            dlg.setVisible(true);
            boolean activated = panel.isSuccess();
            ActivationSettings.getInstance().setFinished(activated);
            if (!activated) ActivationSettings.getInstance().startActivationThread(host.getComponent(), new ActivationCallback2(this, showMessage));
            return activated;
        }
        finally {
            ActivationSettings.getInstance().setActivated(false);
        }
    }
    
    /** Applies the license state. */
    public void applyLicenseState(boolean showMessage, Component parent) {
        // For platform 'p' with licenseType 4, the state is forced to FullKey and registry entry 1
        // is added. Every later step is then skipped: no key resolution, no message, no resolver
        // and no edition change.
        boolean toolInstalled = false;
        if (ProductInfo.platformCode == 'p' && ProductInfo.licenseType == 4) {
            toolInstalled = true;
            LicenseRegistry.getInstance().addEntry(1);
            licenseState = LicenseState.FullKey;
        }
        if (toolInstalled == false) {
            // resolveLicenseKey both sets licenseState and returns the accepted key, or null for
            // every state it does not accept.
            LicenseKey key = resolveLicenseKey(parent, showMessage);
            // Downgrades FullKey to NoValidKey when the key is none of full, subscription or
            // academic and has no subscription account. Example: an unexpired evaluation key that
            // supports this version is given FullKey by resolveLicenseKey; if it reports false for
            // all three checks and a null account, it ends up NoValidKey here.
            if (licenseState == LicenseState.FullKey && key != null &&
                !key.isFullKey() && !key.isSubscription() && !key.isAcademic() &&
                key.getSubscriptionAccount() == null) licenseState = LicenseState.NoValidKey;
            ErrorLogger.logMessage(ProductInfo.productName + " " + ProductInfo.versionString + "-" + ProductInfo.buildNumber);
            // When embedded, no resolver runs. The state picks a fixed text, which is translated
            // through Messages before display. States without a case, such as Activated or
            // Evaluating, leave text null and show nothing.
            if (AppContext.current().isEmbedded()) {
                String text = null;
                switch (licenseState) {
                    case EvaluationExpired:
                        text = "The 30 days evaluation has expired. If you have purchased a license, please start the standalone Visual Paradigm to import it. After that, restart IDE.";
                        break;
                    case FloatingKeyConsumed:
                        text = "Floating license is being consumed. Please restart IDE when there is an available license.";
                        break;
                    case FloatingKeyUnavailable:
                        // Under the launcher whose name property matches the value checked here,
                        // the retry is queued on the event thread through ConnectionRetryTask, and
                        // text stays null, so no message is shown now.
                        if (AppContext.current().hasEclipseLauncher() && OsUtil.isEclipseEnv() && "STS".equals(System.getProperty("eclipse.launcher.name"))) {
                            SwingUtilities.invokeLater(new ConnectionRetryTask(this, showMessage, parent));
                        }
                        else {
                            // Choosing the first option (result 0) re-runs the whole method, which
                            // resolves the key again from scratch. The return stops this call from
                            // repeating work the nested call already did, and each further
                            // confirmation adds another nested call. Any other answer falls
                            // through to the message text.
                            if (Dialogs.showConfirmDialog(host.getComponent(), Messages.getInstance().get("Cannot connect to Floating License Server. Retry?"), ProductInfo.productName, 0, 0) == 0) {
                                applyLicenseState(showMessage, parent);
                                return;
                            }
                            text = "Cannot connect to Floating License Server. Please start the standalone Visual Paradigm and review the connection settings. After that, restart IDE.";
                        }
                        break;
                    case FullKeyExpired:
                        text = "Temporary license has expired. If you have purchased a license, please start the standalone Visual Paradigm to import it. After that, restart IDE.";
                        break;
                    case AcademicExpired:
                        text = "Your academic license has expired. Please contact your teacher for a renewal.";
                        break;
                    case Installed:
                        text = "Please start the standalone Visual Paradigm and review the license. After that, restart IDE.";
                        break;
                    case NoValidKey:
                        text = "Product and license does not match. Please start the standalone Visual Paradigm and review the license configuration. After that, restart IDE.";
                        break;
                    case SubscriptionConsumed:
                        text = "Your subscription account is being consumed. Please restart IDE when the problem has been solved.";
                        break;
                    case SubscriptionExpired:
                        text = "Your subscription account is expired. If you have extended subscription, please start the standalone Visual Paradigm to update the subscription account details. After that, restart IDE.";
                        break;
                    case SubscriptionInvalid:
                        text = "Your subscription account is invalid. Please start the standalone Visual Paradigm and review the subscription account details. After that, restart IDE.";
                        break;
                }
                if (text != null) {
                    // The same launcher check defers the message to the event thread through
                    // ErrorMessageTask instead of showing a dialog at once.
                    if (AppContext.current().hasEclipseLauncher() && OsUtil.isEclipseEnv() && "STS".equals(System.getProperty("eclipse.launcher.name"))) {
                        SwingUtilities.invokeLater(new ErrorMessageTask(this, text));
                    }
                    else Dialogs.showMessage(host.getComponent(), Messages.getInstance().get(text), ProductInfo.productName, 0);
                }
            }
            else {
                LicenseResolver resolver = null;
                // Outside embedded mode, the feature flag chooses which resolver handles the
                // state. A non-null key returned by the resolver replaces the resolved key for the
                // edition step below, while null keeps the original.
                if (FeatureFlags.getInstance().isEnabled()) resolver = new MessageStateHandler(this);
                else resolver = new ActivationDispatcher(this);
                
                LicenseKey updatedKey = resolver.resolveLicense(parent, licenseState, key);
                if (updatedKey != null) key = updatedKey;
            }
            if (isActive()) {
                // Activating outside embedded mode starts the background activation thread with a
                // ServerLicenseCallback bound to this manager.
                if (licenseState == LicenseState.Activating && 
                    !AppContext.current().isEmbedded()) ActivationSettings.getInstance().startActivationThread(host.getComponent(), new ServerLicenseCallback(this));
                // The edition is taken from the key when no edition is set yet (code -1) or when
                // the key is not a full key. A full key with an edition already set leaves the
                // edition unchanged. The changed or unchanged result is not used here.
                if (key != null && (ProductInfo.editionCode == -1 || !key.isFullKey())) applyLicenseEdition(key);
            }
            else if (!LicenseManager.isActivationAttempted() &&
                ((!AppContext.current().isEmbedded() || !OsUtil.isEclipseEnv() ||
                !"STS".equals(System.getProperty("eclipse.launcher.name"))))) {
                // Reached only when the state is inactive, no activation was attempted, and the
                // process is not the embedded special-launcher case.
                LicenseService.handleInactive();
            }
        }
    }

    final JFrame createHiddenFrame() {
        // Builds a zero-size frame to serve as a dialog owner, with the icon chosen by
        // platformCode.
        JFrame frm = new JFrame(ProductInfo.productName);
        if (ProductInfo.platformCode == 'p') frm.setIconImage(IconLoader.load("icons/Logizian/LogizianLogo32.png").getImage());
        else if (ProductInfo.platformCode == 'g') frm.setIconImage(IconLoader.load("icons/agilian/AgilianLogo32.png").getImage());
        else frm.setIconImage(IconLoader.load("icons/VisualParadigm32.png").getImage());
        try {
            GraphicsDevice gd = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
            Rectangle bounds = gd.getDefaultConfiguration().getBounds();
            // If the default screen does not start at (0, 0), the frame goes to that screen's
            // origin. Example: screen bounds at (1920, 0) give frame bounds (1920, 0, 0, 0).
            // Otherwise it goes to (-100, -100).
            if (bounds.x == 0 && bounds.y == 0) frm.setBounds(-100, -100, 0, 0);
            else frm.setBounds(bounds.x, bounds.y, 0, 0);
        }
        catch (Throwable ex) {
            // Any failure while querying screens, including a headless environment, is logged and
            // the frame falls back to (-100, -100).
            ErrorLogger.logError(ex);
            frm.setBounds(-100, -100, 0, 0);
        }
        // The frame is returned already visible, so hiding or disposing it is up to the caller.
        frm.setVisible(true);
        return frm;
    }
    
    LicenseFlow createDialogHandler(boolean autoClose, boolean loadDefaults) {
        // The flags reach ActivationHandler in the reverse order of this method's parameters:
        // loadDefaults first, then autoClose.
        return new LicenseFlow(new ActivationHandler(this, loadDefaults, autoClose));
    }

    /**
     * Applies the key's edition when the key is for this version; returns true if the edition
     * changed (the program then has to restart).
     */
    boolean applyKeyIfCompatible(LicenseKey key) {
        // Short-circuits, so a null key or an unsupported version returns false without touching
        // cachedKey or the edition.
        return key != null && key.supportsVersion(ProductInfo.versionString) && applyLicenseEdition(key);
    }

    /** Sets the current edition from the key's product name; returns true if it changed. */
    private boolean applyLicenseEdition(LicenseKey key) {
        // Each constant is one exact product name the key may report. The names fall into six
        // tiers (Enterprise, Professional, Standard, Modeler, Personal, Viewer), each tier
        // covering the base products and the IDE-integration variants.
        final String P_EE = "Visual Paradigm Enterprise Edition";
        final String P_PE = "Visual Paradigm Professional Edition";
        final String P_SE = "Visual Paradigm Standard Edition";
        final String P_MO = "Visual Paradigm Modeler Edition";
        final String P_PS = "Visual Paradigm Personal Edition";
        final String P_VI = "Visual Paradigm Viewer Edition";
        final String A_EE = "Agilian Enterprise";
        final String A_PE = "Agilian Professional Edition";
        final String A_SE = "Agilian Standard Edition";
        final String A_VI = "Agilian Viewer Edition";
        final String L_EE = "Logizian Enterprise Edition";
        final String L_PE = "Logizian Professional Edition";
        final String L_SE = "Logizian Standard Edition";
        final String L_MO = "Logizian Modeler Edition";
        final String L_VI = "Logizian Viewer Edition";
        final String ST_EEE = "Smart Development Environment Enterprise Edition for Eclipse";
        final String ST_EPE = "Smart Development Environment Professional Edition for Eclipse";
        final String ST_ESE = "Smart Development Environment Standard Edition for Eclipse";
        final String ST_EMO = "Smart Development Environment Modeler Edition for Eclipse";
        final String ST_EPS = "Smart Development Environment Personal Edition for Eclipse";
        final String ST_EVI = "Smart Development Environment Viewer Edition for Eclipse";
        final String ST_IEE = "Smart Development Environment Enterprise Edition for IntelliJ";
        final String ST_IPE = "Smart Development Environment Professional Edition for IntelliJ";
        final String ST_ISE = "Smart Development Environment Standard Edition for IntelliJ";
        final String ST_IMO = "Smart Development Environment Modeler Edition for IntelliJ";
        final String ST_IPS = "Smart Development Environment Personal Edition for IntelliJ";
        final String ST_IVI = "Smart Development Environment Viewer Edition for IntelliJ";
        final String ST_NEE = "Smart Development Environment Enterprise Edition for NetBeans";
        final String ST_NPE = "Smart Development Environment Professional Edition for NetBeans";
        final String ST_NSE = "Smart Development Environment Standard Edition for NetBeans";
        final String ST_NMO = "Smart Development Environment Modeler Edition for NetBeans";
        final String ST_NPS = "Smart Development Environment Personal Edition for NetBeans";
        final String ST_NVI = "Smart Development Environment Viewer Edition for NetBeans";
        final String ST_VEE = "Smart Development Environment Enterprise Edition for Visual Studio";
        final String ST_VPE = "Smart Development Environment Professional Edition for Visual Studio";
        final String ST_VSE = "Smart Development Environment Standard Edition for Visual Studio";
        final String ST_VMO = "Smart Development Environment Modeler Edition for Visual Studio";
        final String ST_VPS = "Smart Development Environment Personal Edition for Visual Studio";
        final String ST_VVI = "Smart Development Environment Viewer Edition for Visual Studio";
        // The product name is compared case-sensitively with equals, and a null name matches no
        // branch.
        String ed = key.getProductName();
        // The default is 2, the same value the community branch assigns, so a name that no branch
        // recognises ends up as edition code 2.
        int licenseType = 2;
        // Tier codes: Enterprise 14, Professional 12, Standard 7, Modeler 5, Personal 3, Viewer 1.
        // Then come community at 2, two named editions at 13 and 6, and finally an EditionTable
        // lookup. Example: a Professional name for any IDE variant gives 12.
        if (P_EE.equals(ed) ||
            A_EE.equals(ed) ||
            L_EE.equals(ed) ||
            ST_EEE.equals(ed) ||
            ST_IEE.equals(ed) ||
            ST_NEE.equals(ed) ||
            ST_VEE.equals(ed)) licenseType = 14;
        else if (P_PE.equals(ed) ||
                 A_PE.equals(ed) ||
                 L_PE.equals(ed) ||
                 ST_EPE.equals(ed) ||
                 ST_IPE.equals(ed) ||
                 ST_NPE.equals(ed) ||
                 ST_VPE.equals(ed)) licenseType = 12;
        else if (P_SE.equals(ed) ||
                 A_SE.equals(ed) ||
                 L_SE.equals(ed) ||
                 ST_ESE.equals(ed) ||
                 ST_ISE.equals(ed) ||
                 ST_NSE.equals(ed) ||
                 ST_VSE.equals(ed)) licenseType = 7;
        else if (P_MO.equals(ed) ||
                 L_MO.equals(ed) ||
                 ST_EMO.equals(ed) ||
                 ST_IMO.equals(ed) ||
                 ST_NMO.equals(ed) ||
                 ST_VMO.equals(ed) ||
                 L_MO.equals(ed)) licenseType = 5;
        else if (P_PS.equals(ed) ||
                 ST_EPS.equals(ed) ||
                 ST_IPS.equals(ed) ||
                 ST_NPS.equals(ed) ||
                 ST_VPS.equals(ed)) licenseType = 3;
        else if (P_VI.equals(ed) ||
                 A_VI.equals(ed) ||
                 L_VI.equals(ed) ||
                 ST_EVI.equals(ed) ||
                 ST_IVI.equals(ed) ||
                 ST_NVI.equals(ed) ||
                 ST_VVI.equals(ed)) licenseType = 1;
        else if (isCommunityEdition(ed)) licenseType = 2;
        else if ("Logizian Simulacian".equals(ed) || "Logizian Simulacian".equals(ed)) licenseType = 13;
        else if ("Logizian Analyst Edition".equals(ed) || "Logizian Analyst Edition".equals(ed)) licenseType = 6;
        else if (EditionTable.isKnownEdition(ed)) licenseType = EditionTable.codeOf(ed);
        // cachedKey is updated before the comparison, so it changes even when the edition stays
        // the same.
        cachedKey = key;
        // Only a different code calls ProductInfo.setEdition, and the true result tells callers
        // the edition changed. Example: key code 12 while editionCode is already 12 returns false.
        if (ProductInfo.editionCode != licenseType) {
            ProductInfo.setEdition(licenseType);
            return true;
        }
        return false;
    }
    
    private boolean isCommunityEdition(String ed) {
        // Exact, case-sensitive match against the community product names; null returns false.
        return "Visual Paradigm Community Edition".equals(ed) ||
            "Smart Development Environment Community Edition for Eclipse".equals(ed) ||
            "Smart Development Environment Community Edition for IntelliJ".equals(ed) ||
            "Smart Development Environment Community Edition for NetBeans".equals(ed) ||
            "Smart Development Environment Community Edition for Visual Studio".equals(ed) ||
            "Visual Paradigm Community Edition".equals(ed);
    }

    void storeLicense(LicenseKey key) {
        // A null key is ignored. Otherwise entry 1 is added with the key code, then entry 2 for an
        // evaluation key or entry 3 for an academic one. Evaluation is tested first, so a key that
        // is both only gets entry 2.
        if (key != null) {
            LicenseRegistry registry = LicenseRegistry.getInstance();
            registry.addEntry(1);
            registry.addValue(key.getKeyCode());
            if (key.isEvaluation()) {
                registry.addEntry(2);
                registry.addValue(key.getKeyCode());
            }
            else if (key.isAcademic()) {
                registry.addEntry(3);
                registry.addValue(key.getKeyCode());
            }
            // The edition code and edition detail are stored with any suffix from "__" onward
            // removed, and the enabled flag follows isFullKey.
            registry.addValue(stripKeyVariant(key.getEditionCode()));
            registry.setValue(stripKeyVariant(key.getEditionDetail()));
            registry.setEnabled(key.isFullKey());
            // When the key's features are not current: in embedded mode the user is asked to
            // restart. Otherwise the user is told the program will restart, and the host's canSave
            // is then called.
            if (FeatureUpdates.isCurrent(key.getFeatures()) == false) {
                if (AppContext.current().isEmbedded()) Dialogs.showMessage(host.getComponent(), Messages.getInstance().get("Please restart {0} to update on demand features.", ProductInfo.currentEdition));
                else {
                    Dialogs.showMessage(host.getComponent(), Messages.getInstance().get("{0} will restart to update on demand features.", ProductInfo.currentEdition));
                    host.canSave();
                }
            }
        }
    }
    
    private static String stripKeyVariant(String edition) {
        // Returns the text before the first "__": "PE__2" gives "PE" and "__x" gives "". Null
        // stays null, and a string without the separator is returned unchanged.
        if (edition == null) return null;
        try {
            if (edition.indexOf("__") < 0) return edition;
            else return edition.substring(0, edition.indexOf("__"));
        }
        catch (Throwable ex) {
            ErrorLogger.logError(ex);
            return edition;
        }
    }
    
    /** Resolves a license key. */
    final LicenseKey resolveLicenseKey(Component parent, boolean showMessage) {
        // Only accepted keys are returned: the trial key, an Activated community key, a FullKey
        // key or a Subscribed key. Every other path sets licenseState and returns null. An
        // exception is logged and returns null with licenseState left at whatever value it
        // reached.
        try {
            // licenseType 1 builds a trial key for the current edition and version, binds it to
            // this machine's id, stores it and sets FullKey, all without asking the license
            // client.
            if (ProductInfo.licenseType == 1) {
                LicenseKey key = new TrialKey(ProductInfo.currentEdition, ProductInfo.versionString);
                key.setMachineId(MachineId.get());
                storeLicense(key);
                licenseState = LicenseState.FullKey;
                return key;
            }
            else {
                JFrame frm = null;
                // A null or hidden parent is replaced by an off-screen frame so the checks below
                // have an owner for any dialogs they show.
                if (parent == null || !parent.isVisible()) {
                    frm = new JFrame(ProductInfo.currentEdition);
                    frm.setLocation(-200, -200);
                    parent = frm;
                    frm.setIconImage(WorkspaceController.getAppImage());
                }
                // When verification fails, the method returns null and licenseState keeps its
                // previous value.
                if (LicenseChecker.verifyState(parent, getEditions(), getLegacyEditions(), LicenseSource.getSource())) {
                    Component verifyParent = parent;
                    LicenseClient client = new LicenseClient(LicenseSource.getSource(), getEditions());
                    // Exported floating keys are checked before the key is read from the client.
                    client.checkExportedFloatingKeys(parent);
                    LicenseKey key = client.getLicenseKey(verifyParent);
                    if (key != null && key.isValid()) {
                        // A community key is accepted only on a community install and for this
                        // version. Otherwise the fallbacks apply in order: licenseType 2 with a
                        // stored activation version at least the current one gives Activating
                        // (example: equal versions compare to 0); licenseType 2 or -1 gives
                        // Installed; an active trial gives Evaluating and marks activation
                        // attempted; anything else gives EvaluationExpired.
                        if (isCommunityEdition(key.getProductName())) {
                            if (ActivationSettings.isCommunityEdition() && key.supportsVersion(ProductInfo.versionString)) {
                                licenseState = LicenseState.Activated;
                                storeLicense(key);
                                return key;
                            }
                            else if (ProductInfo.licenseType == 2 && ActivationSettings.getInstance().getVersion() != null &&
                                VersionComparer.compare(ActivationSettings.getInstance().getVersion(), ProductInfo.versionString) >= 0) {
                                licenseState = LicenseState.Activating;
                                return null;
                            }
                            else if (ProductInfo.licenseType == 2 || ProductInfo.licenseType == -1) {
                                licenseState = LicenseState.Installed;
                                return null;
                            }
                            else if (evaluation.isTrialActive()) {
                                licenseState = LicenseState.Evaluating;
                                LicenseManager.setActivationAttempted(true);
                                return null;
                            }
                            else {
                                licenseState = LicenseState.EvaluationExpired;
                                return null;
                            }
                        }
                        else {
                            // On a community install a non-community key is never accepted. The
                            // state becomes Activating or Installed by the same version rule, and
                            // null is returned at the end.
                            if (ActivationSettings.isCommunityEdition()) {
                                if (ProductInfo.licenseType == 2 && ActivationSettings.getInstance().getVersion() != null &&
                                    VersionComparer.compare(ActivationSettings.getInstance().getVersion(), ProductInfo.versionString) >= 0) licenseState = LicenseState.Activating;
                                else licenseState = LicenseState.Installed;
                            }
                            else {
                                // A full, non-upgradable key is accepted with no version or expiry
                                // check.
                                if (key.isFullKey() && key.isUpgradable() == false) {
                                    licenseState = LicenseState.FullKey;
                                    storeLicense(key);
                                    return key;
                                }
                                else if (key.isSubscription()) {
                                    // A subscription is checked with the license service. On
                                    // Success the key is replaced by the first subscription or
                                    // shared-subscription key in the registry store, if there is
                                    // one. It is accepted only with Success, version support and
                                    // an expiry after LicenseClient.licenseDate.
                                    LicenseResult result = LicenseClient.accessSubscription(parent, true);
                                    if (result == LicenseResult.Success) {
                                        LicenseKey[] keys = LicenseRegistry.getInstance().getStore().getKeys();
                                        if (keys != null) {
                                            for (LicenseKey k : keys) {
                                                if (k.isSubscription() || k.isSharedSubscription()) {
                                                    key = k;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    if (result == LicenseResult.Success && key.supportsVersion(ProductInfo.versionString) && key.getExpiryTime() > LicenseClient.licenseDate) {
                                        licenseState = LicenseState.Subscribed;
                                        storeLicense(key);
                                        if (!SubscriptionState.getInstance().isLocked() && SubscriptionState.getInstance().isNoticeDue()) {
                                            // 604800000 ms is 7 days. The renewal notice appears
                                            // only for a non-shared key expiring within that
                                            // window after licenseDate, and only when the notice
                                            // state is unlocked and due.
                                            if (!key.isSharedSubscription() && LicenseClient.licenseDate + 604800000L > key.getExpiryTime()) SubscriptionNotifier.show(parent, key);
                                        }
                                        return key;
                                    }
                                    else {
                                        // Failures are classified in this order: expiry first,
                                        // then Invalid (the key is removed and the state marked
                                        // dirty), then an unsupported version, then Consumed (the
                                        // key is removed), with anything else treated as expired.
                                        if (key.getExpiryTime() <= LicenseClient.licenseDate || result == LicenseResult.Expired) licenseState = LicenseState.SubscriptionExpired;
                                        else {
                                            if (result == LicenseResult.Invalid) {
                                                licenseState = LicenseState.SubscriptionInvalid;
                                                LicenseRegistry.getInstance().getStore().removeKey(key);
                                                SubscriptionState.getInstance().setDirty(true);
                                            }
                                            else {
                                                if (key.supportsVersion(ProductInfo.versionString) == false) licenseState = LicenseState.NoValidKey;
                                                else if (result == LicenseResult.Consumed) {
                                                    licenseState = LicenseState.SubscriptionConsumed;
                                                    LicenseRegistry.getInstance().getStore().removeKey(key);
                                                }
                                                else licenseState = LicenseState.SubscriptionExpired;
                                            }
                                        }
                                    }
                                }
                                else if (key.supportsVersion(ProductInfo.versionString)) {
                                    // Any other valid key for this version is accepted while its
                                    // expiry is after licenseDate. Once expired, the state is
                                    // chosen by key type, and evaluation is tested before
                                    // academic.
                                    if (key.getExpiryTime() > LicenseClient.licenseDate) {
                                        licenseState = LicenseState.FullKey;
                                        storeLicense(key);
                                        return key;
                                    }
                                    else {
                                        if (key.isEvaluation()) licenseState = LicenseState.EvaluationExpired;
                                        else if (key.isAcademic()) licenseState = LicenseState.AcademicExpired;
                                        else licenseState = LicenseState.FullKeyExpired;
                                    }
                                }
                                else licenseState = LicenseState.NoValidKey;
                            }
                        }
                    }
                    else {
                        // With no valid key, licenseType 2 gives Activating only on a community
                        // install whose stored activation version is at least the current one, and
                        // Installed otherwise.
                        if (ProductInfo.licenseType == 2) {
                            if (ActivationSettings.isCommunityEdition() && ActivationSettings.getInstance().getVersion() != null &&
                                VersionComparer.compare(ActivationSettings.getInstance().getVersion(), ProductInfo.versionString) >= 0) licenseState = LicenseState.Activating;
                            else licenseState = LicenseState.Installed;
                        }
                        else {
                            // For other license types the order is: community install gives
                            // Installed; a subscription record gives invalid or consumed; a
                            // floating key with a non-empty code gives unavailable or consumed; an
                            // active trial gives Evaluating (or Installed when licenseType is -1);
                            // otherwise the state is expired.
                            if (ActivationSettings.isCommunityEdition()) licenseState = LicenseState.Installed;
                            else {
                                if (SubscriptionState.getInstance().hasSubscription()) {
                                    if (SubscriptionState.getInstance().isSubscriptionInvalid()) licenseState = LicenseState.SubscriptionInvalid;
                                    else licenseState = LicenseState.SubscriptionConsumed;
                                }
                                else {
                                    FloatingState floatState = FloatingState.getInstance();
                                    if (floatState.getFloatingKey() != null && floatState.getFloatingKey().getCode().length() > 0) {
                                        if (floatState.getFloatingKey().isUnavailable()) licenseState = LicenseState.FloatingKeyUnavailable;
                                        else licenseState = LicenseState.FloatingKeyConsumed;
                                    }
                                    else if (evaluation.isTrialActive()) {
                                        if (ProductInfo.licenseType != -1) {
                                            licenseState = LicenseState.Evaluating;
                                            LicenseManager.setActivationAttempted(true);
                                        }
                                        else licenseState = LicenseState.Installed;
                                    }
                                    else {
                                        if (ActivationSettings.isCommunityEdition()) licenseState = LicenseState.Installed;
                                        else licenseState = LicenseState.EvaluationExpired;
                                    }
                                }
                            }
                        }
                    }
                    // The logged key may be non-null even though it was rejected, since rejected
                    // paths reach this point with the key still set.
                    if (key != null) ErrorLogger.logDebug("getVerifiedLicenseKey: " + key.describe() + "; state=" + licenseState);
                    else ErrorLogger.logDebug("getVerifiedLicenseKey: null; state=" + licenseState);
                    // All paths that did not return an accepted key end here with null; only
                    // licenseState carries the outcome.
                    return null;
                }
                return null;
            }
        }
        catch (Exception ex) {
            ErrorLogger.logException(ex);
            return null;
        }
    }
    
    /** Decodes a string whose character codes were stored shifted down by 5. */
    private static String fromShiftedCodes(int[] codes) {
        // Adds 5 to each int and casts the result to a char. Example: {60, 95} gives 'A' (65) and
        // 'd' (100). An empty array yields "".
        String result = "";
        for (int i = 0; i < codes.length; ++i) {
            result += (char)(codes[i] + 5);
        }
        return result;
    }

    /** Switches to the given edition. */
    public boolean switchEdition(int newEdition) {
        // Once activation has been attempted, the switch goes straight through EditionSwitcher
        // with no license dialog. Success returns true here without the restart message; failure
        // shows a warning and returns false.
        if (LicenseManager.isActivationAttempted()) {
            if (EditionSwitcher.switchTo(newEdition)) return true;
            else {
                Dialogs.showMessage(
                    host.getComponent(),
                    Messages.getInstance().get("Fail to switch to {0} Edition. Please make sure you have write permission to Visual Paradigm installation directory.", ProductInfo.getEditionName(newEdition)),
                    ProductInfo.productName,
                    JOptionPane.WARNING_MESSAGE);
                return false;
            }
        }
        // The handler is built with loadDefaults false. The dialog opens on the switch task when
        // it reports seats, and on an empty task otherwise.
        LicenseDialog dlg = new LicenseDialog(host.getComponent(), createDialogHandler(false, false));
        if (dlg.getSeats() > 0) {
            dlg.pushPage(new EditionSwitchTask(dlg, Integer.valueOf(newEdition)));
        }
        else dlg.pushPage(new EmptyTask(dlg));
        UndoGuard guard = new UndoGuard();
        // The guard starts before the dialog is shown. It is committed only when the switch
        // succeeds and rolled back otherwise, including when the dialog throws.
        guard.begin();
        boolean result = false;
        try {
            dlg.setVisible(true);
            // A closing dialog leaves result false with no message. Otherwise the switch succeeds
            // only when licenseType is at least the requested code. Example: licenseType 12 allows
            // 7 but rejects 14 with a warning.
            if (!dlg.isClosing()) {
                if (ProductInfo.licenseType >= newEdition) {
                    result = true;
                }
                else {
                    Dialogs.showMessage(
                        host.getComponent(),
                        Messages.getInstance().get("You do not have any license for {0} Edition. Process aborted.", ProductInfo.getEditionName(newEdition)),
                        ProductInfo.productName,
                        JOptionPane.WARNING_MESSAGE);
                }
            }
        }
        finally {
            if (!result) guard.rollback();
            else guard.commit();
        }
        if (result) {
            // After a successful switch the user is informed and the application restarts through
            // LicenseRegistry. true is returned only if restartApplication returns.
            Dialogs.showMessage(
                    host.getComponent(),
                    Messages.getInstance().get("Edition changed. Application will be restarted."),
                    ProductInfo.productName,
                    JOptionPane.INFORMATION_MESSAGE);
            LicenseRegistry.restartApplication();
        }
        return result;
    }
   
}
