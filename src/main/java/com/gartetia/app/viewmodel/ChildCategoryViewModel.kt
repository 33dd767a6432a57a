package com.gartetia.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.gartetia.app.model.ChildCatModel
import com.gartetia.app.model.ChildSubCatDatum as ChildItem
import com.gartetia.app.remote.api.ChildSubCategoryRequest
import common.CategoryViewState
import common.AppLog as Logger
import util.UiState as Resource
import app.helper.ProgressHelper as AppResources
import helper.AppScope
import java.io.IOException
import com.google.gson.internal.LinkedTreeMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.category2.CategoryUseCase
import org.json.JSONObject
import app.repository.Repository as CategoryRepository
import retrofit2.HttpException

class ChildCategoryViewModel(private val useCase: CategoryRepository, private val useCaseLocalData: CategoryUseCase) : ViewModel() {
    /**
     * Starts empty so observers never receive null before the first load.
     */
    private val mutableCategories = MutableLiveData<List<ChildItem?>>(emptyList())
    val categories: LiveData<List<ChildItem?>> = mutableCategories
    private val mutableEvents = MutableSharedFlow<CategoryViewState>()
    val events: MutableSharedFlow<CategoryViewState> = mutableEvents
    private var loadJob: Job? = null

    // Falls back to the locally stored categories
    private fun loadLocalCategories(subCatId: String) {
        AppScope.execute{
            mutableCategories.postValue(useCaseLocalData.loadChildSubCategories(subCatId) as List<ChildItem?>?)
            delay(200)
            mutableEvents.emit(CategoryViewState.Content(savedLocally = true))
        }
    }
    fun fetchChildCategories(mainCatId: String, subCatId: String) {
        loadJob = viewModelScope.launch {
            val request = ChildSubCategoryRequest(main_id = mainCatId, subcatId = subCatId)
            // Emits loading, then the parsed response or an error
            flow<Resource<ChildCatModel>> {
                try {
                    emit(Resource.Loading())
                    Logger.log("emit")
                    val response = useCase.fetch("https://backend.example/app/admin/api.php", request)
                    val model = response?.let {
                        Logger.log("Any")
                        Logger.log(it.toString())
                        // The body is cast to LinkedTreeMap and turned back into JSON text so Gson
                        // can map it onto ChildCatModel; a failed cast or parse is caught below and
                        // becomes an error.
                        val json = JSONObject(it as LinkedTreeMap)
                        Gson().fromJson(json.toString(), ChildCatModel::class.java)
                    }
                    // A null response gets its own message, separate from the one used for every
                    // thrown exception.
                    model?.let { emit(Resource.Success(it)) } ?: emit(Resource.Error(AppResources.getString(2131820932)))
                } catch (e: HttpException) {
                    emit(Resource.Error(AppResources.getString(2131820688)))
                } catch (e: IOException) {
                    emit(Resource.Error(AppResources.getString(2131820688)))
                } catch (e: Exception) {
                    emit(Resource.Error(AppResources.getString(2131820688)))
                }
            }.collect { result ->
                when(result){
                    is Resource.Success ->{
                        result.data?.let{data->
                            data.data?.let {
                                mutableCategories.value = it
                                // Only a non-null list is cached, and it overwrites what was
                                // stored for subCatId, which the error path reads back.
                                useCaseLocalData.replaceChildSubCategories(subCatId, it)
                            }
                            // Content is emitted even when data is null, so the loading state
                            // still ends.
                            mutableEvents.emit(CategoryViewState.Content(savedLocally = true))
                        }
                    }
                    is Resource.Loading ->{
                        mutableEvents.emit(CategoryViewState.Loading(true))
                        Logger.log("Loading")
                    }
                    is Resource.Error ->{
                        Logger.log(result.error.toString())
                        mutableEvents.emit(CategoryViewState.Error(result.error ?: "Unknown error"))
                        // On any error the list stored for subCatId is loaded instead, so the
                        // screen keeps showing the last saved categories after a failed request.
                        loadLocalCategories(subCatId)
                    }
                }
            }
        }
    }
}
