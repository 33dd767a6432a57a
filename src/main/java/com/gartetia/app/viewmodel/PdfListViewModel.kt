package com.gartetia.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.gartetia.app.model.PdfListModel
import com.gartetia.app.remote.api.PdfRequest
import common.AppLog as DebugLog
import common.PdfListEvent
import util.UiState as PdfResult
import com.google.gson.internal.LinkedTreeMap
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.category2.CategoryUseCase
import org.json.JSONObject
import app.repository.Repository as PdfRepository
import retrofit2.HttpException
import app.helper.ProgressHelper as ResourceProvider
import helper.AppScope as TaskRunner

class PdfListViewModel(
    private val useCase: PdfRepository,
    private val useCaseLocalData: CategoryUseCase
) : ViewModel() {

    private val pdfListState = MutableLiveData<List<*>>(emptyList<Any>())
    val pdfs: LiveData<List<*>> = pdfListState

    /**
     * With no replay, events emitted while nothing collects are dropped rather than queued.
     */
    private val eventChannel = MutableSharedFlow<PdfListEvent<*>>()
    val events = eventChannel

    private fun loadPdfs(
        mainCategory: String,
        subCategory: String,
        event: String,
        program: String
    ) {
        TaskRunner.execute {
            // Load from local data
            val dummyPdfs = useCaseLocalData.loadPdfData(
                mainCategory, subCategory, event, program
            )
            // postValue, unlike setting value, may be called off the main thread; it applies the
            // list later on the main thread.
            pdfListState.postValue(dummyPdfs)

            // The 200 ms pause lets the posted list reach observers before Loaded is emitted.
            delay(200)
            eventChannel.emit(PdfListEvent.Loaded(true))
        }
    }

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
            // Emits Loading first, then exactly one Success or Error. Any exception inside becomes
            // an Error.
            flow<PdfResult<PdfListModel>> {
                try {
                    emit(PdfResult.Loading())
                    DebugLog.log("emit")
                    val response = useCase.fetch(
                        "https://api.example/admin/pdf-api.php", request
                    )
                    val model = if (response != null) {
                        DebugLog.log("Any")
                        DebugLog.log(response.toString())
                        // Re-parse the loosely typed response into the model
                        val json = JSONObject(response as LinkedTreeMap<*, *>)
                        Gson().fromJson(json.toString(), PdfListModel::class.java)
                    } else {
                        null
                    }
                    if (model != null) {
                        emit(PdfResult.Success(model))
                    } else {
                        emit(PdfResult.Error(ResourceProvider.getString(2131820932)))
                    }
                } catch (e: HttpException) {
                    emit(PdfResult.Error(ResourceProvider.getString(2131820688)))
                } catch (e: IOException) {
                    emit(PdfResult.Error(ResourceProvider.getString(2131820688)))
                } catch (e: Exception) {
                    emit(PdfResult.Error(ResourceProvider.getString(2131820688)))
                }
            }
                .collect { result ->
                    when (result) {
                        is PdfResult.Success -> {
                            // viewModelScope runs on the main thread, so value can be set
                            // directly. A null data list leaves the state unchanged, but Loaded is
                            // still emitted.
                            result.data?.let { pdfModel ->
                                pdfModel.data?.let { pdfList ->
                                    pdfListState.value = pdfList
                                    // The cache is replaced with the network list, so a later
                                    // local fallback shows it.
                                    useCaseLocalData.replacePdfData(mainCatId, subCatId, childSubCatId, childId, pdfList)
                                }

                                // Emit Loaded event *after* state is updated
                                eventChannel.emit(PdfListEvent.Loaded(true))
                            }
                        }

                        is PdfResult.Loading -> {
                            eventChannel.emit(PdfListEvent.Loading(true))
                            DebugLog.log("Loading")
                        }

                        is PdfResult.Error -> {
                            DebugLog.log(result.error.toString())

                            // Error is emitted before the fallback, so observers see Error and
                            // then Loaded from the local data.
                            eventChannel.emit(PdfListEvent.Error(result.error ?: "Unknown error"))
                            // Fallback to local data if network fails
                            loadPdfs(mainCatId, subCatId, childSubCatId, childId)
                        }
                    }
                }
        }
    }

}
