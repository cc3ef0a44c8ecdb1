package com.example.analytics.common.event.boarding;

import analytics.event.CommonEvent;
import analytics.handler.CommonEventHandler;

/**
 * Holds whether the onboarding will be shown again when the handlers start. The library's own
 * events carry no onboarding flag, so they pass unchanged.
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
    }
}
