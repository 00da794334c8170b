package icons;

import javax.swing.Icon;

/********************************************************************
/** This class is a wrapper for an action someone wants to perform
/** This class is usually responsible for containing data about the
/** action such as the description, the icon, mnemonics..etc
/** The work itself is delegated to the wrapped action.
/********************************************************************/
public class CommandItem extends AbstractCommand
{
   //------------------------------------------------------------
   // Data structures/members
   //------------------------------------------------------------
   private ActionHandler3 action;

   /**
    * These defaults hold until a setter runs: enabled, with no text, description or icon.
    */
   private boolean enabled = true;
   private String text = null;
   private String description = null;
   private Icon icon = null;
   /**
    * '\0' stands for "no mnemonic char".
    */
   private char mnemonic = '\0';


   //------------------------------------------------------------
   /** Constructor
   /** @param some action that we want to execute
   //-------------------------------------------------------------*/
   public CommandItem( ActionHandler3 action)
   {
      // The action may be null here. The no-argument constructor also leaves it null until
      // setAction is called, and execute and executeAlternate then throw NullPointerException.
      this.action = action;
   }


   //------------------------------------------------------------
   /** Constructor
   /** Initializes at a later point
   //-------------------------------------------------------------*/
   public CommandItem()
   {
   }

   //------------------------------------------------------------
   /** Assigns the parameter to be the new Action. This doesn't
   /** notify observers
   /** @param the new  Object
   //-------------------------------------------------------------*/
   public void setAction( ActionHandler3 act)
   {
      // Unlike the other setters, this does not call fireChanged, so listeners are not told about
      // the new action.
      action = act;
   }

   //------------------------------------------------------------
   /** Called when the client wants to perform the action that's been
   /** specified. In response to this the action's perform method is
   /** called
   //-------------------------------------------------------------*/
   public void execute()
   {
      // The enabled flag is not checked here, so the action runs even while this item is disabled.
      action.perform();
   }

   //------------------------------------------------------------
   /** Enables this action
   /** @param enable
   //-------------------------------------------------------------*/
   public void setEnabled(boolean enable)
   {
      this.enabled = enable;
      // The field is stored before fireChanged, so listeners reading it see the new value.
      // fireChanged runs even when the value did not change.
      fireChanged();
   }


   //------------------------------------------------------------
   /** Is action enabled
   /** @return true if the action is enabled
   //-------------------------------------------------------------*/
   public boolean isEnabled()
   {
      return this.enabled;
   }

   //------------------------------------------------------------
   /** Sets the text for this action
   /** @param some text
   //-------------------------------------------------------------*/
   public void setText( String tx)
   {
      text = tx;
      fireChanged();
   }

   //------------------------------------------------------------
   /** @return text for this menu action
   //-------------------------------------------------------------*/
   @Override
   public String getText()
   {
      return text;
   }


   //------------------------------------------------------------
   /** Requested to perform an alternate action.
   //-------------------------------------------------------------*/
   @Override
   public void executeAlternate()
   {
      // This delegates to the same action as execute, with the same null rule.
      action.performAlternate();
   }


   //------------------------------------------------------------
   /** Sets the icon for this action
   /** @param some icon
   //-------------------------------------------------------------*/
   public void setIcon( Icon ic)
   {
      icon = ic;
      fireChanged();
   }

   //------------------------------------------------------------
   /** @return icon for this menu action
   //-------------------------------------------------------------*/
   @Override
   public Icon getIcon()
   {
      return icon;
   }

   //------------------------------------------------------------
   /** Sets the mnemonic char for this action
   /** @param some mnemonic char
   //-------------------------------------------------------------*/
   public void setMnemonicChar( char c)
   {
      mnemonic  = c;
      fireChanged();
   }

   //------------------------------------------------------------
   /** @return mnemonic char for this menu action
   //-------------------------------------------------------------*/
   @Override
   public char getMnemonic()
   {
      return mnemonic;
   }


   //------------------------------------------------------------
   /** Sets the description for this action
   /** @param some text
   //-------------------------------------------------------------*/
   public void setDescription( String tx)
   {
      description = tx;
      fireChanged();
   }

   //------------------------------------------------------------
   /** @return description for this menu action
   //-------------------------------------------------------------*/
   @Override
   public String getDescription()
   {
      return description;
   }

}  // end of class
