/*
 * Loads ID generator settings for a model type into the project's IdGeneratorRegistry as a side
 * effect of lookup. Settings start from the application's IdFormat for that type and are
 * overridden by attributes of the XML element. They then either create a generator or update the
 * existing one. lookup always returns null, and apply and repair do nothing.
 */
package icons;

import java.util.Collection;
import java.util.Map;

/**
 * Rule to handle generated IDs.
 */
public class GeneratedIdRule extends BaseRule {
    /**
     * Element type names; lookup acts only when the type equals GENERATED_IDS_TYPE.
     */
    public static final String GENERATED_IDS_CONTAINER_TYPE = "GeneratedIDsContainer";
    public static final String GENERATED_IDS_TYPE = "GeneratedIDs";
    /**
     * XML attribute names read by lookup; TARGET_MODEL_TYPE names the model type whose generator
     * is configured.
     */
    public static final String TARGET_MODEL_TYPE = "targetModelType";
    public static final String ID_LAST_NUMERIC_VALUE = "_idLastNumericValue";
    public static final String ID_PREFIX = "_idPrefix";
    public static final String ID_SUFFIX = "_idSuffix";
    public static final String ID_DIGITS = "_idDigits";
    public static final String ID_GUID = "_idGuid";


    @Override
    public void apply(ModelElement2 target, XmlElement ele,
                      ConversionScope scope, ConversionTarget peer,
                      Collection diagramLookups, Map diagramMaps) {
        return;
    }

    @Override
    public ModelElement2 lookup(String id, String type, String name, XmlElement xml, ModelElement2 owner, ElementSpec spec, ModelProperty property, ValidationContext context, RuleContext rule) {
        ModelElement2 result = null;
        // Creates or updates the ID generator of the target model type; no element is returned.
        if (GENERATED_IDS_TYPE.equals(type)) {
            // Without a target model type nothing is configured.
            String targetModelType = readString(TARGET_MODEL_TYPE, xml, rule);
            if (targetModelType != null) {
                Project p = rule.getRepository().getProject();
                IdGeneratorRegistry registry = p.getIdGenerators();
                if (registry != null) {
                    ModelIdGenerator generator = registry.getGenerator(targetModelType);
                    // Defaults used when neither an IdFormat nor the XML supplies a value: empty
                    // prefix and suffix, zero digits, no GUID and a last value of 0.
                    int lastNumericValue = 0;
                    String prefix = "";
                    String suffix = "";
                    int regExpected = 0;
                    boolean guid = false;
                    IdFormat config = AppContext2.getInstance().getIdFormats().find(targetModelType);
                    if (config != null) {
                        prefix = config.getPrefix();
                        suffix = config.getSuffix();
                        regExpected = config.getDigits();
                        guid = config.isGuid();
                    }

                    // Each XML attribute, when present, overrides the value gathered so far, which
                    // is passed in as the default.
                    prefix = readString(ID_PREFIX, xml, prefix, rule);
                    suffix = readString(ID_SUFFIX, xml, suffix, rule);
                    regExpected = readInt(ID_DIGITS, xml, regExpected);
                    guid = readBoolean(ID_GUID, xml, guid);
                    lastNumericValue = readInt(ID_LAST_NUMERIC_VALUE, xml, lastNumericValue);
                    if (generator == null) {
                        // A new generator gets exactly the merged values.
                        registry.addGenerator(targetModelType, prefix, suffix, regExpected, guid, lastNumericValue);
                    } else {
                        // Keep the highest last numeric value.
                        int max = Math.max(lastNumericValue, generator.getLastNumericValue());
                        generator.setIdPrefix(prefix);
                        generator.setIdSuffix(suffix);
                        generator.setIdDigits(regExpected);
                        generator.setIdGuid(guid);
                        generator.setLastNumericValue(max);
                    }
                }
            }
        }
        return result;
    }

    @Override
    public void repair(XmlElement xml, ModelElement2 target, ValidationContext context, RuleContext rule) {
    }
}
