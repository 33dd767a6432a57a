package com.gartetia.app.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.PdfAdBinding
import com.gartetia.app.R

/**
 * The toolbar screen of a main category's sub-categories and of a child sub-category's children;
 * it shows the fragment that its extras ask for as ViewActivity does.
 */
class ViewActivity2 : BaseActivity() {

    private lateinit var binding: PdfAdBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.view_toolbar_layout)
        ViewActivity.showRequestedScreen(this, binding, savedInstanceState)
    }
}
