package com.gartetia.app.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.AdContentBinding
import app.helper.ExtraKeys
import app.helper.ProgressHelper
import app.network.ApiRequest
import app.network.AppConstants
import app.network.JsonParser
import app.network.RetrofitClient
import app.ui.ToolbarActivity
import com.gartetia.app.R
import com.gartetia.app.api.ApiService
import com.gartetia.app.model.CmsModel

/**
 * Shows the page (settings or FAQ) named by the opener's name extra: the name in the toolbar and
 * the page's content, as the API sends it, in the web view.
 */
class CmsActivity : ToolbarActivity(), ApiRequest.ResponseListener {

    private lateinit var binding: AdContentBinding
    private lateinit var apiService: ApiService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.cms_layout)

        val pageName = intent.extras?.getString(ExtraKeys.keyName) ?: ""
        setupToolbar(binding.toolbar.toolbar, binding.toolbar.activityTitle, pageName)

        apiService = RetrofitClient.getClient(this).create(ApiService::class.java)
        ApiRequest().execute(this, apiService.getCms(AppConstants.TOKEN, pageName), this, false, 1)
    }

    override fun handleResponse(isSuccess: Boolean, requestCode: Int, response: String?) {
        // The progress view hides whatever the reply; an error reply or a failed call shows its message.
        binding.progress.visibility = View.GONE
        if (isSuccess && requestCode == 1) {
            val page = JsonParser.fromJson(response, CmsModel::class.java)
            if (page.error == "false") {
                binding.webView.loadDataWithBaseURL(null, page.data ?: "", "text/html", "UTF-8", null)
            } else {
                ProgressHelper.showMessage(this, page.message)
            }
        } else {
            ProgressHelper.showMessage(this, getString(R.string.network_failed))
        }
    }
}
