/*
 * Fetches the sub-categories of one main category from a remote endpoint, publishes the list
 * through LiveData and reports UI states as events on a shared flow. Each load wraps the fetch in
 * a cold flow that emits Loading, then exactly one Success or Error, and the collector turns each
 * state into events. A successful list is set on the LiveData and then replaces the locally stored
 * list for that main id. On error, ShowError is emitted first and the locally stored list is
 * loaded in its place.
 */
package com.gartetia.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.gartetia.app.R
import com.gartetia.app.model.SudCatDatum
import com.gartetia.app.model.SudCatModel
import com.gartetia.app.remote.api.SubCategoryRequest
import common.AppLog
import util.UiState
import common.SubCategoryEvent
import helper.AppScope
import app.helper.ProgressHelper
import com.google.gson.internal.LinkedTreeMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.category2.CategoryUseCase
import app.repository.Repository
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException

class SubCategoryViewModel(
    private val useCase: Repository,
    private val useCaseLocalData: CategoryUseCase
) : ViewModel() {

    /**
     * Holds the coroutine of the latest loadSubCategories call and is reassigned on every call.
     */
    private var job: Job? = null

    /**
     * Starts as an empty list, so observers see no items before the first load. It is nullable
     * because the cached result is cast straight into it.
     */
    private val _subCategories = MutableLiveData<List<SudCatDatum>?>(emptyList())
    val subCategories: LiveData<List<SudCatDatum>?> get() = _subCategories

    /**
     * With no replay and no buffer, events emitted while nothing collects are lost. While a
     * collector is active, emit suspends until the event is delivered.
     */
    private val _events = MutableSharedFlow<SubCategoryEvent>()
    val events = _events

    /**
     * postValue, unlike setting value, may be called from any thread. ShowContent follows the
     * posted list after a 200 ms pause.
     */
    private fun loadFromCache(mainCatId: String) {
        AppScope.execute {
            val cachedSubCategories = useCaseLocalData.loadSubCategories(mainCatId)
            _subCategories.postValue(cachedSubCategories as List<SudCatDatum>?)
            delay(200L)
            _events.emit(SubCategoryEvent.ShowContent(true))
        }
    }

    /**
     * Each call yields ShowLoading(true) first, then either ShowContent or ShowError followed by
     * the cache fallback.
     */
    fun loadSubCategories(mainCatId: String) {
        job = viewModelScope.launch {

            val request = SubCategoryRequest(
                main_id = mainCatId
            )

            flow<UiState<SudCatModel>> {
                try {
                    emit(UiState.Loading())
                    AppLog.log("emit")
                    val response = useCase.fetch(
                        "https://backend.example/admin/api2023.php",
                        request
                    )
                    // The raw map response is re-serialized and parsed into the model
                    val model = if (response != null) {
                        AppLog.log("Any")
                        AppLog.log(response.toString())
                        // A response that is not a LinkedTreeMap throws here; the general Exception
                        // catch turns that into an Error, which also falls back to the cache.
                        val json = JSONObject(response as LinkedTreeMap)
                        Gson().fromJson(json.toString(), SudCatModel::class.java)
                    } else {
                        null
                    }
                    // Both a null response and a null parsed model fall through to the generic
                    // error message.
                    model?.let { emit(UiState.Success(it)) }
                        ?: emit(UiState.Error(ProgressHelper.getString(R.string.string_message_some_went_wrong)))
                } catch (e: HttpException) {
                    // Every caught exception type ends in the same network_failed message.
                    emit(UiState.Error(ProgressHelper.getString(R.string.network_failed)))
                } catch (e: IOException) {
                    emit(UiState.Error(ProgressHelper.getString(R.string.network_failed)))
                } catch (e: Exception) {
                    emit(UiState.Error(ProgressHelper.getString(R.string.network_failed)))
                }
            }.collect { result ->
                when (result) {
                    is UiState.Success -> {
                        // A Success whose model has a null data list still emits ShowContent but
                        // leaves both the LiveData and the local store unchanged.
                        result.data?.let { model ->
                            model.data?.let { data ->
                                _subCategories.value = data
                                // The local store is replaced only after the LiveData already
                                // shows the new list.
                                useCaseLocalData.replaceSubCategories(mainCatId, data)
                            }
                            _events.emit(SubCategoryEvent.ShowContent(true))
                        }
                    }
                    is UiState.Error -> {
                        AppLog.log(result.message.toString())
                        // A null message is reported as "Unknown error".
                        _events.emit(SubCategoryEvent.ShowError(result.message ?: "Unknown error"))

                        // Fall back to the locally stored sub-categories
                        loadFromCache(mainCatId = mainCatId)
                    }
                    is UiState.Loading -> {
                        _events.emit(SubCategoryEvent.ShowLoading(true))
                        AppLog.log("Loading")
                    }
                }
            }

        }
    }
}
