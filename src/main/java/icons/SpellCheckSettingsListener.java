/*
 * Applies spell-checking option changes to the shared spell checker. Five Boolean properties
 * switch checker options, and a "Dictionary" change carrying a Byte selects the dictionary through
 * DictionaryHelper. A value of the wrong type, including null, and any unknown property name are
 * ignored, so such an event leaves the checker unchanged.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class SpellCheckSettingsListener implements PropertyChangeListener {
   public void propertyChange(PropertyChangeEvent evt) {
      if ("EnableSpellChecking".equals(evt.getPropertyName())) {
         if (evt.getNewValue() instanceof Boolean) {
            SpellChecker.getInstance().setEnabled(((Boolean)evt.getNewValue()).booleanValue());
         }
      } else if ("CheckSpellingAsYouType".equals(evt.getPropertyName())) {
         if (evt.getNewValue() instanceof Boolean) {
            SpellChecker.getInstance().setCheckAsYouType(((Boolean)evt.getNewValue()).booleanValue());
         }
      } else if ("IgnoreInternetAndFileAddress".equals(evt.getPropertyName())) {
         if (evt.getNewValue() instanceof Boolean) {
            SpellChecker.getInstance().setIgnoreAddresses(((Boolean)evt.getNewValue()).booleanValue());
         }
      } else if ("IgnoreWordsInUpperCase".equals(evt.getPropertyName())) {
         if (evt.getNewValue() instanceof Boolean) {
            SpellChecker.getInstance().setIgnoreUpperCase(((Boolean)evt.getNewValue()).booleanValue());
         }
      } else if ("IgnoreWordsWithNumbers".equals(evt.getPropertyName())) {
         if (evt.getNewValue() instanceof Boolean) {
            SpellChecker.getInstance().setIgnoreNumbers(((Boolean)evt.getNewValue()).booleanValue());
         }
      } else if ("Dictionary".equals(evt.getPropertyName()) && evt.getNewValue() instanceof Byte) {
         // The Byte is unboxed and handed to DictionaryHelper together with the checker, which
         // applies the selection.
         DictionaryHelper.setDictionary(SpellChecker.getInstance(), ((Byte)evt.getNewValue()).byteValue());
      }

   }
}
