/*
 * Room DAO for the readings table: single and batch inserts, update and delete matched by primary
 * key, and a one-shot query of all rows.
 */
package br.com.aldanor.freefall.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import br.com.aldanor.freefall.database.entity.FreeFallReading
import io.reactivex.Maybe

@Dao
interface FreeFallReadingDao {
    @Insert
    fun insert(obj: FreeFallReading)

    @Insert
    fun insert(vararg obj: FreeFallReading)

    @Update
    fun update(obj: FreeFallReading)

    @Delete
    fun delete(obj: FreeFallReading)

    /**
     * Highest id first, which is insertion order reversed because ids autoincrement.
     */
    @Query("SELECT * FROM tbl_free_fall_readings ORDER BY id DESC")
    fun getLatestReadings(): Maybe<List<FreeFallReading>>
}
