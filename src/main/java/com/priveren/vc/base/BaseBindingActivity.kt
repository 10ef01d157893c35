/*
 * Inflates the activity's layout through data binding and keeps the result in binding. The
 * activity is made the binding's lifecycle owner, so bound LiveData follows the activity.
 */
package com.priveren.vc.base

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.priveren.vc.common.base.BaseViewModel

abstract class BaseBindingActivity<VB : ViewDataBinding, VM : BaseViewModel> : BaseActivity<VM>() {

    lateinit var binding: VB

    override fun setContentView(layoutResID: Int) {
        // binding is lateinit, so reading it before this runs throws
        // UninitializedPropertyAccessException.
        binding = DataBindingUtil.inflate(layoutInflater, layoutResID, null, false)
        binding.lifecycleOwner = this
        super.setContentView(binding.root)
    }
}
