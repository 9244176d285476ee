/*
 * Shows the images this app has saved, in a three-column grid. On every onResume, getData runs
 * through executeAsyncTask while a progress dialog is shown. On newer Android it fills list by
 * querying MediaStore. Otherwise it lists .jpg and .png files in the app's Downloads folder. When
 * loading ends, the list goes to the shared viewModel and then to the adapter, and the screen
 * switches between the grid plus a native ad and an empty-state animation. Tapping a cell stores
 * its position in the companion object and opens SlidersScreen. onCreate must run initview and
 * initViewModal before onResume, because the loading callbacks use progress and viewModel.
 */
package com.torvanor.layout.collagemaker.Activity

import android.app.ProgressDialog
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.torvanor.layout.collagemaker.AdsManager.NativeAdsManager
import com.torvanor.layout.collagemaker.Modal.Modal
import com.torvanor.layout.collagemaker.R
import com.torvanor.layout.collagemaker.Utils.executeAsyncTask
import com.torvanor.layout.collagemaker.Utils.isNetworkAvailable
import com.torvanor.layout.collagemaker.ViewModal.AppViewModal
import com.torvanor.layout.collagemaker.databinding.ActivityMyWorkScreenBinding

import java.io.File
import java.io.FileFilter
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyWorkScreen : AppCompatActivity()
{


    /**
     * Lazy, because resources can only be read once the activity is attached. It is first built
     * when getData takes the file branch, giving the public Downloads path, then "/", the app_name
     * string and "/".
     */
    private val outputDirectory: String by lazy {
        Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        ).toString() + "/" + resources.getString(R.string.app_name) + "/"
    }

    /**
     * Accepts directories, and files whose absolute path ends with ".jpg" or ".png". The match is
     * case-sensitive, so "photo.JPG" is rejected.
     */
    private class ImageFileFilter : FileFilter {
        override fun accept(file: File): Boolean {
            if (file.isDirectory) {
                return true
            }
            val path: String = file.absolutePath
            if (isImageFile(path)) {
                return true
            }
            return false
        }

        private fun isImageFile(path: String): Boolean {
            return (path.endsWith(".jpg") || path.endsWith(".png"))
        }
    }
    lateinit var binding: ActivityMyWorkScreenBinding
    /**
     * Rebuilt by getData on each reload. The adapter keeps its own reference and only sees a new
     * list through Update.
     */
    var list = ArrayList<Modal>()
    lateinit var progress: ProgressDialog
    /**
     * Built while the activity is being constructed. The context it holds is only used to inflate
     * rows, which happens after onCreate has attached the activity.
     */
    var adapter = Adapter(this)
    companion object {
        // A companion field, so it is reachable without an instance. It is reassigned in every
        // onCreate, and onPostExecute dereferences it with !!.
        var viewModel: AppViewModal? = null
        // Set by openSlidersScreen just before SlidersScreen starts, so it always holds the last
        // tapped grid position.
        var sliderposition=0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Forces light mode for the app regardless of the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        binding = ActivityMyWorkScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Must run first: progress is lateinit and is shown in onResume's onPreExecute.
        initview()
        initViewModal()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so images saved while another screen was open appear when the
        // user comes back.
        lifecycleScope.launch(Dispatchers.Main) {
            executeAsyncTask(onPreExecute = {
                progress.show()
            }, doInBackground = {

                getData()

            }, onPostExecute = {

                progress.dismiss()
                if(list.size>0)
                {

                    // The viewModel takes the new list, and the adapter is given the same list
                    // read back from appFileList.
                    viewModel!!.appFileList.value=list
                    adapter!!.Update(viewModel!!.appFileList.value!!)
                    binding.recyclerview.visibility= View.VISIBLE
                    binding.emptylottie.visibility=View.GONE

                    // The native ad is requested only when there is at least one image to show.
                    inttNative()


                }else{
                    binding.recyclerview.visibility= View.GONE
                    // In the empty state the ad frame is hidden along with the grid.
                    binding.frameNativeLayoutCreated.visibility=View.GONE
                    binding.emptylottie.visibility=View.VISIBLE
                }

            })
        }
    }

    private fun initViewModal() {

        // The ViewModel is scoped to this activity instance, so a recreated activity may get a
        // different one.
        viewModel = ViewModelProvider(this).get(AppViewModal::class.java)

    }

    private fun initview() {

        // Three columns, scrolling vertically, not reversed.
        binding.recyclerview.layoutManager =
            GridLayoutManager(this@MyWorkScreen, 3, GridLayoutManager.VERTICAL, false)
        binding.recyclerview.adapter = adapter
        progress = ProgressDialog(this@MyWorkScreen)
        progress.setMessage("Loading...")

        // Starts HomeScreen without calling finish on this screen. NO_HISTORY keeps HomeScreen off
        // the back stack once the user leaves it.
        binding.backBtn.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    HomeScreen::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            )
        }
    }

    inner class Adapter(val context: Context) :
        RecyclerView.Adapter<Adapter.ViewHolder>() {

        var list = ArrayList<Modal>()
        /**
         * Swaps in the caller's list without copying it, then redraws every cell.
         */
        fun Update(list: ArrayList<Modal>) {
            this.list = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.gallery_grid_item, parent, false)
            )

        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {


            // Uses the same SDK cutoff as getData, so it loads whichever of uri or file that
            // branch filled. MediaStore items carry only uri, and file items carry only file.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P)
            {
                holder.img.load(list[position].uri)
            }else{
                holder.img.load(list[position].file)
            }


            // The listener captures the bind-time position, which is stored in sliderposition when
            // the cell is tapped.
            holder.itemView.setOnClickListener{

                openSlidersScreen(position)
            }

        }

        @Throws(IOException::class)
        private fun GetBitmap(item: Modal): Bitmap {
            val bmp: Bitmap
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                bmp = MediaStore.Images.Media.getBitmap(contentResolver, item.uri)
            } else {
                bmp = BitmapFactory.decodeFile(
                    item.file!!.absolutePath, BitmapFactory.Options()
                )
            }
            return bmp
        }

        override fun getItemCount(): Int {

            return list.size
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var selected: ImageView = itemView.findViewById(R.id.selected)
            var img: ImageView = itemView.findViewById(R.id.image)

        }
    }


    // Loads saved images: from MediaStore on newer Android versions, otherwise from the output directory
    fun getData() {
        // For SDK above P the query reads MediaStore, since apps generally cannot list shared
        // storage by path on those versions.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            try {
                // A new list for each onResume reload, so the adapter keeps reading the previous
                // one until onPostExecute hands this one over. If the query returns null, the list
                // stays empty.
                list = ArrayList()


                val query: Cursor?

                val collection =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        MediaStore.Images.Media.getContentUri(
                            MediaStore.VOLUME_EXTERNAL
                        )
                    } else {
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }


                val projection = arrayOf(
                    MediaStore.Images.ImageColumns._ID,
                    MediaStore.Images.ImageColumns.DISPLAY_NAME,
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.ImageColumns.BUCKET_ID,
                    MediaStore.Images.ImageColumns.WIDTH
                )

                // Matches rows whose RELATIVE_PATH contains the app name anywhere. For an app name
                // of "Collage", both "Download/Collage/" and "Pictures/MyCollages/" would match.
                // Newest-modified rows come first. A null cursor returns at once with an empty
                // list.
                query = contentResolver?.query(
                    collection,
                    projection,
                    MediaStore.MediaColumns.RELATIVE_PATH + " like ? ",
                    arrayOf("%" + resources.getString(R.string.app_name) + "%"),
                    MediaStore.Images.ImageColumns.DATE_MODIFIED + " COLLATE NOCASE DESC"
                ) ?: return

                // use closes the cursor even if reading a row throws.
                query.use {

                    val idColumn = it!!.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID)
                    val nameColumn =
                        it!!.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME)
                    val pathColumn =
                        it!!.getColumnIndexOrThrow(MediaStore.MediaColumns.RELATIVE_PATH)
                    val widthColumn = it!!.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.WIDTH)

                    // Only the id and display name end up in the Modal. The path and width are
                    // read and then dropped.
                    while (it!!.moveToNext()) {

                        val id = it!!.getLong(idColumn)
                        val name = it!!.getString(nameColumn)
                        val pth = it!!.getString(pathColumn)
                        val width = it!!.getInt(widthColumn)


                        // Each row's content URI is the images collection URI with the row id
                        // appended. Coil loads through this URI instead of a file path.
                        val contentUri = ContentUris.withAppendedId(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            id
                        )

                        list!!.add(
                            Modal(
                                uri = contentUri,
                                file = null,
                                name = name,
                                selected = false
                            )
                        )


                    }
                    it!!.close()
                }

            } catch (e: Exception) {

                // Any failure is only logged. Rows added before the exception stay in list and are
                // still shown.
                Log.d("MediaStoreException", "The exception for getData is " + e)
            }
        } else {
            try {
                // Older versions read the folder directly. If the folder does not exist, the list
                // stays empty and the empty state is shown.
                list = ArrayList()

                if (File(outputDirectory).isDirectory) {

                    // listFiles returns null if the folder cannot be read. Iterating that throws,
                    // and the empty catch leaves the list empty.
                    val files = File(outputDirectory).listFiles(ImageFileFilter())

                    // listFiles gives no ordering guarantee, so unlike the MediaStore branch these
                    // items are not sorted by date.
                    for (file in files) {
                        list?.add(
                            Modal(
                                uri = null,
                                file = file.absoluteFile,
                                name = file.absoluteFile.name,
                                selected = false
                            )
                        )

                    }


                }


            } catch (e: Exception) {

            }
        }

    }

    /**
     * The position is written before SlidersScreen starts, so that screen reads the value for this
     * tap.
     */
    private fun openSlidersScreen( position: Int) {
        sliderposition=position
        startActivity(
            Intent(
                this@MyWorkScreen,
                SlidersScreen::class.java
            )
        )

    }


    /**
     * Without a network connection the ad frame is hidden instead of showing blank space.
     */
    fun inttNative() {

        if (isNetworkAvailable(this)) {


            NativeAdsManager(this).requestNativeAd ( binding.frameNativeLayoutCreated,true,getString(R.string.my_work_screen_native))

        } else {

            binding.frameNativeLayoutCreated.visibility = View.GONE

        }

    }

    /**
     * Starts HomeScreen on Back. Returning false leaves the key unconsumed, so the framework's
     * default Back handling still applies to this screen.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            startActivity(Intent(this@MyWorkScreen,HomeScreen::class.java))

        }
        return false
    }

}
