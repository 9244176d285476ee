/*
 * Shows a bottom-sheet editor where the user types a message, picks a font from a horizontal list
 * and picks a colour, all reflected live in a preview TextView. onCreateView inflates the layout
 * and Init_SetupViews wires every view, the text watcher and the font adapter, whose taps come
 * back through OnItemClick. One CustomTextDataItem, textData, is changed by the font and colour
 * choices and gets its message on OK. It is then handed to fontChoosedListener.onOk before the
 * sheet dismisses itself, so that listener must be set before the user can press OK.
 */
package com.torvanor.layout.collagemaker.Fragments

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.OnColorSelectedListener
import com.flask.colorpicker.builder.ColorPickerClickListener
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.torvanor.layout.collagemaker.Adapters.WriteTextFontAdapter
import com.torvanor.layout.collagemaker.CustomView.CustomTextDataItem
import com.torvanor.layout.collagemaker.CustomView.FontUtil
import com.torvanor.layout.collagemaker.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class WriteTextFragment : BottomSheetDialogFragment(), View.OnClickListener,
    WriteTextFontAdapter.ItemClickListner {
    /**
     * Also owns typeFaceArray, which onDestroy empties.
     */
    private lateinit var customGridAdapter: WriteTextFontAdapter
    /**
     * Array order fixes adapter positions: OnItemClick indexes this array with the position the
     * adapter reports.
     */
    private lateinit var fontPathList: Array<String>
    lateinit var textView: TextView
    lateinit var cancel: ImageView
    private lateinit var editText: EditText

    private lateinit var gridView: RecyclerView
    private lateinit var button_text_color: ImageView
    private lateinit var button_font_ok: ImageView
    /**
     * The single item being edited; it is read at setup and handed to the listener unchanged in
     * identity.
     */
    private lateinit var textData: CustomTextDataItem
    /**
     * Set directly or through setFontChoosedListener1; reading it unset throws, since it is
     * lateinit.
     */
    lateinit var fontChoosedListener: FontChoosedListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_write_text, container, false)
        Init_SetupViews(view)
        return view
    }

    private fun Init_SetupViews(view: View) {
        // textData is created only when arguments is non-null, yet the setup below reads it
        // unconditionally, so the fragment has to be shown with arguments.
        if (arguments != null) {
            textData = CustomTextDataItem()
        }
        fontPathList = arrayOf(
            "fonts/perfograma.otf",
            "fonts/brockscript.ttf",
            "fonts/cafe.otf",
            "fonts/coventry.ttf",
            "fonts/creattion.otf",
            "fonts/janda.ttf",
            "fonts/littlelord.ttf",
            "fonts/mexcellent.otf",
            "fonts/precious.ttf",
            "fonts/quikhand.ttf",
            "fonts/rhumba.ttf"
        )
        textView = view.findViewById(R.id.textview_font)
        cancel = view.findViewById(R.id.cancel)
        cancel.setOnClickListener(this)
        // OR keeps the TextView's existing paint flags and only adds subpixel positioning.
        textView.setPaintFlags(textView.getPaintFlags() or Paint.SUBPIXEL_TEXT_FLAG)
        textView.setOnClickListener(this)
        editText = view.findViewById(R.id.edittext_font)
        editText.setInputType(editText.getInputType() or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_VARIATION_FILTER)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // An empty field makes the preview show the placeholder "Preview Text". The rest
                // of this class treats that same literal as meaning no message.
                if (!charSequence.toString().equals("", ignoreCase = true)) {
                    textView.text = charSequence.toString()
                } else {
                    textView.text = "Preview Text"
                }
                // Keeps the caret at the end after each edit, for example at index 2 after typing
                // "ab".
                editText.setSelection(editText.text.length)
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        editText.isFocusableInTouchMode = true
        // A placeholder message is not copied into the edit field, so the field starts empty
        // instead of holding "Preview Text".
        if (textData.message != "Preview Text") {
            editText.setText(textData.message, TextView.BufferType.EDITABLE)
        }
        Log.e("WriteTextFragment", textData.message)
        textView.setTextColor(Color.WHITE)
        textView.text = textData.message
        // The preview keeps its current typeface unless the item has a font path and FontUtil.get
        // returns a non-null Typeface for it.
        if (textData.getFontPath() != null) {
            val typeface: Typeface? = FontUtil.get(
                activity,
                textData.getFontPath()
            )
            if (typeface != null) {
                textView.typeface = typeface
            }
        }
        gridView = view.findViewById<View>(R.id.gridview_font) as RecyclerView
        gridView.setLayoutManager(
            LinearLayoutManager(
                requireActivity(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        // Passing this as the click listener routes font taps to OnItemClick with the row
        // position.
        customGridAdapter = WriteTextFontAdapter(
            requireActivity(),
            R.layout.row_grid,
            fontPathList,
            this
        )
        gridView.setAdapter(customGridAdapter)

        button_text_color = view.findViewById(R.id.button_text_color)
        button_text_color.setOnClickListener(this)
        button_font_ok = view.findViewById(R.id.button_font_ok)
        button_font_ok.setOnClickListener(this)
        button_font_ok.setColorFilter(
            ContextCompat.getColor(
                requireActivity(), R.color.new_purple
            ), PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * The preview changes only when a typeface is found, but the item's font path is set
     * regardless of the lookup result.
     */
    override fun OnItemClick(position: Int) {
        val typeface: Typeface? = FontUtil.get(
            activity,
            fontPathList!![position]
        )
        if (typeface != null) {
            textView!!.setTypeface(typeface)
        }
        textData!!.setTextFont(fontPathList!![position], activity)
    }

    fun setFontChoosedListener1(fontChoosedListener: FontChoosedListener) {
        this.fontChoosedListener = fontChoosedListener
    }

    /**
     * Branches on the clicked view's id: cancel, the preview, OK, or the colour button.
     */
    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.cancel) {
            dismiss()
        } else if (id == R.id.textview_font) {
            editText.requestFocusFromTouch()
            (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(editText, 0)
            // Tapping the preview copies its text into the field with the caret at the end. If it
            // still shows the placeholder, the field is cleared instead.
            val charSequence = textView.text.toString()
            if (!charSequence.equals("Preview Text", ignoreCase = true)) {
                editText.setText(charSequence)
                editText.setSelection(editText.text.length)
            } else {
                editText.setText("")
            }
            // Simulate a tap so the edit field gets the cursor once the keyboard is up
            Handler(Looper.getMainLooper()).postDelayed({
                // ACTION_DOWN and then ACTION_UP form one complete tap at the view's top-left
                // corner.
                editText.dispatchTouchEvent(
                    MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_DOWN,
                        0.0f,
                        0.0f,
                        0
                    )
                )
                editText.dispatchTouchEvent(
                    MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_UP,
                        0.0f,
                        0.0f,
                        0
                    )
                )
                // The caret is moved to the end again, since the tap at the top-left corner can
                // leave it at the start.
                editText.setSelection(editText.text.length)
            }, 200)
        } else if (id == R.id.button_font_ok) {
            val string = editText.text.toString()
            // With an empty field the toast is shown and the sheet stays open, leaving textData
            // and the listener untouched.
            if (string.length == 0) {
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.canvas_text_enter_text),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            if (string.length == 0) {
                textData!!.message = "Preview Text"
            } else {
                textData!!.message = string
            }
            // The field is cleared and the keyboard hidden before the item is handed on and the
            // sheet closes.
            editText.setText("")
            (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(editText.windowToken, 0)
            // The listener receives the same textData object, which by now carries the font,
            // colour and message chosen here.
            fontChoosedListener!!.onOk(textData!!)
            dismiss()
        } else if (id == R.id.button_text_color) {
            // Only the positive button applies a colour: the item's textPaint, the preview, the
            // field text and its hint all get it. The selection listener and cancel do nothing, so
            // nothing changes until "ok". Any exception while building the picker is printed and
            // the sheet stays usable.
            try {
                ColorPickerDialogBuilder.with(
                    requireActivity()
                ).setTitle("Choose color")
                    .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER).density(12)
                    .setOnColorSelectedListener(
                        OnColorSelectedListener { }).setPositiveButton(
                        "ok",
                        ColorPickerClickListener { dialog, selectedColor, allColors ->
                            textData!!.textPaint.color = selectedColor
                            textView!!.setTextColor(selectedColor)
                            editText.setTextColor(selectedColor)
                            editText.setHintTextColor(selectedColor)
                        }).setNegativeButton(
                        "cancel",
                        DialogInterface.OnClickListener { dialog, which -> }).build().show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    override fun onDestroy() {
        // Release the typefaces cached by the font adapter
        // customGridAdapter is set in onCreateView, so the view must have been created before
        // onDestroy runs.
        var index = 0
        // The loop nulls every cached typeface slot, then swaps in an empty array. A zero-length
        // cache skips straight to the swap.
        val length = customGridAdapter.typeFaceArray!!.size
        while (true) {
            if (index < length) {
                customGridAdapter.typeFaceArray!![index] = null
                index += 1
                continue
            }
            customGridAdapter.typeFaceArray = arrayOfNulls<Typeface>(0)
            break
        }
        super.onDestroy()
    }

    /**
     * Single callback through which the finished item leaves this sheet.
     */
    interface FontChoosedListener {
        fun onOk(textData: CustomTextDataItem)
    }

    companion object {
        private val TAG = "WriteTextFragment"
    }
}
