/*
 * Builds the code-engineering popup menu from enable flags captured when the callback is created.
 * Items are added in fixed groups: Java, C++, instant reverse and generator, state machines, then
 * sequence-diagram reverse and REST. The flag needsSeparator links the groups. A group that adds
 * anything sets it afterwards, and the first item added in the next group receives it and then
 * clears it, so items within a group stay together. A non-null result from owner's add methods is
 * taken as the item having been added.
 */
package icons;

import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.flamingo.api.common.popup.JCommandPopupMenu;
import org.pushingpixels.flamingo.api.common.popup.JPopupPanel;
import org.pushingpixels.flamingo.api.common.popup.PopupPanelCallback;

class CodePopupCallback implements PopupPanelCallback {
  final RibbonMenuBuilder owner;
  final boolean javaGenEnabled;
  final boolean javaReverseEnabled;
  final ProjectContext2 model;
  final boolean cppGenEnabled;
  final boolean cppReverseEnabled;
  final boolean instantReverseEnabled;
  final boolean instantGenEnabled;
  final boolean stateGenEnabled;
  final boolean stateReverseEnabled;
  final boolean restEnabled;

  CodePopupCallback(RibbonMenuBuilder owner, boolean javaGenEnabled,
      boolean javaReverseEnabled, ProjectContext2 model, boolean cppGenEnabled,
      boolean cppReverseEnabled, boolean instantReverseEnabled,
      boolean instantGenEnabled, boolean stateGenEnabled,
      boolean stateReverseEnabled, boolean restEnabled) {
    this.owner = owner;
    this.javaGenEnabled = javaGenEnabled;
    this.javaReverseEnabled = javaReverseEnabled;
    this.model = model;
    this.cppGenEnabled = cppGenEnabled;
    this.cppReverseEnabled = cppReverseEnabled;
    this.instantReverseEnabled = instantReverseEnabled;
    this.instantGenEnabled = instantGenEnabled;
    this.stateGenEnabled = stateGenEnabled;
    this.stateReverseEnabled = stateReverseEnabled;
    this.restEnabled = restEnabled;
  }

  public JPopupPanel getPopupPanel(JCommandButton commandButton) {
    // A fresh menu is built on every popup request, so flag values are read again each time, but
    // they are the values captured in the constructor.
    JCommandPopupMenu jPopupMenu = RibbonMenuBuilder.createPopupMenu();
    Messages messages = Messages.getInstance();
    MenuPreferences prefs = MenuPreferences.getInstance();

    boolean needsSeparator = false;
    boolean hasItems = false;

    // JAVA
    if (javaGenEnabled || javaReverseEnabled) {
      // One action instance backs both Java items; the command key, not the action, tells them
      // apart.
      JavaCodeAction action = new JavaCodeAction();
      // The Java group is first, so nothing precedes it and plain addMenuItem is used without a
      // separator argument.
      if (owner.addMenuItem(model, jPopupMenu, messages, prefs,
          javaGenEnabled, null, "Generate Java Code...", action, "e43") != null)
        hasItems = true;

      if (owner.addMenuItem(model, jPopupMenu, messages, prefs,
          javaReverseEnabled, null, "Reverse Java Code...", action,
          "e44") != null)
        hasItems = true;
 
      // Example: if only Java generation is enabled, this sets the flag, so Generate C++ Code gets
      // a separator before it and then clears the flag for Reverse C++ Code.
      if (hasItems)
        needsSeparator = true;
    }

    // CPP
    if (cppGenEnabled || cppReverseEnabled) {
      CppCodeAction action = new CppCodeAction();
      // Reset so that only this group's own additions decide whether the next group is separated
      // from it.
      hasItems = false;
      if (owner.addMenuItemWithSeparator(model, jPopupMenu, messages, prefs,
          cppGenEnabled, null, "Generate C++ Code...", action, "e73", null,
          needsSeparator) != null)
      {
        hasItems = true;
        // Cleared after the first added item so the second C++ item does not get a separator of
        // its own.
        needsSeparator = false;
      }

      if (owner.addMenuItemWithSeparator(model, jPopupMenu, messages, prefs,
          cppReverseEnabled, null, "Reverse C++ Code...", action, "e74", null,
          needsSeparator) != null)
        hasItems = true;
 
      if (hasItems)
        needsSeparator = true;
    }

    
    // This group has no guard, because each of its items carries its own flag, but it follows the
    // same reset, clear and set pattern.
    hasItems = false;
    if (owner.addMenuItemWithSeparator(model, jPopupMenu, messages, prefs,
        instantReverseEnabled, null, "Instant Reverse...",
        new InstantReverseIcon(), "e97", null, needsSeparator) != null)
    {
      needsSeparator = false;
      hasItems = true;
    }
       
    if (owner.addMenuItemWithSeparator(model, jPopupMenu, messages, prefs,
        instantGenEnabled, null, "Instant Generator...",
        new InstantGeneratorIcon(), "e41", null, needsSeparator) != null)
      hasItems = true;
    
    if (hasItems)
      needsSeparator = true;

    // Reset before the state-machine group; if that group is skipped, needsSeparator keeps
    // whatever the instant group left.
    hasItems = false;

    
    //STATE MACHINES
    if (stateGenEnabled || stateReverseEnabled) {
      StateMachineCodeAction action = new StateMachineCodeAction();
      if (owner.addMenuItemWithSeparator(model, jPopupMenu, messages, prefs,
          stateGenEnabled, null, "Generate State Machine Code...", action,
          "e39", null, needsSeparator) != null)
      {
        // Cleared so Reverse State Machine Code follows without a separator when both items
        // appear.
        needsSeparator = false;
        hasItems = true;
      }
      
      if (owner.addMenuItemWithSeparator(model, jPopupMenu, messages, prefs,
          stateReverseEnabled, null, "Reverse State Machine Code...", action,
          "e46", null, needsSeparator) != null)
        hasItems = true;

      // After this, the sequence-diagram and REST items both receive the same needsSeparator
      // value, because neither call updates it.
      if (hasItems)
        needsSeparator = true;
    }
    
    // INSTANT REVERSE
    
    owner.addMenuItemWithSeparator(model, jPopupMenu, messages, prefs,
        instantReverseEnabled,
        "Menu/Tools/Code Engineering/Instant Reverse/Java to Sequence Diagram",
        "Instant Reverse Java to Sequence Diagram...",
        new InstantReverseSequenceAction(), "InstantReverseJavaToSequenceDiagram", null,
        needsSeparator);

    // REST
    owner.addMenuItemWithSeparator(model, jPopupMenu, messages, prefs,
        restEnabled, null, "Generate REST API...",
        new GenerateRestApiIcon(), "e98", null, needsSeparator);

    // Copies the button's left-to-right or right-to-left orientation so the popup lays out the
    // same way as the button that opened it.
    jPopupMenu.applyComponentOrientation(commandButton
        .getComponentOrientation());

    return jPopupMenu;

  }

}
