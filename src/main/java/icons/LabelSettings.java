/*
 * Holds a label text and a size, starting at 15, for a diagram host; only size changes notify the
 * host.
 */
package icons;

public class LabelSettings {
   private final DiagramHost host;
   public static final int DEFAULT_GAP = 10;

   public LabelSettings(DiagramHost host) {
      this.host = host;
   }

   private String label = null;

   public String getLabel() {
      return this.label;
   }

   public void setLabel(String label) {
      this.label = label;
   }

   private int size = 15;

   public int getSize() {
      return this.size;
   }

   public void setSize(int size) {
      // An equal size is ignored; a real change refreshes the host, then marks it modified.
      if(size != this.size) {
         this.size = size;
         this.host.refresh();
         this.host.markModified();
      }

   }

   /**
    * The copy is bound to targetHost, so copying a size other than 15 refreshes and marks that
    * host, not this one.
    */
   public LabelSettings copy(DiagramHost targetHost) {
      LabelSettings copy = new LabelSettings(targetHost);
      copy.setLabel(this.getLabel());
      copy.setSize(this.getSize());
      return copy;
   }
}
