/*
 * Draws a solid-color border around a supplied bitmap and passes each bordered copy to the
 * FragmentInterface through ApplyColorBorder. setBitmapWithParameter must run before any color tap
 * or slider release, because applyBorder reads the lateinit currentbitmap. Each color pick or
 * slider release rebuilds the border from the original bitmap, using the slider value as the width
 * and current_color as the fill. Cancel and ok both just pop back.
 */
package com.torvanor.layout.collagemaker.Fragments

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.torvanor.layout.collagemaker.Adapters.ChooseColorAdapter
import com.torvanor.layout.collagemaker.Adapters.CollagesAdapter
import com.torvanor.layout.collagemaker.R
import com.torvanor.layout.collagemaker.Utils.FragmentInterface
import com.torvanor.layout.collagemaker.databinding.FragmentBorderBinding
import com.google.android.material.slider.Slider

class BorderFragment(private val borderclick: FragmentInterface) : Fragment(), View.OnClickListener {
        private lateinit var binding: FragmentBorderBinding;
        /**
         * Set to white in initView and replaced by the value of each tapped color.
         */
        private var current_color:Int=0;
        private var colorDefault:Int=0
        private var colorSelected:Int=0
        private lateinit var  currentbitmap:Bitmap
        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            binding=FragmentBorderBinding.inflate(layoutInflater)
            initView()
            return binding!!.root;
        }
    /**
     * Builds a larger bitmap, fills it with the color, then draws the original offset by
     * borderSize on each side. For example, a 100x80 bitmap with width 5.5 gives (100+11)x(80+11)
     * = 111x91, since toInt drops any fraction. Any exception returns null, which applyBorder
     * skips.
     */
    private fun addBorder(bmp: Bitmap, borderSize: Float, selectedBorderColor: Int): Bitmap? {
        return try {

            val width = (bmp.getWidth() + borderSize * 2).toInt()
            val height = (bmp.getHeight() + borderSize * 2).toInt()
            val bmpWithBorder = Bitmap.createBitmap(
                width,
                height, bmp!!.getConfig()
            )
            val canvas = Canvas(bmpWithBorder)
            canvas.drawColor(selectedBorderColor)
            canvas.drawBitmap(bmp!!, borderSize, borderSize, null)
            bmpWithBorder
        } catch (e: Exception) {
            null
        }
    }

    private fun initView() {
            current_color=Color.WHITE;
        colorDefault=resources.getColor(R.color.text_white,null)
        colorSelected=resources.getColor(R.color.new_purple,null)
        binding!!.recyclerViewColor.setLayoutManager(LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL,false))
        binding!!.recyclerViewColor.setAdapter(ChooseColorAdapter( object : CollagesAdapter.CurrentCollageIndexChangedListener {
            override fun onIndexChanged(index: Int, value: Int) {
                    // Stores the picked color and redraws at once with the current slider width.
                    current_color=value;
                   applyBorder();

            }
        },colorDefault,colorSelected))
        binding!!.recyclerViewColor.setItemAnimator(DefaultItemAnimator())
        // The border is rebuilt only when a drag ends, not on every slider change during the drag.
        binding!!.slider.addOnSliderTouchListener( object : Slider.OnSliderTouchListener {
            override  fun onStartTrackingTouch(slider: Slider) {
                // Responds to when slider's touch event is being started
            }

            override  fun onStopTrackingTouch(slider: Slider) {
             applyBorder();

            }
        });
        binding!!.cancel.setOnClickListener(this)
        binding!!.ok.setOnClickListener(this)

    }

    override fun onClick(view: View) {
        val id=view.id;
        if (id==R.id.cancel)
        {
            requireActivity().onBackPressed()

        }
        else if (id==R.id.ok)
        {
            requireActivity().onBackPressed()
        }
    }
    private fun applyBorder() {
        // Always starts from currentbitmap, so repeated changes replace the border instead of
        // stacking new ones.
        var bitmapnew=addBorder(currentbitmap,binding!!.slider.value,current_color)
        if (bitmapnew!=null)
        {
            borderclick.ApplyColorBorder(bitmapnew);
        }
    }

    fun setBitmapWithParameter(bitmap: Bitmap) {
        currentbitmap=bitmap;
    }


}
