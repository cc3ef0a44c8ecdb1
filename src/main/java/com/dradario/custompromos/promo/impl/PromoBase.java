/*
 * Shared core of the promo classes. It holds the config, decides through canShow whether the promo
 * may appear, and routes events through a replaceable dispatcher. show binds the activity and its
 * counter into an internal renderer and then sends an impression. The default list passes it to
 * the renderer, which calls handleShow with the counter's current value and then increments the
 * counter. Click and close events make the renderer remove an installed interceptor.
 */
package com.dradario.custompromos.promo.impl;

import android.app.Activity;
import android.util.Log;

import com.dradario.custompromos.Counter;
import com.dradario.custompromos.CounterStore;
import com.dradario.custompromos.EventCounter;
import com.dradario.custompromos.LogicalOperator;
import com.dradario.custompromos.PromoEventHandler;
import com.dradario.custompromos.PromoType;
import com.dradario.custompromos.impl.PromoInterceptor;
import com.dradario.custompromos.promos.config.PromoConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class PromoBase<T extends PromoConfig> {
    /**
     * Starts as a plain listener list; wrapDispatcher puts an interceptor in front of it, and
     * unwrapDispatcher restores the list.
     */
    EventDispatcher eventDispatcher = new ListenerList();
    T config;

    /**
     * Added to the initial list in the constructor; it turns an impression event into a handleShow
     * call.
     */
    private EventRenderer eventRenderer;

    PromoBase(T config) {
        this.config = config;

        eventRenderer = new EventRenderer();
        eventDispatcher.addListener(eventRenderer);
    }

    public PromoConfig getConfig() {
        return config;
    }

    private boolean isConfigSet() {
        return config != null;
    }

    protected abstract void handleShow(Activity activity, int impressions);

    public void show(Activity activity, Counter counter) {
        // Binding must come before the event, because the renderer reads these references when the
        // impression arrives.
        eventRenderer.bind(activity, counter);
        eventDispatcher.onImpression(getConfig());
    }

    private void unwrapDispatcher() {
        if (eventDispatcher instanceof PromoInterceptor) {
            eventDispatcher = ((PromoInterceptor) eventDispatcher).getNextInterceptor();
        }
    }

    public void wrapDispatcher(PromoInterceptor interceptor) {
        EventDispatcher dispatcher = eventDispatcher;

        // A second interceptor takes over the first one's inner dispatcher instead of wrapping it,
        // so repeated calls replace the interceptor rather than stack.
        interceptor.setNextInterceptor(dispatcher instanceof PromoInterceptor
                ? ((PromoInterceptor) dispatcher).getNextInterceptor() : dispatcher);
        eventDispatcher = interceptor;
    }

    public void addListener(PromoEventListener listener) {
        // Goes to the current dispatcher, so while an interceptor is installed the listener is
        // handed to it, not to the list.
        eventDispatcher.addListener(listener);
    }

    public void onEvent(String event) {
        config.onEvent(event);
    }

    /**
     * Each handler is tested against each supplied counter whose name equals its event, ignoring
     * case. Or mode returns true at the first match; And mode returns false at the first miss.
     * Example: And mode, handlers for a and b, only counter a supplied and matching, gives true,
     * because b is never tested.
     */
    public boolean canShow(CounterStore counterStore, EventCounter... eventCounters) {
        if (!isConfigSet()) {
            return false;
        }

        LogicalOperator logicalOperator = config.getHandlersMode();
        Boolean isComplete = null;
        List<PromoEventHandler> promoHandlers = getPromoActions();
        if (promoHandlers == null || promoHandlers.isEmpty()) {
            return false;
        }

        Counter clickCounter = counterStore.getClickCounter(getPromoName());
        final int currentClickCount = clickCounter.getValue();
        final int totalClickLimit = config.getClicksLimit();

        // -1 means unlimited; for example, a limit of 3 with 3 recorded clicks blocks the promo.
        if (totalClickLimit != -1
                && currentClickCount >= totalClickLimit) {
            Log.d("BasePromo", "clickCounter out of totalClickLimit");
            return false;
        }

        for (PromoEventHandler handler : promoHandlers) {
            for (EventCounter counter : eventCounters) {
                if (counter.getName().equalsIgnoreCase(handler.event)) {
                    Counter eventCounter = counter.lookupCounter(counterStore);

                    isComplete = handler.matches(counter.getName(), eventCounter);
                    Log.d("Promo", "Name = " + getPromoName() + "\n" + "checking that " + counter.getName() + "\n"
                            + "with current counter = " + eventCounter.getValue() + "\n"
                            + handler.comparator.getName() + " : " + handler.impressionIndex);
                    switch (logicalOperator) {
                        case Or:
                            if (isComplete) {
                                return true;
                            }
                            break;

                        case And:
                            if (!isComplete) {
                                return false;
                            }
                            break;

                        default:
                            break;
                    }
                }

            }

        }
        // In Or mode this is reached only when nothing matched; in And mode a null isComplete
        // means no pair was tested; other modes give false.
        return (logicalOperator == LogicalOperator.And) && (isComplete != null);
    }

    public List<PromoEventHandler> getPromoActions() {
        return config.getHandlers();
    }

    public String getPromoName() {
        return config.getName();
    }

    public PromoType getPromoType() {
        return config.getPromoType();
    }

    public int getImpressionsLimit() {
        return config.getImpressionsLimit();
    }

    /**
     * value is true for impressions and false for clicks and closes; the renderer uses it to
     * decide on unwrapping.
     */
    public static class PromoEvent {
        public final String name;
        public final Boolean value;
        public final boolean fromUser;

        public PromoEvent(String name, Boolean value, boolean fromUser) {
            this.name = name;
            this.value = value;
            this.fromUser = fromUser;
        }
    }

    public abstract static class PromoEventListener {
        public void onClicked(PromoConfig config) {
            onEvent(new PromoEvent("promo_click", false, true), config);
        }

        public void onClosed(PromoConfig config) {
            onEvent(new PromoEvent("promo_closed", false, true), config);
        }

        public void onImpression(PromoConfig config) {
            onEvent(new PromoEvent("promo_impression", true, true), config);
        }

        public abstract void onEvent(PromoEvent event, PromoConfig config);
    }

    public abstract static class EventDispatcher extends PromoEventListener {
        public abstract void addListener(PromoEventListener listener);
    }

    private class ListenerList extends EventDispatcher {
        List<PromoEventListener> listeners = new ArrayList<>();

        @Override
        public void onEvent(PromoEvent event, PromoConfig config) {
            for (PromoEventListener listener : listeners) {
                listener.onEvent(event, config);
            }

        }

        @Override
        public void addListener(PromoEventListener listener) {
            listeners.add(listener);
        }
    }


    private class EventRenderer extends PromoEventListener {
        /**
         * Weak so a pending show does not keep them alive; if either has been collected, the show
         * is skipped and nothing is counted.
         */
        WeakReference<Activity> activityRef;
        WeakReference<Counter> counterRef;

        public void bind(Activity activity, Counter counter) {
            activityRef = new WeakReference<>(activity);
            counterRef = new WeakReference<>(counter);
        }


        @Override
        public void onEvent(PromoEvent event, PromoConfig config) {
            Log.d("PromoLib renderer:", "for Promo : " + getPromoName() + "onEvent : " + event.name);
            switch (event.name) {
                case "promo_impression":
                    Activity activity = activityRef.get();
                    Counter counter = counterRef.get();
                    if (activity != null && counter != null) {
                        Log.d("PromoLib", "handling Show Event");
                        // Read before increment, so the first show gets 0, the second 1, and so
                        // on.
                        handleShow(activity, counter.getValue());
                        counter.increment();
                    } else {
                        Log.w("PromoLib", "weak references have leaked");
                    }
                    break;

                default:

                    Log.d("PromoLib", "going to process : " + event);

                    // Clicks and closes carry false, so they remove any interceptor installed by
                    // wrapDispatcher.
                    if (!event.value) {
                        unwrapDispatcher();
                    }

                    break;
            }
        }
    }
}
