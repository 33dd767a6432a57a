/*
 * Sells three fixed ad-removal plans and reports each paid purchase to the server. A click on one
 * of the three header views stores that plan's validity and price in fields, then opens Razorpay
 * Checkout with the price converted to the smallest currency unit. When onPaymentSuccess is
 * called, it reads those same fields, so they must still hold the chosen plan at that point. The
 * server reply comes back through handleResponse. If it signals success, a confirm dialog appears,
 * and its yes button routes through onClick to restart at SplaceActivity.
 */
package com.gartetia.app.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.databinding.HeaderBinding
import app.helper.AppHelper
import app.helper.ProgressHelper
import com.gartetia.app.R
import com.gartetia.app.activity.SplaceActivity
import com.gartetia.app.api.ApiService
import com.gartetia.app.model.CommanModel
import app.network.ApiRequest
import app.network.AppConstants
import app.network.JsonParser
import app.cache.PdfCache
import app.network.RetrofitClient
import com.razorpay.Checkout
import org.json.JSONObject
import retrofit2.Call

class AdRemoveFragment : Fragment(), View.OnClickListener , ApiRequest.ResponseListener {
    lateinit var binding: HeaderBinding

    private lateinit var mContext: Context
    /**
     * Both fields start at "0" and are overwritten by a plan selection just before startPayment.
     * onPaymentSuccess later sends whatever values they hold.
     */
    private var validityDays: String = "0"
    private var price: String = "0"
    private lateinit var apiService: ApiService


    /**
     * The result arrives asynchronously in handleResponse with the same REQUEST_CODE, and
     * startLoader controls whether a loader is shown meanwhile.
     */
    private fun sendRequest(call: Call<*>, REQUEST_CODE: Int, startLoader: Boolean) {
        ApiRequest().execute(mContext, call, this, startLoader, REQUEST_CODE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HeaderBinding.inflate(inflater, container, false)
        val view = binding.root
        // The `!!` throws if the fragment is not attached to an activity, so this must run while
        // attached.
        mContext = activity!!
        apiService = RetrofitClient.getClient(mContext).create(ApiService::class.java)
        binding.subtitleView.setOnClickListener { v->
            selectShortPlan(v)

        }
        binding.titleView.setOnClickListener { v->
            selectMediumPlan(v)

        }
        binding.footerView.setOnClickListener { v->
            selectLongPlan(v)

        }
        return view
    }

    /**
     * A plan fixes the validity in days and the price as strings: this one is 28 days for 51, the
     * medium plan is 151 for 111, and the long one is 365 for 211.
     */
    private fun selectShortPlan(view: View) {
        validityDays = "28"
        price = "51"
        startPayment()
    }

    private fun selectMediumPlan(view: View) {
        validityDays = "151"
        price = "111"
        startPayment()
    }

    private fun selectLongPlan(view: View) {
        validityDays = "365"
        price = "211"
        startPayment()
    }

    fun startPayment() {
        // The price string is scaled to the smallest unit, for example "51" gives 51.0 × 100 =
        // 5100.0, which is sent as "5100.0".
        val amount = (price.toDouble() * 100).toString()
        val activity = this.activity!!
        val co = Checkout()
        co.setImage(R.drawable.app_icon)

        try {
            val options = JSONObject()
            options.put("name", PdfCache.getString("sp_username"))
            options.put("currency", "INR")
            options.put("amount", amount)
            options.put("prefill.email", PdfCache.getString("sp_useremail"))
            // The contact prefill is added only when a stored phone value is present, while name
            // and email are put in unconditionally.
            if (PdfCache.getString("sp_phone") != null) options.put("prefill.contact", PdfCache.getString("sp_phone"))

            co.open(activity, options)

        } catch (e: Exception) {
            Toast.makeText(activity, "Error in payment: " + e.message, Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }

    fun onPaymentSuccess(razorpayPaymentID: String) {
        // Sends the payment id together with validityDays and price taken from the most recent
        // plan selection.
        val call = apiService.removeAd(
            AppConstants.apiKey,
            "###12213010",
            PdfCache.getString("sp_userId"),
            PdfCache.getString("devieId"),
            validityDays,
            razorpayPaymentID,
            price
        )
        // Request code 1 is the only code that handleResponse acts on.
        sendRequest(call, 1, true)

    }



    fun onPaymentError(errorCode: Int, response: String) {
        Toast.makeText(mContext, response, Toast.LENGTH_SHORT).show()
    }

    override fun handleResponse(success: Boolean, REQUEST_CODE: Int, response: String?) {
        if (success) {
                if (REQUEST_CODE == 1) {
                    val commonResponse = JsonParser.fromJson(response, CommanModel::class.java)
                    // Success counts only when the error text contains "false". A null error or
                    // any other value leaves the screen unchanged.
                    if (commonResponse.error?.contains("false") == true) {
                        // Passing this as listener routes the dialog's buttons into onClick below.
                        ProgressHelper.showConfirmDialog(
                            mContext,
                            title = mContext.resources.getString(R.string.app_name),
                            message = commonResponse.message!!,
                            "",
                            okBtn = mContext.resources.getString(R.string.Ok),
                            listener = this
                        )

                    }
                }
        }
    }

    override fun onClick(v: View?) {

        // noBtn does nothing, while yesBtn hides the dialog and opens SplaceActivity, finishing
        // the current screen.
        when(v?.id){
            R.id.noBtn->{

            }
            R.id.yesBtn->{
                ProgressHelper.hide()
                AppHelper.openActivityAndFinish(mContext, null, SplaceActivity::class.java)
            }
        }

    }

}
