/*
 * Checks the features output's in-app type map against the map saved in user prefs. It passes when
 * nothing changed, and asks for a retry after saving a new or changed map.
 */
package com.dradario.custompromos.promotions.validation;

import android.content.Context;
import android.util.Log;

import com.dradario.custompromos.OutputValidator;
import com.dradario.custompromos.core.sources.ProductSource;
import com.dradario.custompromos.core.sources.dto.InAppsPayload;
import com.dradario.custompromos.model.FeaturesDependencies;
import com.dradario.custompromos.storage.UserPrefs;

import java.util.Map;

import analytics.RetryDecision;

public class IabFeatureValidator extends OutputValidator<ProductSource, FeaturesDependencies> {
	@Override
	public RetryDecision validate(ProductSource json, FeaturesDependencies dependencies) {
		if (isInAppsValid(json, dependencies)) {
			return RetryDecision.PASS;
		} else {
			return RetryDecision.NEED_TO_RETRY;
		}
	}

	private boolean isInAppsValid(ProductSource json, FeaturesDependencies dependencies) {
		final Context context = dependencies.getAppComponent().getContext();
		// An output without an inapps product always passes.
		if (!json.isOwned("inapps")) {
			return true;
		}
		final InAppsPayload payload = json.getProduct("inapps").create(InAppsPayload.class);
		final Map<String, String> savedDictionary = UserPrefs.getPurchasedTypes(context);

		Log.d("IabFeatureValidator", savedDictionary != null ?
				"savedDictionary : " + savedDictionary :
				"savedDictionary is null");
		final Map<String, String> currentDictionary = payload.asMap();
		Log.d("IabFeatureValidator", currentDictionary != null ?
				"currentDictionary from feature : " + currentDictionary :
				"currentDictionary is null");
		// Worked cases: with nothing saved, the current map is stored and the result is a retry.
		// Saved {a=x} with current {a=y} stores {a=y} and retries. Equal maps, or a null current
		// map with one saved, pass without writing.
		if (savedDictionary == null || (!savedDictionary.equals(currentDictionary) && currentDictionary != null)) {
			UserPrefs.setPurchasedTypes(context, currentDictionary);
			return false;
		} else
			return true;
	}
}
