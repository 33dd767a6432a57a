// Stand-in for Razorpay's payment result callback (com.razorpay.PaymentResultListener), implemented by the activity that opens Checkout.
package com.razorpay;

public interface PaymentResultListener {

    void onPaymentSuccess(String razorpayPaymentID);

    void onPaymentError(int code, String response);
}
