package icons;

import java.awt.Color;
import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

/**
 * Moves (old) element name texts alignment settings to element base type definitions.
 */
public class ConvertDefaultModelElementNameAlignment extends ProjectMigration {
    
    @Override
    protected String getVersion() {
        return "20140717";
    }
    
    public String getDescription() {
        return "convert default model element name alignment"; //$NON-NLS-1$
    }
    
    @Override
    protected void apply(Transaction transaction, ConversionLog log, MigrationOptions options) throws Exception {
        ElementRecord[] records = transaction.elements().findElements("ProjectFormat"); //$NON-NLS-1$
        if (records != null && records.length > 0) {
            ElementRecord recordFormat = records[0];
            ElementNameSetting[] settings = ElementNameSettings.getAll();
            // read defaults from project format
            Font font = null;
            Color color = null;
            String json = recordFormat.getContent();
            if (json != null && json.length() > 0) {
                JsonObject model = parseModel(json);
                if (model != null) {
                    Object fontName = lookupPropertyValue(model, "ProjectFormat", "defaultFontName"); //$NON-NLS-1$ //$NON-NLS-2$
                    Object fontSize = lookupPropertyValue(model, "ProjectFormat", "defaultFontSize"); //$NON-NLS-1$ //$NON-NLS-2$
                    Object fontStyle = lookupPropertyValue(model, "ProjectFormat", "defaultFontStyle"); //$NON-NLS-1$ //$NON-NLS-2$
                    Object fontColor = lookupPropertyValue(model, "ProjectFormat", "defaultFontColor"); //$NON-NLS-1$ //$NON-NLS-2$
                    if (fontName instanceof String && fontSize instanceof Long && fontStyle instanceof Long && fontColor instanceof Long) {
                        font = new Font((String)fontName, ((Long)fontStyle).intValue(), ((Long)fontSize).intValue());
                        color = new Color(((Long)fontColor).intValue());
                    }
                }
            }
            if (font == null) {
                DefaultTextStyle defaults = AppContext2.getInstance().getDefaultTextStyle();
                font = defaults.getFont();
                color = defaults.getColor();
            }
            
            // find element font models
            Map map = buildElementFontMap(transaction);

            // process settings
            for (ElementNameSetting setting : settings) {
                int alignment = mapAlignmentCode(setting.alignment);
                ElementFontEntry entry = (ElementFontEntry)map.get(setting.name);
                if (entry != null) {
                    JsonObject model = entry.model;
                    model.put("modelElementNameAlignment", alignment, false); //$NON-NLS-1$
                    Integer fontSize = setting.fontSize;
                    if (fontSize != null) {
                        JsonPrimitive prop = model.getProperty("fontSize"); //$NON-NLS-1$
                        if (prop == null) {
                            prop = model.addProperty("fontSize"); //$NON-NLS-1$
                        }
                        Object value = prop.getValue();
                        if (!(value instanceof Long) || ((Long)value).intValue() != fontSize.intValue()) {
                            prop.setValue((Object)Long.valueOf(fontSize.intValue()));
                        }
                    }
                    ElementRecord record = entry.element;
                    record.setContent(toJson(model));
                    saveElement(transaction, record, log);
                }
                else {
                    addElementFontModel(transaction, log, recordFormat, setting, alignment, font, color);
                }
            }
        }
    }

    private Object lookupPropertyValue(JsonObject model, String tagName, String propertyName) {
        JsonPrimitive prop = model.getProperty(propertyName);
        return prop != null ? prop.getValue() : ModelDefaults.get(tagName, propertyName);
    }

    // legacy alignment codes map one to one, unknown codes fall back to 9
    private int mapAlignmentCode(char alignment) {
        int value = 9;

        if (alignment == '\u0006') {
            value = 6;
        }
        else if (alignment == '\u0007') {
            value = 7;
        }
        else if (alignment == '\b') {
            value = 8;
        }
        else if (alignment == '\u0004') {
            value = 4;
        }
        else if (alignment == '\u0003') {
            value = 3;
        }
        else if (alignment == '\u0005') {
            value = 5;
        }
        else if (alignment == '\0') {
            value = 0;
        }
        else if (alignment == '\u0001') {
            value = 1;
        }
        else if (alignment == '\u0002') {
            value = 2;
        }
        else if (alignment == '\t') {
            value = 9;
        }
        return value;
    }

    private Map buildElementFontMap(Transaction transaction) throws Exception {
        Map map = new HashMap(100);
        ElementRecord[] records = transaction.elements().findElements("ProjectElementFontModel"); //$NON-NLS-1$
        if (records != null && records.length > 0) {
            for (ElementRecord record : records) {
                String json = record.getContent();
                if (json != null) {
                    JsonObject model = parseModel(json);
                    if (model != null) {
                        JsonPrimitive prop = model.getProperty("baseType"); //$NON-NLS-1$
                        if (prop != null) {
                            Object value = prop.getValue();
                            if (value instanceof String) {
                                map.put(value, new ElementFontEntry(record, model));
                            }
                        }
                    }
                }
            }
        }
        return map;
    }

    private void addElementFontModel(Transaction transaction, ConversionLog taskLog, ElementRecord recordFormat,
        ElementNameSetting setting, int alignment, Font defaultFont, Color defaultColor) throws Exception {
            ElementRecord record = findOrCreateElement(transaction, transaction.getProject().getId(),
                    "ProjectElementFontModel", taskLog); //$NON-NLS-1$
            if (record != null) {
                String json = record.getContent();
                if (json != null) {
                    JsonObject model = parseModel(json);
                    if (model != null) {
                        model.put("baseType", setting.name, false); //$NON-NLS-1$
                        model.put("modelElementNameAlignment", alignment, false); //$NON-NLS-1$
                        applyFontSettings(model, setting, defaultFont, defaultColor);
                        record.setContent(toJson(model));
                        prepareElement(transaction, record, taskLog);
                        linkElements(transaction, recordFormat, record, false, taskLog);
                        
                        // add a reference to the project format
                        addShapeFontModel(transaction, taskLog, record, recordFormat);
                    }
                }
            }
        }

    private void addShapeFontModel(Transaction transaction, ConversionLog taskLog, ElementRecord recordShape,
        ElementRecord fontRecord) throws Exception {
            String json = fontRecord.getContent();
            if (json != null) {
                JsonObject model = parseModel(json);
                if (model != null) {
                    JsonPrimitive prop = model.getProperty("shapeElementFontModels"); //$NON-NLS-1$
                    if (prop == null) {
                        prop = model.addProperty("shapeElementFontModels"); //$NON-NLS-1$
                    }
                    TextValue ref = new TextValue(referenceOf(transaction, recordShape));
                    Object[] refs;
                    Object value = prop.getValue();
                    if (!(value instanceof Object[])) {
                        refs = new Object[1];
                        refs[0] = ref;
                    }
                    else {
                        Object[] old = (Object[])value;
                        int count = old.length;
                        refs = new Object[count + 1];
                        System.arraycopy(old, 0, refs, 0, count);
                        refs[count] = ref;
                    }
                    prop.setValue(refs);
                    fontRecord.setContent(toJson(model));
                    saveElement(transaction, fontRecord, taskLog);
                }
            }
        }

    private void applyFontSettings(JsonObject model, ElementNameSetting setting, Font font, Color color) {
        DefaultTextStyle defaults = AppContext2.getInstance().getDefaultTextStyle();
        if (font != null) {
            model.put("fontName", font.getName(), false); //$NON-NLS-1$
            Integer fontSize = setting.fontSize;
            model.put("fontSize", fontSize != null ? fontSize.intValue() : font.getSize(), false); //$NON-NLS-1$
            model.put("fontStyle", font.getStyle(), false); //$NON-NLS-1$
        }
        if (color != null) {
            model.put("color", color.getRGB(), false); //$NON-NLS-1$
        }
    }
}
