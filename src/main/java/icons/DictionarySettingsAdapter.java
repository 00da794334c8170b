/*
 * Connects the dictionary settings interface to the application context. Recent entries are
 * converted between DictionaryRecord and DictionaryEntry by name and path, and spell-check options
 * are read from the shared settings on each call.
 */
package icons;

import java.io.File;

final class DictionarySettingsAdapter implements DictionarySettings {
   public DictionaryEntry[] getRecentEntries() {
      DictionaryRecord[] records = AppContext2.getInstance().getDictionaryStore().getEntries();
      // A null store array gives an empty result rather than null.
      int length = records == null ? 0 : records.length;
      DictionaryEntry[] entries = new DictionaryEntry[length];
      for(int i=0; i<length; i++) {
         entries[i] = new DictionaryEntry(records[i].getName(), records[i].getPath());
      }

      return entries;
   }

   public void setRecentEntries(DictionaryEntry[] entries) {
      // A null argument stores an empty array; the store's entries are replaced as a whole, not
      // merged.
      int length = entries == null ? 0 : entries.length;
      DictionaryRecord[] records = new DictionaryRecord[length];
      for(int i=0; i<length; i++) {
         records[i] = new DictionaryRecord(entries[i].getName(), entries[i].getPath());
      }

      AppContext2.getInstance().getDictionaryStore().setEntries(records);
   }

   public File getSettingsFile() {
      return DictionaryFiles.getSettingsFile();
   }

   public String[] getDictionaries() {
      return AppContext2.getInstance().getSpellCheckSettings().getDictionaries();
   }

   public String[] getIgnoredWords() {
      return AppContext2.getInstance().getSpellCheckSettings().getIgnoredWords();
   }

   public boolean isSpellCheckEnabled() {
      return AppContext2.getInstance().getSpellCheckSettings().isEnabled();
   }
}
