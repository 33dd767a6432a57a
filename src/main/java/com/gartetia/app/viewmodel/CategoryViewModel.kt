/*
 * Fetches slider and category data from a remote endpoint, mirrors it into local storage and
 * publishes it through LiveData, falling back to stored data when the fetch fails. fetchSliders
 * builds a flow of UiState values and collects it in the same viewModelScope coroutine. A success
 * writes each list to CategoryUseCase before posting it, and an error emits an event on
 * refreshSignal and then reloads the cached lists.
 */
package com.gartetia.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.category2.CategoryUseCase
import common.AppLog
import common.ErrorEvent
import util.UiState
import helper.AppScope
import app.helper.ProgressHelper
import com.google.gson.internal.LinkedTreeMap
import app.repository.Repository
import com.google.gson.Gson
import com.gartetia.app.R
import com.gartetia.app.model.DataVersion
import com.gartetia.app.model.SliderModel
import com.gartetia.app.remote.api.CategorySliderVerRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException

class CategoryViewModel (private val useCase: Repository,private  val useCaseLocalData: CategoryUseCase) :
    ViewModel() {
    /**
     * A MutableSharedFlow created with defaults has no replay and no buffer, so an error event
     * emitted while nothing collects is dropped.
     */
    private val refreshSignal = MutableSharedFlow<ErrorEvent.Message>()
    private val refreshFlow = refreshSignal.asSharedFlow()
    private val mutableSliders = MutableLiveData(emptyList<Any>())
    val sliders: LiveData<List<Any>> get() = mutableSliders

    //for categories
    private val mutableCategories = MutableLiveData(emptyList<Any>())
    val categories:LiveData<List<Any>> get() = mutableCategories

    /**
     * Holds the data versions from the last successful fetch; it starts as an empty list and is
     * never reset on error.
     */
    private val mutableLoading = MutableLiveData(emptyList<DataVersion>())
    val dataVersion: LiveData<List<DataVersion>> get() = mutableLoading
    /**
     * Holds only the most recent launch; each call to fetchSliders replaces the reference.
     */
    private var sliderJob: Job? = null  // Job of the running slider fetch

    fun fetchSliders() {
        sliderJob = viewModelScope.launch {
            val request = CategorySliderVerRequest()
            // The flow is cold, so its body runs only once collect starts below, emitting Loading
            // first and then exactly one Success or Error.
            flow<UiState<SliderModel>> {
                try {
                    emit(UiState.Loading())
                    AppLog.log("emit")
                    val response = useCase.fetch(
                        "https://api.example/admin/api2023.php", request
                    )
                    // A null response skips parsing and leads to the "something went wrong"
                    // message rather than the network-failure one.
                    val slider = if (response != null) {
                        AppLog.log("Any")
                        AppLog.log(response.toString())
                        // The cast throws if the response is not a LinkedTreeMap. The generic
                        // Exception branch catches that and it surfaces as the same error message as
                        // a network failure.
                        val json = JSONObject(response as LinkedTreeMap)
                        // The map is rebuilt as a JSONObject and serialized again so that Gson can
                        // bind it to SliderModel.
                        Gson().fromJson(json.toString(), SliderModel::class.java)
                    } else {
                        null
                    }
                    // the numbers are string resource ids of the error messages
                    slider?.let { emit(UiState.Success(it)) }
                        ?: emit(UiState.Error(ProgressHelper.getString(R.string.string_message_some_went_wrong)))
                } catch (e: HttpException) {
                    // All three catch branches emit the same network-failure message, so observers
                    // cannot tell HTTP, I/O and parsing errors apart.
                    emit(UiState.Error(ProgressHelper.getString(R.string.network_failed)))
                } catch (e: IOException) {
                    emit(UiState.Error(ProgressHelper.getString(R.string.network_failed)))
                } catch (e: Exception) {
                    emit(UiState.Error(ProgressHelper.getString(R.string.network_failed)))
                }
            }.collect { result ->
                when (result) {
                    is UiState.Success -> {
                        // A Success whose data is null updates nothing.
                        result.data?.let { model ->
                            useCaseLocalData.replaceSliders(model.data).also {
                                mutableSliders.postValue(model.data)
                            }

                            // Categories and data versions are posted with postValue, which is
                            // allowed from any thread, after the local category replace completes.
                            useCaseLocalData.replaceMainCategories(model.category)
                            mutableCategories.postValue(model.category)
                            mutableLoading.postValue(model.dataVersion)

                        }
                    }

                    is UiState.Error -> {
                        AppLog.log(result.message.toString())  //log all in error and even is empty

                        // Falls back to a fixed text when the error carries no message, so the
                        // event is never empty.
                        refreshSignal.emit(ErrorEvent.Message(
                            result.message ?: "Unknown error"
                        ))
                        loadCachedData()  //reload from local data
                    }

                    is UiState.Loading -> {
                        AppLog.log("Loading")
                    }
                }
            }
        }
    }
    /**
     * Loads categories before sliders and assigns each through value instead of postValue, so it
     * runs on whatever dispatcher AppScope provides.
     */
    private fun loadCachedData() {
        AppScope.launch {
            mutableCategories.value = useCaseLocalData.loadMainCategories()
            mutableSliders.value = useCaseLocalData.loadSliders()
        }
    }
}
