/*
 * Lets the user draw over a preview of the activity's shared image and returns the strokes as a
 * bitmap through a FragmentInterface. Coil loads the preview from the resultimg LiveData of an
 * activity-scoped AppViewModal, while the drawing view holds the strokes. On ok, only that view's
 * drawing cache is captured, so the preview image is not part of the returned bitmap. onCreateView
 * builds the binding, sets a black brush, wires the buttons and slider, then starts observing the
 * view model.
 */
package com.torvanor.layout.collagemaker.Fragments

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import coil.Coil
import coil.request.ImageRequest

import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.torvanor.layout.collagemaker.R
import com.torvanor.layout.collagemaker.Utils.FragmentInterface
import com.torvanor.layout.collagemaker.ViewModal.AppViewModal
import com.torvanor.layout.collagemaker.databinding.FragmentDrawBinding
import com.google.android.material.slider.Slider

class DrawFragment(applyDraw: FragmentInterface? = null) : Fragment(),View.OnClickListener {
  // With no argument (the system recreating the fragment) the host activity takes the drawing.
  val applyDraw: FragmentInterface by lazy { applyDraw ?: requireActivity() as FragmentInterface }
  /**
   * Nullable, so every access uses !!; it is assigned in onCreateView before anything reads it.
   */
  var binding : FragmentDrawBinding?=null
  var viewModel: AppViewModal?= null
  /**
   * Starts at 0 and becomes black in init; after that, only the colour picker's ok button changes
   * it, and the brush button restores it.
   */
  var selectedColor = 0

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Inflate the layout for this fragment
    binding = FragmentDrawBinding.inflate(layoutInflater)
    init()
    initViewModal()
    return binding!!.root
  }
  private fun initViewModal() {
    viewModel = ViewModelProvider(requireActivity()).get(AppViewModal::class.java)
    viewModel!!.resultimg.observe(viewLifecycleOwner){
      val imagePreview = binding!!.imagePreview
      // Coil loads asynchronously into imagePreview, so the image can appear after the view is
      // first shown.
      Coil.imageLoader(imagePreview.context).enqueue(
        ImageRequest.Builder(imagePreview.context).data(it).target(imagePreview).build()
      )
    }
  }

  private fun init() {
    binding!!.drawingView.setBrushColor(ContextCompat.getColor(requireActivity(), R.color.black))
    // Raises drawingView above its siblings in its parent's drawing order, so strokes appear on
    // top.
    binding!!.drawingView.bringToFront()
    selectedColor = ContextCompat.getColor(requireActivity(), R.color.black)
    binding!!.cancel.setOnClickListener(this)
    binding!!.ok.setOnClickListener(this)
    binding!!.undo.setOnClickListener(this)
    binding!!.redo.setOnClickListener(this)
    binding!!.brush.setOnClickListener(this)
    binding!!.eraser.setOnClickListener(this)
    binding!!.color.setOnClickListener(this)



    // The brush icon is highlighted and the eraser icon shown black only here; later clicks do not
    // change these tints.
    activeMode(binding!!.brush,binding!!.eraser)
    // The slider starts at the view's current brush size, and a new size is applied only when a
    // drag ends, with the float truncated, e.g. 12.7 becomes brush size 12.
    binding!!.slider.value= binding!!.drawingView.getBrushSize().toFloat()
    binding!!.slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
      override fun onStartTrackingTouch(slider: Slider) {}
      override fun onStopTrackingTouch(slider: Slider) {
        binding!!.drawingView.setSizeForBrush(slider.value.toInt())
      }
    })
  }

  private fun activeMode(active: ImageView, inactive: ImageView){
    active.setColorFilter(
      ContextCompat.getColor(
        requireActivity(),
        R.color.new_purple
      ), PorterDuff.Mode.SRC_IN
    )
    inactive.setColorFilter(
      ContextCompat.getColor(
        requireActivity(),
        R.color.black
      ), PorterDuff.Mode.SRC_IN
    )
  }

  override fun onClick(v: View) {
    when (v.id) {
      R.id.cancel -> {
        // Clearing first leaves no strokes on the view when the screen is left without calling
        // applyDraw.
        binding!!.drawingView!!.clearDrawingBoard()
        requireActivity().onBackPressed()
      }
      R.id.ok -> {
        // Turning the cache off and then on discards any earlier cached bitmap, so drawingCache
        // builds a fresh one that holds the current strokes.
        binding!!.drawingView!!.setDrawingCacheEnabled(false)
        binding!!.drawingView!!.setDrawingCacheEnabled(true)
        val bitMap = binding!!.drawingView!!.drawingCache
        applyDraw.OnDraw(bitMap)

      }
      R.id.undo -> binding!!.drawingView!!.undo()

      R.id.redo -> binding!!.drawingView!!.redo()

      R.id.brush -> binding!!.drawingView!!.setBrushColor(selectedColor)

      // Wipes all strokes from the board; the brush colour and selectedColor stay as they were.
      R.id.eraser -> binding!!.drawingView!!.clearDrawingBoard()

      R.id.color ->{
        try {
          // The colour is applied only from the positive button, because the selection listener
          // does nothing. The lambda parameter selectedColor shadows the field, hence
          // this.selectedColor. Any exception thrown while building or showing the dialog is
          // printed, and the click has no further effect.
          ColorPickerDialogBuilder.with(activity)
                  .setTitle("Choose color")
                  .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                  .density(12)
                  .setOnColorSelectedListener{}
                  .setPositiveButton(
                          "ok"
                  ) { dialog, selectedColor, allColors ->
                    this.selectedColor=selectedColor
                   binding!!.drawingView.setBrushColor(this.selectedColor)
                    // The brush icon and the slider's track and thumb are tinted with the chosen
                    // colour, so the toolbar shows the current brush colour.
                    binding!!.brush.setColorFilter(this.selectedColor,PorterDuff.Mode.SRC_IN);
                    binding!!.slider.trackActiveTintList= ColorStateList.valueOf(this.selectedColor)
                    binding!!.slider.thumbTintList= ColorStateList.valueOf(this.selectedColor)
                  }
                  .setNegativeButton(
                          "cancel"
                  ) { dialog, which -> }
                  .build()
                  .show()
        }catch (e:Exception){
          e.printStackTrace()
        }



      }



    }
  }
}
