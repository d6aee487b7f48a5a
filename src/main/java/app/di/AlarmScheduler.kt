package app.di

import android.app.AlarmManager
import android.content.Context
import com.dorravex.model.config.InfoConfig

class AlarmScheduler(private val context: Context, val appConstants: ViewUtils) {
    /**
     * AlarmManager is looked up once, when the scheduler is constructed.
     */
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    var infoConfig: InfoConfig? = null
}
