/*
 * Carries out the licensing actions behind the activation and wizard dialogs against a shared
 * LicenseManager2. These actions are online activation, key-file import, key lookup through the
 * registry's importer, subscription sign-in and edition switching. Successful key paths set
 * controller.licenseState and apply the chosen key through applyKeyIfCompatible, usually storing
 * it with storeLicense too. When applyKeyIfCompatible returns true and restartOnChange is set, the
 * user is told (unless notices are suppressed) and the application restarts. The private
 * importExistingKey is the shared follow-up that turns a freshly activated or imported key into
 * the active license.
 */
package icons;

import java.awt.Component;
import java.io.File;

/**
 * Handles UI-initiated licensing actions from the activation/wizard flows.
 */
class ActivationHandler implements ActivationActions {
    /**
     * Fixed at construction from AppConstants.licenseLevel. When true, showRestartNotice stays
     * silent, but callers still restart.
     */
    private boolean suppressRestartNotice;
    final boolean restartOnChange;
    final boolean allowReplace;
    final LicenseManager2 controller;

    ActivationHandler(LicenseManager2 controller, boolean restartOnChange, boolean allowReplace) {
        this.controller = controller;
        this.restartOnChange = restartOnChange;
        this.allowReplace = allowReplace;
        this.suppressRestartNotice = AppConstants.licenseLevel == 2;
    }

    @Override
    public int applyEdition(int edition) {
        // -1 is returned when no evaluation is available. Otherwise the result is the edition the
        // evaluation reported before any change below.
        int result = -1;
        if (controller.evaluation.isAvailable()) {
            result = controller.evaluation.getCurrentEdition();
            // The state becomes Evaluating even when the requested edition equals the current
            // level and nothing else changes.
            controller.licenseState = LicenseState.Evaluating;
            if (edition != AppConstants.licenseLevel) {
                ProductInfo.setEdition(edition);
                if (restartOnChange) {
                    Dialogs.showMessage(
                            controller.host.getComponent(),
                            Messages.getInstance().get("Edition changed. Application will be restarted."),
                            AppConstants.restartTitle(),
                            1
                    );
                    LicenseRegistry.restartApplication();
                }
            }
        }
        return result;
    }

    @Override
    public boolean activateLicense(Component dialog, String entitlement, String name, String email, ActivationMode mode) {
        String[] keys;
        String[] values;
        // Academic and Community activations send only the code and machine id. Site and every
        // other mode also send name and email.
        if (mode == ActivationMode.Academic || mode == ActivationMode.Community) {
            keys = new String[] {"activationCode", "installationId"};
            values = new String[] {entitlement, MachineId.getId()};
        } else if (mode == ActivationMode.Site) {
            keys = new String[] {"activationCode", "installationId", "name", "email"};
            values = new String[] {entitlement, MachineId.getId(), name, email};
        } else {
            keys = new String[] {"activationCode", "installationId", "name", "email"};
            values = new String[] {entitlement, MachineId.getId(), name, email};
        }
        RequestResult result = LicenseApi.sendLicenseRequest(dialog, RequestType.ACTIVATE, keys, values, mode);
        // Server success alone is not enough: importExistingKey must also adopt a key. A success
        // with no usable key and an ok result returns false without any message.
        if (result.isSuccess() && importExistingKey(dialog)) {
            return true;
        }
        if (!result.isOk()) {
            Dialogs.showMessage(
                    dialog,
                    Messages.getInstance().get("Activate failed."),
                    Messages.getInstance().get("Activation"),
                    0
            );
        }
        return false;
    }

    @Override
    public boolean importLicenseFile(Component dialog, File file) {
        // The store is reloaded first. importFile then returns a result code that selects the
        // follow-up below.
        LicenseRegistry.getInstance().getStore().reload();
        int flags = LicenseRegistry.getInstance().importFile(file);
        // Codes 0 and 2 try to adopt the imported key. If that fails they fall through to the
        // error messages, as do all codes other than 6.
        if (flags == 0 || flags == 2) {
            if (importExistingKey(dialog)) {
                return true;
            }
        }
        // Code 6 only shows the floating license notice, and the key is not activated here.
        if (flags == 6) {
            HtmlDialogs.show(
                dialog,
                Messages.getInstance().get("This is a floating license key, which has to be imported into the Floating License Server.") +
                "<br>" +
                Messages.getInstance().get("Please follow the article below to see how to setup the server environment and import the license.") +
                "<br><a href=\"http://support.vendor.example/technical-support/floating-license-and-server/\">http://support.vendor.example/technical-support/floating-license-and-server/</a>",
                AppConstants.appName,
                0
            );
        } else {
            // The error text depends on the controller's current state, not on the file: the three
            // expired states give the expiry message, and any other state gives the invalid-key
            // message.
            if (controller.licenseState == LicenseState.AcademicExpired
                || controller.licenseState == LicenseState.FullKeyExpired
                || controller.licenseState == LicenseState.SubscriptionExpired) {
                Dialogs.showMessage(
                        dialog,
                        Messages.getInstance().get("The license is expired."),
                        AppConstants.appName,
                        0
                );
            } else {
                Dialogs.showMessage(
                        dialog,
                        Messages.getInstance().get("Invalid license key"),
                        AppConstants.appName,
                        0
                );
            }
        }
        return false;
    }

    /**
     * Makes a just-imported or activated key the active license. It uses the key resolveLicenseKey
     * returns, or else the first stored key for the current version that is newer than
     * LicenseApi.licenseDate and not of the service product. Returns whether a key was taken.
     */
    private boolean importExistingKey(Component dialog) {
        boolean success = false;
        LicenseKey key = controller.resolveLicenseKey(dialog, false);
        if (key != null) {
            if (controller.applyKeyIfCompatible(key) && restartOnChange) {
                showRestartNotice(dialog);
                LicenseRegistry.restartApplication();
            }
            controller.licenseState = LicenseState.FullKey;
            success = true;
        } else {
            // Fallback scan over every stored key; keys for other versions are left untouched.
            LicenseKey[] allKeys = LicenseRegistry.getInstance().getStore().getAllKeys();
            for (LicenseKey entry : allKeys) {
                if (entry.matchesVersion(AppConstants.currentVersion)) {
                    if (entry.getTimestamp() > LicenseApi.licenseDate) {
                        String prod = entry.getProduct();
                        // Keys of the service product are logged as an error and skipped, so the
                        // scan moves on to the next key.
                        if (AppConstants.serviceProduct.equals(prod) == false) {
                            controller.applyKeyIfCompatible(entry);
                            controller.storeLicense(entry);
                            LicenseManager.setActivationAttempted(false);
                            if (restartOnChange) {
                                showRestartNotice(dialog);
                                LicenseRegistry.restartApplication();
                            }
                            controller.licenseState = LicenseState.FullKey;
                            success = true;
                            break;
                        }
                        ErrorLogger.error("postImportKey incorrect product name " + entry.describe());
                    } else {
                        // Version-matching keys whose timestamp is not after
                        // LicenseApi.licenseDate are removed and disposed as the scan reaches
                        // them. Keys after an adopted one are never visited.
                        LicenseRegistry.getInstance().getStore().remove(entry);
                        entry.dispose();
                    }
                }
            }
        }
        return success;
    }

    @Override
    public void startActivation(boolean silentMode) {
        // Sets edition code 2, records the silent flag as the don't-remind setting and marks the
        // state Activating. No request is sent here.
        ProductInfo.setEdition(2);
        ActivationSettings.getInstance().setDontRemind(silentMode);
        controller.licenseState = LicenseState.Activating;
    }

    @Override
    public boolean loginLicense(Component dialog, String login, String password) {
        return LicenseApi.joinCommunity(dialog, login, password);
    }

    @Override
    public LicenseService getLicenseService() {
        return new LicenseService();
    }

    @Override
    public boolean findAndImportLicense(Component dialog, ImportCredentials creds, String targetEdition) {
        boolean success = false;
        LicenseRegistry registry = LicenseRegistry.getInstance();
        LicenseImporter importer = registry.getImporter();
        // Credentials are set and the importer refreshed before the three lookup passes below.
        importer.setCredentials(creds.getHost(), creds.getUserName(), creds.getPassword(), creds.getEmail());
        importer.refresh();
        EditionEntry[] editions = controller.getEditions();
        LicenseKey found = null;
        for (EditionEntry e : editions) {
            String keyText = e.getKey();
            String[] edition = new String[1];
            // Only the edition part of the parsed key text is kept; the first output array is
            // discarded.
            KeyParser.parse(keyText, new String[1], edition);
            // A null targetEdition matches every controller edition, so the first pass tries them
            // all. The legacy and alias passes need a non-null match. For example, with null and
            // no hit here, found stays null.
            if (targetEdition == null || targetEdition.equals(edition[0])) {
                String name = e.getProduct();
                // Controller entries are looked up under their own product name. Legacy and alias
                // keys use AppConstants.currentVersion instead.
                found = importer.lookup(keyText, name, LicenseApi.licenseDate, true);
                if (found != null) {
                    break;
                }
            }
        }
        if (found == null) {
            for (String legacy : AppConstants.legacyEditions) {
                String[] edition = new String[1];
                KeyParser.parse(legacy, new String[1], edition);
                if (targetEdition != null && targetEdition.equals(edition[0])) {
                    found = importer.lookup(legacy, AppConstants.currentVersion, LicenseApi.licenseDate, true);
                    if (found != null) {
                        break;
                    }
                }
            }
        }
        if (found == null) {
            for (String alias : EditionTable.editionAliases) {
                String[] edition = new String[1];
                KeyParser.parse(alias, new String[1], edition);
                if (targetEdition != null && targetEdition.equals(edition[0])) {
                    found = importer.lookup(alias, AppConstants.currentVersion, LicenseApi.licenseDate, true);
                    if (found != null) {
                        break;
                    }
                }
            }
        }
        if (found != null) {
            success = true;
            boolean restartNeeded = false;
            controller.storeLicense(found);
            // The restart is only noted here. It is carried out after the state is set and the
            // registry refreshed.
            if (controller.applyKeyIfCompatible(found) && restartOnChange) {
                restartNeeded = true;
            }
            controller.licenseState = LicenseState.FullKey;
            registry.refreshState();
            if (restartNeeded) {
                showRestartNotice(dialog);
                LicenseRegistry.restartApplication();
            } else {
                // Without a restart the key goes to ActivationHelper, with a ComponentProvider
                // supplying the current host component.
                ActivationHelper.activateLicense(new ComponentProvider(this), found, controller.createDialogHandler(false, true));
            }
        }
        return success;
    }

    @Override
    public EditionEntry[] getLicenseEntries() {
        return controller.getEditions();
    }

    @Override
    public boolean subscribeWithPassword(Component dialog, String email, char[] password) {
        if (LicenseApi.signInSubscription(dialog, email, password)) {
            // The store is cleared right after sign-in succeeds, before keys are fetched and
            // whether or not a subscription key is found.
            LicenseRegistry.getInstance().getStore().clear();
            LicenseKey[] keys = LicenseRegistry.getInstance().getStore().getKeys(true);
            if (keys != null && keys.length > 0) {
                for (LicenseKey entry : keys) {
                    // Only the first subscription key is used; the method returns from inside the
                    // loop.
                    if (entry.isSubscription()) {
                        controller.storeLicense(entry);
                        if (controller.applyKeyIfCompatible(entry) && restartOnChange) {
                            showRestartNotice(dialog);
                            LicenseRegistry.restartApplication();
                        }
                        controller.licenseState = LicenseState.Subscribed;
                        SessionManager.getInstance().onSubscribed(dialog);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void showRestartNotice(Component dialog) {
        if (suppressRestartNotice == false) {
            Dialogs.showMessage(
                    dialog,
                    Messages.getInstance().get("License key incompatible with current edition, application will restart."),
                    AppConstants.restartTitle(),
                    1
            );
        }
    }

    @Override
    public LicenseKey findServiceLicense() {
        LicenseKey result = null;
        LicenseKey[] allKeys = LicenseRegistry.getInstance().getStore().getAllKeys();
        // Preference order is a stored key of the service product, then the first stored key, then
        // the first service key. The result is null if all of these are empty.
        if (allKeys != null && allKeys.length > 0) {
            for (LicenseKey e : allKeys) {
                if (AppConstants.serviceProduct.equals(e.getProduct())) {
                    ErrorLogger.debug("Service1: " + e.describe());
                    result = e;
                    break;
                }
            }
            if (result == null) {
                ErrorLogger.debug("Service2: " + allKeys[0].describe());
                result = allKeys[0];
            }
        }
        // Service keys are consulted only when getAllKeys gave null or an empty array.
        if (result == null) {
            LicenseKey[] serviceKeys = LicenseRegistry.getInstance().getStore().getServiceKeys();
            if (serviceKeys != null && serviceKeys.length > 0) {
                result = serviceKeys[0];
            }
        }
        return result;
    }

    @Override
    public boolean isReplaceAllowed() {
        return allowReplace;
    }

    @Override
    public int getEditionCode() {
        return controller.evaluation.getEditionCode();
    }

    @Override
    public String getLicenseKey() {
        return SessionManager.getInstance().getSessionId();
    }

    @Override
    public String getActiveLicenseName() {
        String result = null;
        LicenseKey[] allKeys = LicenseRegistry.getInstance().getStore().getAllKeys();
        if (allKeys != null) {
            for (LicenseKey entry : allKeys) {
                if (entry.isSubscription()) {
                    result = entry.getName();
                    break;
                }
            }
        }
        // Falls back to the service keys only when no stored subscription key was found. Null
        // means neither list holds one.
        if (result == null) {
            LicenseKey[] serviceKeys = LicenseRegistry.getInstance().getStore().getServiceKeys();
            if (serviceKeys != null && serviceKeys.length > 0) {
                for (LicenseKey key : serviceKeys) {
                    if (key.isSubscription()) {
                        result = key.getName();
                        break;
                    }
                }
            }
        }
        return result;
    }

    @Override
    public boolean isServerReachable() {
        // Only ServiceStatus.Success counts as reachable. This call passes true, while
        // activateSubscription passes false.
        return LicenseApi.accessSubscription(controller.host.getComponent(), true) == ServiceStatus.Success;
    }

    @Override
    public boolean isCompatibleLicense(Entitlement entitlement) {
        boolean result = false;
        // Requires a version at least the current one and a parsed product name equal to the app
        // name. Unlike the LicenseUiCallbacks method, the edition rank is not checked.
        if (VersionComparer.compare(entitlement.getVersion(), AppConstants.currentVersion) >= 0) {
            String text = entitlement.getKeyText();
            String[] parsedName = new String[1];
            KeyParser.parse(text, parsedName, new String[1]);
            result = AppConstants.appName.equals(parsedName[0]);
        }
        return result;
    }

    @Override
    public void assignLicense(LicenseKey key, String keyText) {
        LicenseApi.openTechnicalSupport(key, keyText);
    }

    @Override
    public boolean activateSubscription(LicenseKey key, ActivationOptions options, Component dialog) {
        boolean success = false;
        // Subscription and academic keys are checked against the subscription service; every other
        // key goes through an online activation request.
        if (key.isSubscription() || key.isAcademic()) {
            ServiceStatus status = LicenseApi.accessSubscription(controller.host.getComponent(), false);
            // Error means no connection, and Invalid, Expired and Consumed show the not-found
            // message. Any other status succeeds only if it is Success and otherwise fails without
            // a message.
            if (status == ServiceStatus.Error) {
                Dialogs.showMessage(
                        controller.host.getComponent(),
                        Messages.getInstance().get("Unable to connect subscription server"),
                        Messages.getInstance().get("Subscription"),
                        0
                );
            } else if (status != ServiceStatus.Invalid && status != ServiceStatus.Expired && status != ServiceStatus.Consumed) {
                success = status == ServiceStatus.Success;
                if (success) {
                    controller.licenseState = LicenseState.Subscribed;
                    SessionManager.getInstance().onSubscribed(controller.host.getComponent());
                }
            } else {
                Dialogs.showMessage(
                        controller.host.getComponent(),
                        Messages.getInstance().get("Unable to find a suitable license. Please make sure your subscription is valid, and you are running the right product in correct edition and version."),
                        Messages.getInstance().get("Subscription"),
                        0
                );
            }
        } else {
            RequestResult result = LicenseApi.activateLicense(key, options, dialog);
            if (result.isSuccess()) {
                success = true;
                controller.licenseState = LicenseState.FullKey;
            }
        }
        // After success, the key stored and applied is the one findServiceLicense picks from the
        // store, not the key passed in.
        if (success) {
            LicenseKey serviceKey = findServiceLicense();
            controller.storeLicense(serviceKey);
            controller.applyKeyIfCompatible(serviceKey);
        }
        return success;
    }

    @Override
    public String describeLicense(LicenseKey key) {
        return LicenseApi.queryLatestVersion(key);
    }
}
