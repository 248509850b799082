/*
 * Base for events that wrap another Event; only these reach observers in FactoryAnalyticsImpl.
 */
package br.com.syvovel.analytics.decorator

import br.com.aldanor.feature.analytics.dto.Event

abstract class EventDecorator(val event: Event) : Event {}
