package billing.play.manager;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.dradario.inapplibrary.BillingInitializeException;
import com.dradario.inapplibrary.IaProduct;
import com.dradario.inapplibrary.IaPurchaseCallback;
import com.dradario.inapplibrary.IaStoreInitListener;
import com.dradario.inapplibrary.InappException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(d1 = "\0\u00aa\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010%\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u000b\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0010!\n\u0002\b\u0002\n\u0002\u0010\"\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\0 R2\u00020\u00012\u00020\u0002:\u0002RSB-\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\u0007\u001a\u00020\b\u0012\u0006\u0010\t\u001a\u00020\n\u0012\u0006\u0010\u000b\u001a\u00020\f\u00a2\u0006\u0002\u0010\rJ*\u0010!\u001a\u00020\"2\f\u0010#\u001a\b\u0012\u0004\u0012\u00020%0$2\u0012\u0010&\u001a\u000e\u0012\u0004\u0012\u00020%\u0012\u0004\u0012\u00020\"0'H\u0002J\b\u0010(\u001a\u00020\"H\u0002J\b\u0010)\u001a\u00020\bH\u0002J\u0016\u0010*\u001a\u00020\"2\u0006\u0010+\u001a\u00020%2\u0006\u0010,\u001a\u00020-J\u001c\u0010*\u001a\u00020\"2\f\u0010.\u001a\b\u0012\u0004\u0012\u00020%0$2\u0006\u0010/\u001a\u000200J\u0006\u00101\u001a\u00020\"J*\u00102\u001a\u00020\"2\f\u00103\u001a\b\u0012\u0004\u0012\u00020%0$2\u0012\u0010&\u001a\u000e\u0012\u0004\u0012\u00020%\u0012\u0004\u0012\u00020\"0'H\u0002J\u0006\u00104\u001a\u00020\bJ\u000e\u00105\u001a\u00020\b2\u0006\u00106\u001a\u00020\u0006J\b\u00107\u001a\u00020\"H\u0002J\u0010\u00108\u001a\u00020\b2\u0006\u0010+\u001a\u00020%H\u0002J\b\u00109\u001a\u00020\bH\u0002J&\u0010:\u001a\u00020\"2\u0006\u0010;\u001a\u00020<2\u0006\u0010=\u001a\u00020\u00122\u0006\u0010>\u001a\u00020\u00062\u0006\u0010\u001b\u001a\u00020\u001cJ\b\u0010?\u001a\u00020\"H\u0016J\u0010\u0010@\u001a\u00020\"2\u0006\u0010A\u001a\u00020BH\u0016J \u0010C\u001a\u00020\"2\u0006\u0010A\u001a\u00020B2\u000e\u0010.\u001a\n\u0012\u0004\u0012\u00020%\u0018\u00010DH\u0016J\u0016\u0010E\u001a\u00020\"2\f\u0010F\u001a\b\u0012\u0004\u0012\u00020%0GH\u0002J\u001c\u0010H\u001a\u00020\"2\u0006\u0010I\u001a\u00020\u00062\f\u0010J\u001a\b\u0012\u0004\u0012\u00020\"0KJ\u0006\u0010L\u001a\u00020\"JJ\u0010M\u001a\u00020\"2\u0006\u0010I\u001a\u00020\u00062\f\u0010N\u001a\b\u0012\u0004\u0012\u00020\u00060$2\u0018\u0010&\u001a\u0014\u0012\n\u0012\b\u0012\u0004\u0012\u00020O0$\u0012\u0004\u0012\u00020\"0'2\u0012\u0010P\u001a\u000e\u0012\u0004\u0012\u00020B\u0012\u0004\u0012\u00020\"0'J\u0006\u0010Q\u001a\u00020\"R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010\u000e\u001a\u000e\u0012\u0004\u0012\u00020\u0006\u0012\u0004\u0012\u00020\u00100\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001c\u0010\u0011\u001a\u0004\u0018\u00010\u0012X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0013\u0010\u0014\"\u0004\b\u0015\u0010\u0016R\u000e\u0010\t\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0017\u001a\u00020\u0018X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0019\u001a\u00020\u001aX\u0082.\u00a2\u0006\u0002\n\0R\u001c\u0010\u001b\u001a\u0004\u0018\u00010\u001cX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001d\u0010\u001e\"\u0004\b\u001f\u0010 R\u000e\u0010\u000b\u001a\u00020\fX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006T", d2 = {"Lcom/dradario/billing/google/v2/manager/BillingManager;",
        "Lcom/android/billingclient/api/PurchasesUpdatedListener;",
        "Lcom/android/billingclient/api/BillingClientStateListener;", "appContext", "Landroid/content/Context;", "key",
        "", "enableLogs", "", "inventory", "Lcom/dradario/billing/google/v2/manager/Inventory;", "storeInitListener",
        "Lcom/dradario/inapplibrary/IaStoreInitListener;",
        "(Landroid/content/Context;Ljava/lang/String;ZLcom/dradario/billing/google/v2/manager/Inventory;Lcom/dradario/inapplibrary/IaStoreInitListener;)V",
        "everMadePurchasesMap", "", "Lcom/android/billingclient/api/PurchaseHistoryRecord;", "handlingProduct",
        "Lcom/dradario/inapplibrary/IaProduct;", "getHandlingProduct", "()Lcom/dradario/inapplibrary/IaProduct;",
        "setHandlingProduct", "(Lcom/dradario/inapplibrary/IaProduct;)V", "logger",
        "Lcom/dradario/billing/google/v2/manager/Logger;", "playStoreBillingClient",
        "Lcom/android/billingclient/api/BillingClient;", "purchaseCallback",
        "Lcom/dradario/inapplibrary/IaPurchaseCallback;", "getPurchaseCallback",
        "()Lcom/dradario/inapplibrary/IaPurchaseCallback;", "setPurchaseCallback",
        "(Lcom/dradario/inapplibrary/IaPurchaseCallback;)V", "acknowledgeNonConsumablePurchasesAsync", "",
        "nonConsumables", "", "Lcom/android/billingclient/api/Purchase;", "onSuccess", "Lkotlin/Function1;",
        "clearHandlingProduct", "connectToPlayBillingService", "consumeAsync", "purchase", "onConsumeResponseListener",
        "Lcom/android/billingclient/api/ConsumeResponseListener;", "purchases", "listener",
        "Lcom/dradario/billing/google/v2/manager/BillingManager$ConsumeMultiFinishedListener;",
        "endDataSourceConnections", "handleConsumablePurchasesAsync", "consumables", "hasAnyProductEverBeenPurchased",
        "hasProductEverBeenPurchased", "sku", "instantiateAndConnectToPlayBillingService", "isSignatureValid",
        "isSubscriptionSupported", "launchBillingFlow", "activity", "Landroid/app/Activity;", "product", "billingType",
        "onBillingServiceDisconnected", "onBillingSetupFinished", "billingResult",
        "Lcom/android/billingclient/api/BillingResult;", "onPurchasesUpdated", "", "processPurchases",
        "purchasesResult", "", "queryPurchaseHistoryAsync", "skuType", "onFinished", "Lkotlin/Function0;",
        "queryPurchases", "querySkuDetailsAsync", "skuList", "Lcom/android/billingclient/api/SkuDetails;", "onFailure",
        "startDataSourceConnections", "Companion", "ConsumeMultiFinishedListener", "google-v2_release"}, mv = {1, 1, 15})
public final class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {
    private BillingClient playStoreBillingClient;
    private final Context appContext;
    private final String key;
    private final Inventory inventory;
    private final IaStoreInitListener storeInitListener;
    private IaPurchaseCallback purchaseCallback;
    private IaProduct handlingProduct;
    private Map<String, PurchaseHistoryRecord> everMadePurchasesMap;
    private final Logger logger;

    public final IaPurchaseCallback getPurchaseCallback() {
        return purchaseCallback;
    }

    public final IaProduct getHandlingProduct() {
        return handlingProduct;
    }

    public final void startDataSourceConnections() {
        logger.debug("BillingManager", "startDataSourceConnections");
        instantiateAndConnectToPlayBillingService();
    }

    private final boolean connectToPlayBillingService() {
        logger.debug("BillingManager", "connectToPlayBillingService");
        if (!playStoreBillingClient.isReady()) {
            playStoreBillingClient.startConnection(this);
            return true;
        }
        return false;
    }

    public final void queryPurchases() {
        logger.debug("BillingManager", "queryPurchases called");
        HashSet<Purchase> purchasesResult = new HashSet<>();
        Integer subsCount = null;
        Purchase.PurchasesResult inappResult = playStoreBillingClient.queryPurchases("inapp");
        List<Purchase> inappList;
        Integer inappCount;
        if (inappResult != null && (inappList = inappResult.getPurchasesList()) != null) {
            inappCount = inappList.size();
        } else {
            inappCount = null;
        }
        logger.debug("BillingManager", "queryPurchases INAPP results: " + inappCount);
        if (inappResult != null) {
            List<Purchase> purchasesList = inappResult.getPurchasesList();
            if (purchasesList != null) {
                purchasesResult.addAll(purchasesList);
            }
        }
        if (isSubscriptionSupported()) {
            Purchase.PurchasesResult subsResult = playStoreBillingClient.queryPurchases("subs");
            if (subsResult != null) {
                List<Purchase> purchasesList = subsResult.getPurchasesList();
                if (purchasesList != null) {
                    purchasesResult.addAll(purchasesList);
                }
            }
            if (subsResult != null) {
                List<Purchase> purchasesList = subsResult.getPurchasesList();
                if (purchasesList != null) {
                    subsCount = purchasesList.size();
                }
            }
            logger.debug("BillingManager", "queryPurchases SUBS results: " + subsCount);
        }
        if (!purchasesResult.isEmpty()) {
            inventory.updatePurchases(new ArrayList<>(purchasesResult));
        }
        processPurchases(purchasesResult);
    }

    /**
     * Handle a callback that purchases were updated from the Billing library
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == -1) {
            // Service disconnected
            connectToPlayBillingService();
        } else if (responseCode == 0) {
            inventory.updatePurchases(purchases);
            if (purchases != null) {
                processPurchases(new LinkedHashSet<>(purchases));
            }
        } else if (responseCode == 1) {
            // User canceled
            IaProduct product = handlingProduct;
            if (product != null) {
                IaPurchaseCallback callback = purchaseCallback;
                if (callback != null) {
                    callback.onPurchaseCanceled(product);
                }
                clearHandlingProduct();
            }
        } else if (responseCode == 7) {
            // Item already owned
            logger.debug("BillingManager", billingResult.getDebugMessage());
            queryPurchases();
            IaProduct product = handlingProduct;
            if (product != null) {
                IaPurchaseCallback callback = purchaseCallback;
                if (callback != null) {
                    callback.onPurchaseError(product, new InappException(billingResult.getDebugMessage()));
                }
            }
            clearHandlingProduct();
        } else {
            IaProduct product = handlingProduct;
            if (product != null) {
                String message = "Purchase error code : " + billingResult.getResponseCode() + ". Debug message "
                        + billingResult.getDebugMessage();
                IaPurchaseCallback callback = purchaseCallback;
                if (callback != null) {
                    callback.onPurchaseError(product, new InappException(message));
                }
                clearHandlingProduct();
            }
        }
        logger.debug("BillingManager", "Set handling product to null");
    }

    private final void acknowledgeNonConsumablePurchasesAsync(List<? extends Purchase> nonConsumables, Function1<? super Purchase, Unit> onSuccess) {
        logger.debug("BillingManager", "acknowledgeNonConsumablePurchasesAsync: " + nonConsumables);
        int index = 0;
        for (Purchase purchase : nonConsumables) {
            AcknowledgePurchaseParams.Builder builder = AcknowledgePurchaseParams.newBuilder();
            builder.setPurchaseToken(purchase.getPurchaseToken());
            AcknowledgePurchaseParams params = builder.build();
            playStoreBillingClient.acknowledgePurchase(params,
                    new AcknowledgeListener(purchase, index, this, onSuccess, nonConsumables));
            index++;
        }
    }

    private final void processPurchases(Set<? extends Purchase> purchasesResult) {
        logger.debug("BillingManager", "processPurchases called");
        HashSet<Purchase> validPurchases = new HashSet<>(purchasesResult.size());
        logger.debug("BillingManager", "processPurchases newBatch content " + purchasesResult);
        for (Purchase purchase : purchasesResult) {
            // 1: purchased, 2: pending
            if (purchase.getPurchaseState() == 1) {
                if (isSignatureValid(purchase)) {
                    validPurchases.add(purchase);
                }
            } else if (purchase.getPurchaseState() == 2) {
                logger.debug("BillingManager", "Received a pending purchase of SKU: " + purchase.getSku());
            }
        }
        logger.debug("BillingManager", "processPurchases valid purchases: " + validPurchases);
        Function1<Purchase, Unit> onAcknowledged = new Function1<Purchase, Unit>() {
            @Override
            public Unit invoke(Purchase purchase) {
                IaProduct product = getHandlingProduct();
                if (product != null) {
                    product.setOrderId(purchase.getOrderId());
                    product.setPurchaseToken(purchase.getPurchaseToken());
                    product.setPurchased(true);
                    IaPurchaseCallback callback = getPurchaseCallback();
                    if (callback != null) {
                        callback.onPurchase(product);
                    }
                }
                return Unit.INSTANCE;
            }
        };
        ArrayList<Purchase> nonConsumables = new ArrayList<>();
        for (Purchase purchase : validPurchases) {
            if (!purchase.isAcknowledged()) {
                nonConsumables.add(purchase);
            }
        }
        acknowledgeNonConsumablePurchasesAsync(nonConsumables, onAcknowledged);
    }

    private final void clearHandlingProduct() {
        handlingProduct = null;
    }

    private final boolean isSignatureValid(Purchase purchase) {
        return PurchaseVerifier.INSTANCE.verifyPurchase(key, purchase.getOriginalJson(), purchase.getSignature());
    }

    private final void instantiateAndConnectToPlayBillingService() {
        BillingClient.Builder builder = BillingClient.newBuilder(appContext);
        builder.enablePendingPurchases();
        builder.setListener(this);
        playStoreBillingClient = builder.build();
        connectToPlayBillingService();
    }

    @Override
    public void onBillingServiceDisconnected() {
        logger.debug("BillingManager", "onBillingServiceDisconnected");
        connectToPlayBillingService();
    }

    private final boolean isSubscriptionSupported() {
        BillingResult billingResult = playStoreBillingClient.isFeatureSupported("subscriptions");
        boolean supported = false;
        int responseCode = billingResult.getResponseCode();
        if (responseCode != -1) {
            if (responseCode != 0) {
                Logger.DefaultImpls.error$default(logger, "BillingManager",
                        "isSubscriptionSupported() error: " + billingResult.getDebugMessage(), null, 4, null);
            } else {
                supported = true;
            }
        } else {
            connectToPlayBillingService();
        }
        return supported;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0) {
            logger.debug("BillingManager", "onBillingSetupFinished successfully");
            storeInitListener.onStoreInitialized();
        } else if (responseCode == 3) {
            // Billing unavailable
            String errorMessage = billingResult.getDebugMessage();
            BillingInitializeException exception = new BillingInitializeException(responseCode, errorMessage);
            logger.error("BillingManager", errorMessage, exception);
            storeInitListener.onStoreInitFailed(exception);
        } else {
            logger.debug("BillingManager", billingResult.getDebugMessage());
        }
    }

    public final void launchBillingFlow(final Activity activity, final IaProduct product, String billingType, final IaPurchaseCallback purchaseCallback) {
        this.handlingProduct = product;
        this.purchaseCallback = purchaseCallback;
        querySkuDetailsAsync(billingType, Collections.singletonList(product.getSku()),
                new Function1<List<? extends SkuDetails>, Unit>() {
                    @Override
                    public Unit invoke(List<? extends SkuDetails> skuDetails) {
                        SkuDetails matching = null;
                        for (SkuDetails details : skuDetails) {
                            if (Objects.equals(details.getSku(), product.getSku())) {
                                matching = details;
                                break;
                            }
                        }
                        if (matching != null) {
                            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                            builder.setSkuDetails(matching);
                            BillingFlowParams flowParams = builder.build();
                            playStoreBillingClient.launchBillingFlow(activity, flowParams);
                        } else {
                            InappException exception = new InappException("Couldn't find SkuDetails for " + product.getSku());
                            purchaseCallback.onPurchaseError(product, exception);
                        }
                        return Unit.INSTANCE;
                    }
                }, new LaunchFailureListener(purchaseCallback, product));
    }

    public final void consumeAsync(Purchase purchase, final ConsumeResponseListener onConsumeResponseListener) {
        ConsumeParams.Builder builder = ConsumeParams.newBuilder();
        builder.setPurchaseToken(purchase.getPurchaseToken());
        ConsumeParams consumeParams = builder.build();
        playStoreBillingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
            @Override
            public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                if (billingResult.getResponseCode() != 0) {
                    Logger.DefaultImpls.error$default(logger, "BillingManager", billingResult.getDebugMessage(), null, 4, null);
                } else {
                    onConsumeResponseListener.onConsumeResponse(billingResult, purchaseToken);
                }
            }
        });
    }

    public final void querySkuDetailsAsync(final String skuType, List<String> skuList,
            final Function1<? super List<? extends SkuDetails>, Unit> onSuccess,
            final Function1<? super BillingResult, Unit> onFailure) {
        SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
        builder.setSkusList(skuList);
        builder.setType(skuType);
        SkuDetailsParams params = builder.build();
        logger.debug("BillingManager", "querySkuDetailsAsync for " + skuType);
        playStoreBillingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
            @Override
            public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                if (billingResult.getResponseCode() != 0) {
                    logger.debug("BillingManager", "querySkuDetailsAsync onFailure for " + skuType);
                    Logger.DefaultImpls.warn$default(logger, "BillingManager", billingResult.getDebugMessage(), null, 4, null);
                    onFailure.invoke(billingResult);
                } else {
                    logger.debug("BillingManager", "querySkuDetailsAsync onSuccess for " + skuType);
                    onSuccess.invoke(skuDetailsList == null ? Collections.<SkuDetails>emptyList() : skuDetailsList);
                }
            }
        });
    }

    public final void queryPurchaseHistoryAsync(String skuType, final Function0<Unit> onFinished) {
        playStoreBillingClient.queryPurchaseHistoryAsync(skuType, new PurchaseHistoryResponseListener() {
            @Override
            public final void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> records) {
                if (billingResult.getResponseCode() == 0 && records != null) {
                    for (PurchaseHistoryRecord record : records) {
                        everMadePurchasesMap.put(record.getSku(), record);
                    }
                }
                onFinished.invoke();
            }
        });
    }

    public final void handleConsumablePurchasesAsync(final List<? extends Purchase> consumables, final ConsumeMultiFinishedListener listener) {
        final List<BillingResult> results = new ArrayList<>();
        for (Purchase purchase : consumables) {
            consumeAsync(purchase, new ConsumeResponseListener() {
                @Override
                public final void onConsumeResponse(BillingResult result, String purchaseToken) {
                    results.add(result);
                    // Report once every consumable has answered
                    if (results.size() == consumables.size()) {
                        listener.onConsumeFinished(consumables, results);
                    }
                }
            });
        }
    }

    public BillingManager(Context appContext, String key, boolean enableLogs, Inventory inventory, IaStoreInitListener storeInitListener) {
        super();
        this.appContext = appContext;
        this.key = key;
        this.inventory = inventory;
        this.storeInitListener = storeInitListener;
        this.everMadePurchasesMap = new LinkedHashMap<>();
        this.logger = enableLogs ? new LogcatLogger() : new NullLogger();
    }

    public static final void access$clearHandlingProduct(BillingManager $this) {
        $this.clearHandlingProduct();
    }

    public static final Map access$getEverMadePurchasesMap$p(BillingManager $this) {
        return $this.everMadePurchasesMap;
    }

    public static final Logger access$getLogger$p(BillingManager $this) {
        return $this.logger;
    }

    public static final BillingClient access$getPlayStoreBillingClient$p(BillingManager $this) {
        return $this.playStoreBillingClient;
    }

    static {
        new Companion(null);
    }

    public static final class Companion {

        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public interface ConsumeMultiFinishedListener {

        void onConsumeFinished(List<? extends Purchase> consumedPurchases, List<BillingResult> consumeResults);
    }
}
