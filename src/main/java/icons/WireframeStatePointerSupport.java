/*
 * Replaces each wireframe state's list of step references with WFDStateStepExtension elements that
 * link the state and the step in both directions. A first pass creates the extensions and appends
 * each one to the state's stateStepExtensions. It also appends a state$extension reference to the
 * referenced step object, then drops steps and saves the state. A second pass reorders each
 * touched step's references to follow its old states list and removes that list. A last pass saves
 * every step-owning element from the parsed JSON cached in the first pass.
 */
package icons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

public class WireframeStatePointerSupport extends UpgradeTask
{
  @Override
  protected String getVersion()
  {
    return "20140215";
  }

  public String getDescription()
  {
    return "wireframe state support pointer";
  }

  @Override
  protected void upgrade(Transaction transaction, ConversionLog log,
    MigrationOptions options)
    throws Exception
  {
    ElementRecord[] stateRecords = transaction.getElements().findByType(
      "WFDState");
    if (stateRecords != null)
    {
      // stateMap caches step-owner records by id and stateJsonMap caches their parsed JSON, so
      // several states that reference one owner all edit the same object, which the final loop
      // saves once. stateStepObjects lists the step objects touched, for the ordering pass.
      HashMap stateMap = new HashMap();
      HashMap stateJsonMap = new HashMap();
      ArrayList stateStepObjects = new ArrayList();
      for (int i = 0; i < stateRecords.length; i++)
      {
        ElementRecord state = stateRecords[i];
        JsonObject stateData = parseJson(state
            .getData());
        JsonValue stepValue = stateData
            .get("steps");
        if (stepValue != null)
        {
          if (stepValue.isArray())
          {
            TextValue[] steps = stepValue
                .asTextArray();
            if (steps != null)
            {
              for (int j = 0; j < steps.length; j++)
              {
                TextValue step = steps[j];
                // The owner's id is taken from the reference text through extractId and a new
                // TextValue, while the step itself is later picked from the owner by the original
                // reference's target id.
                String stepName = new TextValue(
                    TextUtils3.extractId(step
                        .getText()))
                    .getTargetId();
                ElementRecord stepRecord = (ElementRecord) stateMap
                    .get(stepName);
                // Ids that do not resolve are not cached, so they are looked up again on each
                // later reference and the step is skipped.
                if (stepRecord == null)
                {
                  stepRecord = transaction
                      .getElements().findById(
                          stepName);
                  if (stepRecord != null)
                    stateMap.put(stepName,
                        stepRecord);
                }
                if (stepRecord != null)
                {
                  JsonObject stepData = (JsonObject) stateJsonMap
                      .get(stepName);
                  if (stepData == null)
                  {
                    stepData = parseJson(stepRecord
                        .getData());
                    stateJsonMap.put(
                        stepName, stepData);
                  }
                  JsonObject stepStep = ElementNamer
                      .findChild(stepData, step.getTargetId());
                  if (stepStep != null)
                  {
                    if (!stateStepObjects
                        .contains(stepStep))
                      stateStepObjects
                          .add(stepStep);
                    // One extension is created per resolved step reference. It is parented under
                    // the state's JSON id and points back at the state record and at the original
                    // step reference.
                    JsonObject stateStep = createElement(
                        transaction,
                        stateData.getId(),
                        "WFDStateStepExtension",
                        null, null, log);
                    setReferenceProperty(stateStep,
                        "state",
                        new TextValue(
                            state.getId()));
                    setReferenceProperty(stateStep,
                        "stepExtension",
                        new TextValue(step
                            .getText()));
                    // Existing extensions are kept and the new one is appended; a state already
                    // holding two extensions ends up with three.
                    ArrayList temp = new ArrayList();
                    JsonValue tempValue = stateData
                        .get("stateStepExtensions");
                    if (tempValue != null
                        && tempValue.isArray())
                    {
                      JsonObject[] items = tempValue
                          .asObjectArray();
                      if (items != null)
                        temp
                            .addAll(Arrays
                                .asList(items));
                    }
                    temp.add(stateStep);
                    setObjectArrayProperty(
                        stateData,
                        "stateStepExtensions",
                        (JsonObject[]) temp
                            .toArray(new JsonObject[temp
                                .size()]));
                    temp = new ArrayList();
                    tempValue = stepStep
                        .get("stateStepExtensions");
                    if (tempValue != null
                        && tempValue.isArray())
                    {
                      TextValue[] items = tempValue
                          .asTextArray();
                      if (items != null)
                        temp
                            .addAll(Arrays
                                .asList(items));
                    }
                    // The step side records the link as the state id and the extension id joined
                    // by a dollar sign.
                    temp.add(new TextValue(
                        state.getId() + "$"
                            + stateStep.getId()));
                    setArrayProperty(stepStep,
                        "stateStepExtensions",
                        temp
                            .toArray(new TextValue[temp
                                .size()]));
                  }
                }
              }
            }
          }
          // steps is dropped and the state saved whenever the key exists, even if it was not an
          // array or none of its references resolved.
          stateData.remove("steps");
          state.setData(toJson(stateData));
          saveElement(transaction, state, log);
        }
      }

      // Create an ordering by using the "states" property
      for (Iterator stepStepIterator = stateStepObjects.iterator(); stepStepIterator
          .hasNext();)
      {
        JsonObject stepStep = (JsonObject) stepStepIterator.next();
        JsonValue stateValue = stepStep.get("states");
        if (stateValue != null)
        {
          if (stateValue.isArray())
          {
            TextValue[] steps = stateValue.asTextArray();
            // Sorting happens only when both the old states list and the extension list hold at
            // least two entries; with one entry there is nothing to order.
            if (steps != null && steps.length >= 2)
            {
              // Build ordered list of ids
              ArrayList order = new ArrayList();
              for (int i = 0; i < steps.length; i++)
              {
                TextValue step = steps[i];
                String stepName = TextUtils3
                    .extractId(step.getText());
                order.add(stepName);
              }
              JsonValue stateStepValue = stepStep
                  .get("stateStepExtensions");
              if (stateStepValue != null && stateStepValue.isArray())
              {
                TextValue[] stateSteps = stateStepValue.asTextArray();
                if (stateSteps != null && stateSteps.length >= 2)
                {
                  ArrayList temp = new ArrayList();
                  temp.addAll(Arrays
                      .asList(stateSteps));
                  // Each extension reference is ranked by the position of its extracted id in the
                  // old states order, with unknown ids pushed to the end. Collections.sort is
                  // stable, so ties keep their existing order.
                  Collections.sort(temp, new StateOrderComparator(this,
                      order));
                  setArrayProperty(stepStep, "stateStepExtensions",
                      temp.toArray(new TextValue[temp.size()]));
                }
              }
            }
          }
          // states is removed whenever present, including when it was too short to sort by or was
          // not an array.
          stepStep.remove("states");
        }
      }
      for (Iterator stateIterator = stateMap.keySet().iterator(); stateIterator
          .hasNext();)
      {
        String stateName = (String) stateIterator.next();
        ElementRecord state = (ElementRecord) stateMap
            .get(stateName);
        JsonObject stateData = (JsonObject) stateJsonMap
            .get(stateName);
        // Every cached owner is rewritten from its shared parsed object, so all extension
        // references added through any state are saved in one write.
        state.setData(toJson(stateData));
        saveElement(transaction, state, log);
      }
    }
  }
}
