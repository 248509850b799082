/*
 * Foreground service that listens to the accelerometer after a START action and stops listening on
 * STOP. Each sensor event reports a tick to analytics, then the policy decides whether the event
 * belongs to a fall. fallStart holds the start timestamp while a fall lasts. The first event
 * outside a fall closes it: the service reports the duration, saves a reading on a background
 * thread and broadcasts ACTION_NEW_FALL_DETECTED.
 */
package br.com.aldanor.freefall.service

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import br.com.aldanor.feature.analytics.di.AnalyticsInjector
import br.com.aldanor.freefall.Actions
import br.com.aldanor.freefall.ServiceState
import br.com.aldanor.freefall.database.FreeFallDatabase
import br.com.aldanor.freefall.database.entity.FreeFallReading
import br.com.aldanor.freefall.setServiceState
import br.com.aldanor.freefall.utils.FreeFallPolicyManager
import br.com.aldanor.freefall.utils.createNotification
import java.util.Date
import java.util.concurrent.Executors

class MotionDetectService : Service(), SensorEventListener {
    private val policyManager = FreeFallPolicyManager()
    /**
     * One worker thread keeps database inserts off the sensor callback's thread and runs them in
     * the order that falls end.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private var sensorManager: SensorManager? = null

    /**
     * Sensor timestamp (ns) of the first reading of the fall in progress; null when not falling.
     */
    private var fallStart: Long? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            Actions.START.name -> startService()
            Actions.STOP.name -> stopService()
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY
    }

    private fun startService() {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        startForeground(1, createNotification(this, notificationManager))
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorManager?.registerListener(
            this, sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_GAME
        )
        setServiceState(this, ServiceState.STARTED)
    }

    private fun stopService() {
        sensorManager?.unregisterListener(this)
        stopForeground(true)
        stopSelf()
        setServiceState(this, ServiceState.STOPPED)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        val analytics = AnalyticsInjector.injector.analytics
        analytics.thresholdPosition(System.currentTimeMillis())
        val start = fallStart
        if (policyManager.isValidFall(event)) {
            // Only the first event of a fall sets the start; later falling events leave it
            // unchanged.
            if (start == null) fallStart = event!!.timestamp
        } else if (start != null && event != null) {
            fallStart = null
            // Sensor timestamps are in nanoseconds: a fall that starts at 100_000_000 and ends at
            // 300_000_000 gives 200 ms.
            val duration = (event.timestamp - start) / 1_000_000
            analytics.notifyFreeFall(duration)
            val reading = FreeFallReading(null, Date(), duration, start)
            val database = FreeFallDatabase.getInstance(this)
            // The insert is queued and the broadcast goes out at once, so a receiver may query
            // before the row exists.
            executor.execute { database.freeFallReadingDao().insert(reading) }
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("ACTION_NEW_FALL_DETECTED"))
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
