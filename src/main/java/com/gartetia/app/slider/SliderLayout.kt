/*
 * A FrameLayout that wraps a ViewPager2 whose adapter puts each slide's view on its own page. The
 * slides list is the shared state: addSlider and removeAllSliders change it and notify the
 * adapter. The runnable turn moves the pager one page every duration milliseconds on the main
 * looper and then schedules itself again. Cycling starts with setDuration, or with addSlider once
 * a duration is set, and stops with stopAutoCycle. It pauses while the view is detached and
 * resumes when it is attached again.
 */
package com.gartetia.app.slider

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.animation.SliderAnimation
import app.slider.BaseSliderView

/**
 * Shows its slides one at a time, one page per slide, swiped by hand or turned every
 * setDuration milliseconds until stopAutoCycle; adding a slide starts the turning again.
 */
class SliderLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    enum class Transformer { Accordion }

    private val slides = ArrayList<BaseSliderView>()
    private val pager = ViewPager2(context)
    private val handler = Handler(Looper.getMainLooper())
    private var animation: SliderAnimation? = null
    private var duration = 0L
    private var cycling = false

    private val turn = object : Runnable {
        override fun run() {
            // The pager wraps to the first page after the last: with 3 slides, page 2 goes to
            // (2+1)%3 = 0. With one slide or none the page stays put, but the runnable still
            // schedules itself again.
            if (slides.size > 1) pager.currentItem = (pager.currentItem + 1) % slides.size
            handler.postDelayed(this, duration)
        }
    }

    init {
        pager.adapter = SlideAdapter()
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Lets the custom animation act on the view of the slide that has just become
                // current.
                animation?.onItemAppear(slides[position].getView())
            }
        })
        addView(pager, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun addSlider(slider: BaseSliderView) {
        slides.add(slider)
        pager.adapter!!.notifyItemInserted(slides.size - 1)
        if (duration > 0) startAutoCycle()
    }

    fun removeAllSliders() {
        slides.clear()
        pager.adapter!!.notifyDataSetChanged()
    }

    fun setPresetTransformer(transformer: Transformer) {
        pager.setPageTransformer(when (transformer) {
            // pages fold towards their outer edge as they leave
            Transformer.Accordion -> ViewPager2.PageTransformer { page, position ->
                page.pivotX = if (position < 0) 0f else page.width.toFloat()
                // At position -0.5 (half off to the left) the page scales to 0.5 around its left
                // edge; at +0.5 it scales to 0.5 around its right edge.
                page.scaleX = if (position < 0) 1f + position else 1f - position
            }
        })
    }

    fun setCustomAnimation(animation: SliderAnimation) {
        this.animation = animation
    }

    fun setDuration(period: Long) {
        duration = period
        startAutoCycle()
    }

    private fun startAutoCycle() {
        // Clearing any pending turn first keeps only one turn scheduled however often this is
        // called, so repeated addSlider calls don't speed up the cycle.
        handler.removeCallbacks(turn)
        cycling = duration > 0
        if (cycling) handler.postDelayed(turn, duration)
    }

    fun stopAutoCycle() {
        cycling = false
        handler.removeCallbacks(turn)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detaching removed the pending turn but left cycling set, so attaching again resumes the
        // cycle.
        if (cycling) startAutoCycle()
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(turn)
        super.onDetachedFromWindow()
    }

    private inner class SlideAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = slides.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val page = FrameLayout(parent.context)
            page.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return object : RecyclerView.ViewHolder(page) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val page = holder.itemView as FrameLayout
            val view: View = slides[position].getView()
            (view.parent as? ViewGroup)?.removeView(view)
            page.removeAllViews()
            page.addView(view, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }
}
