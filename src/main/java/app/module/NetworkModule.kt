package app.module

import android.content.Context
import app.network.ApiHost
import app.network.ServiceHelper
import app.repository.DataSource
import app.repository.Repository
import com.gartetia.app.remote.api.ApiService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The network side of the graph: the coroutine ApiService and the Repository over it.
 */
class NetworkModule {
    /**
     * Every call names its full address; the base address only completes the builder. ServiceHelper
     * reads the replies, Gson writes the JsonObject bodies.
     */
    fun provideApiService(converter: ServiceHelper, context: Context): ApiService =
        Retrofit.Builder()
            .baseUrl("https://api.example/")
            .client(ApiHost.client)
            .addConverterFactory(converter)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)

    fun provideDataSource(apiService: ApiService): DataSource = DataSource(apiService)

    fun provideRepository(dataSource: DataSource): Repository = Repository(dataSource)
}

object ApiServiceFactory {
    @JvmStatic
    fun provide(module: NetworkModule, converter: ServiceHelper, context: Context): ApiService =
        module.provideApiService(converter, context)
}

object DataSourceFactory {
    @JvmStatic
    fun provide(module: NetworkModule, apiService: ApiService): DataSource = module.provideDataSource(apiService)
}

object RepositoryFactory {
    @JvmStatic
    fun provide(module: NetworkModule, dataSource: DataSource): Repository = module.provideRepository(dataSource)
}
