/*
 * Copies the wrapped event's map and adds the location's accuracy, latitude and longitude as
 * strings, overwriting any existing keys with those names.
 */
package br.com.syvovel.analytics.decorator

import br.com.aldanor.feature.analytics.dto.Event
import br.com.aldanor.feature.analytics.dto.TrackingPosition

open class EventPositionDecorator(event: Event, val position: TrackingPosition) :
    EventDecorator(event) {

    override fun getMap(): Map<String, String?> {
        val map = event.getMap().toMutableMap()
        map["tracking_position_accuracy"] = position.location.accuracy.toString()
        map["tracking_position_latitude"] = position.location.latitude.toString()
        map["tracking_position_longitude"] = position.location.longitude.toString()
        return map
    }
}
