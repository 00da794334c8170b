/*
 * Adapts an ActionHandler2 to the CommandSource interface. Setters check the runtime type of the
 * target and forward only to CommandItem or ToggleCommand; any other target type ignores them
 * without error. Getters for text, description and icon always delegate. Mnemonic, enabled state
 * and selection fall back to fixed defaults when the target is neither of those types.
 */
package icons;

import javax.swing.Icon;

/**
 * Wraps a command and exposes it through the CommandSource methods.
 */
public class CommandWrapper implements CommandSource{

   private ActionHandler2 target;
   
   public CommandWrapper( ActionHandler2 target)
   {
      this.target = target;
   }
   
   public ActionHandler2 getTarget()
   {
      return target;
   }
   
   public void setText(String text)
   {
      // Targets of other types keep their text unchanged, and the setter does not report it.
      if ( target instanceof CommandItem)
      {
         ((CommandItem)target).setText(text);
      }
      else if ( target instanceof ToggleCommand)
      {
         ((ToggleCommand)target).setText(text);
      }
   }
   
   public String getText()
   {
      return target.getText();
   }

   
   public void setDescription(String desc)
   {
      if ( target instanceof CommandItem)
      {
         ((CommandItem)target).setDescription(desc);
      }
      else if ( target instanceof ToggleCommand)
      {
         ((ToggleCommand)target).setDescription(desc);
      }
   }
   
   public String getDescription(){
      return target.getDescription();
   }
   
   public void setIcon(Icon newIcon)
   {
      if ( target instanceof CommandItem)
      {
         ((CommandItem)target).setIcon( newIcon);
      }
      else if ( target instanceof ToggleCommand)
      {
         ((ToggleCommand)target).setIcon( newIcon);
      }
   }
   
   public Icon getIcon(){
      return target.getIcon();
   }
   
   public void setMnemonicChar(char mnemonic){
      if ( target instanceof CommandItem)
      {
         ((CommandItem)target).setMnemonicChar(mnemonic);
      }
      else if ( target instanceof ToggleCommand)
      {
         ((ToggleCommand)target).setMnemonicChar(mnemonic);
      }
   }
   
   /**
    * The int is narrowed to char, keeping its low 16 bits; for example 65 becomes 'A'.
    */
   public void setMnemonic(int mnemonic)
   {
      if ( target instanceof CommandItem)
      {
         ((CommandItem)target).setMnemonicChar( (char)mnemonic);
      }
      else if ( target instanceof ToggleCommand)
      {
         ((ToggleCommand)target).setMnemonicChar( (char)mnemonic);
      }      
   }
   
   /**
    * The char mnemonic is widened back to int. '\0', the CommandItem default, comes back as 0, the
    * same value as the fallback below.
    */
   public int getMnemonic()
   {
      if ( target instanceof CommandItem)
      {
         return ((CommandItem)target).getMnemonic();
      }
      else if ( target instanceof ToggleCommand)
      {
         return ((ToggleCommand)target).getMnemonic();
      }   
      
      return 0;
   }
   
   public void setEnabled(boolean enabled)
   {
      if ( target instanceof CommandItem)
      {
         ((CommandItem)target).setEnabled(enabled);
      }
      else if ( target instanceof ToggleCommand)
      {
         ((ToggleCommand)target).setEnabled( enabled);
      }      
   }
   
   public boolean isEnabled()
   {
      if ( target instanceof CommandItem)
      {
         return ((CommandItem)target).isEnabled();
      }
      else if ( target instanceof ToggleCommand)
      {
         return ((ToggleCommand)target).isEnabled();
      }   

      // Targets of an unknown type report enabled, so callers never disable them through this
      // wrapper.
      return true;
   }
   
   /**
    * Has no effect; isSelectable reports true whatever is passed.
    */
   public void setSelectable(boolean selectable)
   {
      // wrapped commands are always selectable; nothing to set
   }
   
   public boolean isSelectable()
   {
      return true;
   }
   
   /**
    * Only ToggleCommand holds a selection state, and the primitive is passed to it as a Boolean.
    */
   public void setSelected(boolean selected)
   {
      if ( target instanceof ToggleCommand)
      {
         ((ToggleCommand)target).setSelected( Boolean.valueOf( selected));
      }
      else
      {
         // Other targets only get an error log; the call returns normally and changes nothing.
         ErrorLogger.error("Cannot set selected");
      }
   }
   
   public boolean isSelected()
   {
      if ( target instanceof ToggleCommand)
      {
         return ((ToggleCommand)target).isSelected();
      }  
      // Targets without a selection state always read as unselected.
      return false;
   }   
}
