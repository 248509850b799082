/*
 * Adds a TrackingPosition entry to a copy of the wrapped map, so a time of 5000 is sent as
 * "currentTimeMillis:5000".
 */
package br.com.syvovel.analytics.decorator

import br.com.aldanor.feature.analytics.dto.Event

open class EventTrackingPositionDecorator(event: Event, val currentTimeMillis: Long) :
    EventDecorator(event) {

    override fun getMap(): Map<String, String?> {
        val map = event.getMap().toMutableMap()
        map["TrackingPosition"] = "currentTimeMillis:$currentTimeMillis"
        return map
    }


}
