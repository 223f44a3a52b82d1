package com.xm.ark.statistics.cache.repository;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One statistics event waiting in the cache for its upload: the event's JSON text.
 */
@Entity
public class Stat {

    @PrimaryKey(autoGenerate = true)
    public long id;

    public String json;
}
