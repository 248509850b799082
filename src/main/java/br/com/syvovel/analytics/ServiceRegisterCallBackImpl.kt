/*
 * Declares nothing of its own, so subclasses implement ServiceRegisterCallBack.
 */
package br.com.syvovel.analytics

import br.com.aldanor.feature.analytics.ServiceRegisterCallBack

abstract class ServiceRegisterCallBackImpl : ServiceRegisterCallBack
