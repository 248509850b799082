/*
 * Adds freefall_duration to a copy of the wrapped event's map, so a duration of 250 is sent as
 * "250 ms".
 */
package br.com.syvovel.analytics.decorator

import br.com.aldanor.feature.analytics.dto.Event

open class EventFreeFallDecorator(event: Event, val duration: Long) : EventDecorator(event) {
    override fun getMap(): Map<String, String?> {
        val map = event.getMap().toMutableMap()
        map["freefall_duration"] = "$duration ms"
        return map
    }

}
