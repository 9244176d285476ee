/*
 * Callback for text editing: onOk receives a list of text items, onCancel carries nothing.
 */
package com.torvanor.layout.collagemaker.CustomView

import java.util.ArrayList

interface ApplyTextInterface {
    fun onOk(arrayList: ArrayList<CustomTextDataItem?>?)
    fun onCancel()
}
