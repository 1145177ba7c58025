// Stand-in for the Google Play store's billing service: nothing can be paid here. A product is sold
// only after a test calls markPaid(productId); main code never does.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class StandInStore extends IInAppBillingService.Stub {
    public static final int RESULT_OK = 0;
    public static final int RESULT_USER_CANCELED = 1;
    public static final int RESULT_ITEM_NOT_OWNED = 8;
    public static final String ACTION_PURCHASE = "com.android.vending.billing.PURCHASE";

    private final Context context;
    private final Map<String, String> tokenByProduct = new HashMap<>();
    private int counter;

    public StandInStore(Context context) {
        this.context = context;
    }

    /** Test-only: the next purchase of productId is paid. Returns that purchase's token. */
    public synchronized String markPaid(String productId) {
        return tokenByProduct.computeIfAbsent(productId, p -> "standin-token-" + (++counter) + "-" + p);
    }

    @Override
    public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
            String developerPayload) {
        Bundle result = new Bundle();
        String token = tokenByProduct.get(sku);
        // An unpaid product gives RESPONSE_CODE 1 and no BUY_INTENT here. Google Play instead
        // returns the buy intent and reports a cancel in the activity result.
        if (token == null) {
            result.putInt("RESPONSE_CODE", RESULT_USER_CANCELED);
            return result;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("productId", sku);
        data.put("purchaseToken", token);
        data.put("developerPayload", developerPayload == null ? "" : developerPayload);
        Intent purchase = new Intent(ACTION_PURCHASE).setPackage("com.android.vending")
                .putExtra("RESPONSE_CODE", RESULT_OK)
                .putExtra("INAPP_PURCHASE_DATA", new JSONObject(data).toString());
        // A fresh request code each time, so an earlier PendingIntent with other extras is not reused.
        result.putParcelable("BUY_INTENT",
                PendingIntent.getActivity(context, ++counter, purchase, PendingIntent.FLAG_IMMUTABLE));
        result.putInt("RESPONSE_CODE", RESULT_OK);
        return result;
    }

    // Purchases are only handed out through BUY_INTENT, so none is ever listed as owned.
    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        Bundle result = new Bundle();
        result.putInt("RESPONSE_CODE", RESULT_OK);
        result.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>());
        result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>());
        result.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>());
        return result;
    }

    @Override
    public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        return purchaseToken != null && tokenByProduct.values().remove(purchaseToken)
                ? RESULT_OK : RESULT_ITEM_NOT_OWNED;
    }
}
