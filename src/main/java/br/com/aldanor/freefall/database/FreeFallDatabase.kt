/*
 * Declares the Room database that holds free-fall readings, with Date columns stored through the
 * date converter, and hands out one shared instance per process.
 */
package br.com.aldanor.freefall.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import br.com.aldanor.freefall.database.converters.DateTypeConverter
import br.com.aldanor.freefall.database.dao.FreeFallReadingDao
import br.com.aldanor.freefall.database.entity.FreeFallReading

@Database(entities = [FreeFallReading::class], version = 1)
@TypeConverters(DateTypeConverter::class)
abstract class FreeFallDatabase : RoomDatabase() {
    abstract fun freeFallReadingDao(): FreeFallReadingDao

    companion object {
        @Volatile
        private var instance: FreeFallDatabase? = null

        /**
         * Synchronized so two threads cannot both build a database. The application context is
         * used so the singleton keeps no activity alive.
         */
        @Synchronized
        fun getInstance(context: Context): FreeFallDatabase {
            return instance ?: Room.databaseBuilder(
                context.applicationContext, FreeFallDatabase::class.java, "free_fall_readings.db"
            ).build().also { instance = it }
        }
    }
}
