/*
 * Holds the frame rows of a symbol layer, with its name, style and layer registry, and a cursor on
 * one row. Rows are appended while unlocked; seek moves the cursor and may tell listeners, and
 * every row getter reads the row under the cursor, so it throws until a first successful seek.
 */
package icons;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * The rows (frames) a symbol layer is built from, in the style it is painted in. Each row has its
 * features, an offset and the entries it highlights; the session stands at one row at a time.
 * While locked, no rows may be added.
 */
public class RenderSession {
   private final String name;
   private final StyleContext style;
   private final LayerRegistry registry;
   private final List<Row> rows = new ArrayList<Row>();
   private final List<LayerListener> listeners = new ArrayList<LayerListener>();
   /**
    * -1 means no row has been chosen; seek only ever sets a valid index.
    */
   private int current = -1;
   private boolean locked;

   private static final class Row {
      final FeatureSet features;
      final int offsetX;
      final int offsetY;
      final Vector entries;

      Row(FeatureSet features, int offsetX, int offsetY, Vector entries) {
         this.features = features;
         this.offsetX = offsetX;
         this.offsetY = offsetY;
         // A null entry vector is replaced by a new one, so getEntries never returns null.
         this.entries = entries != null ? entries : new Vector();
      }
   }

   public RenderSession(String name, StyleContext style, LayerRegistry registry) {
      this.name = name;
      this.style = style;
      // Without a registry a new one is made, so getRegistry never returns null.
      this.registry = registry != null ? registry : new LayerRegistry();
   }

   public String getName() {
      return name;
   }

   public StyleContext getStyle() {
      return style;
   }

   public LayerRegistry getRegistry() {
      return registry;
   }

   public void addRow(FeatureSet features, int offsetX, int offsetY, Vector entries) {
      // Locking only blocks additions; rows already added stay readable and seekable.
      if (locked) {
         throw new IllegalStateException("render session " + name + " is locked");
      }
      rows.add(new Row(features, offsetX, offsetY, entries));
   }

   public int getCount() {
      return rows.size();
   }

   /** The row the session stands at; -1 before the first seek. */
   public int getCurrentRow() {
      return current;
   }

   public boolean isLocked() {
      return locked;
   }

   public void setLocked(boolean locked) {
      this.locked = locked;
   }

   /**
    * Moves to the row. Nothing happens when the session already stands there unless force is set;
    * listeners are told when notify is set. The source is the object that asked for the move.
    */
   public void seek(int row, boolean notify, boolean force, Object source) {
      // An index outside the rows is ignored and the cursor keeps its old row; on a session with
      // no rows every seek is ignored.
      if (row < 0 || row >= rows.size()) {
         return;
      }
      if (row == current && !force) {
         return;
      }
      current = row;
      if (notify) {
         // Listeners are called over a copy, so one that adds or removes listeners while being
         // told does not disturb the loop.
         for (LayerListener listener : new ArrayList<LayerListener>(listeners)) {
            listener.rowChanged(this, row);
         }
      }
   }

   public void addListener(LayerListener listener) {
      // A listener already registered is not added twice, so it hears each move once.
      if (!listeners.contains(listener)) {
         listeners.add(listener);
      }
   }

   public void removeListener(LayerListener listener) {
      listeners.remove(listener);
   }

   private Row row() {
      if (current < 0) {
         throw new IllegalStateException("render session " + name + " stands at no row");
      }
      return rows.get(current);
   }

   public FeatureSet getFeatureSet() {
      return row().features;
   }

   public int getOffsetX() {
      return row().offsetX;
   }

   public int getOffsetY() {
      return row().offsetY;
   }

   public Vector getEntries() {
      return row().entries;
   }
}
