/*
 * Callback interface whose single method is handed the affected UserStoryCard2.
 */
package icons;

public interface ItemActionListener {
    public void onItemAction(UserStoryCard2 item);
}
