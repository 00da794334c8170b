/*
 * Moves the "value" entry of each JavaAnnotationProperty object found in element records into a
 * "value_string" entry. upgrade visits every element id, parses the element's content and passes
 * the root object to convertAnnotationValues. That method recurses through nested objects and
 * arrays of objects and reports whether anything changed. Only changed records are re-serialized
 * and saved through updateRecord.
 */
package icons;

public class AnnotationPropertyValueMigration extends ProjectMigration {

  @Override
  protected String getVersion() {
    return "20131202";
  }

  public String getDescription() {
    return "enhance JavaAnnotationProperty to support reference to model";
  }

  @Override
  protected void upgrade(Transaction transaction, ConversionLog log, MigrationOptions options) throws Exception {
    String[] ids = transaction.getElements().getIds();
    if (ids != null) {
      for (String id : ids) {
        ElementRecord element = transaction.getElements().getById(id);
        JsonObject joElement = parseJson(element.getContent());
        // Elements with no conversion are neither re-serialized nor updated.
        if (convertAnnotationValues(joElement)) {
          element.setContent(toJson(joElement));
          updateRecord(transaction, element, log);
        }
      }
    }
  }

  private boolean convertAnnotationValues(JsonObject joData) {
    boolean changed = false;
    if ("JavaAnnotationProperty".equals(joData.getClassName())) {
      JsonValue jvValue = joData.get("value");
      String valueString = null;
      if (jvValue != null) {
        // The old key is removed even when its string form is null, so changed is true whenever
        // the key existed; value_string is written only for a non-null string.
        joData.remove("value");
        valueString = jvValue.asString();
        changed = true;
      }
      if (valueString != null) {
        setProperty(joData, "value_string", valueString);
      }
    }
    // Recursion covers every object, including converted ones, so annotation properties nested at
    // any depth, directly or inside arrays, are reached.
    JsonValue[] props = joData.getValues();
    if (props != null) {
      for (JsonValue propValue : props) {
        if (propValue.isComplex()) {
          Object propObj = propValue.getValue();
          if (propObj instanceof JsonObject) {
            // The |= operator keeps a true from earlier siblings and still evaluates every
            // recursive call.
            changed |= convertAnnotationValues((JsonObject) propObj);
          } else if (propObj instanceof Object[]) {
            Object[] propItems = (Object[]) propObj;
            for (Object prop : propItems) {
              if (prop instanceof JsonObject) {
                changed |= convertAnnotationValues((JsonObject) prop);
              }
            }
          }
        }
      }
    }
    return changed;
  }
}
