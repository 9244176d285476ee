/*
 * Shows a full-screen pager over the image list held in the activity-scoped view model, with a
 * label for the current file name and buttons to share or delete the current image. onCreateView
 * gets the view model first and then runs initview, which fills the adapter, sets the start page
 * and wires the buttons and the page listener. On Android versions above P, every path uses each
 * Modal's content uri: the MediaStore delete request, the display-name query and loading with
 * Coil. Older versions use the Modal's File instead. Both delete paths end in updateSlider, which
 * removes the current item from the shared list and then picks a new page or closes the sheet.
 */
package com.torvanor.layout.collagemaker.Fragments

import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.res.Resources
import android.database.Cursor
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
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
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
import com.torvanor.layout.collagemaker.ViewModal.AppViewModal
import com.torvanor.layout.collagemaker.databinding.FragmentSliderBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Full-screen bottom sheet that pages through the activity-scoped appFileList, opening on the item
 * at position (the first one when the system recreates the sheet).
 */
class SliderFragment(val position: Int = 0) : BottomSheetDialogFragment() {

    /**
     * Scoped to the activity, so appFileList is the same list the activity and its other fragments
     * see.
     */
    private lateinit var viewModel: AppViewModal
    lateinit var binding: FragmentSliderBinding
    /**
     * Same instance as binding.viewpager.adapter, kept typed so update can be called without a
     * cast.
     */
    private lateinit var pagerAdapter: ViewPagerAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSliderBinding.inflate(inflater)
        // Must run before initview, which reads viewModel.appFileList right away.
        initViewModal()
        initview()
        return binding.getRoot()

    }


    /**
     * Once the dialog is shown, the sheet's peek height is set to the full display height and the
     * sheet is expanded, so it opens at full size instead of part way up.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialog1: DialogInterface ->
            val d = dialog1 as BottomSheetDialog
            val bottomSheetInternal =
                d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            val behaviour = BottomSheetBehavior.from(
                bottomSheetInternal!!
            )
            behaviour.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        return dialog
    }

    private fun initViewModal() {
        viewModel = ViewModelProvider(requireActivity()).get(AppViewModal::class.java)
    }

    private fun initview() {

        // The adapter keeps the activity as its Context and uses it in instantiateItem to get the
        // layout inflater.
        binding.viewpager.adapter = ViewPagerAdapter(requireActivity())
        pagerAdapter = binding.viewpager.adapter as ViewPagerAdapter
        // update stores this ArrayList object itself, so a later removeAt on the view model's list
        // also changes what the adapter counts.
        pagerAdapter.update(viewModel.appFileList.value!!)
        binding.viewpager.setPageTransformer(true, RotateUpTransformer())
        // Set after the adapter has its items, so the constructor's position refers to a filled
        // list.
        binding.viewpager.currentItem = position
        if (binding.fileName.text != null) {
            // Label for the start page; later pages are updated from the page listener.
            binding.fileName.text = getFileName()
        }
        binding.back.setOnClickListener {
            dismiss()
        }
        binding.share.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_SEND)
                // The MIME type is always image/jpeg, whatever the stored file is.
                intent.type = "image/jpeg"
                // Newer versions share the stored content uri. Older ones share the stored File
                // through the app's FileProvider, so each branch depends on a different field of
                // Modal being set.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    intent.putExtra(
                        Intent.EXTRA_STREAM, viewModel.appFileList.value!!.get(
                            binding.viewpager.currentItem
                        ).uri
                    )

                } else {
                    // getUriForFile throws if no FileProvider is registered under this authority;
                    // that exception, like a null file hitting !!, is caught below.
                    intent.putExtra(
                        Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                            requireActivity(), "com.torvanor.layout.collagemaker.provider",
                            viewModel.appFileList.value!!.get(
                                binding.viewpager.currentItem
                            ).file!!
                        )
                    )
                }
                startActivity(Intent.createChooser(intent, "Share Image"))
            } catch (ex: Exception) {
                // Any failure while building or starting the share intent ends only in this toast.
                Toast.makeText(requireActivity(), R.string.try_again, Toast.LENGTH_SHORT).show()
            }
        }

        binding.delete.setOnClickListener {

            // This local shadows the constructor's position; it is the page showing when delete is
            // tapped.
            val position: Int = binding.viewpager.currentItem
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                // Scoped storage: ask the user to confirm the deletion through MediaStore
                val uriList = java.util.ArrayList<Uri>()
                uriList.add(viewModel.appFileList.value!!.get(position).uri!!)
                try {
                    val pendingIntent =
                        MediaStore.createDeleteRequest(requireActivity().contentResolver, uriList)
                    val request =
                        IntentSenderRequest.Builder(pendingIntent.intentSender).build()
                    // The list is changed only in deleteRequestLauncher, after the user
                    // confirms with RESULT_OK. Cancelling leaves the slider untouched.
                    deleteRequestLauncher.launch(request)
                } catch (e: IntentSender.SendIntentException) {

                }
            } else {
                // Deletes the file directly with no confirmation; if delete returns false, nothing
                // changes and no message is shown.
                if (viewModel.appFileList.value!!.get(position).file!!.delete()) {
                    Toast.makeText(
                        requireActivity(),
                        "Image Delete Succesfully",
                        Toast.LENGTH_SHORT
                    ).show()
                    updateSlider()
                }


        }

        }

        // The label is recomputed on every scroll callback. It reads viewpager.currentItem, not
        // the callback's position argument, so it changes only once the pager has changed its
        // current item.
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                if (binding.fileName.text != null) {
                    binding.fileName.text = getFileName()
                }
            }

            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        intBanner()
    }

    /**
     * Removes the current item and keeps the pager on a valid page. Example: with 3 items and page
     * 2 deleted, 2 remain and position equals the size, so page 1 is shown; with 1 item left and
     * page 0 deleted, the size is 0 and the sheet closes.
     */
    private fun updateSlider() {
      try {
          var position = binding.viewpager.currentItem
          viewModel.appFileList.value!!.removeAt(position)
          pagerAdapter.update(viewModel.appFileList.value!!)
          // Setting the adapter again makes the ViewPager rebuild its pages. notifyDataSetChanged
          // alone would keep the old views, because the base PagerAdapter's getItemPosition
          // reports every item as unchanged.
          binding.viewpager.adapter = pagerAdapter
          pagerAdapter.notifyDataSetChanged()

          // If an item still sits at the same index, the page after the deleted one moves into
          // this slot and is shown.
          if(position < viewModel.appFileList.value!!.size){
              binding.viewpager.currentItem = position
          }else{
              // Position equal to the new size means the last item was deleted.
              if(position == viewModel.appFileList.value!!.size){
                  if(viewModel.appFileList.value!!.size == 0){
                      dismiss()
                  }else{
                      binding.viewpager.currentItem = position-1
                  }
              }
          }
      }catch (ex:Exception){

      }
    }

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires. Any result code other than RESULT_OK, such as the user
     * cancelling, leaves the list as it is.
     */
    private val deleteRequestLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    )
    { result ->
        if (result.resultCode == RESULT_OK) {
            updateSlider()
        }
    }


    /**
     * Returns the name for the current page: the display name from the content uri on versions
     * above P, otherwise the File's own name.
     */
    fun getFileName(): String? {
        var fileName: String? = null
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            fileName =
                getFileName(viewModel.appFileList.value!!.get(binding.viewpager.currentItem).uri!!)
        } else {
            fileName = viewModel.appFileList.value!!.get(binding.viewpager.currentItem).file!!.name

        }
        return fileName
    }


    /**
     * Asks the content resolver for the DISPLAY_NAME column first. If the scheme is not content,
     * or no row or name comes back, it falls back to the text after the last slash of the uri
     * path, e.g. path /media/42 gives 42.
     */
    fun getFileName(uri: Uri): String? {
        var result: String? = null
        // A null scheme makes equals false, so such a uri goes straight to the path fallback.
        if (uri.scheme.equals("content")) {
            val cursor: Cursor? =
                requireActivity().contentResolver.query(uri, null, null, null, null)!!
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result =
                        cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            } finally {
                // Runs even if reading the row throws, so the cursor is always closed.
                cursor!!.close()
            }
        }
        if (result == null) {
            result = uri.path!!
            val cut = result.lastIndexOf('/')
            if (cut != -1) {
                result = result.substring(cut + 1)
            }
        }
        return result
    }

    /**
     * Page objects are the inflated views themselves. isViewFromObject and destroyItem cast them
     * to RelativeLayout, so image_slider_item must have a RelativeLayout as its root.
     */
    inner class ViewPagerAdapter(val context: Context) : PagerAdapter() {


        var list: ArrayList<Modal> = ArrayList()

        fun update(list: ArrayList<Modal>) {
            this.list = list
            // Tells the pager that the count has changed; getCount reads list.size each time it is
            // called.
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return list.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object` as RelativeLayout
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view: View = inflater.inflate(R.layout.image_slider_item, container, false)
            val image = view.findViewById<ImageView>(R.id.image)
            // Like the rest of the fragment, it chooses the uri or the File by version, and Coil
            // loads the image into the ImageView asynchronously.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                val imageUri: Uri? = list.get(position).uri
                Coil.imageLoader(image.context).enqueue(
                    ImageRequest.Builder(image.context)
                        .data(imageUri)
                        .target(image)
                        .build()
                )
            } else {
                val imageFile: File? = list.get(position).file
                Coil.imageLoader(image.context).enqueue(
                    ImageRequest.Builder(image.context)
                        .data(imageFile)
                        .target(image)
                        .build()
                )

            }
            // The page has to be added to the container here, because the pager does not attach
            // the returned view itself.
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as RelativeLayout)
        }
    }

    /**
     * Loads the banner only if KEY_ALL_BANNER is true and the preview flag is the string "1";
     * otherwise the banner container and its layout are both hidden.
     */
    private fun intBanner() {
        if (SharedPrefrenceAUtils.getBoolean(requireContext(), "KEY_ALL_BANNER") && SharedPrefrenceAUtils.getString(
                requireContext(),
                "KEY_IMAGE_PREVIEW_FROM_MYWORK_BANNER"
            ).equals("1")
        ) {
            // post queues the load on the container, so it runs after the current setup pass
            // rather than inside onCreateView.
            binding.flAdaptiveBannerContainer.post { this.loadBanner() }
        }else{
            binding.flAdaptiveBannerContainer.visibility = View.GONE
            binding.bannerlayout.visibility = View.GONE
        }
    }

    private fun loadBanner() {
        // Runs on the main thread in the fragment's lifecycleScope, so a pending launch is
        // cancelled when the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            BannerAdManager.loadAdmobBannerAd(
                requireContext(),
                binding.flAdaptiveBannerContainer,
                SharedPrefrenceAUtils.getString(requireContext(), "KEY_BANNER_AD_ID"),
                binding.bannerlayout
            )
        }
    }
}
