/*
 * Callbacks for actions on items identified by id: selecting, toggling, removing, changing
 * quantity and clearing.
 */
package app.ui;

public interface ProductActionListener {

    public static final class Defaults {
        /**
         * Mask bit 2 forces flag to false; otherwise the given flag is passed through to
         * onItemSelected.
         */
        public static void onItemSelected(ProductActionListener productActionListener, String itemId, boolean flag, int mask, Object obj) {
            if ((mask & 2) != 0) {
                flag = false;
            }
            productActionListener.onItemSelected(itemId, flag);
        }
    }

    void onCleared();

    void onItemRemoved(String itemId);

    void onItemSelected(String itemId, boolean flag);

    void onItemToggled(String itemId, boolean flag);

    void onQuantityChanged(String itemId, Integer quantity);
}
