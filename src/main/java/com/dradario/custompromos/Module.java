package com.dradario.custompromos;

import com.dradario.custompromos.analytics.Logger;
import com.dradario.custompromos.errors.ModuleOutputValidationException;
import com.dradario.custompromos.sdk.AppComponent;
import com.dradario.custompromos.sdk.AppComponentProvider;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import org.json.JSONObject;

import analytics.RetryDecision;

/**
 * The element of ModulesPipe which is needed to process the input value and
 * produce the output value
 *
 * @param <I> - input type
 * @param <O> - output type
 */
public abstract class Module<I, O, D extends AppComponentProvider>
    implements io.reactivex.functions.BiFunction<D, Result<I>, Result<O>> {

  private static final String TAG = "Module";

  /**
   * A HashSet gives validators no fixed order, and a validator equal to one already added is kept
   * once.
   */
  private Set<OutputValidator<O, D>> validators = new HashSet<>();

  public Module<I, O, D> addValidator(OutputValidator<O, D> validator) {
    validators.add(validator);
    return this;
  }

  @Override
  @SuppressWarnings("ThrowableResultOfMethodCallIgnored")
  public Result<O> apply(D provider, Result<I> input) {
    Logger logger = provider.getAppComponent().getLogger();
    if (input.hasError()) {
      logger.verbose(TAG, "input contains error : " + input.getError());
      // Throwing sends the upstream error down the Observable's error path instead of producing an
      // output.
      throw new RuntimeException(input.getError());
    }

    logger.verbose(TAG, "call method input : " + input);
    // getJson parses the config again and throws IllegalStateException if it has no JSON.
    O output = process(input.getJson(), provider, input.value);
    return new Result<>(output, input.getConfig());
  }

  protected abstract O process(JSONObject json, D context, I input);

  protected abstract Callable<D> createModuleCallable(
      Callable<AppComponent> contextRef);

  public io.reactivex.functions.Function<Result<I>, io.reactivex.Observable<Result<O>>> asStage(
      final Callable<AppComponent> contextRef) {
    return new io.reactivex.functions.Function<Result<I>, io.reactivex.Observable<Result<O>>>() {
      @Override
      public io.reactivex.Observable<Result<O>> apply(final Result<I> input) {
        return io.reactivex.Observable
            .just(Module.this.createModuleCallable(contextRef))
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .map(new io.reactivex.functions.Function<Callable<D>, D>() {
              @Override
              public D apply(Callable<D> executor) {
                try {
                  return executor.call();
                } catch (Exception e) {
                  throw rethrow(e);
                }
              }

              // rethrows the original exception without declaring it
              @SuppressWarnings("unchecked")
              private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // Type erasure makes the cast unchecked, so checked exceptions from the callable
                // pass through the map unwrapped.
                throw (T) thrown;
              }
            })
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .map(new io.reactivex.functions.Function<D, Result<O>>() {
              @Override
              public Result<O> apply(D context) {
                final Result<O> result = Module.this.apply(context, input);
                for (OutputValidator<O, D> validator : validators) {
                  RetryDecision decision =
                      validator.validate(result.value, context);

                  if (decision != RetryDecision.PASS) {
                    // propagate wraps a non-runtime exception in a RuntimeException; ModulesPipe's
                    // first retry looks for this exception as the cause of a RuntimeException.
                    throw io.reactivex.exceptions.Exceptions
                        .propagate(new ModuleOutputValidationException(
                            validator.getClass(), decision));
                  }
                }
                return result;
              }
            });
      }
    };
  }

}
