package icons;

/**
 * A static class to declare global runtime states.
 */
public class RuntimeFlags
{
    /**
     * Same as canProceedChecked(true), so a busy undo manager blocks.
     */
    public static boolean canProceed()
    {
        return canProceedChecked(true);
    }

    /**
     * Check whether the current thread can proceed.
     *
     * @return  true, if it can proceed; false, if not
     */
    public static boolean canProceedChecked(boolean checkForUpdate)
    {
        // Skips the locked and trial mode checks.
        return canProceedFully(checkForUpdate, false, false);
    }

    /**
     * Check whether the current thread can proceed.
     *
     * @return  true, if it can proceed; false, if not
     */
    public static boolean canProceedFully(boolean checkForUpdate, boolean checkLockedMode, boolean checkTrialModeContraction)
    {
        // Returns false whenever the registry is empty or headless mode is on. With
        // checkForUpdate, it is also false while the current UndoManager is busy; a missing
        // manager counts as idle. The locked and trial checks can only turn a true result false.
        // For example, with a registry entry, headless off and locked set, canProceedFully(false,
        // true, false) is false while canProceedChecked(false) is true.
        boolean result = false;

        if (isRegistryEmpty() == false && getHeadless() == false) {
            if (checkForUpdate) {
                // make sure no undo manager is busy
                final UndoManager uMgr = UndoManager.getCurrent();
                // if nothing active, too.
                if (uMgr == null || uMgr.isBusy() == false) {
                    result = true;
                }
            } else {
                // nothing more to evaluate
                result = true;
            }
        }

        // locked flag
        if (result && checkLockedMode) {
            result = getLocked() == false;
        }

        // trial mode flag
        if (result && checkTrialModeContraction) {
            result = getTrialMode() == false;
        }

        return result;
    }

    // enabled flag
    private static boolean enabled = true;
    // headless mode flag
    private static boolean headless = false;
    // test mode flag
    private static boolean testMode = false;
    // offline flag
    private static boolean offline = false;
    // the current principal entry
    private static EntryRegistry registry = new EntryRegistry();
    // debug mode
    private static boolean debugMode = false;
    // verbose mode
    private static boolean verbose = false;

    // globally read only access modus
    private static boolean readOnly = false;

    // read only access for the selected model
    private static boolean locked = false;

    // for the current user, indicating a trial model
    private static boolean trialMode = false;
    // for the current user, indicating a legacy model
    private static boolean legacyMode = false;

    /**
     * Access to the globalReadOnly flag.
     *
     * @return  if true, the system is in r/o mode
     */
    public static boolean getReadOnly()
    {
        // canProceedFully does not read the global read-only flag; only locked is checked there.
        return readOnly;
    }

    /**
     * Set the read only mode.
     */
    public static void setReadOnly(boolean org)
    {
        // Every setter here only assigns a static field shared by all threads. None of them
        // validates input or notifies anyone.
        readOnly = org;
    }


// ------- locked mode -------------------------------------------------------------------------------------------------


    /**
     * Set the locked mode
     */
    public static void setLocked(boolean org)
    {
        // canProceedFully reads this only when checkLockedMode is true.
        locked = org;
    }

    /**
     * Access to the locked flag for the selected model.
     *
     * @return  if true, the selected model is in locked mode
     */
    public static boolean getLocked()
    {
        return locked;
    }

// ------- trial mode -------------------------------------------------------------------------------------------------

    /**
     * for the current user, indicating a trial model
     */
    public static boolean getTrialMode()
    {
        return trialMode;
    }

    /**
     * for the current user, indicating a trial model
     */
    public static void setTrialMode(boolean org)
    {
        // canProceedFully reads this only when checkTrialModeContraction is true.
        trialMode = org;
    }

// ------- legacy mode -------------------------------------------------------------------------------------------------

    /**
     * for the current user, indicating a legacy model
     */
    public static void setLegacyMode(boolean org)
    {
        // Only stored; nothing in this class reads legacyMode.
        legacyMode = org;
    }

    /**
     * for the current user, indicating a legacy model
     */
    public static boolean getLegacyMode()
    {
        return legacyMode;
    }

// ------- verbose mode -------------------------------------------------------------------------------------------------

    /**
     * Set the verbose mode.
     */
    public static void setVerbose(boolean org)
    {
        verbose = org;
    }

    /**
     * verbose mode fetch.
     */
    public static boolean getVerbose()
    {
        return verbose;
    }

// ------- enabled -------------------------------------------------------------------------------------------------

    /**
     * Access to the enabled flag.
     *
     * @return  the enabled flag
     */
    public static boolean getEnabled()
    {
        // This is the only flag that defaults to true. canProceedFully does not read it.
        return enabled;
    }

    /**
     * Access to the enabled flag.
     */
    public static void setEnabled(boolean org)
    {
        enabled = org;
    }

// --- registry singleton access -------------------------------------------------------------------------------------------------------

    /**
     * Is there no current principal entry?
     *
     * @return  the result of the registry check
     */
    public static boolean isRegistryEmpty()
    {
        // registry is assigned only at class initialization, so these calls never meet a null
        // registry.
        return registry.isEmpty();
    }

    /**
     * Set the registry entry.
     *
     * @param org   the new entry
     */
    public static RegistryEntry replaceRegistryEntry(RegistryEntry org)
    {
        return registry.replaceEntry(org);
    }

    /**
     * Get the registry entry.
     *
     * @return  get the current entry
     */
    public static RegistryEntry getRegistryEntry()
    {
        return registry.getEntry();
    }

    /**
     * Refresh the current principal entry.
     *
     * @param doSave    passed on to the registry
     */
    public static boolean refreshRegistry(boolean doSave)
    {
        return registry.refresh(doSave);
    }

// ------- headless -------------------------------------------------------------------------------------------------

    /**
     * headless fetch.
     */
    public static boolean getHeadless()
    {
        return headless;
    }

    /**
     * headless set.
     */
    public static void setHeadless(boolean org)
    {
        // While headless is true, canProceedFully returns false whatever the other flags are.
        headless = org;
    }

// ------- offline -------------------------------------------------------------------------------------------------

    /**
     * offline fetch.
     */
    public static boolean getOffline()
    {
        return offline;
    }

    /**
     * offline set.
     */
    public static void setOffline(boolean org)
    {
        offline = org;
    }

// ------- debug mode -------------------------------------------------------------------------------------------------

    /**
     * debug mode set.
     */
    public static void setDebugMode(boolean org)
    {
        debugMode = org;
    }

    /**
     * debug mode fetch.
     */
    public static boolean getDebugMode()
    {
        return debugMode;
    }

// ------- test mode -------------------------------------------------------------------------------------------------

    /**
     * test mode fetch.
     */
    public static boolean getTestMode()
    {
        return testMode;
    }

    /**
     * test mode set.
     */
    public static void setTestMode(boolean org)
    {
        testMode = org;
    }

// ------- strict mode -------------------------------------------------------------------------------------------------

    private static boolean strictMode = false;

    /**
     * Set strict mode.
     */
    public static void setStrictMode(boolean org)
    {
        strictMode = org;
    }

    /**
     * strict mode fetch.
     */
    public static boolean getStrictMode()
    {
        return strictMode;
    }

// ------- preview mode -------------------------------------------------------------------------------------------------

    private static boolean previewMode = false;

    /**
     * Set preview mode.
     */
    public static void setPreviewMode(boolean org)
    {
        previewMode = org;
    }

    /**
     * preview mode fetch.
     */
    public static boolean getPreviewMode()
    {
        return previewMode;
    }

// ------- cache mode -------------------------------------------------------------------------------------------------

    private static boolean cacheEnabled = false;

    /**
     * Set cache mode.
     */
    public static void setCacheEnabled(boolean org)
    {
        // Like most flags here, cacheEnabled is only stored; nothing in this class reads it.
        cacheEnabled = org;
    }

    /**
     * cache mode fetch.
     */
    public static boolean getCacheEnabled()
    {
        return cacheEnabled;
    }

// ------- autoSave mode -------------------------------------------------------------------------------------------------

    private static boolean autoSave = false;

    /**
     * Set auto save mode.
     */
    public static void setAutoSave(boolean org)
    {
        autoSave = org;
    }

    /**
     * auto save mode fetch.
     */
    public static boolean getAutoSave()
    {
        return autoSave;
    }

// ------- show hidden elements mode -------------------------------------------------------------------------------------------------

    private static boolean showHidden = false;

    /**
     * Set show hidden elements.
     */
    public static void setShowHidden(boolean org)
    {
        showHidden = org;
    }

    /**
     * show hidden elements fetch.
     */
    public static boolean getShowHidden()
    {
        return showHidden;
    }

}
