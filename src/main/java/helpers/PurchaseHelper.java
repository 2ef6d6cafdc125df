package helpers;

import com.android.billingclient.api.Purchase;

import java.util.List;

public final class PurchaseHelper {

    /**
     * True when one of the purchases is for the given product.
     */
    public static boolean hasProduct(String sku, List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            if (sku.equals(purchase.b())) {
                return true;
            }
        }
        return false;
    }
}
