/*
 * Keeps five display settings for a use case diagram, three booleans and two integer options, and
 * carries them through each path the diagram base uses: saving to and loading from a state record,
 * the generic property table, copying to another diagram, and change detection against a source
 * state. Each setter marks the diagram dirty and fires a property-change event only when the value
 * actually changes, and the other paths reuse these setters or the same key constants. The
 * extension point and id flags start from the application settings, so their defaults can vary,
 * which is why they are handled differently from the other three.
 */
package icons;

import java.io.IOException;
import java.util.Collection;

/** UseCaseDiagram holds the display options for the use cases
  * and actors shown on a use case diagram.
  */
public
abstract
class UseCaseDiagram extends DiagramBase {

/**** BEGIN ClassData ****/
  public static final
  String propShowExtendCondition = "showExtendCondition";

  public static final
  String propShowUseCaseExtensionPoint = "showUseCaseExtensionPoint";

  public static final
  String propShowUseCaseId = "showUseCaseId";

  public static final
  String propUseCaseDisplayOption = "useCaseDisplayOption";

  /**
   * Its key string has a leading underscore, unlike the other keys; save, load, property lookup
   * and comparison all use this constant, so changing the string would stop values already saved
   * under it from being read.
   */
  public static final
  String propActorDisplayOption = "_actorDisplayOption";

  //values for the useCaseDisplayOption
  public static final
  int useCaseOptionNone = 0;

  public static final
  int useCaseOptionFirst = 1;

  public static final
  int useCaseOptionSecond = 2;

  public static final
  int useCaseOptionThird = 3;

  //values for the actorDisplayOption
  public static final
  int actorOptionNone = 0;

  public static final
  int actorOptionFirst = 1;

  public static final
  int actorOptionSecond = 2;

  public static final int actorOptionThird = 3;

  //All elements that can be added to a use case diagram
  private static final
  String [] elementTypeNames = new String [] {
    "DiagramInfo",
    "NOTE",
    "DiagramOverview",
    "Constraint",
    "Containment",
    "VisioShape",
    "GenericShape",
    "GenericConnector",
    "Anchor",
    "UseCase",
    "Actor",
    "System",
    "Package",
    "Subsystem",
    "Association",
    "Include",
    "Extend",
    "Dependency",
    "Generalization",
    "Realization",
    "Collaboration"
  };
/**** END ClassData ****/

  protected boolean extendConditionShown = false;
  /**
   * The initial value is read from the application settings when the diagram is constructed, so
   * diagrams created under different settings start differently.
   */
  protected boolean useCaseExtensionPointShown =
      AppSettingsRegistry.getInstance().getSettings().getDefaultShowUseCaseExtensionPoint();
  protected boolean useCaseIdShown =
      AppSettingsRegistry.getInstance().getSettings().getDefaultShowUseCaseId();

  /**
   * Zero means no option is chosen; save and compare treat it as the default.
   */
  protected int useCaseDisplayOption = useCaseOptionNone;
  protected int actorDisplayOption = actorOptionNone;

/**** BEGIN Methods ****/

  public
  UseCaseDiagram() {
    // Registers the use case element list with the third flag true, unlike the wireframe and user
    // interface diagrams.
    super("UseCaseDiagram", elementTypeNames, true);
  }

  @Override
  protected
  StateRecord createSaveState(SaveContext saveInfo)
    throws IOException
  {
    StateRecord stateObj = super.createSaveState(saveInfo);

    // The extend condition is written only when true, because false is the field's initial value
    // and load falls back to it when the key is absent.
    if (extendConditionShown) {
      r_saveSetProperty(stateObj, propShowExtendCondition,
          extendConditionShown);
    }

    // Both settings-driven flags are always written, because a missing key would load as whatever
    // the current application default is rather than the saved value.
    r_saveSetProperty(stateObj, propShowUseCaseExtensionPoint,
        useCaseExtensionPointShown);

    r_saveSetProperty(stateObj, propShowUseCaseId, useCaseIdShown);

    // Display options are written only when not none; on load a missing key leaves the field at
    // its initial none.
    if (useCaseDisplayOption != useCaseOptionNone) {
      r_saveSetProperty(stateObj, propUseCaseDisplayOption,
          useCaseDisplayOption);
     }

     if (actorDisplayOption != actorOptionNone) {
       r_saveSetProperty(stateObj, propActorDisplayOption,
         actorDisplayOption);
     }
     return stateObj;
  }

  @Override
  protected
  void loadState(StateRecord stateObj, LoadOptions loadInfo)
    throws IOException, StateLoadException
  {
    // Base state is loaded first; each property read passes the current field as the fallback, so
    // a key missing from the record leaves the initial or settings-derived value in place.
    super.loadState(stateObj, loadInfo);
    extendConditionShown = r_loadGetPropertyAsBoolean(stateObj,
                                    propShowExtendCondition,
                                    extendConditionShown);
    useCaseExtensionPointShown = r_loadGetPropertyAsBoolean(stateObj,
                propShowUseCaseExtensionPoint, useCaseExtensionPointShown);

    useCaseIdShown = r_loadGetPropertyAsBoolean(stateObj,
          propShowUseCaseId, useCaseIdShown);

    useCaseDisplayOption = r_loadGetPropertyAsInt(stateObj,
         propUseCaseDisplayOption, useCaseDisplayOption );
    actorDisplayOption = r_loadGetPropertyAsInt(stateObj,
       propActorDisplayOption, actorDisplayOption);
  }

  @Override
  protected
  void addProperties(Collection propList) {
    // Adds the five keys after the base properties; the three flags use type code 'a' and the two
    // options use 'e'.
    super.addProperties(propList);
    propList.add(new DiagramProperty(this, propShowExtendCondition,
                'a'));
    propList.add(new DiagramProperty(this, propShowUseCaseExtensionPoint,
                'a'));
    propList.add(new DiagramProperty(this, propShowUseCaseId,
                'a'));
    propList.add(new DiagramProperty(this, propUseCaseDisplayOption,
                'e'));
    propList.add(new DiagramProperty(this, propActorDisplayOption,
                'e'));
  }

  @Override
  public void
  setBooleanProperty(String propId, boolean value)
  {
    // Dispatches by calling equals on the constant, so a null propId falls through to the base, as
    // does any key not handled here.
    if(propShowExtendCondition.equals(propId)) {
      setShowExtendCondition(value);
    } else if (propShowUseCaseExtensionPoint.equals(propId)) {
      setShowUseCaseExtensionPoint(value);
    } else if (propShowUseCaseId.equals(propId)) {
      setShowUseCaseId(value);

    } else {
      super.setBooleanProperty(propId, value);
    }
  }

  @Override
  public boolean
  getBooleanProperty(String propId)
  {
    // Reads go through the public getters for the same three keys; any other key is answered by
    // the base.
    if(propShowExtendCondition.equals(propId)) {
      return getShowExtendCondition();
    } else if (propShowUseCaseExtensionPoint.equals(propId)) {
      return getShowUseCaseExtensionPoint();
    } else if (propShowUseCaseId.equals(propId)) {
      return getShowUseCaseId();

    } else {
      return super.getBooleanProperty(propId);
    }
  }

  @Override
  public void
  setIntProperty(String propId, int value)
  {
    // Routes the two option keys to their setters so that a change is marked dirty and announced;
    // the value is stored without a range check.
    if(propUseCaseDisplayOption.equals(propId)) {
      setUseCaseDisplayOption(value);
    } else if (propActorDisplayOption.equals(propId)) {
      setActorDisplayOption(value);
    } else {
      super.setIntProperty(propId, value);
    }
  }

  @Override
  public int
  getIntProperty(String propId)
  {
    if(propUseCaseDisplayOption.equals(propId)) {
      return getUseCaseDisplayOption();
    } else if (propActorDisplayOption.equals(propId)) {
      return getActorDisplayOption();
    } else {
      return super.getIntProperty(propId);
    }
  }

  public void
  setShowExtendCondition(boolean value)
  {
    // Only a real change updates the field, marks the diagram dirty and fires the event; the old
    // value is captured first so listeners receive both values.
    if (value != extendConditionShown) {
      boolean oldValue = extendConditionShown;
      extendConditionShown = value;
      markDirty();
      fireBooleanPropertyChange(propShowExtendCondition, oldValue, value);
    }
  }

  public boolean
  getShowExtendCondition()
  {
    return extendConditionShown;
  }

  @Override
  public void
  copyTo(DiagramElement3 targetObj) {
    // Base fields are copied first; the cast throws ClassCastException if the target is not a use
    // case diagram. Because the setters are used, the target fires events and is marked dirty only
    // for values that differ.
    super.copyTo(targetObj);
    UseCaseDiagram target = (UseCaseDiagram) targetObj;
    target.setShowExtendCondition(getShowExtendCondition());
    target.setShowUseCaseExtensionPoint(getShowUseCaseExtensionPoint());
    target.setShowUseCaseId(getShowUseCaseId());
    target.setUseCaseDisplayOption(getUseCaseDisplayOption());
    target.setActorDisplayOption(getActorDisplayOption());
  }

  /** Records 'a' changes when there is no source state and 'u' changes
    * where this diagram differs from the source state.
    */
  @Override
  protected void compareState(StateRecord sourceState, ChangeList sink,
      ChangeOptions options)
  {
    // Each of the five properties follows the same three cases. With no source state, an 'a'
    // record is added only if the value differs from its default. With a set source value, a 'u'
    // record carries both values when they differ. With the key absent or unset, a 'u' record
    // carries only the current value when it differs from its default.
    super.compareState(sourceState, sink, options);

    // For the extend condition the default is false, so only true produces a record.
    if (null == sourceState) {
      if (extendConditionShown ) {
        ChangeRecord attRec = new ChangeRecord('a',
              propShowExtendCondition);
        attRec.setValueHandler(new BooleanValueHandler(attRec, sink));
        attRec.setBooleanValue(extendConditionShown );
        sink.addRecord(attRec);
      }
    } else {
      StateValue val = sourceState.getProperty(
          propShowExtendCondition);
      // Example: a source value of true and a current value of false give a 'u' record with value
      // false and source value true.
      if (null != val && val.isSet()) {
        boolean tempValue = val.getBoolean();
        if (extendConditionShown !=tempValue) {
          ChangeRecord attRec = new ChangeRecord('u',
              propShowExtendCondition);
          attRec.setValueHandler(new BooleanValueHandler(attRec, sink));
          attRec.setBooleanValue(extendConditionShown);
          attRec.setSourceBooleanValue(tempValue);
          sink.addRecord(attRec);
        }
      }  else {
        if (extendConditionShown ) {
          ChangeRecord attRec = new ChangeRecord('u',
              propShowExtendCondition);
          attRec.setValueHandler(new BooleanValueHandler(attRec, sink));
          attRec.setBooleanValue(extendConditionShown);
          sink.addRecord(attRec);
        }
      }
    }

    if (null == sourceState) {
      // The default is read from the settings on each call, so the same diagram can produce a
      // record or not depending on the current setting.
      if (useCaseExtensionPointShown !=
          AppSettingsRegistry.getInstance().getSettings().getDefaultShowUseCaseExtensionPoint()) {
        ChangeRecord attRec = new ChangeRecord('a',
              propShowUseCaseExtensionPoint);
        attRec.setValueHandler(new BooleanValueHandler(attRec, sink));
        attRec.setBooleanValue(useCaseExtensionPointShown );
        sink.addRecord(attRec);
      }

    } else {
      StateValue val = sourceState.getProperty(
          propShowUseCaseExtensionPoint);
      if (null != val && val.isSet()) {
        boolean tempValue = val.getBoolean();
        if (useCaseExtensionPointShown !=tempValue) {
          ChangeRecord attRec = new ChangeRecord('u',
              propShowUseCaseExtensionPoint);
          attRec.setValueHandler(new BooleanValueHandler(attRec, sink));
          attRec.setBooleanValue(useCaseExtensionPointShown);
          attRec.setSourceBooleanValue(tempValue);
          sink.addRecord(attRec);
        }
      } else {
        if (useCaseExtensionPointShown !=
            AppSettingsRegistry.getInstance().getSettings().getDefaultShowUseCaseExtensionPoint()) {
          ChangeRecord attRec = new ChangeRecord('u',
              propShowUseCaseExtensionPoint);
          attRec.setValueHandler(new BooleanValueHandler(attRec, sink));
          attRec.setBooleanValue(useCaseExtensionPointShown);
          sink.addRecord(attRec);
        }
      }
    }

    if (null == sourceState) {
      // Uses the same settings-based default as above, here for the id flag.
      if (useCaseIdShown != AppSettingsRegistry.getInstance().getSettings().getDefaultShowUseCaseId()) {
        ChangeRecord attRec = new ChangeRecord('a',
              propShowUseCaseId);
        attRec.setValueHandler(new BooleanValueHandler(attRec, sink));
        attRec.setBooleanValue(useCaseIdShown);
        sink.addRecord(attRec);
      }

    } else {
      StateValue val = sourceState.getProperty(
          propShowUseCaseId);
      if (null != val && val.isSet()) {
        boolean tempValue = val.getBoolean();
        if (useCaseIdShown !=tempValue) {
          ChangeRecord attRec = new ChangeRecord('u',
              propShowUseCaseId);
          attRec.setValueHandler(new BooleanValueHandler(attRec, sink));
          attRec.setBooleanValue(useCaseIdShown);
          attRec.setSourceBooleanValue(tempValue);
          sink.addRecord(attRec);
        }
      }  else {
        if (useCaseIdShown != AppSettingsRegistry.getInstance().getSettings().getDefaultShowUseCaseId()) {
          ChangeRecord attRec = new ChangeRecord('u',
              propShowUseCaseId);
          attRec.setValueHandler(new BooleanValueHandler(attRec, sink));
          attRec.setBooleanValue(useCaseIdShown);
          sink.addRecord(attRec);
        }
      }
    }

    if (null == sourceState) {
      // Example: option 2 with no source state gives an 'a' record with value 2; option 0 gives no
      // record.
      if (useCaseDisplayOption != useCaseOptionNone) {
        ChangeRecord attRec = new ChangeRecord(
            'a', propUseCaseDisplayOption);
        attRec.setValueHandler(new IntValueHandler(attRec, sink));
        attRec.setIntValue(useCaseDisplayOption);
        sink.addRecord(attRec);
      }
    } else {
      StateValue val = sourceState.getProperty(propUseCaseDisplayOption);
      if (null != val && val.isSet()) {
        int tempVal = val.getInt();
        // Example: a source value of 1 and a current value of 3 give a 'u' record with value 3 and
        // source value 1; equal values give nothing.
        if (useCaseDisplayOption !=tempVal) {
          ChangeRecord attRec = new ChangeRecord(
              'u', propUseCaseDisplayOption);
          attRec.setValueHandler(new IntValueHandler(attRec, sink));
          attRec.setIntValue(useCaseDisplayOption);
          attRec.setSourceIntValue(tempVal);
          sink.addRecord(attRec);
        }
      }  else if (useCaseDisplayOption
          != useCaseOptionNone) {
        ChangeRecord attRec = new ChangeRecord(
            'u', propUseCaseDisplayOption);
        attRec.setValueHandler(new IntValueHandler(attRec, sink));
        attRec.setIntValue(useCaseDisplayOption);
        sink.addRecord(attRec);
      }
    }

    if (null == sourceState) {
      // The actor option follows the same rules, with none as its default.
      if (actorDisplayOption != actorOptionNone) {
        ChangeRecord attRec = new ChangeRecord(
            'a', propActorDisplayOption);
        attRec.setValueHandler(new IntValueHandler(attRec, sink));
        attRec.setIntValue(actorDisplayOption);
        sink.addRecord(attRec);
      }
    } else {
      StateValue val = sourceState.getProperty(propActorDisplayOption);
      if (null != val && val.isSet()) {
        int tempVal = val.getInt();
        if (actorDisplayOption !=tempVal) {
          ChangeRecord attRec = new ChangeRecord(
              'u', propActorDisplayOption);
          attRec.setValueHandler(new IntValueHandler(attRec, sink));
          attRec.setIntValue(actorDisplayOption);
          attRec.setSourceIntValue(tempVal);
          sink.addRecord(attRec);
        }
      }  else if (actorDisplayOption != actorOptionNone) {
        ChangeRecord attRec = new ChangeRecord(
            'u', propActorDisplayOption);
        attRec.setValueHandler(new IntValueHandler(attRec, sink));
        attRec.setIntValue(actorDisplayOption);
        sink.addRecord(attRec);
      }
    }
  }

  public void
  setShowUseCaseExtensionPoint(boolean value) {
    // Uses the same change-only pattern as setShowExtendCondition.
    if (value != useCaseExtensionPointShown) {
      boolean oldValue = useCaseExtensionPointShown;
      useCaseExtensionPointShown = value;
      markDirty();
      fireBooleanPropertyChange(propShowUseCaseExtensionPoint, oldValue, value);
    }
  }

  public boolean
  getShowUseCaseExtensionPoint() {
    return useCaseExtensionPointShown;
  }

  public void
  setShowUseCaseId(boolean value) {
    if (value != useCaseIdShown) {
      boolean oldValue = useCaseIdShown;
      useCaseIdShown = value;
      markDirty();
      fireBooleanPropertyChange(propShowUseCaseId, oldValue, value);
    }
  }

  public boolean
  getShowUseCaseId() {
    return useCaseIdShown;
  }

  public void
  setUseCaseDisplayOption(int value) {
    // Any int is accepted; as in the boolean setters, only a real change marks the diagram dirty
    // and fires an event.
    if (value != useCaseDisplayOption) {
      int oldValue = useCaseDisplayOption;
      useCaseDisplayOption = value;
      markDirty();
      fireIntPropertyChange(propUseCaseDisplayOption, oldValue, value);
    }
  }

  /**
   * Marked as an override, so this also answers calls made through the superclass type.
   */
  @Override
  public int
  getUseCaseDisplayOption() {
    return useCaseDisplayOption;
  }

  public void
  setActorDisplayOption(int value) {
    if (value != actorDisplayOption) {
      int oldValue = actorDisplayOption;
      actorDisplayOption = value;
      markDirty();
      fireIntPropertyChange(propActorDisplayOption, oldValue, value);
    }
  }

  public int
  getActorDisplayOption() {
    return actorDisplayOption;
  }

/**** END Methods ****/
}
