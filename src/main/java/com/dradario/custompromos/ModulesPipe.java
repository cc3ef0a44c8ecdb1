/*
 * Runs a chain of Modules on each accepted ConfigResponse and publishes the results. PipeBuilder
 * starts from an input BehaviorSubject and flatMaps each module's stage in turn. After each stage
 * it records the output under the module's class. build() passes the subject, the pipeline, the
 * context reference, that registry and the retry strategy to the constructor. The constructor
 * subscribes once and republishes results on the main thread through resultSubject. accept sends
 * valid configs into the input subject and sends null or error configs straight to resultSubject.
 * setErrorResolver and setContextProvider fill delegates that the builder and the pipe share, so
 * they must run before the first input is accepted.
 */
package com.dradario.custompromos;

import android.util.Log;

import com.dradario.custompromos.analytics.Logger;
import com.dradario.custompromos.config.Bootstrap;
import com.dradario.custompromos.errors.ModuleNotFoundException;
import com.dradario.custompromos.errors.ModuleOutputValidationException;
import com.dradario.custompromos.sdk.AppComponent;
import com.dradario.custompromos.storage.FunctionUtils;
import com.dradario.custompromos.storage.FunctionUtils.CallableRef;
import com.dradario.custompromos.storage.FunctionUtils.ConsumerRegistry;
import com.dradario.custompromos.storage.FunctionUtils.RetryStrategy;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import analytics.RetryDecision;

public class ModulesPipe<O>
    implements io.reactivex.functions.Consumer<ConfigResponse> {

  private static final String TAG = "ModulesPipe";

  /**
   * Its input subject feeds nothing and its invoker is empty. resultSubject therefore completes
   * soon after construction, and valid configs passed to accept produce no results.
   */
  public static final ModulesPipe EMPTY =
      new ModulesPipe<>(io.reactivex.subjects.BehaviorSubject.create(),
          io.reactivex.Observable.empty(),
          CallableRef.create(),
          new ConsumerRegistry<Class, Result>(),
          new RetryStrategy<>(false)
      );

  private final RetryStrategy<Integer, Throwable, Boolean> resolver;
  private final CallableRef<AppComponent> contextRef;
  /**
   * A BehaviorSubject, so each new observer first receives the latest result.
   */
  private final io.reactivex.subjects.BehaviorSubject<Result<O>> resultSubject = io.reactivex.subjects.BehaviorSubject.create();
  private final io.reactivex.Observer<Result<Map<String, String>>>
      configSubject;
  /**
   * Holds the latest output value of each module class; every run overwrites it.
   */
  private Map<Class, Object> outputs = new HashMap<>();

  private ModulesPipe(io.reactivex.Observer<Result<Map<String, String>>> subject,
                      io.reactivex.Observable<Result<O>> invoker,
                      CallableRef<AppComponent> contextRef,
                      ConsumerRegistry<Class, Result> memoizer,
                      final RetryStrategy<Integer, Throwable, Boolean> resolver) {
    Bootstrap.initialize();
    this.resolver = resolver;
    this.contextRef = contextRef;
    this.configSubject = subject;
    // Subscribed here, so modules run as soon as input arrives, whether or not anyone observes the
    // results.
    invoker
        .retry(new io.reactivex.functions.BiPredicate<Integer, Throwable>() {
          @Override
          public boolean test(Integer integer, Throwable ex) {
            // NEED_TO_RETRY resubscribes upstream. The input is a BehaviorSubject, so it replays
            // the latest config and the modules rerun on the same input.
            if (ex instanceof RuntimeException
                && ex.getCause() instanceof ModuleOutputValidationException) {
              getLogger().debug(TAG, "process ModuleOutputNotValidated");
              ModuleOutputValidationException runtimeWrapperException =
                  (ModuleOutputValidationException) ex.getCause();
              RetryDecision retryDecision = runtimeWrapperException.getOutput();
              switch (retryDecision) {
                case NEED_TO_RETRY:
                  return true;
                case PASS:
                default:
                  // Other decisions throw from the predicate; the error is passed downstream
                  // instead of being retried here.
                  throw (RuntimeException) ex;
              }
            } else {
              getLogger().debug(TAG, "propagate error to next retry");
              // Errors that are not validation errors go on to the resolver stage below.
              return false;
            }
          }
        })
        .retry(new io.reactivex.functions.BiPredicate<Integer, Throwable>() {
          @Override
          public boolean test(Integer integer, Throwable ex) {
            try {
              getLogger().debug(TAG, "error occurred "
                  + ex.getClass() + " trying to handle error");
              getLogger().debug(TAG, "stackTrace:\n" + Log.getStackTraceString(ex));
              // The resolver gets the attempt count that the retry operator passes in, and its
              // answer decides whether to resubscribe; a resolver that throws counts as false.
              Boolean ifContinue = resolver.apply(integer, ex);
              return ifContinue;
            } catch (Exception e) {
              getLogger().error(TAG, "error occurred in call of resolvingStrategy error : " + e);
              return false;
            }
          }
        })
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new io.reactivex.observers.DisposableObserver<Result<O>>() {
          @Override
          public void onComplete() {
            resultSubject.onComplete();
          }

          @Override
          public void onNext(Result<O> t) {
            resultSubject.onNext(t);
          }

          @Override
          public void onError(Throwable error) {
            getLogger().error(TAG, "can't handle error " + error.getClass() + " stackTrace:\n" + Log.getStackTraceString(error));
            // After onError the subscription has ended, so later valid configs are not processed.
            // Error configs given to accept still reach resultSubject.
            resultSubject.onNext(new Result<O>(error));
          }
        });
    memoizeOutputs(memoizer);
  }

  public static <O> PipeBuilder<O> create(Module<Map<String, String>, O, ?> initialModule) {
    return new PipeBuilder<>(initialModule);
  }

  private <O> void memoizeOutputs(ConsumerRegistry<Class, Result> memoizer) {
    memoizer
        .setDelegate(new io.reactivex.functions.BiConsumer<Class, Result>() {
          @Override
          public void accept(Class clazz, Result output) {
            contextRef.call().getLogger().debug(TAG, "memoization class : " + clazz + " , " + output);
            // Only the value is stored, keyed by the module's class; getModuleOutput looks it up
            // by that class.
            outputs.put(clazz, output.value);
          }
        });
  }

  private Logger getLogger() {
    return contextRef.call().getLogger();
  }

  public io.reactivex.Observable<Result<O>> observeResults() {
    // hide stops observers from casting back to the subject and emitting into it.
    return resultSubject.hide();
  }

  @SuppressWarnings("unchecked")
  public <O2> O2 getModuleOutput(Class<? extends Module<?, O2, ?>> moduleName)
      throws ModuleNotFoundException {
    // A module that has not yet produced an output, for example before any config was accepted,
    // throws ModuleNotFoundException.
    if (!outputs.containsKey(moduleName)) {
      contextRef.call().getLogger().error(TAG, "pipe doesn't contains module : " + moduleName);
      throw new ModuleNotFoundException(moduleName);
    }

    Object result = outputs.get(moduleName);
    contextRef.call().getLogger().debug(TAG, "getModuleOutput result : " + result);
    return (O2) result;
  }

  /**
   * A null config or a config with an error is published to observers as an error Result and
   * leaves the input open. A valid one becomes a Result
   * whose value is the header map and whose config is the whole response.
   */
  @Override
  public void accept(ConfigResponse stringStringMap) {
    final Logger logger = contextRef.call().getLogger();
    logger.debug(TAG, "onConfigReceived input : " + stringStringMap);
    if (stringStringMap != null && !stringStringMap.hasError()) {
      logger.debug(TAG, "received valid config");
      configSubject.onNext(new Result<>(stringStringMap.getHeaders(), stringStringMap));
    } else if (stringStringMap == null) {
      logger.error(TAG, "received null as config");
      resultSubject.onNext(new Result<O>(new IllegalStateException("config is null")));
    } else {
      logger.error(TAG, "received config with error : " + stringStringMap.getError());
      resultSubject.onNext(new Result<O>(stringStringMap.getError()));
    }
  }

  public void setErrorResolver(io.reactivex.functions.BiFunction<Integer, Throwable, Boolean> resolver) {
    // The strategy object is shared with the retry stage built earlier, so a resolver set later
    // still takes effect.
    this.resolver.setDelegate(resolver);
  }

  public void setContextProvider(Callable<AppComponent> provider) {
    this.contextRef.setCallable(provider);
  }

  public static class PipeBuilder<O> {
    private RetryStrategy<Integer, Throwable, Boolean>
        resolver;
    private ConsumerRegistry<Class, Result> memoizers;
    private CallableRef<AppComponent> contextRef;
    private io.reactivex.subjects.BehaviorSubject<Result<Map<String, String>>>
        inputSubject;
    private io.reactivex.Observable<Result<O>> pipeline;

    /**
     * Creates the state that every chained builder shares. Input is logged, run through the
     * initiator stage, and recorded under the initiator's class.
     */
    private PipeBuilder(Module<Map<String, String>, O, ?> initiator) {
      this.resolver = new RetryStrategy<>(false);
      this.memoizers = new ConsumerRegistry<>();
      this.contextRef = CallableRef.create();
      this.inputSubject = io.reactivex.subjects.BehaviorSubject.create();
      this.pipeline = inputSubject
          .doOnNext(new io.reactivex.functions.Consumer<Result<Map<String, String>>>() {
            @Override
            public void accept(Result<Map<String, String>> voids) {
              contextRef.call().getLogger().debug(TAG, "ModulePipe onNext value : " + voids);
            }
          })
          .flatMap(initiator.asStage(contextRef))
          .doOnNext(FunctionUtils.bind(memoizers, initiator.getClass()));
    }

    /**
     * Shares the context reference, registry, resolver and input subject, and appends one stage to
     * the pipeline.
     */
    private <I> PipeBuilder(PipeBuilder<I> builder, Module<I, O, ?> parent) {
      this.contextRef = builder.contextRef;
      this.memoizers = builder.memoizers;
      this.resolver = builder.resolver;
      this.inputSubject = builder.inputSubject;
      final io.reactivex.functions.Function<Result<I>, io.reactivex.Observable<Result<O>>>
          stage = parent.asStage(contextRef);

      this.pipeline = builder.pipeline
          .flatMap(stage)
          .doOnNext(FunctionUtils.bind(memoizers, parent.getClass()));
    }

    public <O2> PipeBuilder<O2> chain(Module<O, O2, ?> child) {
      // For example, create(a).chain(b).build() runs a then b on each input, emits b's results and
      // records both modules' outputs.
      return new PipeBuilder<>(this, child);
    }

    public ModulesPipe<O> build() {
      // Each call makes a new pipe that subscribes to this pipeline again.
      return new ModulesPipe<>(inputSubject, pipeline, contextRef,
          memoizers, resolver);
    }
  }


}
