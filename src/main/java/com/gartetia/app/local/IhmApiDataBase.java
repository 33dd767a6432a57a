/*
 * Room database base type exposing one abstract CategoryDao accessor.
 */
package com.gartetia.app.local;

import app.category2.CategoryDao;
import androidx.room.RoomDatabase;

public abstract class IhmApiDataBase extends RoomDatabase {
    public abstract CategoryDao getApiDataDao();
}
