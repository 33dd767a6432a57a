package com.gartetia.app.local;

import app.category2.CategoryDao;
import f0.r_2;

public abstract class IhmApiDataBase extends r_2 {
    /**
     * Implemented by IhmApiDataBase_Impl, which hands out one shared CategoryDao per database
     * instance.
     */
    public abstract CategoryDao getApiDataDao();
}
