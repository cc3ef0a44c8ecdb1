/*
 * Converts place domain values into what map and places screens display: drawable and string
 * resource ids per PlaceType, a DetailsInitialState from a saved place or from a draft argument,
 * an address PlacePrediction, and a linear mapping between a 0..1 fraction and 50..900 pixels. The
 * functions are independent and share no state. Each PlaceType switch covers HOME, WORK, SCHOOL,
 * STORE and OTHER, and throws NoWhenBranchMatchedException for any other constant.
 */
package com.dradario.familytracker.map.util;

import com.dradario.familytracker.business.groups.domain.model.Place;
import com.dradario.familytracker.business.groups.domain.model.PlaceType;
import com.dradario.familytracker.map.model.PlaceAddressDescription;
import com.dradario.familytracker.common.ui.R;
import com.dradario.familytracker.ids.StringResources;
import com.dradario.familytracker.resources.places.DetailsInitialState;
import com.dradario.familytracker.resources.places.PlacePrediction;
import com.dradario.familytracker.places.navigation.DetailsNavigationArgument;
import com.google.android.gms.maps.model.LatLng;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class MapMarkers {

  // Maps a value from 0..1 onto 50..900.
  public static final float normalizedToPixels(float $receiver) {
    // Nothing is clamped here: 0.5 gives 0.5 * 850 + 50 = 475, while 1.2 gives 1070.
    return $receiver * 850.0f + 50.0f;
  }

  public static final int markerIconFor(PlaceType $receiver) {
    Intrinsics.checkParameterIsNotNull($receiver, "$this$toMarkerIcon");
    switch ($receiver) {
      case HOME:
        // Marker drawables are a separate set from the icons that placeIconFor returns for the
        // same type.
        return R.drawable.ic_marker_home;
      case WORK:
        return R.drawable.ic_marker_work;
      case SCHOOL:
        return R.drawable.ic_marker_school;
      case STORE:
        return R.drawable.ic_marker_store;
      case OTHER:
        return R.drawable.ic_marker_other;
      default:
        throw new NoWhenBranchMatchedException();
    }
  }

  public static final DetailsInitialState detailsFromPlace(Place $receiver) {
    Intrinsics.checkParameterIsNotNull($receiver, "$this$toDetailsInitialState");
    // Copies id, name, type, address and radius as they are, and packs lat and lng into one
    // LatLng.
    return new DetailsInitialState(
      $receiver.getId(),
      $receiver.getName(),
      $receiver.getType(),
      $receiver.getAddress(),
      $receiver.getRadius(),
      new LatLng(
        $receiver.getLat(),
        $receiver.getLng()
      )
    );
  }

  public static final DetailsInitialState detailsFromDraft(DetailsNavigationArgument $receiver) {
    Intrinsics.checkParameterIsNotNull($receiver, "$this$toDetailsInitialState");
    // A draft has no saved place yet, so id, address and location are null and radius is 0; a
    // missing type falls back to OTHER.
    return new DetailsInitialState(null, $receiver.getName(), $receiver.getType() == null ? PlaceType.OTHER : $receiver.getType(), null, 0.0f, null, 57, null);
  }

  public static final PlacePrediction predictionFrom(PlaceAddressDescription $receiver) {
    Intrinsics.checkParameterIsNotNull($receiver, "$this$toPredictionModel");
    // A null full address becomes an empty string with a comma index of -1; otherwise the last
    // argument is the index of the last comma, e.g. 8 for "Oak St 1, Town", or -1 when there is no
    // comma.
    return new PlacePrediction.Address(
      $receiver.getFullAddress() == null ? "" : $receiver.getFullAddress(),
      $receiver.getStreet(),
      $receiver.getCity(),
      $receiver.getFullAddress() == null ? -1 : $receiver.getFullAddress().lastIndexOf(',')

    );
  }

  // Inverse of normalizedToPixels; the value is clamped to 50..900 first.
  public static final float pixelsToNormalized(float $receiver) {
    // Values inside the range round-trip: 475 gives (475 - 50) / 850 = 0.5, while 1000 clamps to
    // 900 and gives 1.0, and 20 clamps to 50 and gives 0.
    return (RangesKt.coerceIn($receiver, 50.0f, 900.0f) - 50.0f) / 850.0f;
  }

  public static final int placeIconFor(PlaceType $receiver) {
    Intrinsics.checkParameterIsNotNull($receiver, "$this$toPlaceIcon");
    switch ($receiver) {
      case HOME:
        return R.drawable.ic_place_home;
      case WORK:
        return R.drawable.ic_place_work;
      case SCHOOL:
        return R.drawable.ic_place_school;
      case STORE:
        return R.drawable.ic_place_store;
      case OTHER:
        return R.drawable.ic_place_other;
      default:
        throw new NoWhenBranchMatchedException();
    }
  }

  /**
   * Returns a StringResources id naming the type, not the text itself.
   */
  public static final int placeNameResFor(PlaceType $receiver) {
    Intrinsics.checkParameterIsNotNull($receiver, "$this$toPlaceName");
    switch ($receiver) {
      case HOME:
        return StringResources.place_type_home;
      case WORK:
        return StringResources.place_type_work;
      case SCHOOL:
        return StringResources.place_type_school;
      case STORE:
        return StringResources.place_type_store;
      case OTHER:
        return StringResources.place_type_other;
      default:
        throw new NoWhenBranchMatchedException();
    }
  }
}
