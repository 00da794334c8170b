/*
 * Keeps a choice shape's clause regions, one ClauseRegionInfo per alternative plus an optional
 * else region, in step with the inherited shape state. write stores them under
 * "_clauseRegionsInfos" and "_elseClauseRegionInfo", and both read and handlePropertyChange
 * rebuild them from those same keys through readClauseRegions and readElseClauseRegion.
 * collectCorresponders registers the same two names. copy gives the duplicate its own
 * ClauseRegionInfo objects holding the same ids. The shape also refuses connections and disables
 * resize handle 3.
 */
package icons;

import java.io.IOException;
import java.util.Collection;

public class ChoiceShape extends ChoiceShapeBase implements ClauseRegionOwner {

    @Override
    public boolean isResizeHandleEnabled(int direction) {
      // Handle 3 is off whatever the base class says; every other direction defers to it.
      return direction != 3 && super.isResizeHandleEnabled(direction);
    }

    @Override
    public boolean handlePropertyChange(TimeRange timeRange, ChangeContext credentials) {
        // The base result is kept for other properties, and either clause key forces it to true.
        boolean result = super.handlePropertyChange(timeRange, credentials);
        String propertyName = timeRange.getPropertyName();
        if ("_clauseRegionsInfos".equals(propertyName)) {
            result = true;
            JsonValue clauseRegionsInfoList = JsonValues.toJsonValue(timeRange.getNewValue(), propertyName);
            // A change carrying no value clears the alternatives, because readClauseRegions alone
            // would leave the old array in place.
            if (clauseRegionsInfoList.hasValue()) {
                readClauseRegions(clauseRegionsInfoList);
            } else {
                setClauseRegions(null);
            }
        } else if ("_elseClauseRegionInfo".equals(propertyName)) {
            result = true;
            JsonValue clauseRegionsInfo = JsonValues.toJsonValue(timeRange.getNewValue(), propertyName);
            // Likewise, an empty else value sets the field to null instead of keeping the previous
            // region.
            if (clauseRegionsInfo.hasValue()) {
                readElseClauseRegion(clauseRegionsInfo);
            } else {
                setElseClauseRegion(null);
            }
        }
        return result;
    }

    @Override
    public boolean isConnectable() {
        return false;
    }

    /** This is the else clause region when it exists. */
    private ClauseRegionInfo elseClauseRegion;

    /** This is the choice alternatives, when they exist. */
      private ClauseRegionInfo[] clauseRegions;

      public ClauseRegionInfo getElseClauseRegion() {
          return elseClauseRegion;
      }

      public void setElseClauseRegion(ClauseRegionInfo elseClauseRegion) {
          this.elseClauseRegion = elseClauseRegion;
      }

      /**
       * Returns the live array, not a copy.
       */
      public ClauseRegionInfo[] getClauseRegions() {
          return clauseRegions;
      }

      public void setClauseRegions(ClauseRegionInfo[] clauseRegions) {
          this.clauseRegions = clauseRegions;
      }

      @Override
      protected ComponentState copy(CopyContext copyContext, ModelRepository modelRepository, boolean deepCopy) {
        // Each region is rebuilt as a new ClauseRegionInfo, so edits to the copy's regions never
        // reach this shape's objects. The array is set on the copy first and filled afterwards,
        // which works because the copy holds the same array reference.
        ChoiceShape copy = (ChoiceShape) super.copy(copyContext, modelRepository, deepCopy);
        if (this.clauseRegions != null) {
            int length = this.clauseRegions.length;
              ClauseRegionInfo[] lRegions = new ClauseRegionInfo[length];
              copy.setClauseRegions(lRegions);
            for (int i = 0; i < length; i++) {
                ClauseRegionInfo source = new ClauseRegionInfo();
                lRegions[i] = source;
                  ClauseRegionInfo oldSource = this.clauseRegions[i];
                  source.setClauseModelId(oldSource.getClauseModelId());
                  source.setBodyRegionId(oldSource.getBodyRegionId());
                  source.setTestRegionId(oldSource.getTestRegionId());
            }
        }
        // The else copy carries only the body and clause ids, the same two fields write stores for
        // it.
        if (this.elseClauseRegion != null) {
            ClauseRegionInfo elseClauseRegion = new ClauseRegionInfo();
            elseClauseRegion.setClauseModelId(this.elseClauseRegion.getClauseModelId());
            elseClauseRegion.setBodyRegionId(this.elseClauseRegion.getBodyRegionId());
            copy.setElseClauseRegion(elseClauseRegion);
        }
        return copy;
    }

    @Override
    protected JsonObject write(SaveContext context) throws IOException {
      JsonObject state = super.write(context);
        // The alternatives key is always written, holding a null array when there are none,
        // whereas the else key below appears only when an else region exists.
        JsonValue stateChoiceRegions = state.addValue("_clauseRegionsInfos");
        ClauseRegionInfo[] myRegions = getClauseRegions();
        JsonValue[] regionValues;
        if (myRegions != null) {
            regionValues = new JsonValue[myRegions.length];
            for (int i = 0; i < myRegions.length; i++) {
                ClauseRegionInfo clauseRegionsInfo = myRegions[i];
                // Each alternative becomes a JsonValue named "value" whose array holds its test,
                // body and clause ids by name, the layout readClauseRegions expects.
                JsonValue value = new JsonValue("value");
                regionValues[i] = value;
                JsonValue[] values = new JsonValue[] {
                  new JsonValue("testRegionId", clauseRegionsInfo.getTestRegionId()),
                  new JsonValue("bodyRegionId", clauseRegionsInfo.getBodyRegionId()),
                  new JsonValue("clauseModelId", clauseRegionsInfo.getClauseModelId()) };
              value.setArray(values);
            }
        } else {
            regionValues = null;
        }
        stateChoiceRegions.setArray(regionValues);
        if (getElseClauseRegion() != null) {
            ClauseRegionInfo elseInfo = getElseClauseRegion();
            JsonValue elseRegionsValue = state.addValue("_elseClauseRegionInfo");
            JsonValue[] values = new JsonValue[] {
              new JsonValue("bodyRegionId", elseInfo.getBodyRegionId()),
              new JsonValue("clauseModelId", elseInfo.getClauseModelId()) };
          elseRegionsValue.setArray(values);
        }
        return state;
    }

    @Override
    protected void read(JsonObject state, LoadContext context) throws IOException, ReadException {
      super.read(state, context);
      // Both keys are optional; an absent key leaves the matching field as it was.
      JsonValue choiceRegions = state.getValue("_clauseRegionsInfos");
      if (choiceRegions != null) {
            readClauseRegions(choiceRegions);
      }
      JsonValue elseRegion = state.getValue("_elseClauseRegionInfo");
      if (elseRegion != null) {
            readElseClauseRegion(elseRegion);
      }
    }

    /**
     * Read else clause region.
   *
     * @param elseRegionValue    the value object for the else clause region
     */
    private void readElseClauseRegion(JsonValue elseRegionValue) {
        // Without a value the existing else region is kept; otherwise a new object replaces it.
        if (elseRegionValue.hasValue()) {
            elseClauseRegion = new ClauseRegionInfo();
            elseClauseRegion.setBodyRegionId(elseRegionValue.get("bodyRegionId").getString());
            elseClauseRegion.setClauseModelId(elseRegionValue.get("clauseModelId").getString());
        }
    }

    /**
     * Read clause regions.
     *
     * @param choiceRegions    the value role containing the array of clause regions.
     */
    private void readClauseRegions(JsonValue choiceRegions) {
        if (choiceRegions.hasValue()) {
            // The array is installed before it is filled, so an empty JSON array yields a
            // zero-length region array rather than null.
            JsonValue[] choiceRegionOptions = choiceRegions.getArray();
            int length = choiceRegionOptions.length;
              ClauseRegionInfo[] regions = new ClauseRegionInfo[length];
              setClauseRegions(regions);
            for (int i = 0; i < length; i++) {
                  JsonValue choiceRegionOption  = choiceRegionOptions[i];
                  ClauseRegionInfo region = new ClauseRegionInfo();
                  regions[i] = region;
                  region.setTestRegionId(choiceRegionOption.get("testRegionId").getString());
                  region.setBodyRegionId(choiceRegionOption.get("bodyRegionId").getString());
                  region.setClauseModelId(choiceRegionOption.get("clauseModelId").getString());
            }
        }
    }

      @Override
      protected void collectCorresponders(Collection corresponders) {
          super.collectCorresponders(corresponders);
          // These are the two property names handlePropertyChange reacts to.
          corresponders. add(new PropertyDef(this, "_elseClauseRegionInfo", 'x'));
          corresponders. add(new PropertyDef(this, "_clauseRegionsInfos", 'x'));
      }
}
