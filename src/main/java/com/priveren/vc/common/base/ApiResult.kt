/*
 * Base bottom sheet dialog that builds its view by data binding: a subclass supplies the layout
 * resource, and onCreateView inflates it and keeps the binding for later use.
 */
package com.priveren.vc.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class ApiResult<VB : ViewDataBinding> : BottomSheetDialogFragment() {

    /**
     * Assigned only in onCreateView, so reading it before the view exists throws.
     */
    lateinit var vb: VB

    abstract fun layoutId(): Int

    // Inflates the layout given by layoutId() and keeps its binding in vb.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        vb = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        return vb.root
    }
}
