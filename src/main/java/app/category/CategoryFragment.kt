/*
 * Builds the home screen: it inflates the layout, routes seven buttons to one click handler, and
 * sets up a two-column category grid and an image slider. It then asks the view model for slider
 * data. Data reaches the fragment by two routes: LiveData observers on the view model, and the
 * handleResponse callback. Both routes clear and refill the same sliderItems and categories lists,
 * then redraw the grid or slider. The grid's adapter is built over the categories list itself, so
 * that list is only ever cleared and refilled in place, never reassigned.
 */
package app.category

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.MainCategoryCardAdapter
import app.animation.SliderAnimation
import app.databinding.HomeLayoutBinding
import app.helper.AppHelper
import app.helper.ExtraKeys
import app.network.ApiRequest
import app.network.JsonParser
import app.network.RetrofitClient
import app.slider.BaseSliderView
import app.slider.TextSliderView
import com.gartetia.app.R
import com.gartetia.app.activity.DashBoardActivity
import com.gartetia.app.activity.ViewActivity
import com.gartetia.app.api.ApiService
import com.gartetia.app.model.SliderDatum
import com.gartetia.app.model.SliderModel
import com.gartetia.app.slider.SliderLayout
import com.gartetia.app.viewmodel.CategoryViewModel

class CategoryFragment : BaseFragment(), View.OnClickListener, ApiRequest.ResponseListener {

    lateinit var binding: HomeLayoutBinding

    /**
     * The view model is created on first use and is scoped to this fragment, so its LiveData
     * outlives a recreated view.
     */
    private val viewModel: CategoryViewModel by lazy {
        ViewModelProvider(this).get(CategoryViewModel::class.java)
    }

    private lateinit var adapter: MainCategoryCardAdapter
    private var sliderLayout: SliderLayout? = null
    private lateinit var mContext: Context
    private lateinit var apiService: ApiService
    private val sliderItems = ArrayList<SliderDatum>()
    /**
     * Typed as Any? but handed to the adapter through an unchecked cast, so every element added
     * must be a MainCategory or the adapter fails when it reads it.
     */
    private var categories: MutableList<Any?> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.home_layout, container, false)
        val view = binding.root
        // Throws if the fragment is not attached to an activity when the view is created.
        mContext = activity!!
        apiService = RetrofitClient.getClient(mContext).create(ApiService::class.java)

        binding.ihmsansar.setOnClickListener(this)
        binding.myjourney.setOnClickListener(this)
        binding.allmockTest.setOnClickListener(this)
        binding.whatshot1.setOnClickListener(this)
        binding.contact.setOnClickListener(this)
        binding.share.setOnClickListener(this)
        binding.careerCounseling.setOnClickListener(this)

        // Observers are registered before the adapter and slider exist. This is workable because
        // LiveData delivers values only once the view lifecycle is started, which happens after
        // onCreateView returns.
        observeViewModel()
        setupRecyclerView()
        setupSliderLayout()
        viewModel.fetchSliders()

        return view
    }

    private fun setupRecyclerView() {
        val layoutManager = GridLayoutManager(mContext, 2)
        binding.rvMainCategory.setLayoutManager(layoutManager)
        binding.rvMainCategory.setItemAnimator(DefaultItemAnimator())
        // The cast passes the same list object, not a copy, so later clear and addAll calls on
        // categories change what the adapter was given.
        adapter = MainCategoryCardAdapter(categories as MutableList<com.gartetia.app.model.MainCategory>, mContext, this)
        binding.rvMainCategory.setAdapter(adapter)
    }

    private fun setupSliderLayout() {
        // Full screen width, height 60% of that width
        sliderLayout = binding.slider.apply {
            layoutParams.width = AppHelper.getScreenWidth(this@CategoryFragment.mContext)
            // The height uses integer math: a 1080-pixel-wide screen gives 1080 * 60 / 100 = 648
            // pixels.
            layoutParams.height = AppHelper.getScreenWidth(this@CategoryFragment.mContext) * 60 / 100
            stopAutoCycle()
            setPresetTransformer(SliderLayout.Transformer.Accordion)
            setCustomAnimation(SliderAnimation())
            // The 4000 ms duration is set while auto-cycling is stopped.
            setDuration(4000)
        }
    }

    override fun handleResponse(success: Boolean, code: Int, response: String?) {
        // Only a successful response with code 1 is handled. Any other outcome returns without
        // touching the screen.
        if (success && code == 1) {
            val sliderModel = JsonParser.fromJson(response, SliderModel::class.java)
            // Slides are cleared before the error flag is checked. If the flag is not exactly
            // "false", the list stays empty and nothing is redrawn.
            sliderItems.clear()

            // The comparison is case-sensitive, so "False" or "FALSE" counts as an error.
            if (sliderModel.error.equals("false", ignoreCase = false)) {
                binding.careerCounseling.visibility = View.VISIBLE

                // ✅ Update sliders
                val sliders = sliderModel.data
                // A null or empty slider list leaves the slider's current slides and visibility as
                // they were.
                if (sliders != null && sliders.isNotEmpty()) {
                    binding.slider.visibility = View.VISIBLE
                    sliderItems.addAll(sliders)
                    populateSlider()
                }

                // ✅ Update marquee text
                val versions = sliderModel.dataVersion
                if (versions != null && versions.isNotEmpty()) {
                    // Only the first version entry's marquee text is used.
                    val marqueeText = versions[0].marqueeText
                    if (marqueeText != null && marqueeText.isNotEmpty()) {
                        // A hard cast, unlike the category branch below, so this throws if the
                        // host is not a DashBoardActivity.
                        val activity = activity as DashBoardActivity
                        activity.setTextTicker(marqueeText)
                    }
                }

                // ✅ Update categories
                val cats = sliderModel.category
                // A null or empty category list keeps the grid's current items.
                if (cats != null && cats.isNotEmpty()) {
                    categories.clear()
                    categories.addAll(cats)
                    adapter.notifyDataSetChanged()

                    // ✅ Pass to DashBoardActivity
                    val activity = activity
                    if (activity is DashBoardActivity) {
                        activity.setMainCategories(cats)
                    }
                }
            }
        }
    }

    /**
     * Replaces the slides in sliderLayout with one slide per item in sliderItems.
     */
    private fun populateSlider() {
        // Requires setupSliderLayout to have run first, or the !! throws.
        sliderLayout!!.removeAllSliders()
        for (i in sliderItems.indices) {
            val textSliderView = TextSliderView(mContext)
            textSliderView
                .description(null)
                .image(sliderItems[i].image)
                .setScaleType(BaseSliderView.ScaleType.Fit)
                .setOnSliderClickListener(object : BaseSliderView.OnSliderClickListener {
                    override fun onSliderClick(slider: BaseSliderView) {
                        // The link is read from this slide's own bundle at click time. That bundle
                        // is filled below, after the listener is attached. A slide without a link
                        // does nothing.
                        val link = slider.getBundle().getString("extra")
                        if (!link.isNullOrEmpty()) {
                            AppHelper.openUrl(mContext, link)
                        }
                    }
                })
            // Each slide gets its own fresh bundle, so every slide carries only its own link under
            // "extra".
            textSliderView.setBundle(Bundle())
            textSliderView.getBundle().putString("extra", sliderItems[i].link)
            sliderLayout!!.addSlider(textSliderView)
        }
    }

    override fun onClick(v: View?) {
        // A null view falls through to else and does nothing.
        when (v?.id) {
            R.id.ihmsansar -> (activity as DashBoardActivity).showAssessmentDialog(
                mContext.resources.getString(R.string.syllabus),
                mContext.resources.getString(R.string.degree),
                mContext.resources.getString(R.string.diploma)
            )

            R.id.whatshot1 -> (activity as DashBoardActivity).showAssessmentDialog(
                mContext.resources.getString(R.string.study_material),
                mContext.resources.getString(R.string.degree),
                mContext.resources.getString(R.string.diploma)
            )

            R.id.myjourney -> (activity as DashBoardActivity).showAssessmentDialog(
                mContext.resources.getString(R.string.old_question_paper),
                mContext.resources.getString(R.string.degree),
                mContext.resources.getString(R.string.diploma)
            )

            R.id.important_books -> (activity as DashBoardActivity).openImportantBooks()

            R.id.contact -> (activity as DashBoardActivity).showAssessmentDialog(
                mContext.resources.getString(R.string.ignou),
                mContext.resources.getString(R.string.books),
                mContext.resources.getString(R.string.assessment)
            )

            R.id.share -> AppHelper.openWhatsApp(mContext)

            R.id.career_counseling -> (activity as DashBoardActivity).subCatClick(v)

            // Packs the title, the type "important_books" and the subtitle into a bundle for
            // ViewActivity. Both title and subtitle use the same string resource.
            R.id.all_mock_test -> {
                val book = Bundle()
                book.putString(ExtraKeys.titleKey, mContext.resources.getString(R.string.important_books))
                book.putString(ExtraKeys.typeKey, "important_books")
                book.putString(ExtraKeys.subtitleKey, mContext.resources.getString(R.string.important_books))
                AppHelper.openActivity(mContext, book, ViewActivity::class.java)
            }
            else -> return
        }
    }
    private fun observeViewModel() {
        viewModel.sliders.observe(viewLifecycleOwner, Observer { sliderDataList ->
            sliderItems.clear()
            // Auto-cycling is stopped before the slides are replaced. The slider is shown even
            // when the list is empty.
            sliderLayout?.stopAutoCycle()
            binding.slider.visibility = View.VISIBLE
            // An unchecked cast: every element must be a SliderDatum or populateSlider fails when
            // it reads the image.
            sliderItems.addAll(sliderDataList as List<SliderDatum>)
            populateSlider()
        })

        viewModel.categories.observe(viewLifecycleOwner, Observer { fetchedCategories ->
            categories.clear()
            // Unlike handleResponse, an empty list here does reach the grid and empties it.
            categories.addAll(fetchedCategories)
            adapter.notifyDataSetChanged()

            val activity = activity
            if (activity is DashBoardActivity) {
                // The host activity gets the same list only when it is a DashBoardActivity, and
                // otherwise the grid alone is updated.
                activity.setMainCategories(fetchedCategories as List<com.gartetia.app.model.MainCategory>)
            }
        })

        // Follows the same rule as handleResponse: only the first entry's non-empty text reaches
        // the ticker, and the cast below throws for any other host activity.
        viewModel.dataVersion.observe(viewLifecycleOwner, Observer { versionList ->
            if (versionList != null && versionList.isNotEmpty()) {
                val marqueeText = versionList[0].marqueeText
                if (marqueeText != null && marqueeText.isNotEmpty()) {
                    (activity as DashBoardActivity).setTextTicker(marqueeText)
                }
            }
        })
    }
}
