/*
 * Converts between a Date and its epoch milliseconds for Room columns, passing null through in
 * both directions.
 */
package br.com.aldanor.freefall.database.converters

import androidx.room.TypeConverter
import java.util.Date

class DateTypeConverter {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time
}
