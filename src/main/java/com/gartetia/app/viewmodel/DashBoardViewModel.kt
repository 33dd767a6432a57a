/*
 * Fetches purchase data for the dashboard through the repository and turns the outcome into screen
 * state. Each loadPurchase call starts its own coroutine in viewModelScope, so calls can overlap.
 * The flow it runs emits Loading, then either Success with the parsed BaseResponse or Error with a
 * message. The same coroutine collects these states: a success updates the loading LiveData, and
 * an error becomes a DashboardEvent on the event flow.
 */
package com.gartetia.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.gartetia.app.R
import com.gartetia.app.model.BaseResponse
import com.gartetia.app.model.LoginModel
import com.gartetia.app.remote.api.PurchaseRequest
import app.repository.Repository
import app.helper.ProgressHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException
import util.DashboardEvent
import common.AppLog
import util.UiState
import java.io.IOException

class DashBoardViewModel(private val purchaseUseCase: Repository) : ViewModel() {
    private val _events: MutableSharedFlow<DashboardEvent> = MutableSharedFlow()
    private val events: SharedFlow<DashboardEvent> = _events.asSharedFlow()

    /**
     * Starts with an empty LoginModel, so observers get a value as soon as they subscribe.
     */
    private val _login = MutableLiveData<LoginModel>(LoginModel())
    val login: LiveData<LoginModel> = _login

    /**
     * Has no value until a successful response arrives.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    fun loadPurchase() {
        viewModelScope.launch {
            val requestModel = PurchaseRequest()
            // Emits loading, then the parsed response or an error message
            flow<UiState<BaseResponse>> {
                try {
                    emit(UiState.Loading())
                    AppLog.log("emit")
                    val data = purchaseUseCase
                        .fetch("https://service.example/admin/api.php", requestModel)
                    var model: BaseResponse? = null
                    if (data != null) {
                        AppLog.log("Any")
                        AppLog.log(data.toString())

                        // Text that is not a JSON object throws JSONException here, and the
                        // generic catch turns that into the network-failed message.
                        val json = JSONObject(data)
                        val jsonArray = json.toString()
                        model = Gson().fromJson(jsonArray, BaseResponse::class.java)
                    }

                    // A null fetch result leaves model null, so the user sees the no-data message,
                    // not the failure message.
                    model?.let {
                        emit(UiState.Success(it))
                    } ?: emit(UiState.Error(ProgressHelper.getString(R.string.no_data_available)))
                } catch (e: HttpException) {
                    emit(UiState.Error(ProgressHelper.getString(R.string.network_failed)))
                } catch (e: IOException) {
                    emit(UiState.Error(ProgressHelper.getString(R.string.network_failed)))
                } catch (e: Exception) {
                    emit(UiState.Error(ProgressHelper.getString(R.string.network_failed)))
                }
            }.collect { resource ->

                when (resource) {
                    is UiState.Success -> {
                        resource.data?.let {
                            // An error field of "false" sets true, while "true" or a missing field
                            // sets false; null data keeps the previous value.
                            _loading.value = it.error == "false"
                        }
                    }

                    is UiState.Error -> {
                        AppLog.log(resource.message.toString())
                        // With no replay and no subscribers, this event is lost; otherwise emit
                        // suspends until every subscriber has received it.
                        _events.emit(
                            DashboardEvent.Error(
                                resource.message ?: "Unknown error"
                            )
                        )
                    }

                    is UiState.Loading -> {
                        AppLog.log("Loading")
                    }
                }
            }
        }
    }
}
