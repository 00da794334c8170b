/*
 * Backs the edition and activation dialogs around a shared controller. It re-verifies the license,
 * opens license-change and settings dialogs, reports evaluation dates and the active subscription,
 * picks a candidate key, and switches or releases licenses. Dialogs are owned by the component
 * given at construction, while edition restart notices and server checks use the controller's host
 * component. Edition changes and license release end in a restart of the application or IDE.
 */
package icons;

import java.awt.Component;
import java.util.Date;

/**
 * Callback implementation for edition and activation dialogs.
 */
class LicenseUiCallbacks implements LicenseResultCallback {
    final Component component;
    final LicenseManager2 controller;
    
    LicenseUiCallbacks(LicenseManager2 controller, Component component) {
        this.controller = controller;
        this.component = component;
    }
    
    @Override
    public void refreshView() {
        // Re-verification goes to the controller on the stored component, with false for its flag.
        controller.verifyLicense(component, false);
    }
    
    @Override
    public boolean isStandaloneEdition() {
        // Level 2 counts as standalone, the same test that sets ActivationHandler's notice
        // suppression.
        return AppConstants.licenseLevel == 2;
    }
    
    @Override
    public void changeLicense() {
        // While floating keys are exported, the change dialog is not opened at all.
        if (LicenseRegistry.getInstance().hasExportedFloatingKeys()) {
            Dialogs.showMessage(component,
                Messages.getInstance().get("Please return the exported floating license before change license."));
            return;
        }
        LicenseDialog dialog = new LicenseDialog(component, controller.createDialogHandler(false, true));
        LicensePage flow = dialog.createStartPage();
        dialog.pushPage(flow);
        // The guard begins before the dialog and commits only if the dialog ends in its closing
        // state. Any other outcome, including an exception, rolls it back.
        UndoGuard guard = new UndoGuard();
        guard.begin();
        try { 
            dialog.setVisible(true); 
        } finally {
            if (dialog.isClosing()) {
                guard.commit();
            } else {
                guard.rollback();
            }
        }
    }
    
    @Override
    public Date getStartDate() {
        return controller.evaluation.getStartDate();
    }
    
    @Override
    public Date getEndDate() {
        return controller.evaluation.getEndDate();
    }
    
    @Override
    public String getLicenseKey() {
        return SessionManager.getInstance().getSessionId();
    }
    
    @Override
    public String getActiveLicenseName() {
        // Only stored keys are searched, with no service-key fallback as in ActivationHandler.
        // Null means no stored subscription key.
        LicenseKey[] keys = LicenseRegistry.getInstance().getStore().getAllKeys();
        String result = null;
        if (keys != null) {
            for (LicenseKey k : keys) {
                if (k.isSubscription()) {
                    result = k.getName();
                    break;
                }
            }
        }
        return result;
    }
    
    @Override
    public boolean isServerReachable() {
        return LicenseApi.accessSubscription(controller.host.getComponent(), true) == ServiceStatus.Success;
    }
    
    @Override
    public boolean verifyLicense(boolean silent) {
        return controller.promptActivation(silent);
    }
    
    @Override
    public boolean checkCredentials(String login, String password) {
        return LicenseApi.changeAccountPassword(login, password);
    }
    
    @Override
    public boolean isCompatibleLicense(Entitlement entitlement) {
        boolean result = false;
        if (VersionComparer.compare(entitlement.getVersion(), AppConstants.currentVersion) >= 0) {
            String text = entitlement.getKeyText();
            String[] parsedName = new String[1];
            KeyParser.parse(text, parsedName, new String[1]);
            if (AppConstants.appName.equals(parsedName[0])) {
                // Also requires an edition rank at least the current license level, so a key for a
                // lower edition is rejected even when name and version fit.
                result = AppConstants.editionRank(text) >= AppConstants.licenseLevel;
            }
        }
        return result;
    }
    
    @Override
    public LicenseCandidate findAvailableLicense() {
        LicenseCandidate result = null;
        LicenseKey[] keys = LicenseRegistry.getInstance().getStore().getAllKeys();
        if (keys != null && keys.length > 0) {
            for (LicenseKey k : keys) {
                boolean validFor = k.isValidFor(LicenseContext.getCurrent());
                // versionDiff is false only when the key matches the current version and its
                // product equals the service product or is the same edition of it.
                boolean versionDiff = (k.matchesVersion(AppConstants.currentVersion)
                    && (k.getProduct().equals(AppConstants.serviceProduct)
                        || k.getProduct().replaceAll("Logizian", "Logizian").equals(AppConstants.serviceProduct)
                        || EditionTable.sameEdition(AppConstants.serviceProduct, k.getProduct()))) == false;
                // The first key that fails isValidFor but has no version or product difference
                // becomes the candidate. For example, a current-version service-product key that
                // fails the validity check is chosen, while one that passes is skipped.
                if (!validFor && !versionDiff) {
                    result = new LicenseCandidate(k, false, false);
                    break;
                }
            }
        }
        // The first imported key is offered only when no stored key qualifies.
        if (result == null) {
            LicenseKey[] importKeys = LicenseRegistry.getInstance().getImporter().getImportedKeys();
            if (importKeys != null && importKeys.length > 0) {
                result = new LicenseCandidate(importKeys[0], false, false);
            }
        }
        return result;
    }
    
    @Override
    public void assignLicense(LicenseKey key, String keyText) {
        LicenseApi.openTechnicalSupport(key, keyText);
    }
    
    @Override
    public void releaseLicense(LicenseKey key) {
        // Floating keys skip the byte export, but every key still leads to persisting the registry
        // and restarting the IDE.
        if (key.isFloating() == false) {
            LicenseApi.exportKeyBytes(key.getRawKey());
        }
        LicenseRegistry.getInstance().persist();
        LicenseRegistry.restartIde();
    }
    
    @Override
    public void showActivationDialog() {
        // Same dialog flow as ActivationCallback2.remindLater, but owned by this component; the
        // flag is cleared in finally.
        ActivationSettings.getInstance().setActivated(true);
        try {
            LicenseDialog dialog = new LicenseDialog(component, controller.createDialogHandler(false, true));
            LicenseSettingsPage page = new LicenseSettingsPage(dialog);
            dialog.pushPage(page);
            dialog.setVisible(true);
        } finally {
            ActivationSettings.getInstance().setActivated(false);
        }
    }
    
    @Override
    public void changeEdition(String edition) {
        // Names are accepted with or without the suffix: "Professional Edition" becomes
        // "Professional", which maps to 12 below.
        if (edition.endsWith(" Edition")) {
            edition = edition.substring(0, edition.length() - " Edition".length());
        }
        // numeric edition codes passed to ProductInfo.setEdition
        int code = -1;
        if (edition.equals("Enterprise")) {
            code = 14;
        } else if (edition.equals("Simulacian")) {
            code = 13;
        } else if (edition.equals("Professional")) {
            code = 12;
        } else if (edition.equals("Standard")) {
            code = 7;
        } else if (edition.equals("Analyst")) {
            code = 6;
        } else if (edition.equals("Modeler")) {
            code = 5;
        } else if (edition.equals("Personal")) {
            code = 3;
        }
        // Unmapped names keep -1, so nothing is changed, shown or restarted.
        if (code != -1) {
            ProductInfo.setEdition(code);
            Dialogs.showMessage(controller.host.getComponent(), 
                Messages.getInstance().get("Edition changed. Application will be restarted."), 
                AppConstants.restartTitle(), 1);
            LicenseRegistry.restartApplication();
        }
    }
}
