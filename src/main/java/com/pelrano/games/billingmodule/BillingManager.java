/*
 * Wraps Google Play Billing for a fixed list of in-app products. The constructor builds the client
 * and connects, and each successful setup fills the productDetails map and queries owned
 * purchases. initiatePurchaseFlow needs that map, so a purchase can only start once the details
 * query has returned. Queried purchases and new ones both go through handlePurchases, which drops
 * any purchase whose signature fails, acknowledges bought ones and passes the rest to the
 * listener. billingClientResponseCode is written by the connection callbacks and read through the
 * getter.
 */
package com.pelrano.games.billingmodule;

import android.app.Activity;
import android.util.Base64;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Talks to Google Play Billing for the in-app products it is given. It reports the end of each
 * setup, and once connected fetches the products' details and queries the player's purchases; a
 * lost connection is set up again. Purchases, queried or new, reach the listener only when their
 * signature checks against the app's public key; the bought ones are acknowledged. The billing
 * library calls back on the main thread.
 */
public class BillingManager implements PurchasesUpdatedListener {
    private static final String TAG = "BillingManager";

    /**
     * Callbacks to the game: onBillingClientSetupFinished fires after every setup, failed ones
     * too; onPurchasesUpdated receives only purchases whose signature passed; onConsumeFinished
     * receives the token and response code of each consume, whatever the result.
     */
    public interface BillingUpdatesListener {
        void onBillingClientSetupFinished();

        void onPurchasesUpdated(List<Purchase> purchases);

        void onPurchaseAknowledged(Purchase purchase);

        void onConsumeFinished(String token, int result);
    }

    private final Activity activity;
    private final BillingUpdatesListener listener;
    private final List<QueryProductDetailsParams.Product> products;
    private final String base64PublicKey;
    private final BillingClient billingClient;
    /**
     * Keyed by product id and filled by queryProductDetails, it stays empty until the first
     * successful setup's query returns; a later setup replaces entries with the same id.
     */
    private final Map<String, ProductDetails> productDetails = new HashMap<>();
    /**
     * Starts as SERVICE_DISCONNECTED so the getter reports "not connected" before the first setup
     * ends; each disconnect sets it back.
     */
    private int billingClientResponseCode = BillingResponseCode.SERVICE_DISCONNECTED;

    public BillingManager(Activity activity, BillingUpdatesListener listener,
                          List<QueryProductDetailsParams.Product> products, String base64PublicKey) {
        this.activity = activity;
        this.listener = listener;
        this.products = products;
        this.base64PublicKey = base64PublicKey;
        // Registering this object as the listener routes new purchases to onPurchasesUpdated;
        // enabling pending one-time purchases means purchases can arrive in the PENDING state.
        billingClient = BillingClient.newBuilder(activity)
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                billingClientResponseCode = billingResult.getResponseCode();
                Log.d(TAG, "Setup finished: " + billingResult);
                // The listener is told before the result is checked, so it must read
                // getBillingClientResponseCode to learn whether setup worked.
                BillingManager.this.listener.onBillingClientSetupFinished();
                if (billingClientResponseCode == BillingResponseCode.OK) {
                    queryProductDetails();
                    queryPurchases();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Connects again: the new setup reports its end and queries the purchases anew.
                billingClientResponseCode = BillingResponseCode.SERVICE_DISCONNECTED;
                billingClient.startConnection(this);
            }
        });
    }

    /** The response code of the last connection attempt: BillingResponseCode.OK once connected. */
    public int getBillingClientResponseCode() {
        return billingClientResponseCode;
    }

    private void queryProductDetails() {
        // Asynchronous, so initiatePurchaseFlow finds no details until this callback has run.
        billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                (billingResult, productDetailsList) -> {
                    for (ProductDetails details : productDetailsList)
                        productDetails.put(details.getProductId(), details);
                });
    }

    public void initiatePurchaseFlow(String productId) {
        // A null result means the details query has not returned yet or the id is not in products;
        // the flow is then skipped with only a log line.
        ProductDetails details = productDetails.get(productId);
        if (details == null) {
            Log.w(TAG, "No details for product " + productId);
            return;
        }
        // The flow covers one product, and its outcome comes back through onPurchasesUpdated.
        List<BillingFlowParams.ProductDetailsParams> params = new ArrayList<>();
        params.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build());
        billingClient.launchBillingFlow(activity,
                BillingFlowParams.newBuilder().setProductDetailsParamsList(params).build());
    }

    /** Hands the player's in-app purchases, an empty list too, to the listener. */
    public void queryPurchases() {
        // Asks only for INAPP products; on a failed query the listener hears nothing.
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                (billingResult, purchases) -> {
                    if (billingResult.getResponseCode() == BillingResponseCode.OK)
                        handlePurchases(purchases);
                    else
                        Log.w(TAG, "Purchases query failed: " + billingResult);
                });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A cancel or an error is only logged; the listener is not called.
        if (billingResult.getResponseCode() == BillingResponseCode.OK && purchases != null)
            handlePurchases(purchases);
        else
            Log.w(TAG, "Purchase not made: " + billingResult);
    }

    private void handlePurchases(List<Purchase> purchases) {
        List<Purchase> verified = new ArrayList<>();
        for (Purchase purchase : purchases) {
            if (!isSignatureValid(purchase)) {
                Log.w(TAG, "Purchase with a bad signature: " + purchase);
                continue;
            }
            verified.add(purchase);
            // A purchase that is pending or already acknowledged still reaches the listener but is
            // not acknowledged here. The acknowledgement is asynchronous, so onPurchaseAknowledged
            // may fire after onPurchasesUpdated below, and only when the response is OK.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                billingClient.acknowledgePurchase(
                        AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                        billingResult -> {
                            if (billingResult.getResponseCode() == BillingResponseCode.OK)
                                listener.onPurchaseAknowledged(purchase);
                        });
            }
        }
        // Called even when the list is empty, e.g. when every signature failed.
        listener.onPurchasesUpdated(verified);
    }

    private boolean isSignatureValid(Purchase purchase) {
        // The key is decoded on every call. Any exception, from bad Base64 to a bad key or
        // signature, is treated as an invalid signature, which drops that purchase.
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initVerify(key);
            // The bytes use the platform's default charset.
            signature.update(purchase.getOriginalJson().getBytes());
            return signature.verify(Base64.decode(purchase.getSignature(), Base64.DEFAULT));
        } catch (Exception e) {
            Log.w(TAG, "Signature check failed", e);
            return false;
        }
    }

    /**
     * The listener receives the result of every consume, failed ones included, with the token the
     * billing library reports.
     */
    public void consumeAsync(String purchaseToken) {
        billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build(),
                (billingResult, token) -> listener.onConsumeFinished(token, billingResult.getResponseCode()));
    }

    public void destroy() {
        billingClient.endConnection();
    }
}
