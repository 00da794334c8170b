/*
 * Makes fact type line styling follow fill color, in two steps. patchFactTypeColors edits each
 * FactType model so its line transparency and color match its fill and its line weight is
 * DEFAULT_LINE_WEIGHT. The project default line model for FactType is then either updated in place
 * by patchProjectLineModel or, when none exists, created, linked under the project format and
 * added to the format's defaultLineModels list. readFillColorModel supplies the project-level
 * FactType fill color and transparency for both paths, with BLACK_COLOR and zero transparency as
 * fallbacks.
 */
package icons;

import java.awt.Color;

/**
 * Aligns the line model of fact type elements with their fill color
 * and sets up the project default line model for fact types.
 */
public class ConvertFactTypeLineModel extends ProjectMigration {

	/**
	 * Keys of the nested fill and line objects inside individual fact type models.
	 */
	private static final String FILL_COLOR_KEY = "_fillColor";  //$NON-NLS-1$
	/**
	 * Keys read from the project fill color model whose baseType is FactType.
	 */
	private static final String FILL_COLOR1_KEY = "fillColorColor1"; //$NON-NLS-1$
	private static final String LINE_MODEL_KEY = "_lineModel";  //$NON-NLS-1$
	/**
	 * Keys written to the project default line model.
	 */
	private static final String LINE_COLOR_KEY = "lineColor";  //$NON-NLS-1$
	private static final String WEIGHT_KEY = "weight";  //$NON-NLS-1$
	private static final String COLOR_KEY = "color";  //$NON-NLS-1$
	private static final String COLOR1_KEY = "color1";  //$NON-NLS-1$
	private static final String FILL_TRANSPARENCY_KEY = "fillColorTransparency";  //$NON-NLS-1$
	private static final String LINE_TRANSPARENCY_KEY = "lineTransparency";  //$NON-NLS-1$
	private static final String TRANSPARENCY_KEY = "transparency";  //$NON-NLS-1$
	private static final String BASE_TYPE_KEY = "baseType";  //$NON-NLS-1$
	private static final String LINE_WEIGHT_KEY = "lineWeight";  //$NON-NLS-1$
	private static final String LINE_STROKE_DASHS_KEY = "lineModelStrokeDashs";  //$NON-NLS-1$
	/**
	 * Compared with equals, so any stored weight that is not a Double equal to 0.5, including a
	 * Long, is treated as different and rewritten.
	 */
	private static final Double DEFAULT_LINE_WEIGHT = Double.valueOf(0.5);
	/**
	 * Fill color returned by readFillColorModel when no FactType fill color model gives a Long
	 * value.
	 */
	private static final Long BLACK_COLOR = Long.valueOf(0xFF000000);
	
	@Override
	protected String getVersion() {
    	return "20140829";
    }
    
    public String getDescription() {
    	return "convert fact type line model"; //$NON-NLS-1$
    }
    
	@Override
	protected void apply(Transaction transaction, ConversionLog log, MigrationOptions options) throws Exception {
		// update fact type elements
        patchFactTypeColors(transaction, log);
        // A new default line model is built only when no existing one has baseType FactType; when
        // one exists it has already been updated in place.
        if (!patchProjectLineModel(transaction, log)) {
	        // update default line model
	        ElementRecord[] records = transaction.elements().findElements("ProjectFormat"); //$NON-NLS-1$
	        // Without a project format there is nothing to link a new line model to, so no default
	        // line model is created.
	        if (records != null && records.length > 0) {
	            ElementRecord recordFormat = records[0];
	            ElementRecord recordLine = findOrCreateElement(transaction, transaction.getProject().getId(),
	                    "ProjectDefaultLineModel", log); //$NON-NLS-1$
	            String json = recordLine.getContent();
	            // With empty content the record is still prepared, linked and referenced, but no
	            // properties are written into it.
	            if (json != null && json.length() > 0) {
	                JsonObject model = JsonParser.parse(json);
	                if (model != null) {
	                    model.put("lineWeight", DEFAULT_LINE_WEIGHT, false); //$NON-NLS-1$
	                    model.put(BASE_TYPE_KEY, "FactType", false); //$NON-NLS-1$
	                    FactTypeColorModel line = readFillColorModel(transaction);
	                    model.put(LINE_COLOR_KEY, line.getFillColor(), false);
	                    model.put(LINE_TRANSPARENCY_KEY, line.getFillTransparency(), false);
	                    recordLine.setContent(toJson(model));
	                }
	            }
	            // The record is prepared before linking, and the format reference is added only
	            // after the link exists.
	            prepareElement(transaction, recordLine, log);
	            linkElements(transaction, recordFormat, recordLine, false, log);
	
	            // add a reference to the project format
	            addDefaultLineModel(transaction, log, recordLine, recordFormat);
	        }
        }
    }

    /**
     * Appends a reference to recordLine to the format's defaultLineModels array and saves the
     * format. A missing or non-array value is replaced by a one-element array; an existing array
     * of 2 references becomes a new 3-element array with the new reference last.
     */
    private void addDefaultLineModel(Transaction transaction, ConversionLog taskLog, ElementRecord recordLine,
        ElementRecord recordFormat) throws Exception {
            String json = recordFormat.getContent();
            if (json != null) {
                JsonObject model = parseModel(json);
                if (model != null) {
                    JsonPrimitive prop = model.getProperty("defaultLineModels"); //$NON-NLS-1$
                    if (prop == null) {
                        prop = model.addProperty("defaultLineModels"); //$NON-NLS-1$
                    }
                    TextValue ref = new TextValue(referenceOf(transaction, recordLine));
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
                    recordFormat.setContent(toJson(model));
                    saveElement(transaction, recordFormat, taskLog);
                }
            }
        }

	/**
	 * Returns true as soon as a default line model with baseType FactType is found, even if
	 * nothing needed changing or saving failed. In that model it resets lineWeight, removes the
	 * stroke dash pattern, and copies line color and transparency from readFillColorModel.
	 */
	private boolean patchProjectLineModel(Transaction transaction, ConversionLog log) {
		boolean ret = false;
		ElementRecord[] records = transaction.elements().findElements("ProjectDefaultLineModel"); //$NON-NLS-1$
        if (records != null && records.length > 0) {
        	// stop at the first record with the fact type base type
        	for (int i = 0, length = records.length; !ret && i < length; ++i) {
        		ElementRecord record = records[i];
        		String json = record.getContent();
        		// A substring test skips records that cannot match before parsing; the baseType
        		// check below still confirms the match.
        		if (json != null && json.length() > 0 && json.contains("FactType")) { //$NON-NLS-1$
        			try {
	    				JsonObject model = JsonParser.parse(json);
	    				if (model != null) {
	    					JsonPrimitive prop = model.getProperty(BASE_TYPE_KEY);
	    					if (prop != null) {
	    						Object value = prop.getValue();
	    						if (value instanceof String && "FactType".equals(value)) { //$NON-NLS-1$
	    							ret = true;
	    							boolean updated = false;

	    							prop = model.getProperty(LINE_WEIGHT_KEY);
	    							// lineWeight is rewritten only if the property already exists;
	    							// a missing weight is not added.
	    							if (prop != null && !DEFAULT_LINE_WEIGHT.equals(prop.getValue())) {
	    								prop.setValue((Object)DEFAULT_LINE_WEIGHT);
	    								updated = true;
	    							}

	    							if (model.hasProperty(LINE_STROKE_DASHS_KEY)) {
	    								updated = true;
	    								model.removeProperty(LINE_STROKE_DASHS_KEY);
	    							}
	    							// take the line color from the current fact type fill color model
	    							FactTypeColorModel fillColorModel = readFillColorModel(transaction);
	    							prop = model.getProperty(LINE_COLOR_KEY);
	    							// Line color and transparency are likewise updated only when
	    							// the property is present.
	    							if (prop != null) {
	    								// readFillColorModel only ever stores non-null Longs, so
	    								// calling equals on this value is safe.
	    								Long value1 = fillColorModel.getFillColor();
	    								if (!value1.equals(prop.getValue())) {
	    									prop.setValue((Object)value1);
	    									updated = true;
	    								}
	    							}
	    							prop = model.getProperty(LINE_TRANSPARENCY_KEY);
	    							if (prop != null) {
	    								Long value2 = fillColorModel.getFillTransparency();
	    								if (!value2.equals(prop.getValue())) {
	    									prop.setValue((Object)value2);
	    									updated = true;
	    								}
	    							}
	    							// try to save the content
	    							if (updated) {
	    								// Save failures are logged instead of thrown, so apply
	    								// carries on and still skips creating a new line model.
	    								try {
	        								record.setContent(toJson(model));
	        								saveElement(transaction, record, log);
	    								}
	    								catch (Exception e) {
	    									ErrorLogger.log(e);
	    								}
	    							}
	    						}
	    					}
	    				}
        			}
        			catch (JsonException e) {
        				// A parse error on one record is logged and the loop moves on to the next
        				// record, since ret is still false.
        				ErrorLogger.log(e);
        			}
        		}
        	}
        }
        return ret;
	}
	
	/**
	 * Returns a color model preset to BLACK_COLOR and zero transparency, then overrides each value
	 * with the Long found in the first ProjectFillColorModel whose baseType is FactType. Non-Long
	 * values are ignored, so both getters return non-null Longs.
	 */
	private FactTypeColorModel readFillColorModel(Transaction transaction) {
		FactTypeColorModel ret = new FactTypeColorModel();
		ret.setFillColor(BLACK_COLOR);
		ret.setFillTransparency(Long.valueOf(0L));
		
		ElementRecord[] records = transaction.elements().findElements("ProjectFillColorModel"); //$NON-NLS-1$
        if (records != null && records.length > 0) {
        	boolean found = false;
    		// stop at the first record with the fact type base type
        	for (int i = 0, length = records.length; !found && i < length; ++i) {
        		ElementRecord record = records[i];
        		String json = record.getContent();
        		if (json != null && json.length() > 0 && json.contains("FactType")) { //$NON-NLS-1$
        			try {
	    				JsonObject model = JsonParser.parse(json);
	    				if (model != null) {
	    					JsonPrimitive prop = model.getProperty(BASE_TYPE_KEY);
	    					if (prop != null) {
	    						Object value = prop.getValue();
	    						if (value instanceof String && "FactType".equals(value)) { //$NON-NLS-1$
	    							found = true;
	    							// get the fill color if any
	    							prop = model.getProperty(FILL_COLOR1_KEY);
	    							if (prop != null) {
	    								Object value1 = prop.getValue();
	    								if (value1 instanceof Long) {
	    									ret.setFillColor((Long)value1);
	    								}
	    							}
	    							// get the fill color transparency if any
	    							prop = model.getProperty(FILL_TRANSPARENCY_KEY);
	    							if (prop != null) {
	    								Object value2 = prop.getValue();
	    								if (value2 instanceof Long) {
	    									ret.setFillTransparency((Long)value2);
	    								}
	    							}
	    						}
	    					}
	    				}
        			}
        			catch (JsonException e) {
        				ErrorLogger.log(e);
        			}
        		}
        	}
        }
    	
		return ret;
	}

	/**
	 * For each FactType model that has both a _fillColor and a _lineModel object, copies the fill
	 * transparency and color1 into the line model, forces the line weight to DEFAULT_LINE_WEIGHT,
	 * and saves the record only if something changed.
	 */
	private void patchFactTypeColors(Transaction transaction, ConversionLog log) throws Exception {
        FactTypeRecord[] records = transaction.models().findModels("FactType"); //$NON-NLS-1$
        if (records != null && records.length > 0) {
            for (FactTypeRecord record : records) {
                String json = record.getContent();
                if (json != null && json.length() > 0) {
                    JsonObject model = parseModel(json);
                    if (model != null) {
                        JsonPrimitive fillColor = model.getProperty(FILL_COLOR_KEY);
                        JsonPrimitive lineModel = model.getProperty(LINE_MODEL_KEY);
                        if (fillColor != null && lineModel != null) {
                        	boolean updated = false;
                        	//get transparency and compare
                        	JsonPrimitive fillTransparency = fillColor.getChild(TRANSPARENCY_KEY);
                        	JsonPrimitive lineTransparency = lineModel.getChild(TRANSPARENCY_KEY);
                            if (fillTransparency != null && lineTransparency != null) {
                            	Object value1 = fillTransparency.getValue();
                            	Object value2 = lineTransparency.getValue();
                            	if (value1 instanceof Long && value2 instanceof Long) {
                            		// Transparencies are compared as ints, so Longs differing only
                            		// above 32 bits count as equal.
                            		if (((Long)value1).intValue() != ((Long)value2).intValue()) {
                            			updated = true;
                            			lineTransparency.setValue(value1);
                            		}
                            	}
                            }
                            //ensure the default line weight is 0.5
                            JsonPrimitive primitive = lineModel.getChild(WEIGHT_KEY);
                            if (primitive != null && !DEFAULT_LINE_WEIGHT.equals(primitive.getValue())) {
                                updated = true;
                                primitive.setValue((Object)DEFAULT_LINE_WEIGHT);
                            }
                            // get color and compare
                            JsonPrimitive fillColor1 = fillColor.getChild(COLOR1_KEY);
                            JsonPrimitive lineColor = lineModel.getChild(COLOR_KEY);
                            if (fillColor1 != null && lineColor != null) {
                            	// Both values must be arrays before asColor decodes them. The
                            	// decoded Colors are compared, but the raw array value of the fill
                            	// color is copied into the line color.
                            	if (fillColor1.getValue() instanceof Object[] && lineColor.getValue() instanceof Object[]) {
                            		Color color1 = fillColor1.asColor();
                            		Color color2 = lineColor.asColor();
                            		if (color1 != null && color2 != null && !color2.equals(color1)) {
                            			updated = true;
                            			lineColor.setValue(fillColor1.getValue());
                            		}
                            	}
                            }
                            // save model if any change occur
                            if (updated) {
                            	record.setContent(toJson(model));
                            	saveElement(transaction, record, log);
                            }
                        }
                    }
                }
            }
        }
    }
	
}
