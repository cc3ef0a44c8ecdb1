package com.example.analytics.common.event.boarding;

import analytics.event.CommonEvent;
import com.dradario.analytics.common.event.product.CommonProductEvent;
import analytics.handler.CommonEventHandler;

/**
 * Holds whether the onboarding will be shown again when the handlers start, and adds it to each
 * product event as "will_onboarding_repeat"; other events pass unchanged.
 */
public final class OnboardingHandler implements CommonEventHandler {
    private final boolean willOnboardingRepeat;

    public OnboardingHandler(boolean willOnboardingRepeat) {
        this.willOnboardingRepeat = willOnboardingRepeat;
    }

    public boolean getWillOnboardingRepeat() {
        return willOnboardingRepeat;
    }

    @Override
    public void handleEvent(CommonEvent event) {
        if (event instanceof CommonProductEvent) {
            ((CommonProductEvent) event).set("will_onboarding_repeat", String.valueOf(willOnboardingRepeat));
        }
    }
}
