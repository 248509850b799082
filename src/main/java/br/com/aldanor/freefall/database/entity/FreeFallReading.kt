/*
 * One stored fall: a nullable id that Room assigns on insert, when the reading was saved, its
 * duration and its start timestamp.
 */
package br.com.aldanor.freefall.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "tbl_free_fall_readings")
data class FreeFallReading(
    @PrimaryKey(autoGenerate = true) val id: Int?,
    val createdDate: Date?,
    val duration: Long?,
    val timestamp: Long?
)
