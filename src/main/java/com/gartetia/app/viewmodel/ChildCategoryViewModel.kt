/*
 * Loads the child subcategories for a main and subcategory pair from a remote endpoint, exposes
 * them as LiveData, and reports loading, content and error states through a shared flow.
 * fetchChildCategories runs the request in a cold flow that emits Loading and then Success or
 * Error, and its collector turns each state into LiveData updates and events. A successful list
 * replaces both the LiveData value and the locally stored copy for that subcategory. On any error,
 * an error event is emitted first, and then the stored list is posted with a Content event.
 * Because the events flow has no replay, events emitted while nothing collects are lost.
 */
package com.gartetia.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.gartetia.app.R
import com.gartetia.app.model.ChildCatModel
import com.gartetia.app.model.ChildSubCatDatum
import com.gartetia.app.remote.api.ChildSubCategoryRequest
import common.CategoryViewState
import common.AppLog
import util.UiState
import app.helper.ProgressHelper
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
import app.repository.Repository
import retrofit2.HttpException

class ChildCategoryViewModel(private val useCase: Repository, private val useCaseLocalData: CategoryUseCase) : ViewModel() {
    private val mutableCategories = MutableLiveData<List<ChildSubCatDatum?>>(emptyList())
    val categories: LiveData<List<ChildSubCatDatum?>> = mutableCategories
    private val mutableEvents = MutableSharedFlow<CategoryViewState>()
    val events: MutableSharedFlow<CategoryViewState> = mutableEvents
    /**
     * Holds only the Job of the latest fetch, and reassigning it does not cancel an earlier one.
     */
    private var loadJob: Job? = null

    // Falls back to the locally stored categories
    private fun loadLocalCategories(subCatId: String) {
        AppScope.execute{
            // postValue is used because it may be called from any thread.
            mutableCategories.postValue(useCaseLocalData.loadChildSubCategories(subCatId) as List<ChildSubCatDatum?>?)
            delay(200)
            mutableEvents.emit(CategoryViewState.Content(savedLocally = true))
        }
    }
    fun fetchChildCategories(mainCatId: String, subCatId: String) {
        loadJob = viewModelScope.launch {
            val request = ChildSubCategoryRequest(main_id = mainCatId, subcatId = subCatId)
            // Emits loading, then the parsed response or an error
            flow<UiState<ChildCatModel>> {
                try {
                    emit(UiState.Loading())
                    AppLog.log("emit")
                    val response = useCase.fetch("https://backend.example/app/admin/api.php", request)
                    val model = response?.let {
                        AppLog.log("Any")
                        AppLog.log(it.toString())
                        // The body is cast to LinkedTreeMap and turned back into JSON text so Gson
                        // can map it onto ChildCatModel; a failed cast or parse is caught below and
                        // becomes an error.
                        val json = JSONObject(it as LinkedTreeMap)
                        Gson().fromJson(json.toString(), ChildCatModel::class.java)
                    }
                    // A null response also ends here as the generic error message.
                    model?.let { emit(UiState.Success(it)) } ?: emit(UiState.Error(ProgressHelper.getString(R.string.string_message_some_went_wrong)))
                } catch (e: HttpException) {
                    // Non-2xx HTTP responses and I/O failures both show the network-failed
                    // message.
                    emit(UiState.Error(ProgressHelper.getString(R.string.network_failed)))
                } catch (e: IOException) {
                    emit(UiState.Error(ProgressHelper.getString(R.string.network_failed)))
                } catch (e: Exception) {
                    emit(UiState.Error(ProgressHelper.getString(R.string.network_failed)))
                }
            }.collect { result ->
                when(result){
                    is UiState.Success ->{
                        // When result.data is null, no event follows the earlier Loading event.
                        result.data?.let{data->
                            data.data?.let {
                                // Setting value directly is allowed because viewModelScope
                                // collects on the main thread.
                                mutableCategories.value = it
                                // The stored list for this subCatId is replaced, so later
                                // fallbacks return this list.
                                useCaseLocalData.replaceChildSubCategories(subCatId, it)
                            }
                            // This event is emitted even when the inner list is null and nothing
                            // was updated.
                            mutableEvents.emit(CategoryViewState.Content(savedLocally = true))
                        }
                    }
                    is UiState.Loading ->{
                        mutableEvents.emit(CategoryViewState.Loading(true))
                        AppLog.log("Loading")
                    }
                    is UiState.Error ->{
                        AppLog.log(result.error.toString())
                        mutableEvents.emit(CategoryViewState.Error(result.error ?: "Unknown error"))
                        // Runs after the error event, so observers see Error followed by
                        // Content(savedLocally = true).
                        loadLocalCategories(subCatId)
                    }
                }
            }
        }
    }
}
