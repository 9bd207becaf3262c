/*
 * Filled by BillingHelper's query and read by SKU; getPurchase returns null for an SKU that is not
 * owned.
 */
package com.shop.app.main.billing;

import java.util.HashMap;
import java.util.Map;

/** The purchases the billing service reports as owned, by SKU. */
public class Inventory {
    final Map<String, Purchase> purchases = new HashMap<>();

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
