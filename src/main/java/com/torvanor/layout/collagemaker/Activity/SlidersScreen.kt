/*
 * Shows the images from MyWorkScreen's view model list full-screen in a ViewPager, starting at
 * MyWorkScreen.sliderposition, with share, delete and an optional banner ad. The adapter holds the
 * same ArrayList object as the view model, so removing an item there also changes what the pager
 * counts. On R and above, delete goes through a MediaStore delete request and the list is only
 * updated when deleteRequestLauncher gets RESULT_OK. Below R the file is deleted directly. Images
 * load with Coil from the content Uri on Q and above, and from the File below that.
 */
package com.torvanor.layout.collagemaker.Activity

import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import coil.Coil
import coil.request.ImageRequest
import com.ToxicBakery.viewpager.transforms.RotateUpTransformer
import com.torvanor.layout.collagemaker.AdsManager.BannerAdManager
import com.torvanor.layout.collagemaker.Modal.Modal
import com.torvanor.layout.collagemaker.R
import com.torvanor.layout.collagemaker.RemoteConfigData.SharedPrefrenceAUtils
import com.torvanor.layout.collagemaker.databinding.FragmentSlidersBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SlidersScreen : AppCompatActivity() {

    private lateinit var pagerAdapter: ViewPagerAdapter
    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later use
     * of binding gets the same views.
     */
    private val binding: FragmentSlidersBinding by lazy {
        FragmentSlidersBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces light mode through the process-wide default night mode, not just for this
        // activity.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(binding.root)
        initview()
        intBanner()
    }

    private fun initview() = with(binding)
    {
        pagerAdapter = ViewPagerAdapter(this@SlidersScreen)
        viewpager.adapter = pagerAdapter
        // MyWorkScreen.viewModel and its appFileList value must already be set before this screen
        // opens, or the !! throws here.
        pagerAdapter.update(MyWorkScreen.viewModel!!.appFileList.value!!)
        viewpager.setPageTransformer(true, RotateUpTransformer())
        // Set after the adapter has its items, so the starting position can point at an existing
        // page.
        viewpager.currentItem = MyWorkScreen.sliderposition

        fileName.text = getFileName()

        back.setOnClickListener {
            finish()
        }
        share.setOnClickListener {
            try {
                val shareIntent =
                    Intent(Intent.ACTION_SEND).setType("image/jpeg")
                // From Q onward the content Uri is shared, and below that the file through the
                // app's FileProvider. The loader in instantiateItem uses the same split.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    shareIntent.putExtra(
                        Intent.EXTRA_STREAM,
                        MyWorkScreen.viewModel!!.appFileList.value!![viewpager.currentItem].uri
                    )
                } else {
                    shareIntent.putExtra(
                        Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(
                            this@SlidersScreen, "com.torvanor.layout.collagemaker.provider",
                            MyWorkScreen.viewModel!!.appFileList.value!![viewpager.currentItem].file!!
                        )
                    )
                }
                // Any failure to build or start the chooser ends in the try-again toast.
                startActivity(Intent.createChooser(shareIntent, "Share Image"))
            } catch (_: Exception) {
                Toast.makeText(this@SlidersScreen, R.string.try_again, Toast.LENGTH_SHORT).show()
            }
        }
        delete.setOnClickListener {
            // The page index is captured at click time. The R-and-above path uses it only to pick
            // the Uri, and updateSlider later reads currentItem again.
            val index = viewpager.currentItem

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { //for R above devices
                val deleteUris: MutableList<Uri> = ArrayList()
                deleteUris.add(MyWorkScreen.viewModel!!.appFileList.value!![index].uri!!)
                try { // request for deletion
                    val pendingIntent =
                        MediaStore.createDeleteRequest(contentResolver, deleteUris)
                    val intentSenderRequest =
                        IntentSenderRequest.Builder(pendingIntent.intentSender).build()
                    // Nothing is removed here; the system confirmation dialog answers through
                    // deleteRequestLauncher, and a cancelled request leaves the list untouched.
                    deleteRequestLauncher.launch(intentSenderRequest)
                } catch (ignored: IntentSender.SendIntentException) {
                }
            } else {
                val file =
                    MyWorkScreen.viewModel!!.appFileList.value!![index].file!!
                // If File.delete returns false, nothing happens: no toast, and the list keeps the
                // item.
                if (file.delete()) {
                    Toast.makeText(this@SlidersScreen, "Image Delete Succesfully", Toast.LENGTH_SHORT).show()
                    updateSlider()
                }
            }
        }

        viewpager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            // Refreshed on every scroll callback rather than on selection, so the name follows
            // currentItem while the user swipes.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                fileName.text = getFileName()
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }


        })
    }

    /**
     * Removes the current item and picks a neighbour. Example with 5 items: deleting index 2
     * leaves 4, and since 2 < 4 page 1 is shown; deleting index 4 leaves 4, 4 is not < 4, so page
     * 3 is shown; deleting index 0 stays on 0. If the list becomes empty, the screen closes. Any
     * exception is swallowed.
     */
    private fun updateSlider() = with(binding) {
        try {
            val currentIndex = viewpager.currentItem
            MyWorkScreen.viewModel!!.appFileList.value!!.removeAt(currentIndex)
            if (MyWorkScreen.viewModel!!.appFileList.value!!.size == 0) {
                finish()
            } else {
                pagerAdapter.update(MyWorkScreen.viewModel!!.appFileList.value!!)
                // Setting the adapter again makes the pager rebuild its pages. With PagerAdapter's
                // default getItemPosition, notifyDataSetChanged alone keeps the existing page
                // views.
                viewpager.adapter = pagerAdapter
                if (currentIndex < MyWorkScreen.viewModel!!.appFileList.value!!.size) {
                    if (currentIndex == 0) {
                        viewpager.setCurrentItem(0)
                    } else {
                        viewpager.setCurrentItem(currentIndex - 1)
                    }
                } else {
                    viewpager.setCurrentItem(MyWorkScreen.viewModel!!.appFileList.value!!.size - 1)
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Registered in a property initializer, so it is in place during construction, before the
     * activity starts, as the Activity Result API requires.
     */
    private val deleteRequestLauncher =
        registerForActivityResult<IntentSenderRequest, ActivityResult>(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                updateSlider()
            }

        }


    /**
     * Each page is a freshly inflated image_slider_item root. That same view is the key object
     * compared in isViewFromObject and removed in destroyItem.
     */
    inner class ViewPagerAdapter(val context: Context) : PagerAdapter() {
        var list: ArrayList<Modal> = ArrayList()
        /**
         * Keeps the caller's list reference rather than copying it, so getCount sees changes made
         * to the view model's list.
         */
        fun update(list: ArrayList<Modal>) {
            this.list = list
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return list.size
        }

        /**
         * Page roots must be RelativeLayout instances; any other object passed in makes this cast
         * throw.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object` as RelativeLayout
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated with attachToRoot false and then added by hand below, so the returned
            // object is the page root itself.
            val view = inflater.inflate(R.layout.image_slider_item, container, false)
            val img = view.findViewById<View>(R.id.image) as ImageView
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                val imageLoader = Coil.imageLoader(img.context)
                val request = ImageRequest.Builder(img.context)
                    .data(list[position].uri)
                    .target(img).build()
                imageLoader.enqueue(request)
            } else {
                val imageLoader = Coil.imageLoader(img.context)
                val request = ImageRequest.Builder(img.context)
                    .data(list[position].file)
                    .target(img).build()
                imageLoader.enqueue(request)
            }
            container.addView(view)
            return view
        }

        // Removes the page view when the pager discards it
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as RelativeLayout)
        }
    }

    /**
     * Name of the Modal at the pager's current page, read straight from the shared view model
     * list.
     */
    fun getFileName(): String? {
        return MyWorkScreen.viewModel!!.appFileList.value!![binding.viewpager.currentItem].name
    }

    /**
     * For content Uris, the resolver's DISPLAY_NAME is tried first. Otherwise, or if no row comes
     * back, the text after the last slash of the path is used: "/a/b/img.jpg" gives "img.jpg", and
     * a path with no slash is returned whole.
     */
    fun getFileName(uri: Uri): String? {
        var result: String? = null
        if (uri.scheme == "content") {
            val cursor = contentResolver.query(uri, null, null, null, null)
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    }
                } finally {
                    cursor.close()
                }
            }
        }
        if (result == null) {
            result = uri.path
            val cut = result!!.lastIndexOf('/')
            if (cut != -1) {
                result = result.substring(cut + 1)
            }
        }
        return result
    }
    /**
     * The banner shows only when KEY_ALL_BANNER is true and KEY_IMAGE_PREVIEW_FROM_MYWORK_BANNER
     * equals "1". In every other case both banner containers are hidden. post queues loadBanner to
     * run after onCreate has returned, rather than loading it inline.
     */
    private fun intBanner() {
        if (SharedPrefrenceAUtils.getBoolean(
                this@SlidersScreen,
                "KEY_ALL_BANNER"
            ) && SharedPrefrenceAUtils.getString(
                this,
                "KEY_IMAGE_PREVIEW_FROM_MYWORK_BANNER"
            ) == "1"
        ) {
            binding.flAdaptiveBannerContainer.post {
                loadBanner()
            }
        } else {
            binding.flAdaptiveBannerContainer.visibility = View.GONE
            binding.bannerlayout.visibility = View.GONE
        }
    }

    /**
     * Runs in lifecycleScope on the main dispatcher, so the load is tied to this activity's
     * lifecycle and is cancelled when the activity is destroyed.
     */
    private fun loadBanner() {
        lifecycleScope.launch(Dispatchers.Main) {
            BannerAdManager.loadAdmobBannerAd(
                this@SlidersScreen,
                binding.flAdaptiveBannerContainer,
                SharedPrefrenceAUtils.getString(this@SlidersScreen, "KEY_BANNER_AD_ID"),
                binding.bannerlayout
            )
        }

    }
}
