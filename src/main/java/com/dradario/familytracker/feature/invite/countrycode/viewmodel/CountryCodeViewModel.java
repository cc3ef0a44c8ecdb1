/*
 * Builds the country-code picker's rows from the use case and closes the picker through the flow's
 * navigation. A load failure is mapped and published on the error relay, and the picker is given
 * an empty list instead.
 */
package com.dradario.familytracker.feature.invite.countrycode.viewmodel;

import com.dradario.familytracker.error.ErrorHandler;
import com.dradario.familytracker.error.TrackerError;
import com.dradario.familytracker.feature.invite.countrycode.model.CountryCodesItem;
import com.dradario.familytracker.invite.domain.model.CountryCode;
import com.dradario.familytracker.invite.domain.usecase.GetCountryCodesUseCase;
import com.dradario.familytracker.navigation.ScreenNavigation;
import com.dradario.familytracker.ui.viewmodel.LoadingViewModel;
import com.jakewharton.rxrelay2.PublishRelay;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * The country-code picker: the priority codes, a gap, then every code, the current one marked;
 * choosing one (or going back) closes the picker.
 */
public final class CountryCodeViewModel extends LoadingViewModel {
    private final GetCountryCodesUseCase getCountryCodes;
    private final ScreenNavigation flowRouter;
    private final ErrorHandler errorHandler;
    /**
     * Errors published here are lost while nothing observes getErrorEvent.
     */
    private final PublishRelay<TrackerError> error = PublishRelay.create();

    public CountryCodeViewModel(GetCountryCodesUseCase getCountryCodes, ScreenNavigation flowRouter, ErrorHandler errorHandler) {
        Intrinsics.checkParameterIsNotNull(getCountryCodes, "getCountryCodes");
        Intrinsics.checkParameterIsNotNull(flowRouter, "flowRouter");
        Intrinsics.checkParameterIsNotNull(errorHandler, "errorHandler");
        this.getCountryCodes = getCountryCodes;
        this.flowRouter = flowRouter;
        this.errorHandler = errorHandler;
    }

    public final Observable<TrackerError> getErrorEvent() {
        return this.error;
    }

    /**
     * Rows are built from the pair: the first list, one gap, then the second list. A row is marked
     * when its code equals the selected one, so a null selection marks nothing, and a code that
     * appears in both lists is marked twice. For example, first list [A], second list [A, B] and
     * selection A give the rows A marked, gap, A marked, B unmarked.
     */
    public final Observable<List<CountryCodesItem>> getCountryCodes(final CountryCode selected) {
        return this.getCountryCodes.invoke().map(new Function<Pair<List<CountryCode>, List<CountryCode>>, List<CountryCodesItem>>() {
            @Override
            public List<CountryCodesItem> apply(Pair<List<CountryCode>, List<CountryCode>> codes) {
                List<CountryCodesItem> items = new ArrayList<>();
                for (CountryCode code : codes.getFirst()) {
                    items.add(new CountryCodesItem.CountryCodeItem(code, code.equals(selected)));
                }
                items.add(CountryCodesItem.GapItem.INSTANCE);
                for (CountryCode code : codes.getSecond()) {
                    items.add(new CountryCodesItem.CountryCodeItem(code, code.equals(selected)));
                }
                return items;
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // On failure, the error is published and an empty list is emitted instead, so the
                // subscriber never sees an error.
                CountryCodeViewModel.this.error.accept(CountryCodeViewModel.this.errorHandler.handle(throwable));
            }
        }).onErrorReturnItem(new ArrayList<CountryCodesItem>()).toObservable();
    }

    /**
     * Choosing a code and pressing back both just go back in the flow. InviteFragment stores the
     * chosen code before calling this.
     */
    public final void onCountryCodeChosen() {
        this.flowRouter.goBack();
    }

    public final void onBackPressed() {
        this.flowRouter.goBack();
    }
}
