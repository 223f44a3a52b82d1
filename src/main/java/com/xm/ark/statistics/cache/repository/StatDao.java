package com.xm.ark.statistics.cache.repository;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/**
 * Access to the cached statistics events: add one, read all in order, remove the uploaded ones.
 */
@Dao
public interface StatDao {

    @Insert
    void insert(Stat stat);

    @Query("SELECT * FROM Stat ORDER BY id")
    List<Stat> getAll();

    @Delete
    void delete(Stat stat);
}
