package com.gartetia.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.category2.CategoryUseCase
import helper.AppScope as AsyncHelper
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
import util.UiState as ChildResponse
import common.SubCategoryEvent as ChildState
import common.AppLog as Logger
import app.repository.Repository as ChildUseCase
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException

class ChildViewModel(
    private val useCase: ChildUseCase,
    private val useCaseLocalData: CategoryUseCase
) : ViewModel() {

    private val mutableState = MutableLiveData<List<Any>>(emptyList())
    val state: LiveData<List<Any>> = mutableState

    /**
     * No replay, so events emitted while nothing is collecting are dropped.
     */
    private val mutableEvents = MutableSharedFlow<ChildState>()
    val events: MutableSharedFlow<ChildState> = mutableEvents

    private var job: Job? = null

    // ---------- LOCAL DATA ----------
    private fun loadLocalData(subChildId: String) {
        AsyncHelper.execute {
            val data = useCaseLocalData.loadChildCategories(subChildId)

            mutableState.postValue(data)
            // postValue hands the list to the main thread later. This pause lets that delivery
            // land before ShowContent is emitted.
            delay(200)

            mutableEvents.emit(ChildState.ShowContent(true))
        }
    }

    // ---------- REMOTE FETCH ----------
    fun fetchChildren(mainCatId: String, subId: String, subChildId: String) {

        // Only the latest launch is kept here.
        job = viewModelScope.launch {

            val request = ChildRequest(
                main_id = mainCatId,
                subcatId = subId,
                childcatId = subChildId
            )

            flow {

                try {

                    emit(ChildResponse.Loading())
                    Logger.log("emit")

                    val url = "https://backend.example/admin/api.php"

                    val response = useCase.fetch(url, request)

                    // the raw response is a map; it is turned into JSON text and parsed into the model
                    val model: ChildModel? =
                        (response?.let { Logger.log("Any");Logger.log(response.toString())
                            // The response must be a LinkedTreeMap. It is wrapped in a
                            // JSONObject and re-serialised so Gson can build the model. Any other
                            // type throws, and the catch below reports that as a network failure.
                            JSONObject(response as LinkedTreeMap) })?.toString()
                            ?.let { Gson().fromJson(it, ChildModel::class.java) }

                    // A null response or parse result gets the generic message, not the network
                    // one.
                    model?.let {
                        emit(ChildResponse.Success(it))
                    } ?: emit(
                        ChildResponse.Error(ProgressHelper.getString(R.string.string_message_some_went_wrong))
                    )

                } catch (e: HttpException) {
                    emit(
                        ChildResponse.Error(ProgressHelper.getString(R.string.network_failed))
                    )

                } catch (e: IOException) {
                    emit(
                        ChildResponse.Error(ProgressHelper.getString(R.string.network_failed))
                    )

                } catch (e: Exception) {
                    // Every failure here, HTTP, I/O or other, maps to the same network message.
                    emit(
                        ChildResponse.Error(ProgressHelper.getString(R.string.network_failed))
                    )
                }

            }.collect { response ->

                when (response) {

                    is ChildResponse.Success -> {

                        // ShowContent is sent even when model.data is null, but not when
                        // response.data is null.
                        response.data?.let { model ->
                            model.data?.filterNotNull()?.let { data ->
                                mutableState.value = data
                                // Overwrites the cache for this subChildId, which loadLocalData
                                // reads when a later fetch fails.
                                useCaseLocalData.replaceChildCategory(subChildId, data)
                            }

                            mutableEvents.emit(ChildState.ShowContent(true))
                        }
                    }

                    is ChildResponse.Error -> {
                        Logger.log(response.message.toString())
                        mutableEvents.emit(
                            ChildState.ShowError(response.message ?: "Unknown error")
                        )

                        // fallback to local data
                        loadLocalData(subChildId)
                    }

                    is ChildResponse.Loading -> {
                        mutableEvents.emit(ChildState.ShowLoading(true))
                        Logger.log("Loading")
                    }
                }
            }
        }
    }


}
