/*
 * Loads the child categories for one sub-child id, trying the remote API first and falling back to
 * a locally stored list when the request fails. fetchChildren builds a request and wraps the call
 * in a flow that emits Loading, then Success or Error. Its collector turns each state into a UI
 * event. On success it also replaces both the observable list and the local copy. On error,
 * loadLocalData publishes the stored list instead. The screen reads the list from state and
 * one-off signals from events.
 */
package com.gartetia.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.category2.CategoryUseCase
import helper.AppScope
import app.helper.ProgressHelper
import com.google.gson.Gson
import com.gartetia.app.R
import com.gartetia.app.model.ChildModel
import com.gartetia.app.remote.api.ChildRequest
import com.google.gson.internal.LinkedTreeMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import util.UiState
import common.SubCategoryEvent
import common.AppLog
import app.repository.Repository
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException

/**
 * Repository performs the remote fetch, and CategoryUseCase reads and replaces the locally stored
 * categories, keyed by the sub-child id.
 */
class ChildViewModel(
    private val useCase: Repository,
    private val useCaseLocalData: CategoryUseCase
) : ViewModel() {

    /**
     * Starts as an empty list, so observers see a non-null value before any load finishes.
     */
    private val mutableState = MutableLiveData<List<Any>>(emptyList())
    val state: LiveData<List<Any>> = mutableState

    /**
     * A shared flow with the default of no replay, so a collector that subscribes late does not
     * receive earlier events.
     */
    private val mutableEvents = MutableSharedFlow<SubCategoryEvent>()
    val events: MutableSharedFlow<SubCategoryEvent> = mutableEvents

    /**
     * Holds the coroutine of the most recent fetch; each call overwrites the reference.
     */
    private var job: Job? = null

    // ---------- LOCAL DATA ----------
    private fun loadLocalData(subChildId: String) {
        // Uses postValue rather than setting value, since postValue may be called from any thread.
        AppScope.execute {
            val data = useCaseLocalData.loadChildCategories(subChildId)

            mutableState.postValue(data)
            // The stored list is posted 200 ms before ShowContent is emitted.
            delay(200)

            mutableEvents.emit(SubCategoryEvent.ShowContent(true))
        }
    }

    // ---------- REMOTE FETCH ----------
    fun fetchChildren(mainCatId: String, subId: String, subChildId: String) {

        job = viewModelScope.launch {

            val request = ChildRequest(
                main_id = mainCatId,
                subcatId = subId,
                childcatId = subChildId
            )

            // The flow is cold and is collected in the same coroutine, so each emit runs the
            // matching collector branch before the producer continues.
            flow {

                try {

                    // Loading is emitted first, so ShowLoading reaches the UI before the request
                    // starts.
                    emit(UiState.Loading())
                    AppLog.log("emit")

                    val url = "https://backend.example/admin/api.php"

                    val response = useCase.fetch(url, request)

                    // the raw response is a map; it is turned into JSON text and parsed into the model
                    val model: ChildModel? =
                        (response?.let { AppLog.log("Any");AppLog.log(response.toString())
                            // The response must be a LinkedTreeMap. It is wrapped in a
                            // JSONObject and re-serialised so Gson can build the model. Any other
                            // type throws, and the catch below reports that as a network failure.
                            JSONObject(response as LinkedTreeMap) })?.toString()
                            ?.let { Gson().fromJson(it, ChildModel::class.java) }

                    // A null response gives a null model, which is reported with the generic
                    // message rather than the network one.
                    model?.let {
                        emit(UiState.Success(it))
                    } ?: emit(
                        UiState.Error(ProgressHelper.getString(R.string.string_message_some_went_wrong))
                    )

                } catch (e: HttpException) {
                    // HTTP errors, I/O errors and all other exceptions produce the same
                    // network-failure message.
                    emit(
                        UiState.Error(ProgressHelper.getString(R.string.network_failed))
                    )

                } catch (e: IOException) {
                    emit(
                        UiState.Error(ProgressHelper.getString(R.string.network_failed))
                    )

                } catch (e: Exception) {
                    emit(
                        UiState.Error(ProgressHelper.getString(R.string.network_failed))
                    )
                }

            }.collect { response ->

                when (response) {

                    is UiState.Success -> {

                        // filterNotNull drops null entries, so [a, null, b] is stored as [a, b].
                        // ShowContent is still emitted when the model's list itself is null.
                        response.data?.let { model ->
                            model.data?.filterNotNull()?.let { data ->
                                mutableState.value = data
                                // Replacing the stored list for this id means a later failed fetch
                                // falls back to this result.
                                useCaseLocalData.replaceChildCategory(subChildId, data)
                            }

                            mutableEvents.emit(SubCategoryEvent.ShowContent(true))
                        }
                    }

                    is UiState.Error -> {
                        AppLog.log(response.message.toString())
                        // A null message becomes "Unknown error". After the error event, the
                        // locally stored list is loaded as a fallback.
                        mutableEvents.emit(
                            SubCategoryEvent.ShowError(response.message ?: "Unknown error")
                        )

                        // fallback to local data
                        loadLocalData(subChildId)
                    }

                    is UiState.Loading -> {
                        mutableEvents.emit(SubCategoryEvent.ShowLoading(true))
                        AppLog.log("Loading")
                    }
                }
            }
        }
    }


}
