/*
 * Turns a config payload into a PurchaseConfig from two sources of purchased ids. process parses
 * the declared purchases, rejects a custom filter that has none, runs the filter, and writes its
 * first result to UserPrefs. The filter stream is merged with the ids already stored in UserPrefs
 * and cached. The snapshot exposes that stream as loaded purchases, and its mapping to config keys
 * as filtered purchases.
 */
package com.dradario.custompromos.purchases;

import android.content.Context;

import com.dradario.custompromos.ConfigManager;
import com.dradario.custompromos.Module;
import com.dradario.custompromos.errors.ValidationException;
import com.dradario.custompromos.sdk.AppComponent;
import com.dradario.custompromos.storage.UserPrefs;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class PurchasesModule extends Module<Map<String, String>, PurchaseConfig, PurchasesComponent> {

    /**
     * Loads list of purchased ids from user preferences. In case if list is empty - emits it
     * with 4 seconds delay.
     *
     * @param context application context
     * @return source of the cached purchases
     */
    private Observable<Set<String>> loadPurchases(final Context context) {
        return Observable.create(new ObservableOnSubscribe<Set<String>>() {
            @Override
            public void subscribe(ObservableEmitter<Set<String>> emitter) {
                Set<String> purchases = new HashSet<>();
                List<String> cachedForApiCompat = UserPrefs.getPurchasedItems(context);
                // A null stored list emits nothing and never calls onComplete, so a merge that
                // includes this source never completes.
                if (cachedForApiCompat != null) {
                    for (String product : cachedForApiCompat) {
                        purchases.add(product);
                    }

                    emitter.onNext(purchases);
                    emitter.onComplete();
                }
            }
        })
                .flatMap(new Function<Set<String>, ObservableSource<Set<String>>>() {
                    @Override
                    public ObservableSource<Set<String>> apply(Set<String> stringSet) {
                        Observable<Set<String>> source = Observable.just(stringSet);
                        // delay runs on RxJava's computation scheduler by default, so the empty
                        // set arrives on another thread.
                        return stringSet.isEmpty()
                                ? source.delay(4L, TimeUnit.SECONDS)
                                : source;
                    }
                });
    }

    // Maps purchased store ids to the config keys of the declared purchases
    private Observable<Set<String>> filterPurchases(final Set<PurchaseEntry> purchases, Observable<Set<String>> loaded) {
        return loaded.map(new Function<Set<String>, Set<String>>() {
            @Override
            public Set<String> apply(Set<String> strings) {
                // Null or empty input maps to an immutable empty set.
                if (strings == null || strings.isEmpty()) return Collections.emptySet();
                Set<String> ret = new HashSet<>();
                // Each store id takes the configKey of the first entry whose storeId matches, and
                // unmatched ids are dropped. For example, {"sku1","skuX"} with entry (sku1,
                // premium) yields {"premium"}; the labeled break only leaves the inner loop.
                for (String store : strings) {
                    title:
                    for (PurchaseEntry item : purchases) {
                        if (item.storeId.equals(store)) {
                            ret.add(item.configKey);
                            break title;
                        }
                    }
                }

                return ret;
            }
        });
    }

    private boolean isAllowed(Function<Set<PurchaseEntry>, Observable<Set<String>>> filter, Set<PurchaseEntry> purchases) {
        // Compares the filter by reference, so only the exact DEFAULT_FILTER instance is accepted
        // with null or empty purchases.
        return ((purchases != null && !purchases.isEmpty())
                || filter == ConfigManager.Builder.DEFAULT_FILTER);
    }

    @Override
    protected PurchaseConfig process(JSONObject payload, final PurchasesComponent instance, Map<String, String> values) {
        Set<PurchaseEntry> purchases = instance.getParser().findPurchases(payload);
        Function<Set<PurchaseEntry>, Observable<Set<String>>> filter = instance.getFilter();
        // The check runs before any subscription, so a rejected payload never touches UserPrefs.
        if (!isAllowed(filter, purchases))
            throw new ValidationException("using not-default provider without declared purchses");

        Observable<Set<String>> filterPurchasesSource;
        try {
            // Any exception from the filter is swallowed and replaced by Observable.empty().
            filterPurchasesSource = filter.apply(purchases);
        } catch (Exception e) {
            filterPurchasesSource = Observable.empty();
        }
        final Context appContext = instance.getAppComponent().getContext().getApplicationContext();

        // Subscribes to the filter source here to persist its first emission. The merged stream
        // below subscribes to it again, so the filter's work may run twice unless its source is
        // shared.
        filterPurchasesSource.firstElement().subscribe(new Consumer<Set<String>>() {
            @Override
            public void accept(Set<String> strings) {
                instance.getAppComponent().getLogger().debug("ConfigurationModule", "caching purchased items : " + strings);
                UserPrefs.setPurchasedItems(appContext, strings);
            }
        });

        // cache() subscribes upstream only when the first subscriber arrives, so loadPurchases
        // reads UserPrefs then, possibly after the write above.
        filterPurchasesSource = filterPurchasesSource.mergeWith(loadPurchases(appContext)).cache();

        // Both snapshot streams are built on this one cached source, so the snapshot's extra
        // cache() calls start no new upstream subscription.
        return new PurchaseConfigSnapshot(values, filterPurchasesSource, filterPurchases(purchases, filterPurchasesSource));
    }

    @Override
    protected Callable<PurchasesComponent> createModuleCallable(final Callable<AppComponent> provider) {
        return new Callable<PurchasesComponent>() {
            @Override
            public PurchasesComponent call() throws Exception {
                // The AppComponent is fetched only when the callable runs; any exception from the
                // provider propagates out of call().
                return new DefaultPurchasesComponent(provider.call());
            }
        };
    }
}
