/*
 * Holds a context, the system alarm service looked up once at construction, and an info config
 * left null until assigned.
 */
package app.di

import android.app.AlarmManager
import android.content.Context
import com.dorravex.model.config.InfoConfig

class AlarmScheduler(@JvmField val context: Context, val appConstants: ResourceStrings) {
    @JvmField val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    @JvmField var infoConfig: InfoConfig? = null
}
