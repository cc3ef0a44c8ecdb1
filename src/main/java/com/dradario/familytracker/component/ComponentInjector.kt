/*
 * Hands out component instances from holders registered per component class and remembers, by
 * owner, which component each owner received. register must run before any lookup, or
 * resolveComponent fails. findComponent prefers a component already cached for the fragment or one
 * of its parent fragments, while getComponent always resolves again.
 */
package com.dradario.familytracker.component

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import java.util.WeakHashMap

object ComponentInjector {

    // Components handed out so far, kept only as long as their owner is alive
    private val componentCache: MutableMap<Any, Any?> = WeakHashMap()
    /**
     * Holders keyed by the component class they produce; only register fills this map.
     */
    private val componentReferences = HashMap<Class<*>, WeakComponentHolder<*>>()

    /**
     * Skips the cache lookup: always asks the holder again and stores the result for this
     * fragment.
     */
    @JvmStatic
    fun <T : Any> getComponent(fragment: Fragment, componentClass: Class<T>): T = resolveComponent(fragment, componentClass)

    /** The component already handed to the fragment or to one of its parents, else a new lookup for the fragment. */
    @JvmStatic
    fun <T : Any> findComponent(fragment: Fragment, componentClass: Class<T>): T {
        var owner: Fragment? = fragment
        while (owner != null) {
            val component = componentCache[owner]
            // isInstance is false for null, so an owner with no entry or with a component of
            // another class is passed over.
            if (componentClass.isInstance(component)) return componentClass.cast(component)!!
            owner = owner.parentFragment
        }
        return resolveComponent(fragment, componentClass)
    }

    /**
     * Throws IllegalStateException when no holder is registered for the class; otherwise it stores
     * the holder's result under key, replacing any earlier entry.
     */
    private fun <T : Any> resolveComponent(key: Any, keyComponentClass: Class<*>): T {
        val lazyReference = checkNotNull(componentReferences[keyComponentClass]) {
            "Provide ComponentLazyReference for ${keyComponentClass.name} in InjectorInitializer"
        }
        return (lazyReference.get() as T).also { componentCache[key] = it }
    }

    fun clear() {
        componentCache.clear()
        // The holders stay in the map and only have their own clear called, so later lookups still
        // find them.
        componentReferences.forEach { entry -> entry.value.clear() }
    }

    fun releaseActivity(activity: Activity) {
        componentCache.remove(activity)
    }

    fun releaseFragment(fragment: Fragment) {
        componentCache.remove(fragment)
    }

    fun register(application: Application, componentLazyReferenceList: List<WeakComponentHolder<*>>) {
        componentLazyReferenceList.forEach { reference ->
            componentReferences[reference.getComponentClass()] = reference
        }
        application.registerActivityLifecycleCallbacks(OnDestroyCleaner(this))
    }

}
