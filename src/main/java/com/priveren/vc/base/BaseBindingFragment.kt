/*
 * Inflates the fragment's layout through data binding and holds the binding only while the view
 * exists. It is null before onCreateView and after onDestroyView, so subclasses must null-check
 * it.
 */
package com.priveren.vc.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseBindingFragment<VB : ViewDataBinding>() : BaseFragment() {
    var binding: VB? = null
        private set

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
