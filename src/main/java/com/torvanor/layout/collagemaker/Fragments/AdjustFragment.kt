/*
 * Lets the user adjust brightness, contrast, saturation, a warm "shadow" tint and fade on the
 * bitmap published by the shared AppViewModal, then hands the rendered image to a
 * FragmentInterface. One slider serves every tool: onClick sets ActiveTool, gives the slider that
 * tool's range and step, and restores the tool's stored value, and the change listener writes new
 * values back and redraws. Colour tools always redraw from the unmodified OperationLBitmap using
 * all four stored values, so edits don't stack on earlier output. Fade only changes the
 * ImageView's alpha.
 */
package com.torvanor.layout.collagemaker.Fragments

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torvanor.layout.collagemaker.R
import com.torvanor.layout.collagemaker.Utils.FragmentInterface
import com.torvanor.layout.collagemaker.ViewModal.AppViewModal
import com.torvanor.layout.collagemaker.databinding.FragmentAdjustBinding
import kotlin.math.roundToInt

/**
 * The single onClick handles the five tool buttons as well as cancel and OK.
 */
class AdjustFragment(applyAdjustment: FragmentInterface? = null) : Fragment(), View.OnClickListener {
    // With no argument (the system recreating the fragment) the host activity takes the result.
    val applyAdjustment: FragmentInterface by lazy { applyAdjustment ?: requireActivity() as FragmentInterface }
    lateinit var binding: FragmentAdjustBinding
    /**
     * Set only by the resultimg observer, so colour tools need that LiveData to have delivered a
     * bitmap before the slider moves; each new emission replaces the source for later redraws.
     */
    lateinit var OperationLBitmap: Bitmap
    /**
     * The defaults are neutral: brightness offset 0, contrast and saturation scale 1, shadow tint
     * 0, fade alpha 1 (fully opaque).
     */
    var brightnessValue: Float = 0.0f
    var fadeValue: Float = 1.0f
    var contrastValue: Float = 1.0f
    var shadowValue: Float = 0.0f
    var saturationValue: Float = 1.0f
    /**
     * Set by any slider change and never cleared; OK delivers a result only when it is true.
     */
    var changingAdjustment: Boolean = false
    /**
     * Chooses the slider listener branch, so its strings must match those set in onClick; the
     * default matches the brightness highlight applied in onCreateView.
     */
    var ActiveTool: String = "brightness"
    lateinit var viewModel: AppViewModal

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAdjustBinding.inflate(layoutInflater)
        initiliaze()
        initViewModal()
        // Highlights brightness so the button colours match the default ActiveTool.
        changeActiveFeatureColor(binding.brightness)
        return binding.root
    }

    private fun initiliaze() {
        binding.cancel.setOnClickListener(this)
        binding.ok.setOnClickListener(this)
        binding.brightness.setOnClickListener(this)
        binding.contrast.setOnClickListener(this)
        binding.saturation.setOnClickListener(this)
        binding.fade.setOnClickListener(this)
        binding.shadow.setOnClickListener(this)
        binding.slider.value = brightnessValue
        binding.seekvalue.text = brightnessValue.toString()
        // A recreated fragment starts from its own values, so the slider keeps no saved state.
        binding.slider.isSaveEnabled = false

        // The listener ignores its fromUser flag, so programmatic value changes are handled the
        // same as drags.
        binding.slider.addOnChangeListener { _, value, _ ->
            changingAdjustment = true
            when (ActiveTool) {
                "brightness" -> {
                    // Brightness uses step 1, so rounding only removes float noise; the value is
                    // added to each colour channel on the 0–255 scale.
                    brightnessValue = value.roundToInt().toFloat()
                    applyBrightnessContrast(
                        brightnessValue,
                        contrastValue,
                        saturationValue,
                        shadowValue
                    )
                    binding.seekvalue.text = value.roundToInt().toFloat().toString()
                }

                "contrast" -> {
                    contrastValue = value.roundToInt().toFloat()
                    applyBrightnessContrast(
                        brightnessValue,
                        contrastValue,
                        saturationValue,
                        shadowValue
                    )
                    binding.seekvalue.text = value.toString()
                }

                "fade" -> {
                    // Fade is stored as alpha, the inverse of the slider: a slider value of 0.3
                    // gives alpha 0.7.
                    fadeValue = 1 - value
                    binding.image.alpha = fadeValue
                    binding.seekvalue.text = value.toString()
                }

                "saturation" -> {
                    saturationValue = value
                    applyBrightnessContrast(
                        brightnessValue,
                        contrastValue,
                        saturationValue,
                        shadowValue
                    )
                    binding.seekvalue.text = value.toString()
                }

                "shadow" -> {
                    shadowValue = value
                    applyBrightnessContrast(
                        brightnessValue,
                        contrastValue,
                        saturationValue,
                        shadowValue
                    )
                    binding.seekvalue.text = value.toString()
                }
            }
        }

    }

    private fun initViewModal() {
        viewModel = ViewModelProvider(requireActivity()).get(AppViewModal::class.java)
        viewModel.resultimg.observe(viewLifecycleOwner) {
            binding.image.setImageBitmap(it)
            OperationLBitmap = it
        }
    }

    private fun changeActiveFeatureColor(view: View?) {
        val activecolor = resources.getColor(R.color.new_purple, null)
        val disableColor = resources.getColor(R.color.gray, null)
        for (child in 0 until binding.linearL.childCount) {
            val toolView: View = binding.linearL.getChildAt(child)
            if (view != null) {
                if (view.id == toolView.id) {
                    val button = toolView as Button
                    button.setTextColor(activecolor)
                    button.compoundDrawables[1].setTint(activecolor)
                } else {
                    val button = toolView as Button
                    button.setTextColor(disableColor)
                    button.compoundDrawables[1].setTint(disableColor)
                }
            } else {
                val button = toolView as Button
                button.setTextColor(disableColor)
                button.compoundDrawables[1].setTint(disableColor)
            }

        }
    }

    /**
     * Builds one matrix per call: each RGB channel is multiplied by contrast, then gets alpha×temp
     * (full on red, half on green, a quarter on blue) plus brightness. Example for an opaque pixel
     * of 100 with contrast 1.5, temp 0.2 and brightness 10: red = 150+51+10 = 211, green =
     * 150+25.5+10 = 185.5, blue = 150+12.75+10 = 172.75. A positive temp warms the image and a
     * negative one cools it; ColorMatrix clamps the results to 0–255.
     */
    private fun applyBrightnessContrast(
        brightness: Float,
        contrast: Float,
        satur: Float,
        temp: Float
    ) {
        val brightnessMatrix = ColorMatrix(
            floatArrayOf(
                contrast, 0f, 0f, temp, brightness,
                0f, contrast, 0f, temp / 2, brightness,
                0f, 0f, contrast, temp / 4, brightness,
                0f, 0f, 0f, 1f, 0f
            )
        )
        val saturation = ColorMatrix()
        saturation.setSaturation(satur)

        // postConcat runs saturation after the brightness/contrast/tint matrix, so saturation acts
        // on the adjusted colours.
        brightnessMatrix.postConcat(saturation)
        // A new bitmap with the source's size and config is drawn each time, which leaves
        // OperationLBitmap untouched for the next redraw.
        val adjustedBitmap =
            Bitmap.createBitmap(
                OperationLBitmap.width,
                OperationLBitmap.height,
                OperationLBitmap.config,
            )
        val canvas = Canvas(adjustedBitmap)
        val paint = Paint()
        paint.colorFilter = ColorMatrixColorFilter(brightnessMatrix)
        canvas.drawBitmap(OperationLBitmap, 0f, 0f, paint)

        // Apply the adjusted bitmap to your editing image
        binding.image.setImageBitmap(adjustedBitmap)
    }

    /**
     * Applies only the tint part of applyBrightnessContrast from the source bitmap. It ignores the
     * stored brightness, contrast and saturation and doesn't store temp.
     */
    fun doTemperature(temp: Float) {
        val brightnessMatrix = ColorMatrix(
            floatArrayOf(
                1f, 0f, 0f, temp, 0f,
                0f, 1f, 0f, temp / 2, 0f,
                0f, 0f, 1f, temp / 4, 0f,
                0f, 0f, 0f, 1f, 0f
            )
        )
        val adjustedBitmap =
            Bitmap.createBitmap(OperationLBitmap.width, OperationLBitmap.height, OperationLBitmap.config)
        val canvas = Canvas(adjustedBitmap)
        val paint = Paint()
        paint.colorFilter = ColorMatrixColorFilter(brightnessMatrix)
        canvas.drawBitmap(OperationLBitmap, 0f, 0f, paint)
        binding.image.setImageBitmap(adjustedBitmap)

    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.brightness -> {
                ActiveTool = "brightness"
                // Step and range are set before the value because the slider requires the value to
                // lie within valueFrom..valueTo and on the step grid.
                binding.slider.stepSize = 1f
                binding.slider.valueFrom = -50.0f
                binding.slider.valueTo = 50.0f
                binding.slider.value = brightnessValue
                binding.seekvalue.text = brightnessValue.toString()
                changeActiveFeatureColor(view)
            }

            R.id.contrast -> {
                ActiveTool = "contrast"
                binding.slider.stepSize = 0.1f
                binding.slider.valueFrom = 1.0f
                binding.slider.valueTo = 3.0f
                binding.slider.value = contrastValue
                binding.seekvalue.text = contrastValue.toString()
                changeActiveFeatureColor(view)
            }

            R.id.saturation -> {
                ActiveTool = "saturation"
                binding.slider.stepSize = 0.1f
                binding.slider.valueFrom = 0f
                binding.slider.valueTo = 2f
                binding.slider.value = saturationValue
                binding.seekvalue.text = saturationValue.toString()
                changeActiveFeatureColor(view)
            }

            R.id.fade -> {
                ActiveTool = "fade"
                binding.slider.valueFrom = 0.0f
                binding.slider.stepSize = 0.1f
                binding.slider.valueTo = 1.0f
                // The slider holds the inverse of the alpha kept in fadeValue
                binding.slider.value = 1 - fadeValue
                binding.seekvalue.text = (1 - fadeValue).toString()
                changeActiveFeatureColor(view)
            }


            R.id.shadow -> {
                ActiveTool = "shadow"
                binding.slider.stepSize = 0.1f
                binding.slider.valueFrom = -2.0f
                binding.slider.valueTo = 2.0f
                binding.slider.value = shadowValue
                binding.seekvalue.text = shadowValue.toString()
                changeActiveFeatureColor(view)
            }

            R.id.cancel -> {
                // Leaves without delivering anything; the adjusted values are discarded with the
                // fragment.
                requireActivity().onBackPressed()
            }

            R.id.ok -> {
                // With no slider change, OK behaves the same as cancel.
                if (changingAdjustment) {
                    applyAdjustment.ApplyAdjustment(convertViewToBitmap(binding.image))
                } else {
                    requireActivity().onBackPressed()
                }
            }
        }
    }

    /**
     * Measuring with UNSPECIFIED sizes the view to its natural content size rather than its
     * on-screen size. It is then laid out again at the origin and drawn into an ARGB_8888 bitmap
     * of that size.
     */
    private fun convertViewToBitmap(view: View): Bitmap {
        // Measure the view at its unconstrained size
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        // Create a bitmap with the view's measured width and height
        val bitmap =
            Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)

        // Draw the view onto the bitmap
        val canvas = Canvas(bitmap)
        // Shifts the canvas by the view's scroll offset so the visible content lands at the
        // bitmap's origin.
        canvas.translate(-view.scrollX.toFloat(), -view.scrollY.toFloat())
        view.draw(canvas)

        return bitmap
    }
}
