/*
 * Builds and wires a config-loading component, then loads config and reports whether each result
 * succeeded. Builder.build() creates an activity-event subject fed by the lifecycle loader, a Room
 * database and the AppComponent. It then creates the manager and, if no loader was set, an OkHttp
 * loader, and installs a RetryPolicy as the pipe's error resolver. load() starts the loader with
 * the manager as its listener. The loader's callbacks push each ConfigResponse into the
 * ModulesPipe. Successful pipe results are cached in promo resources by the subscription made in
 * build(). The Observable returned by load() saves network ETags and maps each result to a
 * Boolean. build() must finish before load(), because load() uses the loader that build() sets.
 */
package com.dradario.custompromos;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.dradario.custompromos.analytics.AnalyticsSink;
import com.dradario.custompromos.analytics.ConfigAnalyticsKt;
import com.dradario.custompromos.analytics.Logger;
import com.dradario.custompromos.analytics.PromoError;
import com.dradario.custompromos.analytics.PromoSuccess;
import com.dradario.custompromos.config.BaseConfigLoader;
import com.dradario.custompromos.config.ConfigLoadListener;
import com.dradario.custompromos.config.VersionManager;
import com.dradario.custompromos.etag.EtagStorage;
import com.dradario.custompromos.loader.OkHttpConfigLoader;
import com.dradario.custompromos.core.LoggerWrapper;
import com.dradario.custompromos.core.RetryPolicy;
import com.dradario.custompromos.errors.ModuleNotFoundException;
import com.dradario.custompromos.lifecycle.ActivityEvent;
import com.dradario.custompromos.lifecycle.ActivityLifecycleObservable;
import com.dradario.custompromos.purchases.PurchaseEntry;
import com.dradario.custompromos.sdk.AppComponent;
import com.dradario.custompromos.sdk.AppComponentImpl;
import com.dradario.custompromos.session.UserActivityDatabase;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Callable;

import promo.crosspromo.CrossPromo;

/**
 * The loader calls back onResponse for each response and onComplete when it ends without a usable
 * one; both feed the pipe.
 */
public class ConfigManager implements ConfigLoadListener {
  private static final String TAG = "ConfigManager";
  private static final String VERSION_KEY =
      ConfigManager.class.getSimpleName() + ".AppVersion";
  private AppComponent context;
  /**
   * Only the first onResponse reports parsing started; nothing sets this back to true.
   */
  private boolean firstLaunch = true;
  private ModulesPipe pipe;
  private boolean offlineMode = false;
  private EtagStorage etagStore;
  private String configName;
  private BaseConfigLoader loader;
  /**
   * Static and written by every constructor, so isDebugBuild reflects the most recently built
   * manager and is false before any build.
   */
  private static boolean debuggable;

  private ConfigManager(AppComponent context, String configName) {
    this.context = context;
    debuggable = checkDebuggable(context.getContext());
    this.configName = configName;
    // The same EtagStorage instance is handed to the default OkHttp loader in build(), so ETags
    // saved by load() go to the store that loader holds.
    etagStore = new EtagStorage(context.getContext());
  }

  public static Builder builder(Application app) {
    if (app == null) {
      throw new IllegalArgumentException("Application can't be null!");
    }

    return new Builder(app);
  }

  /**
   * Called once from build(); the pipe kept here is also used by getModuleOutput, onResponse,
   * onComplete and load.
   */
  private void subscribe(ModulesPipe pipe) {
    this.pipe = pipe;
    this.pipe
        .observeResults()
        .filter(new io.reactivex.functions.Predicate<Result<?>>() {
          @Override
          public boolean test(Result<?> result) {
            // Error results are dropped, so only successfully processed configs are cached.
            return !result.hasError();
          }
        })
        .observeOn(io.reactivex.schedulers.Schedulers.io())
        .subscribe(new io.reactivex.functions.Consumer<Result<?>>() {
          @Override
          public void accept(Result<?> result) {
            context.getLogger()
                .verbose(TAG, "source of config : " + result.getConfig().getSource());
            // Retagged as CACHE so a later read of the stored copy does not report it as network
            // or default.
            final ConfigResponse config = result.config.withSource(
                ConfigResponse.Source.CACHE);

            context.getLogger().debug(TAG, "caching data : " + result.getJson().toString());
            // Stored under the config file name, "promos.json" unless the Builder changes
            // configFileName.
            context.getPromoResources()
                .put(configName, config);
          }
        });
  }

  private boolean checkDebuggable(Context context) {
    return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
  }

  private String getLocaleLanguage() {
    // The locale language is the second argument to saveEtag, so one ETag is saved per language.
    return context.getContext().getResources().getConfiguration().locale.getLanguage();
  }

  public static boolean isDebuggable() {
    return ConfigManager.isDebugBuild();
  }

  /**
   * checking if app uses development build for debugging
   */
  public static boolean isDebugBuild() {
    return debuggable;
  }

  private void registerListener() {
    // Passes this manager as listener, so responses come back through onResponse and onComplete.
    loader.load(this);
  }

  @SuppressWarnings("unchecked")
  public <T> T getModuleOutput(Class<? extends Module> moduleClass)
      throws ModuleNotFoundException {
    // The cast is unchecked: T must match the module's output type. This throws
    // ModuleNotFoundException until that module has produced an output.
    return (T) pipe.getModuleOutput(moduleClass);
  }

  @Override
  public void onComplete() {
    context.getLogger().error(TAG, "onConfigUpdateFailed");
    // Pushes an error response tagged CACHE, which the pipe publishes to observers as an error
    // Result.
    pipe.accept(ConfigResponse
        .fromError(ConfigResponse.Source.CACHE, new IllegalStateException("Can't get valid response")));
  }

  @Override
  public void onResponse(ConfigResponse response) {
    pipe.accept(response);

    if (firstLaunch) {
      // Reported after the first response has been handed to the pipe.
      ConfigAnalyticsKt.reportParsingStarted();
      firstLaunch = false;
    }
  }

  public void setLoader(BaseConfigLoader loader) {
    this.loader = loader;
  }

  public AppComponent getContext() {
    return context;
  }

  public Logger getLogger() {
    return context.getLogger();
  }

  /**
   * The results Observable comes from a BehaviorSubject, so a subscriber also receives the latest
   * result, even one emitted before it subscribed.
   */
  public io.reactivex.Observable<Boolean> load() {
    registerListener();
    return pipe
        .observeResults()
        .doOnNext(new io.reactivex.functions.Consumer<Result<?>>() {
          @Override
          public void accept(Result<?> voids) {
            if (!voids.hasError()) {
              final ConfigResponse cacheAdapter = voids.config;
              // Only successful NETWORK responses save an ETag; CACHE and DEFAULT responses skip
              // this.
              if (cacheAdapter.getSource() == ConfigResponse.Source.NETWORK) {
                String etag = cacheAdapter.getHeaders().get("Etag");
                context.getLogger().debug(TAG, "handling ETag : " + etag);
                etagStore.saveEtag(etag, getLocaleLanguage());
              }
            }
          }
        }).map(new io.reactivex.functions.Function<Result<?>, Boolean>() {
          @Override
          public Boolean apply(Result<?> voids) {
            boolean result = !voids.hasError();
            if (!result) {
              if (voids.getError() != null) {
                context.getLogger().debug(TAG, "parsing failed, error : " + voids.getError().getMessage());
              }
            }

            // A success reports the config's source and PromoSuccess; an error reports a null
            // source and PromoError with the error's message.
            ConfigAnalyticsKt.reportParsingCompleted(voids.getError() == null ? voids.config.getSource() : null, voids.getError() == null ? new PromoSuccess() :
                new PromoError(voids.getError().getMessage()));
            return result;
          }
        }).doOnNext(new io.reactivex.functions.Consumer<Boolean>() {
          @Override
          public void accept(Boolean configLoadingStarted) {
            context.getLogger().debug(TAG, "load onNext : " + configLoadingStarted);
          }
        });
  }


  public boolean isOfflineMode() {
    return offlineMode;
  }

  public static class Builder {
    /**
     * Ignores the purchase entries and always emits a single empty set.
     */
    public final static io.reactivex.functions.Function<Set<PurchaseEntry>, io.reactivex.Observable<Set<String>>> DEFAULT_FILTER =
        new io.reactivex.functions.Function<Set<PurchaseEntry>, io.reactivex.Observable<Set<String>>>() {
          @Override
          public io.reactivex.Observable<Set<String>> apply(Set<PurchaseEntry> entries) {
            return io.reactivex.Observable.just(Collections.<String>emptySet());
          }
        };
    private static final io.reactivex.functions.Function<Application, io.reactivex.Observable<ActivityEvent>>
        DEFAULT_CROSS_PROMO_LOADER =
        new io.reactivex.functions.Function<Application, io.reactivex.Observable<ActivityEvent>>() {
          @Override
          public io.reactivex.Observable<ActivityEvent> apply(Application activity) {
            // Supplies the activity lifecycle events that build() relays into the AppComponent's
            // subject.
            return ActivityLifecycleObservable.create(activity);
          }
        };

    private static final io.reactivex.functions.BiFunction<BaseConfigLoader, Integer, ConfigResponse>
        DEFAULT_RESPONSE_SELECTOR = new io.reactivex.functions.BiFunction<BaseConfigLoader, Integer, ConfigResponse>() {
      @Override
      public ConfigResponse apply(BaseConfigLoader config, Integer attempt) {
        // Attempt 1 takes the loader's config response; every later attempt, for example attempt 2
        // with the default retryCount of 2, takes the default config response.
        if (attempt == 1) {
          return config.getConfigResponse();
        } else {
          return config.getDefaultConfigResponse();
        }

      }
    };
    /**
     * Accepts every activity.
     */
    private static final io.reactivex.functions.Function<Activity, Boolean> ALWAYS_TRUE =
        new io.reactivex.functions.Function<Activity, Boolean>() {
          @Override
          public Boolean apply(Activity activity) {
            return true;
          }
        };

    /**
     * EMPTY is a sentinel: build() compares against it by identity and replaces it with an
     * OkHttpConfigLoader.
     */
    private BaseConfigLoader configLoader = BaseConfigLoader.EMPTY;
    /**
     * Passed to RetryPolicy in build() together with responseSelector.
     */
    private int retryCount = 2;
    private boolean loggingEnabled;
    private LogLevel logLevel = LogLevel.VERBOSE;
    private boolean offline = false;
    private Store store = Store.GOOGLE;
    private Application application;
    private CrossPromo crossPromo;
    private AnalyticsSink reporter = AnalyticsSink.NOOP;
    private Logger logger = Logger.DEFAULT;
    private String configFileName = "promos.json";
    private DeviceType deviceType;
    private Orientation orientation = Orientation.SENSOR;
    private io.reactivex.functions.BiFunction<BaseConfigLoader, Integer, ConfigResponse>
        responseSelector = DEFAULT_RESPONSE_SELECTOR;
    private io.reactivex.functions.Function<Activity, Boolean> activityFilter = ALWAYS_TRUE;
    private io.reactivex.functions.Function<Set<PurchaseEntry>, io.reactivex.Observable<Set<String>>> filter = DEFAULT_FILTER;
    /**
     * Passed to the loader through setLifetime in build().
     */
    private long refreshInterval = 5;
    private ModulesPipe pipe = ModulesPipe.EMPTY;
    private io.reactivex.functions.Function<Application, io.reactivex.Observable<ActivityEvent>> crossPromoLoader = DEFAULT_CROSS_PROMO_LOADER;
    private String promoPrefix = "";

    private Builder(Application application) {
      this.application = application;
    }

    private static Logger createLogger(Logger logger, LogLevel level) {
      // Every component built here gets this LoggerWrapper made from the chosen level and logger,
      // not the raw logger.
      return new LoggerWrapper(level, logger);
    }

    public Builder setStore(Store store) {
      this.store = store;
      return this;
    }

    public Builder setLogLevel(LogLevel logLevel) {
      this.logLevel = logLevel;
      return this;
    }

    public Builder setOrientation(Orientation orientation) {
      this.orientation = orientation;
      return this;
    }

    public Builder setLogger(Logger logger) {
      this.logger = logger;
      return this;
    }

    public Builder setPipe(ModulesPipe pipe) {
      this.pipe = pipe;
      return this;
    }

    public Builder setCrossPromo(CrossPromo crossPromo) {
      this.crossPromo = crossPromo;
      return this;
    }

    /**
     * The config server's URL; empty (the default) builds it from the promo server's host, the app's
     * package, store and language.
     */
    public Builder setPromoPrefix(String promoPrefix) {
      this.promoPrefix = promoPrefix;
      return this;
    }

    public Builder setFilter(io.reactivex.functions.Function<Set<PurchaseEntry>, io.reactivex.Observable<Set<String>>> filter) {
      this.filter = filter;
      return this;
    }

    public ConfigManager build() {
      // A null crossPromo fails here, before any subject, database or loader is created.
      androidx.core.util.Preconditions.checkNotNull(crossPromo, "You must call builder.crossPromo() first");

      // A BehaviorSubject keeps the latest activity event, so components that subscribe later
      // still see it.
      final io.reactivex.subjects.BehaviorSubject<ActivityEvent> subject = io.reactivex.subjects.BehaviorSubject.create();
      try {
        crossPromoLoader
            .apply(application)
            .subscribe(subject);
      } catch (Exception ex) {
        // apply declares Exception, so any failure is rethrown unchecked and aborts build().
        throw new IllegalStateException(ex);
      }

      androidx.room.RoomDatabase.Builder<UserActivityDatabase> userActivityBuilder = androidx.room.Room
          .databaseBuilder(application, UserActivityDatabase.class, "userActivityDb.db");

      // Lets the database be queried on the main thread without Room throwing.
      userActivityBuilder.allowMainThreadQueries();
      UserActivityDatabase db = userActivityBuilder.build();

      Logger logger = createLogger(this.logger, this.logLevel);
      final AppComponent context = new AppComponentImpl(application, reporter, logger, orientation,
          deviceType, subject, filter, activityFilter, db, crossPromo);
      final ConfigManager manager = new ConfigManager(context, configFileName);

      if (configLoader == BaseConfigLoader.EMPTY) {
        // Shares the context's promo resources and the manager's etagStore, the same objects that
        // subscribe() caches into and load() writes ETags to.
        configLoader = new OkHttpConfigLoader(application, configFileName, context.getPromoResources(), manager.etagStore, logger, promoPrefix);
      }

      configLoader.setVersionManager(new VersionManager(application, store));
      configLoader.setLifetime(refreshInterval);

      // The policy holds the manager, the loader, the selector and the retry count.
      RetryPolicy retryPolicy = new RetryPolicy(manager,
          configLoader, responseSelector, retryCount);

      // The pipe's second retry stage asks this policy whether to resubscribe after an error.
      pipe.setErrorResolver(retryPolicy);

      // Fills the pipe's context reference, which the pipe and its modules use to reach the logger
      // and the AppComponent.
      pipe.setContextProvider(new Callable<AppComponent>() {
        @Override
        public AppComponent call() {
          return context;
        }
      });
      // The loader must be set before load() is called, because registerListener uses it.
      manager.setLoader(configLoader);
      manager.subscribe(pipe);
      manager.offlineMode = offline;

      return manager;
    }

    public boolean isLoggingEnabled() {
      return loggingEnabled;
    }

    public Builder enableOffline() {
      offline = true;
      return this;
    }

    public Builder enableLogging() {
      loggingEnabled = true;
      return this;
    }
  }

  public enum LogLevel {
    DEBUG,
    VERBOSE,
    ERROR,
    SILENT
  }

  public enum DeviceType {
    TABLET("tablet"),
    PHONE("phone");

    private DeviceType(String type) {
    }
  }

  public enum Orientation {
    LANDSCAPE, PORTRAIT, SENSOR
  }

  public enum Store {
    GOOGLE("android"),
    AMAZON("amazon"),
    SAMSUNG("samsung");

    /**
     * The market name of each store, for example "android" for GOOGLE.
     */
    public final String marketName;

    Store(String name) {
      marketName = name;
    }
  }

}
