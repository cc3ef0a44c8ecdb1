/*
 * Builds a ConfigManager over a fixed chain of modules and exposes its output as reactive streams.
 * Load results flow from observeManager into managerReady, which loadFeatures and
 * loadPromoController turn into module outputs. The features subject caches the latest product
 * source for getFeature, and promo events reach the controller through combineConfig only after
 * the integrations Completable has signalled coreReady. First launch starts loading and emits
 * launch and impression events; it runs at construction in offline mode and otherwise on the first
 * created activity. Foreground and background transitions become events that start or end a
 * session.
 */
package com.dradario.custompromos.promotions;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.dradario.custompromos.AppState;
import com.dradario.custompromos.ConfigManager;
import com.dradario.custompromos.Counter;
import com.dradario.custompromos.EventCounter;
import com.dradario.custompromos.Module;
import com.dradario.custompromos.ModulesPipe;
import com.dradario.custompromos.PromoEvent;
import com.dradario.custompromos.analytics.Logger;
import com.dradario.custompromos.core.LifecycleCallbacks;
import com.dradario.custompromos.core.sources.ProductSource;
import com.dradario.custompromos.core.sources.StringListSource;
import com.dradario.custompromos.core.sources.dto.ConfigData;
import com.dradario.custompromos.errors.ModuleNotFoundException;
import com.dradario.custompromos.impl.PromoEventListener;
import com.dradario.custompromos.impl.PromosModule;
import com.dradario.custompromos.storage.prefs.SharedPrefsCounterFactory;
import com.dradario.custompromos.lifecycle.AppStateMonitor;
import com.dradario.custompromos.model.FeaturesDependencies;
import com.dradario.custompromos.model.FeaturesModule;
import com.dradario.custompromos.promotions.validation.IabFeatureValidator;
import com.dradario.custompromos.purchases.PurchasesModule;
import com.dradario.custompromos.segments.SegmentsModule;
import com.dradario.custompromos.session.SessionTracker;
import com.dradario.custompromos.storage.UserPrefs;

import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.concurrent.TimeUnit;

public class ConfigHelper implements PromoEventListener {
	/**
	 * Replays the latest feature output to each getFeature caller; it receives whatever
	 * loadFeatures emits, including a terminal error.
	 */
	private final io.reactivex.subjects.BehaviorSubject<ProductSource> features = io.reactivex.subjects.BehaviorSubject.create();
	/**
	 * Emits true once the integrations Completable finishes, or carries its error instead.
	 */
	private final io.reactivex.subjects.BehaviorSubject<Boolean> coreReady = io.reactivex.subjects.BehaviorSubject.create();
	/**
	 * Holds the latest result of manager.load(); each new pipeline built on it sees the most
	 * recent value first.
	 */
	private final io.reactivex.subjects.BehaviorSubject<Boolean> managerReady = io.reactivex.subjects.BehaviorSubject.create();
	private final ConfigManager manager;
	private final SessionTracker session;
	private final Logger logger;

	/**
	 * Starts as an empty disposable so the first replaceSubscription can dispose it
	 * unconditionally.
	 */
	private io.reactivex.disposables.Disposable subscription = Disposables.empty();

	public static ConfigHelper create(ConfigManager.Builder builder) {
		return create(builder, io.reactivex.Completable.complete());
	}

	/**
	 * Module order in the pipe is purchases, segments, features, promos; the in-app validator is
	 * attached to the features module only when logging is disabled.
	 */
	public static ConfigHelper create(ConfigManager.Builder builder, io.reactivex.Completable integrations) {
		final Module<StringListSource, ProductSource, FeaturesDependencies> featuresModule = new FeaturesModule();
		if (!builder.isLoggingEnabled()) {
			featuresModule.addValidator(new IabFeatureValidator());
		}
		builder.setPipe(ModulesPipe
				.create(new PurchasesModule())
				.chain(new SegmentsModule())
				.chain(featuresModule)
				.chain(new PromosModule())
				.build());
		final ConfigManager manager = builder.build();

		final Context context = manager.getContext().getContext();
		final Counter counter = new SharedPrefsCounterFactory(context).getSessionCounter();
		final SessionTracker session = new SessionTracker(manager.getContext().getUserActivityDatabase(), counter);
		return new ConfigHelper(manager, integrations, session);
	}

	private ConfigHelper(
			ConfigManager manager,
			io.reactivex.Completable integrations,
			SessionTracker session
	) {
		this.logger = manager.getLogger();
		this.manager = manager;
		this.session = session;

		// Completion is the only path by which coreReady emits true; an error terminates it
		// instead, so every later combineConfig call fails and is logged.
		integrations.subscribe(new io.reactivex.CompletableObserver() {
			@Override
			public void onComplete() {
				coreReady.onNext(true);
			}

			@Override
			public void onSubscribe(io.reactivex.disposables.Disposable d) {
			}

			@Override
			public void onError(Throwable e) {
				coreReady.onError(e);
			}
		});

		Application target = getApplication();
		// Offline mode starts at once; otherwise a one-shot activity callback defers the first
		// launch until an activity is created.
		if (manager.isOfflineMode()) {
			onFirstLaunch(target);
		} else {
			ActivityCallbacks callbacks = new ActivityCallbacks();
			target.registerActivityLifecycleCallbacks(callbacks);
		}
		// skip(1) drops the first state the monitor emits, so only later transitions turn into
		// events.
		Observable<AppState> stream = AppStateMonitor.create(target, logger).skip(1L);
		onAppState(stream);

		// Subscribed last, after the first launch may already have pushed a load result;
		// managerReady replays that result, so it is not lost.
		publishFeatures();
	}

	private void publishFeatures() {
		loadFeatures().subscribe(features);
	}

	public Observable<Boolean> observeManagerReady() {
		return managerReady.hide();
	}

	/**
	 * Each ProductSource that features emits maps to the named product built as type. When the
	 * name isn't owned it maps to an IllegalStateException instead, which ends that caller's
	 * stream.
	 */
	public <T> Observable<T> getFeature(final String name, final Class<T> type) {
		return features.flatMap(new Function<ProductSource, Observable<T>>() {
			@Override
			public Observable<T> apply(ProductSource json) {
				return !json.isOwned(name) ? featureError("Json doesn't contain feature : " + name)
						: Observable.just(json.getProduct(name).create(type));
			}
		});
	}

	@Override
	public void onImpression(final int day) {
		// A fresh combined stream per event waits for both core readiness and a promo controller,
		// delivers the day once, and logs failures.
		combineConfig().subscribe(new BaseSubscriber<PromoEventListener>() {
			@Override
			public void onNext(PromoEventListener controller) {
				controller.onImpression(day);
			}

			@Override
			public void onError(Throwable e) {
				if (e != null) {
					logger.error("ConfigHelper", "Error occurred when trying to handle onDayEvent", e);
				}
			}
		});
	}

	@Override
	public void onEventCounted(final EventCounter event) {
		combineConfig().subscribe(new BaseSubscriber<PromoEventListener>() {
			@Override
			public void onNext(PromoEventListener controller) {
				controller.onEventCounted(event);
			}

			@Override
			public void onError(Throwable e) {
				if (e != null) {
					logger.error("ConfigHelper", "Error occurred when trying to handle event", e);
				}
			}
		});

		// Launch and foreground start a session and recheck its timeout, and background ends it
		// and saves the session to user prefs; any other event, such as OnSession, is only
		// forwarded.
		boolean isStartSession = PromoEvent.OnLaunch.getName().equals(event.getName())
				|| PromoEvent.OnEnterForeground.getName().equals(event.getName());
		final boolean isEndSession = PromoEvent.OnEnterBackground.getName().equals(event.getName());

		final Context context = manager.getContext().getContext();
		logger.debug("ConfigHelper", "OnEvent: " + event.getName());
		if (isStartSession) {
			session.startSession();
			observePromotions(context);
		} else if (isEndSession) {
			logger.debug("ConfigHelper", "reset of session...");
			session.endSession();
			UserPrefs.saveUserSession(context);
		}
	}

	public void onAppState(Observable<AppState> producer) {
		// Only FOREGROUND and BACKGROUND produce events; other states are ignored.
		replaceSubscription(producer, new Consumer<AppState>() {
			@Override
			public void accept(AppState state) {
				switch (state) {
					case FOREGROUND:
						onEventCounted(PromoEvent.OnEnterForeground.toEventCounter());
						break;
					case BACKGROUND:
						onEventCounted(PromoEvent.OnEnterBackground.toEventCounter());
						break;
					default:
						break;
				}
			}
		});
	}

	public void replaceSubscription(Observable<AppState> source, Consumer<AppState> callback) {
		// Disposing first keeps at most one app-state subscription active, so calling onAppState
		// again replaces the previous stream rather than adding to it.
		subscription.dispose();
		subscription = source.subscribe(callback);
	}

	private void observePromotions(final Context context) {
		// Only the first promotions config is used, and if it can't be read a 5 minute timeout is
		// assumed. For example, a session timeout of 30 checks expiry against 1,800,000 ms.
		getFeature("promotions", ConfigData.class).take(1).subscribe(new BaseSubscriber<ConfigData>() {
			@Override
			public void onNext(ConfigData configData) {
				int timeOut = configData.getSessionTimeout();
				checkSessionExpired(context, timeOut);
			}

			@Override
			public void onError(Throwable e) {
				checkSessionExpired(context, 5);
			}
		});
	}

	private void checkSessionExpired(Context context, int minutesTimeOut) {
		// An expired session is reported as an OnSession event, which goes through onEventCounted
		// on to the promo controller.
		if (UserPrefs.isSessionExpired(context, TimeUnit.MINUTES.toMillis(minutesTimeOut))) {
			logger.debug("ConfigHelper", "sessionExpired");
			onEventCounted(PromoEvent.OnSession.toEventCounter());
		}
	}

	private static Observable featureError(String message) {
		return Observable.error(new IllegalStateException(message));
	}

	/**
	 * Loading is started first; the launch and impression events below each wait in combineConfig
	 * until a load result and core readiness are available.
	 */
	private void onFirstLaunch(Context context) {
		observeManager();
		onEventCounted(PromoEvent.OnLaunch.toEventCounter());
		int day = UserPrefs.getDaysSinceInstall(context);
		onImpression(day);
	}

	private Application getApplication() {
		return (Application) manager.getContext().getContext().getApplicationContext();
	}

	/**
	 * A false load result becomes an error here, which terminates features through
	 * publishFeatures; getFeature callers then receive only that error.
	 */
	private Observable<ProductSource> loadFeatures() {
		return managerReady
				.flatMap(requestFeature(FeaturesModule.class))
				.doOnNext(new Consumer<ProductSource>() {
					@Override
					public void accept(ProductSource pipe) {
						logger.debug("ConfigHelper", "FeaturesProvider received : " + pipe);
					}
				});
	}

	private <T> Function<Boolean, Observable<T>> requestFeature(final Class<? extends Module<?, T, ?>> features) {
		return new Function<Boolean, Observable<T>>() {
			@Override
			public Observable<T> apply(Boolean updated) {
				// true means the pipe produced output; false and a module missing from the manager
				// both become error streams.
				if (updated) {
					try {
						T output = manager.getModuleOutput(features);
						return Observable.just(output);
					} catch (ModuleNotFoundException e) {
						return Observable.error(e);
					}
				} else {
					return brokenPipe();
				}
			}
		};
	}

	private Observable<PromoEventListener> combineConfig() {
		io.reactivex.functions.BiFunction<Boolean, PromoEventListener, PromoEventListener> ignoreCore = new io.reactivex.functions.BiFunction<Boolean, PromoEventListener, PromoEventListener>() {
			@Override
			public PromoEventListener apply(Boolean ready, PromoEventListener controller) {
				return controller;
			}
		};
		// zip pairs coreReady's replayed value with the first controller, and take(1) ends the
		// stream after that pair; the core flag itself is discarded.
		return Observable
				.zip(coreReady, loadPromoController(), ignoreCore)
				.take(1);
	}

	private Observable<PromoEventListener> loadPromoController() {
		return managerReady
				.flatMap(requestFeature(PromosModule.class))
				.doOnNext(new Consumer<PromoEventListener>() {
					@Override
					public void accept(PromoEventListener pipe) {
						logger.debug("ConfigHelper", "PromoController received : " + pipe);
					}
				});
	}

	private void observeManager() {
		// Each load result is pushed into managerReady; a load error is only logged and leaves
		// managerReady open with its previous value.
		manager.load().subscribe(new Observer<Boolean>() {
			@Override
			public void onComplete() {
				logger.debug("ConfigHelper", "onCompleted");
			}

			@Override
			public void onSubscribe(io.reactivex.disposables.Disposable d) {
			}

			@Override
			public void onNext(Boolean updated) {
				logger.debug("ConfigHelper", "onNext manager : " + manager);
				managerReady.onNext(updated);
			}

			@Override
			public void onError(Throwable e) {
				logger.error("ConfigHelper", "onError " + e);
			}
		});
	}

	private Observable brokenPipe() {
		return Observable.error(new IllegalStateException("ModulesPipe broken, see logs for details"));
	}

	private class ActivityCallbacks extends LifecycleCallbacks {

		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
			super.onActivityCreated(activity, savedInstanceState);
			// Unregistering right after the first creation makes the first launch run once for
			// this helper.
			onFirstLaunch(activity);
			getApplication().unregisterActivityLifecycleCallbacks(this);
		}
	}
}
