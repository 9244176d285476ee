/*
 * Shows the activity's shared image in a crop view, lets the user rotate, flip and reset it, and
 * hands the cropped bitmap and crop rectangle to a FragmentInterface when ok is pressed. The image
 * comes from the resultimg LiveData of an AppViewModal scoped to the host activity, so any
 * fragment of that activity that reads it sees the same value. The observer reloads the crop view
 * whenever that value changes. onCreateView inflates the binding, wires every button to this
 * fragment's onClick, then subscribes to the view model. Each tool click recolours the toolbar
 * through ActiveTool before it acts on the crop view.
 */
package com.torvanor.layout.collagemaker.Fragments

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.torvanor.layout.collagemaker.R
import com.torvanor.layout.collagemaker.Utils.FragmentInterface
import com.torvanor.layout.collagemaker.ViewModal.AppViewModal
import com.torvanor.layout.collagemaker.databinding.FragmentCropBinding

/**
 * The constructor argument is read only through the lazy property below, so it is resolved on the
 * first ok click, when the fragment is attached and requireActivity can succeed.
 */
class CropFragment(applyinterface: FragmentInterface? = null) : Fragment(), View.OnClickListener {
    // With no argument (the system recreating the fragment) the host activity takes the crop.
    val applyinterface: FragmentInterface by lazy { applyinterface ?: requireActivity() as FragmentInterface }

    /**
     * Both lateinit fields are set in onCreateView; reading either before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCropBinding
    lateinit var viewModel: AppViewModal

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflated with the fragment's own layoutInflater and not attached to container; the
        // binding must exist before the two setup calls, because both read it.
        binding = FragmentCropBinding.inflate(layoutInflater)
        Initiliaze()
        InitViewModal()
        return binding.root
    }

    private fun Initiliaze() {
        binding.apply {
            cropView.setAutoZoomEnabled(false)
            cancel.setOnClickListener(this@CropFragment)
            ok.setOnClickListener(this@CropFragment)
            undo.setOnClickListener(this@CropFragment)
            redo.setOnClickListener(this@CropFragment)
            flipHorizontal.setOnClickListener(this@CropFragment)
            flipVertical.setOnClickListener(this@CropFragment)
            reset.setOnClickListener(this@CropFragment)
        }
    }

    private fun InitViewModal() {
        viewModel = ViewModelProvider(requireActivity()).get(AppViewModal::class.java)
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed,
        // so the callback does not write into a binding whose view is gone.
        viewModel.resultimg.observe(viewLifecycleOwner, Observer {
            binding.cropView.setImageBitmap(it)
        })

    }

    override fun onClick(v: View) {
        when (v.id) {
            // Leaves without calling applyinterface.
            R.id.cancel -> {
                requireActivity().onBackPressed()
            }
            R.id.ok -> {
               // Passes the cropped bitmap together with the crop rectangle; the fragment does not
               // close itself here.
               applyinterface.ApplyCrop(binding.cropView.croppedImage,binding.cropView.cropRect)


            }

            R.id.undo -> {

                ActiveTool(
                    binding.undo,
                    binding.redo,
                    binding.flipHorizontal,
                    binding.flipVertical,
                    binding.reset
                )

                // undo and redo turn the image a quarter turn in opposite directions (-90 and 90
                // degrees), so one press of each returns it to where it started.
                binding.cropView.rotateImage(-90)
            }

            R.id.redo -> {
                ActiveTool(
                    binding.redo,
                    binding.undo,
                    binding.flipHorizontal,
                    binding.flipVertical,
                    binding.reset
                )
                binding.cropView.rotateImage(90)

            }
            R.id.flip_horizontal -> {
                ActiveTool(
                    binding.flipHorizontal,
                    binding.redo,
                    binding.undo,
                    binding.flipVertical,
                    binding.reset
                )

                binding.cropView.flipImageHorizontally()

            }
            R.id.flip_vertical -> {
                ActiveTool(
                    binding.flipVertical,
                    binding.redo,
                    binding.undo,
                    binding.flipHorizontal,
                    binding.reset
                )

                binding.cropView.flipImageVertically()
            }
            R.id.reset -> {
                ActiveTool(
                    binding.reset,
                    binding.flipVertical,
                    binding.redo,
                    binding.undo,
                    binding.flipHorizontal
                )

                // Clearing the image and the aspect ratio, then reloading the activity's current
                // resultimg value, drops every rotation, flip and crop made here and starts again
                // from the shared image.
                binding.cropView.clearImage()
                binding.cropView.clearAspectRatio()
                binding.cropView.setImageBitmap(viewModel.resultimg.value)

                Toast.makeText(
                    requireActivity(),
                    resources.getString(R.string.reset_successfully),
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
    }



    // Highlights the first tool and greys out the others
    private fun ActiveTool(
        img1: ImageView,
        img2: ImageView,
        img3: ImageView,
        img4: ImageView,
        img5: ImageView
    ) {
        // SRC_IN paints the icon's opaque pixels in the given colour, so the first argument turns
        // new_purple and the other four turn gray. For example, a reset click highlights reset and
        // greys undo, redo and both flips.
        img1.setColorFilter(
            ContextCompat.getColor(
                requireActivity(),
                R.color.new_purple
            ), PorterDuff.Mode.SRC_IN
        )
        img2.setColorFilter(
            ContextCompat.getColor(
                requireActivity(),
                R.color.gray
            ), PorterDuff.Mode.SRC_IN
        )
        img3.setColorFilter(
            ContextCompat.getColor(
                requireActivity(),
                R.color.gray
            ), PorterDuff.Mode.SRC_IN
        )
        img4.setColorFilter(
            ContextCompat.getColor(
                requireActivity(),
                R.color.gray
            ), PorterDuff.Mode.SRC_IN
        )
        img5.setColorFilter(
            ContextCompat.getColor(
                requireActivity(),
                R.color.gray
            ), PorterDuff.Mode.SRC_IN
        )

    }


}
