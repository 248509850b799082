/*
 * Supplies the fields every analytics event shares: each read of commonEvent builds a new
 * CommonEvent with the app version and name from config.
 */
package br.com.syvovel.analytics

import br.com.aldanor.feature.analytics.EventFactory
import br.com.aldanor.feature.analytics.dto.AnalyticsConfig
import br.com.aldanor.feature.analytics.dto.CommonEvent

class EventFactoryImpl(
    private val config: AnalyticsConfig
) : EventFactory() {
    override val commonEvent: CommonEvent get() {
        return CommonEvent(
            appVersion = config.appVersion,
            appName = config.appName
        )
    }

}
