package com.dradario.custompromos.storage;

import java.util.concurrent.Callable;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

public class FunctionUtils {

    public interface Named {
        String getName();
    }

    public interface Marker<I>  {

    }

    /**
     * BiConsumer, передающий вызовы делегату, заданному через setDelegate.
     */
    public static class ConsumerRegistry<I, I2> implements BiConsumer<I, I2>, Delegating<BiConsumer<I, I2>> {

        /**
         * Until setDelegate runs, accept() dereferences null and throws NullPointerException; there is
         * no default as in RetryStrategy.
         */
        private BiConsumer<I, I2> delegate;

        public void setDelegate(BiConsumer<I, I2> consumer) {
            this.delegate = consumer;
        }

        @Override
        public void accept(I i, I2 i2) throws Exception {
            delegate.accept(i, i2);
        }
    }

    public interface Delegating<T> {

    }

    /**
     * BiFunction, передающий вызовы делегату, заданному через setDelegate.
     * Пока делегат не задан, возвращает значение по умолчанию.
     */
    public static class RetryStrategy<I1, I2, O> implements BiFunction<I1, I2, O>, Delegating<BiFunction<I1, I2, O>> {

        private O defaultValue;
        /**
         * volatile so a delegate set on one thread is seen by callers on other threads.
         */
        private volatile BiFunction<I1, I2, O> delegate;

        public RetryStrategy(O defaultValue) {
            this.defaultValue = defaultValue;
        }

        @Override
        public O apply(I1 param1, I2 param2) throws Exception {
            // Before setDelegate, or after it is given null, returns defaultValue, which may
            // itself be null.
            return delegate == null ? defaultValue : delegate.apply(param1, param2);
        }

        public void setDelegate(BiFunction<I1, I2, O> delegate) {
            this.delegate = delegate;
        }
    }

    /**
     * Callable, передающий вызов функции, заданной через setCallable.
     * Если функция не задана, бросает IllegalStateException.
     */
    public static class CallableRef<O> implements Callable<O>, Delegating<Callable<O>> {

        /**
         * volatile so a callable set on one thread is seen by callers on other threads.
         */
        private volatile Callable<O> callable;
        private boolean created = false;

        /**
         * Private constructor: instances come only from create().
         */
        private CallableRef() {
        }

        /**
         * Создает пустой CallableRef.
         */
        public static <O> CallableRef<O> create() {
            CallableRef<O> holder = new CallableRef<>();
            holder.created = true;
            return holder;
        }

        /**
         * Задает Callable функцию, которая будет вызвана.
         */
        public void setCallable(Callable<O> callable) {
            this.callable = callable;
        }

        @Override
        public O call() {
            // Calling before setCallable fails here, not inside the callable.
            if (callable == null) {
                throw new IllegalStateException("WrappedFunction doesn't have impl");
            }

            try {
                O res = callable.call();
                if (created) {
                }
                return res;
            } catch (Exception e) {
                // Every exception from the callable is wrapped in RuntimeException, so callers see
                // the wrapper, not the original type.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Fixes the first argument: bind(c, x).accept(y) calls c.accept(x, y).
     */
    public static <I1, I2> Consumer<I2> bind(BiConsumer<I1, I2> biConsumer, I1 instance) {
        return new Consumer<I2>() {
            @Override public void accept(I2 i2) throws Exception {
                biConsumer.accept(instance, i2);
            }
        };
    }


    public interface PairCheck {
        boolean check(int widthOrHeight, int specWidth);
    }

    /**
     * Container that is aimed to reduce checked and runtime exceptions handling logic.
     * Contains either value or error if [get] was not successful.
     * @param <T> success result type
     */
    public static final class Outcome<T> {

        private T value;
        private RuntimeException error;

        static {
            new Outcome<>((Object) null);
        }

        public static <T> Outcome<T> success(T success) {
            return new Outcome<>(success);
        }

        public static final <T> Outcome<T> failure(Throwable cause) {
            // The cause is wrapped in IllegalStateException, so get() rethrows the wrapper, not
            // the cause.
            return new Outcome<>(new IllegalStateException(cause));
        }

        private Outcome(T value) {
            this.value = value;
        }

        private Outcome(RuntimeException error) {
            this.error = error;
        }


        public T get() {
            // A held value takes precedence; success(null) returns null, and only a failure
            // throws.
            if(value == null && error != null) {
                throw error;
            }
            return value;
        }
    }

    /**
     * EMPTY - пустая реализация по умолчанию.
     */
    public interface LoadResult {
        /**
         * Shared instance of an interface that declares nothing to implement.
         */
        public static LoadResult EMPTY = new LoadResult() {
        };
    }

}
