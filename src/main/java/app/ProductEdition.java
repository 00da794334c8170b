/*
 * Works out which product and edition the application runs as and publishes the result in public
 * static fields that other code reads for display names, ids and numeric edition codes. Loading
 * the class first loads an ignored-fonts list and then runs loadProductEdition. That method reads
 * a shared properties file located by getPropertiesFile, lets a per-user file override the
 * edition, remaps some product keys and then fills the name and id fields through long per-product
 * branches. setEdition writes a new edition name to the file that getEditionFile picks for writing
 * and then calls loadProductEdition again, so the fields are refreshed from disk after each write.
 */
package app;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

import icons.ErrorLogger;
import icons.FileNameBuilder;

/**
 * Every member is static, so a single resolved product and edition is shared by the whole process,
 * and each load overwrites the same fields in place.
 */
public class ProductEdition {

    /**
     * The initial values describe the VP Professional edition. They stand until loadProductEdition
     * overwrites them, and they remain if that load throws before reaching its product branches.
     */
    public static String fullName = "Model Workbench Professional Edition";
    public static String productName = "Model Workbench";
    /**
     * Numeric edition code, set from the edition name by the chain in loadProductEdition and used
     * by the switch in setEdition. For example "Professional" gives 12 and an unrecognized or
     * missing name gives -1. Two product branches reassign it after that chain has run.
     */
    public static int editionCode = 12;
    public static String shortName = "VP PE";
    public static String productAbbrev = "VP";
    public static String version = "12.0";
    public static String releaseVersion = "12.0";
    public static String buildDate = "20160102";
    /**
     * One character chosen per product family in the product branches; a product key that matches
     * no branch leaves the previous character in place.
     */
    public static char platformCode = 't';
    /**
     * Numeric id chosen per product and edition in the branches of loadProductEdition, independent
     * of editionCode: VP Professional has editionCode 12 but editionId 2.
     */
    public static int editionId = 2;
    /**
     * Full names of every edition of the current product. It is either a shared array from
     * EditionNames, a new array built in a branch, or, when no branch has ever set it, a
     * one-element array holding fullName.
     */
    public static String editionNames[];
    /**
     * Kept parallel to editionNames; each branch assigns both arrays together.
     */
    public static String[] editionShortNames;
    /**
     * Absolute path of the shared file chosen by getPropertiesFile. It is recorded before the file
     * is opened, so it is set even when that file is missing and the read fails.
     */
    public static String propertiesPath;
    /**
     * Key used for the edition in the last load: "edition", or that word prefixed by the vpproduct
     * system property. It goes back to plain "edition" when the unprefixed fallback runs.
     */
    public static String editionKey;
    /**
     * Same rule as editionKey, for the product key.
     */
    public static String productKey;
    /**
     * Product key exactly as read, before it is remapped to "VP". setEdition uses it to build the
     * per-user key "<product>edition", the same key loadProductEdition looks up.
     */
    public static String rawProduct;

    static {

        // The ignored-fonts list is searched in order: relative "../resources", relative "sde",
        // then "sde/" under the install root. The last candidate is passed on even if it does not
        // exist.
        File file = new File("../resources/ignorefonts.txt");
        if (!file.exists())
            file = new File("sde/ignorefonts.txt");
        if (!file.exists()) {
            String root = InstallLocation.getRoot();
            // The install root is joined by plain concatenation with no separator added before
            // "sde/".
            file = new File((new StringBuilder()).append(root).append("sde/").append("ignorefonts.txt").toString());
        }
        IgnoredFonts.load(file);
        // Runs after the fonts list is loaded, so the edition fields are resolved as soon as the
        // class is first used.
        loadProductEdition();
    }

    /**
     * Stores an edition given by its numeric code and then reloads every static field from disk.
     * Callers see the new edition only through that reload; editionCode is never set directly from
     * the argument.
     */
    public static void setEdition(int edition) {
        // The check uses the in-memory code, so nothing is written when the codes already match,
        // even if the file has been edited since the last load.
        if (edition == editionCode)
            return;
        // Reads the current settings from the per-user file if it exists, otherwise from the
        // shared file, so the rewrite below keeps every other key already stored.
        File source = getEditionFile(false);
        // props stays empty if the source cannot be opened. The write below then replaces the
        // target's content with a file holding only the edition key.
        Properties props = new Properties();
        try {
            FileInputStream inputstream = new FileInputStream(source);
            try {
                props.load(inputstream);
            }
            catch (Exception ex) {
                // A parse failure goes to reportError and an open failure to logError. In both
                // cases the method goes on and writes whatever was loaded.
                ErrorLogger.reportError(ex);
            }
            finally {
                inputstream.close();
            }
        }
        catch (IOException ex) {
            // Opening a missing source throws FileNotFoundException, which is an IOException, and
            // lands here.
            ErrorLogger.logError(ex);
        }
        // The target can differ from the source. When the shared file was the source but cannot be
        // written, the target becomes the per-user file, which then receives a copy of all shared
        // keys plus the new edition.
        File file = getEditionFile(true);
        // This local shadows the static editionKey; the static field is updated only by the reload
        // at the end.
        String editionKey = "edition";
        // The prefix rules match loadProductEdition. A non-empty vpproduct property always
        // prefixes the key, so "SDE-EC" gives "SDE-ECedition".
        String propFile = System.getProperty("vpproduct", "");
        // Without the property, the key is prefixed with rawProduct only when the target is the
        // per-user file, because loadProductEdition reads that file under product + "edition". A
        // rawProduct of "SDE-EC" gives "SDE-ECedition". A null rawProduct gives "nulledition"
        // through StringBuilder, which matches the lookup made with a null product.
        if (propFile != null && propFile.length() > 0) {
            editionKey = (new StringBuilder()).append(propFile).append(editionKey).toString();
        }
        else
        if (file.equals(FileNameBuilder.buildFile("product_edition.properties")))
            editionKey = (new StringBuilder()).append(rawProduct).append(editionKey).toString();
        String editionName;
        // The names here are the strings the chain in loadProductEdition turns back into codes, so
        // a written name comes back as the same code: 12 writes "Professional", which reloads as
        // 12.
        switch (edition) {
        case 1:
            editionName = "Viewer";
            break;

        case 2:
            editionName = "Community";
            break;

        case 3:
            editionName = "Personal";
            break;

        case 4:
            editionName = "Workflowmatic";
            break;

        case 5:
            editionName = "Modeler";
            break;

        case 6:
            editionName = "Analyst";
            break;

        case 7:
            editionName = "Standard";
            break;

        case 8:
            editionName = "Java";
            break;

        case 9:
            editionName = ".NET";
            break;

        case 13:
            editionName = "Simulacian";
            break;

        case 12:
            editionName = "Professional";
            break;

        case 11:
            editionName = "Animacian";
            break;

        case 14:
            editionName = "Enterprise";
            break;

        // Any code without its own case, such as 0 or 10, is written as "Community" and reloads as
        // code 2.
        default:
            editionName = "Community";
            break;

        // -1 writes an empty name. When that empty value is read back, loadProductEdition falls
        // back to the unprefixed keys of the shared file.
        case -1: 
            editionName = "";
            break;
        }
        // put replaces any earlier value under the same key, so at most one edition entry per key
        // is stored.
        props.put(editionKey, editionName);
        try {
            // FileWriter truncates the target, and store writes every loaded property after its
            // header comment lines.
            FileWriter fo = new FileWriter(file);
            props.store(fo, "");
            fo.close();
        }
        catch (IOException ex) {
            // A failed write is only logged. The reload below still runs and picks up whatever is
            // on disk.
            ErrorLogger.logError(ex);
        }
        // Reloading resolves every field again, so the resulting editionCode comes from the file
        // just written and not from the argument.
        loadProductEdition();
    }

    /**
     * Resolves the product and edition strings from the properties files and sets the public
     * fields from them. Any Throwable, including a missing shared file, ends the method with a
     * logged message and leaves every field not yet reassigned at its previous value.
     */
    private static void loadProductEdition() {
        try {
            File file = getPropertiesFile();
            propertiesPath = file.getAbsolutePath();
            Properties props = new Properties();
            FileInputStream inputstream;
            // A missing file throws here, so everything after is skipped and only propertiesPath
            // has changed.
            inputstream = new FileInputStream(file);
            try {
                props.load(inputstream);
            }
            catch (Exception ex) {
                // A parse failure is logged and the method continues with whatever keys were
                // loaded before the error.
                ErrorLogger.logError(ex);
            }
            finally {
                inputstream.close();
            }
            String editionKey = "edition";
            String productKey = "product";
            // With vpproduct set to "SDE-EC", the lookups become "SDE-ECedition" and
            // "SDE-ECproduct", so one shared file can hold settings for several products.
            String vpproduct = System.getProperty("vpproduct", "");
            if (vpproduct != null && vpproduct.length() > 0) {
                editionKey = (new StringBuilder()).append(vpproduct).append(editionKey).toString();
                productKey = (new StringBuilder()).append(vpproduct).append(productKey).toString();
            }
            // Either value may be null when its key is absent. Every later comparison puts the
            // literal first, so a null value falls through to the fallback and default branches
            // without an exception.
            String predefinedEdition = props.getProperty(editionKey);
            String product = props.getProperty(productKey);
            // a per-user edition setting overrides the shared one, except for viewer installs
            if (!"Viewer".equals(predefinedEdition)) {
                // The per-user file is read under product + "edition" using the product as read,
                // before any remapping. This is the same form setEdition writes with rawProduct.
                File localFile = FileNameBuilder.buildFile("product_edition.properties");
                if (localFile.exists()) {
                    FileInputStream is = new FileInputStream(localFile);
                    Properties localProp = new Properties();
                    try {
                        localProp.load(is);
                        String localEdition = localProp.getProperty((new StringBuilder()).append(product).append("edition").toString());
                        // Only a present key overrides. A present but empty value still replaces
                        // the shared edition and then triggers the unprefixed fallback below.
                        if (localEdition != null)
                            predefinedEdition = localEdition;
                    }
                    catch (Exception ex) {
                        ErrorLogger.logError(ex);
                    }
                    finally {
                        is.close();
                    }
                }
            }
            // Captured before the remapping, so setEdition keeps writing under the original
            // product key.
            rawProduct = product;
            // The listed database keys run as VP Standard whatever their stored edition. The
            // listed SDE keys run as VP with their stored edition. DBVA and SDE keys not listed
            // keep their own branches below.
            if ("DB-VA".equals(product) || "DBVA-EC".equals(product) || "DBVA-NB".equals(product) || "DBVA-IJ".equals(product) || "DBVA-VS".equals(product)) {
                product = "VP";
                predefinedEdition = "Standard";
            } else
            if ("SDE-EC".equals(product) || "SDE-NB".equals(product) || "SDE-IJ".equals(product) || "SDE-VS".equals(product))
                product = "VP";
            // Fallback used when no edition was found through the prefixed keys or the override.
            // Both keys revert to the unprefixed names, and the product is re-read without
            // remapping, so a "DB-VA" read here reaches its own branch below instead of becoming
            // VP. rawProduct is reset to match.
            if (predefinedEdition == null || predefinedEdition.length() == 0) {
                editionKey = "edition";
                productKey = "product";
                predefinedEdition = props.getProperty(editionKey);
                product = props.getProperty(productKey);
                rawProduct = product;
            }
            // For the AG product, a stored Simulacian edition is treated as Enterprise before the
            // code chain runs, so it gets code 14.
            if ("Simulacian".equals(predefinedEdition) && "Agilian".equals(product))
                predefinedEdition = "Enterprise";
            // Published only at this point, so the static keys show whether the fallback ran.
            ProductEdition.editionKey = editionKey;
            ProductEdition.productKey = productKey;
            // Maps the edition name to editionCode using exact, case-sensitive matches; a null,
            // empty or unknown name gives -1. "PHP" maps to 10, a code for which setEdition has no
            // case.
            if ("Enterprise".equals(predefinedEdition))
                editionCode = 14;
            else
            if ("Simulacian".equals(predefinedEdition))
                editionCode = 13;
            else
            if ("Professional".equals(predefinedEdition))
                editionCode = 12;
            else
            if ("Animacian".equals(predefinedEdition))
                editionCode = 11;
            else
            if ("Standard".equals(predefinedEdition))
                editionCode = 7;
            else
            if ("Analyst".equals(predefinedEdition))
                editionCode = 6;
            else
            if ("Modeler".equals(predefinedEdition))
                editionCode = 5;
            else
            if ("Personal".equals(predefinedEdition))
                editionCode = 3;
            else
            if ("Java".equals(predefinedEdition))
                editionCode = 8;
            else
            if (".NET".equals(predefinedEdition))
                editionCode = 9;
            else
            if ("PHP".equals(predefinedEdition))
                editionCode = 10;
            else
            if ("Viewer".equals(predefinedEdition))
                editionCode = 1;
            else
            if ("Workflowmatic".equals(predefinedEdition))
                editionCode = 4;
            else
            if ("Community".equals(predefinedEdition))
                editionCode = 2;
            else
                editionCode = -1;
            // VP and VP-UML share one branch. Any edition without its own case here, such as
            // Analyst, Simulacian or null, gets the Community names and editionId 6, while
            // editionCode keeps the value set by the chain above.
            if ("VP".equals(product) || "VP-UML".equals(product)) {
                platformCode = 'u';
                version = "12.0";
                releaseVersion = "12.0";
                buildDate = "20160102";
                productName = "Model Workbench";
                productAbbrev = "VP";
                if ("Enterprise".equals(predefinedEdition)) {
                    fullName = "Model Workbench Enterprise Edition";
                    shortName = "VP EE";
                    editionId = 1;
                } else
                if ("Professional".equals(predefinedEdition)) {
                    fullName = "Model Workbench Professional Edition";
                    shortName = "VP PE";
                    editionId = 2;
                } else
                if ("Standard".equals(predefinedEdition)) {
                    fullName = "Model Workbench Standard Edition";
                    shortName = "VP SE";
                    editionId = 3;
                } else
                if ("Modeler".equals(predefinedEdition)) {
                    fullName = "Model Workbench Modeler Edition";
                    shortName = "VP ME";
                    editionId = 4;
                } else
                if ("Personal".equals(predefinedEdition)) {
                    fullName = "Model Workbench Personal Edition";
                    shortName = "VP LE";
                    editionId = 5;
                } else
                if ("Viewer".equals(predefinedEdition)) {
                    fullName = "Model Workbench Viewer Edition";
                    shortName = "VP VE";
                    editionId = 7;
                } else {
                    fullName = "Model Workbench Community Edition";
                    shortName = "VP CE";
                    editionId = 6;
                }
                // The shared EditionNames arrays are assigned by reference, not copied.
                editionNames = EditionNames.VP_NAMES;
                editionShortNames = EditionNames.VP_SHORT_NAMES;
            } else
            if ("DB-VA".equals(product)) {
                platformCode = 'a';
                version = "12.0";
                releaseVersion = "12.0";
                buildDate = "20160102";
                fullName = "DB Visual Architect";
                shortName = "DBVA";
                editionId = 91;
                // This branch builds new arrays on every load and does not depend on the edition.
                editionNames = (new String[] {
                    "DB Visual Architect", "DB Visual Architect PHP Edition", "DB Visual Architect .NET Edition", "DB Visual Architect Java Edition", "DB Visual Architect Viewer Edition"
                });
                editionShortNames = (new String[] {
                    "DBVA", "DBVA PHP", "DBVA .NET", "DBVA Java", "DBVA Viewer"
                });
            } else
            if ("DBVA-EC".equals(product)) {
                platformCode = 'a';
                version = "12.0";
                releaseVersion = "12.0";
                buildDate = "20160102";
                fullName = "DB Visual Architect for Eclipse";
                shortName = "DBVA EC";
                editionId = 94;
                editionNames = (new String[] {
                    "DB Visual Architect for Eclipse", "DB Visual Architect Java Edition for Eclipse", "DB Visual Architect Viewer Edition for Eclipse"
                });
                editionShortNames = (new String[] {
                    "DBVA EC", "DBVA Java-EC", "DBVA Viewer-EC"
                });
            } else
            if ("DBVA-JB".equals(product)) {
                platformCode = 'a';
                version = "12.0";
                releaseVersion = "12.0";
                buildDate = "20160102";
                if ("Java".equals(predefinedEdition)) {
                    fullName = "DB Visual Architect Java Edition for JBuilder";
                    shortName = "DBVA Java-JB";
                    editionId = 97;
                    editionNames = (new String[] {
                        "DB Visual Architect Professional Edition for JBuilder", "DB Visual Architect Java Edition for JBuilder", "DB Visual Architect Viewer Edition for JBuilder"
                    });
                    editionShortNames = (new String[] {
                        "DBVA PE-JB", "DBVA Java-JB", "DBVA Viewer-JB"
                    });
                } else
                if ("Viewer".equals(predefinedEdition)) {
                    fullName = "DB Visual Architect Viewer Edition for JBuilder";
                    shortName = "DBVA Viewer-JB";
                    editionId = 122;
                    editionNames = (new String[] {
                        "DB Visual Architect Viewer Edition for JBuilder"
                    });
                    editionShortNames = (new String[] {
                        "DBVA Viewer-JB"
                    });
                } else {
                    fullName = "DB Visual Architect Professional Edition for JBuilder";
                    shortName = "DBVA PE-JB";
                    editionId = 96;
                    editionNames = (new String[] {
                        "DB Visual Architect Professional Edition for JBuilder", "DB Visual Architect Java Edition for JBuilder", "DB Visual Architect Viewer Edition for JBuilder"
                    });
                    editionShortNames = (new String[] {
                        "DBVA PE-JB", "DBVA Java-JB", "DBVA Viewer-JB"
                    });
                }
            } else
            if ("DBVA-IJ".equals(product)) {
                platformCode = 'a';
                version = "12.0";
                releaseVersion = "12.0";
                buildDate = "20160102";
                fullName = "DB Visual Architect for IntelliJ";
                shortName = "DBVA IJ";
                editionId = 98;
                editionNames = (new String[] {
                    "DB Visual Architect for IntelliJ", "DB Visual Architect Java Edition for IntelliJ", "DB Visual Architect Viewer Edition for IntelliJ"
                });
                editionShortNames = (new String[] {
                    "DBVA IJ", "DBVA Java-IJ", "DBVA Viewer-IJ"
                });
            } else
            if ("DBVA-NB".equals(product)) {
                platformCode = 'a';
                version = "12.0";
                releaseVersion = "12.0";
                buildDate = "20160102";
                fullName = "DB Visual Architect for NetBeans";
                shortName = "DBVA NB";
                editionId = 100;
                editionNames = (new String[] {
                    "DB Visual Architect for NetBeans", "DB Visual Architect Java Edition for NetBeans", "DB Visual Architect Viewer Edition for NetBeans"
                });
                editionShortNames = (new String[] {
                    "DBVA NB", "DBVA Java-NB", "DBVA Viewer-NB"
                });
            } else
            if ("DBVA-JD".equals(product)) {
                platformCode = 'a';
                version = "12.0";
                releaseVersion = "12.0";
                buildDate = "20160102";
                if ("Java".equals(predefinedEdition)) {
                    fullName = "DB Visual Architect Java Edition for JDeveloper";
                    shortName = "DBVA Java-JD";
                    editionId = 103;
                    editionNames = (new String[] {
                        "DB Visual Architect Professional Edition for JDeveloper", "DB Visual Architect Java Edition for JDeveloper", "DB Visual Architect Viewer Edition for JDeveloper"
                    });
                    editionShortNames = (new String[] {
                        "DBVA PE-JD", "DBVA Java-JD", "DBVA Viewer-JD"
                    });
                } else
                if ("Viewer".equals(predefinedEdition)) {
                    fullName = "DB Visual Architect Viewer Edition for JDeveloper";
                    shortName = "DBVA Viewer-JD";
                    editionId = 125;
                    editionNames = (new String[] {
                        "DB Visual Architect Viewer Edition for JDeveloper"
                    });
                    editionShortNames = (new String[] {
                        "DBVA Viewer-JD"
                    });
                } else {
                    fullName = "DB Visual Architect Professional Edition for JDeveloper";
                    shortName = "DBVA PE-JD";
                    editionId = 102;
                    editionNames = (new String[] {
                        "DB Visual Architect Professional Edition for JDeveloper", "DB Visual Architect Java Edition for JDeveloper", "DB Visual Architect Viewer Edition for JDeveloper"
                    });
                    editionShortNames = (new String[] {
                        "DBVA PE-JD", "DBVA Java-JD", "DBVA Viewer-JD"
                    });
                }
            } else
            if ("DBVA-WW".equals(product)) {
                platformCode = 'a';
                version = "12.0";
                releaseVersion = "12.0";
                buildDate = "20160102";
                if ("Java".equals(predefinedEdition)) {
                    fullName = "DB Visual Architect Java Edition for WebLogic Workshop";
                    shortName = "DBVA Java-WW";
                    editionId = 105;
                    editionNames = (new String[] {
                        "DB Visual Architect Professional Edition for WebLogic Workshop", "DB Visual Architect Java Edition for WebLogic Workshop", "DB Visual Architect Viewer Edition for WebLogic Workshop"
                    });
                    editionShortNames = (new String[] {
                        "DBVA PE-WW", "DBVA Java-WW", "DBVA Viewer-WW"
                    });
                } else
                if ("Viewer".equals(predefinedEdition)) {
                    fullName = "DB Visual Architect Viewer Edition for WebLogic Workshop";
                    shortName = "DBVA Viewer-WW";
                    editionId = 126;
                    editionNames = (new String[] {
                        "DB Visual Architect Viewer Edition for WebLogic Workshop"
                    });
                    editionShortNames = (new String[] {
                        "DBVA Viewer-WW"
                    });
                } else {
                    fullName = "DB Visual Architect Professional Edition for WebLogic Workshop";
                    shortName = "DBVA PE-WW";
                    editionId = 104;
                    editionNames = (new String[] {
                        "DB Visual Architect Professional Edition for WebLogic Workshop", "DB Visual Architect Java Edition for WebLogic Workshop", "DB Visual Architect Viewer Edition for WebLogic Workshop"
                    });
                    editionShortNames = (new String[] {
                        "DBVA PE-WW", "DBVA Java-WW", "DBVA Viewer-WW"
                    });
                }
            } else
            if ("DBVA-VS".equals(product)) {
                platformCode = 'a';
                version = "12.0";
                releaseVersion = "12.0";
                buildDate = "20160102";
                fullName = "DB Visual Architect for Visual Studio";
                shortName = "DBVA VS";
                editionId = 106;
                editionNames = (new String[] {
                    "DB Visual Architect for Visual Studio", "DB Visual Architect .NET Edition for Visual Studio", "DB Visual Architect Viewer Edition for Visual Studio"
                });
                editionShortNames = (new String[] {
                    "DBVA VS", "DBVA .NET-VS ", "DBVA Viewer-VS "
                });
            } else
            if ("SDE-EC".equals(product)) {
                // Reached only through the unprefixed fallback, since this key is remapped to VP
                // otherwise. Ids run from 11 to 17, with Community at 16 as the default and Viewer
                // at 17.
                platformCode = 'e';
                version = "12.0";
                releaseVersion = "12.0";
                buildDate = "20160102";
                if ("Enterprise".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Enterprise Edition for Eclipse";
                    shortName = "SDE EE-EC";
                    editionId = 11;
                } else
                if ("Professional".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Professional Edition for Eclipse";
                    shortName = "SDE PE-EC";
                    editionId = 12;
                } else
                if ("Standard".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Standard Edition for Eclipse";
                    shortName = "SDE SE-EC";
                    editionId = 13;
                } else
                if ("Modeler".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Modeler Edition for Eclipse";
                    shortName = "SDE ME-EC";
                    editionId = 14;
                } else
                if ("Personal".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Personal Edition for Eclipse";
                    shortName = "SDE LE-EC";
                    editionId = 15;
                } else
                if ("Viewer".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Viewer Edition for Eclipse";
                    shortName = "SDE VE-EC";
                    editionId = 17;
                } else {
                    fullName = "Smart Development Environment Community Edition for Eclipse";
                    shortName = "SDE CE-EC";
                    editionId = 16;
                }
                editionNames = EditionNames.SDE_EC_NAMES;
                editionShortNames = EditionNames.SDE_EC_SHORT_NAMES;
            } else
            if ("SDE-JB".equals(product)) {
                platformCode = 'j';
                version = "12.0";
                releaseVersion = "12.0";
                buildDate = "20160102";
                if ("Enterprise".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Enterprise Edition for JBuilder";
                    shortName = "SDE EE-JB";
                    editionId = 21;
                } else
                if ("Professional".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Professional Edition for JBuilder";
                    shortName = "SDE PE-JB";
                    editionId = 22;
                } else
                if ("Standard".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Standard Edition for JBuilder";
                    shortName = "SDE SE-JB";
                    editionId = 23;
                } else
                if ("Modeler".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Modeler Edition for JBuilder";
                    shortName = "SDE ME-JB";
                    editionId = 24;
                } else
                if ("Personal".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Personal Edition for JBuilder";
                    shortName = "SDE LE-JB";
                    editionId = 25;
                } else
                if ("Viewer".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Viewer Edition for JBuilder";
                    shortName = "SDE VE-JB";
                    editionId = 27;
                } else {
                    fullName = "Smart Development Environment Community Edition for JBuilder";
                    shortName = "SDE CE-JB";
                    editionId = 26;
                }
                editionNames = EditionNames.SDE_JB_NAMES;
                editionShortNames = EditionNames.SDE_JB_SHORT_NAMES;
            } else
            if ("SDE-IJ".equals(product)) {
                platformCode = 'i';
                version = "12.0";
                releaseVersion = "12.0";
                buildDate = "20160102";
                if ("Enterprise".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Enterprise Edition for IntelliJ";
                    shortName = "SDE EE-IJ";
                    editionId = 51;
                } else
                if ("Professional".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Professional Edition for IntelliJ";
                    shortName = "SDE PE-IJ";
                    editionId = 52;
                } else
                if ("Standard".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Standard Edition for IntelliJ";
                    shortName = "SDE SE-IJ";
                    editionId = 53;
                } else
                if ("Modeler".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Modeler Edition for IntelliJ";
                    shortName = "SDE ME-IJ";
                    editionId = 54;
                } else
                if ("Personal".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Personal Edition for IntelliJ";
                    shortName = "SDE LE-IJ";
                    editionId = 55;
                } else
                if ("Viewer".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Viewer Edition for IntelliJ";
                    shortName = "SDE VE-IJ";
                    editionId = 57;
                } else {
                    fullName = "Smart Development Environment Community Edition for IntelliJ";
                    shortName = "SDE CE-IJ";
                    editionId = 56;
                }
                editionNames = EditionNames.SDE_IJ_NAMES;
                editionShortNames = EditionNames.SDE_IJ_SHORT_NAMES;
            } else
            if ("SDE-NB".equals(product)) {
                platformCode = 'n';
                version = "12.0";
                releaseVersion = "12.0";
                buildDate = "20160102";
                if ("Enterprise".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Enterprise Edition for NetBeans";
                    shortName = "SDE EE-NB";
                    editionId = 31;
                } else
                if ("Professional".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Professional Edition for NetBeans";
                    shortName = "SDE PE-NB";
                    editionId = 32;
                } else
                if ("Standard".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Standard Edition for NetBeans";
                    shortName = "SDE SE-NB";
                    editionId = 33;
                } else
                if ("Modeler".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Modeler Edition for NetBeans";
                    shortName = "SDE ME-NB";
                    editionId = 34;
                } else
                if ("Personal".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Personal Edition for NetBeans";
                    shortName = "SDE LE-NB";
                    editionId = 35;
                } else
                if ("Viewer".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Viewer Edition for NetBeans";
                    shortName = "SDE VE-NB";
                    editionId = 37;
                } else {
                    fullName = "Smart Development Environment Community Edition for NetBeans";
                    shortName = "SDE CE-NB";
                    editionId = 36;
                }
                editionNames = EditionNames.SDE_NB_NAMES;
                editionShortNames = EditionNames.SDE_NB_SHORT_NAMES;
            } else
            if ("SDE-VS".equals(product)) {
                platformCode = 'v';
                version = "12.0";
                releaseVersion = "12.0";
                buildDate = "20160102";
                if ("Enterprise".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Enterprise Edition for Visual Studio";
                    shortName = "SDE EE-VS";
                    editionId = 41;
                } else
                if ("Professional".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Professional Edition for Visual Studio";
                    shortName = "SDE PE-VS";
                    editionId = 42;
                } else
                if ("Standard".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Standard Edition for Visual Studio";
                    shortName = "SDE SE-VS";
                    editionId = 43;
                } else
                if ("Modeler".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Modeler Edition for Visual Studio";
                    shortName = "SDE ME-VS";
                    editionId = 44;
                } else
                if ("Personal".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Personal Edition for Visual Studio";
                    shortName = "SDE LE-VS";
                    editionId = 45;
                } else
                if ("Viewer".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Viewer Edition for Visual Studio";
                    shortName = "SDE VE-VS";
                    editionId = 47;
                } else {
                    fullName = "Smart Development Environment Community Edition for Visual Studio";
                    shortName = "SDE CE-VS";
                    editionId = 46;
                }
                editionNames = EditionNames.SDE_VS_NAMES;
                editionShortNames = EditionNames.SDE_VS_SHORT_NAMES;
            } else
            if ("SDE-WW".equals(product)) {
                platformCode = 'w';
                version = "12.0";
                releaseVersion = "12.0";
                buildDate = "20160102";
                if ("Enterprise".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Enterprise Edition for WebLogic Workshop";
                    shortName = "SDE EE-WW";
                    editionId = 71;
                } else
                if ("Professional".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Professional Edition for WebLogic Workshop";
                    shortName = "SDE PE-WW";
                    editionId = 72;
                } else
                if ("Standard".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Standard Edition for WebLogic Workshop";
                    shortName = "SDE SE-WW";
                    editionId = 73;
                } else
                if ("Modeler".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Modeler Edition for WebLogic Workshop";
                    shortName = "SDE ME-WW";
                    editionId = 74;
                } else
                if ("Personal".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Personal Edition for WebLogic Workshop";
                    shortName = "SDE LE-WW";
                    editionId = 75;
                } else
                if ("Viewer".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Viewer Edition for WebLogic Workshop";
                    shortName = "SDE VE-WW";
                    editionId = 77;
                } else {
                    fullName = "Smart Development Environment Community Edition for WebLogic Workshop";
                    shortName = "SDE CE-WW";
                    editionId = 76;
                }
                editionNames = EditionNames.SDE_WW_NAMES;
                editionShortNames = EditionNames.SDE_WW_SHORT_NAMES;
            } else
            if ("SDE-JD".equals(product)) {
                platformCode = 'd';
                version = "12.0";
                releaseVersion = "12.0";
                buildDate = "20160102";
                if ("Enterprise".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Enterprise Edition for JDeveloper";
                    shortName = "SDE EE-JD";
                    editionId = 61;
                } else
                if ("Professional".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Professional Edition for JDeveloper";
                    shortName = "SDE PE-JD";
                    editionId = 62;
                } else
                if ("Standard".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Standard Edition for JDeveloper";
                    shortName = "SDE SE-JD";
                    editionId = 63;
                } else
                if ("Modeler".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Modeler Edition for JDeveloper";
                    shortName = "SDE ME-JD";
                    editionId = 64;
                } else
                if ("Personal".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Personal Edition for JDeveloper";
                    shortName = "SDE LE-JD";
                    editionId = 65;
                } else
                if ("Viewer".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Viewer Edition for JDeveloper";
                    shortName = "SDE VE-JD";
                    editionId = 67;
                } else {
                    fullName = "Smart Development Environment Community Edition for JDeveloper";
                    shortName = "SDE CE-JD";
                    editionId = 66;
                }
                editionNames = EditionNames.SDE_JD_NAMES;
                editionShortNames = EditionNames.SDE_JD_SHORT_NAMES;
            } else
            if ("SDE-CT".equals(product)) {
                platformCode = 'r';
                version = "12.0";
                releaseVersion = "12.0";
                buildDate = "20160102";
                if ("Enterprise".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Enterprise Edition for C++";
                    shortName = "SDE EE-CT";
                    editionId = 81;
                } else
                if ("Professional".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Professional Edition for C++";
                    shortName = "SDE PE-CT";
                    editionId = 82;
                } else
                if ("Standard".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Standard Edition for C++";
                    shortName = "SDE SE-CT";
                    editionId = 83;
                } else
                if ("Modeler".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Modeler Edition for C++";
                    shortName = "SDE ME-CT";
                    editionId = 84;
                } else
                if ("Personal".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Personal Edition for C++";
                    shortName = "SDE LE-CT";
                    editionId = 85;
                } else
                if ("Viewer".equals(predefinedEdition)) {
                    fullName = "Smart Development Environment Viewer Edition for C++";
                    shortName = "SDE VE-CT";
                    editionId = 87;
                } else {
                    fullName = "Smart Development Environment Community Edition for C++";
                    shortName = "SDE CE-CT";
                    editionId = 86;
                }
                editionNames = EditionNames.SDE_CT_NAMES;
                editionShortNames = EditionNames.SDE_CT_SHORT_NAMES;
            } else
            if ("Logizian".equals(product)) {
                // This branch sets productName and productAbbrev itself, to "Logizian" and "LZ",
                // and assigns its six-entry name arrays before the edition is examined.
                platformCode = 'p';
                version = "12.0";
                releaseVersion = "12.0";
                buildDate = "20160102";
                editionNames = (new String[] {
                    "Logizian Simulacian", "Logizian Animacian", "Logizian Analyst Edition", "Logizian Modeler Edition", "Logizian for Workflowmatic", "Logizian Viewer Edition"
                });
                editionShortNames = (new String[] {
                    "LZ SN", "LZ AN", "LZ AE", "LZ ME", "LZ WF", "LZ VE"
                });
                productName = "Logizian";
                productAbbrev = "LZ";
                if ("Animacian".equals(predefinedEdition)) {
                    editionCode = 13;
                    fullName = "Logizian Simulacian";
                    shortName = "LZ SN";
                    editionId = 118;
                } else
                if ("Analyst".equals(predefinedEdition)) {
                    fullName = "Logizian Analyst Edition";
                    shortName = "LZ AE";
                    editionId = 111;
                } else
                if ("Professional".equals(predefinedEdition)) {
                    fullName = "Logizian Professional Edition";
                    shortName = "LZ PE";
                    editionId = 113;
                } else
                if ("Standard".equals(predefinedEdition)) {
                    fullName = "Logizian Standard Edition";
                    shortName = "LZ SE";
                    editionId = 112;
                } else
                if ("Viewer".equals(predefinedEdition)) {
                    fullName = "Logizian Viewer Edition";
                    shortName = "LZ VE";
                    editionId = 116;
                } else
                if ("Simulacian".equals(predefinedEdition)) {
                    fullName = "Logizian Simulacian";
                    shortName = "LZ SN";
                    editionId = 118;
                } else
                if ("Workflowmatic".equals(predefinedEdition)) {
                    version = "12.0";
                    releaseVersion = "12.0";
                    fullName = "Logizian for Workflowmatic";
                    shortName = "LZ WF";
                    editionId = 119;
                } else {
                    fullName = "Logizian Modeler Edition";
                    shortName = "LZ ME";
                    editionId = 110;
                }
            } else
            if ("Agilian".equals(product)) {
                // This branch sets productName and productAbbrev to "AG". The edition choice has
                // three outcomes: Viewer, Enterprise, and Standard for everything else.
                platformCode = 'g';
                version = "12.0";
                releaseVersion = "12.0";
                buildDate = "20160102";
                editionNames = (new String[] {
                    "Agilian Enterprise", "Agilian Standard Edition", "Agilian Viewer Edition"
                });
                editionShortNames = (new String[] {
                    "AG EE", "AG SE", "AG VE"
                });
                productName = "Agilian";
                productAbbrev = "AG";
                if ("Viewer".equals(predefinedEdition)) {
                    fullName = "Agilian Viewer Edition";
                    shortName = "AG VE";
                    editionId = 130;
                } else
                if ("Professional".equals(predefinedEdition)) {
                    // Professional is promoted to the Enterprise names, and editionCode is
                    // overridden from 12 to 14, so it matches a stored Enterprise edition.
                    editionCode = 14;
                    fullName = "Agilian Enterprise";
                    shortName = "AG EE";
                    editionId = 133;
                } else
                if ("Enterprise".equals(predefinedEdition)) {
                    fullName = "Agilian Enterprise";
                    shortName = "AG EE";
                    editionId = 133;
                } else {
                    fullName = "Agilian Standard Edition";
                    shortName = "AG SE";
                    editionId = 131;
                }
            }
            // Null only when no branch in this load or any earlier one has assigned the arrays,
            // for example on a first load with a product key that matches no branch. The current
            // fullName and shortName then become one-element arrays.
            if (editionNames == null) {
                editionNames = (new String[] {
                    fullName
                });
                editionShortNames = (new String[] {
                    shortName
                });
            }
        }
        catch (Throwable ex) {
            // Only a fixed message is logged, not the exception, and fields assigned before the
            // failure keep their new values.
            ErrorLogger.logMessage("Cannot read Product and Edition");
        }
    }

    /**
     * The override file, when set, is returned without checking that it exists. Otherwise the
     * candidates are tried in order: relative "sde/", "sde/" under the install root, relative
     * "../resources/", then the working directory. The last candidate is returned even if it is
     * absent, and opening it then fails in loadProductEdition.
     */
    private static File getPropertiesFile() {
        if (EditionFileOverride.file != null)
            return EditionFileOverride.file;
        File propFile = new File("sde/product_edition.properties");
        if (!propFile.exists()) {
            String root = InstallLocation.getRoot();
            // The root is joined by plain concatenation with no separator added.
            propFile = new File((new StringBuilder()).append(root).append("sde/product_edition.properties").toString());
        }
        if (!propFile.exists())
            propFile = new File("../resources/product_edition.properties");
        if (!propFile.exists())
            propFile = new File("product_edition.properties");
        return propFile;
    }

    // when writing is requested and the shared file can't be written, the per-user file is used instead
    private static File getEditionFile(boolean sensePermission) {
        File file = FileNameBuilder.buildFile("product_edition.properties");
        if (!file.exists())
            file = getPropertiesFile();
        if (sensePermission) {
            // canWrite alone is not relied on. Opening the file in append mode proves it can
            // actually be opened for writing, without truncating or changing its content.
            boolean permit = file.canWrite();
            if (permit)
                try {
                    FileOutputStream fos = new FileOutputStream(file, true);
                    fos.close();
                }
                catch (IOException ex) {
                    permit = false;
                }
            if (!permit)
                file = FileNameBuilder.buildFile("product_edition.properties");
        }
        return file;
    }

}
