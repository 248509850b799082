/*
 * Global holder; assign injector before reading it, or UninitializedPropertyAccessException is
 * thrown.
 */
package br.com.aldanor.feature.analytics.di

import br.com.syvovel.analytics.FactoryAnalyticsImpl

interface AnalyticsInjector {
    companion object {
        lateinit var injector: AnalyticsInjector
    }

    val analytics: FactoryAnalyticsImpl
}
