/*
 * Lazily supplies a component that is held only by a weak reference, so the component can be
 * garbage-collected once nothing else refers to it. When it has been collected, the next get
 * rebuilds it through the factory function.
 */
package com.dradario.familytracker.component;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;

public final class WeakComponentHolder<Type> implements dagger.Lazy<Type> {
    /**
     * Starts out empty, so the first get always calls the factory. get replaces this reference
     * each time it rebuilds.
     */
    private WeakReference<Type> componentRef;
    private final Class<Type> componentClass;
    private final Function0<Type> provideComponent;

    public final Class<Type> getComponentClass() {
        return this.componentClass;
    }

    /**
     * Drops the held component, so the next get calls the factory again.
     */
    public final void clear() {
        this.componentRef.clear();
    }

    // Creates the component again once the previous one has been collected.
    @Override
    public Type get() {
        Type component = this.componentRef.get();
        if (component == null) {
            component = this.provideComponent.invoke();
            this.componentRef = new WeakReference<>(component);
        }

        return component;
    }

    public WeakComponentHolder(Class<Type> componentClass, Function0<? extends Type> provideComponent) {
        this.componentClass = componentClass;
        this.provideComponent = (Function0<Type>) provideComponent;
        this.componentRef = new WeakReference<>(null);
    }
}
