/*
 * Extends the screen map, which already holds the prefixed ScreenName, with ErrorType set to the
 * error's toString(); screenName comes first in this constructor.
 */
package br.com.syvovel.analytics.decorator

import br.com.aldanor.feature.analytics.dto.CommonEvent

class EventHttpExceptionDecorator(
    screenName: String, val error: RuntimeException,
    event: CommonEvent
) :
    EventScreenDecorator(event, screenName) {

    override fun getMap(): Map<String, String?> {
        val map = super.getMap().toMutableMap()
        map["ErrorType"] = error.toString()
        return map
    }

}
