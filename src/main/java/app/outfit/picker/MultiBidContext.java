/*
 * Holds the bids being edited, one VariationBid per variation id, and the bid listeners change it
 * in place.
 */
package app.outfit.picker;

import java.util.HashMap;

public final class MultiBidContext {
    public HashMap<String, VariationBid> bids = new HashMap<>();
}
