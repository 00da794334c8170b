/*
 * Brings a loaded model and the settings around it up to the current format by comparing the
 * model's stored version string with a ladder of version constants. upgrade reads that string once
 * from context.getModel(), then runs its blocks in written order. Most blocks run their migration
 * step only when the block's constant sorts after the stored string, so an old model passes
 * through every step it is behind on, and later steps see what earlier ones changed in the shared
 * AppContext2 settings. A null or empty version skips every comparison and instead gets first-run
 * defaults, crash handling and the macOS welcome. isVersionBefore exposes the same test, and
 * stampVersion must run after upgrade, because once the latest constant is stored no gated step
 * runs again.
 */
package v;

import icons.AppContext2;
import icons.DiagramSettings;
import icons.ElementHandle;
import icons.ElementType;
import icons.ErrorLogger;
import icons.LayoutStore;
import icons.ListEntry;
import icons.OsUtil;
import icons.ResourceLoader;
import icons.UserSettings;

import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.SwingUtilities;

/**
 * Every member is static and there is no instance state, so the class acts only as a holder for
 * the constants and the upgrade routines.
 */
public class ModelVersions
{
    // Each version is a date
    //-----------------------------------------------------------------
    public static final String VERSION_20060622 = "20060622";
    /**
     * All comparisons use String.compareTo, which orders these equal-width eight-digit strings the
     * same way as their numeric values; a new constant has to keep that width and sort above the
     * existing ones for the ladder to stay ordered.
     */
    public static final String VERSION_20060727 = "20060727";
    public static final String VERSION_20061019 = "20061019";
    public static final String VERSION_20061027 = "20061027";
    public static final String VERSION_20061102 = "20061102";
    public static final String VERSION_20070126 = "20070126";
    public static final String VERSION_20070604 = "20070604";
    public static final String VERSION_20070610 = "20070610";
    public static final String VERSION_20070723 = "20070723";
    public static final String VERSION_20071017 = "20071017";
    public static final String VERSION_20071217 = "20071217";
    public static final String VERSION_20080104 = "20080104";
    public static final String VERSION_20080313 = "20080313";
    public static final String VERSION_20080314 = "20080314";
    public static final String VERSION_20080407 = "20080407";
    public static final String VERSION_20080414 = "20080414";
    public static final String VERSION_20080423 = "20080423";
    public static final String VERSION_20080513 = "20080513";
    public static final String VERSION_20080514 = "20080514";
    public static final String VERSION_20080803 = "20080803";
    public static final String VERSION_20090302 = "20090302";
    public static final String VERSION_20090402 = "20090402";
    public static final String VERSION_20090807 = "20090807";
    public static final String VERSION_20090813 = "20090813";
    public static final String VERSION_20090819 = "20090819";
    public static final String VERSION_20090824 = "20090824";
    public static final String VERSION_20091028 = "20091028";
    public static final String VERSION_20091202 = "20091202";
    public static final String VERSION_20091215 = "20091215";
    public static final String VERSION_20091222 = "20091222";
    public static final String VERSION_20100203 = "20100203";
    public static final String VERSION_20100315 = "20100315";
    public static final String VERSION_20100421 = "20100421";
    public static final String VERSION_20100422 = "20100422";
    public static final String VERSION_20100426 = "20100426";
    public static final String VERSION_20100520 = "20100520";
    public static final String VERSION_20100524 = "20100524";
    public static final String VERSION_20100528 = "20100528";
    public static final String VERSION_20100708 = "20100708";
    public static final String VERSION_20100715 = "20100715";
    public static final String VERSION_20100818 = "20100818";
    public static final String VERSION_20100819 = "20100819";
    public static final String VERSION_20100820 = "20100820";
    public static final String VERSION_20100915 = "20100915";
    public static final String VERSION_20101025 = "20101025";
    public static final String VERSION_20101228 = "20101228";
    public static final String VERSION_20110107 = "20110107";
    public static final String VERSION_20110127 = "20110127";
    public static final String VERSION_20110128 = "20110128";
    public static final String VERSION_20110209 = "20110209";
    public static final String VERSION_20110214 = "20110214";
    public static final String VERSION_20110215 = "20110215";
    public static final String VERSION_20110222 = "20110222";
    public static final String VERSION_20110307 = "20110307";
    public static final String VERSION_20110721 = "20110721";
    public static final String VERSION_20110801 = "20110801";
    public static final String VERSION_20110914 = "20110914";
    public static final String VERSION_20110916 = "20110916";
    public static final String VERSION_20110921 = "20110921";
    public static final String VERSION_20110927 = "20110927";
    public static final String VERSION_20120106 = "20120106";
    public static final String VERSION_20120203 = "20120203";
    public static final String VERSION_20120228 = "20120228";
    public static final String VERSION_20120302 = "20120302";
    public static final String VERSION_20120306 = "20120306";
    public static final String VERSION_20120309 = "20120309";
    public static final String VERSION_20120502 = "20120502";
    public static final String VERSION_20120509 = "20120509";
    public static final String VERSION_20120514 = "20120514";
    public static final String VERSION_20120605 = "20120605";
    public static final String VERSION_20120629 = "20120629";
    public static final String VERSION_20120630 = "20120630";
    public static final String VERSION_20121027 = "20121027";
    public static final String VERSION_20121204 = "20121204";
    public static final String VERSION_20121205 = "20121205";
    public static final String VERSION_20121206 = "20121206";
    public static final String VERSION_20130107 = "20130107";
    public static final String VERSION_20130108 = "20130108";
    public static final String VERSION_20130321 = "20130321";
    public static final String VERSION_20130415 = "20130415";
    public static final String VERSION_20130419 = "20130419";
    public static final String VERSION_20130823 = "20130823";
    public static final String VERSION_20131111 = "20131111";
    public static final String VERSION_20131112 = "20131112";
    public static final String VERSION_20131211 = "20131211";
    public static final String VERSION_20131227 = "20131227";
    public static final String VERSION_20140129 = "20140129";
    public static final String VERSION_20140130 = "20140130";
    public static final String VERSION_20140605 = "20140605";
    public static final String VERSION_20140704 = "20140704";
    public static final String VERSION_20140918 = "20140918";
    public static final String VERSION_20140928 = "20140928";
    public static final String VERSION_20140929 = "20140929";
    public static final String VERSION_20141105 = "20141105";
    public static final String VERSION_20150417 = "20150417";
    /**
     * Holds the same text as VERSION_20150417, which is the value stampVersion writes, so the two
     * have to be moved forward together when a new step is added.
     */
    public static final String LATEST_VERSION = "20150417";

    //---------------------------------------------------
    public static void upgrade(
        AppContext2 context)
    {
        // Get the version
        //-----------------------------------------------------------------
        String version = context.getModel().getVersion();

        // Upgrade things
        //-----------------------------------------------------------------
        if(version != null && version.length() > 0)
        {
            // A positive result means the stored string sorts strictly before the constant. For
            // example, a stored "20060727" differs from "20061019" at the fifth character ('0' <
            // '1'), so the step runs; a stored "20061019" compares as 0 and is skipped.
            if(VERSION_20061019.compareTo(version) > 0)
            {
                context.getDiagramSettings().setAutoSave(false);
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20061027.compareTo(version) > 0)
            {
                // The byte value is stored as given; its meaning lies in the settings code.
                context.getDiagramSettings().setDefaultStyle((byte)1);
            }
        }

        // For models older than VERSION_20061102 the default languages are added. For any other
        // model they are added only when the version is null or the language list is empty, so an
        // empty-string version or a newer model with no languages is still seeded.
        if(version != null && version.length() > 0 &&
            VERSION_20061102.compareTo(version) > 0)
        {
            DefaultsHelper.addDefaults(
                context.getLanguages());
        }
        else if(version == null || context.getLanguages().count() == 0)
        {
            DefaultsHelper.addDefaults(
                context.getLanguages());
        }

        // Models older than VERSION_20070126 have their profile defaults refreshed and details
        // hidden. Otherwise, profile defaults are initialised when the version is null or the user
        // level is still 0.
        if(version != null && version.length() > 0 &&
            VERSION_20070126.compareTo(version) > 0)
        {
            Profile.refreshDefaults(context.getUserSettings());
            context.getDisplaySettings().setShowDetails(false);
        }
        else if(version == null || context.getUserSettings().getLevel() == 0)
        {
            Profile.initDefaults(context.getUserSettings());
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20070610.compareTo(version) > 0)
            {
                // Profile.refreshDefaults is called once by each block whose constant sorts after
                // the stored version, so a very old model gets many refreshes during one upgrade,
                // in written order.
                Profile.refreshDefaults(context.getUserSettings());
            }
        }

        if(version != null && version.length() > 0)
        {
            // This block comes after the VERSION_20070610 block. Each block tests the original
            // stored string on its own, so the written order decides only the order of effects,
            // never whether a step runs.
            if(VERSION_20070604.compareTo(version) > 0)
            {
                context.getDisplaySettings().setShowShadows(true);
            }
        }

        // Always reset the display mode to 0
        context.getDisplaySettings().setMode((byte)0);

        if(version != null && version.length() > 0)
        {
            if(VERSION_20070723.compareTo(version) > 0)
            {
                context.getEditorSettings().setKind((byte)4);
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20071017.compareTo(version) > 0)
            {
                Profile.refreshDefaults(context.getUserSettings());
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20071217.compareTo(version) > 0)
            {
                context.getDiagramSettings().setShowLegacy(false);
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20080104.compareTo(version) > 0)
            {
                // getNames may return null; in that case the list is left as it is and nothing is
                // appended.
                String[] names = context.getDisplaySettings().getNames();
                if(names != null)
                {
                    // A fresh array one longer than the old one is filled, because Java arrays
                    // cannot grow. For example, ["A","B"] becomes ["A","B","GenericShape"].
                    String[] namesPlus = new String[names.length + 1];
                    for(int i = 0; i < names.length; i++)
                    {
                        namesPlus[i] = names[i];
                    }
                    namesPlus[namesPlus.length - 1] = "GenericShape";
                    context.getDisplaySettings().setNames(namesPlus);
                }
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20080313.compareTo(version) > 0)
            {
                String prefix = context.getDiagramSettings().getDefaultName();
                // Wraps the existing default name in the marker text. For example, "Node" becomes
                // "[%Node%]".
                context.getDiagramSettings().setDefaultName("[%"+prefix+"%]");
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20080407.compareTo(version) > 0)
            {
                // The language is added only when the lookup by name finds nothing, so a model
                // that already has it gets no second copy.
                if(context.getLanguages().find("ActionScript") == null)
                {
                    context.getLanguages().add(
                        DefaultsHelper.createActionScriptLanguage());
                }
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20080414.compareTo(version) > 0)
            {
                Profile.refreshDefaults(context.getUserSettings());
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20080423.compareTo(version) > 0)
            {
                Profile.refreshDefaults(context.getUserSettings());
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20080513.compareTo(version) > 0)
            {
                Profile.refreshDefaults(context.getUserSettings());
            }
        }

        if(version != null && version.length() > 0)
        {
            // This test uses >=, so unlike the strict > blocks the step also runs when the stored
            // version equals the constant. For example, a stored "20080514" gives 0 here and still
            // upgrades all element types.
            if(VERSION_20080514.compareTo(version) >= 0)
            {
                ElementType.upgradeAll(
                    context.getModel());
            }
        }

        if(version != null && version.length() > 0)
        {
            // This is an inclusive (>=) test, so a model stored exactly at VERSION_20080803 also
            // has its routing mode reset to 0.
            if(VERSION_20080803.compareTo(version) >= 0)
            {
                context.getDiagramSettings().setRoutingMode((byte)0);
            }
        }

        if(version != null && version.length() > 0)
        {
            // This is an inclusive (>=) test, so the grid is also turned off for a model stored
            // exactly at VERSION_20090302.
            if(VERSION_20090302.compareTo(version) >= 0)
            {
                context.getEditorSettings().setUseGrid(false);
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20090402.compareTo(version) >= 0)
            {
                StereotypeList stereotypes = context.getStereotypes();
                // Runs only when the list already has entries and its state is 0; an empty list or
                // one in any other state is left untouched.
                if(stereotypes.size() > 0 && stereotypes.getState() == 0)
                {
                    // The names are read once before the loop, so the loop bound is fixed by that
                    // array's length even though entries are added inside the loop.
                    String[] listNames = stereotypes.getNames();
                    for(int i = 0; i < listNames.length; i++)
                    {
                        // Each name gets its own new ListEntry carrying only that name.
                        ListEntry listEntry = new ListEntry();
                        listEntry.setName(listNames[i]);
                        stereotypes.add(listEntry);
                    }
                }
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20090807.compareTo(version) > 0)
            {
                Profile.refreshDefaults(context.getUserSettings());
            }
        }

        if(version != null && version.length() > 0)
        {
            // This is an inclusive (>=) test, so ports are also hidden for a model stored exactly
            // at VERSION_20090813.
            if(VERSION_20090813.compareTo(version) >= 0)
            {
                context.getDiagramSettings().setShowPorts(false);
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20090819.compareTo(version) > 0)
            {
                Profile.refreshDefaults(context.getUserSettings());
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20090824.compareTo(version) > 0)
            {
                Profile.refreshDefaults(context.getUserSettings());
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20091028.compareTo(version) > 0)
            {
                context.getDiagramSettings().setLineStyle((byte)0);
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20091202.compareTo(version) > 0)
            {
                context.getDiagramSettings().setShowLabels(false);
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20091215.compareTo(version) > 0)
            {
                context.getFontSettings().setMode((byte)0);
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20091222.compareTo(version) > 0)
            {
                Profile.refreshDefaults(context.getUserSettings());
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20100203.compareTo(version) > 0)
            {
                context.getUserSettings().setShowStartPage(false);
            }
        }

        // A stored version of 20200315 is read as 20100315
        //---------------------------------------------------
        if(version != null && "20200315".equals(version))
        {
            // The remapped string is what every later block compares against. Left at "20200315",
            // it would sort after every constant and no later step would run; as "20100315",
            // blocks such as VERSION_20100421 compare positive and run.
            version = VERSION_20100315;
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20100315.compareTo(version) > 0)
            {
                context.getDiagramSettings().setAutoLayout(false);
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20100421.compareTo(version) > 0)
            {
                // Clears the modified flag on ten settings groups in one step; a group added later
                // needs its own line here to be included.
                context.getFormatSettings().setModified(false);
                context.getColorSettings().setModified(false);
                context.getPrintSettings().setModified(false);
                context.getExportSettings().setModified(false);
                context.getLayoutSettings().setModified(false);
                context.getGridSettings().setModified(false);
                context.getFontSettings().setModified(false);
                context.getShapeSettings().setModified(false);
                context.getTextSettings().setModified(false);
                context.getLinkSettings().setModified(false);
            }
        }

        // Pick the currency of the default locale's country, else USD
        //---------------------------------------------------
        if(version != null && version.length() > 0)
        {
            if(VERSION_20100422.compareTo(version) > 0)
            {
                // USD stays in place unless the lookup below finds exactly one currency for the
                // country.
                String currencyCode = "USD";
                // Locale.getDefault() is the running JVM's default, so the currency chosen depends
                // on the machine that performs the upgrade, not on anything stored in the model.
                Locale locale = Locale.getDefault();
                CountryRegistry countryRegistry = CountryRegistry.getInstance();
                CountryInfo countryInfo = countryRegistry.findCountry(
                    locale.getCountry());
                if(countryInfo != null)
                {
                    CurrencyRegistry currencyRegistry = CurrencyRegistry.getInstance();
                    CurrencyInfo[] curencyInfos = currencyRegistry.findCurrencies(
                        countryInfo.getCode());
                    // A country with no currency or with several currencies keeps USD; only a
                    // single match replaces it.
                    if(curencyInfos.length == 1)
                    {
                        currencyCode = curencyInfos[0].getCode();
                    }
                }
                context.getCurrencySettings().setCurrency(currencyCode);
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20100426.compareTo(version) > 0)
            {
                Profile.refreshDefaults(context.getUserSettings());
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20100520.compareTo(version) > 0)
            {
                Profile.refreshDefaults(context.getUserSettings());
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20100524.compareTo(version) > 0)
            {
                Profile.refreshDefaults(context.getUserSettings());
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20100528.compareTo(version) > 0)
            {
                Profile.refreshDefaults(context.getUserSettings());
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20100708.compareTo(version) > 0)
            {
                context.getDiagramSettings().setCompactMode(false);
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20100715.compareTo(version) > 0)
            {
                Profile.refreshDefaults(context.getUserSettings());
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20100818.compareTo(version) > 0)
            {
                context.getUserSettings().setShowTips(false);
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20100819.compareTo(version) > 0)
            {
                context.getModel().setAutoNumbering(true);
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20100820.compareTo(version) > 0)
            {
                Profile.refreshDefaults(context.getUserSettings());
            }
        }

        if(version != null && version.length() > 0)
        {
            // Element types and fields are re-linked by key. An entry whose key finds no match is
            // removed by name. Otherwise it is added as a child of the entry found for its key.
            // The element types and the fields are both taken before their loop, so removals
            // inside it do not shift the entries still to be visited.
            if(VERSION_20101025.compareTo(version) > 0)
            {
                // The element types are handled first, then the fields, then the root field, and
                // finally the default sets are removed.
                ModelSettings projektModel = context.getModel();

                ElementType[] elementTypes = projektModel.getElementTypes();
                if(elementTypes != null)
                {
                    for(ElementType elementType : elementTypes)
                    {
                        ElementType newElementType =
                            projektModel.findElementTypeByKey(elementType.getKey());
                        if(newElementType == null)
                        {
                            projektModel.removeEntry(
                                elementType.getName());
                        }
                        else
                        {
                            newElementType.addChild(
                                elementType.getKey(), elementType);
                        }
                    }
                }

                // The count is read once, and the copy loop fills the list by index before any
                // removal happens.
                int length = projektModel.getFieldCount();
                List fields = new ArrayList();
                for(int i = 0; i < length; i++)
                {
                    fields.add(projektModel.getField(i));
                }
                for(int i = 0; i < length; i++)
                {
                    // The raw List needs a cast back to SettingsField for each element.
                    SettingsField attribute = (SettingsField)fields.get(i);
                    SettingsField newAttribute =
                        projektModel.findFieldByKey(attribute.getKey());
                    if(newAttribute == null)
                    {
                        projektModel.removeField(attribute.getName());
                    }
                    else
                    {
                        newAttribute.addChild(attribute.getKey(), attribute);
                    }
                }

                // The root field, if any, is removed by its name; a null root skips this.
                SettingsField rootAttribute = projektModel.getRootField();
                if(rootAttribute != null)
                {
                    projektModel.removeByName(rootAttribute.getName());
                }

                // The primary kind is set from the default element set before the other default
                // sets are removed. The entry set goes through removeEntry and the rest through
                // removeByName.
                projektModel.setPrimaryKind(projektModel.getDefaultElementSet());
                projektModel.removeByName(projektModel.getDefaultFieldSet());
                projektModel.removeByName(projektModel.getDefaultLinkSet());
                projektModel.removeEntry(projektModel.getDefaultEntrySet());
                projektModel.removeByName(projektModel.getDefaultNodeSet());
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20100915.compareTo(version) > 0)
            {
                Profile.refreshDefaults(context.getUserSettings());
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20101228.compareTo(version) > 0)
            {
                // Re-apply the active theme
                DiagramSettings diagramSettings =
                    context.getDiagramSettings();
                // Passes the current theme back to its own setter. The value does not change; only
                // whatever the setter does beyond storing the value takes effect.
                diagramSettings.setActiveTheme(
                    diagramSettings.getActiveTheme());

                // Reset all names in the entry registry
                NamedEntryRegistry registry =
                    context.getEntryRegistry();
                // The count is read once; a count of 0 skips the loop entirely.
                int count = registry.getCount();
                if(count > 0)
                {
                    for(int i = 0; i < count; i++)
                    {
                        NamedEntry namedEntry =
                            registry.getEntry(i);
                        // Sets each name to its current value, so the value stays the same and
                        // only the setter's own processing is applied to every entry.
                        namedEntry.setName(namedEntry.getName());
                    }
                }
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20110107.compareTo(version) > 0)
            {
                // This is also the level tested by the profile else-branch near the top of
                // upgrade, which runs before this line.
                context.getUserSettings().setLevel((byte)0);
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20110127.compareTo(version) > 0)
            {
                context.getDiagramSettings().setShowNotes(false);
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20110128.compareTo(version) > 0)
            {
                Profile.refreshDefaults(context.getUserSettings());
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20110209.compareTo(version) > 0)
            {
                context.getUserSettings().setShowNotifications(false);
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20110214.compareTo(version) > 0)
            {
                context.getDisplaySettings().setShowBadges(false);
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20110215.compareTo(version) > 0)
            {
                Profile.refreshDefaults(context.getUserSettings());
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20110222.compareTo(version) > 0)
            {
                context.getDiagramSettings().setShowTooltips(false);
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20110307.compareTo(version) > 0)
            {
                context.getDiagramSettings().setCornerStyle((byte)0);
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20110721.compareTo(version) > 0)
            {
                Profile.refreshDefaults(context.getUserSettings());
            }
        }

        if(version != null && version.length() > 0)
        {
            // This block comes before the VERSION_20110801 one. Both only refresh profile
            // defaults, so their order does not change the result.
            if(VERSION_20120106.compareTo(version) > 0)
            {
                Profile.refreshDefaults(context.getUserSettings());
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20110801.compareTo(version) > 0)
            {
                Profile.refreshDefaults(context.getUserSettings());
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20110914.compareTo(version) > 0)
            {
                context.getDiagramSettings().setUseSysMLPalette(true);
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20110916.compareTo(version) > 0)
            {
                // Hands the user settings to the layout store's shared instance for its own
                // migration.
                LayoutStore.getInstance().migrate(context.getUserSettings());
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20110921.compareTo(version) > 0)
            {
                Profile.refreshDefaults(context.getUserSettings());
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20110927.compareTo(version) > 0)
            {
                // Passes the whole context, so this migration can touch any of the settings used
                // here.
                LegacyMigration.migrate(context);
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20120203.compareTo(version) > 0)
            {
                // Each view is passed back to its own setter, the same pattern as the theme step,
                // so only the setters' side effects matter.
                context.getViewSettings().setPrimaryView(
                    context.getViewSettings().getPrimaryView());
                context.getViewSettings().setSecondaryView(
                    context.getViewSettings().getSecondaryView());
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20120228.compareTo(version) > 0)
            {
                // Add the __SysML variant
                //---------------------------------------------------
                String DIAGRAM_ACTIVITY = "ActivityDiagram";
                // The suffixed name is added only when a diagram with this base name exists;
                // otherwise nothing happens.
                DiagramToolSet diagram = context.getDiagramSettings().findDiagram(
                    DIAGRAM_ACTIVITY);
                if(diagram != null)
                {
                    // Builds "ActivityDiagram__SysML", which addDiagramName appends to both the
                    // palettes and the tools of the diagram found.
                    String diagramName = new StringBuffer(DIAGRAM_ACTIVITY).
                        append("__SysML").toString();
                    addDiagramName(diagram, diagramName);
                }
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20120228.compareTo(version) > 0)
            {
                // Add the __SysML variant
                //---------------------------------------------------
                String DIAGRAM_PACKAGE = "PackageDiagram";
                // Same step as the block above, applied to "PackageDiagram" and gated on the same
                // constant.
                DiagramToolSet diagram = context.getDiagramSettings().findDiagram(
                    DIAGRAM_PACKAGE);
                if(diagram != null)
                {
                    String diagramName = new StringBuffer(DIAGRAM_PACKAGE).
                        append("__SysML").toString();
                    addDiagramName(diagram, diagramName);
                }
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20120302.compareTo(version) > 0)
            {
                // Keep only the block, internal block and parametric diagrams
                //---------------------------------------------------
                Profile profile = context.getUserSettings().findProfile("SysML");
                if(profile != null)
                {
                    // The array is fetched once before the loop, so the outer loop walks a fixed
                    // set of names while removals happen.
                    String[] diagramNames = profile.getDiagramNames();
                    if(diagramNames != null)
                    {
                        int outerMax = diagramNames.length;
                        if(outerMax > 0)
                        {
                            String[] keepDiagramNames = new String[] {
                                "BlockDefinitionDiagram",
                                "InternalBlockDiagram",
                                "ParametricDiagram"};
                            // Example: for ["BlockDefinitionDiagram", "UseCaseDiagram"], the first
                            // name matches the keep list and stays, and only "UseCaseDiagram" is
                            // passed to removeDiagramName.
                            for(int i = 0; i < outerMax; i++)
                            {
                                boolean isFound = false;
                                String diagramName = diagramNames[i];
                                if(diagramName != null)
                                {
                                    // The inner loop stops at the first match, both through the
                                    // !isFound condition and through the break.
                                    for(int e = 0,
                                            innerMax = keepDiagramNames.length;
                                        !isFound && e < innerMax; e++)
                                    {
                                        if(keepDiagramNames[e].equals(
                                            diagramName))
                                        {
                                            isFound = true;
                                            break;
                                        }
                                    }
                                }
                                // A null entry never sets isFound, so it also reaches
                                // removeDiagramName.
                                if(!isFound)
                                {
                                    profile.removeDiagramName(diagramName);
                                }
                            }
                        }
                    }
                }
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20120306.compareTo(version) > 0)
            {
                // Add SysMLBasicPalette to all diagrams
                //---------------------------------------------------
                DiagramToolSet[] diagrams = context.getDiagramSettings().getDiagrams();
                // A null diagram array skips the step; otherwise every diagram gets the palette
                // key in both its palettes and its tools.
                if(diagrams != null)
                {
                    String SYSML_PALETTE_KEY = "SysMLBasicPalette";
                    for(DiagramToolSet diagram : diagrams)
                    {
                        addDiagramName(diagram, SYSML_PALETTE_KEY);
                    }
                }
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20120309.compareTo(version) > 0)
            {
                context.getDiagramSettings().setGridSize(16);
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20120502.compareTo(version) > 0)
            {
                context.getViewSettings().setViewMode(
                    (byte)1);
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20120514.compareTo(version) > 0)
            {
                context.getDiagramSettings().setAntialias(true);
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20120605.compareTo(version) > 0)
            {
                context.getUserSettings().setRestoreLayout(true);
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20120629.compareTo(version) > 0)
            {
                context.getModel().setTrackChanges(true);
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20120630.compareTo(version) > 0)
            {
                context.getModel().setKeepHistory(true);
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20121204.compareTo(version) > 0)
            {
                // Enforce a minimum font size of 5
                //---------------------------------------------------
                DiagramSettings diagramSettings =
                    context.getDiagramSettings();
                // Declared as float on purpose: Font.deriveFont(int) changes the style, while
                // deriveFont(float) changes the size, so an int constant would call the wrong
                // overload.
                float MIN_FONT_SIZE = 5;
                //-----------------------------------------------
                Font titleFont = diagramSettings.getTitleFont();
                // getSize returns an integer point size. A font of size 3 is replaced by the same
                // face at 5.0, and a font already at 5 is kept, because 5 < 5 is false.
                if(titleFont.getSize() < MIN_FONT_SIZE)
                {
                    diagramSettings.setTitleFont(
                        titleFont.deriveFont(MIN_FONT_SIZE));
                }
                //-----------------------------------------------
                Font labelFont = diagramSettings.getLabelFont();
                if(labelFont.getSize() < MIN_FONT_SIZE)
                {
                    diagramSettings.setLabelFont(
                        labelFont.deriveFont(MIN_FONT_SIZE));
                }
                //-----------------------------------------------
                Font textFont = diagramSettings.getTextFont();
                if(textFont.getSize() < MIN_FONT_SIZE)
                {
                    diagramSettings.setTextFont(
                        textFont.deriveFont(MIN_FONT_SIZE));
                }
                //-----------------------------------------------
                Font noteFont = diagramSettings.getNoteFont();
                if(noteFont.getSize() < MIN_FONT_SIZE)
                {
                    diagramSettings.setNoteFont(
                        noteFont.deriveFont(MIN_FONT_SIZE));
                }
            }
        }

        if(version == null || version.length() == 0)
        {
            // Only models with no version reach this check; if the logger reports an earlier
            // crash, the code mode is set to 1.
            if(ErrorLogger.hasPreviousCrash())
            {
                context.getGeneralSettings().setCodeMode((byte)1);
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20121205.compareTo(version) > 0)
            {
                Profile.refreshDefaults(context.getUserSettings());
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20121206.compareTo(version) > 0)
            {
                String DIAGRAM_ARCHIMATE = "ArchiMateDiagram";
                DiagramSettings diagramSettings =
                    context.getDiagramSettings();
                //-----------------------------------------------
                DiagramToolSet diagram =
                    diagramSettings.findDiagram(DIAGRAM_ARCHIMATE);
                if(diagram != null)
                {
                    // Appends "ArchiMateDiagram (Motivation)" and then "ArchiMateDiagram
                    // (Implementation and Migration)", each to both the palettes and the tools of
                    // the diagram.
                    String diagramName = new StringBuffer(DIAGRAM_ARCHIMATE).
                        append(" (Motivation)").toString();
                    addDiagramName(diagram, diagramName);
                    //-----------------------------------------------
                    diagramName = new StringBuffer(DIAGRAM_ARCHIMATE).
                        append(" (Implementation and Migration)").toString();
                    addDiagramName(diagram, diagramName);
                }
            }
        }

        // Rename "Business Process Modeling" to "Business Modeling" and add
        // "DTBDecisionTableEditorDiagram" to it
        // Remove "DTBDecisionTableEditorDiagram" from "Enterprise Modeling"
        //---------------------------------------------------
        if(version != null && version.length() > 0)
        {
            if(VERSION_20130107.compareTo(version) > 0)
            {
                UserSettings userSettings = context.getUserSettings();
                Profile[] profiles = userSettings.getProfiles();
                if(profiles != null)
                {
                    int length = profiles.length;
                    for(int i = 0; i < length; i++)
                    {
                        Profile profile = profiles[i];
                        String profileName = profile.getName();
                        // Matches both the old and the new profile name, so a profile already
                        // renamed still gets the diagram check below.
                        if("Business Process Modeling".equals(profileName) ||
                            "Business Modeling".equals(profileName))
                        {
                            profile.setName("Business Modeling");

                            // The names are copied into a list so that contains and remove can be
                            // used; the profile is written back only when the list actually
                            // changes.
                            List list = new ArrayList();
                            String[] diagramNames = profile.getDiagramNames();
                            if(diagramNames != null)
                            {
                                for(int e = 0; e < diagramNames.length; e++)
                                {
                                    list.add(diagramNames[e]);
                                }
                            }
                            if(!list.contains(
                                "DTBDecisionTableEditorDiagram"))
                            {
                                list.add("DTBDecisionTableEditorDiagram");
                                profile.setDiagramNames(
                                    (String[])list.toArray(
                                        new String[list.size()]));
                            }
                        }
                        else if("Enterprise Modeling".equals(profileName))
                        {
                            List list = new ArrayList();
                            String[] diagramNames = profile.getDiagramNames();
                            if(diagramNames != null)
                            {
                                for(int e = 0; e < diagramNames.length; e++)
                                {
                                    list.add(diagramNames[e]);
                                }
                            }
                            if(list.contains(
                                "DTBDecisionTableEditorDiagram"))
                            {
                                // Passing a String calls List.remove(Object), which deletes only
                                // the first matching entry.
                                list.remove("DTBDecisionTableEditorDiagram");
                                profile.setDiagramNames(
                                    (String[])list.toArray(
                                        new String[list.size()]));
                            }
                        }
                    }
                }
            }
        }

        // Append '&' to the data blob
        //---------------------------------------------------
        if(version != null && version.length() > 0)
        {
            if(VERSION_20130108.compareTo(version) > 0)
            {
                // A null blob is left as it is. For example, a blob of 10 bytes becomes 11 bytes,
                // with '&' as the last byte.
                byte[] blob = context.getModel().getDataBlob();
                if(blob != null)
                {
                    byte[] newBlob = new byte[blob.length + 1];
                    System.arraycopy(blob, 0, newBlob, 0, blob.length);
                    newBlob[newBlob.length - 1] = '&';
                    context.getModel().setDataBlob(newBlob);
                }
            }
        }

        if(version != null && version.length() > 0)
        {
            // Written before the VERSION_20130321 block. Each block tests the same stored string,
            // so the order only affects the sequence of changes.
            if(VERSION_20130419.compareTo(version) > 0)
            {
                Profile.refreshDefaults(context.getUserSettings());
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20130321.compareTo(version) > 0)
            {
                context.getPrimaryPaletteSettings().setExpanded(false);
                context.getSecondaryPaletteSettings().setExpanded(false);
                context.getExtraPaletteSettings().setExpanded(false);
            }
        }

        // Prefix the default operation bodies with a TODO line
        //---------------------------------------------------
        if(version != null && version.length() > 0)
        {
            if(VERSION_20130415.compareTo(version) > 0)
            {
                String value = "throw new UnsupportedOperationException();";
                // The template is replaced only when its text still equals the exact default body;
                // any edited template is left alone.
                if(value.equals(context.getJavaTemplate().getText()))
                {
                    context.getJavaTemplate().setText(
                        "// TODO - implement {class}.{operation}\n"+value);
                }
                //---------------------------------------------------
                value = "throw \"Not yet implemented\";";
                if(value.equals(context.getCppTemplate().getText()))
                {
                    context.getCppTemplate().setText(
                        "// TODO - implement {class}::{operation}\n"+value);
                }
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20130823.compareTo(version) > 0)
            {
                Profile.refreshDefaults(context.getUserSettings());

                // Increase by 3
                context.getDiagramSettings().setLineWidth(
                    context.getDiagramSettings().getLineWidth() +
                        3);
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20131111.compareTo(version) > 0)
            {
                context.getModel().setSortElements(true);
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20131112.compareTo(version) > 0)
            {
                ShapeOption[] shapes = context.getDiagramSettings().getShapes();
                if(shapes != null)
                {
                    // Every shape is made visible; a null shapes array skips the loop.
                    for(int i = 0; i < shapes.length; i++)
                    {
                        shapes[i].setVisible(true);
                    }
                }
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20131211.compareTo(version) > 0)
            {
                context.getModel().setValidateNames(true);
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20131227.compareTo(version) > 0)
            {
                Profile.refreshDefaults(context.getUserSettings());
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20140129.compareTo(version) > 0)
            {
                DiagramSettings settings = context.getDiagramSettings();
                settings.setShowTooltipsExtra(true);
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20140130.compareTo(version) > 0)
            {
                DiagramSettings settings = context.getDiagramSettings();
                settings.setOrthogonal(false);
            }
        }

        // Turn off smooth edges
        //---------------------------------------------------
        if(version != null && version.length() > 0)
        {
            if(VERSION_20140605.compareTo(version) > 0)
            {
                DiagramSettings settings = context.getDiagramSettings();
                settings.setSmoothEdges(false);
            }
        }

        // Add missing font styles and apply their style values
        //---------------------------------------------------
        if(version != null && version.length() > 0)
        {
            if(VERSION_20140704.compareTo(version) > 0)
            {
                DiagramSettings diagramSettings = context.getDiagramSettings();
                Font defaultFont = diagramSettings.getTextFont();
                // Goes through each shared spec. A missing style is created first, and in either
                // case the spec's style value is applied to it.
                for(FontStyleSpec spec : FontStyle.getFontStyleSpecs())
                {
                    FontStyle fontStyle = diagramSettings.findFontStyle(spec.name);
                    if(fontStyle == null)
                    {
                        fontStyle = new FontStyle(spec.name);
                        // A new style takes the current default style as its parent.
                        fontStyle.setParentStyle(diagramSettings.getDefaultStyle());
                        Integer specSize = spec.size;
                        // A spec without a size uses the text font unchanged; a spec with size 12,
                        // for example, gets the text font derived at 12.0.
                        fontStyle.setFont(
                            specSize == null ? defaultFont :
                                defaultFont.deriveFont(specSize.floatValue()));
                        diagramSettings.addFontStyle(fontStyle);
                    }
                    // Applied to styles that already existed as well, so their style values are
                    // overwritten by the spec's value.
                    fontStyle.setStyleValue(spec.value);
                }
            }
        }

        // Replace unmodified layout files, recognised by their size,
        // with the bundled versions
        //---------------------------------------------------
        if(version != null && version.length() > 0)
        {
            if(VERSION_20140918.compareTo(version) > 0)
            {
                UserSettings userSettings = context.getUserSettings();
                LayoutStore layoutStore = LayoutStore.getInstance();
                ArchiveReader archiveReader = null;
                try
                {
                    // Read together with fileSizes: entry i of each array belongs to the same
                    // layout file, so both arrays must keep the same length and order.
                    String[] handleIds =
                    {
                        "ARYisCCGAqAKbwca",
                        "i278sCCGAqAKbwcX",
                        "L7yCsCCGAqAKbwcY",
                        "Tb9isCCGAqAKbwcb"
                    };
                    // Sizes in bytes. A file is replaced only when File.length() equals its entry
                    // exactly, so a file of any other size is kept.
                    int[] fileSizes =
                    {
                        101429,
                        92581,
                        75908,
                        106057
                    };
                    for(int i = 0; i < handleIds.length; i++)
                    {
                        ElementHandle handle = userSettings.findElement(handleIds[i]);
                        if(handle != null)
                        {
                            File file = layoutStore.getFile(handle);
                            if(file.exists() && file.length() == fileSizes[i])
                            {
                                // The bundled archive is opened only at the first file that
                                // matches, so nothing is read when no file qualifies.
                                if(archiveReader == null)
                                {
                                    InputStream inputStream =
                                        ResourceLoader.getInstance().openResource(
                                            ".layoutPerspective.data");
                                    archiveReader = new ArchiveReader(inputStream);
                                }
                                // The archive entry is looked up by the handle's name under the
                                // LayoutPerspectiveData/ folder; if there is no such entry, the
                                // file is left as it is.
                                ArchiveEntry archiveEntry =
                                    archiveReader.find(
                                        "LayoutPerspectiveData/"+handle.getName());
                                if(archiveEntry != null)
                                {
                                    layoutStore.write(archiveEntry.getBytes(), file);
                                }
                            }
                        }
                    }
                }
                catch(Exception e)
                {
                    // Any exception ends the loop, so the remaining files are not checked. It is
                    // logged, and upgrade goes on with the next block.
                    ErrorLogger.logException(e);
                }
            }
        }

        // Set default FactType line
        //---------------------------------------------------
        if(version != null && version.length() > 0)
        {
            if(VERSION_20140928.compareTo(version) > 0)
            {
                ModelSettings projectModel = context.getModel();
                String FACT_TYPE = "FactType";
                // Created and added only when no element type has this name; in both cases the
                // color, weight and points below are then set.
                ElementType factType = projectModel.findElementType(FACT_TYPE);
                if(factType == null)
                {
                    factType = new ElementType();
                    factType.setName(FACT_TYPE);
                    projectModel.addElementType(factType);
                }
                // Takes the color from the model field named FactType, or black when there is no
                // such field.
                factType.setColor(getFactTypeColor(context));
                factType.setWeight(0.5f);
                // The cast gives null a fixed array type for the call.
                factType.setPoints((float[])null);
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20140929.compareTo(version) > 0)
            {
                context.getGeneralSettings().setEditorKind((byte)0);
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20141105.compareTo(version) > 0)
            {
                context.getProjectSettings().setAutoUpdate(false);
            }
        }

        if(version != null && version.length() > 0)
        {
            if(VERSION_20150417.compareTo(version) > 0)
            {
                // invokeLater puts the notice on the Swing event thread, so it runs after the
                // current event finishes, not during upgrade.
                SwingUtilities.invokeLater(new UpdateNoticeRunnable());
            }
        }

        if(version == null || version.length() == 0)
        {
            // Only models with no version on macOS get the welcome task, which is also posted to
            // the event thread to run later.
            if(OsUtil.isMacOs())
            {
                SwingUtilities.invokeLater(new WelcomeRunnable());
            }
        }
    }

    //---------------------------------------------------
    private static Color getFactTypeColor(
        AppContext2 appContext)
    {
        Color color = null;
        String FACT_TYPE = "FactType";
        // Looks up a model field by the same name as the element type.
        SettingsField attribute = appContext.getModel().findField(FACT_TYPE);
        if(attribute != null)
        {
            color = attribute.getColor();
        }
        else
        {
            // The fallback is used only when the field is missing; a field that is found supplies
            // its own color as it is.
            color = Color.BLACK;
        }
        return color;
    }

    //---------------------------------------------------
    private static void addDiagramName(
        DiagramToolSet diagram,
        String diagramName)
    {
        String[] newKeys = null;
        // Appends the name to the palette list. A null list becomes a one-element array, and the
        // name is appended without checking for an existing copy.
        String[] keys = diagram.getPalettes();
        if(keys == null)
        {
            newKeys = new String[] { diagramName };
        }
        else
        {
            int length = keys.length;
            newKeys = new String[length + 1];
            // Copies the old entries into an array one longer and puts the name last. For example,
            // ["X"] becomes ["X", name].
            System.arraycopy(keys, 0, newKeys, 0, length);
            newKeys[length] = diagramName;
        }
        diagram.setPalettes(newKeys);
        //-----------------------------------------------
        newKeys = null;
        // The tools list gets the same treatment, so the name always ends up in both lists.
        keys = diagram.getTools();
        if(keys == null)
        {
            newKeys = new String[] { diagramName };
        }
        else
        {
            int length = keys.length;
            newKeys = new String[length + 1];
            System.arraycopy(keys, 0, newKeys, 0, length);
            newKeys[length] = diagramName;
        }
        diagram.setTools(newKeys);
    }

    //---------------------------------------------------
    public static boolean isVersionBefore(
        String versionConstant,
        AppContext2 appContext)
    {
        boolean isBefore = false;
        String version = appContext.getModel().getVersion();
        // Uses the same strict test as most blocks in upgrade: a null, empty or equal stored
        // version gives false. For example, VERSION_20120228 against a stored "20120101" gives
        // true.
        if(version != null && version.length() > 0)
        {
            if(versionConstant.compareTo(version) > 0)
            {
                isBefore = true;
            }
        }
        return isBefore;
    }

    //---------------------------------------------------
    public static void stampVersion(
        AppContext2 appContext)
    {
        // A null context is ignored.
        if(appContext != null)
        {
            // Once this value is stored, every gated test in upgrade is false. A second upgrade
            // call only repeats the ungated steps: the display mode reset and the language and
            // profile fallbacks.
            appContext.getModel().setVersion(VERSION_20150417);
        }
    }

}
