/*
 * Declares an empty final subclass of LoadingViewModel that adds no members of its own.
 */
package com.dradario.familytracker.featrue.places.flow;

import com.dradario.familytracker.ui.viewmodel.LoadingViewModel;

public final class PlaceFlowDefaultFragment extends LoadingViewModel {

}
