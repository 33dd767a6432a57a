package app.module

import android.content.Context
import androidx.room.Room
import app.category2.CategoryDao
import app.category2.CategoryRepo
import app.category2.CategoryUseCase
import com.gartetia.app.local.IhmApiDataBase

/**
 * The local side of the graph: the Room database and the use case over its CategoryDao.
 */
class DatabaseModule {
    /**
     * CategoryViewModel reads the stored lists back on the main thread, so Room allows it.
     */
    fun provideDataBase(context: Context): IhmApiDataBase =
        Room.databaseBuilder(context, IhmApiDataBase::class.java, "ihm_api_database")
            .allowMainThreadQueries()
            .build()

    fun provideCategoryDao(dataBase: IhmApiDataBase): CategoryDao = dataBase.apiDataDao

    fun provideCategoryUseCase(repo: CategoryRepo): CategoryUseCase = CategoryUseCase(repo)
}

object DataBaseFactory {
    @JvmStatic
    fun provide(module: DatabaseModule, context: Context): IhmApiDataBase = module.provideDataBase(context)
}

object CategoryDaoFactory {
    @JvmStatic
    fun provide(module: DatabaseModule, dataBase: IhmApiDataBase): CategoryDao = module.provideCategoryDao(dataBase)
}

object CategoryUseCaseFactory {
    @JvmStatic
    fun provide(module: DatabaseModule, repo: CategoryRepo): CategoryUseCase = module.provideCategoryUseCase(repo)
}
