/*
 * Routes analytics events to a registration callback by event type: tracking events pass only
 * their timestamp, while position and free-fall events have their key-value map copied into a
 * Bundle of strings.
 */
package br.com.syvovel.analytics.observer

import android.os.Bundle
import br.com.aldanor.feature.analytics.AnalyticsObserver
import br.com.aldanor.feature.analytics.ServiceRegisterCallBack
import br.com.syvovel.analytics.decorator.EventDecorator
import br.com.syvovel.analytics.decorator.EventFreeFallDecorator
import br.com.syvovel.analytics.decorator.EventPositionDecorator
import br.com.syvovel.analytics.decorator.EventTrackingPositionDecorator

class AldanorEventsObserver(private val callback: ServiceRegisterCallBack): AnalyticsObserver {
    override fun update(event: EventDecorator?) {
      // Checks run in order and only the first matching type is handled; events of any other type
      // are ignored.
      if (event is EventTrackingPositionDecorator) {
          callback.onTrackingLocation(event.currentTimeMillis)
      } else if (event is EventPositionDecorator) {
          callback.onSendPostion(getBundle(event))
      } else if (event is EventFreeFallDecorator) {
          callback.onSendFreeFallEvent(getBundle(event))
      }
    }

    private fun getBundle(event: EventDecorator?): Bundle {
        val parameters: HashMap<String, String?> = HashMap(event?.getMap())
        val bundle = Bundle()
        for ((key, value) in parameters) {
            // A null value is stored as null under its key.
            bundle.putString(key, value)
        }
        return bundle
    }

}
