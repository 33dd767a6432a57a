/*
 * Keeps a PDF list in LiveData and publishes load progress on a shared flow of events. fetchPdfs
 * builds a request and wraps the network fetch in a flow that emits Loading, then either Success
 * or Error, and collects it in viewModelScope. On success, the list is shown, stored locally and
 * followed by a Loaded event. On error, an Error event is sent and loadPdfs republishes the
 * locally stored list, then sends Loaded.
 */
package com.gartetia.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.gartetia.app.R
import com.gartetia.app.model.PdfListModel
import com.gartetia.app.remote.api.PdfRequest
import common.AppLog
import common.PdfListEvent
import util.UiState
import com.google.gson.internal.LinkedTreeMap
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.category2.CategoryUseCase
import org.json.JSONObject
import app.repository.Repository
import retrofit2.HttpException
import app.helper.ProgressHelper
import helper.AppScope

class PdfListViewModel(
    private val useCase: Repository,
    private val useCaseLocalData: CategoryUseCase
) : ViewModel() {

    private val pdfListState = MutableLiveData<List<*>>(emptyList<Any>())
    val pdfs: LiveData<List<*>> = pdfListState

    /**
     * With no replay and no buffer, emit suspends until every current subscriber takes the event,
     * and events sent while nobody collects are lost; events exposes this same flow object.
     */
    private val eventChannel = MutableSharedFlow<PdfListEvent<*>>()
    val events = eventChannel

    private fun loadPdfs(
        mainCategory: String,
        subCategory: String,
        event: String,
        program: String
    ) {
        // This is the fallback path reached only from the Error branch of fetchPdfs, using the
        // same four ids that were sent to the server.
        AppScope.execute {
            // Load from local data
            val dummyPdfs = useCaseLocalData.loadPdfData(
                mainCategory, subCategory, event, program
            )
            // postValue applies the list later on the main thread, so Loaded is sent only after a
            // short pause rather than straight after the post.
            pdfListState.postValue(dummyPdfs)

            delay(200)
            eventChannel.emit(PdfListEvent.Loaded(true))
        }
    }

    /**
     * Holds the Job of the latest fetchPdfs call; each call overwrites it.
     */
    private var loadJob: Job? = null

    fun fetchPdfs(
        mainCatId: String,
        subCatId: String,
        childSubCatId: String,
        childId: String
    ) {
        loadJob = viewModelScope.launch { // Launch in viewModelScope
            val request = PdfRequest(
                main_id = mainCatId,
                subcatId = subCatId,
                chid_sub_catId = childSubCatId,
                chid_Id = childId
            )
            // The flow is cold, so the fetch runs only when collect below starts it; Loading
            // always reaches collectors before the request goes out.
            flow<UiState<PdfListModel>> {
                try {
                    emit(UiState.Loading())
                    AppLog.log("emit")
                    val response = useCase.fetch(
                        "https://api.example/admin/pdf-api.php", request
                    )
                    // A non-null response is cast to Gson's LinkedTreeMap and reparsed through
                    // JSON text; any other runtime type throws ClassCastException, which the final
                    // catch turns into the network_failed error.
                    val model = if (response != null) {
                        AppLog.log("Any")
                        AppLog.log(response.toString())
                        // Re-parse the loosely typed response into the model
                        val json = JSONObject(response as LinkedTreeMap<*, *>)
                        Gson().fromJson(json.toString(), PdfListModel::class.java)
                    } else {
                        null
                    }
                    // A null response gives the some_went_wrong error, which still leads to the
                    // local fallback.
                    if (model != null) {
                        emit(UiState.Success(model))
                    } else {
                        emit(UiState.Error(ProgressHelper.getString(R.string.string_message_some_went_wrong)))
                    }
                } catch (e: HttpException) {
                    emit(UiState.Error(ProgressHelper.getString(R.string.network_failed)))
                } catch (e: IOException) {
                    emit(UiState.Error(ProgressHelper.getString(R.string.network_failed)))
                } catch (e: Exception) {
                    emit(UiState.Error(ProgressHelper.getString(R.string.network_failed)))
                }
            }
                .collect { result ->
                    when (result) {
                        is UiState.Success -> {
                            // If data is null, no Loaded event is sent; if only the inner list is
                            // null, the shown list and local copy stay unchanged, but Loaded is
                            // still emitted.
                            result.data?.let { pdfModel ->
                                pdfModel.data?.let { pdfList ->
                                    pdfListState.value = pdfList
                                    // Overwriting the local copy means a later network failure
                                    // falls back to this latest server list.
                                    useCaseLocalData.replacePdfData(mainCatId, subCatId, childSubCatId, childId, pdfList)
                                }

                                // Emit Loaded event *after* state is updated
                                eventChannel.emit(PdfListEvent.Loaded(true))
                            }
                        }

                        is UiState.Loading -> {
                            eventChannel.emit(PdfListEvent.Loading(true))
                            AppLog.log("Loading")
                        }

                        is UiState.Error -> {
                            AppLog.log(result.error.toString())

                            // A null error message becomes "Unknown error", so the event never
                            // carries null.
                            eventChannel.emit(PdfListEvent.Error(result.error ?: "Unknown error"))
                            // Fallback to local data if network fails
                            loadPdfs(mainCatId, subCatId, childSubCatId, childId)
                        }
                    }
                }
        }
    }

}
