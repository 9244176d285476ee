/*
 * Shows a strip of background patterns or frames, plus a color strip that stays hidden until
 * needed, and passes each choice to a FragmentInterface callback. onCreateView calls initViews and
 * then InitViewModal, in that order, because the view-model observer calls ChangeList, which uses
 * the views initViews assigns. Each value of bgchceck rebuilds the pattern strip, either as the
 * background list or as the frame list. In background mode, position 1 opens the color strip
 * backed by the stored color adapter, and every other position calls ApplyBackground directly.
 */
package com.torvanor.layout.collagemaker.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torvanor.layout.collagemaker.Adapters.ChooseColorAdapter
import com.torvanor.layout.collagemaker.Adapters.CollagesAdapter
import com.torvanor.layout.collagemaker.Adapters.MyRecylceAdapterBase
import com.torvanor.layout.collagemaker.R
import com.torvanor.layout.collagemaker.Utils.FragmentInterface
import com.torvanor.layout.collagemaker.Utils.Utils
import com.torvanor.layout.collagemaker.ViewModal.AppViewModal

class BackgroundColorImageFragment(backgoundClick: FragmentInterface? = null) : Fragment(), View.OnClickListener {
    // With no argument (the system recreating the fragment) the host activity takes the choices.
    private val backgoundClick: FragmentInterface by lazy { backgoundClick ?: requireActivity() as FragmentInterface }
    /**
     * Position n of the background list maps to entry n-1 here; createAdapterList adds one entry,
     * so only position 1 reads it.
     */
    private val patternAdapterList = ArrayList<MyRecylceAdapterBase<*>>()
    /**
     * Both colors are read from resources in initViews and passed to every adapter this fragment
     * builds as its default and selected colors.
     */
    private var colorDefault:Int=0
    private var colorSelected:Int=0
    private lateinit var recyclerViewColor: RecyclerView
    private lateinit var recyclerViewPattern: RecyclerView
    private lateinit var colorContainer:LinearLayout
    private lateinit var cancel:ImageView
    private lateinit var ok:ImageView
    private lateinit var header_title:TextView
    private lateinit var hide_color_container:ImageView
    /**
     * Assigned in InitViewModal from the activity scope, so this fragment shares the instance the
     * activity holds.
     */
    var viewModel: AppViewModal? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View =
            inflater.inflate(R.layout.fragment_background_color_image, container, false)

        initViews(view)
        InitViewModal()
        return view
    }
    override fun onClick(view: View) {
        val id=view.id
        if (id==R.id.cancel)
        {
            // Cancel sends -1 with "cancel" before popping back, while ok pops back with no
            // callback.
            backgoundClick.ApplyBackground(-1,"cancel")
            requireActivity().onBackPressed()

        }
        else if (id==R.id.ok)
        {
            requireActivity().onBackPressed()
        }
        else if (id==R.id.hide_color_container)
        {
            // Hides only the color strip; the pattern strip stays visible.
            colorContainer.visibility=View.GONE
        }
    }

    override fun onResume() {
        super.onResume()

    }

    private fun InitViewModal() {
        viewModel = ViewModelProvider(requireActivity()).get(AppViewModal::class.java)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // ChangeList runs only while the views exist.
        viewModel!!.bgchceck.observe(viewLifecycleOwner, { s ->
            ChangeList(s)
        })

    }

    private fun ChangeList(str: String) {
        // Each mode change hides the color strip, so it does not stay open from the previous mode.
        colorContainer.visibility=View.GONE
        // The match ignores case, so "BG" also selects backgrounds; any other string shows frames.
        if (str.equals("bg",true)) {
            header_title.setText(getResources().getString(R.string.background))
            recyclerViewPattern.setAdapter(
                CollagesAdapter(
                    Utils.getPatternResIdList(),object : CollagesAdapter.CurrentCollageIndexChangedListener {
                        override fun onIndexChanged(index: Int, value: Int) {
                            // Position 0 sends -1 in place of an item value.
                            if (index == 0) {
                                backgoundClick.ApplyBackground(-1,"background")
                            } else if (index == 1) {
                                // On the first tap at 1, the strip still holds the adapter from
                                // initViews, so the stored one is installed and its selection
                                // reset. On later taps, only the selection is reset and the list
                                // redrawn.
                                if (patternAdapterList.get(index - 1) != recyclerViewColor.getAdapter()) {
                                    recyclerViewColor.setAdapter(patternAdapterList.get(index - 1))
                                    patternAdapterList.get(index - 1).setSelectedPositinVoid()
                                } else {
                                    patternAdapterList.get(index - 1).setSelectedPositinVoid()
                                    patternAdapterList.get(index - 1).notifyDataSetChanged()
                                }
                                colorContainer.visibility=View.VISIBLE
                            } else {
                                // From position 2 on, the adapter's value is passed rather than
                                // the list index.
                                backgoundClick.ApplyBackground(value,"background")
                            }
                        }
                    },
                    colorDefault,
                    colorSelected,
                    false, false
                )
            )
        } else {
            header_title.setText(getResources().getString(R.string.frame))
            recyclerViewPattern.setAdapter(
                CollagesAdapter(
                    Utils.getFrameResIdList(),object : CollagesAdapter.CurrentCollageIndexChangedListener {
                        // In frame mode, position 0 sends -1 and any other position sends the
                        // adapter's value, with no special case at 1.
                        override fun onIndexChanged(index: Int, value: Int) {
                            if (index == 0) {
                                backgoundClick.ApplyBackground(-1,"frame")
                            } else {
                                backgoundClick.ApplyBackground(value,"frame")
                            }
                        }
                    },
                    colorDefault,
                    colorSelected,
                    false, false
                )
            )
        }
    }
    private  fun initViews(view: View) {
        recyclerViewColor=view.findViewById(R.id.recyclerViewColor)
        recyclerViewPattern=view.findViewById(R.id.recyclerViewPattern)
        colorContainer=view.findViewById(R.id.color_container)
        cancel=view.findViewById(R.id.cancel)
        ok=view.findViewById(R.id.ok)
        hide_color_container=view.findViewById(R.id.hide_color_container)
        header_title=view.findViewById(R.id.header_title)
        cancel.setOnClickListener(this)
        ok.setOnClickListener(this)
        hide_color_container.setOnClickListener(this)
        // Read before createAdapterList and the adapters below, so they receive real colors rather
        // than the initial 0.
        colorDefault=resources.getColor(R.color.text_white,null)
        colorSelected=resources.getColor(R.color.new_purple,null)
        createAdapterList(colorDefault, colorSelected);
        var patternLayoutManager = LinearLayoutManager(requireActivity())
        patternLayoutManager.setOrientation(RecyclerView.HORIZONTAL)
        recyclerViewPattern.setLayoutManager(patternLayoutManager)
        recyclerViewPattern.setItemAnimator(DefaultItemAnimator())
        var layoutManager = LinearLayoutManager(requireActivity())
        layoutManager.setOrientation(RecyclerView.HORIZONTAL)
        recyclerViewColor.setLayoutManager(layoutManager)
        // This adapter is a separate instance from the patternAdapterList entry. Both forward taps
        // to ApplyColorBackground.
        recyclerViewColor.setAdapter(ChooseColorAdapter( object : CollagesAdapter.CurrentCollageIndexChangedListener {
            override fun onIndexChanged(index: Int, value: Int) {
                backgoundClick.ApplyColorBackground(value)
            }
        },colorDefault,colorSelected))
        recyclerViewColor.setItemAnimator(DefaultItemAnimator())
    }


    private fun createAdapterList( colorDefault:Int,colorSelected:Int) {
        // Clearing first keeps a single entry if the view is created again, which keeps position 1
        // mapped to index 0.
        this.patternAdapterList.clear()
        patternAdapterList.add(
            ChooseColorAdapter(object : CollagesAdapter.CurrentCollageIndexChangedListener {
                override fun onIndexChanged(index: Int, value: Int) {
                    backgoundClick.ApplyColorBackground( value)
                }
            }, colorDefault, colorSelected)
        )
    }
}
