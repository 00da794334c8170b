package icons;

import java.io.IOException;
import java.util.Collection;

/**
  * Diagram of database view joins and view tables, with a
  * view address property.
  */
public
abstract
class ViewEditorDiagram extends DiagramElement3 {

/**** BEGIN ClassData ****/
  private static final
  String[] dbElementTypeNames = new String[] {
    "DBViewJoin",
    "DBViewTable"
  };


  public static final
  String propViewAddress = "viewAddress";
/**** END ClassData ****/

  protected String viewAddress = null;

/**** BEGIN Methods ****/

  public
  ViewEditorDiagram() {
    // Extends DiagramElement3 directly and accepts only the two view element types.
    super("ViewEditorDiagram", dbElementTypeNames, true);
  }

  @Override
  protected
  StateRecord createSaveState(SaveContext saveInfo)
    throws IOException
  {
    StateRecord stateObj = super.createSaveState(saveInfo);

    // A null address is not written and loads back as null.
    if (viewAddress != null) {
      r_saveSetProperty(stateObj, propViewAddress, viewAddress);
    }

    return stateObj;
  }

  @Override
  protected
  void loadState(StateRecord stateObj, LoadOptions loadInfo)
    throws IOException, StateLoadException
  {
    super.loadState(stateObj, loadInfo);
    // An absent property keeps the current address.
    viewAddress = r_loadGetPropertyAsString(stateObj, propViewAddress,
      viewAddress);
  }

  /** addProperties()
    * Builds the property list which gives the names of the properties
    * that can be managed, and their types.
    * @param propList a collection of DiagramProperty objects. We
    * append new property descriptions to it.
    */
  @Override
  protected
  void addProperties(Collection propList)
  {
    super.addProperties(propList);
    // The address is registered with type 'k' and is served by the string accessors.
    propList.add( new DiagramProperty(
           this, propViewAddress, 'k'));
  }

  @Override
  public void
  setStringProperty(String propId, String val)
  {
    if (propViewAddress.equals(propId)) {
      setViewAddress(val);
    } else {
      super.setStringProperty(propId, val);
    }
  }

  @Override
  public String
  getStringProperty(String propId)
  {
    if (propViewAddress.equals(propId)) {
      return getViewAddress();
    } else {
      return super.getStringProperty(propId);
    }
  }

  public void
  setViewAddress(String value)
  {
    // Null-safe check: null to null fires nothing, and a change marks the diagram dirty and fires
    // old and new values.
    if(value == null ? viewAddress != null : !value.equals(viewAddress)) {
      String oldRattr = viewAddress;
      viewAddress = value;
      markDirty();
      fireStringPropertyChange(propViewAddress, oldRattr, value);
    }
  }

  public String
  getViewAddress()
  {
    return viewAddress;
  }

  @Override
  public void
  copyTo(DiagramElement3 target) {
    // The target must be a ViewEditorDiagram, or the cast throws ClassCastException.
    super.copyTo(target);
    ((ViewEditorDiagram) target).setViewAddress(getViewAddress());
  }

  /** Records an 'a' change when there is no source state and a 'u' change
    * where the view address differs from the source state.
    */
  @Override
  protected void compareState(StateRecord sourceState, ChangeList sink,
      ChangeOptions options)
  {
    super.compareState(sourceState, sink, options);

    // The address is recorded only when non-null. It is 'a' with no source state and 'u' when it
    // differs from the source or the source lacks it.
    if (null == sourceState) {
      if (viewAddress != null) {
        ChangeRecord attRec = new ChangeRecord(
           'a', propViewAddress);
        attRec.setValueHandler(new StringValueHandler(attRec, sink));
        attRec.setStringValue(viewAddress);
        sink.addRecord(attRec);
      }
    } else {
      StateValue val = sourceState.getProperty(propViewAddress);
      if (null != val && val.isSet()) {
        String tempVal = val.getString();
        if (viewAddress != null && !viewAddress.equals(tempVal)) {
          ChangeRecord attRec = new ChangeRecord(
             'u', propViewAddress);
          attRec.setValueHandler(new StringValueHandler(attRec, sink));
          attRec.setStringValue(viewAddress);
          attRec.setSourceStringValue(tempVal);
          sink.addRecord(attRec);
        }
      } else if (viewAddress != null) {
        ChangeRecord attRec = new ChangeRecord(
           'u', propViewAddress);
        attRec.setValueHandler(new StringValueHandler(attRec, sink));
        attRec.setStringValue(viewAddress);
        sink.addRecord(attRec);
      }
    }
  }

/**** END Methods ****/

}
