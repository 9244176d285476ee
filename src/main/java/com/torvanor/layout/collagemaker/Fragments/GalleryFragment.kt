/*
 * Lets the user pick device images for a collage. A grid first lists image folders, and tapping
 * one swaps the same grid to that folder's images, where each tap appends the image to the
 * selection. albumList holds one entry per folder plus a final entry carrying the folder grid, and
 * loadGalleryFolders rebuilds it on view creation and on every resume. Picks live in two parallel
 * lists, one of ids and one of orientations, mirrored in the same order by footer thumbnail rows,
 * while each grid item's selectedItemCount tracks how often it was picked. Finishing hands the
 * picked ids and orientations to galleryListener, and back first steps from an open folder to the
 * folder grid before cancelling.
 */
package com.torvanor.layout.collagemaker.Fragments

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torvanor.layout.collagemaker.Activity.HomeScreen
import com.torvanor.layout.collagemaker.Adapters.GalleryAdapter
import com.torvanor.layout.collagemaker.AdsManager.NativeAdsManager
import com.torvanor.layout.collagemaker.R
import com.torvanor.layout.collagemaker.Utils.GalleryAlbumItem
import com.torvanor.layout.collagemaker.Utils.GalleryViewItem
import com.torvanor.layout.collagemaker.Utils.isNetworkAvailable
import com.torvanor.layout.collagemaker.ViewModal.AppViewModal
import com.torvanor.layout.collagemaker.databinding.FooterItemBinding
import android.graphics.Point

/**
 * Serves as the grid's item click listener and as the GalleryAdapter.AdapterListner, through
 * DeleteSelectedItem, and is passed as that listener when setGridAdapter builds the adapter.
 */
class GalleryFragment : Fragment(), AdapterView.OnItemClickListener, GalleryAdapter.AdapterListner {
    /**
     * Cap on how many picks onItemClick accepts; repeats count, since the same image can be picked
     * more than once. Changed through setLimitMax, which also refreshes the on-screen label.
     */
    private var COLLAGE_IMAGE_LIMIT_MAX = 9
    /**
     * Index into albumList of the folder last opened from the folder grid; read only while
     * isOnBucket is false.
     */
    private var selectedBucketId = 0
    /**
     * photosSelectFinished refuses to finish unless more than this many images are picked, so 0
     * means at least one.
     */
    private var limitMin = 0

    /**
     * Holds one thumbnail row per pick, in pick order; a row's child index equals its pick's index
     * in selectedImageIdList, and childCount drives the "(n)" label.
     */
    private var footer: LinearLayout? = null
    /**
     * Grid scroll state that onResume restores after pointing the grid back at the open folder.
     */
    private var gridState: Parcelable? = null
    private lateinit var slideInLeft: Animation
    private lateinit var maxTxtview: TextView
    private lateinit var removeAllBtn: TextView
    private lateinit var deleteAllBtn: TextView
    private var headerText: TextView? = null
    private lateinit var imageBack: ImageView
    private lateinit var bannerlayout: FrameLayout
    private var flAdaptiveBannerContainer: FrameLayout? = null
    /**
     * Set by setCollageSingleMode, which then clears every pick; the next accepted pick sets it
     * back to false.
     */
    private var collageSingleMode = false
    private var isFreeStyle = false
    private var isShape = false
    private lateinit var nextBtn: TextView
    /**
     * Entries 0..size-2 are folders in first-seen order, each holding its image ids and one grid
     * item per image; the last entry only carries the folder-thumbnail grid, a position
     * findItemById and setGridAdapter depend on.
     */
    private var albumList = ArrayList<GalleryAlbumItem>()
    /**
     * True while the grid shows folders, false while it shows one folder's images; switched by
     * onItemClick and backtrace.
     */
    private var isOnBucket = true
    /**
     * Picked image ids in pick order, possibly with repeats; kept index-aligned with
     * selectedImageOrientationList and the footer rows.
     */
    private val selectedImageIdList: MutableList<Long> = ArrayList()
    private val selectedImageOrientationList: MutableList<Int> = ArrayList()
    var adapter: GalleryAdapter? = null
    private lateinit var gridView: GridView
    private lateinit var viewModel: AppViewModal
    private lateinit var fragmentView: View
    /**
     * Shared by the back arrow, next, delete-all and remove-all buttons. Delete-all only reveals
     * the remove-all button in place of the limit text and itself; the clearing happens when
     * remove-all is tapped.
     */
    private val onClickListener = View.OnClickListener { v ->
        val id = v.id
        if (id == R.id.imageBack) {
            backtrace()
        } else if (id == R.id.remove_image) {
        } else if (id == R.id.gallery_delete_all) {
            // With an existing but empty footer there is nothing to clear, so the confirm button
            // stays hidden.
            if (footer == null || footer!!.childCount != 0) {
                removeAllBtn.visibility = View.VISIBLE
                maxTxtview.visibility = View.INVISIBLE
                deleteAllBtn.visibility = View.INVISIBLE
                removeAllBtn.startAnimation(slideInLeft)
            }
        } else if (id == R.id.gallery_remove_all) {
            remoAll()
        } else if (id == R.id.gallery_next) {
            photosSelectFinished()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        fragmentView = inflater.inflate(R.layout.fragment_select_image, container, false)

        // findIds must run first because initViewModal sets visibility on nextBtn, which findIds
        // assigns.
        findIds()
        initViewModal()

        //saving the current state of the grid view.
        try {
            // The catch covers gridView not yet being assigned, since setGridAdapter runs later
            // from onViewCreated; gridState then stays null and onResume skips the restore.
            gridState = gridView.onSaveInstanceState()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return fragmentView
    }

    /**
     * Binds the views, wires the click listener and fills the limit and count labels; it also
     * starts the native ad request, so it needs an attached activity.
     */
    private fun findIds() {
        footer = fragmentView.findViewById<View>(R.id.selected_image_linear) as LinearLayout?
        headerText = fragmentView.findViewById<View>(R.id.textView_header) as TextView?
        imageBack = fragmentView.findViewById<View>(R.id.imageBack) as ImageView
        bannerlayout =
            fragmentView.findViewById<View>(R.id.frameNativeLayoutCreated) as FrameLayout
        imageBack.setOnClickListener(onClickListener)
        maxTxtview = fragmentView.findViewById<View>(R.id.gallery_max) as TextView
        nextBtn = fragmentView.findViewById<View>(R.id.gallery_next) as TextView
        nextBtn.setOnClickListener(onClickListener)
        // Formatted with the current cap, so a setLimitMax call made before the view existed still
        // shows here.
        maxTxtview.text = String.format(
            getString(R.string.gallery_lib_max),
            getLimitMax()
        )
        deleteAllBtn = fragmentView.findViewById<View>(R.id.gallery_delete_all) as TextView
        removeAllBtn = fragmentView.findViewById<View>(R.id.gallery_remove_all) as TextView
        slideInLeft = AnimationUtils.loadAnimation(context, R.anim.slide_in_left)
        try {
            deleteAllBtn.setOnClickListener(onClickListener)
            removeAllBtn.setOnClickListener(onClickListener)
        } catch (e: Exception) {
        }
        deleteAllBtn.text = "(" + footer?.childCount + ")"
        intNative()
    }


    /**
     * The view model is scoped to the activity, so fragments of that activity share one instance.
     * Runs again on each resume so the next button follows HomeScreen.activeFeature: hidden for
     * "editor", where onItemClick finishes after every tap instead.
     */
    private fun initViewModal() {
        viewModel = ViewModelProvider(requireActivity()).get(
            AppViewModal::class.java
        )
        if (HomeScreen.activeFeature == "editor") {
            nextBtn.visibility = View.GONE
        } else {
            nextBtn.visibility = View.VISIBLE
        }
    }

    /**
     * Any failure, including a null activeNetworkInfo making the !! throw, yields false.
     */
    private fun internetAvailable(): Boolean {
        var available: Boolean
        try {
            val manager = requireActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = manager.activeNetworkInfo
            available = activeNetwork!!.isConnectedOrConnecting
        } catch (e: Exception) {
            available = false
        }
        return available
    }

    fun setIsShape(isShape: Boolean) {
        this.isShape = isShape
    }

    /**
     * Clears every pick: each list entry decrements its grid item's selectedItemCount once, so an
     * image picked three times drops by three, and visible cells are refreshed. The lists are then
     * emptied, the label reset, and the remove-all button swapped back for the limit text and
     * delete-all button.
     */
    fun remoAll() {
        footer?.removeAllViews()
        if (selectedImageIdList.size > 0) {
            for (i in 0 until selectedImageIdList.size) {
                val point = findItemById(selectedImageIdList[i])
                if (point != null) {
                    val count =
                        albumList[point.x].gridItems!![point.y].selectedItemCount
                    albumList[point.x].gridItems!![point.y].selectedItemCount =
                        count - 1
                    val newCount =
                        albumList[point.x].gridItems!![point.y].selectedItemCount
                    // Identity check: cell views exist only when that folder's list is the one the
                    // adapter currently shows.
                    if (albumList[point.x].gridItems === adapter!!.items) {
                        //do this only for the on screen items (for which the clicked item is also on screen)
                        //Check if the item is actually shown on screen
                        if (gridView.firstVisiblePosition <= point.y && point.y <= gridView.lastVisiblePosition) {
                            // Grid children cover only visible positions, so the child index is
                            // offset by the first visible position; with first visible 12 and
                            // point.y 15 the cell is child 3. Off-screen cells show the new count
                            // when the adapter next binds them.
                            if (gridView.getChildAt(point.y - gridView.firstVisiblePosition) != null) {
                                val countView = gridView.getChildAt(point.y - gridView.firstVisiblePosition)
                                    .findViewById<View>(R.id.textViewSelectedItemCount) as TextView
                                val remove = gridView.getChildAt(point.y - gridView.firstVisiblePosition)
                                    .findViewById<View>(R.id.remove_image) as ImageView
                                countView.text = "" + newCount
                                if (newCount <= 0 && countView.visibility == View.VISIBLE) {
                                    countView.visibility = View.INVISIBLE
                                    remove.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
        }
        selectedImageIdList.clear()
        try {
            selectedImageIdList.removeAll(selectedImageIdList)
        } catch (e: Exception) {
        }
        selectedImageOrientationList.clear()
        deleteAllBtn.text = "(" + footer?.childCount + ")"
        val view = requireView().findViewById<View>(R.id.gallery_remove_all)

        // invisible
        view.visibility = View.INVISIBLE
        val view1 = requireView().findViewById<View>(R.id.gallery_max)
        view1.visibility = View.VISIBLE
        deleteAllBtn.visibility = View.VISIBLE
    }

    fun getLimitMax(): Int {
        return COLLAGE_IMAGE_LIMIT_MAX
    }

    /**
     * Stores the cap before touching the label, so the value sticks even if the label is not bound
     * yet and the catch absorbs that; existing picks are not trimmed here.
     */
    fun setLimitMax(max: Int) {
        COLLAGE_IMAGE_LIMIT_MAX = max
        try {
            maxTxtview.text = String.format(
                getString(R.string.gallery_lib_max),
                COLLAGE_IMAGE_LIMIT_MAX
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Sets the same galleryListener property that callers can also assign directly.
     */
    fun setGalleryListener1(listener: GalleryListener?) {
        galleryListener = listener
    }

    /**
     * Applies MAX_FREESTYLE as the cap and clears every pick when the current picks or footer rows
     * exceed it, rather than trimming to fit; eleven picks under a cap of 9 empty the selection.
     */
    fun setIsFreeStyle(isfreeStyle: Boolean) {
        isFreeStyle = isfreeStyle
        try {
            setLimitMax(MAX_FREESTYLE)
        } catch (e: Exception) {
        }
        if (selectedImageIdList.size > COLLAGE_IMAGE_LIMIT_MAX) {
            remoAll()
        } else if ((footer?.childCount ?: 0) > COLLAGE_IMAGE_LIMIT_MAX) {
            remoAll()
        }
    }

    /**
     * Rebuilds albumList from the media store, which resets every selectedItemCount to zero.
     * updateListForSelection then re-adds one count per pick so that remoAll's matching decrements
     * land back on zero instead of going negative; the net effect is that picks are cleared on
     * every resume.
     */
    override fun onResume() {
        super.onResume()

        initViewModal()

        loadGalleryFolders()
        updateListForSelection()

        remoAll()
        // If a folder was open, the adapter is pointed at that folder's freshly built list, and
        // the scroll restore is posted so it runs after the grid lays out the new items.
        if (!isOnBucket) {
            // restore last grid view scroll position
            if (selectedBucketId >= 0 && selectedBucketId < albumList.size) {
                // selectedBucketId was chosen against the previous albumList; the bounds check
                // covers a rebuilt list with fewer folders.
                adapter!!.items = albumList[selectedBucketId].gridItems
                gridView.post { if (gridState != null) {
                    Log.d(TAG, "trying to restore listview state..")
                    gridView.onRestoreInstanceState(gridState)
                }}
            }
        }
        // adapter!! relies on onViewCreated having built the adapter before the first resume.
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Adds one to the selectedItemCount of the first item carrying each picked id, so an id picked
     * twice counts two; ids missing from the rebuilt albumList are skipped.
     */
    private fun updateListForSelection() {
        if (!selectedImageIdList.isEmpty()) {
            for (i in 0 until selectedImageIdList.size) {
                val point = findItemById(selectedImageIdList[i])
                if (point != null) {
                    val count =
                        albumList[point.x].gridItems!![point.y].selectedItemCount
                    albumList[point.x].gridItems!![point.y].selectedItemCount =
                        count + 1
                }
            }
        }
    }

    /**
     * Entering single mode clears every pick; leaving it changes only the flag. Ids are removed
     * from the end so each removeAt(i) leaves the lower indices unchanged.
     */
    fun setCollageSingleMode(singleMode: Boolean) {
        collageSingleMode = singleMode
        if (collageSingleMode) {
            // deselect all photos if selected, we are switching to single photo mode
            if (selectedImageIdList.size > 0) {
                run {
                    var i = selectedImageIdList.size - 1
                    while (i >= 0) {
                        // removeAt returns the removed id, which is then located in albumList to
                        // decrement its count.
                        val point = findItemById(selectedImageIdList.removeAt(i))
                        if (point != null) {
                            val count =
                                albumList[point.x].gridItems!![point.y].selectedItemCount
                            albumList[point.x].gridItems!![point.y].selectedItemCount =
                                count - 1
                            val newCount =
                                albumList[point.x].gridItems!![point.y].selectedItemCount
                            if (albumList[point.x].gridItems === adapter!!.items) {
                                //do this only for the on screen items (for which the clicked item is also on screen)
                                //Check if the item is actually shown on screen
                                if (gridView.firstVisiblePosition <= point.y && point.y <= gridView.lastVisiblePosition) {
                                    if (gridView.getChildAt(point.y - gridView.firstVisiblePosition) != null) {
                                        val countView = gridView.getChildAt(point.y - gridView.firstVisiblePosition)
                                            .findViewById<View>(R.id.textViewSelectedItemCount) as TextView
                                        val remove =
                                            gridView.getChildAt(point.y - gridView.firstVisiblePosition)
                                                .findViewById<View>(R.id.remove_image) as ImageView
                                        countView.text = "" + newCount
                                        if (newCount <= 0 && countView.visibility == View.VISIBLE) {
                                            countView.visibility = View.INVISIBLE
                                            remove.visibility = View.GONE
                                        }
                                    }
                                }
                            }
                        }
                        --i
                    }
                }
            }
            // Orientations and footer rows are dropped wholesale, matching the now empty id list.
            selectedImageOrientationList.clear()
            footer?.removeAllViews()
            deleteAllBtn.text = "(0)"
        }
    }

    /**
     * loadGalleryFolders already builds an adapter when images were found; the following
     * setGridAdapter call also covers the case where none were.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadGalleryFolders()
        setGridAdapter()
    }

    /**
     * Assigns gridView and shows the last albumList entry, the folder grid. It needs albumList
     * non-empty, which loadGalleryFolders ensures on every path by appending the folder-grid
     * entry. A new adapter replaces any previous one.
     */
    private fun setGridAdapter() {
        gridView = fragmentView.findViewById<GridView>(R.id.gridView)
        adapter = GalleryAdapter(
            requireActivity(),
            HomeScreen.activeFeature,
            albumList[albumList.size - 1].gridItems,
            this
        )
        gridView.adapter = adapter
        gridView.onItemClickListener = this
    }

    /**
     * Builds one image grid item per id of folder i, in the folder's order, so grid position j
     * maps to imageIdList[j] and orientationList[j]; onItemClick relies on that mapping.
     */
    private fun createGridItemsOnClick(i: Int): ArrayList<GalleryViewItem> {
        val gridItems = ArrayList<GalleryViewItem>()
        val currAlbumItem = albumList[i]
        val imageList = currAlbumItem.imageIdList
        val orientationList = currAlbumItem.orientationList
        for (j in imageList.indices) {
            gridItems.add(
                GalleryViewItem(
                    requireActivity(),
                    "",
                    "",
                    false,
                    imageList[j],
                    orientationList[j]
                )
            )
        }
        return gridItems
    }

    /**
     * Rebuilds albumList from one media-store query over external images, newest modified first.
     * Example: rows (bucket 5, image 30), (bucket 7, image 29), (bucket 5, image 28) give folder 0
     * with images [30, 28] and thumbnail 30, folder 1 with [29], then a folder-grid entry whose
     * cells are labelled "2" and "1".
     */
    private fun loadGalleryFolders(): Boolean {
        try {
            albumList = ArrayList()
            // Parallel to albumList's folder entries: index k holds the bucket id of albumList[k],
            // so indexOf finds the folder to extend.
            val bucketIdList: MutableList<Int> = ArrayList()
            val contentResolver = requireActivity().contentResolver
            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val projection = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.ORIENTATION
            )
            val sort =
                MediaStore.Images.Media.DATE_MODIFIED + " DESC" //load new images at the top.
            val cursor = contentResolver.query(
                uri, projection, null,
                null, sort
            )
            // An empty or null cursor leads to the else branch, which leaves albumList holding
            // only an empty folder grid.
            if (cursor != null && cursor.moveToFirst()) {
                val nameColumn =
                    cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                val bucketIdColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID)
                val imageIdColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID)
                val orientationColumn =
                    cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION)
                do {
                    val albumItem = GalleryAlbumItem()
                    val bucketId = cursor.getInt(bucketIdColumn)
                    albumItem.id = bucketId
                    if (bucketIdList.contains(bucketId)) {
                        val currAlbumItem =
                            albumList[bucketIdList.indexOf(albumItem.id)]
                        currAlbumItem.imageIdList.add(cursor.getLong(imageIdColumn))
                        // Orientation is recorded as 0 for every image, one per id, keeping
                        // orientationList parallel to imageIdList.
                        currAlbumItem.orientationList.add(0)
                    } else {
                        val name = cursor.getString(nameColumn)
                        albumItem.name = name ?: ""
                        bucketIdList.add(bucketId)
                        if (albumItem.name != "") albumItem.name = name
                        // Because of the sort, the first row seen for a bucket is its newest
                        // image, which becomes the folder thumbnail.
                        albumItem.imageIdForThumb = cursor.getLong(imageIdColumn)
                        albumItem.imageIdList.add(albumItem.imageIdForThumb)
                        albumList.add(albumItem)
                        albumItem.orientationList.add(0)
                    }
                } while (cursor.moveToNext())

                // creating thumbnail grid
                var gridItems = ArrayList<GalleryViewItem>()
                for (i in albumList.indices) {
                    gridItems.add(
                        GalleryViewItem(requireActivity(), albumList[i].name,
                            "" + albumList[i].imageIdList.size,
                            true,
                            albumList[i].imageIdForThumb,
                            albumList[i].orientationList[0])
                    )
                }
                // The folder grid goes after all folders, so folder-grid position i matches
                // albumList index i when onItemClick opens a folder.
                albumList.add(GalleryAlbumItem())
                albumList[albumList.size - 1].gridItems = gridItems

                // creating grid's onClick items
                for (i in 0 until albumList.size - 1) {
                    val currAlbumItem = albumList[i]
                    gridItems=createGridItemsOnClick(i)
                    currAlbumItem.gridItems = gridItems
                }
                // The adapter is rebuilt here only when images were found.
                setGridAdapter()
            } else {
                val gridItems = ArrayList<GalleryViewItem>()
                for (i in albumList.indices) {
                    gridItems.add(
                        GalleryViewItem(
                            requireActivity(),
                            albumList[i].name,
                            "" + albumList[i].imageIdList.size,
                            true,
                            albumList[i].imageIdForThumb,
                            albumList[i].orientationList[0]
                        )
                    )
                }
                albumList.add(GalleryAlbumItem())
                albumList[albumList.size - 1].gridItems = gridItems
                for (i in 0 until albumList.size - 1) {
                    val currAlbumItem = albumList[i]
                    currAlbumItem.gridItems = createGridItemsOnClick(i)
                }
            }
            cursor?.close()
        } catch (e: Exception) {
            // A failed query (no read permission, say) leaves just the empty folder grid.
            albumList = arrayListOf(GalleryAlbumItem().apply { gridItems = ArrayList() })
        }
        // Always true; exceptions inside are swallowed.
        return true
    }

    /**
     * Returns true when back should proceed, after galleryListener was told to cancel; false when
     * back only left an open folder.
     */
    fun onBackPressed(): Boolean {
        return backtrace()
    }

    private fun backtrace(): Boolean {
        if (isOnBucket) {
            if (galleryListener != null) galleryListener!!.onGalleryCancel()
            return true
        } else {
            // Going back from a folder restores the folder grid at scroll position 0 but keeps all
            // picks.
            gridView.numColumns = 3
            adapter!!.setItems(albumList[albumList.size - 1].gridItems)
            adapter!!.notifyDataSetChanged()
            gridView.smoothScrollToPosition(0)
            isOnBucket = true
            headerText!!.text = getString(R.string.gallery)
            return false
        }
    }

    /**
     * In folder mode a tap opens that folder. In image mode a tap under the cap appends the image
     * to both lists and the footer and bumps its cell's count, so tapping one image twice picks it
     * twice. Under the "editor" feature every tap, including one that opens a folder, then goes
     * straight to photosSelectFinished.
     */
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        if (isOnBucket) {
            gridView.numColumns = 3
            adapter!!.setItems(albumList[position].gridItems)
            adapter!!.notifyDataSetChanged()
            gridView.smoothScrollToPosition(0)
            isOnBucket = false
            selectedBucketId = position
            headerText!!.text = albumList[position].name
        } else {
            // The cap counts list entries, so with a cap of 9 the tenth tap only shows a message.
            if (selectedImageIdList.size >= COLLAGE_IMAGE_LIMIT_MAX) {
                Toast.makeText(
                    requireActivity(), String.format(
                        getString(
                            R.string.gallery_no_more
                        ), COLLAGE_IMAGE_LIMIT_MAX
                    ), Toast.LENGTH_SHORT
                ).show()
            } else {
                if (selectedBucketId >= 0 && selectedBucketId < albumList.size) {
                    // position indexes imageIdList because the folder's grid items were built one
                    // per image in the same order.
                    if (position >= 0 && position < albumList[selectedBucketId].imageIdList.size) {
                        val imageId = albumList[selectedBucketId].imageIdList[position]
                        selectedImageIdList.add(imageId)
                        val orientation = albumList[selectedBucketId].orientationList[position]
                        selectedImageOrientationList.add(orientation)
                        addFooterItem(imageId)
                        val item = adapter!!.items[position] as GalleryViewItem
                        item.selectedItemCount += 1
                        // view is the tapped cell itself, so its count and remove icon are updated
                        // directly rather than looked up by position.
                        val count =
                            view.findViewById<View>(R.id.textViewSelectedItemCount) as TextView
                        count.text = "" + (adapter!!.items[position] as GalleryViewItem).selectedItemCount
                        val remove = view.findViewById<View>(R.id.remove_image) as ImageView
                        if (count.visibility == View.INVISIBLE) {
                            count.visibility = View.VISIBLE
                            remove.visibility = View.VISIBLE
                        }
                        if (collageSingleMode) {
                            collageSingleMode = false //make photo selection multiple for next use
                        }
                    }
                }
            }
        }
        if (HomeScreen.activeFeature == "editor") {
            photosSelectFinished()
        }
    }

    /**
     * Scans every folder's image grid, skipping the last entry, and returns (folder index,
     * position) of the first item whose id matches, or null when none does.
     */
    private fun findItemById(id: Long): Point? {
        for (outerIndex in 0 until albumList.size - 1) {
            val gridViewItemArrayList = albumList[outerIndex].gridItems
            for (innerIndex in gridViewItemArrayList!!.indices) {
                val item = gridViewItemArrayList[innerIndex]
                if (item.imageIdForThumb == id) {
                    return Point(outerIndex, innerIndex)
                }
            }
        }
        return null
    }

    /**
     * Sends the picks in pick order to galleryListener as an id array and a matching orientation
     * array, with the free-style and shape flags. Without a listener the fragment removes itself,
     * allowing state loss so the commit does not throw after the activity saved its state.
     */
    private fun photosSelectFinished() {
        //get thumbnail id's in the order
        val imageIdData = LongArray(selectedImageIdList.size)
        // With limitMin 0 an empty selection is refused, and the message asks for limitMin + 1,
        // that is 1, image.
        if (imageIdData.size <= limitMin) {
            Toast.makeText(
                requireActivity(), String.format(
                    getString(
                        R.string.gallery_select_one
                    ), limitMin + 1
                ), Toast.LENGTH_SHORT
            ).show()
            return
        }
        var i = 0
        while (i < imageIdData.size) {
            imageIdData[i] = selectedImageIdList[i]
            ++i
        }
        // Relies on the orientation list being as long as the id list, which every add and remove
        // here keeps.
        val orient = IntArray(imageIdData.size)
        i = 0
        while (i < orient.size) {
            orient[i] = selectedImageOrientationList[i]
            ++i
        }
        // executing the listener
        if (galleryListener != null) {
            galleryListener!!.onGalleryOkImageArray(imageIdData, orient, isFreeStyle, isShape)
        } else {
            try {
                requireActivity()
                    .supportFragmentManager
                    .beginTransaction()
                    .remove(this)
                    .commitAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Adds the pick's thumbnail to the footer, loaded as the grid loads its cells. The footer rows
     * stand in pick order, parallel to selectedImageIdList; a row's delete icon removes that pick.
     */
    private fun addFooterItem(imageId: Long) {
        val row = FooterItemBinding.inflate(layoutInflater, footer, true)
        GalleryAdapter.loadImage(requireActivity(), imageId, row.imageView)
        // The handler captures the id rather than the row position, so deleting earlier rows does
        // not shift which pick it removes.
        row.imageViewDelete.setOnClickListener { DeleteSelectedItem(imageId) }
        deleteAllBtn.text = "(" + footer?.childCount + ")"
    }

    /**
     * Removes the first occurrence of id from both parallel lists and the footer at the same index,
     * so ids, orientations and footer rows stay aligned. Expects id to be present in
     * selectedImageIdList.
     */
    override fun DeleteSelectedItem(id: Long) {
        // Both lists must be non-empty; otherwise only a retry message is shown.
        if (selectedImageIdList.size > 0 && selectedImageOrientationList.size > 0) {
            val index = selectedImageIdList.indexOf(id)
            val removedId = selectedImageIdList.removeAt(index)
            selectedImageOrientationList.removeAt(index)
            footer?.removeViewAt(index)
            deleteAllBtn.text = "(" + footer?.childCount + ")"
            // Decrements the first grid item with that id, the same one updateListForSelection and
            // remoAll adjust.
            val point = findItemById(removedId)
            if (point != null) {
                val count =
                    albumList[point.x].gridItems!![point.y].selectedItemCount
                try {
                    albumList[point.x].gridItems!![point.y].selectedItemCount =
                        count - 1
                } catch (e: Exception) {
                }
                val newCount =
                    albumList[point.x].gridItems!![point.y].selectedItemCount
                if (albumList[point.x].gridItems === adapter!!.items) {
                    //do this only for the on screen items (for which the clicked item is also on screen)
                    //Check if the item is actually shown on screen
                    if (gridView.firstVisiblePosition <= point.y && point.y <= gridView.lastVisiblePosition) {
                        if (gridView.getChildAt(point.y - gridView.firstVisiblePosition) != null) {
                            val countView = gridView.getChildAt(point.y - gridView.firstVisiblePosition)
                                .findViewById<View>(R.id.textViewSelectedItemCount) as TextView
                            val remove = gridView.getChildAt(point.y - gridView.firstVisiblePosition)
                                .findViewById<View>(R.id.remove_image) as ImageView
                            countView.text = "" + newCount
                            if (newCount <= 0 && countView.visibility == View.VISIBLE) {
                                countView.visibility = View.INVISIBLE
                                remove.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        } else {
            Toast.makeText(
                requireActivity(),
                resources.getString(R.string.try_again),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Requests a native ad into bannerlayout only when isNetworkAvailable reports a connection;
     * otherwise the container is hidden and takes no layout space.
     */
    private fun intNative() {
        if (isNetworkAvailable()) {
            NativeAdsManager(requireActivity())
                .requestNativeAd(bannerlayout, true, getString(R.string.gallery_native))
        } else {
            bannerlayout.visibility = View.GONE
        }
    }

    /**
     * Receives the result or the cancellation; this fragment calls only onGalleryOkImageArray and
     * onGalleryCancel. When null, finishing removes the fragment and back just returns true.
     */
    var galleryListener: GalleryListener? = null

    /**
     * Listener for getting the activity result back to the parent activity
     */
    interface GalleryListener {
         fun onGalleryOkImageArrayRemoveFragment(
             imageIdData: LongArray,
             orient: IntArray,
             isFreeStyle: Boolean,
             isShape: Boolean
         )
        fun onGalleryOkSingleImage(
            imageIdData: Long,
            orient: Int,
            isFreeStyle: Boolean,
            isShape: Boolean
        )

        /**
         * imageIdData and orient are parallel and in pick order, so an id picked twice appears
         * twice.
         */
        fun onGalleryOkImageArray(
            imageIdData: LongArray,
            orient: IntArray,
            isFreeStyle: Boolean,
            isShape: Boolean
        )

        fun onGalleryCancel()
    }

    /**
     * MAX_FREESTYLE is mutable and read when setIsFreeStyle runs, so a change applies from the
     * next such call.
     */
    companion object {
        private const val TAG = "GalleryActivity"
        var MAX_FREESTYLE = 9
        var MAX_COLLAGE = 9
    }
}
