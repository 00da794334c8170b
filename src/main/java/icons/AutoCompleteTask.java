package icons;

// Task used to auto-complete text
class AutoCompleteTask implements Runnable
{
  final LookupField field;

  AutoCompleteTask(LookupField field)
  {
    this.field = field;
  }

  public void run()
  {
    // Skips while another rewrite is in progress, and when the popup is hidden.
    if (field.suggestionList.isShowing() && !field.updating)
    {
      boolean updating = field.updating;

      try
      {
        // Suppresses the suggestion updates that the setText below would trigger.
        field.updating = true;

        // Complete the text with the selected list item
        String item = (String) field.suggestionList.getSelectedValue();
        if (item != null)
        {
          int caretPosition = field.textField.getCaretPosition();
          String left = field.textField.getText(0, caretPosition);

          // Only autocomplete if selected item
          // has left part matching text in input field
          if (item.startsWith(left))
          {
            String right = item.substring(left.length());

            // Caret at the end, then moved back, selects the completed tail so typing replaces it.
            // "sa" plus "sales" selects "les", 2 to 5.
            field.textField.setText(left + right);
            field.textField.setCaretPosition(caretPosition + right.length());
            field.textField.moveCaretPosition(caretPosition);
          }
        }
      }
      catch (Exception e)
      {
        ErrorLogger.logException(e);
      }
      finally
      {
        // Restores the flag even when completion fails.
        field.updating = updating;
      }
    }
  }
}
