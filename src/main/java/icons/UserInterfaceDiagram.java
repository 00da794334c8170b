/*
 * Adds two properties to the user interface diagram, an integer type and a string id, and carries
 * them through saving, loading, the generic property table, copying and change detection against a
 * source state. Each setter updates the field, marks the diagram dirty and fires an event only
 * when the new value differs, and copyTo reuses those setters. The defaults are type zero and a
 * null id, and both save and compare treat these as the unset case.
 */
package icons;

import java.io.IOException;
import java.util.Collection;

/** UserInterfaceDiagram
  * User interface diagram with a diagram type and a diagram id.
  */
public
abstract
class UserInterfaceDiagram extends DiagramBase {

/**** BEGIN ClassData ****/
  public static final
  String diagramTagOne = "0SwFmWz";

  public static final
  String diagramTagTwo = "0StEdUiEl";


  public static final
  String propDiagramType = "diagramType";

  /**
   * This default type is never saved, and it produces no change record when there is no source
   * state.
   */
  public static final
  int diagramTypeDefault = 0;

  public static final
  int diagramTypeUser = 1;

  public static final
  String propDiagramId = "diagramId";


  //All elements that can be added to a UI diagram
  private static final
  String [] elementTypeNames = new String [] {
    "DiagramInfo",
    "DiagramOverview",
    "ImageShape",
    "Containment",
    "VisioShape",
    "GenericShape",
    "GenericConnector",
    "UIButton",
    "UICheckBox",
    "UIComboBox",
    "UILabel",
    "UIList",
    "UIPanel",
    "UIRadioButton",
    "UISlider",
    "UIScrollBar",
    "HorizontalUIScrollBar",
    "VerticalUIScrollBar",
    "UIProgressBar",
    "UISeparator",
    "UIPasswordField",
    "UITabbedHeader",
    "UISpinner",
    "UIFrame",
    "UIToggleButton",
    "UITable",
    "UITextArea",
    "UITextField",
    "UITree",
    "UIWebButtonInput",
    "UIWebCheckBoxInput",
    "UIWebComboBox",
    "UIWebFileInput",
    "UIWebLabel",
    "UIWebList",
    "UIWebPanel",
    "UIWebPasswordInput",
    "UIWebRadioInput",
    "UIWebResetInput",
    "UIWebSubmitInput",
    "UIWebTextArea",
    "UIWebTextInput"
  };
/**** END ClassData ****/

  protected int diagramType = diagramTypeDefault;
  /**
   * Null means no id; a null id is never written to the saved state.
   */
  protected String diagramId = null;

/**** BEGIN Methods ****/

  public
  UserInterfaceDiagram()
  {
    // The third flag is false here, unlike the use case diagram.
    super("UserInterfaceDiagram", elementTypeNames, false);
  }

  @Override
  protected
  StateRecord createSaveState(SaveContext saveInfo)
    throws IOException
  {
    StateRecord stateObj = super.createSaveState(saveInfo);

    // Only non-default values are written; loadState keeps the field's initial value when a key is
    // missing.
    if (diagramType != diagramTypeDefault) {
      r_saveSetProperty(stateObj, propDiagramType, diagramType);
    }

    if (diagramId != null) {
      r_saveSetProperty(stateObj, propDiagramId, diagramId);
    }

    return stateObj;
  }

  @Override
  protected
  void
  loadState(StateRecord stateObj, LoadOptions loadInfo)
    throws IOException, StateLoadException
  {
    // Base state is read first; each read keeps the current value when its key is absent.
    super.loadState(stateObj, loadInfo);
    diagramType = r_loadGetPropertyAsInt(stateObj, propDiagramType,
      diagramType);
    diagramId = r_loadGetPropertyAsString(stateObj, propDiagramId,
      diagramId);
  }

  @Override
  protected
  void addProperties(Collection propList)
  {
    super.addProperties(propList);
    // The type is registered with code 'e' and the id with code 'k'.
    propList.add(new DiagramProperty(
        this, propDiagramType, 'e'));
    propList.add(new DiagramProperty(
        this, propDiagramId, 'k'));
  }

  @Override
  public void
  setIntProperty(String propId, int value)
  {
    if (propDiagramType.equals(propId)) {
      setDiagramType(value);
    } else {
      super.setIntProperty(propId, value);
    }
  }

  @Override
  public int
  getIntProperty(String propId)
  {
    if (propDiagramType.equals(propId)) {
      // Reads through getInterfaceType, the accessor for this field.
      return getInterfaceType();
    } else {
      return super.getIntProperty(propId);
    }
  } 

  @Override
  public void
  setStringProperty(String propId, String val)
  {
    // Only the id key is handled here; other string keys go to the base.
    if (propDiagramId.equals(propId)) {
      setDiagramId(val);
    } else {
      super.setStringProperty(propId, val);
    }
  }

  @Override
  public String
  getStringProperty(String propId)
  {
    if (propDiagramId.equals(propId)) {
      return getDiagramId();
    } else {
      return super.getStringProperty(propId);
    }
  } 


  public void
  setDiagramType(int value) {

    // Updates only on a real change: the old value is kept for the event, then the diagram is
    // marked dirty and listeners are notified.
    if(value != diagramType) {
      int oldType = diagramType;
      diagramType = value;
      markDirty();
      fireIntPropertyChange(propDiagramType, oldType, value);
    }
  }


  /** The kind of user interface diagram (default or user); named apart from getDiagramType, the
    * diagram's type name. */
  public int
  getInterfaceType() {
    return diagramType;
  }

  @Override
  public void
  copyTo(DiagramElement3 targetObj) {
    super.copyTo(targetObj);
    UserInterfaceDiagram target = (UserInterfaceDiagram) targetObj;
    // Uses the setters, so the target fires events and marks itself dirty only for values that
    // differ; the cast throws ClassCastException for any other diagram type.
    target.setDiagramType(getInterfaceType());
    target.setDiagramId(getDiagramId());
  }


  /** Records 'a' changes when there is no source state and 'u' changes
    * where this diagram differs from the source state.
    */
  @Override
  protected void compareState(StateRecord sourceState, ChangeList sink,
      ChangeOptions options)
  {
    super.compareState(sourceState, sink, options);
    // The type follows the usual cases: an 'a' record when there is no source and the type is
    // non-default; a 'u' record with both values when a set source differs; and a 'u' record with
    // only the current value when the source lacks the key and the type is non-default.
    if (null == sourceState) {
      if (diagramType != diagramTypeDefault) {
        ChangeRecord attRec = new ChangeRecord(
            'a', propDiagramType);
        attRec.setValueHandler(new IntValueHandler(attRec, sink));
        attRec.setIntValue(diagramType);
        sink.addRecord(attRec);
      }
    } else {
      StateValue val = sourceState.getProperty(propDiagramType);
      if (null != val && val.isSet()) {
        int tempVal = val.getInt();
        if (diagramType !=tempVal) {
          ChangeRecord attRec = new ChangeRecord(
              'u', propDiagramType);
          attRec.setValueHandler(new IntValueHandler(attRec, sink));
          attRec.setIntValue(diagramType);
          attRec.setSourceIntValue(tempVal);
          sink.addRecord(attRec);
        }
      }  else if (diagramType != diagramTypeDefault) {
        ChangeRecord attRec = new ChangeRecord(
            'u', propDiagramType);
        attRec.setValueHandler(new IntValueHandler(attRec, sink));
        attRec.setIntValue(diagramType);
        sink.addRecord(attRec);
      }
    }

    // Every case that records an id change requires a non-null current id.
    if (null == sourceState) {
      if (diagramId != null) {
        ChangeRecord attRec = new ChangeRecord(
          'a', propDiagramId);
        attRec.setValueHandler(new StringValueHandler(attRec, sink));
        attRec.setStringValue(diagramId);
        sink.addRecord(attRec);
      }
    } else {
      StateValue val = sourceState.getProperty(propDiagramId);
      if (null != val && val.isSet()) {
        String tempVal = val.getString();
        // Example: source id A and current id B give a 'u' record with value B and source value A;
        // a null current id gives no record even when the source has one.
        if (diagramId != null && !diagramId.equals(tempVal)) {
          ChangeRecord attRec = new ChangeRecord(
            'u', propDiagramId);
          attRec.setValueHandler(new StringValueHandler(attRec, sink));
          attRec.setStringValue(diagramId);
          attRec.setSourceStringValue(tempVal);
          sink.addRecord(attRec);
        }
      }  else  if (diagramId != null) {
        ChangeRecord attRec = new ChangeRecord(
          'u', propDiagramId);
        attRec.setValueHandler(new StringValueHandler(attRec, sink));
        attRec.setStringValue(diagramId);
        sink.addRecord(attRec);
      }
    }

  }

  public void
  setDiagramId(String value)
  {
    // Null-safe inequality: null to null and equal strings do nothing, while null to a string or a
    // string to null counts as a change.
    if(value == null ? diagramId != null : !value.equals(diagramId)) {
      String oldType = diagramId;
      diagramId = value;
      markDirty();
      fireStringPropertyChange(propDiagramId, oldType, value);
    }
  }

  public String
  getDiagramId()
  {
    return diagramId;
  }

/**** END Methods ****/
}
