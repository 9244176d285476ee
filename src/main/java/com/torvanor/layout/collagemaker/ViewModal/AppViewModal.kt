/*
 * Keeps three shared observable values in one AndroidViewModel: a list of Modal items, a result
 * Bitmap and a String.
 */
package com.torvanor.layout.collagemaker.ViewModal

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.torvanor.layout.collagemaker.Modal.Modal
import java.util.ArrayList

class AppViewModal(application: Application) : AndroidViewModel(application) {

    var appFileList = MutableLiveData<ArrayList<Modal>>()
    /**
     * Observers receive each Bitmap posted here.
     */
    var resultimg = MutableLiveData<Bitmap>()
    var bgchceck = MutableLiveData<String>()

}
