@file:JvmName("ConfigAnalyticsKt")

package com.dradario.custompromos.analytics

import com.dradario.custompromos.ConfigResponse
import java.util.Locale

/**
 * "success" is always sent as "true" or "false"; "failure_reason" is added only for a PromoError,
 * so any other non-success result has no reason.
 */
private fun buildResultParams(result: PromoResult): MutableMap<String, String> = mutableMapOf<String, String>(
    "success" to (result is PromoSuccess).toString()
).apply {
    if (result is PromoError) {
        this["failure_reason"] = result.reason
    }
}

/**
 * Reports that parsing the config file has completed
 *
 * @param source the source of the config file
 * @param parsingResult the [PromoResult] whose success value shows whether parsing was successful
 * and if it wasn't, the reason of failure can be obtained from it
 */
fun reportParsingCompleted(source: ConfigResponse.Source?, parsingResult: PromoResult) {
    Analytics.getInstance().track("config_parsing_completed", buildResultParams(parsingResult).apply {
        // The key is left out when source is null; the enum name is lowercased with the device's
        // default locale.
        source?.let { this["source"] = it.name.lowercase(Locale.getDefault()) }
    })
}

/** Reports a successful config download */
fun reportParsingSucceeded() {
    reportDownloadCompleted()
}

/** Reports that downloading the config file has started */
fun reportDownloadStarted() {
    Analytics.getInstance().send("config_download_started")
}

/**
 * Reports that downloading the config file has completed
 *
 * @param result the [PromoResult] whose success value shows whether downloading was successful
 * and if it wasn't, the reason of failure can be obtained from it
 */
fun reportDownloadCompleted(result: PromoResult = PromoSuccess()) {
    // Called with no argument, this reports a success, because result defaults to PromoSuccess.
    Analytics.getInstance().track("config_download_completed", buildResultParams(result))
}

/** Reports that parsing the config file has started */
fun reportParsingStarted() {
    Analytics.getInstance().send("config_parsing_started")
}
